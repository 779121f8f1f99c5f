/*
 * Banner shown only in the pad layout and only while the data channel does not report
 * interception. It returns the supplied view cast to StandardBannerView and otherwise does
 * nothing.
 */
package app.ui

import android.view.View
import com.bytedance.ies.sdk.datachannel.DataChannel

class PadBanner(
    view: View,
    val dataChannel: DataChannel?
) : BannerItem4 {

    val lazyView = LazyFactory2.create { view as StandardBannerView }
    override val bannerType = BannerType5.PAD

    override fun getView(): BannerView {
        return lazyView.value
    }

    override fun shouldShow(request: BannerRequest): Boolean {
        // An absent channel or missing value counts as intercepting. For example, with no channel
        // the value is true, so shouldShow returns false even on a pad layout.
        val isIntercepting = dataChannel?.get(DataChannelKey2::class.java) as Boolean? ?: true
        return PadLayoutHelper.isPadLayout() && !isIntercepting
    }

    override fun createView(request: BannerRequest, info: BannerBindInfo, options: BannerBindOptions): View? {
        return lazyView.value as View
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
