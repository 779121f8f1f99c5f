/*
 * Runnable that advances FpsDowngradeHelper by one frame for its generation, then either chains a
 * frame callback or ends the barrier.
 */
package app.ui;

public final class ImmediateDoFrameBarrierTask implements Runnable {

    public final int generation;

    public ImmediateDoFrameBarrierTask(int generation) {
        this.generation = generation;
    }

    @Override
    public final void run() {
        int gen = this.generation;
        TraceLogger.beginSection("FpsDowngradeHelper@9826.activateImmediateDoFrameBarrier$1L");
        // A task whose generation no longer matches the token counter is stale and does nothing.
        if (gen == FpsDowngradeHelper.tokenCounter.get()) {
            FpsDowngradeHelper.advanceFrame();
            // Chaining continues only while a positive frame budget is set and the shared deadline
            // has not passed; otherwise the barrier is finished.
            if (FpsDowngradeHelper.frameBudget > 0 && System.nanoTime() < FpsDowngradeHelper.deadlineNanos) {
                ViewUtils.getChoreographer().postFrameCallback(new FpsFrameCallback(gen));
            } else {
                FpsDowngradeHelper.finishBarrier(gen);
            }
        }
        TraceLogger.endSection("FpsDowngradeHelper@9826.activateImmediateDoFrameBarrier$1L");
    }
}
