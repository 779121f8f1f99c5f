/*
 * Backpack banner for match items, accepted only for request type 16. It is neither sticky nor
 * persistent, and it ignores binding and lifecycle callbacks.
 */
package app.ui

import android.view.View

class MatchItemBackpackBanner(view: View) : BannerItem4 {

    val lazyView = LazyFactory2.create { view as BackpackBannerView }
    override val bannerType = BannerType5.MATCH_ITEM_BACKPACK

    override fun getView(): BannerView {
        return lazyView.value
    }

    override fun shouldShow(request: BannerRequest): Boolean {
        // Any other request type rejects this banner.
        return request.type == 16
    }

    override fun createView(request: BannerRequest,
                            info: BannerBindInfo, options: BannerBindOptions): View? {
        // A positive gift id yields no view. A zero or negative id returns the backpack view.
        if (request.giftId > 0L) {
            return null
        } else {
            return lazyView.value as View
        }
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
