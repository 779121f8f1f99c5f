/*
 * A set of static bodies for a one-argument Kotlin function class, each taking its receiver as a
 * plain Object and casting it to the type it expects. Most of them configure a UI component holder
 * (AssemBuilder, AssemBinding or ViewConfig) by writing its assem class and container id, and
 * sometimes its visibility or policy. The rest dispatch actions, log an event, derive a String or
 * a copied state object, or hand back the receiver or one of its fields. None of the methods reads
 * the instance parameter or keeps any state, so they can be called in any order and any number of
 * times. Those that only configure or trigger something return Unit.INSTANCE, so they fit a
 * Function1 whose result is Unit.
 */
package kotlin.jvm.internal;

import app.ui.ActionButton2;
import app.ui.ActionDispatcher;
import app.ui.AppContext;
import app.ui.AssemBinding;
import app.ui.AssemBuilder;
import app.ui.AssemDefaultPolicy;
import app.ui.CardBuilder2;
import app.ui.ChatPopupConfig;
import app.ui.ComponentProvider;
import app.ui.DataEventSink;
import app.ui.DetailState2;
import app.ui.EmojiAnimAssemPolicy;
import app.ui.ErrorResult7;
import app.ui.ErrorSource2;
import app.ui.FeatureGate20;
import app.ui.GradientDrawableBuilder;
import app.ui.KClassFactory;
import app.ui.LambdaBase;
import app.ui.LoadMode4;
import app.ui.LoadState23;
import app.ui.LoadingState19;
import app.ui.OverScrollMode;
import app.ui.PowerListView;
import app.ui.ProfileState5;
import app.ui.RefreshLayout;
import app.ui.RefreshNestedHeader;
import app.ui.ScrollMode;
import app.ui.SearchCardReorder;
import app.ui.ValueHolder5;
import app.ui.ViewConfig;
import app.ui.VisibilityState2;
import androidx.fragment.app.Fragment;
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ellipsis.EcSearchBarEllipsisAssem;
import com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.EmojiAnimAssem;
import com.ss.android.ugc.aweme.feed.assem.tns.label.TnSWarningLabelAssem;
import com.ss.android.ugc.aweme.feed.assem.tns.statecontrol.StateControlMediaAssem;
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailTransitionAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimBodyAssem;
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimHeaderAssem;
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimLynxAssem;
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimPoiListAssem;
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimSearchAssem;
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimSelectRootAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchSingleLiveTagAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SingleLive;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ui.SearchLiveGameAnchorAssem;
import com.ss.android.ugc.aweme.story.feed.common.sub.video.component.StoryShapeAdaptComponent;
import com.ss.android.ugc.aweme.story.feed.immersive.component.post.HighlightStoryTagComponent;
import com.ss.android.ugc.aweme.tako.botpage.components.botmarket.TakoBotMarketHubAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.botmarket.TakoBotMarketListAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.csp.sendcard.TakoMediaFriendCardAssem;
import com.ss.android.ugc.nearby.container.model.NearbyTool;
import com.ss.android.ugc.nearby.feedcard.NearbyFeedCellDiggAssem;
import com.ss.android.ugc.nearby.roaming.RegionAllListAssem;
import com.ss.android.ugc.nearby.roaming.RegionSearchHeaderAssem;
import com.ss.android.ugc.nearby.roaming.RegionSearchListAssem;
import com.ss.android.ugc.nearby.search.NearbySearchBarAssem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AFwS194S0000000_25_I1 extends LambdaBase implements Function1 {

    /**
     * Casts the receiver to AssemBuilder and writes two public fields. A receiver of any other
     * type fails the cast with ClassCastException, and a null receiver fails on the first field
     * write with NullPointerException.
     */
    public static final Object invoke$617(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBuilder builder = (AssemBuilder) receiver;
        builder.assemClass = KClassFactory.of(SearchSingleLiveTagAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.imu;
        return Unit.INSTANCE;
    }

    public static final Object invoke$618(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBuilder builder = (AssemBuilder) receiver;
        builder.assemClass = KClassFactory.of(SearchLiveGameAnchorAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.j71;
        // HIDDEN is written only when the gate is off. When it is on, the builder's visibility
        // stays at whatever value it already held rather than being forced to VISIBLE.
        if (!FeatureGate20.isEnabled()) {
            builder.visibility = VisibilityState2.HIDDEN;
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores the receiver and changes nothing, which makes it an empty configuration block.
     */
    public static final Object invoke$619(AFwS194S0000000_25_I1 instance, Object receiver) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$62(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBuilder builder = (AssemBuilder) receiver;
        builder.containerId = online.lihon.tiktok.R.id.iqq;
        builder.assemClass = KClassFactory.of(StateControlMediaAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * The boolean result is autoboxed to Boolean. It is true only for PowerListView instances, and
     * a null receiver gives false because instanceof is false for null.
     */
    public static final Object invoke$620(AFwS194S0000000_25_I1 instance, Object receiver) {
        return receiver instanceof PowerListView;
    }

    /**
     * The cast is unchecked for null, so a null receiver throws NullPointerException before cancel
     * runs.
     */
    public static final Object invoke$621(AFwS194S0000000_25_I1 instance, Object receiver) {
        ((CardBuilder2) receiver).cancel();
        return Unit.INSTANCE;
    }

    public static final Object invoke$622(AFwS194S0000000_25_I1 instance, Object receiver) {
        ((CardBuilder2) receiver).release();
        return Unit.INSTANCE;
    }

    public static final Object invoke$623(AFwS194S0000000_25_I1 instance, Object receiver) {
        RefreshLayout refresh = (RefreshLayout) receiver;
        refresh.setOverScrollMode(OverScrollMode.ONLY_TOP);
        refresh.setScrollMode(ScrollMode.REFRESH);
        // Each call builds a new RefreshNestedHeader from the layout's own context, so repeated
        // calls never share a header object.
        refresh.setNestedHeader(new RefreshNestedHeader(refresh.getContext()));
        return Unit.INSTANCE;
    }

    /**
     * Two entries from AFwS147S0000000_25_I1.get$arr$ are dispatched in a fixed order, 546 before
     * 547. Swapping these lines changes the order in which the dispatcher receives them.
     */
    public static final Object invoke$624(AFwS194S0000000_25_I1 instance, Object receiver) {
        ActionDispatcher dispatcher = (ActionDispatcher) receiver;
        dispatcher.dispatch(AFwS147S0000000_25_I1.get$arr$(546));
        dispatcher.dispatch(AFwS147S0000000_25_I1.get$arr$(547));
        return Unit.INSTANCE;
    }

    /**
     * Same body as invoke$626, invoke$627, invoke$66 and invoke$67. Each is a separate function,
     * so a change here must be repeated in the others if they are meant to stay alike.
     */
    public static final Object invoke$625(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBuilder builder = (AssemBuilder) receiver;
        builder.containerId = online.lihon.tiktok.R.id.video_visible_area_container;
        builder.assemClass = KClassFactory.of(FriendsDetailTransitionAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$626(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBuilder builder = (AssemBuilder) receiver;
        builder.containerId = online.lihon.tiktok.R.id.video_visible_area_container;
        builder.assemClass = KClassFactory.of(FriendsDetailTransitionAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$627(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBuilder builder = (AssemBuilder) receiver;
        builder.containerId = online.lihon.tiktok.R.id.video_visible_area_container;
        builder.assemClass = KClassFactory.of(FriendsDetailTransitionAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$628(AFwS194S0000000_25_I1 instance, Object receiver) {
        ViewConfig config = (ViewConfig) receiver;
        config.containerId = online.lihon.tiktok.R.id.iqy;
        config.assemClass = KClassFactory.of(StoryShapeAdaptComponent.class);
        // Visibility is chosen per call from the device check. A value of exactly 1 gives VISIBLE,
        // and any other value, such as 0, gives HIDDEN.
        config.visibility = AppContext.INSTANCE.getServices().getDeviceInfo().isPad() == 1 ? VisibilityState2.VISIBLE : VisibilityState2.HIDDEN;
        return Unit.INSTANCE;
    }

    /**
     * Unlike invoke$618, both visibility and policy are written unconditionally, so every use of
     * this block starts the component hidden with the default policy.
     */
    public static final Object invoke$629(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBuilder builder = (AssemBuilder) receiver;
        builder.containerId = online.lihon.tiktok.R.id.k7u;
        builder.assemClass = KClassFactory.of(HighlightStoryTagComponent.class);
        builder.visibility = VisibilityState2.HIDDEN;
        builder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$63(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBuilder builder = (AssemBuilder) receiver;
        builder.containerId = online.lihon.tiktok.R.id.isd;
        builder.assemClass = KClassFactory.of(TnSWarningLabelAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * These are plain field writes with no dependence on one another, so setting the policy before
     * the class and container has no effect on the outcome.
     */
    public static final Object invoke$630(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBuilder builder = (AssemBuilder) receiver;
        builder.policy = EmojiAnimAssemPolicy.INSTANCE;
        builder.containerId = online.lihon.tiktok.R.id.e71;
        builder.assemClass = KClassFactory.of(EmojiAnimAssem.class);
        builder.visibility = VisibilityState2.HIDDEN;
        return Unit.INSTANCE;
    }

    public static final Object invoke$631(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBuilder builder = (AssemBuilder) receiver;
        builder.assemClass = KClassFactory.of(TakoMediaFriendCardAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.flc;
        return Unit.INSTANCE;
    }

    public static final Object invoke$632(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBuilder builder = (AssemBuilder) receiver;
        builder.assemClass = KClassFactory.of(TakoBotMarketListAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.cfr;
        return Unit.INSTANCE;
    }

    public static final Object invoke$633(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBuilder builder = (AssemBuilder) receiver;
        builder.assemClass = KClassFactory.of(TakoBotMarketHubAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.cfh;
        return Unit.INSTANCE;
    }

    /**
     * Dispatches a single entry fetched by index from AFwS147S0000000_25_I1.get$arr$. The receiver
     * must be an ActionDispatcher.
     */
    public static final Object invoke$634(AFwS194S0000000_25_I1 instance, Object receiver) {
        ((ActionDispatcher) receiver).dispatch(AFwS147S0000000_25_I1.get$arr$(548));
        return Unit.INSTANCE;
    }

    public static final Object invoke$635(AFwS194S0000000_25_I1 instance, Object receiver) {
        ((ActionDispatcher) receiver).dispatch(AFwS147S0000000_25_I1.get$arr$(550));
        return Unit.INSTANCE;
    }

    /**
     * Records a fixed integer code with a fixed text label on the sink. Nothing about the
     * receiver's own state enters the event.
     */
    public static final Object invoke$636(AFwS194S0000000_25_I1 instance, Object receiver) {
        ((DataEventSink) receiver).record(2, "the top view type of intro panel");
        return Unit.INSTANCE;
    }

    /**
     * Identity function: returns the receiver unchanged, including null, with no cast. invoke$638,
     * $645, $646, $647, $649, $650, $651 and $654 have the same body.
     */
    public static Object invoke$637(AFwS194S0000000_25_I1 instance, Object receiver) {
        return receiver;
    }

    public static Object invoke$638(AFwS194S0000000_25_I1 instance, Object receiver) {
        return receiver;
    }

    /**
     * Same configuration pattern as the AssemBuilder blocks, but applied to an AssemBinding
     * receiver.
     */
    public static final Object invoke$639(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(NearbySearchBarAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.puh;
        return Unit.INSTANCE;
    }

    public static final Object invoke$64(AFwS194S0000000_25_I1 instance, Object receiver) {
        ViewConfig config = (ViewConfig) receiver;
        // The assem class is taken from ComponentProvider at call time rather than written as a
        // class literal, so each call uses whatever the provider returns at that moment.
        config.assemClass = ComponentProvider.INSTANCE.getOverlayAssemClass();
        config.containerId = online.lihon.tiktok.R.id.uu5;
        return Unit.INSTANCE;
    }

    public static final Object invoke$640(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(com.ss.android.ugc.nearby.status.FullPageStatusAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.unavailable_container;
        return Unit.INSTANCE;
    }

    public static final Object invoke$641(AFwS194S0000000_25_I1 instance, Object receiver) {
        // String.valueOf turns the component key into a String, so callers always receive a String
        // here whatever type the key has.
        return String.valueOf(((NearbyTool) receiver).getComponentKey());
    }

    public static final Object invoke$642(AFwS194S0000000_25_I1 instance, Object receiver) {
        // Builds a new LoadState23 through copy, passing a fresh ValueHolder5 that wraps
        // Boolean.TRUE as the sixth argument and null for the others, together with the trailing
        // integer 223. The receiver is passed in as the source state.
        return LoadState23.copy((LoadState23) receiver, null, null, null, null, null, new ValueHolder5<>(Boolean.TRUE), null, null, 223);
    }

    public static final Object invoke$643(AFwS194S0000000_25_I1 instance, Object receiver) {
        // Requests a full load with a null cursor, so the load does not continue from any earlier
        // page.
        return LoadState23.copy((LoadState23) receiver, new LoadingState19<>(LoadMode4.FULL_LOAD, null), null, null, null, null, null, null, null, 254);
    }

    public static final Object invoke$644(AFwS194S0000000_25_I1 instance, Object receiver) {
        LoadState23 state = (LoadState23) receiver;
        // Unlike the full load above, a pull-down load carries the current cursor. state.pageInfo
        // must be non-null here or the call throws NullPointerException.
        return LoadState23.copy(state, new LoadingState19<>(LoadMode4.PULL_DOWN_LOAD, state.pageInfo.getCursor()), null, null, null, null, null, null, null, 254);
    }

    public static Object invoke$645(AFwS194S0000000_25_I1 instance, Object receiver) {
        return receiver;
    }

    public static Object invoke$646(AFwS194S0000000_25_I1 instance, Object receiver) {
        return receiver;
    }

    public static Object invoke$647(AFwS194S0000000_25_I1 instance, Object receiver) {
        return receiver;
    }

    public static final Object invoke$648(AFwS194S0000000_25_I1 instance, Object receiver) {
        ViewConfig config = (ViewConfig) receiver;
        config.assemClass = KClassFactory.of(NearbyFeedCellDiggAssem.class);
        config.containerId = online.lihon.tiktok.R.id.pu1;
        return Unit.INSTANCE;
    }

    public static Object invoke$649(AFwS194S0000000_25_I1 instance, Object receiver) {
        return receiver;
    }

    public static final Object invoke$65(AFwS194S0000000_25_I1 instance, Object receiver) {
        ViewConfig config = (ViewConfig) receiver;
        // As with invoke$64, the class comes from ComponentProvider on each call. Here the player
        // component is also marked HIDDEN from the start.
        config.assemClass = ComponentProvider.INSTANCE.getPlayerAssemClass();
        config.containerId = online.lihon.tiktok.R.id.player_view;
        config.visibility = VisibilityState2.HIDDEN;
        return Unit.INSTANCE;
    }

    public static Object invoke$650(AFwS194S0000000_25_I1 instance, Object receiver) {
        return receiver;
    }

    public static Object invoke$651(AFwS194S0000000_25_I1 instance, Object receiver) {
        return receiver;
    }

    public static final Object invoke$652(AFwS194S0000000_25_I1 instance, Object receiver) {
        // Returns the content field as is, which may be null. A receiver that is not a
        // ProfileState5 fails the cast.
        return ((ProfileState5) receiver).content;
    }

    public static final Object invoke$653(AFwS194S0000000_25_I1 instance, Object receiver) {
        ProfileState5 state = (ProfileState5) receiver;
        ErrorSource2 source = ErrorSource2.NETWORK_ERROR;
        // The Exception is created inside this method, so its stack trace points here, and its
        // message is the text of NETWORK_ERROR's toString. The ErrorResult7 carries both the
        // exception and the source enum into the copied state, with the trailing integer 119
        // passed to copy.
        return ProfileState5.copy(state, null, null, null, new ErrorResult7(new Exception(source.toString()), source), null, null, null, 119);
    }

    public static Object invoke$654(AFwS194S0000000_25_I1 instance, Object receiver) {
        return receiver;
    }

    public static final Object invoke$655(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(RegionSearchHeaderAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.v_y;
        return Unit.INSTANCE;
    }

    public static final Object invoke$656(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(RegionAllListAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.ip7;
        return Unit.INSTANCE;
    }

    public static final Object invoke$657(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(RegionSearchListAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.ipr;
        return Unit.INSTANCE;
    }

    public static final Object invoke$658(AFwS194S0000000_25_I1 instance, Object receiver) {
        ActionButton2 button = (ActionButton2) receiver;
        // A new drawable builder is made on each call, so buttons never share one, and its color
        // comes from a theme attribute id.
        GradientDrawableBuilder drawable = new GradientDrawableBuilder();
        drawable.colorAttr = online.lihon.tiktok.R.attr.a0n;
        // The drawable is built against the button's own context, so the theme attribute resolves
        // in that context's theme.
        button.setBackground(drawable.build(button.getContext()));
        return Unit.INSTANCE;
    }

    /**
     * Turns the single-card check into a string flag: "1" when SearchCardReorder.isSingleCard
     * returns true, "0" otherwise. The receiver must be a SearchMixFeed.
     */
    public static final Object invoke$659(AFwS194S0000000_25_I1 instance, Object receiver) {
        if (SearchCardReorder.isSingleCard((SearchMixFeed) receiver)) {
            return "1";
        }
        return "0";
    }

    public static final Object invoke$66(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBuilder builder = (AssemBuilder) receiver;
        builder.containerId = online.lihon.tiktok.R.id.video_visible_area_container;
        builder.assemClass = KClassFactory.of(FriendsDetailTransitionAssem.class);
        return Unit.INSTANCE;
    }

    // Resolves the feed's id: the aweme's aid first, then the provider doc id, then the numeric doc id.
    public static final Object invoke$660(AFwS194S0000000_25_I1 instance, Object receiver) {
        SearchMixFeed feed = (SearchMixFeed) receiver;
        // When singleLive is present, its aweme is used even if that aweme is null. In that case
        // this step does not fall back to feed.getAweme(), and the search moves on to the provider
        // doc id.
        SingleLive singleLive = feed.singleLive;
        Aweme aweme;
        if (singleLive != null) {
            aweme = singleLive.aweme;
        } else {
            aweme = feed.getAweme();
        }
        String aid;
        if (aweme != null) {
            aid = aweme.getAid();
        } else {
            aid = null;
        }
        // An empty aid counts as missing, the same as null. For example, an aweme whose aid is ""
        // still leads on to getProviderDocIdStr.
        if (aid == null || aid.length() == 0) {
            aid = feed.getProviderDocIdStr();
            if (aid == null || aid.length() == 0) {
                long docId = feed.getDocId();
                // A doc id of 0 is treated as having no id. When the aid and provider id are both
                // null or empty and the doc id is 0, the method returns "". A doc id of 42 gives
                // "42", and a negative one is stringified with its minus sign.
                if (docId == 0L) {
                    return "";
                }
                aid = String.valueOf(docId);
            }
        }
        return aid;
    }

    public static final Object invoke$661(AFwS194S0000000_25_I1 instance, Object receiver) {
        // Returns the scene id from the popup config. Its type and any null handling come from
        // ChatPopupConfig.
        return ((ChatPopupConfig) receiver).getSceneId();
    }

    public static final Object invoke$662(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(EcSearchBarEllipsisAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.vj2;
        return Unit.INSTANCE;
    }

    /**
     * PoiClaimLynxAssem is bound to the same container by this method and by invoke$665, $667,
     * $670 and $671. Each must be edited on its own if the container ever changes.
     */
    public static final Object invoke$663(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(PoiClaimLynxAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.ok8;
        return Unit.INSTANCE;
    }

    public static final Object invoke$664(AFwS194S0000000_25_I1 instance, Object receiver) {
        // Returns the receiver's value field directly. invoke$674 has the same body.
        return ((DetailState2) receiver).value;
    }

    public static final Object invoke$665(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(PoiClaimLynxAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.ok8;
        return Unit.INSTANCE;
    }

    public static final Object invoke$666(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(PoiClaimSearchAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.ru_;
        return Unit.INSTANCE;
    }

    public static final Object invoke$667(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(PoiClaimLynxAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.ok8;
        return Unit.INSTANCE;
    }

    public static final Object invoke$668(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(PoiClaimPoiListAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.rtz;
        return Unit.INSTANCE;
    }

    /**
     * Binds the select-root component for the same group of claim screens that the header, body,
     * list and search blocks configure.
     */
    public static final Object invoke$669(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(PoiClaimSelectRootAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.saw;
        return Unit.INSTANCE;
    }

    public static final Object invoke$67(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBuilder builder = (AssemBuilder) receiver;
        builder.containerId = online.lihon.tiktok.R.id.video_visible_area_container;
        builder.assemClass = KClassFactory.of(FriendsDetailTransitionAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$670(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(PoiClaimLynxAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.ok8;
        return Unit.INSTANCE;
    }

    public static final Object invoke$671(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(PoiClaimLynxAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.ok8;
        return Unit.INSTANCE;
    }

    public static final Object invoke$672(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(PoiClaimHeaderAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.rty;
        return Unit.INSTANCE;
    }

    public static final Object invoke$673(AFwS194S0000000_25_I1 instance, Object receiver) {
        AssemBinding binding = (AssemBinding) receiver;
        binding.assemClass = KClassFactory.of(PoiClaimBodyAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.rto;
        return Unit.INSTANCE;
    }

    public static final Object invoke$674(AFwS194S0000000_25_I1 instance, Object receiver) {
        return ((DetailState2) receiver).value;
    }

    public static final Object invoke$675(AFwS194S0000000_25_I1 instance, Object receiver) {
        // Fragment.getParentFragment returns null for a fragment attached directly to an activity,
        // so callers must handle a null result.
        return ((Fragment) receiver).getParentFragment();
    }
}
