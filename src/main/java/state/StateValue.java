/*
 * A plain mutable cell: getValue returns whatever setValue last stored, or the constructor's
 * value.
 */
package state;

public final class StateValue
{
    private Object value;

    public StateValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
