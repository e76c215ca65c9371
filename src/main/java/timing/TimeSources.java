/*
 * A single-constant enum holding only DEFAULT.
 */
package timing;

public enum TimeSources
{
    DEFAULT
}
