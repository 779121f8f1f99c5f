/*
 * Fallback banner that accepts every request and returns the supplied view, cast to
 * StandardBannerView on first access. It is sticky, not persistent, and ignores binding and
 * lifecycle callbacks.
 */
package app.ui

import android.view.View

class DefaultBanner(view: View) : BannerItem4 {

    /**
     * The cast is deferred until the first access, so a view of the wrong type fails there rather
     * than at construction.
     */
    val lazyView = LazyFactory2.create { view as StandardBannerView }
    override val bannerType = BannerType5.DEFAULT
    val sticky = true

    override fun isSticky(): Boolean {
        return sticky
    }

    override fun getView(): BannerView {
        return lazyView.value
    }

    override fun createView(request: BannerRequest, info: BannerBindInfo, options: BannerBindOptions): View? {
        return lazyView.value as View
    }

    override fun bindView(previous: BannerItem4, view: View, request: BannerRequest) {
    }

    override fun isPersistent(): Boolean {
        return false
    }

    override fun shouldShow(request: BannerRequest): Boolean {
        return true
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onHide() {
    }
}
