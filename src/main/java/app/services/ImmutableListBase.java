package app.services;

import java.util.AbstractList;

public abstract class ImmutableListBase extends AbstractList
{
    public abstract int copyInto(Object[] dstObjects);

    public abstract int getSize();

    public abstract int getOffset();

    public abstract boolean isPartial();

    public abstract Object[] getBackingArray();
}
