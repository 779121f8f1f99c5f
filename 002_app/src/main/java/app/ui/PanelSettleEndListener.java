/*
 * When a spring ends without being cancelled, writes one final PanelSnapStateType.DEFAULT state
 * with fromHeight as the height and fraction 1, retrying compare-and-set until it lands; a
 * cancelled end changes nothing. PanelDragHandler passes the spring's target height as fromHeight,
 * so the state ends on that target.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel;

/**
 * 吸附动画结束回调（cancelled 时不修改 state）。
 */
public final class PanelSettleEndListener implements TransitionCallbackIface {
    public final PanelStateViewModel viewModel;
    public final int fromHeight;
    public final int toHeight;

    public PanelSettleEndListener(PanelStateViewModel viewModel, int fromHeight, int toHeight) {
        this.viewModel = viewModel;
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
            if (mutableStateFlow.compareAndSet(value2, EmitValueWrapper.create(PanelSnapStateType.DEFAULT, fromHeight, fromHeight, toHeight, 1.0f))) {
                return;
            }
        }
    }
}
