/*
 * Runs one of many small animation-listener behaviours, chosen by an integer tag fixed at
 * construction, against a target object whose type depends on that tag. The same tag can be
 * attached to several callbacks, and those callbacks cooperate through shared state on the target.
 * For example, tag 28 sets a fade-in flag on start and clears it on end or cancel, and tags 33/34
 * toggle a preview's active flag and visibility. Every callback switches on the tag. Any tag
 * without a case falls through to the platform adapter's default behaviour.
 */
package adapters;

import common.AbilityLocator;
import app.ui.AnchorPinCardEducationConfigProvider;
import app.ui.AnimatedScaleView;
import common.AnimationCallbacks;
import common.AnimationOverlayView;
import common.AnimationViewHolder;
import app.ui.BindingHelper;
import common.BindingTarget;
import app.ui.CutMusicIndicatorView;
import app.ui.EducationGuideAnimator;
import app.ui.ExperimentManager;
import common.InterpolatorFactory;
import app.ui.LiveMatchBasicScoreComponent;
import app.ui.NoOpBaseResponseCallback;
import app.ui.ParamsHolder;
import common.PreviewViewState;
import app.ui.ProtocolRegistry;
import common.ViewAnimationTracker;
import common.ViewUtils;
import app.ui.VisibilityAnimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.captionsheet.BaseCaptionSheetFragment;
import com.ss.android.ugc.aweme.feed.adapter.widget.follow.LivePreviewFollowGuideButtonWidget;
import com.ss.android.ugc.aweme.feed.collection.common.protocol.CleanModeProtocol;
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.speed.LandscapeCellSpeedAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.im.sdk.unreadindicator.UnreadIndicatorAssemV2;
import com.ss.android.ugc.aweme.story.api.StoryApi;
import com.ss.android.ugc.aweme.story.feed.common.sub.abroll.StoryAbRollComponent;
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryPhotoAbility;
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryStickerInteractAbility;
import com.ss.android.ugc.aweme.story.feed.immersive.abroll.StoryAbRollProgressButton;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The caller must pair each tag with the matching target type, because every case casts target
 * without checking it; a mismatched pair fails with a ClassCastException when the callback fires.
 */
public class SharedAnimatorListener extends AnimatorListenerAdapter {
    // Selects which listener behaviour this instance runs; target is the object it acts on.
    public final int tag;

    /**
     * Stays mutable and public, so whoever constructs the listener owns the target and may replace
     * it before a callback reads it.
     */
    public Object target;

    /**
     * Argument order is target first, then tag, which is the reverse of the field order.
     */
    public SharedAnimatorListener(Object object, int tag) {
        this.tag = tag;
        this.target = object;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only tags 13, 20, 28 and 29 react to cancellation; all others just run the default.
        switch (this.tag) {
            // Clears only the fade-out flag on cancel, leaving visibility and callbacks untouched;
            // the end callback for tag 29 does the hiding.
            case 29: {
                CutMusicIndicatorView cutMusicIndicatorView = (CutMusicIndicatorView)this.target;
                super.onAnimationCancel(animator);
                cutMusicIndicatorView.isFadingOut = false;
                return;
            }
            // A cancelled fade-in is treated as finished hidden: visibility goes to INVISIBLE (4),
            // the visibility hook sees the old and new values, and the owner's end callback runs
            // if one is set.
            case 28: {
                CutMusicIndicatorView cutMusicIndicatorView = (CutMusicIndicatorView)this.target;
                super.onAnimationCancel(animator);
                cutMusicIndicatorView.isFadingIn = false;
                int visibility = cutMusicIndicatorView.getVisibility();
                cutMusicIndicatorView.setVisibility(4);
                VisibilityAnimator.onVisibilityChanged(visibility, 4, cutMusicIndicatorView);
                AnimationCallbacks animationCallbacks = ((CutMusicIndicatorView)this.target).animationCallbacks;
                if (animationCallbacks == null) return;
                animationCallbacks.onEnd();
                return;
            }
            // Drops the view back to no hardware layer (type 0) whether the scale animation ends
            // or is cancelled, so the layer is never left attached.
            case 20: {
                AnimatedScaleView animatedScaleView = (AnimatedScaleView)this.target;
                super.onAnimationCancel(animator);
                animatedScaleView.setLayerType(0, null);
                return;
            }
            // Tag 13 runs its function on both cancel and end, so a cancelled animation still
            // triggers the follow-up action.
            case 13: {
                ((Function0)this.target).invoke();
                return;
            }
        }
        // Also reached by tags that do have cancel cases above only when they do not return, which
        // none do.
        super.onAnimationCancel(animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.tag) {
            // Decides what happens after the flip animation of the A/B-roll component finishes,
            // depending on whether the feature is enabled and playback is paused.
            case 35: {
                StoryAbRollComponent storyAbRollComponent = (StoryAbRollComponent)this.target;
                super.onAnimationEnd(animator);
                // If enabled and not paused, it plays the flip animation again, reports the
                // interaction and records a successful hold; a paused component does nothing in
                // either branch.
                if (storyAbRollComponent.isAbRollEnabled) {
                    boolean paused = storyAbRollComponent.isPlayPaused;
                    if (paused) return;
                    storyAbRollComponent.playFlipAnimation(true);
                    ReusedAssem reusedAssem = (StoryAbRollComponent)this.target;
                    // Any exception from building or sending the report is caught, so a null
                    // params holder or missing item does not stop reportHoldResult below from
                    // running.
                    try {
                        StoryApi storyApi = StoryApi.INSTANCE;
                        ParamsHolder paramsHolder = reusedAssem.contentHolder;
                        String aid = ((VideoItemParams)(paramsHolder != null ? paramsHolder.videoParams : null)).getAweme().getAid();
                        storyApi.reportUserInteraction(aid, 4, "").enqueue(new NoOpBaseResponseCallback());
                    }
                    catch (Exception exception) {
                        exception.getMessage();
                    }
                    ((StoryAbRollComponent)this.target).reportHoldResult(true);
                    return;
                }
                // When the feature is disabled, an unpaused component resets its animations
                // instead of flipping.
                boolean paused = storyAbRollComponent.isPlayPaused;
                if (paused) return;
                storyAbRollComponent.resetAnimations();
                return;
            }
            // Ends the preview shown by tag 34: active is cleared first, then the lazily created
            // view is set to GONE (8).
            case 33: {
                PreviewViewState previewViewState = (PreviewViewState)this.target;
                previewViewState.active = false;
                ViewUtils.setVisibility(8, (View)previewViewState.viewLazy.getValue());
                return;
            }
            case 32: {
                ((Function0)this.target).invoke();
                return;
            }
            case 31: {
                super.onAnimationEnd(animator);
                ((Function0)this.target).invoke();
                return;
            }
            // Completes a fade-out: the indicator is hidden as INVISIBLE (4) before the fade-out
            // flag is cleared and the owner's end callback fires.
            case 29: {
                super.onAnimationEnd(animator);
                View cutMusicIndicatorView = (CutMusicIndicatorView)this.target;
                int visibility = cutMusicIndicatorView.getVisibility();
                // INVISIBLE keeps the indicator's layout space, so surrounding views do not shift
                // when it disappears.
                cutMusicIndicatorView.setVisibility(4);
                VisibilityAnimator.onVisibilityChanged(visibility, 4, cutMusicIndicatorView);
                CutMusicIndicatorView indicatorView = (CutMusicIndicatorView)this.target;
                indicatorView.isFadingOut = false;
                AnimationCallbacks animationCallbacks = indicatorView.animationCallbacks;
                if (animationCallbacks == null) return;
                animationCallbacks.onEnd();
                return;
            }
            // Ending a fade-in only clears the flag; visibility was already set to VISIBLE when
            // the animation started.
            case 28: {
                CutMusicIndicatorView cutMusicIndicatorView = (CutMusicIndicatorView)this.target;
                super.onAnimationEnd(animator);
                cutMusicIndicatorView.isFadingIn = false;
                return;
            }
            // Tag 26 does its work on start and deliberately skips the default end behaviour.
            case 26: {
                return;
            }
            // Releases the view that a tag-26 listener acquired on start; the two tags are meant
            // for separate listener instances on the same animation lifecycle.
            case 25: {
                View view = (View)this.target;
                ViewAnimationTracker.release(view);
                return;
            }
            // Hides the speed prompt as INVISIBLE (4) once its animation finishes.
            case 24: {
                LandscapeCellSpeedAssem landscapeCellSpeedAssem = (LandscapeCellSpeedAssem)this.target;
                super.onAnimationEnd(animator);
                View view = landscapeCellSpeedAssem.promptText;
                ViewUtils.setVisibility(4, view);
                return;
            }
            // Removes the overlay from layout with GONE (8).
            case 23: {
                AnimationOverlayView animationOverlayView = (AnimationOverlayView)this.target;
                ViewUtils.setAnimationViewVisibility(8, animationOverlayView);
                return;
            }
            case 22: {
                BindingTarget bindingTarget = (BindingTarget)this.target;
                super.onAnimationEnd(animator);
                BindingHelper.bind(bindingTarget);
                return;
            }
            // Clears every listener on the holder's animator, which includes this listener if it
            // is registered there, so later runs of that animator fire no callbacks.
            case 21: {
                AnimationViewHolder animationViewHolder = (AnimationViewHolder)this.target;
                super.onAnimationEnd(animator);
                animationViewHolder.animator.removeAllAnimatorListeners();
                return;
            }
            // Same layer reset as the cancel case.
            case 20: {
                AnimatedScaleView animatedScaleView = (AnimatedScaleView)this.target;
                super.onAnimationEnd(animator);
                animatedScaleView.setLayerType(0, null);
                return;
            }
            // Tags 18 and 19 pair up: 19 shows the view on start and 18 removes it with GONE on
            // end.
            case 18: {
                View view = (View)this.target;
                ViewUtils.setVisibility(8, view);
                return;
            }
            case 17: {
                super.onAnimationEnd(animator);
                ((Function0)this.target).invoke();
                return;
            }
            // Leaves the icon fully transparent (alpha 0) rather than hidden, so it still occupies
            // its place.
            case 16: {
                ViewUtils.setIconAlpha((TuxIconView)this.target, 0.0f);
                return;
            }
            case 15: {
                ((Function0)this.target).invoke();
                return;
            }
            case 14: {
                ((Function0)this.target).invoke();
                return;
            }
            case 13: {
                ((Function0)this.target).invoke();
                return;
            }
            // Collapses the whole group with GONE (8).
            case 12: {
                ViewGroup viewGroup = (ViewGroup)this.target;
                ViewUtils.setViewGroupVisibility(8, viewGroup);
                return;
            }
            // Chains a second animation: once the first ends, the view's vertical scale springs
            // from 0.6 to 1.0 over 500 ms using the shared interpolator.
            case 11: {
                super.onAnimationEnd(animator);
                ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat((View)this.target, View.SCALE_Y, new float[]{0.6f, 1.0f});
                scaleAnimator.setInterpolator(InterpolatorFactory.createInterpolator());
                scaleAnimator.setDuration(500L);
                ViewUtils.startAnimator(scaleAnimator);
                return;
            }
            // Same chained bounce as tag 11 but on the horizontal axis; for example, a view ending
            // at scale 1.0 jumps to 0.6 and grows back to 1.0 in half a second.
            case 10: {
                super.onAnimationEnd(animator);
                ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat((View)this.target, View.SCALE_X, new float[]{0.6f, 1.0f});
                scaleAnimator.setInterpolator(InterpolatorFactory.createInterpolator());
                scaleAnimator.setDuration(500L);
                ViewUtils.startAnimator(scaleAnimator);
                return;
            }
            // Needs two end events before it tears down. The first end only arms
            // isTransitionPending; the second end clears it and resets the hold state.
            case 9: {
                super.onAnimationEnd(animator);
                StoryAbRollComponent storyAbRollComponent = (StoryAbRollComponent)this.target;
                storyAbRollComponent.isPlayPaused = false;
                boolean pending = storyAbRollComponent.isTransitionPending;
                // Trace: pending false on the first end becomes true and returns; on the next end
                // pending is true, so the cleanup below runs and pending returns to false.
                if (!pending) {
                    storyAbRollComponent.isTransitionPending = true;
                    return;
                }
                // Cleanup resets the progress button, releases photo resources and exits clean
                // mode on every registered protocol. It then lifts the suppression flag and stops
                // sticker interaction, skipping any part whose object is null.
                storyAbRollComponent.isTransitionPending = false;
                storyAbRollComponent.isHolding = false;
                StoryAbRollProgressButton storyAbRollProgressButton = storyAbRollComponent.getProgressButton();
                if (storyAbRollProgressButton != null) {
                    storyAbRollProgressButton.resetProgress();
                }
                StoryPhotoAbility storyPhotoAbility = (StoryPhotoAbility)((StoryAbRollComponent)this.target).photoAbilityLazy.getValue();
                if (storyPhotoAbility != null) {
                    storyPhotoAbility.releaseResources();
                }
                // A null protocol list means none are registered, and the loop is skipped.
                List protocols = ProtocolRegistry.getProtocols(AbilityLocator.locate((StoryAbRollComponent)this.target), CleanModeProtocol.class, false);
                if (protocols != null) {
                    for (CleanModeProtocol cleanModeProtocol : (ArrayList<CleanModeProtocol>)protocols) {
                        cleanModeProtocol.exitCleanMode();
                    }
                }
                ExperimentManager.INSTANCE.setSuppressed(AbilityLocator.locate((StoryAbRollComponent)this.target), false);
                StoryStickerInteractAbility storyStickerInteractAbility = (StoryStickerInteractAbility)((StoryAbRollComponent)this.target).stickerAbilityLazy.getValue();
                if (storyStickerInteractAbility != null) {
                    storyStickerInteractAbility.stopInteraction();
                }
                return;
            }
            // Identical to tag 11: vertical scale from 0.6 to 1.0 over 500 ms after the first
            // animation ends.
            case 8: {
                super.onAnimationEnd(animator);
                ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat((View)this.target, View.SCALE_Y, new float[]{0.6f, 1.0f});
                scaleAnimator.setInterpolator(InterpolatorFactory.createInterpolator());
                scaleAnimator.setDuration(500L);
                ViewUtils.startAnimator(scaleAnimator);
                return;
            }
            // Restores the follow-guide button widget's views once its animation completes.
            case 7: {
                LivePreviewFollowGuideButtonWidget livePreviewFollowGuideButtonWidget = (LivePreviewFollowGuideButtonWidget)this.target;
                super.onAnimationEnd(animator);
                livePreviewFollowGuideButtonWidget.resetViews();
                return;
            }
            // After the sheet's animation, its root view's height is switched to wrap content
            // (-2). It does nothing if the fragment has no view yet or the view has no layout
            // params.
            case 6: {
                BaseCaptionSheetFragment baseCaptionSheetFragment = (BaseCaptionSheetFragment)this.target;
                View view = baseCaptionSheetFragment.getView();
                if (view == null) return;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams == null) return;
                layoutParams.height = -2;
                return;
            }
            case 5: {
                super.onAnimationEnd(animator);
                ((Function0)this.target).invoke();
                return;
            }
            // Removes the image from layout with GONE (8).
            case 4: {
                ImageView imageView = (ImageView)this.target;
                ViewUtils.setImageViewVisibility(8, imageView);
                return;
            }
            // Unlike most function-based tags, this one and tag 0 tolerate a null target and
            // simply skip the action.
            case 3: {
                Runnable runnable = (Runnable)this.target;
                if (runnable == null) return;
                runnable.run();
                return;
            }
            // Pairs with tag 2: the wave container shown on start is set to GONE when the
            // animation ends, and a missing container is ignored.
            case 1: {
                super.onAnimationEnd(animator);
                FrameLayout waveAnimationContainerFromXml = ((LiveMatchBasicScoreComponent)this.target).getWaveAnimationContainerFromXml();
                if (waveAnimationContainerFromXml != null) {
                    ViewUtils.setFrameLayoutVisibility(8, waveAnimationContainerFromXml);
                    return;
                }
                return;
            }
            case 0: {
                super.onAnimationEnd(animator);
                Function0 function0 = (Function0)this.target;
                if (function0 == null) return;
                function0.invoke();
                return;
            }
        }
        // Tags without an end case, such as 2, 19, 27, 30 and 34, reach only the default end
        // behaviour.
        super.onAnimationEnd(animator);
    }

    /**
     * The platform's default for this two-argument form forwards to the single-argument
     * onAnimationEnd, so every tag except 30 still reaches the switch above through super.
     */
    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // Tag 30 ignores the reverse-aware end callback.
        if (this.tag == 30) {
            return;
        }
        super.onAnimationEnd(animator, isReverse);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Start callbacks mostly make a view visible (0) or raise a state flag that the matching
        // end or cancel case later clears.
        switch (this.tag) {
            // The view is made VISIBLE before active is set, the reverse of the order tag 33 uses
            // on end.
            case 34: {
                PreviewViewState previewViewState = (PreviewViewState)this.target;
                ViewUtils.setVisibility(0, (View)previewViewState.viewLazy.getValue());
                ((PreviewViewState)this.target).active = true;
                return;
            }
            // Shows the hint view, then posts message 2 to the guide's handler after the
            // configured duration, so the follow-up step is timed from animation start rather than
            // end.
            case 30: {
                EducationGuideAnimator educationGuideAnimator = (EducationGuideAnimator)this.target;
                super.onAnimationStart(animator);
                View view = educationGuideAnimator.hintView;
                ViewUtils.setVisibility(0, view);
                long duration = AnchorPinCardEducationConfigProvider.getConfig().duration;
                ((EducationGuideAnimator)this.target).handler.sendEmptyMessageDelayed(2, duration);
                return;
            }
            // Marks the fade-out as running; tag 29's end or cancel case clears this flag.
            case 29: {
                CutMusicIndicatorView cutMusicIndicatorView = (CutMusicIndicatorView)this.target;
                super.onAnimationStart(animator);
                cutMusicIndicatorView.isFadingOut = true;
                return;
            }
            // Marks the fade-in as running and makes the indicator VISIBLE before notifying the
            // owner's start callback, so listeners see it already shown.
            case 28: {
                CutMusicIndicatorView cutMusicIndicatorView = (CutMusicIndicatorView)this.target;
                super.onAnimationStart(animator);
                cutMusicIndicatorView.isFadingIn = true;
                int visibility = cutMusicIndicatorView.getVisibility();
                cutMusicIndicatorView.setVisibility(0);
                VisibilityAnimator.onVisibilityChanged(visibility, 0, cutMusicIndicatorView);
                AnimationCallbacks animationCallbacks = ((CutMusicIndicatorView)this.target).animationCallbacks;
                if (animationCallbacks == null) return;
                animationCallbacks.onStart();
                return;
            }
            case 27: {
                View view = (View)this.target;
                ViewUtils.setVisibility(0, view);
                return;
            }
            // Acquires the indicator layout for tracking at start; the matching release is done by
            // a tag-25 listener's end callback.
            case 26: {
                UnreadIndicatorAssemV2 unreadIndicatorAssem = (UnreadIndicatorAssemV2)this.target;
                ViewAnimationTracker.acquire(unreadIndicatorAssem.getIndicatorLayout());
                return;
            }
            // Tag 25 only releases on end, so it skips the default start behaviour.
            case 25: {
                return;
            }
            case 19: {
                View view = (View)this.target;
                ViewUtils.setVisibility(0, view);
                return;
            }
            // Shows the wave container at start if it exists; tag 1 hides it again on end.
            case 2: {
                super.onAnimationStart(animator);
                FrameLayout waveAnimationContainerFromXml = ((LiveMatchBasicScoreComponent)this.target).getWaveAnimationContainerFromXml();
                if (waveAnimationContainerFromXml != null) {
                    ViewUtils.setFrameLayoutVisibility(0, waveAnimationContainerFromXml);
                }
                return;
            }
            case 1: {
                super.onAnimationStart(animator);
                return;
            }
        }
        // Tags without a start case, including 0 and 3 through 18, get only the default start
        // behaviour.
        super.onAnimationStart(animator);
    }
}
