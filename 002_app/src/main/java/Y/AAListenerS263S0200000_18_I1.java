/*
 * Implements a single Animator listener whose start, end, repeat and cancel behaviour is chosen by
 * switching_field from eight modes, with first and second holding the objects that each mode casts
 * them to. Modes 0 and 1 detach the listener from a _01g8 object and clear the listener reference
 * and playing flag on a LetsDanceMainSpotBizViewElement. Mode 0 also resets the element's controls
 * on start and posts MultiLetsDanceStartGameEvent on end. Modes 2, 4 and 5 run stored callbacks,
 * mode 3 resets a countdown progress bar, and mode 6 resizes a panel view and logs a slide event.
 * Mode 7 forwards to an optional wrapped listener and restores a CountdownTextView's colour, and
 * because the slot order differs by mode, each mode must be paired with the matching types.
 */
package Y;

import X.ActionButton3;
import X.CircularProgressView;
import X.CountDownLayout2;
import X.CountdownTextView;
import X.ColorUtils3;
import X.CommonParams;
import X.ConstraintLayoutParams;
import X.EventLogger11;
import X.LetsDanceMainSpotBizViewElement;
import X.LogManager2;
import X.LogWriter;
import X.Logger13;
import X.RoomIdProvider;
import X.StringBuilderUtils;
import X.ViewUtils;
import X.ViewUtils4;
import X._01g8;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.MultiGuestUserInfoFragment;
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceStartGameEvent;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public class AAListenerS263S0200000_18_I1 implements android.animation.Animator.AnimatorListener {
    /**
     * Depends on the mode: the view element in mode 0, the _01g8 object in mode 1, the end
     * Function0 in mode 2, CountDownLayout2 in mode 3, a Runnable in modes 4 and 5, the panel View
     * in mode 6, and a possibly null wrapped listener in mode 7.
     */
    public Object first;
    /**
     * Partner of first: the _01g8 object in mode 0, the view element in mode 1, the cancel
     * Function0 in mode 2, CircularProgressView in mode 3, the View to hide in modes 4 and 5,
     * MultiGuestUserInfoFragment in mode 6, and CountdownTextView in mode 7.
     */
    public Object second;
    // Selects which of the merged listener behaviours this instance runs.
    public final int switching_field;

    /**
     * Typed entry for the two view-element modes; any mode other than 0 takes the same slot order
     * as mode 1, so this constructor only suits modes 0 and 1.
     */
    public AAListenerS263S0200000_18_I1(final _01g8 lottieView, final LetsDanceMainSpotBizViewElement element, final int switching_field) {
        this.switching_field = switching_field;
        // The countdown listener (0) keeps the view element first; the others keep the animation view first.
        if (switching_field != 0) {
            this.first = lottieView;
            this.second = element;
        } else {
            this.first = element;
            this.second = lottieView;
        }
    }

    /**
     * Stores both objects unchanged, so the caller must already put them in the slots the chosen
     * mode reads.
     */
    public AAListenerS263S0200000_18_I1(final Object first, final Object second, final int switching_field) {
        this.switching_field = switching_field;
        this.first = first;
        this.second = second;
    }

    /**
     * Stops the countdown animation, removes this listener from the _01g8 object, and then clears
     * the element's listener reference and countdownPlaying, so the element no longer records a
     * countdown as running.
     */
    public static final void onCountdownLottieCancel(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        Logger13.logDebug("dev-test", "LetsDanceMainSpotBizViewElement countdown lottie onAnimationCancel");
        RoomIdProvider.stopLottieAnimation((_01g8)aaListenerS263S0200000_18_I1.second);
        ((_01g8)aaListenerS263S0200000_18_I1.second).removeAnimatorListener(aaListenerS263S0200000_18_I1);
        final LetsDanceMainSpotBizViewElement element = (LetsDanceMainSpotBizViewElement)aaListenerS263S0200000_18_I1.first;
        element.animatorListener = null;
        element.countdownPlaying = false;
    }

    /**
     * Unlike the countdown path, this path makes no stop call; it only removes the listener and
     * clears finishAnimatorListener and finishLottiePlaying on the element.
     */
    public static final void onFinishLottieCancel(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        Logger13.logInfo("dev-test", "LetsDanceMainSpotBizViewElement playFinishLottie onAnimationCancel");
        ((_01g8)aaListenerS263S0200000_18_I1.first).removeAnimatorListener(aaListenerS263S0200000_18_I1);
        final LetsDanceMainSpotBizViewElement element = (LetsDanceMainSpotBizViewElement)aaListenerS263S0200000_18_I1.second;
        element.finishAnimatorListener = null;
        element.finishLottiePlaying = false;
    }

    /**
     * On cancel, mode 2 invokes the Function0 in second, while on end it invokes the one in first,
     * so the two outcomes can trigger different callbacks.
     */
    public static final void onCallbackCancel(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        ((Function0)aaListenerS263S0200000_18_I1.second).invoke();
    }

    /**
     * Cancel and end both clear progressAnimating and restore the progress alpha to 1.0, so the
     * bar finishes in the same state however the animation stops.
     */
    public static final void onProgressBarCancel(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        Logger13.logInfo("CountDownLayout", "progressBarAnimation-> onAnimationCancel");
        ((CountDownLayout2)aaListenerS263S0200000_18_I1.first).progressAnimating = false;
        ((CircularProgressView)aaListenerS263S0200000_18_I1.second).setProgressAlpha(1.0f);
    }

    /**
     * Cancel forces the view in second to alpha 0 before running the Runnable, whereas the end
     * handler runs only the Runnable and leaves alpha to the animation.
     */
    public static final void onFadeOutCancel(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        ViewUtils.setViewAlpha((View)aaListenerS263S0200000_18_I1.second, 0.0f);
        ((Runnable)aaListenerS263S0200000_18_I1.first).run();
    }

    public static final void onViewFadeOutCancel(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        ViewUtils.setViewAlpha((View)aaListenerS263S0200000_18_I1.second, 0.0f);
        ((Runnable)aaListenerS263S0200000_18_I1.first).run();
    }

    /**
     * Clears the flashing flag first, then forwards the cancel to the wrapped listener only if one
     * was supplied, and then sets the text colour from flashColor and logs that value.
     */
    public static final void onFlashingCancel(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        ((CountdownTextView)aaListenerS263S0200000_18_I1.second).flashing = false;
        final Animator.AnimatorListener animatorListener = (Animator.AnimatorListener)aaListenerS263S0200000_18_I1.first;
        if (animatorListener != null) {
            animatorListener.onAnimationCancel(animator);
        }
        final CountdownTextView textView = (CountdownTextView)aaListenerS263S0200000_18_I1.second;
        final Context context = textView.getContext();
        textView.setTextColor(ColorUtils3.resolveColor(((CountdownTextView)aaListenerS263S0200000_18_I1.second).flashColor, context));
        LogManager2.getInstance();
        final StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("flashingAnimator-> onAnimationCancel, textColor=");
        sb.append(((CountdownTextView)aaListenerS263S0200000_18_I1.second).flashColor);
        LogWriter.info("LiveShowTimeStickerCountdownView", StringBuilderUtils.build(sb));
    }

    /**
     * Does the same detach and cleanup as the cancel path, but also posts
     * MultiLetsDanceStartGameEvent with 0 on the element's data channel; countdownPlaying is
     * cleared only after the post.
     */
    public static final void onCountdownLottieEnd(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        Logger13.logInfo("dev-test", "LetsDanceMainSpotBizViewElement countdown lottie onAnimationEnd");
        RoomIdProvider.stopLottieAnimation((_01g8)aaListenerS263S0200000_18_I1.second);
        ((_01g8)aaListenerS263S0200000_18_I1.second).removeAnimatorListener(aaListenerS263S0200000_18_I1);
        ((LetsDanceMainSpotBizViewElement)aaListenerS263S0200000_18_I1.first).animatorListener = null;
        ((LetsDanceMainSpotBizViewElement)aaListenerS263S0200000_18_I1.first).getDataChannel().post(MultiLetsDanceStartGameEvent.class, 0);
        ((LetsDanceMainSpotBizViewElement)aaListenerS263S0200000_18_I1.first).countdownPlaying = false;
    }

    /**
     * Does the same cleanup as onFinishLottieCancel; for mode 1 the start handler only logs and
     * the repeat handler is empty.
     */
    public static final void onFinishLottieEnd(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        Logger13.logInfo("dev-test", "LetsDanceMainSpotBizViewElement playFinishLottie onAnimationEnd");
        ((_01g8)aaListenerS263S0200000_18_I1.first).removeAnimatorListener(aaListenerS263S0200000_18_I1);
        final LetsDanceMainSpotBizViewElement element = (LetsDanceMainSpotBizViewElement)aaListenerS263S0200000_18_I1.second;
        element.finishAnimatorListener = null;
        element.finishLottiePlaying = false;
    }

    /**
     * Runs the end callback held in first, which is a different slot from the cancel callback in
     * second.
     */
    public static final void onCallbackEnd(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        ((Function0)aaListenerS263S0200000_18_I1.first).invoke();
    }

    public static final void onProgressBarEnd(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        Logger13.logInfo("CountDownLayout", "progressBarAnimation-> onAnimationEnd");
        ((CountDownLayout2)aaListenerS263S0200000_18_I1.first).progressAnimating = false;
        ((CircularProgressView)aaListenerS263S0200000_18_I1.second).setProgressAlpha(1.0f);
    }

    public static final void onFadeOutEnd(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        ((Runnable)aaListenerS263S0200000_18_I1.first).run();
    }

    public static final void onViewFadeOutEnd(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        ((Runnable)aaListenerS263S0200000_18_I1.first).run();
    }

    /**
     * Resizes the panel only when its layout params are ConstraintLayoutParams; with any other
     * params the method skips straight to setting the flag and logging.
     */
    public static final void onPanelScrollEnd(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        final ViewGroup.LayoutParams layoutParams = ((View)aaListenerS263S0200000_18_I1.first).getLayoutParams();
        if (layoutParams instanceof ConstraintLayoutParams) {
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutParams;
            final MultiGuestUserInfoFragment fragment = (MultiGuestUserInfoFragment)aaListenerS263S0200000_18_I1.second;
            final View view = (View)aaListenerS263S0200000_18_I1.first;
            final View gifterAvatarContainer = fragment.gifterAvatarContainer;
            int bottomMargin = 0;
            final int topMargin;
            // The top margin takes the avatar container's height and the bottom margin takes the
            // button container's height, and either falls back to 0 when its container is null.
            if (gifterAvatarContainer != null) {
                topMargin = gifterAvatarContainer.getHeight();
            } else {
                topMargin = 0;
            }
            final int viewHeight = view.getHeight();
            final View gifterBtnContainer = fragment.gifterBtnContainer;
            if (gifterBtnContainer != null) {
                bottomMargin = gifterBtnContainer.getHeight();
            }
            params.topMargin = topMargin;
            params.bottomMargin = bottomMargin;
            // Example: a view height of 600, an avatar container of 120 and a button container of
            // 80 give 600 + 120 - 80 = 640; with both containers null, the margins become 0 and
            // the height stays 600.
            params.height = viewHeight + topMargin - bottomMargin;
            ViewUtils.setViewLayoutParams(view, params);
        }
        // The hasScrollAnimatorEnd flag and the analytics event are set whether or not the resize
        // ran.
        final MultiGuestUserInfoFragment fragment = (MultiGuestUserInfoFragment)aaListenerS263S0200000_18_I1.second;
        fragment.hasScrollAnimatorEnd = true;
        final int waitingCount = fragment.waitingCount;
        final int ownRank = fragment.ownRank;
        final HashMap map = new HashMap<>();
        // The common params go in first, so the two keys put after them overwrite any entries of
        // the same name in the map.
        CommonParams.addTo(null, map);
        // Both counts are logged as decimal strings taken from the fragment at the moment the
        // animation ends.
        map.put("applying_guest_cnt", String.valueOf(waitingCount));
        map.put("own_rank", String.valueOf(ownRank));
        EventLogger11.logEvent("livesdk_guest_application_panel_slide", map, null, true);
    }

    /**
     * Follows the same sequence as onFlashingCancel but forwards onAnimationEnd, so the flag is
     * cleared and the colour restored on either outcome.
     */
    public static final void onFlashingEnd(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        ((CountdownTextView)aaListenerS263S0200000_18_I1.second).flashing = false;
        final Animator.AnimatorListener animatorListener = (Animator.AnimatorListener)aaListenerS263S0200000_18_I1.first;
        if (animatorListener != null) {
            animatorListener.onAnimationEnd(animator);
        }
        final CountdownTextView textView = (CountdownTextView)aaListenerS263S0200000_18_I1.second;
        final Context context = textView.getContext();
        textView.setTextColor(ColorUtils3.resolveColor(((CountdownTextView)aaListenerS263S0200000_18_I1.second).flashColor, context));
        LogManager2.getInstance();
        final StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("flashingAnimator-> onAnimationEnd, textColor=");
        sb.append(((CountdownTextView)aaListenerS263S0200000_18_I1.second).flashColor);
        LogWriter.info("LiveShowTimeStickerCountdownView", StringBuilderUtils.build(sb));
    }

    public static final void onProgressBarRepeat(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        Logger13.logInfo("CountDownLayout", "progressBarAnimation-> onAnimationRepeat");
    }

    /**
     * Repeat and start only forward to the wrapped listener when it is present, and then log; they
     * leave the flashing flag and text colour unchanged.
     */
    public static final void onFlashingRepeat(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        final Animator.AnimatorListener animatorListener = (Animator.AnimatorListener)aaListenerS263S0200000_18_I1.first;
        if (animatorListener != null) {
            animatorListener.onAnimationRepeat(animator);
        }
        LogManager2.getInstance();
        LogWriter.info("LiveShowTimeStickerCountdownView", "flashingAnimator-> onAnimationRepeat");
    }

    /**
     * Prepares the element's controls when the countdown starts: the main button is reset to idle
     * and passed to ViewUtils4.handleClick, and the music SeekBar is made visible with a max of
     * 100 and progress 0.
     */
    public static final void onCountdownLottieStart(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        Logger13.logInfo("dev-test", "LetsDanceMainSpotBizViewElement countdown lottie onAnimationStart");
        // Each getter is called again and null-checked on its own, so a missing button or seek bar
        // skips only the steps that need it.
        final ActionButton3 mainButton = ((LetsDanceMainSpotBizViewElement)aaListenerS263S0200000_18_I1.first).getMainButton();
        if (mainButton != null) {
            mainButton.resetToIdle();
        }
        final ActionButton3 mainButton2 = ((LetsDanceMainSpotBizViewElement)aaListenerS263S0200000_18_I1.first).getMainButton();
        if (mainButton2 != null) {
            ViewUtils4.handleClick(mainButton2);
        }
        final SeekBar musicProgressView = ((LetsDanceMainSpotBizViewElement)aaListenerS263S0200000_18_I1.first).getMusicProgressView();
        if (musicProgressView != null) {
            // 0 is View.VISIBLE.
            ViewUtils.setViewVisibility(musicProgressView, 0);
        }
        final SeekBar musicProgressView2 = ((LetsDanceMainSpotBizViewElement)aaListenerS263S0200000_18_I1.first).getMusicProgressView();
        if (musicProgressView2 != null) {
            musicProgressView2.setMax(100);
        }
        // The max is set before the progress, so the 0 applies within the new range of 0 to 100.
        final SeekBar musicProgressView3 = ((LetsDanceMainSpotBizViewElement)aaListenerS263S0200000_18_I1.first).getMusicProgressView();
        if (musicProgressView3 != null) {
            musicProgressView3.setProgress(0);
        }
    }

    public static final void onFinishLottieStart(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        Logger13.logInfo("dev-test", "LetsDanceMainSpotBizViewElement playFinishLottie onAnimationStart");
    }

    public static final void onProgressBarStart(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        Logger13.logInfo("CountDownLayout", "progressBarAnimation-> onAnimationStart");
    }

    public static final void onFlashingStart(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
        final Animator.AnimatorListener animatorListener = (Animator.AnimatorListener)aaListenerS263S0200000_18_I1.first;
        if (animatorListener != null) {
            animatorListener.onAnimationStart(animator);
        }
        LogManager2.getInstance();
        LogWriter.info("LiveShowTimeStickerCountdownView", "flashingAnimator-> onAnimationStart");
    }

    /**
     * Mode 6 acts only on end; its cancel, repeat and start handlers are empty.
     */
    public static final void onPanelScrollCancel(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
    }

    /**
     * The empty handlers below let each dispatcher give every mode a target, even for callbacks
     * that mode ignores.
     */
    public static final void onCountdownLottieRepeat(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
    }

    public static final void onFinishLottieRepeat(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
    }

    public static final void onCallbackRepeat(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
    }

    public static final void onFadeOutRepeat(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
    }

    public static final void onViewFadeOutRepeat(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
    }

    public static final void onPanelScrollRepeat(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
    }

    public static final void onCallbackStart(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
    }

    public static final void onFadeOutStart(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
    }

    public static final void onViewFadeOutStart(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
    }

    public static final void onPanelScrollStart(final AAListenerS263S0200000_18_I1 aaListenerS263S0200000_18_I1, final Animator animator) {
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        // On cancel, every mode except 6 acts; values outside 0 to 7 reach default and do nothing
        // in all four dispatchers.
        switch (this.switching_field) {
            case 0:
                onCountdownLottieCancel(this, animator);
                return;
            case 1:
                onFinishLottieCancel(this, animator);
                return;
            case 2:
                onCallbackCancel(this, animator);
                return;
            case 3:
                onProgressBarCancel(this, animator);
                return;
            case 4:
                onFadeOutCancel(this, animator);
                return;
            case 5:
                onViewFadeOutCancel(this, animator);
                return;
            case 6:
                onPanelScrollCancel(this, animator);
                return;
            case 7:
                onFlashingCancel(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // End is the only callback on which all eight modes, 0 through 7, do work.
        switch (this.switching_field) {
            case 0:
                onCountdownLottieEnd(this, animator);
                return;
            case 1:
                onFinishLottieEnd(this, animator);
                return;
            case 2:
                onCallbackEnd(this, animator);
                return;
            case 3:
                onProgressBarEnd(this, animator);
                return;
            case 4:
                onFadeOutEnd(this, animator);
                return;
            case 5:
                onViewFadeOutEnd(this, animator);
                return;
            case 6:
                onPanelScrollEnd(this, animator);
                return;
            case 7:
                onFlashingEnd(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
        // Only modes 3 and 7 react to a repeat: mode 3 logs, and mode 7 forwards to the wrapped
        // listener and logs.
        switch (this.switching_field) {
            case 0:
                onCountdownLottieRepeat(this, animator);
                return;
            case 1:
                onFinishLottieRepeat(this, animator);
                return;
            case 2:
                onCallbackRepeat(this, animator);
                return;
            case 3:
                onProgressBarRepeat(this, animator);
                return;
            case 4:
                onFadeOutRepeat(this, animator);
                return;
            case 5:
                onViewFadeOutRepeat(this, animator);
                return;
            case 6:
                onPanelScrollRepeat(this, animator);
                return;
            case 7:
                onFlashingRepeat(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        // On start, mode 0 resets the element's controls, modes 1 and 3 only log, mode 7 forwards
        // and logs, and modes 2, 4, 5 and 6 do nothing.
        switch (this.switching_field) {
            case 0:
                onCountdownLottieStart(this, animator);
                return;
            case 1:
                onFinishLottieStart(this, animator);
                return;
            case 2:
                onCallbackStart(this, animator);
                return;
            case 3:
                onProgressBarStart(this, animator);
                return;
            case 4:
                onFadeOutStart(this, animator);
                return;
            case 5:
                onViewFadeOutStart(this, animator);
                return;
            case 6:
                onPanelScrollStart(this, animator);
                return;
            case 7:
                onFlashingStart(this, animator);
                return;
            default:
                return;
        }
    }
}
