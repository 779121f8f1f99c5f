/*
 * A recommended prompt marker: its label, the canvas inputs to append, a selection flag and an
 * optional id.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput

data class Prompt(
  val label: String = "",
  val promptInputs: List<AiCanvasInput> = emptyList(),
  val selected: Boolean = false,
  val promptId: String? = null,
) : CanvasMarkerInterface
