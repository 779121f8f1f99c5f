/*
 * Listener for two panel animations, chosen by variant. When variant 0's animation ends, it runs a
 * callback and then chains a second animation that slides a GuestAudienceView in from the stored
 * offset and fades it in, keeping the new AnimatorSet on the RepostPanelView. Variant 1 pairs a
 * start that applies the stored alpha to a view and shows it with an end that zeroes the alpha of
 * two views, hides one, and notifies an optional AnimationListener4.
 */
package Y;

import app.ui.AnimationHelper;
import app.ui.AnimationListener4;
import app.ui.GuestAudienceView;
import app.ui.RepostPanelView;
import app.ui.ViewUtils;
import app.ui.ViewUtils2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public class ALAdapterS0S0300001_34_I1 extends AnimatorListenerAdapter {
    public final int variant;
    public Object first;
    public Object second;
    public Object third;
    /**
     * For variant 0 this is the guest view's starting translationY; for variant 1 it is the alpha
     * applied at start.
     */
    public float result;

    /**
     * Arguments arrive as result, second, third, first, not in field order.
     */
    public ALAdapterS0S0300001_34_I1(float result, Object second, Object third, Object first, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.result = result;
        this.second = second;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.variant != 0) {
            super.onAnimationEnd(animation);
            return;
        }
        ((Function0) this.first).invoke();
        View view = (GuestAudienceView) this.second;
        float value = this.result;
        ViewUtils2.prepareView(view);
        // Translation and alpha are set before the animators are built because ofFloat takes
        // getTranslationY() as its start value. With result 40, the view moves from 40 to 0 while
        // alpha goes from 0 to 1 over 150 ms.
        view.setTranslationY(value);
        View view2 = (GuestAudienceView) this.second;
        ViewUtils2.prepareView(view2);
        view2.setAlpha(0.0f);
        final RepostPanelView repostPanelView = (RepostPanelView) this.third;
        final GuestAudienceView guestAudienceView = (GuestAudienceView) this.second;
        // getClass() throws NullPointerException if third is null, before any animation is built.
        repostPanelView.getClass();
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList arrayList = new ArrayList();
        arrayList.add(ObjectAnimator.ofFloat(guestAudienceView, View.TRANSLATION_Y, new float[]{guestAudienceView.getTranslationY(), 0.0f}));
        arrayList.add(ObjectAnimator.ofFloat(guestAudienceView, View.ALPHA, new float[]{0.0f, 1.0f}));
        animatorSet.playTogether(arrayList);
        animatorSet.setDuration(150);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new ALAdapterS21S0100000_34_I1(repostPanelView, 29));
        // Storing the set in editExitApi gives the panel a reference to the running animation.
        repostPanelView.editExitApi = animatorSet;
        animatorSet.start();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (1 - this.variant != 0) {
            super.onAnimationStart(animation);
            return;
        }
        AnimationListener4 animationListener4 = (AnimationListener4) this.first;
        if (animationListener4 != null) {
            animationListener4.onStart();
        }
        View view = (View) this.second;
        if (view != null) {
            ViewUtils.setViewAlpha(view, this.result);
        }
        AnimationHelper.showView((View) this.second);
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        // Every variant except 1 reaches the interface default, which calls the one-argument
        // onAnimationEnd, so variant 0's chain still runs.
        if (1 - this.variant != 0) {
            super.onAnimationEnd(animation, isReverse);
            return;
        }
        View view = (View) this.second;
        if (view != null) {
            ViewUtils.setViewAlpha(view, 0.0f);
        }
        // third is hidden, while second is only made transparent; the listener's onEnd comes last,
        // after both views are updated.
        AnimationHelper.hideView((View) this.third);
        View view2 = (View) this.third;
        if (view2 != null) {
            ViewUtils.setViewAlpha(view2, 0.0f);
        }
        AnimationListener4 animationListener4 = (AnimationListener4) this.first;
        if (animationListener4 != null) {
            animationListener4.onEnd();
        }
    }
}
