/*
 * Builds the analytics payload for a dislike submitted by long press on an explore homepage item:
 * params() turns the item and two optional values into strings, and getEventName() gives the event
 * key.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid

data class DislikeUserEvent(
  val aweme: Aweme,
  val modelSource: Int?,
  val showCommentNumber: String?
) : AnalyticsEvent {

  override fun params(): Map<String, String> {
    // A null modelSource or showCommentNumber is sent as the text "null", and reason_id is sent as
    // the list's text form, "[1]".
    return mapOf(
      "enter_from" to "homepage_explore",
      "group_id" to aweme.aid,
      "author_id" to aweme.getAuthorUid(),
      "aweme_type" to "${aweme.awemeType}",
      "pic_cnt" to "${AwemeCountChecker.picCount(aweme)}",

      "log_pb" to aweme.logPbString,
      "request_id" to AwemeIdUtils.requestId(aweme),
      "reason_id" to "${listOf("1")}",
      "enter_method" to "long_press",
      "model_source" to "$modelSource",
      "show_comment_number" to "$showCommentNumber",
    )
  }

  override fun getEventName(): String {
    return "dislike_reason_submit"
  }

  override fun toString(): String =
    "DislikeUserET(aweme=$aweme, modelSource=$modelSource, showCommentNumber=$showCommentNumber)"
}
