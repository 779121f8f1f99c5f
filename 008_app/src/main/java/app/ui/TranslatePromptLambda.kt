/*
 * Suspending callable that requests a prompt with the translate parameter, returning text or
 * throwing.
 */
package app.ui

class TranslatePromptLambda(
  private val component: PromptEnhanceComponent,
  private val prompt: String,
) {
  suspend operator fun invoke(): String = component.requestPrompt(
    prompt,
    component.promptConfig()?.translateParam ?: "",
  ).getOrThrow()
}
