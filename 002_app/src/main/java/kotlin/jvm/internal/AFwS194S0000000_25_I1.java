/*
 * Supplies small one-argument functions that configure UI component builders, mark page state,
 * fill request settings, read values off holders, or return fixed defaults, and keeps one shared
 * instance per index. get$arr$ hands out the instance for an index, building it on first use and
 * using compareAndSet so racing callers all receive the same object. Each static invoke$N receives
 * that instance and a single argument, casts the argument to the type it expects, and then acts on
 * it. Builder bodies set a component class and a view id, and cell and padding builders also set a
 * policy. Action bodies instead dispatch an instance taken from AFwS147S0000000_25_I1's own
 * get$arr$ cache.
 */
package kotlin.jvm.internal;

import X.ActionDispatcher;
import X.AssemBuilder;
import X.AssemPolicy;
import X.CardBuilder2;
import X.CellAssemBuilder;
import X.ClassRefs;
import X.ComponentBuilder;
import X.DataHolder;
import X.LambdaBase;
import X.PaddingAssemBuilder;
import X.PageState;
import X.PageType;
import X.PoiCellModel;
import X.PoiCollectCellModel;
import X.PoiDataUpdater;
import X.PoiRequest;
import X.PoiStoreInfo;
import X.RenderEvent;
import X.RenderPhase;
import X.StateHolder;
import X.ValueHolder;
import X.ViewLookup;
import android.view.View;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.DefaultPaddingAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.DefaultSecondLineAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellCoverAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellDetailIconAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellFirstLineAssem;
import com.ss.android.ugc.aweme.music.highlight.cell.assem.HighlightSelectMusicSelectIconAssem;
import com.ss.android.ugc.aweme.music.highlight.cell.assem.HighlightSelectMusicSimilarSoundsAssem;
import com.ss.android.ugc.aweme.music.highlight.cell.assem.HighlightSelectMusicThirdLineAssem;
import com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellBackgroundAssem;
import com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellFeaturedVideoIconAssem;
import com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellPinIconAssem;
import com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellSimilarSoundsAssem;
import com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellThirdLineAssem;
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierAssem;
import com.ss.android.ugc.aweme.poi.album.assem.PoiAlbumBottomShareAssem;
import com.ss.android.ugc.aweme.poi.album.assem.PoiAlbumContentAssem;
import com.ss.android.ugc.aweme.poi.album.assem.PoiAlbumHeaderAssem;
import com.ss.android.ugc.aweme.poi.album.assem.PoiAlbumStatusViewAssem;
import com.ss.android.ugc.aweme.poi.albummix.assem.PoiAlbumMixPageStatusViewAssem;
import com.ss.android.ugc.aweme.poi.api.PoiSearchApi;
import com.ss.android.ugc.aweme.poi.collect.PoiCollectListAssem;
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiAlbumCollectAssem;
import com.ss.android.ugc.aweme.poi.collect.slash.PoiCollectListAssemForSlashCell;
import com.ss.android.ugc.aweme.poi.content.poicampaign.FullPageStatusAssem;
import com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation.AddLocationVideoAssem;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiInnerPageMobData;
import com.ss.android.ugc.aweme.poi.videopublish.PoiPublishStateUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged lambda class: each invoke$N holds the body of one lambda, and one
 * instance per lambda index is cached lazily.
 */
public class AFwS194S0000000_25_I1 extends LambdaBase implements Function1 {
    /**
     * Cache with 915 slots, one per index. A slot stays null until get$arr$ first asks for it, and
     * any index outside 0 to 914 makes the array access throw IndexOutOfBoundsException.
     */
    public static final AtomicReferenceArray arr$ = new AtomicReferenceArray<>(915);
    /**
     * Index this instance was built with. get$arr$ stores the instance in the slot with the same
     * number, so the object it returns for 57 is one constructed with 57.
     */
    public final int $t;

    public AFwS194S0000000_25_I1(int index) {
        // The value 1 passed up matches the single parameter of the Function1 interface this class
        // implements.
        super(1);
        this.$t = index;
    }

    public static AFwS194S0000000_25_I1 get$arr$(int index) {
        // Fast path: a plain atomic read, so once a slot is filled, later calls return it without
        // building anything.
        AFwS194S0000000_25_I1 cached = (AFwS194S0000000_25_I1) arr$.get(index);
        if (cached == null) {
            // compareAndSet installs the new object only if the slot is still null. If another
            // thread filled the slot first, the object built here is dropped.
            arr$.compareAndSet(index, null, new AFwS194S0000000_25_I1(index));
            // Re-reads the slot instead of returning the object built here, so the winner of a
            // race is what every caller gets. Example: threads A and B both read null for index 5,
            // A's compareAndSet succeeds and B's fails, and both then read and return A's
            // instance.
            return (AFwS194S0000000_25_I1) arr$.get(index);
        }
        return cached;
    }

    /**
     * Sets only the class and the view id. Unlike the CellAssemBuilder bodies below, it assigns no
     * policy.
     */
    public static final Object invoke$0(AFwS194S0000000_25_I1 self, Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(AddLocationVideoAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.f08;
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AFwS194S0000000_25_I1 self, Object arg) {
        PageState state = (PageState) arg;
        // Changes the passed state in place and returns that same object, so the caller gets its
        // own state back with pageType set to FULL_PAGE.
        state.pageType = PageType.FULL_PAGE;
        return state;
    }

    public static final Object invoke$10(AFwS194S0000000_25_I1 self, Object arg) {
        // Ignores its argument and answers TRUE for any input, null included.
        return Boolean.TRUE;
    }

    public static final Object invoke$100(AFwS194S0000000_25_I1 self, Object arg) {
        // Each CellAssemBuilder body from here to invoke$113 sets a class, a view id and the
        // DEFAULT policy. Several share a view id: invoke$100, 101, 108, 109 and 110 all use pjr,
        // so the component placed there depends on which body the caller applies.
        CellAssemBuilder builder = (CellAssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(DefaultSecondLineAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.pjr;
        builder.policy = AssemPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$101(AFwS194S0000000_25_I1 self, Object arg) {
        CellAssemBuilder builder = (CellAssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(HighlightSelectMusicThirdLineAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.pjr;
        builder.policy = AssemPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$102(AFwS194S0000000_25_I1 self, Object arg) {
        // Same view id, pjh, as invoke$111, 112 and 113, but with a different component class.
        CellAssemBuilder builder = (CellAssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(HighlightSelectMusicSelectIconAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.pjh;
        builder.policy = AssemPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$103(AFwS194S0000000_25_I1 self, Object arg) {
        CellAssemBuilder builder = (CellAssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(HighlightSelectMusicSimilarSoundsAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.pjn;
        builder.policy = AssemPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$104(AFwS194S0000000_25_I1 self, Object arg) {
        CellAssemBuilder builder = (CellAssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(SearchMusicCellSimilarSoundsAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.pjn;
        builder.policy = AssemPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$105(AFwS194S0000000_25_I1 self, Object arg) {
        // A padding builder, not a cell builder, but it gets the same three fields, including the
        // DEFAULT policy.
        PaddingAssemBuilder builder = (PaddingAssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(DefaultPaddingAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.pj1;
        builder.policy = AssemPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$106(AFwS194S0000000_25_I1 self, Object arg) {
        CellAssemBuilder builder = (CellAssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(SearchMusicCellBackgroundAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.pj3;
        builder.policy = AssemPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$107(AFwS194S0000000_25_I1 self, Object arg) {
        CellAssemBuilder builder = (CellAssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(MusicCellCoverAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.pj6;
        builder.policy = AssemPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$108(AFwS194S0000000_25_I1 self, Object arg) {
        CellAssemBuilder builder = (CellAssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(MusicCellFirstLineAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.pjr;
        builder.policy = AssemPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    /**
     * Has the same effect as invoke$100: same class, same view id, same policy.
     */
    public static final Object invoke$109(AFwS194S0000000_25_I1 self, Object arg) {
        CellAssemBuilder builder = (CellAssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(DefaultSecondLineAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.pjr;
        builder.policy = AssemPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$11(AFwS194S0000000_25_I1 self, Object arg) {
        CardBuilder2 builder = (CardBuilder2) arg;
        // The timestamp is read at the moment of the call, and the END_RENDER event is added
        // before finish() runs.
        builder.addEvent(new RenderEvent(System.currentTimeMillis(), RenderPhase.END_RENDER));
        builder.finish();
        return Unit.INSTANCE;
    }

    public static final Object invoke$110(AFwS194S0000000_25_I1 self, Object arg) {
        CellAssemBuilder builder = (CellAssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(SearchMusicCellThirdLineAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.pjr;
        builder.policy = AssemPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$111(AFwS194S0000000_25_I1 self, Object arg) {
        CellAssemBuilder builder = (CellAssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(SearchMusicCellFeaturedVideoIconAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.pjh;
        builder.policy = AssemPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$112(AFwS194S0000000_25_I1 self, Object arg) {
        CellAssemBuilder builder = (CellAssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(SearchMusicCellPinIconAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.pjh;
        builder.policy = AssemPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$113(AFwS194S0000000_25_I1 self, Object arg) {
        CellAssemBuilder builder = (CellAssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(MusicCellDetailIconAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.pjh;
        builder.policy = AssemPolicy.DEFAULT;
        return Unit.INSTANCE;
    }

    public static final Object invoke$114(AFwS194S0000000_25_I1 self, Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        // Like invoke$0, this sets only class and view id and leaves the policy untouched.
        builder.assemClass = ClassRefs.kotlinClass(CashierAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.f16;
        return Unit.INSTANCE;
    }

    public static final Object invoke$115(AFwS194S0000000_25_I1 self, Object arg) {
        ((ActionDispatcher) arg).dispatch(AFwS147S0000000_25_I1.get$arr$(57));
        return Unit.INSTANCE;
    }

    public static final Object invoke$116(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Builds a new object with all nine constructor arguments null on every call, so two calls
        // never return the same instance.
        return new PoiInnerPageMobData(null, null, null, null, null, null, null, null, null);
    }

    public static final Object invoke$117(AFwS194S0000000_25_I1 self, Object arg) {
        ((ActionDispatcher) arg).dispatch(AFwS147S0000000_25_I1.get$arr$(71));
        return Unit.INSTANCE;
    }

    public static final Object invoke$118(AFwS194S0000000_25_I1 self, Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        // Assigns viewId before assemClass, the reverse of invoke$0. In the shown code the two
        // fields are set independently, so the order has no effect.
        builder.viewId = online.lihon.tiktok.R.id.k1n;
        builder.assemClass = ClassRefs.kotlinClass(PoiAlbumHeaderAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$119(AFwS194S0000000_25_I1 self, Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        builder.viewId = online.lihon.tiktok.R.id.f5_;
        builder.assemClass = ClassRefs.kotlinClass(PoiAlbumContentAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$12(AFwS194S0000000_25_I1 self, Object arg) {
        // Yields true exactly when poiInfo is non-null, boxed as a Boolean for the Object return
        // type.
        return ((PoiStoreInfo) arg).poiInfo != null;
    }

    public static final Object invoke$120(AFwS194S0000000_25_I1 self, Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        builder.viewId = online.lihon.tiktok.R.id.x75;
        builder.assemClass = ClassRefs.kotlinClass(PoiAlbumStatusViewAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$121(AFwS194S0000000_25_I1 self, Object arg) {
        ComponentBuilder builder = (ComponentBuilder) arg;
        // ComponentBuilder bodies follow the AssemBuilder pattern: class and view id only.
        builder.assemClass = ClassRefs.kotlinClass(PoiAlbumCollectAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.rxp;
        return Unit.INSTANCE;
    }

    public static final Object invoke$122(AFwS194S0000000_25_I1 self, Object arg) {
        ComponentBuilder builder = (ComponentBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(PoiAlbumBottomShareAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.rxs;
        return Unit.INSTANCE;
    }

    public static final Object invoke$123(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Three null fields plus a fixed label string. A new object is built on every call,
        // whatever the flag is.
        return new PoiCommonMobParams(null, null, null, "PoiCommonMobParams");
    }

    public static final Object invoke$124(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Returns an empty string whatever the flag is, after the same Boolean cast check as
        // invoke$116.
        return "";
    }

    public static Object invoke$125(AFwS194S0000000_25_I1 self, Object arg) {
        // Identity: returns the argument unchanged, null included. invoke$126, 127, 133, 134, 146
        // to 149, 151 and 152 behave the same.
        return arg;
    }

    public static Object invoke$126(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$127(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static final Object invoke$128(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return new PoiInnerPageMobData(null, null, null, null, null, null, null, null, null);
    }

    public static final Object invoke$129(AFwS194S0000000_25_I1 self, Object arg) {
        ((ActionDispatcher) arg).dispatch(AFwS147S0000000_25_I1.get$arr$(92));
        return Unit.INSTANCE;
    }

    public static final Object invoke$13(AFwS194S0000000_25_I1 self, Object arg) {
        return ((PoiStoreInfo) arg).poiId != null;
    }

    public static final Object invoke$130(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return new PoiCommonMobParams(null, null, null, "PoiCommonMobParams");
    }

    public static final Object invoke$131(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$132(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static Object invoke$133(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$134(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static final Object invoke$135(AFwS194S0000000_25_I1 self, Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        builder.viewId = online.lihon.tiktok.R.id.rrq;
        builder.assemClass = ClassRefs.kotlinClass(PoiAlbumMixPageStatusViewAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$136(AFwS194S0000000_25_I1 self, Object arg) {
        PoiRequest request = (PoiRequest) arg;
        // Fills two fixed strings on the passed request. invoke$137 differs only in the path and
        // tag values.
        request.path = "/tiktok/poi/api/place/recommend";
        request.requestTag = "claimed_poi_recommend_request";
        return Unit.INSTANCE;
    }

    public static final Object invoke$137(AFwS194S0000000_25_I1 self, Object arg) {
        PoiRequest request = (PoiRequest) arg;
        request.path = "/tiktok/poi/api/place/search";
        request.requestTag = "claimed_poi_search_request";
        return Unit.INSTANCE;
    }

    public static final Object invoke$138(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Returns null for either flag value. invoke$139, 142, 144 and 145 do the same.
        return null;
    }

    public static final Object invoke$139(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return null;
    }

    public static final Object invoke$14(AFwS194S0000000_25_I1 self, Object arg) {
        // Reads the current value of the search result state at call time, so two calls can differ
        // if that state changes in between.
        PoiSearchApi.PoiSearchResultWrapper wrapper = ((PoiPublishStateUpdater) arg).searchResultState.getCurrentValue();
        // Each level is checked for null. Example: a wrapper whose poiSearchResult is null falls
        // through to the final return and yields null instead of throwing.
        if (wrapper != null) {
            PoiSearchApi.PoiSearchResult poiSearchResult = wrapper.poiSearchResult;
            if (poiSearchResult != null) {
                // Returns only the log id, which may itself be null.
                return poiSearchResult.logId;
            }
        }
        return null;
    }

    public static final Object invoke$140(AFwS194S0000000_25_I1 self, Object arg) {
        ((ActionDispatcher) arg).dispatch(AFwS147S0000000_25_I1.get$arr$(105));
        return Unit.INSTANCE;
    }

    public static final Object invoke$141(AFwS194S0000000_25_I1 self, Object arg) {
        ((ActionDispatcher) arg).dispatch(AFwS147S0000000_25_I1.get$arr$(106));
        return Unit.INSTANCE;
    }

    public static final Object invoke$142(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return null;
    }

    public static final Object invoke$143(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Returns the string "0" rather than null, unlike the neighbouring default bodies.
        return "0";
    }

    public static final Object invoke$144(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return null;
    }

    public static final Object invoke$145(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return null;
    }

    public static Object invoke$146(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$147(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$148(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$149(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static final Object invoke$15(AFwS194S0000000_25_I1 self, Object arg) {
        // Returns the whole wrapper, possibly null, where invoke$14 digs down to the log id.
        return ((PoiPublishStateUpdater) arg).searchResultState.getCurrentValue();
    }

    public static final Object invoke$150(AFwS194S0000000_25_I1 self, Object arg) {
        // Plain field read. invoke$155, 156, 157, 159 and 162 do the same on their own holder
        // types.
        return ((ValueHolder) arg).value;
    }

    public static Object invoke$151(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$152(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static final Object invoke$153(AFwS194S0000000_25_I1 self, Object arg) {
        // Accepts any argument and returns Unit, acting as a do-nothing callback. invoke$161 is
        // the same.
        return Unit.INSTANCE;
    }

    public static final Object invoke$154(AFwS194S0000000_25_I1 self, Object arg) {
        ((ActionDispatcher) arg).dispatch(AFwS147S0000000_25_I1.get$arr$(110));
        return Unit.INSTANCE;
    }

    public static final Object invoke$155(AFwS194S0000000_25_I1 self, Object arg) {
        return ((StateHolder) arg).value;
    }

    public static final Object invoke$156(AFwS194S0000000_25_I1 self, Object arg) {
        return ((DataHolder) arg).value;
    }

    public static final Object invoke$157(AFwS194S0000000_25_I1 self, Object arg) {
        return ((DataHolder) arg).value;
    }

    public static final Object invoke$158(AFwS194S0000000_25_I1 self, Object arg) {
        // Delegates entirely to ViewLookup.from for the given view. The cast fails for any
        // argument that is not a View.
        return ViewLookup.from((View) arg);
    }

    public static final Object invoke$159(AFwS194S0000000_25_I1 self, Object arg) {
        return ((PoiCellModel) arg).data;
    }

    public static final Object invoke$16(AFwS194S0000000_25_I1 self, Object arg) {
        PoiDataUpdater updater = (PoiDataUpdater) arg;
        // The cast throws ClassCastException for an argument that is not a PoiDataUpdater.
        // Otherwise the call returns Unit and nothing else happens.
        return Unit.INSTANCE;
    }

    public static final Object invoke$160(AFwS194S0000000_25_I1 self, Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        // Uses the same view id, rtm, as invoke$163 but a different class, so the caller chooses
        // between the two list components by choosing the body.
        builder.assemClass = ClassRefs.kotlinClass(PoiCollectListAssemForSlashCell.class);
        builder.viewId = online.lihon.tiktok.R.id.rtm;
        return Unit.INSTANCE;
    }

    public static final Object invoke$161(AFwS194S0000000_25_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$162(AFwS194S0000000_25_I1 self, Object arg) {
        return ((PoiCollectCellModel) arg).data;
    }

    public static final Object invoke$163(AFwS194S0000000_25_I1 self, Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        builder.assemClass = ClassRefs.kotlinClass(PoiCollectListAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.rtm;
        return Unit.INSTANCE;
    }

    public static final Object invoke$164(AFwS194S0000000_25_I1 self, Object arg) {
        ((ActionDispatcher) arg).dispatch(AFwS147S0000000_25_I1.get$arr$(119));
        return Unit.INSTANCE;
    }

    public static final Object invoke$165(AFwS194S0000000_25_I1 self, Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        // Sets the component class and the view id on the passed builder, with no policy, and
        // returns Unit like the other builder bodies.
        builder.assemClass = ClassRefs.kotlinClass(FullPageStatusAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.uuy;
        return Unit.INSTANCE;
    }
}
