/*
 * Moves the animation view so its top-left lands on startPoint, with the target sized by
 * anim.primarySize, then loads anim.animation, makes the view visible and plays it.
 */
package app.ui;

import X._01g8;
import X._02pH;

import android.graphics.Point;
import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnBoardingLottieAnimator extends _02pH implements Function0<Unit> {
    public final _01g8 lottieView;
    public final Point startPoint;
    public final PanelLayoutParams anim;

    @Override
    public Object invoke() {
        // Translation is cleared first so that getLocationRect measures the untranslated position;
        // otherwise an earlier offset would be counted twice.
        ViewUtils.setTranslationX(this.lottieView, 0.0F);
        ViewUtils.setTranslationY(this.lottieView, 0.0F);
        Rect rect = ViewUtil.getLocationRect(this.lottieView);
        Logger41.log("OnBoardingV3Fragment",
                StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("startAnim cur lottieView rect:").append(rect)));
        Point point;
        int x;
        // For example, startPoint (40, 300) with a 200 by 100 primary size gives a target rect
        // from (40, 300) to (240, 400).
        Rect rect1 = new Rect(x = (point = this.startPoint).x, point.y, this.anim.primarySize.getWidth() + x,
                this.startPoint.y + this.anim.primarySize.getHeight());
        // move the view from its current place onto the target rectangle
        ViewUtils.setTranslationX(this.lottieView, rect1.left - rect.left);
        // If the view was measured at left 100 and top 500, this yields translations of -60 and
        // -200.
        ViewUtils.setTranslationY(this.lottieView, rect1.top - rect.top);
        this.lottieView.setAnimation(this.anim.animation);
        this.lottieView.setRepeatCount(2);
        ViewUtils.setVisibility(0, this.lottieView);
        this.lottieView.playAnimation();
        return Unit.INSTANCE;
    }

    public OnBoardingLottieAnimator(_01g8 lottieView, Point point, PanelLayoutParams anim) {
        super(0);
        this.lottieView = lottieView;
        this.startPoint = point;
        this.anim = anim;
    }
}
