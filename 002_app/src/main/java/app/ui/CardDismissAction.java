/*
 * Starts dismissing the end card and returns null as the Function0 result. It fires
 * DISMISS_CARD_START first. If the fragment has an end-card widget, it cancels any running
 * animator on it. It then plays a 400 ms linear AnimatorSet that slides the content view upward
 * and moves the card background back to zero translation. The set is stored as the widget's
 * currentAnimator so a later call can cancel it, and the end page view is hidden at once.
 */
package app.ui;

import shared.WidgetAnimatorListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

import kotlin.jvm.functions.Function0;

public final class CardDismissAction implements Function0 {
    public final LivePlayFragment fragment;

    public CardDismissAction(LivePlayFragment livePlayFragment) {
        this.fragment = livePlayFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LivePlayFragment livePlayFragment = this.fragment;
        String str = LivePlayFragment._pnsPageId;
        // The event fires even when the fragment has no widget, so listeners still learn that the
        // dismissal began.
        LiveFinishSmallCardManager.onFinishCardEvent(FinishCardEvent.DISMISS_CARD_START);
        LiveEndCardWidget liveEndCardWidget = livePlayFragment.endCardWidget;
        if (liveEndCardWidget != null) {
            Animator animator = liveEndCardWidget.currentAnimator;
            if (animator != null) {
                animator.cancel();
            }
            AnimatorSet animatorSet = new AnimatorSet();
            Animator[] animatorArr = new Animator[2];
            View view = liveEndCardWidget.contentView;
            // The end value is -(slideDistance + SLIDE_OFFSET): with slideDistance 300 and an
            // offset of 20, the content moves from its current Y to -320.
            animatorArr[0] = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), (-liveEndCardWidget.slideDistance) - LiveEndCardWidget.SLIDE_OFFSET);
            View view2 = liveEndCardWidget.cardBackground;
            // With no background view, the start value defaults to 0 instead of reading its
            // translation.
            animatorArr[1] = ObjectAnimator.ofFloat(view2, View.TRANSLATION_Y, view2 != null ? view2.getTranslationY() : 0.0f, 0.0f);
            animatorSet.playTogether(animatorArr);
            animatorSet.setDuration(400L);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.addListener(new WidgetAnimatorListener(liveEndCardWidget, 36));
            animatorSet.start();
            liveEndCardWidget.currentAnimator = animatorSet;
            View view3 = liveEndCardWidget.endPageView;
            if (view3 != null) {
                // 8 is View.GONE, so the end page is removed from layout while the slide plays.
                ViewUtils.setViewVisibility(8, view3);
            }
        }
        return null;
    }
}
