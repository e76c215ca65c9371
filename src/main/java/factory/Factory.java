/*
 * One method, create, which returns an untyped object.
 */
package factory;

public interface Factory
{
    Object create();
}
