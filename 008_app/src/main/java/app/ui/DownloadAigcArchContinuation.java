/*
 * Holds the suspended state of the page component's downloadAIGCArchResultIfNeed call. On
 * resumption it records the incoming result and calls that method again with itself, so the method
 * continues from its saved label.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;
import com.ss.android.ugc.aweme.effectcreator.models.AigcParams;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectPresetEditPageComponent", f = "AIEffectPresetEditPageComponent.kt", l = 304, m = "downloadAIGCArchResultIfNeed")
public final class DownloadAigcArchContinuation extends ContinuationImpl {
    /**
     * L$0 and L$1 keep the pass-through and AIGC parameters across the suspension so the resumed
     * call can read them back.
     */
    public PassThroughParams L$0;
    public AigcParams L$1;
    public Object result;
    public int label;
    public final AIEffectPresetEditPageComponent this$0;

    public DownloadAigcArchContinuation(AIEffectPresetEditPageComponent aIEffectPresetEditPageComponent, Continuation<? super DownloadAigcArchContinuation> continuation) {
        super(continuation);
        this.this$0 = aIEffectPresetEditPageComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section wraps only the re-entered call. It ends once that call returns,
        // whether with a value or with a signal that it has suspended again.
        TraceLogger.beginSection("AIEffectPresetEditPageComponent@a788.downloadAIGCArchResultIfNeed$1");
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        Object objDownloadAIGCArchResultIfNeed = this.this$0.downloadAIGCArchResultIfNeed(this);
        TraceLogger.endSection("AIEffectPresetEditPageComponent@a788.downloadAIGCArchResultIfNeed$1");
        return objDownloadAIGCArchResultIfNeed;
    }
}
