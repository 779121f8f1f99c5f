/*
 * Holds one Function1 class that serves five different callbacks, chosen by the kind passed to a
 * constructor; invoke switches on kind and calls the matching static invokeImpl method with this
 * instance. The four constructors fill the shared fields location, target, key and poiId with
 * different objects, and each body casts them back to the types it expects, so a kind must be
 * paired with a constructor that stores those types. Kinds 0 and 1 set up a popup with a review
 * summary action, kind 2 asks a strategy runner whether to start a background preload, kind 3 runs
 * a callback and logs a confirm event, and kind 4 handles a tap that copies an address and reports
 * an event.
 */
package kotlin.jvm.internal;

import app.ui.PopupBuilder;
import app.ui.MapUtils2;
import app.ui.LambdaBase;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.Dispatchers2;
import app.ui.CoroutineScopeFactory;
import app.ui.CoroutineLauncher;
import app.ui.ContextUtils;
import app.ui.FragmentNavigator;
import app.ui.FragmentUtils2;
import app.ui.StringResolver2;
import app.ui.FragmentUtils4;
import app.ui.ToastBuilder;
import app.ui.AwemeConfigHolder2;
import app.ui.NavigationTarget;
import app.ui.PreloadTask7;
import app.ui.ClipboardHelper3;
import app.ui.LocalServiceInfo2;
import app.ui.PoiEventReporter;
import app.ui.PoiReviewSummaryView;
import app.ui.ConfirmEventLogger;
import app.ui.CacheRepository;
import app.ui.FeatureStrategyRunner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.poi.detail.cells.PoiCardCellData;
import com.ss.android.ugc.aweme.poi.mapdetail.horizontal.PoiMapDetailHorizontalCardReusedAssem;
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiMapDetailResponse;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.nearby.inittask.InitNearbyTask;
import com.ss.android.ugc.nearby.roaming.RoamingLocationInfo;
import com.ss.android.ugc.nearby.settings.NearbyDoubleColumnCacheOptExperiment;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class PoiCardLambda extends LambdaBase implements Function1 {
    /**
     * Selects which invokeImpl body invoke runs; it is final, so one instance always performs the
     * same callback.
     */
    public final int kind;
    /**
     * Untyped slot whose real type depends on kind: a review summary model for kinds 0 and 1, an
     * InitNearbyTask for kind 2, a Function0 for kind 3, and the card assem for kind 4.
     */
    public Object location;
    public String key;
    public String poiId;
    /**
     * Second untyped slot, also cast per kind: a review summary view, a RoamingLocationInfo, a
     * PageFinder or a Context.
     */
    public Object target;

    /**
     * Stores the PageFinder in target, which invokeImpl3 casts back when logging; str2 is not
     * stored.
     */
    public PoiCardLambda(PageFinder pageFinder, String str, String str2, String str3, PoiLambdaSource poiLambdaSource, int i) {
        super(1);
        this.kind = i;
        this.location = poiLambdaSource;
        this.key = str;
        this.poiId = str3;
        this.target = pageFinder;
    }

    /**
     * Pairs with kind 4, which casts location to the assem and target to the Context used for the
     * toast and clipboard.
     */
    public PoiCardLambda(PoiMapDetailHorizontalCardReusedAssem poiMapDetailHorizontalCardReusedAssem, Context context, String str, String str2, int i) {
        super(1);
        this.kind = i;
        this.location = poiMapDetailHorizontalCardReusedAssem;
        this.target = context;
        this.key = str;
        this.poiId = str2;
    }

    /**
     * Pairs with kind 2: key is the strategy name passed to the runner and poiId is the cache key
     * checked in CacheRepository.
     */
    public PoiCardLambda(String str, InitNearbyTask initNearbyTask, String str2, RoamingLocationInfo roamingLocationInfo, int i) {
        super(1);
        this.kind = i;
        this.key = str;
        this.location = initNearbyTask;
        this.poiId = str2;
        this.target = roamingLocationInfo;
    }

    /**
     * Pairs with kinds 0 and 1, which forward all four fields unchanged into a new
     * PoiSummaryLambda.
     */
    public PoiCardLambda(String str, String str2, PoiReviewsApi.PoiReviewSummaryModel poiReviewSummaryModel, PoiReviewSummaryView poiReviewSummaryView, int i) {
        super(1);
        this.kind = i;
        this.key = str;
        this.poiId = str2;
        this.location = poiReviewSummaryModel;
        this.target = poiReviewSummaryView;
    }

    public static final Object invokeImpl0(PoiCardLambda poiCardLambda, Object obj) {
        PopupBuilder popupBuilder = (PopupBuilder) obj;
        popupBuilder.value = ConstantTable.get(381);
        // Builds the popup action from the same four fields, passing 0 so the nested lambda runs
        // its own first branch; invokeImpl1 differs only in the text constant and the 1 passed
        // here.
        popupBuilder.setAction(new PoiSummaryLambda(poiCardLambda.key, poiCardLambda.poiId, (PoiReviewsApi.PoiReviewSummaryModel) poiCardLambda.location, (PoiReviewSummaryView) poiCardLambda.target, 0));
        return Unit.INSTANCE;
    }

    public static final Object invokeImpl1(PoiCardLambda poiCardLambda, Object obj) {
        PopupBuilder popupBuilder = (PopupBuilder) obj;
        popupBuilder.value = ConstantTable.get(382);
        popupBuilder.setAction(new PoiSummaryLambda(poiCardLambda.key, poiCardLambda.poiId, (PoiReviewsApi.PoiReviewSummaryModel) poiCardLambda.location, (PoiReviewSummaryView) poiCardLambda.target, 1));
        return Unit.INSTANCE;
    }

    public static final Object invokeImpl2(PoiCardLambda poiCardLambda, Object obj) {
        try {
            ((Boolean) obj).booleanValue();
            FeatureStrategyRunner featureStrategyRunner = FeatureStrategyRunner.instance;
            String str = poiCardLambda.key;
            InitNearbyTask initNearbyTask = (InitNearbyTask) poiCardLambda.location;
            String str2 = poiCardLambda.poiId;
            initNearbyTask.getClass();
            Pair[] pairArr = new Pair[3];
            CacheRepository.INSTANCE.getClass();
            // Three-state cache flag: 0 when no cache exists for poiId, 2 when a cache exists and
            // is fresh, 1 when it exists but is stale.
            Integer isCache = !CacheRepository.hasCache(str2) ? 0 : CacheRepository.isCacheFresh() ? 2 : 1;
            pairArr[0] = new Pair("is_cache", isCache);
            long cacheTime = CacheRepository.getCacheTimeMillis();
            long expireTime = 0L;
            // Expire time stays 0 when no cache time is recorded or the experiment gives a
            // non-positive lifetime; otherwise it is in seconds, e.g. cacheTime 5,000,000 ms and
            // 600 s of lifetime give 5,000 + 600 = 5,600.
            if (cacheTime != 0L) {
                long expireSeconds = NearbyDoubleColumnCacheOptExperiment.getExpireSeconds();
                if (expireSeconds > 0L) {
                    expireTime = cacheTime / 1000L + expireSeconds;
                }
            }
            pairArr[1] = new Pair("cache_expire_time", Long.valueOf(expireTime));
            // Current time is also sent in seconds, so the runner can compare it directly with
            // cache_expire_time.
            pairArr[2] = new Pair("current_time", Long.valueOf(System.currentTimeMillis() / 1000L));
            Object result = featureStrategyRunner.run(str, MapUtils2.mapOf(pairArr)).data;
            Object opt;
            // The runner's data may be a Map or a JSONObject; either way client_params is pulled
            // out, and any other type yields null. JSONObject.get throws JSONException when the
            // key is absent, which the outer catch rethrows.
            if (result instanceof Map) {
                Map map = (Map) result;
                if (map == null || (opt = map.get("client_params")) == null) {
                    opt = null;
                }
            } else {
                JSONObject jSONObject;
                if (!(result instanceof JSONObject) || (jSONObject = (JSONObject) result) == null
                        || (opt = jSONObject.get("client_params")) == null) {
                    opt = null;
                }
            }
            // This cast requires client_params to be a JSONObject even when it came from a Map.
            JSONObject jSONObject2 = (JSONObject) opt;
            Object obj2 = null;
            Object opt2;
            if (jSONObject2 != null && (opt2 = jSONObject2.opt("send_preload_request")) != null) {
                obj2 = opt2;
            }
            // Only the exact string "1" triggers the preload; equals does not match a numeric 1 or
            // the string "true".
            if (Intrinsics.areEqual(obj2, "1")) {
                // Runs the preload in a new scope on a background dispatcher, so this callback
                // returns without waiting for it.
                CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.background), null, null, new PreloadTask7((InitNearbyTask) poiCardLambda.location, (RoamingLocationInfo) poiCardLambda.target, poiCardLambda.poiId, null), 3);
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Rethrows the original throwable unwrapped, including checked ones, rather than
            // swallowing it as invokeImpl4 does.
            throw sneakyThrow(th);
        }
    }

    public static final Object invokeImpl3(PoiCardLambda poiCardLambda, Object obj) {
        ((Function0) poiCardLambda.location).invoke();
        ConfirmEventLogger confirmEventLogger = ConfirmEventLogger.INSTANCE;
        String str = poiCardLambda.key;
        String str2 = poiCardLambda.poiId;
        PageFinder pageFinder = (PageFinder) poiCardLambda.target;
        confirmEventLogger.getClass();
        ConfirmEventLogger.log(pageFinder, str, str2, "confirm");
        return Unit.INSTANCE;
    }

    public static final Object invokeImpl4(PoiCardLambda poiCardLambda, Object obj) {
        View view = (View) obj;
        String str = TuxSheet._pnsPageId;
        // Navigation happens outside the try, so a failure here propagates to the caller, unlike
        // the toast, copy and reporting below.
        FragmentNavigator.navigate(view, NavigationTarget.INSTANCE);
        PoiMapDetailHorizontalCardReusedAssem poiMapDetailHorizontalCardReusedAssem = (PoiMapDetailHorizontalCardReusedAssem) poiCardLambda.location;
        Context context = (Context) poiCardLambda.target;
        String str2 = poiCardLambda.key;
        String str3 = poiCardLambda.poiId;
        try {
            poiMapDetailHorizontalCardReusedAssem.getClass();
            Activity activity = ContextUtils.findActivity(context);
            // The toast is shown only when an Activity can be found from the stored Context;
            // otherwise the copy still proceeds.
            if (activity != null) {
                ToastBuilder toastBuilder = new ToastBuilder(activity);
                toastBuilder.setIcon(online.lihon.tiktok.R.raw.icon_tick_fill_small);
                toastBuilder.setIconColor(StringResolver2.getColor(online.lihon.tiktok.R.color.cs));
                toastBuilder.setText(online.lihon.tiktok.R.string.g75);
                toastBuilder.show();
            }
            // The clipboard copy has its own try so a failed copy does not stop the event report
            // that follows; the Result it builds is discarded.
            try {
                AwemeConfigHolder2.INSTANCE.getClass();
                ClipboardHelper3.copy("copy_address", AwemeConfigHolder2.get().buildCopyText(str2, str3), context, CertProviderManagerKt.findCert("bpea-571", 1476399106));
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
            // Each piece of report data is read null-safely, so a missing service info, response,
            // card data or fragment is reported as null rather than failing.
            LocalServiceInfo2 localServiceInfo = poiMapDetailHorizontalCardReusedAssem.getDetailViewModel().getLocalServiceInfo();
            String str4 = localServiceInfo != null ? localServiceInfo.localServiceKeyCategory : null;
            PoiMapDetailResponse poiMapDetailResponse = poiMapDetailHorizontalCardReusedAssem.getDetailViewModel().detailState.response;
            Integer userCityStatus = poiMapDetailResponse != null ? poiMapDetailResponse.getUserCityStatus() : null;
            String pageParam = poiMapDetailHorizontalCardReusedAssem.getPageViewModel().getPageParam();
            PoiCardCellData cardData = poiMapDetailHorizontalCardReusedAssem.getCardData();
            String str5 = cardData != null ? cardData.poiId : null;
            PoiCardCellData cardData2 = poiMapDetailHorizontalCardReusedAssem.getCardData();
            String str6 = cardData2 != null ? cardData2.collectInfo : null;
            PoiCardCellData cardData3 = poiMapDetailHorizontalCardReusedAssem.getCardData();
            String str7 = cardData3 != null ? cardData3.keyCategory : null;
            Fragment fragment = FragmentUtils4.findFragment(poiMapDetailHorizontalCardReusedAssem);
            PoiEventReporter.report(str4, userCityStatus, pageParam, str5, str6, str7, fragment != null ? FragmentUtils2.resolve(fragment, null) : null, PageFinder.via(poiMapDetailHorizontalCardReusedAssem.pageNode));
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th2) {
            Result2.constructor_impl(new ResultFailure(th2));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind outside 0 to 4 returns null instead of Unit.
        switch (this.kind) {
            case 0:
                return invokeImpl0(this, obj);
            case 1:
                return invokeImpl1(this, obj);
            case 2:
                return invokeImpl2(this, obj);
            case 3:
                return invokeImpl3(this, obj);
            case 4:
                return invokeImpl4(this, obj);
            default:
                return null;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // declared RuntimeException is never returned and only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
