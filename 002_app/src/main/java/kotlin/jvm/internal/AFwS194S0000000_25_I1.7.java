/*
 * Holds the bodies of many small one-argument callbacks, each a static method that takes the
 * callback instance and one argument and returns an Object. None of them reads `self`. Most fill
 * in a builder with an assem class and a container view id, so a caller can register a UI piece
 * declaratively. Others derive new immutable state copies, read fields null-safely, log or report
 * events, or act as constant or no-op callbacks. Shared state lives outside:
 * `CertReporter.current()`, `MusicCache.store` and the pooled builders in `StringBuilderUtils`.
 */
package kotlin.jvm.internal;
import app.StringBuilderUtils;
import app.LambdaBase;
import app.KClassRefs;
import app.EmptyItemList;
import app.ui.ListUtils3;
import app.ComponentBuilder;
import app.ui.AssemDefaultPolicy;
import app.ui.Logger7;
import app.ui.ValueHolder5;
import app.ui.ViewConfig;
import app.ui.AssemBuilder;
import app.ui.PromoteOptions;
import app.ui.SettingsState;
import app.ui.CertReporter;
import app.ui.AwemeIdValidator;
import app.ui.LoadingState2;
import app.ui.ParamsBuilder2;
import app.ui.FeedItem7;
import app.ui.FeedVideoItem;
import app.ui.BitmapProcessor2;
import app.ui.PairHolder2;
import app.ui.ListState13;
import app.ui.SortState;
import app.ui.FilterListData;
import app.ui.PageState7;
import app.ui.ProfileState5;
import app.ui.ErrorSource2;
import app.ui.ErrorResult7;
import app.ui.FeedItem13;
import app.ui.LoadEvent2;
import app.ui.EventReporter32;
import app.ui.MusicCache;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.search.ProductAnchor;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.DefaultBackgroundAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.DefaultFirstLineAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.DefaultPaddingAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellCoverAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellFeaturedVideosIconAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellFirstLineAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellHighlightAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellPinIconAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellSecondLineAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellThirdLineAssem;
import com.ss.android.ugc.aweme.music.highlight.cell.assem.HighlightSelectMusicCoverAssem;
import com.ss.android.ugc.aweme.poi.PoiAnchorCardCarouselLabel;
import com.ss.android.ugc.aweme.poi.PoiAnchorCardSecondLineCarousel;
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiHeaderPanelCollectAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.cta.PoiColorfulServiceButtonAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.cta.PoiDetail3rdPartyPartnerAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiDetailContentHeaderNewRegionalAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiDetailContentHeaderRegionalWithIntroAssemV2;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.assem.PoiDetailNearbyV2ExpandIconAssem;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.assem.PoiDetailNearbyV2ListAssem;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.assem.PoiDetailNearbyV2MapAssem;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.assem.PoiDetailNearbyV2MapTopViewAssem;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.assem.PoiDetailNearbyV2TabAssem;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.assem.PoiDetailNearbyV2TitleAssem;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.assem.PoiDetailNearbyV2ViewAllAssem;
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeHorizontalCardAssem;
import com.ss.android.ugc.aweme.poi.osp.assem.PoiOrderSummaryPanelAssem;
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.bottombar.PoiRecommendFeatureBottomBarFavAssem;
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.bottombar.PoiRecommendFeatureBottomBarShareAssem;
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitHorizontalCardAssem;
import com.ss.android.ugc.aweme.search.ecom.data.Product;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

/**
 * Implements `Function1`, so every body below takes one boxed argument and returns an Object;
 * bodies with nothing to return give `Unit.INSTANCE`.
 */
public class AFwS194S0000000_25_I1 extends LambdaBase implements Function1 {

    /**
     * Reports a settings-resume event only when there are current cert settings, they carry
     * promote options, and the argument is non-null; in any other case it does nothing and still
     * returns Unit.
     */
    public static final Object logLegacySettingsResume(AFwS194S0000000_25_I1 self, Object value) {
        // The argument must be a `Boolean` or null; any other type fails the cast with
        // `ClassCastException` before anything is reported.
        Boolean resumed = (Boolean) value;
        CertReporter.Companion.getClass();
        SettingsState certSettings = CertReporter.current();
        // `current()` may give null when no settings are active, so both levels are guarded before
        // the report call.
        if (certSettings != null) {
            PromoteOptions promoteOptions = certSettings.promoteOptions;
            if (promoteOptions != null && resumed != null) {
                EventReporter32.report(promoteOptions, resumed, "legacy_open_settings_resume");
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs that the system settings session ended and returns Unit; the argument is only appended
     * to the message, so a null value prints as "null".
     */
    public static final Object logSettingsSessionFinished(AFwS194S0000000_25_I1 self, Object value) {
        Logger7 logger7 = Logger7.INSTANCE;
        // The message is built in a builder from `acquire()` and turned into a string by
        // `release()`; the call order matters because `release` takes the builder that `acquire`
        // returned.
        Logger7.log("LocationController", StringBuilderUtils.release(StringBuilderUtils.acquire().append("showGotoSystemSettingsDialog: settings session finished with ").append(value)));
        return Unit.INSTANCE;
    }

    /**
     * Casts the argument to `Context` and returns whatever `CertReporter.resolve` gives for it;
     * nothing is cached here.
     */
    public static final Object resolveCertContext(AFwS194S0000000_25_I1 self, Object value) {
        Context context = (Context) value;
        CertReporter.Companion.getClass();
        return CertReporter.resolve(context);
    }

    /**
     * Binds the highlight assem to container `pjh`'s neighbour `pjb` with the default policy; like
     * the other `AssemBuilder` setters it mutates the passed builder in place and returns Unit.
     */
    public static final Object configureMusicCellHighlight(AFwS194S0000000_25_I1 self, Object value) {
        AssemBuilder assemBuilder = (AssemBuilder) value;
        assemBuilder.assemClass = KClassRefs.of(MusicCellHighlightAssem.class);
        assemBuilder.containerId = R.id.pjb;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    /**
     * Same body as `resolveCertContext`; callers that hold either instance get identical results.
     */
    public static final Object resolveCertContextAlt(AFwS194S0000000_25_I1 self, Object value) {
        Context context = (Context) value;
        CertReporter.Companion.getClass();
        return CertReporter.resolve(context);
    }

    /**
     * A reducer that returns a new `PageState7` rather than changing the argument. The mask 8191
     * is 2^13 − 1, so its low 13 bits are all set; read as the comment below says, all seven null
     * arguments keep their defaults and none of them is applied.
     */
    public static final Object resetPageState(AFwS194S0000000_25_I1 self, Object value) {
        // the last argument is a bitmask of the arguments that keep their defaults
        return PageState7.copy((PageState7) value, null, null, null, null, null, null, null, 8191);
    }

    /**
     * Sets only the assem class and container id; `ComponentBuilder` setters here never touch a
     * policy, so whatever the builder holds by default stays.
     */
    public static final Object configurePoiOrderSummaryPanel(AFwS194S0000000_25_I1 self, Object value) {
        ComponentBuilder componentBuilder = (ComponentBuilder) value;
        componentBuilder.assemClass = KClassRefs.of(PoiOrderSummaryPanelAssem.class);
        componentBuilder.containerId = R.id.qjw;
        return Unit.INSTANCE;
    }

    /**
     * A no-op callback that ignores its argument; the four later `doNothing` variants behave the
     * same way.
     */
    public static final Object doNothing(AFwS194S0000000_25_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    public static final Object doNothingAlt(AFwS194S0000000_25_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    /**
     * Returns the item's `payload` field as is, which may be null; a non-`FeedItem13` argument
     * fails the cast.
     */
    public static final Object getFeedItemPayload(AFwS194S0000000_25_I1 self, Object value) {
        return ((FeedItem13) value).payload;
    }

    /**
     * Delegates to the processor's own `getKey()`; the result is whatever that method returns.
     */
    public static final Object getBitmapKey(AFwS194S0000000_25_I1 self, Object value) {
        return ((BitmapProcessor2) value).getKey();
    }

    /**
     * This and `configurePoiHeaderRegionalWithIntro` both target container `s0g`, so the two
     * header variants compete for the same slot and the caller decides which one is registered.
     */
    public static final Object configurePoiHeaderNewRegional(AFwS194S0000000_25_I1 self, Object value) {
        ComponentBuilder componentBuilder = (ComponentBuilder) value;
        componentBuilder.assemClass = KClassRefs.of(PoiDetailContentHeaderNewRegionalAssem.class);
        componentBuilder.containerId = R.id.s0g;
        return Unit.INSTANCE;
    }

    public static final Object configurePoiHeaderRegionalWithIntro(AFwS194S0000000_25_I1 self, Object value) {
        ComponentBuilder componentBuilder = (ComponentBuilder) value;
        componentBuilder.assemClass = KClassRefs.of(PoiDetailContentHeaderRegionalWithIntroAssemV2.class);
        componentBuilder.containerId = R.id.s0g;
        return Unit.INSTANCE;
    }

    /**
     * The `ViewConfig` setters for the nearby section each give a different container id, so the
     * title, map, expand icon, map top view, tab, list and view-all parts sit in separate slots.
     */
    public static final Object configurePoiNearbyTitle(AFwS194S0000000_25_I1 self, Object value) {
        ViewConfig viewConfig = (ViewConfig) value;
        viewConfig.assemClass = KClassRefs.of(PoiDetailNearbyV2TitleAssem.class);
        viewConfig.containerId = R.id.rwb;
        return Unit.INSTANCE;
    }

    /**
     * Shares container `pj6` with `configureHighlightSelectCover`; both set the default policy.
     */
    public static final Object configureMusicCellCover(AFwS194S0000000_25_I1 self, Object value) {
        AssemBuilder assemBuilder = (AssemBuilder) value;
        assemBuilder.assemClass = KClassRefs.of(MusicCellCoverAssem.class);
        assemBuilder.containerId = R.id.pj6;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object configurePoiNearbyMap(AFwS194S0000000_25_I1 self, Object value) {
        ViewConfig viewConfig = (ViewConfig) value;
        viewConfig.assemClass = KClassRefs.of(PoiDetailNearbyV2MapAssem.class);
        viewConfig.containerId = R.id.rw7;
        return Unit.INSTANCE;
    }

    public static final Object configurePoiNearbyExpandIcon(AFwS194S0000000_25_I1 self, Object value) {
        ViewConfig viewConfig = (ViewConfig) value;
        viewConfig.assemClass = KClassRefs.of(PoiDetailNearbyV2ExpandIconAssem.class);
        viewConfig.containerId = R.id.rw4;
        return Unit.INSTANCE;
    }

    public static final Object configurePoiNearbyMapTopView(AFwS194S0000000_25_I1 self, Object value) {
        ViewConfig viewConfig = (ViewConfig) value;
        viewConfig.assemClass = KClassRefs.of(PoiDetailNearbyV2MapTopViewAssem.class);
        viewConfig.containerId = R.id.rw9;
        return Unit.INSTANCE;
    }

    public static final Object configurePoiNearbyTab(AFwS194S0000000_25_I1 self, Object value) {
        ViewConfig viewConfig = (ViewConfig) value;
        viewConfig.assemClass = KClassRefs.of(PoiDetailNearbyV2TabAssem.class);
        viewConfig.containerId = R.id.rw_;
        return Unit.INSTANCE;
    }

    public static final Object configurePoiNearbyList(AFwS194S0000000_25_I1 self, Object value) {
        ViewConfig viewConfig = (ViewConfig) value;
        viewConfig.assemClass = KClassRefs.of(PoiDetailNearbyV2ListAssem.class);
        viewConfig.containerId = R.id.rw5;
        return Unit.INSTANCE;
    }

    public static final Object configurePoiNearbyViewAll(AFwS194S0000000_25_I1 self, Object value) {
        ViewConfig viewConfig = (ViewConfig) value;
        viewConfig.assemClass = KClassRefs.of(PoiDetailNearbyV2ViewAllAssem.class);
        viewConfig.containerId = R.id.rwc;
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the profile state holding a network error whose exception message is the
     * string form of `ErrorSource2.NETWORK_ERROR`. Under the bitmask reading noted on
     * `resetPageState`, 119 is binary 1110111: only bit 3 (value 8) is clear, which matches the
     * fourth argument, the new `ErrorResult7`, being the only one that is applied.
     */
    public static final Object failProfileStateNetwork(AFwS194S0000000_25_I1 self, Object value) {
        return ProfileState5.copy((ProfileState5) value, null, null, null, new ErrorResult7(new Exception(ErrorSource2.NETWORK_ERROR.toString()), ErrorSource2.NETWORK_ERROR), null, null, null, 119);
    }

    /**
     * Maps a null label text to the empty string so callers never see null;
     * `readCarouselLabelTextAlt` and `readLabelTextForJoin` do the same.
     */
    public static final Object readCarouselLabelText(AFwS194S0000000_25_I1 self, Object value) {
        String str = ((PoiAnchorCardCarouselLabel) value).text;
        return str == null ? "" : str;
    }

    public static final Object readCarouselLabelTextAlt(AFwS194S0000000_25_I1 self, Object value) {
        String str = ((PoiAnchorCardCarouselLabel) value).text;
        return str == null ? "" : str;
    }

    /**
     * Concatenates the carousel's label texts with no separator; for labels "A", null and "B" the
     * text step gives "A", "" and "B", so the result is "AB".
     */
    public static final Object joinCarouselLabels(AFwS194S0000000_25_I1 self, Object value) {
        List<PoiAnchorCardCarouselLabel> list = ((PoiAnchorCardSecondLineCarousel) value).labels;
        // A null label list, or a null result from the join, both end in the empty string at the
        // end, so this body never returns null.
        if (list != null) {
            List<PoiAnchorCardCarouselLabel> labelList = list;
            // instance 890 maps each label to its text
            Function1 getTextTransform = getTextTransform(890);
            // An empty separator means label texts are joined directly, without spaces or commas
            // between them.
            String separator = "";
            String joined = ListUtils3.joinToString(labelList, separator, null, null, 0, null, getTextTransform, 30);
            if (joined != null) {
                return joined;
            }
        }
        return "";
    }

    /**
     * Container `pjr` is also the target of the second-line, third-line and default-first-line
     * setters, so these four assems share one slot.
     */
    public static final Object configureMusicCellFirstLine(AFwS194S0000000_25_I1 self, Object value) {
        AssemBuilder assemBuilder = (AssemBuilder) value;
        assemBuilder.assemClass = KClassRefs.of(MusicCellFirstLineAssem.class);
        assemBuilder.containerId = R.id.pjr;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    /**
     * Keeps the join in `joinCarouselLabels` free of literal "null" text by turning a missing text
     * into "".
     */
    public static final Object readLabelTextForJoin(AFwS194S0000000_25_I1 self, Object value) {
        String str = ((PoiAnchorCardCarouselLabel) value).text;
        return str == null ? "" : str;
    }

    /**
     * Mutates the builder in place; the container id `s2i` is used only here in this class.
     */
    public static final Object configurePoiHeaderPanelCollect(AFwS194S0000000_25_I1 self, Object value) {
        ComponentBuilder componentBuilder = (ComponentBuilder) value;
        componentBuilder.assemClass = KClassRefs.of(PoiHeaderPanelCollectAssem.class);
        componentBuilder.containerId = R.id.s2i;
        return Unit.INSTANCE;
    }

    public static final Object configurePoiThirdPartyPartner(AFwS194S0000000_25_I1 self, Object value) {
        ComponentBuilder componentBuilder = (ComponentBuilder) value;
        componentBuilder.assemClass = KClassRefs.of(PoiDetail3rdPartyPartnerAssem.class);
        componentBuilder.containerId = R.id.rxq;
        return Unit.INSTANCE;
    }

    public static final Object configurePoiColorfulServiceButton(AFwS194S0000000_25_I1 self, Object value) {
        ComponentBuilder componentBuilder = (ComponentBuilder) value;
        componentBuilder.assemClass = KClassRefs.of(PoiColorfulServiceButtonAssem.class);
        componentBuilder.containerId = R.id.lhy;
        return Unit.INSTANCE;
    }

    /**
     * Returns the fragment's parent, which is null for a fragment attached directly to its
     * activity rather than to another fragment.
     */
    public static final Object getParentFragment(AFwS194S0000000_25_I1 self, Object value) {
        return ((Fragment) value).getParentFragment();
    }

    /**
     * Changes the passed event object itself rather than a copy, so the new source is seen by
     * anyone else who holds the same event.
     */
    public static final Object setMapInitSource(AFwS194S0000000_25_I1 self, Object value) {
        ((LoadEvent2) value).source = "map_init";
        return Unit.INSTANCE;
    }

    /**
     * Using `Integer.MAX_VALUE` as the maximum width removes any practical cap, so the text view
     * is limited only by its layout.
     */
    public static final Object setTextMaxWidthUnbounded(AFwS194S0000000_25_I1 self, Object value) {
        ((TextView) value).setMaxWidth(Integer.MAX_VALUE);
        return Unit.INSTANCE;
    }

    /**
     * Gives back the product list itself when it has items; a null or empty list both become the
     * shared `EmptyItemList.INSTANCE`, so callers never get null.
     */
    public static final Object productListOrEmpty(AFwS194S0000000_25_I1 self, Object value) {
        List<Product> list = ((ProductAnchor) value).productList;
        if (list != null && !list.isEmpty()) {
            return list;
        }
        return EmptyItemList.INSTANCE;
    }

    public static final Object configurePoiBottomBarFav(AFwS194S0000000_25_I1 self, Object value) {
        ComponentBuilder componentBuilder = (ComponentBuilder) value;
        componentBuilder.assemClass = KClassRefs.of(PoiRecommendFeatureBottomBarFavAssem.class);
        componentBuilder.containerId = R.id.s8c;
        return Unit.INSTANCE;
    }

    public static final Object configurePoiBottomBarShare(AFwS194S0000000_25_I1 self, Object value) {
        ComponentBuilder componentBuilder = (ComponentBuilder) value;
        componentBuilder.assemClass = KClassRefs.of(PoiRecommendFeatureBottomBarShareAssem.class);
        componentBuilder.containerId = R.id.s8s;
        return Unit.INSTANCE;
    }

    /**
     * A constant predicate that accepts every argument, including null, without looking at it.
     */
    public static final Object returnTrue(AFwS194S0000000_25_I1 self, Object value) {
        return Boolean.TRUE;
    }

    /**
     * Same container `pjr` and default policy as the other cell line setters; only the assem class
     * differs.
     */
    public static final Object configureMusicCellSecondLine(AFwS194S0000000_25_I1 self, Object value) {
        AssemBuilder assemBuilder = (AssemBuilder) value;
        assemBuilder.assemClass = KClassRefs.of(MusicCellSecondLineAssem.class);
        assemBuilder.containerId = R.id.pjr;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    /**
     * Adds the `button_type` parameter with value `click_video` to the passed builder; a second
     * call writes the same key again.
     */
    public static final Object putClickVideoButtonType(AFwS194S0000000_25_I1 self, Object value) {
        ((ParamsBuilder2) value).putParam("button_type", "click_video");
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy whose first field is a fresh `LoadingState2`; by the `resetPageState` bitmask
     * reading, mask 2 has only bit 1 set, so the new loading state applies and the null second
     * argument keeps the old value.
     */
    public static final Object resetListState(AFwS194S0000000_25_I1 self, Object value) {
        return ListState13.copy((ListState13) value, new LoadingState2<>(), null, 2);
    }

    /**
     * Builds a new pair whose first part is a holder of null and whose second part is null; the
     * argument is otherwise ignored.
     */
    public static final Object newPairHolderState(AFwS194S0000000_25_I1 self, Object value) {
        ValueHolder5 valueHolder5 = new ValueHolder5<>(null);
        // Calling `getClass()` throws `NullPointerException` on a null argument, so this line
        // serves only as a null check.
        value.getClass();
        return new PairHolder2(valueHolder5, null);
    }

    /**
     * Returns a fixed default: a false flag and three nulls; a null argument throws at the
     * `getClass()` check.
     */
    public static final Object newFilterListDataDefault(AFwS194S0000000_25_I1 self, Object value) {
        value.getClass();
        return new FilterListData(false, null, null, null);
    }

    /**
     * Under the `resetPageState` bitmask reading, mask 8 is binary 1000: bits 0–2 are clear, so
     * the three nulls are applied and the fourth field keeps its value.
     */
    public static final Object resetFilterListData(AFwS194S0000000_25_I1 self, Object value) {
        return FilterListData.copy((FilterListData) value, null, null, null, 8);
    }

    /**
     * Starts a sort state with "sort_by_recommend" as its second field and a holder of `Unit` as
     * its third; a null argument throws at the `getClass()` check.
     */
    public static final Object newSortStateRecommend(AFwS194S0000000_25_I1 self, Object value) {
        ValueHolder5 valueHolder5 = new ValueHolder5<>(Unit.INSTANCE);
        value.getClass();
        return new SortState(null, "sort_by_recommend", valueHolder5);
    }

    /**
     * Mask 5 is binary 101, leaving bit 1 clear, so under the `resetPageState` reading only
     * "sort_by_recommend" is applied and the other fields are kept.
     */
    public static final Object setSortRecommend(AFwS194S0000000_25_I1 self, Object value) {
        return SortState.copy((SortState) value, null, "sort_by_recommend", 5);
    }

    /**
     * Mask 6 is binary 110, leaving bit 0 clear, so under the `resetPageState` reading the null
     * first argument is applied and the rest are kept.
     */
    public static final Object clearSortState(AFwS194S0000000_25_I1 self, Object value) {
        return SortState.copy((SortState) value, null, null, 6);
    }

    public static final Object doNothingThird(AFwS194S0000000_25_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    /**
     * Registers the horizontal card in the map mode container `opb`; no policy is set.
     */
    public static final Object configurePoiMapModeHorizontalCard(AFwS194S0000000_25_I1 self, Object value) {
        ComponentBuilder componentBuilder = (ComponentBuilder) value;
        componentBuilder.assemClass = KClassRefs.of(PoiMapModeHorizontalCardAssem.class);
        componentBuilder.containerId = R.id.opb;
        return Unit.INSTANCE;
    }

    /**
     * Fourth setter aimed at container `pjr`; the caller chooses which of the line assems actually
     * occupy it.
     */
    public static final Object configureMusicCellThirdLine(AFwS194S0000000_25_I1 self, Object value) {
        AssemBuilder assemBuilder = (AssemBuilder) value;
        assemBuilder.assemClass = KClassRefs.of(MusicCellThirdLineAssem.class);
        assemBuilder.containerId = R.id.pjr;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object doNothingFourth(AFwS194S0000000_25_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    /**
     * Registers the revisit card in container `s_n`; like the other `ComponentBuilder` setters it
     * leaves the policy alone.
     */
    public static final Object configurePoiRevisitHorizontalCard(AFwS194S0000000_25_I1 self, Object value) {
        ComponentBuilder componentBuilder = (ComponentBuilder) value;
        componentBuilder.assemClass = KClassRefs.of(PoiRevisitHorizontalCardAssem.class);
        componentBuilder.containerId = R.id.s_n;
        return Unit.INSTANCE;
    }

    public static final Object doNothingFifth(AFwS194S0000000_25_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and empties the shared `MusicCache.store`, so every other reader of
     * that store sees it empty afterwards.
     */
    public static final Object clearMusicCache(AFwS194S0000000_25_I1 self, Object value) {
        MusicCache.Companion.getClass();
        MusicCache.store.clear();
        return Unit.INSTANCE;
    }

    /**
     * Returns the item's `Aweme` only when the item is a `FeedVideoItem` whose `aweme` is non-null
     * and whose id passes `AwemeIdValidator.isValid`; in every other case, including other item
     * types, it returns null.
     */
    public static final Object extractAwemeFromFeedItem(AFwS194S0000000_25_I1 self, Object value) {
        FeedItem7 feedItem7 = (FeedItem7) value;
        // An `instanceof` test is false for null, so a null argument falls straight through to the
        // null return.
        if (feedItem7 instanceof FeedVideoItem) {
            FeedVideoItem feedVideoItem = (FeedVideoItem) feedItem7;
            if (feedVideoItem != null) {
                Aweme aweme = feedVideoItem.aweme;
                // The id check runs only after the null check, so `getAid()` is never called on a
                // missing model.
                if (aweme != null && AwemeIdValidator.isValid(aweme.getAid())) {
                    return aweme;
                }
            }
        }
        return null;
    }

    /**
     * Shares container `pjh` with `configureMusicCellPinIcon`; both set the default policy.
     */
    public static final Object configureMusicCellFeaturedIcon(AFwS194S0000000_25_I1 self, Object value) {
        AssemBuilder assemBuilder = (AssemBuilder) value;
        assemBuilder.assemClass = KClassRefs.of(MusicCellFeaturedVideosIconAssem.class);
        assemBuilder.containerId = R.id.pjh;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object configureMusicCellPinIcon(AFwS194S0000000_25_I1 self, Object value) {
        AssemBuilder assemBuilder = (AssemBuilder) value;
        assemBuilder.assemClass = KClassRefs.of(MusicCellPinIconAssem.class);
        assemBuilder.containerId = R.id.pjh;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    /**
     * Counts only `GONE` (8) as hidden, so a view that is `INVISIBLE` (4) still yields true;
     * `isViewVisibleAlt` applies the same test.
     */
    public static final Object isViewVisible(AFwS194S0000000_25_I1 self, Object value) {
        return Boolean.valueOf(((View) value).getVisibility() != 8);
    }

    public static final Object isViewVisibleAlt(AFwS194S0000000_25_I1 self, Object value) {
        return Boolean.valueOf(((View) value).getVisibility() != 8);
    }

    /**
     * Unlike the other `ViewConfig` setters, this one also sets the default policy on top of class
     * and container.
     */
    public static final Object configureDefaultPadding(AFwS194S0000000_25_I1 self, Object value) {
        ViewConfig viewConfig = (ViewConfig) value;
        viewConfig.assemClass = KClassRefs.of(DefaultPaddingAssem.class);
        viewConfig.containerId = R.id.pj1;
        viewConfig.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    /**
     * Puts the background assem in container `pj3` with the default policy.
     */
    public static final Object configureDefaultBackground(AFwS194S0000000_25_I1 self, Object value) {
        AssemBuilder assemBuilder = (AssemBuilder) value;
        assemBuilder.assemClass = KClassRefs.of(DefaultBackgroundAssem.class);
        assemBuilder.containerId = R.id.pj3;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    /**
     * Targets the same cover container `pj6` as `configureMusicCellCover`, so only one of the two
     * covers should be registered for a given cell.
     */
    public static final Object configureHighlightSelectCover(AFwS194S0000000_25_I1 self, Object value) {
        AssemBuilder assemBuilder = (AssemBuilder) value;
        assemBuilder.assemClass = KClassRefs.of(HighlightSelectMusicCoverAssem.class);
        assemBuilder.containerId = R.id.pj6;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    /**
     * Same container `pjr` and default policy as the music cell line setters, with the default
     * first-line assem as the class.
     */
    public static final Object configureDefaultFirstLine(AFwS194S0000000_25_I1 self, Object value) {
        AssemBuilder assemBuilder = (AssemBuilder) value;
        assemBuilder.assemClass = KClassRefs.of(DefaultFirstLineAssem.class);
        assemBuilder.containerId = R.id.pjr;
        assemBuilder.policy = AssemDefaultPolicy.DEFAULT;
        return Unit.INSTANCE;
    }
}
