/*
 * A marker interface with no methods.
 */
package engine;

public interface EngineListener
{}
