/*
 * Builds the route string that opens the SKU panel from the state held by one PdpViewModel.
 * buildSkuPanelUrl gathers the logistics service id, tracking, visit-report, order and
 * one-click-pay values from the model's delivery selection, product pack and enter param. It puts
 * them positionally into one SkuPanelStarter.SkuEnterParams, has SkuPanelStarter.buildUrlParams
 * turn that into query parameters, and has SchemeRouter assemble the result. Values are read from
 * the model at call time, and the model is not changed except through the visit-report map
 * described at that step.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ab.EcomSkuPanelHeightSettings;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@ObsoleteMarker
public final class SkuPanelUrlBuilder {

    /**
     * Source of every value the URL is built from. It is set once in the constructor.
     */
    public final PdpViewModel viewModel;

    public SkuPanelUrlBuilder(PdpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Static method taking the builder as its first argument. Every value comes from
     * builder.viewModel, and entryType is passed into the enter params and also gates the
     * one-click-pay context.
     */
    public static String buildSkuPanelUrl(SkuPanelUrlBuilder builder, int entryType) {
        PdpViewModel model = builder.viewModel;
        // The time is taken once at entry, so the written click time is the moment the URL was
        // built.
        long clickTime = System.currentTimeMillis();
        DeliveryPanelStarter.PackedDeliverySelectResult packedDeliverySelectResult = model.deliverySelect;
        String selectedLogisticsServiceId = null;
        LogisticDTO productDelivery;
        // The service id comes from the chosen delivery when it has a selected logistic. Otherwise
        // it falls back to the product pack's own logistic. Example: no delivery selection and a
        // pack whose logistic has an id gives that pack id. With neither, the id stays null.
        if (packedDeliverySelectResult != null && (productDelivery = packedDeliverySelectResult.selectedLogistic) != null) {
            selectedLogisticsServiceId = productDelivery.logisticsServiceId;
        } else {
            ProductPackStruct productDelivery2 = model.productPackStruct;
            if(productDelivery2 == null) {
                productDelivery = null;
            } else {
                productDelivery = productDelivery2.logistic;
            }

            if (productDelivery != null) {
                selectedLogisticsServiceId = productDelivery.logisticsServiceId;
            }
        }

        // Resolved once and used twice: for "previous_page" below, and again as buildUrlParams'
        // second argument.
        String previousPageId = model.resolvePageId(model.currentPageKey());
        IPdpStarter.PdpEnterParam pdpEnterParam = model.enterParam;
        Map enterParams;
        Map params;
        if (pdpEnterParam != null && (params = pdpEnterParam.trackParams) != null) {
            // The track params are copied into a new map, so the puts below do not change the
            // enter param's own trackParams. With no enter param or no track params, the map
            // starts empty.
            enterParams = new ConcurrentHashMap<>(params);
        } else {
            enterParams = new ConcurrentHashMap<>();
        }

        Map params0 = enterParams;
        // Existing keys are overwritten, but absent keys are not added. Example: track params
        // without "start_click_time" still lack it afterwards. The same rule holds for
        // "previous_page".
        if (params0.containsKey("start_click_time")) {
            params0.put("start_click_time", clickTime);
        }

        if (params0.containsKey("previous_page")) {
            params0.put("previous_page", previousPageId);
        }

        // Unlike the two keys above, page_height is added whenever the height override is on, even
        // if the key was absent.
        if (model.heightOverride) {
            params0.put("page_height", EcomSkuPanelHeightSettings.getHeight());
        }

        IPdpStarter.PdpEnterParam visitParam = model.enterParam;
        Map<String, Object> visitParam0;
        Map<String, Object> visitReportParams;
        // Used as is when the enter param has one, so the seller-id put below goes into that same
        // map. Otherwise a new HashMap is used.
        if (visitParam != null && (visitParam0 = visitParam.visitReportParams) != null) {
            visitReportParams = visitParam0;
        } else {
            visitReportParams = new HashMap<>();
        }

        ProductPackHelper packHelper = ProductPackHelper.INSTANCE;
        ProductPackStruct checkedPack = model.productPackStruct;
        packHelper.getClass();
        // The seller id is added only when hasSellerInfo accepts the pack. A null pack, sellerInfo
        // or platformSellerId then gives the fallback value.
        if (ProductPackHelper.hasSellerInfo(checkedPack)) {
            ProductPackStruct sellerPack = model.productPackStruct;
            SellerInfo sellerInfo;
            String sellerId;
            if (sellerPack == null || (sellerInfo = sellerPack.sellerInfo) == null
                    || (sellerId = sellerInfo.platformSellerId) == null) {
                sellerId = "";
            }
            visitReportParams.put("platform_seller_id", sellerId);
        }

        ProductPackStruct productPack = model.productPackStruct;
        String productId = productPack != null ? productPack.productId : null;

        boolean heightOverride = model.heightOverride;
        IPdpStarter.PdpEnterParam orderParam = model.enterParam;
        Map<String, Object> orderRequestParams;
        String pipeParams;
        String sourceInfo;
        // One null check covers all three order fields. With no enter param, all three are null.
        if (orderParam != null) {
            orderRequestParams = orderParam.orderRequestParams;
            pipeParams = orderParam.pipeParams;
            sourceInfo = orderParam.sourceInfo;
        } else {
            orderRequestParams = null;
            pipeParams = null;
            sourceInfo = null;
        }

        String payChannel = model.getSourceName();
        Integer priceSource = model.getPriceSource();
        IPdpStarter.PdpEnterParam ocpParam = model.enterParam;
        Integer ocpFlag;
        String ocpOrderId;
        if (ocpParam != null) {
            ocpFlag = ocpParam.ocpFlag;
            ocpOrderId = ocpParam.ocpOrderId;
        } else {
            ocpFlag = null;
            ocpOrderId = null;
        }

        // The one-click-pay context is only passed on for entry type 11 with one-click pay enabled.
        OneClickPayContext ocpContext;
        // ocpFlag and ocpOrderId above are passed whenever an enter param exists. Only the context
        // is gated. Example: entry type 11 with isOcpEnabled false passes the flag and order id
        // but a null context.
        if (model.isOcpEnabled && entryType == 11 && ocpParam != null) {
            ocpContext = ocpParam.ocpContext;
        } else {
            ocpContext = null;
        }

        String chainKey;
        Object customFields;
        // The chain key and the schema custom fields both come from the enter param. The custom
        // fields are read from its requestParams map under "schema_custom_fields".
        if (ocpParam != null) {
            chainKey = ocpParam.chainKey;
            Map<String, Object> requestParams = ocpParam.requestParams;
            if (requestParams != null) {
                customFields = requestParams.get("schema_custom_fields");
            } else {
                customFields = null;
            }
        } else {
            chainKey = null;
            customFields = null;
        }

        // Only a Map value survives. Any other type stored under that key, for example a String,
        // becomes null.
        Map schemaCustomFields = customFields instanceof Map ? (Map) customFields : null;
        // Positional constructor. The copied track map, order params, pipe params, visit-report
        // map, source info, logistics service id, fixed "buy_now" value, price source,
        // one-click-pay values, chain key and custom fields go into set slots, and the other slots
        // are null, false or 0.
        SkuPanelStarter.SkuEnterParams skuEnterParams = new SkuPanelStarter.SkuEnterParams(productId,
                heightOverride,
                false,
                entryType,
                null,
                null,
                null,
                params0,
                orderRequestParams,
                pipeParams,
                visitReportParams,
                sourceInfo,
                payChannel,
                selectedLogisticsServiceId,
                null,
                "buy_now",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                priceSource,
                null,
                0,
                null,
                null,
                null,
                false,
                ocpFlag,
                ocpOrderId,
                ocpContext,
                false,
                null,
                true,
                null,
                chainKey,
                null,
                schemaCustomFields,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null);
        SkuPanelStarter starter = SkuPanelStarter.INSTANCE;
        // The track params are read back from the enter params just built, and passed as
        // buildUrlParams' third argument.
        Map<String, Object> skuTrackParams = skuEnterParams.trackParams;
        starter.getClass();
        Map urlParams = SkuPanelStarter.buildUrlParams(skuEnterParams, previousPageId, skuTrackParams);
        // The query parameters are attached to the SKU panel scheme route, and the resulting URL
        // object is turned into a string.
        return SchemeRouter.buildUrl("aweme://ec/sku", urlParams).toString();
    }
}
