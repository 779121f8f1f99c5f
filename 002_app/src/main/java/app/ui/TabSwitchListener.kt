/*
 * Turns a tab index change into an ActionEvent8 for the owning TabController. First it dismisses
 * any pending dialog that is not at the LIVE stage. Then it hands the event to onTabEvent.
 * Dispatch, forwarding to dataCallback and the bottom tab service call happen only when the index
 * resolves to a non-empty tag.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.gamora.recorder.bottom.IBottomTabChangeService

class TabSwitchListener(
    val owner: TabController
) : DataChangeCallback {

    override fun onDataChanged(oldTag: Int, id: Int, data: Any?, byUser: Boolean, immediate: Boolean) {
        val holder = owner.visibilityGate.value
        if (holder != null) {
            val pending = holder.pendingDialog
            if (pending != null && pending.first != TabStage.LIVE) {
                pending.second.dismiss()
                holder.pendingDialog = null
            }
        }
        val host = owner.tabHost
        val resolved = host!!.getTabTag(oldTag) ?: ""
        // fallbackTag, when set, replaces the resolved tag as the event tag.
        val eventTag = owner.fallbackTag ?: resolved
        val tabEvent = ActionEvent8(data, resolved, id, false, immediate, owner.mode, eventTag, byUser)
        owner.onTabEvent(tabEvent)
        if (resolved != "") {
            owner.dispatcher!!.dispatch(tabEvent)
            owner.dataCallback?.onDataChanged(oldTag, id, data, byUser, immediate)
            val bottomTabService = pluggableSpi(IBottomTabChangeService::class.java) as IBottomTabChangeService?
            bottomTabService?.onBottomTabChanged(((owner.dispatcher as ValueHolder3<*>).value as ActionEvent8).tag)
        }
    }
}
