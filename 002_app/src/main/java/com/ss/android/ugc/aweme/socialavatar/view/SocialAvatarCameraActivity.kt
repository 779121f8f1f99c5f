/*
 * Hosts the avatar creation camera flow. On create it paints the system bars black, inflates its
 * layout and launches SocialAvatarCameraSceneV2 into a container, while route arguments are read
 * on demand through delegates. When the flash experiment is on, a light-sensor listener is
 * registered in onResume and unregistered in onPause. Both calls use a cert and a sensor manager
 * that are looked up once and reused, through Lazy delegates or through nullable cache fields
 * depending on lazyInitMode. Album results in onActivityResult either go back to the caller as
 * generate data or feed the V2 view model's upload and face-detection actions, and a finishing
 * onStop reports an exit event built from the view model's event params.
 */
package com.ss.android.ugc.aweme.socialavatar.view

import app.ui.AppDispatchers
import app.ui.AppScopes
import app.ui.AttrResolver
import app.ui.AvatarNormalState
import app.ui.AvatarStateTracker
import app.ui.AvatarTaskState
import app.ui.CameraInsetsListener
import app.ui.CameraSensorListener
import app.ui.CameraSettings
import app.ui.CaptureMethod
import app.ui.CertException
import app.ui.CompatUtils
import app.ui.DetectFaceAction
import app.ui.EncodedText
import app.ui.EventTracker
import app.ui.GenerateStatus2
import app.ui.GenerateTaskStatus
import app.ui.GenerationScene
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.LazyFieldConfig
import app.ui.LoadingState3
import app.ui.ParamBuilder
import app.ui.SceneLaunchCallback
import app.ui.SceneLauncher
import app.ui.SensorListenerRegistry
import app.ui.SensorManagerHooks
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import app.ui.UploadImageAction
import app.ui.ViewInsetsHelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarAddFlashToCreationExperiment
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarCameraSceneV2
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarGenerateData
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarPhotoDetectResultItem
import com.ss.android.ugc.aweme.socialavatar.viewmodel.BaseSocialAvatarCreationVM
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class SocialAvatarCameraActivity : BaseActivity() {
    /**
     * Cert cache used only when lazyInitMode is not negative; the first lookup in onPause or
     * onResume fills it, and later calls reuse it.
     */
    var flashCert: Cert? = null
    /**
     * Sensor manager cache used only when lazyInitMode is not negative; only getSensorManager
     * reads or writes it.
     */
    var cachedSensorManager: SensorManager? = null

    // When negative, the cert and the sensor manager are resolved through lazy delegates.
    val lazyInitMode = LazyFieldConfig.mode

    /**
     * Each delegate below binds a nullable property to the route key given as its third argument,
     * along with the class to read it as. Int, Long and Boolean pass javaObjectType so the boxed
     * class is used, which can hold null.
     */
    val enterFrom: String? by RouteArgExtension.optionalArg(
        this,
        ::enterFrom,
        "enter_from",
        String::class.java,
    )

    val enterMethod: String? by RouteArgExtension.optionalArg(
        this,
        ::enterMethod,
        "enter_method",
        String::class.java,
    )

    val source: Int? by RouteArgExtension.optionalArg(
        this,
        ::source,
        "source",
        Int::class.javaObjectType,
    )

    val conversationId: String? by RouteArgExtension.optionalArg(
        this,
        ::conversationId,
        "conversation_id",
        String::class.java,
    )

    val storyId: Long? by RouteArgExtension.optionalArg(
        this,
        ::storyId,
        "story_id",
        Long::class.javaObjectType,
    )

    val regenerate: Boolean? by RouteArgExtension.optionalArg(
        this,
        ::regenerate,
        "regenerate",
        Boolean::class.javaObjectType,
    )

    val conversationType: Int? by RouteArgExtension.optionalArg(
        this,
        ::conversationType,
        "conversation_type",
        Int::class.javaObjectType,
    )

    val deliverChannelConversationShortId: Long? by RouteArgExtension.optionalArg(
        this,
        ::deliverChannelConversationShortId,
        "deliver_channel_conversation_short_id",
        Long::class.javaObjectType,
    )

    val deliverChannelToUid: Long? by RouteArgExtension.optionalArg(
        this,
        ::deliverChannelToUid,
        "deliver_channel_to_uid",
        Long::class.javaObjectType,
    )

    val exitRoute: String? by RouteArgExtension.optionalArg(
        this,
        ::exitRoute,
        "exit_route",
        String::class.java,
    )

    val exitBroadcastIntent: Intent? by RouteArgExtension.optionalArg(
        this,
        ::exitBroadcastIntent,
        "exit_broadcast_intent",
        Intent::class.java,
    )

    val exitIntent: Intent? by RouteArgExtension.optionalArg(
        this,
        ::exitIntent,
        "exit_intent",
        Intent::class.java,
    )

    val avatarTaskId: String? by RouteArgExtension.optionalArg(
        this,
        ::avatarTaskId,
        "task_id",
        String::class.java,
    )

    val enterTo: String? by RouteArgExtension.optionalArg(
        this,
        ::enterTo,
        "enter_to",
        String::class.java,
    )

    val generationScene: GenerationScene? by RouteArgExtension.optionalArg(
        this,
        ::generationScene,
        "generation_scene",
        GenerationScene::class.java,
    )

    /**
     * 是否在其它页面完成头像生成任务
     */
    val performGenerationOutside: Boolean? by RouteArgExtension.optionalArg(
        this,
        ::performGenerationOutside,
        "perform_generation_outside",
        Boolean::class.javaObjectType,
    )

    /**
     * Built only when lazyInitMode is negative, otherwise null. Every !! on it is guarded by the
     * same lazyInitMode < 0 check, so any new use must keep that guard or it throws in the other
     * mode.
     */
    val lazyFlashCert: Lazy<Cert?>? = if (lazyInitMode < 0) {
        lazy { findCert("bpea-social_avatar_auto_flash_light_sensor", 1476415506) }
    } else {
        null
    }

    /**
     * Same rule as lazyFlashCert: present only in negative mode, and dereferenced with !! only
     * behind that check.
     */
    val lazySensorManager: Lazy<SensorManager?>? = if (lazyInitMode < 0) {
        lazy { CompatUtils.getSensorService(this) as? SensorManager }
    } else {
        null
    }

    /**
     * A single listener instance per activity, so the object unregistered in onPause is the same
     * one registered in onResume.
     */
    val sensorListener = CameraSensorListener(this)

    /**
     * Obtained through the viewModels delegate, so it survives configuration changes;
     * onActivityResult acts on it only when its runtime type is SocialAvatarCreationViewModelV2.
     */
    val creationViewModel: BaseSocialAvatarCreationVM by viewModels()

    override fun onPause() {
        super.onPause()
        // Uses the same experiment check as onResume, so unregistering happens only under the
        // condition in which registering happened.
        if (!SocialAvatarAddFlashToCreationExperiment.isEnabled()) {
            return
        }

        // A CertException thrown anywhere in this block is swallowed, so pausing continues without
        // unregistering.
        try {
            // With no sensor manager there is nothing to unregister from, so the method returns.
            val sensorManager = getSensorManager() ?: return
            val sensorListener = sensorListener
            // Same cert resolution as onResume: the Lazy in negative mode, otherwise the flashCert
            // cache, filled by the first lookup.
            val cert = if (lazyInitMode < 0) {
                lazyFlashCert!!.value
            } else {
                flashCert ?: findCert("bpea-social_avatar_auto_flash_light_sensor", 1476415506)
                    .also { flashCert = it }
            }
            SensorListenerRegistry.unregister(sensorManager, sensorListener, cert)
        } catch (_: CertException) {
        }
    }

    override fun onResume() {
        // Trace calls bracket the method, with true at entry and false at exit.
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.socialavatar.view.SocialAvatarCameraActivity",
            "onResume",
            true,
        )
        super.onResume()
        if (SocialAvatarAddFlashToCreationExperiment.isEnabled()) {
            val sensorManager = getSensorManager()

            // Sensor type 5 is the light sensor.
            val lightSensor = sensorManager?.let {
                // The sensor lookup goes through the hook wrapper with an encoded token.
                // lightSensor stays null when no sensor manager exists.
                SensorManagerHooks.getDefaultSensor(
                    it,
                    5,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0DPP/MoJBwQZsa04t8rzzBGE+t+adD5odd1Yz0BYTK5cLuUqwDWK1+JSzzndbuL3nnkqSkd+ARXacAsWpmvUtbxD",
                        null,
                    ),
                )
            }

            try {
                // getSensorManager returns the same Lazy or cached instance as above. In non-lazy
                // mode a null first result is not cached, so this call asks again and may succeed
                // while lightSensor is still null.
                val sensorManager2 = getSensorManager()
                if (sensorManager2 != null) {
                    val sensorListener = sensorListener
                    val cert = if (lazyInitMode < 0) {
                        lazyFlashCert!!.value
                    } else {
                        flashCert ?: findCert("bpea-social_avatar_auto_flash_light_sensor", 1476415506)
                            .also { flashCert = it }
                    }
                    // The period argument works out to 3 * 1000 * 1000 * 5 = 15,000,000. A
                    // CertException from the cert lookup or from this call is swallowed below,
                    // leaving the listener unregistered.
                    SensorListenerRegistry.register(
                        sensorManager2,
                        sensorListener,
                        lightSensor,
                        3 * 1000 * 1000 * 5,
                        cert,
                    )
                }
            } catch (_: CertException) {
            }
        }
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.socialavatar.view.SocialAvatarCameraActivity",
            "onResume",
            false,
        )
    }

    override fun onStop() {
        super.onStop()
        // Only a finishing stop reports the exit event; stops from backgrounding or a
        // configuration change send nothing.
        if (isFinishing) {
            creationViewModel.eventParams.also {
                // An exit method already set elsewhere is kept. If none is set, close_app is
                // recorded and also written back into eventParams.
                if (it.exitMethod == null) {
                    it.exitMethod = "close_app"
                }
                val params = ParamBuilder().apply {
                    addParam("exit_method", it.exitMethod)
                    addValue(it.exitStep, "exit_step")
                    // has_camera_permission is sent as 1 or 0 only when the permission state is
                    // known; null adds no key.
                    it.hasCameraPermission?.let { hasPermission ->
                        addInt(if (hasPermission) 1 else 0, "has_camera_permission")
                    }
                    // capture_flow lists every method in order and final_capture_method is its
                    // last. For example, METHOD_UPLOAD then METHOD_SHOOT gives the shoot param as
                    // final, which also enables the counters below.
                    if (it.captureFlow.isNotEmpty()) {
                        addValue(it.captureFlow.map { it.param }, "capture_flow")
                        putParam("final_capture_method", it.captureFlow.last().param)
                    }
                    // The face-capture and upload-failure counters are added only when the last
                    // method is METHOD_SHOOT; lastOrNull keeps an empty flow from throwing here.
                    if (it.captureFlow.lastOrNull() == CaptureMethod.METHOD_SHOOT) {
                        addInt(
                            it.faceCaptureLookStraightCnt,
                            "face_capture_look_straight_cnt",
                        )
                        addInt(
                            it.faceCaptureMakeNeutralFaceCnt,
                            "face_capture_make_neutral_face_cnt",
                        )
                        addInt(
                            it.faceCaptureMoveToEyeLevelCnt,
                            "face_capture_move_to_eye_level_cnt",
                        )
                        addInt(
                            it.faceCapturePositionFaceInFrameCnt,
                            "face_capture_position_face_in_frame_cnt",
                        )
                        addInt(
                            it.imageUploadNoCenterFaceCnt,
                            "image_upload_no_center_face_cnt",
                        )
                        addInt(
                            it.imageUploadNotNeutralExpressionCnt,
                            "image_upload_not_neutral_expression_cnt",
                        )
                        addInt(
                            it.imageUploadSomethingWentWrongCnt,
                            "image_upload_something_went_wrong_cnt",
                        )
                    }
                }.also { params ->
                    AvatarStateTracker.track(params)
                }

                // The built params go to AvatarStateTracker first, then the same map is sent as
                // the exit_aimoji_creation event.
                EventTracker.onEvent("exit_aimoji_creation", params.paramMap)
            }
        }
        // A pre-draw pass is dispatched when EnterTransitionCrashOptimizer has a context; any
        // Throwable from it is ignored.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (_: Throwable) {
            }
        }
        // A second pre-draw dispatch runs in every case and likewise ignores any Throwable.
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (_: Throwable) {
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        try {
            // Resources are refreshed right after the base context is attached. A failure is
            // ignored so attaching still completes.
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (_: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.socialavatar.view.SocialAvatarCameraActivity",
            "onCreate",
            true,
        )
        super.onCreate(savedInstanceState)
        // The bars are set to black before the layout is inflated, so the camera screen opens with
        // dark system bars.
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
        setContentView(R.layout.ffz)

        val view = findViewById<View>(R.id.wsd)
        // The insets listener is attached only on API 35 and above; older versions keep the
        // default inset handling.
        if (Build.VERSION.SDK_INT >= 35) {
            // Handle window insets
            ViewInsetsHelper.setOnApplyWindowInsetsListener(view, CameraInsetsListener.INSTANCE)
        }

        // The scene goes into container R.id.ipl without keeping a previous one, and the launch
        // callback receives the scene class and this activity.
        SceneLauncher(this, SocialAvatarCameraSceneV2::class.java).apply {
            container = R.id.ipl
            tag = "SocialAvatarCreationActivity"
            keepPrevious = false
            launchCallback = SceneLaunchCallback(
                SocialAvatarCameraSceneV2::class.java,
                this@SocialAvatarCameraActivity,
            )
        }.launch()

        // Reads the lazily computed setting once; the result is not used here.
        CameraSettings.setting.value.toInt()

        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.socialavatar.view.SocialAvatarCameraActivity",
            "onCreate",
            false,
        )
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        // The attribute-based overlays run only when ThemeConfig.enabledMode is nonzero and resid
        // is not one of the four overlay styles themselves.
        if (ThemeConfig.enabledMode() != 0) {
            if (!listOf(
                    R.style.a_0,
                    R.style.a_1,
                    R.style.a_2,
                    R.style.a9z,
                ).contains(resid)
            ) {
                // These defaults apply when an attribute does not resolve: tone false gives a_0
                // and mode true gives a_2. For example, g5f = -1 with g5g = 0 applies a_1 then
                // a9z, and both unresolved apply a_0 then a_2.
                var attrTone = false
                var attrMode = true
                AttrResolver.resolveAttr(R.attr.g5f, this)?.run {
                    attrTone = this == -1
                }
                AttrResolver.resolveAttr(R.attr.g5g, this)?.run {
                    attrMode = this != 0
                }

                if (attrTone) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (attrMode) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }

        // A version overlay is applied last: a_4 for V1, a_5 for V2, and nothing for any other
        // version.
        when (ThemeManager.currentVersion()) {
            ThemeVersion.V1 -> {
                theme.applyStyle(R.style.a_4, true)
            }

            ThemeVersion.V2 -> {
                theme.applyStyle(R.style.a_5, true)
            }

            else -> {
                return
            }
        }
    }

    /**
     * Only request code 1 is handled. RESULT_OK carries an album photo detect result, while result
     * code 100 carries only a selected image URL and ends in an upload failure status.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A success result without an intent is ignored.
            data ?: return
            // In this branch the activity runs no generation itself: it wraps the detect result
            // for its caller and finishes.
            if (performGenerationOutside == true) { // 如果在其它页面完成头像生成
                // Missing extras, or an exception while reading them, end the method. A missing
                // parcelable skips the whole block, so finish is not called either.
                try {
                    data.extras ?: return
                } catch (e: Exception) {
                    return
                }.getParcelable<SocialAvatarPhotoDetectResultItem>(
                    "aimoji_album_photo_detect_result",
                )?.also {
                    // The capture method is always METHOD_UPLOAD here; every other field copies
                    // the detect result, including its three failure counters.
                    val socialAvatarGenerateData = SocialAvatarGenerateData(
                        CaptureMethod.METHOD_UPLOAD,
                        it.boyProb,
                        it.originalImagePath,
                        it.normImagePath,
                        it.faceRectF,
                        it.noCenterFaceCount,
                        it.notNeutralExpressionCount,
                        it.somethingWentWrongCount,
                    )
                    // Declared var because the hook may swap in a replacement intent.
                    var resultIntent = Intent().apply {
                        putExtras(
                            Bundle().apply {
                                CompatUtils.putParcelable(
                                    this,
                                    "social_avatar_generate_data",
                                    socialAvatarGenerateData,
                                )
                            },
                        )
                    }

                    // setResult is routed through the API call hook, which may intercept it or replace its arguments.
                    val token = EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0DPP/MoJBwQZsa04t8rzzBGE+t+adD5odd1Yz0BYTK5cLuUqwDWK1/9Z6TPac/HsuWUdKuzGdxYo9/DC/5iYglbgDBQ8BW1QtjcZBEr90y4akDAk4VA=",
                        null,
                    )
                    // preInvoke receives call id 11071, the class and method names, the signature
                    // and the args. If it reports the call as intercepted, setResult is skipped
                    // and postInvoke is told so with false.
                    val hookCall = HookCallBuilder()
                    val args = arrayOf<Any?>(Activity.RESULT_OK, resultIntent)
                    val config = HookConfig(false, "(ILandroid/content/Intent;)V", token)
                    val hookResult = hookCall.preInvoke(
                        11071,
                        "com/ss/android/ugc/aweme/socialavatar/view/SocialAvatarCameraActivity",
                        "setResult",
                        this,
                        args,
                        "void",
                        config,
                    )
                    if (hookResult.intercepted) {
                        hookCall.postInvoke(
                            11071,
                            "com/ss/android/ugc/aweme/socialavatar/view/SocialAvatarCameraActivity",
                            "setResult",
                            null,
                            args,
                            this,
                            config,
                            false,
                        )
                    } else {
                        // Replaced args are read as activity, result code and intent at indexes 0,
                        // 1 and 2. Each null entry keeps this activity, RESULT_OK or the built
                        // intent respectively.
                        val replacedArgs = hookResult.args
                        var hookedResultCode = Activity.RESULT_OK
                        val activity: Activity
                        if (replacedArgs != null) {
                            activity = replacedArgs[0] as Activity? ?: this
                            replacedArgs[1]?.let { code -> hookedResultCode = code as Int }
                            replacedArgs[2]?.let { intent -> resultIntent = intent as Intent }
                        } else {
                            activity = this
                        }
                        // After the real setResult, postInvoke gets true along with whichever
                        // activity received the result.
                        activity.setResult(hookedResultCode, resultIntent)
                        hookCall.postInvoke(
                            11071,
                            "com/ss/android/ugc/aweme/socialavatar/view/SocialAvatarCameraActivity",
                            "setResult",
                            null,
                            args,
                            activity,
                            config,
                            true,
                        )
                    }
                    // Reached on both hook paths, so the activity finishes once a detect result
                    // was present.
                    finish()
                }
            } else {
                // Only the V2 view model handles album results; any other type ignores them.
                when (val vm = creationViewModel) {
                    is SocialAvatarCreationViewModelV2 -> {
                        vm.run {
                            // The capture is marked as an upload before the detect result is read.
                            stateTracker.captureMethod = CaptureMethod.METHOD_UPLOAD

                            try {
                                data.extras ?: return
                            } catch (e: Exception) {
                                return
                            }.getParcelable<SocialAvatarPhotoDetectResultItem>(
                                "aimoji_album_photo_detect_result",
                            )?.also {
                                val changeInputPhoto = it.changeInputPhoto
                                val fileLocalUriPath = it.fileLocalUriPath
                                val originalImagePath = it.originalImagePath
                                val normImagePath = it.normImagePath
                                val faceRectF = it.faceRectF
                                val boyProb = it.boyProb
                                val noCenterFaceCount = it.noCenterFaceCount
                                val notNeutralExpressionCount = it.notNeutralExpressionCount
                                val somethingWentWrongCount = it.somethingWentWrongCount

                                // The image upload runs on the background dispatcher in
                                // viewModelScope only when a local file URI is present; face
                                // detection below starts either way.
                                fileLocalUriPath?.let { imgUri ->
                                    viewModelScope.launch(AppDispatchers.background) {
                                        UploadImageAction(imgUri, this@run).fire()
                                    }
                                }

                                // Before detection the task state is reset to UPLOADING with 0L
                                // and 0.0f, and the loading callback receives LoadingState3(true,
                                // 4).
                                taskState.update {
                                    AvatarTaskState(GenerateTaskStatus.UPLOADING, 0L, 0.0f)
                                }

                                loadingCallback(LoadingState3(true, 4))

                                // The generation state is set to false, and DetectFaceAction is
                                // then launched in AppScopes.scope rather than in viewModelScope,
                                // with all the detect result's values.
                                AppScopes.setState(generationState(), false)
                                AppScopes.scope.launch {
                                    DetectFaceAction(
                                        originalImgPath = originalImagePath,
                                        normImagePath = normImagePath,
                                        faceRect = faceRectF,
                                        vm = this@run,
                                        boyProb = boyProb,
                                        noCenterFaceCount = noCenterFaceCount,
                                        notNeutralExpressionCount = notNeutralExpressionCount,
                                        somethingWentWrongCount = somethingWentWrongCount,
                                        changeInputPhoto = changeInputPhoto,
                                    ).fire()
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        } else if (requestCode == 1 && resultCode == 100) {
            // For result code 100 the upload still starts from the selected image URL when one
            // exists. The status becomes FAILURE_IMAGE_UPLOADING in every case, including a null
            // intent or a non-V2 path inside V2.
            when (val vm = creationViewModel) {
                is SocialAvatarCreationViewModelV2 -> {
                    vm.run {
                        stateTracker.captureMethod = CaptureMethod.METHOD_UPLOAD
                        data?.let {
                            val imageLocalUrl =
                                try {
                                    // An exception while reading the extra is treated as having no
                                    // URL.
                                    it.getStringExtra("aimoji_album_selected_image_local_url")
                                } catch (e: Exception) {
                                    null
                                }
                            imageLocalUrl?.let { imgUri ->
                                viewModelScope.launch(AppDispatchers.background) {
                                    UploadImageAction(imgUri, this@run).fire()
                                }
                            }
                        }

                        generateStatusFlow.update {
                            AvatarNormalState(GenerateStatus2.FAILURE_IMAGE_UPLOADING)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Gives one sensor manager per activity: the Lazy value in negative mode, otherwise
     * cachedSensorManager. In the second mode a null service result is not remembered, so each
     * later call tries again.
     */
    fun getSensorManager(): SensorManager? {
        if (lazyInitMode < 0) {
            return lazySensorManager!!.value
        }
        var manager = cachedSensorManager
        if (manager == null) {
            manager = CompatUtils.getSensorService(this) as? SensorManager
            cachedSensorManager = manager
        }
        return manager
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.socialavatar.view.SocialAvatarCameraActivity",
            "onStart",
            true,
        )
        super.onStart()
        // The exit trace is recorded after super.onStart returns.
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.socialavatar.view.SocialAvatarCameraActivity",
            "onStart",
            false,
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only the entry trace is recorded for this method.
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.socialavatar.view.SocialAvatarCameraActivity",
            "onWindowFocusChanged",
            true,
        )
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYjKiYyJCQ6KDHELIOSsyOms6ICokZhYjKiYyJAQ6KDsyOgYtJCohKQQvPSYlITE1"
    }
}
