/*
 * On tap, opens the navigation target from the anchor and records the show time when in popup
 * mode. It then starts the group-shot flow in a coroutine, but only if the creative tools plugin
 * reports it is ready.
 */
package app.ui

import X._03Sq
import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InboxBannerClickListener(val owner: AiGroupShotPopup, val anchorView: View) : View.OnClickListener {
    override fun onClick(view: View) {
        val placement = if (owner.isPopup) BannerPlacement.INBOX_POPUP else BannerPlacement.INBOX_BANNER
        FragmentNavigator.open(anchorView, NavigationTarget)

        if (owner.isPopup) {
            PopupRecordStore.prepare()
            // The timestamp key ends with the user key, so each account keeps its own last-show
            // time.
            PopupRecordStore.keva.storeLong("popup_last_show_timestamp_${PopupRecordStore.userKey()}", System.currentTimeMillis())
        }
        val service = CreativeToolsPluginService::class.java.pluggableSpi()
        if (service?.isPluginReady(anchorView.context, "dm_ai_group_shot_popup", true) == true) {
            val templateResourceIds = AIGroupShotConfig.get().templateResourceIds
            CoroutineScope(_03Sq.LIZ).launch(block = AiGroupShotPopupBlock(anchorView, templateResourceIds, owner, placement))
        }
    }
}
