/*
 * Supplies small single-argument callbacks that configure UI cell components, derive updated
 * screen state, read flags from JSON, and fire tracking or navigation side effects. Every method
 * is static and takes an AssemCellConfigurator, which none of them reads, plus one Object argument
 * that it casts to the type it expects, so an argument of the wrong type raises
 * ClassCastException. Callbacks that act on a builder, event or params object set fields or call
 * methods on it and return Unit.INSTANCE. State callbacks return the result of the state class's
 * copy method, and the rest return a computed value, a fixed value or their own input. The class
 * declares no fields and the methods never call one another, so the only data they share is
 * global: the current activity, network status and tracking singletons.
 */
package kotlin.jvm.internal;
import app.LambdaBase;
import app.KClassFactory;
import app.ui.ListUtils;
import app.Result2;
import app.ui.ActivityTracker;
import app.LogConfig;
import app.ui.AssemBinding;
import app.ComponentBuilder;
import app.ui.AssemDefaultPolicy;
import app.ui.ActivityHolder;
import app.ui.FragmentUtils4;
import app.ui.AppEventTracker;
import app.ui.AssemBindingHolder;
import app.ui.ViewConfig;
import app.ui.AssemBuilder;
import app.ui.CertReporter;
import app.ui.ApiException;
import app.ui.DataEventSink;
import app.ui.ActivityUnwrapper;
import app.AnchorUtils;
import app.ui.ResponseMeta;
import app.ui.ResultPair;
import app.ui.LoadingState2;
import app.ErrorResult;
import app.ui.ParamsBuilder2;
import app.ui.AssemState2;
import app.ModuleHolder;
import app.ui.PoiGalleryBinder;
import app.ui.ReviewUiState;
import app.ChartsState;
import app.ui.ChartsDataWrapper;
import app.ActionsFlusher;
import app.ui.CardBuilder2;
import app.ui.QuizReporter;
import app.PagedListState;
import app.ui.ReviewScene;
import app.ui.NetworkStateChecker;
import app.ui.OrderSubmitState2;
import app.PoiLocationParams;
import app.ui.LoadEvent2;
import app.ui.SubscriptionRouter;
import app.ui.PlayerState6;
import app.ui.SearchMediaPlayStateWrapper;
import app.ui.PlayerStatus2;
import app.ui.RenderEvent;
import app.ui.RenderPhase;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import com.bytedance.poplayer.core.PopupManager;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem;
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.search.ProductAnchor;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.DefaultPaddingAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellBackgroundAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellCollectIconAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellDetailIconAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellShootAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellSimilarSoundsAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellSpotlightSlotAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.share.PoiDetailShareAssem;
import com.ss.android.ugc.aweme.poi.detail.container.navbar.popup.PoiHeaderPopTextAssem;
import com.ss.android.ugc.aweme.poi.detail.nearby.map.PoiDetailNearbyMapAssem;
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiFeedFilterOption;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.soundcontrol.ui.SearchMediaLoadingAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.soundcontrol.ui.SearchMediaSoundIconAssem;
import com.ss.android.ugc.aweme.search.ecom.data.Product;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleCommonAssem;
import com.ss.android.ugc.aweme.slash.cell.arc.SlashTrackConfig;
import com.ss.android.ugc.aweme.story.feed.guidecard.component.StoryGuideCardPhotoComponent;
import com.ss.android.ugc.aweme.story.feed.guidecard.component.StoryGuidePhotoAnimComponent;
import com.ss.android.ugc.aweme.story.feed.guidecard.component.StoryGuideVideoComponent;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

import org.json.JSONObject;

/**
 * Holds the static invoke$ bodies; the Function1 contract hands over a single untyped argument,
 * which is why every method begins by casting obj.
 */
public class AssemCellConfigurator extends LambdaBase implements Function1 {
    /**
     * Binds MusicCellCollectIconAssem to R.id.pjh with the default policy; invoke$81 binds
     * MusicCellDetailIconAssem to the same R.id.pjh, so both builders target one view id.
     */
    public static final Object invoke$80(AssemCellConfigurator assemCellConfigurator, Object obj) {
        AssemBuilder assemBuilder = (AssemBuilder) obj;
        assemBuilder.assemClass = KClassFactory.of(MusicCellCollectIconAssem.class);
        assemBuilder.viewId = R.id.pjh;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    /**
     * Only commits the card builder; invoke$829 performs the same commit but posts a render-end
     * event first.
     */
    public static final Object invoke$800(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ((CardBuilder2) obj).commit();
        return Unit.INSTANCE;
    }

    /**
     * The numeric argument is read but plays no part in the result, so every index yields the same
     * two configs: "ymal_item_show" reported as "cell_show" and "ymal_item_click" reported as
     * "cell_click".
     */
    public static final Object invoke$801(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ((Number) obj).intValue();
        return ListUtils.listOf(new SlashTrackConfig[]{new SlashTrackConfig("ymal_item_show", null, "cell_show"), new SlashTrackConfig("ymal_item_click", null, "cell_click")});
    }

    public static final Object invoke$802(AssemCellConfigurator assemCellConfigurator, Object obj) {
        // Passes a freshly created LoadingState2 as the first state argument to copy; invoke$804
        // differs by passing it as the second argument instead.
        return OrderSubmitState2.copy((OrderSubmitState2) obj, new LoadingState2<>(), null, null, null, false, 0, 62);
    }

    public static final Object invoke$803(AssemCellConfigurator assemCellConfigurator, Object obj) {
        OrderSubmitState2 orderSubmitState2 = (OrderSubmitState2) obj;
        // Passes the current retryCount plus one to copy, for example 2 becomes 3; at
        // Integer.MAX_VALUE the int addition wraps to Integer.MIN_VALUE.
        return OrderSubmitState2.copy(orderSubmitState2, null, null, null, null, false, orderSubmitState2.retryCount + 1, 31);
    }

    public static final Object invoke$804(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return OrderSubmitState2.copy((OrderSubmitState2) obj, null, new LoadingState2<>(), null, null, false, 0, 61);
    }

    /**
     * Returns null whatever the argument is; invoke$807 and invoke$808 do the same.
     */
    public static final Object invoke$805(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return null;
    }

    /**
     * Asks NetworkStateChecker at call time and boxes the answer, so the result reflects
     * connectivity at that moment, not when the callback was created.
     */
    public static final Object invoke$806(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return Boolean.valueOf(NetworkStateChecker.isNetworkAvailable());
    }

    public static final Object invoke$807(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return null;
    }

    public static final Object invoke$808(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return null;
    }

    /**
     * Returns a constant FALSE and ignores its argument.
     */
    public static final Object invoke$809(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return Boolean.FALSE;
    }

    public static final Object invoke$81(AssemCellConfigurator assemCellConfigurator, Object obj) {
        AssemBuilder assemBuilder = (AssemBuilder) obj;
        assemBuilder.assemClass = KClassFactory.of(MusicCellDetailIconAssem.class);
        assemBuilder.viewId = R.id.pjh;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$810(AssemCellConfigurator assemCellConfigurator, Object obj) {
        // True only for reviews in the POI_DETAIL_PAGE scene while the network is up; because &&
        // short-circuits, the network is not queried for any other scene.
        return Boolean.valueOf(((PoiReviewsApi.PoiReviewModel) obj).getScene() == ReviewScene.POI_DETAIL_PAGE && NetworkStateChecker.isNetworkAvailable());
    }

    /**
     * Returns its argument unchanged, as do invoke$812 and invoke$819.
     */
    public static Object invoke$811(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return obj;
    }

    public static Object invoke$812(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return obj;
    }

    public static final Object invoke$813(AssemCellConfigurator assemCellConfigurator, Object obj) {
        int i = LogConfig.LEVEL;
        return Unit.INSTANCE;
    }

    public static final Object invoke$814(AssemCellConfigurator assemCellConfigurator, Object obj) {
        // Places StoryGuideCardPhotoComponent on R.id.me8; invoke$815 places
        // StoryGuidePhotoAnimComponent on that same id, while the video component in invoke$816
        // uses R.id.uui.
        ViewConfig viewConfig = (ViewConfig) obj;
        viewConfig.viewId = R.id.me8;
        viewConfig.assemClass = KClassFactory.of(StoryGuideCardPhotoComponent.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$815(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ViewConfig viewConfig = (ViewConfig) obj;
        viewConfig.viewId = R.id.me8;
        viewConfig.assemClass = KClassFactory.of(StoryGuidePhotoAnimComponent.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$816(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ViewConfig viewConfig = (ViewConfig) obj;
        viewConfig.viewId = R.id.uui;
        viewConfig.assemClass = KClassFactory.of(StoryGuideVideoComponent.class);
        return Unit.INSTANCE;
    }

    /**
     * Sound icon and loading indicator go to neighbouring views: this callback uses R.id.vbq and
     * invoke$818 uses R.id.vbr.
     */
    public static final Object invoke$817(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ViewConfig viewConfig = (ViewConfig) obj;
        viewConfig.assemClass = KClassFactory.of(SearchMediaSoundIconAssem.class);
        viewConfig.viewId = R.id.vbq;
        return Unit.INSTANCE;
    }

    public static final Object invoke$818(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ViewConfig viewConfig = (ViewConfig) obj;
        viewConfig.assemClass = KClassFactory.of(SearchMediaLoadingAssem.class);
        viewConfig.viewId = R.id.vbr;
        return Unit.INSTANCE;
    }

    public static Object invoke$819(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return obj;
    }

    public static final Object invoke$82(AssemCellConfigurator assemCellConfigurator, Object obj) {
        AssemBuilder assemBuilder = (AssemBuilder) obj;
        assemBuilder.assemClass = KClassFactory.of(MusicCellShootAssem.class);
        assemBuilder.viewId = R.id.pjl;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$820(AssemCellConfigurator assemCellConfigurator, Object obj) {
        // Passes Boolean.FALSE as the third argument and, as the tenth, an ErrorResult wrapping a
        // new RuntimeException that carries no message, so consumers of the error cannot read any
        // detail from it.
        return ReviewUiState.copy((ReviewUiState) obj, null, null, Boolean.FALSE, null, null, null, null, null, null, new ErrorResult<>(new RuntimeException()), 377);
    }

    public static final Object invoke$821(AssemCellConfigurator assemCellConfigurator, Object obj) {
        // optInt falls back to 0, so a missing key yields true; only a value of exactly 1 yields
        // false, for example 1 gives false while 0 or 2 give true.
        return Boolean.valueOf(((JSONObject) obj).optInt("disable_change_rec_product", 0) != 1);
    }

    public static final Object invoke$822(AssemCellConfigurator assemCellConfigurator, Object obj) {
        // Opposite default to invoke$821: a missing key counts as 0 and yields false, and only
        // exactly 1 yields true.
        return Boolean.valueOf(((JSONObject) obj).optInt("can_set_rec_product", 0) == 1);
    }

    public static final Object invoke$823(AssemCellConfigurator assemCellConfigurator, Object obj) {
        // optString gives an empty string when the key is missing, and an empty name is mapped to
        // null, so callers see either a non-empty name or null, never "".
        String optString = ((JSONObject) obj).optString("product_name");
        return optString.length() <= 0 ? null : optString;
    }

    public static final Object invoke$824(AssemCellConfigurator assemCellConfigurator, Object obj) {
        // The fallback is -1, not 0, so a missing key is not mistaken for status 0; only an
        // explicit 0 returns true.
        return Boolean.valueOf(((JSONObject) obj).optInt("product_status", -1) == 0);
    }

    /**
     * Only names the event "poi_list_update"; invoke$826, invoke$830 and invoke$849 set the names
     * "poi_list_finish", "map_init" and "sync_msg_data_change" the same way.
     */
    public static final Object invoke$825(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ((LoadEvent2) obj).name = "poi_list_update";
        return Unit.INSTANCE;
    }

    public static final Object invoke$826(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ((LoadEvent2) obj).name = "poi_list_finish";
        return Unit.INSTANCE;
    }

    /**
     * A null displayText becomes "", so the caller always receives a non-null String; invoke$831
     * has the identical body.
     */
    public static final Object invoke$827(AssemCellConfigurator assemCellConfigurator, Object obj) {
        String str = ((PoiFeedFilterOption) obj).displayText;
        return str == null ? "" : str;
    }

    public static final Object invoke$828(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Stamps the END_RENDER event with System.currentTimeMillis() and posts it before calling
     * commit on the same builder.
     */
    public static final Object invoke$829(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ((CardBuilder2) obj).postEvent(new RenderEvent(System.currentTimeMillis(), RenderPhase.END_RENDER));
        ((CardBuilder2) obj).commit();
        return Unit.INSTANCE;
    }

    public static final Object invoke$83(AssemCellConfigurator assemCellConfigurator, Object obj) {
        AssemBuilder assemBuilder = (AssemBuilder) obj;
        assemBuilder.assemClass = KClassFactory.of(MusicCellSimilarSoundsAssem.class);
        assemBuilder.viewId = R.id.pjn;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$830(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ((LoadEvent2) obj).name = "map_init";
        return Unit.INSTANCE;
    }

    public static final Object invoke$831(AssemCellConfigurator assemCellConfigurator, Object obj) {
        String str = ((PoiFeedFilterOption) obj).displayText;
        return str == null ? "" : str;
    }

    /**
     * Returns the data field as stored, which may be whatever the state holds, including null.
     */
    public static final Object invoke$832(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return ((OrderSubmitState2) obj).data;
    }

    public static final Object invoke$833(AssemCellConfigurator assemCellConfigurator, Object obj) {
        // Sends the quiz retain-dialog show event with no extra parameters, passing null rather
        // than an empty map.
        QuizReporter.INSTANCE.track("poi_quiz_retain_dialog_show", null);
        return Unit.INSTANCE;
    }

    /**
     * Records 1 under "has_dialog" when FragmentUtils4.isDialogShowing reports true for
     * PopupManager's top popup, otherwise 0.
     */
    public static final Object invoke$834(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ((DataEventSink) obj).put(FragmentUtils4.isDialogShowing(PopupManager.getTopPopup()) ? 1 : 0, "has_dialog");
        return Unit.INSTANCE;
    }

    /**
     * Returns the page items list of the paged state as it is held.
     */
    public static final Object invoke$835(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return ((PagedListState) obj).pageItems;
    }

    public static final Object invoke$836(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$837(AssemCellConfigurator assemCellConfigurator, Object obj) {
        // Unlike the AssemBuilder callbacks, this sets only the class and view id
        // (PoiHeaderPopTextAssem on R.id.sib) and leaves the policy untouched.
        ComponentBuilder componentBuilder = (ComponentBuilder) obj;
        componentBuilder.assemClass = KClassFactory.of(PoiHeaderPopTextAssem.class);
        componentBuilder.viewId = R.id.sib;
        return Unit.INSTANCE;
    }

    public static final Object invoke$838(AssemCellConfigurator assemCellConfigurator, Object obj) {
        // Flushes only when the card builder also implements ActionsFlusher; a builder without
        // that interface is left as it is and the call still returns Unit.
        CardBuilder2 cardBuilder = (CardBuilder2) obj;
        if (cardBuilder instanceof ActionsFlusher) {
            ActionsFlusher actionsFlusher = (ActionsFlusher) cardBuilder;
            if (actionsFlusher != null) {
                actionsFlusher.flush();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds an ArgBinder holding location params marked false and stamped with the current time,
     * then unlocks the builder; the action is added before unlock is called.
     */
    public static final Object invoke$839(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ((CardBuilder2) obj).addAction(new ArgBinder(new PoiLocationParams(false, System.currentTimeMillis(), null, 12), 2123));
        ((CardBuilder2) obj).unlock();
        return Unit.INSTANCE;
    }

    public static final Object invoke$84(AssemCellConfigurator assemCellConfigurator, Object obj) {
        AssemBuilder assemBuilder = (AssemBuilder) obj;
        assemBuilder.assemClass = KClassFactory.of(MusicCellSpotlightSlotAssem.class);
        assemBuilder.viewId = R.id.pjq;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    /**
     * Records the current wall-clock time as the builder's start time.
     */
    public static final Object invoke$840(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ((CardBuilder2) obj).setStartTime(System.currentTimeMillis());
        return Unit.INSTANCE;
    }

    /**
     * Mirrors invoke$839 except that the location params flag is true and the ArgBinder receives
     * 2124 instead of 2123.
     */
    public static final Object invoke$841(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ((CardBuilder2) obj).addAction(new ArgBinder(new PoiLocationParams(true, System.currentTimeMillis(), null, 12), 2124));
        ((CardBuilder2) obj).unlock();
        return Unit.INSTANCE;
    }

    public static final Object invoke$842(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Refreshes whatever module ModuleHolder.current points to at the moment of the call.
     */
    public static final Object invoke$843(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ModuleHolder.current.refresh();
        return Unit.INSTANCE;
    }

    /**
     * Stores a granted (true) permission result under "424_contact" for the push-notification
     * confirm key; invoke$845 stores false for the disagree key.
     */
    public static final Object invoke$844(AssemCellConfigurator assemCellConfigurator, Object obj) {
        AppEventTracker.INSTANCE.getStore().setPermissionResult("424_contact", "settings_push_notifications_popup_confirm", true);
        return Unit.INSTANCE;
    }

    public static final Object invoke$845(AssemCellConfigurator assemCellConfigurator, Object obj) {
        AppEventTracker.INSTANCE.getStore().setPermissionResult("424_contact", "Social_permissionPopup_disagree1", false);
        return Unit.INSTANCE;
    }

    /**
     * Adds the single parameter button_type with the value "video" to the params builder.
     */
    public static final Object invoke$846(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ((ParamsBuilder2) obj).putParam("button_type", "video");
        return Unit.INSTANCE;
    }

    /**
     * Sets only the assem class to SearchCLASubtitleCommonAssem; no view id or policy is assigned
     * here.
     */
    public static final Object invoke$847(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ((AssemBindingHolder) obj).assemClass = KClassFactory.of(SearchCLASubtitleCommonAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Binds PoiDetailShareAssem to R.id.rx3 and tags it "share_in_map_mode"; the nearby-map
     * binding in invoke$858 sets no tag.
     */
    public static final Object invoke$848(AssemCellConfigurator assemCellConfigurator, Object obj) {
        AssemBinding assemBinding = (AssemBinding) obj;
        assemBinding.assemClass = KClassFactory.of(PoiDetailShareAssem.class);
        assemBinding.tag = "share_in_map_mode";
        assemBinding.viewId = R.id.rx3;
        return Unit.INSTANCE;
    }

    public static final Object invoke$849(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ((LoadEvent2) obj).name = "sync_msg_data_change";
        return Unit.INSTANCE;
    }

    /**
     * Binds DefaultPaddingAssem to R.id.pj1 with the default policy, through a ViewConfig rather
     * than an AssemBuilder.
     */
    public static final Object invoke$85(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ViewConfig viewConfig = (ViewConfig) obj;
        viewConfig.assemClass = KClassFactory.of(DefaultPaddingAssem.class);
        viewConfig.viewId = R.id.pj1;
        viewConfig.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    /**
     * Passes the current time as the fourth argument to copy, refreshing that timestamp on each
     * call.
     */
    public static final Object invoke$850(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return PlayerState6.copy((PlayerState6) obj, null, 0, null, System.currentTimeMillis(), 7);
    }

    public static final Object invoke$851(AssemCellConfigurator assemCellConfigurator, Object obj) {
        // isSuccess_impl is tested first, so exceptionOrNull_impl is only consulted when the
        // result has failed.
        ResultPair resultPair = (ResultPair) obj;
        // A failed result caused by an API error gets its meta rebuilt; anything else passes through.
        return !Result2.isSuccess_impl(resultPair.result) && Result2.exceptionOrNull_impl(resultPair.result) instanceof ApiException
                ? ResultPair.copy(resultPair, null, ResponseMeta.from(resultPair.meta), 1) : resultPair;
    }

    /**
     * Each call builds a new wrapper, STOPPED here and BUFFERING in invoke$853, rather than
     * reusing a shared instance.
     */
    public static final Object invoke$852(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return new SearchMediaPlayStateWrapper(PlayerStatus2.STOPPED);
    }

    public static final Object invoke$853(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return new SearchMediaPlayStateWrapper(PlayerStatus2.BUFFERING);
    }

    /**
     * Writes "live_cover" under both enter_method and search_live_enter_method so both keys carry
     * the same value.
     */
    public static final Object invoke$854(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ((ParamsBuilder2) obj).putParam("enter_method", "live_cover");
        ((ParamsBuilder2) obj).putParam("search_live_enter_method", "live_cover");
        return Unit.INSTANCE;
    }

    /**
     * Returns the parsed anchor only when parsing succeeds and its product list is non-null and
     * non-empty; a null anchor, a null list or an empty list all give null.
     */
    public static final Object invoke$855(AssemCellConfigurator assemCellConfigurator, Object obj) {
        ProductAnchor parseAnchor = AnchorUtils.parseAnchor((AnchorCommonStruct) obj);
        if (parseAnchor != null) {
            List<Product> list = parseAnchor.productList;
            if (list != null && !list.isEmpty()) {
                return parseAnchor;
            }
        }
        return null;
    }

    /**
     * Creates an empty charts data wrapper holding null; invoke$864 likewise builds a ChartsState
     * around null.
     */
    public static final Object invoke$856(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return new ChartsDataWrapper(null);
    }

    /**
     * Hands the received View to PoiGalleryBinder.bind and returns whatever it produces.
     */
    public static final Object invoke$857(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return PoiGalleryBinder.bind((View) obj);
    }

    public static final Object invoke$858(AssemCellConfigurator assemCellConfigurator, Object obj) {
        AssemBinding assemBinding = (AssemBinding) obj;
        assemBinding.assemClass = KClassFactory.of(PoiDetailNearbyMapAssem.class);
        assemBinding.viewId = R.id.in_;
        return Unit.INSTANCE;
    }

    public static final Object invoke$859(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Binds MusicCellBackgroundAssem to R.id.pj3 with the default policy, like the other
     * music-cell callbacks, each of which uses its own view id.
     */
    public static final Object invoke$86(AssemCellConfigurator assemCellConfigurator, Object obj) {
        AssemBuilder assemBuilder = (AssemBuilder) obj;
        assemBuilder.assemClass = KClassFactory.of(MusicCellBackgroundAssem.class);
        assemBuilder.viewId = R.id.pj3;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$860(AssemCellConfigurator assemCellConfigurator, Object obj) {
        Activity activity;
        Activity unwrap;
        // Each link of the chain (holder, activity, unwrapped activity) is null-checked in order
        // and the first failure returns FALSE, so the router is never given a null activity.
        ActivityHolder currentHolder = ActivityTracker.currentHolder();
        // Opens the subscription detail page only from a live, unfinished activity.
        if (currentHolder == null || (activity = currentHolder.getActivity()) == null || (unwrap = ActivityUnwrapper.unwrap(activity)) == null || unwrap.isFinishing() || unwrap.isDestroyed()) {
            return Boolean.FALSE;
        }
        SubscriptionRouter.INSTANCE.getClass();
        // The route is built on the unwrapped activity, not on the one the holder returned, and
        // TRUE is returned once open() has been called.
        SmartRouter.buildRoute(unwrap, "//minis_internal/payment_subscription_detail").open();
        int i = LogConfig.LEVEL;
        return Boolean.TRUE;
    }

    /**
     * Passes the current time as the fifth argument to copy, stamping the state each time the
     * callback runs.
     */
    public static final Object invoke$861(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return AssemState2.copy((AssemState2) obj, null, null, null, null, System.currentTimeMillis(), null, null, null, null, null, 1007);
    }

    /**
     * Binds VideoShareAssem to R.id.w3m with the default policy; setting the policy before the
     * class has no effect, because these are independent field assignments.
     */
    public static final Object invoke$862(AssemCellConfigurator assemCellConfigurator, Object obj) {
        AssemBuilder assemBuilder = (AssemBuilder) obj;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        assemBuilder.viewId = R.id.w3m;
        assemBuilder.assemClass = KClassFactory.of(VideoShareAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$863(AssemCellConfigurator assemCellConfigurator, Object obj) {
        AssemBuilder assemBuilder = (AssemBuilder) obj;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        assemBuilder.viewId = R.id.i6i;
        assemBuilder.assemClass = KClassFactory.of(VideoFavoriteAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$864(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return new ChartsState(null);
    }

    public static final Object invoke$865(AssemCellConfigurator assemCellConfigurator, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Casts the argument to Context and returns CertReporter's certificate info for it; a
     * non-Context argument fails at the cast.
     */
    public static final Object invoke$866(AssemCellConfigurator assemCellConfigurator, Object obj) {
        CertReporter.INSTANCE.getClass();
        return CertReporter.getCertInfo((Context) obj);
    }
}
