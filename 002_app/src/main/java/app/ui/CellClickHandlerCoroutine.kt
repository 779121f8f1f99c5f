/*
 * Handles a click on a search-result cell. It binds the clicked view to a message built from the
 * header state, then opens that message and records an enter-chat event. `isInChat` picks between
 * two navigation calls, and only the one taken when it is false also passes the state's user.
 * `TraceLogger` enter and exit calls bracket the work, and the early-return path also calls exit,
 * so every enter is paired.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.viewmodel.IMSearchDetailVM
import kotlin.jvm.internal.AwS417S0200000_21_I1

class CellClickHandlerCoroutine(
    private val view: View,
    private val activity: ChatHeaderState,
    private val viewModel: IMSearchDetailVM
) {

    fun handleClick() {
        TraceLogger.enter("IMSearchMessageDetailCellDelegate@f18.cellClickHandler2\$1\$1")

        // When binding returns null, the handler exits the trace and returns, so neither
        // navigation nor tracking happens.
        val msg = MessageBinder.bind(
            view,
            welcomeText = activity.title,
            innerUserId = activity.conversation?.conversationId,
            conversationListItemModel = activity.chatId,
            bottomMarginPx = activity.scene,
            callback = AwS417S0200000_21_I1(viewModel, activity, 0)
        ) ?: run {
            TraceLogger.exit("IMSearchMessageDetailCellDelegate@f18.cellClickHandler2\$1\$1")
            return
        }

        val msgType = msg.msgType

        // Both branches pass the bound message's index and the state's position. `forceBack` is
        // true for any message type except 7, e.g. type 1 gives true and type 7 gives false.
        if (activity.isInChat) {
            MessageClickNavigator.navigateToMessage(
                view = view,
                conversation = activity.conversation,
                scrollToUnreadFirst = null,
                focusMessageIndex = msg.index,
                needDismiss = activity.position,
                messageType = MessageType7.MESSAGE,
                chatId = activity.chatId,
                forceBack = msgType != 7
            )
        } else {
            MessageClickNavigator.navigateToMessageWithUser(
                targetView = view,
                user = activity.user,
                conversation = activity.conversation,
                scrollToUnreadFirst = null,
                focusMessageIndex = msg.index,
                needDismiss = activity.position,
                messageType = MessageType7.MESSAGE,
                chatId = activity.chatId,
                forceBack = msgType != 7
            )
        }

        // Tracking runs only after a successful bind and navigation, using common account
        // parameters.
        EnterChatTracker.instance.track(
            event = EnterChatEvent.ENTER_CHAT,
            enterFrom = activity.enterFrom,
            params = AccountService2.commonParams()
        )

        TraceLogger.exit("IMSearchMessageDetailCellDelegate@f18.cellClickHandler2\$1\$1")
    }
}
