/*
 * Supplies the smart reply title and two helpers for member lists. One tidies user lists. The
 * other loads conversation members either through a callback query or through a coroutine,
 * depending on a feature flag.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SmartReplyTitleProvider : FactoryType {

    override fun getTitle(): String = AccountService2.appContextHolder().applicationContext.getString(R.string.impl_smart_reply_title)

    /**
     * 去掉空项，并把当前用户移到最前面。
     */
    @JvmStatic
    fun filterCurrentUserFirst(list: List<IMUser?>?): List<IMUser> {
        val result = arrayListOf<IMUser>()
        list?.forEach {
            if (it != null) {
                result.add(it)
            }
        }

        val curUserId = AccountService2.get().curUserId.orEmpty()
        // Example: [A, null, B] with B as the current user gives [B, A]. The match is taken from
        // the input list, and only its first equal entry is moved.
        list?.firstOrNull { item ->
            item is BaseContact && item.uid == curUserId
        }?.also { contact ->
            result.remove(contact)
            ListProtector.add(result, 0, contact)
        }
        return result
    }

    @JvmStatic
    fun queryConversation(query: ConversationQuery3, callback: ConversationResult<List<ConversationMember>>) {
        // An empty id or an unknown conversation returns without calling back.
        if (query.conversationId.isEmpty()) return
        val iMConversation = ImRuntimeBridge.getConversation(query.conversationId)
        if (iMConversation != null) {
            if (!ImFeatureFlags.isEnabled()) {
                iMConversation.dataSource().query(query, callback)
            } else {
                // The query runs in the conversation's scope, and the result is handed back on the
                // main thread together with the conversation.
                CoroutineLauncher.launch(iMConversation.scope, Dispatchers.Main.immediate) {
                    val members = iMConversation.dataSource().queryAsync(query)
                    withContext(Dispatchers.Main) {
                        callback.onResult(members, iMConversation)
                    }
                }
            }
        }
    }
}
