package app.ui

/** 单槽位状态 */
internal data class Single(
    val slot: ReactionType,
) : SlotMarker
