/*
 * Handles taps on a photo swap media cell by checking the sender relation through the contact
 * service and logging a camera entrance. In a control group, when the switch is off and the config
 * disables the camera, the tap is ignored. A missing message, activity, conversation id or chat
 * type also ends the tap silently.
 */
package app.ui

import android.view.View

class PhotoSwapClickListener(val chatCell: PhotoSwapMediaHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!PhotoSwapSwitch.isEnabled() && ConversationChecker2.isControlGroup(chatCell.message?.conversationId) && PhotoSwapConfigHolder.config.value.disableCameraOnControlGroup) {
            return
        }

        val msg = chatCell.message ?: return
        // return the function if activity is null
        val umActivity = chatCell.context.activity() ?: return
        val conversationId = msg.conversationId ?: return

        // Missing fragment arguments end the tap; arguments without chat_type give -1.
        val convType = chatCell.chatContext.fragment.arguments?.getInt("chat_type", -1) ?: return
        // Any open source other than the inbox entrance or the reveal button is labelled
        // photoswap_reply_reveal.
        val line = when (chatCell.chatContext.session.param.getImAwemeOpenFrom()) {
            OpenMode.PHOTO_SWAP_INBOX_ENTRANCE.from -> "photoswap_inbox_cell_icon"
            OpenMode.PHOTO_SWAP_REVEAL_BUTTON.from -> {
                "photoswap_reply_message"
            }
            else -> "photoswap_reply_reveal"
        }
        ContactApiProvider.get()?.contactService()?.checkRelation(
            PhotoSwapClickListenerCallback(umActivity, conversationId, convType, chatCell, msg, line),
            msg.sender.toString(), msg.secSender, "im_chat_media", true
        )
        ImServiceHolder.instance.logService().logCameraEntrance(convType, conversationId,
            chatCell.chatContext.session.param.getChatFromUserId(),
            false, null, "photoswap", null, null, line, AccountService2.currentUid())
    }
}
