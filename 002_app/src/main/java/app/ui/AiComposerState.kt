/*
 * Holds the AI composer's view state, wrapping a default ComposerState.
 */
package app.ui

data class AiComposerState(
  val composer: ComposerState = ComposerState(),
) : ViewState
