/*
 * Exposes chat details to a searchable media grid, reading them from a shared ChatState found
 * through chatStateHolder. The conversation id, group flag and current user are worked out from
 * that state, or from getConversation(), on first read. loadMediaState turns the state's media tab
 * into the grid's tab and toggle icon.
 */
package com.ss.android.ugc.aweme.im.viewmodel

import app.ui.ChatState
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyFactory4
import app.ui.MediaTabType
import app.ui.StateFactory2
import app.ui.StringUtils4
import app.ui.ViewModelLocator

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.MediaGridViewModel

import online.lihon.tiktok.R

class SearchMediaGridViewModel : MediaGridViewModel() {

    override val canSendMedia: Boolean get() = true

    private val mode = FeatureFlags52.mode

    val chatStateHolder = StateFactory2(true, ViewModelLocator(this, ChatState::class.java, null))

    /**
     * Falls back to an empty id when no ChatState is available.
     */
    private val conversationIdLazy = LazyFactory4.create {
        chatState?.conversationId ?: ""
    }

    // A negative mode resolves these values lazily instead of caching them on first access.
    private val groupChatLazy = if (mode < 0) LazyFactory.lazy {
        getConversation()?.isGroupChat ?: false
    } else null

    private val userLazy = if (mode < 0) LazyFactory.lazy {
        if (StringUtils4.isNotEmpty(chatState?.uid)) {
            IMUser().also { user ->
                user.uid = chatState?.uid
            }
        } else {
            null
        }
    } else null

    private var cachedIsGroupChat: Boolean? = null
    private var cachedUser: IMUser? = null

    override val conversationId: String
        get() = conversationIdLazy.value

    override val isGroupChat: Boolean
        get() = if (mode < 0) groupChatLazy!!.value else cachedIsGroupChat ?: run {
            getConversation()?.isGroupChat ?: false
        }.also {
            cachedIsGroupChat = it
        }

    override val currentUser: IMUser?
        get() = if (mode < 0) userLazy!!.value else cachedUser ?: run {
            if (StringUtils4.isNotEmpty(chatState?.uid)) {
                IMUser().also { user ->
                    user.uid = chatState?.uid
                }
            } else {
                null
            }
        }.also { cachedUser = it }

    val chatState: ChatState?
        get() = chatStateHolder.value as ChatState?

    override fun loadMediaState() {
        val mediaTab = chatState?.mediaTab ?: MediaTabType.SHARED_VIDEOS
        // PRIVATE_MEDIA gets the image-stack icon; every other tab gets the arrow icon, including
        // the SHARED_VIDEOS default used when there is no state.
        val toggleIconResId = when (mediaTab) {
            MediaTabType.PRIVATE_MEDIA -> R.raw.icon_image_stack
            else -> R.raw.icon_arrow_turn_up_right
        }
        setState { copyState(mediaTab, toggleIconResId) }
    }
}
