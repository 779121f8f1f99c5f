/*
 * Holds the privacy page state and loads whether the bot conversation may use chat history.
 * onPrepared triggers a one-time load and, for a non-blank conversation id, registers a
 * ConversationListener on the conversation model. onCleared undoes that registration. The flag
 * comes from the conversation's persistent ext, and any missing link yields false.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.privacy

import app.ui.AiChatPrivacyState
import app.ui.BotInfoExtFieldId
import app.ui.ConvExtRepository
import app.ConversationListener
import app.ui.ConversationModel
import app.ConversationParams
import app.ui.ImRuntimeBridge
import app.ParamsLazy
import app.ParamsProvider
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlinx.coroutines.launch

class AiChatPrivacyViewModel : AssemViewModel<AiChatPrivacyState>() {
    var conversationModel: ConversationModel? = null
    var conversationListener: ConversationListener? = null
    val params = ParamsLazy<ConversationParams>(true, ParamsProvider(this, ConversationParams::class.java, null))

    override fun defaultState(): AiChatPrivacyState {
        return AiChatPrivacyState()
    }

    fun getConversationId(): String {
        // Returns an empty string when no params were assembled, which makes the load report false
        // and skips listener registration.
        return params.value?.conversationId ?: ""
    }

    override fun onCleared() {
        // The listener is removed before the references are dropped, so the model no longer holds
        // a callback into a cleared view model.
        conversationListener?.let { conversationModel?.removeListener(it) }
        conversationListener = null
        conversationModel = null
        super.onCleared()
    }

    override fun onPrepared() {
        super.onPrepared()
        // Runs even for a blank id, so the state still ends up with isLoaded true and isEnabled
        // false.
        refreshPrivacyState()
        val conversationId = getConversationId()
        if (conversationId.isNotBlank()) {
            val model = ImRuntimeBridge.getConversationModel(conversationId)
            val listener = ConversationListener(this)
            conversationModel = model
            conversationListener = listener
            model?.addListener(listener)
        }
    }

    fun refreshPrivacyState() {
        // Once a load has completed, later calls return early. Calls made before the first
        // launched load finishes each start another fetch.
        if (awaitState().isLoaded) {
            return
        }
        val conversationId = getConversationId()
        assemVMScope.launch {
            val isEnabled = isChatHistoryEnabled(conversationId)
            // copy keeps every other state field, such as toastText, unchanged.
            setState {
                copy(isEnabled = isEnabled, isLoaded = true)
            }
        }
    }

    // The bot's use_chat_history flag lives in the conversation's persistent ext
    suspend fun isChatHistoryEnabled(conversationId: String): Boolean {
        // For example, an empty id never queries the repository and reports false.
        if (conversationId.isBlank()) {
            return false
        }
        val ext = ConvExtRepository.getExt(
            BotInfoExtFieldId.CorePersistentExtFieldID_BotInfo,
            conversationId
        ) ?: return false
        // A null persistent_ext, bot_info or use_chat_history all collapse to false.
        return ext
            .persistent_ext
            ?.bot_info
            ?.use_chat_history ?: false
    }
}
