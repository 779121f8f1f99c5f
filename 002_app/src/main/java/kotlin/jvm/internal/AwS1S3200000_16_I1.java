/*
 * Bundles four unrelated one-argument callbacks into one Function1, and invoke picks among them by
 * the integer tag given to the constructor. Branch 0 writes payment-method page tracking
 * parameters, branch 1 adds a dialog action, branch 2 returns a SKU state copy with a rebuilt
 * price block, and branch 3 writes price and discount tracking parameters. The six fields are
 * untyped slots shared by all branches. Each constructor fills them with the types that one branch
 * casts them back to, so the tag and the constructor must match or a cast fails when the callback
 * runs.
 */
package kotlin.jvm.internal;

import app.ui.DialogBuilder7;
import app.ui.LambdaBase;
import app.ui.MapUtils4;
import app.ui.ParamsBuilder;
import app.ui.ParamsHolder4;
import app.ui.PdpVideoSession;
import app.ui.PriceData;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS1S3200000_16_I1 extends LambdaBase implements Function1 {
    /**
     * Fixed at construction and selects the branch in invoke; a value other than 0 to 3 makes
     * invoke return null without touching its argument.
     */
    public final int tag;
    /**
     * Its type depends on the branch: Boolean for branch 0, PdpVideoSession for branch 1, SkuPrice
     * for branch 2 and ParamsHolder4 for branch 3.
     */
    public Object primaryValue;
    /**
     * The three string slots are reused across branches: branch 1 uses this one as the action
     * label, and branch 3 writes the three as sale price, original price and discount percentage.
     */
    public String paymentMethodId;
    public String errorMsg;
    public String eventType;
    /**
     * Its type depends on the branch: Long for branch 0, PageFinder for branch 1, Boolean for
     * branch 2 and Map for branch 3.
     */
    public Object secondaryValue;

    public AwS1S3200000_16_I1(ParamsHolder4 holder, String paymentId, String message, String type, Map map, int branch) {
        super(1);
        this.tag = branch;

        this.primaryValue = holder;
        this.paymentMethodId = paymentId;
        this.errorMsg = message;
        this.eventType = type;
        this.secondaryValue = map;
    }

    /**
     * Builds the layout that branch 0 reads: the success flag goes into primaryValue and the
     * duration into secondaryValue, the reverse of the argument order.
     */
    public AwS1S3200000_16_I1(Long duration, String paymentId, String message, String type, Boolean success, int branch) {
        super(1);
        this.tag = branch;

        this.primaryValue = success;
        this.secondaryValue = duration;
        this.paymentMethodId = paymentId;
        this.errorMsg = message;
        this.eventType = type;
    }

    public AwS1S3200000_16_I1(String paymentId, PdpVideoSession session, String message, PageFinder finder, String type, int branch) {
        super(1);
        this.tag = branch;

        this.paymentMethodId = paymentId;
        this.primaryValue = session;
        this.errorMsg = message;
        this.secondaryValue = finder;
        this.eventType = type;
    }

    /**
     * Builds the layout that branch 2 reads; price must be non-null there, because invoke$2 reads
     * its fields without a check.
     */
    public AwS1S3200000_16_I1(String paymentId, String message, SkuPrice price, Boolean checked, String type, int branch) {
        super(1);
        this.tag = branch;

        this.paymentMethodId = paymentId;
        this.errorMsg = message;
        this.primaryValue = price;
        this.secondaryValue = checked;
        this.eventType = type;
    }

    public static final Object invoke$0(AwS1S3200000_16_I1 self, Object obj) {
        ParamsBuilder builder = (ParamsBuilder) obj;
        builder.putString("EVENT_ORIGIN_FEATURE", "TEMAI");
        builder.putString("page_name", "payment_method");
        // Only an exact Boolean.TRUE gives "1"; a null or false flag gives "0".
        builder.putString("is_success", Intrinsics.areEqual((Boolean) self.primaryValue, Boolean.TRUE) ? "1" : "0");
        Long duration = (Long) self.secondaryValue;
        // A missing duration is reported as 0 rather than left out, so this key is always present.
        builder.putLong("duration", duration != null ? duration.longValue() : 0L);

        String paymentMethodId = self.paymentMethodId;
        if (paymentMethodId == null) {
            // payment_method_id is always written, with an empty string for a missing id, whereas
            // error_msg and type below are skipped when null.
            paymentMethodId = "";
        }
        builder.putString("payment_method_id", paymentMethodId);

        String errorMsg = self.errorMsg;
        if (errorMsg != null) {
            builder.putString("error_msg", errorMsg);
        }

        String eventType = self.eventType;
        if (eventType != null) {
            builder.putString("type", eventType);
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS1S3200000_16_I1 self, Object obj) {
        DialogBuilder7 dialog = (DialogBuilder7) obj;
        // The first string slot becomes the text of action 0, and the remaining three slots are
        // passed to a new callback built with tag 6.
        dialog.addAction(0, self.paymentMethodId, new AwS16S2200000_16_I1((PdpVideoSession) self.primaryValue, self.errorMsg, (PageFinder) self.secondaryValue, self.eventType, 6));
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS1S3200000_16_I1 self, Object obj) {
        SkuState state = (SkuState) obj;
        String paymentMethodId = self.paymentMethodId;
        String errorMsg = self.errorMsg;
        SkuPrice price = (SkuPrice) self.primaryValue;

        // priceStr falls back to "" when realPrice or its price string is absent, while
        // realPriceDecimal below is passed on even if it is null.
        String priceStr = "";
        Price realPrice = price.realPrice;
        if (realPrice != null) {
            String str = realPrice.getPriceStr();
            if (str != null) {
                priceStr = str;
            }
        }

        String realPriceDecimal = ((SkuPrice) self.primaryValue).realPriceDecimal;
        // A null checked flag counts as false.
        boolean isChecked = Intrinsics.areEqual((Boolean) self.secondaryValue, Boolean.TRUE);
        String eventType = self.eventType;

        PriceData priceData = new PriceData(paymentMethodId, errorMsg, priceStr, realPriceDecimal, isChecked, eventType);
        // Returns a new state instead of changing the current one: every field is copied as it is
        // except the price slot, which receives priceData. The arguments must follow copy's
        // parameter order, so a change to the state's fields means changing this call.
        return state.copy(
                state.checkedSkuArray,
                state.showToast,
                state.currentImage,
                state.buyButton,
                state.buyButtonInterestId,
                state.buttonDynamicData,
                state.secondaryButton,
                state.preOrderInfo,
                priceData,
                state.hidePriceTip,
                state.purchaseNotice,
                state.promotionDealVO,
                state.specifications,
                state.currentQuantityLimit,
                state.currentQuantity,
                state.currentImagePosition,
                state.currentInstallmentPlan,
                state.keyBoardVisibility,
                state.skuFragmentClosed,
                state.skuDataState,
                state.addToCartButton,
                state.paymentModule,
                state.showLoadingView,
                state.skuStockInfo,
                state.bmsmBenefitInfo,
                state.forceRefresh,
                state.originalProductPackStruct,
                state.localSizeSalePropList,
                state.isQuantityEditable,
                state.slideToBnpl,
                state.exceptionUX,
                state.counterDescription,
                state.topOutsideWidgetVisibleHeight,
                state.cutPriceSkuPanel,
                state.skuPanelWaistBanner,
                state.skuPanelSellingPoints,
                state.skuHeaderTopLabels,
                state.selectedPurchaseMethod,
                state.selectedPeriodText,
                state.campaignInfo
        );
    }

    public static final Object invoke$3(AwS1S3200000_16_I1 self, Object obj) {
        ParamsBuilder builder = (ParamsBuilder) obj;
        // The holder's params are copied in first and the explicit keys below are written after
        // them; builder.params must really be a HashMap, or the cast throws ClassCastException.
        LinkedHashMap<String, Object> map = ((ParamsHolder4) self.primaryValue).params;
        ((HashMap<String, Object>) builder.params).putAll(map);

        // Despite their names, the three string slots carry prices here, and each is written only
        // when it is non-null.
        String paymentMethodId = self.paymentMethodId;
        if (paymentMethodId != null) {
            builder.putString("sale_price", paymentMethodId);
        }

        String errorMsg = self.errorMsg;
        if (errorMsg != null) {
            builder.putString("original_price", errorMsg);
        }

        String eventType = self.eventType;
        if (eventType != null) {
            builder.putString("discount_percentage", eventType);
        }

        Map extraMap = (Map) self.secondaryValue;
        if (extraMap != null) {
            // Extras are converted by MapUtils4.toParamMap before they are attached; a null map
            // adds nothing.
            builder.putExtras(MapUtils4.toParamMap(extraMap));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.tag) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            default:
                return null;
        }
    }
}
