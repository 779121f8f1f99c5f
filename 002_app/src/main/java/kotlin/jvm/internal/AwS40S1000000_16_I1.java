/*
 * Bundles many one-argument callbacks into one class. Each instance holds a selector int and a
 * string, and invoke hands the instance and its argument to one static body chosen by that
 * selector. Most bodies take an immutable state object and return a copy in which the string fills
 * one field, either directly or wrapped in ValueHolder9, IndexHolder or MoveModuleTo. Others write
 * the string into a tracking map, ParamsBuilder or LaneParams and return Unit.INSTANCE. A few
 * apply it to a view, or compare it with an id and return a Boolean. No body writes the string, so
 * the result depends only on the two stored values and the argument.
 */
package kotlin.jvm.internal;

import app.ui.ActionButton2;
import app.ui.AddCardState;
import app.ui.Alignment3;
import app.ui.BillGroup;
import app.ui.BindCardStatus;
import app.ui.ChannelState;
import app.ui.ColorResolver4;
import app.ui.CollectionUtils;
import app.ui.DeliveryState;
import app.ui.DialogBuilder4;
import app.ui.DpConverter;
import app.ui.EventTracker19;
import app.ui.EventType;
import app.ui.GalleryItem;
import app.ui.GalleryState;
import app.ui.GroupItem;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.IndexHolder;
import app.ui.InstallmentListState;
import app.ui.InstallmentSelection;
import app.ui.JsonUtils3;
import app.ui.LambdaBase;
import app.ui.ListItem;
import app.ui.LogisticSelection;
import app.ui.MapUtils;
import app.ui.MoveModuleTo;
import app.ui.OrderCount;
import app.ui.OrderSubmitState;
import app.ui.PanelHeader;
import app.ui.PanelSize;
import app.ui.PanelState;
import app.ui.ParamsBuilder;
import app.ui.ParamsHelper;
import app.ui.ValueHolder9;
import app.ui.ViewUtils;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListState;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The behaviour of an instance is fixed by the pair ($t, s0) given at construction. The same class
 * serves as the reducer, predicate or parameter filler for many unrelated screens, so the argument
 * type expected depends entirely on $t.
 */
public class AwS40S1000000_16_I1 extends LambdaBase implements Function1 {

    /**
     * Selector read only by invoke. Values 0 to 57 pick invoke$0 to invoke$57, and any other value
     * makes invoke return null.
     */
    public final int $t;
    /**
     * The one captured string every body reads. It is public and not final, so reassigning it
     * changes what later invocations produce.
     */
    public String s0;

    /**
     * The int is stored as the selector, not passed on. super always receives 1, and s0 defaults
     * to "size_guide" for callers that supply no string.
     */
    public AwS40S1000000_16_I1(int arity) {
        super(1);
        this.$t = arity;
        this.s0 = "size_guide";
    }

    /**
     * Same as the one-argument constructor except that s0 comes from the caller and may be null;
     * several bodies handle a null s0 explicitly.
     */
    public AwS40S1000000_16_I1(String text, int arity) {
        super(1);
        this.$t = arity;
        this.s0 = text;
    }

    /**
     * The argument is cast inside the chosen body, so a selector paired with the wrong argument
     * type fails there with a ClassCastException, not here.
     */
    @Override
    public final Object invoke(Object arg) {
        // $t selects which of the bundled lambda bodies runs
        switch ($t) {
            case 0:
                return invoke$0(this, arg);
            case 1:
                return invoke$1(this, arg);
            case 2:
                return invoke$2(this, arg);
            case 3:
                return invoke$3(this, arg);
            case 4:
                return invoke$4(this, arg);
            case 5:
                return invoke$5(this, arg);
            case 6:
                return invoke$6(this, arg);
            case 7:
                return invoke$7(this, arg);
            case 8:
                return invoke$8(this, arg);
            case 9:
                return invoke$9(this, arg);
            case 10:
                return invoke$10(this, arg);
            case 11:
                return invoke$11(this, arg);
            case 12:
                return invoke$12(this, arg);
            case 13:
                return invoke$13(this, arg);
            case 14:
                return invoke$14(this, arg);
            case 15:
                return invoke$15(this, arg);
            case 16:
                return invoke$16(this, arg);
            case 17:
                return invoke$17(this, arg);
            case 18:
                return invoke$18(this, arg);
            case 19:
                return invoke$19(this, arg);
            case 20:
                return invoke$20(this, arg);
            case 21:
                return invoke$21(this, arg);
            case 22:
                return invoke$22(this, arg);
            case 23:
                return invoke$23(this, arg);
            case 24:
                return invoke$24(this, arg);
            case 25:
                return invoke$25(this, arg);
            case 26:
                return invoke$26(this, arg);
            case 27:
                return invoke$27(this, arg);
            case 28:
                return invoke$28(this, arg);
            case 29:
                return invoke$29(this, arg);
            case 30:
                return invoke$30(this, arg);
            case 31:
                return invoke$31(this, arg);
            case 32:
                return invoke$32(this, arg);
            case 33:
                return invoke$33(this, arg);
            case 34:
                return invoke$34(this, arg);
            case 35:
                return invoke$35(this, arg);
            case 36:
                return invoke$36(this, arg);
            case 37:
                return invoke$37(this, arg);
            case 38:
                return invoke$38(this, arg);
            case 39:
                return invoke$39(this, arg);
            case 40:
                return invoke$40(this, arg);
            case 41:
                return invoke$41(this, arg);
            case 42:
                return invoke$42(this, arg);
            case 43:
                return invoke$43(this, arg);
            case 44:
                return invoke$44(this, arg);
            case 45:
                return invoke$45(this, arg);
            case 46:
                return invoke$46(this, arg);
            case 47:
                return invoke$47(this, arg);
            case 48:
                return invoke$48(this, arg);
            case 49:
                return invoke$49(this, arg);
            case 50:
                return invoke$50(this, arg);
            case 51:
                return invoke$51(this, arg);
            case 52:
                return invoke$52(this, arg);
            case 53:
                return invoke$53(this, arg);
            case 54:
                return invoke$54(this, arg);
            case 55:
                return invoke$55(this, arg);
            case 56:
                return invoke$56(this, arg);
            case 57:
                return invoke$57(this, arg);
            // A selector outside 0..57 yields null, not Unit or a state, so a caller expecting a
            // state copy would receive null.
            default:
                return null;
        }
    }

    /**
     * Scrolls the order list to the first GroupItem whose group id equals s0. For items [GroupItem
     * "addr", GroupItem "size_guide"] and s0 "size_guide", the match is at index 1, and the copy
     * carries MoveModuleTo(1, TOP, true).
     */
    public static final Object invoke$0(AwS40S1000000_16_I1 lambda, Object arg) {
        OrderSubmitState state = (OrderSubmitState) arg;
        List<ListItem> items = state.items;
        String title = lambda.s0;
        int index = 0;
        // index counts every item before the match, including items that are not GroupItem, so it
        // is a position in the full items list.
        for (ListItem item : items) {
            String groupId = null;
            if (item instanceof GroupItem) {
                groupId = ((GroupItem) item).getGroupId();
            }
            // areEqual treats two nulls as equal. If s0 is null, the first item that is not a
            // GroupItem, or a GroupItem with a null id, is taken as the match.
            if (!Intrinsics.areEqual(groupId, title)) {
                index++;
                continue;
            }
            if (index >= 0) {
                // Apart from state itself, the MoveModuleTo argument is the only non-literal value
                // passed. When editing, keep every literal in the exact slot order
                // OrderSubmitState.copy declares.
                state = OrderSubmitState.copy(state, 0, null, null, false, null, false, null, null, null, null, null, null, null,
                        null, 0, null, null, 0, null, null, false, 0L, false, false, null, null, false, null, null,
                        null, null, null, false, null, null, false, null, null, null, null, false, false, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, false,
                        new MoveModuleTo(index, Alignment3.TOP, true), null, false, null, false, 0, false, null, null, false, null,
                        null, null, false, null, null, false, null, null, null, null, null, null, null, null, null,
                        false, null, 0, null, null, null, null, null, null, null, null, null, null, null, false, null,
                        null, false, null, null, false, null, null, null, null, null, null, null, -1, Integer.MAX_VALUE,
                        -1, 8388607);
            }
            // The loop stops at the first match, so later items with the same group id are
            // ignored. If nothing matches, the loop runs out and the original state object is
            // returned unchanged.
            break;
        }
        return state;
    }

    /**
     * Returns a copy in which the sixth slot, the one invoke$2 fills from
     * state.changeOnOrderToast, holds a fresh ValueHolder9 of s0. Status, items, selected id,
     * policy and address state are carried over as they are.
     */
    public static final Object invoke$1(AwS40S1000000_16_I1 lambda, Object arg) {
        AddressListState state = (AddressListState) arg;
        String title = lambda.s0;
        ValueHolder9<String> holder = new ValueHolder9(title);
        AddressListState copy = state.copy(state.status, state.addressItems, state.selectAddressId,
                state.policyItemVO, state.addressState, holder);
        return copy;
    }

    /**
     * Marks the card binding as BIND_ERROR and puts s0 in the slot right after the status. Every
     * other slot gets a literal, and the closing integer is passed through to copy.
     */
    public static final Object invoke$10(AwS40S1000000_16_I1 lambda, Object arg) {
        AddCardState state = (AddCardState) arg;
        return AddCardState.copy(state, null, null, null, false, null, null, null, null,
                null, null, null, false, null, null, BindCardStatus.BIND_ERROR, lambda.s0,
                null, null, null, null, null, 4091903);
    }

    /**
     * Wraps s0 in a new ValueHolder9 in the ninth slot after state. Because a new holder is
     * created on every call, two calls with the same text still give distinct holder objects.
     */
    public static final Object invoke$11(AwS40S1000000_16_I1 lambda, Object arg) {
        AddCardState state = (AddCardState) arg;
        String title = lambda.s0;
        ValueHolder9<String> holder = new ValueHolder9(title);
        return AddCardState.copy(state, null, null, null, false, null, null, null, null,
                holder, null, null, false, null, null, null, null, null, null,
                null, null, null, 4189695);
    }

    /**
     * The event type is set to DEFAULT on every call. "popup_name" is added only when s0 is
     * non-null, so a null title leaves the builder without that key.
     */
    public static final Object invoke$12(AwS40S1000000_16_I1 lambda, Object arg) {
        ParamsBuilder builder = (ParamsBuilder) arg;
        builder.setEventType(EventType.DEFAULT);
        String title = lambda.s0;
        if (title != null) {
            builder.put("popup_name", title);
        }
        return Unit.INSTANCE;
    }

    /**
     * Loads the image whose source is s0 into the given ImageView, then passes the same request to
     * ViewUtils.show. The load and into calls must come first so the request already targets the
     * view.
     */
    public static Object invoke$13(AwS40S1000000_16_I1 lambda, Object arg) {
        ImageView imageView = (ImageView) arg;
        ImageRequest2 request = ImageLoader.load(lambda.s0);
        request.into(imageView);
        ViewUtils.show(request);
        return Unit.INSTANCE;
    }

    /**
     * Copies every PaymentState field from state except the twelfth slot, after scrollUpDistance,
     * which gets a new ValueHolder9 of s0. invoke$15, invoke$6, invoke$7 and invoke$8 have this
     * same body.
     */
    public static final Object invoke$14(AwS40S1000000_16_I1 lambda, Object arg) {
        PaymentState state = (PaymentState) arg;
        String title = lambda.s0;
        ValueHolder9<String> holder = new ValueHolder9(title);
        PaymentState copy = state.copy(state.checkedPaymentMethod, state.paymentList, state.paymentInfo,
                state.systemError, state.emailHintVisible, state.paymentInfoForThreeStepCache,
                state.paymentInfoForNextStep, state.showLoading, state.resendPayAction,
                state.scrollUpAction, state.scrollUpDistance, holder, state.checkedCreditMethod,
                state.installmentPlanChanged, state.abnormalStatus, state.exceptionUX,
                state.changeBindCardStatus, state.bindCardErrorMsg, state.bindCardErrorAction,
                state.chooseSaveStatus, state.subPaymentMethodIsChecked,
                state.checkedAnchorPaymentMethod, state.summaryPanelStatus, state.summary,
                state.dialogContent, state.buttonTrigger);
        return copy;
    }

    /**
     * Same result as invoke$14: only the twelfth slot changes, to a new ValueHolder9 of s0.
     */
    public static final Object invoke$15(AwS40S1000000_16_I1 lambda, Object arg) {
        PaymentState state = (PaymentState) arg;
        String title = lambda.s0;
        ValueHolder9<String> holder = new ValueHolder9(title);
        PaymentState copy = state.copy(state.checkedPaymentMethod, state.paymentList, state.paymentInfo,
                state.systemError, state.emailHintVisible, state.paymentInfoForThreeStepCache,
                state.paymentInfoForNextStep, state.showLoading, state.resendPayAction,
                state.scrollUpAction, state.scrollUpDistance, holder, state.checkedCreditMethod,
                state.installmentPlanChanged, state.abnormalStatus, state.exceptionUX,
                state.changeBindCardStatus, state.bindCardErrorMsg, state.bindCardErrorAction,
                state.chooseSaveStatus, state.subPaymentMethodIsChecked,
                state.checkedAnchorPaymentMethod, state.summaryPanelStatus, state.summary,
                state.dialogContent, state.buttonTrigger);
        return copy;
    }

    /**
     * Puts a ValueHolder9 of s0 into the OrderSubmitState slot after the first forty-odd literals.
     * It has the same arguments as invoke$49, including the trailing integers -1, -131073, -1,
     * 8388607, which differ from those in invoke$0.
     */
    public static final Object invoke$16(AwS40S1000000_16_I1 lambda, Object arg) {
        OrderSubmitState state = (OrderSubmitState) arg;
        String title = lambda.s0;
        ValueHolder9<String> holder = new ValueHolder9(title);
        OrderSubmitState copy = OrderSubmitState.copy(state, 0, null, null, false, null, false, null, null, null, null,
                null, null, null, null, 0, null, null, 0, null, null, false, 0L, false,
                false, null, null, false, null, null, null, null, null, false, null,
                null, false, null, null, null, null, false, false, null, null, null,
                holder, null, null, null, null, null, null, null, null, null,
                null, null, false, null, null, false, null, false, 0, false, null,
                null, false, null, null, null, false, null, null, false, null,
                null, null, null, null, null, null, null, null, false, null,
                0, null, null, null, null, null, null, null, null, null,
                null, null, false, null, null, false, null, null, false, null,
                null, null, null, null, null, null, -1, -131073, -1, 8388607);
        return copy;
    }

    /**
     * ParamsHelper.addInfo runs first with s0, and then "action_type" is set to "OK". invoke$19 is
     * the same except that it writes "cancel".
     */
    public static final Object invoke$17(AwS40S1000000_16_I1 lambda, Object arg) {
        LaneParams params = (LaneParams) arg;
        String requestId = lambda.s0;
        ParamsHelper.addInfo(params, requestId);
        String actionType = "OK";
        params.put("action_type", actionType);
        return Unit.INSTANCE;
    }

    /**
     * Only forwards s0 to ParamsHelper.addInfo. invoke$32, invoke$33 and invoke$35 do exactly the
     * same.
     */
    public static final Object invoke$18(AwS40S1000000_16_I1 lambda, Object arg) {
        LaneParams params = (LaneParams) arg;
        String pageContext = lambda.s0;
        ParamsHelper.addInfo(params, pageContext);
        return Unit.INSTANCE;
    }

    /**
     * Mirrors invoke$17 but records "cancel" as the action type, so the two callbacks differ only
     * in that value.
     */
    public static final Object invoke$19(AwS40S1000000_16_I1 lambda, Object arg) {
        LaneParams params = (LaneParams) arg;
        String requestId = lambda.s0;
        ParamsHelper.addInfo(params, requestId);
        String actionType = "cancel";
        params.put("action_type", actionType);
        return Unit.INSTANCE;
    }

    /**
     * Replaces only selectAddressId with s0 and carries the other five fields over. A null s0
     * clears the selection. invoke$3 has the same body.
     */
    public static final Object invoke$2(AwS40S1000000_16_I1 lambda, Object arg) {
        AddressListState state = (AddressListState) arg;
        String selectAddressId = lambda.s0;
        AddressListState copy = state.copy(state.status, state.addressItems, selectAddressId, state.policyItemVO,
                state.addressState, state.changeOnOrderToast);
        return copy;
    }

    /**
     * Writes s0 under "source" with no null check, unlike invoke$12, which skips a null title.
     */
    public static final Object invoke$20(AwS40S1000000_16_I1 lambda, Object arg) {
        ParamsBuilder builder = (ParamsBuilder) arg;
        String source = lambda.s0;
        builder.put("source", source);
        return Unit.INSTANCE;
    }

    /**
     * Predicate that is true when the state's current gallery item id equals s0. A null
     * galleryItem gives a null id, which matches only when s0 is also null. For example, id "img1"
     * with s0 "img1" gives true.
     */
    public static final Object invoke$21(AwS40S1000000_16_I1 lambda, Object arg) {
        GalleryState state = (GalleryState) arg;
        GalleryItem galleryItem = state.galleryItem;
        String id2 = null;
        if (galleryItem != null) {
            id2 = galleryItem.id;
        }
        String title = lambda.s0;
        return Boolean.valueOf(Intrinsics.areEqual(id2, title));
    }

    /**
     * Same test as invoke$21 and invoke$55.
     */
    public static final Object invoke$22(AwS40S1000000_16_I1 lambda, Object arg) {
        GalleryState state = (GalleryState) arg;
        GalleryItem galleryItem = state.galleryItem;
        String id2 = null;
        if (galleryItem != null) {
            id2 = galleryItem.id;
        }
        String title = lambda.s0;
        return Boolean.valueOf(Intrinsics.areEqual(id2, title));
    }

    /**
     * Copies the SkuState from the sea package field by field, putting s0 into the slot between
     * selectedPurchaseMethod and campaignInfo. Every other argument is read back from state.
     */
    public static final Object invoke$23(AwS40S1000000_16_I1 lambda, Object arg) {
        SkuState state = (SkuState) arg;
        String galleryId = lambda.s0;
        SkuState copy = state.copy(state.checkedSkuArray, state.showToast, state.currentImage,
                state.buyButton, state.buyButtonInterestId, state.buttonDynamicData,
                state.secondaryButton, state.preOrderInfo, state.currentPriceData,
                state.hidePriceTip, state.purchaseNotice, state.promotionDealVO,
                state.specifications, state.currentQuantityLimit, state.currentQuantity,
                state.currentImagePosition, state.currentInstallmentPlan, state.keyBoardVisibility,
                state.skuFragmentClosed, state.skuDataState, state.addToCartButton,
                state.paymentModule, state.showLoadingView, state.skuStockInfo,
                state.bmsmBenefitInfo, state.forceRefresh, state.originalProductPackStruct,
                state.localSizeSalePropList, state.isQuantityEditable, state.slideToBnpl,
                state.exceptionUX, state.counterDescription, state.topOutsideWidgetVisibleHeight,
                state.cutPriceSkuPanel, state.skuPanelWaistBanner, state.skuPanelSellingPoints,
                state.skuHeaderTopLabels, state.selectedPurchaseMethod, galleryId,
                state.campaignInfo);
        return copy;
    }

    /**
     * Uses the SkuState from the sku.vm package, which is not the one in invoke$23. s0 goes into
     * the slot where invoke$25 passes state.totalPrice. All other fields are taken from state.
     */
    public static final Object invoke$24(AwS40S1000000_16_I1 lambda, Object arg) {
        com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState state =
                (com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState) arg;
        String galleryId = lambda.s0;
        com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState copy = state.copy(
                state.checkedSkuArray, state.showToast, state.currentImage, state.preOrderInfo,
                state.currentPrice, state.currentPriceV2, state.quantityNoticeInfos,
                state.promotionView, state.originalPrice, state.priceAfterCoupon,
                state.discountText, state.taxDescription, state.depositFeeDesc,
                state.unitPriceDescription, state.currentQuantityLimit, state.currentQuantity,
                state.contentList, state.keyBoardVisibility, state.skuPanelCloseEvent,
                state.skuDataState, state.addToCartButton, state.showLoadingView,
                state.showLoadingSpinner, state.skuStockInfo, state.forceRefresh,
                state.originalProductPackStruct, state.protectionProgramText, state.productTitle,
                state.promotionLabelVO, state.productSellerInfo, state.skuPanelReminder,
                state.isPriceHidden, state.isQuantityEditable, state.scrollOffset,
                state.scrollOrientation, state.bottomAreaElem, state.bizEnvChange,
                state.focusSpecAction, state.allSkuSelected, galleryId, state.couponEvent,
                state.carouselImages, state.carouselNeedToScrollToFirst, state.counterDisclaimer,
                state.exceptionUX, state.selectedPurchaseMethod, state.selectedPeriodText,
                state.pricePrefix, state.extraInfoData, state.paymentInfo, state.summaryInfo,
                state.refreshFlag, state.hidePaymentMethodView, state.promotionWaist);
        return copy;
    }

    /**
     * Keeps state.totalPrice in its slot and replaces only the selectedPeriodText slot with s0.
     * Compare invoke$24, which replaces that price slot.
     */
    public static final Object invoke$25(AwS40S1000000_16_I1 lambda, Object arg) {
        com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState state =
                (com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState) arg;
        String selectedPeriodText = lambda.s0;
        com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState copy = state.copy(
                state.checkedSkuArray, state.showToast, state.currentImage, state.preOrderInfo,
                state.currentPrice, state.currentPriceV2, state.quantityNoticeInfos,
                state.promotionView, state.originalPrice, state.priceAfterCoupon,
                state.discountText, state.taxDescription, state.depositFeeDesc,
                state.unitPriceDescription, state.currentQuantityLimit, state.currentQuantity,
                state.contentList, state.keyBoardVisibility, state.skuPanelCloseEvent,
                state.skuDataState, state.addToCartButton, state.showLoadingView,
                state.showLoadingSpinner, state.skuStockInfo, state.forceRefresh,
                state.originalProductPackStruct, state.protectionProgramText, state.productTitle,
                state.promotionLabelVO, state.productSellerInfo, state.skuPanelReminder,
                state.isPriceHidden, state.isQuantityEditable, state.scrollOffset,
                state.scrollOrientation, state.bottomAreaElem, state.bizEnvChange,
                state.focusSpecAction, state.allSkuSelected, state.totalPrice, state.couponEvent,
                state.carouselImages, state.carouselNeedToScrollToFirst, state.counterDisclaimer,
                state.exceptionUX, state.selectedPurchaseMethod, selectedPeriodText,
                state.pricePrefix, state.extraInfoData, state.paymentInfo, state.summaryInfo,
                state.refreshFlag, state.hidePaymentMethodView, state.promotionWaist);
        return copy;
    }

    /**
     * Builds IndexHolder(s0, 0) and puts it in the slot that invoke$24 fills from
     * state.focusSpecAction. The other fields are copied from state.
     */
    public static final Object invoke$26(AwS40S1000000_16_I1 lambda, Object arg) {
        com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState state =
                (com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState) arg;
        IndexHolder holder = new IndexHolder(lambda.s0, 0);
        com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState copy = state.copy(
                state.checkedSkuArray, state.showToast, state.currentImage, state.preOrderInfo,
                state.currentPrice, state.currentPriceV2, state.quantityNoticeInfos,
                state.promotionView, state.originalPrice, state.priceAfterCoupon,
                state.discountText, state.taxDescription, state.depositFeeDesc,
                state.unitPriceDescription, state.currentQuantityLimit, state.currentQuantity,
                state.contentList, state.keyBoardVisibility, state.skuPanelCloseEvent,
                state.skuDataState, state.addToCartButton, state.showLoadingView,
                state.showLoadingSpinner, state.skuStockInfo, state.forceRefresh,
                state.originalProductPackStruct, state.protectionProgramText, state.productTitle,
                state.promotionLabelVO, state.productSellerInfo, state.skuPanelReminder,
                state.isPriceHidden, state.isQuantityEditable, state.scrollOffset,
                state.scrollOrientation, state.bottomAreaElem, state.bizEnvChange, holder,
                state.allSkuSelected, state.totalPrice, state.couponEvent, state.carouselImages,
                state.carouselNeedToScrollToFirst, state.counterDisclaimer, state.exceptionUX,
                state.selectedPurchaseMethod, state.selectedPeriodText, state.pricePrefix,
                state.extraInfoData, state.paymentInfo, state.summaryInfo, state.refreshFlag,
                state.hidePaymentMethodView, state.promotionWaist);
        return copy;
    }

    /**
     * Passes s0 as the first copy argument, followed by four nulls and the integer 126.
     */
    public static final Object invoke$27(AwS40S1000000_16_I1 lambda, Object arg) {
        DeliveryState state = (DeliveryState) arg;
        String pdpPriceBreakDown = lambda.s0;
        return DeliveryState.copy(state, pdpPriceBreakDown, null, null, null, null, 126);
    }

    /**
     * Creates a new GradientDrawable on each call. A colour is set only when s0 is non-null,
     * resolved through ColorResolver4. The corner radius is 8 dp converted to pixels, and the
     * result replaces the button's background.
     */
    public static final Object invoke$28(AwS40S1000000_16_I1 lambda, Object arg) {
        ActionButton2 button = (ActionButton2) arg;
        GradientDrawable drawable = new GradientDrawable();
        String requestId = lambda.s0;
        if (requestId != null) {
            drawable.setColor(ColorResolver4.resolve(requestId));
        }
        float radiusDp = DpConverter.dpToPx(8);
        drawable.setCornerRadius(radiusDp);
        button.setBackground(drawable);
        return Unit.INSTANCE;
    }

    /**
     * Sets the module to s0 and the count to one more than the incoming state's count. For count 2
     * the copy holds 3, so applying the callback twice in a row raises the count by 2. invoke$30
     * has the same body.
     */
    public static final Object invoke$29(AwS40S1000000_16_I1 lambda, Object arg) {
        OrderCount state = (OrderCount) arg;
        String module = lambda.s0;
        return OrderCount.copy(state, null, null, null, 0, null,
                null, 0, null, null, module, state.count + 1, 511);
    }

    /**
     * Same as invoke$2: only selectAddressId becomes s0.
     */
    public static final Object invoke$3(AwS40S1000000_16_I1 lambda, Object arg) {
        AddressListState state = (AddressListState) arg;
        String selectAddressId = lambda.s0;
        AddressListState copy = state.copy(state.status, state.addressItems, selectAddressId, state.policyItemVO,
                state.addressState, state.changeOnOrderToast);
        return copy;
    }

    /**
     * Same as invoke$29: the module becomes s0 and the count goes up by one.
     */
    public static final Object invoke$30(AwS40S1000000_16_I1 lambda, Object arg) {
        OrderCount state = (OrderCount) arg;
        String module = lambda.s0;
        return OrderCount.copy(state, null, null, null, 0, null,
                null, 0, null, null, module, state.count + 1, 511);
    }

    /**
     * Sets button 0 of the dialog to the text s0, with the handler object returned by
     * AFwS179S0000000_16_I1.get$arr$ for the fixed argument shown.
     */
    public static final Object invoke$31(AwS40S1000000_16_I1 lambda, Object arg) {
        DialogBuilder4 builder = (DialogBuilder4) arg;
        builder.setButton(0, lambda.s0, AFwS179S0000000_16_I1.get$arr$(561));
        return Unit.INSTANCE;
    }

    /**
     * Forwards s0 to ParamsHelper.addInfo without adding any other key.
     */
    public static final Object invoke$32(AwS40S1000000_16_I1 lambda, Object arg) {
        LaneParams params = (LaneParams) arg;
        String requestId = lambda.s0;
        ParamsHelper.addInfo(params, requestId);
        return Unit.INSTANCE;
    }

    /**
     * Forwards s0 to ParamsHelper.addInfo without adding any other key.
     */
    public static final Object invoke$33(AwS40S1000000_16_I1 lambda, Object arg) {
        LaneParams params = (LaneParams) arg;
        String requestId = lambda.s0;
        ParamsHelper.addInfo(params, requestId);
        return Unit.INSTANCE;
    }

    /**
     * Records s0 under "toast_name" in the raw HashMap. Any existing value under that key is
     * replaced, following HashMap.put.
     */
    public static final Object invoke$34(AwS40S1000000_16_I1 lambda, Object arg) {
        HashMap trackParams = (HashMap) arg;
        String couponText = lambda.s0;
        trackParams.put("toast_name", couponText);
        return Unit.INSTANCE;
    }

    /**
     * Forwards s0 to ParamsHelper.addInfo without adding any other key.
     */
    public static final Object invoke$35(AwS40S1000000_16_I1 lambda, Object arg) {
        LaneParams params = (LaneParams) arg;
        String requestId = lambda.s0;
        ParamsHelper.addInfo(params, requestId);
        return Unit.INSTANCE;
    }

    /**
     * Adds s0 as "module_name" through LaneParams.plusAssign. invoke$39 has the same body.
     */
    public static final Object invoke$36(AwS40S1000000_16_I1 lambda, Object arg) {
        LaneParams params = (LaneParams) arg;
        String moduleName = lambda.s0;
        params.plusAssign("module_name", moduleName);
        return Unit.INSTANCE;
    }

    /**
     * Adds s0 as "current_select_address_id" through LaneParams.plusAssign.
     */
    public static final Object invoke$37(AwS40S1000000_16_I1 lambda, Object arg) {
        LaneParams params = (LaneParams) arg;
        String selectAddressId = lambda.s0;
        params.plusAssign("current_select_address_id", selectAddressId);
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the PanelSize from the current one, keeping its first three values and replacing
     * the fourth with s0. Only the new size is handed to PanelState.copy; the other slots get
     * nulls and the closing integer.
     */
    public static final Object invoke$38(AwS40S1000000_16_I1 lambda, Object arg) {
        PanelState state = (PanelState) arg;
        PanelSize size = state.panelSize;
        String sizeGuideData = lambda.s0;
        int bottomPaddingDp = size.first;
        int firstPanelMaxHeight = size.second;
        int closeZoneHeightDp = size.third;
        PanelSize newSize = new PanelSize(bottomPaddingDp, firstPanelMaxHeight, closeZoneHeightDp, sizeGuideData);
        return PanelState.copy(state, null, null, null, null, newSize, null, 14335);
    }

    /**
     * Same as invoke$36: adds s0 as "module_name".
     */
    public static final Object invoke$39(AwS40S1000000_16_I1 lambda, Object arg) {
        LaneParams params = (LaneParams) arg;
        String moduleName = lambda.s0;
        params.plusAssign("module_name", moduleName);
        return Unit.INSTANCE;
    }

    /**
     * The two fixed entries are written before parsing, so they are present whatever s0 holds.
     * When JsonUtils3.toMap returns a map for s0, it is combined with config through
     * MapUtils.merge. When it returns null, config keeps only what it had plus the two fixed
     * entries.
     */
    public static final Object invoke$4(AwS40S1000000_16_I1 lambda, Object arg) {
        Map config = (Map) arg;
        config.put("is_coupon_available", -1);
        config.put("coupon_zone", "actionsheet");
        String requestId = lambda.s0;
        HashMap<String, Object> trackParams = JsonUtils3.toMap(requestId);
        if (trackParams != null) {
            MapUtils.merge(trackParams, config);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets a fixed bar name and then the slide type taken from s0, so only "slide_type" varies
     * between instances.
     */
    public static final Object invoke$40(AwS40S1000000_16_I1 lambda, Object arg) {
        LaneParams params = (LaneParams) arg;
        String barName = "tiktok_paylater_installment";
        params.plusAssign("bar_name", barName);
        String slideType = lambda.s0;
        params.plusAssign("slide_type", slideType);
        return Unit.INSTANCE;
    }

    /**
     * Records s0 under "button_name". invoke$42 has the same body.
     */
    public static final Object invoke$41(AwS40S1000000_16_I1 lambda, Object arg) {
        HashMap trackParams = (HashMap) arg;
        String buttonName = lambda.s0;
        trackParams.put("button_name", buttonName);
        return Unit.INSTANCE;
    }

    /**
     * Same as invoke$41: s0 under "button_name".
     */
    public static final Object invoke$42(AwS40S1000000_16_I1 lambda, Object arg) {
        HashMap trackParams = (HashMap) arg;
        String buttonName = lambda.s0;
        trackParams.put("button_name", buttonName);
        return Unit.INSTANCE;
    }

    /**
     * Uses s0 twice: as the header description and to choose the visibility value. A null or empty
     * s0 gives 8, and any other text gives 0. For example, "" gives 8, while "Plus" gives 0 and
     * shows "Plus".
     */
    public static final Object invoke$43(AwS40S1000000_16_I1 lambda, Object arg) {
        PanelState state = (PanelState) arg;
        PanelHeader panelHeader = state.panelHeader;
        String superSkuTitle = lambda.s0;
        boolean hidden = superSkuTitle == null || superSkuTitle.length() == 0;
        // The Boolean comparison and the 1/0 test reduce to the plain hidden flag.
        int visibility = (Intrinsics.areEqual(hidden, Boolean.TRUE) ? 1 : 0) != 0 ? 8 : 0;
        String superSkuDesc = lambda.s0;
        PanelHeader newHeader = PanelHeader.copy(panelHeader, visibility, superSkuDesc, 94);
        return PanelState.copy(state, newHeader, null, null, null, null, null, 16379);
    }

    /**
     * A null seller id is replaced with the empty string, so "shop_id" is always written.
     * "entrance_type" is fixed to the literal shown.
     */
    public static final Object invoke$44(AwS40S1000000_16_I1 lambda, Object arg) {
        LaneParams params = (LaneParams) arg;
        String entranceType = "sales_seller_detail";
        params.plusAssign("entrance_type", entranceType);
        String sellerId = lambda.s0;
        if (sellerId == null) {
            sellerId = "";
        }
        params.plusAssign("shop_id", sellerId);
        return Unit.INSTANCE;
    }

    /**
     * Same null handling as invoke$44, but paired with a fixed "module_name" in place of an
     * entrance type.
     */
    public static final Object invoke$45(AwS40S1000000_16_I1 lambda, Object arg) {
        LaneParams params = (LaneParams) arg;
        String moduleName = "seller_detail";
        params.plusAssign("module_name", moduleName);
        String sellerId = lambda.s0;
        if (sellerId == null) {
            sellerId = "";
        }
        params.plusAssign("shop_id", sellerId);
        return Unit.INSTANCE;
    }

    /**
     * Finds the first BillGroup whose logistic selections include the group id s0, and asks the
     * list to scroll there. For [Header, BillGroup{a,b}, BillGroup{c}] and s0 "c", index is 2. An
     * empty list, or no match, gives -1.
     */
    public static final Object invoke$46(AwS40S1000000_16_I1 lambda, Object arg) {
        OrderSubmitState state = (OrderSubmitState) arg;
        List<ListItem> items = state.items;
        String title = lambda.s0;
        int index = 0;
        boolean found = false;
        // Items that are not a BillGroup still advance index, so the result is a position in the
        // whole items list.
        for (ListItem item : items) {
            if (item instanceof BillGroup) {
                List<LogisticSelection> selections = ((BillGroup) item).logisticSelections;
                // Collects every selection's groupId into a list just to test membership with
                // contains. A selection with a null groupId matches when s0 is null.
                ArrayList logisticIds = new ArrayList(CollectionUtils.capacityOf(selections, 10));
                Iterator<LogisticSelection> selIt = selections.iterator();
                while (selIt.hasNext()) {
                    LogisticSelection selection = selIt.next();
                    String id = selection.groupId;
                    logisticIds.add(id);
                }
                if (logisticIds.contains(title)) {
                    found = true;
                }
            }
            // The break comes before index++, so index stays on the matching item and is not
            // pushed one past it.
            if (found) {
                break;
            }
            index++;
        }
        // -1 when no bill group holds the id
        if (!found) {
            index = -1;
        }
        // Unlike invoke$0, a copy is always returned, even with index -1 when nothing matched. The
        // third MoveModuleTo argument here is false.
        return OrderSubmitState.copy(state, 0, null, null, false, null, false, null, null, null, null, null, null, null,
                null, 0, null, null, 0, null, null, false, 0L, false, false, null, null, false, null, null,
                null, null, null, false, null, null, false, null, null, null, null, false, false, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, false,
                new MoveModuleTo(index, Alignment3.TOP, false), null, false, null, false, 0, false, null, null, false, null,
                null, null, false, null, null, false, null, null, null, null, null, null, null, null, null,
                false, null, 0, null, null, null, null, null, null, null, null, null, null, null, false, null,
                null, false, null, null, false, null, null, null, null, null, null, null, -1, Integer.MAX_VALUE,
                -1, 8388607);
    }

    /**
     * Predicate that is true when the payment method's id equals s0, null-safe on both sides.
     * invoke$48 is the same.
     */
    public static final Object invoke$47(AwS40S1000000_16_I1 lambda, Object arg) {
        PaymentMethod method = (PaymentMethod) arg;
        String id2 = method.getId();
        String title = lambda.s0;
        return Boolean.valueOf(Intrinsics.areEqual(id2, title));
    }

    /**
     * Same test as invoke$47.
     */
    public static final Object invoke$48(AwS40S1000000_16_I1 lambda, Object arg) {
        PaymentMethod method = (PaymentMethod) arg;
        String id2 = method.getId();
        String title = lambda.s0;
        return Boolean.valueOf(Intrinsics.areEqual(id2, title));
    }

    /**
     * Same arguments and trailing integers as invoke$16; only the local name for s0 differs.
     */
    public static final Object invoke$49(AwS40S1000000_16_I1 lambda, Object arg) {
        OrderSubmitState state = (OrderSubmitState) arg;
        String panelTitle = lambda.s0;
        ValueHolder9<String> holder = new ValueHolder9(panelTitle);
        OrderSubmitState copy = OrderSubmitState.copy(state, 0, null, null, false, null, false, null, null, null, null,
                null, null, null, null, 0, null, null, 0, null, null, false, 0L, false,
                false, null, null, false, null, null, null, null, null, false, null,
                null, false, null, null, null, null, false, false, null, null, null,
                holder, null, null, null, null, null, null, null, null, null,
                null, null, false, null, null, false, null, false, 0, false, null,
                null, false, null, null, null, false, null, null, false, null,
                null, null, null, null, null, null, null, null, false, null,
                0, null, null, null, null, null, null, null, null, null,
                null, null, false, null, null, false, null, null, false, null,
                null, null, null, null, null, null, -1, -131073, -1, 8388607);
        return copy;
    }

    /**
     * Copies every DeliveryPanelState field from state except two. The slot after pickupSelectIdx
     * is fixed to 3 instead of being read from state, and the last slot becomes s0.
     */
    public static final Object invoke$5(AwS40S1000000_16_I1 lambda, Object arg) {
        DeliveryPanelState state = (DeliveryPanelState) arg;
        String deliveryTip = lambda.s0;
        return state.copy(state.changePage, state.apply, state.selectedLogistic, state.selectedShipToInfo,
                state.addressRenderData, state.status, state.logisticList, state.claimVoucherExceptionUX,
                state.exposedItems, state.exposedAddOnItems, state.dispatchInfo, state.shippingToAddressInfo,
                state.logistics, state.pdpLogisticModule, state.privacyPolicyStatement,
                state.shippingPolicyModule, state.hasMapLocationChanged, state.tab,
                state.pickupSelectAddress, state.pickUpList, state.pickupSelectIdx, 3,
                state.savePickUpToast, state.getPudoAddressStatus, state.pudoSelectedLogistic,
                state.centerAddress, state.pudoSource, deliveryTip);
    }

    /**
     * Sets the text to s0 and the colour to a fixed theme attribute, whatever the view showed
     * before.
     */
    public static final Object invoke$50(AwS40S1000000_16_I1 lambda, Object arg) {
        TuxTextView view = (TuxTextView) arg;
        view.setText(lambda.s0);
        view.setTextColorRes(online.lihon.tiktok.R.attr.labelTextColor);
        return Unit.INSTANCE;
    }

    /**
     * Like invoke$11, it puts a ValueHolder9 of s0 in the ninth slot after state, but passes a
     * different closing integer to copy.
     */
    public static final Object invoke$51(AwS40S1000000_16_I1 lambda, Object arg) {
        AddCardState state = (AddCardState) arg;
        String bindCardErrorMsg = lambda.s0;
        ValueHolder9<String> holder = new ValueHolder9(bindCardErrorMsg);
        return AddCardState.copy(state, null, null, null, false, null, null, null, null,
                holder, null, null, false, null, null, null, null, null, null,
                null, null, null, 4193791);
    }

    /**
     * Writes three keys. Only "button_name" comes from s0; "module_name" and "is_clickable" are
     * the fixed strings shown.
     */
    public static final Object invoke$52(AwS40S1000000_16_I1 lambda, Object arg) {
        HashMap trackParams = (HashMap) arg;
        String buttonName = lambda.s0;
        trackParams.put("button_name", buttonName);
        String moduleName = "purchase_protections";
        trackParams.put("module_name", moduleName);
        String clickable = "0";
        trackParams.put("is_clickable", clickable);
        return Unit.INSTANCE;
    }

    /**
     * Walks from the selection to its installment plan to the plan's recommend flag. Each step is
     * null-safe, so a missing selection or plan sends null. The event is tracked under the name s0
     * on the shared EventTracker19 instance.
     */
    public static final Object invoke$53(AwS40S1000000_16_I1 lambda, Object arg) {
        InstallmentListState state = (InstallmentListState) arg;
        InstallmentSelection sel = state.selection;
        InstallmentPlan plan = null;
        if (sel != null) {
            plan = sel.installmentPlan;
        }
        String barName = lambda.s0;
        Boolean recommend = null;
        if (plan != null) {
            recommend = plan.isRecommend;
        }
        EventTracker19.trackEvent(EventTracker19.instance, barName, null, null, null,
                null, null, recommend, 62);
        return Unit.INSTANCE;
    }

    /**
     * Adds s0 as "button_name" through LaneParams.plusAssign rather than a HashMap put.
     */
    public static final Object invoke$54(AwS40S1000000_16_I1 lambda, Object arg) {
        LaneParams params = (LaneParams) arg;
        String buttonName = lambda.s0;
        params.plusAssign("button_name", buttonName);
        return Unit.INSTANCE;
    }

    /**
     * Same test as invoke$21: the current gallery item id against s0.
     */
    public static final Object invoke$55(AwS40S1000000_16_I1 lambda, Object arg) {
        GalleryState state = (GalleryState) arg;
        GalleryItem galleryItem = state.galleryItem;
        String id2 = null;
        if (galleryItem != null) {
            id2 = galleryItem.id;
        }
        String title = lambda.s0;
        return Boolean.valueOf(Intrinsics.areEqual(id2, title));
    }

    /**
     * Adds s0 under "key" with "error_code" 0. invoke$57 is the same except that it records 1.
     */
    public static final Object invoke$56(AwS40S1000000_16_I1 lambda, Object arg) {
        LaneParams params = (LaneParams) arg;
        String key = lambda.s0;
        String keyName = "key";
        params.plusAssign(keyName, key);
        String errorCode = "error_code";
        params.plusAssign(errorCode, 0);
        return Unit.INSTANCE;
    }

    /**
     * Mirrors invoke$56 with "error_code" 1 in place of 0.
     */
    public static final Object invoke$57(AwS40S1000000_16_I1 lambda, Object arg) {
        LaneParams params = (LaneParams) arg;
        String key = lambda.s0;
        String keyName = "key";
        params.plusAssign(keyName, key);
        String errorCode = "error_code";
        params.plusAssign(errorCode, 1);
        return Unit.INSTANCE;
    }

    /**
     * Same result as invoke$14: only the twelfth PaymentState slot becomes a new ValueHolder9 of
     * s0.
     */
    public static final Object invoke$6(AwS40S1000000_16_I1 lambda, Object arg) {
        PaymentState state = (PaymentState) arg;
        String panelTitle = lambda.s0;
        ValueHolder9<String> holder = new ValueHolder9(panelTitle);
        PaymentState copy = state.copy(state.checkedPaymentMethod, state.paymentList, state.paymentInfo,
                state.systemError, state.emailHintVisible, state.paymentInfoForThreeStepCache,
                state.paymentInfoForNextStep, state.showLoading, state.resendPayAction,
                state.scrollUpAction, state.scrollUpDistance, holder, state.checkedCreditMethod,
                state.installmentPlanChanged, state.abnormalStatus, state.exceptionUX,
                state.changeBindCardStatus, state.bindCardErrorMsg, state.bindCardErrorAction,
                state.chooseSaveStatus, state.subPaymentMethodIsChecked,
                state.checkedAnchorPaymentMethod, state.summaryPanelStatus, state.summary,
                state.dialogContent, state.buttonTrigger);
        return copy;
    }

    /**
     * Same result as invoke$14: only the twelfth PaymentState slot becomes a new ValueHolder9 of
     * s0.
     */
    public static final Object invoke$7(AwS40S1000000_16_I1 lambda, Object arg) {
        PaymentState state = (PaymentState) arg;
        String panelTitle = lambda.s0;
        ValueHolder9<String> holder = new ValueHolder9(panelTitle);
        PaymentState copy = state.copy(state.checkedPaymentMethod, state.paymentList, state.paymentInfo,
                state.systemError, state.emailHintVisible, state.paymentInfoForThreeStepCache,
                state.paymentInfoForNextStep, state.showLoading, state.resendPayAction,
                state.scrollUpAction, state.scrollUpDistance, holder, state.checkedCreditMethod,
                state.installmentPlanChanged, state.abnormalStatus, state.exceptionUX,
                state.changeBindCardStatus, state.bindCardErrorMsg, state.bindCardErrorAction,
                state.chooseSaveStatus, state.subPaymentMethodIsChecked,
                state.checkedAnchorPaymentMethod, state.summaryPanelStatus, state.summary,
                state.dialogContent, state.buttonTrigger);
        return copy;
    }

    /**
     * Same result as invoke$14: only the twelfth PaymentState slot becomes a new ValueHolder9 of
     * s0.
     */
    public static final Object invoke$8(AwS40S1000000_16_I1 lambda, Object arg) {
        PaymentState state = (PaymentState) arg;
        String panelTitle = lambda.s0;
        ValueHolder9<String> holder = new ValueHolder9(panelTitle);
        PaymentState copy = state.copy(state.checkedPaymentMethod, state.paymentList, state.paymentInfo,
                state.systemError, state.emailHintVisible, state.paymentInfoForThreeStepCache,
                state.paymentInfoForNextStep, state.showLoading, state.resendPayAction,
                state.scrollUpAction, state.scrollUpDistance, holder, state.checkedCreditMethod,
                state.installmentPlanChanged, state.abnormalStatus, state.exceptionUX,
                state.changeBindCardStatus, state.bindCardErrorMsg, state.bindCardErrorAction,
                state.chooseSaveStatus, state.subPaymentMethodIsChecked,
                state.checkedAnchorPaymentMethod, state.summaryPanelStatus, state.summary,
                state.dialogContent, state.buttonTrigger);
        return copy;
    }

    /**
     * Puts a new ValueHolder9 of s0 in the third ChannelState slot, with nulls elsewhere and the
     * closing integer 119 passed to copy.
     */
    public static final Object invoke$9(AwS40S1000000_16_I1 lambda, Object arg) {
        ChannelState state = (ChannelState) arg;
        String title = lambda.s0;
        ValueHolder9<String> holder = new ValueHolder9(title);
        return ChannelState.copy(state, null, null, holder, null, null, null, 119);
    }
}
