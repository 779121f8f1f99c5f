/*
 * Keeps the suspended state of IMChatAnalytics.addExtraB2CParamsWithSessionAndUser so that call
 * can pause and later resume. L$0 holds a saved local, result holds the value it resumes with, and
 * label holds the step reached.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMChatAnalytics;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMChatAnalytics", f = "IMChatAnalytics.kt", l = {152, 169}, m = "addExtraB2CParamsWithSessionAndUser")
public final class AddExtraB2CParamsContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final IMChatAnalytics this$0;

    public AddExtraB2CParamsContinuation(IMChatAnalytics iMChatAnalytics, Continuation<? super AddExtraB2CParamsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = iMChatAnalytics;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("IMChatAnalytics@92d.addExtraB2CParamsWithSessionAndUser$1");
        this.result = $result;
        // Setting the sign bit tells the suspend function that its own continuation is coming
        // back. The function then clears the bit and resumes at the saved step instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        Object addExtraB2CParamsWithSessionAndUser = this.this$0.addExtraB2CParamsWithSessionAndUser(null, null, this);
        TraceLogger.end("IMChatAnalytics@92d.addExtraB2CParamsWithSessionAndUser$1");
        return addExtraB2CParamsWithSessionAndUser;
    }
}
