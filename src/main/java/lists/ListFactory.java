/*
 * Turns an array into a fixed-size list view backed by that same array.
 */
package lists;

import java.util.Arrays;
import java.util.List;

public final class ListFactory
{
    public static <T> List<T> listOf(T[] values) {
        return Arrays.asList(values);
    }
}
