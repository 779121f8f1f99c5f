/*
 * Uploads avatar images in parallel and collects each returned uri into a map by key. The map and
 * timing then go to uploadAvatars. If the paths ask for a share dialog, a share action is launched
 * with an event type chosen from the upload setting, user eligibility and the stored share state.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

suspend fun SocialAvatarServiceImpl.updateSocialAvatar(
        scope: CoroutineScope,
        compiledAvatarFirst: Boolean,
        avatarPaths: AvatarPathInfo,
        timing: AvatarTimingInfo,
        context: Context,
        needsShare: Boolean,
        uploadEnabled: Boolean
    ) {
    TraceLogger.begin("SocialAvatarServiceImpl@45de.updateSocialAvatar\$2")
    val resultMap = LinkedHashMap<String, String>()
    val uploadService = ServiceManager.get().getService(IExternalService::class.java).avatarService()

    // When compiledAvatarFirst is set, the dynamic and static keys keep their local paths and only
    // the compiled avatar is uploaded; otherwise all three are uploaded.
    val uploadItems = if (compiledAvatarFirst) {
        resultMap["dynamic_avatar"] = avatarPaths.dynamicAvatarPath
        resultMap["static_avatar"] = avatarPaths.staticAvatarPath
        listOf("compiled_avatar" to avatarPaths.compiledAvatarPath)
    } else {
        listOf(
            "compiled_avatar" to avatarPaths.compiledAvatarPath,
            "dynamic_avatar" to avatarPaths.dynamicAvatarPath,
            "static_avatar" to avatarPaths.staticAvatarPath
        )
    }
    // The start time is taken just before the uploads begin, so the timing passed to uploadAvatars
    // covers them.
    timing.startTime = SystemClock.elapsedRealtime()
    val jobs = uploadItems.map { (key, path) ->
        scope.async {
            TraceLogger.begin("SocialAvatarServiceImpl@45de.updateSocialAvatar\$2\$1\$1")
            val model = uploadService.requestUpdateAvatar(path, mutableListOf(RequestParam("source", "0")))
            // A null uri is stored as an empty string, so every uploaded key ends up in the map.
            resultMap[key] = model.uri ?: ""
            TraceLogger.end("SocialAvatarServiceImpl@45de.updateSocialAvatar\$2\$1\$1")
        }
    }
    // awaitAll rethrows the first failed upload, and then uploadAvatars is never reached.
    jobs.awaitAll()
    CoroutineScopeFactory.checkActive(scope)
    this@updateSocialAvatar.uploadAvatars(context, avatarPaths, needsShare, uploadEnabled, resultMap, timing)
    if (avatarPaths.needsShareDialog) {
        val userId = (AccountServiceHolder.getService() as UserInfoProvider).getCurUserId()
        val shareResult = this@updateSocialAvatar.getShareStateStore().forUser(userId).getValue() as AvatarShareState
        // The flag is stored as true in both branches, before either launch.
        ImageOperationTracker.getKeva().storeBoolean("should_show_share_to_dm", true)
        // Because && binds tighter than ||, event type 4 is chosen when needsShare is true, or
        // when upload is disabled and the user is not eligible; for example, with upload enabled
        // and needsShare false, type 8 is used.
        if (!uploadEnabled && !AvatarMetaHelper.isEligible((AccountServiceHolder.getService() as UserInfoProvider).getCurUser()) || shareResult.needsShare) {
            AppCoroutineScope.launch {
                shareDialogAction(eventType = 4)
            }
        } else {
            AppCoroutineScope.launch {
                shareDialogAction(eventType = 8)
            }
        }
    }
    TraceLogger.end("SocialAvatarServiceImpl@45de.updateSocialAvatar\$2")
}
