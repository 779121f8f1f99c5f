/*
 * Lets a suspended SocialThoughtDataCenter.publishThought resume. invokeSuspend records the
 * delivered value, marks label with its sign bit and calls publishThought again with this object.
 * Its return value, which may signal another suspension, goes straight back.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtDataCenter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.thought.api.SocialThoughtDataCenter", f = "SocialThoughtDataCenter.kt", l = {869, 874}, m = "publishThought")
public final class CreateThoughtContinuation extends ContinuationImpl {
    // The data center whose publishThought is re-entered on every resume.
    public final SocialThoughtDataCenter center;
    public int label;
    public Object result;

    public CreateThoughtContinuation(SocialThoughtDataCenter center, Continuation<? super CreateThoughtContinuation> continuation) {
        this.center = center;
        super((Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTracer.begin("SocialThoughtDataCenter@2a15.publishThought$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = center.publishThought(null, this);
        MethodTracer.end("SocialThoughtDataCenter@2a15.publishThought$1");
        return value;
    }
}
