/*
 * Routes Android animator callbacks for many unrelated views and helpers through one listener
 * class. Each instance holds a target object and a case number, and each of the four
 * AnimatorListener callbacks switches on that number to a static handler that casts the target to
 * the type that case expects. Handler pairs share state on their target: the start handler of a
 * case sets flags that its end or cancel handler later clears, as in the show and hide paths of
 * SearchDismissHandler and CommentKeyboardController. Case 17 wraps an AnimatorListenerGroup,
 * restarting its animator for repeats and fanning events out to its listener list. Other cases
 * restore view properties, run Kotlin callbacks, or report timing and start a countdown after an
 * animation ends.
 */
package Y;

import X.AnimationEvent4;
import X.AnimationEventType;
import X.AnimatorListenerGroup;
import X.AnimationHelper;
import X.AuctionWinnerInfoPanel;
import X.AutoEnterProgressListener;
import X.AutoEnterProgressView;
import X.CommentKeyboardController;
import X.DialogStateListener2;
import X.EventTracker2;
import X.FeatureFlagHolder10;
import X.GlobalFlagHolder;
import X.ItemSelectCallback;
import X.LiveBottomTipsWidget;
import X.Logger15;
import X.ParamBuilder;
import X.SearchDismissHandler;
import X.SelectableItem8;
import X.SessionTiming;
import X.SessionTimingHolder;
import X.SettingsManager2;
import X.VisibilityAnimator;
import X.ViewUtils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardFragment;
import com.ss.android.ugc.aweme.feed.assem.live.LiveNoticeCTAButtonAssem;
import com.ss.android.ugc.aweme.input.DanmakuInputAssem;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared animator listener; caseIndex selects which handler set runs for the target.
public class CaseAnimatorListener implements Animator.AnimatorListener {
    /**
     * Object the handlers act on. Its runtime type must match what the chosen case casts it to,
     * such as a View, a ValueAnimator or a Function0, or the callback throws ClassCastException.
     * It is public and mutable, and each handler reads it afresh on every access.
     */
    public Object target;
    /**
     * Selects the handler set, 0 through 25, for all four callbacks. A value outside that range
     * makes every callback do nothing, since no switch has a default branch.
     */
    public final int caseIndex;

    /**
     * Binds a target to a case number. Nothing checks that the two match, so a mismatch shows up
     * only when the animator first fires a callback.
     */
    public CaseAnimatorListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    /**
     * Cancelled hide of a SearchDismissHandler: clears the isHiding flag set by
     * onAnimationStartCase0 and reports the dialog as closed. Unlike onAnimationEndCase0, it
     * leaves the visibility alone and does not call the cancel listener.
     */
    public static void onAnimationCancelCase0(CaseAnimatorListener $this, Animator animator) {
        ((SearchDismissHandler)$this.target).isHiding = false;
        ((SearchDismissHandler)$this.target).updateState();
        ((SearchDismissHandler)$this.target).setMIsFocus(false);
        // The dialog listener is optional; when it is null, the notification is skipped.
        DialogStateListener2 dialogListener = ((SearchDismissHandler) $this.target).getOnDialogListener();
        if (dialogListener != null) {
            dialogListener.onDialogStateChanged(false);
        }
    }

    /**
     * Cancelled show: clears isShowing set by onAnimationStartCase1, keeps focus on and reports
     * the dialog open. This is the same work as onAnimationEndCase1, so a show ends in one state
     * whether it finishes or is cancelled.
     */
    public static void onAnimationCancelCase1(CaseAnimatorListener $this, Animator animator) {
        ((SearchDismissHandler)$this.target).isShowing = false;
        ((SearchDismissHandler)$this.target).updateState();
        ((SearchDismissHandler)$this.target).setMIsFocus(true);
        DialogStateListener2 dialogListener = ((SearchDismissHandler) $this.target).getOnDialogListener();
        if (dialogListener != null) {
            dialogListener.onDialogStateChanged(true);
        }
    }

    /**
     * A cancelled AuctionWinnerInfoPanel animation does the same as its end handler. It hands
     * currentData to primaryView when both are non-null, then resets the views, so a pending
     * selection is still delivered on cancel.
     */
    public static void onAnimationCancelCase2(CaseAnimatorListener $this, Animator animator) {
        SelectableItem8 selectableItem8 = ((AuctionWinnerInfoPanel)$this.target).currentData;
        if (selectableItem8 != null) {
            ItemSelectCallback callback = ((AuctionWinnerInfoPanel)$this.target).primaryView;
            if (callback != null) {
                callback.onItemSelected(selectableItem8);
            }
        }

        ((AuctionWinnerInfoPanel)$this.target).resetViews();
    }

    /**
     * Cases 3 to 7 do nothing on cancel. A standard Android animator that is cancelled goes on to
     * call onAnimationEnd, so their end handlers still run on that path.
     */
    public static void onAnimationCancelCase3(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationCancelCase4(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationCancelCase5(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationCancelCase6(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationCancelCase7(CaseAnimatorListener $this, Animator animator) {

    }

    /**
     * Cancelled hide of a CommentKeyboardController: clears isFirstShow, which
     * onAnimationStartCase8 sets when a hide starts, and drops focus. The visibility change and
     * the HIDE_END event are left to onAnimationEndCase8.
     */
    public static void onAnimationCancelCase8(CaseAnimatorListener $this, Animator animator) {
        ((CommentKeyboardController)$this.target).isFirstShow = false;
        ((CommentKeyboardController)$this.target).updateState();
        ((CommentKeyboardController)$this.target).setFocus(false);
    }

    /**
     * Cancelled show: clears isShowing set by onAnimationStartCase9 and keeps focus. The SHOW_END
     * event is sent only from onAnimationEndCase9.
     */
    public static void onAnimationCancelCase9(CaseAnimatorListener $this, Animator animator) {
        ((CommentKeyboardController)$this.target).isShowing = false;
        ((CommentKeyboardController)$this.target).updateState();
        ((CommentKeyboardController)$this.target).setFocus(true);
    }

    /**
     * Case 10 restores full opacity and sets the target View to GONE (8) when cancelled; case 11
     * does the same on end. Either way the view is left hidden at alpha 1.0, so it is fully opaque
     * when made visible again.
     */
    public static void onAnimationCancelCase10(CaseAnimatorListener $this, Animator animator) {
        ViewUtils.setAlpha((View)$this.target, 1.0f);
        ViewUtils.setVisibility(8, (View) $this.target);
    }

    public static void onAnimationCancelCase11(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationCancelCase12(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationCancelCase13(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationCancelCase14(CaseAnimatorListener $this, Animator animator) {

    }

    /**
     * Here the target is itself a ValueAnimator, not necessarily the animator passed in. Its
     * update listeners are removed on cancel, and in case 16 on end, so they stop firing for it.
     */
    public static void onAnimationCancelCase15(CaseAnimatorListener $this, Animator animator) {
        ((ValueAnimator)$this.target).removeAllUpdateListeners();
    }

    public static void onAnimationCancelCase16(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationCancelCase17(CaseAnimatorListener $this, Animator animator) {
        // Forwards the cancel to every listener in the group's list, in list order, passing along
        // the animator that fired.
        Iterator iterator = ((AnimatorListenerGroup)$this.target).listeners.iterator();

        while(iterator.hasNext()) {
            Animator.AnimatorListener it = (Animator.AnimatorListener)iterator.next();
            it.onAnimationCancel(animator);
        }

    }

    public static void onAnimationCancelCase18(CaseAnimatorListener $this, Animator animator) {

    }

    /**
     * Cases 19, 21 and 23 run their Function0 target on cancel only, while cases 20, 22 and 24 run
     * it on end only. The target must be non-null here, or invoke throws NullPointerException.
     */
    public static void onAnimationCancelCase19(CaseAnimatorListener $this, Animator animator) {
        ((Function0<Unit>)$this.target).invoke();

    }

    public static void onAnimationCancelCase20(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationCancelCase21(CaseAnimatorListener $this, Animator animator) {
        ((Function0<Unit>)$this.target).invoke();
    }

    public static void onAnimationCancelCase22(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationCancelCase23(CaseAnimatorListener $this, Animator animator) {
        ((Function0<Unit>)$this.target).invoke();
    }

    public static void onAnimationCancelCase24(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationCancelCase25(CaseAnimatorListener $this, Animator animator) {

    }

    /**
     * Finished hide of a SearchDismissHandler. The flag is cleared and the view set to GONE before
     * updateState, focus and the dialog listener run. The cancel listener is called last, with the
     * target View as its argument.
     */
    public static void onAnimationEndCase0(CaseAnimatorListener $this, Animator animator) {
        ((SearchDismissHandler)$this.target).isHiding = false;
        // The old visibility is read before the change, so VisibilityAnimator gets both the
        // previous value and the new GONE (8).
        int visibility = ((SearchDismissHandler)$this.target).getVisibility();
        ((SearchDismissHandler)$this.target).setVisibility(8);
        VisibilityAnimator.onVisibilityChanged(visibility, 8, (View) $this.target);

        ((SearchDismissHandler)$this.target).updateState();
        ((SearchDismissHandler)$this.target).setMIsFocus(false);
        DialogStateListener2 dialogListener = ((SearchDismissHandler)$this.target).getOnDialogListener();
        if (dialogListener != null) {
            dialogListener.onDialogStateChanged(false);
        }

        // The click callback is optional; when it is null, nothing more happens.
        View.OnClickListener cancelListener = ((SearchDismissHandler)$this.target).getOnCancelListener();
        if (cancelListener != null) {
            cancelListener.onClick((View)$this.target);
        }

    }

    /**
     * Finished show: the same flag, focus and dialog-open steps as onAnimationCancelCase1. The
     * view was already made VISIBLE in onAnimationStartCase1.
     */
    public static void onAnimationEndCase1(CaseAnimatorListener $this, Animator animator) {
        ((SearchDismissHandler)$this.target).isShowing = false;
        ((SearchDismissHandler)$this.target).updateState();
        ((SearchDismissHandler)$this.target).setMIsFocus(true);
        DialogStateListener2 dialogListener = ((SearchDismissHandler)$this.target).getOnDialogListener();
        if (dialogListener != null) {
            dialogListener.onDialogStateChanged(true);
        }

    }

    /**
     * End of the AuctionWinnerInfoPanel animation. currentData and primaryView are read from the
     * panel and null-checked separately, so either may be unset without error.
     */
    public static void onAnimationEndCase2(CaseAnimatorListener $this, Animator animator) {
        SelectableItem8 selectableItem8 = ((AuctionWinnerInfoPanel)$this.target).currentData;
        if (selectableItem8 != null) {
            ItemSelectCallback callback = ((AuctionWinnerInfoPanel)$this.target).primaryView;
            if (callback != null) {
                callback.onItemSelected(selectableItem8);
            }
        }

        ((AuctionWinnerInfoPanel)$this.target).resetViews();

    }

    /**
     * Re-enables clicks on the target View. Cancel does nothing for this case, but a cancelled
     * standard animator still reaches this end handler.
     */
    public static void onAnimationEndCase3(CaseAnimatorListener $this, Animator animator) {
        ((View)$this.target).setClickable(true);
    }

    /**
     * Logs and reports how long opening the keyboard fragment took, using the timestamps kept in
     * the shared SessionTimingHolder.timing.
     */
    public static void onAnimationEndCase4(CaseAnimatorListener $this, Animator animator) {
        Logger15.info("NowKeyboardFragment", "showKeyboardFragment end");
        long keyboardFragmentEndTime = System.currentTimeMillis();
        SessionTiming sessionTiming = SessionTimingHolder.timing;
        // Report only once per session, then reset the timestamps
        if (sessionTiming.animationEndTime == 0L) {
            sessionTiming.animationEndTime = keyboardFragmentEndTime;
            String enterMethodValue = sessionTiming.enterMethod;
            // A missing enter method is reported as an empty string rather than null.
            if (enterMethodValue == null) {
                enterMethodValue = "";
            }
            String entryMethod = enterMethodValue;
            // Three consecutive intervals: for example, startTime 1000, showTime 1200,
            // fragmentShowTime 1300 and an end time of 1500 give 200, 100 and 200.
            long toShowDuration = sessionTiming.showTime - sessionTiming.startTime;
            long fragmentShowTime = sessionTiming.fragmentShowTime;
            long toShowFragmentDuration = fragmentShowTime - sessionTiming.showTime;
            long toAnimationEndDuration = keyboardFragmentEndTime - sessionTiming.fragmentShowTime;

            // Each duration is put under its own key, and the whole values map is handed to the
            // event tracker in one call.
            ParamBuilder params = new ParamBuilder();
            params.putString("enter_method", entryMethod);
            params.putLong((long) toShowDuration, "to_show_duration");
            params.putLong((long) toShowFragmentDuration, "to_show_fragment_duration");
            params.putLong((long) toAnimationEndDuration, "to_animation_end_duration");
            EventTracker2.onEvent("now_interaction_keyboard_show_duration", params.values);

            // All timestamps go back to zero and the enter method to null. This also makes the
            // animationEndTime == 0 check pass again for the next measurement.
            sessionTiming.startTime = 0L;
            sessionTiming.showTime = 0L;
            sessionTiming.fragmentShowTime = 0L;
            sessionTiming.animationEndTime = 0L;
            sessionTiming.enterMethod = null;
        }
    }

    /**
     * Hides the auto-enter view once the swap that onAnimationStartCase5 began has finished.
     */
    public static void onAnimationEndCase5(CaseAnimatorListener $this, Animator animator) {
        ((LiveBottomTipsWidget)$this.target).setVisibilityOfAutoEnter(8);
    }

    /**
     * End of the swap to the auto-enter view: hides the living view, then starts or stops its icon
     * animation according to FeatureFlagHolder10.flag. It then starts the auto-enter countdown.
     */
    public static void onAnimationEndCase6(CaseAnimatorListener $this, Animator animator) {
        ViewUtils.updateVisibility(8, ((LiveBottomTipsWidget)$this.target).getLivingFromXml());

        if((boolean) FeatureFlagHolder10.flag.getValue()) {
            ((LiveBottomTipsWidget)$this.target).getLivingIconAnimationViewFromXml().startAnimation();
        } else {
            ((LiveBottomTipsWidget)$this.target).getLivingIconAnimationViewFromXml().stopAnimation();
        }

        // The setting read below defaults to 5, so the countdown lasts 5 * 1000 = 5000 ms unless
        // the setting says otherwise.
        AutoEnterProgressView autoEnterProgress = ((LiveBottomTipsWidget)$this.target).getAutoEnterProgress();
        // Setting is in seconds
        long guideDuration = SettingsManager2.getInstance().getLong(31744, (long)5, "live_preview_page_auto_entering_guide_duration", true)*1000L;

        // All countdown fields are set before the first tick is posted, so they already hold the
        // new values when that tick runs after tickInterval.
        AutoEnterProgressListener progressListener = new AutoEnterProgressListener((LiveBottomTipsWidget)$this.target);
        autoEnterProgress.isRunning = true;
        autoEnterProgress.elapsedTime = 0L;
        autoEnterProgress.totalDuration = guideDuration;
        autoEnterProgress.isStarted = true;
        autoEnterProgress.progressListener = progressListener;
        BPEAHandler handler = autoEnterProgress.handler;
        CaseRunnable progressRunnable = autoEnterProgress.tickRunnable;
        ViewUtils.postDelayed(autoEnterProgress.tickInterval, handler, progressRunnable);
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, so isRtl is true only for right-to-left
        // layouts.
        autoEnterProgress.isRtl = autoEnterProgress.getLayoutDirection() == 1;

    }

    /**
     * Resets the CTA button view through AnimationHelper when its animation ends.
     */
    public static void onAnimationEndCase7(CaseAnimatorListener $this, Animator animator) {
        AnimationHelper.reset(((LiveNoticeCTAButtonAssem)$this.target).getButtonView());

    }

    /**
     * Finished hide of a CommentKeyboardController. The flag is cleared and the view set to GONE,
     * with the old visibility passed on. State and focus are updated, and only then is HIDE_END
     * sent with the stored hideReason.
     */
    public static void onAnimationEndCase8(CaseAnimatorListener $this, Animator animator) {
        ((CommentKeyboardController)$this.target).isFirstShow = false;

        int visibility = ((CommentKeyboardController)$this.target).getVisibility();
        ((CommentKeyboardController)$this.target).setVisibility(8);
        VisibilityAnimator.onVisibilityChanged(visibility, 8, (View) $this.target);

        ((CommentKeyboardController)$this.target).updateState();
        ((CommentKeyboardController)$this.target).setFocus(false);

        // animationListener is optional; when it is null, no HIDE_END event is sent.
        Function1 function1 = ((CommentKeyboardController)$this.target).animationListener;
        if (function1 != null) {
            function1.invoke(new AnimationEvent4(AnimationEventType.HIDE_END, ((CommentKeyboardController)$this.target).hideReason));
        }
    }

    /**
     * Finished show: clears isShowing and keeps focus, then sends SHOW_END, which, unlike the hide
     * events, carries no reason.
     */
    public static void onAnimationEndCase9(CaseAnimatorListener $this, Animator animator) {
        ((CommentKeyboardController)$this.target).isShowing = false;

        ((CommentKeyboardController)$this.target).updateState();
        ((CommentKeyboardController)$this.target).setFocus(true);

        Function1 function1 = ((CommentKeyboardController)$this.target).animationListener;
        if (function1 != null) {
            function1.invoke(new AnimationEvent4(AnimationEventType.SHOW_END));
        }

    }

    /**
     * Case 10 acts only on cancel. With a standard animator, its cancel handler has already run by
     * the time this end call arrives.
     */
    public static void onAnimationEndCase10(CaseAnimatorListener $this, Animator animator) {

    }

    /**
     * Matches onAnimationCancelCase10: alpha goes back to 1.0, then the view is set to GONE.
     */
    public static void onAnimationEndCase11(CaseAnimatorListener $this, Animator animator) {
        ViewUtils.setAlpha(((View)$this.target), 1.0f);
        ViewUtils.setVisibility(8, ((View)$this.target));
    }

    public static void onAnimationEndCase12(CaseAnimatorListener $this, Animator animator) {

    }

    /**
     * Hides the NowKeyboardFragment's view. getView() returns null when the fragment has no view,
     * and then nothing happens.
     */
    public static void onAnimationEndCase13(CaseAnimatorListener $this, Animator animator) {
        View view = ((NowKeyboardFragment)$this.target).getView();
        if (view != null) {
            ViewUtils.setVisibility(8, view);
        }

    }

    /**
     * Lets the CTA button assembly react to the end of its animation.
     */
    public static void onAnimationEndCase14(CaseAnimatorListener $this, Animator animator) {
        ((LiveNoticeCTAButtonAssem)$this.target).onButtonAnimationEnd();
    }

    public static void onAnimationEndCase15(CaseAnimatorListener $this, Animator animator) {

    }

    /**
     * The same listener removal as onAnimationCancelCase15, done here for the end event.
     */
    public static void onAnimationEndCase16(CaseAnimatorListener $this, Animator animator) {
        ((ValueAnimator)$this.target).removeAllUpdateListeners();
    }

    /**
     * Decides between another run and a final end. currentRepeat++ is evaluated only when
     * isRepeating is true, and it grows even when the test fails. With repeatCount 2 and
     * currentRepeat 0, the first end compares 2 > 0 and restarts, and the second compares 2 > 1
     * and restarts. The third compares 2 > 2, fails, leaves currentRepeat at 3 and forwards the
     * end, so the animator runs three times in all.
     */
    public static void onAnimationEndCase17(CaseAnimatorListener $this, Animator animator) {
        // Repeat the animation (optionally after a delay) until the repeat count is used up
        if (((AnimatorListenerGroup)$this.target).isRepeating && ((AnimatorListenerGroup)$this.target).repeatCount > ((AnimatorListenerGroup)$this.target).currentRepeat++) {
            // A positive repeatDelay posts a CaseRunnable on the group's handler instead of
            // starting at once. A delay of zero or less restarts right here.
            if (((AnimatorListenerGroup)$this.target).repeatDelay > 0) {
                ViewUtils.postDelayed(((AnimatorListenerGroup)$this.target).repeatDelay, ((AnimatorListenerGroup)$this.target).handler, new CaseRunnable((AnimatorListenerGroup)$this.target, 158));

            } else {
                ((AnimatorListenerGroup)$this.target).isRepeating = true;
                // A null animator makes this call do nothing further.
                Animator repeatAnimator = ((AnimatorListenerGroup)$this.target).animator;
                if (repeatAnimator != null) {
                    repeatAnimator.start();
                }
            }
        } else {
            // After the last run, every listener in the group is told about the end, in list
            // order.
            Iterator iterator = ((AnimatorListenerGroup)$this.target).listeners.iterator();

            while(iterator.hasNext()) {
                Animator.AnimatorListener it = (Animator.AnimatorListener)iterator.next();
                it.onAnimationEnd(animator);
            }
        }
    }

    /**
     * Clears the shared GlobalFlagHolder.isAnimating flag before invoking the optional Function0
     * target, so the callback already sees the flag false. A null target only clears the flag.
     */
    public static void onAnimationEndCase18(CaseAnimatorListener $this, Animator animator) {
        GlobalFlagHolder.isAnimating = false;
        Function0<Unit> callback = (Function0<Unit>)$this.target;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static void onAnimationEndCase19(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationEndCase20(CaseAnimatorListener $this, Animator animator) {
        ((Function0<Unit>)$this.target).invoke();
    }

    public static void onAnimationEndCase21(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationEndCase22(CaseAnimatorListener $this, Animator animator) {
        ((Function0<Unit>)$this.target).invoke();
    }

    public static void onAnimationEndCase23(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationEndCase24(CaseAnimatorListener $this, Animator animator) {
        ((Function0<Unit>)$this.target).invoke();
    }

    /**
     * Returns the DanmakuInputAssem send icon to scale 1.0 on both axes. The field is read and
     * null-checked before each axis, so a null icon skips both without error.
     */
    public static void onAnimationEndCase25(CaseAnimatorListener $this, Animator animator) {
        TuxIconView sendIcon = ((DanmakuInputAssem)$this.target).sendIcon;
        if (sendIcon != null) {
            ViewUtils.setScaleX(sendIcon, 1.0f);
        }

        sendIcon = ((DanmakuInputAssem)$this.target).sendIcon;
        if (sendIcon != null) {
            ViewUtils.setScaleY(sendIcon, 1.0f);
        }

    }

    /**
     * Repeat events are ignored by every case except 17.
     */
    public static void onAnimationRepeatCase0(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase1(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase2(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase3(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase4(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase5(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase6(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase7(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase8(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase9(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase10(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase11(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase12(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase13(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase14(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase15(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase16(CaseAnimatorListener $this, Animator animator) {

    }

    /**
     * Forwards each repeat the animator itself raises to every listener in the group. These are
     * separate from the restarts onAnimationEndCase17 performs by calling start.
     */
    public static void onAnimationRepeatCase17(CaseAnimatorListener $this, Animator animator) {
        Iterator iterator = ((AnimatorListenerGroup)$this.target).listeners.iterator();

        while(iterator.hasNext()) {
            Animator.AnimatorListener it = (Animator.AnimatorListener)iterator.next();
            it.onAnimationRepeat(animator);
        }

    }

    public static void onAnimationRepeatCase18(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase19(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase20(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase21(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase22(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase23(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase24(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationRepeatCase25(CaseAnimatorListener $this, Animator animator) {

    }

    /**
     * Start of a SearchDismissHandler hide. feedView is told false when the handler is showing, or
     * when it is not already hiding and its translationY is at most the threshold. For example,
     * isShowing false, isHiding false, translationY 0 and translationThreshold 100 give 0 <= 100,
     * so it is called. isHiding is then set true for the end or cancel handler to clear.
     */
    public static void onAnimationStartCase0(CaseAnimatorListener $this, Animator animator) {
        if (((SearchDismissHandler)$this.target).isShowing || !((SearchDismissHandler)$this.target).isHiding && ((SearchDismissHandler)$this.target).getTranslationY() <= ((SearchDismissHandler)$this.target).translationThreshold) {
            Function1 callback = ((SearchDismissHandler)$this.target).feedView;
            if (callback != null) {
                callback.invoke(false);
            }
        }
        ((SearchDismissHandler)$this.target).isHiding = true;

    }

    /**
     * Start of a show. feedView is told true only when not already showing and either hiding or at
     * a translationY of at least the threshold; for example, 300 against a threshold of 100
     * passes. The view is then made VISIBLE (0), and isShowing stays true until end or cancel
     * clears it.
     */
    public static void onAnimationStartCase1(CaseAnimatorListener $this, Animator animator) {
        if (!((SearchDismissHandler)$this.target).isShowing && (((SearchDismissHandler)$this.target).isHiding || !(((SearchDismissHandler)$this.target).getTranslationY() < ((SearchDismissHandler)$this.target).translationThreshold))) {
            Function1 callback = ((SearchDismissHandler)$this.target).feedView;
            if (callback != null) {
                callback.invoke(true);
            }
        }

        // Set visibility to visible
        int visibility = ((SearchDismissHandler)$this.target).getVisibility();
        ((SearchDismissHandler)$this.target).setVisibility(0);

        VisibilityAnimator.onVisibilityChanged(visibility, 0, (View) $this.target);

        ((SearchDismissHandler)$this.target).isShowing = true;

    }

    /**
     * Resets the panel views at start too, so each run begins from the same view state.
     */
    public static void onAnimationStartCase2(CaseAnimatorListener $this, Animator animator) {
        ((AuctionWinnerInfoPanel)$this.target).resetViews();
    }

    public static void onAnimationStartCase3(CaseAnimatorListener $this, Animator animator) {

    }

    /**
     * Makes the NowKeyboardFragment's view VISIBLE as the show animation starts;
     * onAnimationEndCase4 later reports the timing. A fragment without a view is skipped.
     */
    public static void onAnimationStartCase4(CaseAnimatorListener $this, Animator animator) {
        Logger15.info("NowKeyboardFragment", "showKeyboardFragment start");

        View view = ((NowKeyboardFragment)$this.target).getView();
        if (view != null) {
            ViewUtils.setVisibility(0, view);
        }

    }

    /**
     * Start of the swap to the living view: it is made VISIBLE with alpha 0, and the auto-enter
     * countdown is stopped.
     */
    public static void onAnimationStartCase5(CaseAnimatorListener $this, Animator animator) {
        ViewUtils.applyAlpha(0.0f, ((LiveBottomTipsWidget)$this.target).getLivingFromXml());
        ViewUtils.updateVisibility(0, ((LiveBottomTipsWidget)$this.target).getLivingFromXml());

        // Stop and reset the auto-enter countdown
        AutoEnterProgressView autoEnterProgress = ((LiveBottomTipsWidget)$this.target).getAutoEnterProgress();
        autoEnterProgress.isRunning = false;
        // Removing the queued tick means no tick runs after the counter is reset to zero and the
        // listener dropped.
        autoEnterProgress.handler.removeCallbacks(autoEnterProgress.tickRunnable);
        autoEnterProgress.elapsedTime = 0L;
        autoEnterProgress.setCurrentCount(0f);
        autoEnterProgress.progressListener = null;

        ((LiveBottomTipsWidget)$this.target).updateLavDegradeState();

    }

    /**
     * Start of the swap to the auto-enter view, which is made visible at alpha 0.
     * onAnimationEndCase6 later hides the living view and starts the countdown.
     */
    public static void onAnimationStartCase6(CaseAnimatorListener $this, Animator animator) {
        ViewUtils.updateAlpha(((LiveBottomTipsWidget)$this.target).getAutoEnter(), 0.0f);
        ((LiveBottomTipsWidget)$this.target).setVisibilityOfAutoEnter(0);

    }

    public static void onAnimationStartCase7(CaseAnimatorListener $this, Animator animator) {
    }

    /**
     * Start of a CommentKeyboardController hide, using the same test as onAnimationStartCase0 with
     * isFirstShow in place of isHiding. HIDE_START carries the stored hideReason, and isFirstShow
     * is set true for the end or cancel handler to clear.
     */
    public static void onAnimationStartCase8(CaseAnimatorListener $this, Animator animator) {
        if (((CommentKeyboardController)$this.target).isShowing || !((CommentKeyboardController)$this.target).isFirstShow && ((CommentKeyboardController)$this.target).getTranslationY() <= ((CommentKeyboardController)$this.target).translationThreshold) {
            Function1 function1 = ((CommentKeyboardController)$this.target).animationListener;
            if (function1 != null) {
                function1.invoke(new AnimationEvent4(AnimationEventType.HIDE_START, ((CommentKeyboardController)$this.target).hideReason));
            }
        }
        ((CommentKeyboardController)$this.target).isFirstShow = true;
    }

    /**
     * Start of a show, mirroring onAnimationStartCase1. SHOW_START goes out only when not already
     * showing and either isFirstShow is set or translationY is at least the threshold; then the
     * view is made VISIBLE and isShowing is set.
     */
    public static void onAnimationStartCase9(CaseAnimatorListener $this, Animator animator) {
        if (!((CommentKeyboardController)$this.target).isShowing && (((CommentKeyboardController)$this.target).isFirstShow || !(((CommentKeyboardController)$this.target).getTranslationY() < ((CommentKeyboardController)$this.target).translationThreshold))) {
            Function1 function1 = ((CommentKeyboardController)$this.target).animationListener;
            if (function1 != null) {
                function1.invoke(new AnimationEvent4(AnimationEventType.SHOW_START));
            }
        }

        // Set visibility to visible
        int visibility = ((CommentKeyboardController)$this.target).getVisibility();
        ((CommentKeyboardController)$this.target).setVisibility(0);

        VisibilityAnimator.onVisibilityChanged(visibility, 0, (View) $this.target);

        ((CommentKeyboardController)$this.target).isShowing = true;

    }

    public static void onAnimationStartCase10(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationStartCase11(CaseAnimatorListener $this, Animator animator) {

    }

    /**
     * Makes the target View VISIBLE as its animation starts; case 12 has no end or cancel work.
     */
    public static void onAnimationStartCase12(CaseAnimatorListener $this, Animator animator) {
        ViewUtils.setVisibility(0, ((View)$this.target));

    }

    public static void onAnimationStartCase13(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationStartCase14(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationStartCase15(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationStartCase16(CaseAnimatorListener $this, Animator animator) {

    }

    /**
     * Restarts from onAnimationEndCase17 call start again, which raises this callback each time.
     * After a restart currentRepeat is at least 1, so the test fails; nothing is forwarded at all
     * while isRepeating is false.
     */
    public static void onAnimationStartCase17(CaseAnimatorListener $this, Animator animator) {
        // Only forward the start of the first run, not of repeats
        if (((AnimatorListenerGroup)$this.target).isRepeating && ((AnimatorListenerGroup)$this.target).currentRepeat == 0) {
            Iterator iterator = ((AnimatorListenerGroup)$this.target).listeners.iterator();

            while(iterator.hasNext()) {
                Animator.AnimatorListener it = (Animator.AnimatorListener)iterator.next();
                it.onAnimationStart(animator);
            }
        }

    }

    public static void onAnimationStartCase18(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationStartCase19(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationStartCase20(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationStartCase21(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationStartCase22(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationStartCase23(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationStartCase24(CaseAnimatorListener $this, Animator animator) {

    }

    public static void onAnimationStartCase25(CaseAnimatorListener $this, Animator animator) {

    }

    /**
     * Each of the four callbacks switches on caseIndex and calls the matching static handler with
     * this listener, so the handler reaches its target through $this.target.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (caseIndex) {
            case 0: {
                onAnimationCancelCase0(this, animator);
                break;
            }
            case 1: {
                onAnimationCancelCase1(this, animator);
                break;
            }
            case 2: {
                onAnimationCancelCase2(this, animator);
                break;
            }
            case 3: {
                onAnimationCancelCase3(this, animator);
                break;
            }
            case 4: {
                onAnimationCancelCase4(this, animator);
                break;
            }
            case 5: {
                onAnimationCancelCase5(this, animator);
                break;
            }
            case 6: {
                onAnimationCancelCase6(this, animator);
                break;
            }
            case 7: {
                onAnimationCancelCase7(this, animator);
                break;
            }
            case 8: {
                onAnimationCancelCase8(this, animator);
                break;
            }
            case 9: {
                onAnimationCancelCase9(this, animator);
                break;
            }
            case 10: {
                onAnimationCancelCase10(this, animator);
                break;
            }
            case 11: {
                onAnimationCancelCase11(this, animator);
                break;
            }
            case 12: {
                onAnimationCancelCase12(this, animator);
                break;
            }
            case 13: {
                onAnimationCancelCase13(this, animator);
                break;
            }
            case 14: {
                onAnimationCancelCase14(this, animator);
                break;
            }
            case 15: {
                onAnimationCancelCase15(this, animator);
                break;
            }
            case 16: {
                onAnimationCancelCase16(this, animator);
                break;
            }
            case 17: {
                onAnimationCancelCase17(this, animator);
                break;
            }
            case 18: {
                onAnimationCancelCase18(this, animator);
                break;
            }
            case 19: {
                onAnimationCancelCase19(this, animator);
                break;
            }
            case 20: {
                onAnimationCancelCase20(this, animator);
                break;
            }
            case 21: {
                onAnimationCancelCase21(this, animator);
                break;
            }
            case 22: {
                onAnimationCancelCase22(this, animator);
                break;
            }
            case 23: {
                onAnimationCancelCase23(this, animator);
                break;
            }
            case 24: {
                onAnimationCancelCase24(this, animator);
                break;
            }
            case 25: {
                onAnimationCancelCase25(this, animator);
                break;
            }
        }
    }

    /**
     * On a standard Android animator this also runs after onAnimationCancel. For a case with both
     * handlers, such as 0, the cancel work is therefore followed by the end work.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (caseIndex) {
            case 0: {
                onAnimationEndCase0(this, animator);
                break;
            }
            case 1: {
                onAnimationEndCase1(this, animator);
                break;
            }
            case 2: {
                onAnimationEndCase2(this, animator);
                break;
            }
            case 3: {
                onAnimationEndCase3(this, animator);
                break;
            }
            case 4: {
                onAnimationEndCase4(this, animator);
                break;
            }
            case 5: {
                onAnimationEndCase5(this, animator);
                break;
            }
            case 6: {
                onAnimationEndCase6(this, animator);
                break;
            }
            case 7: {
                onAnimationEndCase7(this, animator);
                break;
            }
            case 8: {
                onAnimationEndCase8(this, animator);
                break;
            }
            case 9: {
                onAnimationEndCase9(this, animator);
                break;
            }
            case 10: {
                onAnimationEndCase10(this, animator);
                break;
            }
            case 11: {
                onAnimationEndCase11(this, animator);
                break;
            }
            case 12: {
                onAnimationEndCase12(this, animator);
                break;
            }
            case 13: {
                onAnimationEndCase13(this, animator);
                break;
            }
            case 14: {
                onAnimationEndCase14(this, animator);
                break;
            }
            case 15: {
                onAnimationEndCase15(this, animator);
                break;
            }
            case 16: {
                onAnimationEndCase16(this, animator);
                break;
            }
            case 17: {
                onAnimationEndCase17(this, animator);
                break;
            }
            case 18: {
                onAnimationEndCase18(this, animator);
                break;
            }
            case 19: {
                onAnimationEndCase19(this, animator);
                break;
            }
            case 20: {
                onAnimationEndCase20(this, animator);
                break;
            }
            case 21: {
                onAnimationEndCase21(this, animator);
                break;
            }
            case 22: {
                onAnimationEndCase22(this, animator);
                break;
            }
            case 23: {
                onAnimationEndCase23(this, animator);
                break;
            }
            case 24: {
                onAnimationEndCase24(this, animator);
                break;
            }
            case 25: {
                onAnimationEndCase25(this, animator);
                break;
            }
        }
    }

    /**
     * Only case 17 does anything on repeat; the other 25 cases reach empty handlers.
     */
    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (caseIndex) {
            case 0: {
                onAnimationRepeatCase0(this, animator);
                break;
            }
            case 1: {
                onAnimationRepeatCase1(this, animator);
                break;
            }
            case 2: {
                onAnimationRepeatCase2(this, animator);
                break;
            }
            case 3: {
                onAnimationRepeatCase3(this, animator);
                break;
            }
            case 4: {
                onAnimationRepeatCase4(this, animator);
                break;
            }
            case 5: {
                onAnimationRepeatCase5(this, animator);
                break;
            }
            case 6: {
                onAnimationRepeatCase6(this, animator);
                break;
            }
            case 7: {
                onAnimationRepeatCase7(this, animator);
                break;
            }
            case 8: {
                onAnimationRepeatCase8(this, animator);
                break;
            }
            case 9: {
                onAnimationRepeatCase9(this, animator);
                break;
            }
            case 10: {
                onAnimationRepeatCase10(this, animator);
                break;
            }
            case 11: {
                onAnimationRepeatCase11(this, animator);
                break;
            }
            case 12: {
                onAnimationRepeatCase12(this, animator);
                break;
            }
            case 13: {
                onAnimationRepeatCase13(this, animator);
                break;
            }
            case 14: {
                onAnimationRepeatCase14(this, animator);
                break;
            }
            case 15: {
                onAnimationRepeatCase15(this, animator);
                break;
            }
            case 16: {
                onAnimationRepeatCase16(this, animator);
                break;
            }
            case 17: {
                onAnimationRepeatCase17(this, animator);
                break;
            }
            case 18: {
                onAnimationRepeatCase18(this, animator);
                break;
            }
            case 19: {
                onAnimationRepeatCase19(this, animator);
                break;
            }
            case 20: {
                onAnimationRepeatCase20(this, animator);
                break;
            }
            case 21: {
                onAnimationRepeatCase21(this, animator);
                break;
            }
            case 22: {
                onAnimationRepeatCase22(this, animator);
                break;
            }
            case 23: {
                onAnimationRepeatCase23(this, animator);
                break;
            }
            case 24: {
                onAnimationRepeatCase24(this, animator);
                break;
            }
            case 25: {
                onAnimationRepeatCase25(this, animator);
                break;
            }
        }
    }

    /**
     * Start handlers that set visibility or alpha (cases 1, 4, 5, 6, 9 and 12) do so when the
     * animator reports its start.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (caseIndex) {
            case 0: {
                onAnimationStartCase0(this, animator);
                break;
            }
            case 1: {
                onAnimationStartCase1(this, animator);
                break;
            }
            case 2: {
                onAnimationStartCase2(this, animator);
                break;
            }
            case 3: {
                onAnimationStartCase3(this, animator);
                break;
            }
            case 4: {
                onAnimationStartCase4(this, animator);
                break;
            }
            case 5: {
                onAnimationStartCase5(this, animator);
                break;
            }
            case 6: {
                onAnimationStartCase6(this, animator);
                break;
            }
            case 7: {
                onAnimationStartCase7(this, animator);
                break;
            }
            case 8: {
                onAnimationStartCase8(this, animator);
                break;
            }
            case 9: {
                onAnimationStartCase9(this, animator);
                break;
            }
            case 10: {
                onAnimationStartCase10(this, animator);
                break;
            }
            case 11: {
                onAnimationStartCase11(this, animator);
                break;
            }
            case 12: {
                onAnimationStartCase12(this, animator);
                break;
            }
            case 13: {
                onAnimationStartCase13(this, animator);
                break;
            }
            case 14: {
                onAnimationStartCase14(this, animator);
                break;
            }
            case 15: {
                onAnimationStartCase15(this, animator);
                break;
            }
            case 16: {
                onAnimationStartCase16(this, animator);
                break;
            }
            case 17: {
                onAnimationStartCase17(this, animator);
                break;
            }
            case 18: {
                onAnimationStartCase18(this, animator);
                break;
            }
            case 19: {
                onAnimationStartCase19(this, animator);
                break;
            }
            case 20: {
                onAnimationStartCase20(this, animator);
                break;
            }
            case 21: {
                onAnimationStartCase21(this, animator);
                break;
            }
            case 22: {
                onAnimationStartCase22(this, animator);
                break;
            }
            case 23: {
                onAnimationStartCase23(this, animator);
                break;
            }
            case 24: {
                onAnimationStartCase24(this, animator);
                break;
            }
            // The highest case is 25. A new case needs its own handlers and a branch in all four
            // switches; any switch lacking the branch does nothing for that index.
            case 25: {
                onAnimationStartCase25(this, animator);
                break;
            }
        }
    }
}
