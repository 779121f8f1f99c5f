/*
 * Four-argument callback that ignores all its arguments and, when the shared cover state still
 * carries this conversation's key, drops the pending sticker and hides both preview and
 * placeholder, the same as the blink-card branch of BlinkCardErrorHandler.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.SocialBlinkCardContentAssem

internal class BlinkCardResetAction(
    private val contentAssembler: SocialBlinkCardContentAssem<StoryRemixContent, ChatContentType>,
    private val conversationId: String
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?) {
        val state = contentAssembler.getCoverState()
        if (state.currentKey == conversationId) {
            state.pendingSticker = null
            ViewUtils.setVisibility(View.GONE, state.previewView)
            ViewUtils.setVisibility(View.GONE, state.placeholderView)
        }
    }
}
