/*
 * Callback that hides the quick DM box with an animation when told to. It runs only when the
 * item's event type is not supported, the holder's value is true and the box is not already GONE.
 * It plays a fade to zero alpha together with a height collapse from the box height to 0. The set
 * is stored on the component so a second call does not start it while it runs.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuickDMBoxFadeHandler extends LambdaBase implements Function2 {

    public QuickDMBoxFadeHandler() {
        super(2);
    }

    // Fades the box out and collapses its height, unless a hide animation is already running.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        MUFQuickDMBoxAssem assem = (MUFQuickDMBoxAssem) obj;
        ValueHolder holder = (ValueHolder) obj2;
        // holder must be non-null and hold a non-null Boolean, because the value is unboxed here.
        if (!EventTypeChecker3.isSupported(((VideoItemParams) ItemParamsHolder2.getParams(assem)).mEventType) && (Boolean) holder.value && assem.getView4().getVisibility() != 8) {
            AnimatorSet animatorSet = assem.hideAnimatorSet;
            if (animatorSet == null || !animatorSet.isRunning()) {
                // The fade starts after 200 ms and lasts 100 ms, so it ends at 300 ms, together
                // with the 300 ms height animation.
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(assem.getView4(), View.ALPHA, new float[]{0.0f});
                alphaAnimator.setInterpolator(new LinearInterpolator());
                alphaAnimator.setDuration(100L);
                alphaAnimator.setStartDelay(200L);
                ValueAnimator heightAnimator = ValueAnimator.ofInt(MUFQuickDMBoxAssem.boxHeight, 0);
                heightAnimator.setInterpolator(InterpolatorFactory.getInterpolator());
                heightAnimator.setDuration(300L);
                // The listener applies each animated height to the component.
                heightAnimator.addUpdateListener(new HeightUpdateListener(assem));
                AnimatorSet hideSet = new AnimatorSet();
                hideSet.playTogether(alphaAnimator, heightAnimator);
                hideSet.addListener(new FadeStartListener(assem));
                hideSet.addListener(new FadeEndListener(assem));
                // The set is stored before start, so a call made while it runs sees isRunning and
                // returns.
                assem.hideAnimatorSet = hideSet;
                hideSet.start();
            }
        }
        return Unit.INSTANCE;
    }
}
