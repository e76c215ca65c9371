/*
 * Holds one value behind a private constructor; closeSafely clears the value so get returns null
 * afterwards, and does nothing for a null reference.
 */
package ref;

public final class CloseableReference
{
    private Object value;

    private CloseableReference(Object value) {
        this.value = value;
    }

    public static CloseableReference of(Object value) {
        return new CloseableReference(value);
    }

    public Object get() {
        return value;
    }

    public static void closeSafely(CloseableReference reference) {
        if (reference != null) {
            reference.value = null;
        }
    }
}
