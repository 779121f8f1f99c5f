/*
 * Continuation for SocialThoughtDataCenter.runPublish. On resume it stores the incoming value in
 * result, flags label and re-enters runPublish with this object, returning what that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtDataCenter;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.thought.api.SocialThoughtDataCenter", f = "SocialThoughtDataCenter.kt", l = 822, m = "handlePublish")
public final class RunPublishContinuation extends ContinuationImpl {
    public final SocialThoughtDataCenter center;
    public int label;
    public Object result;
    /**
     * data, thoughtInfo and state are slots the data center method can use to keep a publish
     * request and thought info across a suspension. Nothing here sets them.
     */
    public Object data;
    public ThoughtInfo thoughtInfo;
    public PublishRequest state;

    public RunPublishContinuation(SocialThoughtDataCenter center, Continuation<? super RunPublishContinuation> continuation) {
        this.center = center;
        super((Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object object) {
        MethodTracer.begin("SocialThoughtDataCenter@2a15.handlePublish$1");
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object value = center.runPublish(null, this);
        MethodTracer.end("SocialThoughtDataCenter@2a15.handlePublish$1");
        return value;
    }
}
