/*
 * Runnable that starts a timed competition on the score bar manager using both teams' info, the
 * duration and the type, with trace markers around the call.
 */
package app.ui;

public final class CompetitionStartTask implements Runnable {
    public final TimedCompetitionScoreBarManager manager;
    public final CompetitionInfo2 myTeamInfo;
    public final CompetitionInfo2 opponentTeamInfo;
    public final MatchResult2 scoreBar;
    public final long startTime;
    public final long duration;
    public final int graffitiType;

    public CompetitionStartTask(TimedCompetitionScoreBarManager bar, long startTime, CompetitionInfo2 myTeamInfo, CompetitionInfo2 opponentTeamInfo, long duration, int type) {
        this.manager = bar;
        this.startTime = startTime;
        this.myTeamInfo = myTeamInfo;
        this.opponentTeamInfo = opponentTeamInfo;
        this.duration = duration;
        // Tasks built by this constructor always carry a null score bar.
        this.scoreBar = null;
        this.graffitiType = type;
    }

    @Override
    public final void run() {
        TraceLogger.begin("TimedCompetitionScoreBarManager@2fad.startCompetition$1");
        try {
            // The start time is passed as one less than the captured value, so 1000 becomes 999;
            // the trailing 3 is passed unchanged.
            this.manager.startCompetition(this.startTime - 1, this.myTeamInfo, this.opponentTeamInfo, this.duration, this.scoreBar, this.graffitiType, 3);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("TimedCompetitionScoreBarManager@2fad.startCompetition$1");
    }
}
