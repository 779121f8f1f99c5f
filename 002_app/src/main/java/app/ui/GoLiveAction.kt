package app.ui

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import com.ss.android.ugc.aweme.im.service.analytics.IIMGroupLiveAnalytics
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS616S0100000_21_I1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoLiveAction(
    val mContext: Context,
    val groupId: String,
    val isOwner: Boolean,
    assem: SocialActionBarDataFetchAssem
) : ActionBarItemAction {

    val viewModelStoreOwner: ViewModelStoreOwner = assem

    companion object {
        const val FLOW_DISABLE = 0
        private const val CLICK_GO_LIVE_STAGE_SHOW = "show"
        private const val CLICK_GO_LIVE_STAGE_GO_LIVE = "go_live"
        private const val CLICK_GO_LIVE_NUM_MAX = 3

        @JvmStatic
        fun reportAnalytics(num: Int, stage: String?, type: String?, targetGroupId: String?) {
            (pluggableSpiForReal(IIMGroupLiveAnalytics::class.java))?.reportGoLiveClick(
                AnalyticsParams.current(),
                if (num > CLICK_GO_LIVE_NUM_MAX) CLICK_GO_LIVE_NUM_MAX else num,
                stage,
                type,
                targetGroupId
            )
        }

        @JvmStatic
        fun <T> toArrayList(collection: Collection<T>): ArrayList<T> {
            if (collection is ArrayList<T>) {
                return collection
            }
            if (collection.size == 0) {
                return ArrayList<T>(0)
            }
            val list = ArrayList<T>(collection.size)
            list.addAll(collection)
            return list
        }
    }

    var lastClickTime: Long = 0

    fun startOneTapGoLive(
        groupId: String,
        bundle: Bundle?,
        callback: Observable2<*>?,
    ) {
        val curParseLinkedTime = System.currentTimeMillis() - lastClickTime
        val messageService =
            ServiceRegistry2.find(ChatMessageService.KEY)
        messageService?.findMessage(groupId)?.let {
            val ownerUid = GroupOwnerHelper.ownerUidOf(it)
            val invitationGuestUidList =
                it.memberIds?.map { id -> id.toString() }?.let { ids -> toArrayList(ids) }
            val tempBundle = Bundle()
            tempBundle.putLong("click_go_live_duration", curParseLinkedTime)
            ViewUtils.putString(
                "chat_group_id",
                groupId,
                tempBundle
            )
            ViewUtils.putString(
                "chat_group_owner_uid",
                it.coreInfo?.owner?.toString(),
                tempBundle
            )
            tempBundle.putInt("group_user_num", it.memberCount)
            tempBundle.putInt("invite_guest_num", it.memberCount)
            ViewUtils.putStringList(
                tempBundle,
                "invite_guest_uid_list",
                invitationGuestUidList
            )
            if (null != bundle) {
                ViewUtils.putAll(tempBundle, bundle)
            }

            ServiceManager.get().getService(ILiveOuterService::class.java)?.startOneTapGoLiveForChatGroup(
                mContext,
                AFwS142S0000000_21_I1.`get$arr$`(768),
                ownerUid,
                tempBundle,
                callback
            )
        }
    }

    override fun onClick() {
        val enableVeAdapt =
            pluggableSpi(ILiveOuterService::class.java)?.getSetting(true, "enable_linkmic_veplugin_adapt") as Boolean? ?: true
        if (enableVeAdapt && pluggableSpi(CreativeToolsPluginService::class.java)?.isPluginEnabled()
                .orFalse()
        ) {
            val isPluginSupported =
                pluggableSpi(CreativeToolsPluginService::class.java)?.checkPluginSupport(
                    ActivityResolver.resolveActivity(mContext),
                    "go_live_group_chat", true
                )
            //如果启动面板插件不支持
            if (isPluginSupported == false) {
                return
            }
        }

        if ((pluggableSpi(ILiveOuterService::class.java)?.getSetting(
                true,
                "enable_linkmic_lyrax_plugin_adapt"
            ) as Boolean? ?: true) && !ChatPermissionChecker.check(mContext, true)
        ) {
            return
        }
        //如果2秒内点击过了，直接忽略
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime < 2000L) {
            return
        }
        lastClickTime = currentTimeMillis
        val activity =
            ActivityResolver.resolveHostActivity(mContext) ?: return
        val flow = pluggableSpi(ILiveOuterService::class.java)?.getSetting(
            FLOW_DISABLE,
            "link_mic_group_go_live_flow_opt"
        ) as Int? ?: FLOW_DISABLE
        CoroutineScope(Dispatchers.IO).launch {
            if (isOwner) {
                GoLiveReminderOrBubbleHelper.prepareForOwner()
                GoLiveReminderOrBubbleHelper.updateForOwner()
            } else {
                GoLiveReminderOrBubbleHelper.prepare()
            }
            val goLiveNum = GoLiveReminderOrBubbleHelper.clickCount() + 1
            val allowInAppReminder = GoLiveReminderOrBubbleHelper.shouldShowReminder()
            withContext(UiDispatchers.main) {
                if (allowInAppReminder) {
                    val dialog = DialogBuilder(activity)
                    dialog.setTitle(activity.getString(2131836076))
                    dialog.setMessage(activity.getString(2131836073))
                    DialogButtons.bind(dialog) {
                        reportAnalytics(goLiveNum, CLICK_GO_LIVE_STAGE_GO_LIVE, null, groupId)
                        if (flow > 0) {
                            goLiveWithPreview()
                        } else {
                            startOneTapGoLive(groupId, null, null)
                        }
                    }
                    dialog.cancelable = false
                    AlertDialogPresenter(dialog).show()
                    GoLiveReminderOrBubbleHelper.onReminderShown()
                    reportAnalytics(goLiveNum, CLICK_GO_LIVE_STAGE_SHOW, null, groupId)
                } else if (flow > 0) {
                    goLiveWithPreview()
                } else {
                    startOneTapGoLive(groupId, null, null)
                }
            }
        }
    }

    fun goLiveWithPreview() {
        (ServiceRegistry2.find(ChatMessageService.KEY))
            ?.findMessage(groupId)?.let {
                val ownerUid = GroupOwnerHelper.ownerUidOf(it)
                val invitationGuestUidList = it.memberIds?.let { ids -> toArrayList(ids) }
                val avatarKey = GroupOwnerHelper.avatarKeyOf(it) ?: ""
                pluggableSpi(ILiveOuterService::class.java)?.startGoLiveForChatGroupWithPreview(
                    mContext,
                    groupId,
                    invitationGuestUidList,
                    avatarKey,
                    ownerUid,
                    viewModelStoreOwner,
                    AwS616S0100000_21_I1(this, 27)
                )
            }
    }
}
