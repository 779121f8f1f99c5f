/*
 * Runnable that plays a transition between two RankInfo2 values on its AnimationManager and then
 * clears the manager's pendingTask. It logs before playing and runs inside a TraceLogger section.
 * Any throwable is rethrown unless ExceptionFilter.shouldSuppress accepts it.
 */
package app.ui;

public final class AnimationPlayLoggedTask implements Runnable {
    public final AnimationManager owner;
    public final RankInfo2 first;
    public final RankInfo2 second;

    @Override
    public final void run() {
        TraceLogger.beginSection("AnimationManager@8c7d.play$1");
        try {
            Logger13.logInfo("Ranking Entrance Unification", "Game live is foreground， continue play animation");
            this.owner.playTransition(this.first, this.second);
            // This line is reached only when playTransition returns normally, so a throwing
            // transition leaves pendingTask set.
            this.owner.pendingTask = null;
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) throw throwable;
        }
        TraceLogger.endSection("AnimationManager@8c7d.play$1");
    }

    public AnimationPlayLoggedTask(AnimationManager manager, RankInfo2 first, RankInfo2 second) {
        this.owner = manager;
        this.first = first;
        this.second = second;
    }
}
