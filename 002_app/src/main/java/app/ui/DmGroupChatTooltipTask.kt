/*
 * Runnable that traces one call of showTooltip and hands callback to StickerGuideSender: on every
 * run when showTooltipOnSend is true, otherwise through the once-only path keyed by a stored repo
 * name and key.
 */
package app.ui

import kotlin.jvm.internal.AwS416S0200000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1

class DmGroupChatTooltipTask(
    val host: NewEditToolbarScene,
    val callback: () -> Boolean,
    val showTooltipOnSend: Boolean,
) : Runnable {

    override fun run() {
        TraceLogger.beginSection("NewEditToolbarScene@2309.showDMGroupChatPromote\$1\$1\$showTooltipAction\$1\$1")
        try {
            showTooltip()
        } catch (e: Throwable) {
            // A throwable the guard accepts is swallowed and run returns normally; any other is
            // rethrown to whoever invoked run.
            if (!ExceptionGuard.shouldSuppress(e)) {
                throw e
            }
        }
        TraceLogger.endSection("NewEditToolbarScene@2309.showDMGroupChatPromote\$1\$1\$showTooltipAction\$1\$1")
    }

    fun showTooltip() {
        val action: () -> Boolean = callback
        if (showTooltipOnSend) {
            StickerGuideSender.runAction(AwS416S0200000_20_I1(action, host, 63))
        } else {
            // Runs at most once per keva repo and key
            StickerGuideSender.runOnce("keva_repo_send_to_dm", "key_group_chat_sticker_guide", AwS523S0100000_20_I1(action, 375))
        }
    }
}
