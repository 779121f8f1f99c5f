/*
 * Second version of the avatar camera scene. It renders the upload and generating state from
 * SocialAvatarCreationViewModelV2 and the permission sheet. While the upload view is in
 * composition, it keeps a GeneratingPageObserver attached, so each resume refreshes the permission
 * the view reads. Pausing mid-mugshot clears the stage and returns to scene selection. The handler
 * it uses is chosen once, at construction, by the sign of HandlerSettings.value.
 */
package com.ss.android.ugc.aweme.socialavatar.view.v2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.ui.AppGlobals
import app.ui.AvatarSheetHost
import app.ui.AvatarTaskState
import app.ui.GenerateTaskStatus
import app.ui.GeneratingContent
import app.ui.GeneratingPageContent
import app.ui.HandlerSettings
import app.ui.HostActivity
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MugshotStage
import app.ui.NotificationPermission
import app.ui.SceneViewModelProviders
import app.ui.ServiceLocator
import app.ui.SocialAvatarCameraHelper
import com.ss.android.ugc.aweme.shortvideo.FirstPhotoViewModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.socialavatar.view.BaseSocialAvatarCameraScene
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2

class SocialAvatarCameraSceneV2(val viewModel: SocialAvatarCreationViewModelV2) :
    BaseSocialAvatarCameraScene() {

    var safeHandler: SafeHandler? = null

    var cameraHelper: SocialAvatarCameraHelper? = null

    /**
     * Read once per instance; its sign decides which handler getHandler returns.
     */
    val handlerMode: Int = HandlerSettings.value

    // Only created when the handler mode is negative; otherwise a SafeHandler is used
    val handlerLazy: LazyValue<Handler>? =
        if (handlerMode < 0) LazyFactory.create { Handler(Looper.getMainLooper()) } else null

    /**
     * A negative mode gives a main-looper Handler, created on first access. Otherwise a
     * SafeHandler bound to this scene is created on first access and cached in safeHandler. The !!
     * holds because handlerLazy is non-null exactly when handlerMode < 0, since both come from the
     * same val.
     */
    private val getHandler: Handler
        get() = if (handlerMode < 0) {
            handlerLazy!!.value
        } else {
            safeHandler ?: SafeHandler(this).also { safeHandler = it }
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // cameraHelper stays null when there is no host activity.
        val activity = mActivity as HostActivity?
        if (activity != null) {
            cameraHelper = SocialAvatarCameraHelper(activity, mParentScene)
        }
        // Initializes the service locator only if nothing has set it yet.
        if (ServiceLocator.instance == null) {
            ServiceLocator.initialize(AppGlobals.instance)
        }
        // This access creates whichever handler handlerMode selects.
        getHandler.postDelayed({
        }, 500L)
    }

    override fun onPause() {
        super.onPause()
        // At INITIAL nothing is reset. Any later stage is cleared, and the user is sent back to
        // scene selection.
        if (viewModel.mugshotState.value.stage != MugshotStage.INITIAL) {
            viewModel.clearStage()
            chooseSceneCode()
        }
    }

    @Composable
    override fun RenderUploadState(
        realState: AvatarTaskState,
        modifier: Modifier
    ) {
        val context = LocalContext.current
        // Collected as state, so the view recomposes whenever permissionFlow emits.
        val permissionFlow = viewModel.permissionFlow.collectAsState()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so a new owner gets a fresh observer and the old one is
        // removed. A lifecycle that is already resumed sends ON_RESUME to a newly added observer,
        // so the permission is computed on the first composition.
        DisposableEffect(lifecycleOwner) {
            val observer = GeneratingPageObserver(this@SocialAvatarCameraSceneV2, context)
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // A null queue position is passed as -1. Only ALLOWED counts as having notification
        // permission.
        GeneratingContent.Render(
            modifier = modifier,
            isUploading = realState.status == GenerateTaskStatus.UPLOADING,
            isQueued = realState.status == GenerateTaskStatus.WAIT_QUEUE,
            queue = viewModel.creationState.queuePosition ?: -1,
            hasImageToShow = viewModel.creationState.selectedImage != null,
            reason = realState.reason.toInt(),
            errLogId = realState.logId,
            hasNotificationPermission = permissionFlow.value == NotificationPermission.ALLOWED,
            generateInBackground = { viewModel.handleCreateInBackground() },
            onTopLevelRetry = {
                if (permissionFlow.value != NotificationPermission.ALLOWED) {
                    // Permission comes first: either denied state opens the dialog instead of
                    // retrying. With permission, queued or uploading tasks restart generation, and
                    // every other status returns to scene selection.
                    showPermissionDialog(context)
                } else if (realState.status == GenerateTaskStatus.WAIT_QUEUE
                    || realState.status == GenerateTaskStatus.UPLOADING
                ) {
                    viewModel.generateAvatarAfterGuide()
                } else {
                    chooseSceneCode()
                }
            },
            uploadImg = { viewModel.handleUploadImg() },
            imgLoadSuccess = { viewModel.imgLoadSuccess() }
        )
    }


    @Composable
    override fun RenderPermissionContent(onResult: (Boolean) -> Unit) {
        // The photo data comes from a FirstPhotoViewModel scoped to this scene.
        val medias = SceneViewModelProviders.of(this).get(FirstPhotoViewModel::class.java).firstPhotoData

        val localState = viewModel.mugshotFlow.collectAsState()

        // Only goGeneral does anything: it reports true to onResult. The recommend-entrance and
        // back callbacks are no-ops.
        AvatarSheetHost.Content(
            viewModel = viewModel,
            recommendSceneEntrance = {},
            backInArea = {},
            generalServiceContent = { GeneratingPageContent(medias, localState) },
            isFirstEnter = true,
            goGeneral = { onResult(true) }
        )
    }
}
