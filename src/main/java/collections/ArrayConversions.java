/*
 * The list is fixed-size and backed by the array, so writes show through and add or remove throw.
 */
package collections;

import java.util.Arrays;
import java.util.List;

public final class ArrayConversions
{
    public static <T> List<T> toList(T[] values) {
        return Arrays.asList(values);
    }
}
