/*
 * Action that swaps the send controller's container and indicator for a count tip in avatarView,
 * then animates the tip in, holds it and animates it out. The entry set slides and fades in over
 * animationDuration, then keeps alpha at 1 for holdDuration. Its listener carries the exit set,
 * whose own listener carries a GiftTipFinishAction built from the same count, level, controller
 * and counter.
 */
package app.ui;

import Y.AAListenerS333S0100000_22_I1;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Locale;

public final class GiftTipAnimator implements GiftAction {
    public final GiftSendController panel;
    public final int count;
    public final IntRef countRef;
    public final UserLevelInfo userLevel;

    @Override
    public final void execute() {
        GiftSendController panel = this.panel;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE.
        ViewUtils.setVisibility(panel.diContainer, 8);
        ViewUtils.applyVisibility(8, panel.indicatorView);
        StyledTextView textView = panel.avatarView;
        ViewUtils.setTextViewVisibility(textView, 0);
        textView.setText(ViewUtils.format(Locale.US, ResourceUtils.getString(2131842239), Arrays.copyOf(new Object[]{Integer.valueOf(this.count)}, 1)));
        GiftTipFinishAction finalAction = new GiftTipFinishAction(this.count, this.userLevel, this.panel, this.countRef);
        // Slide direction follows the layout direction
        int direction = ResourceUtils.isRtl() ? 1 : -1;
        AnimatorSet animator = new AnimatorSet();
        AnimatorSet animator2 = new AnimatorSet();
        // The dp value is truncated to whole pixels before the direction sign is applied.
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(panel.avatarView, ViewGroup.TRANSLATION_X, new float[]{((float) ((int) ResourceUtils.dp2px(45.0f))) * ((float) direction), 0.0f});
        animator3.setDuration(panel.animationDuration);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(panel.avatarView, ViewGroup.ALPHA, new float[]{0.0f, 1.0f});
        animator4.setDuration(panel.animationDuration);
        // Exit mirrors entry, moving from 0 back to the same offset it came from while fading out.
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(panel.avatarView, ViewGroup.TRANSLATION_X, new float[]{0.0f, ((float) ((int) ResourceUtils.dp2px(45.0f))) * ((float) direction)});
        animator5.setDuration(panel.animationDuration);
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(panel.avatarView, ViewGroup.ALPHA, new float[]{1.0f, 0.0f});
        animator6.setDuration(panel.animationDuration);
        ObjectAnimator animator7 = ObjectAnimator.ofFloat(panel.avatarView, ViewGroup.ALPHA, new float[]{1.0f, 1.0f});
        animator7.setDuration(panel.holdDuration);
        animator.play(animator3).with(animator4).before(animator7);
        animator2.play(animator5).with(animator6);
        animator.addListener(new AAListenerS333S0100000_22_I1(animator2, 3));
        animator2.addListener(new AAListenerS333S0100000_22_I1(finalAction, 4));
        animator.start();
    }

    public GiftTipAnimator(int count, UserLevelInfo userLevel, GiftSendController panel, IntRef countRef) {
        this.panel = panel;
        this.count = count;
        this.countRef = countRef;
        this.userLevel = userLevel;
    }
}
