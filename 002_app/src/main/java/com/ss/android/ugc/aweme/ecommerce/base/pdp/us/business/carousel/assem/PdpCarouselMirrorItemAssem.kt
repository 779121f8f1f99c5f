/*
 * Shows a cover image for one carousel element. Image elements use their own image, video elements
 * use a configured cover or one built from the video's cover, and any other type shows nothing.
 * The pager's aspect ratio comes from IPagerViewerAbility, which is found once through
 * PdpCarouselScope and cached. That ratio decides whether a video cover is hidden, shown, or
 * marked for cropping. boundElementId records the last element that was loaded, so binding the
 * same id again skips the reload.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem

import app.ui.AbilityHost
import app.ui.AbilityScope
import app.ui.AttrResolver
import app.ui.BindItem
import app.ui.CarouselElementType
import app.ui.CoverLoadCallback
import app.ui.DpConverter
import app.ui.ImageLoader
import app.ui.ImageTagBinder
import app.ui.PreloadableAssem
import app.ui.ScaleType
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ViewUtils

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.CarouselElement
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PdpCarouselScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.headerabilities.IPagerViewerAbility
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

import android.view.View

import kotlin.jvm.internal.Ref

import online.lihon.tiktok.R

class PdpCarouselMirrorItemAssem : ReusedUISlotAssem<PdpCarouselMirrorItemAssem>(), PreloadableAssem, ScopeProvider {
    private var boundElementId: String? = null

    @Volatile
    private var cachedPagerAbility: IPagerViewerAbility? = null
    private var abilityHost: AbilityHost? = null
    private var pagerScope: AbilityScope? = null

    // Looked up once from the carousel scope and cached afterwards.
    val pagerAbility: IPagerViewerAbility?
        get() {
            val cached = cachedPagerAbility
            if (cached != null) return cached
            synchronized(this) {
                val current = cachedPagerAbility
                if (current != null) return current
                var scope = pagerScope
                val ability: IPagerViewerAbility?
                if (scope == null) {
                    var host = abilityHost
                    if (host == null) {
                        host = ScopeChecker.hostOf(this)
                        abilityHost = host
                    }
                    scope = ScopeChecker.findScope(host, PdpCarouselScope::class.java)
                    pagerScope = scope
                    ability = scope?.getAbility(IPagerViewerAbility::class.java) as IPagerViewerAbility?
                } else {
                    ability = scope.getAbility(IPagerViewerAbility::class.java) as IPagerViewerAbility?
                }
                cachedPagerAbility = ability
                return ability
            }
        }

    override fun checkParentScope() {
        ScopeChecker.checkScopes(this, PdpFragmentScope::class.java, PdpCarouselScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(PdpFragmentScope::class.java, PdpCarouselScope::class.java)
    }

    /**
     * The cast fails for any item that is not a CarouselElement. An element with a null id is
     * reloaded on every bind.
     */
    override fun onBind(item: Any?) {
        val element = item as CarouselElement
        val elementId = element.elementId
        if (elementId != null && boundElementId == elementId) return

        val view = contentView.findViewById<View?>(R.id.img_commerce_video_thumb)
        val imageView = view as? SmartImageView
        if (imageView == null) return

        // The BooleanRef lets the video branch set the crop flag and hand the same holder to
        // CoverLoadCallback.
        val showCrop = Ref.BooleanRef()
        val image: Image? = when (element.elementType) {
            CarouselElementType.IMAGE.value -> element.image
            CarouselElementType.VIDEO.value -> {
                // Without a context the background falls back to 0, which is a transparent color
                // int on Android.
                val bgColor = context?.let { AttrResolver.resolveColor(R.attr.attr_app, it) } ?: 0
                imageView.setBackgroundColor(bgColor)

                // If the video, aweme or its video is missing, the method returns before
                // boundElementId is set, so the next bind tries again.
                val video = element.video ?: return
                val aweme = video.toAweme() ?: return
                val awemeVideo = aweme.video ?: return

                // With no ability the target ratio is 1.0. For example, a 1080x1920 video gives
                // 0.5625, which is below 1.0, so the crop flag is set. A 1920x1080 video gives
                // about 1.78, which is above 1.0, so the controller is cleared and nothing loads.
                // An equal ratio loads without cropping.
                val ratio = pagerAbility?.aspectRatio ?: 1.0f
                val width = awemeVideo.width
                val height = awemeVideo.height
                // A width or height that is not positive is treated as a ratio of 1.0.
                val currentRatio = if (width > 0 && height > 0) width.toFloat() / height else 1.0f

                if (currentRatio > ratio) {
                    imageView.controller = null
                    return
                }
                if (currentRatio < ratio) showCrop.element = true

                val coverModel = awemeVideo.cover
                val coverImage = coverModel?.let {
                    // The cover's width, height, uri and url list fill this Image, and the uri and
                    // list are passed twice.
                    Image(it.width, it.height, "", it.uri, it.urlList, it.uri, it.urlList, null, null, null, null, null, null)
                }
                // A cover set in videoConfig takes priority over the one built from the video.
                element.videoConfig?.coverImage ?: coverImage
            }
            else -> return
        }

        // A null image loads nothing and leaves boundElementId unchanged.
        image?.let {
            imageView.hierarchy.LJIJJ(0)
            val widthPx = DpConverter.getWidthPx(imageView.context)
            val callback = CoverLoadCallback(it, this@PdpCarouselMirrorItemAssem, element, showCrop, widthPx)
            val request = ImageLoader.create(it).apply {
                setTag("CommerceHeadVH_Mirror")
                scaleType = ScaleType.CENTER_CROP
                setCallback(callback)
                into(imageView)
            }
            ImageTagBinder.bind(request, it)
            ViewUtils.load(request)
            // The id is recorded only after the load request has been issued.
            boundElementId = element.elementId
        }
    }

    /**
     * Payloads are ignored, and a payload bind works like a full bind.
     */
    override fun onBindWithPayloads(item: BindItem, payloads: List<Any>) {
        onBind(item)
    }

    override fun getLayoutId(): Int = R.layout.pdp_carousel_mirror_item_assem

    override fun onViewCreated(view: View) {}
    override fun unBind() {}
    override fun isPreloadable(status: Any?): Boolean = true
    override fun preload() {}
    override fun cancelPreload(status: Any?) {}
}
