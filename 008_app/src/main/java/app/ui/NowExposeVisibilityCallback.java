/*
 * Turns each bubble view state into feed analytics for a NowExposeMobAssem. It reads the item,
 * hierarchy data and collection ability from the assem on each call instead of caching them. The
 * exposure state captured at construction picks the branch: VISIBLE_ENOUGH sends the exposure,
 * play and button events, while any other value runs the closing branch, but only for a
 * MyStatusChange like state. The assem's play start time links the two branches: the visible path
 * stamps it, and the closing path reads it for the elapsed time and then resets it to zero, so
 * zero means no play is open.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.nows.feed.ui.NowExposeMobAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.other.collection.NowOtherCollectionAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reacts to a change of the cell's visibility. Once the cell is visible enough it reports
 * the exposure and the play start; when it leaves that state after a status change it
 * reports the play finish.
 */
public final class NowExposeVisibilityCallback extends Lambda implements Function1<BubbleViewState, Unit> {

    /**
     * Source of the cell's item, hierarchy data, view model, flags and play start time; this
     * callback both reads and writes its state.
     */
    public final NowExposeMobAssem assem;
    /**
     * Fixed for the life of this callback; only VISIBLE_ENOUGH is tested for, and every other
     * value is treated alike.
     */
    public final ExposureState exposureState;

    public NowExposeVisibilityCallback(NowExposeMobAssem assem, ExposureState exposureState) {
        super(1);
        this.assem = assem;
        this.exposureState = exposureState;
    }

    @Override
    public final Unit invoke(BubbleViewState bubbleViewState) {
        NowLikeState ls = bubbleViewState.getLikeState();
        // Loading and error states, and a status change on a blue V aweme, end the call with no
        // event and leave the play start time untouched.
        if (ls instanceof LoadingState || ls instanceof ErrorState
                || (ls instanceof MyStatusChange
                        && BlueVUtils.isBlueV(((NowAwemeItem) ParamsResolver.resolve(assem)).getAweme()))) {
            // these states report nothing
        } else {
            NowLikeState current = bubbleViewState.getLikeState();
            ((NowAwemeItem) ParamsResolver.resolve(assem)).getAweme();
            // 1 for a MyStatusChange like state, else 0; it is passed into the video_play and
            // now_dot_button events and gates the closing branch below.
            int nowClearState = current instanceof MyStatusChange ? 1 : 0;
            // Only an active cell is considered for the exposure event; the play and button events
            // further down do not depend on this check.
            if (((NowCellItem) ParamsResolver.resolve(assem)).isActive()) {
                boolean shouldRecord;
                // With feed mob enabled, the decision is the assem's exposureSent flag; otherwise
                // the content holder's item must be enabled, active and matched by the collection
                // ability, and a missing ability means nothing is recorded.
                if (assem.isFeedMobEnabled()) {
                    shouldRecord = assem.exposureSent;
                } else {
                    ParamsHolder holder = assem.getContentHolder();
                    NowCellItem item = (NowCellItem) (holder != null ? ((ItemParamsHolder) holder).getItem() : null);
                    if (item.isEnabled()) {
                        holder = assem.getContentHolder();
                        item = (NowCellItem) (holder != null ? ((ItemParamsHolder) holder).getItem() : null);
                        if (item.isActive()) {
                            NowOtherCollectionAbility ability = AbilityLookup.find(assem);
                            if (ability != null) {
                                holder = assem.getContentHolder();
                                item = (NowCellItem) (holder != null ? ((ItemParamsHolder) holder).getItem() : null);
                                shouldRecord = ability.matchesItem(item);
                            } else {
                                shouldRecord = false;
                            }
                        } else {
                            shouldRecord = false;
                        }
                    } else {
                        shouldRecord = false;
                    }
                }
                // The state action runs against the expose view model's current state, and only
                // when both conditions hold.
                if (shouldRecord && exposureState == ExposureState.VISIBLE_ENOUGH) {
                    ViewModelStateHelper.withState(assem.getExposeViewModel(),
                            new NowExposeMobStateAction(assem));
                }
            }

            if (exposureState == ExposureState.VISIBLE_ENOUGH) {
                // Only the retry like state adds a now_retry_show event, and it is sent before
                // video_play.
                if (bubbleViewState.getLikeState() instanceof NowRetryState) {
                    NowEventParams.send(
                            "now_retry_show",
                            new NowRetryShowLogger(
                                    (NowCellItem) ParamsResolver.resolve(assem),
                                    assem.getHierarchyData()));
                }
                NowCellItem playItem = (NowCellItem) ParamsResolver.resolve(assem);
                HierarchyData hierarchyData = assem.getHierarchyData();
                NowOtherCollectionAbility playAbility = AbilityLookup.find(assem);
                // Position is null when the assem has no collection ability; each event repeats
                // this lookup rather than sharing one result.
                Integer position = playAbility != null ? Integer.valueOf(playAbility.getCurrentPosition()) : null;
                VideoPlayMobHelper.onVideoPlay(((NowAwemeItem) playItem).getAweme());
                NowEventParams.send(
                        "video_play",
                        new NowVideoPlayLogger(nowClearState, playItem, hierarchyData, position, null));
                // Stamped after video_play is sent; the closing branch measures the play duration
                // from this value.
                assem.setPlayStartTime(System.currentTimeMillis());

                // The third argument is the cell's enabled flag and the fourth is fixed false;
                // when shouldSkip returns true, neither button event is sent.
                if (!BubbleStateUtils.shouldSkip(
                        (NowAwemeItem) ParamsResolver.resolve(assem), bubbleViewState,
                        ((NowCellItem) ParamsResolver.resolve(assem)).isEnabled(), false)) {
                    // At most one of more_button_show and now_dot_button is sent, and the more
                    // button takes precedence when it is visible.
                    if (RotateAnimationFactory.isMoreButtonVisible(
                            (NowCellItem) ParamsResolver.resolve(assem))) {
                        NowEventParams.send(
                                "more_button_show",
                                new NowMoreButtonLogger(
                                        (NowCellItem) ParamsResolver.resolve(assem),
                                        assem.getHierarchyData()));
                    } else {
                        NowEventParams.send(
                                "now_dot_button",
                                new NowShowLogger(
                                        nowClearState,
                                        (NowCellItem) ParamsResolver.resolve(assem),
                                        assem.getHierarchyData()));
                    }
                }
            } else if (nowClearState == 1) {
                // Zero means no play was started or it was already closed, so neither the window
                // stats nor video_play_finish are recorded.
                if (assem.getPlayStartTime() != 0L) {
                    ParamsHolder holder = assem.getContentHolder();
                    NowCellItem finishedItem =
                            (NowCellItem) (holder != null ? ((ItemParamsHolder) holder).getItem() : null);
                    HierarchyData finishedHierarchy = assem.getHierarchyData();
                    // Milliseconds since the start stamp; for example, a start of 1000 and a
                    // current time of 4500 give 3500.
                    long elapsed = System.currentTimeMillis() - assem.getPlayStartTime();
                    NowOtherCollectionAbility finishedAbility = AbilityLookup.find(assem);
                    // The window stats get the fixed clear state 1, the same value the finish
                    // event below uses.
                    WindowStatsStore.INSTANCE.videoPlay(
                            1,
                            finishedItem,
                            finishedHierarchy,
                            elapsed,
                            finishedAbility != null ? Integer.valueOf(finishedAbility.getCurrentPosition()) : null);
                    NowCellItem item = (NowCellItem) ParamsResolver.resolve(assem);
                    HierarchyData hierarchyData = assem.getHierarchyData();
                    NowOtherCollectionAbility ability = AbilityLookup.find(assem);
                    Integer position = ability != null ? Integer.valueOf(ability.getCurrentPosition()) : null;
                    NowEventParams.send(
                            "video_play_finish",
                            new NowVideoPlayFinishLogger(
                                    1,
                                    item,
                                    hierarchyData,
                                    position, null));
                }
                // Runs whenever feed mob is disabled, even when no play start was stamped.
                if (!assem.isFeedMobEnabled()) {
                    String pageName = assem.getHierarchyData().getPageName();
                    ParamsHolder holder = assem.getContentHolder();
                    String prePage = NowEventParams.getPrePage(
                            pageName,
                            (NowAwemeItem) (holder != null ? ((ItemParamsHolder) holder).getItem() : null));
                    holder = assem.getContentHolder();
                    int videoType = ((NowAwemeItem) (holder != null ? ((ItemParamsHolder) holder).getItem() : null))
                            .getVideoType();
                    // The video type is remapped before reporting: 2 becomes 0, 5 becomes 31, and
                    // any other value, such as 3, becomes 34.
                    if (videoType == 2) {
                        videoType = 0;
                    } else if (videoType == 5) {
                        videoType = 31;
                    } else {
                        videoType = 34;
                    }
                    holder = assem.getContentHolder();
                    String aid = ((NowAwemeItem) (holder != null ? ((ItemParamsHolder) holder).getItem() : null))
                            .getAweme().getAid();
                    holder = assem.getContentHolder();
                    int awemeType = ((NowAwemeItem) (holder != null ? ((ItemParamsHolder) holder).getItem() : null))
                            .getAweme().getAwemeType();
                    holder = assem.getContentHolder();
                    Aweme aweme = ((NowAwemeItem) (holder != null ? ((ItemParamsHolder) holder).getItem() : null))
                            .getAweme();
                    holder = assem.getContentHolder();
                    String requestId = ((NowAwemeItem) (holder != null ? ((ItemParamsHolder) holder).getItem() : null))
                            .getAweme().getRequestId();
                    NowPlayReporter.report(
                            videoType, awemeType, aweme, prePage,
                            aid, requestId);
                }
                // Reset on every pass through this branch, so a later status change cannot close
                // the same play twice.
                assem.setPlayStartTime(0L);
            }
        }
        return Unit.INSTANCE;
    }
}
