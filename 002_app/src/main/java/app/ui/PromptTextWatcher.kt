/*
 * Turns edits in the prompt field into prompt changes. After each edit, unless onClickAIWrite
 * consumes the text, it builds an INPUT or NO_PROMPT model, reports a manual-edit event once per
 * page, and marks input in the mob params. Either way it finally passes a prompt to
 * onPromptChanged.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType

class PromptTextWatcher(
    val page: AiLivePhotoPromptScene
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        val onPromptChanged = page.callbacks.onPromptChanged
        var promptModel = page.argsHolder().args.prompt
        // When onClickAIWrite returns true, the existing args prompt is passed on unchanged.
        if (!page.onClickAIWrite(text)) {
            // Empty text gives NO_PROMPT with an empty string; any other text gives INPUT.
            val newPromptModel = if (text.isEmpty()) {
                PromptModelFactory.create("", PromptType.NO_PROMPT)
            } else {
                PromptModelFactory.create(text, PromptType.INPUT)
            }
            val promptTypeMob = promptModel.promptTypeMob
            val pageState = page.argsHolder().args

            // Reported at most once, through manualEditLogged, and not when the previous prompt
            // came from AI writing or was the default; last_prompt_type is the previous prompt's
            // promptTypeMob.
            val shouldReportManualEdit =
                !page.manualEditLogged &&
                        pageState.prompt.promptType != PromptType.AI_WRITE &&
                        pageState.prompt.promptType != PromptType.DEFAULT

            if (shouldReportManualEdit) {
                val editModel = pageState.editModel
                val params = AiLiveEditUtils.baseParams(editModel)
                params.append("last_prompt_type", promptTypeMob)
                EventReporter.report("ai_livephoto_manual_edit_prompt", params.paramMap)
                page.manualEditLogged = true
            }

            val onMobTrack = page.callbacks.onMobTrack
            val mobParam = pageState.editModel.aiLivePhotoModel.mobParam
            mobParam.hasInputPrompt = true
            onMobTrack(mobParam)
            promptModel = newPromptModel
        }
        onPromptChanged(promptModel)
    }
}
