package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import java.util.WeakHashMap;

public final class IconSwapAnimatorListener extends AnimatorListenerAdapter {
    public final IconSwapState animationState;
    public final ImageView fromView;
    public boolean finished;
    public final ImageView target;
    public final ImageView toView;

    public IconSwapAnimatorListener(ImageView imageView, ImageView imageView2, LottieAnimView lottieAnimView, IconSwapState iconSwapState) {
        this.fromView = imageView;
        this.toView = imageView2;
        this.target = lottieAnimView;
        this.animationState = iconSwapState;
    }

    public final void finish() {
        if (!this.finished) {
            this.finished = true;
            IconSwapAnimator.removeFromParent(this.fromView);
            IconSwapAnimator.removeFromParent(this.toView);
            ViewUtils.setVisibility(0, this.target);
            WeakHashMap weakHashMap = IconSwapAnimator.animatingViews;
            if (weakHashMap.get(this.target) == this.animationState) {
                weakHashMap.remove(this.target);
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        finish();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        finish();
    }
}
