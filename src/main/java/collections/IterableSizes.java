/*
 * Gives a Collection's size without iterating, else the default: a List of 3 gives 3, and a plain
 * Iterable gives defaultSize.
 */
package collections;

import java.util.Collection;

public final class IterableSizes
{
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
