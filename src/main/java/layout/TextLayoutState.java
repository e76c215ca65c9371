/*
 * Holds the layout result in a mutable state cell that starts out null.
 */
package layout;

import state.StateValue;

/** The current text layout, a TextLayoutResult. */
public final class TextLayoutState
{
    public final StateValue layoutResult = new StateValue(null);
}
