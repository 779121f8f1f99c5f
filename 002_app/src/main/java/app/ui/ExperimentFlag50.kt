/*
 * Enabled only when the cached level converts to exactly 1.
 */
package app.ui

object ExperimentFlag50 {
    val valueLazy = lazy { 对("android_doc_prompt_switch") }

    val isEnabled: Boolean
        get() = (valueLazy.value as Number).toInt() == 1
}
