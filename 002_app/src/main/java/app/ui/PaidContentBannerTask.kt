/*
 * Shows a campaign-driven paid-content banner as a popup task and records the showing. The title,
 * message, CTA text and optional remote icon come from the campaign, and dismissal is reported
 * through the dismissable given to showBanner. Each showing updates a per-campaign display counter
 * in BannerCounter's Keva store and starts a background banner fetch whose disposable joins
 * requestSender. It then logs a show event carrying the counter, position, entry source and the
 * campaign's extra parameters.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.PaidContentBannerCampaign
import com.ss.android.ugc.aweme.service.IPaidContentBannerService

@PopupTask("paid_content_banner_popup_task")
class PaidContentBannerTask(
    scope: PopupHost,
    val enterFrom: String,
    val position: String,
    val campaign: PaidContentBannerCampaign,
    val requestSender: DisposableBag,
    val bannerContainer: FrameLayout
) : BasePopup(scope) {
    override val priority: Int = 0

    private var service: IPaidContentBannerService? = null
    private val flagValue = FeatureFlags.flagValue

    // Only created for negative flag values; otherwise the service is cached in [service]
    private val serviceLazy = if (flagValue < 0) {
        lazyValue { ServiceManager.get().getService(IPaidContentBannerService::class.java) }
    } else {
        null
    }

    override fun showBanner(popupContext: PopupContext, dismissable: Dismissable) {
        popupContext.host() ?: return

        val bannerBuilder = BannerPopupFactory(bannerContainer, isFullBleed = false).builder
        val config = bannerBuilder.config
        config.title = campaign.paidContentBannerTitleText
        config.message = campaign.paidContentBannerMessageText
        config.cta = campaign.paidContentBannerLinkText

        // No icon listener is set when the campaign has no icon URL.
        if (campaign.paidContentBannerIconUrl != null) {
            bannerBuilder.setIconListener { imageView ->
                imageView.bindImage(campaign.paidContentBannerIconUrl)
            }
        }

        bannerBuilder.config.isDismissable = true
        bannerBuilder.config.onDismiss = { dismissable.dismiss(this) }
        bannerBuilder.config.onCtaClick = View.OnClickListener { bannerBuilder.dismiss() }
        bannerBuilder.show()

        val bannerCampaignId = campaign.paidContentBannerCampaignId

        val key = BannerCounter.key(bannerCampaignId)
        // The count is read before touch and stored plus one, so a campaign already counted 4
        // times is stored as 5.
        var displayCount = BannerCounter.count(bannerCampaignId)
        BannerCounter.touch(bannerCampaignId)
        (BannerCounter.kevaLazy.value as Keva).storeInt(key, displayCount + 1)

        val disposable = getBannerService()
            .fetchBanner(campaign.paidContentBannerCampaignId)
            .subscribeOn(SchedulerProvider.computation())
            .subscribe()
        requestSender.add(disposable)

        // The event's display_count is read again from BannerCounter after the store, rather than
        // reusing the local value read before it.
        displayCount = BannerCounter.count(campaign.paidContentBannerCampaignId)
        val params = EventMapBuilder()
        params.appendParam("campaign_id", campaign.paidContentBannerCampaignId)
        params.appendParam("position", position)
        params.appendParam("enter_from", enterFrom)
        params.appendInt(displayCount, "display_count")
        params.appendAll(campaign.extraParams)
        EventLogger.onEvent("paid_content_profile_banner_show", params.params)
    }

    /**
     * A negative flag selects the lazy holder. Otherwise the first call looks the service up and
     * caches it in service.
     */
    fun getBannerService(): IPaidContentBannerService {
        if (flagValue < 0) {
            return serviceLazy!!.value
        }
        return service ?: ServiceManager.get().getService(IPaidContentBannerService::class.java).also { service = it }
    }

    private val canShow: Boolean = true

    /**
     * This always returns true, since the backing field is the constant true.
     */
    override fun canShow(): Boolean = canShow
}
