/*
 * Runnable that shows one poll's short touch on entering an interaction room, inside a trace
 * section. Polls whose message kind the manager accepts go through the ready-flag path, which
 * passes the current flag and a setter that raises it. All other polls are shown directly with the
 * room.
 */
package app.ui;

import com.bytedance.android.livesdk.interaction.custompoll.shorttouch.PollShortTouchHelper;
import com.bytedance.android.livesdk.model.message.PollMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class PollShortTouchEnterTask implements Runnable {
    public final PollState poll;
    public final long pollId;
    public final Room room;

    public PollShortTouchEnterTask(PollState poll, long pollId, Room room) {
        this.poll = poll;
        this.pollId = pollId; this.room = room;
    }

    @Override public final void run() {
        TraceLogger.begin("CustomPollManager@2501.enterInteractionRoom$1$1");
        try { showPollShortTouch(); } catch (Throwable t) { if (!ExceptionFilter.isIgnorable(t)) throw t; }
        TraceLogger.end("CustomPollManager@2501.enterInteractionRoom$1$1");
    }
    public final void showPollShortTouch() {
        PollMessage msg = poll.pollMessage;
        // A null poll message gives a null kind, and the manager's check on that null decides the
        // branch.
        if (CustomPollManager.isShortTouchKind(msg != null ? msg.pollKind : null)) {
            PollShortTouchHelper.showWithReadyFlag(pollId, poll, CustomPollManager.pollMap.get(pollId),
                    CustomPollManager.interactionReady, PollInteractionReadyFlagSetter.INSTANCE);
        } else {
            // The poll map entry and the ready flag are read when the task runs, not when it is
            // built.
            PollShortTouchHelper.showShortTouch(room, pollId, poll, CustomPollManager.pollMap.get(pollId));
        }
    }
}
