/*
 * Produces at most one SnsPeriodCell from SNS display info, SNS info, product id and SKU id, using
 * the context's layout config. The selected shipment group's main product is preferred. If that
 * product lacks display info, or any link in the selection chain is null, the bill's shop orders
 * are searched and the first packed SKU with display info is used.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsDisplayInfo;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class SnsShareSection extends ModuleBuilder {
    public SnsShareSection(String sectionId, String optionId) {
        super(SkuSourceType.class, sectionId, optionId);
    }

    @Override
    public final List buildNodes(ModuleContext moduleContext, ModuleNode moduleNode) {
        // The node must be an SnsInput; its bill may be null, in which case only the selection
        // path can produce a cell.
        BillInfoData data = ((SnsInput) moduleNode).billInfoData;

        OrderSourceState paymentState = null;
        OrderSource orderSource = (OrderSource) this.container;

        if (orderSource != null) {
            paymentState = orderSource.getPaymentState();
        }

        if (paymentState != null) {

            Pair pair = paymentState.selection;

            if (pair != null) {

                AggregateShipmentGroup aggregationGroup = (AggregateShipmentGroup) pair.getSecond();

                if (aggregationGroup != null) {

                    AggregateOrderProduct product = aggregationGroup.mainProduct;

                    if (product != null) {

                        SnsDisplayInfo info = product.snsDisplayInfo;
                        // Only display info is required; the SNS info passed with it may be null.
                        if (info != null) {
                            SnsPeriodCell snsPeriodCell = new SnsPeriodCell(info, product.snsInfo, product.productId, product.skuId);
                            snsPeriodCell.layoutConfig = moduleContext.layoutConfig;
                            return Collections.singletonList(snsPeriodCell);
                        }
                    }
                }
            }
        }

        // Fall back to the first packed SKU that carries SNS display info
        if (data != null) {
            List<ShopOrderNew> shopOrders = data.newShopOrders;
            if (shopOrders != null) {
                // The search goes shop order, then main order, then packed SKU, and the first hit
                // returns at once; null lists at any level are skipped.
                for (ShopOrderNew order : shopOrders) {
                    List<MainOrderInfo> orderInfos = order.mainOrderInfos;
                    if (orderInfos != null) {
                        for (MainOrderInfo orderTotal : orderInfos) {
                            List<PackedSku> packedSkus = orderTotal.packedSkus;
                            if (packedSkus != null) {
                                for (PackedSku packedSku : packedSkus) {
                                    SnsDisplayInfo snsDisplayInfo = packedSku.snsDisplayInfo;
                                    if (snsDisplayInfo != null) {
                                        SnsPeriodCell snsPeriodCell = new SnsPeriodCell(snsDisplayInfo, packedSku.snsInfo, packedSku.productId, packedSku.skuId);
                                        snsPeriodCell.layoutConfig = moduleContext.layoutConfig;
                                        return Collections.singletonList(snsPeriodCell);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return EmptyList.INSTANCE;
    }
}
