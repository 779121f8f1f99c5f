/*
 * Returns the selection's dynamicAvatarUrl when the view model's editExitApi flag is set,
 * otherwise loads dynamicAvatarId through AvatarStorage.loadAvatar.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarEditViewModel

internal suspend fun editDynamicAvatarCoroutine(
    viewModel: SocialAvatarEditViewModel,
    avatarData: AvatarSelection
) = if (viewModel.state.editExitApi) {
    avatarData.dynamicAvatarUrl
} else {
    AvatarStorage.loadAvatar(avatarData.dynamicAvatarId)
}
