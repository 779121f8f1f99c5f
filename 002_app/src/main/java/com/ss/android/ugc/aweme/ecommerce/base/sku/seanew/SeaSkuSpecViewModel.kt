/*
 * Holds one product's SKU data for a spec-selection screen and answers questions about it: which
 * image and gallery index match a chosen value, whether a candidate value still leads to any SKU,
 * which unavailable-info record applies, and which tracking parameters describe a choice. The data
 * fields are public and none of the methods here assigns them. collectImages rebuilds imageList
 * and propValueList, and showImageGallery later reads them. findSkuItem feeds getUnavailableInfo,
 * and isSkuAvailable feeds buildTrackingParams.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.seanew

import android.content.Context
import app.ui.ArrayToList
import app.ui.ImageConfig
import app.ui.ImageGalleryBuilder
import app.ui.ImageLoadCallback4
import app.ui.ImageUrlLoader
import app.ui.PropValueAdapter
import app.ui.SkuDefaultState
import app.ui.SkuFinder
import app.ui.SkuGalleryAdapter
import app.ui.SkuSelectionAction
import app.ui.SkuSelectionHolder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductUnavailableInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuCommonConfig
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import java.util.concurrent.CopyOnWriteArrayList

class SeaSkuSpecViewModel : AssemViewModel<SkuDefaultState>() {

    override fun defaultState(): SkuDefaultState = SkuDefaultState(0)

    @JvmField
    var skuItemList: List<SkuItem>? = null
    @JvmField
    var commonConfig: SkuCommonConfig? = null
    @JvmField
    var salePropList: List<SaleProp>? = null
    @JvmField
    var defaultImage: Image? = null
    @JvmField
    var productId: String? = null
    @JvmField
    var selectionHolder: SkuSelectionHolder? = null
    @JvmField
    var selectionEnabled: Boolean = false
    @JvmField
    var initialized: Boolean = false
    /**
     * Number of sale properties in a full selection; isSkuAvailable checks only selections of
     * exactly this size.
     */
    @JvmField
    var skuAttrCount: Int = 0

    /**
     * Copy-on-write list that collectImages rebuilds and showImageGallery reads.
     */
    @JvmField
    val imageList = CopyOnWriteArrayList<Image>()

    @JvmField
    val propValueList = CopyOnWriteArrayList<String>()

    /**
     * Returns "" when productId is null.
     */
    fun getProductId(): String = productId ?: ""

    @JvmField
    val selectionStatusMap: MutableMap<String, Boolean> = HashMap<String, Boolean>()

    @JvmField
    val selectedValueSet: MutableSet<String> = HashSet<String>()

    fun collectImages(
        salePropList: List<SaleProp>?,
        defaultImage: Image?,
    ) {
        imageList.clear()
        propValueList.clear()

        // Only the first property with hasImage == true supplies images; a null hasImage counts as
        // false.
        val propHasImage = salePropList?.firstOrNull { it.hasImage == true }

        // The default image is added only when no such property exists or it has no values. For
        // example, with no image property, propHasImage is null, the default image is added, and
        // the loop below runs over an empty list.
        if (propHasImage?.salePropValueList.isNullOrEmpty() && defaultImage != null) {
            imageList.add(defaultImage)
        }

        // A value without an image still adds its propValue, so the two lists can differ in
        // length.
        propHasImage?.salePropValueList.orEmpty().forEach {
            it.image?.let { realImg ->
                imageList.add(realImg)
            }

            it.propValue?.let { realPropValue ->
                propValueList.add(realPropValue)
            }
        }
    }

    fun resolveSkuImage(
        salePropList: List<SaleProp>?,
        salePropValueIdList: List<String>,
        allImages: List<Image>,
    ): Pair<Image?, Int> {
        val propHasImage = salePropList?.firstOrNull { it.hasImage == true }
        // Uses the same property rule as collectImages, but the fallback is the defaultImage field
        // at index 0.
        if (propHasImage?.salePropValueList.isNullOrEmpty()) {
            return defaultImage to 0
        } else {
            // Only the first selected id is compared; a missing or empty first id falls back to
            // the first of allImages.
            val realSalePropValueId = salePropValueIdList.getOrNull(0).orEmpty()
            if (realSalePropValueId.isEmpty()) {
                return allImages.firstOrNull() to 0
            } else {
                // The index counts only values that have an image, matching their position in
                // imageList. For values [A (no image), B, C], selecting C yields index 1. The
                // return leaves resolveSkuImage from inside the inline lambda.
                propHasImage?.salePropValueList
                    ?.filter { it.image != null }
                    ?.forEachIndexed { index, salePropValue ->
                        if (salePropValue.propValueId == realSalePropValueId) {
                            return salePropValue.image to index
                        }
                    }
                // No value matched the selected id.
                return allImages.firstOrNull() to 0
            }
        }
    }

    fun getUnavailableInfo(salePropValueList: List<String>): ProductUnavailableInfo? {
        val skuItem = findSkuItem(salePropValueList)
        // A matched SKU uses only its own unavailableInfoId, and a null id gives null with no
        // fallback. With no SKU match, the property-level id is used, or -1 when it is absent.
        return if (skuItem != null) {
            skuItem.unavailableInfoId?.let { commonConfig?.findUnavailableInfo(it) }
        } else {
            commonConfig?.findUnavailableInfo(
                commonConfig?.salePropUnavailableInfoId ?: -1
            )
        }
    }

    /**
     * For example, propName "Color" gives "sku_Color". A negative or out-of-range position, or a
     * null salePropList, gives "".
     */
    fun buildSkuPropKey(position: Int): String {
        return if (position >= 0) {
            salePropList?.getOrNull(position)?.let { prop ->
                StringBuilder()
                    .append("sku_")
                    .append(prop.propName)
                    .toString()
            }.orEmpty()
        } else {
            ""
        }
    }

    fun findSkuItem(salePropValueList: List<String>): SkuItem? {
        val skuItems = skuItemList ?: return null
        // A selection with any empty id is treated as incomplete, so no lookup is made.
        return if (salePropValueList.isEmpty() || salePropValueList.any { it == "" }) {
            null
        } else {
            SkuFinder.findByValueIds(
                ArrayToList.convert(salePropValueList.toTypedArray()),
                skuItems,
            )
        }
    }

    /**
     * propId is an index into salePropList. Ranks are 1-based, so propId 0 with value index 2
     * gives attr rank 1 and value rank 3. Out-of-range indices, or a value with no propValueId,
     * give an empty map.
     */
    fun buildTrackingParams(propId: Int, salePropValueIndex: Int): Map<String, Any?> {
        if (propId < 0 || salePropValueIndex < 0) {
            return emptyMap()
        }
        return salePropList
            ?.getOrNull(propId)
            ?.run prop@ {
                salePropValueList?.getOrNull(salePropValueIndex)
                    ?.run prop_value@ {
                        val propValueId = propValueId ?: return emptyMap()
                        // sale_prop_status passes state.featureEnabledCache to isSkuAvailable as
                        // the selected value ids.
                        mutableMapOf<String, Any?>(
                            "is_default_pre_select" to if (isDefaultSelected == true) 1 else 0,
                            "pdp_sku_attr_rank" to (propId + 1),
                            "pdp_sku_value_rank" to (salePropValueIndex + 1),
                            "sale_prop_status" to if (isSkuAvailable(propId, propValueId, state.featureEnabledCache)) 1 else 0,
                        ).apply {
                            // The property name is added only when it is non-empty.
                            this@prop.propName?.takeIf { it.isNotEmpty() }?.let {
                                put(
                                    "pdp_sku_attr_value",
                                    it,
                                )
                            }
                            if (isDefaultSelected == true) {
                                put(
                                    "default_pre_select_type",
                                    when {
                                        // The checks run in order: a tag with a description gives
                                        // "hot_tag", otherwise the first value gives "first_sku",
                                        // otherwise "low_price".
                                        salePropTag?.description != null -> "hot_tag"
                                        salePropValueIndex == 0 -> "first_sku"
                                        else -> "low_price"
                                    },
                                )
                            }
                        }
                    }
            }.orEmpty()
    }

    // True unless the full selection, with the value at propIndex replaced, matches no SKU.
    fun isSkuAvailable(propIndex: Int, propValueId: String, selectedValueIds: List<String>): Boolean {
        val skuItems = skuItemList
        // Any missing precondition returns true: no SKUs, skuAttrCount of 0 or less, propIndex out
        // of range, or a partial selection.
        if (skuItems != null && skuItems.isNotEmpty()) {
            val attrCount = skuAttrCount
            if (attrCount > 0) {
                if (propIndex >= 0 && propIndex < attrCount) {
                    if (selectedValueIds.size != skuAttrCount) {
                        return true
                    }
                    // Works on a new array, so the caller's list is left unchanged. For example,
                    // selection [red, M] with propIndex 1 and candidate L counts the SKUs that
                    // match [red, L].
                    val valueIds = selectedValueIds.toTypedArray()
                    valueIds[propIndex] = propValueId
                    return SkuFinder.countMatchingSkus(skuItems, valueIds) > 0
                }
                return true
            }
        }
        return true
    }

    fun showImageGallery(
        context: Context,
        position: Int,
        source: String,
    ) {
        // Each loader gets the image's first URL, or "" when there is none, plus a callback
        // holding this model and the image.
        val imageLoaderList = imageList.map { image ->
            ImageUrlLoader.createGalleryImage(
                image.toImageUrlModel().urlList?.firstOrNull().orEmpty(),
                image.uri,
                ImageLoadCallback4(this, image),
            )
        }
        ImageGalleryBuilder(
            context,
            false,
        ).apply {
            addPlugin(ImageConfig(false))
            addPlugin(PropValueAdapter(propValueList))
            setGalleryAdapter(
                SkuGalleryAdapter(
                    source,
                    imageLoaderList,
                ),
            )
            setImages(imageLoaderList)
            // The gallery opens at position, an index into imageList such as the one
            // resolveSkuImage returns.
            show(
                position,
                null,
            )
        }
    }

    companion object {

        @JvmStatic
        fun updateSelectedSku(
            model: SeaSkuSpecViewModel,
            propId: Int,
            flags: Int,
        ) {
            // Bit value 2 of flags becomes the third argument, so flags 3 gives true and flags 1
            // gives false.
            model.withState(
                SkuSelectionAction(propId, model, (flags and 2) != 0, false),
            )
        }
    }

    fun refreshState(update: Boolean) {
        withState {
        }
    }
}
