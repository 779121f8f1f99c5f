/*
 * Packs many unrelated zero-argument callbacks into one Function0 class. Each constructor stores
 * up to three captured values in first, second and label, plus a typeIndex. invoke switches on
 * typeIndex to a static helper, which casts those fields back to the types it expects, so the
 * index a caller passes must match the constructor it used, or the casts throw ClassCastException.
 * The payload fields are public and not final, so a helper reads whatever they hold when invoke
 * runs, not at construction. Helpers either cause a side effect and return Unit.INSTANCE, or build
 * a value such as log text, an event object or a render container, and return that.
 */
package kotlin.jvm.internal;

import app.ui.RecyclerAdapter;
import app.ui.HostActivity;
import app.ui.StringBuilderUtils;
import app.ui.MapUtils2;
import app.ui.LambdaBase;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.IntRef;
import app.ui.RouterHolder;
import app.ui.BooleanRef;
import app.ui.Closeable2;
import app.ui.ServiceLocator8;
import app.ui.EventReporter2;
import app.ui.JsonUtils3;
import app.ui.SessionResolver;
import app.ui.KitHost;
import app.ui.KitView;
import app.ui.ResourcePrefetchService;
import app.ui.GeckoEvent;
import app.ui.FragmentLoadLogger;
import app.ui.ExprEvaluator;
import app.ui.ExprCacheHolder;
import app.ui.ErrorReporter12;
import app.ui.PreloadRequest;
import app.ui.SkeletonState;
import app.ui.NestedFlingRecyclerView;
import app.ui.ConfigStore3;
import app.ui.MixMallBannerBackgroundPresenter;
import app.ui.BackgroundState;
import app.ui.RenderSession2;
import app.ui.EventRecord5;
import app.ui.PerfTracker7;
import app.ui.BubbleLoadStateM;
import app.ui.BubbleLoadStateN;
import app.ui.BubbleLoadStateQ;
import app.ui.HybridPopupTask;
import app.ui.SparkCompanion;
import app.ui.ChannelHolder7;
import app.ui.LynxFeedCard;
import app.ui.FragmentConfig3;
import app.ui.MapPayload;
import app.ui.JsBridgeHost;
import app.ui.ExecutorHolder10;
import app.ui.ItemConfig;
import app.ui.PreloadPool;
import app.ui.ItemView2;
import app.ui.RenderContainer;
import app.ui.ItemFactory6;
import app.ui.BitmapCache2;
import app.ui.BitmapHolder5;
import app.ui.EventReporter39;
import app.ui.EcSimpleTabLogger;

import runnable.DispatchRunnable;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.hybrid.spark.raven.page.RavenFragment;
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;
import com.bytedance.hybrid.spark.third.router.SparkThirdContext;
import com.bytedance.touchpoint.api.model.Status;
import com.bytedance.touchpoint.api.model.TaskEvent;
import com.bytedance.touchpoint.api.model.TaskEventResponse;
import com.bytedance.touchpoint.core.crossplatform.IncentiveTaskPageFragment;
import com.ss.android.ugc.aweme.ecommerce.mall.bean.DynamicBarStyleConfig;
import com.ss.android.ugc.aweme.ecommerce.mall.bean.DynamicColorConfig;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.style.ECMixMallBgColorDTO;
import com.ss.android.ugc.aweme.ecommerce.sparkpreload.ECSparkPreloadConfigItem;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.preload.NativePreloadController;
import com.ss.android.ugc.aweme.feedback.screenshot.ScreenShotFeedbackService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class DispatchLambda2 extends LambdaBase implements Function0 {

    /**
     * Chooses the helper in invoke and is fixed at construction, unlike the three payload fields
     * below, which code holding the instance can reassign.
     */
    public final int typeIndex;
    /**
     * Usually the object the helper acts on, but some constructors put a flag, map, list or
     * counter here instead, so check the matching constructor before changing how a helper reads
     * it.
     */
    public Object first;
    public Object second;
    /**
     * The string payload: a message, key, id, url or reason depending on the constructor. Two
     * constructors fill it with a fixed literal instead of a parameter.
     */
    public String label;

    /**
     * Layout read by both close-page helpers (indexes 13 and 24). The flag is set to true when
     * run, and sparkActivity may be null, in which case containerId is used to look up something
     * to close.
     */
    public DispatchLambda2(BooleanRef closedFlag, SparkActivity sparkActivity, String containerId, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = closedFlag;
        this.second = sparkActivity;
        this.label = containerId;
    }

    public DispatchLambda2(ResourcePrefetchService prefetchService, String eventName, JSONObject eventData, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = prefetchService;
        this.label = eventName;
        this.second = eventData;
    }

    /**
     * The label is a fixed literal, so logRecreateBodyList, which reads first as the list and
     * second as the fragment, logs that literal as its reason when paired with this constructor.
     */
    public DispatchLambda2(NestedFlingRecyclerView bodyList, RavenFragment fragment, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.label = "performInsert supplement multi-handler";
        this.first = bodyList;
        this.second = fragment;
    }

    public DispatchLambda2(EventRecord5 eventRecord, String sessionId, ECSparkPreloadConfigItem configItem, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = eventRecord;
        this.label = sessionId;
        this.second = configItem;
    }

    /**
     * This constructor, the other two bubble constructors and the popup one share one layout:
     * state object in first, nullable Integer code in second, message in label, read by the
     * onLoadFailed text builders.
     */
    public DispatchLambda2(BubbleLoadStateM bubbleState, Integer errorCode, String errorMsg, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = bubbleState;
        this.second = errorCode;
        this.label = errorMsg;
    }

    public DispatchLambda2(BubbleLoadStateN bubbleState, Integer errorCode, String errorMsg, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = bubbleState;
        this.second = errorCode;
        this.label = errorMsg;
    }

    public DispatchLambda2(BubbleLoadStateQ bubbleState, Integer errorCode, String errorMsg, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = bubbleState;
        this.second = errorCode;
        this.label = errorMsg;
    }

    public DispatchLambda2(HybridPopupTask popupTask, Integer errorCode, String errorMsg, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = popupTask;
        this.second = errorCode;
        this.label = errorMsg;
    }

    public DispatchLambda2(ChannelHolder7 channelHolder, RenderSession2 renderSession, String str, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = channelHolder;
        this.second = renderSession;
        this.label = str;
    }

    /**
     * Layout for dispatchKitEvent: the card in first, the optional map in second and the event
     * name in label.
     */
    public DispatchLambda2(LynxFeedCard kit, String eventName, Map appLog, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = kit;
        this.label = eventName;
        this.second = appLog;
    }

    /**
     * The map goes in first and the host in second, the reverse of the parameter order. runPreload
     * reads first as the payload map and casts second to MapPayload. The label is fixed to a
     * literal.
     */
    public DispatchLambda2(JsBridgeHost bridgeHost, Map logMap, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = logMap;
        this.second = bridgeHost;
        this.label = "js_injection";
    }

    /**
     * Layout for the two pool fillers: label is passed to the item factory as its first argument,
     * and the config is passed as its second.
     */
    public DispatchLambda2(PreloadPool preloadPool, String renderHandler, ItemConfig itemConfig, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = preloadPool;
        this.label = renderHandler;
        this.second = itemConfig;
    }

    /**
     * Layout for cacheBitmap, where label becomes the cache key and the bitmap is stored both on
     * the holder and in the cache.
     */
    public DispatchLambda2(BitmapHolder5 bitmapHolder, Bitmap bitmap, String cacheKey, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = bitmapHolder;
        this.second = bitmap;
        this.label = cacheKey;
    }

    /**
     * Storage order differs from parameter order: the flag goes in first and the context in
     * second, matching openThirdParty, which clears the flag and opens url with that context.
     */
    public DispatchLambda2(Context context, String url, BooleanRef openFlag, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = openFlag;
        this.second = context;
        this.label = url;
    }

    public DispatchLambda2(Fragment fragment, FragmentConfig3 fragmentConfig, String reason, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = fragment;
        this.second = fragmentConfig;
        this.label = reason;
    }

    /**
     * response may be null. reportCampaignTaskEvent then logs an empty start_mode and result while
     * still reading the task event in first.
     */
    public DispatchLambda2(TaskEvent campaignTaskEvent, TaskEventResponse response, String errorCode, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = campaignTaskEvent;
        this.second = response;
        this.label = errorCode;
    }

    /**
     * eventParams may be null, which makes dispatchIncentiveEvent use the no-params dispatch
     * instead of the normal one.
     */
    public DispatchLambda2(IncentiveTaskPageFragment holder, JSONObject eventParams, String eventName, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = holder;
        this.second = eventParams;
        this.label = eventName;
    }

    public DispatchLambda2(NativePreloadController preloadController, PreloadRequest preloadRequest, String skuId, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = preloadController;
        this.second = preloadRequest;
        this.label = skuId;
    }

    public DispatchLambda2(ScreenShotFeedbackService feedbackService, HostActivity activity, String text, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = feedbackService;
        this.second = activity;
        this.label = text;
    }

    /**
     * Both session ids are boxed Longs and may be null. logSessionAlignResult compares first
     * against a legacy session it resolves at run time.
     */
    public DispatchLambda2(Long preloadSessionId, Long resolvedSessionId, String sceneKey, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.first = preloadSessionId;
        this.second = resolvedSessionId;
        this.label = sceneKey;
    }

    public DispatchLambda2(String reason, SkeletonState skeletonState, RavenFragment ravenFragment, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.label = reason;
        this.first = skeletonState;
        this.second = ravenFragment;
    }

    public DispatchLambda2(String source, MixMallBannerBackgroundPresenter presenter, BackgroundState state, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.label = source;
        this.first = presenter;
        this.second = state;
    }

    public DispatchLambda2(String tabId, HashSet baseItemIds, List effectiveDeltaItems, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.label = tabId;
        this.first = baseItemIds;
        this.second = effectiveDeltaItems;
    }

    /**
     * The counter goes in first and the list in second, the reverse of the parameter order, as
     * logMixRefreshSetup reads them.
     */
    public DispatchLambda2(String chunkName, List recordList, IntRef chunkIndex, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.label = chunkName;
        this.first = chunkIndex;
        this.second = recordList;
    }

    public DispatchLambda2(String source, List replayItems, RavenFragment fragment, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.label = source;
        this.first = replayItems;
        this.second = fragment;
    }

    public DispatchLambda2(String rawPayload, List rawItems, List normalizedItems, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.label = rawPayload;
        this.first = rawItems;
        this.second = normalizedItems;
    }

    /**
     * Layout for the guide-bar tracking helper: both maps are merged into the event after the
     * card_content key taken from label.
     */
    public DispatchLambda2(String cardContent, Map rightMap, Map rightMap2, int typeIndex) {
        super(0);
        this.typeIndex = typeIndex;
        this.label = cardContent;
        this.first = rightMap;
        this.second = rightMap2;
    }

    /**
     * Hands the fragment, its config and the reason in label to the logger with a fixed failure
     * message, then returns Unit.
     */
    public static final Object logFragmentLoadFailed(DispatchLambda2 self) {
        FragmentLoadLogger.logFailure((Fragment) self.first,
                (FragmentConfig3) self.second, self.label, "load failed");
        return Unit.INSTANCE;
    }

    public static final Object runPreload(DispatchLambda2 self) {
        Map bulletPayload = (Map) self.first;
        // Wraps the payload map, the MapPayload in second and label in a DispatchRunnable and
        // gives it to the shared executor. No result or failure of that work reaches this helper,
        // which returns Unit.
        ExecutorHolder10.executor.execute(new DispatchRunnable(bulletPayload,
                (MapPayload) self.second, self.label, 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds one log line comparing the default, dynamic and effective style lists, plus the
     * current colors. A missing dynamic list is logged as size -1, and the effective list falls
     * back to the default. For example, 3 default colors with null dynamic colors log
     * dynamicColorSize=-1 and effectiveColorSize=3.
     */
    public static final Object describeDynamicStyleState(DispatchLambda2 self) {
        MixMallBannerBackgroundPresenter presenter = (MixMallBannerBackgroundPresenter) self.first;
        BackgroundState state = (BackgroundState) self.second;
        // The default lists are sized directly, so they must be non-null, while the dynamic lists
        // are null-checked before sizing.
        int defaultColorSize = presenter.getConfigStore().defaultColors.size();
        List<DynamicColorConfig> dynamicColors = presenter.getConfigStore().dynamicColors;
        ConfigStore3 colorStore = presenter.getConfigStore();
        List<DynamicColorConfig> effectiveColors = colorStore.dynamicColors == null ? colorStore.defaultColors : colorStore.dynamicColors;
        int defaultBarSize = presenter.getConfigStore().defaultBarStyles.size();
        List<DynamicBarStyleConfig> dynamicBarStyles = presenter.getConfigStore().dynamicBarStyles;
        ConfigStore3 barStore = presenter.getConfigStore();
        List<DynamicBarStyleConfig> effectiveBarStyles = barStore.dynamicBarStyles == null ? barStore.defaultBarStyles : barStore.dynamicBarStyles;
        // Colors without a config or DTO are logged as null
        DynamicColorConfig pageColor = state.colors.pageColor;
        ECMixMallBgColorDTO pageColorDto;
        // The DTO is assigned inside the condition only after pageColor is known to be non-null,
        // so a missing config skips the read and yields null text. The header and body colors
        // follow the same pattern.
        String pageColorJson = pageColor != null && (pageColorDto = pageColor.color) != null ? JsonUtils3.toJson(pageColorDto) : null;
        DynamicColorConfig headerColor = state.colors.headerColor;
        ECMixMallBgColorDTO headerColorDto;
        String headerColorJson = headerColor != null && (headerColorDto = headerColor.color) != null ? JsonUtils3.toJson(headerColorDto) : null;
        DynamicColorConfig bodyColor = state.colors.bodyColor;
        ECMixMallBgColorDTO bodyColorDto;
        String bodyColorJson = bodyColor != null && (bodyColorDto = bodyColor.color) != null ? JsonUtils3.toJson(bodyColorDto) : null;
        // Returns the String itself rather than Unit, so the caller receives the text and decides
        // where it goes. A null source appends as the text null.
        return "recordDynamicStyleState, source=" + self.label +
                ", defaultColorSize=" + defaultColorSize +
                ", dynamicColorSize=" + (dynamicColors != null ? dynamicColors.size() : -1) +
                ", effectiveColorSize=" + effectiveColors.size()
                +
                ", defaultBarSize=" + defaultBarSize +
                ", dynamicBarSize=" + (dynamicBarStyles != null ? dynamicBarStyles.size() : -1) +
                ", effectiveBarSize=" + effectiveBarStyles.size()
                +
                ", isSticky=" + state.isSticky +
                ", pageColor=" + pageColorJson +
                ", headerColor=" + headerColorJson +
                ", bodyColor=" + bodyColorJson +
                ", searchBarDynamicStyle=" +
                state.searchBarDynamicStyle +
                ", searchBarDynamicColor=" + state.searchBarDynamicColor;
    }

    /**
     * Creates secondaryCapacity items with the last factory flag true and prepares each one. The
     * new list is assigned only after the loop finishes, so a failure partway through leaves the
     * previous secondaryPool in place. The finally clears secondaryLoading after success and after
     * an error alike.
     */
    public static final Object fillSecondaryPool(DispatchLambda2 self) {
        try {
            int capacity = ((PreloadPool) self.first).secondaryCapacity;
            // A capacity of zero gives an empty pool. A negative capacity makes the ArrayList
            // constructor throw IllegalArgumentException, which the catch below reports.
            ArrayList pool = new ArrayList<>(capacity);
            for (int i = 0; i < capacity; i++) {
                ItemView2 view = ItemFactory6.createItem(self.label,
                        (ItemConfig) self.second, ((PreloadPool) self.first).type, true);
                // Only this filler prepares its items. fillMainPool adds items as the factory
                // returns them.
                view.prepare();
                pool.add(view);
            }
            ((PreloadPool) self.first).secondaryPool = pool;
        } catch (Throwable e) {
            // The error is reported, not rethrown, so invoke still returns Unit to its caller
            // after a failed fill.
            ErrorReporter12.reportError(e, null, MapUtils2.getLogTag());
        } finally {
            ((PreloadPool) self.first).secondaryLoading = false;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the shared flag to true first, so the caller sees it set even when nothing ends up
     * closed. A non-null activity is finished unless it is already finishing or destroyed, and the
     * container-id path is then skipped. The id is looked up only when there is no activity.
     */
    public static final Object closeSparkPageFirst(DispatchLambda2 self) {
        BooleanRef ref = (BooleanRef) self.first;
        ref.element = true;
        SparkActivity ownerActivity = (SparkActivity) self.second;
        if (ownerActivity != null) {
            if (!ownerActivity.isFinishing() && !ownerActivity.isDestroyed()) {
                ownerActivity.finish();
            }
            return Unit.INSTANCE;
        }
        String containerId = self.label;
        if (containerId != null) {
            // The companion reference is evaluated and its result discarded. The lookup itself
            // goes through SparkCompanion.
            SparkContext.Companion.getClass();
            // A null closeable, like a null containerId, ends the method with nothing closed and
            // the flag still set.
            Closeable2 closeable = SparkCompanion.findCloseable(containerId);
            if (closeable != null) {
                closeable.close();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the channel's expression cache, or a fresh holder built with null when the channel has
     * none, to back a new evaluator. The session context is wrapped in a new
     * MutableContextWrapper, whose base context can later be swapped without touching the
     * session's own context. Returns the container, not Unit.
     */
    public static final Object createRenderContainer(DispatchLambda2 self) {
        ExprCacheHolder cacheHolder = ((ChannelHolder7) self.first).getCache();
        if (cacheHolder == null) {
            cacheHolder = new ExprCacheHolder(null);
        }
        ExprEvaluator exprEvaluator = new ExprEvaluator(cacheHolder);
        return new RenderContainer(new MutableContextWrapper(((RenderSession2) self.second).context), self.label, exprEvaluator);
    }

    /**
     * Produces text such as bubble onLoadFailed[name]: (code: 404), (msg: timeout) from a pooled
     * builder and returns what release gives back. A null code or message is appended as the text
     * null.
     */
    public static final Object logBubbleLoadFailedN(DispatchLambda2 self) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("bubble onLoadFailed[")
                .append(((BubbleLoadStateN) self.first).bubbleName)
                .append("]: (code: ")
                .append((Integer) self.second)
                .append("), (msg: ")
                .append(self.label).append(')'));
    }

    /**
     * Same text shape as the bubble helpers, with the popup's name and an internal popup prefix.
     */
    public static final Object logInternalPopupLoadFailed(DispatchLambda2 self) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("internal popup onLoadFailed[")
                .append(((HybridPopupTask) self.first).popupName)
                .append("]: (code: ").append((Integer) self.second).append("), (msg: ").append(self.label).append(')'));
    }

    /**
     * Returns a new event object rather than logging it. Its message reads forestX: then the
     * config name, the event name in label and the JSON data's text form.
     */
    public static final Object logGeckoEvent(DispatchLambda2 self) {
        return new GeckoEvent("GeckoUtils", "event",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("forestX: ")
                        .append(((ResourcePrefetchService) self.first).config.name).append(", event:")
                        .append(self.label).append(", data:").append((JSONObject) self.second)), 24);
    }

    /**
     * Puts label under card_content, then merges the first map and then the second into the params
     * before logging the event. Any throwable inside the try is caught and wrapped in a result
     * object that is discarded, so those failures do not reach the caller.
     */
    public static final Object trackTikbotGuideBarShow(DispatchLambda2 self) {
        Map rightMap = (Map) self.first;
        Map rightMap2 = (Map) self.second;
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put("card_content", self.label);
            EventReporter39.mergeMap(eventParams, rightMap);
            EventReporter39.mergeMap(eventParams, rightMap2);
            EventReporter39.analytics.log("tikbot_guide_bar_show", eventParams);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts the upload for the activity with label as the text, then sends the share event. The
     * second call runs only if the first returns normally.
     */
    public static final Object uploadScreenShotFeedback(DispatchLambda2 self) {
        ((ScreenShotFeedbackService) self.first).startUploadScreenShotFeedback(
                (HostActivity) self.second, self.label);
        ((ScreenShotFeedbackService) self.first).sendShareFeedbackEvent();
        return Unit.INSTANCE;
    }

    /**
     * Records a cancel_clean event for the session id in label and the config item's preload type.
     * second must be non-null because its field is read directly.
     */
    public static final Object cancelPreloadClean(DispatchLambda2 self) {
        PerfTracker7.recordEvent((EventRecord5) self.first, self.label,
                ((ECSparkPreloadConfigItem) self.second).preloadType, "cancel_clean", 0L);
        return Unit.INSTANCE;
    }

    /**
     * Logs the source, the number of replay items and the fragment's own state description. The
     * list in first must be non-null.
     */
    public static final Object logFlushDeferredInserts(DispatchLambda2 self) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("flushDeferredInserts source=")
                .append(self.label).append(" replay=")
                .append(((List) self.first).size()).append(' ')
                .append(((RavenFragment) self.second).describeState(null)));
    }

    /**
     * Reads the counter's element when invoke runs, not when the lambda was built, so an IntRef
     * advanced after construction logs its latest value.
     */
    public static final Object logMixRefreshSetup(DispatchLambda2 self) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("BaseMixRefreshRepo: MixPerfMonitor setupFirstScreenItemIds chunkName:")
                .append(self.label).append(", chunkIndex:").append(((IntRef) self.first).element)
                .append(" recordList length:").append(((List) self.second).size()));
    }

    /**
     * Same text shape as logBubbleLoadFailedN, reading the name from the Q state type.
     */
    public static final Object logBubbleLoadFailedQ(DispatchLambda2 self) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("bubble onLoadFailed[")
                .append(((BubbleLoadStateQ) self.first).bubbleName)
                .append("]: (code: ")
                .append((Integer) self.second)
                .append("), (msg: ")
                .append(self.label).append(')'));
    }

    /**
     * Same text shape as logBubbleLoadFailedN, reading the name from the M state type.
     */
    public static final Object logBubbleLoadFailedM(DispatchLambda2 self) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("bubble onLoadFailed[")
                .append(((BubbleLoadStateM) self.first).bubbleName)
                .append("]: (code: ")
                .append((Integer) self.second)
                .append("), (msg: ")
                .append(self.label).append(')'));
    }

    /**
     * Copies the map into a JSONObject, then sends the event named by label to the card's kit view
     * when both the host and its view exist. A null map sends an empty object, and a missing host
     * or view dispatches nothing.
     */
    public static final Object dispatchKitEvent(DispatchLambda2 self) {
        // JSONObject.put declares a checked exception, rethrown unchanged
        try {
            JSONObject eventParams = new JSONObject();
            Map appLog = (Map) self.second;
            if (appLog != null) {
                for (Object entry : appLog.entrySet()) {
                    Map.Entry mapEntry = (Map.Entry) entry;
                    // A non-String key makes the cast throw. JSONObject.put throws for a
                    // non-finite double value. Either way control leaves through the catch below,
                    // which rethrows.
                    eventParams.put((String) mapEntry.getKey(), mapEntry.getValue());
                }
            }
            KitHost kitHost = ((LynxFeedCard) self.first).loadStats;
            KitView kit = kitHost != null ? kitHost.getKitView() : null;
            if (kit != null) {
                kit.dispatchEvent(self.label, eventParams);
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // rethrow does not return normally. The throw keyword only lets the compiler see that
            // this branch ends, so the method needs no later return.
            throw rethrow(e);
        }
    }

    /**
     * getPageHost() is dereferenced directly, so it must be non-null, while the kit host and view
     * may be missing. Null params select the no-params dispatch, passing null as its second
     * argument. Without a view, neither dispatch runs.
     */
    public static final Object dispatchIncentiveEvent(DispatchLambda2 self) {
        KitHost kitHost = ((IncentiveTaskPageFragment) self.first).getPageHost().kitHost;
        KitView kitView = kitHost != null ? kitHost.getKitView() : null;
        JSONObject eventParams = ((JSONObject) self.second);
        if (eventParams == null) {
            if (kitView != null) {
                kitView.dispatchEventNoParams(self.label, null);
            }
        } else if (kitView != null) {
            kitView.dispatchEvent(self.label, eventParams);
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the reason, the sizes of the skeleton's prefix and full item lists, and the fragment's
     * state description. Both lists must be non-null.
     */
    public static final Object logSkeletonKeepSuffix(DispatchLambda2 self) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("applyKeepSuffixSkeletonLoading reason=")
                .append(self.label)
                .append(" prefixSize=").append(((SkeletonState) self.first).prefixItems.size())
                .append(" listSize=").append(((SkeletonState) self.first).listItems.size())
                .append(' ').append(((RavenFragment) self.second).describeState(null)));
    }

    /**
     * Works like fillSecondaryPool but reads mainCapacity, passes false as the last factory flag,
     * skips prepare, and clears loading rather than secondaryLoading in its finally.
     */
    public static final Object fillMainPool(DispatchLambda2 self) {
        try {
            int capacity = ((PreloadPool) self.first).mainCapacity;
            ArrayList pool = new ArrayList<>(capacity);
            for (int i = 0; i < capacity; i++) {
                pool.add(ItemFactory6.createItem(self.label,
                        (ItemConfig) self.second, ((PreloadPool) self.first).type, false));
            }
            ((PreloadPool) self.first).mainPool = pool;
        } catch (Throwable e) {
            ErrorReporter12.reportError(e, null, MapUtils2.getLogTag());
        } finally {
            ((PreloadPool) self.first).loading = false;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the bitmap on the holder, then caches only a weak reference under label, so the cache
     * entry alone does not keep the bitmap reachable.
     */
    public static final Object cacheBitmap(DispatchLambda2 self) {
        ((BitmapHolder5) self.first).setBitmap((Bitmap) self.second);
        BitmapCache2.cache.put(self.label, new WeakReference<>((Bitmap) self.second));
        return Unit.INSTANCE;
    }

    /**
     * Clears the flag before opening, the opposite of the close-page helpers, which set theirs. It
     * then routes label as the url through a third-party context with a fixed business
     * certificate.
     */
    public static final Object openThirdParty(DispatchLambda2 self) {
        BooleanRef ref = (BooleanRef) self.first;
        ref.element = false;
        SparkThirdContext context = new SparkThirdContext();
        context.url = self.label;
        context.bizCert = new ThirdPartyBizCert(402685965);
        RouterHolder.open((Context) self.second, context);
        return Unit.INSTANCE;
    }

    /**
     * A list with no adapter logs adapterCount=null instead of a number, because the null Integer
     * is appended as an Object.
     */
    public static final Object logRecreateBodyList(DispatchLambda2 self) {
        StringBuilder builder = StringBuilderUtils.obtain().append("recreateBodyList complete reason=").append(self.label)
                .append(" visibility=").append(((NestedFlingRecyclerView) self.first).getVisibility())
                .append(" alpha=")
                .append(((NestedFlingRecyclerView) self.first).getAlpha())
                .append(" adapterCount=");
        RecyclerAdapter adapter = ((NestedFlingRecyclerView) self.first).getAdapter();
        return StringBuilderUtils.release(builder.append(adapter != null ? Integer.valueOf(adapter.getItemCount()) : null)
                .append(" childCount=").append(((NestedFlingRecyclerView) self.first).getChildCount())
                .append(' ')
                .append(((RavenFragment) self.second).describeState(null)));
    }

    /**
     * Logs the tab id, the size of the base id set and the number of delta items. Both collections
     * must be non-null.
     */
    public static final Object logDiffDetail(DispatchLambda2 self) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("diff detail tabId=").append(self.label)
                .append(" baseIds=").append(((HashSet) self.first).size())
                .append(" deltaIds=").append(((List) self.second).size()));
    }

    /**
     * Resets state with the current requestCount on every call but starts the preload at most
     * once. preloadStarted is set only after startPreload returns, so if startPreload throws, the
     * flag stays false and a later run tries to start again.
     */
    public static final Object startNativePreload(DispatchLambda2 self) {
        ((NativePreloadController) self.first).resetState(
                ((NativePreloadController) self.first).requestCount);
        if (!((NativePreloadController) self.first).preloadStarted) {
            ((NativePreloadController) self.first).startPreload((PreloadRequest) self.second, self.label);
            ((NativePreloadController) self.first).preloadStarted = true;
        }
        return Unit.INSTANCE;
    }

    /**
     * rawLength is the character count of label, so label must be non-null here. The item text is
     * formatted from the normalized list in second.
     */
    public static final Object logCacheReadHit(DispatchLambda2 self) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("cache_read_hit rawLength=")
                .append(self.label.length())
                .append(" rawItems=").append(((List) self.first).size())
                .append(" normalizedItems=").append(((List) self.second).size())
                .append(" items=").append(EcSimpleTabLogger.itemsToString((List) self.second)));
    }

    /**
     * Follows the same steps as closeSparkPageFirst. Index 24 selects this copy and index 13 the
     * other.
     */
    public static final Object closeSparkPageSecond(DispatchLambda2 self) {
        BooleanRef ref = (BooleanRef) self.first;
        ref.element = true;
        SparkActivity ownerActivity = (SparkActivity) self.second;
        if (ownerActivity != null) {
            if (!ownerActivity.isFinishing() && !ownerActivity.isDestroyed()) {
                ownerActivity.finish();
            }
            return Unit.INSTANCE;
        }
        String containerId = self.label;
        if (containerId != null) {
            SparkContext.Companion.getClass();
            Closeable2 closeable = SparkCompanion.findCloseable(containerId);
            if (closeable != null) {
                closeable.close();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when no reporter is available. Otherwise it builds string params, replacing a
     * null key, status or message with an empty string. For example, a response with statusCode 0
     * and a null statusMsg gives start_mode=0 and an empty result.
     */
    public static final Object reportCampaignTaskEvent(DispatchLambda2 self) {
        EventReporter2 eventReporter = ServiceLocator8.INSTANCE.getEventReporter();
        if (eventReporter != null) {
            HashMap<String, String> params = new HashMap<>();
            TaskEvent taskEvent = (TaskEvent) self.first;
            TaskEventResponse taskEventResponse = (TaskEventResponse) self.second;
            String errorCode = self.label;
            params.put("event_id", String.valueOf(taskEvent.id));
            String taskEventKey = taskEvent.taskEventKey;
            String result = "";
            params.put("event_key", taskEventKey == null ? "" : taskEventKey);
            // event_type, event_name and error_code are put as they are and may be null, which a
            // HashMap accepts as values.
            params.put("event_type", taskEvent.userActionType);
            params.put("event_name", taskEvent.taskEventName);
            Status status = taskEvent.status;
            String statusText;
            if (status == null || (statusText = status.status) == null) {
                statusText = "";
            }
            params.put("status", statusText);
            String startMode;
            // The text form of an int is not null, so start_mode is empty only when there is no
            // response at all.
            if (taskEventResponse == null || (startMode = Integer.valueOf(taskEventResponse.statusCode).toString()) == null) {
                startMode = "";
            }
            params.put("start_mode", startMode);
            params.put("error_code", errorCode);
            if (taskEventResponse != null) {
                String statusMsg = taskEventResponse.statusMsg;
                if (statusMsg != null) {
                    result = statusMsg;
                }
            }
            params.put("result", result);
            eventReporter.report("campaign_task_event_response", params);
        }
        return Unit.INSTANCE;
    }

    /**
     * Resolves the legacy session at run time. corrected is true only when one exists and differs
     * from the preload session. For example, legacy 5 with preload 7 gives true, and a null legacy
     * gives false; areEqual also copes with a null preload id.
     */
    public static final Object logSessionAlignResult(DispatchLambda2 self) {
        Long legacySession = SessionResolver.getSessionId(SessionResolver.INSTANCE, null, false, 11);
        boolean corrected = legacySession != null && !Intrinsics.areEqual(legacySession, (Long) self.first);
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("action=align_result, legacySession=")
                .append(legacySession)
                .append(", preloadSession=").append((Long) self.first)
                .append(", resolvedSession=").append((Long) self.second)
                .append(", corrected=").append(corrected)
                .append(", sceneKey=").append(self.label));
    }

    @Override
    public final Object invoke() {
        // Each case passes this instance to one helper, and the numbering follows neither the
        // declaration order nor names. A new helper needs its own case here, and a constructor
        // whose layout matches the casts that helper performs.
        switch (typeIndex) {
            case 0:
                return logBubbleLoadFailedN(this);
            case 1:
                return logBubbleLoadFailedQ(this);
            case 2:
                return logBubbleLoadFailedM(this);
            case 3:
                return runPreload(this);
            case 4:
                return openThirdParty(this);
            case 5:
                return logSkeletonKeepSuffix(this);
            case 6:
                return logFlushDeferredInserts(this);
            case 7:
                return dispatchIncentiveEvent(this);
            case 8:
                return logSessionAlignResult(this);
            case 9:
                return startNativePreload(this);
            case 10:
                return uploadScreenShotFeedback(this);
            case 11:
                return createRenderContainer(this);
            case 12:
                return trackTikbotGuideBarShow(this);
            case 13:
                return closeSparkPageFirst(this);
            case 14:
                return cacheBitmap(this);
            case 15:
                return logRecreateBodyList(this);
            case 16:
                return fillSecondaryPool(this);
            case 17:
                return fillMainPool(this);
            case 18:
                return logGeckoEvent(this);
            case 19:
                return logInternalPopupLoadFailed(this);
            case 20:
                return reportCampaignTaskEvent(this);
            case 21:
                return describeDynamicStyleState(this);
            case 22:
                return logDiffDetail(this);
            case 23:
                return logCacheReadHit(this);
            case 24:
                return closeSparkPageSecond(this);
            case 25:
                return logMixRefreshSetup(this);
            case 26:
                return cancelPreloadClean(this);
            case 27:
                return dispatchKitEvent(this);
            case 28:
                return logFragmentLoadFailed(this);
            // An index outside 0 to 28 returns null without reading any payload field.
            default:
                return null;
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type exists only so callers can write
        // throw rethrow(e).
        throw (T) thrown;
    }
}
