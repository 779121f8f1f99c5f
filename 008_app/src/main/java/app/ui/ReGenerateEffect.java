/*
 * The coroutine body that AIEffectReeditLoadingComponent.regenerateEffect launches to restart
 * effect generation with a new prompt. It switches the component's UI state and writes the prompt
 * and extra info into the shared preview view model. It then launches a PreviewGenerateTask in the
 * view model's own scope, so generation is tied to the view model rather than to the component's
 * lifecycle scope.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.reedit.AIEffectReeditLoadingComponent$reGenerateEffect$1", f = "AIEffectReeditLoadingComponent.kt", l = {}, m = "invokeSuspend")
public final class ReGenerateEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AIEffectReeditLoadingComponent this$0;
    public final String $prompt;
    public final String $extraInfo;

    public ReGenerateEffect(AIEffectReeditLoadingComponent component, String prompt, String extraInfo, Continuation<? super ReGenerateEffect> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = component;
        this.$prompt = prompt;
        this.$extraInfo = extraInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ReGenerateEffect(this.this$0, this.$prompt, this.$extraInfo, (Continuation<? super ReGenerateEffect>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReGenerateEffect) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIEffectReeditLoadingComponent@f330.reGenerateEffect$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ((UiStateHost) this.this$0).setUiState(new TrueStateFactory());
        // The UI state is set before the view model fields change, so the loading state is in
        // place before generation starts.
        AIEffectPreviewViewModel previewViewModel = this.this$0.getPreviewViewModel();
        previewViewModel.prompt = this.$prompt;
        // A null extraInfo is stored as an empty string, while prompt is stored exactly as given.
        previewViewModel.extraInfo = this.$extraInfo == null ? "" : this.$extraInfo;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(previewViewModel), null, null, new PreviewGenerateTask(previewViewModel, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIEffectReeditLoadingComponent@f330.reGenerateEffect$1");
        return unit;
    }
}
