/*
 * A checkout component contract that is notified with a shop's id and its updated packed SKU list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku;

import java.util.List;

public interface PackedSkuListener extends CheckoutComponent, ShopOrderSource {
    void onPackedSkusChanged(String shopId, List<PackedSku> skuList);
}
