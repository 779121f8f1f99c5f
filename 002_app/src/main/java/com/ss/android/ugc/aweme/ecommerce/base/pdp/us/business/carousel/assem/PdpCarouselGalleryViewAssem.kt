package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem

import app.ui.AbilityHost
import app.ui.AbilityScope
import app.ui.AbilityScopeHelper
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.CachedViewModelFactory
import app.ui.CarouselElementType
import app.ui.CarouselViewAbility
import app.ui.CarouselWidgetType
import app.ui.DefaultStateFactory
import app.ui.DismissListener
import app.ui.ExtraItemsHolder
import app.ui.FeatureFlags
import app.ui.FeedItemAware
import app.ui.FragmentFinder
import app.ui.GalleryAdapterLayout
import app.ui.GalleryConfigurer
import app.ui.GalleryFactory
import app.ui.GalleryHost
import app.ui.GalleryItemClickHandler
import app.ui.GalleryItemFactory
import app.ui.GalleryLoadCallback
import app.ui.GalleryMediaType
import app.ui.GalleryPageBinder
import app.ui.HeaderHalfScreenAnimator
import app.ui.IPagerViewerAbility
import app.ui.IPdpConfigurationAbility
import app.ui.IPdpPageViewModelAbility
import app.ui.ImagePreloader
import app.ui.ImageScene
import app.ui.IntRef
import app.ui.ItemModel
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PageChangeHandler
import app.ui.PdpCarouselItemVO
import app.ui.PdpCarouselVideoPlaybackCoordinator
import app.ui.PdpPageFragment
import app.ui.PdpVideoSession
import app.ui.PhotoItem
import app.ui.PlayerEventListener5
import app.ui.ScopeProvider
import app.ui.SettingsManager
import app.ui.TryOnEntranceConfig
import app.ui.TryOnItem
import app.ui.ViewHolder2
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelLifecycle
import app.ui.ViewModelScopes
import lambdas.ViewModelCreator
import androidx.lifecycle.ViewModelProvider
import com.bytedance.assem.arch.reused.ReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PdpCarouselScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.pictureinpicture.IPdpPiPAbility
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1

class PdpCarouselGalleryViewAssem : ReusedAssem<PdpCarouselGalleryViewAssem>(), AssemBindable, CarouselViewAbility,
    FeedItemAware, ScopeProvider {

    @JvmField
    var listenerSet: MutableSet<PlayerEventListener5>? = null

    @JvmField
    var attached2: Boolean = false

    @Volatile
    @JvmField
    var cachedPagerViewerAbility: IPagerViewerAbility? = null

    @Volatile
    @JvmField
    var cachedPdpVMAbility: IPdpPageViewModelAbility? = null

    @Volatile
    @JvmField
    var cachedConfigurationAbility: IPdpConfigurationAbility? = null

    @Volatile
    @JvmField
    var cachedHalfPageAnimator: HeaderHalfScreenAnimator? = null

    @Volatile
    @JvmField
    var cachedPipAbility: IPdpPiPAbility? = null

    @Volatile
    @JvmField
    var cachedPlaybackCoordinator: PdpCarouselVideoPlaybackCoordinator? = null

    @JvmField
    var viewModelFactory: CachedViewModelFactory? = null

    @JvmField
    var scopeOwner: AbilityHost? = null

    @JvmField
    var carouselScopeCache: AbilityScope? = null

    @JvmField
    var pdpScopeCache: AbilityScope? = null

    @JvmField
    val featureFlag: Int = FeatureFlags.LAZY_MODE

    val viewHolderVM: PdpCarouselViewModel by ViewModelLazyFactory.create(
        this,
        AssemVMFactory.ownerOf(this, PdpCarouselViewModel::class),
        DefaultStateFactory,
        ViewModelScopes.DEFAULT,
        ViewModelCreator(PdpCarouselViewModel::class, 637),
        null,
        ViewModelLifecycle.DEFAULT
    )

    @JvmField
    val self: PdpCarouselGalleryViewAssem = this

    @JvmField
    var isSkip: Boolean = true

    @JvmField
    val listenerLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS137S0000000_16_I1.`get$arr$`(307)) else null

    @JvmField
    val pageChangeListener: PageChangeHandler = PageChangeHandler(this)

    override fun onBindPayloads(vh: ViewHolder2, payloads: List<Any?>) {}

    override fun getParentScopes(): List<Class<out Any>> {
        val list = ArrayList<Class<out Any>>()
        list.add(PdpFragmentScope::class.java)
        list.add(PdpCarouselScope::class.java)
        return list
    }

    override fun isAttached(): Boolean {
        return attached2
    }

    override fun onDeactivated() {

    }

    override fun onActivated() {

    }

    override fun checkParentScope() {
        AbilityScopeHelper.checkParentScope(this, arrayOf<Class<*>>(PdpFragmentScope::class.java, PdpCarouselScope::class.java))
    }

    override fun unBind() {

    }

    override fun onBind(context: Any?) {

    }

    override fun canBind(context: Any?): Boolean {
        return true
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val sr = super.getDefaultViewModelProviderFactory()
        val cached = viewModelFactory
        if (cached != null) {
            return cached
        }
        synchronized(this) {
            val current = viewModelFactory
            if (current != null) {
                return current
            }
            val factory = CachedViewModelFactory(
                arrayOf<Any>(PdpCarouselViewModel::class.java, ViewModelCreator(this, 688)),
                sr
            )
            viewModelFactory = factory
            return factory
        }
    }

    override fun addListener(listener: PlayerEventListener5) {
        if (!getListeners().contains(listener)) {
            getListeners().add(listener)
        }
    }

    override fun removeListener(listener: PlayerEventListener5) {
        if (getListeners().contains(listener)) {
            getListeners().remove(listener)
        }
    }

    override fun shouldSkip(): Boolean {
        return isSkip
    }

    override fun onPreBind(context: Any?) {

    }

    override fun bindAbilities(host: AbilityHost) {
        AbilityScopeHelper.requireScope(host, arrayOf<Class<*>>(PdpFragmentScope::class.java))
            .bindAbility(self, CarouselViewAbility::class.java)
    }

    override fun unbindAbilities(host: AbilityHost) {
        AbilityScopeHelper.requireScope(host, arrayOf<Class<*>>(PdpFragmentScope::class.java))
            .unbindAbility(self, CarouselViewAbility::class.java)
    }

    /**
     * featureFlag < 0 时监听集合走懒加载，否则直接按需创建
     */
    fun getListeners(): MutableSet<PlayerEventListener5> {
        if (featureFlag < 0) {
            @Suppress("UNCHECKED_CAST")
            return listenerLazy!!.value as MutableSet<PlayerEventListener5>
        }
        var set = listenerSet
        if (set == null) {
            set = LinkedHashSet()
            listenerSet = set
        }
        return set
    }

    /**
     * 打开全屏图集，并定位到 elementId 对应的元素
     */
    override fun openGallery(elementId: String) {
        if (viewHolderVM.state.galleryEnabled) {
            val carouselVo = itemHolder?.item as PdpCarouselItemVO?
            if (carouselVo != null) {
                val index = carouselVo.elements.indexOfFirst {
                    val id = it.elementId
                    id != null && id == elementId
                }
                val carouselElement = carouselVo.elements.getOrNull(index)
                if (carouselElement != null && carouselElement.isSupported()) {
                    isSkip = false
                    val context = getContextOrNull()
                    if (context != null) {
                        val carouselList = ArrayList<ItemModel>()
                        (itemHolder?.item as PdpCarouselItemVO).elements.forEachIndexed { _, el ->
                            if (el.isSupported()) {
                                val elementType = el.elementType
                                if (elementType == CarouselElementType.VIDEO.value) {
                                    // 视频元素取第一个免责声明组件的文案
                                    var disclaimer: ECRichText? = null
                                    val widgetKeys = el.carouselWidgetKeys?.galleryCarouselWidgetKeys
                                    if (widgetKeys != null) {
                                        for (key in widgetKeys) {
                                            val widget = pagerViewerAbility!!.getWidget(key)
                                            if (widget != null && widget.widgetType == CarouselWidgetType.DISCLAIMER_LABEL.value) {
                                                disclaimer = widget.richTexts?.firstOrNull()
                                                break
                                            }
                                        }
                                    }
                                    val video = el.video
                                    if (video != null) {
                                        val id = video.id
                                        val mainUrl = video.urls?.firstOrNull()?.mainUrl
                                        val backupUrl = video.urls?.firstOrNull()?.backupUrl
                                        val postUrl = video.postUrl
                                        val duration = video.duration
                                        val width = video.urls?.firstOrNull()?.width
                                        val height = video.urls?.firstOrNull()?.height
                                        val coordinator = playbackCoordinator!!
                                        val sessionKey = el.elementId ?: ""
                                        @Suppress("UNCHECKED_CAST")
                                        val session = (coordinator.sessions as LinkedHashMap<String, PdpVideoSession>).getOrPut(sessionKey) {
                                            PdpVideoSession(coordinator.sessionContext, coordinator.sessionConfig, coordinator.sessionListener)
                                        }
                                        carouselList.add(
                                            GalleryItemFactory.createVideoItem(
                                                id, mainUrl, backupUrl, postUrl, duration, width, height,
                                                session, el.elementId, disclaimer
                                            )
                                        )
                                    }
                                } else if (elementType == CarouselElementType.IMAGE.value) {
                                    val previewUrl = el.image?.toImageUrlModel()?.urlList?.firstOrNull() ?: ""
                                    ImagePreloader.preload(previewUrl, ImageScene.PDP_HEADER_PREVIEW, null, null, false, false, null, null)
                                    val clickHandler = GalleryItemClickHandler(el, this)
                                    val photoItem = PhotoItem(GalleryMediaType.PHOTO, el.image?.uri, clickHandler, el.elementId)
                                    photoItem.previewUrl = previewUrl
                                    carouselList.add(photoItem)
                                }
                            }
                        }
                        val curIndex = carouselList.indexOfFirst {
                            it.getItemId() == elementId
                        }
                        val startIndex = if (curIndex != -1) curIndex else 0
                        val currentIndex = IntRef()
                        currentIndex.element = startIndex
                        val gallery = GalleryHost(context, false)
                        gallery.galleryConfigurer = GalleryConfigurer(this)
                        val pageBinder = GalleryPageBinder(carouselList, currentIndex, this)
                        gallery.addComponent(GalleryAdapterLayout())
                        val enterParam = configurationAbility?.getEnterParam()
                        val galleryEnterParam = enterParam?.copy(
                            enterParam.requestParams,
                            enterParam.orderRequestParams,
                            enterParam.trackParams,
                            enterParam.pipeParams,
                            enterParam.visitReportParams,
                            enterParam.fullScreen,
                            enterParam.checkedSkuIds,
                            enterParam.expandHeight,
                            enterParam.collapsedHeight,
                            enterParam.collapsible,
                            enterParam.playerControl,
                            enterParam.isPromotionPage,
                            enterParam.productEnterContext,
                            enterParam.pdpCacheKey,
                            enterParam.pdpPreParam,
                            enterParam.preTrackNodeId,
                            enterParam.awemeId,
                            enterParam.clickFrom,
                            enterParam.bizType,
                            enterParam.enterViewName,
                            enterParam.ocpContext,
                            enterParam.ocpFlag,
                            enterParam.ocpOrderId,
                            enterParam.selectedAddressId,
                            enterParam.btmToken,
                            enterParam.route,
                            enterParam.schemaChainKey,
                            enterParam.autoOpenSku,
                            enterParam.autoOpenSkuPanelClickFrom,
                            enterParam.containerParams,
                            enterParam.isFromPdpAddCartAfterToastEntrance,
                            enterParam.autoAddToCart,
                            enterParam.pdpPreviousPageId,
                            enterParam.trackId,
                            enterParam.recipientInfoId,
                            enterParam.expandOnShow,
                            enterParam.pageExpressionType
                        )
                        galleryEnterParam?.trackParams?.let { map ->
                            map["page_name"] = "picture_detail"
                            map["previous_page"] = "product_detail"
                        }
                        val holder = ExtraItemsHolder()
                        val detail = pdpVMAbility!!.getPdpViewModel().productPack
                        if (detail?.baseInfo?.isGalleryFindSimilarHidden != true) {
                            val pdpViewModel = pdpVMAbility!!.getPdpViewModel()
                            val title = pdpViewModel?.productPack?.baseInfo?.title
                            val findSimilarItem = GalleryFactory.create(
                                context,
                                carouselList,
                                galleryEnterParam,
                                title,
                                AFwS179S0000000_16_I1.`get$arr$`(336)
                            )
                            if (findSimilarItem != null) {
                                gallery.addComponent(findSimilarItem)
                                gallery.getGalleryConfig().findSimilarItem = findSimilarItem
                                gallery.getGalleryConfig().extraItems = holder
                                @Suppress("UNCHECKED_CAST")
                                (holder.items as ArrayList<Any?>).add(findSimilarItem)
                                findSimilarItem.active = false
                                gallery.recyclerView.addOnScrollListener(findSimilarItem)
                            }
                        }
                        gallery.getGalleryConfig().pageChangeHandler = pageChangeListener
                        if ((itemHolder?.item as PdpCarouselItemVO).tryOnInfo != null &&
                            SettingsManager.getInstance().getBoolean(31744, "ec_tryon_entrance_gallery", true, false)
                        ) {
                            val tryOnData = pdpVMAbility!!.getPdpViewModel().productPack?.tryOnData
                            val trackJson = pdpVMAbility!!.getPdpViewModel().trackJson
                            val trackContext = pdpVMAbility!!.getPdpViewModel().trackContext
                            val pdpViewModel = pdpVMAbility!!.getPdpViewModel()
                            val dialogContext = gallery.context
                            val fragment = FragmentFinder.findFragment(this)
                            val pdpFragment = fragment as? PdpPageFragment
                            val entry = TryOnEntranceConfig(
                                tryOnData,
                                trackJson,
                                pdpViewModel,
                                trackContext,
                                btm = "c64701.d49471",
                                context = dialogContext,
                                extraParams = null,
                                fragment = pdpFragment,
                                entranceStyle = "first_image_dark_button"
                            )
                            val provider = TryOnItem(entry, carouselList)
                            @Suppress("UNCHECKED_CAST")
                            (holder.items as ArrayList<Any?>).add(provider)
                            gallery.addComponent(provider)
                        }
                        gallery.setPageBinder(pageBinder)
                        gallery.setItems(carouselList)
                        gallery.showAt(startIndex, null)
                        gallery.setOnDismissListener(DismissListener(this, gallery, pageBinder, elementId))
                        gallery.galleryLoadCallback = GalleryLoadCallback(this, context, gallery, carouselList, currentIndex)
                    }
                }
            }
        }
    }

    private fun getContextOrNull() = context

    fun getCarouselScope(): AbilityScope? {
        var scope = carouselScopeCache
        if (scope == null) {
            var host = scopeOwner
            if (host == null) {
                host = AbilityScopeHelper.getHost(this)
                scopeOwner = host
            }
            scope = AbilityScopeHelper.findScope(host, arrayOf<Class<*>>(PdpCarouselScope::class.java))
            carouselScopeCache = scope
        }
        return scope
    }

    fun getPdpScope(): AbilityScope? {
        var scope = pdpScopeCache
        if (scope == null) {
            var host = scopeOwner
            if (host == null) {
                host = AbilityScopeHelper.getHost(this)
                scopeOwner = host
            }
            scope = AbilityScopeHelper.findScope(host, arrayOf<Class<*>>(PdpFragmentScope::class.java))
            pdpScopeCache = scope
        }
        return scope
    }

    val configurationAbility: IPdpConfigurationAbility?
        get() {
            val cached = cachedConfigurationAbility
            if (cached != null) {
                return cached
            }
            synchronized(this) {
                val current = cachedConfigurationAbility
                if (current != null) {
                    return current
                }
                val scope = getPdpScope()
                val ability: IPdpConfigurationAbility? = if (scope != null) {
                    scope.getAbility(IPdpConfigurationAbility::class.java)
                } else {
                    null
                }
                cachedConfigurationAbility = ability
                return ability
            }
        }

    val pagerViewerAbility: IPagerViewerAbility?
        get() {
            val cached = cachedPagerViewerAbility
            if (cached != null) {
                return cached
            }
            synchronized(this) {
                val current = cachedPagerViewerAbility
                if (current != null) {
                    return current
                }
                val scope = getCarouselScope()
                val ability: IPagerViewerAbility?
                if (scope != null) {
                    ability = scope.getAbility(IPagerViewerAbility::class.java)
                    AbilityScopeHelper.checkAbility(ability, IPagerViewerAbility::class.java)
                } else {
                    ability = null
                }
                cachedPagerViewerAbility = ability
                return ability
            }
        }

    val pdpVMAbility: IPdpPageViewModelAbility?
        get() {
            val cached = cachedPdpVMAbility
            if (cached != null) {
                return cached
            }
            synchronized(this) {
                val current = cachedPdpVMAbility
                if (current != null) {
                    return current
                }
                val scope = getPdpScope()
                val ability: IPdpPageViewModelAbility?
                if (scope != null) {
                    ability = scope.getAbility(IPdpPageViewModelAbility::class.java)
                    AbilityScopeHelper.checkAbility(ability, IPdpPageViewModelAbility::class.java)
                } else {
                    ability = null
                }
                cachedPdpVMAbility = ability
                return ability
            }
        }

    val playbackCoordinator: PdpCarouselVideoPlaybackCoordinator?
        get() {
            val cached = cachedPlaybackCoordinator
            if (cached != null) {
                return cached
            }
            synchronized(this) {
                val current = cachedPlaybackCoordinator
                if (current != null) {
                    return current
                }
                val scope = getCarouselScope()
                val ability: PdpCarouselVideoPlaybackCoordinator?
                if (scope != null) {
                    ability = scope.getAbility(PdpCarouselVideoPlaybackCoordinator::class.java)
                    AbilityScopeHelper.checkAbility(ability, PdpCarouselVideoPlaybackCoordinator::class.java)
                } else {
                    ability = null
                }
                cachedPlaybackCoordinator = ability
                return ability
            }
        }

}
