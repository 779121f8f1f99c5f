/*
 * Emits one ProductSafetyItem for the selected shipment group when any of its products carries a
 * product safety module, using the context's layout config. It returns the empty list otherwise,
 * including when the container, payment state, selection pair, group or product list is missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ProductSafetyModule;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class ProductSafetySection extends ModuleBuilder {

    public ProductSafetySection(String sectionId, String optionId) {
        super(SkuSourceType.class, sectionId, optionId);
    }

    @Override
    public final List buildNodes(ModuleContext moduleContext, ModuleNode moduleNode) {
        OrderSource orderSource = (OrderSource) this.container;
        if (orderSource == null) {
            return EmptyList.INSTANCE;
        }
        OrderSourceState paymentState = orderSource.getPaymentState();
        if (paymentState == null) {
            return EmptyList.INSTANCE;
        }


        ProductSafetyModule productSafetyModule = null;

        Pair pair = paymentState.selection;
        if (pair != null) {
            AggregateShipmentGroup aggregateShipmentGroup = (AggregateShipmentGroup) pair.getSecond();
            List<AggregateOrderProduct> list;
            if (aggregateShipmentGroup != null && (list = aggregateShipmentGroup.products) != null) {
                // The loop does not stop at the first match, so the last product with a module
                // wins; modules [M1, null, M2] produce an item for M2.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ProductSafetyModule productSafetyModule2 = ((AggregateOrderProduct) it.next()).productSafetyModule;
                    if (productSafetyModule2 != null) {
                        productSafetyModule = productSafetyModule2;
                    }
                }
                if (productSafetyModule != null) {
                    ProductSafetyItem productSafetyItem = new ProductSafetyItem(productSafetyModule);
                    productSafetyItem.layoutConfig = moduleContext.layoutConfig;
                    return Collections.singletonList(productSafetyItem);
                }
                return EmptyList.INSTANCE;
            }
            return EmptyList.INSTANCE;
        }
        return EmptyList.INSTANCE;

    }
}
