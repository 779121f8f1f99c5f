/*
 * Holds chat-room alpha-video state and reads or advances a per-conversation ambient checked
 * index, kept in a message's local extension map under the key a:chat_room_ambient_checked_index.
 * The conversation id comes either from the chat context or from a lazy value, chosen by the sign
 * of a feature flag read at construction. Both index methods first resolve that id and then look
 * up the message through the message store. The update also writes the new map to the
 * conversation. onPrepared starts background work only when the light interaction service exists
 * and reports itself enabled.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo

import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LazyValue3

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService

class ChatRoomAlphaVideoViewModel(val serviceContainer: app.ui.ServiceContainer) : AssemViewModel() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    val featureFlag: Int
    var cachedConversationId: String? = null

    /**
     * The flag is assigned here, before the lazy properties below are initialized, so their
     * featureFlag < 0 checks see the real value rather than the default 0.
     */
    init {
        featureFlag = app.ui.FeatureFlags52.value
    }

    val chatContextLazy: LazyValue3<app.ui.ChatContext?> = app.ui.LazyValue3(true, app.ui.StateFactory2(this, app.ui.ChatContext::class.java, null))

    // Only resolved lazily when the flag is negative; otherwise the chat context supplies the conversation id.
    val conversationIdLazy: LazyValue? = if (featureFlag < 0) LazyFactory.create { sessionTag } else null
    val ambientLazy: LazyValue? = if (featureFlag < 0) LazyFactory.create { app.chatroom.ambient.ChatRoomAmbientWiring(sessionTag) } else null

    var sessionTag: String? = null

    override fun defaultState(): app.ui.ViewState {
        return app.ui.ChatRoomAlphaVideoState(null, null, false)
    }

    /**
     * With a non-negative flag, a null lookup is not remembered, so the chat context is asked
     * again on the next call until it yields an id. With a negative flag, the lazy value is
     * non-null, because the constructor creates it under that same condition.
     */
    fun getConversationId(): String? {
        if (featureFlag >= 0) {
            val cached = cachedConversationId
            if (cached == null) {
                val ctx = getChatContext()
                return ctx?.sessionInfo?.conversationId.also { cachedConversationId = it }
            }
            return cached
        } else {
            return conversationIdLazy!!.getValue() as String?
        }
    }

    val maxItems: Int = 20

    /**
     * Returns 0 when there is no conversation id, no message or no stored entry. For example, a
     * stored "7" gives 7L.
     */
    fun getAmbientCheckedIndex(): Long {
        val conversationId = getConversationId() ?: return 0L
        val messageStore = app.ui.ServiceLocator15.get(app.ui.ImMessageStore.Companion)
        val message = messageStore?.findMessage(conversationId)
        // A message without a local extension map is read as an empty map, so its index counts as
        // 0.
        val localExt = message?.getLocalExt() ?: mutableMapOf<String, String>()
        return localExt["a:chat_room_ambient_checked_index"]?.let { CastLongProtector.parseLong(it) } ?: 0L
    }

    /**
     * A missing conversation id, conversation or message ends the call without writing anything.
     * For example, with a stored 3, passing 5 writes "5" to both the message and the conversation,
     * while passing 3 or 2 changes nothing.
     */
    fun updateAmbientCheckedIndex(index: Long) {
        val conversationId = getConversationId() ?: return
        val conversation = app.ui.ImRuntimeBridge.getConversation(conversationId) ?: return
        val messageStore = app.ui.ServiceLocator15.get(app.ui.ImMessageStore.Companion)
        val message = messageStore?.findMessage(conversationId) ?: return
        val localExt = message.getLocalExt() ?: mutableMapOf<String, String>()
        val currentIndex = localExt["a:chat_room_ambient_checked_index"]?.let { CastLongProtector.parseLong(it) } ?: 0L
        // The stored index only ever moves forward.
        if (index > currentIndex) {
            localExt["a:chat_room_ambient_checked_index"] = index.toString()
            message.setLocalExt(localExt)
            conversation.updateLocalExt(localExt, null)
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        val lightInteractionService: ILightInteractionPlatformService? = getLightInteractionService()
        if (lightInteractionService != null && lightInteractionService.isEnabled()) {
            app.ui.CoroutineLauncher.launch(
                app.ui.CoroutineScopeFactory.create(app.ui.Dispatchers2.background),
                block = app.ui.PrepareAmbientLambda(this, null)
            )
        }
    }

    fun getChatContext(): app.ui.ChatContext? = chatContextLazy.getValue()

    fun getLightInteractionService(): app.ui.StoryRemixLightInteractService? {
        return app.ui.LightInteractionApi.get()?.getPlatformService()
    }
}
