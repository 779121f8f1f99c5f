/*
 * Fills the time-to-plan event: it writes total cost, ids and dialog round, always marks the event
 * successful, and adds each of the sending, analyzing and planning durations only when it is
 * known.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimeToPlanFiller implements Function1 {
    public final long costMs;
    public final String conversationId;
    public final String messageId;
    public final Integer dialogRound;
    public final Long sendingMs;
    public final Long analyzingMs;
    public final Long planningMs;

    @Override
    public final Object invoke(Object obj) {
        final long j = costMs;
        final String str = conversationId;
        final String str2 = messageId;
        final Integer num = dialogRound;
        final Long l = sendingMs;
        final Long l2 = analyzingMs;
        final Long l3 = planningMs;
        final EventBuilder12 b = (EventBuilder12) obj;
        b.put(ChatPerfKeys.costMs, j);
        b.put(ChatPerfKeys.conversationId, str);
        b.put(ChatPerfKeys.messageId, str2);
        b.put(ChatPerfKeys.dialogRound, num);
        // Success is written as a constant TRUE, not taken from any field.
        b.put(ChatPerfKeys.isSuccess, Boolean.TRUE);
        // A null duration means its stage was never stamped, so the key is left out rather than
        // written as 0; with analyzingAt 0, only planningMs can appear.
        if (l != null) {
            b.put(ChatPerfKeys.sendingMs, l.longValue());
        }
        if (l2 != null) {
            b.put(ChatPerfKeys.analyzingMs, l2.longValue());
        }
        if (l3 != null) {
            b.put(ChatPerfKeys.planningMs, l3.longValue());
        }
        return Unit.INSTANCE;
    }

    public TimeToPlanFiller(long j, String str, String str2, Integer num, Long l, Long l2, Long l3) {
        this.costMs = j;
        this.conversationId = str;
        this.messageId = str2;
        this.dialogRound = num;
        this.sendingMs = l;
        this.analyzingMs = l2;
        this.planningMs = l3;
    }
}
