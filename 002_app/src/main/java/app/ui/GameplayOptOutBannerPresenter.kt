/*
 * Decides whether to offer a level-upgrade banner for a locked gift and builds that banner.
 * shouldShow returns true only when the request item's content is a Gift whose giftSubInfo has
 * mLockType 8 and IUserLevelService reports level 2. createView then reuses the LinkMicBannerView
 * held by bannerViewLazy, applies the request palette and binds the link-mic layout. It also sends
 * clicks to UserLevelBannerManager4 with the same request. Binding, show, hide and release do
 * nothing.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.model.Gift

class GameplayOptOutBannerPresenter(
    view: View,
    @JvmField val context: Context,
) : BannerItem4 {

    override val bannerType = BannerType5.GAMEPLAY_OPT_OUT

    /**
     * getView and createView both read value, so they share one LinkMicBannerView found in the
     * constructor's view.
     */
    @JvmField
    val bannerViewLazy = LazyFactory2.create {
        findView<LinkMicBannerView>(view, 480)
    }

    override fun getView(): BannerView = bannerViewLazy.value

    override fun shouldShow(request: BannerRequest): Boolean {
        // A missing item or non-Gift content makes the safe cast null, so the method falls through
        // to false.
        val content = request.item?.content as? Gift
        val lockInfo = content?.giftSubInfo

        if (lockInfo != null && lockInfo.mLockType == 8) {
            val levelInfo = ServiceLocator7.getService(IUserLevelService::class.java)
                .getLevelInfo()
            if (levelInfo != null && levelInfo.level == 2) {
                return true
            }
        }

        return false
    }

    override fun createView(
        request: BannerRequest,
        bindInfo: BannerBindInfo,
        bindOptions: BannerBindOptions,
    ): View {
        bannerViewLazy.value.setPalette(request.palette)
        bannerViewLazy.value.bindLinkMicBanner()
        bannerViewLazy.value.setBannerClickListener {
            UserLevelBannerManager4
                .requestUsing99YuanToUpgradeLinkMicBanner(request)
        }
        return bannerViewLazy.value
    }

    override fun bindView(
        item: BannerItem4,
        view: View,
        request: BannerRequest,
    ) {
    }

    override fun isSticky(): Boolean = false

    override fun isExclusive(): Boolean = false

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onRelease() {
    }
}
