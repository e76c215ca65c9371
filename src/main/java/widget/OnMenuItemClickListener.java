/*
 * Takes one Android MenuItem and answers with a boolean.
 */
package widget;

import android.view.MenuItem;

public interface OnMenuItemClickListener
{
    boolean onMenuItemClick(MenuItem menuItem);
}
