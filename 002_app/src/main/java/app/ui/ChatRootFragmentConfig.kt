/*
 * Fills an ActionState from the fragment's enter parameters by either setting its state fields or
 * assigning a message store conf. It first computes three conditions. The first is delayed direct
 * entry, which is bit 0x10 of the entry flags. The second is the delay conf: switch mode 1 with
 * matching params, or an alternate-entry match. The third is the enter/exit conf: mode 2 with
 * matching params. Delayed entry is checked first; otherwise a notification entry, the delay conf
 * and the enter/exit conf are tried in that order.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ui.TakoChatRootFragment

class ChatRootFragmentConfig(
    @JvmField val fragment: TakoChatRootFragment,
) : LambdaBase(1), Function1<ActionState, Unit> {

    override fun invoke(p1: ActionState) {
        val directEntry = ClickInfoEntryRules.isDirectEntry(fragment.enterParams)
        // For example, flags 0x12 have bit 0x10 set, so a direct entry is delayed; flags 0x02 are
        // not.
        val delayedEntry = (ChatRootEntryFlags.getFlags() and 0x10) != 0 && directEntry
        val params = fragment.enterParams
        val mode = Top1ComponentSwitch.mode
        val useDelayConf =
            ((mode.value as Number).toInt() == 1 && Top1ComponentSwitch.matchesParams(params)) ||
                AlternateEntrySwitch.matches(fragment.enterParams)
        val enterExitParams = fragment.enterParams
        val useEnterExitConf =
            (mode.value as Number).toInt() == 2 && Top1ComponentSwitch.matchesParams(enterExitParams)

        if (delayedEntry) {
            // Without either conf, a delayed entry only sets eventManagerState 1 and typeInfo 0;
            // with either conf it gets ConfFactory(150L) instead.
            if (!useDelayConf && !useEnterExitConf) {
                p1.eventManagerState = 1
                p1.typeInfo = 0
            } else {
                p1.messageStore = ConfFactory(150L)
            }
        } else {
            val enterFrom = fragment.enterParams?.enterFrom ?: ""
            // In the non-delayed branch, a notification entry takes precedence over both confs.
            if (enterFrom == "notification_page_tikbot") {
                p1.messageStore = DefaultConfFactory.create(false, null, false, 7)
            } else if (useDelayConf) {
                p1.messageStore = DelayConf(150L)
            } else if (useEnterExitConf) {
                p1.messageStore = EnterExitConf(150L, 150L)
            } else {
                val sourceParams = fragment.enterParams
                if (SessionSourceSwitch.isEnabled()) {
                    // Chats opened from a video keep their own state value
                    val sessionSource = sourceParams?.behaviorCollectData?.chatMobParams?.get("session_source")
                    if (sessionSource == "tako_video") {
                        p1.eventManagerState = 16
                    } else {
                        p1.typeInfo = 0
                    }
                } else {
                    p1.typeInfo = 0
                }
            }
        }
    }
}
