package app.ui

/**
 * The icon resource id is optional and defaults to null.
 */
data class IconAvatar(val iconRes: Int? = null) : ChatListAvatar
