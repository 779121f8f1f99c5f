/*
 * Dialog callback that ignores its DialogHolder3 argument and resets the dual frame preview. It
 * dispatches ResetPresetSource, clears the view model text, and sets the source to UNKNOWN with no
 * state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetPresetOnCompletion extends Lambda implements Function1<DialogHolder3, Unit> {
    public final AIEffectDualFramePreviewComponent component;
    public ResetPresetOnCompletion(AIEffectDualFramePreviewComponent component) {
        super(1);
        this.component = component;
    }
    @Override
    public final Object invoke(Object obj) {
        ((BaseEditPresenter) component).dispatchEvent(new ResetPresetSource());
        component.getViewModel().setText("");
        component.getViewModel().setSourceState(component.getViewModel().sourceType, AIEffectSource.UNKNOWN, null);
        // The refresh runs last, after the text and source have already been cleared.
        component.getFeatureApi2().refresh();
        return Unit.INSTANCE;
    }
}
