/*
 * Fills the page's shop header from a shop state: name texts, up to three logo images with their
 * rings, a background color read from the logo, and the clicks that open the shop. When the state
 * is null, a bind hides the name block. When the logo URL changes, it bumps the cache generation,
 * so color work started for an older URL is ignored. The background is first painted with a cached
 * or theme color. It is repainted with the logo color once ShopLogoColorCache has loaded the image
 * and the extractor has read it in a posted task. applyBackgroundColor also picks the gradient
 * overlay from the color's luminance.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpViewModel
import online.lihon.tiktok.R

class ShopHeaderBinder(
    val shopHost: HostActivity,
    val pageHolder: PdpPageHolder,
    val viewModel: PdpViewModel,
) {

    /**
     * There is one cache per binder, so colors, generation and the pending slot carry across
     * repeated bind calls.
     */
    val logoColorCache = ShopLogoColorCache(UcpServiceRegistry.navigationService)

    /**
     * Call this on each shop state change; it may run many times for the same page.
     */
    fun bind(shopState: PdpShopHeaderState?) {
        if (shopState == null) {
            val cache = logoColorCache
            // Dropping the current logo invalidates any color request still in flight.
            if (cache.currentUrl != null) {
                cache.currentUrl = null
                // Bumping the generation makes isCurrent false for every token handed out earlier,
                // e.g. a task holding token 3 is ignored once the generation is 4.
                cache.generation += 1L
                cache.pendingRequest = null
            }
            // Only nameView is hidden; the logo, background and click views keep what the last
            // bind set.
            ViewUtils.setVisibility(View.GONE, pageHolder.editStickerScene.nameView)
            return
        }
        ViewUtils.setVisibility(View.VISIBLE, pageHolder.editStickerScene.nameView)
        pageHolder.editStickerScene.shopNameView.setText(shopState.shopName)
        // A logo that fails isValid is treated like no logo, so no image loads and the default
        // background is used.
        val logoUrl = shopState.shopLogo.takeIf { it.isValid() }
        val cache = logoColorCache
        // The same URL keeps the generation, so work in flight stays valid across rebinding.
        // Binding A and then B moves the generation, e.g. from 1 to 2, and A's late results are
        // dropped. A first bind with no logo leaves it at 0, because currentUrl is already null.
        if (cache.currentUrl != logoUrl) {
            cache.currentUrl = logoUrl
            cache.generation += 1L
            cache.pendingRequest = null
        }

        // Each view is looked up by id and may be absent, so each use below checks for null.
        val headerAvatarView = pageHolder.containerView.findViewById<ImageView>(R.id.lue)
        val headerAvatarRingView = pageHolder.containerView.findViewById<View>(R.id.fqj)
        val headerBackgroundView = pageHolder.containerView.findViewById<ImageView>(R.id.lug)
        val headerGradientOverlay = pageHolder.containerView.findViewById<View>(R.id.vShopGradientOverlay)
        // The color comes from a theme attribute, with a fixed fallback. With no background view,
        // 0 is used and only the overlay sees it.
        val defaultBackgroundColor = if (headerBackgroundView != null) {
            UtilsRefEx.resolveColor(R.attr.a0b, headerBackgroundView.context) ?: 0xFFF2F2F2.toInt()
        } else {
            0
        }

        // This color is painted before any async work. A URL that was extracted earlier gets its
        // real color here at once.
        val cachedLogoColor = if (logoUrl != null) {
            logoColorCache.colorByUrl[logoUrl] ?: defaultBackgroundColor
        } else {
            defaultBackgroundColor
        }
        applyBackgroundColor(headerBackgroundView, headerGradientOverlay, cachedLogoColor)

        // Only this header avatar drives color extraction; the tab and half-shop avatars below
        // only load the image.
        if (logoUrl != null && !logoUrl.isBlank() && headerAvatarView != null) {
            if (headerAvatarRingView != null) {
                ViewUtils.setViewVisibility(View.VISIBLE, headerAvatarRingView)
            }
            val colorCache = logoColorCache
            val colorExtractor = LogoColorExtractor(this)
            // The ring shows when the logo loaded and hides when the load failed.
            val onHeaderLogoLoaded: (Boolean) -> Unit = { loaded ->
                if (headerAvatarRingView != null) {
                    ViewUtils.setViewVisibility(if (loaded) View.VISIBLE else View.GONE, headerAvatarRingView)
                }
            }
            val onLogoColor: (Int) -> Unit = { backgroundColor ->
                applyBackgroundColor(headerBackgroundView, headerGradientOverlay, backgroundColor)
            }
            // The token is captured after the possible bump above, and each later result is
            // checked against it.
            val requestToken = colorCache.generation
            val knownColor = colorCache.colorByUrl[logoUrl]
            // With a cached color, the avatar is still loaded so its ring updates. The color is
            // then reapplied unless the binding changed during that call.
            if (knownColor != null) {
                colorCache.loadColor(headerAvatarView, logoUrl, onHeaderLogoLoaded)
                if (colorCache.isCurrent(requestToken, logoUrl)) {
                    onLogoColor(knownColor)
                }
            } else if (ShopLogoColorCache.isShowingUrl(headerAvatarView, logoUrl)) {
                // The logo is already on screen, so the color can be read right away.
                onHeaderLogoLoaded(true)
                // An equal pending request means this extraction is already queued; posting again
                // would read the color twice.
                val request = ColorRequest(logoUrl, requestToken, ColorRequestStage.EXTRACTING)
                if (colorCache.pendingRequest != request) {
                    colorCache.pendingRequest = request
                    HandlerHook.viewPost(headerAvatarView, Runnable {
                        val color = colorExtractor(headerAvatarView)
                        // The slot is cleared only if it still holds this request, so a newer
                        // request placed there survives.
                        colorCache.clearPending(request)
                        if (color != null) {
                            // The color is cached by URL even when stale; the header is repainted
                            // only while the token and URL are still current.
                            colorCache.colorByUrl[logoUrl] = color
                            if (colorCache.isCurrent(requestToken, logoUrl)) {
                                onLogoColor(color)
                            }
                        }
                    })
                }
            } else {
                // The image is not shown yet: mark the request LOADING, start the load, and let
                // ColorResultHandler move to EXTRACTING once the load reports success. This
                // overwrites any older pending request.
                val request = ColorRequest(logoUrl, requestToken, ColorRequestStage.LOADING)
                colorCache.pendingRequest = request
                colorCache.loadColor(
                    headerAvatarView,
                    logoUrl,
                    ColorResultHandler(
                        colorCache,
                        logoUrl,
                        requestToken,
                        request,
                        onHeaderLogoLoaded,
                        headerAvatarView,
                        colorExtractor,
                        onLogoColor,
                    ),
                )
            }
        } else if (headerAvatarRingView != null) {
            ViewUtils.setViewVisibility(View.GONE, headerAvatarRingView)
        }

        val headerNameView = pageHolder.containerView.findViewById<TextView>(R.id.tvShopNameNav)
        headerNameView?.text = shopState.shopName

        val tabsAvatarView = pageHolder.containerView.findViewById<ImageView>(R.id.luf)
        val tabsAvatarRingView = pageHolder.containerView.findViewById<View>(R.id.fqk)
        // The tab bar avatar gets the same image, with its ring following the load outcome, and no
        // color work is done.
        if (logoUrl != null && !logoUrl.isBlank() && tabsAvatarView != null) {
            if (tabsAvatarRingView != null) {
                ViewUtils.setViewVisibility(View.VISIBLE, tabsAvatarRingView)
            }
            logoColorCache.loadColor(tabsAvatarView, logoUrl) { loaded ->
                if (tabsAvatarRingView != null) {
                    ViewUtils.setViewVisibility(if (loaded) View.VISIBLE else View.GONE, tabsAvatarRingView)
                }
            }
        } else if (tabsAvatarRingView != null) {
            ViewUtils.setViewVisibility(View.GONE, tabsAvatarRingView)
        }

        val halfShopNameView = pageHolder.containerView.findViewById<TextView>(R.id.ucp_half_shop_name)
        halfShopNameView?.text = shopState.shopName
        val halfShopLogoView = pageHolder.containerView.findViewById<ImageView>(R.id.ucp_half_shop_avatar)
        // The half-shop ring is the avatar's parent view, so hiding the ring also hides the
        // avatar.
        val halfShopLogoRing = halfShopLogoView?.parent as? View
        if (logoUrl != null && halfShopLogoView != null) {
            if (halfShopLogoRing != null) {
                ViewUtils.setViewVisibility(View.VISIBLE, halfShopLogoRing)
            }
            logoColorCache.loadColor(halfShopLogoView, logoUrl) { loaded ->
                if (halfShopLogoRing != null) {
                    ViewUtils.setViewVisibility(if (loaded) View.VISIBLE else View.GONE, halfShopLogoRing)
                }
            }
        } else if (halfShopLogoRing != null) {
            ViewUtils.setViewVisibility(View.GONE, halfShopLogoRing)
        }

        // The button text is fixed from resources; its visibility follows showShopButton.
        val shopButton = pageHolder.containerView.findViewById<TextView>(R.id.csy)
        if (shopButton != null) {
            shopButton.setText(R.string.aup)
            ViewUtils.applyVisibility(if (shopState.showShopButton) View.VISIBLE else View.GONE, shopButton)
        }

        // The lambda captures this bind's shopState, so a click opens the shop for the state bound
        // when its listener was set.
        val shopEntryClick: () -> Unit = {
            viewModel.openShop(shopHost, shopState)
        }
        if (shopButton != null) {
            ViewUtils.setOnClickListenerSafe(View.OnClickListener { shopEntryClick() }, shopButton)
        }

        // The section title opens the shop too, even when the shop button is hidden.
        val pdpNavEntry = pageHolder.containerView.findViewById<View>(R.id.tvShopSectionTitle)
        if (pdpNavEntry != null) {
            ViewUtils.setOnClickListenerSafe(View.OnClickListener { shopEntryClick() }, pdpNavEntry)
        }
    }

    companion object {
        /**
         * Either view may be null and is then skipped; the overlay is still recomputed when only
         * the background view is missing.
         */
        @JvmStatic
        fun applyBackgroundColor(
            backgroundView: ImageView?,
            gradientOverlay: View?,
            backgroundColor: Int,
        ) {
            // A solid ColorDrawable replaces whatever background the view had.
            backgroundView?.background = ColorDrawable(backgroundColor)
            gradientOverlay?.let { overlay ->
                // Dark backgrounds get a light-to-dark overlay, light ones a dark fade.
                val gradientColors = if (ShopBackgroundColorHelper.calculateLuminance(backgroundColor) < 0.35) {
                    // Example: a color whose luminance is 0.2 is below 0.35 and gets this
                    // three-stop tint; one at 0.6 takes the two-stop branch.
                    intArrayOf(
                        ShopBackgroundColorHelper.withAlpha(Color.WHITE, 0x29),
                        Color.TRANSPARENT,
                        ShopBackgroundColorHelper.withAlpha(Color.BLACK, 0x29),
                    )
                } else {
                    intArrayOf(
                        ShopBackgroundColorHelper.withAlpha(Color.BLACK, 0x42),
                        ShopBackgroundColorHelper.withAlpha(Color.BLACK, 0x1A),
                    )
                }
                // A new top-to-bottom linear drawable is built on each call, replacing the
                // overlay's previous background.
                overlay.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    gradientColors,
                ).apply {
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    shape = GradientDrawable.RECTANGLE
                }
            }
        }
    }
}
