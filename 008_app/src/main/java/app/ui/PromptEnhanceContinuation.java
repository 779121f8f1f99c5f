/*
 * Suspend lambda that resets a prompt input component after a prompt-enhance run. It clears the
 * component's promptJob, sends ResetPromptStateUpdate, and reports false to the onLoadingChanged
 * listener if one is set, all between trace begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectPromptInputComponent$onPromptEnhanceClick$1$4",
        f = "AIEffectPromptInputComponent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PromptEnhanceContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PromptInputComponent component;

    public PromptEnhanceContinuation(PromptInputComponent component, Continuation<? super PromptEnhanceContinuation> completion) {
        super(2, (Continuation) completion);
        this.component = component;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new PromptEnhanceContinuation(this.component, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PromptEnhanceContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIEffectPromptInputComponent@dac6.onPromptEnhanceClick$1$4");
        CoroutineSingletons.checkSuspended();
        ResultUtils.throwOnFailure(result);
        PromptInputComponent inputComponent = this.component;
        // The return value stays null when no onLoadingChanged listener is set, and becomes Unit
        // only after the listener has been told false.
        Unit unit = null;
        // promptJob is cleared before the reset update is sent, so the component no longer holds
        // the finished job once the update goes out.
        inputComponent.promptJob = null;
        inputComponent.sendUpdate(new ResetPromptStateUpdate());
        Function1 loadingCallback = this.component.onLoadingChanged;
        if (loadingCallback != null) {
            loadingCallback.invoke(false);
            unit = Unit.INSTANCE;
        }

        TraceLogger.end("AIEffectPromptInputComponent@dac6.onPromptEnhanceClick$1$4");
        return unit;
    }
}
