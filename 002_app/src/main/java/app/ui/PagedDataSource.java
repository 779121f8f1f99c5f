/*
 * Maps an integer kind, fixed at construction, to the three answers a ComponentFactory2 gives: the
 * class of a component's data, an int fetch timeout, and how a held component is combined with a
 * newer one. Each public override switches on kind and forwards to the static helper whose suffix
 * equals the case label, so kind 36 reaches getModuleClass$36, getFetchTimeout$36 and
 * mergeComponent$36. Kinds 0 through 72 are covered, and any other value falls to a default of
 * null, 0 or null. The only state is kind, so the three overrides can be called in any order and
 * any number of times. Most helpers return a constant or the current component unchanged; only
 * kinds 17, 36, 42 and 66 combine data.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.amenities.PoiAmenitiesComponentData;
import com.ss.android.ugc.aweme.poi.detail.aoileaderboard.model.AoiLeaderboardModule;
import com.ss.android.ugc.aweme.poi.detail.banner.PoiBannerModel;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiHeaderGalleryModule;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.PoiHeaderTopVideosModule;
import com.ss.android.ugc.aweme.poi.detail.bottomspace.BottomSpaceModule;
import com.ss.android.ugc.aweme.poi.detail.claim.data.PoiDetailClaimResponse;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.background.PoiHeaderImgModule;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.PoiBottomBarModule;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.dynamic.PoiBottomDynamicOperationBarModule;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.dynamicscroll.PoiScrollBottomBarModule;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.rectangle.PoiRectangleBottomBarModule;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.stable.PoiStableBottomBarModule;
import com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.PoiDynamicNavBarModule;
import com.ss.android.ugc.aweme.poi.detail.container.navbar.normal.PoiNavBarModule;
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi$PoiDiscoveryCardListResponse;
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi$PoiDiscoveryCardListResponseV2;
import com.ss.android.ugc.aweme.poi.detail.nearby.PoiNearbyModel;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.model.PoiNearbyV2Model;
import com.ss.android.ugc.aweme.poi.detail.popup.post.PoiPostEducationPopupModel;
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcFeedResponse;
import com.ss.android.ugc.aweme.poi.detail.worldcup.model.PoiWorldCupScheduleModule;
import com.ss.android.ugc.aweme.poi.detail.ymal.vertical.PoiDetailYmalModule;
import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponGuildData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponModuleData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.DisclaimerInfoData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.ExitConfirmModalData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.NavigationBarData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSubmitGuaranteeData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSummaryData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.PaymentInfoData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceSummaryData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.ShopInfoData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData;
import com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.desc.PoiRecommendFeatureDetailDescModule;
import com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.feed.PoiRecommendFeatureDetailFeedModule;
import com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.tab.PoiRecommendFeatureDetailTabModule;
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.bottombar.PoiRecommendFeatureBottomBarModule;
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.list.PoiRecommendFeatureListModule;
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.navbar.PoiRecommendFeatureNavBarModule;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.filter.PoiUgcSlashFilterModule;
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.fold.PoiUgcSlashFoldModule;
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.navbar.PoiUgcSlashNavigationBarModule;
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.section.PoiUgcSlashSectionModule;
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.status.PoiUgcSlashFeedSectionStatusModule;
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.status.PoiUgcSlashSkeletonModule;
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.summary.PoiUgcSlashSummaryModule;
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.tabbar.PoiUgcSlashTabBarModule;
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.thirdpartysummary.PoiUgcSlashThirdPartySummaryModule;
import com.ss.android.ugc.aweme.poi.ugcuserhistorycontent.component.titlebar.PoiUgcUserHistoryContentTitleBarModule;
import com.ss.android.ugc.aweme.slash.common.component.transparent.TransparentModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.component.compose.SlashComposeComponentModel;
import com.ss.android.ugc.aweme.slash.component.lynx.SlashLynxModel;
import com.ss.android.ugc.aweme.slash.component.lynx.icon.LynxFloatIconModel;
import com.ss.android.ugc.aweme.slash.component.navigation.QuickNavBarModule;
import com.ss.android.ugc.aweme.slash.component.popup.spark.SparkPopupModel;
import com.ss.android.ugc.aweme.slash.component.tab.SlashTabContainerData;
import com.ss.android.ugc.aweme.slash.component.tab.SlashTabPageData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One factory per component kind: {@code kind} selects the module class, the fetch
 * timeout and the merge rule used for that component.
 */
public class PagedDataSource implements ComponentFactory2 {
    /**
     * Selects the row used by all three overrides. Meaningful values run from 0 to 72, matching
     * both the case labels and the helper suffixes. Because the field is final, an instance
     * answers for one kind for its whole life, so each kind needs its own instance.
     */
    public final int kind;

    /**
     * Any int is accepted without a range check. An out-of-range kind is only noticed later, when
     * every override falls to its default branch.
     */
    public PagedDataSource(int kind) {
        this.kind = kind;
    }

    /**
     * Module-class helpers are constant lookups: each returns one class literal for its kind and
     * reads nothing else. Changing a kind's data type therefore means editing only the helper with
     * that suffix, but the merge helper with the same suffix may test for that class too (kinds
     * 17, 36, 42 and 66).
     */
    public static final Class getModuleClass$0(PagedDataSource factory) {
        return SlashLynxModel.class;
    }

    public static final Class getModuleClass$1(PagedDataSource factory) {
        return PoiHeaderImgModule.class;
    }

    public static final Class getModuleClass$2(PagedDataSource factory) {
        return PoiPostEducationPopupModel.class;
    }

    public static final Class getModuleClass$3(PagedDataSource factory) {
        return QuickNavBarModule.class;
    }

    public static final Class getModuleClass$4(PagedDataSource factory) {
        return PoiHeaderGalleryModule.class;
    }

    /**
     * Kind 5 returns the same class as kind 14, while kind 6 returns the V2 response class.
     */
    public static final Class getModuleClass$5(PagedDataSource factory) {
        return PoiDiscoveryApi$PoiDiscoveryCardListResponse.class;
    }

    /**
     * The only kind that returns the V2 discovery card list response. It uses timeout 60000 and
     * the keep-current merge.
     */
    public static final Class getModuleClass$6(PagedDataSource factory) {
        return PoiDiscoveryApi$PoiDiscoveryCardListResponseV2.class;
    }

    public static final Class getModuleClass$7(PagedDataSource factory) {
        return PoiUgcSlashSectionModule.class;
    }

    public static final Class getModuleClass$8(PagedDataSource factory) {
        return SlashComposeComponentModel.class;
    }

    public static final Class getModuleClass$9(PagedDataSource factory) {
        return LynxFloatIconModel.class;
    }

    public static final Class getModuleClass$10(PagedDataSource factory) {
        return PoiBottomBarModule.class;
    }

    public static final Class getModuleClass$11(PagedDataSource factory) {
        return SparkPopupModel.class;
    }

    public static final Class getModuleClass$12(PagedDataSource factory) {
        return PoiBottomDynamicOperationBarModule.class;
    }

    public static final Class getModuleClass$13(PagedDataSource factory) {
        return PoiStableBottomBarModule.class;
    }

    /**
     * Same class as kind 5. Both kinds also use timeout 60000 and a merge that returns current, so
     * kinds 5 and 14 give identical answers to all three overrides and differ only by kind.
     */
    public static final Class getModuleClass$14(PagedDataSource factory) {
        return PoiDiscoveryApi$PoiDiscoveryCardListResponse.class;
    }

    /**
     * PoiMergedListResponse is returned for kinds 15, 26 and 71, which differ only in timeout
     * (50001, 60000 and 50002). Code that must tell these kinds apart has to go by kind, because
     * the class alone does not identify it.
     */
    public static final Class getModuleClass$15(PagedDataSource factory) {
        return PoiListApi.PoiMergedListResponse.class;
    }

    public static final Class getModuleClass$16(PagedDataSource factory) {
        return PoiUgcSlashFilterModule.class;
    }

    /**
     * Must stay in step with the instanceof checks in mergeComponent$17. If this class changed
     * while the merge kept testing for PoiHeaderTopVideosModule, merges for kind 17 would fall
     * back to returning current without any error.
     */
    public static final Class getModuleClass$17(PagedDataSource factory) {
        return PoiHeaderTopVideosModule.class;
    }

    public static final Class getModuleClass$18(PagedDataSource factory) {
        return PoiScrollBottomBarModule.class;
    }

    public static final Class getModuleClass$19(PagedDataSource factory) {
        return PoiUgcSlashFoldModule.class;
    }

    public static final Class getModuleClass$20(PagedDataSource factory) {
        return PoiRectangleBottomBarModule.class;
    }

    public static final Class getModuleClass$21(PagedDataSource factory) {
        return PoiDetailApi.PoiRecommendDishesGroupInfo.class;
    }

    public static final Class getModuleClass$22(PagedDataSource factory) {
        return SlashTabContainerData.class;
    }

    public static final Class getModuleClass$23(PagedDataSource factory) {
        return SlashTabPageData.class;
    }

    public static final Class getModuleClass$24(PagedDataSource factory) {
        return PoiUgcSlashNavigationBarModule.class;
    }

    /**
     * Same class as kind 13, with the same timeout 60000 and the same keep-current merge, so kinds
     * 13 and 25 give identical answers to all three overrides.
     */
    public static final Class getModuleClass$25(PagedDataSource factory) {
        return PoiStableBottomBarModule.class;
    }

    /**
     * The second of the three kinds that map to PoiMergedListResponse. It is the only one of them
     * using the common timeout 60000.
     */
    public static final Class getModuleClass$26(PagedDataSource factory) {
        return PoiListApi.PoiMergedListResponse.class;
    }

    public static final Class getModuleClass$27(PagedDataSource factory) {
        return PoiWorldCupScheduleModule.class;
    }

    public static final Class getModuleClass$28(PagedDataSource factory) {
        return PoiUgcSlashFeedSectionStatusModule.class;
    }

    public static final Class getModuleClass$29(PagedDataSource factory) {
        return PoiUgcSlashSkeletonModule.class;
    }

    public static final Class getModuleClass$30(PagedDataSource factory) {
        return PoiUgcSlashSummaryModule.class;
    }

    public static final Class getModuleClass$31(PagedDataSource factory) {
        return PoiDetailApi.PoiGuidesBasicData.class;
    }

    public static final Class getModuleClass$32(PagedDataSource factory) {
        return PoiUgcSlashTabBarModule.class;
    }

    /**
     * PoiDetailYmalModule is shared by kinds 33, 37 and 38. All three keep current on merge, and
     * only their timeouts differ: 60000, 50004 and 50003.
     */
    public static final Class getModuleClass$33(PagedDataSource factory) {
        return PoiDetailYmalModule.class;
    }

    public static final Class getModuleClass$34(PagedDataSource factory) {
        return PoiUgcSlashThirdPartySummaryModule.class;
    }

    public static final Class getModuleClass$35(PagedDataSource factory) {
        return PoiAmenitiesComponentData.class;
    }

    /**
     * Pairs with mergeComponent$36, the only helper that builds new data itself. If this class
     * were changed, that merge's instanceof checks would stop matching and it would return current
     * unchanged.
     */
    public static final Class getModuleClass$36(PagedDataSource factory) {
        return PoiDetailApi.PoiDetailLynxResponse.class;
    }

    /**
     * Second of the three PoiDetailYmalModule kinds. Its timeout helper returns 50004, unlike kind
     * 33.
     */
    public static final Class getModuleClass$37(PagedDataSource factory) {
        return PoiDetailYmalModule.class;
    }

    /**
     * Third PoiDetailYmalModule kind. Its timeout helper returns 50003.
     */
    public static final Class getModuleClass$38(PagedDataSource factory) {
        return PoiDetailYmalModule.class;
    }

    public static final Class getModuleClass$39(PagedDataSource factory) {
        return PoiReviewsApi.PoiReviewListResponse.class;
    }

    public static final Class getModuleClass$40(PagedDataSource factory) {
        return PoiReviewsApi.PoiWriteReviewResponse.class;
    }

    public static final Class getModuleClass$41(PagedDataSource factory) {
        return BottomSpaceModule.class;
    }

    /**
     * Kept in step with mergeComponent$42, which only merges when both arguments are
     * PoiDynamicNavBarModule.
     */
    public static final Class getModuleClass$42(PagedDataSource factory) {
        return PoiDynamicNavBarModule.class;
    }

    public static final Class getModuleClass$43(PagedDataSource factory) {
        return PoiUgcUserHistoryContentTitleBarModule.class;
    }

    public static final Class getModuleClass$44(PagedDataSource factory) {
        return AoiLeaderboardModule.class;
    }

    public static final Class getModuleClass$45(PagedDataSource factory) {
        return PoiNavBarModule.class;
    }

    public static final Class getModuleClass$46(PagedDataSource factory) {
        return PoiUgcFeedResponse.class;
    }

    /**
     * ChartsBasicData is returned for kinds 47 and 52. They differ only in timeout, 50011 against
     * 50012.
     */
    public static final Class getModuleClass$47(PagedDataSource factory) {
        return PoiDetailApi.ChartsBasicData.class;
    }

    public static final Class getModuleClass$48(PagedDataSource factory) {
        return PoiNearbyModel.class;
    }

    public static final Class getModuleClass$49(PagedDataSource factory) {
        return PoiRecommendFeatureDetailDescModule.class;
    }

    public static final Class getModuleClass$50(PagedDataSource factory) {
        return PoiRecommendFeatureDetailFeedModule.class;
    }

    public static final Class getModuleClass$51(PagedDataSource factory) {
        return PoiBannerModel.class;
    }

    /**
     * Same class as kind 47. The two kinds can only be told apart by kind or by the timeout value.
     */
    public static final Class getModuleClass$52(PagedDataSource factory) {
        return PoiDetailApi.ChartsBasicData.class;
    }

    public static final Class getModuleClass$53(PagedDataSource factory) {
        return PoiRecommendFeatureDetailTabModule.class;
    }

    public static final Class getModuleClass$54(PagedDataSource factory) {
        return PoiNearbyV2Model.class;
    }

    /**
     * Kinds 55 through 65 each return a different class from one imported model package. All
     * eleven use timeout 60000 and the keep-current merge.
     */
    public static final Class getModuleClass$55(PagedDataSource factory) {
        return PaymentInfoData.class;
    }

    public static final Class getModuleClass$56(PagedDataSource factory) {
        return CouponModuleData.class;
    }

    public static final Class getModuleClass$57(PagedDataSource factory) {
        return CouponGuildData.class;
    }

    public static final Class getModuleClass$58(PagedDataSource factory) {
        return ExitConfirmModalData.class;
    }

    public static final Class getModuleClass$59(PagedDataSource factory) {
        return OrderSummaryData.class;
    }

    public static final Class getModuleClass$60(PagedDataSource factory) {
        return OrderSubmitGuaranteeData.class;
    }

    public static final Class getModuleClass$61(PagedDataSource factory) {
        return NavigationBarData.class;
    }

    public static final Class getModuleClass$62(PagedDataSource factory) {
        return PriceSummaryData.class;
    }

    public static final Class getModuleClass$63(PagedDataSource factory) {
        return DisclaimerInfoData.class;
    }

    public static final Class getModuleClass$64(PagedDataSource factory) {
        return ShopInfoData.class;
    }

    public static final Class getModuleClass$65(PagedDataSource factory) {
        return SkuListData.class;
    }

    /**
     * Kept in step with mergeComponent$66, which hands both arguments to
     * PoiListApi.PoiDetailResponse.merge$poi_release only when both are that class.
     */
    public static final Class getModuleClass$66(PagedDataSource factory) {
        return PoiListApi.PoiDetailResponse.class;
    }

    public static final Class getModuleClass$67(PagedDataSource factory) {
        return TransparentModule.class;
    }

    public static final Class getModuleClass$68(PagedDataSource factory) {
        return PoiRecommendFeatureBottomBarModule.class;
    }

    public static final Class getModuleClass$69(PagedDataSource factory) {
        return PoiDetailClaimResponse.class;
    }

    public static final Class getModuleClass$70(PagedDataSource factory) {
        return PoiRecommendFeatureListModule.class;
    }

    /**
     * Third kind mapped to PoiMergedListResponse, after 15 and 26. Its timeout is 50002.
     */
    public static final Class getModuleClass$71(PagedDataSource factory) {
        return PoiListApi.PoiMergedListResponse.class;
    }

    public static final Class getModuleClass$72(PagedDataSource factory) {
        return PoiRecommendFeatureNavBarModule.class;
    }

    /**
     * Timeout helpers return fixed ints that getFetchTimeout passes back unchanged. 60000 is the
     * common value; only kinds 15, 37, 38, 47, 52 and 71 return something else, and none of the 73
     * helpers returns 0.
     */
    public static final int getFetchTimeout$0(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$1(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$2(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$3(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$4(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$5(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$6(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$7(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$8(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$9(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$10(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$11(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$12(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$13(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$14(PagedDataSource factory) {
        return 60000;
    }

    /**
     * One of six values that differ from 60000. Among kinds 15, 26 and 71, which share
     * PoiMergedListResponse, the timeouts 50001, 60000 and 50002 all differ.
     */
    public static final int getFetchTimeout$15(PagedDataSource factory) {
        return 50001;
    }

    public static final int getFetchTimeout$16(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$17(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$18(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$19(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$20(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$21(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$22(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$23(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$24(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$25(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$26(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$27(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$28(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$29(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$30(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$31(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$32(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$33(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$34(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$35(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$36(PagedDataSource factory) {
        return 60000;
    }

    /**
     * Kind 37 shares its class with kinds 33 and 38, but its timeout differs from both of theirs.
     */
    public static final int getFetchTimeout$37(PagedDataSource factory) {
        return 50004;
    }

    /**
     * Kind 38 gets 50003, while kind 33 gets 60000 and kind 37 gets 50004 for the same class.
     */
    public static final int getFetchTimeout$38(PagedDataSource factory) {
        return 50003;
    }

    public static final int getFetchTimeout$39(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$40(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$41(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$42(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$43(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$44(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$45(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$46(PagedDataSource factory) {
        return 60000;
    }

    /**
     * Kind 47 gets 50011, one more than the value given to kind 52 would be if the two were
     * swapped, so the two ChartsBasicData kinds never share a timeout.
     */
    public static final int getFetchTimeout$47(PagedDataSource factory) {
        return 50011;
    }

    public static final int getFetchTimeout$48(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$49(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$50(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$51(PagedDataSource factory) {
        return 60000;
    }

    /**
     * Kind 52 gets 50012, which separates it from kind 47 (50011) even though both return
     * ChartsBasicData.
     */
    public static final int getFetchTimeout$52(PagedDataSource factory) {
        return 50012;
    }

    public static final int getFetchTimeout$53(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$54(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$55(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$56(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$57(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$58(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$59(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$60(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$61(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$62(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$63(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$64(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$65(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$66(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$67(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$68(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$69(PagedDataSource factory) {
        return 60000;
    }

    public static final int getFetchTimeout$70(PagedDataSource factory) {
        return 60000;
    }

    /**
     * Kind 71 gets 50002, which separates it from kinds 15 (50001) and 26 (60000), the other two
     * PoiMergedListResponse kinds.
     */
    public static final int getFetchTimeout$71(PagedDataSource factory) {
        return 50002;
    }

    public static final int getFetchTimeout$72(PagedDataSource factory) {
        return 60000;
    }

    /**
     * Keep-current merge: latest is ignored and current is returned as given, even when current is
     * null. Every kind except 17, 36, 42 and 66 uses this rule, so for those kinds a newer
     * component never replaces or updates the held one through this method.
     */
    public static final BaseComponentData mergeComponent$0(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$1(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$2(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$3(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$4(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$5(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$6(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$7(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$8(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$9(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$10(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$11(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$12(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$13(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$14(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$15(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$16(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    /**
     * Delegates to merge$poi_release only when both arguments are PoiHeaderTopVideosModule. A null
     * or differently typed argument makes instanceof false, and current comes back untouched. When
     * the delegate runs, its return value is what the caller gets, which need not be the current
     * object itself.
     */
    public static final BaseComponentData mergeComponent$17(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current instanceof PoiHeaderTopVideosModule && latest instanceof PoiHeaderTopVideosModule
                ? ((PoiHeaderTopVideosModule) current).merge$poi_release((PoiHeaderTopVideosModule) latest) : current;
    }

    public static final BaseComponentData mergeComponent$18(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$19(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$20(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$21(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$22(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$23(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$24(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$25(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$26(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$27(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$28(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$29(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$30(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$31(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$32(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$33(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$34(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$35(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    /**
     * Keeps the current Lynx response and adds the latest one's business data to its
     * attached data, keyed by the latest instance id.
     */
    public static final BaseComponentData mergeComponent$36(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        // Both arguments must be PoiDetailLynxResponse. Otherwise, including when either one is
        // null, the block is skipped and current is returned as given.
        if (current instanceof PoiDetailApi.PoiDetailLynxResponse && latest instanceof PoiDetailApi.PoiDetailLynxResponse) {
            // LinkedHashMap keeps insertion order: the current entries come first and the latest
            // entry comes last. If the latest key already exists, its value is replaced in place
            // without moving. A fresh map is built on every call, so no entry is written to the
            // map held by current.
            HashMap<String, String> map = new LinkedHashMap<>();
            PoiDetailApi.PoiDetailLynxResponse response = (PoiDetailApi.PoiDetailLynxResponse) current;
            // A null attached map is treated as having no entries. Without the check, putAll would
            // be handed null.
            Map<String, String> attachedDataList = response.getAttachedDataList();
            if (attachedDataList != null) {
                map.putAll(attachedDataList);
            }
            PoiDetailApi.PoiDetailLynxResponse latestResponse = (PoiDetailApi.PoiDetailLynxResponse) latest;
            // A null instanceId becomes the empty key. Two latest responses without an id
            // therefore share one entry, and the later one overwrites the earlier.
            String instanceId = latestResponse.instanceId;
            String key = instanceId == null ? "" : instanceId;
            // Missing business data is stored as an empty string, so the entry added here never
            // has a null value. Example: current attached {a=x} with latest id b and data y gives
            // {a=x, b=y}; latest id a with null data instead gives {a=}, with a still first.
            String businessData = latestResponse.getBusinessData();
            map.put(key, businessData != null ? businessData : "");
            // Builds a message naming both instance ids and passes the builder to
            // StringBuilderPool.release. The builder's text is not read anywhere else in this
            // method.
            StringBuilderPool.release(StringBuilderPool.obtain().append("append data current: ").append(response.instanceId)
                    .append(", latest: ").append(latestResponse.instanceId));
            // Produces a copy instead of changing current: url, businessData and
            // showBottomBarWhenDisappear are taken from current, and the merged map is passed as
            // the attached data. The latest response's url and flag are not carried over; its
            // business data survives only as a map value.
            current = response.copy(response.url, response.businessData, response.showBottomBarWhenDisappear, map);
            // Runs after the reassignment, so it reads instanceId from the new copy and lists the
            // whole merged map.
            StringBuilderPool.release(StringBuilderPool.obtain().append("append data,instanceId:").append(current.instanceId)
                    .append(",attachedDataList :").append(map));
        }
        // Either the untouched input, after a type mismatch, or the new copy built above.
        return current;
    }

    public static final BaseComponentData mergeComponent$37(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$38(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$39(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$40(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$41(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    /**
     * Same pattern as kind 17, for PoiDynamicNavBarModule: the merge runs only when both arguments
     * match that class, and a null or mismatched argument leaves current as the result.
     */
    public static final BaseComponentData mergeComponent$42(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current instanceof PoiDynamicNavBarModule && latest instanceof PoiDynamicNavBarModule
                ? ((PoiDynamicNavBarModule) current).merge$poi_release((PoiDynamicNavBarModule) latest) : current;
    }

    public static final BaseComponentData mergeComponent$43(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$44(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$45(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$46(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$47(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$48(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$49(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$50(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$51(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$52(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$53(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$54(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$55(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$56(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$57(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$58(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$59(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$60(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$61(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$62(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$63(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$64(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$65(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    /**
     * Same guarded pattern for PoiListApi.PoiDetailResponse. This is the last of the four kinds
     * whose merge can return something other than current itself.
     */
    public static final BaseComponentData mergeComponent$66(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current instanceof PoiListApi.PoiDetailResponse && latest instanceof PoiListApi.PoiDetailResponse
                ? ((PoiListApi.PoiDetailResponse) current).merge$poi_release((PoiListApi.PoiDetailResponse) latest) : current;
    }

    public static final BaseComponentData mergeComponent$67(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$68(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$69(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$70(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$71(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    public static final BaseComponentData mergeComponent$72(PagedDataSource factory, BaseComponentData current, BaseComponentData latest) {
        return current;
    }

    @Override
    public final Class<SlashLynxModel> getModuleClass() {
        // Each case calls the helper with the matching suffix and passes this. A new kind needs a
        // helper plus a case here and in the other two switches; a kind missing from any switch
        // falls to that switch's default.
        switch (kind) {
            case 0:
                return getModuleClass$0(this);
            case 1:
                return getModuleClass$1(this);
            case 2:
                return getModuleClass$2(this);
            case 3:
                return getModuleClass$3(this);
            case 4:
                return getModuleClass$4(this);
            case 5:
                return getModuleClass$5(this);
            case 6:
                return getModuleClass$6(this);
            case 7:
                return getModuleClass$7(this);
            case 8:
                return getModuleClass$8(this);
            case 9:
                return getModuleClass$9(this);
            case 10:
                return getModuleClass$10(this);
            case 11:
                return getModuleClass$11(this);
            case 12:
                return getModuleClass$12(this);
            case 13:
                return getModuleClass$13(this);
            case 14:
                return getModuleClass$14(this);
            case 15:
                return getModuleClass$15(this);
            case 16:
                return getModuleClass$16(this);
            case 17:
                return getModuleClass$17(this);
            case 18:
                return getModuleClass$18(this);
            case 19:
                return getModuleClass$19(this);
            case 20:
                return getModuleClass$20(this);
            case 21:
                return getModuleClass$21(this);
            case 22:
                return getModuleClass$22(this);
            case 23:
                return getModuleClass$23(this);
            case 24:
                return getModuleClass$24(this);
            case 25:
                return getModuleClass$25(this);
            case 26:
                return getModuleClass$26(this);
            case 27:
                return getModuleClass$27(this);
            case 28:
                return getModuleClass$28(this);
            case 29:
                return getModuleClass$29(this);
            case 30:
                return getModuleClass$30(this);
            case 31:
                return getModuleClass$31(this);
            case 32:
                return getModuleClass$32(this);
            case 33:
                return getModuleClass$33(this);
            case 34:
                return getModuleClass$34(this);
            case 35:
                return getModuleClass$35(this);
            // Kind 36 is the only kind whose merge builds a new response itself, so its class here
            // and the checks in mergeComponent$36 must name the same type.
            case 36:
                return getModuleClass$36(this);
            case 37:
                return getModuleClass$37(this);
            case 38:
                return getModuleClass$38(this);
            case 39:
                return getModuleClass$39(this);
            case 40:
                return getModuleClass$40(this);
            case 41:
                return getModuleClass$41(this);
            case 42:
                return getModuleClass$42(this);
            case 43:
                return getModuleClass$43(this);
            case 44:
                return getModuleClass$44(this);
            case 45:
                return getModuleClass$45(this);
            case 46:
                return getModuleClass$46(this);
            case 47:
                return getModuleClass$47(this);
            case 48:
                return getModuleClass$48(this);
            case 49:
                return getModuleClass$49(this);
            case 50:
                return getModuleClass$50(this);
            case 51:
                return getModuleClass$51(this);
            case 52:
                return getModuleClass$52(this);
            case 53:
                return getModuleClass$53(this);
            case 54:
                return getModuleClass$54(this);
            case 55:
                return getModuleClass$55(this);
            case 56:
                return getModuleClass$56(this);
            case 57:
                return getModuleClass$57(this);
            case 58:
                return getModuleClass$58(this);
            case 59:
                return getModuleClass$59(this);
            case 60:
                return getModuleClass$60(this);
            case 61:
                return getModuleClass$61(this);
            case 62:
                return getModuleClass$62(this);
            case 63:
                return getModuleClass$63(this);
            case 64:
                return getModuleClass$64(this);
            case 65:
                return getModuleClass$65(this);
            case 66:
                return getModuleClass$66(this);
            case 67:
                return getModuleClass$67(this);
            case 68:
                return getModuleClass$68(this);
            case 69:
                return getModuleClass$69(this);
            case 70:
                return getModuleClass$70(this);
            case 71:
                return getModuleClass$71(this);
            case 72:
                return getModuleClass$72(this);
            default:
                // Kinds outside 0 to 72 get null, so the caller receives no class rather than an
                // exception.
                return null;
        }
    }

    @Override
    public final int getFetchTimeout() {
        // Same dispatch as getModuleClass. A kind's timeout and its class come from separate
        // helpers, so changing one does not affect the other.
        switch (kind) {
            case 0:
                return getFetchTimeout$0(this);
            case 1:
                return getFetchTimeout$1(this);
            case 2:
                return getFetchTimeout$2(this);
            case 3:
                return getFetchTimeout$3(this);
            case 4:
                return getFetchTimeout$4(this);
            case 5:
                return getFetchTimeout$5(this);
            case 6:
                return getFetchTimeout$6(this);
            case 7:
                return getFetchTimeout$7(this);
            case 8:
                return getFetchTimeout$8(this);
            case 9:
                return getFetchTimeout$9(this);
            case 10:
                return getFetchTimeout$10(this);
            case 11:
                return getFetchTimeout$11(this);
            case 12:
                return getFetchTimeout$12(this);
            case 13:
                return getFetchTimeout$13(this);
            case 14:
                return getFetchTimeout$14(this);
            case 15:
                return getFetchTimeout$15(this);
            case 16:
                return getFetchTimeout$16(this);
            case 17:
                return getFetchTimeout$17(this);
            case 18:
                return getFetchTimeout$18(this);
            case 19:
                return getFetchTimeout$19(this);
            case 20:
                return getFetchTimeout$20(this);
            case 21:
                return getFetchTimeout$21(this);
            case 22:
                return getFetchTimeout$22(this);
            case 23:
                return getFetchTimeout$23(this);
            case 24:
                return getFetchTimeout$24(this);
            case 25:
                return getFetchTimeout$25(this);
            case 26:
                return getFetchTimeout$26(this);
            case 27:
                return getFetchTimeout$27(this);
            case 28:
                return getFetchTimeout$28(this);
            case 29:
                return getFetchTimeout$29(this);
            case 30:
                return getFetchTimeout$30(this);
            case 31:
                return getFetchTimeout$31(this);
            case 32:
                return getFetchTimeout$32(this);
            case 33:
                return getFetchTimeout$33(this);
            case 34:
                return getFetchTimeout$34(this);
            case 35:
                return getFetchTimeout$35(this);
            case 36:
                return getFetchTimeout$36(this);
            case 37:
                // Kinds 37 and 38 share their class with kind 33 but reach different timeout
                // helpers, so these two cases are what set them apart.
                return getFetchTimeout$37(this);
            case 38:
                return getFetchTimeout$38(this);
            case 39:
                return getFetchTimeout$39(this);
            case 40:
                return getFetchTimeout$40(this);
            case 41:
                return getFetchTimeout$41(this);
            case 42:
                return getFetchTimeout$42(this);
            case 43:
                return getFetchTimeout$43(this);
            case 44:
                return getFetchTimeout$44(this);
            case 45:
                return getFetchTimeout$45(this);
            case 46:
                return getFetchTimeout$46(this);
            case 47:
                return getFetchTimeout$47(this);
            case 48:
                return getFetchTimeout$48(this);
            case 49:
                return getFetchTimeout$49(this);
            case 50:
                return getFetchTimeout$50(this);
            case 51:
                return getFetchTimeout$51(this);
            case 52:
                return getFetchTimeout$52(this);
            case 53:
                return getFetchTimeout$53(this);
            case 54:
                return getFetchTimeout$54(this);
            case 55:
                return getFetchTimeout$55(this);
            case 56:
                return getFetchTimeout$56(this);
            case 57:
                return getFetchTimeout$57(this);
            case 58:
                return getFetchTimeout$58(this);
            case 59:
                return getFetchTimeout$59(this);
            case 60:
                return getFetchTimeout$60(this);
            case 61:
                return getFetchTimeout$61(this);
            case 62:
                return getFetchTimeout$62(this);
            case 63:
                return getFetchTimeout$63(this);
            case 64:
                return getFetchTimeout$64(this);
            case 65:
                return getFetchTimeout$65(this);
            case 66:
                return getFetchTimeout$66(this);
            case 67:
                return getFetchTimeout$67(this);
            case 68:
                return getFetchTimeout$68(this);
            case 69:
                return getFetchTimeout$69(this);
            case 70:
                return getFetchTimeout$70(this);
            case 71:
                return getFetchTimeout$71(this);
            case 72:
                return getFetchTimeout$72(this);
            default:
                // An unknown kind yields 0, a value that no helper returns, so a 0 result can only
                // come from an out-of-range kind.
                return 0;
        }
    }

    @Override
    public final BaseComponentData mergeComponent(BaseComponentData current, BaseComponentData latest) {
        // Same dispatch again. The four cases that can return something other than current are 17,
        // 36, 42 and 66.
        switch (kind) {
            case 0:
                return mergeComponent$0(this, current, latest);
            case 1:
                return mergeComponent$1(this, current, latest);
            case 2:
                return mergeComponent$2(this, current, latest);
            case 3:
                return mergeComponent$3(this, current, latest);
            case 4:
                return mergeComponent$4(this, current, latest);
            case 5:
                return mergeComponent$5(this, current, latest);
            case 6:
                return mergeComponent$6(this, current, latest);
            case 7:
                return mergeComponent$7(this, current, latest);
            case 8:
                return mergeComponent$8(this, current, latest);
            case 9:
                return mergeComponent$9(this, current, latest);
            case 10:
                return mergeComponent$10(this, current, latest);
            case 11:
                return mergeComponent$11(this, current, latest);
            case 12:
                return mergeComponent$12(this, current, latest);
            case 13:
                return mergeComponent$13(this, current, latest);
            case 14:
                return mergeComponent$14(this, current, latest);
            case 15:
                return mergeComponent$15(this, current, latest);
            case 16:
                return mergeComponent$16(this, current, latest);
            case 17:
                // Type-guarded merge of PoiHeaderTopVideosModule.
                return mergeComponent$17(this, current, latest);
            case 18:
                return mergeComponent$18(this, current, latest);
            case 19:
                return mergeComponent$19(this, current, latest);
            case 20:
                return mergeComponent$20(this, current, latest);
            case 21:
                return mergeComponent$21(this, current, latest);
            case 22:
                return mergeComponent$22(this, current, latest);
            case 23:
                return mergeComponent$23(this, current, latest);
            case 24:
                return mergeComponent$24(this, current, latest);
            case 25:
                return mergeComponent$25(this, current, latest);
            case 26:
                return mergeComponent$26(this, current, latest);
            case 27:
                return mergeComponent$27(this, current, latest);
            case 28:
                return mergeComponent$28(this, current, latest);
            case 29:
                return mergeComponent$29(this, current, latest);
            case 30:
                return mergeComponent$30(this, current, latest);
            case 31:
                return mergeComponent$31(this, current, latest);
            case 32:
                return mergeComponent$32(this, current, latest);
            case 33:
                return mergeComponent$33(this, current, latest);
            case 34:
                return mergeComponent$34(this, current, latest);
            case 35:
                return mergeComponent$35(this, current, latest);
            case 36:
                // Builds an attached-data map and returns a copy of current.
                return mergeComponent$36(this, current, latest);
            case 37:
                return mergeComponent$37(this, current, latest);
            case 38:
                return mergeComponent$38(this, current, latest);
            case 39:
                return mergeComponent$39(this, current, latest);
            case 40:
                return mergeComponent$40(this, current, latest);
            case 41:
                return mergeComponent$41(this, current, latest);
            case 42:
                // Type-guarded merge of PoiDynamicNavBarModule.
                return mergeComponent$42(this, current, latest);
            case 43:
                return mergeComponent$43(this, current, latest);
            case 44:
                return mergeComponent$44(this, current, latest);
            case 45:
                return mergeComponent$45(this, current, latest);
            case 46:
                return mergeComponent$46(this, current, latest);
            case 47:
                return mergeComponent$47(this, current, latest);
            case 48:
                return mergeComponent$48(this, current, latest);
            case 49:
                return mergeComponent$49(this, current, latest);
            case 50:
                return mergeComponent$50(this, current, latest);
            case 51:
                return mergeComponent$51(this, current, latest);
            case 52:
                return mergeComponent$52(this, current, latest);
            case 53:
                return mergeComponent$53(this, current, latest);
            case 54:
                return mergeComponent$54(this, current, latest);
            case 55:
                return mergeComponent$55(this, current, latest);
            case 56:
                return mergeComponent$56(this, current, latest);
            case 57:
                return mergeComponent$57(this, current, latest);
            case 58:
                return mergeComponent$58(this, current, latest);
            case 59:
                return mergeComponent$59(this, current, latest);
            case 60:
                return mergeComponent$60(this, current, latest);
            case 61:
                return mergeComponent$61(this, current, latest);
            case 62:
                return mergeComponent$62(this, current, latest);
            case 63:
                return mergeComponent$63(this, current, latest);
            case 64:
                return mergeComponent$64(this, current, latest);
            case 65:
                return mergeComponent$65(this, current, latest);
            case 66:
                // Type-guarded merge of PoiListApi.PoiDetailResponse.
                return mergeComponent$66(this, current, latest);
            case 67:
                return mergeComponent$67(this, current, latest);
            case 68:
                return mergeComponent$68(this, current, latest);
            case 69:
                return mergeComponent$69(this, current, latest);
            case 70:
                return mergeComponent$70(this, current, latest);
            case 71:
                return mergeComponent$71(this, current, latest);
            case 72:
                return mergeComponent$72(this, current, latest);
            default:
                // Unlike the keep-current helpers, an unknown kind returns null here, which drops
                // current as well as latest.
                return null;
        }
    }
}
