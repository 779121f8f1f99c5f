/*
 * Routes two seller mission events to host views. An update passes the go-live button and
 * View.GONE to setVisibility, and a finish-reward event replays the close click on the close icon.
 */
package app.ui

import android.view.View

/**
 * 主播任务卡相关事件
 */
class SellerMissionListener(@JvmField val host: SellerMissionHost) : EventListener2 {

    /**
     * 事件回调
     *
     * @param params 事件参数
     * @param eventName 事件名
     */
    override fun handleEvent(params: EventParams, eventName: String) {
        when (eventName) {
            "seller_mission_card_update" -> {
                setVisibility(host.ecommerceliveGoLiveButtonFromXml, View.GONE)
            }
            "seller_mission_card_finish_reward" -> {
                // If the icon or its listener is null, the event is dropped.
                val goLiveCloseBtn = host.ecommerceliveIconCloseFromXml ?: return
                val closeClickListener = host.closeClickListener ?: return
                closeClickListener.onClick(goLiveCloseBtn)
            }
            else -> {}
        }
    }
}
