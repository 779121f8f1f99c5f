/*
 * Routes a view's attach and detach events to one of twelve behaviors picked by the type code
 * given at construction. Each behavior casts target to the class it expects. Both callbacks switch
 * on the same code, so one instance pairs its attach and detach work. Code 0 saves a
 * RecyclerView's scroll spot on detach and restores it on attach, and code 1 hands a
 * LiveCellPlayer to EventBus in both callbacks. Codes 5 and 6 keep a view holder's attached flag
 * in step with the window, codes 7 and 9 free autoplay resources on detach, and code 11 reports
 * search events on attach.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.notification.followrequest.vh.FollowRequestViewHolderInFollower;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.utils.SearchNestedAutoplayCardHelper;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$AutoPlayAbility;
import com.ss.android.ugc.aweme.search.lynx.xsearch.newsearchlist.ui.SearchList;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.searchbrand.autoplay.SearchAdBrandZoneNestedAutoplayCardHelper;
import com.ss.android.ugc.profile.business.ur.following.ui.viewholder.assem.RelationUserCellAssem;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

/**
 * A target of the wrong class fails with ClassCastException only when the event arrives, not at
 * construction; codes outside 0 to 11 do nothing in either callback.
 */
public class AttachStateListener13 implements View.OnAttachStateChangeListener {

    /**
     * Selects the branch in both callbacks; it is final, so an instance never changes behavior
     * after construction.
     */
    public final int type;

    /**
     * Its required class depends on type, for example a RecyclerView for 0 or an
     * AwemeCoverViewHolder for 5; code 0 is the only branch that tests it for null.
     */
    public Object target;

    public AttachStateListener13(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.type) {
            case 0:
                AttachStateListener13 attachStateListener13 = (AttachStateListener13) this;
                // Restore the scroll position saved on detach
                int[] scrollPosition = new int[2];
                RecyclerView recyclerView = (RecyclerView) attachStateListener13.target;
                if (recyclerView != null) {
                    RecyclerAdapter adapter = recyclerView.getAdapter();
                    if (adapter != null && (adapter instanceof ScrollStateAdapter)) {
                        scrollPosition = ((ScrollStateAdapter) adapter).savedScrollPosition;
                    }
                }
                RecyclerView recyclerView2 = (RecyclerView) attachStateListener13.target;
                if (recyclerView2 != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
                    // Restoring needs a LinearLayoutManager; with any other layout manager, or
                    // none, the values are read but not applied. Example: a saved pair of 12 and
                    // 40 scrolls so item 12 starts 40 pixels from the start edge.
                    if (layoutManager != null && (layoutManager instanceof LinearLayoutManager)) {
                        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(scrollPosition[0], scrollPosition[1]);
                        break;
                    }
                }
                break;
            case 1:
                // Detach passes the same object to LJJI on the same EventBus instance, so each
                // attach call here is matched by a detach call there.
                EventBus.LIZLLL().LJIJJ((LiveCellPlayer) this.target);
                break;
            case 2:
                FollowRequestViewHolderInFollower followRequestViewHolderInFollower = (FollowRequestViewHolderInFollower) ((AttachStateListener13) this).target;
                User user = followRequestViewHolderInFollower.curUser;
                if (user != null) {
                    followRequestViewHolderInFollower.getClass();
                    user.getUid();
                    throw null;
                }
                break;
            case 3:
                ((SearchList) ((AttachStateListener13) this).target).listController.getCurrent().getClass();
                break;
            case 4:
                AttachStateListener13 attachStateListener132 = (AttachStateListener13) this;
                // Builds a line from the cell's holder, its position from ParamsResolver and the
                // current uid, then hands the builder back through StringBuilderUtils.release;
                // detach does the same with the word detached.
                StringBuilder sb = StringBuilderUtils.acquire();
                sb.append("[FDUP] cell attached holder=");
                sb.append(((RelationUserCellAssem) attachStateListener132.target).getHolder());
                sb.append(", position=");
                sb.append(ParamsResolver.getPosition((RelationUserCellAssem) attachStateListener132.target));
                sb.append(", currUid=");
                CurrentUserHolder3 currentUserHolder3 = ((RelationUserCellAssem) attachStateListener132.target).currentUserHolder;
                User user2;
                // The uid is null when either the CurrentUserHolder3 or its user is missing, so
                // the line still builds in that case.
                StringBuilderUtils.release(sb.append((currentUserHolder3 == null || (user2 = currentUserHolder3.user) == null) ? null : user2.getUid()));
                break;
            case 5:
                AwemeCoverViewHolder awemeCoverViewHolder = (AwemeCoverViewHolder) ((AttachStateListener13) this).target;
                awemeCoverViewHolder.getClass();
                // The predict view model is created lazily, only while DebugFlags10 is enabled and
                // only once, from the fragment found for the holder's itemView; later attaches
                // reuse it.
                if (DebugFlags10.isEnabled() && awemeCoverViewHolder.predictViewModel == null) {
                    awemeCoverViewHolder.predictViewModel = LifecycleBinder4.obtain(FragmentFinder.find(awemeCoverViewHolder.itemView));
                }
                // Set on every attach whether or not the model was created; detach clears it, so
                // the flag tracks whether the item view is in a window.
                awemeCoverViewHolder.attached = true;
                break;
            case 6:
                AwemeDetailViewHolder awemeDetailViewHolder = (AwemeDetailViewHolder) ((AttachStateListener13) this).target;
                awemeDetailViewHolder.getClass();
                // Same lazy setup as code 5, applied to an AwemeDetailViewHolder.
                if (DebugFlags10.isEnabled() && awemeDetailViewHolder.predictViewModel == null) {
                    awemeDetailViewHolder.predictViewModel = LifecycleBinder4.obtain(FragmentFinder.find(awemeDetailViewHolder.itemView));
                }
                awemeDetailViewHolder.attached = true;
                break;
            // Codes 7, 8 and 9 need no attach work; their cleanup runs on detach.
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                ((RelationCellBinder) ((AttachStateListener13) this).target).getClass();
                break;
            case 11:
                // Each attach of an interest point item reports two events: an impression event,
                // then a words event with the same context plus the words content and the interest
                // point fields.
                InterestPointModel interestPointModel = (InterestPointModel) ((AttachStateListener13) this).target;
                WordsItemData wordsItemData = interestPointModel.wordsItemData;
                InterestPointData interestPointData = interestPointModel.interestPointData;
                SearchWordsTracker.INSTANCE.getClass();
                ImprEventBuilder impressionEvent = new ImprEventBuilder();
                // Each field taken from wordsItemData becomes null when it is absent, and the flag
                // drops from 1 to 0. In that case the event still reports, carrying little more
                // than blankpage_id.
                impressionEvent.addParam("impr_id", wordsItemData != null ? wordsItemData.imprId : null);
                impressionEvent.setFlag(wordsItemData != null ? 1 : 0);
                impressionEvent.addParam("words_source", wordsItemData != null ? "interest_point_module" : null);
                impressionEvent.addParam("search_position", wordsItemData != null ? wordsItemData.searchPosition : null);
                impressionEvent.addParam("last_from_group_id", wordsItemData != null ? wordsItemData.lastFromGroupId : null);
                impressionEvent.addParam("last_feed_group_id", wordsItemData != null ? wordsItemData.lastFeedGroupId : null);
                // blankpage_id goes in as an extra rather than a param, and it comes from
                // interestPointData, which is null-checked apart from wordsItemData.
                impressionEvent.addExtra("blankpage_id", interestPointData != null ? interestPointData.blankpageId : null);
                impressionEvent.report();
                // The target's fields are read again for the second event.
                InterestPointModel interestPointModel2 = (InterestPointModel) ((AttachStateListener13) this).target;
                WordsItemData wordsItemData2 = interestPointModel2.wordsItemData;
                InterestPointData interestPointData2 = interestPointModel2.interestPointData;
                WordsEventBuilder wordsEvent = new WordsEventBuilder();
                wordsEvent.addParam("words_source", wordsItemData2 != null ? "interest_point_module" : null);
                wordsEvent.addParam("words_content", wordsItemData2 != null ? wordsItemData2.wordsContent : null);
                wordsEvent.addParam("search_position", wordsItemData2 != null ? wordsItemData2.searchPosition : null);
                wordsEvent.addParam("impr_id", wordsItemData2 != null ? wordsItemData2.imprId : null);
                wordsEvent.addParam("group_id", wordsItemData2 != null ? wordsItemData2.groupId : null);
                wordsEvent.addParam("last_from_group_id", wordsItemData2 != null ? wordsItemData2.lastFromGroupId : null);
                wordsEvent.addParam("last_feed_group_id", wordsItemData2 != null ? wordsItemData2.lastFeedGroupId : null);
                wordsEvent.addExtra("blankpage_id", interestPointData2 != null ? interestPointData2.blankpageId : null);
                String str;
                // Unlike the other keys, latest_group_id falls back to an empty string when the
                // item data or its value is missing, so this key is always sent with a non-null
                // value.
                wordsEvent.addParam("latest_group_id", (wordsItemData2 == null || (str = wordsItemData2.latestGroupId) == null) ? "" : str);
                wordsEvent.addParam("interest_point", interestPointData2 != null ? interestPointData2.interestPoint : null);
                wordsEvent.addParam("interest_point_recommend", interestPointData2 != null ? interestPointData2.interestPointRecommend : null);
                wordsEvent.addParam("interest_point_recommend_position", interestPointData2 != null ? interestPointData2.interestPointRecommendPosition : null);
                // These two keys go through addParamWithPolicy with
                // EventParamsPolicyHolder.DEFAULT; every other key in this event uses plain
                // addParam.
                wordsEvent.addParamWithPolicy("interest_point_words_type", interestPointData2 != null ? interestPointData2.wordsType : null, EventParamsPolicyHolder.DEFAULT);
                wordsEvent.addParamWithPolicy("interest_point_words_code", interestPointData2 != null ? interestPointData2.wordsCode : null, EventParamsPolicyHolder.DEFAULT);
                wordsEvent.report();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.type) {
            // Saves where the list stands so the attach branch can restore it, with the item
            // position in slot 0 and a pixel offset in slot 1.
            case 0:
                AttachStateListener13 attachStateListener13 = (AttachStateListener13) this;
                RecyclerView recyclerView = (RecyclerView) attachStateListener13.target;
                if (recyclerView != null) {
                    RecyclerAdapter adapter = recyclerView.getAdapter();
                    if (adapter != null && (adapter instanceof ScrollStateAdapter)) {
                        ScrollStateAdapter scrollStateAdapter = (ScrollStateAdapter) adapter;
                        // Remember the first fully visible item and the start offset of the first fully visible child
                        int[] scrollPosition = new int[2];
                        // The layout manager comes from the adapter's own recyclerView field, not
                        // from target, and is cast straight to LinearLayoutManager.
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) scrollStateAdapter.recyclerView.getLayoutManager();
                        // Slot 0 is the adapter position of the first item lying wholly on screen,
                        // or RecyclerView.NO_POSITION (-1) when no item is.
                        scrollPosition[0] = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        ScrollBounds scrollBounds = ScrollBounds.create(0, linearLayoutManager);
                        int size = scrollStateAdapter.items.size();
                        int start = scrollBounds.getStart();
                        int end = scrollBounds.getEnd();
                        // Child indexes run from 0 up to the adapter's item count and stop early
                        // when getChildAt returns null past the attached children. An empty items
                        // list skips the walk and leaves the offset at 0.
                        int step = size > 0 ? 1 : 0;
                        int i = 0;
                        if (size != 0) {
                            do {
                                View child = scrollStateAdapter.recyclerView.getChildAt(i);
                                if (child == null) {
                                    break;
                                }
                                int offsetStart = scrollBounds.getChildStart(child);
                                int offsetEnd = scrollBounds.getChildEnd(child);
                                // Picks the first child lying wholly inside start to end. Example:
                                // with start 0 and end 1000, a child spanning -120 to 80 is
                                // skipped as cut off, and the next one, spanning 80 to 380, sets
                                // slot 1 to 80.
                                if (offsetStart < end && offsetEnd > start && offsetStart >= start && offsetEnd <= end) {
                                    scrollPosition[1] = offsetStart;
                                    break;
                                }
                                i += step;
                            } while (i != size);
                        }
                        // The new array replaces the saved value whole; if no child qualifies,
                        // slot 1 stays 0.
                        scrollStateAdapter.savedScrollPosition = scrollPosition;
                    }
                }
                break;
            case 1:
                EventBus.LIZLLL().LJJI((LiveCellPlayer) this.target);
                break;
            // Code 2 has no detach work.
            case 2:
                break;
            case 3:
                ((SearchList) ((AttachStateListener13) this).target).listController.getCurrent().getClass();
                break;
            case 4:
                AttachStateListener13 attachStateListener132 = (AttachStateListener13) this;
                StringBuilder sb = StringBuilderUtils.acquire();
                sb.append("[FDUP] cell detached holder=");
                sb.append(((RelationUserCellAssem) attachStateListener132.target).getHolder());
                sb.append(", position=");
                sb.append(ParamsResolver.getPosition((RelationUserCellAssem) attachStateListener132.target));
                sb.append(", currUid=");
                CurrentUserHolder3 currentUserHolder3 = ((RelationUserCellAssem) attachStateListener132.target).currentUserHolder;
                User user3;
                StringBuilderUtils.release(sb.append((currentUserHolder3 == null || (user3 = currentUserHolder3.user) == null) ? null : user3.getUid()));
                break;
            case 5:
                ((AwemeCoverViewHolder) ((AttachStateListener13) this).target).attached = false;
                break;
            case 6:
                ((AwemeDetailViewHolder) ((AttachStateListener13) this).target).attached = false;
                break;
            case 7:
                // Releases the helper's autoplay ability if one is held and drops the reference,
                // so a later detach with nothing held does nothing.
                SearchNestedAutoplayCardHelper searchNestedAutoplayCardHelper = (SearchNestedAutoplayCardHelper) ((AttachStateListener13) this).target;
                SearchServiceCenter$AutoPlayAbility searchServiceCenter$AutoPlayAbility = searchNestedAutoplayCardHelper.autoPlayAbility;
                if (searchServiceCenter$AutoPlayAbility != null) {
                    searchServiceCenter$AutoPlayAbility.release();
                }
                searchNestedAutoplayCardHelper.autoPlayAbility = null;
                break;
            case 8:
                ((CardPresenter2) ((AttachStateListener13) this).target).onDetached();
                break;
            case 9:
                // Performs the same release as code 7, then notifies each registered autoplay
                // callback of the detach.
                SearchAdBrandZoneNestedAutoplayCardHelper searchAdBrandZoneNestedAutoplayCardHelper = (SearchAdBrandZoneNestedAutoplayCardHelper) ((AttachStateListener13) this).target;
                SearchServiceCenter$AutoPlayAbility searchServiceCenter$AutoPlayAbility2 = searchAdBrandZoneNestedAutoplayCardHelper.autoPlayAbility;
                if (searchServiceCenter$AutoPlayAbility2 != null) {
                    searchServiceCenter$AutoPlayAbility2.release();
                }
                searchAdBrandZoneNestedAutoplayCardHelper.autoPlayAbility = null;
                // The copy is made only when there are callbacks to notify.
                if (!searchAdBrandZoneNestedAutoplayCardHelper.autoplayCallbacks.isEmpty()) {
                    // Iterate over a copy so callbacks may modify the original collection
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll(searchAdBrandZoneNestedAutoplayCardHelper.autoplayCallbacks);
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((AutoplayCallback) it.next()).onCardDetached();
                    }
                    break;
                }
                break;
            case 10:
                ((RelationCellBinder) ((AttachStateListener13) this).target).getClass();
                break;
            // Code 11 reports only on attach.
            case 11:
                break;
            default:
                break;
        }
    }
}
