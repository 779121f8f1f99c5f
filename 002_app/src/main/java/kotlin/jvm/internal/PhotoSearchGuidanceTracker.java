/*
 * A one-argument callback with two kinds that share reused Object fields. Kind 0 launches a
 * SourceDataRequestCoroutine in a view model's scope, using a dispatcher config that is created
 * lazily on that view model. Kind 1 handles a click on a product in the photo-search guidance
 * list: it sets a search track parameter, forwards the click to a callback, runs a Function0, and
 * then logs a guidance click, a product click and a BCM report. All reported positions are the
 * zero-based position plus one.
 */
package kotlin.jvm.internal;

import app.ui.AiMojiSyncFactory;
import app.ui.BcmTracker;
import app.ui.CoroutineLauncher;
import app.ui.CoroutineScopeHandle;
import app.ui.DispatcherConfig;
import app.ui.Dispatcher6;
import app.ui.LambdaBase;
import app.ui.MapUtils2;
import app.ui.NimbleCardSource;
import app.ui.NimbleCardTarget;
import app.ui.ProductClickHandler;
import app.ui.SourceDataRequestCoroutine;
import app.ui.StringBuilderUtils;

import X._02qf;
import X._03X3;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.Extra;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendFeedItem;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendModel;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendProduct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService;
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleVM;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class PhotoSearchGuidanceTracker extends LambdaBase implements Function1 {
    public final int kind;
    /**
     * Which type each Object field holds depends on the constructor, and the step methods cast to
     * those types without checking.
     */
    public Object viewModel;
    public Object enterParams;
    public Object feedItem;
    public int position;
    public Object model;
    public Object callback;

    /**
     * Supplies the types that invokeStep1 casts to. The viewModel must also be a Function0, and
     * the callback must accept the cast in invokeStep1.
     */
    public PhotoSearchGuidanceTracker(BulletinRunnableTask viewModel, PhotoSearchEnterParams enterParams, int position, SysRecommendFeedItem feedItem, SysRecommendModel model, ProductClickHandler callback, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
        this.enterParams = enterParams;
        this.position = position;
        this.feedItem = feedItem;
        this.model = model;
        this.callback = callback;
    }

    /**
     * Supplies the types for invokeStep0: the card source in enterParams, the target in feedItem,
     * the state in model and the Function1 in callback.
     */
    public PhotoSearchGuidanceTracker(TakoNimbleVM vm, NimbleCardSource cardSource, NimbleCardTarget cardTarget, int position, _03X3 cardState, Function1 function, int kind) {
        super(1);
        this.kind = kind;
        viewModel = vm;
        enterParams = cardSource;
        feedItem = cardTarget;
        this.position = position;
        model = cardState;
        callback = function;
    }

    /**
     * Ignores its argument and returns Unit once the coroutine has been scheduled.
     */
    public static final Object invokeStep0(PhotoSearchGuidanceTracker photoSearchGuidanceTracker, Object obj){
        CoroutineScopeHandle viewModelScope = ViewModelKt.getViewModelScope((TakoNimbleVM) photoSearchGuidanceTracker.viewModel);
        TakoNimbleVM nimbleVM = (TakoNimbleVM) photoSearchGuidanceTracker.viewModel;
        // The dispatcher config is created once, under the view model's lock.
        DispatcherConfig dispatcherConfig = nimbleVM.dispatcherConfig;
        // The field is read again inside the lock, so two threads that both saw null do not each
        // call create.
        if (dispatcherConfig == null) {
            synchronized (nimbleVM) {
                dispatcherConfig = nimbleVM.dispatcherConfig;
                if (dispatcherConfig == null) {
                    dispatcherConfig = (DispatcherConfig) AiMojiSyncFactory.create();
                    nimbleVM.dispatcherConfig = dispatcherConfig;
                }
            }
        }
        // The coroutine receives the card source, view model, target, position, state and
        // callback. The null and 2 arguments are passed through to launch exactly as shown.
        CoroutineLauncher.launch(viewModelScope, dispatcherConfig.dispatcher, null, new SourceDataRequestCoroutine((NimbleCardSource) photoSearchGuidanceTracker.enterParams, (TakoNimbleVM) photoSearchGuidanceTracker.viewModel, (NimbleCardTarget) photoSearchGuidanceTracker.feedItem, photoSearchGuidanceTracker.position, (_03X3) photoSearchGuidanceTracker.model, (Function1) photoSearchGuidanceTracker.callback, null), 2);
        return Unit.INSTANCE;
    }

    /**
     * The order of steps is fixed. The track parameter is set before the callback runs, and the
     * Function0 runs before any event is logged.
     */
    public static final Object invokeStep1(PhotoSearchGuidanceTracker photoSearchGuidanceTracker, Object obj){
        IEcomSearchService service = ServiceManager.get().getService(IEcomSearchService.class);
        // If the search service is not registered, the track parameter is skipped and the rest
        // still runs.
        if (service != null) {
            service.putTrackParam("source_module", "rec_photo_search_guidance_outer_maybe_you_like_module");
        }
        // The callback runs only for a non-null argument, but the Function0 that follows runs in
        // every case.
        if (obj != null) {
            ((_02qf) photoSearchGuidanceTracker.callback).invoke((SysRecommendModel) photoSearchGuidanceTracker.model, obj, photoSearchGuidanceTracker.position, "photo_search_guidance");
        }
        ((Function0) photoSearchGuidanceTracker.viewModel).invoke();

        PhotoSearchEnterParams enterParams = (PhotoSearchEnterParams) photoSearchGuidanceTracker.enterParams;
        PhotoSearchBusinessEnterParams businessParams;
        String previousPage;
        // Falls back to an empty string if the params, their business params or the previous page
        // are null.
        if (enterParams == null || (businessParams = enterParams.businessParams) == null || (previousPage = businessParams.photoSearchPreviousPage) == null) {
            previousPage = "";
        }

        // click_type is "goods_" followed by the position plus one, so position 0 logs "goods_1".
        // The 337 is passed through to AssemblerLambda unchanged.
        Dispatcher6.logEvent("photo_search_guidance_click", enterParams, new AssemblerLambda(MapUtils2.mapOf(new Pair<>("current_page", previousPage), new Pair<>("click_type", StringBuilderUtils.release(StringBuilderUtils.acquire().append("goods_").append(photoSearchGuidanceTracker.position + 1)))), 337));
        Map productParams = MapUtils2.mapOf(new Pair<>("product_id", ((SysRecommendFeedItem) photoSearchGuidanceTracker.feedItem).id), new Pair<>("item_order", String.valueOf(photoSearchGuidanceTracker.position + 1)));
        SysRecommendProduct product = ((SysRecommendFeedItem) photoSearchGuidanceTracker.feedItem).product;
        // The product's BCM event is passed as null when the feed item has no product.
        Dispatcher6.logEvent("photo_search_guidance_product_click", (PhotoSearchEnterParams) photoSearchGuidanceTracker.enterParams, new TrackParamsAppender(productParams, product != null ? product.bcmStandardTrackEvent : null, 75));

        // Example: with requestId "r", item id "p" and position 2, the track_id is "r_p_3" and
        // item_order is "3".
        String requestId = ((SysRecommendModel) photoSearchGuidanceTracker.model).requestId;
        Extra extra = ((SysRecommendFeedItem) photoSearchGuidanceTracker.feedItem).extra;
        String recParams = "";
        // rec_params stays empty when the item has no extra or no recommendInfo. request_id
        // likewise falls back to an empty string when requestId is null.
        if (extra != null && extra.recommendInfo != null) {
            recParams = extra.recommendInfo;
        }
        Map guidanceParams = MapUtils2.mapOf(new Pair<>("page_name", "photo_search_guidance"), new Pair<>("source_page_type", "photo_search_guidance"), new Pair<>("source_module", "rec_photo_search_guidance_outer_maybe_you_like_module"), new Pair<>("item_order", String.valueOf(photoSearchGuidanceTracker.position + 1)), new Pair<>("product_id", ((SysRecommendFeedItem) photoSearchGuidanceTracker.feedItem).id), new Pair<>("track_id", StringBuilderUtils.release(StringBuilderUtils.acquire().append(requestId).append('_').append(((SysRecommendFeedItem) photoSearchGuidanceTracker.feedItem).id).append('_').append(photoSearchGuidanceTracker.position + 1))), new Pair<>("request_id", requestId == null ? "" : requestId), new Pair<>("rec_params", recParams));
        SysRecommendProduct guidanceProduct = ((SysRecommendFeedItem) photoSearchGuidanceTracker.feedItem).product;
        BcmTracker.report((PhotoSearchEnterParams) photoSearchGuidanceTracker.enterParams, guidanceParams, guidanceProduct != null ? guidanceProduct.bcmStandardTrackEvent : null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 or 1 returns null.
        switch (this.kind) {
            case 0 :
                return invokeStep0((PhotoSearchGuidanceTracker) this, obj);
            case 1 :
                return invokeStep1((PhotoSearchGuidanceTracker) this, obj);
        }
        return null;
    }
}
