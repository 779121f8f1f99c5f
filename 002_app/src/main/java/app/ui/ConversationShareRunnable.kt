package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.otherpage.share.api.DMMsgContent
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem
import java.util.UUID
import kotlin.jvm.internal.AFwS174S0000000_13_I1
import kotlin.jvm.internal.AwS516S0100000_13_I1

/**
 * Builds the share card for the given conversations and launches the share flow
 * with a loading dialog shown.
 */
class ConversationShareRunnable(
    val view: View,
    val ability: AbilityHost,
    val shareInfo: ShareInfo,
    val sharedConversations: List<ChatItem2>,
    val contentAssem: TakoContentAssem
) : Runnable {
    fun shareToConversation() {
        val onShared = AwS516S0100000_13_I1(contentAssem, 258)
        if (!FeatureCheckC.isEnabled()) return
        val context = view.context
        var resolvedActivity = ActivityResolver.resolve(context)
        if (resolvedActivity == null) {
            val currentActivityHolder = StackObject5.getCurrentActivity() ?: return
            val fallbackActivity = currentActivityHolder.getActivity() ?: return
            resolvedActivity = ActivityResolver.resolve(fallbackActivity)
        }
        val activity = resolvedActivity ?: return
        if (shareInfo.title.isEmpty()) return
        val takoContextAbility = AbilityLocator.findOrNull(ability, ITakoContextAbility::class.java, null)
        var preDefinedParams = takoContextAbility?.getCommonParams()
        if (preDefinedParams == null) {
            preDefinedParams = MapUtils2.defaultParams()
        }
        val shareId = UUID.randomUUID().toString()
        val accountService = pluggableSpi(IAccountService::class.java)
        val accountUserService = accountService?.userService()
        var nickname = if (accountUserService != null) accountUserService.curUser.nickname else null
        if (nickname == null) {
            nickname = ""
        }
        var userName = ""
        val userAccountService = pluggableSpi(IAccountService::class.java)
        if (userAccountService != null) {
            val userService = userAccountService.userService()
            if (userService != null) {
                val currentNickname = userService.curUser.nickname
                if (currentNickname != null) {
                    userName = currentNickname
                }
            }
        }
        val pageParams = MapUtils2.mergeParams(
            MapUtils2.pairsToMap(
                Pair("share_id", shareId),
                Pair("user_name", userName)
            ),
            preDefinedParams
        )
        // Only non-empty values go into the page URL
        val filteredEntries = ArrayList<Map.Entry<*, *>>()
        val entryIterator = pageParams.entries.iterator()
        while (entryIterator.hasNext()) {
            val entry = entryIterator.next()
            val entryValue = entry.value as String?
            val isNonEmpty = StringUtils4.isNotEmpty(entryValue)
            if (isNonEmpty) {
                filteredEntries.add(entry)
            }
        }
        val paramsString = ListUtils3.joinToString(
            filteredEntries,
            "&",
            null,
            null,
            0,
            null,
            AFwS174S0000000_13_I1.`get$arr$`(185),
            30
        )
        val pageUrl = if (paramsString.isEmpty()) {
            "//tako/share/page"
        } else {
            StringBuilderUtils.toStringValue(
                StringBuilderUtils.newBuilder()
                    .append("aweme:")
                    .append("//tako/share/page")
                    .append('?')
                    .append(paramsString)
            )
        }
        val subtitle = if (shareInfo.subtitle.isEmpty()) {
            activity.getString(2131822582)
        } else {
            shareInfo.subtitle
        }
        val title = activity.getString(2131822583)
        val dmMsgContent = DMMsgContent(
            title,
            "TikTok Tako",
            pageUrl,
            "Tako_multipleChatV2_sharedChatTitle_edge",
            subtitle,
            nickname
        )
        val jsonContent = GsonProtectorUtils.toJson(GsonHolder2.getInstance().gson, dmMsgContent)
        val conversationIds = TakoSubConversationShareLauncher.getIdList(sharedConversations)
        val owner = ViewTreeLifecycleOwner.get(view)
        val shareScope = if (owner != null) {
            owner.lifecycleScope
        } else {
            if (activity !is LifecycleOwner) return
            activity.lifecycleScope
        }
        val dialogRef = ValueRef<LoadingDialog3>()
        val loadingDialog = LoadingDialog3(activity)
        loadingDialog.setCancellable(false)
        loadingDialog.setLoadingText(2131822675)
        ViewUtils.show(loadingDialog)
        dialogRef.element = loadingDialog
        CoroutineLauncher.launch(
            shareScope,
            null,
            null,
            ShareConversationsAction(
                activity,
                conversationIds,
                ability,
                view,
                preDefinedParams,
                shareInfo.title,
                dialogRef,
                shareId,
                jsonContent,
                onShared,
                sharedConversations,
                null
            ),
            3
        )
    }

    override fun run() {
        TraceLogger.beginTrace("TakoContentAssem@bd9.launchConversationShare\$1")
        try {
            shareToConversation()
        } catch (caught: Throwable) {
            val filtered = ExceptionFilter.shouldIgnore(caught)
            if (!filtered) throw caught
        }
        TraceLogger.endTrace("TakoContentAssem@bd9.launchConversationShare\$1")
    }
}
