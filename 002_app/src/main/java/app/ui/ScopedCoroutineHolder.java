/*
 * Coroutine context owner that joins its own parent job with a given context and a holder built on
 * that job.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;

public final class ScopedCoroutineHolder implements CoroutineContextOwner {
    public final CoroutineContext context;
    public final ParentJob parentJob = JobFactory.create();
    public CoroutineContextHolder supervisorJob;

    public ScopedCoroutineHolder(CoroutineContext coroutineContext) {
        this.context = coroutineContext;
        ParentJob parentJob2 = this.parentJob;
        this.supervisorJob = new CoroutineContextHolder(parentJob2);
        new ArrayList();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        ParentJob parentJob2 = this.parentJob;
        // The holder is added last, so under CoroutineContext.plus rules it replaces any element
        // with the same key from the combined context.
        return ContextCombiner.combine(parentJob2, this.context).plus(this.supervisorJob);
    }
}
