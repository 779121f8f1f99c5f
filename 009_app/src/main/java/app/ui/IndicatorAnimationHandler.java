/*
 * Reacts to a ratio mode change in the crop ratio scene. It copies the current mode from scene
 * state onto the crop view. Then it either animates the crop rect from the old mode's rect to the
 * new one, or simply invalidates the view.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndicatorAnimationHandler extends LambdaBase implements Function1<Boolean, Unit> {
    public final CropRatioScene owner;

    public IndicatorAnimationHandler(CropRatioScene scene) {
        super(1);
        this.owner = scene;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean animate = ((Boolean) obj).booleanValue();
        StrokeStyleHolder indicator = this.owner.getCropView();
        int newRatioMode = ((VideoCropViewStates) this.owner.getStateHolder().value).currentRatioMode;
        // The old mode must be read before the assignment below; otherwise both computed rects
        // would come from the same mode.
        int oldMode = indicator.ratioMode;
        indicator.ratioMode = newRatioMode;
        if (animate) {
            ValueAnimator valueAnimator = indicator.rectAnimator;
            // A running animator is cancelled so two animators do not drive the same view; the new
            // one replaces it below.
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            Rect oldRect = indicator.computeCropRect(oldMode);
            Rect newRect = indicator.computeCropRect(newRatioMode);
            // Runs a 0-to-1 fraction over 342 ms, and the update listener receives the crop view
            // and both rects.
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f}).setDuration(342);
            animator.setInterpolator(new CropInterpolator());
            animator.addUpdateListener(new CropAnimatorUpdateListener(indicator, oldRect, newRect));
            animator.start();
            indicator.rectAnimator = animator;
            // The runnable is posted to the crop view's message queue, so it runs later rather
            // than inside this call.
            HandlerHook.viewPost(this.owner.getCropView(), new CropSceneInitRunnable(this.owner));
        } else {
            indicator.invalidate();
        }
        return Unit.INSTANCE;
    }
}
