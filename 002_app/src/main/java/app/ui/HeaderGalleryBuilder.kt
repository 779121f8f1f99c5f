/*
 * Assembles the header gallery of a product page from a product pack and the page view model, and
 * returns it as a banner value object. It first may clear the creator videos. It then picks images
 * by selection mode: either the first SKC with images, or the SPU images plus a selected SKU image
 * or sale-property images. A size guide image may be added last, and every chosen wrapper is
 * turned into a media item. A preview cover index is passed on only when it falls within range.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.header.HeaderImageWrapper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

/**
 * Builds the PDP header gallery (banner images, media items and cover slot)
 * for a product from its SKU-selection state.
 */
object HeaderGalleryBuilder {

    /**
     * The defaultSkuImages entries serve as SKC ids in SKC mode and are passed to the SKU image
     * lookup otherwise; a null list skips both uses.
     */
    fun buildHeaderMedia(
        struct: ProductPackStruct,
        model: SeaPdpViewModel,
        defaultSkuImages: List<String>?,
        resolvedSlotCount: Int?
    ): HeaderBannerVO {
        val selected = ArrayList<HeaderImageWrapper>()
        val allImages = ArrayList<MediaItem>()
        // Set to 1 when one SKU image is added, or raised by one per sale-property value with an
        // image. For example, two props with two imaged values each give 4, and the count stays 0
        // otherwise.
        var skuImageAppended = 0

        // No header video but a non-promotional description video: clear the creator videos.
        val hasValidVideo = struct.baseInfo?.descVideo?.daInfo != null
        // If the key is missing, the null value stringifies to "null", which is not
        // "promotional_video", so the clearing below still runs.
        val videoType = struct.baseInfo?.descVideo?.daInfo
            ?.let { JsonUtils.parseToMap(it) }
            ?.let { it["video_type"].toString() }
        if (struct.baseInfo?.headerVideo == null &&
            hasValidVideo && videoType != "promotional_video"
        ) {
            struct.creatorVideos?.let { ListUtils.clearItems(it) }
        }

        if (struct.isSkcSelection()) {
            if (defaultSkuImages != null) {
                // The first selected SKC that has images fills the gallery.
                for (skuId in defaultSkuImages) {
                    // Ids with no matching SKC, or SKCs whose images are null or map to nothing,
                    // are skipped; only the first non-empty SKC contributes.
                    val skc = struct.skcInfo?.skcList?.find { it.skcId == skuId }
                    val images = skc?.skcImages
                    if (images != null) {
                        val wrappers = images.map { image ->
                            HeaderImageWrapper(image, null, "skc_set_image")
                        }
                        if (wrappers.isNotEmpty()) {
                            selected.addAll(wrappers)
                            break
                        }
                    }
                }
            }
        } else {
            // SPU images are added first, so any SKU or sale-property images added later follow
            // them.
            struct.baseInfo?.images?.let { images ->
                ListUtils.nullIfEmpty(images.map { image ->
                    HeaderImageWrapper(image, null, "spu_image")
                })?.let { selected.addAll(it) }
            }
            if (struct.isSkuSelected(resolvedSlotCount)) {
                if (SkuCoverMatcher.findCover(struct, defaultSkuImages?.toTypedArray()) == null) {
                    if (selected.size > (if (SimilarItemsHelper.hasSlideEntrance(model.productStruct?.headerSlideEntrance)) 2 else 1)) {
                        val range = selected.indices
                        model.previewInfo?.coverIndex?.let { range.contains(it) }
                    }
                }
                // The selected SKU's image is appended after the SPU images.
                if (defaultSkuImages != null) {
                    val skuImage = ProductPackHelper.findSkuImage(defaultSkuImages, false, struct.saleProps, struct.skus)
                    if (skuImage != null) {
                        skuImageAppended = 1
                        selected.add(HeaderImageWrapper(skuImage, null, "sku_image"))
                    }
                }
            } else if (struct.skuStyle == 2) {
                // Each sale-property value that has an image becomes its own slot, carrying the
                // value's propValue as extra data.
                struct.saleProps?.let { saleProps ->
                    for (saleProp in saleProps) {
                        saleProp.salePropValueList?.forEach { value ->
                            value.image?.let { img ->
                                skuImageAppended++
                                selected.add(HeaderImageWrapper(img, value.propValue, "sales_prop_image"))
                            }
                        }
                    }
                }
            }
        }

        // An outstanding size guide becomes its own gallery slot.
        val sizeGuide = struct.baseInfo?.sizeGuide
        val sizeGuideImage = sizeGuide?.sizeGuideImage
        // The size guide slot is added only when it is outstanding and has an image, and the
        // returned flag records whether it was added.
        val appendedSizeGuide = if (sizeGuide?.isOutstanding == true && sizeGuideImage != null) {
            selected.add(HeaderImageWrapper(sizeGuideImage, null, "size_guide"))
            true
        } else {
            false
        }

        for (wrapper in selected) {
            allImages.add(MediaItem(
                wrapper.image,
                wrapper.extra,
                wrapper.category,
                struct.dataType
            ))
        }

        // Banner images keep the order of selected, so index i here matches index i in allImages.
        val bannerImages = ArrayList(selected.mapTo(java.util.ArrayList(selected.size)) { it.image })
        val bannerImageLabels = struct.productBannerLabel ?: emptyList()
        val desDynamicSellingPoints = struct.baseInfo?.dynamicSellingPointsBase
        val previewData = model.previewInfo
        val coverIndex = previewData?.coverIndex
        // The preview cover index only counts when the gallery has more than its entrance slots.
        val jumpSlotIndex =
            if (selected.size > (if (SimilarItemsHelper.hasSlideEntrance(struct.headerSlideEntrance)) 2 else 1) &&
                coverIndex != null && coverIndex in selected.indices
            ) {
                // With a slide entrance and 3 slots, cover index 2 is kept and 3 yields null. With
                // the entrance and only 2 slots, any index yields null.
                coverIndex
            } else {
                null
            }

        // This is read from the view model's product struct rather than from struct, and it is
        // false when that struct is null.
        val isDataTypeZero = model.productStruct?.dataType == 0

        // The arguments are positional, so their order must match the HeaderBannerVO constructor.
        return HeaderBannerVO(
            bannerImages,
            skuImageAppended,
            appendedSizeGuide,
            bannerImageLabels,
            desDynamicSellingPoints,
            allImages,
            jumpSlotIndex,
            struct.entranceBubble,
            isDataTypeZero,
            struct.productSellingPoints?.sellingPointsHeaderBubble
        )
    }
}
