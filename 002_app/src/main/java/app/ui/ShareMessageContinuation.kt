package app.ui

import Y.EmitDispatcher
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.otherpage.share.api.DMMsgContent
import com.ss.android.ugc.aweme.tako.otherpage.share.api.ShareMessage
import kotlin.jvm.internal.AFwS172S0000000_12_I1
import kotlin.jvm.internal.AwS547S0100000_13_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

/**
 * Coroutine body that sends the selected messages as a share and collects the result.
 */
class ShareMessageContinuation(
    val viewModel: TakoMultipleSelectVM,
    val shareId: String,
    val params: Map<String, String>
) {
    suspend fun invoke(): Any? {
        TraceLogger.beginTrace("TakoMultipleSelectVM@4cd6.shareMessage\$2")
        val state = viewModel.selectionHelper.value as OperatorHolder
        val operator = state.operator
        val shareOperator = operator as ShareOperator
        val id = shareId

        // Build the JSON representation of selected share messages
        val gson = GsonHolder2.getInstance().gson
        val selectedMessages = viewModel.getSelectedMessages()
        val resolvedList = selectedMessages.map {
            ShareMessage(it.message.msgId, it.message.selectedAnswerIndex)
        }
        val jsonString = GsonProtectorUtils.toJson(gson, resolvedList)

        // Build the preview text from the first 3 selected messages
        val gson2 = GsonHolder2.getInstance().gson
        val displayed = ListUtils3.take(viewModel.getSelectedMessages(), 3)
        val previewText = ListUtils3.joinToString(
            displayed,
            "\n",
            null,
            null,
            0,
            null,
            AwS567S0100000_33_I1(viewModel, 433),
            30
        )

        // Build the URL params for the share page
        val shareIdParam = shareId
        val userName = TakoMultipleSelectVM.getCurrentUserNickname()
        val pairs = arrayOf(
            Pair("share_id", shareIdParam),
            Pair("user_name", userName)
        )
        val pageParams = MapUtils2.mergeParams(
            MapUtils2.pairsToMap(*pairs),
            params
        )

        // Build the final URL with query params
        val deepLinkBase = "//tako/share/page"
        val shareUrl = if (!pageParams.isEmpty()) {
            val filtered = ListUtils3.joinToString(
                pageParams.entries,
                "&",
                null,
                null,
                0,
                null,
                AFwS172S0000000_12_I1.`get$arr$`(44),
                30
            )
            StringBuilderUtils.toStringValue(
                StringBuilderUtils.newBuilder()
                    .append("aweme:")
                    .append(deepLinkBase)
                    .append('?')
                    .append(filtered)
            )
        } else {
            deepLinkBase
        }

        // Build the DM message content and send the share
        val dmContentJson = GsonProtectorUtils.toJson(
            gson2,
            DMMsgContent(
                previewText,
                "TikTok Tako",
                shareUrl,
                "Tako_sharePage_chatHistory_title",
                "",
                TakoMultipleSelectVM.getCurrentUserNickname()
            )
        )
        val shareCall = shareOperator.sendShare(
            id,
            jsonString,
            dmContentJson,
            "tako_prompts_share_optimize",
            null, null, null, null, null
        )
        // A failed share is reported to the view model's state
        val guardedCall = CatchingFlow(
            shareCall,
            { _, error ->
                TraceLogger.beginTrace("TakoMultipleSelectVM@4cd6.shareMessage\$2\$1")
                viewModel.setState(AwS547S0100000_13_I1(error, 149))
                TraceLogger.endTrace("TakoMultipleSelectVM@4cd6.shareMessage\$2\$1")
            }
        )
        val subscribeCallback = EmitDispatcher(viewModel, 28)
        guardedCall.collect(subscribeCallback)
        TraceLogger.endTrace("TakoMultipleSelectVM@4cd6.shareMessage\$2")
        return Unit
    }
}
