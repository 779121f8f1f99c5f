/*
 * Shows a dismissable paid-content awareness banner in the given container as a popup task, then
 * records the showing. After the banner appears, it bumps a per-user counter in the Keva store
 * from PopupCountStore. It then starts a background fetch through the banner service and logs a
 * show event with fixed position and entry values. The service is looked up through one of two
 * paths, chosen by the sign of the feature flag read at construction.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.PaidContentAwareBannerSetting
import com.ss.android.ugc.aweme.service.IPaidContentAwareBannerService
import online.lihon.tiktok.R

@PopupTask("paid_content_aware_banner_popup_task")
class PaidContentAwareBannerTask(
    lifecycleOwner: ActivityScope,
    val setting: PaidContentAwareBannerSetting,
    val disposableBag: DisposableBag,
    val bannerContainer: FrameLayout
) : BasePopup(lifecycleOwner) {
    override val priority: Int = 0

    private var service: IPaidContentAwareBannerService? = null
    private val flagValue = FeatureFlags.flagValue

    val enterFrom = "profile_page"
    val position = "bottom_bar"

    // Only created for negative flag values; otherwise the service is cached in [service]
    private val serviceLazy = if (flagValue < 0) {
        lazyValue { ServiceManager.get().getService(IPaidContentAwareBannerService::class.java) }
    } else {
        null
    }

    override fun showBanner(popupContext: PopupContext, dismissable: Dismissable) {
        // Without a host nothing happens: no banner, no count update, no fetch and no event.
        popupContext.host() ?: return
        val bannerBuilder = BannerPopupFactory(bannerContainer, isFullBleed = false).builder
        val icon = IconSpec()
        icon.resId = R.raw.icon_series_dollar
        icon.attr = R.attr.a2a
        bannerBuilder.setIcon(icon)

        val config = bannerBuilder.config
        config.message = setting.awareBannerMessageText
        config.cta = setting.awareBannerCtaButtonText
        config.ctaStyle = 2
        config.isDismissable = true
        // The CTA only dismisses the banner, and reporting to the popup framework happens in
        // onDismiss.
        config.onCtaClick = View.OnClickListener { bannerBuilder.dismiss() }
        bannerBuilder.config.onDismiss = { dismissable.dismiss(this) }
        bannerBuilder.show()

        // Per-user counter of how often the banner was shown
        val countStore = PopupCountStore.countLazy
        // This is a read-then-store increment keyed by the current user id: with nothing stored,
        // the default 0 gives 1, and a stored 2 becomes 3.
        val shownCount = (countStore.value as Keva).getInt((AccountProxy.userService() as UserService).getCurUserId(), 0) + 1
        (countStore.value as Keva).storeInt((AccountProxy.userService() as UserService).getCurUserId(), shownCount)

        val disposable = getBannerService()
            .fetch()
            .subscribeOn(SchedulerProvider.computation())
            .subscribe()
        // The fetch result is not consumed here, and keeping the disposable in the bag lets its
        // owner cancel the request.
        disposableBag.add(disposable)

        val params = EventMapBuilder()
        params.appendParam("campaign_id", setting.awareBannerSchema)
        params.appendParam("position", position)
        params.appendParam("enter_from", enterFrom)
        EventLogger.onEvent("paid_content_profile_banner_show_mobile_creation", params.params)
    }

    /**
     * A negative flag selects the lazy holder. Otherwise the first call looks the service up and
     * caches it in service for later calls.
     */
    fun getBannerService(): IPaidContentAwareBannerService {
        if (flagValue < 0) {
            return serviceLazy!!.value
        }
        return service ?: ServiceManager.get().getService(IPaidContentAwareBannerService::class.java).also { service = it }
    }

    private val canShow: Boolean = true

    override fun canShow(): Boolean = canShow
}
