/*
 * Suspending callable that requests an enhanced prompt through the component, returning the text
 * or throwing.
 */
package app.ui

class EnhancePromptLambda(
  private val component: PromptEnhanceComponent,
  private val prompt: String,
) {
  suspend operator fun invoke(): String = component.requestPrompt(
    prompt,
    component.promptConfig()?.enhanceParam ?: "",
  ).getOrThrow()
}
