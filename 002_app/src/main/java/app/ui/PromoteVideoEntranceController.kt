/*
 * Controls the promote video entrance banner. On construction it registers a
 * PromoteEntranceListener with the host. For each video item it asks the pluggable commerce
 * promote service whether to show the entrance. Of the banner actions, arrow jump takes no action
 * here, and every other type is logged as unsupported.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class PromoteVideoEntranceController(host: BotSource) : BaseVideoItemController(host) {

    var pending = false

    init {
        val listener = PromoteEntranceListener(this)
        val listenerHolder = host.listenerHolder
        // Register the listener only once.
        if (!(listenerHolder.listeners as ArrayList<Any>).contains(listener)) {
            (listenerHolder.listeners as ArrayList<Any>).add(listener)
        }
    }

    override fun isEnabledFor(params: VideoItemParams?): Boolean {
        // pending is consumed here: its value is handed to the service and then reset, so a true
        // value affects one call only.
        val wasPending = pending
        if (wasPending) pending = false
        val key = "bottom_banner_promote_video_entrance"
        val bannerStruct = params?.aweme?.banners?.firstOrNull { it.bannerKey?.componentKey == key }
        // If the service is not available, the entrance is not shown.
        return pluggableSpi(ICommercePromoteService::class.java)
            ?.shouldShowPromoteVideoEntrance(params?.aweme, host.params, bannerStruct?.customizedInfo, wasPending) ?: false
    }

    override fun handleAction(
        type: BannerCommonTailAction.BannerActionType,
        action: ActionEvent10
    ) {
        when (type) {
            BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_ARROW_JUMP -> {
            }
            else -> {
                logger.log("default action is not supported $type")
            }
        }
    }
}
