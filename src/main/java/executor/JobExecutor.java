/*
 * A marker interface with no methods; EngineJobFactory holds four of them.
 */
package executor;

public interface JobExecutor
{}
