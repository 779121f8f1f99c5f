/*
 * Holds the suspended state of SocialThoughtDataCenter.fetchThoughtByUid. On resume it saves the
 * delivered value in result, flags label and calls fetchThoughtByUid with itself so that method
 * can continue.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtDataCenter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.thought.api.SocialThoughtDataCenter", f = "SocialThoughtDataCenter.kt", l = 210, m = "fetchThoughtByUid")
public final class FetchByUidContinuation extends ContinuationImpl {
    public final SocialThoughtDataCenter center;
    /**
     * time and state are slots the data center method can use to keep values across a suspension.
     * No code in this class sets them.
     */
    public long time;
    public int label;
    public Object result;
    public Object state;

    public FetchByUidContinuation(SocialThoughtDataCenter center, Continuation<? super FetchByUidContinuation> continuation) {
        this.center = center;
        super((Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object object) {
        MethodTracer.begin("SocialThoughtDataCenter@2a15.fetchThoughtByUid$1");
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object value = center.fetchThoughtByUid(null, this);
        MethodTracer.end("SocialThoughtDataCenter@2a15.fetchThoughtByUid$1");
        return value;
    }
}
