/*
 * Suspend lambda that launches the order-submit flow from the product-page view model with a fixed
 * "buy_now" value. The constructor captures the panel state, SKU key, extra params, click source,
 * source info, entry type and quantity bounds. create rebuilds an instance from those captures
 * with a new completion, and invoke calls create and then invokeSuspend. invokeSuspend has no
 * suspending call: it copies the model's enter param with merged order params and a looked-up page
 * value, picks a free-shipping value, and passes everything to
 * OrderSubmitBuilder.launchOrderSubmit. The model's delivery selection, product pack, buy-now flag
 * and page source are read when the body runs, not when it is captured.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel$openOrderSubmitV2$1",
        f = "SeaPdpViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class OpenOrderSubmitCoroutine2 extends SuspendLambda implements Function2 {

    // Captured inputs. create passes every one of them to the new instance, so each run sees the
    // values given to the first constructor.
    public final Context context;
    public final SeaPdpViewModel model;
    public final SkuPanelState state;
    public final String skuKey;
    public final Map<String, Object> extraParams;
    public final String clickFrom;
    public final String sourceInfo;
    // entryType, minQuantity and maxQuantity are passed unchanged to launchOrderSubmit.
    public final int entryType;
    public final int minQuantity;
    public final int maxQuantity;

    public OpenOrderSubmitCoroutine2(Context context, SeaPdpViewModel model,
                              SkuPanelState state,
                              String skuKey,
                              Map<String, ? extends Object> extraParams,
                              String clickFrom,
                              String sourceInfo,
                              int entryType,
                              int minQuantity,
                              int maxQuantity,
                              Continuation<? super OpenOrderSubmitCoroutine2> completion) {
        // Arity 2 matches Function2: invoke receives a value and a completion.
        super(2, (Continuation) completion);
        this.context = context;
        this.model = model;
        this.state = state;
        this.skuKey = skuKey;
        this.extraParams = (Map<String, Object>) extraParams;
        this.clickFrom = clickFrom;
        this.sourceInfo = sourceInfo;
        this.entryType = entryType;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored. Only the completion changes between the original and the
        // new instance.
        return (Continuation<Unit>) (Continuation) (new OpenOrderSubmitCoroutine2(this.context, this.model, this.state, this.skuKey, this.extraParams, this.clickFrom, this.sourceInfo, this.entryType, this.minQuantity, this.maxQuantity, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Always starts a fresh instance from create, so this object's own captured fields are
        // never changed by a run.
        return ((OpenOrderSubmitCoroutine2) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("SeaPdpViewModel@98e7.openOrderSubmitV2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming result carries a failure, before any order work begins.
        ResultUtils.throwOnFailure(result);
        OrderSubmitBuilder builder = OrderSubmitBuilder.INSTANCE;
        Context context = this.context;
        DeliveryPanelStarter.PackedDeliverySelectResult deliverySelect = this.model.deliverySelect;
        ProductPackStruct packStruct = this.model.productPackStruct;
        SkuPanelState panelState = this.state;
        IPdpStarter.PdpEnterParam enterParam = this.model.enterParam;
        IPdpStarter.PdpEnterParam copiedParam;
        // The enter param is copied only when the model has one. Otherwise copiedParam stays null,
        // and neither the page value nor the merged params are computed.
        if (enterParam != null) {
            String dynamicKey;
            String key = this.skuKey;
            if (key != null) {
                dynamicKey = key;
            } else {
                // With a null skuKey, the page value is looked up under this fixed key instead.
                dynamicKey = "c3256.d2546";
            }
            String pageValue = this.model.pageValueSource.getValue(dynamicKey, null);
            OrderParamsMerger merger = OrderParamsMerger.INSTANCE;
            IPdpStarter.PdpEnterParam currentParam = this.model.enterParam;
            Map orderRequestParams = null;
            if (currentParam != null) {
                orderRequestParams = currentParam.orderRequestParams;
            }
            Map<String, Object> extraParams = this.extraParams;
            merger.getClass();
            // enterParam.orderRequestParams is read again through model.enterParam, which is null
            // when the model has no enter param. That map and this coroutine's extraParams are
            // merged by OrderParamsMerger.
            Map<String, Object> merged = OrderParamsMerger.merge(orderRequestParams, extraParams);
            // The merge result is put into a new LinkedHashMap, so the copied param does not hold
            // the same map object the merger returned. A null result stays null.
            LinkedHashMap mergedCopy = merged != null ? new LinkedHashMap<>(merged) : null;
            // Every argument except two is the original's own field. The two replaced are the
            // merged map (second position) and pageValue (after selectedAddressId).
            copiedParam = enterParam.copy(enterParam.requestParams, mergedCopy, enterParam.trackParams,
                    enterParam.pipeParams, enterParam.visitReportParams, enterParam.fullScreen,
                    enterParam.checkedSkuIds, enterParam.expandHeight, enterParam.collapsedHeight,
                    enterParam.collapsible, enterParam.playerControl, enterParam.isPromotionPage,
                    enterParam.productEnterContext, enterParam.pdpCacheKey, enterParam.pdpPreParam,
                    enterParam.preTrackNodeId, enterParam.awemeId, enterParam.clickFrom, enterParam.bizType,
                    enterParam.enterViewName, enterParam.ocpContext, enterParam.ocpFlag, enterParam.ocpOrderId,
                    enterParam.selectedAddressId, pageValue, enterParam.route, enterParam.schemaChainKey,
                    enterParam.autoOpenSku, enterParam.autoOpenSkuPanelClickFrom, enterParam.containerParams,
                    enterParam.isFromPdpAddCartAfterToastEntrance, enterParam.autoAddToCart,
                    enterParam.pdpPreviousPageId, enterParam.trackId, enterParam.recipientInfoId,
                    enterParam.expandOnShow, enterParam.pageExpressionType);
        } else {
            copiedParam = null;
        }

        // These model values are read at run time, so a change between capture and run is seen
        // here.
        boolean isBuyNow = this.model.isBuyNow;
        String clickFrom = this.clickFrom;
        Integer pageSource = this.model.getPageSource();
        String sourceInfo = this.sourceInfo;
        SkuPanelState currentState = this.state;
        Integer freeShipping;
        // The panel state's own freeShipping wins when both the state and the value are non-null.
        // Example: state null, or state with freeShipping null, gives
        // freeShippingProvider.currentValue(). A state holding 1 gives 1.
        if (currentState == null || (freeShipping = currentState.freeShipping) == null) {
            freeShipping = this.model.freeShippingProvider.currentValue();
        }

        // Static default-arguments entry point; the trailing mask selects the defaulted parameters.
        OrderSubmitBuilder.launchOrderSubmit(builder, context, deliverySelect, packStruct, panelState, copiedParam,
                isBuyNow, clickFrom, pageSource, "buy_now", sourceInfo, null, freeShipping, 0, this.entryType,
                null, null, null, null, null, this.minQuantity, this.maxQuantity,
                ExperimentGate.isEnabled() ? this.model.getPayChannel() : null, 513024);
        // The launch call above is an ordinary call, so the body returns Unit as soon as it
        // returns. Its pay-channel argument is the model's pay channel only while
        // ExperimentGate.isEnabled() is true, and null otherwise.
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("SeaPdpViewModel@98e7.openOrderSubmitV2$1");
        return unit;
    }
}
