/*
 * Handles debounced clicks for two unrelated screens, picking the branch by the fixed kind code
 * given at construction. Kind 0 treats host as the campaign main fragment: it reports a
 * share-click event, then builds a share package with an attached message-template task and opens
 * the share sheet. Kind 1 treats host as the gallery activity: it reports a button-click event
 * carrying bcm_chain and the activity's extra params, then opens route. Any other kind falls back
 * to the superclass click handling.
 */
package app.listeners

import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask
import com.ss.android.ugc.aweme.poi.content.poicampaign.PoiCampaignShareModel
import com.ss.android.ugc.aweme.poi.content.poicampaign.PoiCampaignSharePackage
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.PoiCampaignMainFragment
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryActivity
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import common.CampaignMainState
import common.CampaignTracker
import common.DebouncedClickListener
import common.EventParams
import common.EventParamsUtils
import app.ui.EventReporter
import common.PageFinderWrapper
import common.PoiCampaignShareBuilder
import common.PoiCampaignShareItems
import common.ShareServiceHolder
import common.ShareTaskConfig
import app.ui.TemplateUtils

/**
 * host must be of the type its kind expects, or the cast in onClick throws. chain and route are
 * mutable and read at click time, so reassigning them changes what later clicks send.
 */
class CampaignClickListener(
    var host: Any?,
    var chain: String?,
    var route: String?,
    val kind: Int,
) : DebouncedClickListener() {

    override fun onClick(v: View) {
        when (kind) {
            // The state is read here and again for the share data, each time through
            // myMoments.invoke(). When it has no data, userType and every share field below are
            // null, but the click event is still reported.
            KIND_SHARE -> (host as PoiCampaignMainFragment).let { fragment ->
                    val myMomentUserInfo = (fragment.getMainViewModel().getState() as CampaignMainState).myMoments.invoke()?.data?.userType
                    val extra = EventParams()
                    extra.append("enter_from", fragment.enterFromArg.value)
                    extra.append("enter_method", "left_share_icon")
                    extra.append("from_user_id", fragment.ucodeDecimal)
                    extra.append("share_method", "normal_share")
                    // appendInt takes the value first and the key second, the reverse of append.
                    extra.appendInt(myMomentUserInfo, "is_poi_publish_new_user")
                    extra.append("current_page", "my_year_campaign_landing_page")
                    // Common campaign params are added to the same map before reporting, so they
                    // go out with this event.
                    CampaignTracker.appendCommonParams(extra)
                    CampaignTracker.report(fragment, "ttls_my_year_campaign_share_click", extra.params)

                    val myMomentData = (fragment.getMainViewModel().getState() as CampaignMainState).myMoments.invoke()?.data
                    val activity = fragment.activity

                    val shareContent = myMomentData?.shareInfo?.shareCard?.contentPb
                    val shortUrl = myMomentData?.shareInfo?.shareCard?.shortUrl
                    val description = myMomentData?.shareInfo?.description
                    val accountUserService = pluggableSpi(IAccountService::class.java)?.userService()
                    // Empty when no user is logged in
                    val curUserId = if (accountUserService != null && accountUserService.isLogin()) {
                        accountUserService.getCurUserId()
                    } else {
                        ""
                    }
                    // Arguments are positional, and nullable share fields are passed through as
                    // they are.
                    val mIItemBusiness = PoiCampaignShareItems(
                        shareContent, "my_year_campaign", "left_share_icon", curUserId,
                        chain, myMomentData?.userType, route, shortUrl,
                        description)
                    val actionParams = PoiCampaignShareModel(mIItemBusiness)
                    val context = activity
                    // No sheet opens when there is no activity, no share content, or
                    // createTemplate returns null. The tracking event above has already been sent
                    // in each of these cases.
                    if (context != null) {
                        actionParams.items.contentPB?.let { content ->
                            TemplateUtils.createTemplate(2000, content)?.let { template ->
                                val sendTemplateEventParam = SendMessageEventParcel(actionParams.items.enterFrom)
                                val task = SendMessageTemplateTask("ttls_annual_event_user_track", template, sendTemplateEventParam)
                                val sharePackage = PoiCampaignShareBuilder(actionParams).build()
                                // The task is attached before the package is shown, so the sheet
                                // carries it.
                                sharePackage.sendMessageTask = task
                                ShareServiceHolder.service.showSharePackageSheet(
                                    PoiCampaignSharePackage(sharePackage),
                                    context,
                                    ShareTaskConfig("ttls_annual_event_user_track", SharePackage::class),
                                )
                            }
                        }
                    }
            }
            KIND_GALLERY_DETAIL -> {
                val extraParams = (host as PoiGalleryActivity).extraParams
                val pageFinder = (host as PoiGalleryActivity).pageFinder
                val params = EventParams()
                EventParamsUtils.putParam(params, "bcm_chain", chain)
                // Each value is turned into a string through a template, so a null value is sent
                // as the text "null".
                for ((key, value) in extraParams) {
                    EventParamsUtils.putParam(params, key, "$value")
                }
                EventReporter.report("ttls_inner_detail_page_btn_click", params.params, PageFinderWrapper(pageFinder))
                // Navigation happens only after the event is reported, with the activity as the
                // routing context.
                SmartRouter.buildRoute((host as PoiGalleryActivity), route).open()
            }
            else -> super.onClick(v)
        }
    }

    /**
     * Callers pass raw ints, so only 0 and 1 reach a branch.
     */
    private companion object {
        const val KIND_SHARE = 0
        const val KIND_GALLERY_DETAIL = 1
    }
}
