/*
 * Routes Android animator lifecycle callbacks to one of many small static handlers chosen by the
 * integer type fixed at construction. Each of the four overridden callbacks (start, end, cancel,
 * repeat) switches on type, calls the matching static handler with this listener and the animator,
 * and falls back to the inherited no-op for types it does not list. Every handler casts target to
 * the class that type expects, so a listener built with a mismatched target fails with
 * ClassCastException when the callback fires. Several types pair start work with end or cancel
 * work on the same target, for example disabling an action view on start and re-enabling it on
 * end.
 */
package Y;

import X.AbilityHolder;
import X.AlbumCallback;
import X.AnimatedCardView;
import X.AnoleComponent2;
import X.ChildView;
import X.CtaButtonPresenter;
import X.CtaButtonView;
import X.CtaViewStyler;
import X.DarkModeHost;
import X.DescriptiveAnimatorProvider;
import X.DeviceCheckKt;
import X.DimenUtils;
import X.DpConverter;
import X.EventParams;
import X.FlingAnimationController;
import X.FragmentFinder;
import X.HostActivity;
import X.PlayerState11;
import X.RepeatAnimator;
import X.SafActivity;
import X.SafFragment;
import X.SearchBoxAbility;
import X.SearchCommonHelper;
import X.SearchMetaInfo;
import X.SearchModel;
import X.SearchTypeHelper;
import X.SecondarySheetController;
import X.SheetAnimationController;
import X.SwipeDismissController;
import X.SwipeState;
import X.ViewUtils;
import X.ViewVisibility3;
import X.VisibilityAnimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.discover.model.SearchSurveyConfig;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.extend.ExtendAlbumAssem;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.entry.searchbox.ui.SearchBoxSlotAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.survey.core.viewmodel.SurveyViewController;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.concurrent.TimeUnit;

/**
 * One listener class for several animations; {@code type} selects the behaviour
 * and {@code target} is the object the behaviour acts on.
 */
public class MergedAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Selects the behaviour in every callback switch; final, so one instance keeps the same
     * behaviour for its whole life.
     */
    public final int type;
    /**
     * Object the chosen handler casts and mutates; its required class depends on type, for example
     * RepeatAnimator for 15 and SwipeDismissController for 16 and 17.
     */
    public Object target;

    /**
     * Arguments come in the order target then type, the reverse of the field declarations.
     */
    public MergedAnimatorListener(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * Cancel handler for type 2: tells the album callback, when one is set, that the animation was
     * cancelled, then passes 8 (the value of View.GONE) to ViewUtils.setVisibility for the album
     * view.
     */
    public static final void hideAlbumOnCancel(MergedAnimatorListener listener, Animator animator) {
        AlbumCallback albumCallback = ((ExtendAlbumAssem) listener.target).albumCallback;
        if (albumCallback != null) {
            albumCallback.onCancel$source_globalRelease();
        }
        ViewUtils.setVisibility(8, ((ExtendAlbumAssem) listener.target).getAlbumView());
    }

    /**
     * Cancel handler for type 3: only notifies the album callback and leaves the album view's
     * visibility as it is.
     */
    public static final void notifyAlbumCancel(MergedAnimatorListener listener, Animator animator) {
        AlbumCallback albumCallback = ((ExtendAlbumAssem) listener.target).albumCallback;
        if (albumCallback != null) {
            albumCallback.onCancel$source_globalRelease();
        }
    }

    /**
     * Type 11 cancel: runs the inherited cancel first, then clears the playing flag so the shared
     * player state no longer reports playback.
     */
    public static final void stopPlayingOnCancel(MergedAnimatorListener listener, Animator animator) {
        listener.callSuperOnAnimationCancel(animator);
        ((PlayerState11) listener.target).playing = false;
    }

    /**
     * Type 15 cancel: marks the repeat driver as not running and detaches its stored listener from
     * its animator, so a later end callback from that animator does not reach repeatOrStopOnEnd
     * and restart it.
     */
    public static final void stopRepeatOnCancel(MergedAnimatorListener listener, Animator animator) {
        RepeatAnimator repeatAnimator = (RepeatAnimator) listener.target;
        repeatAnimator.running = false;
        MergedAnimatorListener repeatListener = repeatAnimator.listener;
        if (repeatListener != null) {
            repeatAnimator.animator.removeListener(repeatListener);
        }
    }

    /**
     * Type 16 cancel: only drops the reference to the settle animator; the swipe state and offset
     * stay as they were at cancel time.
     */
    public static final void clearSwipeAnimatorOnCancel(MergedAnimatorListener listener, Animator animator) {
        ((SwipeDismissController) listener.target).settleAnimator = null;
    }

    /**
     * Type 17 cancel: does the same cleanup as resetSwipeOnEnd, so cancelling and finishing leave
     * the controller in the same reset state.
     */
    public static final void resetSwipeOnCancel(MergedAnimatorListener listener, Animator animator) {
        SwipeDismissController swipeDismissController = (SwipeDismissController) listener.target;
        swipeDismissController.settleAnimator = null;
        swipeDismissController.reset();
    }

    /**
     * Type 0 end: clears the component's running animator only when it is the one that just ended.
     */
    public static final void clearAnoleAnimatorOnEnd(MergedAnimatorListener listener, Animator animator) {
        AnoleComponent2 anoleComponent = (AnoleComponent2) listener.target;
        // The identity check keeps a newer animator that has already replaced runningAnimator from
        // being cleared by an older one's end callback.
        if (anoleComponent.runningAnimator == animator) {
            anoleComponent.runningAnimator = null;
        }
    }

    /**
     * Type 7 end, reached only through the two-argument onAnimationEnd; hides the card by passing
     * 8 to CtaViewStyler.setVisibility whatever the value of isReverse.
     */
    public static final void hideCardOnEnd(MergedAnimatorListener listener, Animator animator, boolean isReverse) {
        AnimatedCardView animatedCardView = (AnimatedCardView) listener.target;
        CtaViewStyler.setVisibility(animatedCardView, 8);
    }

    /**
     * Type 1 end: resets the component's state and then drops its ad data.
     */
    public static final void resetAnoleOnEnd(MergedAnimatorListener listener, Animator animator) {
        ((AnoleComponent2) listener.target).resetState();
        ((AnoleComponent2) listener.target).adData = null;
    }

    /**
     * Type 12 end: hides the target, which must be a View.
     */
    public static final void hideViewOnEnd(MergedAnimatorListener listener, Animator animator) {
        ViewUtils.setVisibility(8, (View) listener.target);
    }

    /**
     * Types 13 and 14 differ only in the state passed to dispatchState: 0 here, 1 in the next
     * handler.
     */
    public static final void dispatchSheetStateZero(MergedAnimatorListener listener, Animator animator) {
        ((SheetAnimationController) listener.target).dispatchState(0);
    }

    public static final void dispatchSheetStateOne(MergedAnimatorListener listener, Animator animator) {
        ((SheetAnimationController) listener.target).dispatchState(1);
    }

    /**
     * Type 15 end: either restarts the same animator to play another pass or stops and detaches,
     * depending on the cancelled flag and the repeat counters.
     */
    public static final void repeatOrStopOnEnd(MergedAnimatorListener listener, Animator animator) {
        RepeatAnimator repeatAnimator = (RepeatAnimator) listener.target;
        // A cancelled driver stops here without restarting, doing the same cleanup as
        // stopRepeatOnCancel.
        if (repeatAnimator.cancelled) {
            repeatAnimator.running = false;
            MergedAnimatorListener repeatListener = repeatAnimator.listener;
            if (repeatListener != null) {
                repeatAnimator.animator.removeListener(repeatListener);
            }
            return;
        }
        // repeatedCount counts restarts already made. With repeatCount 2: the first end sees 0 and
        // restarts, the second sees 1 and restarts, the third sees 2 and stops, so the animation
        // plays three times in total.
        int repeatedCount = repeatAnimator.repeatedCount;
        if (repeatedCount < repeatAnimator.repeatCount) {
            repeatAnimator.repeatedCount = repeatedCount + 1;
            repeatAnimator.animator.start();
        } else {
            repeatAnimator.running = false;
            MergedAnimatorListener repeatListener = repeatAnimator.listener;
            if (repeatListener != null) {
                repeatAnimator.animator.removeListener(repeatListener);
                return;
            }
        }
    }

    /**
     * Type 16 end: marks the swipe as SETTLED, drops the finished animator, zeroes the drag offset
     * and only then calls notifyState, so anything it notifies reads the final values.
     */
    public static final void settleSwipeOnEnd(MergedAnimatorListener listener, Animator animator) {
        SwipeDismissController swipeDismissController = (SwipeDismissController) listener.target;
        swipeDismissController.state = SwipeState.SETTLED;
        swipeDismissController.settleAnimator = null;
        swipeDismissController.dragOffset = 0.0F;
        swipeDismissController.notifyState();
    }

    /**
     * Type 17 end: drops the settle animator before calling reset.
     */
    public static final void resetSwipeOnEnd(MergedAnimatorListener listener, Animator animator) {
        SwipeDismissController swipeDismissController = (SwipeDismissController) listener.target;
        swipeDismissController.settleAnimator = null;
        swipeDismissController.reset();
    }

    /**
     * Type 18 end: runs the inherited end, marks the slot's content view gone, and hides the
     * search box ability when the slot has one.
     */
    public static final void hideSearchBoxOnEnd(MergedAnimatorListener listener, Animator animator) {
        listener.callSuperOnAnimationEnd(animator);
        ViewVisibility3.setGone(((SearchBoxSlotAssem) listener.target).getContentView());
        SearchBoxAbility searchBoxAbility = ((SearchBoxSlotAssem) listener.target).getSearchBoxAbility();
        if (searchBoxAbility != null) {
            searchBoxAbility.setVisible(false);
        }
    }

    /**
     * Types 20 and 21 differ only in the value passed to onSettle: 0 here, 1 in the next handler.
     */
    public static final void settleSecondarySheetZero(MergedAnimatorListener listener, Animator animator) {
        ((SecondarySheetController) listener.target).onSettle(0);
    }

    public static final void settleSecondarySheetOne(MergedAnimatorListener listener, Animator animator) {
        ((SecondarySheetController) listener.target).onSettle(1);
    }

    /**
     * Type 2 end: notifies the album callback's end hook and then hides the album view, matching
     * the type 2 cancel path but with the end hook.
     */
    public static final void hideAlbumOnEnd(MergedAnimatorListener listener, Animator animator) {
        AlbumCallback albumCallback = ((ExtendAlbumAssem) listener.target).albumCallback;
        if (albumCallback != null) {
            albumCallback.onEnd$source_globalRelease();
        }
        ViewUtils.setVisibility(8, ((ExtendAlbumAssem) listener.target).getAlbumView());
    }

    /**
     * Type 3 end: only notifies the callback; the album view stays visible.
     */
    public static final void notifyAlbumEnd(MergedAnimatorListener listener, Animator animator) {
        AlbumCallback albumCallback = ((ExtendAlbumAssem) listener.target).albumCallback;
        if (albumCallback != null) {
            albumCallback.onEnd$source_globalRelease();
        }
    }

    /**
     * Type 4 end: once the survey animation finishes, resolves the search context around the
     * anchor view, reports an event with the search id, type and keyword, and restarts the
     * handler's delayed message 2.
     */
    public static final void reportSurveyShownOnEnd(MergedAnimatorListener listener, Animator animator) {
        SurveyViewController surveyViewController = (SurveyViewController) listener.target;
        // The page id is read before the fragment lookup and is attached to the event at the end.
        String pageId = SearchTypeHelper.getPageId(surveyViewController.anchorView, surveyViewController.hostActivity);
        View anchorView = ((SurveyViewController) listener.target).anchorView;
        // A dark-mode host with its own SAF fragment settles the lookup at once; the steps below
        // run only when the host or its fragment is null.
        DarkModeHost darkModeHost = SAFExtensionKt.findDarkModeHost(anchorView.getContext());
        SafFragment safFragment;
        resolved: {
            if (darkModeHost == null || (safFragment = darkModeHost.getSafFragment()) == null) {
                lookup: {
                    // When an activity is found and fails the SAF check, control jumps straight to
                    // safFragment = null. When no activity is found, the fragment search below
                    // still runs.
                    if (SAFExtensionKt.findActivity(anchorView.getContext()) != null) {
                        Activity activity = SAFExtensionKt.findActivity(anchorView.getContext());
                        // On devices where isNewSafDevice is true, being a SafActivity is enough.
                        // Elsewhere the activity must also have SAF enabled.
                        if (DeviceCheckKt.isNewSafDevice() ? !(activity instanceof SafActivity)
                                : !(activity instanceof SafActivity) || !((SafActivity) activity).getEnableSAF()) {
                            break lookup;
                        }
                    }
                    // The fragment holding the anchor view is searched only when its own activity
                    // passes the same SAF check used above.
                    Fragment fragment = FragmentFinder.findFragment(anchorView);
                    if (fragment != null) {
                        Context context = fragment.getContext();
                        Activity activity;
                        if (context != null) {
                            activity = SAFExtensionKt.findActivity(context);
                        } else {
                            activity = null;
                        }
                        if (DeviceCheckKt.isNewSafDevice() ? activity instanceof SafActivity
                                : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF()) {
                            // Walk up to the nearest SAF fragment.
                            do {
                                if (fragment instanceof SafFragment) {
                                    safFragment = (SafFragment) fragment;
                                    break resolved;
                                }
                                fragment = fragment.getParentFragment();
                            } while (fragment != null);
                        }
                    }
                }
                // Reached when no SAF fragment was found by any route, so the lookups below fall
                // back to the host activity alone.
                safFragment = null;
            }
        }
        HostActivity hostActivity = ((SurveyViewController) listener.target).hostActivity;
        // The search model is bound only when the search ability exists and its holder already
        // contains a model.
        ISearchContextAbility searchAbility = SAFHelper.getSearchAbility(hostActivity, safFragment);
        if (searchAbility != null) {
            AbilityHolder<SearchModel> abilityHolder = searchAbility.getAbilityHolderNullable();
            if (abilityHolder != null && abilityHolder.get() != null) {
                SearchCommonHelper.Companion.bindSearchModel(safFragment != null ? (Fragment) safFragment : null, hostActivity);
            }
        }
        // The same resolved fragment, or null, is passed along with the host activity so the
        // metadata comes from the same context as the binding above.
        SearchMetaInfo searchMeta = SearchCommonHelper.Companion.getSearchMeta(safFragment != null ? (Fragment) safFragment : null, hostActivity);
        EventParams eventParams = new EventParams();
        eventParams.append("search_id", searchMeta != null ? searchMeta.searchId : null);
        // With no metadata the tab index becomes -1, and the id and keyword are appended as null.
        eventParams.append("search_type", SearchTypeHelper.getSearchTypeName(searchMeta != null ? searchMeta.tabIndex : -1));
        eventParams.append("search_keyword", searchMeta != null ? searchMeta.searchKeyword : null);
        eventParams.setPageId(pageId);
        eventParams.report$source_globalRelease();
        // The handler holds the controller through a reference whose get may return null, in which
        // case no message is scheduled.
        SurveyViewController.ActionHandler actionHandler = ((SurveyViewController) listener.target).getActionHandler();
        SurveyViewController handlerController = actionHandler.controllerRef.get();
        if (handlerController != null) {
            SearchSurveyConfig searchSurveyConfig = handlerController.surveyConfig;
            if (searchSurveyConfig != null) {
                // Restart the delayed message 2 with the configured show duration.
                long showDuration = searchSurveyConfig.getShowDuration();
                // Removing pending messages with what 2 before sending leaves at most one in the
                // queue. A show duration of 5 seconds becomes a delay of 5000 ms.
                actionHandler.removeMessages(2);
                actionHandler.sendEmptyMessageDelayed(2, TimeUnit.SECONDS.toMillis(showDuration));
            }
        }
    }

    /**
     * Type 5 end: re-enables the panel's action view that disableActionOnStart turned off, so it
     * can't be used while the animation runs.
     */
    public static final void enableActionOnEnd(MergedAnimatorListener listener, Animator animator) {
        ((DescriptiveAnimatorProvider) listener.target).hostPage.getPanel().getActionView().setEnabled(true);
    }

    /**
     * Type 8 end: updates the state to 0 and clears flinging, in that order, after the start
     * handler set state 3.
     */
    public static final void finishFlingOnEnd(MergedAnimatorListener listener, Animator animator) {
        ((FlingAnimationController) listener.target).updateState(0);
        ((FlingAnimationController) listener.target).flinging = false;
    }

    public static final void updateFlingStateOneOnEnd(MergedAnimatorListener listener, Animator animator) {
        ((FlingAnimationController) listener.target).updateState(1);
    }

    /**
     * Types 10 and 9 act only on start, so their end and start handlers do nothing.
     */
    public static final void noOpOnEnd(MergedAnimatorListener listener, Animator animator) {
    }

    /**
     * Type 11 end: runs the inherited end, then clears playing, mirroring startPlayingOnStart.
     */
    public static final void stopPlayingOnEnd(MergedAnimatorListener listener, Animator animator) {
        listener.callSuperOnAnimationEnd(animator);
        ((PlayerState11) listener.target).playing = false;
    }

    /**
     * Type 11 repeat only forwards to the inherited implementation.
     */
    public static final void forwardRepeat(MergedAnimatorListener listener, Animator animator) {
        listener.callSuperOnAnimationRepeat(animator);
    }

    /**
     * Type 2 start: notifies the callback's start hook and sets albumVisible false without
     * touching the view's visibility.
     */
    public static final void notifyAlbumStart(MergedAnimatorListener listener, Animator animator) {
        AlbumCallback albumCallback = ((ExtendAlbumAssem) listener.target).albumCallback;
        if (albumCallback != null) {
            albumCallback.onStart$source_globalRelease();
        }
        ((ExtendAlbumAssem) listener.target).albumVisible = false;
    }

    /**
     * Type 3 start: notifies the callback, passes 0 (View.VISIBLE) for the album view, and sets
     * albumVisible true.
     */
    public static final void showAlbumOnStart(MergedAnimatorListener listener, Animator animator) {
        AlbumCallback albumCallback = ((ExtendAlbumAssem) listener.target).albumCallback;
        if (albumCallback != null) {
            albumCallback.onStart$source_globalRelease();
        }
        ViewUtils.setVisibility(0, ((ExtendAlbumAssem) listener.target).getAlbumView());
        ((ExtendAlbumAssem) listener.target).albumVisible = true;
    }

    /**
     * Type 5 start: disables the action view for the length of the animation.
     */
    public static final void disableActionOnStart(MergedAnimatorListener listener, Animator animator) {
        ((DescriptiveAnimatorProvider) listener.target).hostPage.getPanel().getActionView().setEnabled(false);
    }

    /**
     * Type 6 start: places the translator before showing it, so its first visible frame is already
     * offset.
     */
    public static final void revealTranslatorOnStart(MergedAnimatorListener listener, Animator animator) {
        DescriptiveAnimatorProvider descriptiveAnimatorProvider = (DescriptiveAnimatorProvider) listener.target;
        // The translation is the negated offset: an offsetY of 120 gives -120.
        descriptiveAnimatorProvider.translator.setTranslation(-descriptiveAnimatorProvider.offsetY);
        ((DescriptiveAnimatorProvider) listener.target).translator.setVisibility(0);
    }

    /**
     * Type 8 start: sets fling state 3, which finishFlingOnEnd later replaces with 0.
     */
    public static final void updateFlingStateThreeOnStart(MergedAnimatorListener listener, Animator animator) {
        ((FlingAnimationController) listener.target).updateState(3);
    }

    public static final void noOpOnStart(MergedAnimatorListener listener, Animator animator) {
    }

    /**
     * Type 10 start: makes the child visible and reports the transition to VisibilityAnimator.
     */
    public static final void showChildOnStart(MergedAnimatorListener listener, Animator animator) {
        View childView = (ChildView) listener.target;
        // The old visibility is read before the change so the listener gets both the previous
        // value and the new value 0.
        int visibility = childView.getVisibility();
        childView.setVisibility(0);
        VisibilityAnimator.onVisibilityChanged(visibility, 0, childView);
    }

    /**
     * Type 11 start: runs the inherited start and then sets playing true.
     */
    public static final void startPlayingOnStart(MergedAnimatorListener listener, Animator animator) {
        listener.callSuperOnAnimationStart(animator);
        ((PlayerState11) listener.target).playing = true;
    }

    /**
     * Type 19 start: moves the button to its start offset and then makes it visible, so it is
     * never drawn at its resting position first.
     */
    public static final void slideInButtonOnStart(MergedAnimatorListener listener, Animator animator) {
        CtaButtonView ctaButtonView = ((CtaButtonPresenter) listener.target).buttonView;
        // -40 goes through DpConverter.toPx and then DimenUtils.toDp, and the result becomes the
        // button's translation Y.
        int offset = DimenUtils.toDp(DpConverter.toPx(-40));
        CtaViewStyler.setTranslationY(ctaButtonView, offset);
        CtaButtonView ctaButtonView2 = ((CtaButtonPresenter) listener.target).buttonView;
        CtaViewStyler.setVisibility(ctaButtonView2, 0);
    }

    /**
     * Handles cancel for types 2, 3, 11, 15, 16 and 17; every other type uses the inherited no-op.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 2:
                hideAlbumOnCancel(this, animator);
                return;
            case 3:
                notifyAlbumCancel(this, animator);
                return;
            case 11:
                stopPlayingOnCancel(this, animator);
                return;
            case 15:
                stopRepeatOnCancel(this, animator);
                return;
            case 16:
                clearSwipeAnimatorOnCancel(this, animator);
                return;
            case 17:
                resetSwipeOnCancel(this, animator);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    /**
     * Handles end for every type from 0 to 21 except 6, 7 and 19; those fall through to the
     * inherited implementation.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                clearAnoleAnimatorOnEnd(this, animator);
                return;
            case 1:
                resetAnoleOnEnd(this, animator);
                return;
            case 2:
                hideAlbumOnEnd(this, animator);
                return;
            case 3:
                notifyAlbumEnd(this, animator);
                return;
            case 4:
                reportSurveyShownOnEnd(this, animator);
                return;
            case 5:
                enableActionOnEnd(this, animator);
                return;
            case 8:
                finishFlingOnEnd(this, animator);
                return;
            case 9:
                updateFlingStateOneOnEnd(this, animator);
                return;
            case 10:
                noOpOnEnd(this, animator);
                return;
            case 11:
                stopPlayingOnEnd(this, animator);
                return;
            case 12:
                hideViewOnEnd(this, animator);
                return;
            case 13:
                dispatchSheetStateZero(this, animator);
                return;
            case 14:
                dispatchSheetStateOne(this, animator);
                return;
            case 15:
                repeatOrStopOnEnd(this, animator);
                return;
            case 16:
                settleSwipeOnEnd(this, animator);
                return;
            case 17:
                resetSwipeOnEnd(this, animator);
                return;
            case 18:
                hideSearchBoxOnEnd(this, animator);
                return;
            case 20:
                settleSecondarySheetZero(this, animator);
                return;
            case 21:
                settleSecondarySheetOne(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    /**
     * The platform's two-argument end callback; only type 7 acts on it directly.
     */
    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        switch (this.type) {
            case 7:
                hideCardOnEnd(this, animator, z);
                return;
            default:
                // The inherited default forwards to the one-argument onAnimationEnd, so every type
                // except 7 still reaches the switch above.
                super.onAnimationEnd(animator, z);
                return;
        }
    }

    /**
     * Only type 11 handles repeat, and its handler just forwards to the inherited method.
     */
    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 11:
                forwardRepeat(this, animator);
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    /**
     * Handles start for types 2, 3, 5, 6, 8, 9, 10, 11 and 19.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 2:
                notifyAlbumStart(this, animator);
                return;
            case 3:
                showAlbumOnStart(this, animator);
                return;
            case 5:
                disableActionOnStart(this, animator);
                return;
            case 6:
                revealTranslatorOnStart(this, animator);
                return;
            case 8:
                updateFlingStateThreeOnStart(this, animator);
                return;
            case 9:
                noOpOnStart(this, animator);
                return;
            case 10:
                showChildOnStart(this, animator);
                return;
            case 11:
                startPlayingOnStart(this, animator);
                return;
            case 19:
                slideInButtonOnStart(this, animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * Static handlers cannot use super, so these private instance methods give them a way to call
     * AnimatorListenerAdapter's implementations.
     */
    private void callSuperOnAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
    }

    private void callSuperOnAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }

    private void callSuperOnAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
    }

    private void callSuperOnAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
