/*
 * Send state carrying the invited friend and the user's own social-avatar flag.
 */
package app.ui

internal data class MentionInvite(
    val friend: MentionCandidate,
    val selfHasSocialAvatar: Boolean,
) : SendState()
