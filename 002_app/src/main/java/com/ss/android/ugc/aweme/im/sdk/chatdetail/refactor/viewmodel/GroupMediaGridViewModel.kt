/*
 * Backs the group chat media grid. populateActions publishes the tab action items into the state.
 * getConversationId takes the id from the ConversationMediaState held in mediaState, and
 * getConversationMedia uses that id to look up the matching ChatConfig in PreviewCacheHolder's
 * current holder. isSupported always reports true, because supported is fixed at true.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel

import app.ui.ChatConfig
import app.ui.ConversationMediaState
import app.ui.LazyFactory4
import app.ui.LazyValue3
import app.ui.MediaActionItem
import app.ui.MediaTabType
import app.ui.PowerListHolder
import app.ui.PreviewCacheHolder
import app.ui.StateFactory2
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.MediaGridViewModel
import online.lihon.tiktok.R

class GroupMediaGridViewModel : MediaGridViewModel() {

    val mediaState = LazyValue3(true, StateFactory2(this, ConversationMediaState::class.java, null))
    val conversationIdLazy = LazyFactory4.create { mediaState.value.conversationId }
    val supported: Boolean = true

    override fun populateActions() {
        val items = buildList {
            // Members and shared videos are always listed, in that order, ahead of the optional
            // private media tab.
            add(MediaActionItem(MediaTabType.MEMBERS, R.raw.icon_two_same_person))
            add(MediaActionItem(MediaTabType.SHARED_VIDEOS, R.raw.icon_arrow_turn_up_right))
            // The private media tab is added only when the cross-app API instance exists and
            // reports support. A null instance leaves the tab out.
            if (IMCrossAppFeatureDiffApi.instance()?.supportsPrivateMedia() == true) {
                add(MediaActionItem(MediaTabType.PRIVATE_MEDIA, R.raw.icon_image_stack))
            }
        }
        setState {
            copy(actionItems = items)
        }
    }

    override fun getConversationId(): String? {
        return conversationIdLazy.value as String?
    }

    override fun getConversationMedia(): ChatConfig? {
        val holder: PowerListHolder = PreviewCacheHolder.current()
        val conversationId = getConversationId()
        // A null id is replaced by an empty key instead of skipping the lookup. The result is null
        // when no config is stored under the key.
        return holder.configsByConversation[conversationId ?: ""]
    }

    override fun isSupported(): Boolean {
        return supported
    }
}
