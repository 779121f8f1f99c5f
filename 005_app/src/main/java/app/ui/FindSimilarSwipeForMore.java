/*
 * Suspend lambda that acts on a find-similar details view unless the feed item's list state is
 * LOADING. It first reports a swipe-for-more event through a smart search root ability looked up
 * from the fragment that holds the assem's content view. It then asks the ability returned by the
 * assem itself to load more. Each lookup may return null, and each action is skipped on its own
 * when its ability is missing, so the event can be reported without a load and a load can happen
 * without the event.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.ISmartSearchRootFragmentAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.findsimilar.info.FindSimilarDetailsInfoSuccessAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.findsimilar.info.FindSimilarDetailsInfoSuccessAssem$onBind$6$onScrollThresholdActionUp$1", f = "FindSimilarDetailsInfoSuccessAssem.kt", l = {}, m = "invokeSuspend")
public final class FindSimilarSwipeForMore extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VisualSearchFeedItem searchState;
    public final FindSimilarDetailsInfoSuccessAssem assem;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FindSimilarDetailsInfoSuccessAssem@ef7e.onBind$6$onScrollThresholdActionUp$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // A null feed item makes the compared value null, which is not LOADING, so a missing item
        // does not block the event or the load.
        VisualSearchFeedItem searchState = this.searchState;
        // Ignore the swipe while the list is still loading
        if ((searchState != null ? searchState.getSearchListItemState() : null) != SearchListItemState.LOADING) {
            FindSimilarDetailsInfoSuccessAssem assem = this.assem;
            // This ability is found through the fragment tree, separately from the one used for
            // loadMore below, so one can be present while the other is null.
            ISmartSearchRootFragmentAbility rootAbility = (ISmartSearchRootFragmentAbility) AbilityLocator.find(FragmentUtils2.findFragment(((ReusedUISlotAssem) assem).getContentView(), null), ISmartSearchRootFragmentAbility.class, null);
            if (rootAbility != null) {
                // The event is reported before loadMore is requested.
                rootAbility.reportEvent(null, "visual_smart_search_title_swipe_for_more");
            }
            ISmartSearchRootFragmentAbility assemAbility = assem.getSmartSearchRootAbility();
            if (assemAbility != null) {
                // loadMore gets the tag swipe_for_more and null for its other two arguments.
                assemAbility.loadMore("swipe_for_more", null, null);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FindSimilarDetailsInfoSuccessAssem@ef7e.onBind$6$onScrollThresholdActionUp$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((coroutines.BaseContinuationImpl) ((coroutines.BaseContinuationImpl) this).create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public FindSimilarSwipeForMore(VisualSearchFeedItem visualSearchFeedItem, FindSimilarDetailsInfoSuccessAssem findSimilarDetailsInfoSuccessAssem, Continuation<? super FindSimilarSwipeForMore> continuation) {
        super(2, (Continuation) continuation);
        this.searchState = visualSearchFeedItem;
        this.assem = findSimilarDetailsInfoSuccessAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the same feed item and assem, so the LOADING check reads whatever state
        // that item holds when the copy runs.
        return new FindSimilarSwipeForMore(this.searchState, this.assem, (Continuation<? super FindSimilarSwipeForMore>) continuation);
    }
}
