/*
 * Decides whether to show an in-app reminder push for a conversation whose streak is
 * SECONDARY_ACTIVE, then builds and sends it. insertRemindInAppPush runs a chain of gates: the
 * per-call opt-out flag, the global setting, streak data and status, the counterpart user, the
 * conversation, and push permission. It then takes a slot from a process-wide counter for the chat
 * type, builds a LocalPushData, turns it into an InnerPushUITemplate and hands it to PushFeature.
 * The counters are volatile for unlocked reads and are incremented under the object's lock. Every
 * refusal is logged and recorded against traceId before false is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.push.PushFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.setting.SettingFeature
import com.ss.android.ugc.aweme.im.streak.api.IStreakService
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushConfig
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushUITemplate

object StreakInnerPushHelper {

    /**
     * Reminders admitted for single chats in this process. It is compared with
     * maxRemindInAppPushTimes and incremented only inside synchronized(this).
     */
    @Volatile
    @JvmField
    var singleChatPushCount = 0

    /**
     * Group-chat counterpart of singleChatPushCount, limited by groupMaxRemindInAppPushTimes.
     */
    @Volatile
    @JvmField
    var groupPushCount = 0

    @Volatile
    @JvmField
    var reservedPushCount = 0

    @JvmStatic
    fun isInnerPushEnabled(): Boolean {
        // Only a setting value of exactly 1 enables pushes. A missing SettingFeature instance
        // yields null, which counts as disabled, like any other value.
        val res = SettingFeature.instance?.getInnerPushSetting()
        LogUtil.i("StreakInnerPushHelper, inner push setting query res is $res")
        return res == 1
    }


    /**
     * Returns true only when sendLocalPush reports success, and every earlier exit returns false.
     * The counter slot is taken before the payload is built, so a failure after that point still
     * uses up one slot of the quota.
     */
    fun insertRemindInAppPush(convId: String, traceId: String, ext: Map<String, String>?): Boolean {
        LogUtil.i("StreakInnerPushHelper start to insertRemindInAppPush, convId=$convId ext=$ext")
        // The opt-out flag is honoured only when StreakConfig.ignoreLimits() is false. A null ext,
        // or any value other than "1", lets the call continue.
        if (!StreakConfig.ignoreLimits() && ext?.get("a:disable_inner_push") == "1") {
            LogUtil.i("StreakTriggers: insertRemindInAppPush, convId=$convId KEY_DISABLE_INNER_PUSH=1")
            StreakLog.record(traceId, "KEY_DISABLE_INNER_PUSH=1")
            return false
        }
        if (!isInnerPushEnabled()) {
            LogUtil.i("StreakTriggers: insertRemindInAppPush, inner push switch is off")
            StreakLog.record(traceId, "inner push switch is off")
            return false
        }
        val streakData = StreakDataStore.getStreakData(convId)
        if (streakData == null) {
            LogUtil.e("StreakTriggers: insertRemindInAppPush, convId=$convId streak data is null")
            StreakLog.record(traceId, "streak data is null")
            return false
        }
        // Any status other than SECONDARY_ACTIVE ends the attempt before any quota is touched.
        val streakStatus = StreakStatusResolver.getStreakStatus(streakData, false)
        if (streakStatus != StreakStatus.SECONDARY_ACTIVE) {
            LogUtil.e("StreakTriggers: insertRemindInAppPush, convId=$convId streak status is not expected, status=$streakStatus")
            StreakLog.record(traceId, "streak status is not expected, status=$streakStatus")
            return false
        }

        // The counterpart user is resolved before the counters are checked, so a missing contact
        // costs no quota.
        val userId = StreakUserHelper.getUserId(streakData)
        if (userId.isEmpty()) {
            LogUtil.e("StreakTriggers: insertRemindInAppPush, userId is empty")
            StreakLog.record(traceId, "userId is empty")
            return false
        }
        AnalyticsParams.getAppContext().applicationContext
        val user = IMContactProvider.getContactApi()?.getUserStore()?.getUser(userId, null, "im_push")
        if (user == null) {
            LogUtil.e("StreakTriggers: insertRemindInAppPush, user is null")
            StreakLog.record(traceId, "user is null")
            return false
        }
        // The push subsystem is initialised before it is asked whether this conversation may show
        // a push.
        PushFeature.getInstance()?.ensureInit()

        val conv = ChatRoomManager.getInstance()?.getConversation(convId)
        if (conv == null) {
            LogUtil.e("StreakTriggers: insertRemindInAppPush, conv is null")
            StreakLog.record(traceId, "conv is null")
            return false
        }
        // Only an explicit true passes. A null PushFeature instance makes the comparison false and
        // ends the attempt.
        if (PushFeature.getInstance()?.canShowPushForConv(conv) != true) {
            StreakLog.record(traceId, "conv.canShowPushForConv=false")
            return false
        }
        if (conv.isSingleChat) {
            // A cheap unlocked check comes first, and the same test is repeated inside the lock
            // before incrementing. This stops two concurrent callers from both passing at the
            // limit. Example: with a max of 2 and a count of 1, the first caller into the lock
            // raises the count to 2. The second caller is then refused with "reach max show times
            // - 2".
            if (!StreakConfig.ignoreLimits() && singleChatPushCount >= StreakPreJobExpManager.getConfig().maxRemindInAppPushTimes) {
                LogUtil.i("StreakTriggers: insertRemindInAppPush, reach max show times")
                StreakLog.record(traceId, "reach max show times - 1")
                return false
            }

            // With ignoreLimits() true, the count still increments on each admitted call but is
            // never compared against the limit.
            synchronized(this) {
                if (!StreakConfig.ignoreLimits() && singleChatPushCount >= StreakPreJobExpManager.getConfig().maxRemindInAppPushTimes) {
                    StreakLog.record(traceId, "reach max show times - 2")
                    return false //reach maxInAppPushTimes limit
                }
                ++singleChatPushCount
            }
        } else {
            // Group chats draw on their own counter and limit, with the same unlocked-then-locked
            // double check.
            if (!StreakConfig.ignoreLimits() && groupPushCount >= StreakPreJobExpManager.getConfig().groupMaxRemindInAppPushTimes) {
                LogUtil.i("StreakTriggers: insertRemindInAppPush, reach max show times")
                StreakLog.record(traceId, "reach max show times - 1")
                return false
            }
            synchronized(this) {
                if (!StreakConfig.ignoreLimits() && groupPushCount >= StreakPreJobExpManager.getConfig().groupMaxRemindInAppPushTimes) {
                    StreakLog.record(traceId, "reach max show times - 2")
                    return false //reach maxInAppPushTimes limit
                }
                ++groupPushCount
            }
        }

        // The conversation is looked up again here. If it is null, control skips building and
        // falls through to the final "localPush is null" return with false.
        val conversation = ChatRoomManager.getInstance()?.getConversation(convId)
        if (conversation == null) {
            LogUtil.e("StreakTriggers: insertRemindInAppPush, conv is null")
            StreakLog.record(traceId, "conv is null")
        } else {
            val applicationContext = AnalyticsParams.getAppContext().applicationContext
            // The payload shape follows streakData.convType, while the counter above was chosen by
            // conv.isSingleChat.
            val localPush = if (streakData.convType == ConversationType.SINGLE_CHAT) {
                val userId = StreakUserHelper.getUserId(streakData)
                if (userId.isEmpty()) {
                    LogUtil.e("StreakTriggers: insertRemindInAppPush, userId is empty")
                    StreakLog.record(traceId, "userId is empty")
                    LogUtil.e("StreakTriggers: insertRemindInAppPush, localPush is null")
                    StreakLog.record(traceId, "localPush is null")
                    return false
                } else {
                    val user = IMContactProvider.getContactApi()?.getUserStore()?.getUser(userId, null, "im_push")
                    if (user == null) {
                        LogUtil.e("StreakTriggers: insertRemindInAppPush, user is null")
                        StreakLog.record(traceId, "user is null")
                        LogUtil.e("StreakTriggers: insertRemindInAppPush, localPush is null")
                        StreakLog.record(traceId, "localPush is null")
                        return false
                    } else {
                        // The single-chat payload uses the user's display name as the title, or
                        // empty if it is null. It also carries a one-element IMUser list and the
                        // avatar thumb. Its log params include the streak count and the
                        // counterpart id under FROM_USER_ID.
                        LocalPushData(
                            user.displayName ?: "",
                            applicationContext.getString(R.string.dm_streak_end_notice_in_app_push),
                            listOf(IMUser.sharedUser(user)),
                            user.avatarThumb,
                            mapOf(
                                Pair("streak_cnt", streakData.streak.toString()),
                                Pair("push_channel", "Android"),
                                Pair("business_tag", "DM"),
                                Pair(
                                    StatKeyParamKey.FROM_USER_ID.getValue(),
                                    userId
                                )
                            )
                        )
                    }
                }
            } else {
                // A group payload needs both a group name and a group avatar, and either one
                // missing aborts with false. No user list is attached, and the log params omit the
                // sender id.
                val title = GroupOwnerHelper.getGroupName(conversation)
                if (title == null) {
                    LogUtil.e("StreakTriggers: insertRemindInAppPush, localPush is null")
                    StreakLog.record(traceId, "localPush is null")
                    return false
                } else {
                    val avatarModel = GroupOwnerHelper.getGroupAvatar(conversation)
                    if (avatarModel == null) {
                        LogUtil.e("StreakTriggers: insertRemindInAppPush, localPush is null")
                        StreakLog.record(traceId, "localPush is null")
                        return false
                    } else {
                        LocalPushData(
                            title,
                            applicationContext.getString(R.string.dm_streak_end_notice_in_app_push_group),
                            null,
                            avatarModel,
                            mapOf(
                                Pair("streak_cnt", streakData.streak.toString()),
                                Pair("push_channel", "Android"),
                                Pair("business_tag", "DM")
                            )
                        )
                    }
                }
            }
            // Without a PushFeature instance nothing is sent, and the method reaches the final
            // false return.
            val pushHelperService = PushFeature.getInstance()
            if (pushHelperService != null) {
                val title = localPush.title
                val content = localPush.content
                val users = localPush.users
                val avatarModel = localPush.avatar
                // The arguments are positional. Only the avatar URL list, title, content and users
                // come from localPush; the rest are fixed layout values passed through unchanged.
                val template = InnerPushUITemplate(
                    0, null, 0, 0, 0, 0, null, avatarModel?.urlList, null, null,
                    null, null, null, null, null, 48, 48, 0.0f, 0.5f, null,
                    20, 20, null, false, -3, 3, null, 0, 0, 0,
                    false, 0, 0, 0, 0, 0, title, null, content, null,
                    1, null, 0, null, null, 36, 48, 4, 0, null,
                    null, 0.5f, null, false, null, null, true, 0, null, null,
                    null, 12, users, null, null, null, null, 0
                )
                // Avatar loading is delegated to LocalPushAvatarLoader, which receives the whole
                // payload.
                template.setSingleAvatarLoadFunction(LocalPushAvatarLoader(localPush))
                // Either a streak icon or a text button on the right side of the push
                if (IStreakService.getInstance().isNoticeEnabled(StreakType.NOTICE_IN_APP_PUSH)) {
                    // Icon variant: a 40 by 40 image whose radius is half its width, 20, so the
                    // icon is drawn as a circle.
                    template.setRightType(1)
                    template.setRightImageWidth(40)
                    template.setRightImageHeight(40)
                    template.setRightImageRadius(template.rightImageWidth / 2)
                    template.setRightImageDrawable(IMProxy.getService().imNudgeAndStreakService.getStreakIcon())
                } else {
                    // Text-button variant, used when streak notices for in-app push are disabled.
                    template.setRightType(3)
                    template.setRightBtnText(ResourceStrings.getString(R.string.dm_streak_end_send_in_app))
                }
                // The extras carry the conversation id under two keys, plus the sent-message text
                // and button text as resource strings. The payload's log params are passed
                // alongside.
                val result = pushHelperService.sendLocalPush(
                    1009,
                    "inner_streak_countdown_reminder",
                    InnerPushConfig(0L, null, 10000, listOf(5, 7), 5),
                    template,
                    mapOf(
                        Pair("dm_streak_remind_conv_id", convId),
                        Pair("conversation_id", convId),
                        Pair(
                            "streak_remind_sent_content",
                            ResourceStrings.getString(2131832881)
                        ),
                        Pair(
                            "streak_remind_message_button",
                            ResourceStrings.getString(R.string.dm_streak_end_send_in_app)
                        )
                    ),
                    localPush.logParams
                )
                // A null result is not treated as success. It falls through to the final return,
                // which records "localPush is null" and returns false.
                if (result != null) {
                    val successInt = result.isSuccess()
                    LogUtil.i("StreakInnerPushHelper insertRemindInAppPush, convId=$convId result=$successInt")
                    StreakLog.record(traceId, "sendLocalPush result=$successInt")
                    if (successInt) {
                        return true
                    } else {
                        return false
                    }
                }
            }
        }
        LogUtil.e("StreakTriggers: insertRemindInAppPush, localPush is null")
        StreakLog.record(traceId, "localPush is null")
        return false
    }
}
