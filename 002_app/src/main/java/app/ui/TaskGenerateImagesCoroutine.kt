/*
 * Builds one GeneratedImages from a caller-supplied avatar selection and background, without
 * reading view-model state. The reuseCached flag picks stored URLs or fresh loads for both avatar
 * lookups. All four lookups run concurrently in the receiver scope while the optional
 * profile-header copy runs on the IO dispatcher.
 */
package app.ui

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import settings.ProfileHeaderSettings

internal suspend fun CoroutineScope.taskGenerateImagesCoroutine(
    context: Context,
    avatarSelection: AvatarSelection,
    background: BackgroundItem,
    reuseExisting: Boolean,
    reuseCached: Boolean
): GeneratedImages {
    val generatedAvatarAsync = async {
        generateAvatarForTaskCoroutine(context, avatarSelection, background)
    }
    val generatedImagesAsync = async {
        generateImagesForTaskCoroutine(reuseExisting, context, avatarSelection, background)
    }
    val dynamicAvatarAsync = async {
        taskDynamicAvatarCoroutine(reuseCached, avatarSelection)
    }
    val staticAvatarAsync = async {
        taskStaticAvatarCoroutine(reuseCached, avatarSelection)
    }

    // The copy is skipped silently when the setting is off, the cache directory is null, or
    // sourcePath is null.
    if (ProfileHeaderSettings.isEnabled()) {
        val profileHeaderDir = CacheDirectory.getDirectory("profileHeader")
        val sourcePath = avatarSelection.sourcePath
        if (profileHeaderDir != null && sourcePath != null) {
            withContext(Dispatchers.IO) {
                copyFileCoroutine(sourcePath, profileHeaderDir.absolutePath)
            }
        }
    }

    // Awaiting happens only after the copy finishes; a null or non-String result makes the cast
    // throw.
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
