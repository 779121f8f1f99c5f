/*
 * Finishes the handling of one photo picked in the social avatar photo scene by resolving its file
 * path, optionally running face detection, and handing the outcome back to the scene. On success,
 * or when the arguments ask to skip detection, it builds a SocialAvatarPhotoDetectResultItem and
 * stores it in an Intent under "aimoji_album_photo_detect_result". It then sets result -1 and
 * finishes the scene. A DetectFaceException instead raises the scene's failure counters, sends
 * source-specific events, posts a message to the container and may show the album guide panel.
 * Every handled path clears scene.currentlyProcessingImage so another pick can start.
 */
package app.ui

import Y.ARunnableS19S0101000_18_I1
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoScene
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarPhotoDetectResultItem
import com.ss.android.ugc.ur.socialavatar.SocialAvatarEffectPopupService

/**
 * Holds what the click needs: the picked media (may be null), and the scene whose arguments,
 * counters and result it reads and writes. It also holds the event labels, plus the container and
 * lazily created loading view that dismissDualBall hides.
 */
class SingleImageClickContinuation(
    val sourceTag: String,
    val media: MediaModel?,
    val scene: SocialAvatarChoosePhotoScene,
    val eventPage: String,
    val eventSource: String,
    val container: ViewGroup?,
    val loadingView: LazyValue<FrameLayout>
)
{
    /**
     * Both normal returns close the trace section with the same label that opens it here.
     */
    suspend fun run(): Unit {
        TraceLogger.begin("SocialAvatarChoosePhotoScene@4151.onSingleImageClicked\$2")

        // Start time for the elapsed milliseconds reported when detection fails.
        val startTimeMs = SystemClock.elapsedRealtime()
        // 0 only for "imagine_studio_album_source" and 1 for every other source; detection
        // receives it as a boolean, and it also gates the failure event below.
        val notAlbumSource = if (sourceTag == "imagine_studio_album_source") 0 else 1

        val effectService = pluggableSpi(SocialAvatarEffectPopupService::class.java)
        // A missing effect popup service counts as only-face detection being disabled.
        val onlyFaceEnabled = (effectService?.isOnlyFaceDetectionEnabled()) ?: false

        try {
            val imagePath = FileNameResolver.resolve(media)

            val args = scene.mArguments
            // Face detection is skipped: hand the photo back without a detection result.
            if (args != null && args.getBoolean("skip_face_detection", false)) {
                SocialAvatarChoosePhotoScene.dismissDualBall(container, loadingView)

                // Null when the scene has no arguments, and passed on as is.
                val regenerate = scene.mArguments?.getBoolean("regenerate")
                ExpressionLogger.logPhotoChosen(eventPage, eventSource, CaptureMethod.METHOD_UPLOAD, regenerate, null, null)

                val intent = Intent()
                val extras = Bundle()
                val rectF = RectF()
                val regenerate2 = scene.mArguments?.getBoolean("regenerate")
                // Since no detection ran, the angle, face URL and rect slots get -1.0f, an empty
                // string and an empty RectF, while the scene's current failure counters still
                // travel with the item.
                val socialAvatarPhotoDetectResultItem = SocialAvatarPhotoDetectResultItem(
                    -1.0f,
                    imagePath,
                    "",
                    rectF,
                    scene.noCenterFaceCount,
                    scene.notNeutralExpressionCount,
                    scene.somethingWentWrongCount,
                    media?.getMediaInfo(),
                    regenerate2
                )
                ViewUtils.putExtra(extras, "aimoji_album_photo_detect_result", socialAvatarPhotoDetectResultItem)
                intent.putExtras(extras)

                // -1 is Activity.RESULT_OK; the processing flag is cleared before onFinish.
                scene.setResult(-1, intent)
                scene.currentlyProcessingImage.set(false)
                scene.onFinish(false, null)
                TraceLogger.end("SocialAvatarChoosePhotoScene@4151.onSingleImageClicked\$2")
                return Unit
            }

            val iAccountService = pluggableSpi(IAccountService::class.java)
            val curUserId = iAccountService?.userService()?.getCurUserId()
            // The imagine studio album, or the popup service's only-face switch, limits detection
            // to DetectMode.ONLY_FACE; every other case uses DetectMode.ALL.
            val detectMode = if (sourceTag == "imagine_studio_album_source" || onlyFaceEnabled) DetectMode.ONLY_FACE else DetectMode.ALL

            // Either yields (face URL, angle, face rect) or throws DetectFaceException, which the
            // catch below turns into feedback; no other exception is caught here.
            val faceDetectResult = FaceDetector.detectFace(imagePath, curUserId, false, notAlbumSource != 0, detectMode) as Triple<String, Float, RectF>

            val faceUrl = faceDetectResult.first
            val faceAngle = faceDetectResult.second
            val faceRect = faceDetectResult.third

            // The loading view is dismissed only after detection, so it covers the whole wait.
            SocialAvatarChoosePhotoScene.dismissDualBall(container, loadingView)

            val regenerateFlag = scene.mArguments?.getBoolean("regenerate")
            ExpressionLogger.logPhotoChosen(eventPage, eventSource, CaptureMethod.METHOD_UPLOAD, regenerateFlag, null, null)

            val intent = Intent()
            val extras = Bundle()
            val mediaInfo = media?.getMediaInfo()
            val regenerate2 = scene.mArguments?.getBoolean("regenerate")
            val socialAvatarPhotoDetectResultItem = SocialAvatarPhotoDetectResultItem(
                faceAngle,
                imagePath,
                faceUrl,
                faceRect,
                scene.noCenterFaceCount,
                scene.notNeutralExpressionCount,
                scene.somethingWentWrongCount,
                mediaInfo,
                regenerate2
            )
            ViewUtils.putExtra(extras, "aimoji_album_photo_detect_result", socialAvatarPhotoDetectResultItem)
            intent.putExtras(extras)

            scene.setResult(-1, intent)
            scene.currentlyProcessingImage.set(false)
            scene.onFinish(false, null)
        } catch (exception: DetectFaceException) {
            // Any failure other than a non-neutral expression, unknown kinds included, counts
            // toward noCenterFaceCount, and both counters are carried in later result items.
            when (exception.imageCheckFailure) {
                ImageCheckFailure.FAILURE_IMAGE_NO_FACE -> scene.noCenterFaceCount++
                ImageCheckFailure.FAILURE_IMAGE_NOT_NEUTRAL -> scene.notNeutralExpressionCount++
                else -> scene.noCenterFaceCount++
            }

            val isNotNeutral = exception.imageCheckFailure == ImageCheckFailure.FAILURE_IMAGE_NOT_NEUTRAL
            // The same three-way split picks the message text: no face, not neutral, or a generic
            // one.
            val messageResId = when (exception.imageCheckFailure) {
                ImageCheckFailure.FAILURE_IMAGE_NO_FACE -> R.string.gvi
                ImageCheckFailure.FAILURE_IMAGE_NOT_NEUTRAL -> R.string.gvk
                else -> R.string.gvj
            }

            // Only non-album sources send the failure event, with the time since startTimeMs; a
            // start at 1000 ms and a failure at 1350 ms logs 350.0.
            if (notAlbumSource != 0) {
                val accountService = ServiceManager.get().getService(IAccountService::class.java)
                val hasValidUser = AppScopes.isValidUserId(accountService.userService().getCurUserId())
                val elapsedMs = (SystemClock.elapsedRealtime() - startTimeMs).toFloat()
                AvatarEventTracker.logEvent("fail", "upload_image", hasValidUser, "face_detection", elapsedMs, exception.message)
            }

            // The album source sends its own no-face toast event instead.
            if (sourceTag == "imagine_studio_album_source") {
                val paramBuilder = ParamBuilder()
                paramBuilder.putEncoded("enter_from", eventPage)
                EventTracker2.sendEvent("imagine_studio_show_album_no_face_detected_toast", paramBuilder.values)
            }

            val view = container
            val sourceValue = sourceTag
            SocialAvatarChoosePhotoScene.dismissDualBall(view, loadingView)

            // social_avatar reports which client check failed, while aimoji reports
            // unsuitable_image with entry details from the arguments, each of which may be null.
            if (sourceValue == "social_avatar") {
                val paramBuilder2 = ParamBuilder()
                val failReason = if (isNotNeutral) "client_algo_check_not_neutral" else "client_algo_check_no_face"
                paramBuilder2.putEncoded("fail_reason", failReason)
                EventTracker2.sendEvent("social_avatar_error", paramBuilder2.values)
            } else if (sourceValue == "aimoji") {
                val paramBuilder3 = ParamBuilder()
                val enterFrom = scene.mArguments
                paramBuilder3.putEncoded("enter_from", enterFrom?.getString("enter_from"))
                val enterMethod = scene.mArguments
                paramBuilder3.putEncoded("enter_method", enterMethod?.getString("enter_method"))
                paramBuilder3.putEncoded("start_method", CaptureMethod.METHOD_UPLOAD.getParam())
                paramBuilder3.putEncoded("fail_reason", "unsuitable_image")
                val sourceArg = scene.mArguments
                val sourceParam = sourceArg?.getString("source")
                paramBuilder3.putEncoded("source", sourceParam)
                EventTracker2.sendEvent("aimoji_error_toast", paramBuilder3.values)
            }

            // Show the failure message on the container's UI thread.
            val activity = scene.mActivity
            // Posting to the container runs the message on the view's thread; without an activity
            // or container no message appears, but the failure still counts.
            if (activity != null && view != null) {
                val runnable = ARunnableS19S0101000_18_I1(activity, messageResId, scene, 1)
                HandlerHook.viewPost(view, runnable)
            }
            scene.albumFailureTime++

            // The album guide panel appears after the second failed pick, unless disabled.
            val argsName = scene.mArguments
            // The equality check shows the panel once, on the second failure only, and scenes
            // without arguments never show it.
            if (argsName != null && !argsName.getBoolean("prevent_album_guide_panel", false) && scene.albumFailureTime == 2) {
                scene.showAlbumGuidePanel()
            }

            // onFinish is not called on failure, so the scene stays open with the flag cleared.
            scene.currentlyProcessingImage.set(false)
        }

        TraceLogger.end("SocialAvatarChoosePhotoScene@4151.onSingleImageClicked\$2")
        return Unit
    }
}
