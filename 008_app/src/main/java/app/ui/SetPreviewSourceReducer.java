/*
 * Reducer returning I2IState.copy with the component's animTextStickerView, true as the third and
 * sixth arguments and final argument 456; StartPreviewReducer differs only in its tenth argument.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class SetPreviewSourceReducer extends _02pH implements Function1<I2IState, I2IState> {
    public final AigcArchLoadingComponent component;

    public SetPreviewSourceReducer(AigcArchLoadingComponent component) {
        super(1);
        this.component = component;
    }

    @Override
    public final I2IState invoke(I2IState state) {
        return I2IState.copy(state, component.getPreviewViewModel().animTextStickerView, 0, true, false, false, true, null, null, false, false, 456);
    }
}
