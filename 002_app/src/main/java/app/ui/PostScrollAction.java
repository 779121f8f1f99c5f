/*
 * Coroutine body that runs after the gift grid scrolls. It walks the visible adapter positions to
 * count displayable items and flagged items, and works out whether the first page is in view. It
 * passes the counts to the exposure reporter, then asks the leaf view model to report the visible
 * gifts. Items come from the presenter's view model and may be null; in that case every count
 * stays zero. The three id lists go unchanged to both reporting calls. A first-page flag is also
 * written into a shared state holder.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GiftPanelLeafV2.postScroll 中启动的协程体：统计可见礼物并上报曝光
 */
@CoroutineDebugMetadata(
        c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafV2$postScroll$1$1",
        f = "GiftPanelLeafV2.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PostScrollAction extends SuspendLambdaBase implements Function2 {
    // Used to compute the visible pages and to receive the final report, while the item list is
    // read through the presenter's view model.
    public final GiftPanelLeafViewModel model;
    public final GiftRecyclerView recyclerView;
    public final GridLayoutManager manager;
    public final GiftPanelLeaf presenter;
    // Passed to both reporters. When the grid starts at position 0, a non-empty list also forces
    // the first-page flag given to the exposure reporter.
    public final List<Long> visibleIds;
    public final List<Long> shownIds;
    public final List<Long> pendingIds;

    public PostScrollAction(
            GiftPanelLeafViewModel leafViewModel,
            GiftRecyclerView recyclerView,
            GridLayoutManager layoutManager,
            GiftPanelLeaf presenter,
            List<Long> visibleIds,
            List<Long> shownIds,
            List<Long> pendingIds,
            CoroutineContinuation<? super PostScrollAction> continuation
    ) {
        super(2, (CoroutineContinuation) continuation);
        this.model = leafViewModel;
        this.recyclerView = recyclerView;
        this.manager = layoutManager;
        this.presenter = presenter;
        this.visibleIds = visibleIds;
        this.shownIds = shownIds;
        this.pendingIds = pendingIds;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The new instance shares the same view, manager, presenter and list references.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PostScrollAction(
                this.model,
                this.recyclerView,
                this.manager,
                this.presenter,
                this.visibleIds,
                this.shownIds,
                this.pendingIds,
                (CoroutineContinuation) continuation
        );
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PostScrollAction) this.create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GiftPanelLeafV2@f893.postScroll$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        GiftPanelLeafViewModel leafViewModel = this.model;
        String source = GiftConfigHolder.INSTANCE.sourceKey;
        GiftRecyclerView recyclerView = this.recyclerView;
        GridLayoutManager manager = this.manager;

        // Items are null when the presenter has no view model, its live data is unset, or no value
        // has been posted yet.
        GiftPanelLeafViewModel leafViewModel2 = this.presenter.getGiftPanelViewModel();
        LiveData itemsData;
        LinkedList items;
        if (leafViewModel2 != null && (itemsData = leafViewModel2.itemsLiveData) != null) {
            items = (LinkedList) itemsData.getValue();
        } else {
            items = null;
        }

        List<Long> sentIds = this.visibleIds;
        GiftPanelLeaf giftPanelLeaf = this.presenter;
        Map<Long, GiftPageMetadata> valueMap = giftPanelLeaf.metadataById;
        List<Long> collection = this.shownIds;
        List<Long> collection2 = this.pendingIds;
        RecommendInfoCache recommendedGiftCache = giftPanelLeaf.getContextHolder().recommendCache;
        String anchorId = this.presenter.anchorId;

        GiftRegistry.INSTANCE.ensureInitialized();
        int firstVisible = manager.findFirstVisibleItemPosition();
        int lastVisible = manager.findLastVisibleItemPosition();
        Pair<Integer, Integer> visiblePosition = leafViewModel.computeVisiblePages(recyclerView, manager, items);
        // i counts displayable items, j counts items whose entry in GiftCounter.flagsById is true,
        // and k counts items that have any entry in that map.
        int i = 0;
        int j = 0;
        int k = 0;
        // Inclusive walk from the first to the last visible position: 4..7 visits four positions.
        // When both are -1 because nothing is laid out, the body runs once for -1.
        if (firstVisible <= lastVisible) {
            int position = firstVisible;
            while (true) {
                countItem:
                {
                    GiftListItem item;
                    if (items != null && (item = (GiftListItem) ListUtils.getAt(position, items)) != null) {
                        int type = item.type;
                        // 类型 15、16、18、20 的条目不计入可见礼物数
                        if (type != 15 && type != 16 && type != 18 && type != 20) {
                            ++i;
                        }
                    } else if (items == null) {
                        // With no items nothing can be counted, so the rest of the block is
                        // skipped for this position while the loop still advances.
                        break countItem;
                    }

                    // Looked up again rather than reusing item, so the map check also runs for
                    // item types excluded from i.
                    GiftListItem item2 = (GiftListItem) ListUtils.getAt(position, items);
                    if (item2 != null) {
                        Long key = item2.getSortKey();
                        if (key != null) {
                            HashMap<Long, Boolean> flags = GiftCounter.flagsById;
                            // An entry of true adds one to both j and k, an entry of false or null
                            // adds one only to k, and a missing key adds to neither.
                            if (flags.containsKey(key)) {
                                Boolean flag = flags.get(key);
                                if (flag != null && flag) {
                                    ++j;
                                }
                                ++k;
                            }
                        }
                    }
                }

                // The check comes before the increment, so the walk includes lastVisible and stops
                // exactly there.
                if (position == lastVisible) {
                    break;
                }

                ++position;
            }
        }

        boolean enabled = true;
        boolean isFirstPage;
        // First-page detection applies only when the grid sits at position 0; any other first
        // position gives false.
        if (firstVisible == 0) {
            GiftListItem firstItem;
            GiftData data;
            if (items != null && (firstItem = (GiftListItem) ListUtils.getFirst(items)) != null) {
                data = firstItem.data;
            } else {
                data = null;
            }

            // A leading action item counts as the first page unless its state is the empty-list
            // state; any other leading data does not.
            if (data instanceof ActionItem) {
                isFirstPage = !(((ActionItem) data).state instanceof EmptyGiftListState);
            } else {
                isFirstPage = false;
            }

            // A non-empty sent-id list overrides the checks above and forces true.
            if (sentIds != null && !sentIds.isEmpty()) {
                isFirstPage = true;
            }
        } else {
            isFirstPage = false;
        }

        ExposureReporter.record(
                ExposureStatsHolder.stats,
                anchorId,
                source,
                ((Number) visiblePosition.getFirst()).intValue(),
                ((Number) visiblePosition.getSecond()).intValue(),
                sentIds,
                k,
                j,
                i,
                isFirstPage,
                collection
        );
        // Kept separate from isFirstPage: enabled is always true here, so the shared flag is true
        // exactly when the first computed visible page equals 1.
        GiftStateHolderSingleton.holder.isFirstPage = ((Number) visiblePosition.getFirst()).intValue() != 1 ? false : enabled;
        // Runs after the exposure record, with the same items and id lists plus the presenter's
        // metadata map, recommendation cache and anchor id.
        leafViewModel.reportVisibleGifts(recyclerView, manager, items, sentIds, valueMap, collection, collection2, recommendedGiftCache, anchorId);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GiftPanelLeafV2@f893.postScroll$1$1");
        return unit;
    }

}
