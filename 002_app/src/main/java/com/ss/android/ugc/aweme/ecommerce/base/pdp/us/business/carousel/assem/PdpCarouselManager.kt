/*
 * Turns a product carousel data model into the carousel state for the product page header and
 * starts image preloads around it. buildCarouselState merges SKU-specific images into the raw
 * element list, filters it, picks the selected element and index, then caches both the model and
 * the resulting state. onSkuCheckedChanged and the touch and preload entry points read that cached
 * model and state, so they do nothing until a build has run. Page abilities are looked up lazily
 * from the enclosing PdpFragmentScope. Boolean flags keep the network-wide, SKC-wide and
 * extended-image preloads to one request each per instance.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem

import X.AbilityScope
import X.ApplicationHolder
import X.AssemScope
import X.AssemScopes
import X.CarouselElementDisplayType
import X.CarouselElementType
import X.CarouselPreloadRequest
import X.CarouselState
import X.CoroutineDispatchers
import X.ElementsPreloadRequest
import X.HeaderImagePreloader
import X.ICarouselManagerAbility
import X.IPDPUnifiedStateAbility
import X.IPdpPageViewModelAbility
import X.ISkuTouchListener
import X.ImagePreloadScene
import X.ImagePreloadTracker
import X.LazyServiceConfig
import X.PdpPreloadConfigProvider
import X.SalePropImagePreloadSetting
import X.SkuSelectionCheckSetting
import X.SkuTouchEvent
import X.SkuTouchPreloadSetting
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TryOnData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.CarouselElement
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.ProductCarouselItemDataModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.ISkuManagerAbility
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.transform.TransformDataProviderLogicAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.IPdpImagePreloadService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.CancellationException

/**
 * Pdp轮播图组件
 */
public class PdpCarouselManager : TransformDataProviderLogicAssem(
    ICarouselManagerAbility::class.java
), ICarouselManagerAbility, ISkuTouchListener {

    /**
     * Read once when the instance is created; a negative value makes getImagePreloadService use a
     * Kotlin Lazy, any other value uses the manual cache field.
     */
    private val lazyFlag: Int = LazyServiceConfig.mode

    /**
     * Returned by getSelf and bound into or unbound from the fragment scope as the
     * ICarouselManagerAbility implementation.
     */
    private val self: PdpCarouselManager = this
    override fun getSelf(): Any = self

    private var parentScope: AssemScope? = null
    private var fragmentScope: AbilityScope? = null

    /**
     * Memoizes both the parent scope and the PdpFragmentScope found inside it. If findScope yields
     * null, fragmentScope stays null and the search runs again on the next call.
     */
    private fun getFragmentScope(): AbilityScope? {
        var tmpFragmentScope = fragmentScope
        if (tmpFragmentScope == null) {
            val scope = parentScope ?: AssemScopes.findParentScope(this).also { parentScope = it }
            tmpFragmentScope = AssemScopes.findScope(scope, PdpFragmentScope::class.java)
            fragmentScope = tmpFragmentScope
        }
        return tmpFragmentScope
    }

    @Volatile
    private var pdpVMAbilityCache: IPdpPageViewModelAbility? = null

    /**
     * Double-checked locking: the volatile cache is read without a lock, then read again under the
     * lock on this. If no fragment scope is found, the cache stays null and the !! throws, so this
     * is only usable once the assem sits under a PdpFragmentScope.
     */
    private val pdpVMAbility: IPdpPageViewModelAbility
        get() {
            var ability = pdpVMAbilityCache
            if (ability == null) {
                synchronized(this) {
                    ability = pdpVMAbilityCache
                    if (ability == null) {
                        val scope = getFragmentScope()
                        ability = if (scope != null) {
                            scope.getAbility(IPdpPageViewModelAbility::class.java).also {
                                AssemScopes.checkAbility(it, IPdpPageViewModelAbility::class.java)
                            }
                        } else {
                            null
                        }
                        pdpVMAbilityCache = ability
                    }
                }
            }
            return ability!!
        }

    @Volatile
    private var pageStateAbilityCache: IPDPUnifiedStateAbility? = null

    /**
     * Same double-checked lookup as pdpVMAbility, for the unified page state; it also throws
     * through !! when no fragment scope exists.
     */
    private val pageStateAbility: IPDPUnifiedStateAbility
        get() {
            var ability = pageStateAbilityCache
            if (ability == null) {
                synchronized(this) {
                    ability = pageStateAbilityCache
                    if (ability == null) {
                        val scope = getFragmentScope()
                        ability = if (scope != null) {
                            scope.getAbility(IPDPUnifiedStateAbility::class.java).also {
                                AssemScopes.checkAbility(it, IPDPUnifiedStateAbility::class.java)
                            }
                        } else {
                            null
                        }
                        pageStateAbilityCache = ability
                    }
                }
            }
            return ability!!
        }

    @Volatile
    private var skuManagerCache: ISkuManagerAbility? = null

    /**
     * Unlike the other two lookups, this one is nullable, skips checkAbility and never throws.
     * Callers treat null as having no SKU manager.
     */
    private val skuManager: ISkuManagerAbility?
        get() {
            var ability = skuManagerCache
            if (ability == null) {
                synchronized(this) {
                    ability = skuManagerCache
                    if (ability == null) {
                        ability = getFragmentScope()?.getAbility(ISkuManagerAbility::class.java)
                        skuManagerCache = ability
                    }
                }
            }
            return ability
        }

    /**
     * The Lazy is created only when lazyFlag is negative; otherwise this stays null.
     */
    private val imagePreloadServiceLazy: Lazy<IPdpImagePreloadService?>? =
        if (lazyFlag < 0) lazy { pluggableSpi(IPdpImagePreloadService::class.java) } else null
    private var imagePreloadService: IPdpImagePreloadService? = null
    /**
     * In the manual branch, a null result from pluggableSpi is not cached, so the lookup repeats
     * on each call until it succeeds.
     */
    private fun getImagePreloadService(): IPdpImagePreloadService? {
        if (lazyFlag < 0) {
            return imagePreloadServiceLazy?.value
        }
        return imagePreloadService
            ?: pluggableSpi(IPdpImagePreloadService::class.java).also { imagePreloadService = it }
    }

    /**
     * SKC 模式下是否已完成跨 skcId 预热标记
     */
    private var skcPreloadDone: Boolean = false

    /**
     * 轮播预取是否已执行标记
     */
    private var preloadDone: Boolean = false

    /**
     * 扩展信息图是否已预热标记
     */
    private var extendedImagesPreloaded: Boolean = false


    /**
     * 当前使用的轮播数据模型
     */
    @Volatile
    private var carouselModel: ProductCarouselItemDataModel? = null

    /**
     * 当前使用的轮播组件状态（缓存用于预加载等需要已处理数据的场景）
     */
    @Volatile
    private var carouselState: CarouselState? = null

    /**
     * Uses the value stored under skuId in salePropToSkuIdMap as the key into skuOriginalImages
     * and takes that list's first element. If that gives nothing, it searches
     * salesPropExtendedImages[skuId] for an element whose salePropValueId equals skuId. Returns
     * null before any model has been built.
     */
    private fun findElementBySku(skuId: String?): CarouselElement? {
        skuId ?: return null
        val model = carouselModel ?: return null
        val extension = model.carouselElementsExtension ?: return null

        val salePropIdForSku = extension.salePropToSkuIdMap?.get(skuId)

        var targetElement: CarouselElement? = null
        if (salePropIdForSku != null) {
            targetElement = extension.skuOriginalImages?.get(salePropIdForSku)?.firstOrNull()
        }

        if (targetElement == null) {
            targetElement = extension.salesPropExtendedImages?.get(skuId)?.find {
                it.salePropValueId == skuId
            }
        }

        return targetElement
    }

    /**
     * Set to false the first time a build resolves a selection. After that, defaultElementId is
     * never used again by this instance.
     */
    private var useDefaultElement = true
    /**
     * A non-empty "sku_id" in the unified page state wins. Otherwise it returns the first checked
     * id that has a mapping. Example: checked ["a","b"] with map {b→"s2"} gives "s2"; no mapping
     * gives null.
     */
    private fun resolveSkuId(checkedSkuIds: List<String>?, salePropToSkuId: Map<String, String>?): String? {
        var skuId = pageStateAbility.getUnifiedState().get("sku_id") as String?
        if (!skuId.isNullOrEmpty()) return skuId
        skuId = checkedSkuIds?.firstNotNullOfOrNull { salePropToSkuId?.get(it) }
        if (skuId != null) return skuId
        return null
    }

    /**
     * Chooses the selected element id. SKC lists always select their first element. Otherwise, a
     * null result comes back early when the setting is on, a SKU id resolved and the SKU manager
     * says the user has not picked one. Next comes the element whose skuId matches, and last the
     * first element whose salePropValueId is among the checked ids.
     */
    private fun resolveSelectedElementId(
        hasSkc: Boolean,
        mergedElements: List<CarouselElement>,
        checkedSkuIds: List<String>?,
        salePropToSkuId: Map<String, String>?,
    ): String? {
        if (hasSkc) return mergedElements.getOrNull(0)?.elementId
        val skuId = resolveSkuId(checkedSkuIds, salePropToSkuId)
        val preload = SkuSelectionCheckSetting.enabled.value
        if (preload && skuId != null) {
            val ability = skuManager
            // A missing SKU manager skips this early return, so matching continues.
            if (ability != null && !ability.hasUserSelectedSku()) return null
        }
        if (skuId != null) {
            mergedElements.firstOrNull { it.skuId != null && it.skuId == skuId }?.let { return it.elementId }
        }
        return mergedElements.firstOrNull {
            it.salePropValueId != null && checkedSkuIds != null && it.salePropValueId in checkedSkuIds
        }?.elementId
    }

    /**
     * 构建组件状态并更新缓存
     */
    override fun buildCarouselState(
        model: ProductCarouselItemDataModel,
        fromCache: Boolean,
        isUseCache: Boolean,
        fromLocal: Boolean,
        promotionPromotionWaistBanner: PromotionWaist?,
        promotionTryOn: TryOnData?,
    ): CarouselState? {
        val promotionWaist = promotionPromotionWaistBanner
        // Stored before the empty-list return below, so the touch handlers can still use the
        // model. carouselState keeps its previous value when this build returns null.
        carouselModel = model

        // Copies the checked ids into a list; null when the panel state or its ids are absent.
        val checkedSkuIds = pdpVMAbility.viewModel().skuPanelState()?.checkedSkuIds?.toList()
        // fromCache is passed as isStrangePdp, so SPARK_CONTAINER elements are dropped only for
        // cached data.
        val mergedElements = filterDisplayElements(buildElementList(model, checkedSkuIds), fromCache)
        // True whenever the SKC map exists, even if no checked id matched it and buildElementList
        // fell back to the raw elements.
        val hasSkc = model.skcCarouselElements != null
        if (mergedElements.isNullOrEmpty()) return null

        val salePropToSkuId = model.carouselElementsExtension?.salePropToSkuIdMap

        var selectedId = resolveSelectedElementId(hasSkc, mergedElements, checkedSkuIds, salePropToSkuId)
        // Example: on the first build with no resolved selection and defaultElementId "d1",
        // selectedId becomes "d1". Once any build resolves a selection, later unresolved builds
        // leave it null.
        if (selectedId != null) {
            useDefaultElement = false
        } else if (useDefaultElement && !model.defaultElementId.isNullOrEmpty()) {
            selectedId = model.defaultElementId
        }

        // 过滤出图片类型的元素
        val images = mergedElements.filter { it.elementType == CarouselElementType.IMAGE.value }.mapNotNull { it.image }

        // SKC lists always start at 0. Otherwise the index is that of the selected id, falling
        // back to 0 when selectedId is null or absent.
        val initialIndex = if (hasSkc) 0 else {
            mergedElements.indexOfFirst { it.elementId != null && it.elementId == selectedId }.takeIf {
                it >= 0
            } ?: 0
        }


        // When isUseCache is true, per-element tracking, the header preload and neighbour preloads
        // are skipped. The network-gated preloads below still run.
        if (!isUseCache) {
            // Priority: "net" once initial network data exists, else "cache" when fromCache, else
            // "preview".
            val source = if (pdpVMAbility.viewModel().hasInitialData) "net" else if (fromCache) "cache" else "preview"

            mergedElements.forEach { preloadElement(it, hasSkc, source) }

            // Falls back to the first element when the selected id is null or absent.
            val firstImage = mergedElements.firstOrNull { it.elementId == selectedId } ?: mergedElements.firstOrNull()
            val productId = pdpVMAbility.viewModel().getProductId()
            if (firstImage != null) {
                val lowRes = firstImage.image?.uri
                val highRes = firstImage.image?.thumbUrls?.firstOrNull()
                // Requires both a uri and a first thumbnail URL, and skips the preload when
                // HeaderImagePreloader already reports this product and low-res uri as cached.
                if (!lowRes.isNullOrEmpty() && !highRes.isNullOrEmpty() && !HeaderImagePreloader.isCached(productId, lowRes)) {
                    HeaderImagePreloader.preload(
                        pdpVMAbility.viewModel().scope, ApplicationHolder.getApplication(), productId,
                        highRes, lowRes, true, false, null, true,
                    )
                }
            }

            // 相邻图片预加载
            val neighbors = if (initialIndex >= mergedElements.size) emptyList() else {
                // The window runs from one element before to two after the initial index, with the
                // initial element removed. Example: index 2 of 10 gives subList(1,5), keeping
                // elements 1, 3 and 4. Index 0 gives elements 1 and 2. A single element gives an
                // empty list.
                val fromIndex = maxOf(0, initialIndex - 1)
                val toIndex = minOf(initialIndex + 3, mergedElements.size)
                if (fromIndex >= toIndex) emptyList() else mergedElements.subList(fromIndex, toIndex)
                    .filterIndexed { i, _ -> (i + fromIndex) != initialIndex }
            }
            // Requests a large-image preload for firstImage and a service preload for the
            // neighbours.
            preloadNeighbors(firstImage, neighbors)
        }

        // 网络数据就绪后才预取
        if (pdpVMAbility.viewModel().hasInitialData) {
            // Runs once per instance, and only after network data is present; earlier cache or
            // preview builds leave the flag false. The target id falls back to the first element's
            // id.
            if (!preloadDone) {
                getImagePreloadService()?.preload(
                    pdpVMAbility.viewModel().scope,
                    CarouselPreloadRequest(selectedId ?: mergedElements.first().elementId ?: "", mergedElements, hasSkc),
                )
                preloadDone = true
            }

            if (hasSkc && !skcPreloadDone) {
                // The flag is set before the request, so this is never retried, even when the SKC
                // map turns out null.
                skcPreloadDone = true
                val skcElements = model.skcCarouselElements
                if (skcElements != null) {
                    // Takes the first element of each SKC list, skipping empty lists.
                    val firstImages = skcElements.values.mapNotNull { it.getOrNull(0) }
                    getImagePreloadService()?.preload(pdpVMAbility.viewModel().scope, ElementsPreloadRequest(firstImages))
                }
            }
        }

        val widgetDataMap = model.carouselWidgetDataMap
        val enableHeaderMirrorBg = model.enableHeaderMirrorBg
        // The model's banner takes precedence over the promotionPromotionWaistBanner argument.
        val promotionWaistBanner = model.promotionWaistBanner ?: promotionWaist
        val creatorVideoEntrance = model.creatorVideoEntrance
        val creatorVideoModel = pdpVMAbility.viewModel().creatorVideoHolder.get()
        val showVideoIcon = pdpVMAbility.viewModel().creatorVideoHolder.flag
        // This is the view model's fromCache flag, distinct from the fromCache argument passed
        // alongside it.
        val fromCache2 = pdpVMAbility.viewModel().fromCache
        val lynxStripSchema = model.lynxOverlay?.schema

        // The state is cached so preloadForSkuTouch and preloadImage can match touched images
        // against the displayed elements.
        return CarouselState(
            mergedElements,
            images,
            initialIndex,
            selectedId,
            widgetDataMap,
            enableHeaderMirrorBg,
            promotionWaistBanner,
            promotionTryOn,
            creatorVideoEntrance,
            creatorVideoModel,
            showVideoIcon,
            fromCache,
            fromLocal,
            fromCache2,
            lynxStripSchema,
        ).also { carouselState = it }
    }

    /**
     * Re-derives the selection after a SKU change and preloads its images, but only once a model
     * exists and network data has arrived. Neither carouselState nor useDefaultElement is updated
     * here. A null selectedId matches no element, because filterDisplayElements drops null and
     * empty ids, so the method returns early.
     */
    override fun onSkuCheckedChanged(fromNet: Boolean) {
        carouselModel ?: return
        val model = carouselModel

        if (!pdpVMAbility.viewModel().hasInitialData) return

        model ?: return
        val checkedSkuIds = pdpVMAbility.viewModel().skuPanelState()?.checkedSkuIds?.toList()
        val mergedElements = filterDisplayElements(buildElementList(model, checkedSkuIds), false)
        if (mergedElements.isNullOrEmpty()) return
        val hasSkc = model.skcCarouselElements != null
        val salePropToSkuId = model.carouselElementsExtension?.salePropToSkuIdMap

        val selectedId = resolveSelectedElementId(hasSkc, mergedElements, checkedSkuIds, salePropToSkuId)

        val targetElement = mergedElements.firstOrNull { it.elementId == selectedId }
        targetElement ?: return
        val lowRes = targetElement.image?.uri
        val highRes = targetElement.image?.thumbUrls?.firstOrNull()
        val productId = pdpVMAbility.viewModel().getProductId()

        // Tracking and the large-image preload run only for network-driven changes; the header
        // preload below runs in both cases.
        if (fromNet) {
            // 预加载选中元素
            preloadElement(targetElement, hasSkc, "net")
            preloadNeighbors(targetElement, emptyList())
        }

        if (!lowRes.isNullOrEmpty() && !highRes.isNullOrEmpty() && !HeaderImagePreloader.isCached(productId, lowRes)) {
            HeaderImagePreloader.preload(
                pdpVMAbility.viewModel().scope, ApplicationHolder.getApplication(), productId,
                highRes, lowRes, true, false, null, true,
            )
        }
    }

    /**
     * Skips work unless the touch preload setting is on, the remote config value is exactly 1 and
     * a model has been built. The SKC branch uses skuId as an SKC key. The other branch first
     * matches the touched image against the cached state, then falls back to a SKU lookup.
     */
    override fun preloadForSkuTouch(image: Image?, skuId: String?, fromSkcExt: Boolean) {
        if (!SkuTouchPreloadSetting.enabled.value) return
        if (PdpPreloadConfigProvider.getPreloadConfig().enablePreloadWhenSkuTouch != 1) return
        carouselModel ?: return
        try {
            if (fromSkcExt) {
                // 切换 skcId 分支：从 skcCarouselElements map 中取目标 skcId 的前几张做预热
                val targetSkcId = skuId ?: return
                val model = carouselModel ?: return
                val skcMap = model.skcCarouselElements ?: return
                val elements = skcMap[targetSkcId] ?: return
                // 取前 2 个元素做预热
                val topElements = elements.subList(0, minOf(2, elements.size))
                topElements.forEach { preloadElement(it, true, "net") }
                // 取第一个元素预热
                val firstElement = elements.firstOrNull()
                if (firstElement != null) {
                    preloadElement(firstElement, true, "net")
                }
                preloadNeighbors(firstElement, topElements.filter { it !== firstElement })
            } else {
                val imageUrl = image?.uri
                val state = carouselState
                val elements = state?.carouselElements
                if (imageUrl != null && elements != null) {
                    // 命中当前轮播中的图片：以该元素为基准，向前、向后各取一张
                    val hitIndex = elements.indexOfFirst { it.image?.uri == imageUrl }
                    if (hitIndex >= 0) {
                        val targetElement = elements[hitIndex]
                        // Takes one element before and one after the hit. Example: hit 0 of 4
                        // gives subList(0,2); hit 3 of 4 gives subList(2,4).
                        val fromIndex = maxOf(hitIndex - 1, 0)
                        val toIndex = minOf(hitIndex + 2, elements.size)
                        val neighborhood = elements.subList(fromIndex, toIndex)

                        // 预热邻域图片
                        neighborhood.forEach { preloadElement(it, false, "net") }
                        preloadElement(targetElement, false, "net")

                        // 预热当前元素及邻域
                        preloadNeighbors(targetElement, neighborhood.filter { it !== targetElement })
                        // Returning here skips the skuId fallback whenever the image was found.
                        return
                    }
                }
                // 未命中时按 skuId 找到对应元素进行预热
                if (SalePropImagePreloadSetting.enabled.value) {
                    val targetElement = findElementBySku(skuId)
                    if (targetElement != null) {
                        preloadElement(targetElement, false, "net")
                        preloadNeighbors(targetElement, emptyList())
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }
    }


    /**
     * Acts only when fromSkcExt is false; the SKC case returns without preloading. The first
     * element of the cached state whose image uri matches is tracked and sent alone to the preload
     * service.
     */
    override fun preloadImage(image: Image?, fromSkcExt: Boolean) {
        if (!SkuTouchPreloadSetting.enabled.value) return
        if (PdpPreloadConfigProvider.getPreloadConfig().enablePreloadWhenSkuTouch != 1) return
        val imageUrl = image?.uri ?: return
        carouselModel ?: return
        if (!fromSkcExt) {
            try {
                carouselState?.carouselElements?.let { elements ->
                    for ((index, elem) in elements.withIndex()) {
                        if (elem.image?.uri == imageUrl) {
                            val element = elements[index]
                            preloadElement(element, false, "net")
                            getImagePreloadService()?.preload(
                                pdpVMAbility.viewModel().scope,
                                ElementsPreloadRequest(Collections.singletonList(element)),
                            )
                            return
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
            }
            return
        }
    }

    /**
     * One-shot: the flag is set after the model check but before any work. A missing model allows
     * a later retry, while a missing extension or a failure does not.
     */
    override fun preloadExtendedImages() {
        if (!SalePropImagePreloadSetting.enabled.value) return
        if (extendedImagesPreloaded) return
        val model = carouselModel ?: return
        extendedImagesPreloaded = true
        try {
            val extension = model.carouselElementsExtension ?: return
            // 每组扩展图与规格原图各取首张
            val extendedFirst = (extension.salesPropExtendedImages?.values ?: emptyList()).mapNotNull { it.firstOrNull() }
            val originalFirst = (extension.skuOriginalImages?.values ?: emptyList()).mapNotNull { it.firstOrNull() }
            val allElements = extendedFirst + originalFirst
            val imageUris = allElements.map { it.image?.uri }
            if (allElements.isNotEmpty()) {
                allElements.forEach { preloadElement(it, false, "net") }
                getImagePreloadService()?.preload(pdpVMAbility.viewModel().scope, ElementsPreloadRequest(allElements))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }
    }

    /**
     * Forwards the touch event's image, SKU id and SKC flag to preloadForSkuTouch.
     */
    override fun onSkuTouch(event: SkuTouchEvent) {
        preloadForSkuTouch(event.image, event.skuId, event.fromSkcExt)
    }

    /**
     * Forwards only the image and SKC flag to preloadImage.
     */
    override fun onSkuImageTouch(event: SkuTouchEvent) {
        preloadImage(event.image, event.fromSkcExt)
    }

    /**
     * Returns the first SKC list whose key is a checked id, in checked order. Otherwise it copies
     * the raw elements and inserts SKU-specific images after their placeholders. Returns null when
     * neither source applies, which buildCarouselState treats as nothing to show.
     */
    private fun buildElementList(
        model: ProductCarouselItemDataModel,
        checkedSkuIds: List<String>?,
    ): List<CarouselElement>? {
        // SKC 优先
        val skcMap = model.skcCarouselElements
        if (skcMap != null && !checkedSkuIds.isNullOrEmpty()) {
            for (checkedId in checkedSkuIds) {
                val skcElements = skcMap[checkedId]
                if (skcElements != null) return skcElements
            }
        }
        val rawElements = model.carouselElements

        if (rawElements != null) {
            val extension = model.carouselElementsExtension
            val salesPropExtendedImages = extension?.salesPropExtendedImages
            val skuOriginalImages = extension?.skuOriginalImages
            val salePropToSkuId = extension?.salePropToSkuIdMap

            val specificSkuImages = mutableListOf<CarouselElement>()
            val specificExtendedImages = mutableListOf<CarouselElement>()

            val mergedElements = rawElements.toMutableList()


            if (checkedSkuIds != null) {
                // resolveSkuId consults the unified page state first, so a page-level sku_id
                // overrides the checked ids here.
                val targetSkuId = resolveSkuId(checkedSkuIds, salePropToSkuId)

                if (targetSkuId != null) {
                    skuOriginalImages?.get(targetSkuId)?.let {
                        specificSkuImages.addAll(it)
                    }
                }

                for (checkedId in checkedSkuIds) {
                    // Keeps only elements whose salePropValueId equals the checked id used as the
                    // map key.
                    salesPropExtendedImages?.get(checkedId)?.filter { it.salePropValueId == checkedId }?.let {
                        specificExtendedImages.addAll(it)
                    }
                }
            }


            // Example: raw [A, Psku, B, Pext, C] with SKU images [S1, S2] and extended [E1]
            // becomes [A, Psku, S1, S2, B, Pext, E1, C]. The extended index is found after the
            // first insertion, so it already accounts for the shift, and filterDisplayElements
            // later removes both placeholders.
            val skuIndex = mergedElements.indexOfFirst { it.elementType == CarouselElementType.SKU_ORIGINAL_PLACEHOLDER.value }
            if (skuIndex >= 0 && specificSkuImages.isNotEmpty()) {
                mergedElements.addAll(skuIndex + 1, specificSkuImages)
            }


            val extIndex = mergedElements.indexOfFirst { it.elementType == CarouselElementType.SALE_PROP_EXTENDED_PLACEHOLDER.value }
            if (extIndex >= 0 && specificExtendedImages.isNotEmpty()) {
                mergedElements.addAll(extIndex + 1, specificExtendedImages)
            }
            return mergedElements
        }
        return null
    }

    override fun checkParentScope() {
        // Delegates the check that this assem lives under a PdpFragmentScope.
        AssemScopes.checkParentScope(this, PdpFragmentScope::class.java)
    }

    override fun getParentScopes(): MutableList<Class<out Any>> {
        // Adds PdpFragmentScope to the inherited parent scope classes.
        return super.getParentScopes().toMutableList().also { it += PdpFragmentScope::class.java }
    }

    override fun onScopeBind(scope: AssemScope) {
        // Registers this instance in the fragment scope as the ICarouselManagerAbility;
        // onScopeUnbind removes it.
        AssemScopes.requireScope(scope, PdpFragmentScope::class.java).bindAbility(self, ICarouselManagerAbility::class.java)
    }

    override fun onScopeUnbind(scope: AssemScope) {
        AssemScopes.requireScope(scope, PdpFragmentScope::class.java).unbindAbility(self, ICarouselManagerAbility::class.java)
    }

    /**
     * Ignores non-image elements. It rewrites the image's urls in place through
     * HeaderImagePreloader.buildUrl with the view model's cache dir, dropping null results, so
     * each later call on the same element rewrites the already rewritten list. It then tracks the
     * image under the SKC or plain header scene.
     */
    private fun preloadElement(element: CarouselElement, hasSkc: Boolean, source: String) {
        if (element.elementType != CarouselElementType.IMAGE.value) return
        val pageType = if (hasSkc) ImagePreloadScene.PDP_SKC_HEADER else ImagePreloadScene.PDP_HEADER
        val image = element.image ?: return
        image.urls = image.urls?.mapNotNull { url -> HeaderImagePreloader.buildUrl(pdpVMAbility.viewModel().cacheDir(), url) }?.toMutableList()
        ImagePreloadTracker.track(image, pageType, source = source)
    }

    /**
     * Launches a background large-image preload for forElement, if it is an image with a first
     * URL, inside the view model's scope. Non-empty neighbours go to the preload service. The URLs
     * checked here may already have been rewritten by preloadElement.
     */
    private fun preloadNeighbors(
        forElement: CarouselElement?,
        neighbors: List<CarouselElement>
    ) {
        val scope = pdpVMAbility.viewModel().scope
        if (forElement != null && forElement.elementType == CarouselElementType.IMAGE.value) {
            val image = forElement.image
            if (image != null && image.urls?.firstOrNull() != null) {
                // 当前元素：发起大图预热请求
                scope.launch(CoroutineDispatchers.background) {
                    HeaderImagePreloader.preloadLargeImage(image)
                }
            }
        }
        if (neighbors.isNotEmpty()) {
            getImagePreloadService()?.preload(scope, ElementsPreloadRequest(neighbors))
        }
    }

    companion object {

        /**
         * Returns null or empty input unchanged. Otherwise it keeps elements that have a non-empty
         * id and a type, are not placeholders, have a display type that is null, PDP_ONLY or
         * PDP_AND_GALLERY, and, when isStrangePdp is set, are not SPARK_CONTAINER.
         */
        @JvmStatic
        fun filterDisplayElements(
            elements: List<CarouselElement>?,
            isStrangePdp: Boolean = false,
        ): List<CarouselElement>? {
            if (elements.isNullOrEmpty()) return elements

            return elements.filter {
                !it.elementId.isNullOrEmpty() && it.elementType != null &&
                    (it.elementType != CarouselElementType.SALE_PROP_EXTENDED_PLACEHOLDER.value && it.elementType != CarouselElementType.SKU_ORIGINAL_PLACEHOLDER.value) &&
                    (it.elementDisplayType == null || it.elementDisplayType == CarouselElementDisplayType.PDP_ONLY.value ||
                        it.elementDisplayType == CarouselElementDisplayType.PDP_AND_GALLERY.value) &&
                    (if (isStrangePdp) it.elementType != CarouselElementType.SPARK_CONTAINER.value else true)
            }
        }
    }
}
