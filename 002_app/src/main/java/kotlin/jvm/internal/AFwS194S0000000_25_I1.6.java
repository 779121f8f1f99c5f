/*
 * Static one-argument callbacks that each cast their Object argument to the type they expect and
 * then either fill it in (view and assem bindings, event parameters, search card builders, action
 * tables) or return a value or a new state object derived from it. None of them reads the instance
 * passed as the first parameter. Several chain by index: 752, 761 and 791 pass get$arr$(751),
 * get$arr$(760) and get$arr$(790) to configureActions, and those three wire getters numbered
 * 764–768, 755–759 and 785–789. Methods with nothing to return give back Unit.INSTANCE, and an
 * argument of the wrong type throws ClassCastException at the cast.
 */
package kotlin.jvm.internal;

import common.ViewUtils;
import common.StringBuilderUtils;
import common.MapUtils;
import common.PairMaps;
import common.LambdaBase;
import common.KClassFactory;
import app.ui.AssemClass;
import app.ui.KClassRef;
import common.AbilityHost;
import app.ui.ActionDispatcher;
import app.ui.AssemBinding;
import common.ComponentBuilder;
import app.ui.AssemDefaultPolicy;
import common.AbilityHostFinder;
import common.CellFragments;
import app.ui.EventReporter;
import common.ConsumableEvent;
import app.ui.ViewConfig;
import app.ui.GsonFactory;
import app.ui.DataEventSink;
import app.ui.DiggStyleHelper;
import common.LoadingResult;
import common.ErrorResult;
import common.EventParamsBuilder;
import common.ListPageState;
import app.ui.PoiMapModeNavState;
import app.ui.PoiMapModeState;
import common.PoiMapViewState;
import app.ui.PositionSelectionState;
import common.CancellableRequest;
import app.ui.PoiReviewsLandingState;
import app.ui.HierarchyStateBuilder;
import app.ui.ReviewUtils;
import app.ui.PoiGuideData;
import app.ui.ReviewCellHolder;
import common.RetagEventHelper;
import common.PoiLoadEvent;
import common.UiState;
import app.ui.LiveCountMode;
import app.ui.SearchStateHolder;
import common.WatchCountExperiment;
import common.SearchCardBuilder;
import app.ui.CardLayoutInfo;
import app.ui.CardComponent;
import common.WatchCountStyle;
import app.ui.CardActionInfo;
import common.AdPhotoFeedbackHandler;
import common.AdPhotoLikeFeedbackHandler;
import common.AdPhotoCardItem;
import app.ui.AwemeCardPresenter;
import common.DisplayTextHelper;

import runnables.LambdaRunnable;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.BillboardSettingsAssem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.assem.ProductListAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.FanSpotlightEllipsisAssem;
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiGalleryCollectAssem;
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiGalleryBottomAssem;
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiGalleryBottomCollectAssem;
import com.ss.android.ugc.aweme.poi.map.positionselection.PositionSelectionMapAssem;
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailCommonHorizontalCardAssem;
import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizHorizontalCardAssem;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.ui.SearchLiveCardBottomAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.photo.SearchAdPhotoCardContentAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ui.SearchMixLiveCardContentAssem;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoPageControlTouchInterceptComponent;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideFailDetectAssem;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoDynamicBgColorComponent;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoModeLastImageHintAssem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Extends LambdaBase and implements Function1, but the invoke$N methods are static and take the
 * instance explicitly, so each is a separate function of one argument.
 */
public class AFwS194S0000000_25_I1 extends LambdaBase implements Function1 {

    public static final Object invoke$74(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ((ActionDispatcher) obj).addAction(AFwS147S0000000_25_I1.get$arr$(53));
        return Unit.INSTANCE;
    }

    public static final Object invoke$75(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        AssemBinding assemBinding = (AssemBinding) obj;
        // Both fields are written before returning, so the caller sees a complete binding of
        // BillboardSettingsAssem to container nz1.
        assemBinding.assemClass = KClassFactory.classOf(BillboardSettingsAssem.class);
        assemBinding.containerId = online.lihon.tiktok.R.id.nz1;
        return Unit.INSTANCE;
    }

    public static final Object invoke$76(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        AssemBinding assemBinding = (AssemBinding) obj;
        assemBinding.assemClass = KClassFactory.classOf(ProductListAssem.class);
        assemBinding.containerId = online.lihon.tiktok.R.id.gxf;
        return Unit.INSTANCE;
    }

    /**
     * Deliberate no-op: the argument is ignored.
     */
    public static final Object invoke$77(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$78(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$79(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ViewConfig viewConfig = (ViewConfig) obj;
        viewConfig.assemClass = KClassFactory.classOf(FanSpotlightEllipsisAssem.class);
        viewConfig.containerId = online.lihon.tiktok.R.id.pnq;
        return Unit.INSTANCE;
    }

    public static final Object invoke$8(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ((PoiLoadEvent) obj).eventName = "poi_list_finish";
        return Unit.INSTANCE;
    }

    public static final Object invoke$739(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ComponentBuilder componentBuilder = (ComponentBuilder) obj;
        componentBuilder.assemClass = KClassFactory.classOf(PoiQuizHorizontalCardAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.s6h;
        return Unit.INSTANCE;
    }

    public static final Object invoke$740(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // The last argument is a bit mask: 23 is binary 10111, and only bit 3 is clear, which is
        // the position of the one new value, the LoadingResult. So the copy differs from the input
        // only by that loading result.
        return PoiReviewsLandingState.copy((PoiReviewsLandingState) obj, null, null, null, new LoadingResult<>(), null, 23);
    }

    public static final Object invoke$741(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // The mask 2031 is binary 11111101111 across the eleven values, with only bit 4 clear.
        // That matches the fifth argument, false, so the copy changes only that flag.
        return HierarchyStateBuilder.copy((HierarchyStateBuilder) obj, null, null, null, null, false, null, null, null, null, null, false, 2031);
    }

    public static final Object invoke$742(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        String str = ((PoiReviewsApi.NegativeReason) obj).id;
        // A null id is mapped to the empty string, so callers always get a non-null String.
        return str == null ? "" : str;
    }

    public static final Object invoke$743(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ViewConfig viewConfig = (ViewConfig) obj;
        // This binding and the next two all target container r99, so the three assems share one
        // host view.
        viewConfig.assemClass = KClassFactory.classOf(PhotoDynamicBgColorComponent.class);
        viewConfig.containerId = online.lihon.tiktok.R.id.r99;
        return Unit.INSTANCE;
    }

    public static final Object invoke$744(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ViewConfig viewConfig = (ViewConfig) obj;
        viewConfig.assemClass = KClassFactory.classOf(PhotoModeLastImageHintAssem.class);
        viewConfig.containerId = online.lihon.tiktok.R.id.r99;
        return Unit.INSTANCE;
    }

    public static final Object invoke$745(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ViewConfig viewConfig = (ViewConfig) obj;
        viewConfig.assemClass = KClassFactory.classOf(FeedPhotoSlideFailDetectAssem.class);
        viewConfig.containerId = online.lihon.tiktok.R.id.r99;
        return Unit.INSTANCE;
    }

    public static final Object invoke$746(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ViewConfig viewConfig = (ViewConfig) obj;
        // The container is set before the class here, unlike its neighbours. Both are plain field
        // writes, so the order makes no difference.
        viewConfig.containerId = online.lihon.tiktok.R.id.r91;
        viewConfig.assemClass = KClassFactory.classOf(FeedPhotoPageControlTouchInterceptComponent.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$747(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // getClass() only dereferences the singleton and its result is dropped. The same holds for
        // eventReporter below.
        RetagEventHelper.INSTANCE.getClass();
        EventReporter eventReporter = EventReporter.INSTANCE;
        JSONObject jSONObject = new JSONObject();
        // The popup-show event carries two fixed parameters, enter_from=personal_homepage and
        // retag_enter_method=video, so it always reports the same source.
        GsonFactory.putSafely(jSONObject, "enter_from", "personal_homepage");
        GsonFactory.putSafely(jSONObject, "retag_enter_method", "video");
        eventReporter.getClass();
        EventReporter.report("retag_popup_show", jSONObject, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$748(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // The result is a single space followed by the helper's text. For example "abc" gives "
        // abc", and a null text gives just " ".
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append(' ');
        String suffix = DisplayTextHelper.getText();
        if (suffix == null) {
            suffix = "";
        }
        builder.append(suffix);
        // The builder comes from obtain() and goes back through release(), and the value release()
        // returns is the result of this method.
        return StringBuilderUtils.release(builder);
    }

    public static Object invoke$749(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        Function0 function0 = (Function0) obj;
        // The function is not called here. It is wrapped in a LambdaRunnable (tag 73) and handed
        // to runOn with UiState.executor, so this method returns without waiting for it to run.
        ViewUtils.runOn(UiState.executor, new LambdaRunnable(function0, 73));
        return Unit.INSTANCE;
    }

    public static final Object invoke$750(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        Activity activity = (Activity) obj;
        // True only for a live activity. Both checks must pass, and the second is skipped once
        // isFinishing() is true.
        return Boolean.valueOf(!activity.isFinishing() && !activity.isDestroyed());
    }

    /**
     * Fills the action table for one ad photo card. The five getters are methods 764–768, the
     * handler is AdPhotoFeedbackHandler, and the callback is index 37 of another class's table.
     * Method 760 builds the same table with AdPhotoLikeFeedbackHandler and index 36.
     */
    public static final Object invoke$751(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        CardActionInfo cardActionInfo = (CardActionInfo) obj;
        cardActionInfo.feedbackTypeGetter = get$arr$(764);
        cardActionInfo.awemeGetter = get$arr$(765);
        cardActionInfo.titleGetter = get$arr$(766);
        cardActionInfo.coverGetter = get$arr$(767);
        cardActionInfo.paramsGetter = get$arr$(768);
        cardActionInfo.feedbackHandler = new AdPhotoFeedbackHandler();
        cardActionInfo.actionCallback = AFwS240S0000000_25_I1.get$arr$(37);
        return Unit.INSTANCE;
    }

    public static final Object invoke$752(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ((CardLayoutInfo) obj).configureActions(get$arr$(751));
        return Unit.INSTANCE;
    }

    public static final Object invoke$753(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ((SearchStateHolder) obj).countMode = LiveCountMode.NONE;
        return Unit.INSTANCE;
    }

    public static final Object invoke$754(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        SearchCardBuilder searchCardBuilder = (SearchCardBuilder) obj;
        // The trailing 6 is passed with a null third argument, and the content assem is the only
        // value this call supplies.
        SearchCardBuilder.setContent(searchCardBuilder, KClassFactory.classOf(SearchAdPhotoCardContentAssem.class), null, 6);
        // Method 753 sets the count mode to NONE, which is the only difference between this
        // builder and method 763.
        searchCardBuilder.setBottomConfig(get$arr$(753));
        return Unit.INSTANCE;
    }

    public static final Object invoke$755(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // Methods 755–759 are the getters wired by method 760. Each reads the AdPhotoCardItem it
        // is given.
        return ((AdPhotoCardItem) obj).feedback.getFeedbackType();
    }

    public static final Object invoke$756(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        return ((AdPhotoCardItem) obj).aweme;
    }

    public static final Object invoke$757(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        return ((AdPhotoCardItem) obj).aweme.getDesc();
    }

    public static final Object invoke$758(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // A card whose aweme has no video gets a null cover instead of an exception.
        Video video = ((AdPhotoCardItem) obj).aweme.getVideo();
        if (video != null) {
            return video.getCover();
        }
        return null;
    }

    public static final Object invoke$759(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // The flag is sent as the string "1" or "0", never as a boolean.
        return MapUtils.mapOf(new Pair("is_ad", ((AdPhotoCardItem) obj).aweme.isAd() ? "1" : "0"));
    }

    public static final Object invoke$760(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        CardActionInfo cardActionInfo = (CardActionInfo) obj;
        // Same table as method 751, except that the handler is AdPhotoLikeFeedbackHandler and the
        // callback is index 36.
        cardActionInfo.feedbackTypeGetter = get$arr$(755);
        cardActionInfo.awemeGetter = get$arr$(756);
        cardActionInfo.titleGetter = get$arr$(757);
        cardActionInfo.coverGetter = get$arr$(758);
        cardActionInfo.paramsGetter = get$arr$(759);
        cardActionInfo.feedbackHandler = new AdPhotoLikeFeedbackHandler();
        cardActionInfo.actionCallback = AFwS240S0000000_25_I1.get$arr$(36);
        return Unit.INSTANCE;
    }

    public static final Object invoke$761(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ((CardLayoutInfo) obj).configureActions(get$arr$(760));
        return Unit.INSTANCE;
    }

    public static final Object invoke$762(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        SearchStateHolder searchStateHolder = (SearchStateHolder) obj;
        // The like count is shown in the style that DiggStyleHelper reports when this runs. The
        // enum constant is used as it is spelled.
        searchStateHolder.countMode = LiveCountMode.LIEK_COUNT;
        DiggStyleHelper.INSTANCE.getClass();
        searchStateHolder.countStyle = DiggStyleHelper.getStyle();
        return Unit.INSTANCE;
    }

    public static final Object invoke$763(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        SearchCardBuilder searchCardBuilder = (SearchCardBuilder) obj;
        SearchCardBuilder.setContent(searchCardBuilder, KClassFactory.classOf(SearchAdPhotoCardContentAssem.class), null, 6);
        // The content assem is the same as in method 754. Only the bottom config (method 762, like
        // count) differs.
        searchCardBuilder.setBottomConfig(get$arr$(762));
        return Unit.INSTANCE;
    }

    /**
     * Methods 764–768 repeat 755–759 exactly, but are wired through method 751.
     */
    public static final Object invoke$764(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        return ((AdPhotoCardItem) obj).feedback.getFeedbackType();
    }

    public static final Object invoke$765(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        return ((AdPhotoCardItem) obj).aweme;
    }

    public static final Object invoke$766(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        return ((AdPhotoCardItem) obj).aweme.getDesc();
    }

    public static final Object invoke$767(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        Video video = ((AdPhotoCardItem) obj).aweme.getVideo();
        if (video != null) {
            return video.getCover();
        }
        return null;
    }

    public static final Object invoke$768(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        return MapUtils.mapOf(new Pair("is_ad", ((AdPhotoCardItem) obj).aweme.isAd() ? "1" : "0"));
    }

    public static final Object invoke$769(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ComponentBuilder componentBuilder = (ComponentBuilder) obj;
        // Methods 769–771 bind three gallery assems to three separate containers: rxz, rxp and
        // ee3.
        componentBuilder.assemClass = KClassFactory.classOf(PoiGalleryBottomAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.rxz;
        return Unit.INSTANCE;
    }

    public static final Object invoke$770(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ComponentBuilder componentBuilder = (ComponentBuilder) obj;
        componentBuilder.assemClass = KClassFactory.classOf(PoiGalleryCollectAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.rxp;
        return Unit.INSTANCE;
    }

    public static final Object invoke$771(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ComponentBuilder componentBuilder = (ComponentBuilder) obj;
        componentBuilder.assemClass = KClassFactory.classOf(PoiGalleryBottomCollectAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.ee3;
        return Unit.INSTANCE;
    }

    public static final Object invoke$772(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ((DataEventSink) obj).put(1, "the top view type of intro panel");
        return Unit.INSTANCE;
    }

    public static final Object invoke$773(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        AssemBinding assemBinding = (AssemBinding) obj;
        // Binds the position-selection map assem to container in_.
        assemBinding.assemClass = KClassFactory.classOf(PositionSelectionMapAssem.class);
        assemBinding.containerId = online.lihon.tiktok.R.id.in_;
        return Unit.INSTANCE;
    }

    /**
     * Deliberate no-op, like method 774's counterpart 110.
     */
    public static final Object invoke$774(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$775(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // Mask 5 is binary 101, with only bit 1 clear. That matches the second value, so only the
        // LoadingResult replaces the old field, and the false in third position is not applied.
        return PositionSelectionState.copy((PositionSelectionState) obj, null, new LoadingResult<>(), false, 5);
    }

    public static final Object invoke$776(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // Same mask as method 775, but the replaced field becomes an ErrorResult wrapping a new
        // Exception with a fixed message. The failure cause is not passed in from the argument.
        return PositionSelectionState.copy((PositionSelectionState) obj, null, new ErrorResult<>(new Exception("fetch location error")), false, 5);
    }

    public static final Object invoke$777(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$778(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        PoiMapModeNavState poiMapModeNavState = (PoiMapModeNavState) obj;
        PoiMapModeState poiMapModeState = poiMapModeNavState.modeState;
        // The mode state keeps its tabCode and filterDistanceForDisplay and gets null for its
        // other two fields. A null modeState stays null. The outer mask 3 (binary 011) leaves bit
        // 2 clear, so only this third value is replaced.
        return PoiMapModeNavState.copy(poiMapModeNavState, null, null, poiMapModeState != null ? poiMapModeState.copy(poiMapModeState.tabCode, null, null, poiMapModeState.filterDistanceForDisplay) : null, 3);
    }

    public static final Object invoke$779(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // The last argument, true, is the value this copy supplies; the two nulls are passed
        // unchanged.
        return PoiMapViewState.copy((PoiMapViewState) obj, null, null, true);
    }

    public static final Object invoke$780(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        EventParamsBuilder eventParamsBuilder = (EventParamsBuilder) obj;
        // Both the generic and the search-specific enter-method keys are set to "live_cover", so
        // both report the same value.
        eventParamsBuilder.putParam("enter_method", "live_cover");
        eventParamsBuilder.putParam("search_live_enter_method", "live_cover");
        return Unit.INSTANCE;
    }

    public static final Object invoke$781(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$782(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // getClass() makes a null argument throw NullPointerException. Otherwise the argument is
        // ignored and an empty PoiGuideData with two nulls is returned.
        obj.getClass();
        return new PoiGuideData(null, null);
    }

    public static final Object invoke$783(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // Each call wraps Unit in a new ConsumableEvent, so the new state never shares its event
        // object with the previous state.
        return ListPageState.copy((ListPageState) obj, null, null, new ConsumableEvent<>(Unit.INSTANCE), 15);
    }

    public static final Object invoke$784(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        SearchCardBuilder searchCardBuilder = (SearchCardBuilder) obj;
        // Builds the mixed live card. Unlike methods 754 and 763, it creates the bottom component
        // directly instead of going through setBottomConfig.
        SearchCardBuilder.setContent(searchCardBuilder, KClassFactory.classOf(SearchMixLiveCardContentAssem.class), null, 6);
        KClassRef bottomClass = KClassFactory.classOf(SearchLiveCardBottomAssem.class);
        SearchStateHolder searchStateHolder = new SearchStateHolder(0);
        // The count mode depends on the experiment when the card is built: WATCH_COUNT if it is
        // enabled, NONE otherwise. The style is read at the same moment.
        searchStateHolder.countMode = WatchCountExperiment.isEnabled() ? LiveCountMode.WATCH_COUNT : LiveCountMode.NONE;
        searchStateHolder.countStyle = WatchCountStyle.current();
        // The KClassRef is cast to AssemClass for the CardComponent constructor and paired with
        // AssemDefaultPolicy.INSTANCE.
        searchCardBuilder.bottom = new CardComponent((AssemClass) bottomClass, searchStateHolder, AssemDefaultPolicy.INSTANCE);
        return Unit.INSTANCE;
    }

    public static final Object invoke$785(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // Methods 785–789 are the getters wired by method 790. The title and cover come from the
        // author's live room, not from the video.
        return ((AwemeCardPresenter) obj).feedback.getFeedbackType();
    }

    public static final Object invoke$786(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        return ((AwemeCardPresenter) obj).aweme;
    }

    public static final Object invoke$787(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // A missing author gives a null title, and method 788 does the same for the cover.
        User author = ((AwemeCardPresenter) obj).aweme.getAuthor();
        if (author != null) {
            return author.getRoomTitle();
        }
        return null;
    }

    public static final Object invoke$788(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        User author = ((AwemeCardPresenter) obj).aweme.getAuthor();
        if (author != null) {
            return author.roomCover;
        }
        return null;
    }

    public static final Object invoke$789(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        AwemeCardPresenter awemeCardPresenter = (AwemeCardPresenter) obj;
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("is_ad", awemeCardPresenter.aweme.isAd() ? "1" : "0");
        // is_ecom is "1" only when the live stream has a product. For example, an ad stream
        // without a product yields is_ad=1 and is_ecom=0.
        pairArr[1] = new Pair("is_ecom", !awemeCardPresenter.aweme.getIsLiveHasProduct() ? "0" : "1");
        return PairMaps.mapOf(pairArr);
    }

    public static final Object invoke$790(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // Unlike methods 751 and 760, this table sets only the five getters. feedbackHandler and
        // actionCallback keep whatever values the CardActionInfo already had.
        CardActionInfo cardActionInfo = (CardActionInfo) obj;
        cardActionInfo.feedbackTypeGetter = get$arr$(785);
        cardActionInfo.awemeGetter = get$arr$(786);
        cardActionInfo.titleGetter = get$arr$(787);
        cardActionInfo.coverGetter = get$arr$(788);
        cardActionInfo.paramsGetter = get$arr$(789);
        return Unit.INSTANCE;
    }

    public static final Object invoke$791(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ((CardLayoutInfo) obj).configureActions(get$arr$(790));
        return Unit.INSTANCE;
    }

    public static final Object invoke$792(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ComponentBuilder componentBuilder = (ComponentBuilder) obj;
        // Binds the horizontal card assem to container opb.
        componentBuilder.assemClass = KClassFactory.classOf(PoiMapDetailCommonHorizontalCardAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.opb;
        return Unit.INSTANCE;
    }

    public static final Object invoke$793(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // Returns the status value, or null when the review has no status model. Method 796 is
        // identical.
        PoiReviewsApi.PoiReviewStatusModel status = ((PoiReviewsApi.PoiReviewModel) obj).getStatus();
        if (status != null) {
            return status.status;
        }
        return null;
    }

    public static final Object invoke$794(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        // Walks holder → cell → fragment → ability host. A null at any step, including a null
        // holder, gives null instead of an exception. Method 797 is identical.
        ReviewCellHolder reviewCellHolder = (ReviewCellHolder) obj;
        AbilityHost abilityHost = null;
        if (reviewCellHolder != null) {
            PowerCell<PoiReviewsApi.PoiReviewModel> cell = reviewCellHolder.getCell();
            if (cell != null) {
                Fragment fragment = CellFragments.getFragment(cell);
                if (fragment != null) {
                    abilityHost = AbilityHostFinder.find(fragment, null);
                }
            }
        }
        return abilityHost;
    }

    public static final Object invoke$795(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        PoiReviewsApi.PoiReviewModel poiReviewModel = (PoiReviewsApi.PoiReviewModel) obj;
        // True for any review that is not normal, and also for one marked folded or deleted. For
        // example, a status that counts as normal and folded still returns true.
        return Boolean.valueOf(!ReviewUtils.isStatusNormal(poiReviewModel) || ReviewUtils.isStatusFolded(poiReviewModel) || ReviewUtils.isStatusDeleted(poiReviewModel));
    }

    public static final Object invoke$796(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        PoiReviewsApi.PoiReviewStatusModel status = ((PoiReviewsApi.PoiReviewModel) obj).getStatus();
        if (status != null) {
            return status.status;
        }
        return null;
    }

    public static final Object invoke$797(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ReviewCellHolder reviewCellHolder = (ReviewCellHolder) obj;
        AbilityHost abilityHost = null;
        if (reviewCellHolder != null) {
            PowerCell<PoiReviewsApi.PoiReviewModel> cell = reviewCellHolder.getCell();
            if (cell != null) {
                Fragment fragment = CellFragments.getFragment(cell);
                if (fragment != null) {
                    abilityHost = AbilityHostFinder.find(fragment, null);
                }
            }
        }
        return abilityHost;
    }

    public static final Object invoke$798(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ((EventParamsBuilder) obj).putParam("button_type", "video");
        return Unit.INSTANCE;
    }

    public static final Object invoke$799(AFwS194S0000000_25_I1 assemCellConfigurator, Object obj) {
        ((CancellableRequest) obj).cancel();
        return Unit.INSTANCE;
    }
}
