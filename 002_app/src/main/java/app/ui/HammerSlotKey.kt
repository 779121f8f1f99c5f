package app.ui

/**
 * 锤插槽 Key
 */
data class HammerSlotKey(
    val anchor: AvatarImageView?,
    val request: ImageRequest5,
    val slotIndex: Int
)
