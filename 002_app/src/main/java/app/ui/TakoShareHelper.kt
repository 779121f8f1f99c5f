package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.otherpage.share.vm.TakoShareVM
import kotlin.jvm.internal.AFwS207S0000000_33_I1

object TakoShareHelper {

    fun openShareMessage(context: Context, vm: TakoShareVM) {
        val now = System.currentTimeMillis()
        if (HomepageFeedGate.isEntryEnabled(false)) {
            val clickTime = now
            // The two trailing ints are the default-argument masks of the launcher.
            TaskDialogLauncher.launch(
                SettingsService.settings,
                context,
                "notification_page_tikbot",
                "click_share_message",
                clickTime,
                null,
                null,
                null,
                null,
                "session_list_chat_sug",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                AIBotInfo(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                -67109904,
                2047,
            )
        } else {
            if (TakoInfoHolder.current.enable == true) {
                SettingsService.settings.openPage(context, "message_history", "")
            } else {
                vm.setState(AFwS207S0000000_33_I1.`get$arr$`(658))
            }
        }
    }
}
