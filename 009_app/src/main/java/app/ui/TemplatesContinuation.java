/*
 * Suspension frame for the slot's template lookup. On resume it saves the result, sets the resumed
 * flag in label and calls resolveTemplateItems again with two null arguments and itself. Trace
 * begin and end calls wrap that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.groupshot.vh.AIGroupShotGetStartedReusedUISlot;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.groupshot.vh.AIGroupShotGetStartedReusedUISlot", f=  "AIGroupShotGetStartedBannerProtocol.kt", l = { 207 }, m = "getTemplates")
public final class TemplatesContinuation extends ContinuationImpl {

    // Neither this field nor spilledSecond is read or written in this class.
    public Object spilledFirst;

    public Object spilledSecond;

    public Object result;

    public int label;

    public final AIGroupShotGetStartedReusedUISlot slot;

    public TemplatesContinuation(AIGroupShotGetStartedReusedUISlot slot, Continuation<? super TemplatesContinuation> x) {
        super(x);
        this.slot = slot;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGroupShotGetStartedReusedUISlot@ed97.getTemplates$1");
        this.result = result;
        // By Kotlin coroutine convention, the sign bit of label tells resolveTemplateItems that
        // this frame is being resumed rather than newly created.
        this.label = label | 0x80000000;
        /* The template resolution step */
        Object temp = slot.resolveTemplateItems(null, null, this);
        TraceLogger.end("AIGroupShotGetStartedReusedUISlot@ed97.getTemplates$1");
        return temp;
    }
}
