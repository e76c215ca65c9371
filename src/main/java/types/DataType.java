/*
 * A single-constant enum holding only MAP.
 */
package types;

public enum DataType
{
    MAP
}
