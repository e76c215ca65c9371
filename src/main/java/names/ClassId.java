/*
 * Has no fields or methods of its own, so instances differ only by identity.
 */
package names;

public final class ClassId
{
}
