/*
 * Holds the Window.Callback handed in at construction; nothing else is kept or done here.
 */
package actionbar;

import android.view.Window;

public final class ToolbarActionBar
{
    public final Window.Callback windowCallback;

    public ToolbarActionBar(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }
}
