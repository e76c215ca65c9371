/*
 * Executor that runs each submitted task at once on the calling thread, shared through one static
 * instance.
 */
package app.services;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor
{
    public static final DirectExecutor INSTANCE;
    
    static {
        INSTANCE = new DirectExecutor();
    }
    
    @Override
    public final void execute(final Runnable runnable) {
        runnable.run();
    }
}
