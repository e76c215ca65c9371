package app.services;

import java.util.AbstractList;

/**
 * Read-only list that can expose the array it is backed by.
 */
public abstract class ImmutableListBase extends AbstractList
{
    public abstract int copyInto(Object[] dstObjects);

    public abstract int getSize();

    public abstract int getOffset();

    public abstract boolean isPartial();

    public abstract Object[] getBackingArray();
}
