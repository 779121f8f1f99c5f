/*
 * Handles a tap on a quoted photo. It finds the message by id in the loaded list, otherwise
 * fetches it on a background dispatcher, and returns quietly if neither finds it. AI-canvas images
 * may be forwarded instead; otherwise the photo's aweme is built and opened as a reply-media photo
 * card.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.saas.host.api.feature.route.AwemeOpenFeature
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler
import com.ss.android.ugc.aweme.im.sdk.chat.ui.camera.DefaultPhotoClickHandler

internal suspend fun handleQuotedPhotoClickJob(
  handler: DefaultQuotedMessageClickHandler,
  view: View,
  source: String,
  msgId: Long
) {
  // first find in the loaded message list
  var quotedMessage =
    handler.messagePowerListAbility()?.messageList()?.firstOrNull { it.msgId == msgId }

  // if not found, fetch alone
  if (quotedMessage == null) {
    quotedMessage =
      CoroutineSwitcher.withDispatcher(AppDispatchers.background, FetchPhotoMessageAction(msgId, null))
  }

  // if still not found, return
  if (quotedMessage == null) {
    return
  }

  if (quotedMessage.scene == "canvas_ai_image") {
    (handler.photoClickHandler ?: synchronized(handler) {
      handler.photoClickHandler ?: run {
        DefaultPhotoClickHandler(handler.sessionInfo).also { handler.photoClickHandler = it }
      }
    }).run {
      // If forwarding returns false, control falls through to the normal open path below.
      if (forwardToAiCanvas(view, quotedMessage)) return@handleQuotedPhotoClickJob
    }
  }

  val aweme = if (quotedMessage.isAnchorImageContent()) {
    AwemeMessageExtractor.anchorImageAweme(quotedMessage)
  } else {
    AwemeMessageExtractor.photoAweme(quotedMessage, handler.sessionInfo.isMediaMsgMasking)
  }

  AwemeOpenHelper.openAweme(
    AwemeOpenFeature.instance,
    view.context,
    view,
    OpenMode.NORMAL,
    aweme,
    AwemeCardType.REPLY_MEDIA_PHOTO,
    source,
    quotedMessage,
    handler.sessionInfo,
    null,
    false,
    "click_quoted_message"
  )
}
