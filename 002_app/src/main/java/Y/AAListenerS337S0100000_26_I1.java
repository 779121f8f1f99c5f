/*
 * Routes Android animator callbacks to one of 35 behaviours, chosen by an index fixed when the
 * listener is built, so one listener class serves many unrelated animations. Each of the four
 * callbacks (start, end, cancel, repeat) switches on that index and calls the static helper with
 * the same numeric suffix, passing the listener itself. The helper then casts the shared target
 * object to the type that behaviour expects. Helpers of one index cooperate through the target's
 * state; for example, a cancel can set a flag that the following end checks. Indices outside 0 to
 * 34 reach a default branch that does nothing.
 */
package Y;

import ui.AbilityHost;
import ui.AbilityLocator;
import app.ui.AnchorAnimHost;
import app.ui.AnchorProductAnimHost;
import app.ui.AnimatedScaleView;
import ui.CutShortAnimView;
import app.ui.DeviceConfig;
import app.ui.ExtendTimeAnimationHelper;
import app.ui.FadeTarget;
import app.ui.FirstFrameInfo;
import app.ui.FooterView;
import app.ui.HapticHelper;
import ui.HostResolver;
import ui.LiveLog;
import ui.PageHolder;
import ui.PanelFeature;
import app.ui.PerfTransitionMonitor;
import app.ui.PostModeEnterPresenter;
import ui.PulseAnimator;
import app.ui.ReactionPopup;
import ui.ScreenUtils;
import ui.ThemeConfig;
import ui.ViewUtils;
import app.ui.ViewVisibility;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.linkroom.widget.InteractCutShortWidget;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.abilities.LandscapePanelStateNotificationAbility;
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;
import com.ss.android.ugc.aweme.feed.collection.story.ability.PlayEventDispatchAbility;
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeProfileComponent;
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedViewPagerAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.story.feed.common.sub.video.component.StoryInvisibleVideoComponent;
import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoContainerSugAssem;
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent;
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

/**
 * Each helper that reads target casts it without an instanceof check, so a mismatch between
 * switchIndex and the runtime type of target shows up as a ClassCastException only when that
 * callback fires. Callers must pair each index with the type its helpers cast to.
 */
public class AAListenerS337S0100000_26_I1 implements Animator.AnimatorListener {
    /**
     * Selects which suffixed helper every callback runs. It is final, so a listener keeps one
     * behaviour for its whole life; meaningful values are 0 to 34.
     */
    public final int switchIndex;
    /**
     * The object the selected behaviour acts on: a view, presenter, component, animator or
     * function, depending on switchIndex. It is public and not final, and the helpers read it
     * afresh on every call, so a replacement assigned mid-animation is what later callbacks see.
     */
    public Object target;

    /**
     * Stores the target and index as given without validation, so a wrong pairing is only
     * discovered when a callback runs.
     */
    public AAListenerS337S0100000_26_I1(Object obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }

    /**
     * Index 0 acts only at start, where it makes the anchor promotion flow visible; its cancel,
     * end and repeat helpers leave everything as it is.
     */
    public static final void onAnimationCancel$0(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$1(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    /**
     * Index 10 calls scheduleEnterAnimation on cancel as well as on end, so the enter animation is
     * scheduled whichever way this animation stops. Because Android follows a cancel with
     * onAnimationEnd, a cancelled run reaches scheduleEnterAnimation through both helpers.
     */
    public static final void onAnimationCancel$10(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((PostModeEnterPresenter) listener.target).scheduleEnterAnimation();
    }

    /**
     * Index 11 matches index 10 step for step: cancel and end both schedule the enter animation,
     * and start records the router start mark.
     */
    public static final void onAnimationCancel$11(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((PostModeEnterPresenter) listener.target).scheduleEnterAnimation();
    }

    public static final void onAnimationCancel$12(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    /**
     * Index 13 undoes the expand set up by onAnimationStart$13: the translation goes back to 0
     * and, for margin params, height returns to -2 (WRAP_CONTENT) so the view measures its own
     * content again. The same reset runs on end, so the view settles at its natural size on either
     * path.
     */
    public static final void onAnimationCancel$13(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ViewUtils.setTranslationY((View) listener.target, 0.0f);
        ViewGroup.LayoutParams layoutParams = ((View) listener.target).getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // The enclosing instanceof test already holds, so this cast always succeeds and the
            // null check below always passes.
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.height = -2;
            }
        }
        // Hands the params, edited or not, to ViewUtils.applyLayoutParams so the new height
        // reaches the view; non-margin params are passed back unchanged.
        ViewUtils.applyLayoutParams((View) listener.target, layoutParams);
    }

    public static final void onAnimationCancel$14(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$15(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    /**
     * Index 16 acts only on cancel, where it drops the icon to alpha 0; a normal end keeps
     * whatever alpha the animation reached.
     */
    public static final void onAnimationCancel$16(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ViewUtils.setIconAlpha((TuxIconView) listener.target, 0.0f);
    }

    public static final void onAnimationCancel$17(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    /**
     * Index 18 restores full opacity only when cancelled; on a normal end the animated alpha is
     * kept.
     */
    public static final void onAnimationCancel$18(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ViewUtils.setAlpha((View) listener.target, 1.0f);
    }

    public static final void onAnimationCancel$19(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    /**
     * Index 2 logs each phase under the same tag so the log shows which callback fired. Only the
     * end helper hides the widget, and since end also follows a cancel, a cancelled run still
     * finishes hidden.
     */
    public static final void onAnimationCancel$2(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        LiveLog.log("InteractCutShortWidget", "showLottie onAnimationCancel");
    }

    public static final void onAnimationCancel$20(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$21(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$22(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$23(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$24(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$25(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$26(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    /**
     * Index 27 detaches every update listener from the animator held in target when this animation
     * is cancelled; a normal end removes nothing, the reverse of index 28.
     */
    public static final void onAnimationCancel$27(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((ValueAnimator) listener.target).removeAllUpdateListeners();
    }

    public static final void onAnimationCancel$28(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$29(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        // 8 is View.GONE; index 29 hides the text view on both cancel and end, so it is hidden
        // however the animation stops.
        ViewUtils.setVisibility(8, (TuxTextView) listener.target);
    }

    /**
     * Index 3 only dereferences the panel in its start, end and cancel helpers, so a null target
     * throws NullPointerException there and nothing else changes.
     */
    public static final void onAnimationCancel$3(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((DetailFragmentPanel) listener.target).getClass();
    }

    public static final void onAnimationCancel$30(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$31(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$32(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$33(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$34(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$4(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$5(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    /**
     * The cancel helper for index 6 only dereferences the component; the hiding work happens in
     * onAnimationEnd$6, which Android also calls after a cancel.
     */
    public static final void onAnimationCancel$6(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((LandscapeProfileComponent) listener.target).getClass();
    }

    /**
     * Index 7's cancel leaves shown untouched; the end that follows a cancel is what sets it to
     * true.
     */
    public static final void onAnimationCancel$7(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((LandscapeProfileComponent) listener.target).getClass();
    }

    /**
     * Marks the component invisible so that the end callback following this cancel returns early
     * and does not report playback completion. onAnimationStart$8 clears the flag for the next
     * run.
     */
    public static final void onAnimationCancel$8(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((StoryInvisibleVideoComponent) listener.target).invisible = true;
    }

    public static final void onAnimationCancel$9(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$0(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$1(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$10(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((PostModeEnterPresenter) listener.target).scheduleEnterAnimation();
    }

    public static final void onAnimationEnd$11(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((PostModeEnterPresenter) listener.target).scheduleEnterAnimation();
    }

    /**
     * Index 12 feeds the component's own stored scrollProgress back into onScrollProgress, with
     * true as the second argument, once the animation finishes; its start and cancel helpers do
     * nothing.
     */
    public static final void onAnimationEnd$12(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        PostModeNestHeaderComponent postModeNestHeaderComponent = (PostModeNestHeaderComponent) listener.target;
        postModeNestHeaderComponent.onScrollProgress(postModeNestHeaderComponent.scrollProgress, true);
    }

    /**
     * Same reset as onAnimationCancel$13, repeated here because a normal finish does not pass
     * through the cancel helper.
     */
    public static final void onAnimationEnd$13(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ViewUtils.setTranslationY((View) listener.target, 0.0f);
        ViewGroup.LayoutParams layoutParams = ((View) listener.target).getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.height = -2;
            }
        }
        ViewUtils.applyLayoutParams((View) listener.target, layoutParams);
    }

    /**
     * Index 14 is a wider variant of 13: it edits any layout params, not only margin params, and
     * sets height -2 (WRAP_CONTENT) before zeroing the translation. Null params skip the height
     * step but are still passed to applyLayoutParams.
     */
    public static final void onAnimationEnd$14(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ViewGroup.LayoutParams layoutParams = ((View) listener.target).getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = -2;
        }
        ViewUtils.applyLayoutParams((View) listener.target, layoutParams);
        ViewUtils.setTranslationY((View) listener.target, 0.0f);
    }

    /**
     * Index 15 returns the view to its base scale on end, which also runs after a cancel.
     */
    public static final void onAnimationEnd$15(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((AnimatedScaleView) listener.target).resetScale();
    }

    public static final void onAnimationEnd$16(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$17(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$18(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$19(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        // Indices 19, 20, 22, 24 and 34 all restore alpha 1 on end; index 18 does it on cancel
        // instead.
        ViewUtils.setAlpha((View) listener.target, 1.0f);
    }

    public static final void onAnimationEnd$2(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        // After logging the phase, the widget is hidden once the animation finishes or is
        // cancelled.
        LiveLog.log("InteractCutShortWidget", "showLottie onAnimationEnd");
        ((InteractCutShortWidget) listener.target).hide();
    }

    public static final void onAnimationEnd$20(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ViewUtils.setAlpha((View) listener.target, 1.0f);
    }

    public static final void onAnimationEnd$21(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$22(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ViewUtils.setAlpha((View) listener.target, 1.0f);
    }

    public static final void onAnimationEnd$23(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        // Index 23 sets the whole group to 8 (GONE) when the animation ends; index 32 does the
        // same.
        ViewUtils.setGroupVisibility(8, (ViewGroup) listener.target);
    }

    public static final void onAnimationEnd$24(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ViewUtils.setAlpha((View) listener.target, 1.0f);
    }

    /**
     * Index 25 turns this listener into a completion callback: the stored no-argument function
     * runs once on end and its result is discarded.
     */
    public static final void onAnimationEnd$25(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationEnd$26(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$27(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    /**
     * Index 28 clears the target animator's update listeners on end; because end also follows a
     * cancel, this covers both ways of stopping.
     */
    public static final void onAnimationEnd$28(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((ValueAnimator) listener.target).removeAllUpdateListeners();
    }

    public static final void onAnimationEnd$29(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ViewUtils.setVisibility(8, (TuxTextView) listener.target);
    }

    public static final void onAnimationEnd$3(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((DetailFragmentPanel) listener.target).getClass();
    }

    /**
     * Index 30 finishes a fade. While dragging is true nothing is reset; otherwise scrolling is
     * re-enabled on a WrapLinearLayoutManager and the out-of-bounds callback is told false.
     */
    public static final void onAnimationEnd$30(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        FadeTarget fadeTarget = (FadeTarget) listener.target;
        if (fadeTarget.dragging) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = fadeTarget.getLayoutManager();
        // Only a WrapLinearLayoutManager carries the canScroll switch; any other manager is left
        // untouched.
        if (layoutManager instanceof WrapLinearLayoutManager) {
            WrapLinearLayoutManager wrapLinearLayoutManager = layoutManager instanceof WrapLinearLayoutManager ? (WrapLinearLayoutManager) layoutManager : null;
            if (wrapLinearLayoutManager != null) {
                wrapLinearLayoutManager.canScroll = true;
            }
        }
        // The callback is read from target again here, so a callback swapped in during the
        // animation is the one invoked; a null callback is skipped.
        Function1<Boolean, Unit> onDragOutOfBounds = ((FadeTarget) listener.target).getOnDragOutOfBounds();
        if (onDragOutOfBounds != null) {
            onDragOutOfBounds.invoke(false);
        }
    }

    public static final void onAnimationEnd$31(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        // Index 31 ends a footer slide. The shown image goes back to translation 0, then the views
        // shift one slot: previous takes current, current takes pending, and pending is cleared,
        // so a later slide needs a new pending view.
        ImageView imageView = ((FooterView) listener.target).currentView;
        if (imageView != null) {
            ViewUtils.setTranslationX(imageView, 0.0f);
        }
        FooterView footerView = (FooterView) listener.target;
        // The order matters: currentView must be copied into previousView before pendingView
        // overwrites it, or the old reference would be lost.
        footerView.previousView = footerView.currentView;
        footerView.currentView = footerView.pendingView;
        footerView.pendingView = null;
    }

    public static final void onAnimationEnd$32(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ViewUtils.setGroupVisibility(8, (ViewGroup) listener.target);
    }

    public static final void onAnimationEnd$33(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        // Index 33 hides the time view that onAnimationStart$33 showed; a null view is skipped on
        // both sides.
        TuxTextView tuxTextView = ((ExtendTimeAnimationHelper) listener.target).timeView;
        if (tuxTextView != null) {
            ViewUtils.setVisibility(8, tuxTextView);
        }
    }

    public static final void onAnimationEnd$34(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ViewUtils.setAlpha((View) listener.target, 1.0f);
    }

    public static final void onAnimationEnd$4(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$5(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    /**
     * Index 6 closes the landscape profile. It clears shown, hides the title, grandparent and
     * footer views that exist, then asks the current page's panel-state ability to switch three
     * features off. If any lookup returns null the method stops there, skipping only the panel
     * update; the views are already hidden.
     */
    public static final void onAnimationEnd$6(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((LandscapeProfileComponent) listener.target).getClass();
        ((LandscapeProfileComponent) listener.target).shown = false;
        View view2 = ((LandscapeProfileComponent) listener.target).titleView;
        if (view2 != null) {
            ViewUtils.setVisibility(8, view2);
        }
        View view3 = ((LandscapeProfileComponent) listener.target).grandParentView;
        if (view3 != null) {
            ViewUtils.setVisibility(8, view3);
        }
        View view4 = ((LandscapeProfileComponent) listener.target).footerView;
        if (view4 != null) {
            ViewUtils.setVisibility(8, view4);
        }
        // The view pager ability is searched on the component's host; if it is absent, the panel
        // update is skipped.
        LandscapeFeedViewPagerAbility landscapeFeedViewPagerAbility = AbilityLocator.find(AbilityLocator.hostOf((LandscapeProfileComponent) listener.target), LandscapeFeedViewPagerAbility.class, null);
        if (landscapeFeedViewPagerAbility == null) {
            return;
        }
        PageHolder currentHolder = landscapeFeedViewPagerAbility.getCurrentHolder();
        if (currentHolder != null) {
            // The panel-state ability is looked up on the host resolved from the current page
            // holder, not on the component's host.
            AbilityHost resolve = HostResolver.resolve(currentHolder);
            if (resolve == null) {
                return;
            }
            LandscapePanelStateNotificationAbility landscapePanelStateNotificationAbility = AbilityLocator.find(resolve, LandscapePanelStateNotificationAbility.class, null);
            if (landscapePanelStateNotificationAbility == null) {
                return;
            }
            // The three feature values are combined with bitwise OR into one mask, and all of them
            // are updated together with false.
            landscapePanelStateNotificationAbility.updatePanelState(PanelFeature.AUTO_PLAY_NEXT.getValue() | PanelFeature.SHOW_INTRO.getValue() | PanelFeature.DANMAKU_FOCUSABLE.getValue(), false);
        }
    }

    /**
     * Index 7 opens the profile. onAnimationStart$7 shows the views before the motion, and this
     * helper sets shown to true only once the animation finishes.
     */
    public static final void onAnimationEnd$7(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((LandscapeProfileComponent) listener.target).getClass();
        ((LandscapeProfileComponent) listener.target).shown = true;
    }

    /**
     * Reports playback complete with the story's aweme id unless a cancel flagged the component
     * invisible first; a missing aweme sends null as the id.
     */
    public static final void onAnimationEnd$8(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        OnUIPlayListener playListener;
        if (((StoryInvisibleVideoComponent) listener.target).invisible) {
            return;
        }
        // contentLazy is read through getValue at each use; a null ability or play listener skips
        // the report.
        PlayEventDispatchAbility playEventDispatchAbility = (PlayEventDispatchAbility) ((StoryInvisibleVideoComponent) listener.target).contentLazy.getValue();
        if (playEventDispatchAbility != null && (playListener = playEventDispatchAbility.getPlayListener()) != null) {
            Aweme aweme = ((StoryInvisibleVideoComponent) listener.target).getAweme();
            playListener.onPlayCompleted(aweme == null ? null : aweme.getAid());
        }
    }

    public static final void onAnimationEnd$9(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        // Index 9 hides the assem's content view when the animation ends.
        ViewUtils.setVisibility(8, ((TakoContainerSugAssem) listener.target).getContentView());
    }

    /**
     * Repeat callbacks fire only for looping animators; index 2 is the only index whose repeat
     * helper does anything.
     */
    public static final void onAnimationRepeat$0(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$10(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$11(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$12(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$13(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$14(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$15(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$16(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$17(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$18(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$19(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        // Logs the repeat under the same tag as the start, end and cancel phases of index 2.
        LiveLog.log("InteractCutShortWidget", "showLottie onAnimationRepeat");
    }

    public static final void onAnimationRepeat$20(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$21(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$22(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$23(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$24(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$25(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$26(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$27(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$28(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$29(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$3(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$30(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$31(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$32(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$33(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$34(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$4(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$5(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$6(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$7(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$8(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$9(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$0(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        // 0 is View.VISIBLE: index 0 shows the anchor promotion flow as the animation starts so it
        // is on screen while animating; index 1 does the same for the product host.
        ViewVisibility.setVisibility(0, ((AnchorAnimHost) listener.target).getAnchorPromotionFlowFromXml());
    }

    public static final void onAnimationStart$1(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ViewVisibility.setVisibility(0, ((AnchorProductAnimHost) listener.target).getAnchorPromotionFlowFromXml());
    }

    public static final void onAnimationStart$10(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        // Index 10 records a router start mark in the performance monitor without reading target.
        PerfTransitionMonitor.markRouterStart();
    }

    public static final void onAnimationStart$11(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        PerfTransitionMonitor.markRouterStart();
    }

    public static final void onAnimationStart$12(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    /**
     * Index 13 prepares an expand: with margin params the view is set to height 0 and bottom
     * margin 0, the params are applied, and only then is the view made visible, so it becomes
     * visible already collapsed.
     */
    public static final void onAnimationStart$13(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ViewGroup.LayoutParams layoutParams = ((View) listener.target).getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.height = 0;
            marginLayoutParams.bottomMargin = 0;
        }
        ViewUtils.applyLayoutParams((View) listener.target, layoutParams);
        ViewUtils.setVisibility(0, (View) listener.target);
    }

    /**
     * Index 14 sets the height to 0 at start; unlike 13 it touches neither visibility nor margins,
     * and null params skip the height change.
     */
    public static final void onAnimationStart$14(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ViewGroup.LayoutParams layoutParams = ((View) listener.target).getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = 0;
        }
        ViewUtils.applyLayoutParams((View) listener.target, layoutParams);
    }

    public static final void onAnimationStart$15(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$16(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$17(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        // Index 17 makes the view visible and requests a layout pass so it is measured with its
        // new visibility.
        ViewUtils.setVisibility(0, (View) listener.target);
        ((View) listener.target).requestLayout();
    }

    public static final void onAnimationStart$18(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$19(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$2(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        // Index 2 makes the cut-short view visible at start; if the widget has no such view, the
        // method returns after logging.
        LiveLog.log("InteractCutShortWidget", "showLottie onAnimationStart");
        CutShortAnimView cutShortAnimView = ((InteractCutShortWidget) listener.target).cutShortView;
        if (cutShortAnimView == null) {
            return;
        }
        ViewUtils.setLottieVisibility(0, cutShortAnimView);
    }

    public static final void onAnimationStart$20(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    /**
     * Index 21 asks the popup for haptic feedback with constant 1. Any exception is caught and
     * ignored, so a failure here never escapes into the animator's start callback.
     */
    public static final void onAnimationStart$21(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        try {
            new HapticHelper(((ReactionPopup) listener.target).getContext());
            ((ReactionPopup) listener.target).performHapticFeedback(1);
        } catch (Exception ignored) {
            // Haptic feedback is best-effort.
        }
    }

    public static final void onAnimationStart$22(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$23(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$24(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$25(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    /**
     * Index 26 starts the target's own animator and posts dismissRunnable on the UI handler with a
     * delay of duration / 4; for example, a duration of 800 gives a delay of 200.
     */
    public static final void onAnimationStart$26(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((PulseAnimator) listener.target).animator.start();
        ((PulseAnimator) listener.target).getUiHandler().postDelayed(((PulseAnimator) listener.target).dismissRunnable, ((PulseAnimator) listener.target).duration / 4);
    }

    public static final void onAnimationStart$27(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$28(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$29(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$3(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((DetailFragmentPanel) listener.target).getClass();
    }

    public static final void onAnimationStart$30(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    /**
     * Index 31 offsets the current image by 18 before the slide; onAnimationEnd$31 moves it back
     * to 0 and shifts the views.
     */
    public static final void onAnimationStart$31(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ImageView imageView = ((FooterView) listener.target).currentView;
        if (imageView != null) {
            ViewUtils.setTranslationX(imageView, 18.0f);
        }
    }

    public static final void onAnimationStart$32(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$33(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        // Index 33 shows the time view while the animation runs; its end helper hides it again.
        TuxTextView tuxTextView = ((ExtendTimeAnimationHelper) listener.target).timeView;
        if (tuxTextView != null) {
            ViewUtils.setVisibility(0, tuxTextView);
        }
    }

    public static final void onAnimationStart$34(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    /**
     * Index 4 picks buz when the dark theme flag is set and buy otherwise, then applies it to the
     * avatar icon.
     */
    public static final void onAnimationStart$4(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        boolean z = ThemeConfig.isDark;
        int i = R.drawable.buy;
        if (z) {
            i = R.drawable.buz;
        }
        TuxIconView tuxIconView = ((FeedAvatarDefaultAssem) listener.target).avatarIcon;
        if (tuxIconView == null) {
            tuxIconView = null;
        }
        tuxIconView.setIconRes(i);
    }

    /**
     * Index 5 chooses the icon. A tablet with DeviceConfig enabled skips the branch and keeps buz;
     * otherwise the theme decides, buz when dark and buy when light. For example, a phone in light
     * theme enters the branch and ends with buy.
     */
    public static final void onAnimationStart$5(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        boolean z = ScreenUtils.isTablet(((FeedAvatarDefaultAssem) listener.target).getHostContext());
        int i = R.drawable.buy;
        int i2 = R.drawable.buz;
        if (!z || !DeviceConfig.instance.isEnabled()) {
            if (!ThemeConfig.isDark) {
                i2 = i;
            }
        }
        TuxIconView tuxIconView = ((FeedAvatarDefaultAssem) listener.target).avatarIcon;
        if (tuxIconView == null) {
            tuxIconView = null;
        }
        tuxIconView.setIconRes(i2);
    }

    public static final void onAnimationStart$6(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        ((LandscapeProfileComponent) listener.target).getClass();
    }

    public static final void onAnimationStart$7(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        // Index 7 shows the title, footer and grandparent views before the reveal runs; each one
        // is skipped when null.
        View view = ((LandscapeProfileComponent) listener.target).titleView;
        if (view != null) {
            ViewUtils.setVisibility(0, view);
        }
        View view2 = ((LandscapeProfileComponent) listener.target).footerView;
        if (view2 != null) {
            ViewUtils.setVisibility(0, view2);
        }
        View view3 = ((LandscapeProfileComponent) listener.target).grandParentView;
        if (view3 != null) {
            ViewUtils.setVisibility(0, view3);
        }
        ((LandscapeProfileComponent) listener.target).getClass();
    }

    /**
     * Index 8 clears the invisible flag, then reports prepare, first frame and progress through
     * the play listener, in that order. Each report happens only when the lazily provided ability
     * and its listener exist.
     */
    public static final void onAnimationStart$8(AAListenerS337S0100000_26_I1 listener, Animator animator) {
        OnUIPlayListener playListener;
        OnUIPlayListener playListener2;
        OnUIPlayListener playListener3;
        ((StoryInvisibleVideoComponent) listener.target).invisible = false;
        PlayEventDispatchAbility playEventDispatchAbility = (PlayEventDispatchAbility) ((StoryInvisibleVideoComponent) listener.target).contentLazy.getValue();
        // str defaults to empty so the first-frame info never carries a null id; str2 stays null
        // and becomes the progress id when there is no aweme.
        String str = "";
        String str2 = null;
        if (playEventDispatchAbility != null && (playListener2 = playEventDispatchAbility.getPlayListener()) != null) {
            Aweme aweme = ((StoryInvisibleVideoComponent) listener.target).getAweme();
            String aid;
            // A missing aweme or aid becomes the empty string for onPreparePlay.
            if (aweme == null || (aid = aweme.getAid()) == null) {
                aid = "";
            }
            playListener2.onPreparePlay(aid);
        }
        Aweme aweme2 = ((StoryInvisibleVideoComponent) listener.target).getAweme();
        if (aweme2 != null) {
            String aid2 = aweme2.getAid();
            if (aid2 != null) {
                str = aid2;
            }
        }
        // FirstFrameInfo is built with both flags false even when no listener will receive it.
        FirstFrameInfo firstFrameInfo = new FirstFrameInfo(str, false, false);
        PlayEventDispatchAbility playEventDispatchAbility2 = (PlayEventDispatchAbility) ((StoryInvisibleVideoComponent) listener.target).contentLazy.getValue();
        if (playEventDispatchAbility2 != null && (playListener = playEventDispatchAbility2.getPlayListener()) != null) {
            playListener.onRenderFirstFrame(firstFrameInfo);
        }
        PlayEventDispatchAbility playEventDispatchAbility3 = (PlayEventDispatchAbility) ((StoryInvisibleVideoComponent) listener.target).contentLazy.getValue();
        if (playEventDispatchAbility3 != null && (playListener3 = playEventDispatchAbility3.getPlayListener()) != null) {
            Aweme aweme3 = ((StoryInvisibleVideoComponent) listener.target).getAweme();
            // Unlike the earlier calls, progress gets null rather than an empty string when there
            // is no aweme, and 5000 for both numeric arguments.
            playListener3.onPlayProgressChange(aweme3 != null ? aweme3.getAid() : str2, 5000L, 5000L);
        }
    }

    public static final void onAnimationStart$9(AAListenerS337S0100000_26_I1 listener, Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // For a cancelled animation, Android calls this method and then onAnimationEnd, so an
        // index gets its cancel helper followed by its end helper.
        switch (this.switchIndex) {
            case 0:
                onAnimationCancel$0(this, animator);
                return;
            case 1:
                onAnimationCancel$1(this, animator);
                return;
            case 2:
                onAnimationCancel$2(this, animator);
                return;
            case 3:
                onAnimationCancel$3(this, animator);
                return;
            case 4:
                onAnimationCancel$4(this, animator);
                return;
            case 5:
                onAnimationCancel$5(this, animator);
                return;
            case 6:
                onAnimationCancel$6(this, animator);
                return;
            case 7:
                onAnimationCancel$7(this, animator);
                return;
            case 8:
                onAnimationCancel$8(this, animator);
                return;
            case 9:
                onAnimationCancel$9(this, animator);
                return;
            case 10:
                onAnimationCancel$10(this, animator);
                return;
            case 11:
                onAnimationCancel$11(this, animator);
                return;
            case 12:
                onAnimationCancel$12(this, animator);
                return;
            case 13:
                onAnimationCancel$13(this, animator);
                return;
            case 14:
                onAnimationCancel$14(this, animator);
                return;
            case 15:
                onAnimationCancel$15(this, animator);
                return;
            case 16:
                onAnimationCancel$16(this, animator);
                return;
            case 17:
                onAnimationCancel$17(this, animator);
                return;
            case 18:
                onAnimationCancel$18(this, animator);
                return;
            case 19:
                onAnimationCancel$19(this, animator);
                return;
            case 20:
                onAnimationCancel$20(this, animator);
                return;
            case 21:
                onAnimationCancel$21(this, animator);
                return;
            case 22:
                onAnimationCancel$22(this, animator);
                return;
            case 23:
                onAnimationCancel$23(this, animator);
                return;
            case 24:
                onAnimationCancel$24(this, animator);
                return;
            case 25:
                onAnimationCancel$25(this, animator);
                return;
            case 26:
                onAnimationCancel$26(this, animator);
                return;
            case 27:
                onAnimationCancel$27(this, animator);
                return;
            case 28:
                onAnimationCancel$28(this, animator);
                return;
            case 29:
                onAnimationCancel$29(this, animator);
                return;
            case 30:
                onAnimationCancel$30(this, animator);
                return;
            case 31:
                onAnimationCancel$31(this, animator);
                return;
            case 32:
                onAnimationCancel$32(this, animator);
                return;
            case 33:
                onAnimationCancel$33(this, animator);
                return;
            case 34:
                onAnimationCancel$34(this, animator);
                return;
            // Indices outside 0 to 34 are ignored rather than rejected, so a wrong index fails
            // silently.
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Runs on normal completion and also after a cancel, so end helpers are reached by either
        // path.
        switch (this.switchIndex) {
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
            case 14:
                onAnimationEnd$14(this, animator);
                return;
            case 15:
                onAnimationEnd$15(this, animator);
                return;
            case 16:
                onAnimationEnd$16(this, animator);
                return;
            case 17:
                onAnimationEnd$17(this, animator);
                return;
            case 18:
                onAnimationEnd$18(this, animator);
                return;
            case 19:
                onAnimationEnd$19(this, animator);
                return;
            case 20:
                onAnimationEnd$20(this, animator);
                return;
            case 21:
                onAnimationEnd$21(this, animator);
                return;
            case 22:
                onAnimationEnd$22(this, animator);
                return;
            case 23:
                onAnimationEnd$23(this, animator);
                return;
            case 24:
                onAnimationEnd$24(this, animator);
                return;
            case 25:
                onAnimationEnd$25(this, animator);
                return;
            case 26:
                onAnimationEnd$26(this, animator);
                return;
            case 27:
                onAnimationEnd$27(this, animator);
                return;
            case 28:
                onAnimationEnd$28(this, animator);
                return;
            case 29:
                onAnimationEnd$29(this, animator);
                return;
            case 30:
                onAnimationEnd$30(this, animator);
                return;
            case 31:
                onAnimationEnd$31(this, animator);
                return;
            case 32:
                onAnimationEnd$32(this, animator);
                return;
            case 33:
                onAnimationEnd$33(this, animator);
                return;
            case 34:
                onAnimationEnd$34(this, animator);
                return;
            // As in the other dispatchers, an unknown index returns without effect.
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        // Fires only for repeating animators; only index 2 logs, and every other index returns
        // without effect.
        switch (this.switchIndex) {
            case 0:
                onAnimationRepeat$0(this, animator);
                return;
            case 1:
                onAnimationRepeat$1(this, animator);
                return;
            case 2:
                onAnimationRepeat$2(this, animator);
                return;
            case 3:
                onAnimationRepeat$3(this, animator);
                return;
            case 4:
                onAnimationRepeat$4(this, animator);
                return;
            case 5:
                onAnimationRepeat$5(this, animator);
                return;
            case 6:
                onAnimationRepeat$6(this, animator);
                return;
            case 7:
                onAnimationRepeat$7(this, animator);
                return;
            case 8:
                onAnimationRepeat$8(this, animator);
                return;
            case 9:
                onAnimationRepeat$9(this, animator);
                return;
            case 10:
                onAnimationRepeat$10(this, animator);
                return;
            case 11:
                onAnimationRepeat$11(this, animator);
                return;
            case 12:
                onAnimationRepeat$12(this, animator);
                return;
            case 13:
                onAnimationRepeat$13(this, animator);
                return;
            case 14:
                onAnimationRepeat$14(this, animator);
                return;
            case 15:
                onAnimationRepeat$15(this, animator);
                return;
            case 16:
                onAnimationRepeat$16(this, animator);
                return;
            case 17:
                onAnimationRepeat$17(this, animator);
                return;
            case 18:
                onAnimationRepeat$18(this, animator);
                return;
            case 19:
                onAnimationRepeat$19(this, animator);
                return;
            case 20:
                onAnimationRepeat$20(this, animator);
                return;
            case 21:
                onAnimationRepeat$21(this, animator);
                return;
            case 22:
                onAnimationRepeat$22(this, animator);
                return;
            case 23:
                onAnimationRepeat$23(this, animator);
                return;
            case 24:
                onAnimationRepeat$24(this, animator);
                return;
            case 25:
                onAnimationRepeat$25(this, animator);
                return;
            case 26:
                onAnimationRepeat$26(this, animator);
                return;
            case 27:
                onAnimationRepeat$27(this, animator);
                return;
            case 28:
                onAnimationRepeat$28(this, animator);
                return;
            case 29:
                onAnimationRepeat$29(this, animator);
                return;
            case 30:
                onAnimationRepeat$30(this, animator);
                return;
            case 31:
                onAnimationRepeat$31(this, animator);
                return;
            case 32:
                onAnimationRepeat$32(this, animator);
                return;
            case 33:
                onAnimationRepeat$33(this, animator);
                return;
            case 34:
                onAnimationRepeat$34(this, animator);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Start helpers run before the animation's first frame, which is why several of them set
        // the visibility, size or offset that the matching end helper later restores.
        switch (this.switchIndex) {
            case 0:
                onAnimationStart$0(this, animator);
                return;
            case 1:
                onAnimationStart$1(this, animator);
                return;
            case 2:
                onAnimationStart$2(this, animator);
                return;
            case 3:
                onAnimationStart$3(this, animator);
                return;
            case 4:
                onAnimationStart$4(this, animator);
                return;
            case 5:
                onAnimationStart$5(this, animator);
                return;
            case 6:
                onAnimationStart$6(this, animator);
                return;
            case 7:
                onAnimationStart$7(this, animator);
                return;
            case 8:
                onAnimationStart$8(this, animator);
                return;
            case 9:
                onAnimationStart$9(this, animator);
                return;
            case 10:
                onAnimationStart$10(this, animator);
                return;
            case 11:
                onAnimationStart$11(this, animator);
                return;
            case 12:
                onAnimationStart$12(this, animator);
                return;
            case 13:
                onAnimationStart$13(this, animator);
                return;
            case 14:
                onAnimationStart$14(this, animator);
                return;
            case 15:
                onAnimationStart$15(this, animator);
                return;
            case 16:
                onAnimationStart$16(this, animator);
                return;
            case 17:
                onAnimationStart$17(this, animator);
                return;
            case 18:
                onAnimationStart$18(this, animator);
                return;
            case 19:
                onAnimationStart$19(this, animator);
                return;
            case 20:
                onAnimationStart$20(this, animator);
                return;
            case 21:
                onAnimationStart$21(this, animator);
                return;
            case 22:
                onAnimationStart$22(this, animator);
                return;
            case 23:
                onAnimationStart$23(this, animator);
                return;
            case 24:
                onAnimationStart$24(this, animator);
                return;
            case 25:
                onAnimationStart$25(this, animator);
                return;
            case 26:
                onAnimationStart$26(this, animator);
                return;
            case 27:
                onAnimationStart$27(this, animator);
                return;
            case 28:
                onAnimationStart$28(this, animator);
                return;
            case 29:
                onAnimationStart$29(this, animator);
                return;
            case 30:
                onAnimationStart$30(this, animator);
                return;
            case 31:
                onAnimationStart$31(this, animator);
                return;
            case 32:
                onAnimationStart$32(this, animator);
                return;
            case 33:
                onAnimationStart$33(this, animator);
                return;
            case 34:
                onAnimationStart$34(this, animator);
                return;
            // An index outside 0 to 34 triggers no start behaviour.
            default:
                return;
        }
    }
}
