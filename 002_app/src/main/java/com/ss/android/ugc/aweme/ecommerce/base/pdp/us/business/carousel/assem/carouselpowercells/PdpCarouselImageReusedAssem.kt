/*
 * Binds one carousel image cell: each bind loads the cell's image into a SmartImageView, logs a
 * load event flagged for first display and repeat loading, and reports progress and played URIs
 * back to the pager and blank-detection abilities. Those abilities are resolved lazily from the
 * PdpCarouselScope and PdpFragmentScope hosts and cached in volatile fields with double-checked
 * locking, while the host and scope lookups are cached in plain fields. onViewCreated must run
 * before onBind, because onBind loads nothing while imageView is null. The URI of the previous
 * bind, kept in lastUri, decides whether the request listens to a preloaded image or shows a
 * placeholder and binds through the header option.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityHost
import app.ui.AbilityScopes
import app.ui.AssemBindable
import app.ui.BlankCheckCallback
import app.ui.CarouselAbility
import app.ui.CarouselPlayAbility
import app.ui.CarouselViewAbility
import app.ui.CollectionChecks
import app.ui.CoverLoader
import app.ui.DpConverter
import app.ui.DpiUtils
import app.ui.ImageCellData
import app.ui.ImageEvents
import app.ui.ImageLogger
import app.ui.ImageRequestExt
import app.ui.ImageRequests
import app.ui.ImageScaleTypes
import app.ui.PdpAbility
import app.ui.PreloadedImageCallback
import app.ui.PreloadedImageListener
import app.ui.PropertyInfo
import app.ui.PropertyInfoImpl
import app.ui.ScopeAbilityHost
import app.ui.ScopeProvider
import app.ui.SlotViewHolder
import app.ui.ThemeUtils
import app.ui.TuxIconParams
import app.ui.ValueHolder
import app.ui.ViewClicks
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PdpCarouselScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.jvm.internal.AwS96S0210000_34_I1
import ecommerce.clicklisteners.ViewClickListener
import online.lihon.tiktok.R

/**
 * assem: 轮播图
 */
class PdpCarouselImageReusedAssem : ReusedUISlotAssem<PdpCarouselImageReusedAssem>(), AssemBindable,
    ScopeProvider {

    /**
     * Each entry pairs a property name with its JVM getter signature for the four ability getters
     * below; all are registered against this class with 0 as the last argument.
     */
    companion object {
        @JvmField
        val properties: Array<PropertyInfo<Any>> = arrayOf(
            PropertyInfoImpl(
                PdpCarouselImageReusedAssem::class.java,
                "pageViewerAbility",
                "getPageViewerAbility()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/business/carousel/assem/headerabilities/IPagerViewerAbility;",
                0
            ),
            PropertyInfoImpl(
                PdpCarouselImageReusedAssem::class.java,
                "detectBlankHandler",
                "getDetectBlankHandler()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/header/opt2/IHeadBlankDetectHandler;",
                0
            ),
            PropertyInfoImpl(
                PdpCarouselImageReusedAssem::class.java,
                "galleryViewerAbility",
                "getGalleryViewerAbility()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/business/carousel/assem/ICarouselGalleryViewerAbility;",
                0
            ),
            PropertyInfoImpl(
                PdpCarouselImageReusedAssem::class.java,
                "pdpVMAbility",
                "getPdpVMAbility()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/core/page/ability/IPdpPageViewModelAbility;",
                0
            )
        )
    }

    /**
     * Found once in onViewCreated; while it stays null, onBind skips all loading, logging and
     * click binding.
     */
    var imageView: SmartImageView? = null

    /**
     * Written at the end of every bind, so during onBind it still holds the previous bind's URI.
     */
    var lastUri: String? = null

    /**
     * The volatile ability caches back the double-checked locking in their getters; null means not
     * yet resolved, and a null lookup result is stored too, so the lookup runs again on the next
     * call.
     */
    @Volatile
    var cachedPageViewerAbility: CarouselAbility? = null

    @Volatile
    var cachedDetectBlankHandler: CarouselPlayAbility? = null

    @Volatile
    var cachedGalleryViewerAbility: CarouselViewAbility? = null

    @Volatile
    var cachedPdpVMAbility: PdpAbility? = null

    /**
     * Host and scopes are cached without locking; getPdpFragmentScope writes them outside any
     * synchronized block.
     */
    var abilityHost: AbilityHost? = null

    var carouselScope: ScopeAbilityHost? = null

    var fragmentScope: ScopeAbilityHost? = null

    override fun dr(): Int {
        return R.layout.as7
    }

    override fun unBind() {}
    override fun Qh() {}

    override fun Yc(source: Any?) {}
    override fun bb(source: Any?): Boolean {
        return true
    }

    override fun dh(holder: SlotViewHolder, payloads: MutableList<Any>?) {
        onBind(holder)
    }

    /**
     * Lists the same two scope classes, in the same order, as getParentScopes; a change to one
     * needs the same change in the other.
     */
    override fun checkParentScope() {
        AbilityScopes.checkParentScopes(this, arrayOf<Class<*>>(PdpCarouselScope::class.java, PdpFragmentScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val parentScopes = ArrayList<Class<*>>()
        parentScopes.add(PdpCarouselScope::class.java)
        parentScopes.add(PdpFragmentScope::class.java)
        return parentScopes
    }

    override fun onViewCreated(view: View) {
        // The lookup happens only once per assem; rootView!! throws if LJJIZ() has no view yet.
        val rootView = LJJIZ()
        if (imageView == null) {
            imageView = rootView!!.findViewById(R.id.kyx)
        }
    }

    // Resolves the PdpFragmentScope host once and caches it
    fun getPdpFragmentScope(): ScopeAbilityHost? {
        // The host is resolved once; a scope lookup that finds nothing stores null, so it is
        // retried on every later call.
        var scope = fragmentScope
        if (scope == null) {
            var host = abilityHost
            if (host == null) {
                host = AbilityScopes.hostOf(this)
                abilityHost = host
            }
            scope = AbilityScopes.findScope(host, arrayOf<Class<*>>(PdpFragmentScope::class.java))
            fragmentScope = scope
        }
        return scope
    }

    /**
     * Unlike the other ability getters, a missing CarouselPlayAbility is not passed to
     * assertAbility, so callers must accept null.
     */
    fun getDetectBlankHandler(): CarouselPlayAbility? {
        var handler = cachedDetectBlankHandler
        if (handler == null) {
            synchronized(this) {
                handler = cachedDetectBlankHandler
                if (handler == null) {
                    val scope = getPdpFragmentScope()
                    val ability: CarouselPlayAbility?
                    if (scope != null) {
                        ability = scope.getAbility(CarouselPlayAbility::class.java) as CarouselPlayAbility?
                    } else {
                        ability = null
                    }
                    cachedDetectBlankHandler = ability
                    return ability
                }
            }
        }
        return handler
    }

    fun getPreviewHolder(): CoverLoader? {
        // Throws if no PdpAbility can be resolved; returns null only when the page view model has
        // no presenter holder.
        val holder = getPdpVMAbility()!!.getPageViewModel().getPresenterHolder()
        if (holder != null) {
            return holder.presenter
        }
        return null
    }

    // Resolves the pager ability from the carousel scope once and caches it
    fun getPageViewerAbility(): CarouselAbility? {
        // Double-checked: a first unlocked read, then a second read under the lock, and only then
        // the carousel scope search; in both branches the result is checked by assertAbility
        // before caching.
        var ability = cachedPageViewerAbility
        if (ability == null) {
            synchronized(this) {
                ability = cachedPageViewerAbility
                if (ability == null) {
                    var scope = carouselScope
                    val found: CarouselAbility?
                    if (scope == null) {
                        var host = abilityHost
                        if (host == null) {
                            host = AbilityScopes.hostOf(this)
                            abilityHost = host
                        }
                        scope = AbilityScopes.findScope(host, arrayOf<Class<*>>(PdpCarouselScope::class.java))
                        carouselScope = scope
                        if (scope == null) {
                            found = null
                        } else {
                            found = scope.getAbility(CarouselAbility::class.java) as CarouselAbility?
                            AbilityScopes.assertAbility(found, CarouselAbility::class.java)
                        }
                    } else {
                        found = scope.getAbility(CarouselAbility::class.java) as CarouselAbility?
                        AbilityScopes.assertAbility(found, CarouselAbility::class.java)
                    }
                    cachedPageViewerAbility = found
                    return found
                }
            }
        }
        return ability
    }

    /**
     * Same pattern as the pager getter, but it searches the fragment scope and asserts PdpAbility.
     */
    fun getPdpVMAbility(): PdpAbility? {
        var ability = cachedPdpVMAbility
        if (ability == null) {
            synchronized(this) {
                ability = cachedPdpVMAbility
                if (ability == null) {
                    val scope = getPdpFragmentScope()
                    val found: PdpAbility?
                    if (scope != null) {
                        found = scope.getAbility(PdpAbility::class.java) as PdpAbility?
                        AbilityScopes.assertAbility(found, PdpAbility::class.java)
                    } else {
                        found = null
                    }
                    cachedPdpVMAbility = found
                    return found
                }
            }
        }
        return ability
    }

    override fun onBind(data: Any?) {
        // The data must be an ImageCellData; anything else throws ClassCastException.
        val d = data as ImageCellData
        val v = LJJIZ()
        if (v != null) {
            // Only the first cell turns off clipping and is raised by 99dp, converted to pixels,
            // in both elevation and translationZ, so its content can draw outside its bounds and
            // above sibling cells.
            if (d.position == 0) {
                v.clipToOutline = false
                if (v is ViewGroup) {
                    v.clipChildren = false
                }
                v.elevation = DpConverter.dpToPx(99).toFloat()
                v.translationZ = DpConverter.dpToPx(99).toFloat()
            }

            val iv = imageView
            if (iv != null) {
                val realImage = ValueHolder<Image>()
                val image = d.image
                realImage.element = image
                realImage.element = image.copy(
                    width = image.width,
                    height = image.height,
                    mimetype = image.mimetype,
                    uri = image.uri,
                    urls = image.urls,
                    thumbUri = image.thumbUri,
                    thumbUrls = image.thumbUrls,
                    removeGap = image.removeGap,
                    localImageScene = image.localImageScene,
                    localThumbImageScene = image.localThumbImageScene,
                    sourceType = image.sourceType,
                    viewHeight = image.viewHeight,
                    viewWidth = image.viewWidth
                )
                // Collects the string flags sent with the image event; the LinkedHashMap keeps
                // insertion order.
                val map: HashMap<String, String> = LinkedHashMap()
                // True only when the pager is ready and this cell is the current page. For
                // example, with current position 2, cell 2 calls onFirstShown and adds
                // biz_is_first=1, while cell 3 leaves the key out.
                val isShowing = getPageViewerAbility()?.isReady() == true
                        && d.position == getPageViewerAbility()!!.getCurrentPosition()
                if (isShowing) {
                    getPageViewerAbility()?.onFirstShown()
                    map["biz_is_first"] = "1"
                }

                //重复加载统计
                val loaded = getPageViewerAbility()?.getLoadedUrls()
                // Checked before this URI is added to loadedUrls, so the first bind of a URI
                // reports 0 and a later bind reports 1; if there is no pager ability or no loaded
                // set, the result is null and the flag becomes 0.
                val isRepeatLoad = loaded?.let { CollectionChecks.isIn(realImage.element.uri, it) }
                map["biz_is_repeat_load"] = if (isRepeatLoad == true) "1" else "0"

                ImageEvents.logEvent(realImage.element, map)
                //添加loadedUrls
                realImage.element.uri?.let { uri -> getPageViewerAbility()?.getLoadedUrls()?.add(uri) }
                // Carries the cell's source, position and image to the preloaded and blank-check
                // callbacks below.
                val logger = ImageLogger().apply {
                    source = d.source
                    logPosition(d.position)
                    logImage(realImage.element)
                }
                // The scale type comes from the pager ability; with no ability, toImageScaleType
                // receives null.
                val requestCreator = ImageRequests.toRequest(realImage.element)
                requestCreator.setBizTag("CommerceCarouselVH")
                requestCreator.scaleType = ImageRequests.toImageScaleType(getPageViewerAbility()?.getScaleType())

                requestCreator.into(iv)
                ImageRequestExt.applyImage(requestCreator, realImage.element)

                // Requires a pager ability, since !! throws without one. For the current page it
                // loads the cover into the preview presenter and reports progress 1F for this
                // position.
                val showLoading = d.position == getPageViewerAbility()!!.getCurrentPosition()
                if (showLoading) {
                    getPreviewHolder()?.loadCover(realImage.element)
                    getPageViewerAbility()?.updateProgress(d.position, 1F)
                }
                // Reports the URI to the blank-detection handler on every bind, whichever branch
                // follows.
                getDetectBlankHandler()?.markPlayed(realImage.element.uri)
                // Same image as last bind and already preloaded: listen to the preloaded request
                if (d.image.uri != null && lastUri == d.image.uri && getPageViewerAbility()?.getPreloadedUrls()
                        ?.let { CollectionChecks.isIn(realImage.element.uri, it) } == true
                ) {
                    // The preloaded branch sets only a callback on the request; it skips the
                    // placeholder and header binding. It needs a non-null URI that equals the
                    // previous bind's URI and appears in the pager's preloaded URLs.
                    val preloadedImage = realImage.element
                    val listener = PreloadedImageListener(d.position, this, preloadedImage, logger)
                    requestCreator.setCallback(PreloadedImageCallback(listener, this, preloadedImage))
                } else {
                    //占位图
                    val hierarchy = iv.hierarchy
                    // An 80dp icon, adjusted with fitDpi, whose theme attribute depends on whether
                    // the view's context is in dark theme.
                    val placeholder = TuxIconParams().apply {
                        width = DpiUtils.fitDpi(DpConverter.dpToPx(80))
                        height = DpiUtils.fitDpi(DpConverter.dpToPx(80))
                        iconRes = R.raw.icon_large_bag
                        themeAttr = if (ThemeUtils.isDarkTheme(iv.context, null)) R.attr.et else R.attr.en
                    }.build(iv.context)
                    hierarchy.setPlaceholderImage(placeholder, ImageScaleTypes.PLACEHOLDER_SCALE)
                    // Header binding runs only when both the pager ability and its header option
                    // exist; otherwise the placeholder is the only setup in this branch.
                    val pageAbility = getPageViewerAbility()
                    if (pageAbility != null) {
                        val headerOpt = pageAbility.getHeaderOpt()
                        if (headerOpt != null) {
                            val boundImage = realImage.element
                            val position = d.position
                            var cover: String? = null
                            // The preview cover is passed only for the cell at the pager's cover
                            // index; every other position gets a null cover.
                            if (position == getPageViewerAbility()!!.getCoverIndex()) {
                                cover = getPdpVMAbility()!!.getPageViewModel().previewInfo?.cover
                            }
                            headerOpt.bind(
                                iv, boundImage, position,
                                cover,
                                false,
                                getPageViewerAbility()!!.getScaleType(),
                                AwS96S0210000_34_I1(this, realImage, showLoading, 2),
                                requestCreator,
                                BlankCheckCallback(realImage, this, logger, showLoading),
                                true,
                                true
                            )
                        }
                    }
                }

                // The click listener is bound again on every bind, so it always refers to the
                // current cell data.
                val contentView = getContentView()
                ViewClicks.bindClick(ViewClickListener(this, d, 6), contentView)

                // Updated last, so the preloaded check above always compares with the URI from the
                // bind before this one.
                lastUri = d.image.uri
            }
        }
    }
}
