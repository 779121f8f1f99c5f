package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import callbacks.AssemPostRunnable
import callbacks.AssemRunnable
import callbacks.PagerCallbackRunnable
import callbacks.RefActionRunnable
import callbacks.ViewModelLambda
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.header.opt.HeaderDisplayImageOpt
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.CarouselWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PdpCarouselScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells.PdpCarouselImageCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells.PdpCarouselSparkContainerCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells.PdpCarouselVideoCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.IPdpImagePreloadService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import common.AbilityScope
import common.AssemBindable
import common.AssemLifecycles
import app.ui.AssemUtils
import common.AssemViewModelDelegates
import common.AssemViewModelOwners
import app.ui.BitmapCache
import app.ui.BufferMode
import app.ui.CarouselAbility
import app.ui.CarouselElementType
import app.ui.CarouselEvent
import app.ui.CarouselEventKey
import app.ui.CarouselPageChangeListener
import app.ui.CarouselPageRunnable
import app.ui.CarouselPlayAbility
import app.ui.CarouselPreloadAbility
import app.ui.CarouselScopeAbility
import app.ui.CarouselStateKey
import app.ui.CarouselTouchListener
import common.CellItem
import app.ui.CellKind
import common.CellType
import common.DefaultStoreSource
import app.ui.HeaderAbility
import common.HeaderDisplayView
import app.ui.ImageCacheManager
import app.ui.ImageCellData
import common.ImagePrefetcher
import app.ui.ImageRatioAdjuster
import common.PageChangeCallback
import app.ui.PdpCarouselItemVO
import common.PdpCarouselSettings
import app.ui.PdpCarouselState
import app.ui.PdpEventAbility
import common.PdpLazyConfig
import common.PdpViewModelAbility
import common.ScaleType
import app.ui.ScaleTypes
import common.SchemaValidator
import app.ui.ScopeChecker
import common.ScopeContext
import app.ui.ScopeProvider
import common.ScopedAssem
import app.ui.SparkCellData
import app.ui.SubscribeHelper
import common.SubscriptionConfigs
import common.SwipeAbility
import app.ui.TabViewPager
import common.VMReuseMode
import common.VideoCellData
import common.ViewModelArgs
import app.ui.ViewModelFactoryCache
import common.ViewUtils
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AFwS231S0000000_16_I1
import kotlin.jvm.internal.AFwS268S0000000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS59S0301000_16_I1
import kotlin.jvm.internal.Ref
import online.lihon.tiktok.R

/**
 * Header carousel of the product detail page (images, videos and spark containers).
 */
class PdpCarouselPageViewerAssem : ReusedUISlotAssem<PdpCarouselPageViewerAssem>(), CarouselAbility, AssemBindable,
    ScopedAssem, ScopeProvider {

    // A negative mode makes the helpers below come from lazy holders instead of plain fields.
    val lazyMode: Int = PdpLazyConfig.mode

    val self: PdpCarouselPageViewerAssem = this

    val bitmapCache = BitmapCache<String, Bitmap>(20)

    val deferredValue: Lazy<Any?>? = if (lazyMode < 0) lazy(AFwS137S0000000_16_I1.`get$arr$`(310)) else null

    val viewHolderVM: PdpCarouselViewModel by AssemViewModelDelegates.create(
        this,
        AssemViewModelOwners.of(this, PdpCarouselViewModel::class),
        DefaultStoreSource.INSTANCE,
        ViewModelArgs.DEFAULT,
        ViewModelLambda(PdpCarouselViewModel::class, 639),
        null,
        VMReuseMode.DEFAULT
    )

    var isFirstLoad = true

    val loadedUris: MutableSet<String> = LinkedHashSet()

    val ratioAdjusterLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AFwS137S0000000_16_I1.`get$arr$`(309)) else null

    val headerImageOptLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS519S0100000_16_I1(this, 1526)) else null

    var firstBind = true

    val pageChangeCallback = CarouselPageChangeListener(this)
    val touchListener = CarouselTouchListener(this)

    val loadedIds = HashSet<String>()
    private val expandedIds: MutableSet<String> = LinkedHashSet()
    private val visibleIds: MutableSet<String> = LinkedHashSet()

    var shouldShow = true

    var preloadService: IPdpImagePreloadService? = null
    private var headerImageOpt: HeaderDisplayImageOpt? = null
    private var ratioAdjuster: ImageRatioAdjuster? = null
    var viewPager: TabViewPager? = null
    var placeholderView: AppCompatImageView? = null
    var pendingPosition = 0
    var recyclerView: TabViewPager? = null
    var lastImages: List<Image>? = null

    @Volatile
    private var pdpViewModelAbility: PdpViewModelAbility? = null
    @Volatile
    private var headerAbility: HeaderAbility? = null
    @Volatile
    private var carouselPlayAbility: CarouselPlayAbility? = null
    @Volatile
    private var carouselScopeAbility: CarouselScopeAbility? = null
    @Volatile
    private var pdpEventAbility: PdpEventAbility? = null
    @Volatile
    private var swipeAbility: SwipeAbility? = null
    @Volatile
    private var carouselPreloadAbility: CarouselPreloadAbility? = null

    private var viewModelFactoryCache: ViewModelFactoryCache? = null
    private var scopeContext: ScopeContext? = null
    private var fragmentScope: AbilityScope? = null
    private var carouselScopeHost: AbilityScope? = null

    val pdpViewModel: PdpViewModel
        get() = getPdpViewModelAbility()!!.getPdpViewModel()

    override fun setOnPageChangeListener(listener: (Int, Int) -> Unit) {
        if (viewPager == null) return
        val pager = viewPager
        if (pager != null) {
            HandlerHook.viewPost(pager, PagerCallbackRunnable(pager, listener, 11))
        }
    }

    override fun getHeaderImageOpt(): HeaderDisplayImageOpt {
        if (lazyMode < 0) {
            return headerImageOptLazy!!.value as HeaderDisplayImageOpt
        }
        return headerImageOpt ?: HeaderDisplayImageOpt(
            getHeaderView(),
            pdpViewModel.productId,
            lifecycle
        ).also { headerImageOpt = it }
    }

    override fun updatePlayback(position: Int, offset: Float?) {
        if (isFirstLoad || position == pendingPosition) {
            val ability = getCarouselPlayAbility() ?: return
            ability.playVideo(
                viewPager,
                pdpViewModel.productId,
                (contentHolder?.item as PdpCarouselItemVO).images,
                position,
                offset
            )
        }
    }

    private fun getCarouselPlayAbility(): CarouselPlayAbility? {
        carouselPlayAbility?.let { return it }
        synchronized(this) {
            carouselPlayAbility?.let { return it }
            val ability = getFragmentScope()?.getAbility(CarouselPlayAbility::class.java)
            carouselPlayAbility = ability
            return ability
        }
    }

    override fun getSelectedIndex(): Int = (viewHolderVM.state as PdpCarouselState).defaultSelectedIndex ?: -1

    override fun getCachedBitmap(imageUri: String): Bitmap? = bitmapCache.get(imageUri)

    override fun getExpandedIds(): Set<String> = expandedIds

    override fun openViewerById(elementId: String) {
        if (elementId.length == 0) return
        val targetElement = (contentHolder?.item as PdpCarouselItemVO).carouselElements
            .firstOrNull { it.elementId == elementId } ?: return
        val index = (contentHolder?.item as PdpCarouselItemVO).carouselElements
            .indexOfFirst { it.elementId == elementId }
        if (index != -1) {
            val contentUrl: String?
            if (targetElement.elementType == CarouselElementType.IMAGE.value) {
                val image = targetElement.image ?: return
                contentUrl = image.uri
            } else {
                if (targetElement.elementType != CarouselElementType.VIDEO.value) return
                contentUrl = ""
            }
            if (contentUrl != null) {
                val daInfo = findPromotionWidget(index)?.daInfo
                val tracker = pdpViewModel.tracker
                if (tracker != null) {
                    tracker.trackViewerEnter(
                        contentUrl = contentUrl,
                        imageOrDefaultId = "head_pic",
                        isVideo = targetElement.elementType == CarouselElementType.VIDEO.value,
                        index = index,
                        widgetsShow = "viewer",
                        widgetsShowInfo = "enter_viewer",
                        videoId = targetElement.video?.id,
                        elementCount = (contentHolder?.item as PdpCarouselItemVO).carouselElements.size.toString(),
                        daString = daInfo,
                        elementDaString = targetElement.daInfo
                    )
                }
            }
        }
    }

    fun getFragmentScope(): AbilityScope? {
        var scope = fragmentScope
        if (scope == null) {
            scope = ScopeChecker.findScope(getScopeContext(), PdpFragmentScope::class.java)
            fragmentScope = scope
        }
        return scope
    }

    private fun getScopeContext(): ScopeContext {
        var context = scopeContext
        if (context == null) {
            context = ScopeChecker.getScopeContext(this)
            scopeContext = context
        }
        return context
    }

    private fun getCarouselScopeHost(): AbilityScope? {
        var scope = carouselScopeHost
        if (scope == null) {
            scope = ScopeChecker.findScope(getScopeContext(), PdpCarouselScope::class.java)
            carouselScopeHost = scope
        }
        return scope
    }

    fun getCarouselScope(): CarouselScopeAbility? {
        carouselScopeAbility?.let { return it }
        synchronized(this) {
            carouselScopeAbility?.let { return it }
            val ability = getCarouselScopeHost()?.getAbility(CarouselScopeAbility::class.java)
            carouselScopeAbility = ability
            return ability
        }
    }

    override fun onBeforeDestroy() {
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        recyclerView?.removeOnItemTouchListener(touchListener)
    }

    fun getRatioAdjuster(): ImageRatioAdjuster {
        if (lazyMode < 0) {
            return ratioAdjusterLazy!!.value as ImageRatioAdjuster
        }
        var adjuster = ratioAdjuster
        if (adjuster == null) {
            adjuster = ImageRatioAdjuster()
            ratioAdjuster = adjuster
        }
        return adjuster
    }

    override fun getVisibleIds(): Set<String> = visibleIds

    override fun cacheBitmap(bitmap: Bitmap?, imageUri: String) {
        bitmapCache.put(imageUri, bitmap)
    }

    override fun addPageChangeListener(listener: PageChangeCallback) {
        viewPager?.registerOnPageChangeCallback(listener)
    }

    override fun onReset() {
    }

    fun getPdpViewModelAbility(): PdpViewModelAbility? {
        pdpViewModelAbility?.let { return it }
        synchronized(this) {
            pdpViewModelAbility?.let { return it }
            val scope = getFragmentScope()
            val ability: PdpViewModelAbility?
            if (scope != null) {
                ability = scope.getAbility(PdpViewModelAbility::class.java)
                ScopeChecker.checkAbility(ability, PdpViewModelAbility::class.java)
            } else {
                ability = null
            }
            pdpViewModelAbility = ability
            return ability
        }
    }

    override fun getDefaultPosition(): Int = 0

    fun findPromotionWidget(elementIndex: Int): CarouselWidget? {
        val element = (contentHolder?.item as PdpCarouselItemVO).carouselElements.getOrNull(elementIndex) ?: return null
        val widgetKeys = if ((contentHolder?.item as PdpCarouselItemVO).isInFullScreen) {
            val keys = element.carouselWidgetKeys ?: return null
            keys.pdpCarouselWidgetKeys
        } else {
            val keys = element.carouselWidgetKeys ?: return null
            keys.halfPdpCarouselHeaderKeys
        }
        if (widgetKeys != null) {
            return widgetKeys
                .asSequence()
                .map { getWidgetByKey(it) }
                .firstOrNull { it?.widgetType == CellKind.PROMOTION_STICKER.value }
        }
        return null
    }

    override fun selectElementById(elementId: String) {
        if (elementId.length == 0) return
        val index = (contentHolder?.item as PdpCarouselItemVO).carouselElements
            .indexOfFirst { it.elementId == elementId }
        if (index != -1) {
            viewPager?.setCurrentItem(index, false)
        }
    }

    override fun getAspectRatio(): Float {
        val images = (contentHolder?.item as PdpCarouselItemVO).images
        if (images != null) {
            val image = images.firstOrNull()
            if (image != null) {
                return image.radio
            }
        }
        return 1.0f
    }

    fun getPdpAbility(): PdpEventAbility? {
        pdpEventAbility?.let { return it }
        synchronized(this) {
            pdpEventAbility?.let { return it }
            val ability = getFragmentScope()?.getAbility(PdpEventAbility::class.java)
            pdpEventAbility = ability
            return ability
        }
    }

    override fun onDataChanged(data: Any?) {
    }

    fun trackElementExpose(index: Int) {
        var videoId: String? = null
        val element = (contentHolder?.item as PdpCarouselItemVO).carouselElements.getOrNull(index) ?: return
        val contentUrl: String
        if (element.elementType == CarouselElementType.IMAGE.value) {
            val image = element.image ?: return
            val imageUri = image.uri
            if (imageUri == null || imageUri.length == 0) return
            contentUrl = imageUri
        } else {
            if (element.elementType != CarouselElementType.VIDEO.value) return
            contentUrl = ""
        }

        if (!loadedUris.contains(contentUrl)) {
            loadedUris.add(contentUrl)
            val daInfo = findPromotionWidget(index)?.daInfo
            val extraParams = getCarouselPreloadAbility()?.getTrackExtras(index) ?: emptyList<Any?>()
            val tracker = pdpViewModel.tracker
            if (tracker != null) {
                val elementCount = (contentHolder?.item as PdpCarouselItemVO).carouselElements.size.toString()
                val enterFrom = pdpViewModel.getEnterFrom(null)
                val elementDaInfo = element.daInfo
                var mediaType = "0"
                val trackedUrl: String
                val isVideo: Boolean
                if (element.elementType == CarouselElementType.IMAGE.value) {
                    val image = element.image ?: return
                    val imageUri = image.uri
                    if (imageUri == null || imageUri.length == 0) return
                    trackedUrl = imageUri
                    isVideo = false
                } else {
                    if (element.elementType != CarouselElementType.VIDEO.value) return
                    videoId = element.video?.id
                    mediaType = "video"
                    trackedUrl = ""
                    isVideo = true
                }
                tracker.trackElementShow(
                    trackedUrl, mediaType, "head_pic", isVideo, index, null, videoId, "viewer",
                    elementCount, enterFrom, daInfo, elementDaInfo, extraParams
                )
            }
        }
    }

    private fun getCarouselPreloadAbility(): CarouselPreloadAbility? {
        carouselPreloadAbility?.let { return it }
        synchronized(this) {
            carouselPreloadAbility?.let { return it }
            val ability = getCarouselScopeHost()?.getAbility(CarouselPreloadAbility::class.java)
            carouselPreloadAbility = ability
            return ability
        }
    }

    override fun isBindable(data: Any?): Boolean {
        return true
    }

    fun bindCarousel(product: PdpCarouselItemVO, position: Int) {
        if (PdpCarouselSettings.offscreenLimit.value as Boolean && pdpViewModel.limitOffscreenPages) {
            val currentPager = viewPager
            if (currentPager == null || currentPager.offscreenPageLimit != 1) {
                viewPager?.let { HandlerHook.viewPost(it, AssemRunnable(this, 33)) }
            }
        }
        val adjuster = getRatioAdjuster()
        val primaryImage = product.images?.firstOrNull()
        val pager = viewPager
        viewHolderVM.refresher?.refresh()
        adjuster.applyImageRatio(primaryImage, pager)

        val ctx = context ?: return
        ImageCacheManager.warmUp(ctx)

        val primaryImage2 = product.images?.firstOrNull()
        primaryImage2?.radio

        val cellDataList = ArrayList<Any>()
        product.carouselElements.forEachIndexed { index, carouselElement ->
            val typeTag = carouselElement.elementType
            if (typeTag == CarouselElementType.IMAGE.value) {
                val imageInfo = carouselElement.image
                if (imageInfo != null) {
                    val elementId = carouselElement.elementId ?: ""
                    cellDataList.add(ImageCellData(elementId, index, imageInfo))
                }
            } else if (typeTag == CarouselElementType.VIDEO.value) {
                val video = carouselElement.video
                if (video != null) {
                    val elementId = carouselElement.elementId ?: ""
                    cellDataList.add(
                        VideoCellData(elementId, index, video, carouselElement.image, carouselElement.videoConfig)
                    )
                }
            } else if (typeTag == CarouselElementType.SPARK_CONTAINER.value) {
                val sparkInfo = carouselElement.sparkInfo
                if (sparkInfo != null) {
                    val schemaUrl = sparkInfo.schema
                    if (schemaUrl != null && SchemaValidator.isValid(schemaUrl)) {
                        val ct = sparkInfo.dynamicCellType
                        if (ct != null) {
                            val elemId = carouselElement.elementId ?: ""
                            val cellData = SparkCellData(index, ct, sparkInfo.schema ?: "", sparkInfo.data, elemId)
                            // Register the spark container cell for this dynamic cell type
                            recyclerView?.viewItemOperator?.registerCell(
                                CellType(ct, PdpCarouselSparkContainerCell::class.java)
                            )
                            cellDataList.add(cellData)
                        }
                    }
                }
            }
        }

        if (cellDataList.isEmpty()) {
            placeholderView?.let { ViewUtils.setVisibility(0, it) }
        } else {
            val oldImages = lastImages
            if (oldImages != null && oldImages != product.images) {
                val packStruct = pdpViewModel.packStruct
                if (packStruct != null && packStruct.shouldPreloadImages()) {
                    lastImages?.forEachIndexed { index, image ->
                        if (index != 0) {
                            val imageUrl = image.urls?.firstOrNull()
                            if (imageUrl != null) {
                                UriProtector.parse(imageUrl)?.let { uri ->
                                    ImagePrefetcher.getInstance().prefetch(uri)
                                }
                            }
                        }
                    }
                }
            }
            placeholderView?.let { ViewUtils.setVisibility(8, it) }
            lastImages = product.images
            val currentPager = viewPager
            if (currentPager != null) {
                val pendingAction = Ref.ObjectRef<Any?>()
                pendingAction.element = AwS59S0301000_16_I1(this, currentPager, position, cellDataList, 0)
                currentPager.viewItemOperator.state.submitList(cellDataList, RefActionRunnable(pendingAction, 109))
                val primaryImage3 = product.images?.firstOrNull()
                if (primaryImage3 != null) {
                    if (pdpViewModel.headerImage != null) {
                        if (pdpViewModel.headerImageCheck == null) {
                            pdpViewModel.headerImage = primaryImage3
                        }
                    } else {
                        pdpViewModel.headerImage = primaryImage3
                    }
                }
                val shouldScrollIntoView = !pdpViewModel.carouselFlag
                if (shouldScrollIntoView) {
                    isFirstLoad = false
                }
                HandlerHook.viewPost(
                    currentPager,
                    CarouselPageRunnable(shouldScrollIntoView, this, position, product)
                )
            }
        }
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, PdpFragmentScope::class.java, PdpCarouselScope::class.java)
    }

    override fun markDetached() {
        shouldShow = false
    }

    override fun onBind(item: CellItem, payloads: List<*>) {
    }

    override fun getLayoutId(): Int = R.layout.auz

    override fun getCurrentPosition(): Int = (viewHolderVM.state as PdpCarouselState).currentCarouselPosition

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val base = super.getDefaultViewModelProviderFactory()
        viewModelFactoryCache?.let { return it }
        synchronized(this) {
            viewModelFactoryCache?.let { return it }
            val pairs = arrayOf<Any>(PdpCarouselViewModel::class.java, ViewModelLambda(this, 686))
            return ViewModelFactoryCache(pairs, base).also { viewModelFactoryCache = it }
        }
    }

    override fun getParentScopes(): List<*> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(PdpFragmentScope::class.java)
        scopes.add(PdpCarouselScope::class.java)
        return scopes
    }

    override fun getScaleType(): ScaleType = ScaleTypes.CAROUSEL

    override fun unbindScope(hostContext: ScopeContext) {
        val holder = ScopeChecker.requireScope(hostContext, PdpCarouselScope::class.java)
        holder.unbindAbility(getRatioAdjuster(), ImageRatioAdjuster::class.java)
        holder.unbindAbility(self, CarouselAbility::class.java)
    }

    override fun removePageChangeListener(listener: PageChangeCallback) {
        viewPager?.unregisterOnPageChangeCallback(listener)
    }

    override fun isActive(): Boolean = shouldShow

    override fun getWidgetByKey(widgetKey: String): CarouselWidget? {
        val widgetMap = (contentHolder?.item as PdpCarouselItemVO).carouselWidgetDataMap
        return widgetMap?.get(widgetKey)
    }

    override fun onBind(data: Any?) {
    }

    override fun onViewCreated(view: View) {
        recyclerView = contentView.findViewById<TabViewPager>(R.id.eqk)
        placeholderView = contentView.findViewById<AppCompatImageView>(R.id.eqj)
        viewPager = contentView.findViewById<TabViewPager>(R.id.eqk)
        val cellPager = recyclerView
        if (cellPager != null) {
            cellPager.viewItemOperator.registerCells(
                PdpCarouselImageCell::class.java,
                PdpCarouselVideoCell::class.java
            )
            cellPager.viewItemOperator.setLifecycleOwner(AssemLifecycles.lifecycleOwnerOf(this))
            cellPager.viewItemOperator.state.loadState = BufferMode.BUFFER
            cellPager.setScrollFixView(AFwS179S0000000_16_I1.`get$arr$`(731))
            HandlerHook.viewPost(cellPager, AssemRunnable(this, 103))
        }
        viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        recyclerView?.addOnItemTouchListener(touchListener)
        recyclerView?.let { HandlerHook.viewPost(it, AssemPostRunnable(this, 91)) }
        val model = viewHolderVM
        selectSubscribe(
            model,
            CarouselStateKey.INSTANCE,
            CarouselEventKey.INSTANCE,
            SubscriptionConfigs.forReusedScene(model.usedInReusedScene),
            null,
            AFwS268S0000000_16_I1.`get$arr$`(9)
        )
        SubscribeHelper.subscribe(this, viewHolderVM, CarouselEvent.INSTANCE, null, AFwS231S0000000_16_I1.`get$arr$`(70), 6)
        AssemUtils.observe(this, null, AwS550S0100000_16_I1(this, 299))
    }

    override fun unBind() {
    }

    override fun bindScope(hostContext: ScopeContext) {
        val holder = ScopeChecker.requireScope(hostContext, PdpCarouselScope::class.java)
        holder.bindAbility(getRatioAdjuster(), ImageRatioAdjuster::class.java)
        holder.bindAbility(self, CarouselAbility::class.java)
    }

    override fun isLoadingState(): Boolean {
        return (viewHolderVM.state as PdpCarouselState).isInFullScreen
    }

    override fun getHeaderView(): HeaderDisplayView {
        var ability = headerAbility
        if (ability == null) {
            synchronized(this) {
                ability = headerAbility
                if (ability == null) {
                    val scope = getFragmentScope()
                    if (scope != null) {
                        ability = scope.getAbility(HeaderAbility::class.java)
                        ScopeChecker.checkAbility(ability, HeaderAbility::class.java)
                    } else {
                        ability = null
                    }
                    headerAbility = ability
                }
            }
        }
        return ability!!.getHeaderView()
    }
}
