package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.CarouselElement
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.PdpCarouselGalleryViewAssem
import kotlin.jvm.internal.AFwS167S0000000_41_I1

/**
 * Gallery 元素的图片点击处理器。
 */
class GalleryItemClickHandler(
    val element: CarouselElement,
    val assem: PdpCarouselGalleryViewAssem
) : ImageClickListener {
    override fun onGalleryItemClick(
        item: GalleryItem,
        tab: String?,
        galleryItemId: String?
    ) {
        if (element.image == null) return
        val productId = assem.getPdpViewModelAbility()?.pdpViewModel?.productId ?: ""
        val img = element.image

        // 懒加载 galleryAbility（双重检查）
        var galleryAbility = assem.galleryAbility
        if (galleryAbility == null) {
            synchronized(assem) {
                galleryAbility = assem.galleryAbility
                if (galleryAbility == null) {
                    val owner = assem.abilityOwner
                    if (owner != null) {
                        galleryAbility = owner.getAbility(CarouselGalleryAbility::class.java)
                        AbilityChecks.verify(galleryAbility, CarouselGalleryAbility::class.java)
                    } else {
                        galleryAbility = null
                    }
                    assem.galleryAbility = galleryAbility
                }
            }
        }
        assem.mediaController?.onItemClick()
        galleryAbility!!

        ImageClickTracker.track(
            productId,
            item,
            galleryItemId,
            ImageClickPayload(
                img,
                ScaleTypes.defaultType,
                assem.getCarouselAbility().getHeaderView(),
                true,
                AFwS167S0000000_41_I1.`get$arr$`(372)
            )
        )
    }
}
