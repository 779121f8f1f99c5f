/*
 * Runs one of 22 bodies, chosen by the selector set at construction, each using up to three
 * captured objects and one captured string. Each constructor puts its arguments into the same four
 * slots (l1, l2, l3, s0) under different static types, and invoke casts them back for the selected
 * case, so the constructor and the selector must be matched. Cases 0 to 4 collect entry, header
 * and response fields, turn nulls into empty strings and send one header report through
 * ReviewTracker2. Cases 5 to 15 and 17 register a lifecycle observer, cases 16 and 20 report a
 * profile click and then open the profile, and cases 18, 19 and 21 build a log message and return
 * the result of logging it. No state is kept between calls, so each invoke repeats its side
 * effect.
 */
package kotlin.jvm.internal;

import app.ui.AbilityHost;
import app.ui.Ability2;
import app.ui.AbilityLocator;
import app.ui.AssemClass;
import app.ui.AwemeConfigHolder2;
import app.ui.EnterParams4;
import app.ui.HeaderCallback2;
import app.ui.LambdaBase;
import app.ui.PoiReviewTabelogBinder;
import app.ui.ReplaceSubtreeState;
import app.ui.ReviewTracker2;
import app.ui.StringBuilderUtils;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.hotel.PoiDetailHotelHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.PoiDetailTravelHeaderAssemV2;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.PoiDetailPermanentBottomBarAssem$onViewCreated$lambda$0$$inlined$loadAbility$default$1$1;
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBottomBarAssem$onViewCreated$$inlined$loadAbility$default$1$1;
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailStatusAssem$onViewCreated$$inlined$loadAbility$default$1$1;
import com.ss.android.ugc.aweme.poi.detail.discovery.mapmode.PoiDetailDiscoveryAssemV3$loadAbility$$inlined$loadAbility$default$1$1;
import com.ss.android.ugc.aweme.poi.detail.discovery.mapmode.PoiDetailDiscoveryAssemV3$loadAbility$$inlined$loadAbility$default$3$1;
import com.ss.android.ugc.aweme.poi.detail.nearby.PoiDetailNearbyComponent$loadAbility$$inlined$loadAbility$default$1$1;
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailReviewsAssem$onViewCreated$$inlined$loadAbility$default$1$1;
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailWriteReviewAssem$onViewCreated$$inlined$loadAbility$default$1$1;
import com.ss.android.ugc.aweme.poi.detail.reviews.v2.PoiDetailWriteReviewAssemV2$onViewCreated$$inlined$loadAbility$default$1$1;
import com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.tab.PoiRecommendFeatureDetailTabAssem$onViewCreated$$inlined$loadAbility$default$1$1;
import com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.tab.PoiRecommendFeatureDetailTabAssem$onViewCreated$$inlined$loadAbility$default$3$1;
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsListItemCell;
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsContentAssem$onViewCreated$$inlined$loadAbility$1$1;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Several Function0 lambdas merged into one class; {@code $t} selects the body run by {@link #invoke()}.
 */
public class AwS67S1300000_25_I1 extends LambdaBase implements Function0 {
    /**
     * Picks the body run by invoke; it comes from the last constructor argument and is final.
     * Values 0 to 21 have a body, and any other value makes invoke return null without touching
     * the captured slots.
     */
    public final int $t;

    /**
     * First captured object. Its static type depends on the constructor used, and invoke casts it
     * to the type its case expects. An instance built by one constructor but given a selector
     * meant for another therefore fails with ClassCastException when invoked.
     */
    public Object l1;
    /**
     * Second captured object: a header assem in cases 0 to 4, an AbilityHost in the observer
     * cases, a list cell or binder in the profile cases, and a FrameLayout or LinkedHashMap in the
     * log cases.
     */
    public Object l2;
    /**
     * Third captured object: a PoiDetailResponse, Ability2, Context, Throwable or
     * ReplaceSubtreeState, depending on the constructor used.
     */
    public Object l3;
    /**
     * The only captured string. It is passed unchanged to the tracker, an observer constructor,
     * openProfile or a log message, and no case null-checks it.
     */
    public String s0;

    /**
     * Pairs with case 20. The host goes to l1, the binder to l2, the Context to l3 and the string
     * to s0, and invoke reads them back in the same slots when it reports the click and opens the
     * profile.
     */
    public AwS67S1300000_25_I1(AbilityHost _host, PoiReviewTabelogBinder _binder, Context _ctx, String _traceId, int dispatchIndex) {
        // Every constructor passes the same 0 to LambdaBase; only the selector and the slot
        // contents differ between them.
        super(0);
        this.$t = dispatchIndex;
        this.l1 = _host;
        this.l2 = _binder;
        this.l3 = _ctx;
        this.s0 = _traceId;
    }

    /**
     * Pairs with case 16. The slot layout matches the binder constructor, with the list cell in l2
     * in place of the binder.
     */
    public AwS67S1300000_25_I1(AbilityHost _host, PoiReviewsListItemCell _cell, Context _ctx, String _traceId, int dispatchIndex) {
        super(0);
        this.$t = dispatchIndex;
        this.l1 = _host;
        this.l2 = _cell;
        this.l3 = _ctx;
        this.s0 = _traceId;
    }

    /**
     * Pairs with cases 0 and 1. The enter params go to l1 (may be null; invoke checks for it), the
     * header assem to l2, the response to l3 and the source string to s0. The assignments run in a
     * different order than in other constructors, but the resulting slots match the hotel and
     * travel constructors.
     */
    public AwS67S1300000_25_I1(EnterParams4 _params, PoiDetailHeaderAssem _assem, String _source, PoiListApi.PoiDetailResponse _response, int dispatchIndex) {
        super(0);
        this.$t = dispatchIndex;
        this.l1 = _params;
        this.l2 = _assem;
        this.s0 = _source;
        this.l3 = _response;
    }

    /**
     * Pairs with cases 2 and 3, the hotel header variant. The slot layout is identical to the
     * constructor above.
     */
    public AwS67S1300000_25_I1(EnterParams4 _params, PoiDetailHotelHeaderAssem _assem, String _source, PoiListApi.PoiDetailResponse _response, int dispatchIndex) {
        super(0);
        this.$t = dispatchIndex;
        this.l1 = _params;
        this.l2 = _assem;
        this.s0 = _source;
        this.l3 = _response;
    }

    /**
     * Pairs with case 4, the travel header variant. Same slot layout, with the travel assem in l2.
     */
    public AwS67S1300000_25_I1(EnterParams4 _params, PoiDetailTravelHeaderAssemV2 _assem, String _source, PoiListApi.PoiDetailResponse _response, int dispatchIndex) {
        super(0);
        this.$t = dispatchIndex;
        this.l1 = _params;
        this.l2 = _assem;
        this.s0 = _source;
        this.l3 = _response;
    }

    /**
     * Pairs with cases 5 to 15 and 17. l1 must be a LifecycleOwner, and l2, l3 and s0 are handed
     * unchanged to whichever observer invoke constructs.
     */
    public AwS67S1300000_25_I1(LifecycleOwner _lifecycle, AbilityHost _host, Ability2 _ability, String _traceId, int dispatchIndex) {
        super(0);
        this.$t = dispatchIndex;
        this.l1 = _lifecycle;
        this.l2 = _host;
        this.l3 = _ability;
        this.s0 = _traceId;
    }

    /**
     * Pairs with cases 18 and 19. The string, assem, container and error are used only to build
     * the log text, and all four are read when invoke runs, not here.
     */
    public AwS67S1300000_25_I1(String _poiId, AssemClass _assem, FrameLayout _container, Throwable _error, int dispatchIndex) {
        super(0);
        this.$t = dispatchIndex;
        this.s0 = _poiId;
        this.l1 = _assem;
        this.l2 = _container;
        this.l3 = _error;
    }

    /**
     * Pairs with case 21. The set and the map are read only for their sizes, and the state only
     * for root.node.type, all at invoke time.
     */
    public AwS67S1300000_25_I1(String _poiId, LinkedHashSet _removedNodes, LinkedHashMap _snapshot, ReplaceSubtreeState _newRoot, int dispatchIndex) {
        super(0);
        this.$t = dispatchIndex;
        this.s0 = _poiId;
        this.l1 = _removedNodes;
        this.l2 = _snapshot;
        this.l3 = _newRoot;
    }

    /**
     * Returns Unit for the tracker, observer and profile cases, whatever StringBuilderUtils.log
     * returns for the log cases, and null for an unknown selector. Nothing is cached, so a second
     * call reports the header event again or adds a second observer.
     */
    @Override
    public final Object invoke() {
        // The selector is read on every call, but it is final, so one instance always runs the
        // same case.
        switch (this.$t) {
            // Case 0 builds a header report from the enter params in l1, the PoiDetailHeaderAssem
            // in l2, the response in l3 and the source in s0.
            case 0: {
                ReviewTracker2 tracker = ReviewTracker2.INSTANCE;
                EnterParams4 enterParams = (EnterParams4) this.l1;
                String initialPoiId;
                // l1 may be null; each field read from it then becomes null and then "". With no
                // enter params, the poi id, enter from, enter method and group id are all sent as
                // empty strings.
                if (enterParams != null) {
                    initialPoiId = enterParams.getInitialPoiId();
                } else {
                    initialPoiId = null;
                }

                // Null becomes "" so the tracker never gets null in this slot. A missing enter
                // params object and a present one with a null id are reported the same way.
                if (initialPoiId == null) {
                    initialPoiId = "";
                }

                // l1 is re-read and re-cast for each field; the value is the same as above unless
                // something reassigns the public slot in between.
                enterParams = (EnterParams4) this.l1;
                String initialEnterFrom;
                if (enterParams != null) {
                    initialEnterFrom = enterParams.getInitialEnterFrom();
                } else {
                    initialEnterFrom = null;
                }

                if (initialEnterFrom == null) {
                    initialEnterFrom = "";
                }

                enterParams = (EnterParams4) this.l1;
                String initialEnterMethod;
                if (enterParams != null) {
                    initialEnterMethod = enterParams.getInitialEnterMethod();
                } else {
                    initialEnterMethod = null;
                }

                if (initialEnterMethod == null) {
                    initialEnterMethod = "";
                }

                // Unlike l1, the assem in l2 is not null-checked and must be non-null. Only the
                // headerCallback returned by buildMobParams may be null, and buildMobParams is
                // called a second time below for the detail.
                HeaderCallback2 headerCallback = ((PoiDetailHeaderAssem) this.l2).buildMobParams().headerCallback;
                String headerTag;
                if (headerCallback != null) {
                    headerTag = headerCallback.headerTag;
                } else {
                    headerTag = null;
                }

                // A missing callback and a callback with a null tag both produce "", so the two
                // cases are indistinguishable in the report.
                if (headerTag == null) {
                    headerTag = "";
                }

                // buildMobParams is called again instead of reusing the callback found above. If
                // it returns a different callback object, tag and detail can come from different
                // objects.
                headerCallback = ((PoiDetailHeaderAssem) this.l2).buildMobParams().headerCallback;
                String headerDetail;
                if (headerCallback != null) {
                    headerDetail = headerCallback.headerDetail;
                } else {
                    headerDetail = null;
                }

                if (headerDetail == null) {
                    headerDetail = "";
                }

                // s0 passes through without the null-to-"" fallback the neighbouring strings get.
                String source = this.s0;
                // The response in l3 must be non-null; only its collect info may be null, and it
                // is then sent as "".
                String collectInfo = ((PoiListApi.PoiDetailResponse) this.l3).getCollectInfo();
                if (collectInfo == null) {
                    collectInfo = "";
                }

                // The group id follows the same null-params, then null-field, fallback to "" as
                // the first three enter fields.
                enterParams = (EnterParams4) this.l1;
                String fromGroupId;
                if (enterParams != null) {
                    fromGroupId = enterParams.getFromGroupId();
                } else {
                    fromGroupId = null;
                }

                if (fromGroupId == null) {
                    fromGroupId = "";
                }

                // Argument order: the three enter fields, tag, detail, a null, the two fixed
                // labels, source, collect info, four nulls, group id, the ability located from the
                // assem, a null, the assem's PageFinder, a null object and the int 343040, which
                // is passed as it stands.
                ReviewTracker2.reportHeaderEvent$default(
                        tracker,
                        initialPoiId,
                        initialEnterFrom,
                        initialEnterMethod,
                        headerTag,
                        headerDetail,
                        null,
                        "poi_detail",
                        "header_no_reviews",
                        source,
                        collectInfo,
                        null,
                        null,
                        null,
                        null,
                        fromGroupId,
                        AbilityLocator.locate((PoiDetailHeaderAssem) this.l2),
                        null,
                        ((PoiDetailHeaderAssem) this.l2).getPageFinder(),
                        null,
                        343040
                );
                // Function0 must return an object, so the case returns the Unit singleton and
                // callers get nothing back from the report.
                return Unit.INSTANCE;
            }
            // Same body and argument list as case 0, again reading l2 as a PoiDetailHeaderAssem,
            // so it pairs with the same constructor.
            case 1: {
                ReviewTracker2 tracker = ReviewTracker2.INSTANCE;
                EnterParams4 enterParams = (EnterParams4) this.l1;
                String initialPoiId;
                if (enterParams != null) {
                    initialPoiId = enterParams.getInitialPoiId();
                } else {
                    initialPoiId = null;
                }

                if (initialPoiId == null) {
                    initialPoiId = "";
                }

                enterParams = (EnterParams4) this.l1;
                String initialEnterFrom;
                if (enterParams != null) {
                    initialEnterFrom = enterParams.getInitialEnterFrom();
                } else {
                    initialEnterFrom = null;
                }

                if (initialEnterFrom == null) {
                    initialEnterFrom = "";
                }

                enterParams = (EnterParams4) this.l1;
                String initialEnterMethod;
                if (enterParams != null) {
                    initialEnterMethod = enterParams.getInitialEnterMethod();
                } else {
                    initialEnterMethod = null;
                }

                if (initialEnterMethod == null) {
                    initialEnterMethod = "";
                }

                // As in case 0, the assem is dereferenced without a null check, while the returned
                // callback is checked.
                HeaderCallback2 headerCallback = ((PoiDetailHeaderAssem) this.l2).buildMobParams().headerCallback;
                String headerTag;
                if (headerCallback != null) {
                    headerTag = headerCallback.headerTag;
                } else {
                    headerTag = null;
                }

                if (headerTag == null) {
                    headerTag = "";
                }

                headerCallback = ((PoiDetailHeaderAssem) this.l2).buildMobParams().headerCallback;
                String headerDetail;
                if (headerCallback != null) {
                    headerDetail = headerCallback.headerDetail;
                } else {
                    headerDetail = null;
                }

                if (headerDetail == null) {
                    headerDetail = "";
                }

                String source = this.s0;
                // A null response here throws before the report is sent; only a null collect info
                // is tolerated.
                String collectInfo = ((PoiListApi.PoiDetailResponse) this.l3).getCollectInfo();
                if (collectInfo == null) {
                    collectInfo = "";
                }

                enterParams = (EnterParams4) this.l1;
                String fromGroupId;
                if (enterParams != null) {
                    fromGroupId = enterParams.getFromGroupId();
                } else {
                    fromGroupId = null;
                }

                if (fromGroupId == null) {
                    fromGroupId = "";
                }

                // Identical argument list to case 0, including the null object slot and 343040.
                ReviewTracker2.reportHeaderEvent$default(
                        tracker,
                        initialPoiId,
                        initialEnterFrom,
                        initialEnterMethod,
                        headerTag,
                        headerDetail,
                        null,
                        "poi_detail",
                        "header_no_reviews",
                        source,
                        collectInfo,
                        null,
                        null,
                        null,
                        null,
                        fromGroupId,
                        AbilityLocator.locate((PoiDetailHeaderAssem) this.l2),
                        null,
                        ((PoiDetailHeaderAssem) this.l2).getPageFinder(),
                        null,
                        343040
                );
                return Unit.INSTANCE;
            }
            // Hotel variant: the null handling matches case 0, but l2 is cast to
            // PoiDetailHotelHeaderAssem. Pairing this selector with the plain header constructor
            // throws ClassCastException at the first cast below.
            case 2: {
                ReviewTracker2 tracker = ReviewTracker2.INSTANCE;
                EnterParams4 enterParams = (EnterParams4) this.l1;
                String initialPoiId;
                if (enterParams != null) {
                    initialPoiId = enterParams.getInitialPoiId();
                } else {
                    initialPoiId = null;
                }

                if (initialPoiId == null) {
                    initialPoiId = "";
                }

                enterParams = (EnterParams4) this.l1;
                String initialEnterFrom;
                if (enterParams != null) {
                    initialEnterFrom = enterParams.getInitialEnterFrom();
                } else {
                    initialEnterFrom = null;
                }

                if (initialEnterFrom == null) {
                    initialEnterFrom = "";
                }

                enterParams = (EnterParams4) this.l1;
                String initialEnterMethod;
                if (enterParams != null) {
                    initialEnterMethod = enterParams.getInitialEnterMethod();
                } else {
                    initialEnterMethod = null;
                }

                if (initialEnterMethod == null) {
                    initialEnterMethod = "";
                }

                // The hotel assem's buildMobParams supplies the callback. As before, the assem
                // itself must be non-null.
                HeaderCallback2 headerCallback = ((PoiDetailHotelHeaderAssem) this.l2).buildMobParams().headerCallback;
                String headerTag;
                if (headerCallback != null) {
                    headerTag = headerCallback.headerTag;
                } else {
                    headerTag = null;
                }

                if (headerTag == null) {
                    headerTag = "";
                }

                headerCallback = ((PoiDetailHotelHeaderAssem) this.l2).buildMobParams().headerCallback;
                String headerDetail;
                if (headerCallback != null) {
                    headerDetail = headerCallback.headerDetail;
                } else {
                    headerDetail = null;
                }

                if (headerDetail == null) {
                    headerDetail = "";
                }

                String source = this.s0;
                String collectInfo = ((PoiListApi.PoiDetailResponse) this.l3).getCollectInfo();
                if (collectInfo == null) {
                    collectInfo = "";
                }

                enterParams = (EnterParams4) this.l1;
                String fromGroupId;
                if (enterParams != null) {
                    fromGroupId = enterParams.getFromGroupId();
                } else {
                    fromGroupId = null;
                }

                if (fromGroupId == null) {
                    fromGroupId = "";
                }

                // Differs from case 0 only in its last two arguments: the assem's
                // dataSourceTracker fills the object slot that case 0 leaves null, and the int is
                // 80896 instead of 343040.
                ReviewTracker2.reportHeaderEvent$default(
                        tracker,
                        initialPoiId,
                        initialEnterFrom,
                        initialEnterMethod,
                        headerTag,
                        headerDetail,
                        null,
                        "poi_detail",
                        "header_no_reviews",
                        source,
                        collectInfo,
                        null,
                        null,
                        null,
                        null,
                        fromGroupId,
                        AbilityLocator.locate((PoiDetailHotelHeaderAssem) this.l2),
                        null,
                        ((PoiDetailHotelHeaderAssem) this.l2).getPageFinder(),
                        ((PoiDetailHotelHeaderAssem) this.l2).dataSourceTracker,
                        80896
                );
                return Unit.INSTANCE;
            }
            // Same body as case 2, casting l2 to the hotel assem.
            case 3: {
                ReviewTracker2 tracker = ReviewTracker2.INSTANCE;
                EnterParams4 enterParams = (EnterParams4) this.l1;
                String initialPoiId;
                if (enterParams != null) {
                    initialPoiId = enterParams.getInitialPoiId();
                } else {
                    initialPoiId = null;
                }

                if (initialPoiId == null) {
                    initialPoiId = "";
                }

                enterParams = (EnterParams4) this.l1;
                String initialEnterFrom;
                if (enterParams != null) {
                    initialEnterFrom = enterParams.getInitialEnterFrom();
                } else {
                    initialEnterFrom = null;
                }

                if (initialEnterFrom == null) {
                    initialEnterFrom = "";
                }

                enterParams = (EnterParams4) this.l1;
                String initialEnterMethod;
                if (enterParams != null) {
                    initialEnterMethod = enterParams.getInitialEnterMethod();
                } else {
                    initialEnterMethod = null;
                }

                if (initialEnterMethod == null) {
                    initialEnterMethod = "";
                }

                HeaderCallback2 headerCallback = ((PoiDetailHotelHeaderAssem) this.l2).buildMobParams().headerCallback;
                String headerTag;
                if (headerCallback != null) {
                    headerTag = headerCallback.headerTag;
                } else {
                    headerTag = null;
                }

                if (headerTag == null) {
                    headerTag = "";
                }

                headerCallback = ((PoiDetailHotelHeaderAssem) this.l2).buildMobParams().headerCallback;
                String headerDetail;
                if (headerCallback != null) {
                    headerDetail = headerCallback.headerDetail;
                } else {
                    headerDetail = null;
                }

                if (headerDetail == null) {
                    headerDetail = "";
                }

                String source = this.s0;
                String collectInfo = ((PoiListApi.PoiDetailResponse) this.l3).getCollectInfo();
                if (collectInfo == null) {
                    collectInfo = "";
                }

                enterParams = (EnterParams4) this.l1;
                String fromGroupId;
                if (enterParams != null) {
                    fromGroupId = enterParams.getFromGroupId();
                } else {
                    fromGroupId = null;
                }

                if (fromGroupId == null) {
                    fromGroupId = "";
                }

                // Same argument list as case 2, including dataSourceTracker and 80896.
                ReviewTracker2.reportHeaderEvent$default(
                        tracker,
                        initialPoiId,
                        initialEnterFrom,
                        initialEnterMethod,
                        headerTag,
                        headerDetail,
                        null,
                        "poi_detail",
                        "header_no_reviews",
                        source,
                        collectInfo,
                        null,
                        null,
                        null,
                        null,
                        fromGroupId,
                        AbilityLocator.locate((PoiDetailHotelHeaderAssem) this.l2),
                        null,
                        ((PoiDetailHotelHeaderAssem) this.l2).getPageFinder(),
                        ((PoiDetailHotelHeaderAssem) this.l2).dataSourceTracker,
                        80896
                );
                return Unit.INSTANCE;
            }
            // Travel variant: l2 must be a PoiDetailTravelHeaderAssemV2; the enter params and
            // response are handled as in case 0.
            case 4: {
                ReviewTracker2 tracker = ReviewTracker2.INSTANCE;
                EnterParams4 enterParams = (EnterParams4) this.l1;
                String initialPoiId;
                if (enterParams != null) {
                    initialPoiId = enterParams.getInitialPoiId();
                } else {
                    initialPoiId = null;
                }

                if (initialPoiId == null) {
                    initialPoiId = "";
                }

                enterParams = (EnterParams4) this.l1;
                String initialEnterFrom;
                if (enterParams != null) {
                    initialEnterFrom = enterParams.getInitialEnterFrom();
                } else {
                    initialEnterFrom = null;
                }

                if (initialEnterFrom == null) {
                    initialEnterFrom = "";
                }

                enterParams = (EnterParams4) this.l1;
                String initialEnterMethod;
                if (enterParams != null) {
                    initialEnterMethod = enterParams.getInitialEnterMethod();
                } else {
                    initialEnterMethod = null;
                }

                if (initialEnterMethod == null) {
                    initialEnterMethod = "";
                }

                // The travel assem supplies the callback through its own buildMobParams.
                HeaderCallback2 headerCallback = ((PoiDetailTravelHeaderAssemV2) this.l2).buildMobParams().headerCallback;
                String headerTag;
                if (headerCallback != null) {
                    headerTag = headerCallback.headerTag;
                } else {
                    headerTag = null;
                }

                if (headerTag == null) {
                    headerTag = "";
                }

                headerCallback = ((PoiDetailTravelHeaderAssemV2) this.l2).buildMobParams().headerCallback;
                String headerDetail;
                if (headerCallback != null) {
                    headerDetail = headerCallback.headerDetail;
                } else {
                    headerDetail = null;
                }

                if (headerDetail == null) {
                    headerDetail = "";
                }

                String source = this.s0;
                String collectInfo = ((PoiListApi.PoiDetailResponse) this.l3).getCollectInfo();
                if (collectInfo == null) {
                    collectInfo = "";
                }

                enterParams = (EnterParams4) this.l1;
                String fromGroupId;
                if (enterParams != null) {
                    fromGroupId = enterParams.getFromGroupId();
                } else {
                    fromGroupId = null;
                }

                if (fromGroupId == null) {
                    fromGroupId = "";
                }

                // The object slot filled by dataSourceTracker in the hotel cases receives the
                // assem's paused field here, with the same 80896.
                ReviewTracker2.reportHeaderEvent$default(
                        tracker,
                        initialPoiId,
                        initialEnterFrom,
                        initialEnterMethod,
                        headerTag,
                        headerDetail,
                        null,
                        "poi_detail",
                        "header_no_reviews",
                        source,
                        collectInfo,
                        null,
                        null,
                        null,
                        null,
                        fromGroupId,
                        AbilityLocator.locate((PoiDetailTravelHeaderAssemV2) this.l2),
                        null,
                        ((PoiDetailTravelHeaderAssemV2) this.l2).getPageFinder(),
                        ((PoiDetailTravelHeaderAssemV2) this.l2).paused,
                        80896
                );
                return Unit.INSTANCE;
            }
            // Case 5 builds a new observer from host, ability and s0 and adds it to the owner's
            // Lifecycle. Nothing here removes it, and every invoke adds another instance.
            case 5: {
                ((LifecycleOwner) this.l1).getLifecycle().addObserver(new PoiDetailPermanentBottomBarAssem$onViewCreated$lambda$0$$inlined$loadAbility$default$1$1((AbilityHost) this.l2, (Ability2) this.l3, this.s0));
                return Unit.INSTANCE;
            }
            // Same pattern as case 5 with a different observer class; l1 must be a LifecycleOwner,
            // l2 an AbilityHost and l3 an Ability2.
            case 6: {
                ((LifecycleOwner) this.l1).getLifecycle().addObserver(new PoiDetailBottomBarAssem$onViewCreated$$inlined$loadAbility$default$1$1((AbilityHost) this.l2, (Ability2) this.l3, this.s0));
                return Unit.INSTANCE;
            }
            // Same registration pattern as case 5, using yet another observer class.
            case 7: {
                ((LifecycleOwner) this.l1)
                        .getLifecycle()
                        .addObserver(new PoiDetailStatusAssem$onViewCreated$$inlined$loadAbility$default$1$1((AbilityHost) this.l2, (Ability2) this.l3, this.s0));
                return Unit.INSTANCE;
            }
            // Same registration pattern; this case and case 9 each register a different observer
            // class.
            case 8: {
                ((LifecycleOwner) this.l1)
                        .getLifecycle()
                        .addObserver(new PoiDetailDiscoveryAssemV3$loadAbility$$inlined$loadAbility$default$1$1((AbilityHost) this.l2, (Ability2) this.l3, this.s0));
                return Unit.INSTANCE;
            }
            // Same registration pattern as case 8 with the other observer class.
            case 9: {
                ((LifecycleOwner) this.l1)
                        .getLifecycle()
                        .addObserver(new PoiDetailDiscoveryAssemV3$loadAbility$$inlined$loadAbility$default$3$1((AbilityHost) this.l2, (Ability2) this.l3, this.s0));
                return Unit.INSTANCE;
            }
            // Same registration pattern as case 5.
            case 10: {
                ((LifecycleOwner) this.l1)
                        .getLifecycle()
                        .addObserver(new PoiDetailNearbyComponent$loadAbility$$inlined$loadAbility$default$1$1((AbilityHost) this.l2, (Ability2) this.l3, this.s0));
                return Unit.INSTANCE;
            }
            // Same registration pattern as case 5, for the reviews observer.
            case 11: {
                ((LifecycleOwner) this.l1)
                        .getLifecycle()
                        .addObserver(new PoiDetailReviewsAssem$onViewCreated$$inlined$loadAbility$default$1$1((AbilityHost) this.l2, (Ability2) this.l3, this.s0));
                return Unit.INSTANCE;
            }
            // Same registration pattern; this case and case 13 each construct a different observer
            // class.
            case 12: {
                ((LifecycleOwner) this.l1)
                        .getLifecycle()
                        .addObserver(new PoiDetailWriteReviewAssem$onViewCreated$$inlined$loadAbility$default$1$1((AbilityHost) this.l2, (Ability2) this.l3, this.s0));
                return Unit.INSTANCE;
            }
            // Same registration pattern as case 12 with the other observer class.
            case 13: {
                ((LifecycleOwner) this.l1)
                        .getLifecycle()
                        .addObserver(new PoiDetailWriteReviewAssemV2$onViewCreated$$inlined$loadAbility$default$1$1((AbilityHost) this.l2, (Ability2) this.l3, this.s0));
                return Unit.INSTANCE;
            }
            // Same registration pattern; this case and case 15 each register a different observer
            // class.
            case 14: {
                ((LifecycleOwner) this.l1)
                        .getLifecycle()
                        .addObserver(new PoiRecommendFeatureDetailTabAssem$onViewCreated$$inlined$loadAbility$default$1$1((AbilityHost) this.l2, (Ability2) this.l3, this.s0));
                return Unit.INSTANCE;
            }
            // Same registration pattern as case 14 with the other observer class.
            case 15: {
                ((LifecycleOwner) this.l1)
                        .getLifecycle()
                        .addObserver(new PoiRecommendFeatureDetailTabAssem$onViewCreated$$inlined$loadAbility$default$3$1((AbilityHost) this.l2, (Ability2) this.l3, this.s0));
                return Unit.INSTANCE;
            }
            // Case 16 reports a profile click from a list cell and then opens a profile.
            case 16: {
                AbilityHost host = (AbilityHost) this.l1;
                // The cell in l2 must be non-null; its PageFinder is read at invoke time.
                PageFinder finder = ((PoiReviewsListItemCell) this.l2).getPageFinder();
                // The report comes before the router call, so the click is recorded even if
                // opening the profile throws.
                ReviewTracker2.reportClickProfile(finder, host, "poi_reviews", "click_profile");
                // The router is fetched from AwemeConfigHolder2 on each call. l3 supplies the
                // Context, and s0 is the second argument to openProfile.
                AwemeConfigHolder2.getRouter()
                        .openProfile((Context) this.l3, this.s0);
                return Unit.INSTANCE;
            }
            // Same registration pattern as case 5, using the reviews content observer.
            case 17: {
                ((LifecycleOwner) this.l1)
                        .getLifecycle()
                        .addObserver(new PoiReviewsContentAssem$onViewCreated$$inlined$loadAbility$1$1((AbilityHost) this.l2, (Ability2) this.l3, this.s0));
                return Unit.INSTANCE;
            }
            // Case 18 formats an error line and passes it to StringBuilderUtils.log.
            case 18: {
                // Reads the container id when invoke runs. For s0 "p1" and a container whose id is
                // 42, the text begins "assemble error instanceId:p1" and has ", viewId:42" before
                // the exception part. A view without an id reports View.NO_ID, which is -1.
                return StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                                .append("assemble error instanceId:")
                                .append(this.s0)
                                .append(", assem:")
                                .append((AssemClass) this.l1)
                                .append(", viewId:")
                                .append(((FrameLayout) this.l2).getId())
                                .append(", exception:")
                                .append((Throwable) this.l3)
                );
            }
            // Builds the same text as case 18 from the same slots; both cases pair with the
            // Throwable constructor.
            case 19: {
                return StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                                .append("assemble error instanceId:")
                                .append(this.s0)
                                .append(", assem:")
                                .append((AssemClass) this.l1)
                                .append(", viewId:")
                                .append(((FrameLayout) this.l2).getId())
                                .append(", exception:")
                                .append((Throwable) this.l3)
                );
            }
            // Case 20 follows the same steps as case 16, but the PageFinder comes from the binder
            // in l2.
            case 20: {
                AbilityHost host = (AbilityHost) this.l1;
                PageFinder finder = ((PoiReviewTabelogBinder) this.l2).getPageFinder();
                // The report again precedes the router call, so a failure while opening the
                // profile does not suppress it.
                ReviewTracker2.reportClickProfile(finder, host, "poi_reviews", "click_profile");
                AwemeConfigHolder2.getRouter()
                        .openProfile((Context) this.l3, this.s0);
                return Unit.INSTANCE;
            }
            // Case 21 describes a subtree replacement. The sizes are taken when invoke runs, not
            // at construction, because the slots hold the collections themselves.
            case 21: {
                // With 3 entries in the set and 5 in the map, the message reads "replaceSubtree
                // root=" plus s0, then " removedDescendants=3 snapNodes=5 newRootType=" plus the
                // type. root and node must both be non-null, or a NullPointerException is thrown
                // instead.
                return StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                                .append("replaceSubtree root=")
                                .append(this.s0)
                                .append(" removedDescendants=")
                                .append(((LinkedHashSet) this.l1).size())
                                .append(" snapNodes=")
                                .append(((LinkedHashMap) this.l2).size())
                                .append(" newRootType=")
                                .append(((ReplaceSubtreeState) this.l3).root.node.type)
                );
            }
            // Any selector outside 0 to 21 reaches this branch and returns null without reading
            // any slot.
            default: {
                return null;
            }
        }
    }
}
