package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel

/**
 * 一步下单的预览数据
 *
 * @property productImg 商品图
 * @property promotionLabels 促销标签
 * @property saleProps sku 属性
 * @property originalPrice 原价
 * @property realPrice 实付
 * @property discount 折扣
 * @property pricePrefix 价格前缀
 */
data class SeaOneStepPreviewData(
    val productImg: Image? = null,
    val promotionLabels: List<PromotionLabel>? = null,
    val saleProps: List<SaleProp>? = null,
    val originalPrice: String? = null,
    val realPrice: String? = null,
    val discount: String? = null,
    val pricePrefix: String? = null,
)
