/*
 * Reports whether a prompt's text equals that of any prompt in the given list, scanning it in
 * order; an empty list matches nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel

import java.util.function.Predicate

class PromptDuplicateFilter<T>(existingPrompts: List<PromptModel>) : Predicate<PromptModel> {
    val existingPrompts: List<PromptModel> = existingPrompts

    override fun test(prompt: PromptModel?): Boolean {
        for (existing in existingPrompts) {
            // Only the prompt text is compared, so two models with equal text match even if their
            // other fields differ.
            if (existing.prompt == prompt!!.prompt) {
                return true
            }
        }
        return false
    }
}
