/*
 * When the experiment's animation has not started and its lazy flag is true, starts it with a new
 * FypAnimationStarter.
 */
package app.ui;

/**
 * Runner for delayed animation start.
 */
public final class DelayStartAnimationRunner implements Runnable {
    /**
     * Shared instance: the runner has no fields, so the same object can be posted any number of
     * times.
     */
    public static final DelayStartAnimationRunner INSTANCE = new DelayStartAnimationRunner();

    @Override
    public final void run() {
        Tracer.beginSection("FYPAnimationDelayExperiment@e730.delayStartAnimation$1$2");
        try {
            // started is checked first, so the lazy flag is not read once the animation has
            // started.
            if (!FypAnimationDelayExperiment.started && (Boolean) FypAnimationDelayExperiment.enabledLazy.getValue()) {
                FypAnimationDelayExperiment.startAnimation(new FypAnimationStarter());
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        Tracer.endSection("FYPAnimationDelayExperiment@e730.delayStartAnimation$1$2");
    }
}
