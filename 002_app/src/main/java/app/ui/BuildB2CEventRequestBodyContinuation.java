/*
 * Holds the suspended state of buildB2CEventRequestBody on IMB2CServerEventAnalytics. The fields
 * keep locals and the last result across suspension points, and resuming re-enters that method
 * with this object as its continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.b2c.event.IMB2CServerEventAnalytics", f = "IMB2CServerEventAnalytics.kt", l = 67, m = "buildB2CEventRequestBody")
public final class BuildB2CEventRequestBodyContinuation extends ContinuationState {
    public int label;
    public final IMB2CServerEventAnalytics outer;
    public B2CRequestBody requestBody;
    public Object result;
    public Object resultHolder;
    public int savedInt;
    public IMUser user;

    public BuildB2CEventRequestBodyContinuation(IMB2CServerEventAnalytics iMB2CServerEventAnalytics, CoroutineContinuation<? super BuildB2CEventRequestBodyContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.outer = iMB2CServerEventAnalytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMB2CServerEventAnalytics@be5a.buildB2CEventRequestBody$1");
        this.result = obj;
        // Setting the sign bit flags this continuation as resumed, so buildB2CEventRequestBody
        // reuses it and its saved fields instead of starting a fresh run.
        this.label |= 0x80000000;
        // The returned value is either the built request body or the suspended marker if the
        // method suspends again.
        Object buildB2CEventRequestBody = this.outer.buildB2CEventRequestBody(null, null, 0, this);
        TraceLogger.end("IMB2CServerEventAnalytics@be5a.buildB2CEventRequestBody$1");
        return buildB2CEventRequestBody;
    }
}
