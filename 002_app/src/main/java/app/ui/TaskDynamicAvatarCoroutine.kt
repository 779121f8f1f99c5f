/*
 * Returns dynamicAvatarUrl when reuseCached is true, else loads dynamicAvatarId through
 * AvatarStorage.
 */
package app.ui

internal suspend fun taskDynamicAvatarCoroutine(
    reuseCached: Boolean,
    avatarData: AvatarSelection
) = if (reuseCached) {
    avatarData.dynamicAvatarUrl
} else {
    AvatarStorage.loadAvatar(avatarData.dynamicAvatarId)
}
