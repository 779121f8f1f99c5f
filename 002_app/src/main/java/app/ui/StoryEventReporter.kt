/*
 * Sends story show and click analytics events for videos referenced in chat. Each event requires
 * an aweme id, an author id (taken from the ext map or falling back to the conversation id), and a
 * video that isVideoAvailable accepts. Otherwise nothing is sent.
 */
package app.ui

object StoryEventReporter {
    const val DEFAULT_VALUE = 0

    fun show(conversationId: String?, ext: Map<String?, String?>) {
        val awemeId = ext["aweme_id"]
        // A missing author_id falls back to the conversation id; if both are null, no event is
        // sent.
        val authorId = ext["author_id"] ?: conversationId
        if (awemeId != null && authorId != null && isVideoAvailable(ext)) {
            AccountService2.bridge().sendEvent(
                "story_show", mapOf(
                    "enter_from" to "chat",
                    "enter_method" to "video_cover",
                    "group_id" to awemeId,
                    "author_id" to authorId,
                )
            )
        }
    }

    fun click(conversationId: String?, ext: Map<String?, String?>) {
        val awemeId = ext["aweme_id"]
        // Same requirements as show; only the event name differs.
        val authorId = ext["author_id"] ?: conversationId
        if (awemeId != null && authorId != null && isVideoAvailable(ext)) {
            AccountService2.bridge().sendEvent(
                "story_click", mapOf(
                    "enter_from" to "chat",
                    "enter_method" to "video_cover",
                    "group_id" to awemeId,
                    "author_id" to authorId,
                )
            )
        }
    }

    /**
     * True when any one of three ext flags marks the video usable. feed_video_status_flag matches
     * only the string "0".
     */
    fun isVideoAvailable(ext: Map<String?, String?>): Boolean {
        return ext["ref_video_state"] == "available" ||
            ext["ref_attachment_state"] == "available" ||
            ext["feed_video_status_flag"] == DEFAULT_VALUE.toString()
    }
}
