/*
 * Holds numbered static callbacks, each taking an AssemCellConfigurator and one Object input,
 * casting the input to the type it expects and then either filling it in place or returning a
 * value taken from it. Most fill builder, binding or config objects with a component class from
 * KClassFactory, a view ID, and sometimes a creator or a starting GONE visibility. Others read POI
 * publish state or search card models, build new immutable states through copy, or adjust
 * constraint layout parameters. invoke$555, invoke$561 and invoke$562 nest further callbacks
 * fetched by index through get$arr$, so they depend on that index table.
 */
package kotlin.jvm.internal;

import android.view.ViewGroup;
import app.ui.AssemBinding;
import app.ui.AssemBindingHolder;
import app.ui.AssemClass;
import app.ui.AssemCreator;
import app.ui.AssemDefaultPolicy;
import app.ui.AssemBuilder;
import app.ui.CardActionInfo;
import app.ui.CardBuilder3;
import app.ui.CardComponent;
import app.ui.CardLayoutInfo;
import app.ui.CardSlotConfig;
import app.ui.CardTypeEnum;
import app.ui.ComponentSupplier;
import app.ConstraintLayoutParams;
import app.ui.ActionDispatcher;
import app.ui.DescHolder;
import app.ui.DescType;
import app.ui.DimenUtils2;
import app.ui.EmptyState11;
import app.ui.FeatureGate20;
import app.LambdaBase;
import app.ui.ListUtils3;
import app.ui.LoadingState2;
import app.ui.ParamsBuilder2;
import app.ui.PlayerState6;
import app.ui.PlayerStatus2;
import app.ui.PropProvider;
import app.KClassFactory;
import app.ResultHolder;
import app.ui.SearchCardModel;
import app.ui.SearchMediaPlayStateWrapper;
import app.ui.SearchStateHolder;
import app.ui.ConfigProvider6;
import app.ui.KClassRef;
import app.ui.TextAttrBuilder;
import app.ui.ValueHolder5;
import app.ui.ViewBindingFactory;
import app.ui.ViewConfig;
import app.ui.VisibilityState2;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.PdpCarouselGalleryViewAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.dropdown.SkuPropDropdownAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.SkuPropValueSelectionAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.shared.SkuPropTitleAssem;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.poi.api.PoiSearchApi;
import com.ss.android.ugc.aweme.poi.videopublish.PoiPublishStateUpdater;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardVideoDiggAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardVideoLabelAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.ui.SearchOverScrollTrailAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui.SearchMediaDecorationVisibilityAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui.SearchMediaExtraSpaceAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui.SearchMediaPlayListenerAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui.SearchMediaResizeAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.darklayer.ui.SearchMediaDarkLayerAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.desc.ui.SearchMediaDescAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.desc.ui.SearchMediaTextDescAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.desc.ui.SearchMediaUserDescAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.mask.ui.SearchMediaMaskAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.ui.SearchMediaAssem;
import com.ss.android.ugc.aweme.search.pages.result.bot.component.TakoVideoPlayerAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui.SearchAnchorAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui.SearchCardBottomRecommentInfoAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.ellipsis.core.ui.SearchBarEllipsisAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.ui.assem.SearchLemon8CardBottomAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.ui.assem.SearchLemon8CardContentAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.ui.SearchAdMediaViewAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.ui.SearchAdTagAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ui.SearchLiveGameAnchorAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ui.SearchLsLiveCardInfoAssem;
import java.util.EnumSet;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// This file holds one slice of a large class. It covers callbacks that configure builders,
// view configs, bindings and card models. It uses these members declared elsewhere in the class:
//   public static AssemCellConfigurator get$arr$(int index)
public class AssemCellConfigurator extends LambdaBase implements Function1 {

    /**
     * Returns the editExitApi field of the POI publish state; any input that is not a
     * PoiPublishStateUpdater fails the cast with ClassCastException.
     */
    public static final Object invoke$517(AssemCellConfigurator instance, Object input) {
        return ((PoiPublishStateUpdater) input).editExitApi;
    }

    /**
     * Identity callback: hands back its input unchanged, with no cast, so null passes through as
     * null.
     */
    public static Object invoke$518(AssemCellConfigurator instance, Object input) {
        return input;
    }

    /**
     * Walks the current search result wrapper down to the log ID, returning null as soon as the
     * wrapper or its inner result is null. This lets callers read the ID before any search has
     * finished.
     */
    public static final Object invoke$519(AssemCellConfigurator instance, Object input) {
        // getValue() is read once into a local, so both null checks below test the same snapshot.
        PoiSearchApi.PoiSearchResultWrapper wrapper = ((PoiPublishStateUpdater) input).searchResultHolder.getValue();
        if (wrapper != null) {
            PoiSearchApi.PoiSearchResult poiSearchResult = wrapper.poiSearchResult;
            if (poiSearchResult != null) {
                return poiSearchResult.logId;
            }
        }
        return null;
    }

    /**
     * Points the holder at the carousel gallery component class; nothing else on the holder is
     * touched.
     */
    public static final Object invoke$52(AssemCellConfigurator instance, Object input) {
        ((AssemBindingHolder) input).componentClass = KClassFactory.get(PdpCarouselGalleryViewAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Returns the wrapper itself rather than drilling into it, so unlike invoke$519 the caller
     * gets null only when no wrapper is held.
     */
    public static final Object invoke$520(AssemCellConfigurator instance, Object input) {
        return ((PoiPublishStateUpdater) input).searchResultHolder.getValue();
    }

    /**
     * Identity callback, like invoke$518: returns the input unchanged.
     */
    public static Object invoke$521(AssemCellConfigurator instance, Object input) {
        return input;
    }

    /**
     * Identity callback: returns the input unchanged.
     */
    public static Object invoke$522(AssemCellConfigurator instance, Object input) {
        return input;
    }

    /**
     * Identity callback: returns the input unchanged.
     */
    public static Object invoke$523(AssemCellConfigurator instance, Object input) {
        return input;
    }

    /**
     * Builds a new publish state with copy, passing true in the third slot and null in every other
     * nullable slot; the input object is left unmodified and the new state is returned.
     */
    public static final Object invoke$524(AssemCellConfigurator instance, Object input) {
        return PoiPublishStateUpdater.copy((PoiPublishStateUpdater) input, null, null, true, null, null, null, null, null, null, null, null, 4091);
    }

    /**
     * Builds a new publish state with copy, passing a fresh LoadingState2 in the first slot and
     * false in the third; the input is not modified.
     */
    public static final Object invoke$525(AssemCellConfigurator instance, Object input) {
        return PoiPublishStateUpdater.copy((PoiPublishStateUpdater) input, new LoadingState2<>(), null, false, null, null, null, null, null, null, null, null, 4094);
    }

    /**
     * Builds a new publish state with copy, passing a ValueHolder5 wrapping Unit.INSTANCE in the
     * tenth slot and false in the third. Because a new ValueHolder5 is made on each call, two
     * calls never hand back the same holder instance.
     */
    public static final Object invoke$526(AssemCellConfigurator instance, Object input) {
        return PoiPublishStateUpdater.copy((PoiPublishStateUpdater) input, null, null, false, null, null, null, null, null, new ValueHolder5<>(Unit.INSTANCE), null, null, 3839);
    }

    /**
     * Sends the object returned by ArrayConstants.get$arr$(472) to the dispatcher, then returns
     * Unit.
     */
    public static final Object invoke$527(AssemCellConfigurator instance, Object input) {
        ((ActionDispatcher) input).dispatch(ArrayConstants.get$arr$(472));
        return Unit.INSTANCE;
    }

    /**
     * Sets margins and the start anchor only when the layout params are ConstraintLayoutParams;
     * any other params type passes through untouched and the callback still returns Unit.
     */
    public static final Object invoke$528(AssemCellConfigurator instance, Object input) {
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) input;
        if (params instanceof ConstraintLayoutParams) {
            ConstraintLayoutParams ck = (ConstraintLayoutParams) params;
            if (ck != null) {
                ck.setMarginStart(0);
                // The (int) cast truncates any fractional pixel value toward zero, so a conversion
                // result of 10.5 becomes a 10-pixel margin.
                ck.setMarginEnd((int) DimenUtils2.dpToPx(4));
                // Anchors this view's start to the end of the view with ID bfz, so that view must
                // share the same ConstraintLayout parent for the constraint to apply.
                ck.startToEnd = online.lihon.tiktok.R.id.bfz;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Anchors the view's end to the start of view ab5 with a 2 dp end margin, again only for
     * ConstraintLayoutParams; other params types are left as they are.
     */
    public static final Object invoke$529(AssemCellConfigurator instance, Object input) {
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) input;
        if (params instanceof ConstraintLayoutParams) {
            ConstraintLayoutParams ck = (ConstraintLayoutParams) params;
            if (ck != null) {
                ck.endToStart = online.lihon.tiktok.R.id.ab5;
                ck.setMarginEnd((int) DimenUtils2.dpToPx(2));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Configures the property title component for view wq2, with a creator built from
     * PropProvider.INSTANCE.
     */
    public static final Object invoke$53(AssemCellConfigurator instance, Object input) {
        AssemBuilder builder = (AssemBuilder) input;
        builder.viewId = online.lihon.tiktok.R.id.wq2;
        builder.componentClass = KClassFactory.get(SkuPropTitleAssem.class);
        builder.creator = AssemCreator.create(PropProvider.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Stores a new DescHolder in the result holder, replacing whatever value was there before.
     */
    public static final Object invoke$530(AssemCellConfigurator instance, Object input) {
        ResultHolder resultHolder = (ResultHolder) input;
        // EnumSet keeps its elements in declaration order and holds each constant once, so the set
        // ends with exactly DESC and BOTTOM_RECOMMEND_INFO.
        EnumSet set = EnumSet.of(DescType.DESC);
        set.add(DescType.BOTTOM_RECOMMEND_INFO);
        resultHolder.value = new DescHolder(set);
        return Unit.INSTANCE;
    }

    /**
     * Registers the bottom recommend info component on view ihp and starts it GONE, so it stays
     * hidden until something else changes its visibility.
     */
    public static final Object invoke$531(AssemCellConfigurator instance, Object input) {
        AssemBuilder builder = (AssemBuilder) input;
        builder.viewId = online.lihon.tiktok.R.id.ihp;
        builder.componentClass = KClassFactory.get(SearchCardBottomRecommentInfoAssem.class);
        builder.visibility = VisibilityState2.GONE;
        return Unit.INSTANCE;
    }

    /**
     * Binds the overscroll trail component to view vb4, with the visibility field left as it was.
     */
    public static final Object invoke$532(AssemCellConfigurator instance, Object input) {
        ViewConfig config = (ViewConfig) input;
        config.viewId = online.lihon.tiktok.R.id.vb4;
        config.componentClass = KClassFactory.get(SearchOverScrollTrailAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Registers the user description component on vbk, starting GONE.
     */
    public static final Object invoke$533(AssemCellConfigurator instance, Object input) {
        AssemBuilder builder = (AssemBuilder) input;
        builder.componentClass = KClassFactory.get(SearchMediaUserDescAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.vbk;
        builder.visibility = VisibilityState2.GONE;
        return Unit.INSTANCE;
    }

    /**
     * Registers the text description component on vbg, starting GONE; it mirrors invoke$533 with a
     * different class and view.
     */
    public static final Object invoke$534(AssemCellConfigurator instance, Object input) {
        AssemBuilder builder = (AssemBuilder) input;
        builder.componentClass = KClassFactory.get(SearchMediaTextDescAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.vbg;
        builder.visibility = VisibilityState2.GONE;
        return Unit.INSTANCE;
    }

    /**
     * Binds the dark layer component to the DARK_LAYER_ID constant held by SearchMediaAssem.
     */
    public static final Object invoke$535(AssemCellConfigurator instance, Object input) {
        ViewConfig config = (ViewConfig) input;
        config.componentClass = KClassFactory.get(SearchMediaDarkLayerAssem.class);
        // The result of this getClass() call is discarded; the ID used below is a static field of
        // SearchMediaAssem.
        SearchMediaAssem.Companion.getClass();
        config.viewId = SearchMediaAssem.DARK_LAYER_ID;
        return Unit.INSTANCE;
    }

    /**
     * Binds the extra space component to SearchMediaAssem.EXTRA_SPACE_ID.
     */
    public static final Object invoke$536(AssemCellConfigurator instance, Object input) {
        ViewConfig config = (ViewConfig) input;
        config.componentClass = KClassFactory.get(SearchMediaExtraSpaceAssem.class);
        SearchMediaAssem.Companion.getClass();
        config.viewId = SearchMediaAssem.EXTRA_SPACE_ID;
        return Unit.INSTANCE;
    }

    /**
     * Registers the live game anchor component on ANCHOR_ID. Its visibility is forced to GONE only
     * when FeatureGate20 reports disabled; when enabled the builder keeps its existing visibility.
     */
    public static final Object invoke$537(AssemCellConfigurator instance, Object input) {
        AssemBuilder builder = (AssemBuilder) input;
        builder.componentClass = KClassFactory.get(SearchLiveGameAnchorAssem.class);
        SearchMediaAssem.Companion.getClass();
        builder.viewId = SearchMediaAssem.ANCHOR_ID;
        if (!FeatureGate20.isEnabled()) {
            builder.visibility = VisibilityState2.GONE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Binds the media description component to SearchMediaAssem.DESC_ID.
     */
    public static final Object invoke$538(AssemCellConfigurator instance, Object input) {
        ViewConfig config = (ViewConfig) input;
        config.componentClass = KClassFactory.get(SearchMediaDescAssem.class);
        SearchMediaAssem.Companion.getClass();
        config.viewId = SearchMediaAssem.DESC_ID;
        return Unit.INSTANCE;
    }

    /**
     * Binds the decoration visibility component to MEDIA_CONTAINER_ID. invoke$540, invoke$543 and
     * invoke$544 bind other components to the same container ID.
     */
    public static final Object invoke$539(AssemCellConfigurator instance, Object input) {
        ViewConfig config = (ViewConfig) input;
        config.componentClass = KClassFactory.get(SearchMediaDecorationVisibilityAssem.class);
        SearchMediaAssem.Companion.getClass();
        config.viewId = SearchMediaAssem.MEDIA_CONTAINER_ID;
        return Unit.INSTANCE;
    }

    /**
     * Configures the property dropdown component for view wpq with a PropProvider-based creator,
     * like invoke$53.
     */
    public static final Object invoke$54(AssemCellConfigurator instance, Object input) {
        AssemBuilder builder = (AssemBuilder) input;
        builder.viewId = online.lihon.tiktok.R.id.wpq;
        builder.componentClass = KClassFactory.get(SkuPropDropdownAssem.class);
        builder.creator = AssemCreator.create(PropProvider.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Binds the play listener component to the shared MEDIA_CONTAINER_ID.
     */
    public static final Object invoke$540(AssemCellConfigurator instance, Object input) {
        ViewConfig config = (ViewConfig) input;
        config.componentClass = KClassFactory.get(SearchMediaPlayListenerAssem.class);
        SearchMediaAssem.Companion.getClass();
        config.viewId = SearchMediaAssem.MEDIA_CONTAINER_ID;
        return Unit.INSTANCE;
    }

    /**
     * Registers the mask component on MASK_ID and starts it GONE.
     */
    public static final Object invoke$541(AssemCellConfigurator instance, Object input) {
        AssemBuilder builder = (AssemBuilder) input;
        builder.componentClass = KClassFactory.get(SearchMediaMaskAssem.class);
        SearchMediaAssem.Companion.getClass();
        builder.viewId = SearchMediaAssem.MASK_ID;
        builder.visibility = VisibilityState2.GONE;
        return Unit.INSTANCE;
    }

    /**
     * Binds the ad tag component to AD_TAG_ID and starts it GONE.
     */
    public static final Object invoke$542(AssemCellConfigurator instance, Object input) {
        ViewConfig config = (ViewConfig) input;
        config.componentClass = KClassFactory.get(SearchAdTagAssem.class);
        SearchMediaAssem.Companion.getClass();
        config.viewId = SearchMediaAssem.AD_TAG_ID;
        config.visibility = VisibilityState2.GONE;
        return Unit.INSTANCE;
    }

    /**
     * Binds the ad media view component to the shared media container ID, starting it GONE so it
     * stays hidden until shown.
     */
    public static final Object invoke$543(AssemCellConfigurator instance, Object input) {
        ViewConfig config = (ViewConfig) input;
        config.componentClass = KClassFactory.get(SearchAdMediaViewAssem.class);
        SearchMediaAssem.Companion.getClass();
        config.viewId = SearchMediaAssem.MEDIA_CONTAINER_ID;
        config.visibility = VisibilityState2.GONE;
        return Unit.INSTANCE;
    }

    /**
     * Binds the resize component to the shared media container ID, leaving visibility as it was.
     */
    public static final Object invoke$544(AssemCellConfigurator instance, Object input) {
        ViewConfig config = (ViewConfig) input;
        config.componentClass = KClassFactory.get(SearchMediaResizeAssem.class);
        SearchMediaAssem.Companion.getClass();
        config.viewId = SearchMediaAssem.MEDIA_CONTAINER_ID;
        return Unit.INSTANCE;
    }

    /**
     * Returns a wrapper holding the PLAYING status.
     */
    public static final Object invoke$545(AssemCellConfigurator instance, Object input) {
        PlayerStatus2 status = PlayerStatus2.PLAYING;
        // getClass() throws NullPointerException on a null input; otherwise the input's value is
        // ignored.
        input.getClass();
        return new SearchMediaPlayStateWrapper(status);
    }

    /**
     * Same as invoke$545 but wraps the STOPPED status; a null input likewise throws before the
     * wrapper is built.
     */
    public static final Object invoke$546(AssemCellConfigurator instance, Object input) {
        PlayerStatus2 status = PlayerStatus2.STOPPED;
        input.getClass();
        return new SearchMediaPlayStateWrapper(status);
    }

    /**
     * Returns a copy of the player state with 0 in the second slot, -1L in the fourth and null in
     * the others; the input state itself is not changed.
     */
    public static final Object invoke$547(AssemCellConfigurator instance, Object input) {
        return PlayerState6.copy((PlayerState6) input, null, 0, null, -1L, 7);
    }

    /**
     * Binds the ellipsis component to view vj2 on an AssemBinding rather than a builder.
     */
    public static final Object invoke$548(AssemCellConfigurator instance, Object input) {
        AssemBinding layout = (AssemBinding) input;
        layout.componentClass = KClassFactory.get(SearchBarEllipsisAssem.class);
        layout.viewId = online.lihon.tiktok.R.id.vj2;
        return Unit.INSTANCE;
    }

    /**
     * Adds the parameter is_page with the string value "0", passed as text rather than a number.
     */
    public static final Object invoke$549(AssemCellConfigurator instance, Object input) {
        ((ParamsBuilder2) input).put("is_page", "0");
        return Unit.INSTANCE;
    }

    /**
     * Configures a second property title component on view wmb; it differs from invoke$53 only in
     * the view ID.
     */
    public static final Object invoke$55(AssemCellConfigurator instance, Object input) {
        AssemBuilder builder = (AssemBuilder) input;
        builder.viewId = online.lihon.tiktok.R.id.wmb;
        builder.componentClass = KClassFactory.get(SkuPropTitleAssem.class);
        builder.creator = AssemCreator.create(PropProvider.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Registers the video digg component on video_digg_container.
     */
    public static final Object invoke$550(AssemCellConfigurator instance, Object input) {
        AssemBuilder builder = (AssemBuilder) input;
        builder.componentClass = KClassFactory.get(SearchCardVideoDiggAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.video_digg_container;
        return Unit.INSTANCE;
    }

    /**
     * Registers the video label component on video_label_container.
     */
    public static final Object invoke$551(AssemCellConfigurator instance, Object input) {
        AssemBuilder builder = (AssemBuilder) input;
        builder.componentClass = KClassFactory.get(SearchCardVideoLabelAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.video_label_container;
        return Unit.INSTANCE;
    }

    /**
     * Registers the video player component on video_player_container.
     */
    public static final Object invoke$552(AssemCellConfigurator instance, Object input) {
        AssemBuilder builder = (AssemBuilder) input;
        builder.componentClass = KClassFactory.get(TakoVideoPlayerAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.video_player_container;
        return Unit.INSTANCE;
    }

    /**
     * Registers the anchor component on view vei with no visibility override.
     */
    public static final Object invoke$553(AssemCellConfigurator instance, Object input) {
        AssemBuilder builder = (AssemBuilder) input;
        builder.componentClass = KClassFactory.get(SearchAnchorAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.vei;
        return Unit.INSTANCE;
    }

    /**
     * Sets the text attribute ID a2c and a limit of 61 on the attribute builder.
     */
    public static final Object invoke$554(AssemCellConfigurator instance, Object input) {
        TextAttrBuilder attrBuilder = (TextAttrBuilder) input;
        attrBuilder.attrId = online.lihon.tiktok.R.attr.a2c;
        attrBuilder.limit = 61;
        return Unit.INSTANCE;
    }

    /**
     * Creates the slot's binding factory from the callback at index 554 and places the slot in
     * user_info_container. In this slice, invoke$554 is the one that sets the text attribute and
     * limit.
     */
    public static final Object invoke$555(AssemCellConfigurator instance, Object input) {
        CardSlotConfig slotConfig = (CardSlotConfig) input;
        slotConfig.viewBindingFactory = new ViewBindingFactory(get$arr$(554));
        slotConfig.containerId = online.lihon.tiktok.R.id.user_info_container;
        return Unit.INSTANCE;
    }

    /**
     * Adds the card content component to the builder first, then replaces componentInfo with the
     * bottom component. A later write to componentInfo would overwrite that bottom component.
     */
    public static final Object invoke$556(AssemCellConfigurator instance, Object input) {
        CardBuilder3 cardBuilder = (CardBuilder3) input;
        // Passes the default policy with the trailing argument 2 to the static addComponent
        // helper.
        CardBuilder3.addComponent(cardBuilder, KClassFactory.get(SearchLemon8CardContentAssem.class), ComponentSupplier.defaultPolicy(), 2);
        AssemDefaultPolicy policy = ComponentSupplier.defaultPolicy();
        // A fresh SearchStateHolder starting from 0 is made for each call, so separate cards never
        // share one state holder.
        SearchStateHolder stateHolder = new SearchStateHolder(0);
        stateHolder.config = ConfigProvider6.provide();
        KClassRef componentKClass = KClassFactory.get(SearchLemon8CardBottomAssem.class);
        cardBuilder.componentInfo = new CardComponent((AssemClass) componentKClass, stateHolder, policy);
        return Unit.INSTANCE;
    }

    /**
     * Returns the stored value of the LEMON8_PHOTO card type constant; the input is ignored.
     */
    public static final Object invoke$557(AssemCellConfigurator instance, Object input) {
        return CardTypeEnum.LEMON8_PHOTO.getValue();
    }

    /**
     * Returns the card data held by the search card model.
     */
    public static final Object invoke$558(AssemCellConfigurator instance, Object input) {
        return ((SearchCardModel) input).cardData;
    }

    /**
     * Reads the search description from the card data; a null cardData would throw
     * NullPointerException here.
     */
    public static final Object invoke$559(AssemCellConfigurator instance, Object input) {
        return ((SearchCardModel) input).cardData.getSearchDesc();
    }

    /**
     * Configures the property value selection component for view wma with a PropProvider-based
     * creator.
     */
    public static final Object invoke$56(AssemCellConfigurator instance, Object input) {
        AssemBuilder builder = (AssemBuilder) input;
        builder.viewId = online.lihon.tiktok.R.id.wma;
        builder.componentClass = KClassFactory.get(SkuPropValueSelectionAssem.class);
        builder.creator = AssemCreator.create(PropProvider.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Returns the no-watermark display image of the first photo, or null when the photo info, its
     * image list or the entry taken from index 0 is null.
     */
    public static final Object invoke$560(AssemCellConfigurator instance, Object input) {
        PhotoModeImageInfo photoModeImageInfo = ((SearchCardModel) input).cardData.getPhotoModeImageInfo();
        if (photoModeImageInfo != null) {
            List<PhotoModeImageUrlModel> imageList = photoModeImageInfo.getImageList();
            if (imageList != null) {
                // ListUtils3.getOrNull is asked for index 0; a null result takes the fall-through
                // path to return null.
                PhotoModeImageUrlModel model = (PhotoModeImageUrlModel) ListUtils3.getOrNull(0, imageList);
                if (model != null) {
                    return model.displayImageNoWatermark;
                }
            }
        }
        return null;
    }

    /**
     * Fills the action info with callbacks fetched by index 557 to 560, numbers that match
     * invoke$557 to invoke$560 in this slice: card type, card data, description and first image.
     * It adds a fresh EmptyState11 and a slot entry from CardCallbackSet.
     */
    public static final Object invoke$561(AssemCellConfigurator instance, Object input) {
        CardActionInfo actionInfo = (CardActionInfo) input;
        actionInfo.cardType = get$arr$(557);
        actionInfo.cardModel = get$arr$(558);
        actionInfo.desc = get$arr$(559);
        actionInfo.imageUrl = get$arr$(560);
        actionInfo.emptyState = new EmptyState11();
        actionInfo.slotInfo = CardCallbackSet.get$arr$(10);
        return Unit.INSTANCE;
    }

    /**
     * Hands the callback at index 561, the number of the action info filler above, to the layout
     * info's configure method.
     */
    public static final Object invoke$562(AssemCellConfigurator instance, Object input) {
        ((CardLayoutInfo) input).configure(get$arr$(561));
        return Unit.INSTANCE;
    }

    /**
     * Registers the live card info component on v8w and starts it GONE.
     */
    public static final Object invoke$563(AssemCellConfigurator instance, Object input) {
        AssemBuilder builder = (AssemBuilder) input;
        builder.componentClass = KClassFactory.get(SearchLsLiveCardInfoAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.v8w;
        builder.visibility = VisibilityState2.GONE;
        return Unit.INSTANCE;
    }

    /**
     * Returns the first element of the pair; a non-Pair input fails the cast with
     * ClassCastException.
     */
    public static final Object invoke$564(AssemCellConfigurator instance, Object input) {
        return ((Pair) input).getFirst();
    }

    /**
     * Same as invoke$564: returns the pair's first element, not its second.
     */
    public static final Object invoke$565(AssemCellConfigurator instance, Object input) {
        return ((Pair) input).getFirst();
    }
}
