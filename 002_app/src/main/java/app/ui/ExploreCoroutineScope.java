/*
 * Coroutine scope whose context combines a parent job, a base context and a replaceable child job.
 * The no-argument and int constructors use the Dispatchers2 dispatcher as the base.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

public final class ExploreCoroutineScope implements CoroutineScope {
    public final CoroutineContext context;
    public ChildJob job;
    public final ParentJob parentJob;

    /**
     * Cancels the current child job and replaces it with a new child of the same parent;
     * getCoroutineContext picks up the new job on its next call.
     */
    public final void resetJob() {
        this.job.cancel(null);
        this.job = new ChildJob(this.parentJob);
    }

    public ExploreCoroutineScope(CoroutineContext coroutineContext) {
        this.context = coroutineContext;
        this.parentJob = JobFactory.create();
        this.job = new ChildJob(this.parentJob);
    }

    @Override // app.ui.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        ParentJob rm = this.parentJob;
        CoroutineContext combine = CoroutineContextFactory.combine(rm, this.context);
        return combine.plus(this.job);
    }

    public ExploreCoroutineScope(int i) {
        this(Dispatchers2.dispatcher);
    }

    public ExploreCoroutineScope() {
        this(0);
    }
}
