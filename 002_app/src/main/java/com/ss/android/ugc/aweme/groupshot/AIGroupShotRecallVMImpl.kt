/*
 * Carries out the two recall actions on an AI group-shot card: deleting it for everyone and
 * removing the photo. Both actions send a delete request to the chat service under the current
 * user's id, tagged with the action flag and a delete mode. Unless the idle flag in the state is
 * already set, they set it and launch a timed cleanup coroutine on IO in viewModelScope. While the
 * flag stays set, later calls still send the delete request but start no new cleanup job.
 */
package com.ss.android.ugc.aweme.groupshot

import androidx.lifecycle.viewModelScope
import app.ui.AccountService2
import app.ui.ActionResult
import app.ui.ChatMessage
import app.ui.CoroutineLauncher
import app.ui.DeleteMode
import app.ui.Dispatchers2
import app.ui.IdleFlag
import app.ui.ImServiceHolder
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotRecallVM
import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate

class AIGroupShotRecallVMImpl : AIGroupShotRecallVM() {
    /**
     * Initial state with status 0; its idle flag is what the two actions check before starting a
     * job.
     */
    override fun defaultState(): ActionResult = ActionResult(0)

    /** Handles the delete-for-everyone action on a group shot card. */
    override fun deleteForEveryone(
        clickedMessage: ChatMessage,
        template: AIGroupShotCardTemplate,
        actionFlag: Int,
    ) {
        val service = ImServiceHolder.instance.chatService()
        service.deleteMessage(
            actionFlag,
            DeleteMode.DELETE_FOR_EVERYONE,
            AccountService2.currentUserId(),
        )
        // The delete request above is sent before this check, so it goes out even when the
        // coroutine is skipped.
        if (state.status.idleFlag.flag) return
        setState { copy(status = status.copy(idleFlag = IdleFlag(true))) }
        // Runs the timed cleanup of the clicked message off the main thread.
        CoroutineLauncher.launch(viewModelScope, Dispatchers2.IO, null, {
            deleteMessagesTimed(clickedMessage, template)
        }, 2)
    }

    /** Handles the remove-photo action on a group shot card. */
    override fun removePhoto(
        clickedMessage: ChatMessage,
        template: AIGroupShotCardTemplate,
        actionFlag: Int,
    ) {
        val service = ImServiceHolder.instance.chatService()
        service.deleteMessage(
            actionFlag,
            DeleteMode.REMOVE_PHOTO,
            AccountService2.currentUserId(),
        )
        // Same guard as in deleteForEveryone: the request is already sent, and only the cleanup
        // job is skipped.
        if (state.status.idleFlag.flag) return
        setState { copy(status = status.copy(idleFlag = IdleFlag(true))) }
        CoroutineLauncher.launch(viewModelScope, Dispatchers2.IO, null, {
            deleteUserPhotosTimed(clickedMessage, template)
        }, 2)
    }
}
