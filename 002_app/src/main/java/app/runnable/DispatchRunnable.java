/*
 * Packs five unrelated UI tasks into one Runnable, and run() uses taskKind to pick the static
 * wrapper to execute. Task 0 hides the shop guide, 1 inserts a comment item into a list, 2 calls a
 * configured post-handle callback, 3 scrolls a list and sets its item animator, and 4 sends an
 * intersection event. The owner, payload and position fields are untyped slots that each task
 * casts to its own types, so the caller must fill them to match taskKind or a cast throws
 * ClassCastException. Every wrapper brackets the work with TraceLogger.begin and end on one label
 * and rethrows only exceptions that ExceptionFilter.shouldSwallow rejects.
 */
package app.runnable;

import app.ui.ListItemAnimator;
import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.MapUtils;
import app.ui.ResultCompat;
import app.ui.ResultFailure;
import app.ui.CrashLogger;
import app.ui.DebugSettings;
import app.ui.ListItem;
import app.ui.ShopGuideState;
import app.ui.ShopGuideStateProvider;
import app.ui.EcGuideSettings;
import app.ui.PowerListView;
import app.ui.ListState;
import app.ui.CommentUtils;
import app.ui.ExceptionFilter;
import app.ui.CommentHelper;
import app.ui.CommentLogger;
import app.ui.CommentItem;
import app.ui.LynxEventBridge;
import app.ui.LynxEventDispatcher;
import app.ui.CustomLynxEvent;
import app.ui.LynxHolder;
import app.ui.AnchorPosition;
import app.ui.EventReporter;
import app.ui.EcGuideViewState;
import app.ui.EcTrackHelper;
import app.ui.EcShopHelper;
import app.ui.EcEntranceState;
import app.ui.DisappearType;
import app.ui.SparkViewConfig;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lynx.react.bridge.JavaOnlyMap;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lynxui.LynxUiContext;

public class DispatchRunnable implements Runnable {
    /**
     * Cast per task: EcVideoGuideAssem for 0, RecyclerView for 1, SparkViewConfig for 2,
     * PowerListView for 3, JavaOnlyMap for 4.
     */
    public Object owner;
    /**
     * Cast per task: DisappearType for 0, Aweme for 1, LynxEventBridge for 2, ListItemAnimator for
     * 3, LynxHolder for 4.
     */
    public Object payload;
    /**
     * Task 0 uses it to choose the entrance source and passes it to trackDisappear. Tasks 1 and 3
     * use it as a list index, task 2 passes it to the callback, and task 4 uses it as the first
     * CustomLynxEvent argument.
     */
    public int position;

    /**
     * Fixed at construction; any value outside 0 to 4 makes run() do nothing.
     */
    public final int taskKind;

    public DispatchRunnable(int position, Object owner, Object payload, int taskKind) {
        this.taskKind = taskKind;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    /**
     * Hides the guide layout, clears the shared showing flag, reports a disappear event built from
     * the entrance's tracking params and then refreshes EcShopHelper.
     */
    public final void dismissShopGuide() {
        EcVideoGuideAssem guideAssem = (EcVideoGuideAssem) this.owner;
        DisappearType disappearType = (DisappearType) this.payload;
        // 开关打开时直接执行，否则捕获异常并记录
        if (EcGuideSettings.skipSafeCall()) {
            ConstraintLayout guideLayout = guideAssem.getGuideLayout();
            if (guideLayout != null) {
                ViewUtils.setVisibility(8, guideLayout);
            }
            ShopGuideState shopGuideState = ShopGuideStateProvider.get();
            if (shopGuideState != null) {
                shopGuideState.setShowing(false);
            }

            // Position 1 reads the entrance from the guide view model's current state; any other
            // value falls back to lastEntranceState, which may be null.
            EcEntranceState entranceState = 1 == this.position ? ((EcGuideViewState) guideAssem.getGuideViewModel().getState_2()).guideData.current() : guideAssem.lastEntranceState;
            Map<String, Object> hashMap =
                    entranceState == null ? null : entranceState.trackParams;
            if (hashMap != null) {
                // This writes into the entrance's own trackParams map, so the disappear_type entry
                // stays on that map after this call.
                hashMap.put("disappear_type", disappearType.getDaValue());
            }
            // The event is still reported when there are no params, using an empty map instead.
            EventReporter.report("tiktokec_mall_entrance_disappear", hashMap != null ? hashMap : MapUtils.emptyMap());
            // is_from_pitaya only counts when it is stored as a Boolean; a missing key, a null map
            // or any other type leaves it false.
            Object fromPitaya = hashMap != null ? hashMap.get("is_from_pitaya") : null;
            boolean isFromPitaya = false;
            if (fromPitaya instanceof Boolean) {
                isFromPitaya = (Boolean) fromPitaya;
            }
            EcTrackHelper.trackDisappear(disappearType, this.position, isFromPitaya);

            EcShopHelper.refresh();
            ResultCompat.constructor_impl(Unit.INSTANCE);
            return;
        }
        // Runs the same steps as the branch above, but a failure other than cancellation is logged
        // to CrashLogger and not propagated.
        try {
            ConstraintLayout guideLayout = guideAssem.getGuideLayout();
            if (guideLayout != null) {
                ViewUtils.setVisibility(8, guideLayout);
            }
            ShopGuideState shopGuideState = ShopGuideStateProvider.get();
            if (shopGuideState != null) {
                shopGuideState.setShowing(false);
            }

            EcEntranceState entranceState = 1 == this.position ? ((EcGuideViewState) guideAssem.getGuideViewModel().getState_2()).guideData.current() : guideAssem.lastEntranceState;
            Map<String, Object> hashMap =
                    entranceState == null ? null : entranceState.trackParams;
            if (hashMap != null) {
                hashMap.put("disappear_type", disappearType.getDaValue());
            }
            EventReporter.report("tiktokec_mall_entrance_disappear", hashMap != null ? hashMap : MapUtils.emptyMap());
            Object fromPitaya = hashMap != null ? hashMap.get("is_from_pitaya") : null;
            boolean isFromPitaya = false;
            if (fromPitaya instanceof Boolean) {
                isFromPitaya = (Boolean) fromPitaya;
            }
            EcTrackHelper.trackDisappear(disappearType, this.position, isFromPitaya);

            EcShopHelper.refresh();
            ResultCompat.constructor_impl(Unit.INSTANCE);
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable th) {
            CrashLogger.logException(th);
            ResultCompat.constructor_impl(new ResultFailure(th));
        }
    }

    /**
     * Builds a comment item from the Aweme payload and places it at the index that
     * CommentHelper.getRealPosition maps position to against the current list snapshot.
     */
    public final void addDataInternal() {
        RecyclerView recyclerView = (RecyclerView) owner;
        PowerListView powerListView = recyclerView instanceof PowerListView ? (PowerListView) recyclerView : null;
        // A null owner, or one that is not a PowerListView, makes this a no-op.
        if (powerListView == null) {
            return;
        }
        ListState<ListItem> listState = CommentUtils.getListState(powerListView);
        Aweme aweme = (Aweme) payload;
        int targetPos = position;
        // Without list state there is nowhere to insert, so nothing is built.
        if (listState == null) {
            return;
        }
        // A null payload is passed on together with a null id.
        Comment comment = CommentHelper.buildComment(aweme, aweme != null ? aweme.getAid() : null);

        int realPos = CommentHelper.getRealPosition(targetPos, listState.getSnapshot());

        CommentItem commentItem = new CommentItem(comment, realPos, aweme);

        CommentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("addDataInternalV2 realPos=").append(realPos)
                .append(", size=").append(listState.size())));

        // An index inside the list inserts before the existing item, and one at or past size
        // appends. For example, realPos 7 with size 5 adds the item at the end.
        if (realPos < listState.size()) {
            ListState.insert(listState, realPos, commentItem);
        } else {
            ListState.append(listState, commentItem);
        }
    }

    /**
     * Invokes the config's optional onPostHandle with the bridge and position; when the debug
     * label setting is on, it also shows the config label at the bridge's top-left.
     */
    public final void commonPostHandle() {
        Function2 function2 = ((SparkViewConfig) owner).onPostHandle;
        if (function2 != null) {
            function2.invoke((LynxEventBridge) payload, position);
        }

        if (DebugSettings.getInstance().debugLabelEnabled) {
            // A null label is shown as an empty string.
            String label = ((SparkViewConfig) owner).label;
            ((LynxEventBridge) payload).showDebugLabel(label == null ? "" : label, AnchorPosition.LEFT_TOP);
        }
    }

    /**
     * Tracing wrapper for task 0; when an exception is rethrown, TraceLogger.end is not reached
     * for this label.
     */
    public static final void runDismissShopGuide(DispatchRunnable shell) {
        TraceLogger.begin("EcVideoGuideAssem@5df3.dismissShopGuide$1");
        try {
            shell.dismissShopGuide();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("EcVideoGuideAssem@5df3.dismissShopGuide$1");
    }

    /**
     * Tracing wrapper for task 1, with the same filter and rethrow rule as task 0.
     */
    public static final void runAddDataInternal(DispatchRunnable shell) {
        TraceLogger.begin("LynxPreLayoutManager@ebe2.addDataInternalV2$1");
        try {
            shell.addDataInternal();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("LynxPreLayoutManager@ebe2.addDataInternalV2$1");
    }

    /**
     * Tracing wrapper for task 2, with the same filter and rethrow rule.
     */
    public static final void runCommonPostHandle(DispatchRunnable shell) {
        TraceLogger.begin("SparkMultiViewsManager@2f75.commonPostHandle$1");
        try {
            shell.commonPostHandle();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("SparkMultiViewsManager@2f75.commonPostHandle$1");
    }

    /**
     * Puts item position at the top edge with zero offset, then installs the payload animator. A
     * layout manager that is not a LinearLayoutManager throws ClassCastException, and that
     * exception goes to the filter.
     */
    public static final void runScrollToTarget(DispatchRunnable shell) {
        TraceLogger.begin("InboxSkylightLocalRerankUtils@3ac7.scrollToTarget$1");
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ((PowerListView) shell.owner).getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(shell.position, 0);
            ((PowerListView) shell.owner).setItemAnimator((ListItemAnimator) shell.payload);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("InboxSkylightLocalRerankUtils@3ac7.scrollToTarget$1");
    }

    /**
     * Builds an "intersection" event carrying the owner map and sends it through the dispatcher of
     * the holder's context. If contextRef.get() returns null or no dispatcher is set, the event is
     * dropped without error.
     */
    public static final void runSendIntersectionObserverEvent(DispatchRunnable shell) {
        TraceLogger.begin("LynxIntersectionObserverManager@1299.sendIntersectionObserverEvent$1");
        try {
            CustomLynxEvent event = new CustomLynxEvent(shell.position, "intersection", (JavaOnlyMap) shell.owner);
            LynxUiContext context = ((LynxHolder) shell.payload).contextRef.get();
            if (context != null) {
                LynxEventDispatcher dispatcher = context.eventDispatcher;
                if (dispatcher != null) {
                    dispatcher.sendEvent(event);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("LynxIntersectionObserverManager@1299.sendIntersectionObserverEvent$1");
    }

    @Override
    public final void run() {
        // There is no default branch, so an unknown kind does nothing.
        switch (this.taskKind) {
            case 0:
                runDismissShopGuide(this);
                break;
            case 1:
                runAddDataInternal(this);
                break;
            case 2:
                runCommonPostHandle(this);
                break;
            case 3:
                runScrollToTarget(this);
                break;
            case 4:
                runSendIntersectionObserverEvent(this);
        }
    }

    @Override
    public String toString() {
        // Prefixes the kind so logs show which task an instance carries, for example "3_" followed
        // by the default Object string.
        return taskKind + "_" + super.toString();
    }
}
