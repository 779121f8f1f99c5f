/*
 * Banner backed by a LynxBannerView, shown when the configured banner key is enabled. It is
 * neither sticky nor persistent, and it ignores binding and lifecycle callbacks.
 */
package app.ui

import android.view.View

class LynxBanner(view: View) : BannerItem4 {
    override val bannerType: BannerType5 = BannerType5.DEFAULT_LYNX
    val lazyView = LazyFactory2.create { view as LynxBannerView }

    override fun getView(): BannerView {
        return lazyView.value
    }

    override fun shouldShow(request: BannerRequest): Boolean {
        // Visibility depends only on the global banner key, never on the request.
        return ViewUtils4.isEnabledFor(GiftConfigHolder.instance.bannerKey)
    }

    override fun createView(request: BannerRequest, info: BannerBindInfo, options: BannerBindOptions): View? {
        // Builds the returned view from the lazily cast view, the request, the same banner key and
        // the bind info.
        return LynxBannerFactory.create(lazyView.value, request, GiftConfigHolder.instance.bannerKey, info)
    }

    override fun bindView(previous: BannerItem4, view: View, request: BannerRequest) {
    }

    override fun isPersistent(): Boolean {
        return false
    }

    override fun isSticky(): Boolean {
        return false
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onHide() {
    }
}
