/*
 * Runs the animator callbacks of many unrelated UI components through one listener class. The
 * integer given at construction picks a case in each of onAnimationStart, onAnimationCancel and
 * onAnimationEnd, and the object given with it is cast to whatever type that case expects. A
 * caller pairs a target with a code and registers the listener on an animator. The matching case
 * then shows, hides, resets, logs or notifies parts of that target as the animation starts, is
 * cancelled or ends. The only state is the two fields set in the constructor, and several
 * star-view end cases register a fresh instance with another code on a Lottie view, chaining one
 * step into the next.
 */
package animation;

import app.ui.AlphaPaintView;
import app.ui.AlphaTarget;
import app.ui.AnimParams;
import app.ui.AnimatedImageView;
import app.ui.BattleFeatureHelper;
import app.ui.BattleMvpContainer;
import app.ui.CoHostWindowView;
import app.ui.FooterHolder;
import app.ui.FrameContainer;
import common.FrameState;
import app.ui.GuideTextView;
import common.InviteListScrollState;
import common.LiveLogger;
import common.LiveLottieView;
import app.ui.LiveMatchBasicScoreComponent;
import common.LottieLoader;
import common.MatchStarView;
import app.ui.MultiHostInviteListHeaderView;
import common.MvpPanelHolder;
import common.MvpStateListener;
import app.ui.PkBattleView;
import app.ui.PlayerMaskView;
import app.ui.PunishTextView;
import app.ui.ReplayTimeline;
import common.ResourceUtils;
import common.SavedGiftsRecordsAdapter;
import common.ScaleRunnable;
import common.ScrollHandle;
import common.ScrollRangeView;
import app.ui.StartAnimView;
import common.StringBuilderUtils;
import app.ui.TranslateTarget;
import common.ViewUtils;
import common.ViewUtils2;
import app.ui.ViewUtils4;
import app.ui.VisibilityAnimator;
import common.VoiceVisualisationView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.liveinteract.api.event.MatchGiftTrayDodgeEvent;
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpStarAnimationStartEvent;
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem;
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterTopNoticeWidget;
import com.bytedance.android.livesdk.feed.drawerfeed.DrawerFeedLiveFragmentV2;
import com.bytedance.android.livesdk.feed.drawerfeed.base.BaseDrawerFeedLiveFragment;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.HighlightPreviewClipFragment;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

/**
 * Animator listener shared by many targets: {@code type} selects the behaviour and
 * {@code target} holds the object it acts on.
 */
public class SharedAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Picks the case each callback runs. A code that a callback does not list falls to its default
     * branch, which only calls the adapter's empty super method. So code 1, listed only in
     * onAnimationStart, does nothing on cancel or end.
     */
    public final int type;
    /**
     * Cast without any check in every case that uses it, so a target whose runtime class differs
     * from what the case expects throws ClassCastException when that callback fires. Cases that
     * dereference it need it non-null; cases 1 and 4 cast it to DataChannel and test for null
     * themselves. The field is public and not final, and it is read at callback time, not at
     * construction.
     */
    public Object target;

    /**
     * Stores the pair as given with no validation, so a wrong code or target type only shows up
     * when the animator fires.
     */
    public SharedAnimatorListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * AnimatorListenerAdapter's methods are empty, so cases that skip super.onAnimationStart, such
     * as 14 and 19, behave the same as those that call it.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationStart(animator);
                // Deactivates the alpha target for the length of the run; code 0's cancel and end
                // branches both call reset() on the same field. The null check covers a component
                // whose enigmaAlphaTarget is not set.
                AlphaTarget alphaTarget = ((LiveMatchBasicScoreComponent) this.target).enigmaAlphaTarget;
                if (alphaTarget != null) {
                    alphaTarget.setActive(false);
                }
                return;
            case 1:
                super.onAnimationStart(animator);
                // Here the target is the DataChannel itself rather than a component, and a null
                // channel sends nothing. Codes 1 and 4 post an identical MatchGiftTrayDodgeEvent
                // payload, AnimParams(0.3f, 1.0f, 200L).
                DataChannel dataChannel = (DataChannel) this.target;
                if (dataChannel != null) {
                    dataChannel.putEvent(MatchGiftTrayDodgeEvent.class, new AnimParams(0.3f, 1.0f, 200L));
                }
                return;
            case 4:
                super.onAnimationStart(animator);
                DataChannel dataChannel2 = (DataChannel) this.target;
                if (dataChannel2 != null) {
                    dataChannel2.putEvent(MatchGiftTrayDodgeEvent.class, new AnimParams(0.3f, 1.0f, 200L));
                }
                return;
            case 5:
                super.onAnimationStart(animator);
                View view = ((LiveMatchBasicScoreComponent) this.target).enigmaView;
                if (view != null) {
                    // Passes 0, the value of View.VISIBLE, so the view is shown as the animation
                    // begins; code 6's end branch passes 8 (View.GONE) for the same field.
                    ViewUtils.setVisibility(0, view);
                }
                return;
            case 8:
                super.onAnimationStart(animator);
                // Shows the screen-share info view at start; code 9's end branch hides the same
                // view with 8.
                ViewUtils.setVisibility(0, ((CoHostWindowView) this.target).getViewScreenShareInfo());
                return;
            case 14:
                // Code 14 shows the icon at start, and its end branch passes 4 (View.INVISIBLE),
                // so the icon keeps its layout space while hidden. Code 14 has no cancel branch,
                // so only the end branch hides it.
                ImageView imageView = ((PkBattleView) this.target).pkIconView;
                ViewUtils.setImageViewVisibility(0, imageView != null ? imageView : null);
                return;
            case 19:
                // Code 19 does the same work in all three callbacks except visibility: shown (0)
                // at start, gone (8) on cancel and end. The scale is put back to 1.0f each time,
                // so the layout is unscaled at both ends whatever the animation did to it.
                ViewUtils.setLayoutVisibility(0, ((CoHostWindowView) this.target).getTeamMatePowerUpEnterLayout());
                ViewUtils.setLayoutScale(((CoHostWindowView) this.target).getTeamMatePowerUpEnterLayout(), 1.0f);
                return;
            case 31:
                super.onAnimationStart(animator);
                // Before the preview animation runs, the timeline is stopped and rewound to 0.
                // Then the scroll handle gets its end callback first and its start callback
                // second. onScrollEnd is optional and null-checked, but onScrollStart is invoked
                // directly, so it must be non-null whenever a handle exists.
                ReplayTimeline replayTimeline = ((HighlightPreviewClipFragment) this.target).replayTimeline;
                if (replayTimeline != null) {
                    replayTimeline.stop();
                }
                ReplayTimeline replayTimeline2 = ((HighlightPreviewClipFragment) this.target).replayTimeline;
                if (replayTimeline2 != null) {
                    replayTimeline2.setProgress(0.0f);
                }
                ScrollRangeView scrollRangeView = ((HighlightPreviewClipFragment) this.target).rangeView;
                if (scrollRangeView != null) {
                    ScrollHandle scrollHandle = scrollRangeView.getScrollHandle$live_release();
                    if (scrollHandle != null) {
                        Function0<Unit> function0 = scrollHandle.onScrollEnd;
                        if (function0 != null) {
                            function0.invoke();
                        }
                        // lastScrollTime is stamped between the two callbacks, so onScrollStart
                        // already sees the new wall-clock time from System.currentTimeMillis().
                        scrollHandle.lastScrollTime = System.currentTimeMillis();
                        scrollHandle.onScrollStart.invoke();
                    }
                }
                return;
            case 35:
                super.onAnimationStart(animator);
                LiveLogger.debug(" holder  start");
                ((MatchCountDownAssem) this.target).getViewModel().onHolderAnimationStart();
                return;
            case 36:
                super.onAnimationStart(animator);
                // Code 36 shows the countdown title at start; code 33's end branch hides the same
                // view.
                ViewUtils4.showView(((MatchCountDownAssem) this.target).countdownTitleView);
                return;
            case 39:
                super.onAnimationStart(animator);
                // Shows the extra panel and then the shadow view found under the header's root.
                // The lookup runs on every start, and a null root or a missing id skips the shadow
                // step without error.
                ViewUtils4.showView(((MultiHostInviteListHeaderView) this.target).extraPanelView);
                View rootView = ((MultiHostInviteListHeaderView) this.target).getRootView();
                if (rootView != null) {
                    View shadowView = rootView.findViewById(R.id.view_shadow);
                    if (shadowView != null) {
                        ViewUtils4.showView(shadowView);
                    }
                }
                return;
            case 40:
                super.onAnimationStart(animator);
                // Code 40 is the opposite of 39 for the shadow: it shows the extend-title
                // container but hides the shadow view.
                ViewUtils4.showView(((MultiHostInviteListHeaderView) this.target).getExtendTitleContainer());
                View rootView2 = ((MultiHostInviteListHeaderView) this.target).getRootView();
                if (rootView2 != null) {
                    View shadowView2 = rootView2.findViewById(R.id.view_shadow);
                    if (shadowView2 != null) {
                        ViewUtils4.hideView(shadowView2);
                    }
                }
                return;
            case 45:
                super.onAnimationStart(animator);
                // Looks up the shadow inside the dialog's content view; the shadow is shown only
                // when both the content view and the id lookup return non-null.
                View view2 = ((LinkDialog) this.target).contentView;
                if (view2 != null) {
                    View shadowView3 = view2.findViewById(R.id.view_shadow);
                    if (shadowView3 != null) {
                        ViewUtils4.showView(shadowView3);
                    }
                }
                return;
            case 55:
                super.onAnimationStart(animator);
                View view5 = ((TranslateTarget) this.target).targetView;
                // The old visibility must be read before setVisibility(0). Reading it afterwards
                // would hand VisibilityAnimator 0 for both the old and new value. Example: a view
                // that was 8 (GONE) reports 8 here, is set to 0, and the animator receives the
                // pair (8, 0).
                int visibility = view5.getVisibility();
                view5.setVisibility(0);
                VisibilityAnimator.animateVisibility(visibility, 0, view5);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * With a framework ValueAnimator or AnimatorSet, cancel() reports onAnimationCancel and then
     * onAnimationEnd. So for such animators the cancel branches below are followed by the end
     * branch of the same code.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationCancel(animator);
                // Code 0 resets the alpha target on cancel as on end; paired with the start
                // branch, this turns the target back from the inactive state it was put in.
                AlphaTarget alphaTarget = ((LiveMatchBasicScoreComponent) this.target).enigmaAlphaTarget;
                if (alphaTarget != null) {
                    alphaTarget.reset();
                }
                return;
            case 2:
                super.onAnimationCancel(animator);
                // Same four steps as code 2's end branch, in a different order: reset and hide (8)
                // the alpha target, show the avatar (0), and hide (8) the enigma view. An
                // interrupted run therefore leaves the same views showing as a completed one.
                AlphaTarget alphaTarget2 = ((LiveMatchBasicScoreComponent) this.target).enigmaAlphaTarget;
                if (alphaTarget2 != null) {
                    alphaTarget2.reset();
                }
                AlphaTarget alphaTarget3 = ((LiveMatchBasicScoreComponent) this.target).enigmaAlphaTarget;
                if (alphaTarget3 != null) {
                    ViewUtils.setAlphaTargetVisibility(alphaTarget3, 8);
                }
                AnimatedImageView animatedImageView = ((LiveMatchBasicScoreComponent) this.target).enigmaAvatar;
                if (animatedImageView != null) {
                    ViewUtils.setImageVisibility(animatedImageView, 0);
                }
                View view = ((LiveMatchBasicScoreComponent) this.target).enigmaView;
                if (view != null) {
                    ViewUtils.setVisibility(8, view);
                }
                return;
            case 7:
                ((AlphaPaintView) this.target).setTextVisible(4);
                Paint paint = ((AlphaPaintView) this.target).textPaint;
                if (paint != null) {
                    paint.setAlpha(255);
                }
                super.onAnimationCancel(animator);
                return;
            case 16:
                // Code 16 drives the bare View target to alpha 0.0f on both cancel and end, so it
                // finishes transparent either way.
                ViewUtils.applyAlpha((View) this.target, 0.0f);
                return;
            case 17:
                ((LiveMatchBasicScoreComponent) this.target).scoreRevealRunning = false;
                return;
            case 19:
                ViewUtils.setLayoutVisibility(8, ((CoHostWindowView) this.target).getTeamMatePowerUpEnterLayout());
                ViewUtils.setLayoutScale(((CoHostWindowView) this.target).getTeamMatePowerUpEnterLayout(), 1.0f);
                return;
            case 20:
                // Cancel passes true and end passes false to the state listener. With a framework
                // animator that is cancelled, the listener receives true followed by false.
                MvpStateListener mvpStateListener = ((MvpPanelHolder) this.target).stateListener;
                if (mvpStateListener != null) {
                    mvpStateListener.onStateChanged(true);
                }
                return;
            case 31:
                ((HighlightPreviewClipFragment) this.target).pendingClipTask = null;
                return;
            case 38:
                ((SavedGiftsRecordsAdapter) this.target).refresh();
                return;
            case 53:
                super.onAnimationCancel(animator);
                // Cancel and end for code 53 are identical apart from the log text. The guide
                // layout goes to 8 (GONE), and the content layout's alpha goes back to 1.0f so it
                // is opaque the next time the guide layout is shown.
                LiveLogger.info("NewMvpContainer", "mvpGuideAnimatorSet, onAnimationCancel");
                ConstraintLayout constraintLayout = ((BattleMvpContainer) this.target).mvpGuideLayout;
                if (constraintLayout != null) {
                    ViewUtils.setConstraintLayoutVisibility(8, constraintLayout);
                }
                ConstraintLayout constraintLayout2 = ((BattleMvpContainer) this.target).mvpGuideContentLayout;
                if (constraintLayout2 != null) {
                    ViewUtils.setConstraintLayoutAlpha(constraintLayout2, 1.0f);
                }
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    /**
     * Codes that appear only here, such as 3, 9–13, 15 and 21–30, run nothing at start or cancel
     * apart from the adapter's empty defaults.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationEnd(animator);
                // Code 0 resets the alpha target on normal completion too, matching the cancel
                // branch.
                AlphaTarget alphaTarget = ((LiveMatchBasicScoreComponent) this.target).enigmaAlphaTarget;
                if (alphaTarget != null) {
                    alphaTarget.reset();
                }
                return;
            case 2:
                super.onAnimationEnd(animator);
                // On completion, the avatar image is shown first, then the alpha target is reset
                // and hidden, and finally the enigma view is hidden. Each field is null-checked on
                // its own, so a missing one only skips its step.
                AnimatedImageView animatedImageView = ((LiveMatchBasicScoreComponent) this.target).enigmaAvatar;
                if (animatedImageView != null) {
                    ViewUtils.setImageVisibility(animatedImageView, 0);
                }
                AlphaTarget alphaTarget2 = ((LiveMatchBasicScoreComponent) this.target).enigmaAlphaTarget;
                if (alphaTarget2 != null) {
                    alphaTarget2.reset();
                }
                AlphaTarget alphaTarget3 = ((LiveMatchBasicScoreComponent) this.target).enigmaAlphaTarget;
                if (alphaTarget3 != null) {
                    ViewUtils.setAlphaTargetVisibility(alphaTarget3, 8);
                }
                View view = ((LiveMatchBasicScoreComponent) this.target).enigmaView;
                if (view != null) {
                    ViewUtils.setVisibility(8, view);
                }
                return;
            case 3:
                super.onAnimationEnd(animator);
                // The component is held in a local so that the alpha target and the avatar passed
                // to bind() come from the same object. The target is bound before being made
                // visible (0).
                LiveMatchBasicScoreComponent liveMatchBasicScoreComponent = (LiveMatchBasicScoreComponent) this.target;
                AlphaTarget alphaTarget4 = liveMatchBasicScoreComponent.enigmaAlphaTarget;
                if (alphaTarget4 != null) {
                    alphaTarget4.bind(liveMatchBasicScoreComponent.enigmaAvatar);
                }
                AlphaTarget alphaTarget5 = ((LiveMatchBasicScoreComponent) this.target).enigmaAlphaTarget;
                if (alphaTarget5 != null) {
                    ViewUtils.setAlphaTargetVisibility(alphaTarget5, 0);
                }
                return;
            case 6:
                super.onAnimationEnd(animator);
                // Code 6 hides the enigma view that code 5 shows at start, using 8 (View.GONE) so
                // it also gives up its layout space.
                View view2 = ((LiveMatchBasicScoreComponent) this.target).enigmaView;
                if (view2 != null) {
                    ViewUtils.setVisibility(8, view2);
                }
                return;
            case 7:
                ((AlphaPaintView) this.target).setTextVisible(4);
                Paint paint = ((AlphaPaintView) this.target).textPaint;
                if (paint != null) {
                    paint.setAlpha(255);
                }
                super.onAnimationEnd(animator);
                return;
            case 9:
                super.onAnimationEnd(animator);
                ViewUtils.setVisibility(8, ((CoHostWindowView) this.target).getViewScreenShareInfo());
                return;
            case 10:
                // Clears both watermark flags. m_lastEnigmaShowing is a Boolean object and is set
                // to Boolean.FALSE here, not to null.
                CoHostWindowView coHostWindowView = (CoHostWindowView) this.target;
                coHostWindowView.didShowEnigmaWatermark = false;
                coHostWindowView.m_lastEnigmaShowing = Boolean.FALSE;
                return;
            case 11:
                // The uid is logged through a pooled StringBuilder: obtain() supplies it and
                // release() turns it into the log string.
                LiveLogger.info("CoHostWindowView",
                        StringBuilderUtils.release(StringBuilderUtils.obtain()
                                .append("animatePeriodicScoreReveal: restore animation ended, uid=")
                                .append(((CoHostWindowView) this.target).getUid())));
                // After the reveal, the anchor info goes back to full alpha and the score
                // container's priority is restored. The score text is then rewritten from the
                // stored currentScore and currentTotalScore fields.
                ViewUtils.setAlpha(((CoHostWindowView) this.target).getViewAnchorInfo(), 1.0f);
                ((CoHostWindowView) this.target).restoreScoreContainerPriority();
                CoHostWindowView coHostWindowView2 = (CoHostWindowView) this.target;
                coHostWindowView2.updateScoreTextViewValue(coHostWindowView2.currentScore, coHostWindowView2.currentTotalScore);
                return;
            case 12:
                // Width -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Writing to the params object
                // alone does not re-measure the view, which is why the params are set back and
                // requestLayout() follows. The null check only guards the width write; the params
                // are passed to setLayoutParams either way.
                FrameLayout frameLayout = ((FrameContainer) this.target).frameLayout;
                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = -2;
                }
                ViewUtils.setLayoutParams(frameLayout, layoutParams);
                ((FrameContainer) this.target).frameLayout.requestLayout();
                return;
            case 13:
                // Code 13 returns the container to FrameState.NORMAL and hides the header (8)
                // before giving the frame its WRAP_CONTENT width. Unlike code 12, it makes no
                // requestLayout() call of its own.
                FrameContainer frameContainer = (FrameContainer) this.target;
                frameContainer.frameState = FrameState.NORMAL;
                ViewUtils.setHeaderVisibility(frameContainer.frameHeaderView, 8);
                FrameLayout frameLayout2 = ((FrameContainer) this.target).frameLayout;
                ViewGroup.LayoutParams layoutParams2 = frameLayout2.getLayoutParams();
                if (layoutParams2 != null) {
                    layoutParams2.width = -2;
                }
                ViewUtils.setLayoutParams(frameLayout2, layoutParams2);
                return;
            case 14:
                ImageView imageView = ((PkBattleView) this.target).pkIconView;
                ViewUtils.setImageViewVisibility(4, imageView != null ? imageView : null);
                return;
            case 15:
                // Code 15 leaves the bare View target visible (0) at full alpha 1.0f once the
                // animation completes.
                ViewUtils.setVisibility(0, (View) this.target);
                ViewUtils.setAlpha((View) this.target, 1.0f);
                return;
            case 16:
                ViewUtils.applyAlpha((View) this.target, 0.0f);
                return;
            case 17:
                ((LiveMatchBasicScoreComponent) this.target).scoreRevealRunning = false;
                LiveLogger.info("LiveMatchBasicScoreComponent", "animateScoreReveal: animation ended");
                if (BattleFeatureHelper.isBattleEnabled()) {
                    ((LiveMatchBasicScoreComponent) this.target).resetScoreTextWidth();
                    View findViewById = ((LiveMatchBasicScoreComponent) this.target).findViewById(R.id.n99);
                    if (findViewById != null) {
                        ViewUtils.setVisibility(8, findViewById);
                    }
                }
                return;
            case 18:
                super.onAnimationEnd(animator);
                // Code 18 calls super first and then hides the StartAnimView target with
                // setVisible(false).
                ViewUtils4.setVisible((StartAnimView) this.target, false);
                return;
            case 19:
                ViewUtils.setLayoutVisibility(8, ((CoHostWindowView) this.target).getTeamMatePowerUpEnterLayout());
                ViewUtils.setLayoutScale(((CoHostWindowView) this.target).getTeamMatePowerUpEnterLayout(), 1.0f);
                return;
            case 20:
                MvpStateListener mvpStateListener = ((MvpPanelHolder) this.target).stateListener;
                if (mvpStateListener != null) {
                    mvpStateListener.onStateChanged(false);
                }
                return;
            case 21:
                // Code 21 hides the shadow and clears isLoading; code 22 only clears the flag.
                // Either way, isLoading is false after the animation ends even if no shadow view
                // exists.
                View view3 = ((DrawerFeedLiveFragmentV2) this.target).shadowView;
                if (view3 != null) {
                    ViewUtils.setVisibility(8, view3);
                }
                ((DrawerFeedLiveFragmentV2) this.target).isLoading = false;
                return;
            case 22:
                ((DrawerFeedLiveFragmentV2) this.target).isLoading = false;
                return;
            case 23:
                // Code 23 hides the overlay and clears overlayShown; code 24 clears only the flag.
                View view4 = ((BaseDrawerFeedLiveFragment) this.target).overlayView;
                if (view4 != null) {
                    ViewUtils.setVisibility(8, view4);
                }
                ((BaseDrawerFeedLiveFragment) this.target).overlayShown = false;
                return;
            case 24:
                ((BaseDrawerFeedLiveFragment) this.target).overlayShown = false;
                return;
            case 25:
                // Code 25 hides the bare View target through ViewUtils4.hideView once the
                // animation ends.
                ViewUtils4.hideView((View) this.target);
                return;
            case 26:
                ((AlphaPaintView) this.target).alphaCompleted = true;
                super.onAnimationEnd(animator);
                return;
            case 27:
                ((PlayerMaskView) this.target).setNeedShowMask(false);
                ((PlayerMaskView) this.target).refreshMask();
                return;
            case 28:
                ((LiveCenterTopNoticeWidget) this.target).dismissNotice();
                return;
            case 29:
                ((Function0) this.target).invoke();
                return;
            case 30:
                ((LiveCenterTopNoticeWidget) this.target).currentNotice = null;
                return;
            case 31:
                // Puts the preview back at its start. The timeline progress is set to 0.01f, not
                // the 0.0f used in the start branch, and the label, hint and title are reset
                // below.
                ReplayTimeline replayTimeline = ((HighlightPreviewClipFragment) this.target).replayTimeline;
                if (replayTimeline != null) {
                    replayTimeline.setProgress(0.01f);
                }
                TextView textView = ((HighlightPreviewClipFragment) this.target).timeLabel;
                if (textView != null) {
                    // "%02d:%02d" with two zeros yields "00:00". Locale.ENGLISH keeps ASCII digits
                    // whatever the device locale. Arrays.copyOf with length 2 returns the same two
                    // values.
                    textView.setText(ViewUtils.format(Locale.ENGLISH, "%02d:%02d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(0), Integer.valueOf(0)}, 2)));
                }
                View view5 = ((HighlightPreviewClipFragment) this.target).hintView;
                if (view5 != null) {
                    ViewUtils.setVisibility(8, view5);
                }
                TextView textView2 = ((HighlightPreviewClipFragment) this.target).titleText;
                if (textView2 != null) {
                    textView2.setText(ResourceUtils.getString(2131854209));
                }
                HighlightPreviewClipFragment clipFragment = (HighlightPreviewClipFragment) this.target;
                // clipActive is set before the handle position is examined, so it is already true
                // when the handle callbacks below run.
                clipFragment.clipActive = true;
                ScrollRangeView scrollRangeView = clipFragment.rangeView;
                ScrollHandle currentHandle;
                float currentPercentage;
                // The handle's current percentage, or 0.0f when either the range view or its
                // handle is absent.
                if (scrollRangeView != null && (currentHandle = scrollRangeView.getScrollHandle$live_release()) != null) {
                    currentPercentage = currentHandle.getCurrentPercentage();
                } else {
                    currentPercentage = 0.0f;
                }
                ScrollRangeView scrollRangeView2 = ((HighlightPreviewClipFragment) this.target).rangeView;
                // Both bounds come from Function0 suppliers returning a Number, and each falls
                // back to 0.0f without a range view.
                float leftPercentage = scrollRangeView2 != null ? ((Number) scrollRangeView2.getLeftPercentage().invoke()).floatValue() : 0.0f;
                ScrollRangeView scrollRangeView3 = ((HighlightPreviewClipFragment) this.target).rangeView;
                boolean outOfRange = false;
                // Touching a bound counts as outside. Example: left 0.2, right 0.8 — current 0.8
                // or 0.2 gives outOfRange true, and 0.5 gives false. With no range view, all three
                // are 0.0f and the test is true, but the null check below then skips everything.
                if (currentPercentage >= (scrollRangeView3 != null ? ((Number) scrollRangeView3.getRightPercentage().invoke()).floatValue() : 0.0f)
                        || currentPercentage <= leftPercentage) {
                    outOfRange = true;
                }
                ScrollRangeView scrollRangeView4 = ((HighlightPreviewClipFragment) this.target).rangeView;
                if (scrollRangeView4 != null) {
                    ScrollHandle scrollHandle = scrollRangeView4.getScrollHandle$live_release();
                    if (scrollHandle != null) {
                        // playbackEnded is set whether or not the position is out of range; only
                        // the replay of callbacks depends on outOfRange.
                        scrollHandle.playbackEnded = true;
                        if (outOfRange) {
                            // Runs the callbacks in start, progress, end order, the reverse of the
                            // end-then-start order used when the animation starts. onScrollStart
                            // is again invoked without a null check.
                            scrollHandle.lastScrollTime = System.currentTimeMillis();
                            scrollHandle.onScrollStart.invoke();
                            Function1 onProgressChanged = scrollHandle.onProgressChanged;
                            if (onProgressChanged != null) {
                                float position;
                                float trackWidth;
                                // the handle's edge position, shifted by half its width toward its side
                                if (scrollHandle.isLeftAligned) {
                                    position = ((Number) scrollHandle.handlePosition.value).floatValue() - scrollHandle.handleOffset - scrollHandle.handleWidth / 2;
                                    trackWidth = scrollHandle.trackWidth;
                                } else {
                                    position = ((Number) scrollHandle.handlePosition.value).floatValue() - scrollHandle.handleOffset + scrollHandle.handleWidth / 2;
                                    trackWidth = scrollHandle.trackWidth;
                                }
                                // Example: left-aligned, handlePosition 110, handleOffset 10,
                                // handleWidth 20, trackWidth 400 gives (110 − 10 − 10) / 400 =
                                // 0.225. Right-aligned with the same values gives (110 − 10 + 10)
                                // / 400 = 0.275.
                                onProgressChanged.invoke(position / trackWidth);
                            }
                            Function0<Unit> onScrollEnd = scrollHandle.onScrollEnd;
                            if (onScrollEnd != null) {
                                onScrollEnd.invoke();
                            }
                        }
                    }
                }
                ((HighlightPreviewClipFragment) this.target).pendingClipTask = null;
                return;
            case 32:
                ((FooterHolder) this.target).refreshFooter();
                return;
            case 33:
                super.onAnimationEnd(animator);
                ViewUtils4.hideView(((MatchCountDownAssem) this.target).countdownTitleView);
                return;
            case 34:
                super.onAnimationEnd(animator);
                // The divider is faded to alpha 0 rather than hidden, so it keeps its place in the
                // layout.
                View view6 = ((MatchCountDownAssem) this.target).dividerView;
                if (view6 != null) {
                    ViewUtils.setAlpha(view6, 0.0f);
                }
                return;
            case 35:
                super.onAnimationEnd(animator);
                LiveLogger.debug("holder  end");
                return;
            case 37:
                super.onAnimationEnd(animator);
                // Both tip views are hidden with 8 (View.GONE), each only if its field is set.
                PunishTextView punishTextView = ((MatchCountDownAssem) this.target).scrollTipView;
                if (punishTextView != null) {
                    ViewUtils.setPunishTextVisibility(punishTextView, 8);
                }
                GuideTextView guideTextView = ((MatchCountDownAssem) this.target).marqueeTipView;
                if (guideTextView != null) {
                    ViewUtils.setGuideTextVisibility(guideTextView, 8);
                }
                return;
            case 38:
                ((SavedGiftsRecordsAdapter) this.target).refresh();
                return;
            case 41:
                // Compares the stored int state with the enum's getState() value. When the state
                // is anything other than INVITE_LIST_SCROLL_DOWN_STATE, the compressed layout is
                // forced back on. The extra panel is shown with its transform reset and alpha
                // 1.0f, and the extend-title container is hidden. When the state matches, nothing
                // is done.
                if (((MultiHostInviteListHeaderView) this.target).scrollState != InviteListScrollState.INVITE_LIST_SCROLL_DOWN_STATE.getState()) {
                    LiveLogger.info("MultiHostInviteListHeaderView", "scroll state inconsistent show compressUserListLayout");
                    ViewUtils4.showView(((MultiHostInviteListHeaderView) this.target).extraPanelView);
                    View view8 = ((MultiHostInviteListHeaderView) this.target).extraPanelView;
                    if (view8 != null) {
                        ViewUtils2.resetTransform(view8);
                        view8.setAlpha(1.0f);
                    }
                    ViewUtils4.hideView(((MultiHostInviteListHeaderView) this.target).getExtendTitleContainer());
                }
                return;
            case 42:
                super.onAnimationEnd(animator);
                // Mirror of code 41. When the state is not INVITE_LIST_SCROLL_UP_STATE_COMPRESS,
                // the extra panel is hidden and the extend-title container is shown at scale 1.0f.
                if (((MultiHostInviteListHeaderView) this.target).scrollState != InviteListScrollState.INVITE_LIST_SCROLL_UP_STATE_COMPRESS.getState()) {
                    LiveLogger.info("MultiHostInviteListHeaderView", "scroll state inconsistent show extendTitleContainer");
                    ViewUtils4.hideView(((MultiHostInviteListHeaderView) this.target).extraPanelView);
                    ViewUtils4.showView(((MultiHostInviteListHeaderView) this.target).getExtendTitleContainer());
                    ViewUtils.setContainerScale(1.0f, ((MultiHostInviteListHeaderView) this.target).getExtendTitleContainer());
                }
                return;
            case 43:
                ((VoiceVisualisationView) this.target).entranceAnimationDone = true;
                LiveLogger.info("AICommentaryVoiceVisualisationView", "Entrance scale animation done");
                VoiceVisualisationView visualisationView = (VoiceVisualisationView) this.target;
                if (visualisationView.pendingAnimation) {
                    visualisationView.startPulseAnimation();
                }
                return;
            case 44:
                VoiceVisualisationView visualisationView2 = (VoiceVisualisationView) this.target;
                // Posts a ScaleRunnable (1.2f to 1.0f) onto the view itself, delayed by the view's
                // pulseDelay field, through HandlerHook.viewPostDelay.
                HandlerHook.viewPostDelay(visualisationView2, new ScaleRunnable(1.2f, 1.0f, visualisationView2), visualisationView2.pulseDelay);
                return;
            case 46:
                super.onAnimationEnd(animator);
                ((Function0) this.target).invoke();
                return;
            case 47:
                super.onAnimationEnd(animator);
                // Code 47 hides the first star when the listener added by code 48 fires.
                LiveLottieView firstStar = ((MatchStarView) this.target).firstStarLottie;
                if (firstStar != null) {
                    ViewUtils.setLottieVisibility(8, firstStar);
                }
                return;
            case 48:
                super.onAnimationEnd(animator);
                // Shows the first star, loads its Lottie resource and attaches a new listener with
                // code 47. When that Lottie animation ends, the star is hidden again. Codes 50→49
                // and 52→51 form the same chain for the second and third stars.
                LiveLottieView firstStar2 = ((MatchStarView) this.target).firstStarLottie;
                if (firstStar2 != null) {
                    ViewUtils.setLottieVisibility(0, firstStar2);
                }
                LiveLottieView firstStar3 = ((MatchStarView) this.target).firstStarLottie;
                if (firstStar3 != null) {
                    LottieLoader.loadLottieResource(firstStar3, "tiktok_live_match_redesign_resource", "ttlive_match_star_lottie.zip", true, null);
                }
                MatchStarView matchStarView = (MatchStarView) this.target;
                LiveLottieView firstStar4 = matchStarView.firstStarLottie;
                if (firstStar4 != null) {
                    firstStar4.addAnimatorListener(new SharedAnimatorListener(matchStarView, 47));
                }
                return;
            case 49:
                super.onAnimationEnd(animator);
                // Code 49 hides the second star when the listener added by code 50 fires.
                LiveLottieView secondStar = ((MatchStarView) this.target).secondStarLottie;
                if (secondStar != null) {
                    ViewUtils.setLottieVisibility(8, secondStar);
                }
                return;
            case 50:
                super.onAnimationEnd(animator);
                LiveLottieView secondStar2 = ((MatchStarView) this.target).secondStarLottie;
                if (secondStar2 != null) {
                    ViewUtils.setLottieVisibility(0, secondStar2);
                }
                LiveLottieView secondStar3 = ((MatchStarView) this.target).secondStarLottie;
                if (secondStar3 != null) {
                    LottieLoader.loadLottieResource(secondStar3, "tiktok_live_match_redesign_resource", "ttlive_match_star_lottie.zip", true, null);
                }
                MatchStarView matchStarView2 = (MatchStarView) this.target;
                LiveLottieView secondStar4 = matchStarView2.secondStarLottie;
                if (secondStar4 != null) {
                    secondStar4.addAnimatorListener(new SharedAnimatorListener(matchStarView2, 49));
                }
                return;
            case 51:
                super.onAnimationEnd(animator);
                // Code 51 hides the third star and then the whole star view.
                LiveLottieView thirdStar = ((MatchStarView) this.target).thirdStarLottie;
                if (thirdStar != null) {
                    ViewUtils.setLottieVisibility(8, thirdStar);
                }
                View starView = (MatchStarView) this.target;
                // As in code 55, the previous visibility is captured before forcing 8, so
                // VisibilityAnimator receives the real old value, not 8 twice.
                int visibility = starView.getVisibility();
                starView.setVisibility(8);
                VisibilityAnimator.animateVisibility(visibility, 8, starView);
                return;
            case 52:
                super.onAnimationEnd(animator);
                LiveLottieView thirdStar2 = ((MatchStarView) this.target).thirdStarLottie;
                if (thirdStar2 != null) {
                    ViewUtils.setLottieVisibility(0, thirdStar2);
                }
                LiveLottieView thirdStar3 = ((MatchStarView) this.target).thirdStarLottie;
                if (thirdStar3 != null) {
                    LottieLoader.loadLottieResource(thirdStar3, "tiktok_live_match_redesign_resource", "ttlive_match_star_lottie.zip", true, null);
                }
                MatchStarView matchStarView3 = (MatchStarView) this.target;
                LiveLottieView thirdStar4 = matchStarView3.thirdStarLottie;
                if (thirdStar4 != null) {
                    thirdStar4.addAnimatorListener(new SharedAnimatorListener(matchStarView3, 51));
                }
                return;
            case 53:
                super.onAnimationEnd(animator);
                LiveLogger.info("NewMvpContainer", "mvpGuideAnimatorSet, onAnimationEnd");
                // Same cleanup as code 53's cancel branch; both paths leave the guide gone and its
                // content opaque.
                ConstraintLayout constraintLayout = ((BattleMvpContainer) this.target).mvpGuideLayout;
                if (constraintLayout != null) {
                    ViewUtils.setConstraintLayoutVisibility(8, constraintLayout);
                }
                ConstraintLayout constraintLayout2 = ((BattleMvpContainer) this.target).mvpGuideContentLayout;
                if (constraintLayout2 != null) {
                    ViewUtils.setConstraintLayoutAlpha(constraintLayout2, 1.0f);
                }
                return;
            case 54:
                super.onAnimationEnd(animator);
                // Sends the star-animation-start event class through notifyEvent with no payload,
                // unlike the putEvent calls in codes 1 and 4, which carry an AnimParams object.
                DataChannel dataChannel = ((BattleMvpContainer) this.target).mvpDataChannel;
                if (dataChannel != null) {
                    dataChannel.notifyEvent(BattleMvpStarAnimationStartEvent.class);
                }
                return;
            case 56:
                ((PlayerMaskView) this.target).setNeedShowMask(true);
                if (((PlayerMaskView) this.target).getNeedHide()) {
                    ((PlayerMaskView) this.target).hideDelayed(5000L);
                }
                ((PlayerMaskView) this.target).refreshMask();
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
