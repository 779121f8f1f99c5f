/*
 * A quick-play marker pairing a label and icon with an action and its tracking params.
 */
package app.ui

import online.lihon.tiktok.R

data class QuickPlay(
  val label: String,
  val iconRes: Int,
  val action: ActionType,
  val mobParams: Map<String, String>,
  val promptId: String? = null,
) : CanvasMarkerInterface {
  /**
   * Convenience constructor that defaults the icon to R.raw.icon_person_quadrangle and leaves
   * promptId null.
   */
  constructor(label: String, action: ActionType, mobParams: Map<String, String>) : this(
    label = label,
    iconRes = R.raw.icon_person_quadrangle,
    action = action,
    mobParams = mobParams,
    promptId = null,
  )
}
