package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ExpandStateGuard - Forwards the low 32 bits of the packed value to the callback unless the panel is expanded.
 */
public final class ExpandStateGuard extends Lambda implements Function1<PackedValue, Unit> {
    public final Function1<Integer, Unit> callback;
    public final ValueHolder<ComposerUiState> uiState;
    public ExpandStateGuard(MutableValueHolder uiState, Function1<Integer, Unit> callback) {
        super(1);
        this.uiState = uiState;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        // The panel state is read on every call, so a change to or from EXPANDED takes effect on
        // the next packed value.
        PackedValue scrollState = (PackedValue) o;
        long packed = scrollState.packedValue;
        if (uiState.getValue().panelState != ComposerPanelState.EXPANDED) {
            // Only the low 32 bits are forwarded. For example, a packed value of
            // 0x0000000500000007 sends 7 and drops the high half.
            callback.invoke((int) (packed & 0xFFFFFFFFL));
        }
        return Unit.INSTANCE;
    }


}
