/*
 * mutableStateOf makes a fresh state cell holding the given value, null included.
 */
package state;

public final class StateFactory
{
    public static StateValue mutableStateOf(Object value) {
        return new StateValue(value);
    }
}
