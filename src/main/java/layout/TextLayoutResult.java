/*
 * Carries an Android text Layout, which PositionMath reads to map points to character offsets.
 */
package layout;

import android.text.Layout;

public final class TextLayoutResult
{
    public final Layout layout;

    public TextLayoutResult(Layout layout) {
        this.layout = layout;
    }
}
