/*
 * Fills a generating-stage perf event: it writes cost, ids, dialog round and the success flag into
 * an EventBuilder12, and adds the error code and message only when the stage failed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GeneratingStageFiller implements Function1 {
    public final long costMs;
    public final String conversationId;
    public final String messageId;
    public final Integer dialogRound;
    public final boolean isSuccess;
    public final Integer errorCode;
    public final String errorMsg;

    @Override
    public final Object invoke(Object obj) {
        final long j = costMs;
        final String str = conversationId;
        final String str2 = messageId;
        final Integer num = dialogRound;
        final boolean z = isSuccess;
        final Integer num2 = errorCode;
        final String str3 = errorMsg;
        final EventBuilder12 b = (EventBuilder12) obj;
        b.put(ChatPerfKeys.costMs, j);
        b.put(ChatPerfKeys.conversationId, str);
        b.put(ChatPerfKeys.messageId, str2);
        b.put(ChatPerfKeys.dialogRound, num);
        b.put(ChatPerfKeys.isSuccess, z);
        // On success the error keys are left out entirely; on failure they are written even when
        // null, as onGeneratingFinished passes null for both.
        if (!z) {
            b.put(ChatPerfKeys.errorCodeKey, num2);
            b.put(ChatPerfKeys.errorMsgKey, str3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Parameter order differs from field order: the two Integers are dialogRound then errorCode,
     * and the third String is errorMsg.
     */
    public GeneratingStageFiller(long j, Integer num, Integer num2, String str, String str2, String str3, boolean z) {
        this.costMs = j;
        this.conversationId = str;
        this.messageId = str2;
        this.dialogRound = num;
        this.isSuccess = z;
        this.errorCode = num2;
        this.errorMsg = str3;
    }
}
