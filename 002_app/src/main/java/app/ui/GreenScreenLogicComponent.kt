/*
 * Runs the camera green screen logic. It keeps a green screen state (unselected, searching,
 * downloading, ready or un-applying), asks the sticker layer to fetch or download the effect, and
 * then selects or cancels the green screen sticker. Every decision goes through check(). In
 * onCreate, check() is wired to camera readiness, sticker changes, the UI component's enabled and
 * panel states, the current effect, the effect flow and this component's own state. The observers
 * write isReady and isEnabled just before calling check(). The effect message listener is added in
 * onCreate and removed in onDestroy.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import camera.CameraApiComponent
import com.bef.effectsdk.message.MessageCenter
import com.bytedance.als.MutableState
import com.bytedance.keva.Keva
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import panel.core.StickerApiComponent

class GreenScreenLogicComponent(override val diContainer: DiContainer) : PowerCellComponent(), RecordGreenScreenLogicApi,
    GreenScreenStateApi {

    /**
     * Calls logicApi(), which only returns this, and then returns this, so the component itself
     * serves as its API object.
     */
    override val apiComponent: ApiComponent
        get() {
            logicApi()
            return this
        }

    /**
     * Unlike the camera and sticker APIs, which are always reached through safe calls or a null
     * check, this one is used directly in check() and onCreate.
     */
    val recordGreenScreenUIApi: RecordGreenScreenUIApi by ApiDelegates.requireApi(diContainer, RecordGreenScreenUIApi::class.java, null)

    private val cameraApiComponent: CameraApiComponent? by ApiDelegates.optionalApi(diContainer, CameraApiComponent::class.java, null)

    val stickerApi: StickerApiComponent? by ApiDelegates.optionalApi(diContainer, StickerApiComponent::class.java, null)

    /**
     * A per-instance state, separate from the one in GreenScreenHolder; the observer registered on
     * it in onCreate calls check().
     */
    val state = MutableState<GreenScreenState>(GreenScreenUnSelected)

    /**
     * Set only by the cameraReadyState observer, so it stays false when no camera API is present,
     * and check() then never takes the apply branch.
     */
    var isReady: Boolean = false
    /**
     * Mirrors the UI panel event state, with null counted as false.
     */
    var isEnabled: Boolean = false

    /**
     * Receives this component; the effect controller holds it only between onCreate and onDestroy.
     */
    private val effectListener: MessageCenter.Listener = GreenScreenEffectMessageListener(this)

    // Remembers whether the first-use guidance still has to be shown
    private val keva: Keva = Keva.getRepo("keva_green_screen_guidance")

    // Goes back to the state that was active before applying failed
    private fun doWhileEffectReady(currentState: GreenScreenUnApplying) {
        state.setValue(currentState.previousState)
    }

    private fun setShowGuidance(show: Boolean) {
        keva.storeBoolean("keva_green_screen_guidance_key", show)
    }

    /**
     * Without a sticker API the state becomes a GreenScreenUnApplying built from the current
     * state, which applyGreenScreen() later resolves back through previousState. Otherwise the
     * local lookup result is handed to GreenScreenLocalLoader.
     */
    private fun fetchFromLocal(id: String) {
        val stickerApi = stickerApi

        if (stickerApi == null) {
            state.setValue(GreenScreenUnApplying(state.getValue(), null))
            return
        }
        GreenScreenLogger.log("Fetching green screen effect from local")
        val stickerRepository = stickerApi.stickerManager().stickerRepository
        stickerRepository.effectFetcher()
            .fetchLocal(id, GreenScreenLocalLoader(this, id))
    }

    /**
     * Defaults to true when nothing is stored, so guidance is requested until check() stores false
     * the first time it applies the effect.
     */
    private fun shouldShowGuidance(): Boolean {
        return keva.getBoolean("keva_green_screen_guidance_key", true)
    }

    // Returns the ready state when its effect is already downloaded, otherwise reports the effect
    private fun requireDownloaded(readyState: GreenScreenReady, onMissing: (Effect?) -> Unit): GreenScreenReady? {
        val stickerManager = stickerApi?.stickerManager()
        if (stickerManager != null && StickerDownloadChecker.isEffectDownloaded(stickerManager, readyState.effect, true)) {
            return readyState
        }
        onMissing(readyState.effect)
        return null
    }

    /**
     * Sends {"interface":"GREEN_SCREEN_MEDIA_SWITCH","body":{"turn_off_camera":n}} to the effect,
     * where n is 1 when cameraOn is false and 0 when it is true. Nothing is sent if there is no
     * camera service or effect controller.
     */
    fun sendMediaSwitch(cameraOn: Boolean) {
        val effectController = cameraApiComponent?.cameraService()?.effectController
        if (effectController != null) {
            val body = JSONObject()
            body.put("turn_off_camera", if (!cameraOn) 1 else 0)
            val message = JSONObject()
            message.put("interface", "GREEN_SCREEN_MEDIA_SWITCH")
            message.put("body", body)
            effectController.sendEffectMsg(41, 41L, 1L, SystemApiProxy.jsonToString(message))
        }
    }

    fun onSelect(effect: Effect) {
        // Captured before any check and handed, together with the effect, to the downloader
        // callback.
        val downStart = System.currentTimeMillis()
        val effectProvider = GreenScreenLocalDownloader(this, effect, downStart)
        val stickerApi = stickerApi
        // Same fallback as fetchFromLocal: with no sticker API the state is left in
        // GreenScreenUnApplying and no download starts.
        if (stickerApi == null) {
            state.setValue(GreenScreenUnApplying(state.getValue(), null))
            return
        }
        GreenScreenLogger.log("ready download green screen effect resource")
        stickerApi.stickerManager().downloadEffect(
            EffectDownloadRequest(effect, true),
            effectProvider
        )
    }

    /**
     * Only two states move: GreenScreenUnSelected becomes a new GreenScreenSearching, and
     * GreenScreenUnApplying returns to its previousState. Any other state is left as is. Because
     * check() calls this whenever the state is not ready, a call while searching or downloading
     * does nothing.
     */
    fun applyGreenScreen() {
        val currentState = state.getValue()
        if (currentState is GreenScreenUnSelected) {
            state.setValue(GreenScreenSearching())
        } else if (currentState is GreenScreenUnApplying) {
            doWhileEffectReady(currentState)
        }
    }

    /**
     * Starts only the local lookup; fetchFromRemote is a separate public entry point.
     */
    fun searchGreenScreen(id: String) {
        GreenScreenLogger.log("Fetching green screen effect")
        fetchFromLocal(id)
    }

    /**
     * False unless the state is GreenScreenReady with a non-null effect and a sticker manager
     * exists that reports that effect as downloaded.
     */
    override fun isGreenScreenEffectDownloaded(): Boolean {
        val currentState = state.getValue()
        val effect = if (currentState is GreenScreenReady) currentState.effect else null
        if (effect == null) {
            return false
        }
        val stickerManager = stickerApi?.stickerManager()
        return stickerManager != null && StickerDownloadChecker.isEffectDownloaded(stickerManager, effect, true)
    }

    override fun getGreenScreenState(): ObservableState<GreenScreenState> {
        return state
    }

    // Applies the green screen sticker when everything is ready, otherwise cancels it if it is the active sticker
    fun check() {
        // All four must hold: the panel is showing, the UI reports green screen enabled, the
        // camera is ready and the last panel event was true. For example, a ready camera with a
        // hidden panel takes the cancel branch.
        val shouldApply = recordGreenScreenUIApi.panelShowingState().getValue() as Boolean &&
                recordGreenScreenUIApi.greenScreenEnabledState().getValue() as Boolean &&
                isReady && isEnabled
        if (shouldApply) {
            val currentState = state.getValue()
            // Not ready yet, so this advances the state machine instead of selecting; the new
            // state then reaches check() again through the state observer.
            if (currentState !is GreenScreenReady) {
                applyGreenScreen()
                return
            }
            val effect = currentState.effect
            // A ready state without an effect selects nothing.
            if (effect != null) {
                CreativeLog.info(LogModule.DEFAULT, "RecordGreenScreenComponent", "Applying camera green screen")
                var extraData: Bundle? = null
                // The stored flag is cleared before selecting, so the guidance extra is attached
                // only to the first application recorded in this repository.
                if (shouldShowGuidance()) {
                    CreativeLog.info(LogModule.DEFAULT, "RecordGreenScreenComponent", "Adding guidance param to extraData")
                    setShowGuidance(false)
                    extraData = Bundle()
                    extraData.putBoolean("camera_green_screen_show_guidance", true)
                }
                stickerApi?.stickerSelector()?.select(
                    StickerChooseParamsBuilder.build(
                        effect, 0, null, null, extraData, null, null, 0, false, null,
                        "camera_tool_bar", 503
                    )
                )
            }
        } else {
            // Cancels only when the state holds an effect (downloading or ready) and both the
            // sticker state's current effect and the live data's current value carry that effect's
            // resourceId. A different active sticker is therefore not deselected.
            val effect = currentMSelect()
            if (effect != null) {
                val currentResourceId = stickerApi?.stickerManager()?.stickerState()?.currentEffect()?.resourceId
                if (currentResourceId == effect.resourceId) {
                    val selectedResourceId =
                        stickerApi?.stickerManager()?.stickerState()?.currentEffectLiveData()?.value?.resourceId
                    if (selectedResourceId == effect.resourceId) {
                        CreativeLog.info(LogModule.DEFAULT, "RecordGreenScreenComponent", "Canceling camera green screen")
                        stickerApi?.stickerSelector()
                            ?.select(StickerChooseParams(-1, null, ChooseSource.UI_CLICK, effect, true))
                    }
                }
            }
        }
    }

    /**
     * Each early exit changes the state and reports to EffectFetchMonitor only while the state is
     * GreenScreenSearching, giving the elapsed time since entry, an error code and a reason. In
     * any other state it returns silently. If both checks pass, GreenScreenRemoteLoader receives
     * the fetch result along with the start time.
     */
    fun fetchFromRemote(id: String) {
        val currentTime = System.currentTimeMillis()
        val stickerApi = stickerApi

        if (stickerApi == null) {
            if (state.getValue() is GreenScreenSearching) {
                state.setValue(GreenScreenUnApplying(state.getValue(), null))
                val duration = (System.currentTimeMillis() - currentTime).toInt()
                EffectFetchMonitor.report(duration, 0, 50001, null, "model", "sticker Api not init")
            }
            return
        }

        // Network availability is checked after the sticker API, so a missing API is reported
        // first even when the device is offline.
        if (!NetworkUtils.isNetworkAvailable(ComponentContexts.contextOf(this))) {
            if (state.getValue() is GreenScreenSearching) {
                state.setValue(GreenScreenUnApplying(state.getValue(), null))
                val duration = (System.currentTimeMillis() - currentTime).toInt()
                EffectFetchMonitor.report(duration, 0, 50002, null, "model", "client has no net")
            }
            return
        }

        GreenScreenLogger.log("Fetching green screen effect from remote")
        val stickerRepository = stickerApi.stickerManager().stickerRepository
        stickerRepository.effectFetcher()
            .fetchRemote(id, GreenScreenRemoteLoader(this, currentTime))
    }

    fun logicApi(): RecordGreenScreenLogicApi {
        return this
    }

    /**
     * Every observer ends in check(). The camera-ready and panel-event observers first update
     * isReady and isEnabled, treating null as false. The effect flow is collected on
     * Main.immediate inside lifecycleScope.
     */
    override fun onCreate() {
        super.onCreate()
        cameraApiComponent?.cameraReadyState()?.observe(this) {
            isReady = it == true
            check()
        }
        stickerApi?.stickerChangeEvent()?.observe(this) {
            check()
        }
        recordGreenScreenUIApi.greenScreenEnabledState().observe(this) {
            check()
        }
        recordGreenScreenUIApi.panelEventState().observe(this) {
            isEnabled = it == true
            check()
        }
        cameraApiComponent?.cameraService()?.effectController?.addMessageListener(effectListener)
        stickerApi?.stickerManager()?.stickerState()?.currentEffectLiveData()?.observe(this) {
            check()
        }
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            stickerApi?.stickerManager()?.stickerState()?.effectFlow()?.collect {
                check()
            }
        }
        state.observe(this) {
            check()
        }
    }

    /**
     * Pairs with the addMessageListener call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraApiComponent?.cameraService()?.effectController?.removeMessageListener(effectListener)
    }

    /**
     * Delegates entirely to the UI API's reset().
     */
    fun cancelSelect() {
        recordGreenScreenUIApi.reset()
    }

    // The green screen effect of the current state, if any
    override fun currentMSelect(): Effect? {
        // Only the downloading and ready states carry an effect; every other state yields null,
        // which skips the cancel path in check().
        return when (val value = state.getValue()) {
            is GreenScreenDownloading -> {
                value.effect
            }

            is GreenScreenReady -> {
                value.effect
            }

            else -> {
                null
            }
        }
    }

    companion object
}
