/*
 * Drives the profile recording scene for an AI theater cameo. Its dependencies come lazily from
 * the scene's DI container, and onCreate starts two coroutines. When the launch bundle flags a
 * finished screen upload, onCreate also stops audio and closes the camera before starting an
 * upload coroutine. The continue action is a priority chain in continueAfterCreation: continue
 * config, proactive-album close result, creation launcher for listed created-ways, peer-uid
 * coroutine, create_video handoff, invite finish, skip config, then a continue coroutine. Retakes
 * pass through the quota check, an optional confirm dialog and startRetake, while updateProgress
 * replaces any running progress job with a new one.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.bytedance.als.BackHandler2
import com.bytedance.router.SmartRouter
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import com.ss.android.ugc.aweme.theater.common.ContinueConfig
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AITheaterProfileScene(
    private val parentScene: ParentScene,
    private val diContainerRef: DiContainer,
    private val launchBundle: Bundle?
) : BaseComponent<SceneStateHost, ProfileSceneState, LeftPanelProvider, RightPanelProvider>(parentScene), DiContainerOwner, SceneStateHost {

    /**
     * Resolved lazily through getDiContainer(); diContainerRef is a constructor property, so it is
     * already set when isRefine reads profileRepo during construction.
     */
    val profileRecordApi: ProfileRecordRecordControlApi by lazyInject(getDiContainer(), ProfileRecordRecordControlApi::class.java, null)
    val navigationAbility: AITheaterProfileNavigationAbility by lazyInject(getDiContainer(), AITheaterProfileNavigationAbility::class.java, null)
    private val cameraApiComponent: CameraApiComponent by lazyInject(getDiContainer(), CameraApiComponent::class.java, null)
    val profileRepo: AITheaterProfileRepository by lazyInject(getDiContainer(), AITheaterProfileRepository::class.java, null)
    private val profileRecordContext: ProfileRecordContext by lazyInject(getDiContainer(), ProfileRecordContext::class.java, null)
    val profileEventModel: AITheaterProfileEventModel by lazyInject(getDiContainer(), AITheaterProfileEventModel::class.java, null)
    /**
     * Nullable bindings: recordEventApi and navApi are only used behind null checks, so a missing
     * binding silently skips the event or the page exit.
     */
    val previewApi: ProfileRecordPreviewApi? by inject(getDiContainer(), ProfileRecordPreviewApi::class.java, null)
    val recordEventApi: AITheaterProfileRecordEventApi? by inject(getDiContainer(), AITheaterProfileRecordEventApi::class.java, null)
    private val navApi: ProfileRecordNavBarApi? by inject(getDiContainer(), ProfileRecordNavBarApi::class.java, null)

    /**
     * Set to true by updateProgress and never reset in this class.
     */
    var progressUpdated = false
    /**
     * Holds the latest progress: read as the old value in updateProgress and reported by
     * continueAfterCreation on a continue click.
     */
    private val progressValue = BackHandler2(PrivacyType.FRIENDS.code)
    /**
     * Job of the most recent ProgressCoroutine, cancelled before each new update so at most one
     * started here is still active.
     */
    private var autoCutJob: Job? = null
    var pendingAction: String = ""
    /**
     * Created-way values that, with the feature module enabled, send continue into
     * launchCreationFlow plus onCreationContinue.
     */
    private val faceIdCreatedWayList = listOf(
        "ai_theatre_ai_image",
        "ai_theatre_profile_cast_tab"
    )
    /**
     * Computed once at construction; when true, entrance infos get hasCameoChange = true,
     * otherwise null rather than false.
     */
    private val isRefine = listOf(FirstRefineSource, RepeatRefineSource).contains(profileRepo.currentCameoSource())

    /**
     * Each supplier is created once, so the getters below always return the same instance.
     */
    private val leftPanelSupplier: () -> LeftPanelProvider = LeftPanelSupplierImpl(this)
    private val rightPanelSupplier: () -> RightPanelProvider = RightPanelSupplierImpl(this)

    fun getLeftPanelSupplier(): () -> LeftPanelProvider = leftPanelSupplier

    override fun getRightPanelSupplier(): () -> RightPanelProvider = rightPanelSupplier

    /**
     * Result for closing a proactive album creation; the task id extra is added only when
     * non-empty, so a null or empty id leaves it absent.
     */
    private fun buildCloseResultIntent(): Intent = Intent().apply {
        putExtra("ai_remix_face_intercept_auto_send_on_close", true)
        putExtra("ai_remix_face_intercept_scenario", "album_ai_self_create_close")
        val taskId = profileRecordApi.getTaskId()
        if (!taskId.isNullOrEmpty()) {
            putExtra("ai_remix_face_intercept_task_id", taskId)
        }
    }

    /**
     * Pending and image cameo sources both count here, while putCameoExtras only writes extras for
     * the image kind.
     */
    private fun hasCameoSource(): Boolean {
        val cameoSource = profileRepo.currentCameoSource()
        return cameoSource is ImageCameoSource || cameoSource is PendingCameoSource
    }

    override fun onCreate() {
        super.onCreate()
        // launch returns without waiting, so handleScreenUploadSuccess runs without waiting for
        // either coroutine's body.
        lifecycleScope.launch(block = SceneCreateCoroutineA(this))
        lifecycleScope.launch(block = SceneCreateCoroutineB(this))
        handleScreenUploadSuccess()
    }

    private fun handleScreenUploadSuccess() {
        launchBundle?.let { bundle ->
            if (safeGetBundleValue(bundle, "screen_upload_success") == true) {
                // The cast requires the injected CameraApiComponent to be a
                // RecordCameraApiComponent, otherwise it throws ClassCastException.
                val audioController = (cameraApiComponent as RecordCameraApiComponent).getRecorder().getAudioController()
                val closeScene = CameraCloseScene.PAGE_INVISIBLE
                // Audio stops before the camera closes, both tagged with the page-invisible scene,
                // and only then does the upload coroutine start.
                audioController.stopAudio(
                    CameraActionReasons.buildCloseReason(CameraCloseType.STOP_AUDIO_CAMEO, closeScene),
                    false
                )
                cameraApiComponent.closeCamera(
                    false,
                    CameraActionReasons.buildCloseReason(CameraCloseType.CLOSE_CAMERA_ID_RECORD_CAMEO, closeScene)
                )
                lifecycleScope.launch(block = ProfileUploadCoroutine(this))
            }
        }
    }


    companion object {
        // Reading a bundle can fail on malformed parcels, so any failure yields null.
        @JvmStatic
        fun safeGetBundleValue(bundle: Bundle, key: String): Any? {
            return try {
                bundle.get(key)
            } catch (e: Exception) {
                null
            } catch (e: OutOfMemoryError) {
                null
            }
        }
    }

    override fun getDiContainer(): DiContainer = diContainerRef

    fun getProfileCreationHost(): ProfileCreationHost? {
        // Returns null when the service is not available, and callers then skip the host calls.
        return AITheaterProfileService.get()?.getProfileCreationHost()
    }

    private fun isProactiveAlbumCreation(): Boolean {
        return profileEventModel.faceIdCreatedWay == "ai_remix_proactive_crt_album"
    }

    /**
     * Branches are tried in order and the first match returns, e.g. an enabled gate with a
     * continueConfig finishes the page before any proactive-album check.
     */
    fun continueAfterCreation(fromContinueButton: String?) {
        val socialModel = profileRecordContext.socialModel
        // Reported before any branch, so every continue click is logged with the current progress
        // when recordEventApi is bound.
        recordEventApi?.onContinueClick(progressValue.value)
        val profileCustomConfig = profileRecordContext.customConfig
        val continueConfig = profileCustomConfig?.continueConfig
        if (ContinueFeatureGate.isEnabled() && continueConfig != null) {
            launchContinueConfig(continueConfig)
            navigationAbility.finish()
            return
        }
        // Needs the remote setting (default true), the proactive album created-way and an image or
        // pending cameo source; result code -1 is Activity.RESULT_OK.
        if (SettingsManager2.getInstance().getBooleanValue(31744, "ai_remix_face_intercept_auto_send_on_close", true, true) && isProactiveAlbumCreation() && hasCameoSource()) {
            navigationAbility.setResult(-1, buildCloseResultIntent())
            navigationAbility.finish()
            return
        }
        // First peer cameo uid, or null when socialModel, the list or its first entry is missing;
        // it is used only after the created-way branch.
        val peerUid = socialModel?.peerCameoInfo?.firstOrNull()?.uid
        val featureService = IAITheaterFeatureService.get()
        val featureModuleEnabled = featureService?.getFeatureConfig()?.isFeatureEnabled() == true
        // A null feature service or config counts as disabled; the host is then notified with an
        // empty creation id.
        if (profileEventModel.faceIdCreatedWay in faceIdCreatedWayList && featureModuleEnabled) {
            launchCreationFlow(null, null)
            getProfileCreationHost()?.onCreationContinue(
                "",
                AIGCEntranceInfoFactory.create(
                    "cameo_created_continue",
                    AIGC.AICreationSceneName.CAMEO_CREATED_CONTINUE,
                    AIGC.RefPageName.FaceSoundVerify
                ).copy(hasCameoChange = if (isRefine) true else null)
            )
            return
        }
        if (!peerUid.isNullOrEmpty()) {
            lifecycleScope.launch(block = ProfileCreationCoroutine(socialModel, peerUid, this))
            return
        }
        // Hands the entrance info back to the existing creation, first updating and then
        // continuing the same creationId; has_cameo_change is false when isRefine is false, since
        // null is not true.
        if (profileEventModel.prepageName == "create_video") {
            val shootWay = profileEventModel.shootWay ?: "cameo_created_continue"
            val entranceInfo = AIGCEntranceInfoFactory.create(
                shootWay,
                AIGC.AICreationSceneName.fromName(profileEventModel.sceneName),
                AIGC.RefPageName.FaceSoundVerify
            ).copy(hasCameoChange = if (isRefine) true else null)
            getProfileCreationHost()?.updateEntranceInfo(profileEventModel.creationId, entranceInfo)
            getProfileCreationHost()?.onCreationContinue(profileEventModel.creationId, entranceInfo)
            sceneResult(Intent().apply { putExtra("has_cameo_change", entranceInfo.hasCameoChange == true) })
            navigationAbility.finish()
            return
        }
        // Invite flows finish without setting any result.
        if (profileEventModel.faceIdCreatedWay == "ai_remix_crt_page_invite") {
            navigationAbility.finish()
            return
        }
        // With the gate on and a skipConfig, the page exits through the nav bar with reason
        // continue, or finishes directly if none is bound; without a skipConfig it falls through.
        if (ContinueFeatureGate.isEnabled()) {
            val profileCustomConfig2 = profileRecordContext.customConfig
            if (profileCustomConfig2?.skipConfig != null) {
                val navBar = navApi
                if (navBar != null) {
                    navBar.exitPage("continue")
                    return
                } else {
                    navigationAbility.finish()
                    return
                }
            }
        }
        // Fallback when no earlier branch matched.
        lifecycleScope.launch(block = ProfileContinueCoroutine(this, fromContinueButton))
    }

    private fun sceneResult(intent: Intent) {
        navigationAbility.setResult(-1, intent)
    }

    /**
     * A non-empty routeUrl wins; otherwise launcherParam is used, and if it is null nothing
     * launches even though the mob event may already be reported and the caller still finishes.
     */
    private fun launchContinueConfig(config: ContinueConfig) {
        config.mobConfig?.let { profileEvent ->
            reportMobEvent(profileEvent.eventName, profileEvent.eventParams)
        }
        val routeUrl = config.routeUrl
        val routeBundle = config.bundle
        if (!routeUrl.isNullOrEmpty()) {
            // Requires parentScene to be a Scene attached to a context.
            val smartRoute = SmartRouter.buildRoute((parentScene as Scene).requireSceneContext(), routeUrl)
            // Cameo extras are added only when a route bundle exists; without one the route opens
            // with no params.
            routeBundle?.let { bundle ->
                putCameoExtras(bundle)
                smartRoute.withParam(bundle)
            }
            smartRoute.open()
        } else {
            val launcherParam = config.launcherParam ?: return
            val context = (parentScene as Scene).requireSceneContext()
            val bundle = launcherParam.bundle
            putCameoExtras(bundle)
            SceneLauncher.launchCreativeScene(
                context,
                bundle,
                launcherParam.sceneName,
                launcherParam.options,
                ignoreVEPluginCheck = launcherParam.ignoreVEPluginCheck == true
            )
        }
    }

    private fun reportMobEvent(name: String?, params: Map<String, String>?) {
        // Both name and params must be non-empty; the params are copied into a LinkedHashMap
        // before reporting.
        if (!name.isNullOrEmpty() && !params.isNullOrEmpty()) {
            EventReporter6.onEvent(name, LinkedHashMap(params))
        }
    }

    private fun putCameoExtras(bundle: Bundle) {
        val cameoSource = profileRepo.currentCameoSource()
        // Only image sources write extras, and cameo_image is skipped when the url list is null or
        // empty.
        if (cameoSource is ImageCameoSource) {
            BundleUtils.putString("cameo_id", cameoSource.cameoId, bundle)
            val imageUrl = cameoSource.image.urlList?.firstOrNull()
            if (imageUrl != null) {
                BundleUtils.putString("cameo_image", imageUrl, bundle)
            }
        }
    }

    fun launchCreationFlow(extraInfo: String?, socialModel: AIGCSocialModel?) {
        // The entrance info matches the created-way branch but also carries extraInfo; the launch
        // is skipped if the service or launcher is null.
        IAITheaterFeatureService.get()?.getCreationLauncher()?.launch(
            IAITheaterCreationLauncher.EnterParams(
                CreativeInfo(),
                null,
                null,
                socialModel,
                AIGCEntranceInfoFactory.create(
                    "cameo_created_continue",
                    AIGC.AICreationSceneName.CAMEO_CREATED_CONTINUE,
                    AIGC.RefPageName.FaceSoundVerify
                ).copy(hasCameoChange = if (isRefine) true else null, extraInfo = extraInfo),
                null
            ),
            (parentScene as Scene).requireSceneContext(),
            false
        )
        // Posted even when no launch happened, firing DelayedLaunchCallback after 1000 ms.
        DelayedExecutor.postDelayed(1000L, DelayedLaunchCallback(this))
    }

    fun startRecordWithQuotaCheck(deleteFile: Boolean) {
        recordEventApi?.onRecordClick("face_sound_verify")
        // With no quota left, a toast is shown and a blocked event is logged, and no recording
        // starts.
        if (!QuotaManager.getInstance().hasQuota(QuotaType.current())) {
            val toast = ToastBuilder((parentScene as Scene).requireActivity())
            toast.setText((parentScene as Scene).requireSceneContext().getString(2131826471))
            toast.show()
            recordEventApi?.onRecordBlocked("ai_cast_quota_exhausted")
            return
        }
        // When deleteFile is true, the retake waits for the confirm dialog, with
        // RecordStartCallback as its confirm action.
        if (deleteFile) {
            showConfirmDialog(RecordStartCallback(this))
        } else {
            startRetake()
        }
    }

    /**
     * Marks the record dirty and opens the camera; audio is started here only when
     * AudioFeatureGate is off.
     */
    fun startRetake() {
        profileEventModel.recallWay = "retake"
        profileRecordApi.setDirty(true)
        cameraApiComponent.openCamera(
            CameraActionReasons.buildOpenReason(
                CameraOpenType.OPEN_CAMERA_ID_RECORD_CAMEO,
                CameraOpenScene.SHOOT
            ),
            true
        )

        if (!AudioFeatureGate.isEnabled()) {
            (cameraApiComponent as RecordCameraApiComponent).getRecorder().getAudioController().startAudio(
                CameraActionReasons.buildOpenReason(
                    CameraOpenType.AUDIO_START_ID_RECORD_CAMEO,
                    CameraOpenScene.SHOOT
                )
            )
        }
    }

    private fun showConfirmDialog(onConfirm: () -> Unit) {
        // The show event fires before the dialog is built.
        recordEventApi?.onRetakeDialogShow()
        val context = ThemedContext((parentScene as Scene).requireSceneContext(), 2131886954)
        val builder = DialogBuilder2(context)
        builder.setTitle(2131826398)
        builder.setMessage(2131826397)
        DialogHelper.setConfirmAction(builder, ConfirmDialogCallback(onConfirm, this))
        DialogPresenter(builder).show()
    }

    /**
     * Minimizes through the nav bar instead of finishing; with no nav bar bound only the close
     * event is sent.
     */
    fun close() {
        recordEventApi?.onCloseClick()
        navApi?.exitPage("minimize")
    }

    /**
     * Example: at 40, an update to 60 cancels the previous job, stores 60 and launches
     * ProgressCoroutine with progress 60 and oldValue 40.
     */
    fun updateProgress(progress: Int) {
        progressUpdated = true
        val oldValue = progressValue.value
        autoCutJob?.cancel(null)
        progressValue.value = progress
        autoCutJob = lifecycleScope.launch(block = ProgressCoroutine(this, progress, oldValue))
    }

    override fun isRecordingActive(): Boolean {
        // Reads the draft flow's current value once without collecting; only an
        // AppPreviewBindLoader counts as active.
        val draftState = profileRecordApi.getDraftFlow().value
        return draftState is AppPreviewBindLoader
    }
}
