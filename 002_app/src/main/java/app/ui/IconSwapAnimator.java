package app.ui;

import Y.ARunnableS122S0100000_26_I1;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.WeakHashMap;

public final class IconSwapAnimator {
    public static final WeakHashMap<View, IconSwapState> animatingViews = new WeakHashMap<>();

    public static ImageView createOverlayImage(LottieAnimView lottieAnimView, Drawable drawable, ViewGroup viewGroup, int i, int i2) {
        ImageView imageView = new ImageView(lottieAnimView.getContext());
        imageView.setScaleType(lottieAnimView.getScaleType());
        imageView.setImageDrawable(drawable);
        ViewGroup.LayoutParams layoutParams = lottieAnimView.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ViewUtils.setLayoutParams(imageView, new FrameLayout.LayoutParams((FrameLayout.LayoutParams) layoutParams));
        } else {
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(i, i2);
            layoutParams2.gravity = 17;
            ViewUtils.setLayoutParams(imageView, layoutParams2);
        }
        viewGroup.addView(imageView);
        imageView.setPivotX(i / 2.0f);
        imageView.setPivotY(i2 / 2.0f);
        return imageView;
    }

    public static void cancelAnimation(LottieAnimView lottieAnimView) {
        IconSwapState iconSwapState;
        if (lottieAnimView != null && (iconSwapState = animatingViews.remove(lottieAnimView)) != null) {
            Animator animator = iconSwapState.animator;
            if (animator != null) {
                animator.removeAllListeners();
                iconSwapState.animator.cancel();
            }
            removeFromParent(iconSwapState.fromView);
            removeFromParent(iconSwapState.toView);
            ViewUtils.setScaleX(lottieAnimView, 1.0f);
            ViewUtils.setScaleY(lottieAnimView, 1.0f);
            ViewUtils.setTranslationX(lottieAnimView, 0.0f);
            ViewUtils.setAlpha(lottieAnimView, 1.0f);
            ViewUtils.restoreVisibility(0, lottieAnimView);
        }
    }

    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            ViewGroup viewGroup = null;
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup) parent;
            }
            if (viewGroup != null) {
                ViewUtils.removeFromParent(view, viewGroup);
            }
        }
    }

    public static void shrinkView(View view) {
        if (view != null) {
            view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(80L).withEndAction(new ARunnableS122S0100000_26_I1(view, 235)).start();
        }
    }

    public static void crossfadeIcon(LottieAnimView lottieAnimView, Drawable drawable, Drawable drawable2) {
        if (lottieAnimView != null) {
            cancelAnimation(lottieAnimView);
            ViewParent parent = lottieAnimView.getParent();
            if (!(parent instanceof ViewGroup)) {
                if (drawable2 != null) {
                    lottieAnimView.setImageDrawable(drawable2);
                    return;
                }
                return;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            int width = lottieAnimView.getWidth();
            int height = lottieAnimView.getHeight();
            ImageView createOverlayImage = createOverlayImage(lottieAnimView, drawable2, viewGroup, width, height);
            ImageView createOverlayImage2 = createOverlayImage(lottieAnimView, drawable, viewGroup, width, height);
            ViewUtils.setAlphaValue(createOverlayImage, 0.0f);
            ViewUtils.setAlphaValue(createOverlayImage2, 1.0f);
            ViewUtils.setVisibility(4, lottieAnimView);
            PropertyValuesHolder ofKeyframe = PropertyValuesHolder.ofKeyframe("scaleX", Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.556f, 0.92f), Keyframe.ofFloat(1.0f, 1.0f));
            PropertyValuesHolder ofKeyframe2 = PropertyValuesHolder.ofKeyframe("scaleY", Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.556f, 0.92f), Keyframe.ofFloat(1.0f, 1.0f));
            ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(createOverlayImage, ofKeyframe, ofKeyframe2, PropertyValuesHolder.ofKeyframe("alpha", Keyframe.ofFloat(0.0f, 0.0f), Keyframe.ofFloat(0.556f, 1.0f), Keyframe.ofFloat(1.0f, 1.0f)));
            ofPropertyValuesHolder.setDuration(450L);
            ofPropertyValuesHolder.setInterpolator(new LinearInterpolator());
            ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(createOverlayImage2, PropertyValuesHolder.ofKeyframe("scaleX", Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.556f, 1.1f), Keyframe.ofFloat(1.0f, 0.0f)), PropertyValuesHolder.ofKeyframe("scaleY", Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.556f, 1.1f), Keyframe.ofFloat(1.0f, 0.0f)), PropertyValuesHolder.ofKeyframe("alpha", Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.556f, 0.0f), Keyframe.ofFloat(1.0f, 0.0f)));
            ofPropertyValuesHolder2.setDuration(450L);
            ofPropertyValuesHolder2.setInterpolator(new LinearInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(new Animator[]{ofPropertyValuesHolder, ofPropertyValuesHolder2});
            IconSwapState iconSwapState = new IconSwapState();
            iconSwapState.animator = animatorSet;
            iconSwapState.fromView = createOverlayImage;
            iconSwapState.toView = createOverlayImage2;
            animatingViews.put(lottieAnimView, iconSwapState);
            animatorSet.addListener(new IconSwapAnimatorListener(createOverlayImage, createOverlayImage2, lottieAnimView, iconSwapState));
            animatorSet.start();
        }
    }
}
