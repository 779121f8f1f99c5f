/*
 * Drives a face-verification camera screen by laying a Compose view over the base scene's layout
 * and rendering it from the view model's state flow. User actions such as retake, tap to start,
 * back and permission changes go back into that flow. The status held there (INIT, TAP_TO_START,
 * FRONT, DONE, NO_CAMERA_PERMISSION) decides what the screen shows and which actions take effect.
 * onStart starts the camera at once, or, with the compliance switch on, only after the consent
 * observer confirms. The camera is released when the status reaches DONE and again when the view
 * is destroyed.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.ui.Alignments
import app.ui.AppText
import app.ui.AppTheme
import app.ui.BackPressedCallback
import app.ui.BackgroundModifier
import app.ui.CameraSession
import app.ui.CameraState
import app.ui.CameraStatus
import app.ui.CanvasHost
import app.ui.ClickThrottle
import app.ui.ComplianceSwitch
import app.ui.ComposeHost
import app.ui.ConsentCallback
import app.ui.EffectHelper
import app.ui.EventTracker2
import app.ui.ExitTracker
import app.ui.FlowKt
import app.ui.FlowKt2
import app.ui.FontWeights
import app.ui.FullScreenInsetsListener
import app.ui.Modifier2
import app.ui.ParamBuilder
import app.ui.PreviewResult
import app.ui.SettingsManager2
import app.ui.Shapes
import app.ui.StringResources2
import app.ui.TextStyle2
import app.ui.TextUnits
import app.ui.ThemeMode
import app.ui.ToastHelper5
import app.ui.TransitionRunner
import app.ui.ViewCompositionStrategies
import app.ui.ViewInsetsHelper
import app.ui.ViewModelHelper
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.ClickLambda

class AimeCameraScene : AIGCBaseCameraScene() {

    /**
     * Scoped to this scene's viewModelStore with NewInstanceFactory, so AimeCameraViewModel must
     * have a public no-argument constructor.
     */
    val viewModel: AimeCameraViewModel by ViewModelHelper.createViewModelLazy(
        this,
        AimeCameraViewModel::class,
        { viewModelStore },
        { ViewModelProvider.NewInstanceFactory() },
    )
    val complianceService: IComplianceBusinessService = ServiceManager.get().getService(IComplianceBusinessService::class.java)
    override val shouldShowPanel: Boolean = true

    override fun onCameraPullUp() {
        // The flag mirrors isPulledUp as 1 or 0 on every call, while the pull-up event is tracked
        // only when pulled up.
        ExitTracker.flag = if (isPulledUp) 1 else 0
        if (isPulledUp) {
            EventTracker2.track("aime_beauty_cam_pullup", ParamBuilder().apply {
                putString("enter_from", "aime_face_verify_page")
            }.params)
        }
    }

    /**
     * Capture restarts only when a session exists and the status is FRONT or DONE. The retry count
     * resets to 0 and the state becomes INIT with a null message before startCamera, so the old
     * result and message are cleared. The retake event is tracked even when nothing restarts.
     */
    fun onRetake() {
        if (!cardState) {
            initCardState()
        }
        val session = cameraSession
        if (session != null) {
            val model = viewModel
            when (model.stateFlow.value.status) {
                CameraStatus.FRONT, CameraStatus.DONE -> {
                    model.retryCount = 0
                    model.mutableStateFlow.value = CameraState(CameraStatus.INIT, null)
                    model.startCamera(session)
                }
                else -> {}
            }
        }
        EventTracker2.track("face_verify_retake", ParamBuilder().apply {
            putString("enter_from", "aime_face_verify_page")
        }.params)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseCamera(true)
    }

    override fun onStart() {
        super.onStart()
        // The session is read when the callback runs, not when it is built, so a null session at
        // that moment means nothing starts.
        val onConfirmed: () -> Unit = { cameraSession?.let { onTapToStart(it) } }
        // With the switch on, starting is left to the consent callback, and the return keeps
        // onConfirmed from also running directly.
        if (ComplianceSwitch.isEnabled) {
            lifecycle.addObserver(
                complianceService.createConsentObserver(requireContext(), 2131834630, "", "", "", ConsentCallback(onConfirmed))
            )
            return
        }
        onConfirmed()
    }

    override fun onPermissionChanged(isGan: Boolean) {
        val model = viewModel
        // Only a denial changes state. A grant leaves the current status as it is.
        if (!isGan) {
            val flow = model.mutableStateFlow
            // retry until the swap is not raced by another update
            while (true) {
                val value = flow.value
                // Copying the current value keeps the message and only swaps the status.
                if (flow.compareAndSet(value, value.copy(status = CameraStatus.NO_CAMERA_PERMISSION))) break
            }
            return
        }
    }

    override fun onTapToStart(session: CameraSession) {
        val model = viewModel
        // With autoStart the TAP_TO_START prompt is skipped and the camera starts straight away.
        if (model.autoStart) {
            model.startCamera(session)
            return
        }
        val flow = model.mutableStateFlow
        while (true) {
            val value = flow.value
            if (flow.compareAndSet(value, value.copy(status = CameraStatus.TAP_TO_START))) break
        }
    }

    @Composable
    fun DebugPreview() {
        val state = FlowKt.collectAsState(viewModel.stateFlow)
        // The preview result is debounced by 1000 ms and stays PreviewResult(0) until the first
        // emission.
        val value = FlowKt.collectAsStateFrom(FlowKt2.debounce(viewModel.changeAvatarApi, 1000L), PreviewResult(0))

        // Keyed on status, so this reruns on every status change. Only DONE releases the camera
        // here, with false, while onDestroyView passes true.
        EffectHelper.launchedEffect(state.value.status) {
            if (state.value.status == CameraStatus.DONE) releaseCamera(false)
        }
        // Each lambda checks the status at call time. The second retake path acts only in DONE,
        // and the start path acts only in TAP_TO_START. The retake button is throttled so rapid
        // taps do not restart capture twice.
        TransitionRunner.CameraScreen(
            value.value,
            state.value,
            ClickThrottle.rememberThrottled { onRetake() },
            { requireFragmentActivity().onBackPressedDispatcher.onBackPressed() },
            { if (state.value.status == CameraStatus.DONE) onRetake() },
            { initCardState() },
            { if (state.value.status == CameraStatus.TAP_TO_START) cameraSession?.let { viewModel.startCamera(it) } },
            { granted: Boolean -> onPermissionChanged(granted) },
            { Toast(state.value) },
            { DebugOverlay() },
            { CaptureBackground() },
            { CaptureContent() },
        )
    }

    @Composable
    fun DebugOverlay() {
        // The panel appears only when the setting equals 1, and the default of 0 hides it. It uses
        // its own 400 ms debounce, apart from the 1000 ms one above.
        if (SettingsManager2.getInstance().getInt(31744, 0, "aime_camera_debug_preview", true) == 1) {
            TransitionRunner.PreviewDebugPanel(
                FlowKt.collectAsStateFrom(FlowKt2.debounce(viewModel.changeAvatarApi, 400L), PreviewResult(0)).value
            )
        }
    }

    @Composable
    fun CaptureBackground() {
        ClickLambda.Box(
            BackgroundModifier.background(
                c.LJ(Modifier2),
                AppTheme.colors().E2,
                Shapes.Rectangle,
            )
        )
    }

    @Composable
    fun CaptureContent() {
        ClickLambda.ContentBox(c.LJ(Modifier2), Alignments.TopStart, false) {
            CanvasHost.Canvas(c.LIZJ) { }
            AppText.Text(
                StringResources2.stringResource(2131826098),
                c.LJJ(align(Modifier2, Alignments.Center), null, false, 3),
                style = TextStyle2(
                    color = AppTheme.colors().textPrimary,
                    fontSize = TextUnits.sp(32.0F),
                    fontWeight = FontWeights.Title,
                ),
            )
        }
    }

    @Composable
    fun Toast(state: CameraState) {
        val message = state.message
        // The banner and toast appear only while the state carries a non-null message. The toast
        // show runs on each recomposition that still has the message.
        if (message != null) {
            TransitionRunner.MessageBanner(message, c.LJ(Modifier2))
            context?.let { ToastHelper5(it).show(0) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(ViewCompositionStrategies.Default)
        // The transparent background leaves the base layout beneath visible through the Compose
        // layer.
        composeView.setBackgroundColor(0)
        ComposeHost.setThemedContent(composeView, ThemeMode.Dark) { DebugPreview() }
        // The full-screen insets listener is attached only on API 35 and above, so lower levels
        // keep the default insets handling.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewInsetsHelper.setOnApplyWindowInsetsListener(composeView, FullScreenInsetsListener)
        }
        root.addView(composeView)
        // Registered with this scene as lifecycle owner, so the callback is removed when the scene
        // is destroyed.
        requireFragmentActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this))
        return root
    }
}
