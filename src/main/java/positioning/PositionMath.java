/*
 * Maps a point to a character offset in two steps through the Layout: y selects the line, then x
 * selects the offset within that line.
 */
package positioning;

import android.text.Layout;

import layout.TextLayoutResult;

public final class PositionMath
{
    /** The character offset nearest to x on the line at y. */
    public static int offsetFor(TextLayoutResult result, int x, int y) {
        Layout layout = result.layout;
        return layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
    }
}
