/*
 * Holds the AI live photo prompt input and decides which prompt struct to return when input ends.
 * Reuse of initialPrompt and lastClickStruct keeps their original data.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.gamora.editor.ailive.repo.AILivePhotoPromptStruct

class AILivePhotoPromptInput(
    ctx: Context,
) : AbstractPromptInputView<AILivePhotoPromptStruct>(ctx, null, 0) {

    var lastClickStruct: AILivePhotoPromptStruct? = null
    var initialPrompt: AILivePhotoPromptStruct? = null

    override fun showCharLimitToast() {
        ToastBuilder(this).apply {
            setText(TextResolver.getText(TextKeyEnum.PANEL_TOAST_CHAR_LIMIT))
            show()
        }
    }

    override fun getInputResult(): AILivePhotoPromptStruct? {
        // Checks run in order: text matching the initial prompt, then an unedited field (which may
        // return null), then text matching the last clicked suggestion. Only after those is a new
        // struct built, tagged INPUT or NO_PROMPT by emptiness.
        if (getCurrentContent().isNotEmpty() && getCurrentContent() == initialPrompt?.prompt) return initialPrompt
        if (!edited) return initialPrompt
        if (getCurrentContent().isNotEmpty() && getCurrentContent() == lastClickStruct?.prompt) return lastClickStruct
        return AILivePhotoPromptStruct(
            getCurrentContent(),
            getCurrentContent(),
            (if (getCurrentContent().isNotEmpty()) PromptType.INPUT else PromptType.NO_PROMPT).getMobTag(),
            AiLivePhotoAlgoConfig.getAlgoRequestValue(),
            "",
        )
    }
}
