/*
 * Implements MessageSender for AI social messages. sendFakeMessage posts a locally built message
 * into a one-to-one conversation, stores timeout and expiry deadlines and the task-to-remix link
 * in Keva stores, updates the task status, and emits a start event plus a log line.
 * isCameoPairEnabled checks a setting first and then a per-conversation experiment value,
 * requesting that value when it is not cached. launchSocialFlow runs SocialFlowLaunchBlock on a
 * work dispatcher when the feature flag holds, and otherwise opens the default social entrance;
 * the other methods pass their arguments on to reporters and launchers.
 */
package app.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.aigc.proto.Level
import com.bytedance.ies.im.core.api.model.ExpValue
import com.bytedance.ies.im.core.api.service.IIMQueryExpManager
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import java.util.Collections
import java.util.UUID
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS5S0700000_21_I1

class AIGCSocialMessageSender : MessageSender {

    fun isCameoPairEnabled(conversationId: String?): Boolean {
        // The global setting overrides the experiment, so when it is true no lookup or fetch
        // happens.
        if (CameoPairSetting.lazyValue.value as Boolean) {
            return true
        }
        val expManagerLazy = QueryExpManagerHolder.lazyManager
        val cached: ExpValue? = (expManagerLazy.value as IIMQueryExpManager?)
            ?.getExpValue("tt_ic_cameo_pair", conversationId)
        val statusCode = cached?.featureStatusCode
        // No cached value for this conversation yet: request it
        if (conversationId != null && statusCode == null) {
            (expManagerLazy.value as IIMQueryExpManager?)?.fetchExpValues(
                2,
                Collections.singletonList("tt_ic_cameo_pair"),
                Collections.singletonList(conversationId)
            )
        }
        // The value is read a second time so that a fetch which fills the cache at once is seen;
        // if it is still absent, null gives false on this call.
        val latest: ExpValue? = (expManagerLazy.value as IIMQueryExpManager?)
            ?.getExpValue("tt_ic_cameo_pair", conversationId)
        // Only a status code of exactly 1 counts as enabled, and null or any other code returns
        // false.
        return latest?.featureStatusCode == 1
    }

    override fun sendFakeMessage(model: com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel): String? {
        // A null isGroupChat is treated like false; for group chats nothing is sent and null is
        // returned.
        if (model.isGroupChat != true) {
            // An explicit conversation id wins; otherwise it is looked up from the uid of the
            // first peer cameo entry, which may itself be null.
            val conversationId = model.conversationId
                ?: ImServiceHolder.getProxy().imChatService
                    .findConversationId(
                        model.peerCameoInfo?.let { ListUtils2.firstOrNull(it) }?.uid
                    )

            val svc = com.ss.android.ugc.aweme.framework.services.pluggableSpi(
                com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService::class.java
            )
            // If the fake-message service can't be loaded, result stays null and every later step
            // runs with a null message id.
            val result = if (svc != null) {
                val request = FakeMessageRequest()
                request.setMessageType(4098)
                // A new random client id is made on each call, so repeated sends of the same model
                // don't share one.
                request.clientMessageId = UUID.randomUUID().toString()
                request.contentBuilder = SocialModelContentBuilder(model)
                svc.sendFakeMessage(conversationId, request, null, null, null)
            } else {
                null
            }

            // The deadline is now plus the setting in seconds, e.g. a setting of 30 at now =
            // 1,000,000 ms stores 1,030,000 under the message id; null or empty ids are skipped.
            result?.messageId?.takeIf { it.isNotEmpty() }?.let { msgId ->
                val storedAt = System.currentTimeMillis() + (FakeMessageTimeoutSetting.lazyValue.value as Number).toInt() * 1000
                (TaskStatusHelper.sendTimeoutKeva.value as Keva).storeLong(msgId, storedAt)
            }

            // This follows the same pattern for the expiry store, and providedSteps ends up as the
            // message id or null.
            val providedSteps = result?.also { messageId ->
                messageId.messageId?.takeIf { it.isNotEmpty() }?.let { sentMsgId ->
                    val expireAt = System.currentTimeMillis() + (FakeMessageExpireSetting.lazyValue.value as Number).toInt() * 1000
                    (TaskStatusHelper.expireKeva.value as Keva).storeLong(sentMsgId, expireAt)
                }
            }?.messageId

            // The task is marked not failed with status 0 even when nothing was sent, and the
            // message id is null in that case.
            TaskStatusHelper.updateFailType(TaskStatus8.NOT_FAIL.type, providedSteps)
            TaskStatusHelper.updateStatus(0, result?.messageId, null)

            val taskId = model.taskId
            val remixId = model.remixVideoId
            // The remix link is stored only when both ids are non-empty, under the key
            // "clientTaskId" followed by the task id.
            if (!taskId.isNullOrEmpty() && !remixId.isNullOrEmpty()) {
                (TaskStatusHelper.remixKeva.value as Keva)
                    .storeString("clientTaskId$taskId", remixId)
            }

            val eventParams = EventParams6()
            eventParams.putString("message_id", result?.messageId)
            eventParams.putString("local_task_id", model.taskId)
            // putLong takes the value first and the key second, the same order putInt uses.
            eventParams.putLong(System.currentTimeMillis(), "time_stamp")
            EventReporter6.report("ai_theater_social_start", eventParams.values)

            // The log line is written only when both a task id and a message id exist.
            model.taskId?.let { tid ->
                result?.messageId?.let { addr ->
                    FeatureServiceLoader.getFeatureService()?.getMessageSender()?.logInfo(
                        tid,
                        MapUtils.mapOfPairs(
                            arrayOf(
                                Pair("msg_scene", "fake_message_send"),
                                Pair("message_uuid", addr),
                            )
                        )
                    )
                }
            }

            return result?.messageId
        }
        return null
    }

    /**
     * Key/value logs are routed at INFO level into the social-message category.
     */
    override fun logInfo(tag: String, params: Map<String, String>) {
        TaskReporter.logWithLevel(
            Level.INFO, tag, LogCategory.SOCIAL, EventCategory.SOCIAL_MESSAGE,
            LogParamsAppender(params)
        )
    }

    fun onActivityResultHandled(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        fragment: Fragment,
    ) {
        val fromSocial = requestCode == 10001 && data != null
        if (fromSocial && resultCode == 100) {
            // The !! cannot throw here because the null check is folded into fromSocial.
            val model = data!!.getParcelableExtra<AIGCSocialModel>("social_model")
            if (model != null) {
                // A missing or unreadable model extra means nothing is opened.
                CameoDisplayLauncher.openSocialModel(fragment.requireContext(), model)
            }
        }
    }

    override fun sendEventLog(
        resultCode: Int?,
        step: String,
        errorCode: String,
        errorMsg: String,
    ) {
        TaskReporter.log(
            step, LogCategory.SOCIAL, EventCategory.SOCIAL_MESSAGE,
            EventLogParamsAppender(resultCode, errorCode, errorMsg)
        )
    }

    override fun openCameoDisplay(
        activity: Context,
        params: IAITheaterCreationLauncher.EnterParams,
        info: com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCameoDisplayInfo,
        onSuccess: kotlin.jvm.functions.Function0<Unit>,
    ) {
        CameoDisplayLauncher.openCameoDisplay(activity, params, info, onSuccess)
    }

    fun createCameoModel(
        cameoId: String?,
        cameoList: List<*>?,
        itemCallback: AFwS215S0000000_37_I1?,
        stateCallback: AwS5S0700000_21_I1?,
        extra: Map<*, *>?,
    ): ActionBarModel {
        // A fresh CameoCellConfig is built on each call, while the callbacks and extra are passed
        // through and may be null.
        return AvatarListCellModel(cameoId, cameoList, CameoCellConfig(), itemCallback, stateCallback, extra)
    }

    fun launchSocialFlow(
        outerScope: LifecycleCoroutineScope,
        activity: Context,
        conversationId: String?,
        peerUid: String?,
        isGroupChat: Boolean,
        displayModel: String?,
        cameoIdList: List<String>?,
    ) {
        // A failing feature check is treated as disabled
        val enabled = try {
            FeatureFlagHolder.instance.isEnabled()
        } catch (e: Throwable) {
            false
        }
        if (enabled) {
            CoroutineBuilders.launchDefault(
                outerScope, DispatcherHolder.workDispatcher, null,
                SocialFlowLaunchBlock(cameoIdList, outerScope, activity, isGroupChat, conversationId, peerUid, displayModel, null),
                2
            )
            // The return keeps the default entrance from opening as well.
            return
        }
        // This is reached when the flag is off or its check threw.
        SocialEntranceNavigator.openDefault(activity)
    }
}
