/*
 * An abstract AbstractList base whose subclasses expose their backing array, offset and size;
 * checkElementIndex is the shared bounds check.
 */
package app.services;

import java.util.AbstractList;

public abstract class ImmutableListBase extends AbstractList
{
    public abstract int copyInto(Object[] dstObjects);

    public abstract int getSize();

    public abstract int getOffset();

    public abstract boolean isPartial();

    public abstract Object[] getBackingArray();

    public static void checkElementIndex(final int index, final int size) {
        // Valid indexes run from 0 to size - 1, so with size 3, index 3 throws "index 3, size 3".
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
    }
}
