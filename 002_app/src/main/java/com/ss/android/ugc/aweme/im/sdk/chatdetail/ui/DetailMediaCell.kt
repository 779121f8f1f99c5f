/*
 * Binds one media grid item. It sets the row height, loads the cover thumbnail with a treatment
 * chosen by the item's mask type, and wires up click and long-click handling. As a scoped ability
 * host it is tied to ChatDetailPageScope, hands ability binding to AbilityBinder, and takes its
 * ViewModelStoreOwner from the item view's context.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.ui

import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.click.ClickGuardWrapper
import app.click.TrackedClickListener
import app.scope.ScopeResolver
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AppModeHolder
import app.ui.BlurPostprocessor
import app.ui.ClickGuardConfig
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ImageLoadHelper
import app.ui.ImageLoadMode
import app.ui.ImageLoader
import app.ui.ImagePostprocessor
import app.ui.LazyFactory
import app.ui.MaskConstants
import app.ui.MediaCellItem
import app.ui.MediaCellSettings
import app.ui.MediaCellView
import app.ui.MediaLongClickListener
import app.ui.ScopeChecker
import app.ui.ScopeHost
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.TabletServiceHolder
import app.ui.UrlModelConverter
import app.ui.ViewInjector
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.fragment.ChatDetailPageScope
import com.ss.android.ugc.aweme.tablet.api.ITabletService
import online.lihon.tiktok.R

/**
 * Grid item cell for the media grid presented in the chat detail page. It displays a small
 * thumbnail of a media item.
 */
class DetailMediaCell : PowerCell<MediaCellItem>(), ScopedCell, AbilityHost, ScopeHost {
    var viewModelStore: ViewModelStore? = null
    val cellMode: Int = MediaCellSettings.mode
    /**
     * This store is built only when MediaCellSettings.mode is negative. Otherwise the field is
     * null.
     */
    val fallbackStoreLazy = if (cellMode < 0) LazyFactory.create { ViewModelStore() } else null
    /**
     * The item view's context must implement ViewModelStoreOwner, or the cast throws when the
     * value is computed.
     */
    val ownerLazy = LazyFactory.create { itemView.context as ViewModelStoreOwner }

    override fun resolveScope(): ScopeProvider = ScopeResolver.resolve(this)

    override fun viewModelStoreOwner(): ViewModelStoreOwner = ownerLazy.value as ViewModelStoreOwner

    override fun bindAbility(ability: Any?, abilityClass: Class<*>?) {
        AbilityBinder.bind(this, ability, abilityClass)
    }

    override fun checkParentScope() {
        // The enclosing scope is checked against ChatDetailPageScope, the same class that
        // getParentScopes returns.
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatDetailPageScope::class.java))
    }

    /**
     * This cell provides no abilities of its own, so every lookup yields null.
     */
    override fun getAbility(abilityClass: Class<*>?): Any? = null

    override fun getLayoutId(): Int = R.layout.cs3

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(ChatDetailPageScope::class.java)
    }

    override fun getScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(ChatDetailPageScope::class.java)
    }

    override fun onBindItemView(item: MediaCellItem) {
        super.onBindItemView(item)
        // The safe call skips the assignment when the view has no layout params. The base height
        // is 174dp; at a density of 3 that is 522px. The tablet layout config adjusts it only when
        // the service, session holder and config are all present.
        itemView.layoutParams?.height = run {
            val itemHeight = DimenUtils.roundToPx(DpConverter.dp(174))
            val tabletService: ITabletService? = TabletServiceHolder.service
            val sessionManager = tabletService?.sessionHolder()
            val layoutConfig = sessionManager?.layoutConfig()
            if (tabletService != null && sessionManager != null && layoutConfig != null) {
                val viewType = 3
                layoutConfig.adjustDimension(
                    viewType,
                    itemHeight,
                    itemView.context
                )
            } else itemHeight
        }

        val cellView = itemView
        // Content is bound only when the item view is a MediaCellView. Any other view gets just
        // the height.
        if (cellView is MediaCellView) {
            with(cellView) {
                bindMedia(item.media, item.highlighted)
                // A missing cover gives a null url. A cover whose content is some other non-null
                // type makes this cast throw.
                val url = item.cover?.content as UrlModel?
                maskTextVisible = false

                // The overlay is hidden on every bind so that a cell reused for an unmasked item
                // does not keep it. Only the two masked branches show it again.
                ViewUtils.setVisibility(View.GONE, maskOverlay)
                // All three branches load the cover the same way. Photo swap masks add an
                // ImagePostprocessor, the safety mask adds a blur, and other types load the image
                // as is.
                when (item.maskType) {
                    MaskConstants.PHOTO_SWAP_INITIATE_MASK,
                    MaskConstants.PHOTO_SWAP_REPLY_MASK -> {
                        val request = ImageLoader.load(UrlModelConverter.convert(url))
                        ImageLoadHelper.setLoadMode(request, ImageLoadMode.DEFAULT)
                        request.apply {
                            // The decode size is 70% of the cover view's current size, so 200x300
                            // becomes 140x210. A view not yet laid out reports 0, which gives 0.
                            targetWidth = (coverView.width * 0.7).toInt()
                            targetHeight = (coverView.height * 0.7).toInt()
                            addPostprocessor(ImagePostprocessor())
                            into(coverView)
                        }
                        ImageLoadHelper.submit(request, "im_detail_page_aweme_media", loadCallback, false, null, null, null, 60)
                        ViewUtils.setVisibility(View.VISIBLE, maskOverlay)
                    }
                    MaskConstants.SAFETY_MASK -> {
                        val request = ImageLoader.load(UrlModelConverter.convert(url))
                        ImageLoadHelper.setLoadMode(request, ImageLoadMode.DEFAULT)
                        request.apply {
                            targetWidth = (coverView.width * 0.7).toInt()
                            targetHeight = (coverView.height * 0.7).toInt()
                            blurConfig = BlurPostprocessor(25, 3, 0)
                            into(coverView)
                        }
                        ImageLoadHelper.submit(request, "im_detail_page_aweme_media", loadCallback, false, null, null, null, 60)
                        ViewUtils.setVisibility(View.VISIBLE, maskOverlay)
                    }
                    else -> {
                        val request = ImageLoader.load(UrlModelConverter.convert(url))
                        ImageLoadHelper.setLoadMode(request, ImageLoadMode.DEFAULT)
                        request.apply {
                            targetWidth = (coverView.width * 0.7).toInt()
                            targetHeight = (coverView.height * 0.7).toInt()
                            into(coverView)
                        }
                        ImageLoadHelper.submit(request, "im_detail_page_aweme_media", loadCallback, false, null, null, null, 60)
                    }
                }

                // The play button shows only when itemType equals 1803.
                setPlayButtonVisible(item.itemType == 1803)
                val clickListener = View.OnClickListener {
                    // When the item has no click handler, a tap does nothing.
                    item.clickHandler?.onMediaClicked(item)
                }
                // The guard wrapper is applied only when ClickGuardConfig is enabled, and tracking
                // wraps whichever listener results.
                val guardedListener: View.OnClickListener =
                    if (ClickGuardConfig.enabled) ClickGuardWrapper(clickListener) else clickListener
                val trackedListener = TrackedClickListener(guardedListener)
                // In offline mode the view goes to the injector before its listeners are set.
                if (AppModeHolder.mode.isOffline()) {
                    ViewInjector.instance.injectViewListener(this)
                }
                setOnClickListener(trackedListener)
                // The long-click listener gets both this cell and the bound item.
                setOnLongClickListener(MediaLongClickListener(this@DetailMediaCell, item))
            }
        }
    }

    /**
     * Load listeners are ignored. Registering and unregistering have no effect.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun unbindAbility(ability: Any?, abilityClass: Class<*>?) {
        AbilityBinder.unbind(this, ability, abilityClass)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}
}
