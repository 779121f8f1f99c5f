/*
 * Groups one-argument lambdas that all capture a single long j0, chosen by the index $t. Cases 0,
 * 1, 4 and 5 subtract j0 from the current time in milliseconds and add the result to a LaneParams
 * under "duration". Case 6 adds j0 itself as "stay_time" along with a fixed actionsheet name.
 * Cases 2 and 3 return a copy of a SeaPdpMainState or PdpMainState with one field replaced by j0
 * boxed as a Long, every other field passed through unchanged.
 */
package kotlin.jvm.internal;

import app.LambdaBase;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpMainState;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS19S0000100_16_I1 extends LambdaBase implements Function1 {
    // Index of the lambda body that invoke() dispatches to.
    public final int $t;
    /**
     * The duration cases read this as a millisecond timestamp, while case 6 uses it as an already
     * computed value, so the caller must pass the kind that the chosen index expects.
     */
    public long j0;

    public AwS19S0000100_16_I1(long j, int i) {
        super(1);
        this.$t = i;
        this.j0 = j;
    }

    public static final Object invoke$0(AwS19S0000100_16_I1 laneDurationLambda, Object obj) {
        LaneParams laneParams = (LaneParams) obj;
        // Elapsed time is measured when the lambda runs, not when it is built; e.g. j0 = 1000 and
        // a clock of 1750 add duration 750.
        laneParams.plusAssign("duration", System.currentTimeMillis() - laneDurationLambda.j0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS19S0000100_16_I1 laneDurationLambda, Object obj) {
        LaneParams laneParams = (LaneParams) obj;
        laneParams.plusAssign("duration", System.currentTimeMillis() - laneDurationLambda.j0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS19S0000100_16_I1 laneDurationLambda, Object obj) {
        SeaPdpMainState seaPdpMainState = (SeaPdpMainState) obj;
        // Autoboxing makes a Long for the copy, where it sits 18th, between flashSaleState and
        // cartTip. Every other argument is the state's own field, so positions must match copy's
        // parameter order exactly.
        Long l = laneDurationLambda.j0;
        return seaPdpMainState.copy(seaPdpMainState.isFullScreen, seaPdpMainState.bottomBarVO, seaPdpMainState.bottomBarData, seaPdpMainState.tabs, seaPdpMainState.dismiss, seaPdpMainState.sheetState, seaPdpMainState.contentList, seaPdpMainState.bottomSheetSlideOffset, seaPdpMainState.creatorSheetVO, seaPdpMainState.scrollOrientation, seaPdpMainState.creatorSheetSlideOffset, seaPdpMainState.scrollOffset, seaPdpMainState.seaFocusTabAction, seaPdpMainState.seaFocusTabActionNew, seaPdpMainState.selectedTabName, seaPdpMainState.loadingStatus, seaPdpMainState.flashSaleState, l, seaPdpMainState.cartTip, seaPdpMainState.cartEntry, seaPdpMainState.bodyContent, seaPdpMainState.shareInfo, seaPdpMainState.showLoadingDialog, seaPdpMainState.blockInfo, seaPdpMainState.showFloatShop, seaPdpMainState.bizEnvChange, seaPdpMainState.slideToPaymentModule, seaPdpMainState.lynxAirItemName, seaPdpMainState.exceptionUX, seaPdpMainState.lynxPopupState, seaPdpMainState.bottomFloatingState, seaPdpMainState.seaEntranceBubble, seaPdpMainState.bottomMynaBannerState, seaPdpMainState.mediaWindow);
    }

    public static final Object invoke$3(AwS19S0000100_16_I1 laneDurationLambda, Object obj) {
        PdpMainState pdpMainState = (PdpMainState) obj;
        // Same pattern as case 2 for the other state type: j0 goes 14th, after flashSaleState, and
        // a state of the wrong class fails the cast.
        Long l = laneDurationLambda.j0;
        return pdpMainState.copy(pdpMainState.isFullScreen, pdpMainState.bottomBarVO, pdpMainState.dismiss, pdpMainState.sheetState, pdpMainState.contentList, pdpMainState.bottomSheetSlideOffset, pdpMainState.creatorSheetVO, pdpMainState.scrollOrientation, pdpMainState.creatorSheetSlideOffset, pdpMainState.scrollOffset, pdpMainState.currentFocusModule, pdpMainState.loadingStatus, pdpMainState.flashSaleState, l, pdpMainState.cartTip, pdpMainState.cartEntry, pdpMainState.bodyContent, pdpMainState.shareInfo, pdpMainState.blockInfo, pdpMainState.showFavoriteGuide, pdpMainState.shopInfo, pdpMainState.bottomAreaElem, pdpMainState.protectionProgramText, pdpMainState.bizEnvChange, pdpMainState.userRight, pdpMainState.exceptionUX, pdpMainState.lynxPopupState, pdpMainState.bottomFloatingState, pdpMainState.openSkuOnInit, pdpMainState.addCartData);
    }

    public static final Object invoke$4(AwS19S0000100_16_I1 laneDurationLambda, Object obj) {
        LaneParams laneParams = (LaneParams) obj;
        laneParams.plusAssign("duration", System.currentTimeMillis() - laneDurationLambda.j0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS19S0000100_16_I1 laneDurationLambda, Object obj) {
        LaneParams laneParams = (LaneParams) obj;
        laneParams.plusAssign("duration", System.currentTimeMillis() - laneDurationLambda.j0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AwS19S0000100_16_I1 laneDurationLambda, Object obj) {
        LaneParams laneParams = (LaneParams) obj;
        // The name is a constant and stay_time is j0 unchanged, so unlike the duration cases no
        // clock is read.
        laneParams.plusAssign("actionsheet_name", "item_sold_info");
        laneParams.plusAssign("stay_time", laneDurationLambda.j0);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0, 1, 4 and 5 are identical, so any of those indices adds the same duration entry;
        // indices above 6 return null.
        switch ($t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            case 6:
                return invoke$6(this, obj);
            default:
                return null;
        }
    }
}
