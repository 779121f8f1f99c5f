/*
 * Writes each spring step into panelState as a PanelSnapStateType.DEFAULT state, with fraction 1
 * and the constructor's two heights passed unchanged, retrying compare-and-set until the write
 * lands.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel;

/**
 * 弹簧动画帧回调：将当前高度（不小于 0）写入 panelState。
 */
public final class PanelFlingStepListener implements SpringStepListener {
    public final PanelStateViewModel viewModel;
    public final int fromHeight;
    public final int toHeight;

    public PanelFlingStepListener(PanelStateViewModel viewModel, int fromHeight, int toHeight) {
        this.viewModel = viewModel;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
    }

    @Override
    public final void onSpringStep(float value, float velocity) {
        MutableStateFlow2 mutableStateFlow = this.viewModel.panelState;
        while (true) {
            Object value2 = mutableStateFlow.getValue();
            // The height is the step value truncated and floored at 0, so -3.7 gives 0 and 412.9
            // gives 412.
            if (mutableStateFlow.compareAndSet(value2, EmitValueWrapper.create(PanelSnapStateType.DEFAULT, value < 0.0f ? 0 : (int) value, fromHeight, toHeight, 1.0f))) {
                return;
            }
        }
    }
}
