/*
 * Turns streak bot status channel messages into a staged permission popup for the current user.
 * After init registers it with the bot service, each status channel batch is filtered down to one
 * streak bot entry. It then passes four gates: the conversation experiment, the selector uid
 * matching the current user, and the frequency-control check. Passing all of them writes fresh
 * popup state for that conversation into the local ext helper. Every pet-listener callback and
 * onStatusChannelUpdate has an empty body, so onStatusChannelMessage is the only path that does
 * work.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.frequencycontrol.api.IFrequencyControlSyncService
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLocalExtHelper
import com.ss.android.ugc.aweme.profile.model.User

class StreakPetPermissionTrigger : StreakPetListener, BotListener {

    /**
     * Only the bot listener side is registered here; nothing in this class adds it as a pet
     * listener.
     */
    override fun init() {
        BotServiceHolder.getService().addBotListener(this)
    }

    /**
     * A null message or any type other than STATUS_CHANNEL falls to the else branch and is
     * ignored.
     */
    override fun onStatusChannelMessage(message: StatusChannelList?) {
        when (message?.type) {
            StatusChannelType.STATUS_CHANNEL -> {
                val list = message?.list ?: return
                // first streak bot entry carried by the status channel batch
                val botInfo = list.asSequence()
                    .map { it?.content }
                    .filter { it is StreakBotInfo }
                    .firstOrNull() as StreakBotInfo? ?: return
                // A bot entry without a conversation id ends handling silently, with no log.
                val convId = botInfo.business.conversationId ?: return
                if (!StreakExperiment.isConversationEnabled(convId)) {
                    DebugLog.log("StreakPetBotPermissionTrigger: convId=${convId} is not enabled exp, skip permission popup")
                    return
                }
                val bizUid = botInfo.business.streakBotSoul?.selectorUid
                val user: User? = CurrentUserProvider.getCurUser()
                // Compared with !=, so a null selectorUid and no current user count as equal and
                // the flow continues; a null on only one side skips the popup.
                if (bizUid != user?.uid) {
                    DebugLog.log("StreakPetBotPermissionTrigger: botInfo.business.streakBotSoul?.selectorUid != IAccountService.inst.getCurUserId(), skip permission popup")
                    return
                }
                // When the SPI or its frequency unit is missing, fcUnit and result become null and
                // the else branch runs.
                val frequencyControlSyncService =
                    pluggableSpi(IFrequencyControlSyncService::class.java)
                val fcUnit = frequencyControlSyncService?.getFrequencyStatus(
                    FrequencyScene.STREAK_PET_BOT_PERMISSION_POPUP.sceneName,
                )
                val result = fcUnit?.checkFrequency(
                    FrequencyAction.SHOW,
                    convId,
                    AccountService.inst().getServerTimeMills(),
                )
                // Only an explicit false stages the popup; a null result (no service or unit) and
                // true both take the else branch.
                if (result == false) {
                    // Inside the posted block, the active group is set to this conversation and
                    // its notices are cleared. Any existing entry for convId in groups is replaced
                    // by a new GroupState.
                    StreakLocalExtHelper.post {
                        groupId = convId
                        groupNotices.clear()
                        groups[convId] = GroupState(conversationId = convId)
                    }
                    DebugLog.log("StreakPetBotPermissionTrigger: staged permission popup, convId=${convId}")
                } else {
                    DebugLog.log("StreakPetBotPermissionTrigger: no frequency unit, skip permission popup or already shown, convId=${convId}")
                }
            }
            else -> return
        }
    }

    /**
     * From here on, the listener callbacks have empty bodies, so these events have no effect on
     * this trigger.
     */
    override fun onPetCreated(pet: StreakPetData?) {
    }

    override fun onPetInvited(petId: String?, petUid: String?, petCodes: MutableList<Int>?) {
    }

    override fun onPetDataSynced(pet: StreakPetData?) {
    }

    override fun onPetStatusChanged(pet: StreakPetData?) {
    }

    override fun onPetFeedbackUpdated(pet: StreakPetData?) {
    }

    override fun onPetEvent(pet: SpWidgetCountdownInfo?) {
    }

    override fun onConversationClosed(convId: String?) {
    }

    override fun onPetReset(pet: StreakPetData?) {
    }

    override fun onPetActionsUpdated(
        pet: StreakPetData?,
        status: String?,
        actions: MutableList<StreakPetActionData?>?,
    ) {
    }

    override fun onPetLevelChanged(pet: StreakPetData?) {
    }

    override fun onConversationOpened(convId: String?) {
    }

    override fun onStreakReminder(
        convId: String?,
        petName: String?,
        noticeType: String?,
        isActive: Boolean,
        showedAt: Long,
        expiredAt: Long,
    ) {
    }

    override fun onPetStateTransition(
        oldPet: StreakPetData?,
        newPet: StreakPetData?,
        changedAt: Long,
        isVoiceBubbleShowing: Boolean,
        effectType: StreakPetChange?,
        scene: String?,
    ) {
    }

    /**
     * Status channel updates arriving through this callback are ignored; only
     * onStatusChannelMessage is handled.
     */
    override fun onStatusChannelUpdate(statusChannelList: StatusChannelList?) {
    }
}
