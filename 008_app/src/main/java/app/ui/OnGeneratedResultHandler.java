/*
 * Handles a newly generated AIEffectState on the dual frame preview. It records the result in the
 * event state, then passes it to setSourceState together with the view model's sourceType and
 * darkTextColors. After that it clears the text and dispatches a null preset selection.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnGeneratedResultHandler extends Lambda implements Function1<AIEffectState, Unit> {
    public final AIEffectDualFramePreviewComponent component;
    public OnGeneratedResultHandler(AIEffectDualFramePreviewComponent component) {
        super(1);
        this.component = component;
    }
    @Override
    public final Object invoke(Object obj) {
        AIEffectState result = (AIEffectState) obj;
        ((BaseEditPresenter) component).dispatchEvent(new SetGeneratedSourceState(result));
        component.getViewModel().setSourceState(component.getViewModel().sourceType,
                component.getViewModel().darkTextColors, result);
        // The text is cleared only after the source state is set, and the preset selection is
        // reset last.
        component.getViewModel().setText("");
        AIEffectDualFramePreviewComponent.dispatchPresetSelected(component, null);
        return Unit.INSTANCE;
    }
}
