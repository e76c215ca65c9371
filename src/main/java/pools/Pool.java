/*
 * A marker interface with no methods.
 */
package pools;

public interface Pool
{}
