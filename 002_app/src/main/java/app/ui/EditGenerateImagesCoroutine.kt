/*
 * Builds one GeneratedImages for the view model's current avatar and background selections. Four
 * lookups run as concurrent child coroutines of the receiver scope, and the optional
 * profile-header copy runs on the IO dispatcher while they work. Results are awaited only after
 * that copy, so any exception from a child is rethrown by its await.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarEditViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import settings.ProfileHeaderSettings

internal suspend fun CoroutineScope.editGenerateImagesCoroutine(
    viewModel: SocialAvatarEditViewModel,
    context: Context,
    reuseExisting: Boolean
): GeneratedImages {
    // Both selections must be present; if either is missing, MissingSelectionException is thrown
    // before any child coroutine starts.
    val avatar = viewModel.state.avatarSelection ?: throw MissingSelectionException("No selected avatar")
    val background = viewModel.state.backgroundSelection?.background ?: throw MissingSelectionException("No selected background")

    val generatedAvatarAsync = async {
        generateAvatarCoroutine(context, avatar, background)
    }
    val generatedImagesAsync = async {
        generateImagesCoroutine(reuseExisting, context, avatar, background)
    }
    val dynamicAvatarAsync = async {
        editDynamicAvatarCoroutine(viewModel, avatar)
    }
    val staticAvatarAsync = async {
        editStaticAvatarCoroutine(viewModel, avatar)
    }

    // The copy runs only when the setting is on and both the directory and sourcePath are
    // non-null; otherwise it is skipped without error.
    if (ProfileHeaderSettings.isEnabled()) {
        val profileHeaderDir = CacheDirectory.getDirectory("profileHeader")
        val sourcePath = avatar.sourcePath
        if (profileHeaderDir != null && sourcePath != null) {
            withContext(Dispatchers.IO) {
                copyFileCoroutine(sourcePath, profileHeaderDir.absolutePath)
            }
        }
    }

    // Each result is cast to String, so a null or non-String value from any branch throws here;
    // note the constructor takes them in a different order.
    val generatedAvatar = generatedAvatarAsync.await() as String
    val generatedImages = generatedImagesAsync.await() as String
    val staticAvatar = staticAvatarAsync.await() as String
    val dynamicAvatar = dynamicAvatarAsync.await() as String

    return GeneratedImages(
        staticAvatar,
        dynamicAvatar,
        generatedAvatar,
        generatedImages
    )
}
