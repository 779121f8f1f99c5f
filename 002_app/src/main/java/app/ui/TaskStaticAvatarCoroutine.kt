/*
 * Returns staticAvatarUrl when reuseCached is true, else loads staticAvatarId through
 * AvatarStorage.
 */
package app.ui

internal suspend fun taskStaticAvatarCoroutine(
    reuseCached: Boolean,
    avatarData: AvatarSelection
) = if (reuseCached) {
    avatarData.staticAvatarUrl
} else {
    AvatarStorage.loadAvatar(avatarData.staticAvatarId)
}
