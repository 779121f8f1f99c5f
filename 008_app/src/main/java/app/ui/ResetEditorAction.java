/*
 * Returns the dual-frame editor to an empty state and then runs the given callback, so the
 * callback sees the reset already applied.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetEditorAction extends Lambda implements Function0<Unit> {
    public final Function0<Unit> $callback;
    public final AIEffectDualFramePreviewComponent $component;

    public ResetEditorAction(AIEffectDualFramePreviewComponent aIEffectDualFramePreviewComponent, Function0<Unit> function0) {
        super(0);
        this.$component = aIEffectDualFramePreviewComponent;
        this.$callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The error state, prompt text, source and feature API are all cleared before the callback
        // runs. The source keeps the current sourceInfo but becomes UNKNOWN with no extra data.
        this.$component.dispatch(new ClearErrorStateUpdate());
        this.$component.getViewModel().setPromptText("");
        this.$component.getViewModel().updateSource(this.$component.getViewModel().sourceInfo, AIEffectSource.UNKNOWN, null);
        this.$component.getFeatureApi2().reset();
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
