/*
 * Enables or disables the re-edit page's action button according to the edit-mode value passed to
 * invoke. create stores the incoming value in the value field and invokeSuspend reads it, so each
 * value is handled by a fresh instance. When the page's binding or its button is null, the value
 * is ignored.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.ui.reedit.AIEffectV2VReeditGroupScene$initObservers$1$1", f = "AIEffectV2VReeditGroupScene.kt", l = {}, m = "invokeSuspend")
public final class ReeditStateUpdateCoroutine extends SuspendBlock implements Function2<PresetEditMode, CoroutineContinuation<? super Unit>, Object> {
    public final AIEffectReeditPageFragment fragment;
    // The PresetEditMode passed to invoke; create sets it before invokeSuspend runs.
    public Object value;

    @Override
    public final Object invoke(PresetEditMode presetEditMode, CoroutineContinuation<? super Unit> continuation) {
        return ((BaseContinuation) create(presetEditMode, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each new instance points at the same fragment.
        ReeditStateUpdateCoroutine reeditStateUpdateCoroutine = new ReeditStateUpdateCoroutine(this.fragment, (CoroutineContinuation<? super ReeditStateUpdateCoroutine>) continuation);
        reeditStateUpdateCoroutine.value = obj;
        return reeditStateUpdateCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIEffectV2VReeditGroupScene@ac19.initObservers$1$1");
        CoroutineMarkers.suspended();
        ResultUtils.throwOnFailure(obj);
        Object editMode = this.value;
        // binding stays null until onCreateView succeeds, so a value that arrives earlier leaves
        // the button unchanged.
        ContainerBinding binding = this.fragment.binding;
        if (binding != null) {
            ActionButton button = binding.button;
            if (button != null) {
                // Generation is only possible once a preview is ready.
                button.setEnabled(editMode instanceof PreviewReadyState);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIEffectV2VReeditGroupScene@ac19.initObservers$1$1");
        return unit;
    }

    public ReeditStateUpdateCoroutine(AIEffectReeditPageFragment fragment, CoroutineContinuation<? super ReeditStateUpdateCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.fragment = fragment;
    }
}
