/*
 * Handles a tap on a quoted video with the same two-step lookup as the photo job: the loaded list
 * first, then a background fetch, returning if both miss. The video aweme follows the session's
 * media masking flag and opens as a reply-media video card.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.saas.host.api.feature.route.AwemeOpenFeature
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler

internal suspend fun handleQuotedVideoClickJob(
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
    // Suspends until the fetch finishes; a null result ends the click at the next check.
    quotedMessage =
      CoroutineSwitcher.withDispatcher(AppDispatchers.background, FetchVideoMessageAction(msgId, null))
  }

  // if still not found, return
  if (quotedMessage == null) {
    return
  }

  val aweme = AwemeMessageExtractor.videoAweme(quotedMessage, handler.sessionInfo.isMediaMsgMasking)

  AwemeOpenHelper.openAweme(
    AwemeOpenFeature.instance,
    view.context,
    view,
    OpenMode.NORMAL,
    aweme,
    AwemeCardType.REPLY_MEDIA_VIDEO,
    source,
    quotedMessage,
    handler.sessionInfo,
    null,
    false,
    "click_quoted_message"
  )
}
