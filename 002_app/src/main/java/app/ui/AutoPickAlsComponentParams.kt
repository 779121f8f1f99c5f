/*
 * Holds the inputs for attaching a component to a scene slot; slotId and both timing fields have
 * defaults.
 */
package app.ui

import online.lihon.tiktok.R

data class AutoPickAlsComponentParams(
    val builder: ComponentRegistry3,
    val parentScene: SceneHost,
    val slotId: Int = R.id.dzw,
    val defaultVisibility: VisibilityState,
    val attachOption: LoadMode,
    val attachTiming: SlotBinding<Boolean>? = null,
    val attachAllowTiming: Any? = null
)
