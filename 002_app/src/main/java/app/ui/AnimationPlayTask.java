/*
 * Runnable that plays the transition between two RankInfo2 values on its AnimationManager inside a
 * TraceLogger section, without logging or touching pendingTask. MarqueeEndListener2 runs one of
 * these when the last pending marquee scroll ends.
 */
package app.ui;

public final class AnimationPlayTask implements Runnable {
    public final AnimationManager owner;
    public final RankInfo2 first;
    public final RankInfo2 second;

    @Override
    public final void run() {
        TraceLogger.beginSection("AnimationManager@8c7d.play$2");
        try {
            this.owner.playTransition(this.first, this.second);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) throw throwable;
        }
        TraceLogger.endSection("AnimationManager@8c7d.play$2");
    }

    public AnimationPlayTask(AnimationManager manager, RankInfo2 first, RankInfo2 second) {
        this.owner = manager;
        this.first = first;
        this.second = second;
    }
}
