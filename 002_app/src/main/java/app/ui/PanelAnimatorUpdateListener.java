/*
 * Copies every ValueAnimator frame into the view model's panelState. The animated Integer becomes
 * the height, and EmitValueWrapper.create sends it with the fixed state, both constructor heights
 * and the animator's fraction. The new value does not depend on the old one, so the
 * compare-and-set loop only retries until one write lands.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel;

/**
 * 属性动画帧回调：逐帧将高度与动画进度写入 panelState。
 */
public final class PanelAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PanelStateViewModel viewModel;
    public final EmojiButtonState state;
    public final int fromHeight;
    public final int toHeight;

    public PanelAnimatorUpdateListener(PanelStateViewModel viewModel, EmojiButtonState state,
                                       int fromHeight, int toHeight) {
        this.viewModel = viewModel;
        this.state = state;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; any other value type fails this cast.
        int height = ((Integer) animation.getAnimatedValue()).intValue();
        MutableStateFlow2 mutableStateFlow = this.viewModel.panelState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(value, EmitValueWrapper.create(this.state, height, this.fromHeight, this.toHeight, animation.getAnimatedFraction()))) {
                return;
            }
        }
    }
}
