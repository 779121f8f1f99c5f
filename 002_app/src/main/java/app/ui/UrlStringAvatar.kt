package app.ui

/**
 * The URL is optional and defaults to null when none is given.
 */
data class UrlStringAvatar(val urlString: String? = null) : ChatListAvatar
