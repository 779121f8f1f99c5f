/*
 * Callback for the end of the intelligence phase. It closes that latency phase, stamps
 * t_intelligence_end and the IntelligenceEnd stage, then hands the message to
 * showAfterIntelligence, and it always returns null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.awemepushlib.manager.MessageShowHandler;

import kotlin.jvm.functions.Function0;

public final class IntelligenceShowCallable implements Function0 {
    public final PushMessage2 message;
    public final Context context;
    public final int notificationId;

    @Override
    public final Object invoke() {
        PushMessage2 message = this.message;
        Context context = this.context;
        int notificationId = this.notificationId;
        message.latencyAnalytics.endIntelligencePhase();
        MessageShowHandler.recordTimestamp(message, "t_intelligence_end");
        MessageShowHandler.markStage(PushStage.IntelligenceEnd);
        MessageShowHandler.showAfterIntelligence(notificationId, context, message);
        return null;
    }

    /**
     * The parameters come in a different order from the fields: notificationId first, message
     * last.
     */
    public IntelligenceShowCallable(int notificationId, Context context, PushMessage2 message) {
        this.message = message;
        this.context = context;
        this.notificationId = notificationId;
    }
}
