/*
 * A suspend lambda run when a history entry is clicked. It gathers values from the fragment's
 * enter model and the clicked item, falling back field by field when history-specific values are
 * missing, and forwards them to the visual search service. The session ID from startSession is
 * used for both the end mark and the detail call, so it has to exist before either. The service is
 * fetched from VisualSearchServiceHolder twice: first for onVisualSearchStop, then for
 * logVisualSearchDetail.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.search.df.api.visualsearch.ISearchVisualSearchService;
import com.ss.android.ugc.aweme.search.model.VisualHistorySearchEnterModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchContextModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchFeedAwemeModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.historysearch.ui.VisualSearchHistoryFragment;
import com.ss.android.ugc.aweme.search.visualsearch.history.model.VisualSearchHistoryDataItem;
import com.ss.android.ugc.aweme.search.visualsearch.history.model.VisualSearchHistoryExtraInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 负责处理视觉搜索历史页里某个条目的点击逻辑。
 *
 * 主要步骤：
 * 1. 父 Fragment 是展示中的 TuxSheet 时，先把它收起；
 * 2. 生成性能监控的会话 ID，并打点；
 * 3. 记录被点击条目的 ID；
 * 4. 通过 VisualSearchServiceHolder 拿到服务，传入条目的区域坐标与来源参数。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.historysearch.ui.VisualSearchHistoryFragment$onItemClicked$1$1", f = "VisualSearchHistoryFragment.kt", l = {}, m = "invokeSuspend")
public final class HistoryItemClickJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Bitmap bitmap;
    public final VisualSearchHistoryDataItem item;
    public final HostActivity host;
    public final VisualSearchHistoryFragment fragment;

    public HistoryItemClickJob(VisualSearchHistoryFragment fragment, VisualSearchHistoryDataItem item, HostActivity host, Bitmap bitmap, Continuation<? super HistoryItemClickJob> continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.item = item;
        this.host = host;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new HistoryItemClickJob(fragment, item, host, bitmap, (Continuation<? super HistoryItemClickJob>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((HistoryItemClickJob) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("VisualSearchHistoryFragment@c4ca.onItemClicked$1$1");
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure($result);
        //=> 父 Fragment 是展示中的 TuxSheet 时，先把它收起
        Fragment parentFragment = fragment.getParentFragment();
        // All four checks must pass: a parent that is not a TuxSheet, is not added, or is added
        // but hidden is left as it is, and the rest of the click still runs.
        if (parentFragment != null && parentFragment.isAdded() && (parentFragment instanceof TuxSheet) && parentFragment.isVisible()) {
            String pnsPageId = TuxSheet._pnsPageId;
            CommentSheetExtKt.hideSheet(fragment);
        }
        // 生成 sessionID，并打点 end 检测节点
        PerformanceMonitor3 performanceMonitor = PerformanceMonitor3.INSTANCE;
        VisualSearchEnterModel vse = fragment.getEnterModel();
        VisualSearchContextModel sessionContextModel;
        // A null enter model, context model or enterFrom all end up as an empty string below, so
        // startSession never receives null as its source.
        String sessionEnterFrom = (vse != null && (sessionContextModel = vse.contextModel) != null) ? sessionContextModel.enterFrom : null;
        if (sessionEnterFrom == null) {
            sessionEnterFrom = "";
        }
        performanceMonitor.getClass();
        // The returned ID links the end mark on the next line to the detail call at the end of
        // this method.
        String sessionId = PerformanceMonitor3.startSession("visual_history_search", sessionEnterFrom, null);
        PerformanceMonitor3.markEnd(performanceMonitor, BitmapEndEvent.GET_BITMAP_END, sessionId, false, false, null, false, false, 120);
        //=> 打印点击日志
        ClickTracker clickTracker = new ClickTracker();
        // The item ID is passed in its string form.
        clickTracker.trackClick(String.valueOf(item.getId()));
        // The stop call always comes before the detail request on the same service holder, on
        // every click.
        VisualSearchServiceHolder.getService().onVisualSearchStop();
        ISearchVisualSearchService vs = VisualSearchServiceHolder.getService();
        HostActivity host = this.host;
        Bitmap bitmap = this.bitmap;
        // The item's box edges are read as doubles and passed in left, top, right, bottom order.
        double left = item.getLeft();
        double top = item.getTop();
        double right = item.getRight();
        double bottom = item.getBottom();
        VisualSearchEnterModel enterModel = fragment.getEnterModel();
        VisualSearchContextModel contextModel;
        String modelEnterFrom;
        // Unlike fromGroupContext, enterFrom turns any missing link in the chain into an empty
        // string rather than null.
        String enterFrom = (enterModel == null || (contextModel = enterModel.contextModel) == null || (modelEnterFrom = contextModel.enterFrom) == null) ? "" : modelEnterFrom;
        VisualSearchEnterModel enterModel2 = fragment.getEnterModel();
        VisualSearchFeedAwemeModel feedAwemeModel;
        // Stays null when either the enter model or its feed model is missing.
        String fromGroupContext = (enterModel2 == null || (feedAwemeModel = enterModel2.feedAwemeModel) == null) ? null : feedAwemeModel.fromGroupContext;
        VisualSearchHistoryDataItem visualSearchHistoryDataItem = item;
        VisualSearchEnterModel enterModel3 = fragment.getEnterModel();
        VisualHistorySearchEnterModel historyEnterModel;
        // The history enter model's previous type is preferred.
        Integer storedEnterFromType = (enterModel3 == null || (historyEnterModel = enterModel3.historyEnterModel) == null) ? null : historyEnterModel.previousEnterFromType;
        Integer previousEnterFromType = storedEnterFromType;
        // Only when that is null does the root context's rootEnterFromType fill in; it is boxed so
        // null can still mean that neither was found. Example: history value null and root type 3
        // give 3.
        if (storedEnterFromType == null) {
            VisualSearchEnterModel enterModel4 = fragment.getEnterModel();
            VisualSearchContextModel rootContextModel;
            previousEnterFromType = (enterModel4 == null || (rootContextModel = enterModel4.contextModel) == null) ? null : Integer.valueOf(rootContextModel.rootEnterFromType);
        }
        VisualSearchEnterModel enterModel5 = fragment.getEnterModel();
        VisualHistorySearchEnterModel historyEnterModel2;
        // Same fallback order as above: the history model's preEntrySource first.
        EntrySource storedEntrySource = (enterModel5 == null || (historyEnterModel2 = enterModel5.historyEnterModel) == null) ? null : historyEnterModel2.preEntrySource;
        EntrySource preEntrySource = storedEntrySource;
        // Only when that is missing is the enter model's own entrySource used, and it stays null
        // if the enter model itself is null.
        if (storedEntrySource == null) {
            VisualSearchEnterModel enterModel6 = fragment.getEnterModel();
            preEntrySource = enterModel6 == null ? null : enterModel6.entrySource;
        }
        VisualSearchHistoryExtraInfo extraInfo = item.getExtraInfo();
        // Both extra-info values are null when the item has no extra info.
        Integer disableEcomContentType = extraInfo == null ? null : extraInfo.disableEcomContentType;
        VisualSearchHistoryExtraInfo extraInfo2 = item.getExtraInfo();
        // host fills two parameters, and the fixed string arguments are the same for every history
        // click; only the bitmap, box, item and the fallback results above vary.
        vs.logVisualSearchDetail(host, host, bitmap, left, top, right, bottom, "a2270.b79064.c96724.d58853", enterFrom, "history_page", sessionId, fromGroupContext, visualSearchHistoryDataItem, previousEnterFromType, preEntrySource, disableEcomContentType, extraInfo2 == null ? null : extraInfo2.apiControlInfo, null, "visual_history_search", "visual_history_search");
        TraceLogger.end("VisualSearchHistoryFragment@c4ca.onItemClicked$1$1");
        return Unit.INSTANCE;
    }
}
