/*
 * Routes Android Animator callbacks for eleven separate call sites through one listener class. The
 * behaviour is chosen by the case number $t, fixed at construction, and acts on the object stored
 * in l0. Each of the four callback methods switches on $t and forwards the listener and the
 * animator to a static method for that case and callback; a $t outside 0 to 10 makes every
 * callback a no-op. Most cases act only when the animation ends, but case 0 and case 8 also act at
 * start and case 6 also acts on cancel. The case methods that do work cast l0 to the type they
 * expect, so the creator must pair each case number with a receiver of that type, or the callback
 * throws ClassCastException when it fires.
 */
package Y;

import app.ui.AnimatorHolder3;
import app.ui.AnimationHelper;
import app.ui.BackgroundView;
import app.ui.IntSettingEqualsOneB;
import app.ui.SaveSettingView;
import app.ui.ViewUtils;

import android.animation.Animator;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.journey.step.swipeup.NujRevampSwipeUpComponent;
import com.ss.android.ugc.aweme.live.notification.ui.NotificationLiveBottomDialog;
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.BaseKeyframeCell;

import kotlin.jvm.functions.Function0;

public class AAListenerS341S0100000_30_I1 implements Animator.AnimatorListener {
    /**
     * Case number from 0 to 10 that picks which static method each of the four callbacks runs; it
     * is final, so an instance never changes behaviour.
     */
    public final int $t;
    /**
     * Receiver for the chosen case: NotificationLiveBottomDialog for 0, BaseKeyframeCell for 1,
     * NujRevampSwipeUpComponent for 2, a Function0 that may be null for 3, a View for 4 and 9,
     * BackgroundView for 5, AnimatorHolder3 for 6, and SaveSettingView for 7 and 8. The field is
     * public and not final, and every callback reads it again, so assigning it later changes which
     * object the next callback touches.
     */
    public Object l0;

    /**
     * Stores the case number and receiver without checking them, so a receiver of the wrong type
     * only fails later, inside a callback.
     */
    public AAListenerS341S0100000_30_I1(Object receiver, int i) {
        this.$t = i;
        this.l0 = receiver;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd when an animator finishes and also right after
        // onAnimationCancel, so the end-time work below runs for cancelled animations too.
        switch (this.$t) {
            case 0:
                onAnimationEnd$0((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 1:
                onAnimationEnd$1((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 2:
                onAnimationEnd$2((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 3:
                onAnimationEnd$3((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 4:
                onAnimationEnd$4((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 5:
                onAnimationEnd$5((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 6:
                onAnimationEnd$6((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 7:
                onAnimationEnd$7((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 8:
                onAnimationEnd$8((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 9:
                onAnimationEnd$9((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 10:
                onAnimationEnd$10((AAListenerS341S0100000_30_I1) this, animator);
                return;
            default:
                return;
        }
    }

    /**
     * Case 0 end: hides the dialog's content layout by passing 4, the value of View.INVISIBLE, to
     * the helper. A null layout is skipped, which pairs with the start method that shows the
     * scroll container.
     */
    public static final void onAnimationEnd$0(AAListenerS341S0100000_30_I1 listener, Animator animator) {
        ConstraintLayout layout = ((NotificationLiveBottomDialog) listener.l0).getContentLayout();
        if (layout != null) {
            ViewUtils.setLayoutVisibility(4, layout);
        }
    }

    /**
     * Case 1 end: only while the IntSettingEqualsOneB flag is on, puts the cell's own background
     * drawable back on its itemView; with the flag off the itemView background is left untouched.
     */
    public static final void onAnimationEnd$1(AAListenerS341S0100000_30_I1 listener, Animator it) {
        if (IntSettingEqualsOneB.isEnabled()) {
            BaseKeyframeCell baseKeyframeCell = (BaseKeyframeCell) listener.l0;
            baseKeyframeCell.itemView.setBackground(baseKeyframeCell.getBackgroundDrawable());
        }
    }

    /**
     * Case 2 end: asks the component to schedule its next step, passing 400 as the argument, each
     * time this animation ends.
     */
    public static final void onAnimationEnd$2(AAListenerS341S0100000_30_I1 listener, Animator it) {
        NujRevampSwipeUpComponent nujRevampSwipeUpComponent = (NujRevampSwipeUpComponent) listener.l0;
        nujRevampSwipeUpComponent.scheduleNext(400L);
    }

    /**
     * Case 3 end: runs the stored callback. For this case l0 may be null, and then the end
     * callback does nothing.
     */
    public static final void onAnimationEnd$3(AAListenerS341S0100000_30_I1 listener, Animator it) {
        Function0 function0 = (Function0) listener.l0;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Case 4 end: hands the view to AnimationHelper.resetAnimation once the animation has
     * finished.
     */
    public static final void onAnimationEnd$4(AAListenerS341S0100000_30_I1 listener, Animator it) {
        View view = (View) listener.l0;
        AnimationHelper.resetAnimation(view);
    }

    /**
     * Case 5 end: clears the view's background by setting it to null.
     */
    public static final void onAnimationEnd$5(AAListenerS341S0100000_30_I1 listener, Animator it) {
        BackgroundView backgroundView = (BackgroundView) listener.l0;
        backgroundView.setBackground(null);
    }

    /**
     * Case 6 end: removes every animator listener from the holder's editStickerScene.
     * onAnimationCancel$6 does the same, so after a cancel the removal runs once in each callback.
     */
    public static final void onAnimationEnd$6(AAListenerS341S0100000_30_I1 listener, Animator it) {
        AnimatorHolder3 animatorHolder3 = (AnimatorHolder3) listener.l0;
        animatorHolder3.editStickerScene.removeAllAnimatorListeners();
    }

    /**
     * Case 7 end: shows the option container and its three options by passing 0, the value of
     * View.VISIBLE. The first option goes through setVisibilityChecked and the other two through
     * setVisibilityHidden. Case 8 does the reverse with 8, View.GONE, on the same SaveSettingView
     * fields.
     */
    public static final void onAnimationEnd$7(AAListenerS341S0100000_30_I1 listener, Animator animator) {
        SaveSettingView saveSettingView = (SaveSettingView) listener.l0;
        ViewUtils.setVisibility(saveSettingView.optionView, 0);
        ViewUtils.setVisibilityChecked(saveSettingView.firstOption, 0);
        ViewUtils.setVisibilityHidden(saveSettingView.secondOption, 0);
        ViewUtils.setVisibilityHidden(saveSettingView.thirdOption, 0);
    }

    /**
     * Case 8 end: hides the option container with 8 only when the animation is over. By then the
     * start callback has already hidden the three options inside it.
     */
    public static final void onAnimationEnd$8(AAListenerS341S0100000_30_I1 listener, Animator animator) {
        ViewUtils.setVisibility(((SaveSettingView) listener.l0).optionView, 8);
    }

    /**
     * Case 9 end: passes 4, View.INVISIBLE, and the view to the helper, so the view stays in
     * layout but is not drawn.
     */
    public static final void onAnimationEnd$9(AAListenerS341S0100000_30_I1 listener, Animator it) {
        ViewUtils.setViewVisibility(4, (View) listener.l0);
    }

    public static final void onAnimationEnd$10(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Only case 6 does any work on cancel. For every other case, cancel-specific cleanup comes
        // only from the end callback that Android calls afterwards.
        switch (this.$t) {
            case 0:
                onAnimationCancel$0((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 1:
                onAnimationCancel$1((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 2:
                onAnimationCancel$2((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 3:
                onAnimationCancel$3((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 4:
                onAnimationCancel$4((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 5:
                onAnimationCancel$5((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 6:
                onAnimationCancel$6((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 7:
                onAnimationCancel$7((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 8:
                onAnimationCancel$8((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 9:
                onAnimationCancel$9((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 10:
                onAnimationCancel$10((AAListenerS341S0100000_30_I1) this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationCancel$0(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$1(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$2(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$3(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$4(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$5(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    /**
     * Case 6 cancel: drops the scene's animator listeners even when the animation is stopped
     * early. Android then still calls onAnimationEnd, which runs the same removal again.
     */
    public static final void onAnimationCancel$6(AAListenerS341S0100000_30_I1 listener, Animator it) {
        AnimatorHolder3 animatorHolder3 = (AnimatorHolder3) listener.l0;
        animatorHolder3.editStickerScene.removeAllAnimatorListeners();
    }

    public static final void onAnimationCancel$7(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$8(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$9(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$10(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        // Called only for animators set to repeat. Every repeat method is empty, so this dispatch
        // has no effect for any $t.
        switch (this.$t) {
            case 0:
                onAnimationRepeat$0((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 1:
                onAnimationRepeat$1((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 2:
                onAnimationRepeat$2((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 3:
                onAnimationRepeat$3((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 4:
                onAnimationRepeat$4((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 5:
                onAnimationRepeat$5((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 6:
                onAnimationRepeat$6((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 7:
                onAnimationRepeat$7((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 8:
                onAnimationRepeat$8((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 9:
                onAnimationRepeat$9((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 10:
                onAnimationRepeat$10((AAListenerS341S0100000_30_I1) this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationRepeat$0(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$3(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$4(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$5(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$6(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$7(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$8(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$9(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$10(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Runs before the first frame is drawn; only cases 0 and 8 do work at this point.
        switch (this.$t) {
            case 0:
                onAnimationStart$0((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 1:
                onAnimationStart$1((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 2:
                onAnimationStart$2((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 3:
                onAnimationStart$3((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 4:
                onAnimationStart$4((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 5:
                onAnimationStart$5((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 6:
                onAnimationStart$6((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 7:
                onAnimationStart$7((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 8:
                onAnimationStart$8((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 9:
                onAnimationStart$9((AAListenerS341S0100000_30_I1) this, animator);
                return;
            case 10:
                onAnimationStart$10((AAListenerS341S0100000_30_I1) this, animator);
                return;
            default:
                return;
        }
    }

    /**
     * Case 0 start: if the dialog has a scroll container, makes it visible with 0 and then binds
     * the default content, so the content is in place while the animation plays. Without a scroll
     * container neither step runs, including the binding.
     */
    public static final void onAnimationStart$0(AAListenerS341S0100000_30_I1 listener, Animator animator) {
        ScrollView scrollView = ((NotificationLiveBottomDialog) listener.l0).getScrollContainer();
        if (scrollView != null) {
            NotificationLiveBottomDialog notificationLiveBottomDialog = (NotificationLiveBottomDialog) listener.l0;
            ViewUtils.setScrollVisibility(scrollView, 0);
            notificationLiveBottomDialog.bindDefaultContent();
        }
    }

    public static final void onAnimationStart$1(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$2(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$3(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$4(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$5(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$6(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$7(AAListenerS341S0100000_30_I1 listener, Animator animator) {
    }

    /**
     * Case 8 start: hides all three options with 8 as the animation begins. The container itself
     * is hidden later, in onAnimationEnd$8.
     */
    public static final void onAnimationStart$8(AAListenerS341S0100000_30_I1 listener, Animator it) {
        SaveSettingView saveSettingView = (SaveSettingView) listener.l0;
        ViewUtils.setVisibilityChecked(saveSettingView.firstOption, 8);
        ViewUtils.setVisibilityHidden(saveSettingView.secondOption, 8);
        ViewUtils.setVisibilityHidden(saveSettingView.thirdOption, 8);
    }

    public static final void onAnimationStart$9(AAListenerS341S0100000_30_I1 listener, Animator it) {
    }

    public static final void onAnimationStart$10(AAListenerS341S0100000_30_I1 listener, Animator it) {
    }
}
