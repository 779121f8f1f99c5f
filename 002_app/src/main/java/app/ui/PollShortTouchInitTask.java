/*
 * Runnable that shows a poll's short touch through the ready-flag path, with no kind check, inside
 * a trace section. It passes the current interaction-ready flag and the second flag setter.
 */
package app.ui;

import com.bytedance.android.livesdk.interaction.custompoll.shorttouch.PollShortTouchHelper;

public final class PollShortTouchInitTask implements Runnable {
    public final long pollId;
    public final PollState poll;

    public PollShortTouchInitTask(long pollId, PollState poll) {
        this.pollId = pollId; this.poll = poll;
    }

    @Override public final void run() {
        TraceLogger.begin("CustomPollManager@2501.enterInteractionRoom$2$1");
        try {
            // The flag and the map entry are read when run executes, not when the task is
            // constructed.
            PollShortTouchHelper.showWithReadyFlag(pollId, poll, CustomPollManager.pollMap.get(pollId),
                    CustomPollManager.interactionReady,
                    PollInteractionReadyFlagSetterTwo.INSTANCE);
        } catch (Throwable t) { if (!ExceptionFilter.isIgnorable(t)) throw t; }
        TraceLogger.end("CustomPollManager@2501.enterInteractionRoom$2$1");
    }
}
