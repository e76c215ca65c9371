/*
 * Bundles the four job executors, two listeners and the pool that engine jobs are built with; it
 * only stores them.
 */
package engine;

import executor.JobExecutor;
import pools.Pool;

public final class EngineJobFactory
{
    public final JobExecutor diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor;
    public final EngineListener jobListener, resourceListener;
    public final Pool pool;

    public EngineJobFactory(JobExecutor diskCacheExecutor, JobExecutor sourceExecutor, JobExecutor sourceUnlimitedExecutor,
            JobExecutor animationExecutor, EngineListener jobListener, EngineListener resourceListener, Pool pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
