/*
 * Warms up explore layouts and times real inflations. startPreload runs at most once per process:
 * it takes the top activity and submits the item and topic layout maps, plus the text layouts when
 * the community gate is on, as LayoutPreloadTask jobs on an executor. inflateLayout inflates
 * through the resolved host activity and reports the cost for known explore layouts.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class ExploreLayoutInflater {
    /**
     * Set by the first startPreload call before the top activity is checked, so later calls do
     * nothing even if that first call found no activity.
     */
    public static final AtomicBoolean started;
    public static final ExploreLayoutInflater instance = new ExploreLayoutInflater();
    public static final Map<Integer, Integer> itemLayouts;
    public static final Map<Integer, Integer> textLayouts;
    public static final Map<Integer, Integer> topicLayouts;

    static {
        Pair[] pairArr = new Pair[4];
        pairArr[0] = new Pair(Integer.valueOf(R.layout.c7s), 3);
        pairArr[1] = new Pair(Integer.valueOf(R.layout.c7l), 1);
        pairArr[2] = new Pair(Integer.valueOf(R.layout.c7n), 1);
        pairArr[3] = new Pair(Integer.valueOf(R.layout.c7m), 4);
        topicLayouts = MapUtils2.mapOf(pairArr);
        Pair[] pairArr2 = new Pair[3];
        pairArr2[0] = new Pair(Integer.valueOf(R.layout.c7a), 1);
        pairArr2[1] = new Pair(Integer.valueOf(R.layout.c7b), 6);
        pairArr2[2] = new Pair(Integer.valueOf(R.layout.c7i), 1);
        itemLayouts = MapUtils2.mapOf(pairArr2);
        Pair[] pairArr3 = new Pair[2];
        pairArr3[0] = new Pair(Integer.valueOf(R.layout.c7c), 6);
        pairArr3[1] = new Pair(Integer.valueOf(R.layout.c7q), 1);
        textLayouts = MapUtils2.mapOf(pairArr3);
        started = new AtomicBoolean(false);
    }

    public static void startPreload() {
        if (started.compareAndSet(false, true)) {
            Activity topActivity = TopActivityProvider.getTopActivity();
            if (topActivity != null) {
                submitPreload(topActivity, itemLayouts);
                submitPreload(topActivity, topicLayouts);
                if (ExploreCommunityGate.isExploreCommunityEnabled()) {
                    submitPreload(topActivity, textLayouts);
                }
            }
        }
    }

    public static void submitPreload(Context context, Map map) {
        // When the task scheduler applies and the view LOM mode setting equals 1, no preload is
        // submitted.
        if (ActivityTaskScheduler.shouldUseTaskScheduler(AppContextHolder.getContext()) && ((Number) ExploreViewLomConfig.viewLomModeLazy.getValue()).intValue() == 1) {
            return;
        }
        Object obj;
        // Executor creation is wrapped in a Result, so a throwing factory does not abort the
        // preload; the catch stores the failure instead.
        try {
            obj = ExplorerIoExecutorFactory.INSTANCE.create();
            Result2.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        // Fall back to the shared IO executor when the explore executor cannot be created
        ((Executor) (Result2.exceptionOrNull_impl(obj) != null ? BackgroundExecutor.ioExecutor() : obj)).execute(new LayoutPreloadTask(map, context));
    }

    public static View inflateLayout(Context context, int i, ViewGroup viewGroup) {
        String str;
        HostActivity resolve;
        // The timing covers host resolution and inflation, in wall-clock milliseconds.
        long currentTimeMillis = System.currentTimeMillis();
        if (context != null) {
            resolve = ActivityResolver2.resolve(context);
        } else {
            resolve = null;
        }
        // A resolved host inflates with or without the parent group; a null context or an
        // unresolved host falls back to ViewUtils.inflateView on a wrapped context.
        View view = resolve != null
                ? viewGroup != null ? ViewInflater2.inflateWithGroup(i, resolve, viewGroup, false) : ViewInflater2.inflateWithHost(i, resolve)
                : ViewUtils.inflateView(ViewUtils.wrapContext(context), i, viewGroup, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Only the eight preloaded explore layouts get an event name; any other id gets an empty
        // name.
        if (i == R.layout.c7s) {
            str = "explore_topic_fragment";
        } else if (i == R.layout.c7l) {
            str = "explore_recommend_topic_fragment";
        } else if (i == R.layout.c7n) {
            str = "explore_recommend_topic_item";
        } else if (i == R.layout.c7a) {
            str = "explore_fragment";
        } else if (i == R.layout.c7b) {
            str = "explore_item";
        } else if (i == R.layout.c7i) {
            str = "explore_list_footer_loading";
        } else if (i == R.layout.c7c) {
            str = "explore_item_dm_group";
        } else if (i == R.layout.c7q) {
            str = "explore_text_2_image_bar";
        } else {
            str = "";
        }
        // Empty names skip reporting. For example, inflating c7b in 12 ms prints the id with cost
        // = 12 ms at level 3 and queues a LayoutInflateEvent for explore_item with 12.
        if (str.length() > 0) {
            ExploreLogger.print(3, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("inflate ").append(i).append(", cost = ").append(currentTimeMillis2).append(" ms")), "explore_layout_inflater");
            EventTracker2.getExecutor().execute(new LayoutInflateEvent(str, currentTimeMillis2));
        }
        return view;
    }
}
