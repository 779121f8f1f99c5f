/*
 * Reacts to page changes in a product carousel. When a page is selected, it writes the position
 * into state, asks an image preload service to preload for the selected element, stores the
 * position on the assem and the view model, and sends an exposure event and an image-click
 * tracking event. It then makes the selected image the cover. onPageSelected does nothing while
 * the assem's initialized flag is set, and onPageScrollStateChanged clears that flag once the
 * scroll state becomes 1. The preload service and the carousel view ability are looked up lazily
 * and cached on the assem, so later selections reuse them.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.PdpCarouselPageViewerAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.IPdpImagePreloadService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AwS16S0001000_16_I1

/**
 * 轮播切页监听：
 * 切页时更新选中位置、预加载、记录当前位置并上报埋点，同步封面图。
 */
class CarouselPageChangeListener(
    val pageViewerAssem: PdpCarouselPageViewerAssem
) : PageChangeListener2() {

    override fun onPageSelected(position: Int) {
        if (pageViewerAssem.initialized) return

        // 把选中位置写入 ViewModel 状态
        pageViewerAssem.stateObservable.setState(AwS16S0001000_16_I1(position, 29))

        // 预加载
        val carouselElement = (AssemStates.getItem(pageViewerAssem) as CarouselItemState).carouselElements
            .getOrNull(position)
        // getOrNull gives null for an out-of-range position, which skips only the preload. The
        // storing, tracking and cover steps below still run.
        if (carouselElement != null) {
            val preloadService: IPdpImagePreloadService?
            if (pageViewerAssem.preloadMode < 0) {
                preloadService = pageViewerAssem.imagePreloadServiceLazy.value
            } else {
                // 首次使用时取服务并缓存
                var cachedService = pageViewerAssem.imagePreloadService
                if (cachedService == null) {
                    cachedService = pluggableSpi(IPdpImagePreloadService::class.java)
                    pageViewerAssem.imagePreloadService = cachedService
                }
                preloadService = cachedService
            }
            // The request carries the product key, the selected element id (an empty string when
            // the element has none) and the whole element list.
            preloadService?.preload(
                pageViewerAssem.pageAbility.getPdpViewModel().productKey,
                ScrollEndEvent2(
                    currentElementId = carouselElement.elementId ?: "",
                    carouselElements = (pageViewerAssem.stateHolder?.state as CarouselItemState).carouselElements
                )
            )
        }

        // The new index is stored on the assem and the view model before the tracking calls run.
        pageViewerAssem.pendingPosition = position
        pageViewerAssem.pdpViewModel.currentCarouselPosition = position
        pageViewerAssem.trackElementExpose(position)

        // 懒加载 carouselViewAbility（双重检查）
        var carouselVM = pageViewerAssem.carouselViewAbility
        // This is double-checked locking on the assem. If no ability is found, null is cached, so
        // the lookup is tried again on the next selection.
        if (carouselVM == null) {
            synchronized(pageViewerAssem) {
                carouselVM = pageViewerAssem.carouselViewAbility
                if (carouselVM == null) {
                    carouselVM = pageViewerAssem.abilityOwner?.getAbility(CarouselViewAbility::class.java)
                    pageViewerAssem.carouselViewAbility = carouselVM
                }
            }
        }
        // The label is sent as the tracking eventName: "viewer" when the ability exists and
        // reports initialized, "main" otherwise.
        val carouselLabel = if (carouselVM?.isInitialized() == true) "viewer" else "main"
        val carouselElement2 = (pageViewerAssem.stateHolder?.state as CarouselItemState).carouselElements
            .getOrNull(position)
        if (carouselElement2 != null) {
            val daInfo5 = pageViewerAssem.findPromotionWidget(position)?.daInfo
            val pdpProvider = pageViewerAssem.pdpViewModel.pdpProvider
            // Click tracking is skipped when there is no pdpProvider. imageTotalNum is the element
            // count as a string, so 5 elements gives "5".
            if (pdpProvider != null) {
                PdpTracker.trackImageClick(
                    pdpProvider = pdpProvider,
                    eventName = carouselLabel,
                    aimeRepository = pageViewerAssem.pdpViewModel.aimeRepository,
                    imageId = carouselElement2.image?.uri ?: "",
                    videoId = null,
                    isVideo = carouselElement2.elementType == CarouselElementType.VIDEO.value,
                    contentId = carouselElement2.video?.id,
                    galleryMethod = "head_pic",
                    imageTotalNum = (pageViewerAssem.stateHolder?.state as CarouselItemState).carouselElements.size
                        .toString(),
                    filters = pageViewerAssem.pdpViewModel.getTrackingParams(null),
                    daInfo1 = carouselElement2.daInfo,
                    daInfo5 = daInfo5,
                )
            }
        }
        // 访问一次 coverLoaderHolder，结果不使用
        pageViewerAssem.pdpViewModel.coverLoaderHolder
        // 同步封面选中态到共享状态
        val selectedImage = (AssemStates.getItem(pageViewerAssem) as CarouselItemState).carouselImages
            .getOrNull(position) ?: return
        // This runs only when carouselImages has an entry at the position. For example, position 3
        // with two images returns early and leaves the cover unchanged.
        pageViewerAssem.pdpViewModel.coverImage = selectedImage
        pageViewerAssem.pdpViewModel.coverLoaderHolder.coverLoader.onPreviewUpdate(null, selectedImage.uri)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // 状态为 1 时不再跳过 onPageSelected
        if (state == 1) {
            // Selections made after scroll state 1 is seen are fully handled by onPageSelected.
            pageViewerAssem.initialized = false
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
}
