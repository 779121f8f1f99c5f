/*
 * Returns the selection's staticAvatarUrl when the view model's editExitApi flag is set, otherwise
 * loads staticAvatarId through AvatarStorage.loadAvatar.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarEditViewModel

internal suspend fun editStaticAvatarCoroutine(
    viewModel: SocialAvatarEditViewModel,
    avatarData: AvatarSelection
) = if (viewModel.state.editExitApi) {
    avatarData.staticAvatarUrl
} else {
    AvatarStorage.loadAvatar(avatarData.staticAvatarId)
}
