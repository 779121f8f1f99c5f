/*
 * Picks a default variant for a product whose selected option list is missing or sized differently
 * from its options, copies that variant's options into selected, and then builds the page through
 * ProductDetailMapper.instance.buildPageData. The mapper always gets fixed values for ext, nc, ecf
 * and cat.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto

/**
 * PDP 变体解析器
 *
 * 当 [UniversalProductDto.selected] 缺失或与 options 数量不一致时，为商品选出一个默认 Variant，
 * 将其 options 写入 selected 字段，再交由 [ProductDetailMapper] 生成页面数据。
 *
 * ## 选择顺序
 * 1. 每个维度取第一个可售且存在的选项值，查找与之完全匹配的 Variant（忽略大小写）
 * 2. 第一个 availability.available == true 的 Variant
 * 3. 第一个 Variant
 *
 * 只有所选 Variant 的 options 数量与商品 options 数量一致时才会替换 selected。
 */
public class PdpVariantResolver : PdpAssembler {

    override fun assemble(
        product: UniversalProductDto,
        ref: UniversalProductDto?,
        pid: String,
        supp: PdpSupplementData,
        status: Int
    ): PdpPageData {
        // resolvedProduct starts as the input, so the mapper gets the unchanged product when no
        // variant qualifies.
        var resolvedProduct = product
        // Null options count as 0, which skips resolution. For example, 2 options with a selected
        // list of size 1 triggers it.
        val optionCount = product.options?.size ?: 0
        val currentSelected = product.selected

        // 仅当存在 options 且 selected 缺失或数量不匹配时才解析变体
        if (optionCount != 0 && (currentSelected == null || currentSelected.size != optionCount)) {
            val options = product.options

            // 每个维度取第一个可售且存在的选项值，查找完全匹配的 Variant；任一维度取不到则放弃匹配
            val matchingVariant = run findMatching@{
                if (options.isNullOrEmpty()) return@findMatching null
                // Pairs each option name with the label of its first value that is both available
                // and exists. A missing name or no such value aborts the exact match with null, so
                // the fallbacks decide. For example, Color [Red sold out, Blue] and Size [M] give
                // (Color, Blue) and (Size, M).
                val preferred = options.map { option ->
                    val name = option.name ?: return@findMatching null
                    val label = option.values
                        ?.firstOrNull { it.available == true && it.exists == true }
                        ?.label ?: return@findMatching null
                    name to label
                }
                product.variants?.firstOrNull { variant ->
                    val vOptions = variant.options
                    // A variant matches only if it has exactly as many options as the product and
                    // every preferred pair appears among them. Names and labels are compared
                    // ignoring case, and option order does not matter.
                    vOptions != null && vOptions.size == options.size &&
                            preferred.all { (name, label) ->
                                vOptions.any { vo ->
                                    vo.name.equals(name, ignoreCase = true) &&
                                            vo.label.equals(label, ignoreCase = true)
                                }
                            }
                }
            }

            // 回退：第一个可售 Variant，再回退到第一个 Variant
            val bestVariant = matchingVariant
                ?: product.variants?.firstOrNull { it.availability?.available == true }
                ?: product.variants?.firstOrNull()

            // 将最佳 Variant 的 options 复制到 selected 字段
            val bestOptions = bestVariant?.options
            // The size is checked again because a fallback variant may carry a different option
            // count. In that case selected keeps its old value.
            if (bestOptions != null && bestOptions.size == optionCount) {
                resolvedProduct = product.copy(selected = bestOptions)
            }
        }

        // Every path reaches the mapper, whether or not selected was replaced.
        return ProductDetailMapper.instance.buildPageData(
            product = resolvedProduct,
            ref = ref,
            pid = pid,
            supp = supp,
            ext = null,
            nc = null,
            ecf = false,
            cat = "",
            status = status
        )
    }
}
