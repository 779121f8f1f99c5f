/*
 * A two-argument function object with two bodies chosen by branch. Both bodies ignore the invoke
 * arguments and return Unit. Branch 0 gathers booking, entrance and entry parameters from a shop
 * CTA assem and reports a click through PoiTracker.trackShopCtaClick. Branch 1 asks a food header
 * assem to run a new-merchant-tag step through runWhenDataReady. The two constructors fill the
 * four Object fields in different layouts, and each body casts the fields to what its own
 * constructor stored.
 */
package kotlin.jvm.internal;

import app.ui.BtmTokenBuilder;
import app.ui.EnterParams4;
import app.ui.FloatUtils;
import app.ui.LambdaBase;
import app.ui.PoiDetailState;
import app.ui.PoiEntranceInfo;
import app.ui.PoiTracker;

import android.view.View;

import com.bytedance.android.bcm.api.model.BcmParams;
import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.cta.PoiDetailHeaderPoiShopCtaBaseAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.food.PoiDetailFoodHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiBookingContent;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiDetailTag;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiShopBookingInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AwS160S0400000_25_I1 extends LambdaBase implements Function2 {
    public final int branch;
    /**
     * Typed Object because receiver holds either a PoiShopBookingInfo or a
     * PoiDetailFoodHeaderAssem, and the other three fields vary in the same way.
     */
    public Object receiver;
    public Object target;
    public Object tmp3;
    public Object tmp4;

    /**
     * The arguments are reordered on storage: the booking info goes to receiver, the assem to
     * target, the View to tmp3 and the BcmParams to tmp4, even though the View and BcmParams come
     * first in the list. trackCtaClick relies on this layout.
     */
    public AwS160S0400000_25_I1(View view, BcmParams bcmParams, PoiDetailHeaderPoiShopCtaBaseAssem poiDetailHeaderPoiShopCtaBaseAssem, PoiShopBookingInfo poiShopBookingInfo, int i) {
        super(2);
        this.branch = i;
        this.receiver = poiShopBookingInfo;
        this.target = poiDetailHeaderPoiShopCtaBaseAssem;
        this.tmp3 = view;
        this.tmp4 = bcmParams;
    }

    /**
     * Stores the arguments in order: the assem, then the two detail responses, then the tag in
     * tmp4.
     */
    public AwS160S0400000_25_I1(PoiDetailFoodHeaderAssem poiDetailFoodHeaderAssem, PoiListApi.PoiDetailResponse poiDetailResponse, PoiListApi.PoiDetailResponse poiDetailResponse2, PoiDetailTag poiDetailTag, int i) {
        super(2);
        this.branch = i;
        this.receiver = poiDetailFoodHeaderAssem;
        this.target = poiDetailResponse;
        this.tmp3 = poiDetailResponse2;
        this.tmp4 = poiDetailTag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // branch selects which lambda body this instance stands for
        switch (this.branch) {
            case 0:
                return trackCtaClick(this, obj, obj2);
            case 1:
                return showNewMerchantTag(this, obj, obj2);
            default:
                return null;
        }
    }

    public static final Object trackCtaClick(AwS160S0400000_25_I1 lambda, Object obj, Object obj2) {
        List<PoiBookingContent> contentList = ((PoiShopBookingInfo) lambda.receiver).contentList;
        // The null-list case is left to FloatUtils.toInt. z2 is true only for a size above 1:
        // three entries give true, one entry gives false.
        int i = FloatUtils.toInt(contentList != null ? Integer.valueOf(contentList.size()) : null);
        boolean z2 = i > 1;
        PoiDetailHeaderPoiShopCtaBaseAssem poiDetailHeaderPoiShopCtaBaseAssem = (PoiDetailHeaderPoiShopCtaBaseAssem) lambda.target;
        PoiShopBookingInfo poiShopBookingInfo = (PoiShopBookingInfo) lambda.receiver;
        String clickType = poiDetailHeaderPoiShopCtaBaseAssem.getClickType();
        // A click type already set on the assem takes precedence. Otherwise it comes from the list
        // size: three entries give click_list and one gives click_button.
        if (clickType == null) {
            if (z2) {
                clickType = "click_list";
            } else {
                clickType = "click_button";
            }
        }
        String str2 = poiShopBookingInfo.trackInfo;
        // Builds a token from the page found through the stored View, a fixed string and the
        // stored BcmParams.
        String build = BtmTokenBuilder.build(PageFinder.via((View) lambda.tmp3), "c74061.d0923", (BcmParams) lambda.tmp4);
        PageFinder detailResponse = poiDetailHeaderPoiShopCtaBaseAssem.getDetailResponse();
        PoiDetailState detailState = poiDetailHeaderPoiShopCtaBaseAssem.getDetailState();
        PoiEntranceInfo poiEntranceInfo = detailState == null ? null : detailState.entranceInfo;
        Integer num = poiShopBookingInfo.provider;
        String poiId;
        String poiRegionCode;
        String poiCity;
        String ttTypeCode;
        String collectInfo;
        String entranceEnterFrom;
        // Without entrance info all six entrance values start as null. Only entranceEnterFrom and
        // entranceEnterMethod are later turned into empty strings. poiId, poiCity, poiRegionCode,
        // ttTypeCode and collectInfo stay null in the tracked call.
        if (poiEntranceInfo != null) {
            poiId = poiEntranceInfo.poiId;
            poiRegionCode = poiEntranceInfo.poiRegionCode;
            poiCity = poiEntranceInfo.poiCity;
            ttTypeCode = poiEntranceInfo.ttTypeCode;
            collectInfo = poiEntranceInfo.collectInfo;
            entranceEnterFrom = poiEntranceInfo.entranceEnterFrom;
        } else {
            poiId = null;
            poiRegionCode = null;
            poiCity = null;
            ttTypeCode = null;
            collectInfo = null;
            entranceEnterFrom = null;
        }
        if (entranceEnterFrom == null) {
            entranceEnterFrom = "";
        }
        String entranceEnterMethod;
        if (poiEntranceInfo == null || (entranceEnterMethod = poiEntranceInfo.entranceEnterMethod) == null) {
            entranceEnterMethod = "";
        }
        // The eight enter values below each re-read enterParams from the assem, and each becomes
        // an empty string when enterParams or that getter's result is null.
        EnterParams4 enterParams = poiDetailHeaderPoiShopCtaBaseAssem.enterParams;
        String initialEnterFrom;
        if (enterParams == null || (initialEnterFrom = enterParams.getInitialEnterFrom()) == null) {
            initialEnterFrom = "";
        }
        enterParams = poiDetailHeaderPoiShopCtaBaseAssem.enterParams;
        String initialEnterMethod;
        if (enterParams == null || (initialEnterMethod = enterParams.getInitialEnterMethod()) == null) {
            initialEnterMethod = "";
        }
        enterParams = poiDetailHeaderPoiShopCtaBaseAssem.enterParams;
        String initialPoiFromGroupId;
        if (enterParams == null || (initialPoiFromGroupId = enterParams.getInitialPoiFromGroupId()) == null) {
            initialPoiFromGroupId = "";
        }
        enterParams = poiDetailHeaderPoiShopCtaBaseAssem.enterParams;
        String initialPoiId;
        if (enterParams == null || (initialPoiId = enterParams.getInitialPoiId()) == null) {
            initialPoiId = "";
        }
        enterParams = poiDetailHeaderPoiShopCtaBaseAssem.enterParams;
        String adClickId;
        if (enterParams == null || (adClickId = enterParams.getAdClickId()) == null) {
            adClickId = "";
        }
        enterParams = poiDetailHeaderPoiShopCtaBaseAssem.enterParams;
        String activitySource;
        if (enterParams == null || (activitySource = enterParams.getActivitySource()) == null) {
            activitySource = "";
        }
        enterParams = poiDetailHeaderPoiShopCtaBaseAssem.enterParams;
        String activityPageId;
        if (enterParams == null || (activityPageId = enterParams.getActivityPageId()) == null) {
            activityPageId = "";
        }
        enterParams = poiDetailHeaderPoiShopCtaBaseAssem.enterParams;
        String requestId;
        if (enterParams == null || (requestId = enterParams.getRequestId()) == null) {
            requestId = "";
        }
        String iconType$poi_release = poiShopBookingInfo.iconType$poi_release();
        // The argument order differs from the order of the locals. poiCity comes before
        // poiRegionCode, the entrance values follow the four initial values, and z2 sits between
        // them and adClickId. The provider Integer is passed through unchanged, null included.
        PoiTracker.trackShopCtaClick(clickType, num, poiId, poiCity, poiRegionCode, ttTypeCode, collectInfo, str2, initialEnterFrom, initialEnterMethod, initialPoiFromGroupId, initialPoiId, entranceEnterFrom, entranceEnterMethod, z2, adClickId, activitySource, activityPageId, requestId, build, iconType$poi_release, detailResponse);
        return Unit.INSTANCE;
    }

    /**
     * Passes both detail responses and the key new_merchant_tag to runWhenDataReady, along with
     * two new function objects. The first is built from the two responses, the second from the
     * assem, the tag and the second response. runWhenDataReady decides when and whether they run.
     */
    public static final Object showNewMerchantTag(AwS160S0400000_25_I1 lambda, Object obj, Object obj2) {
        PoiDetailFoodHeaderAssem poiDetailFoodHeaderAssem = (PoiDetailFoodHeaderAssem) lambda.receiver;
        PoiListApi.PoiDetailResponse poiDetailResponse = (PoiListApi.PoiDetailResponse) lambda.target;
        PoiListApi.PoiDetailResponse poiDetailResponse2 = (PoiListApi.PoiDetailResponse) lambda.tmp3;
        poiDetailFoodHeaderAssem.runWhenDataReady(poiDetailResponse, poiDetailResponse2, "new_merchant_tag", new AwS421S0200000_25_I1(poiDetailResponse, poiDetailResponse2, 135), new AwS216S0300000_25_I1((PoiDetailFoodHeaderAssem) lambda.receiver, (PoiDetailTag) lambda.tmp4, (PoiListApi.PoiDetailResponse) lambda.tmp3, 74));
        return Unit.INSTANCE;
    }
}
