/*
 * Bundles many small one-argument callbacks for the product, SKU, delivery, order-submit and
 * payment screens into one Function1 class. Each instance captures one object in target and one
 * boolean in flag, and a typeIndex fixed at construction; invoke switches on that index to a
 * static body that casts target to the type it expects and applies the input. The bodies return a
 * copied state object for a state holder, fill a parameter map or LaneParams for tracking, show or
 * hide header views, or search installment plans for a tenure. A caller must pair each constructor
 * with an index whose body expects that target type, because a mismatch only surfaces as a
 * ClassCastException inside invoke. Indices 0 through 37 are handled, and any other index makes
 * invoke return null.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.FloatParser;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.EmptyList;
import app.ui.ListUtils3;
import app.ui.ViewVisibility;
import app.ui.EventTracker4;
import app.ui.ViewHider;
import app.ui.JsonUtils3;
import app.ui.PaymentLogger;
import app.ui.ErrorCode;
import app.ui.ErrorReporter11;
import app.ui.ParamsBuilder;
import app.ui.TrackEvent2;
import app.ui.ActionConfigHolder;
import app.ui.ErrorTracker;
import app.ui.ActivateConfigProvider;
import app.ui.PopupName;
import app.ui.EventTracker18;
import app.ui.PrivacyPopupState;
import app.ui.BindCardStatus;
import app.ui.AddCardState;
import app.ui.PaymentSelectionState;
import app.ui.AuctionPreAuthState;
import app.ui.AuctionPreAuthCounter;
import app.ui.OrderSubmitState;
import app.ui.ButtonVisibilityInfo;
import app.ui.BottomNoticeVO;
import app.ui.MapMerger2;
import app.ui.AggregationLogisticHolder;
import app.ui.EventTracker20;
import app.ui.CommonParams2;
import app.ui.DeliveryStayParams;
import app.ui.LogisticItem3;
import app.ui.DeliveryPanelViewModel2;
import app.ui.OspBottomState;
import app.ui.SkuPanelContract;
import app.ui.SeaSkuPanelContract;
import app.ui.LoadResult2;
import app.ui.PdpTracker;
import app.ui.PromotionState;
import app.ui.ParamsHolder5;
import app.ui.PriceLayout;
import app.ui.SkcStockView;
import app.ui.SkcQuantityView;

import android.os.SystemClock;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectState;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.DeliveryData;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticTextDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticsExpressionAreaExtraInfo;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shop.USAggregationOrderSingleSkuCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.DiscountInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InterestFeePromotion;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.preauth.AuctionPreAuthViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListAssem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PrivacyPopup;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpMainState;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.skc.SeaSkuPanelSkcHeaderWidget;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import org.json.JSONObject;

/**
 * One class serves every callback kind; the constructor overloads only decide what goes into
 * target, while typeIndex alone picks the behaviour. Constructors whose boolean comes first differ
 * from the others only in parameter order, which lets overload resolution tell apart targets of
 * otherwise similar shape.
 */
public class AwS91S0110000_16_I1 extends LambdaBase implements Function1 {
    /**
     * Fixed at construction and read on every invoke; it must name a body whose cast of target
     * matches the object the chosen constructor stored.
     */
    public final int typeIndex;
    /**
     * Public and mutable, so a holder can swap the captured object after construction. Each body
     * casts it to one concrete type, and several bodies (the tenure searches, the address select
     * type) accept null here.
     */
    public Object target;
    /**
     * The boolean every body reads at invoke time rather than at construction, so a reassignment
     * between invocations changes the outcome.
     */
    public boolean flag;

    /**
     * Used by indices 19 and 20; body 20 builds a second instance with index 19 that carries the
     * same holder and flag.
     */
    public AwS91S0110000_16_I1(AggregationLogisticHolder holder, boolean flag, int typeIndex) {
        // The 1 handed to LambdaBase matches the single argument that invoke accepts; every
        // constructor passes the same value.
        super(1);
        this.typeIndex = typeIndex;
        target = holder;
        this.flag = flag;
    }

    /**
     * Index 37 expects this target; that body reads the view model's panel data, timing fields and
     * map flags when it runs, not when it is constructed.
     */
    public AwS91S0110000_16_I1(DeliveryPanelViewModel2 viewModel, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        target = viewModel;
        this.flag = flag;
    }

    public AwS91S0110000_16_I1(SkuPanelContract contract, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        this.flag = flag;
        target = contract;
    }

    public AwS91S0110000_16_I1(SeaSkuPanelContract dataSource, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        this.flag = flag;
        target = dataSource;
    }

    public AwS91S0110000_16_I1(PdpTracker tracker, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        target = tracker;
        this.flag = flag;
    }

    public AwS91S0110000_16_I1(ParamsHolder5 holder, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        target = holder;
        this.flag = flag;
    }

    public AwS91S0110000_16_I1(OspAddressViewModel model, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        target = model;
        this.flag = flag;
    }

    public AwS91S0110000_16_I1(PaymentInfo info, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        target = info;
        this.flag = flag;
    }

    /**
     * Indices 7, 18 and 36 are the three tenure searches and 35 is the add-card state update, all
     * of which read target as a PaymentMethod. Both switch arms store the same target and flag, so
     * the resulting instance is identical for every index.
     */
    public AwS91S0110000_16_I1(PaymentMethod method, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        switch (typeIndex) {
            case 7:
            case 18:
            case 36:
                this.flag = flag;
                target = method;
                break;
            default:
                target = method;
                this.flag = flag;
                break;
        }
    }

    public AwS91S0110000_16_I1(AuctionPreAuthViewModel model, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        target = model;
        this.flag = flag;
    }

    public AwS91S0110000_16_I1(SubPaymentListAssem assem, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        target = assem;
        this.flag = flag;
    }

    public AwS91S0110000_16_I1(PrivacyPopup popup, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        target = popup;
        this.flag = flag;
    }

    public AwS91S0110000_16_I1(OrderSubmitAssemViewModel model, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        this.flag = flag;
        target = model;
    }

    public AwS91S0110000_16_I1(SellerInfo info, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        this.flag = flag;
        target = info;
    }

    public AwS91S0110000_16_I1(UserRightDetail detail, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        target = detail;
        this.flag = flag;
    }

    public AwS91S0110000_16_I1(PdpViewModel model, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        this.flag = flag;
        target = model;
    }

    public AwS91S0110000_16_I1(SeaSkuPanelSkcHeaderWidget widget, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        target = widget;
        this.flag = flag;
    }

    /**
     * The only constructor without a boolean; flag starts false, so setSpecSelectionState (index
     * 15) takes its second branch unless flag is reassigned later.
     */
    public AwS91S0110000_16_I1(SeaSkuSpecViewModel model, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        flag = false;
        target = model;
    }

    public AwS91S0110000_16_I1(ECRichText text, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        this.flag = flag;
        target = text;
    }

    /**
     * Index 21 hands this map to LaneParams.withParamsGroup after writing save_type.
     */
    public AwS91S0110000_16_I1(Map map, boolean flag, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        target = map;
        this.flag = flag;
    }

    public AwS91S0110000_16_I1(boolean flag, ActionConfigHolder config, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        this.flag = flag;
        target = config;
    }

    public AwS91S0110000_16_I1(boolean flag, BindCardStatus status, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        this.flag = flag;
        target = status;
    }

    public AwS91S0110000_16_I1(boolean flag, LoadResult2 loadResult, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        this.flag = flag;
        target = loadResult;
    }

    public AwS91S0110000_16_I1(boolean flag, USAggregationOrderSingleSkuCell cell, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        this.flag = flag;
        target = cell;
    }

    public AwS91S0110000_16_I1(boolean flag, MiniOspFragment fragment, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        this.flag = flag;
        target = fragment;
    }

    /**
     * Index 34 reads this Integer and falls back to the state's current select type when it is
     * null, so passing null here is allowed.
     */
    public AwS91S0110000_16_I1(boolean flag, Integer index, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        this.flag = flag;
        target = index;
    }

    /**
     * Index 5 invokes this callback before any logging takes place.
     */
    public AwS91S0110000_16_I1(boolean flag, Function0 callback, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        target = callback;
        this.flag = flag;
    }

    /**
     * Index 6 calls this callback last, with a Pair of the captured flag and the boolean input.
     */
    public AwS91S0110000_16_I1(boolean flag, Function1 callback, int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        this.flag = flag;
        target = callback;
    }

    /**
     * The view model's requestCounter is pre-incremented and written back before the counter
     * object is built, so the new state carries the updated value: a counter of 4 becomes 5 both
     * on the view model and in the AuctionPreAuthCounter. Because the field lives on the shared
     * view model, each invocation yields a value one higher than the one before, whichever
     * instance runs it.
     */
    public static final Object updateAuctionPreAuthCounter(AwS91S0110000_16_I1 lambda, Object input) {
        AuctionPreAuthViewModel viewModel;
        // The view model's counter is incremented and the new value is passed on
        return AuctionPreAuthState.copyWith((AuctionPreAuthState) input, false, false, false, false, null, null, false, 0L, null,
                new AuctionPreAuthCounter((viewModel = (AuctionPreAuthViewModel) lambda.target).requestCounter = viewModel.requestCounter + 1L, lambda.flag), 511);
    }

    /**
     * Merges the holder's extra parameters into the event map, then sets click_type. Writing
     * click_type after putAll means any click_type key coming from the extras is overwritten by
     * the flag-derived value.
     */
    public static final Object fillExpandParams(AwS91S0110000_16_I1 lambda, Object input) {
        HashMap map = (HashMap) input;
        // A null result from the conversion is skipped, so a missing or unconvertible extraParams
        // still produces a map containing click_type.
        HashMap<String, Object> extra = JsonUtils3.toHashMap(((ParamsHolder5) lambda.target).extraParams);
        if (extra != null) {
            map.putAll(extra);
        }
        // True writes collapse and false writes expand.
        map.put("click_type", lambda.flag ? "collapse" : "expand");
        return Unit.INSTANCE;
    }

    /**
     * Reducer for OrderSubmitState: places the captured PaymentInfo into the copy. When flag is
     * true, one slot receives a fresh Object, and because a fresh Object never equals any earlier
     * value, that slot always differs from its previous content; when flag is false the slot
     * receives null. Every other argument is a constant, and the trailing ints are passed through
     * to copyWith unchanged.
     */
    public static final Object updatePaymentInfoFirst(AwS91S0110000_16_I1 lambda, Object input) {
        return OrderSubmitState.copyWith((OrderSubmitState) input, 0, null, null, false, null, false, (PaymentInfo) lambda.target, null, null, null, null, null,
                null, null, 0, null, null, 0, null, null, false, 0L, false, false, null, null, false, null, null, null,
                null, null, false, null, null, false, null, null, null, null, false, false, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, null, false,
                0, false, null, null, false, lambda.flag ? new Object() : null, null, null, false, null, null, false, null,
                null, null, null, null, null, null, null, null, false, null, 0, null, null, null, null, null, null,
                null, null, null, null, null, false, null, null, false, null, null, false, null, null, null, null, null,
                null, null, -65, -1, -1025, 8388607);
    }

    /**
     * Rebuilds the component list from the view model's pdpData as it stands at invoke time, with
     * all five builder switches false, and stores the captured flag in the first copy slot. All
     * other fields are carried over from the incoming state unchanged.
     */
    public static final Object updatePdpMainList(AwS91S0110000_16_I1 lambda, Object input) {
        PdpMainState state = (PdpMainState) input;
        boolean flag = lambda.flag;
        PdpViewModel viewModel = (PdpViewModel) lambda.target;
        List<Object> list = viewModel.buildComponents(viewModel.pdpData, false, false, false, false, false);
        return state.copy(flag, state.bottomBarVO, state.dismiss, state.sheetState, list, state.bottomSheetSlideOffset,
                state.creatorSheetVO, state.scrollOrientation, state.creatorSheetSlideOffset, state.scrollOffset,
                state.currentFocusModule, state.loadingStatus, state.flashSaleState, state.flashSaleCountDown,
                state.cartTip, state.cartEntry, state.bodyContent, state.shareInfo, state.blockInfo,
                state.showFavoriteGuide, state.shopInfo, state.bottomAreaElem, state.protectionProgramText,
                state.bizEnvChange, state.userRight, state.exceptionUX, state.lynxPopupState, state.bottomFloatingState,
                state.openSkuOnInit, state.addCartData);
    }

    /**
     * Instead of returning a new state, this issues an update through the contract. With flag true
     * it always dispatches the index-12 updater; with flag false it dispatches the index-13
     * updater only when keyboard visibility is exactly TRUE. Intrinsics.areEqual treats a null
     * visibility as unequal to TRUE, so a null visibility dispatches nothing.
     */
    public static final Object updateSkuKeyboardVisibility(AwS91S0110000_16_I1 lambda, Object input) {
        SkuState state = (SkuState) input;
        boolean flag = lambda.flag;
        if (flag) {
            ((SeaSkuPanelContract) lambda.target).updateSkuState(new AwS15S0010000_16_I1(flag, 12));
        } else if (Intrinsics.areEqual(state.getKeyBoardVisibility(), Boolean.TRUE)) {
            ((SeaSkuPanelContract) lambda.target).updateSkuState(new AwS15S0010000_16_I1(lambda.flag, 13));
        }
        return Unit.INSTANCE;
    }

    /**
     * Both branches place the captured LoadResult2 into the loadResult slot of the sea-panel
     * SkuState. With flag true the forceRefresh slot also receives a new Object, which never
     * equals the previous forceRefresh, so the copy differs from the prior state even when the
     * load result is the same.
     */
    public static final Object applySkuLoadResult(AwS91S0110000_16_I1 lambda, Object input) {
        SkuState state = (SkuState) input;
        if (lambda.flag) {
            LoadResult2 loadResult = (LoadResult2) lambda.target;
            Object o1 = new Object();
            return state.copy(state.checkedSkuArray, state.showToast, state.currentImage, state.buyButton,
                    state.buyButtonInterestId, state.buttonDynamicData, state.secondaryButton, state.preOrderInfo,
                    state.currentPriceData, state.hidePriceTip, state.purchaseNotice, state.promotionDealVO,
                    state.specifications, state.currentQuantityLimit, state.currentQuantity, state.currentImagePosition,
                    state.currentInstallmentPlan, state.keyBoardVisibility, state.skuFragmentClosed, loadResult,
                    state.addToCartButton, state.paymentModule, state.showLoadingView, state.skuStockInfo,
                    state.bmsmBenefitInfo, o1, state.originalProductPackStruct, state.localSizeSalePropList,
                    state.isQuantityEditable, state.slideToBnpl, state.exceptionUX, state.counterDescription,
                    state.topOutsideWidgetVisibleHeight, state.cutPriceSkuPanel, state.skuPanelWaistBanner,
                    state.skuPanelSellingPoints, state.skuHeaderTopLabels, state.selectedPurchaseMethod,
                    state.selectedPeriodText, state.campaignInfo);
        }
        // With flag false the existing forceRefresh value is kept, so only the load result
        // changes.
        LoadResult2 loadResult = (LoadResult2) lambda.target;
        return state.copy(state.checkedSkuArray, state.showToast, state.currentImage, state.buyButton,
                state.buyButtonInterestId, state.buttonDynamicData, state.secondaryButton, state.preOrderInfo,
                state.currentPriceData, state.hidePriceTip, state.purchaseNotice, state.promotionDealVO,
                state.specifications, state.currentQuantityLimit, state.currentQuantity, state.currentImagePosition,
                state.currentInstallmentPlan, state.keyBoardVisibility, state.skuFragmentClosed, loadResult,
                state.addToCartButton, state.paymentModule, state.showLoadingView, state.skuStockInfo,
                state.bmsmBenefitInfo, state.forceRefresh, state.originalProductPackStruct, state.localSizeSalePropList,
                state.isQuantityEditable, state.slideToBnpl, state.exceptionUX, state.counterDescription,
                state.topOutsideWidgetVisibleHeight, state.cutPriceSkuPanel, state.skuPanelWaistBanner,
                state.skuPanelSellingPoints, state.skuHeaderTopLabels, state.selectedPurchaseMethod,
                state.selectedPeriodText, state.campaignInfo);
    }

    /**
     * Toggles the SKC header parts together. Flag true hides the banner, the price text, the
     * quantity view and the stock view; flag false shows the quantity and stock views and exactly
     * one of the two price areas. Each view is null-checked because any of the widget's view
     * fields may be unset, and a null view is simply skipped.
     */
    public static final Object updateSkcHeaderVisibility(AwS91S0110000_16_I1 lambda, Object input) {
        SkuState state = (SkuState) input;
        SeaSkuPanelSkcHeaderWidget widget = (SeaSkuPanelSkcHeaderWidget) lambda.target;
        boolean flag = lambda.flag;
        // Read before branching but used only on the flag-false path, to choose between the price
        // text and the banner.
        String hidePriceTip = state.getHidePriceTip();
        if (flag) {
            PriceLayout priceLayout = widget.headerBanner;
            if (priceLayout != null) {
                ViewHider.hide(priceLayout);
            }
            TuxTextView view = widget.headerPriceText;
            if (view != null) {
                ViewHider.hide(view);
            }
            SkcQuantityView quantityView = widget.skcQuantityView;
            if (quantityView != null) {
                quantityView.setVisible(false);
            }
            SkcStockView stockView = widget.skcStockView;
            if (stockView != null) {
                stockView.setVisible(false);
            }
        } else {
            // Leaving this block early skips the banner; otherwise control falls through to it. If
            // hidePriceTip is null, or b0.LJJJJIZL returns true for it, the banner is shown.
            // Nothing on this path hides whichever of the two views is not shown.
            search: {
                if (hidePriceTip != null) {
                    widget.getClass();
                    if (!b0.LJJJJIZL(hidePriceTip)) {
                        TuxTextView view = widget.headerPriceText;
                        if (view != null) {
                            ViewVisibility.setVisibility(0, view);
                        }
                        break search;
                    }
                }
                PriceLayout priceLayout = widget.headerBanner;
                if (priceLayout != null) {
                    ViewVisibility.setVisibility(0, priceLayout);
                }
            }
            // Runs after either price choice, so the quantity and stock views become visible
            // whether the price text or the banner was shown.
            SkcQuantityView quantityView = widget.skcQuantityView;
            if (quantityView != null) {
                quantityView.setVisible(true);
            }
            SkcStockView stockView = widget.skcStockView;
            if (stockView != null) {
                stockView.setVisible(true);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores its input and hands the spec view model one of two entries from
     * AFwS179S0000000_16_I1.lookupArray, chosen by flag, as the setState updater.
     */
    public static final Object setSpecSelectionState(AwS91S0110000_16_I1 lambda, Object input) {
        if (lambda.flag) {
            ((SeaSkuSpecViewModel) lambda.target).setState(AFwS179S0000000_16_I1.lookupArray(371));
        } else {
            ((SeaSkuSpecViewModel) lambda.target).setState(AFwS179S0000000_16_I1.lookupArray(372));
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as applySkuLoadResult, but for the SkuState in the sku.vm package, which has
     * its own field list; the fully qualified name keeps it apart from the sea SkuState imported
     * at the top. Flag true swaps forceRefresh for a new Object, and flag false keeps it.
     */
    public static final Object applySkuLoadResultV2(AwS91S0110000_16_I1 lambda, Object input) {
        com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState state = (com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState) input;
        if (lambda.flag) {
            LoadResult2 loadResult = (LoadResult2) lambda.target;
            Object o1 = new Object();
            return state.copy(state.checkedSkuArray, state.showToast, state.currentImage, state.preOrderInfo,
                    state.currentPrice, state.currentPriceV2, state.quantityNoticeInfos, state.promotionView,
                    state.originalPrice, state.priceAfterCoupon, state.discountText, state.taxDescription,
                    state.depositFeeDesc, state.unitPriceDescription, state.currentQuantityLimit, state.currentQuantity,
                    state.contentList, state.keyBoardVisibility, state.skuPanelCloseEvent, loadResult, state.addToCartButton,
                    state.showLoadingView, state.showLoadingSpinner, state.skuStockInfo, o1,
                    state.originalProductPackStruct, state.protectionProgramText, state.productTitle,
                    state.promotionLabelVO, state.productSellerInfo, state.skuPanelReminder, state.isPriceHidden,
                    state.isQuantityEditable, state.scrollOffset, state.scrollOrientation, state.bottomAreaElem,
                    state.bizEnvChange, state.focusSpecAction, state.allSkuSelected, state.totalPrice,
                    state.couponEvent, state.carouselImages, state.carouselNeedToScrollToFirst, state.counterDisclaimer,
                    state.exceptionUX, state.selectedPurchaseMethod, state.selectedPeriodText, state.pricePrefix,
                    state.extraInfoData, state.paymentInfo, state.summaryInfo, state.refreshFlag,
                    state.hidePaymentMethodView, state.promotionWaist);
        }
        LoadResult2 loadResult = (LoadResult2) lambda.target;
        return state.copy(state.checkedSkuArray, state.showToast, state.currentImage, state.preOrderInfo,
                state.currentPrice, state.currentPriceV2, state.quantityNoticeInfos, state.promotionView,
                state.originalPrice, state.priceAfterCoupon, state.discountText, state.taxDescription,
                state.depositFeeDesc, state.unitPriceDescription, state.currentQuantityLimit, state.currentQuantity,
                state.contentList, state.keyBoardVisibility, state.skuPanelCloseEvent, loadResult, state.addToCartButton,
                state.showLoadingView, state.showLoadingSpinner, state.skuStockInfo, state.forceRefresh,
                state.originalProductPackStruct, state.protectionProgramText, state.productTitle,
                state.promotionLabelVO, state.productSellerInfo, state.skuPanelReminder, state.isPriceHidden,
                state.isQuantityEditable, state.scrollOffset, state.scrollOrientation, state.bottomAreaElem,
                state.bizEnvChange, state.focusSpecAction, state.allSkuSelected, state.totalPrice, state.couponEvent,
                state.carouselImages, state.carouselNeedToScrollToFirst, state.counterDisclaimer, state.exceptionUX,
                state.selectedPurchaseMethod, state.selectedPeriodText, state.pricePrefix, state.extraInfoData,
                state.paymentInfo, state.summaryInfo, state.refreshFlag, state.hidePaymentMethodView,
                state.promotionWaist);
    }

    /**
     * Counterpart of updateSkuKeyboardVisibility for the non-sea panel, dispatching updater
     * indices 17 and 18 through SkuPanelContract. A null keyboard visibility dispatches nothing
     * when flag is false.
     */
    public static final Object updateSkuKeyboardVisibilityV2(AwS91S0110000_16_I1 lambda, Object input) {
        com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState state = (com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState) input;
        boolean flag = lambda.flag;
        if (flag) {
            ((SkuPanelContract) lambda.target).updateSkuState(new AwS15S0010000_16_I1(flag, 17));
        } else if (Intrinsics.areEqual(state.getKeyBoardVisibility(), Boolean.TRUE)) {
            ((SkuPanelContract) lambda.target).updateSkuState(new AwS15S0010000_16_I1(lambda.flag, 18));
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the tenure of the first installment plan whose interest-fee promotion lists a
     * discount with the same discountSourceId as the input, or null. Null also results when flag
     * is false, when the input id or the payment method is null, when neither installmentInfo nor
     * a first element of installmentInfoList exists, when installmentPlans is null, or when no
     * plan matches. A matching plan whose tenure is null also returns null, which looks the same
     * as no match.
     */
    public static final Object findTenureByDiscountSecond(AwS91S0110000_16_I1 lambda, Object input) {
        DiscountInfo info = (DiscountInfo) input;
        boolean flag = lambda.flag;
        String tenure = null;
        if (flag) {
            String discountSourceId = info.discountSourceId;
            if (discountSourceId != null) {
                PaymentMethod paymentMethod = (PaymentMethod) lambda.target;
                if (paymentMethod != null) {
                    InstallmentInfo installmentInfo = paymentMethod.installmentInfo;
                    // A direct installmentInfo takes priority, and only when it is null is the
                    // first element of installmentInfoList used; any later elements of that list
                    // are never searched.
                    if (installmentInfo == null) {
                        List<InstallmentInfo> installmentInfoList = paymentMethod.installmentInfoList;
                        if (installmentInfoList == null) {
                            return tenure;
                        }
                        installmentInfo = ListUtils3.firstOrNull(installmentInfoList);
                        if (installmentInfo == null) {
                            return tenure;
                        }
                    }
                    List<InstallmentPlan> installmentPlans = installmentInfo.installmentPlans;
                    if (installmentPlans != null) {
                        Iterator<InstallmentPlan> planIterator = installmentPlans.iterator();
                        Object candidate;
                        // Outer scan over plans. candidate ends as null when the plans run out, or
                        // as the plan whose discount list contained the id. Example: plans A (no
                        // promotion), B (ids x, y), C (id y) with input id y skip A and stop at B,
                        // so B's tenure is returned and C is never examined.
                        search: while (true) {
                            if (!planIterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = planIterator.next();
                            InterestFeePromotion interestFeePromotion = ((InstallmentPlan) candidate).interestFeePromotion;
                            if (interestFeePromotion == null) {
                                continue;
                            }
                            List<DiscountInfo> discountInfoList = interestFeePromotion.discountInfoList;
                            if (discountInfoList == null || discountInfoList.isEmpty()) {
                                continue;
                            }
                            Iterator<DiscountInfo> discountIterator = discountInfoList.iterator();
                            // The inner loop checks hasNext before each comparison; exhausting a
                            // plan's discounts jumps back to the next plan through the labelled
                            // continue, while a match falls out of the do-while to the break
                            // below.
                            do {
                                if (!discountIterator.hasNext()) {
                                    continue search;
                                }
                            } while (!Intrinsics.areEqual(discountIterator.next().discountSourceId, discountSourceId));
                            break;
                        }
                        InstallmentPlan plan = (InstallmentPlan) candidate;
                        if (plan != null) {
                            tenure = plan.tenure;
                        }
                        return tenure;
                    }
                }
            }
        }
        return tenure;
    }

    /**
     * Writes the captured holder and the flag, autoboxed to Boolean, into the event map under two
     * fixed keys; the raw HashMap accepts both value types. Index 20 reaches this body through a
     * nested instance.
     */
    public static final Object putAggregateLogisticData(AwS91S0110000_16_I1 lambda, Object input) {
        HashMap map = (HashMap) input;
        map.put("aggregate_logistic_panel_config_data", (AggregationLogisticHolder) lambda.target);
        map.put("aggregate_logistic_from_combined_sku", lambda.flag);
        return Unit.INSTANCE;
    }

    /**
     * Delegates directly to the assem with the selection state from the input and the captured
     * flag, and returns Unit.
     */
    public static final Object refreshSubPaymentItems(AwS91S0110000_16_I1 lambda, Object input) {
        PaymentSelectionState selection = (PaymentSelectionState) input;
        ((SubPaymentListAssem) lambda.target).refreshSubPayments(selection, lambda.flag);
        return Unit.INSTANCE;
    }

    /**
     * Wraps the same holder and flag in a new instance with index 19 (putAggregateLogisticData)
     * and hands it to EventTracker20.track together with the lane key; when the map gets filled is
     * decided by that tracker.
     */
    public static final Object trackAggregateLogisticBusiness(AwS91S0110000_16_I1 lambda, Object input) {
        EventTracker20.track((TrackEvent2) input, "lib_track_builtin_lane_business",
                new AwS91S0110000_16_I1((AggregationLogisticHolder) lambda.target, lambda.flag, 19));
        return Unit.INSTANCE;
    }

    /**
     * Tags the lane params with save or unsave according to flag, then attaches the captured map
     * as a params group.
     */
    public static final Object applySaveType(AwS91S0110000_16_I1 lambda, Object input) {
        LaneParams params = (LaneParams) input;
        params.plusAssign("save_type", lambda.flag ? "save" : "unsave");
        params.withParamsGroup((Map) lambda.target);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its input and passes the address view model the index-24 updater, built with the
     * captured flag.
     */
    public static final Object setAddressState(AwS91S0110000_16_I1 lambda, Object input) {
        ((OspAddressViewModel) lambda.target).setState(new AwS15S0010000_16_I1(lambda.flag, 24));
        return Unit.INSTANCE;
    }

    /**
     * Sets fixed button name and a flag-chosen button type, then adds every parameter that the
     * holder's log context yields for the fixed key given to getParams.
     */
    public static final Object applyMessageButtonParams(AwS91S0110000_16_I1 lambda, Object input) {
        LaneParams params = (LaneParams) input;
        params.plusAssign("button_name", "message");
        params.plusAssign("button_type", lambda.flag ? "edit_message" : "add_message");
        params.putAll(((ActionConfigHolder) lambda.target).logContext.paramsSource.getParams("c09380.d5533"));
        return Unit.INSTANCE;
    }

    /**
     * Reducer for OspBottomState that sets a new bottom notice made from the captured rich text
     * and a ButtonVisibilityInfo built from flag and the constant 2. The remaining nulls and the
     * trailing int are constants passed to copyWith.
     */
    public static final Object updateBottomNotice(AwS91S0110000_16_I1 lambda, Object input) {
        return OspBottomState.copyWith((OspBottomState) input, null, null, null, null,
                new BottomNoticeVO(new ButtonVisibilityInfo(lambda.flag, 2), (ECRichText) lambda.target), null,
                null, null, null, null, null, 2031);
    }

    /**
     * Same body as updateBottomNotice, reached through index 25 instead of 24; a change to one
     * does not carry over to the other.
     */
    public static final Object updateBottomNoticeSecond(AwS91S0110000_16_I1 lambda, Object input) {
        return OspBottomState.copyWith((OspBottomState) input, null, null, null, null,
                new BottomNoticeVO(new ButtonVisibilityInfo(lambda.flag, 2), (ECRichText) lambda.target), null,
                null, null, null, null, null, 2031);
    }

    /**
     * Copies PromotionState with the captured flag and SellerInfo in their slots; every other
     * argument is a constant.
     */
    public static final Object updatePromotionSeller(AwS91S0110000_16_I1 lambda, Object input) {
        return PromotionState.copyWith((PromotionState) input, null, 0, null, 0, 0.0F, lambda.flag, null, null,
                (SellerInfo) lambda.target, 223);
    }

    /**
     * Tags the params with the user right's nameEn as the button name and an integer clickability,
     * so flag true gives is_clickable 1 and false gives 0.
     */
    public static final Object applyUserRightParams(AwS91S0110000_16_I1 lambda, Object input) {
        LaneParams params = (LaneParams) input;
        params.plusAssign("button_name", ((UserRightDetail) lambda.target).nameEn);
        params.plusAssign("is_clickable", lambda.flag ? 1 : 0);
        return Unit.INSTANCE;
    }

    /**
     * Same body as applyUserRightParams, reached through index 28.
     */
    public static final Object applyUserRightParamsSecond(AwS91S0110000_16_I1 lambda, Object input) {
        LaneParams params = (LaneParams) input;
        params.plusAssign("button_name", ((UserRightDetail) lambda.target).nameEn);
        params.plusAssign("is_clickable", lambda.flag ? 1 : 0);
        return Unit.INSTANCE;
    }

    /**
     * Same parameters as applyMessageButtonParams, but the log context comes from the aggregation
     * cell's getLogContext instead of a config holder.
     */
    public static final Object applyAggregateMessageParams(AwS91S0110000_16_I1 lambda, Object input) {
        LaneParams params = (LaneParams) input;
        params.plusAssign("button_name", "message");
        params.plusAssign("button_type", lambda.flag ? "edit_message" : "add_message");
        params.putAll(((USAggregationOrderSingleSkuCell) lambda.target).getLogContext().paramsSource.getParams("c09380.d5533"));
        return Unit.INSTANCE;
    }

    /**
     * Copies the tracker's common parameters into the builder, then adds the in-app marker and the
     * landing form: flag true gives full, false gives half. Iterating a ConcurrentHashMap is
     * weakly consistent, so entries written concurrently during the copy may or may not be
     * included.
     */
    public static final Object fillInAppParams(AwS91S0110000_16_I1 lambda, Object input) {
        ParamsBuilder builder = (ParamsBuilder) input;
        ConcurrentHashMap<String, Object> map = ((PdpTracker) lambda.target).commonParams;
        builder.getClass();
        ((HashMap) builder.params).putAll(map);
        builder.putParam("is_inapp", "1");
        builder.putParam("landpage_form", lambda.flag ? "full" : "half");
        return Unit.INSTANCE;
    }

    /**
     * Same body as applyUserRightParams, reached through index 30.
     */
    public static final Object applyUserRightParamsThird(AwS91S0110000_16_I1 lambda, Object input) {
        LaneParams params = (LaneParams) input;
        params.plusAssign("button_name", ((UserRightDetail) lambda.target).nameEn);
        params.plusAssign("is_clickable", lambda.flag ? 1 : 0);
        return Unit.INSTANCE;
    }

    /**
     * Reducer for OrderSubmitState that installs a PrivacyPopupState holding the captured popup
     * and the flag boxed as a Boolean; every other argument is a constant.
     */
    public static final Object updatePrivacyPopup(AwS91S0110000_16_I1 lambda, Object input) {
        return OrderSubmitState.copyWith((OrderSubmitState) input, 0, null, null, false, null, false, null, null, null, null, null, null, null, null,
                0, null, null, 0, null, null, false, 0L, false, false,
                new PrivacyPopupState((PrivacyPopup) lambda.target, Boolean.valueOf(lambda.flag)), null, false, null, null, null, null, null, false,
                null, null, false, null, null, null, null, false, false, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, false, null, null, false, null, false, 0, false, null, null,
                false, null, null, null, false, null, null, false, null, null, null, null, null, null, null, null, null,
                false, null, 0, null, null, null, null, null, null, null, null, null, null, null, false, null, null,
                false, null, null, false, null, null, null, null, null, null, null, -16777217, -1, -1, 8388607);
    }

    /**
     * Same body as updatePaymentInfoFirst, reached through index 32; each copy must be changed on
     * its own.
     */
    public static final Object updatePaymentInfoSecond(AwS91S0110000_16_I1 lambda, Object input) {
        return OrderSubmitState.copyWith((OrderSubmitState) input, 0, null, null, false, null, false, (PaymentInfo) lambda.target, null, null, null, null, null,
                null, null, 0, null, null, 0, null, null, false, 0L, false, false, null, null, false, null, null, null,
                null, null, false, null, null, false, null, null, null, null, false, false, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, null, false,
                0, false, null, null, false, lambda.flag ? new Object() : null, null, null, false, null, null, false, null,
                null, null, null, null, null, null, null, null, false, null, 0, null, null, null, null, null, null,
                null, null, null, null, null, false, null, null, false, null, null, false, null, null, null, null, null,
                null, null, -65, -1, -1025, 8388607);
    }

    /**
     * Same body as updatePaymentInfoFirst, reached through index 33.
     */
    public static final Object updatePaymentInfoThird(AwS91S0110000_16_I1 lambda, Object input) {
        return OrderSubmitState.copyWith((OrderSubmitState) input, 0, null, null, false, null, false, (PaymentInfo) lambda.target, null, null, null, null, null,
                null, null, 0, null, null, 0, null, null, false, 0L, false, false, null, null, false, null, null, null,
                null, null, false, null, null, false, null, null, null, null, false, false, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, null, false,
                0, false, null, null, false, lambda.flag ? new Object() : null, null, null, false, null, null, false, null,
                null, null, null, null, null, null, null, null, false, null, 0, null, null, null, null, null, null,
                null, null, null, null, null, false, null, null, false, null, null, false, null, null, null, null, null,
                null, null, -65, -1, -1025, 8388607);
    }

    /**
     * Copies AddressSelectState with the flag in the fifth slot and a select type taken from the
     * captured Integer, or from the state itself when that Integer is null. A target of 2 yields
     * 2; a null target with a current type of 1 keeps 1.
     */
    public static final Object updateAddressSelectType(AwS91S0110000_16_I1 lambda, Object input) {
        AddressSelectState state = (AddressSelectState) input;
        boolean flag = lambda.flag;
        Integer index = (Integer) lambda.target;
        int selectType = index != null ? index.intValue() : state.getCurrentAddressSelectType();
        return state.copy(state.selectedAddress, state.status, state.renderDataList, state.selectedRegions, flag,
                selectType, state.selectCountry, state.chooseLocation, state.reachableAddress, state.logDuration);
    }

    /**
     * Copies AddCardState with the captured PaymentMethod in the first slot and flag in the
     * fourth; every other argument is a constant.
     */
    public static final Object updateAddCardPaymentMethod(AwS91S0110000_16_I1 lambda, Object input) {
        return AddCardState.copyWith((AddCardState) input, (PaymentMethod) lambda.target, null, null, lambda.flag, null,
                null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null,
                4194286);
    }

    /**
     * Same tenure search as findTenureByDiscountSecond, reached through index 36. For example, a
     * PaymentMethod with a null installmentInfo and an empty installmentInfoList returns null
     * before any plan is read.
     */
    public static final Object findTenureByDiscountThird(AwS91S0110000_16_I1 lambda, Object input) {
        DiscountInfo info = (DiscountInfo) input;
        boolean flag = lambda.flag;
        String tenure = null;
        if (flag) {
            String discountSourceId = info.discountSourceId;
            if (discountSourceId != null) {
                PaymentMethod paymentMethod = (PaymentMethod) lambda.target;
                if (paymentMethod != null) {
                    InstallmentInfo installmentInfo = paymentMethod.installmentInfo;
                    if (installmentInfo == null) {
                        List<InstallmentInfo> installmentInfoList = paymentMethod.installmentInfoList;
                        if (installmentInfoList == null) {
                            return tenure;
                        }
                        installmentInfo = ListUtils3.firstOrNull(installmentInfoList);
                        if (installmentInfo == null) {
                            return tenure;
                        }
                    }
                    List<InstallmentPlan> installmentPlans = installmentInfo.installmentPlans;
                    if (installmentPlans != null) {
                        Iterator<InstallmentPlan> planIterator = installmentPlans.iterator();
                        Object candidate;
                        search: while (true) {
                            if (!planIterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = planIterator.next();
                            InterestFeePromotion interestFeePromotion = ((InstallmentPlan) candidate).interestFeePromotion;
                            if (interestFeePromotion == null) {
                                continue;
                            }
                            List<DiscountInfo> discountInfoList = interestFeePromotion.discountInfoList;
                            if (discountInfoList == null || discountInfoList.isEmpty()) {
                                continue;
                            }
                            Iterator<DiscountInfo> discountIterator = discountInfoList.iterator();
                            do {
                                if (!discountIterator.hasNext()) {
                                    continue search;
                                }
                            } while (!Intrinsics.areEqual(discountIterator.next().discountSourceId, discountSourceId));
                            break;
                        }
                        InstallmentPlan plan = (InstallmentPlan) candidate;
                        if (plan != null) {
                            tenure = plan.tenure;
                        }
                        return tenure;
                    }
                }
            }
        }
        return tenure;
    }

    /**
     * Collects the delivery panel's state at close time and logs one stay-page event. The event
     * records how the panel was left, the index-resolved expression area, whether addresses and a
     * ship-to address exist, the map interaction, how long the panel stayed open, and the selected
     * logistic's fee, currency and threshold text. Everything is read from the incoming
     * DeliveryPanelState and the captured view model at invoke time.
     */
    public static final Object trackStayPage(AwS91S0110000_16_I1 lambda, Object input) {
        DeliveryPanelState state = (DeliveryPanelState) input;
        DeliveryData data = ((DeliveryPanelViewModel2) lambda.target).panelData.deliveryData;
        boolean hasAddress;
        // hasAddress is true only when delivery data exists and its address list is non-empty; a
        // null list is treated as empty through EmptyList.
        if (data != null) {
            List<ReachableAddress> addresses = data.addresses;
            if (!(addresses == null ? EmptyList.INSTANCE : addresses).isEmpty()) {
                hasAddress = true;
            } else {
                hasAddress = false;
            }
        } else {
            hasAddress = false;
        }
        // apply takes precedence: apply true gives next, otherwise flag true gives close and flag
        // false gives return.
        String closeType = state.getApply() ? "next" : lambda.flag ? "close" : "return";
        List<Object> logisticList = state.getLogisticList();
        int fallbackIndex = -1;
        String daInfo = null;
        int selectedIndex;
        // Position of the selected logistic, first among plain items, then among wrapped items
        search: {
            // First pass: the position of the selected logistic among the plain LogisticDTO
            // entries only, compared by logisticsServiceId. With no selection, a DTO whose id is
            // null also matches, because both sides are null.
            if (logisticList != null) {
                ArrayList list = new ArrayList<>();
                for (Object item : logisticList) {
                    if (item instanceof LogisticDTO) {
                        list.add(item);
                    }
                }
                selectedIndex = 0;
                for (LogisticDTO dto : (ArrayList<LogisticDTO>) list) {
                    String logisticsServiceId = dto.logisticsServiceId;
                    LogisticDTO selectedLogistic = state.getSelectedLogistic();
                    if (Intrinsics.areEqual(logisticsServiceId,
                            selectedLogistic != null ? selectedLogistic.logisticsServiceId : null)) {
                        if (selectedIndex == -1) {
                            break;
                        }
                        break search;
                    }
                    selectedIndex++;
                }
            }
            // Reached only when the first pass found nothing. It searches the LogisticItem3
            // wrappers, and a match there also needs a non-null wrapped logistic with a non-null
            // id. Example: entries [wrapper a, wrapper b] with b selected contain no plain DTOs,
            // so this pass gives 1; with no match at all the index stays -1.
            List<Object> wrappedList = state.getLogisticList();
            if (wrappedList != null) {
                ArrayList list = new ArrayList<>();
                for (Object item : wrappedList) {
                    if (item instanceof LogisticItem3) {
                        list.add(item);
                    }
                }
                int itemIndex = 0;
                for (LogisticItem3 logisticItem : (ArrayList<LogisticItem3>) list) {
                    LogisticDTO dto = logisticItem.logistic;
                    String serviceId = dto != null ? dto.logisticsServiceId : null;
                    LogisticDTO selectedLogistic = state.getSelectedLogistic();
                    if (Intrinsics.areEqual(serviceId, selectedLogistic != null ? selectedLogistic.logisticsServiceId : null)) {
                        LogisticDTO itemLogistic = logisticItem.logistic;
                        if (itemLogistic != null && itemLogistic.logisticsServiceId != null) {
                            fallbackIndex = itemIndex;
                            break;
                        }
                    }
                    itemIndex++;
                }
            }
            selectedIndex = fallbackIndex;
        }
        // The index found above, possibly -1, selects the expression area, which the view model
        // then resolves against the current state.
        LogisticExpressionArea expressionArea = ((DeliveryPanelViewModel2) lambda.target).panelData.getExpressionArea(selectedIndex);
        LogisticExpressionArea resolvedArea = ((DeliveryPanelViewModel2) lambda.target).resolveExpressionArea(expressionArea, state);
        // Requires hasAddress as well, so a ship-to address is not counted when the delivery data
        // has no addresses.
        boolean hasShipTo = hasAddress && state.getSelectedShipToInfo().getAddress() != null;
        String mapAction;
        // No map action is reported when a pickup-point logistic is selected. Otherwise entered
        // and researched gives enter_map_and_research, entered only gives enter_map_non_research,
        // and neither gives enter_delivery_panel.
        if (state.getPudoSelectedLogistic() != null) {
            mapAction = null;
        } else {
            DeliveryPanelViewModel2 viewModel = (DeliveryPanelViewModel2) lambda.target;
            mapAction = viewModel.mapEntered ? viewModel.mapResearched ? "enter_map_and_research" : "enter_map_non_research"
                    : "enter_delivery_panel";
        }
        Set<String> trackKeys = CommonParams2.KEYS;
        DeliveryPanelStarter.PackedDeliverySelectResult result = ((DeliveryPanelViewModel2) lambda.target).buildSelectResult(state);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        DeliveryPanelViewModel2 viewModel = (DeliveryPanelViewModel2) lambda.target;
        // Stay time in milliseconds from the monotonic clock, for example 12500 minus a show time
        // of 10000 gives 2500. The result is meaningful only if panelShowTime was recorded with
        // the same clock.
        long stayDuration = elapsedRealtime - viewModel.panelShowTime;
        boolean selectionChanged = viewModel.selectionChanged;
        LogisticDTO selectedLogistic = state.getSelectedLogistic();
        Integer deliveryOption = selectedLogistic != null ? selectedLogistic.deliveryOption : null;
        LogisticDTO feeLogistic = state.getSelectedLogistic();
        Price shippingFee;
        String priceVal;
        Float shippingFeeValue;
        // Null whenever the selected logistic, its shipping fee or the price string is missing;
        // otherwise the string goes through FloatParser.toFloatOrNull.
        if (feeLogistic != null && (shippingFee = feeLogistic.shippingFee) != null
                && (priceVal = shippingFee.getPriceVal()) != null) {
            shippingFeeValue = FloatParser.toFloatOrNull(priceVal);
        } else {
            shippingFeeValue = null;
        }
        // Currency and threshold text each re-read the selected logistic and fall back to null on
        // any missing link in the chain.
        LogisticDTO currencyLogistic = state.getSelectedLogistic();
        Price currencyFee;
        String currency;
        if (currencyLogistic != null && (currencyFee = currencyLogistic.shippingFee) != null) {
            currency = currencyFee.getCurrency();
        } else {
            currency = null;
        }
        LogisticDTO textLogistic = state.getSelectedLogistic();
        LogisticTextDTO logisticText;
        String thresholdTextEn;
        if (textLogistic != null && (logisticText = textLogistic.logisticText) != null) {
            thresholdTextEn = logisticText.thresholdTextEn;
        } else {
            thresholdTextEn = null;
        }
        ((DeliveryPanelViewModel2) lambda.target).getClass();
        String sourcePage = ((DeliveryPanelViewModel2) lambda.target).panelData.getSourcePage();
        int scene = ((DeliveryPanelViewModel2) lambda.target).panelData.scene;
        Map pageParams = MapMerger2.getParams("a2270.b5363");
        // daInfo stays null unless the resolved area and its extra info both exist.
        if (resolvedArea != null) {
            LogisticsExpressionAreaExtraInfo extraInfo = resolvedArea.extraInfo;
            if (extraInfo != null) {
                daInfo = extraInfo.daInfo;
            }
        }
        String enterMethod = ((DeliveryPanelViewModel2) lambda.target).getEnterMethod();
        // All collected values are passed in one DeliveryStayParams object with the panel's scene
        // and source page and the page parameters for the fixed key.
        EventTracker4.logStayEvent("tiktokec_stay_page",
                new DeliveryStayParams(scene, stayDuration, result, shippingFeeValue, deliveryOption, closeType, currency,
                        thresholdTextEn, sourcePage, daInfo, enterMethod, mapAction, pageParams, hasAddress, hasShipTo,
                        selectionChanged));
        return Unit.INSTANCE;
    }

    /**
     * Fills a banner-show map with constant banner and page values; only is_clickable depends on
     * flag and is stored as a boxed Boolean. The fragment is only touched through getClass, so its
     * own state has no effect on the map.
     */
    public static final Object fillSecureBanner(AwS91S0110000_16_I1 lambda, Object input) {
        HashMap map = (HashMap) input;
        map.put("banner_name", "rights_text");
        map.put("is_clickable", lambda.flag);
        map.put("banner_position", "title");
        map.put("banner_text", "Secure payments");
        ((MiniOspFragment) lambda.target).getClass();
        map.put("page_name", "mini_order_submit");
        return Unit.INSTANCE;
    }

    /**
     * Runs the captured callback first, then logs an activate click on the activate dialog; if the
     * callback throws, nothing is logged. Flag true logs through EventTracker4, and only when the
     * config enables it, using an insertion-ordered map; flag false always logs through
     * EventTracker18. The input is ignored.
     */
    public static final Object onActivateDialogClick(AwS91S0110000_16_I1 lambda, Object input) {
        ((Function0) lambda.target).invoke();
        if (lambda.flag) {
            String value = PopupName.ACTIVATE_DIALOG.getValue();
            if (ActivateConfigProvider.getConfig().enableActivateLogTrack) {
                HashMap map = new LinkedHashMap<>();
                map.put("page_name", "payment_method");
                map.put("popup_name", value);
                map.put("action_type", "activate");
                EventTracker4.logEvent("tiktokec_popup_click", map);
            }
        } else {
            EventTracker18 tracker = EventTracker18.INSTANCE;
            String value = PopupName.ACTIVATE_DIALOG.getValue();
            tracker.getClass();
            EventTracker18.logPopupClick(value, "activate");
        }
        return Unit.INSTANCE;
    }

    /**
     * The input is unboxed to the second availability result, so a null input throws before
     * anything is logged. The message is built on a pooled StringBuilder and released back into
     * the pool, then an error-tracker report is sent with a JSON summary of both results. The
     * captured callback receives the Pair of both results last, after logging and reporting.
     */
    public static Object reportPixGooglePayStatus(AwS91S0110000_16_I1 lambda, Object input) {
        boolean pixAvailable = (Boolean) input;
        PaymentLogger logger = PaymentLogger.INSTANCE;
        String message = StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("start setGoogleAndPixPayStatusListener gp result ").append(lambda.flag)
                .append(" pix result ").append(pixAvailable).append('}'));
        logger.getClass();
        PaymentLogger.log(message);
        String extra = null;
        try {
            // enable_pix is always written as true, whatever the two results are.
            JSONObject object = new JSONObject();
            object.put("google", lambda.flag);
            object.put("pix", pixAvailable);
            object.put("enable_pix", true);
            extra = ViewUtils.toJsonString(object);
        } catch (Throwable e) {
            // the report is sent without extra data
        }
        ErrorTracker.report("pix_google_pay", "REQUEST_GOOGLE_AVAILABLE", extra);
        ((Function1) lambda.target).invoke(new Pair<>(lambda.flag, pixAvailable));
        return Unit.INSTANCE;
    }

    /**
     * Same tenure search as findTenureByDiscountSecond, reached through index 7. For example, with
     * flag false the search returns null at once, even for a matching discount id.
     */
    public static final Object findTenureByDiscount(AwS91S0110000_16_I1 lambda, Object input) {
        DiscountInfo info = (DiscountInfo) input;
        boolean flag = lambda.flag;
        String tenure = null;
        if (flag) {
            String discountSourceId = info.discountSourceId;
            if (discountSourceId != null) {
                PaymentMethod paymentMethod = (PaymentMethod) lambda.target;
                if (paymentMethod != null) {
                    InstallmentInfo installmentInfo = paymentMethod.installmentInfo;
                    if (installmentInfo == null) {
                        List<InstallmentInfo> installmentInfoList = paymentMethod.installmentInfoList;
                        if (installmentInfoList == null) {
                            return tenure;
                        }
                        installmentInfo = ListUtils3.firstOrNull(installmentInfoList);
                        if (installmentInfo == null) {
                            return tenure;
                        }
                    }
                    List<InstallmentPlan> installmentPlans = installmentInfo.installmentPlans;
                    if (installmentPlans != null) {
                        Iterator<InstallmentPlan> planIterator = installmentPlans.iterator();
                        Object candidate;
                        search: while (true) {
                            if (!planIterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = planIterator.next();
                            InterestFeePromotion interestFeePromotion = ((InstallmentPlan) candidate).interestFeePromotion;
                            if (interestFeePromotion == null) {
                                continue;
                            }
                            List<DiscountInfo> discountInfoList = interestFeePromotion.discountInfoList;
                            if (discountInfoList == null || discountInfoList.isEmpty()) {
                                continue;
                            }
                            Iterator<DiscountInfo> discountIterator = discountInfoList.iterator();
                            do {
                                if (!discountIterator.hasNext()) {
                                    continue search;
                                }
                            } while (!Intrinsics.areEqual(discountIterator.next().discountSourceId, discountSourceId));
                            break;
                        }
                        InstallmentPlan plan = (InstallmentPlan) candidate;
                        if (plan != null) {
                            tenure = plan.tenure;
                        }
                        return tenure;
                    }
                }
            }
        }
        return tenure;
    }

    /**
     * Copies PaymentState with the captured flag in the eighth slot and the captured
     * BindCardStatus in the bind-card status slot; all other fields are carried over from the
     * input.
     */
    public static final Object updatePaymentBindCard(AwS91S0110000_16_I1 lambda, Object input) {
        PaymentState state = (PaymentState) input;
        boolean flag = lambda.flag;
        BindCardStatus bindCardStatus = (BindCardStatus) lambda.target;
        return state.copy(state.checkedPaymentMethod, state.paymentList, state.paymentInfo, state.systemError,
                state.emailHintVisible, state.paymentInfoForThreeStepCache, state.paymentInfoForNextStep, flag,
                state.resendPayAction, state.scrollUpAction, state.scrollUpDistance, state.toast,
                state.checkedCreditMethod, state.installmentPlanChanged, state.abnormalStatus, state.exceptionUX, bindCardStatus,
                state.bindCardErrorMsg, state.bindCardErrorAction, state.chooseSaveStatus,
                state.subPaymentMethodIsChecked, state.checkedAnchorPaymentMethod, state.summaryPanelStatus,
                state.summary, state.dialogContent, state.buttonTrigger);
    }

    /**
     * Reports ERR91 only when confirmStatus is exactly FALSE and flag is true; in every other
     * case, including a null confirmStatus, the view model receives the index-10 updater built
     * with the flag. Example: a null confirmStatus with flag true takes the setState path.
     */
    public static final Object handleOrderSubmitState(AwS91S0110000_16_I1 lambda, Object input) {
        if (Intrinsics.areEqual(((OrderSubmitState) input).confirmStatus, Boolean.FALSE) && lambda.flag) {
            ErrorReporter11.report(ErrorCode.ERR91, null, null);
        } else {
            ((OrderSubmitAssemViewModel) lambda.target).setState(new AwS15S0010000_16_I1(lambda.flag, 10));
        }
        return Unit.INSTANCE;
    }

    // typeIndex selects which lambda body this instance runs
    @Override
    public final Object invoke(Object input) {
        // Each case passes this instance and the raw input to the matching static body, and that
        // body performs every cast. Index 20 is the only case that creates another instance of
        // this class, with index 19.
        switch (typeIndex) {
            case 0:
                return updateAuctionPreAuthCounter((AwS91S0110000_16_I1) this, input);
            case 1:
                return fillExpandParams((AwS91S0110000_16_I1) this, input);
            case 2:
                return refreshSubPaymentItems((AwS91S0110000_16_I1) this, input);
            case 3:
                return fillInAppParams((AwS91S0110000_16_I1) this, input);
            case 4:
                return fillSecureBanner((AwS91S0110000_16_I1) this, input);
            case 5:
                return onActivateDialogClick((AwS91S0110000_16_I1) this, input);
            case 6:
                return reportPixGooglePayStatus((AwS91S0110000_16_I1) this, input);
            case 7:
                return findTenureByDiscount((AwS91S0110000_16_I1) this, input);
            case 8:
                return updatePaymentBindCard((AwS91S0110000_16_I1) this, input);
            case 9:
                return handleOrderSubmitState((AwS91S0110000_16_I1) this, input);
            case 10:
                return updatePaymentInfoFirst((AwS91S0110000_16_I1) this, input);
            case 11:
                return updatePdpMainList((AwS91S0110000_16_I1) this, input);
            case 12:
                return updateSkuKeyboardVisibility((AwS91S0110000_16_I1) this, input);
            case 13:
                return applySkuLoadResult((AwS91S0110000_16_I1) this, input);
            case 14:
                return updateSkcHeaderVisibility((AwS91S0110000_16_I1) this, input);
            case 15:
                return setSpecSelectionState((AwS91S0110000_16_I1) this, input);
            case 16:
                return applySkuLoadResultV2((AwS91S0110000_16_I1) this, input);
            case 17:
                return updateSkuKeyboardVisibilityV2((AwS91S0110000_16_I1) this, input);
            case 18:
                return findTenureByDiscountSecond((AwS91S0110000_16_I1) this, input);
            case 19:
                return putAggregateLogisticData((AwS91S0110000_16_I1) this, input);
            case 20:
                return trackAggregateLogisticBusiness((AwS91S0110000_16_I1) this, input);
            case 21:
                return applySaveType((AwS91S0110000_16_I1) this, input);
            case 22:
                return setAddressState((AwS91S0110000_16_I1) this, input);
            case 23:
                return applyMessageButtonParams((AwS91S0110000_16_I1) this, input);
            case 24:
                return updateBottomNotice((AwS91S0110000_16_I1) this, input);
            case 25:
                return updateBottomNoticeSecond((AwS91S0110000_16_I1) this, input);
            case 26:
                return updatePromotionSeller((AwS91S0110000_16_I1) this, input);
            case 27:
                return applyUserRightParams((AwS91S0110000_16_I1) this, input);
            case 28:
                return applyUserRightParamsSecond((AwS91S0110000_16_I1) this, input);
            case 29:
                return applyAggregateMessageParams((AwS91S0110000_16_I1) this, input);
            case 30:
                return applyUserRightParamsThird((AwS91S0110000_16_I1) this, input);
            case 31:
                return updatePrivacyPopup((AwS91S0110000_16_I1) this, input);
            case 32:
                return updatePaymentInfoSecond((AwS91S0110000_16_I1) this, input);
            case 33:
                return updatePaymentInfoThird((AwS91S0110000_16_I1) this, input);
            case 34:
                return updateAddressSelectType((AwS91S0110000_16_I1) this, input);
            case 35:
                return updateAddCardPaymentMethod((AwS91S0110000_16_I1) this, input);
            case 36:
                return findTenureByDiscountThird((AwS91S0110000_16_I1) this, input);
            case 37:
                return trackStayPage((AwS91S0110000_16_I1) this, input);
            // Unknown indices return null rather than Unit, and callers that expect Unit or a
            // state object receive null.
            default:
                return null;
        }
    }
}
