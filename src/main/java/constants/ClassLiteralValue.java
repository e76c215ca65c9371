/*
 * An empty type with no state or behaviour.
 */
package constants;

public final class ClassLiteralValue
{
}
