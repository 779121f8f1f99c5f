package Y

import common.AssetObservable
import common.Conversation
import common.Mapper
import app.ui.StringResUtils
import common.TitleState
import common.TitleStateBase
import common.TitleStateError
import com.ss.android.ugc.aweme.im.sdk.chat.data.repository.ConversationRepositoryImpl
import com.ss.android.ugc.aweme.ogc.news.anchor.producer.repo.Status
import online.lihon.tiktok.R

/**
 * Maps a conversation or a status response, selected by [kind].
 */
open class ConversationStatusMapper(
  /**
   * Conversation repository for kind 0, previous title state for kind 1
   */
  var owner: Any?,
  /**
   * Conversation ID
   */
  var conversationId: String?,
  val kind: Int,
) :
  Mapper<Any?, Any?> {

  /**
   * Kind 0 maps a Conversation and kind 1 maps a Status; any other kind yields null. A param of
   * the wrong type throws ClassCastException.
   */
  final override fun apply(param: Any?): Any? {
    return when (kind) {
      0 -> applyConversation(param)
      1 -> applyStatus(param)
      else -> null
    }
  }

  fun applyConversation(param: Any?): Any? {
    val conversation = param as Conversation
    // A temporary conversation is fetched again remotely by conversationId. Any other conversation
    // is wrapped as it is.
    return if (conversation.isTemp) {
      (owner as ConversationRepositoryImpl).remote.fetchConversation(conversationId)
    } else {
      AssetObservable.toObservable<Conversation?>(conversation)
    }
  }

  fun applyStatus(param: Any?): Any? {
    val status = param as Status

    val conversationId = conversationId
    val success = status.statusCode == "0"
    // Only statusCode "0" counts as success. Success keeps the previous title state's bgState; any
    // other code builds an error state.
    val bgController: TitleStateBase = if (status.statusCode == "0") {
      (owner as TitleState).bgState
    } else {
      // Fall back to a default message when the response has none
      if (status.statusMessage.isNullOrEmpty()) {
        // This writes into the incoming Status, so the error state and every other holder of that
        // object see the fallback text.
        status.statusMessage = StringResUtils.getString(
          R.string.mvp
        )
      }
      TitleStateError(status)
    }
    return TitleState(conversationId, success, bgController)
  }

}
