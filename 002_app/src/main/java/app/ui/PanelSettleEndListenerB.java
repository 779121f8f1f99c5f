/*
 * On a spring end that was not cancelled, writes a final panelState value with fromHeight as the
 * height, toHeight alongside and fraction 1, retrying compare-and-set until it lands; a cancelled
 * end returns early without writing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel;

/**
 * 动画结束（未取消）时将 panelState 写为默认状态；cancelled 时不修改。
 */
public final class PanelSettleEndListenerB implements TransitionCallbackIface {
    public final PanelStateViewModel viewModel;
    public final EmojiButtonState state;
    public final int fromHeight;
    public final int toHeight;

    public PanelSettleEndListenerB(PanelStateViewModel viewModel, int fromHeight, int toHeight) {
        this.viewModel = viewModel;
        // The state is always PanelStateType.DEFAULT; unlike PanelAnimatorUpdateListener, callers
        // cannot choose it.
        this.state = PanelStateType.DEFAULT;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
    }

    @Override
    public final void onSpringEnd(AnimatedProperty animation, boolean cancelled, float value, float velocity) {
        if (cancelled) {
            return;
        }
        MutableStateFlow2 mutableStateFlow = this.viewModel.panelState;
        while (true) {
            Object value2 = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(value2, EmitValueWrapper.create(this.state, fromHeight, fromHeight, toHeight, 1.0f))) {
                return;
            }
        }
    }
}
