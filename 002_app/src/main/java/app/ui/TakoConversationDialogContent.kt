/*
 * Composes a confirmation dialog for deleting a conversation, with a primary delete option and a
 * secondary cancel option built through AlertDialog2 from string resources.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.skydoves.balloon.Balloon
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo

private class TakoConversationDialogContent(
    private val conversationAction: ConversationAction,
    private val conversationInfo: ConversationInfo,
    private val actionHandler: ConversationDrawerView,
    private val onDismiss: () -> Unit,
    private val balloon: ValueHolder<Balloon?>
) {
    @Composable
    fun Content() {
        val string = stringResource(R.string.tako_delete)
        AlertDialog2.showDialog(
            48,
            0,
            string,
            {
                // On confirm, asks the handler to delete the chat by its id and client config,
                // then dismisses the balloon if one is held, and finally calls onDismiss.
                val convId = conversationInfo.convId
                val config = conversationAction.clientConfig
                actionHandler.onDeleteChat(convId, config)
                val b = balloon.value
                b?.dismiss()
                onDismiss.invoke()
            },
            true
        )
        val cancelString = stringResource(R.string.tako_cancel)
        // Cancel only calls onDismiss; remember keyed on onDismiss keeps the same lambda across
        // recompositions until onDismiss itself changes.
        AlertDialog2.showSecondaryOption(
            48,
            0,
            cancelString,
            remember(onDismiss) { { onDismiss() } },
            true
        )
    }
}
