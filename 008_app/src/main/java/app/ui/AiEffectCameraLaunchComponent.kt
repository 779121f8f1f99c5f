/*
 * Wires an AI-effect camera screen to its host activity. It takes the activity from the DI
 * container and gets a RecorderViewModel scoped to the scene host. It reaches the camera API and
 * editor model either through lazy providers or through cached lookups, chosen by whether
 * FeatureFlags52.componentInitMode is negative. onCreate starts AIEffectServices initialization
 * and a lifecycle-scoped state collector unless the state flow already holds SUCCESS. onPause and
 * onResume forward to the recorder view model, and onDestroy releases the editor model when the
 * intent's project uuid is active. The remaining methods read intent extras and pass-through
 * params to send an analytics event or to switch the recorder microphone off.
 */
package app.ui

import X._03Fz
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import camera.CameraApiComponent
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.effectcreatormobile.editcore.ve.RecorderViewModel

class AiEffectCameraLaunchComponent(
    private val launchIntentHolder: SceneHost,
    override val diContainer: DiContainer
) : BaseComponent<CameraLaunchApi>(), CameraLaunchApi, DiContainerOwner {

    companion object {
        /**
         * Turns both a null Intent and any exception from getStringExtra into null, so callers can
         * fall back with the elvis operator.
         */
        fun Intent?.getIntentStringExtra(key: String): String? {
            return try {
                this?.getStringExtra(key)
            } catch (_: Exception) {
                null
            }
        }
    }

    /**
     * Read once at construction. A negative value sends cameraApiComponent and getEditorModel
     * through the lazy providers below; any other value sends them through the cached fields.
     */
    private val componentScope_cameraApiMode: Int = FeatureFlags52.componentInitMode

    private var cameraApi: CameraApiComponent? = null

    /**
     * Filled by getEditorModel from the recorder view model on its first call in the non-negative
     * mode, then reused.
     */
    private var recordingManager: CameraConfig2? = null

    private val selfComponent: CameraLaunchApi = this

    private val stateFlow: _03Fz<EffectState> = StateFlowFactory.create(EffectState.UNKNOWN)

    val activity: ActivityHost by DiProvider.provide(diContainer, ActivityHost::class.java, null)

    private val recorderViewModelLazy = ViewModelLazyFactory.create(
        host = launchIntentHolder,
        viewModelClass = RecorderViewModel::class,
        storeProvider = SceneViewModelStoreProvider2(launchIntentHolder),
        vmFactoryProvider = null
    )

    /**
     * Built only in the negative mode, which is the same condition under which getEditorModel
     * dereferences it with !!.
     */
    private val sceneStateLazy = if (componentScope_cameraApiMode < 0) LazyFactory.create(SceneStateProvider(this)) else null

    private val serviceLocatorLazy = if (componentScope_cameraApiMode < 0) LazyFactory.create(ServiceLocatorProvider(this)) else null

    override val apiComponent: ApiComponent
        get() = selfComponent

    private val userEntryMethod: String
        get() {
            // Empty string when the extra is missing or reading it throws.
            return activity.intent.getIntentStringExtra("user_entry_method") ?: ""
        }

    private val cameraApiComponent: CameraApiComponent?
        get() {
            if (componentScope_cameraApiMode < 0) {
                return serviceLocatorLazy!!.value as CameraApiComponent?
            }

            // Only a non-null result is kept in cameraApi, so the container lookup runs again on
            // each access until it returns one.
            if (cameraApi == null) {
                cameraApi = ActivityHelper.wrap(activity).container?.resolve(null, CameraApiComponent::class.java)
            }
            return cameraApi
        }

    private val enterFrom: String
        get() {
            // Falls back to "shootpage_create" when either the pass-through params or their
            // enterFrom is null.
            return PassThroughParamsReader.read(activity)?.enterFrom ?: "shootpage_create"
        }

    private fun launchStateCollector() {
        CoroutineLauncher.launch(scope = lifecycleScope, block = StateCollectorTask(this, null))
    }

    fun disableRecordingAudio() {
        cameraApiComponent?.let {
            // Skipped entirely when no camera API component resolves, but the microphone settings
            // below still run in that case.
            it.getAudioProcessor().enqueue(EventFactory6.instance.create(RecordCameoAction.STOP_AUDIO_BEFORE_CAPTURE_STOP_CAPTURE, ActionSource.USER_OPERATION))
            if (ExperimentFlags.isEnabled()) {
                it.getAudioProcessor().record(EventFactory6.instance.create(RecordCameoAction.STOP_AUDIO_BEFORE_CAPTURE, ActionSource.USER_OPERATION))
            }
        }
        // Throws if getEditorModel returns null.
        getEditorModel()!!.getRecordConfig().getRecorder().run {
            getAudioConfig().micMode = MicState.DISABLE
            // Persists the disabled state as the enum ordinal, alongside the in-memory micMode.
            getConfigStore().setValue("RecordMicConfig", MicState.DISABLE.ordinal)
            Logger41.debug("AIEffectCameraLaunchComponent", "VERecorder enableAudio false")
        }
    }

    fun getSelfComponent() = selfComponent

    fun getRecorderViewModel() = recorderViewModelLazy.value as RecorderViewModel

    override fun getStateFlow(): StateFlow2<EffectState> {
        return stateFlow
    }

    override fun onCreate() {
        super.onCreate()
        Logger41.info("AIEffectCameraLaunchComponent", "onCreate, ${lifecycle.currentState}")
        // Both initialization and the collector are skipped once the state is SUCCESS.
        if (stateFlow.value != EffectState.SUCCESS) {
            AIEffectServices.instance.initialize(null, activity, activity, EffectServiceCallback())
            launchStateCollector()
        }
    }

    override fun onDestroy() {
        Logger41.info("AIEffectCameraLaunchComponent", "onDestroy")
        // Uses an empty uuid when the extra is missing, and releases the editor model before the
        // base teardown.
        if (CKEffectEditorContext.isProjectActive(activity?.intent.getIntentStringExtra("cke_project_uuid") ?: "")) {
            getEditorModel()!!.release()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Logger41.info("AIEffectCameraLaunchComponent", "onPause")
        getRecorderViewModel().onPause()
    }

    override fun onResume() {
        super.onResume()
        val currentState = lifecycle.currentState
        Logger41.info("AIEffectCameraLaunchComponent", "onResume, ${currentState}")
        getRecorderViewModel().onResume()
    }

    fun onEventEnter(projectId: String) {
        // effect_status becomes "0" when the extra is missing or empty, and ame_enter_from falls
        // back to enterFrom.
        val pairs = arrayOf(
            "project_id" to projectId,
            "ame_enter_from" to (PassThroughParamsReader.read(activity)?.ameEnterFrom ?: enterFrom),
            "enter_from" to enterFrom,
            "user_entry_method" to userEntryMethod,
            "tab_key" to (activity.intent.getIntentStringExtra("tab_key") ?: ""),
            "shoot_tab_name" to (activity.intent.getIntentStringExtra("shoot_tab_name") ?: ""),
            "template_resource_id" to (PassThroughParamsReader.read(activity)?.templateResourceId ?: ""),
            "ame_template_id" to (PassThroughParamsReader.read(activity)?.ameTemplateId ?: ""),
            "prop_id" to (activity.intent.getIntentStringExtra("prop_id") ?: ""),
            "effect_status" to (activity.intent.getIntentStringExtra("effect_status")?.takeIf { it.length > 0 } ?: "0"),
            "campaign_id" to (PassThroughParamsReader.read(activity)?.campaignId ?: ""),
            "shoot_way" to (PassThroughParamsReader.read(activity)?.shootWay ?: "")
        )
        val eventData = MapUtils2.toMap(*pairs)

        // These two values are written after the map is built, so they replace the ones taken from
        // pass-through params.
        if ("ame_incentive" == enterFrom) {
            eventData["ame_enter_from"] = "campaign"
            eventData["campaign_id"] = "ame_profile_frame"
        }
        AnalyticsHolder4.getTracker()?.track("homepage_canvas_enter", eventData)
    }

    private fun getEditorModel(): CameraConfig2? {
        if (componentScope_cameraApiMode < 0) {
            return sceneStateLazy!!.value as CameraConfig2?
        }

        // The first config obtained is stored in recordingManager, so later calls skip the view
        // model.
        return recordingManager ?: getRecorderViewModel().getCameraConfig().also { recordingManager = it }
    }
}
