/*
 * Runnable that ends a timed competition on the score bar manager, using the captured score bar,
 * start time and duration, with trace begin and end markers around the call.
 */
package app.ui;

public final class CompetitionEndTask implements Runnable {
    public final TimedCompetitionScoreBarManager manager;
    public final MatchResult2 scoreBar;
    public final long startTime;
    public final long duration;

    public CompetitionEndTask(TimedCompetitionScoreBarManager bar, MatchResult2 scoreBarInfo, long startTime, long duration) {
        this.manager = bar;
        this.scoreBar = scoreBarInfo;
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public final void run() {
        TraceLogger.begin("TimedCompetitionScoreBarManager@2fad.endCompetition$1");
        try {
            this.manager.endCompetition(this.scoreBar, this.startTime, this.duration);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("TimedCompetitionScoreBarManager@2fad.endCompetition$1");
    }
}
