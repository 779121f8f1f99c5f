/*
 * Fills a cancellation perf event: given an EventBuilder12, it writes the time from start to end,
 * the conversation and message ids, the dialog round, the name of the cancelled stage and the time
 * already spent in that stage.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelledStageFiller implements Function1 {
    public final long endTime;
    public final long startTime;
    public final String conversationId;
    public final String messageId;
    public final Integer dialogRound;
    public final String cancelStage;
    public final long stageElapsedMs;

    @Override
    public final Object invoke(Object obj) {
        final long j = endTime;
        final long j2 = startTime;
        final String str = conversationId;
        final String str2 = messageId;
        final Integer num = dialogRound;
        final String str3 = cancelStage;
        final long j3 = stageElapsedMs;
        // The argument must be an EventBuilder12; anything else fails this cast with a
        // ClassCastException.
        final EventBuilder12 b = (EventBuilder12) obj;
        // costMs is derived, not stored: endTime 1900 and startTime 1000 write 900.
        b.put(ChatPerfKeys.costMs, j - j2);
        b.put(ChatPerfKeys.conversationId, str);
        b.put(ChatPerfKeys.messageId, str2);
        b.put(ChatPerfKeys.dialogRound, num);
        b.put(ChatPerfKeys.cancelStage, str3);
        b.put(ChatPerfKeys.stageElapsedMs, j3);
        return Unit.INSTANCE;
    }

    public CancelledStageFiller(long j, long j2, String str, String str2, Integer num, String str3, long j3) {
        this.endTime = j;
        this.startTime = j2;
        this.conversationId = str;
        this.messageId = str2;
        this.dialogRound = num;
        this.cancelStage = str3;
        this.stageElapsedMs = j3;
    }
}
