/*
 * Resumes SocialThoughtDataCenter.fetchSingleThought after a suspension by saving the delivered
 * value, flagging label and calling fetchSingleThought with this object as continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtDataCenter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.thought.api.SocialThoughtDataCenter", f = "SocialThoughtDataCenter.kt", l = 695, m = "fetchThoughtFromServer")
public final class FetchSingleContinuation extends ContinuationImpl {
    public final SocialThoughtDataCenter center;
    public int label;
    public Object result;

    public FetchSingleContinuation(SocialThoughtDataCenter center, Continuation<? super FetchSingleContinuation> continuation) {
        this.center = center;
        super((Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object object) {
        // Both tracer calls share one tag string, and a change to one must be made to the other as
        // well.
        MethodTracer.begin("SocialThoughtDataCenter@2a15.fetchThoughtFromServer$1");
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object value = center.fetchSingleThought(null, this);
        MethodTracer.end("SocialThoughtDataCenter@2a15.fetchThoughtFromServer$1");
        return value;
    }
}
