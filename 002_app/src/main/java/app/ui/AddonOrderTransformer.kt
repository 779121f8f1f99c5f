/*
 * Turns an add-on order node into list items. It returns an empty list when the bill data, the
 * provider's availability check or the add-on info is missing. Otherwise it builds a cart through
 * AddonOrderFactory from the provider's transform parameters and bizContext values, and emits the
 * cart item followed by a divider. On the way it sends one product entry per cart SKU to the
 * provider, replays each selected SKU's index and name to it, and then commits.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonProductInfo

import online.lihon.tiktok.R

class AddonOrderTransformer(key: String, category: String) : ProviderBinding<AddonOrderBO, AddonOrderConfig>(AddonOrderConfig::class.java, key, category) {

    override fun build(context: OspVoCreationContext, node: AddonOrderBO): List<BaseItem> {
        val data = node.data ?: return emptyList()
        // A null provider also yields an empty list, because null is not equal to true.
        if (provider?.isAvailable(data) != true) return emptyList()
        val info = data.addonOrder ?: return emptyList()
        // source 和 kolId 优先从 config 的 getTransformParams 读取
        val p = provider?.getTransformParams()
        val cart = AddonOrderFactory.create(
            addonOrder = info,
            source = p?.source ?: 0,
            entranceInfo = p?.entranceInfo,
            newShopOrders = data.newShopOrders,
            kolId = p?.kolId,
            bizScene = context.bizContext.getBizScene(),
            pageType = context.bizContext.getPageType(),
            chainKey = context.bizContext.getChainKey(),
            requestId = data.requestId
        )
        val result = mutableListOf<BaseItem>()
        result.add(AddonOrderVO(cart))
        // 注册 productInfos
        var selectedSkuId: String? = null
        provider?.let {
            // Each entry pairs the SKU name with a list that holds its skuId only when that id is
            // non-null.
            it.setProductInfos(cart.skus.map { s -> AddonProductInfo(s.name.orEmpty(), mutableListOf<String>().apply { s.skuId?.let { id -> add(id) } }) })
            selectedSkuId = it.getSelectedSkuId()
        }
        cart.selections?.forEach { (skuId, selected) ->
            if (selected) {
                val matched = cart.skus.filter { it.skuId == skuId }
                for (addon in matched) {
                    addon.name?.let { name ->
                        provider?.updateSelection(addon.index, name)
                    }
                    if (addon.skuId == selectedSkuId) {
                        val cfg = provider
                        // Example: a min count of 1, maxCount 3 and index 3 fires
                        // onQuantityReached. A null maxCount counts as 1, which never exceeds the
                        // default min of 1.
                        if ((cfg?.getMinCount() ?: 1) < (addon.maxCount ?: 1)) {
                            if (addon.index == addon.maxCount) {
                                cfg?.onQuantityReached()
                            }
                        }
                    }
                }
            }
        }
        provider?.commit()
        result.add(BillDividerSpan(0.0f, R.attr.nn, 4, "addon_order", "addon_order_bottom_span", true))
        return result
    }
}
