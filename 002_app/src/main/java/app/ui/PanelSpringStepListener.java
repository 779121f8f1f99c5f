/*
 * Turns each spring step into a panelState write: the height is the value floored at 0, and the
 * fraction is the distance moved from startValue divided by distance, held to the range 0 to 1.
 * The compare-and-set loop retries until the write lands.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel;

/**
 * 弹簧动画帧回调：按起点与距离计算进度，并将高度写入 panelState。
 */
public final class PanelSpringStepListener implements SpringStepListener {
    public final float distance;
    public final int startValue;
    public final PanelStateViewModel viewModel;
    public final EmojiButtonState state;

    public PanelSpringStepListener(float clamped, int startValue, PanelStateViewModel viewModel) {
        this.distance = clamped;
        this.startValue = startValue;
        this.viewModel = viewModel;
        this.state = PanelStateType.DEFAULT;
    }

    @Override
    public final void onSpringStep(float value, float velocity) {
        int heightPx = value < 0.0f ? 0 : (int) value;
        float clamped = 1.0f;
        // Zero distance skips the division and reports 1; with startValue 200 and distance 300, a
        // value of 350 gives 0.5 and a value of 600 gives 1.
        if (this.distance != 0.0f) {
            clamped = MathUtils2.clampFloat((value - startValue) / distance, 0.0f, 1.0f);
        }
        MutableStateFlow2 mutableStateFlow = this.viewModel.panelState;
        while (true) {
            Object value2 = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(value2, EmitValueWrapper.create(this.state, heightPx, heightPx, startValue, clamped))) {
                return;
            }
        }
    }
}
