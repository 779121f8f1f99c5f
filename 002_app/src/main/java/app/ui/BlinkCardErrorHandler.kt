/*
 * Error callback for a blink card cover load that ignores its first two arguments and takes the
 * third as the failure. For blink-card messages it hides both cover views. For other messages it
 * hides the preview, shows the placeholder and reports 403 failures.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.SocialBlinkCardContentAssem

internal class BlinkCardErrorHandler(
    private val contentAssembler: SocialBlinkCardContentAssem<StoryRemixContent, ChatContentType>,
    private val message: ChatMessage2,
    private val conversationId: String
) : Function3<Any?, Any?, Throwable?, Unit> {
    override fun invoke(p0: Any?, p1: Any?, error: Throwable?) {
        if (MessageTypeChecker.isBlinkCardMessage(message)) {
            val state = contentAssembler.getCoverState()
            // Acts only while the assembler's shared cover state still holds this conversation's
            // key, so a late callback leaves views now bound to another conversation alone.
            if (state.currentKey == conversationId) {
                state.pendingSticker = null
                ViewUtils.setVisibility(View.GONE, state.previewView)
                ViewUtils.setVisibility(View.GONE, state.placeholderView)
            }
            return
        }

        val state = contentAssembler.getCoverState()
        if (state.currentKey == conversationId) {
            state.pendingSticker = null
            ViewUtils.setVisibility(View.GONE, state.previewView)
            ViewUtils.setVisibility(View.VISIBLE, state.placeholderView)
        }

        // The report does not depend on the key check above, so a 403 is reported even when the
        // views were left untouched.
        if (error is HttpStatusException && error.statusCode == 403) {
            StoryRemixErrorReporter.report(message)
        }
    }
}
