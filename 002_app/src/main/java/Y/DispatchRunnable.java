/*
 * A single Runnable holds four untyped slots and an integer kind, and run() switches on kind to
 * one of five tasks. Kind 0 detaches a tooltip decoration and its listeners from a RecyclerView.
 * Kinds 1 to 3 start a bridge method (entrance mission, shortcut reward or notification
 * subscription) after a dispatch check. Kind 4 turns on over-scroll once a list's content
 * overflows. The meaning of each slot depends on kind, so the stored objects must match the casts
 * of that kind's task or a ClassCastException follows. Each static run* wrapper brackets its task
 * in trace sections and rethrows only throwables that ExceptionFilter.isHandled rejects.
 */
package Y;

import X._00HD;
import X._00HP;
import X._00HQ;
import X.TraceLogger;
import X.StringBuilderUtils;
import X.LogConfig;
import X.RefreshLayout;
import X.OverScrollMode;
import X.ExceptionFilter;
import X.JsonParams;
import X.BubbleListView;
import X.ShortcutRewardMethod;
import X.EntranceMissionParams;
import X.LiveReactionController;
import X.EntranceMissionCallback;
import X.EntranceMissionMethod;
import X.EntranceRewardHandler;
import X.EntranceRewardContext;
import X.EntranceRewardCompletion;
import X.JsbEventSender;
import X.SubscriptionBridgeContext;
import X.SubscriptionStateMethod;
import X.SubscriptionCallback;
import X.AdapterObserver;
import X.TooltipDecoration;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.vibefeed.feed.interact.msg.VibeMessageListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class DispatchRunnable implements Runnable {
    /**
     * Selects the task in run(); values outside 0 to 4 make run() do nothing.
     */
    public final int kind;
    /**
     * Receiver of the task: the tooltip decoration, controller, handler, event sender or bubble
     * list, depending on kind.
     */
    public Object target;
    public Object number;
    public Object activity;
    public Object payload;

    /**
     * Stores the mission params in payload, where dispatchEntranceMission reads them as
     * EntranceMissionParams; the JSONObject argument is not kept.
     */
    public DispatchRunnable(LiveReactionController target, Number number, JSONObject payload, Activity activity, EntranceMissionParams provider, int kind) {
        this.kind = kind;
        this.target = target;
        this.number = number;
        this.activity = activity;
        this.payload = provider;
    }

    /**
     * Stores the schema data in payload, where dispatchShortcutReward reads it as
     * SchemaParserData; the JSONObject argument is not kept.
     */
    public DispatchRunnable(EntranceRewardHandler target, Number number, JSONObject payload, Activity activity, SchemaParserData data, int kind) {
        this.kind = kind;
        this.target = target;
        this.number = number;
        this.activity = activity;
        this.payload = data;
    }

    /**
     * Generic form used for kinds 0, 3 and 4, whose slot contents differ; for kind 3 the activity
     * slot holds the JSON params and payload holds the Activity.
     */
    public DispatchRunnable(Object target, Object number, Object activity, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.number = number;
        this.activity = activity;
        this.payload = payload;
    }

    /**
     * Detaches the decoration (target), touch listener (number) and scroll listener (activity)
     * from the RecyclerView in payload, skipping any null slot, then invalidates so the list
     * redraws without the decoration.
     */
    public static final void runDismissDecoration(final DispatchRunnable r) {
        TraceLogger.beginSection("DoubleTapTooltipController@fda5.dismiss$2");
        try {
            TooltipDecoration decoration = (TooltipDecoration) r.target;
            if (decoration != null) {
                ((RecyclerView) r.payload).removeItemDecoration(decoration);
            }
            _00HP touchListener = (_00HP) r.number;
            if (touchListener != null) {
                ((RecyclerView) r.payload).removeOnItemTouchListener(touchListener);
            }
            _00HQ scrollListener = (_00HQ) r.activity;
            if (scrollListener != null) {
                ((RecyclerView) r.payload).removeOnScrollListener(scrollListener);
            }
            ((RecyclerView) r.payload).invalidate();
        } catch (Throwable e) {
            // A handled throwable is swallowed and endSection still runs; an unhandled one
            // propagates and skips endSection.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("DoubleTapTooltipController@fda5.dismiss$2");
    }

    public static final void runEntranceMission(final DispatchRunnable r) {
        TraceLogger.beginSection("MinisStartEntranceMissionMethodNative@e1cb.handle$1");
        try {
            r.dispatchEntranceMission();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("MinisStartEntranceMissionMethodNative@e1cb.handle$1");
    }

    public static final void runShortcutReward(final DispatchRunnable r) {
        TraceLogger.beginSection("MinisGetShortcutMissionRewardMethodNative@b872.handle$1");
        try {
            r.dispatchShortcutReward();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("MinisGetShortcutMissionRewardMethodNative@b872.handle$1");
    }

    public static final void runSubscriptionState(final DispatchRunnable r) {
        TraceLogger.beginSection("MinisUpdateNotificationSubscriptionStateMethodNative@e5dd.handle$1");
        try {
            r.dispatchSubscriptionState();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("MinisUpdateNotificationSubscriptionStateMethodNative@e5dd.handle$1");
    }

    public static final void runOverScrollUpdate(final DispatchRunnable r) {
        TraceLogger.beginSection("VibeMessageListAssem@e815.initBubbleList$5$1$onItemRangeInserted$1");
        try {
            r.updateOverScrollMode();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("VibeMessageListAssem@e815.initBubbleList$5$1$onItemRangeInserted$1");
    }

    public final void dispatchEntranceMission() {
        // The dispatch check uses the request number and a tag; when it fails the method returns
        // and no callback is created.
        if (!((LiveReactionController) target).shouldDispatch((Number) number, "entrance_mission_ui_dispatch")) {
            return;
        }
        ((LiveReactionController) target).getClass();
        Function1<Function0<Unit>, Boolean> function;
        // The Activity is passed only when the controller's uiDispatcher is non-null, otherwise
        // null, and the same dispatcher goes in as the third argument; the callback pairs
        // controller and number so the result can be matched to the request.
        new EntranceMissionMethod((function = ((LiveReactionController) target).uiDispatcher) != null ? (Activity) activity : null, (EntranceMissionParams) payload, function)
                .handle(new EntranceMissionCallback((LiveReactionController) target, (Number) number));
    }

    public final void dispatchShortcutReward() {
        if (!((EntranceRewardHandler) target).shouldDispatch((Number) number, "shortcut_reward_ui_dispatch")) {
            return;
        }
        ((EntranceRewardHandler) target).getClass();
        ShortcutRewardMethod method = new ShortcutRewardMethod();
        // The bridge context must be set before handle, since it supplies the Activity, schema
        // data and handler the method works with.
        method.setBridgeContext(new EntranceRewardContext((Activity) activity, (SchemaParserData) payload, (EntranceRewardHandler) target));
        method.handle(new EntranceRewardCompletion((EntranceRewardHandler) target, (Number) number));
    }

    public final void dispatchSubscriptionState() {
        if (!((JsbEventSender) this.target).shouldDispatch((Number) number, "notification_subscription_ui_dispatch")) {
            return;
        }
        JsbEventSender handler = (JsbEventSender) this.target;
        // Here the activity slot carries the request JSON, which is wrapped in JsonParams as the
        // call body.
        JSONObject json = (JSONObject) this.activity;
        handler.getClass();
        JsonParams body = new JsonParams(json);
        SubscriptionStateMethod bridge = new SubscriptionStateMethod();
        // The payload slot holds the Activity for this kind, which goes into the bridge context
        // with the sender.
        bridge.setBridgeContext(new SubscriptionBridgeContext((Activity) payload, (JsbEventSender) this.target));
        bridge.handle(body, new SubscriptionCallback((JsbEventSender) this.target, (Number) number));
    }

    public final void updateOverScrollMode() {
        int logConfigValue = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("list.computeVerticalScrollRange(): ")
                .append(((BubbleListView) target).computeVerticalScrollRange()).append(", list.computeVerticalScrollExtent(): ")
                .append(((BubbleListView) target).computeVerticalScrollExtent()));
        // Acts only when the content is taller than the visible area. For example, range 1200
        // against extent 800 enables over-scroll and unregisters the observer, while range 600
        // against extent 800 changes nothing and keeps the observer registered, so a later call
        // can check again.
        if (((BubbleListView) target).computeVerticalScrollRange() > ((BubbleListView) target).computeVerticalScrollExtent()) {
            // The number slot holds a View here; only a RefreshLayout gets its over-scroll mode
            // changed.
            View child = (View) this.number;
            if (child instanceof RefreshLayout) {
                RefreshLayout refreshLayout = (RefreshLayout) child;
                if (refreshLayout != null) {
                    refreshLayout.setOverScrollMode(OverScrollMode.ALWAYS);
                }
            }
            RecyclerView view = ((VibeMessageListAssem) activity).recyclerView;
            if (view != null) {
                _00HD adapter = view.getAdapter();
                if (adapter != null) {
                    // Removing the observer held in payload stops further checks once over-scroll
                    // has been enabled; a missing RecyclerView or adapter leaves it registered.
                    adapter.unregisterAdapterDataObserver((AdapterObserver) payload);
                }
            }
        }
    }

    // Runs the task selected by kind.
    @Override
    public final void run() {
        // Each case delegates to the traced static wrapper rather than the bare task, so the trace
        // sections and exception filtering always apply.
        switch (kind) {
            case 0:
                runDismissDecoration(this);
                return;
            case 1:
                runEntranceMission(this);
                return;
            case 2:
                runShortcutReward(this);
                return;
            case 3:
                runSubscriptionState(this);
                return;
            case 4:
                runOverScrollUpdate(this);
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixing the kind tells instances of this shared class apart in logs and traces.
        return this.kind + "_" + super.toString();
    }
}
