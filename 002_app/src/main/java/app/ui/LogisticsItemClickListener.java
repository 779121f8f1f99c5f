/*
 * Handles a click on a shipping-option row at checkout. When the group offers more than one
 * logistics option, or delivery is pickup, it opens the logistics panel through the shop view
 * model and then sends a module-click tracking event. All inputs are captured in final fields at
 * construction, and onClick reads them along with the group's selectedLogistic. The tracking map
 * starts from the view model's base params and is layered with event info, the area's extra info,
 * default and click-area flags, and the view model's logistic params.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticTextDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticsExpressionAreaExtraInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LogisticsItemClickListener implements View.OnClickListener {
    public final AggregateShipmentGroup logisticsBundle;
    public final DeliveryType deliveryType;
    public final OspShopViewModel shopViewModel;
    public final Context context;
    public final View anchorView;
    public final int position;
    public final OrderSubmitAssemViewModel viewModel;
    public final String sourceTag;
    public final LogisticExpressionArea area;
    public final ClickArea clickArea;

    @Override
    public final void onClick(View view) {
        // A null logistics list makes the click a no-op, with no panel and no tracking.
        List<LogisticDTO> list = this.logisticsBundle.logistics;
        if (list != null) {
            DeliveryType deliveryType = this.deliveryType;
            int size = list.size();
            // A single option with a non-pickup type leaves nothing to choose, so nothing happens;
            // size 1 with PICKUP still opens the panel, while size 0 with any other type does not.
            if (size > 1 || deliveryType == DeliveryType.PICKUP) {
                OspShopViewModel ospShopViewModel = this.shopViewModel;
                AggregateShipmentGroup aggregateShipmentGroup = this.logisticsBundle;
                Context context = this.context;
                View anchorView = this.anchorView;
                int i = this.position;
                OrderSubmitAssemViewModel orderSubmitAssemViewModel = this.viewModel;
                DeliveryType deliveryType2 = this.deliveryType;
                String str = this.sourceTag;
                LogisticExpressionArea logisticExpressionArea = this.area;
                ClickArea clickArea = this.clickArea;
                // The panel anchors on the stored anchor view when one was given and on the
                // clicked view otherwise; the panel opens before any tracking data is gathered.
                ospShopViewModel.showLogisticPanel(aggregateShipmentGroup, list, context, AddressFormatter.fromView(anchorView == null ? view : anchorView), new TrackParams3("c3646.d29091", i), orderSubmitAssemViewModel, deliveryType2, str);
                LogisticsExpressionAreaExtraInfo logisticsExpressionAreaExtraInfo;
                Map<String, String> eventTrackInfo;
                Price price;
                String priceVal;
                Price price2;
                String str4;
                LogisticTextDTO logisticTextDTO;
                // Later putAll and put calls overwrite keys with the same name, so the order of
                // the steps below decides which source wins.
                HashMap<String, Object> trackParams = orderSubmitAssemViewModel.buildTrackParams(false);
                LogisticDTO logisticDTO = aggregateShipmentGroup.selectedLogistic;
                if (logisticDTO != null && (eventTrackInfo = logisticDTO.eventTrackInfo) != null) {
                    trackParams.putAll(eventTrackInfo);
                }
                // The area's daInfo string is turned into a map by GsonProvider3.parseToMap; a
                // null result adds nothing.
                if (logisticExpressionArea != null && (logisticsExpressionAreaExtraInfo = logisticExpressionArea.extraInfo) != null && (str4 = logisticsExpressionAreaExtraInfo.daInfo) != null) {
                    HashMap<String, Object> extraParams = GsonProvider3.parseToMap(str4);
                    if (extraParams != null) {
                        trackParams.putAll(extraParams);
                    }
                }
                LogisticDTO logisticDTO2 = aggregateShipmentGroup.selectedLogistic;
                Boolean bool = logisticDTO2 != null ? logisticDTO2.isDefault : null;
                // is_default is 1 only when the selected logistic's isDefault is TRUE; no
                // selection or a null flag both give 0.
                trackParams.put("is_default", Integer.valueOf((bool == null || !bool.booleanValue()) ? 0 : 1));
                String clickAreaValue = clickArea != null ? clickArea.getValue() : null;
                // A null clickArea, or a null value from it, is reported as "other".
                trackParams.put("click_area", clickAreaValue == null ? "other" : clickAreaValue);
                String deliveryInfo = orderSubmitAssemViewModel.getDeliveryInfo();
                // A null delivery info is sent as an empty string, so the key is always present.
                trackParams.put("delivery_info", deliveryInfo == null ? "" : deliveryInfo);
                // Added last, so these params override any earlier key with the same name.
                trackParams.putAll(orderSubmitAssemViewModel.getLogisticTrackParams(aggregateShipmentGroup));
                EcTrackUtils ecTrackUtils = EcTrackUtils.INSTANCE;
                LogisticDTO logisticDTO3 = aggregateShipmentGroup.selectedLogistic;
                // The fee comes from the selected logistic's shippingFee price string; a missing
                // selection, fee or price value gives null.
                Float f = (logisticDTO3 != null && (price = logisticDTO3.shippingFee) != null && (priceVal = price.getPriceVal()) != null) ? NumberParser.toFloatOrNull(priceVal) : null;
                LogisticDTO logisticDTO4 = aggregateShipmentGroup.selectedLogistic;
                String currency = logisticDTO4 != null && (price2 = logisticDTO4.shippingFee) != null ? price2.getCurrency() : null;
                LogisticDTO logisticDTO5 = aggregateShipmentGroup.selectedLogistic;
                String thresholdTextEn = (logisticDTO5 == null || (logisticTextDTO = logisticDTO5.logisticText) == null) ? null : logisticTextDTO.thresholdTextEn;
                // Sends the merged params with fee, currency and English threshold text, plus an
                // spm built by trackHelper from the same tracking params as the panel call, and
                // the extra from OrderPaymentUtils.
                EcTrackUtils.trackModuleClick(ecTrackUtils, "logistics", trackParams, null, null, f, currency, thresholdTextEn, null, null, null, null, null, orderSubmitAssemViewModel.trackHelper.buildSpm(new TrackParams3("c3646.d29091", i)), OrderPaymentUtils.getTrackExtra(orderSubmitAssemViewModel), null, null, 851740);
            }
        }
    }

    public LogisticsItemClickListener(AggregateShipmentGroup logisticsBundle, DeliveryType deliveryType, OspShopViewModel shopViewModel, Context context, View anchorView, int position, OrderSubmitAssemViewModel viewModel, String sourceTag, LogisticExpressionArea area, ClickArea clickArea) {
        this.logisticsBundle = logisticsBundle;
        this.deliveryType = deliveryType;
        this.shopViewModel = shopViewModel;
        this.context = context;
        this.anchorView = anchorView;
        this.position = position;
        this.viewModel = viewModel;
        this.sourceTag = sourceTag;
        this.area = area;
        this.clickArea = clickArea;
    }
}
