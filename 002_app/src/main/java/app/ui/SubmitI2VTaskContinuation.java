/*
 * Continuation of an image-to-video submission coroutine with one suspension point per its
 * annotation, held by the given initializer. invokeSuspend stores the resumed value, flags the
 * label and calls submitI2VTask with six nulls and itself. It then hands back that call's result,
 * which is either the final value or the suspended marker.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEMediaSession;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c =
        "com.ss.android.ugc.aweme.task.template.tasks.TemplateI2VPreTask", f = "TemplateI2VPreTask.kt", l = 253, m = "submitI2VTask")
public final class SubmitI2VTaskContinuation extends ContinuationImpl {
    public final NleStepInitializer initializer;
    public Object spill;
    public int label;
    public Object result;
    /**
     * videoEffect, trackSlot, creativeInfo, editor and mediaSession are typed fields that the
     * constructor never sets. Any values they hold come from code given this object.
     */
    public NLEVideoEffect videoEffect;
    public NLETrackSlot trackSlot;
    public CreativeInfo creativeInfo;
    public NLEEditor editor;
    public INLEMediaSession mediaSession;
    public SubmitI2VTaskContinuation(NleStepInitializer initializer, Continuation<? super SubmitI2VTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.initializer = initializer;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateI2VPreTask@d636.submitI2VTask$1");
        this.result = result;
        // The high bit flags a resumed call; label 1 becomes 0x80000001, and its low bits still
        // give state 1.
        this.label = (this.label | (1 << 31));
        Object __result = this.initializer.submitI2VTask(null, null, null, null, null, null, this);
        TraceLogger.end("TemplateI2VPreTask@d636.submitI2VTask$1");
        return (Object) __result;
    }
}
