/*
 * Fixed-size list backed by an array whose first size slots hold the elements. The backing array
 * is exposed directly instead of being copied.
 */
package app.services;

public final class ImmutableObjectList extends ImmutableListBase
{
    public static final ImmutableObjectList EMPTY;
    public final transient Object[] elements;
    public final transient int size;
    
    static {
        EMPTY = new ImmutableObjectList(0, new Object[0]);
    }
    
    /**
     * The array is stored as given, so size may be smaller than its length, and later writes to
     * that array show through this list.
     */
    public ImmutableObjectList(final int size, final Object[] elements) {
        this.elements = elements;
        this.size = size;
    }
    
    @Override
    public final int copyInto(final Object[] dstObjects) {
        final Object[] elements = this.elements;
        final int size = this.size;
        // dstObjects must have at least size slots from index 0, or arraycopy throws.
        System.arraycopy(elements, 0, dstObjects, 0, size);
        return size;
    }
    
    @Override
    public final Object get(final int n) {
        checkElementIndex(n, this.size);
        final Object o = this.elements[n];
        // A null slot throws NullPointerException here, so get never returns null.
        o.getClass();
        return o;
    }

    @Override
    public final int getSize() {
        return this.size;
    }
    @Override
    public final int getOffset() {
        return 0;
    }
    @Override
    public final boolean isPartial() {
        return false;
    }
    @Override
    public final Object[] getBackingArray() {
        return this.elements;
    }
    @Override
    public final int size() {
        return this.size;
    }
}
