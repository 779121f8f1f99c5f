/*
 * Runs one of several animation callbacks, chosen by the index given at construction, on a target
 * whose type depends on that index. Each of the three overridden listener methods switches on the
 * index and passes this listener and the animator to a static handler. Indices with no case for a
 * callback fall through to the adapter's empty default. The slogan-page handlers form a chain: the
 * index-10 end handler builds further animators whose own listeners, with indices 9, 8 and 6,
 * carry the sequence on to playing the handshake animation and starting quick login.
 */
package Y;

import X.AnimationView;
import X.ConstraintLayoutParams;
import X.CtaButtonPresenter;
import X.DescriptiveAnimatorProvider;
import X.DimenUtils;
import X.DpConverter;
import X.EventDispatcher;
import X.FavoriteButton;
import X.InterpolatorFactory;
import X.Logger;
import X.NoOpCallback;
import X.PrivilegePreviewViewHolder;
import X.ScreenSizeUtils;
import X.SearchBarView;
import X.SloganState;
import X.StateHandler;
import X.StateListener;
import X.StickerClickEvent;
import X.StringBuilderUtils;
import X.ViewLayerHelper;
import X.ViewUtils;
import X.WindowRectProvider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.journey.step.slogan.SloganAndConsentFragment;
import com.ss.android.ugc.tiktok.pns.feedsafety.whythispost.ui.ContainerFragment;

public class ALAdapterS17S0100000_30_I1 extends AnimatorListenerAdapter {
    // Selects which of the merged listener behaviours this instance runs.
    public final int index;
    /**
     * Object that the handler for the current index casts and acts on. It must be the type that
     * handler expects, or the cast throws a ClassCastException when the callback fires.
     */
    public Object target;

    /**
     * Pairs the target with the index. The index field is final, so it cannot change after
     * construction.
     */
    public ALAdapterS17S0100000_30_I1(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    /**
     * Index 13: when the animation ends, passes 4, the value of View.INVISIBLE, to the presenter's
     * button view.
     */
    public static final void onAnimationEnd$13(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        ((CtaButtonPresenter) listener.target).getButtonView().updateVisibility(4);
    }

    /**
     * Index 12 end: posts a click event whose first flag is false. It pairs with the index-12
     * start handler, which posts the same event with true.
     */
    public static final void onAnimationEnd$12(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        EventDispatcher.post(new StickerClickEvent(false, false, NoOpCallback.INSTANCE));
    }

    /**
     * Index 11: hands the end of the exit animation to the container fragment.
     */
    public static final void onAnimationEnd$11(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        ((ContainerFragment) listener.target).onExitAnimationEnd();
    }

    /**
     * Index 12 start: posts the click event with its first flag set to true.
     */
    public static final void onAnimationStart$1(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        EventDispatcher.post(new StickerClickEvent(true, false, NoOpCallback.INSTANCE));
    }

    /**
     * Index 10: runs after the slogan animation and does nothing if there is no slogan text view.
     * If the fragment is ready to dismiss, it marks the exit and dismisses the slogan instead of
     * showing consent. Otherwise it hides the slogan, shows the consent button row and animates it
     * in one of two ways, depending on slogan state and screen size.
     */
    public static final void onAnimationEnd$10(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        Logger.debug("SloganAndConsentFrag", StringBuilderUtils.build(StringBuilderUtils.obtain().append("enter onAnimationEnd1, sloganTextView: ").append(((SloganAndConsentFragment) listener.target).sloganTextView)));
        TuxTextView tuxTextView = ((SloganAndConsentFragment) listener.target).sloganTextView;
        if (tuxTextView != null) {
            Logger.debug("SloganAndConsentFrag", "proceed onAnimationEnd1");
            // Setting exitRequested before dismissSlogan marks the exit; the return then skips the
            // whole consent animation.
            if (((SloganAndConsentFragment) listener.target).isReadyToDismiss()) {
                ((SloganAndConsentFragment) listener.target).exitRequested = true;
                ((SloganAndConsentFragment) listener.target).dismissSlogan();
                return;
            }
            // 8 is the value of View.GONE, so the slogan text stops taking layout space before the
            // consent row appears.
            ViewUtils.setVisibility(tuxTextView, 8);
            Logger.debug("SloganAndConsentFrag", "enter showConsentLottieWithAnimation");
            LinearLayout linearLayout = ((SloganAndConsentFragment) listener.target).consentButtonRow;
            if (linearLayout != null) {
                ViewUtils.updateVisibility(0, linearLayout);
            }
            float f = 0.0f;
            // This block runs in every case except an inline slogan on a small screen. That one
            // case is handled by the block further down.
            if (SloganAndConsentFragment.getSloganState() != SloganState.INLINE || !ScreenSizeUtils.isSmallScreen(((SloganAndConsentFragment) listener.target).getContext())) {
                // The target offset f is 0 when the slogan is not inline, so the row slides up
                // from 50 dp below into its resting place. When inline on a larger screen, f is
                // -70 dp, so the row and the handshake view end 70 dp above rest. For example,
                // inline: translationY runs from dpToPx(50) to dpToPx(-70), a 120 dp travel over
                // 800 ms.
                if (SloganAndConsentFragment.getSloganState() != SloganState.INLINE) {
                    f = 0.0f;
                } else {
                    f = DpConverter.dpToPx(-70);
                }
                LinearLayout linearLayout2 = ((SloganAndConsentFragment) listener.target).consentButtonRow;
                ObjectAnimator ofFloat;
                if (linearLayout2 != null) {
                    ofFloat = ObjectAnimator.ofFloat(linearLayout2, "translationY", DpConverter.dpToPx(Integer.valueOf(50)), f);
                    ofFloat.setStartDelay(0L);
                    ofFloat.setDuration(800L);
                    ofFloat.setInterpolator(InterpolatorFactory.getDefaultInterpolator());
                } else {
                    ofFloat = null;
                }
                // The handshake view is made visible at zero scale, so the scale animators below
                // grow it from nothing rather than showing it at full size at once.
                AnimationView animationView = ((SloganAndConsentFragment) listener.target).shakeHandsView;
                if (animationView != null) {
                    ViewUtils.applyScaleX(animationView, 0.0f);
                    ViewUtils.applyScaleY(animationView, 0.0f);
                    ViewUtils.applyVisibility(0, animationView);
                }
                AnimationView animationView2 = ((SloganAndConsentFragment) listener.target).shakeHandsView;
                ObjectAnimator ofFloat2;
                if (animationView2 != null) {
                    ofFloat2 = ObjectAnimator.ofFloat(animationView2, "translationY", 0.0f, f);
                    ofFloat2.setStartDelay(0L);
                    ofFloat2.setDuration(800L);
                    ofFloat2.setInterpolator(InterpolatorFactory.getDefaultInterpolator());
                } else {
                    ofFloat2 = null;
                }
                AnimationView animationView3 = ((SloganAndConsentFragment) listener.target).shakeHandsView;
                ObjectAnimator ofFloat3;
                if (animationView3 != null) {
                    ofFloat3 = ObjectAnimator.ofFloat(animationView3, "scaleX", 0.0f, 1.0f);
                    ofFloat3.setStartDelay(0L);
                    ofFloat3.setDuration(800L);
                    ofFloat3.setInterpolator(InterpolatorFactory.getDefaultInterpolator());
                } else {
                    ofFloat3 = null;
                }
                AnimationView animationView4 = ((SloganAndConsentFragment) listener.target).shakeHandsView;
                ObjectAnimator ofFloat4;
                if (animationView4 != null) {
                    ofFloat4 = ObjectAnimator.ofFloat(animationView4, "scaleY", 0.0f, 1.0f);
                    ofFloat4.setStartDelay(0L);
                    ofFloat4.setDuration(800L);
                    ofFloat4.setInterpolator(InterpolatorFactory.getDefaultInterpolator());
                    // Only the scaleY animator carries the index-9 listener. That listener starts
                    // the handshake view's own playback once the grow-in ends.
                    ofFloat4.addListener(new ALAdapterS17S0100000_30_I1(listener.target, 9));
                } else {
                    ofFloat4 = null;
                }
                // The set starts only when the row animator and both scale animators exist;
                // otherwise the code logs a warning and stops.
                if (ofFloat != null && ofFloat3 != null && ofFloat4 != null) {
                    Logger.debug("SloganAndConsentFrag", "proceed showConsentLottieWithAnimation");
                    AnimatorSet animatorSet = new AnimatorSet();
                    // The set's index-8 listener starts quick login once all four animators have
                    // finished, but only if the fragment's shakeHandsSet is non-null. Its cancel
                    // callback does nothing.
                    animatorSet.addListener(new ALAdapterS17S0100000_30_I1(listener.target, 8));
                    animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3, ofFloat4);
                    animatorSet.start();
                    return;
                }
                Logger.warn("SloganAndConsentFrag", "skip start animation part 2 & 3");
                return;
            }
            // Inline slogan on a small screen: the handshake view is stopped and removed from
            // layout, and the consent row gets new constraints before it slides in.
            if (SloganAndConsentFragment.getSloganState() == SloganState.INLINE && ScreenSizeUtils.isSmallScreen(((SloganAndConsentFragment) listener.target).getContext())) {
                AnimationView animationView5 = ((SloganAndConsentFragment) listener.target).shakeHandsView;
                if (animationView5 != null) {
                    animationView5.cancelAnimation();
                    ViewUtils.applyVisibility(8, animationView5);
                }
                LinearLayout linearLayout3 = ((SloganAndConsentFragment) listener.target).consentButtonRow;
                ViewGroup.LayoutParams layoutParams = linearLayout3 != null ? linearLayout3.getLayoutParams() : null;
                // Only constraint layout params are changed. With any other params, or with no row
                // (params stay null), the row keeps its current placement.
                if (layoutParams instanceof ConstraintLayoutParams) {
                    ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) layoutParams;
                    ConstraintLayoutParams constraintLayoutParams2 = constraintLayoutParams;
                    if (constraintLayoutParams2 != null) {
                        // Pins the row's top to 0, sets bottomToTop to -1, adds a 90 dp top margin
                        // rounded to whole pixels and sets the vertical bias to 1.0. The changed
                        // params are then set back on the row so they take effect.
                        constraintLayoutParams2.topToTop = 0;
                        constraintLayoutParams2.bottomToTop = -1;
                        constraintLayoutParams2.topMargin = DimenUtils.roundToPx(DpConverter.dpToPx(90));
                        constraintLayoutParams2.verticalBias = 1.0f;
                        LinearLayout linearLayout4 = ((SloganAndConsentFragment) listener.target).consentButtonRow;
                        if (linearLayout4 != null) {
                            ViewUtils.setLayoutParams(linearLayout4, constraintLayoutParams2);
                        }
                    }
                }
                LinearLayout linearLayout5 = ((SloganAndConsentFragment) listener.target).consentButtonRow;
                if (linearLayout5 != null) {
                    ViewUtils.updateVisibility(0, linearLayout5);
                    // Slides the row up from 70 dp below to 0 over 800 ms. Its index-6 listener
                    // then marks the exit and starts quick login; this path has no handshake step.
                    ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(linearLayout5, "translationY", DpConverter.dpToPx(Integer.valueOf(70)), 0.0f);
                    ofFloat5.setDuration(800L);
                    ofFloat5.setInterpolator(InterpolatorFactory.getDefaultInterpolator());
                    ofFloat5.addListener(new ALAdapterS17S0100000_30_I1(listener.target, 6));
                    ViewUtils.startAnimator(ofFloat5);
                }
            }
        }
    }

    /**
     * Index 10 cancel: does nothing. Framework animators call onAnimationEnd after
     * onAnimationCancel, so the index-10 end handler still runs.
     */
    public static final void onAnimationCancel$2(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
    }

    /**
     * Index 9: fired by the handshake scaleY animator. Once the view has grown to full size, it
     * starts the view's own animation, or logs and skips if the view is null.
     */
    public static final void onAnimationEnd$9(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("onAnimationEnd shakeHndsScaleY: ");
        builder.append(((SloganAndConsentFragment) listener.target).shakeHandsView);
        Logger.debug("SloganAndConsentFrag", StringBuilderUtils.build(builder));
        AnimationView animationView = ((SloganAndConsentFragment) listener.target).shakeHandsView;
        if (animationView != null) {
            Logger.debug("SloganAndConsentFrag", "proceed onAnimationEnd2");
            animationView.playAnimation();
            return;
        }
        Logger.debug("SloganAndConsentFrag", "skip onAnimationEnd2");
    }

    /**
     * Index 8: fired when the whole consent animation set ends. It checks the fragment's
     * shakeHandsSet rather than the view, and only when that is non-null does it mark the exit and
     * start quick login.
     */
    public static final void onAnimationEnd$8(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("onAnimationEnd shakehandsSet: ");
        builder.append(((SloganAndConsentFragment) listener.target).shakeHandsSet);
        Logger.debug("SloganAndConsentFrag", StringBuilderUtils.build(builder));
        if (((SloganAndConsentFragment) listener.target).shakeHandsSet != null) {
            Logger.debug("SloganAndConsentFrag", "proceed onAnimationEnd3");
            ((SloganAndConsentFragment) listener.target).exitRequested = true;
            ((SloganAndConsentFragment) listener.target).startQuickLogin();
            return;
        }
        Logger.warn("SloganAndConsentFrag", "skip onAnimationEnd3");
    }

    /**
     * Index 7: marks the exit, dismisses the loading indicator and then dismisses the slogan.
     */
    public static final void onAnimationEnd$7(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        Logger.debug("SloganAndConsentFrag", "onAnimationEnd exitSloganPageWithDelay");
        ((SloganAndConsentFragment) listener.target).exitRequested = true;
        ((SloganAndConsentFragment) listener.target).dismissDualBallLoading();
        ((SloganAndConsentFragment) listener.target).dismissSlogan();
    }

    /**
     * Index 8 cancel: does nothing, leaving the end handler to decide whether quick login starts.
     */
    public static final void onAnimationCancel$1(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
    }

    /**
     * Index 6: the small-screen counterpart of the index-8 end handler. It starts quick login with
     * no check once the consent row has slid in.
     */
    public static final void onAnimationEnd$6(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        Logger.debug("SloganAndConsentFrag", "proceed onAnimationEnd3 under small screen");
        ((SloganAndConsentFragment) listener.target).exitRequested = true;
        ((SloganAndConsentFragment) listener.target).startQuickLogin();
    }

    /**
     * Index 7 cancel: repeats the index-7 end steps, so the page leaves whether the animation
     * finishes or is cancelled. Framework animators also call onAnimationEnd after a cancel, so
     * these steps can run twice.
     */
    public static final void onAnimationCancel$0(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        Logger.debug("SloganAndConsentFrag", "onAnimationCancel exitSloganPageWithDelay");
        ((SloganAndConsentFragment) listener.target).exitRequested = true;
        ((SloganAndConsentFragment) listener.target).dismissDualBallLoading();
        ((SloganAndConsentFragment) listener.target).dismissSlogan();
    }

    /**
     * Index 5 end: restores the top tab container to full opacity unless the search view exists
     * and has focus. This undoes the hiding done by the index-5 start handler.
     */
    public static final void onAnimationEnd$5(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        SearchBarView searchBarView = (SearchBarView) listener.target;
        View searchView = searchBarView.searchView;
        if (searchView == null || !searchView.isFocused()) {
            View topTabContainer = ((SearchBarView) listener.target).getTopTabContainer();
            if (topTabContainer != null) {
                ViewUtils.setAlpha(topTabContainer, 1.0f);
            }
        }
    }

    /**
     * Index 4: passes 4, the value of View.INVISIBLE, to the provider's controller after the
     * animation.
     */
    public static final void onAnimationEnd$4(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        ((DescriptiveAnimatorProvider) listener.target).controller.updateVisibility(4);
    }

    /**
     * Index 3: returns the view to its resting state. It redraws the view, clears its layer type,
     * sets full opacity, resets scale to 0.85 and clears the animating flag.
     */
    public static final void onAnimationEnd$3(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        ((WindowRectProvider) listener.target).invalidate();
        // The same target object is both a WindowRectProvider and a View, so it is passed where a
        // View is needed.
        View view = (WindowRectProvider) listener.target;
        ViewLayerHelper.clearLayerType(view);
        ((View) listener.target).setAlpha(1.0f);
        ((WindowRectProvider) listener.target).scale = 0.85f;
        ((WindowRectProvider) listener.target).animating = false;
    }

    /**
     * Index 2: tells the favourite button's state listener, if one is set, that the animation has
     * finished.
     */
    public static final void onAnimationEnd$2(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        StateListener stateListener = ((FavoriteButton) listener.target).stateListener;
        if (stateListener != null) {
            stateListener.onStateChanged();
        }
    }

    /**
     * Index 5 start: sets the top tab container's alpha to 0, but only while the search view
     * exists and has focus.
     */
    public static final void onAnimationStart$0(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        View view = ((SearchBarView) listener.target).searchView;
        if (view != null && view.isFocused()) {
            View topTabContainer = ((SearchBarView) listener.target).getTopTabContainer();
            if (topTabContainer != null) {
                ViewUtils.setAlpha(topTabContainer, 0.0f);
            }
        }
    }

    /**
     * Index 1: resets scale to 0.85 and clears animating, the same reset index 0 applies to its
     * own target type.
     */
    public static final void onAnimationEnd$1(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        StateHandler stateHandler = (StateHandler) listener.target;
        stateHandler.scale = 0.85f;
        stateHandler.animating = false;
    }

    public static final void onAnimationEnd$0(ALAdapterS17S0100000_30_I1 listener, Animator animator) {
        PrivilegePreviewViewHolder privilegePreviewViewHolder = (PrivilegePreviewViewHolder) listener.target;
        privilegePreviewViewHolder.scale = 0.85f;
        privilegePreviewViewHolder.animating = false;
    }

    /**
     * Only indices 7, 8 and 10 have cancel handlers, and those for 8 and 10 are empty. Every other
     * index uses the adapter's empty default.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.index) {
            case 7:
                onAnimationCancel$0(this, animator);
                return;
            case 8:
                onAnimationCancel$1(this, animator);
                return;
            case 10:
                onAnimationCancel$2(this, animator);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    /**
     * Each index from 0 to 13 has an end handler; any other index falls back to the adapter's
     * empty default.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.index) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            case 2:
                onAnimationEnd$2(this, animator);
                return;
            case 3:
                onAnimationEnd$3(this, animator);
                return;
            case 4:
                onAnimationEnd$4(this, animator);
                return;
            case 5:
                onAnimationEnd$5(this, animator);
                return;
            case 6:
                onAnimationEnd$6(this, animator);
                return;
            case 7:
                onAnimationEnd$7(this, animator);
                return;
            case 8:
                onAnimationEnd$8(this, animator);
                return;
            case 9:
                onAnimationEnd$9(this, animator);
                return;
            case 10:
                onAnimationEnd$10(this, animator);
                return;
            case 11:
                onAnimationEnd$11(this, animator);
                return;
            case 12:
                onAnimationEnd$12(this, animator);
                return;
            case 13:
                onAnimationEnd$13(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    /**
     * Only indices 5 and 12 react to the start of an animation.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.index) {
            case 5:
                onAnimationStart$0(this, animator);
                return;
            case 12:
                onAnimationStart$1(this, animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
