/*
 * Backs the post picker. It loads the current user's posts through refreshHandle and keeps only
 * public, undeleted posts outside two excluded types. It publishes them as AwemeItem rows in
 * SharePostPickerState, along with an empty or has-items status and the hasMore flag. Selection
 * lives in selectedAwemeIds and is checked against the state's selectionLimit when rows are built.
 * shareAwemeToSession turns a post into a share package, sends it through one of two paths chosen
 * by SharePostSendSwitch, then reports the share against the conversation's contact.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.chatroom.sharepost

import android.content.Context
import androidx.lifecycle.viewModelScope
import X.AccountProxy
import X.AwemeItem
import X.ChannelValue
import X.ChannelValueProvider
import X.ContactServiceProvider
import X.ConversationModelService
import X.CoroutineLauncher
import X.EmptyStatus
import X.ExtensionMapper
import X.HasItemsStatus
import X.ListDataSource
import X.ListStatus
import X.MapUtils
import X.NudgeSendBuilderProvider
import X.ParamMap
import X.SelectionToggle
import X.SendSharePostCoroutine
import X.ServiceLocator
import X.SharePostListLoader
import X.SharePostPickerState
import X.SharePostSendSwitch
import X.ValueHolder
import X.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isDelete
import com.ss.android.ugc.aweme.feed.model.isPublic
import com.ss.android.ugc.aweme.im.saas.host.api.feature.share.ShareFeature

class BotSharePostPickerViewModel : AssemViewModel<SharePostPickerState>() {

    @JvmField
    var refreshHandle: SharePostListLoader? = null
    @JvmField
    var awemeDataSource: ListDataSource<Aweme, *>? = null
    /**
     * Supplies the channel's selectionLimit, used for the default state, and the conversationId
     * used for sending and for the success report.
     */
    @JvmField
    val contextHolder = ValueHolder<ChannelValue>(true, ChannelValueProvider(this, ChannelValue::class.java, null))

    @JvmField
    var filteredAwemes: List<Aweme> = emptyList()

    /**
     * Ids of selected posts in insertion order. Duplicates collapse, and a post without an id is
     * looked up under an empty string.
     */
    @JvmField
    val selectedAwemeIds: LinkedHashSet<String> = LinkedHashSet()

    override fun defaultState(): SharePostPickerState = SharePostPickerState(contextHolder.value.selectionLimit, 1015)

    /**
     * A null list stays null so the caller picks the fallback; the order of kept items is
     * preserved.
     */
    fun filterAwemes(items: List<Aweme>?): List<Aweme>? =
        items?.filter {
            it.getAwemeType() != 43 &&
            it.getAwemeType() != 41 &&
            it.isPublic() &&
            !it.isDelete()
        }

    override fun onCleared() {
        super.onCleared()
        // Nulling the handle makes any later refresh skip the request instead of reusing a
        // released loader.
        refreshHandle?.release()
        refreshHandle = null
    }

    fun handleRefreshFinish(response: List<Aweme>?, hasMore: Boolean) {
        val filtered = filterAwemes(response) ?: emptyList()
        filteredAwemes = filtered
        // Each refresh result replaces the whole list and drops all earlier selections, so no
        // selected id refers to a row that is no longer shown.
        selectedAwemeIds.clear()
        val status: ListStatus = if (filteredAwemes.isEmpty()) EmptyStatus.INSTANCE else HasItemsStatus.INSTANCE
        // The message is built but never emitted
        "handleRefreshFinish, rawCount=${response?.size ?: 0}, filteredCount=${filteredAwemes.size}, hasMore=$hasMore"
        setState { copy(listStatus = status, hasMore = hasMore, items = buildAwemeItems(filteredAwemes)) }
    }

    fun buildAwemeItems(awemes: List<Aweme>): List<AwemeItem> {
        // Computed once before mapping. With a limit of 3 and 3 ids selected, each unselected row
        // is marked disabled, while the selected ones stay enabled so they can be cleared.
        val isLimitReached = selectedAwemeIds.size >= getState().selectionLimit
        return awemes.map { aweme ->
            val id = aweme.getAid() ?: ""
            val selected = selectedAwemeIds.contains(id)
            AwemeItem(
                aweme,
                selected,
                !selected && isLimitReached,
                SelectionToggle(this)
            )
        }
    }

    fun refresh() {
        // Rows are cleared first, so with no loader set the list simply stays empty.
        setState { copy(items = emptyList()) }
        refreshHandle?.let {
            // Passed positionally to the loader. A missing user id becomes an empty string, and
            // secUid may be null.
            val params = arrayOf<Any?>(
                1,
                true,
                AccountProxy.accountService().getCurUserId() ?: "",
                0,
                7000,
                AccountProxy.accountService().getCurrentUser()?.secUid
            )
            it.request(*params)
        }
    }

    fun shareAwemeToSession(context: Context, aweme: Aweme, sessionId: String, position: Int) {
        val featureProvider = ShareFeature.provider
        val feature = featureProvider.get()
        if (feature != null) {
            val sharePackage = feature.parseAweme(context, aweme, "share_panel_bot")
            if (sharePackage != null) {
                val extras = sharePackage.extras
                // rank_index keeps the zero-based position, while rank_num and rank are one-based,
                // so position 0 gives rank 1.
                extras.putInt("rank_index", position)
                val rank = position + 1
                extras.putInt("rank_num", rank)
                extras.putInt("rank", rank)
                ViewUtils.putString("enter_method", "ai_share_post_panel", extras)
                ViewUtils.putString("position", "panel", extras)
                ViewUtils.putString("prop_id", aweme.stickerIDs, extras)
                // Throws IllegalArgumentException when the package has no template task, and that
                // exception leaves this method.
                val sendMessageTemplateTask = requireNotNull(sharePackage.sendMessageTemplateTask)
                val template = sendMessageTemplateTask.template
                // The session id travels only inside this map; the builder path addresses
                // contextHolder's conversationId, not sessionId.
                val ext = mapOf("a:im_session_id" to sessionId)
                val eventParams = ParamMap<String, String>()
                eventParams.put("interaction_type", "ai_share_post_panel")
                eventParams.put("interaction_name", "quick_share")
                eventParams.put("video_sticker_status", sharePackage.extras.getString("video_sticker_status") ?: "")
                eventParams.put("prop_id", sharePackage.extras.getString("prop_id") ?: "")
                // Values missing from the package extras fall back to an empty string, or to the
                // share_post and panel defaults.
                eventParams.put("panel_source", sharePackage.extras.getString("panel_source") ?: "share_post")
                eventParams.put("position", sharePackage.extras.getString("position") ?: "panel")
                val extraParams = ExtensionMapper.toSparseArray(MapUtils.toMap(eventParams))
                if (SharePostSendSwitch.isEnabled()) {
                    CoroutineLauncher.launch(
                        viewModelScope,
                        null,
                        null,
                        SendSharePostCoroutine(this, template, sendMessageTemplateTask, ext, extraParams, null),
                        3
                    )
                } else {
                    val builder = NudgeSendBuilderProvider.create()
                    builder.conversationId(contextHolder.value.conversationId)
                    builder.template(template)
                    builder.localExt(ext)
                    builder.extraParams(extraParams)
                    builder.ext(ext)
                    builder.scene(sendMessageTemplateTask.scene)
                    builder.attachments(sendMessageTemplateTask.attachments)
                    builder.send()
                }
                // The success report needs the service, the conversation, the contact service and
                // the contact. If any of them is null the report is skipped without error,
                // although the message has already been handed off.
                val conversationService = ServiceLocator.get(ConversationModelService.KEY)
                if (conversationService != null) {
                    val conversation = conversationService.getConversation(contextHolder.value.conversationId)
                    if (conversation != null) {
                        val contactService = ContactServiceProvider.get()
                        if (contactService != null) {
                            val contact = contactService.toContact(conversation)
                            if (contact != null) {
                                featureProvider.get()?.onShareSuccess(
                                    sharePackage,
                                    contact,
                                    System.currentTimeMillis(),
                                    AccountProxy.currentUid(),
                                    -1
                                )
                            }
                        }
                    }
                }
                return
            }
        }
        // Reached only when no share feature is available or parseAweme returns null.
        throw IllegalStateException("parseAweme failed for awemeId=${aweme.getAid()}")
    }
}
