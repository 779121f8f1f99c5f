/*
 * Turns press, release, move and zoom gestures on the shooting screen into calls on injected
 * record and camera APIs. A press starts a 200 ms delayed job that claims recordStartTime, unless
 * a conflict is reported. The release cancels that job, then either finishes a running record with
 * its measured duration or falls back to startRecord. Both outcomes publish through lifecycleState
 * and read recordingFlag. The scene and editor host objects are built on first use, either with
 * Kotlin lazy or through a cached field, depending on LazyInitConfig.mode.
 */
package app.ui

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.creativex.recorder.camera.api.CommonCameraApiComponent
import app.ui.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment
import com.ss.android.ugc.aweme.shortvideo.conflicts.RecordConflictsManagementApi
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * 拍摄页面组件
 */
class ShootComponent(override val diContainer: DiContainer) : BaseComponent(), DiContainerOwner,
    ShootGestureListener {
    // A negative mode uses lazy holders, otherwise instances are created and cached on first access.
    private val lazyMode: Int = LazyInitConfig.mode

    /**
     * The cache for the non-negative lazyMode path is filled on the first read of recordViewModel.
     */
    private var recordViewModelInstance: CanvasPublishScene? = null

    private var aigcComponentInstance: EditorHost5? = null

    private val selfComponent: ShootComponent = this

    /**
     * Exposes this same component as its ApiComponent.
     */
    override val apiComponent: ApiComponent
        get() = selfComponent

    val fragmentActivity: FragmentActivity by DiInjector.inject(diContainer, FragmentActivity::class.java, null)

    val shortVideoContext: ShortVideoContext by DiInjector.inject(
        diContainer,
        ShortVideoContext::class.java,
        null
    )

    private val recordComponent: RecordControlApi by DiInjector.inject(
        diContainer,
        RecordControlApi::class.java,
        null
    )

    private val cameraApi: CommonCameraApiComponent by DiInjector.inject(
        diContainer,
        CommonCameraApiComponent::class.java,
        null
    )

    /**
     * Optional. When absent, hasConflicts and isBlocked both return false, so gestures are never
     * blocked.
     */
    private val conflictsManagementApi: RecordConflictsManagementApi? by DiInjector.injectOptional(
        diContainer,
        RecordConflictsManagementApi::class.java,
        null
    )

    /**
     * Holds -1 while no press-started record exists, and otherwise the start time in milliseconds.
     */
    private val recordStartTime = AtomicLong(-1)

    /**
     * Holds the milliseconds between the claimed start and the release. It is cleared by
     * startRecord, resetRecord and onPressDown.
     */
    private val recordDuration = AtomicLong(0)

    /**
     * Is non-null only when lazyMode is negative. The getter below then uses it with !!, so the
     * two checks must stay in step.
     */
    private val recordViewModelLazy: Lazy<CanvasPublishScene>? =
        if (lazyMode < 0) lazy { CanvasPublishScene(fragmentActivity, diContainer) } else null

    private val aigcComponentLazy: Lazy<EditorHost5>? =
        if (lazyMode < 0) lazy { EditorHost5(fragmentActivity, diContainer) } else null

    /**
     * For example, mode -1 returns the Lazy value, while mode 0 creates a scene on the first read
     * and returns the stored one afterwards.
     */
    val recordViewModel: CanvasPublishScene
        get() {
            if (lazyMode < 0) {
                return recordViewModelLazy!!.value
            }
            return recordViewModelInstance
                ?: CanvasPublishScene(fragmentActivity, diContainer).also { recordViewModelInstance = it }
        }

    private val aigcComponent: EditorHost5
        get() {
            if (lazyMode < 0) {
                return aigcComponentLazy!!.value
            }
            return aigcComponentInstance
                ?: EditorHost5(fragmentActivity, diContainer).also { aigcComponentInstance = it }
        }

    private var recordJob: Job? = null

    private val lifecycleState: MutableStateFlow<RecordState> = MutableStateFlow(RecordState.INIT)

    private val recordingFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val state: Flow<RecordState>
        get() = lifecycleState

    fun hasConflicts(): Boolean {
        // A null API or a null result from u33 yields false.
        return conflictsManagementApi?.u33()?.isConflicting() ?: false
    }

    override fun getRecordingFlag(): StateFlow<Boolean> {
        return recordingFlag
    }

    override fun onCreate() {
        super.onCreate()
        // Registers the handler for RecordEvent before the second call on the same event class.
        recordComponent.RR(
            RecordEvent::class.java,
            RecordEventHandler(this)
        )
        recordComponent.We0(RecordEvent::class.java)

        // Each emission resets the start timestamp to 0 and marks the effect component active. The
        // callback does nothing if from returns null.
        recordComponent.O52().observe(this) {
            (EffectComponent2.from(this) ?: return@observe).startTimestamp.set(0L)
            (EffectComponent2.from(this) ?: return@observe).active.set(true)
        }
        recordComponent.pf0().observe(this) {
            (EffectComponent2.from(this) ?: return@observe).active.set(false)
        }
    }

    override fun onInit() {
        lifecycleState.value = RecordState.INIT
    }

    fun getSelf(): ShootComponent {
        return selfComponent
    }

    /**
     * With the gate on, the camera limit is capped, so a camera limit of 60000 and a configured
     * 15000 give 15000.
     */
    override fun getMaxRecordDuration(): Long =
        if (MusicFeatureGate.isEnabled()) {
            cameraApi.MB0().mMaxDuration.coerceAtMost(ShootDurationConfig.maxDuration)
        } else {
            ShootDurationConfig.maxDuration
        }

    override fun startRecord() {
        recordDuration.set(0)
        // Takes the snapshot path only when the experiment is on, an effect resolves, and the
        // filter says it needs a snapshot.
        val needSnapshot = if (AIGCEffectPathRedesignExperiment.isEnabled()) {
            val effect: Effect? = EffectResolver.getEffect(aigcComponent.currentEffectSource())
            effect != null && EffectFilter.needsSnapshot(effect)
        } else false
        if (needSnapshot) {
            // Is cleared before the willSnapshot notice is sent and the listener is attached.
            aigcComponent.snapshotReady = false
            try {
                val json = JSONObject().put("name", "willSnapshot")
                aigcComponent.effectController().sendEffectMsg(41, 0L, 0L, JsonUtils.toJsonString(json))
            } catch (e: JSONException) {
                // the snapshot notice is skipped when the message cannot be built
            }
            aigcComponent.effectController().Sq(aigcComponent.effectMessageListener)
            aigcComponent.effectController().Dr(aigcComponent.effectMessageListener)
            // Runs in a new IO scope, so it is not cancelled with the component's lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                aigcComponent.awaitSnapshot()
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                aigcComponent.startGeneration { }
            }
        }
        // Runs on both paths after the generation or snapshot work is launched.
        recordComponent.FW(CountDownConfig(CountDownType.CLICK), false)
    }

    override fun resetRecord() {
        lifecycleState.value = RecordState.INIT
        recordDuration.set(0)
        recordViewModel.resetState()
        conflictsManagementApi?.u33()?.reset()
    }

    override fun onPressDown() {
        lifecycleState.value = RecordState.ON_DOWN
        recordDuration.set(0)
        // Is launched in lifecycleScope and kept so that onPressUp can cancel it if the release
        // comes within 200 ms.
        recordJob = lifecycleScope.launch {
            delay(200)
            // The compare-and-set succeeds only while the value is -1, so a start that is already
            // claimed is left alone.
            if (recordStartTime.compareAndSet(-1, System.currentTimeMillis())) {
                if (hasConflicts()) {
                    // Is put back to -1 so that the release treats the press as having no start.
                    recordStartTime.set(-1)
                    Log.w("ShootComponent", "record onDown blocked due to business conflicts")
                } else {
                    val viewModel = recordViewModel
                    val s = viewModel.recordApi()
                    s.QL2(null)
                    viewModel.layoutTabs = true
                    PermissionToastHelper.showIfNeeded()
                }
            }
        }
    }

    override fun onPressUp() {
        // When blocked, the method returns before changing state or cancelling the pending job.
        if (
            isBlocked(1)
        ) {
            return
        }

        lifecycleState.value = RecordState.ON_UP
        val recordJob = recordJob
        if (recordJob != null) {
            recordJob.cancel(null)
        }
        val startTime = recordStartTime.get()
        // While recording is flagged, it skips measuring the duration and finishing, and only
        // clears the start and calls X8.
        if (getRecordingFlag().value) {
            recordStartTime.set(-1)
            cameraApi.X8()
            return
        }
        if (startTime != -1L) {
            // For example, a start of 1000 and a release at 3500 give a duration of 2500.
            recordDuration.set(System.currentTimeMillis() - startTime)
            recordComponent.Ol()?.finish()
            recordComponent.fO(StickerSaveParams("record end").apply { reasonCode = 5 })
        } else {
            // This branch is reached when the release came before the delay ended or when the
            // start was blocked by a conflict.
            startRecord()
        }
        recordStartTime.set(-1)
        cameraApi.X8()
    }

    override fun onTouchMove(l: Long, param: FloatRect) {
        if (
            isBlocked(2)
        ) {
            return
        }

        // Reinterprets the low 32 bits of l as float bits and negates them, so the bits of 2.0f
        // give -2.0. The upper bits are ignored.
        val down = -Float.fromBits((l and 0xFFFFFFFFL).toInt())
        cameraApi.Co1(down, param.top)
    }

    override fun onZoom(f: Float, l: Long) {
        if (
            isBlocked(2)
        ) {
            return
        }
        val offset = AnimationEvent.decode(l)
        cameraApi.j4(offset, f)
    }

    /**
     * Press-up checks type 1, while move and zoom check type 2.
     */
    private fun isBlocked(needBlockedTypes: Int): Boolean =
        conflictsManagementApi?.u33()?.isBlocked(needBlockedTypes) ?: false

    /**
     * Is the flag that onPressUp reads to take its early stop branch.
     */
    override fun setRecording(z: Boolean) {
        recordingFlag.value = z
    }
}
