/*
 * Shows a row of five recording-speed choices and keeps the camera's speed, a listener and the
 * row's selection in step. Speeds map to indexes 0 to 4 (LAPSE, FAST, NORMAL, SLOW, EPIC).
 * currentSpeedIndex reads the camera's speed, and changeSpeedIndex clamps a relative move before
 * setSpeedIndex applies it. onActivityCreated must run before any of them, because it assigns the
 * camera controller they read; it then builds the row and subscribes to panel and label events.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.ftc.FTCVideoRecordNewActivity
import recordapi.CameraApiComponent
import recordmode.CameraMode

class RecordSpeedScene(
    private val speedStore: RecordPanelListener,
    private val panelState: EventLiveData2<Tuple4<Int, Int, Int, Int>>,
    private val labelEvent: EventLiveData2<Pair<Int, Int>>,
    private val sliderState: SliderState,
) : Scene(), JediView {
    /**
     * Assigned in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recordController: CameraApiComponent

    /**
     * Keys are the speed indexes. The key count sets the largest index (5 keys give 4), and the
     * row's order comes from the sorted keys.
     */
    private val speedLabels = mapOf(
        4 to R.string.a6g,
        3 to R.string.bza,
        2 to R.string.bkm,
        1 to R.string.ab4,
        0 to R.string.a6e
    )

    override val receiver: Receiver
        get() = this

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override val lifecycleOwnerHolder: LifecycleOwnerHolder2
        get() = this

    override val receiverHolder: ReceiverHolder2<JediReceiver>
        get() = this

    /**
     * Any mode other than the five mapped ones gives -1.
     */
    fun currentSpeedIndex(): Int {
        return when (recordController.speed) {
            CameraMode.FAST -> 1
            CameraMode.NORMAL -> 2
            CameraMode.SLOW -> 3
            CameraMode.EPIC -> 4
            CameraMode.LAPSE -> 0
            else -> -1
        }
    }

    /**
     * Example: at NORMAL (2), an offset of 8 gives 10, which is clamped to 4 (EPIC); from -1, an
     * offset of 1 gives 0 (LAPSE).
     */
    fun changeSpeedIndex(offset: Int) {
        val index = currentSpeedIndex() + offset
        val maxIndex = speedLabels.keys.size - 1
        // Clamp to the valid index range
        setSpeedIndex(if (index > maxIndex) maxIndex else if (index < 0) 0 else index)
    }

    fun setSpeedIndex(targetIndex: Int) {
        // Choosing the current speed again returns here, so there is no vibration and no listener
        // call.
        if (targetIndex == currentSpeedIndex()) {
            return
        }

        (mView as? SpeedSelectView)?.selectItem(targetIndex)
        // Uses the same index-to-mode table as indexToSpeed; indexes outside 0 to 4 fall back to
        // NORMAL.
        recordController.setRecordSpeed(
            when (targetIndex) {
                0 -> CameraMode.LAPSE
                1 -> CameraMode.FAST
                2 -> CameraMode.NORMAL
                3 -> CameraMode.SLOW
                4 -> CameraMode.EPIC
                else -> CameraMode.NORMAL
            }
        )
        speedStore.onSpeedChanged(
            when (targetIndex) {
                0 -> CameraMode.LAPSE
                1 -> CameraMode.FAST
                2 -> CameraMode.NORMAL
                3 -> CameraMode.SLOW
                4 -> CameraMode.EPIC
                else -> CameraMode.NORMAL
            }
        )

        HapticHelper(requireSceneContext()).vibrate(12, 120)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws ClassCastException if the hosting activity is of another type.
        recordController = (mActivity as FTCVideoRecordNewActivity).controller
        // The row is built only when the slider state has a target and the view is a
        // SpeedSelectView; otherwise only the observers below are registered.
        if (sliderState.target != null) {
            (mView as? SpeedSelectView)?.let {
                it.bindSliderState(sliderState)
                speedLabels.keys.sorted().forEach { key ->
                    val label = getString(speedLabels[key]!!)
                    val isSelect = key == currentSpeedIndex()
                    // First and last items use their own end backgrounds
                    val drawable = when {
                        key == 0 -> if (isSelect) R.drawable.acf else R.drawable.acg
                        // The last key (4) gets acb when selected and acc otherwise.
                        key == speedLabels.keys.size - 1 && isSelect -> R.drawable.acb
                        key == speedLabels.keys.size - 1 -> if (isSelect) R.drawable.acd else R.drawable.acc
                        else -> if (isSelect) R.drawable.acd else R.drawable.ace
                    }
                    val color = if (isSelect) R.color.da else R.color.abs

                    it.addSpeedItem(label, drawable, color, key, isSelect) {
                        setSpeedIndex(key)
                    }
                }
            }
        }
        // A null fourth value is ignored. While the row is expanded, any event jumps to the top
        // index through the clamp; otherwise stage 0 moves one step up and any other stage moves
        // one step down.
        panelState.observe(this) {
            val stage = it.fourth ?: return@observe
            changeSpeedIndex(if ((mView as? SpeedSelectView)?.isExpanded == true) {
                8
            } else {
                if (stage == 0) 1 else -1
            })
        }
        labelEvent.observe(this) {
            when (it.first) {
                // Only event kind 0 is handled: a nonzero second value enables long press, and
                // zero disables it.
                0 -> LongPressHelper.instance.setEnabled(it.second != 0)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return InflateHelper.inflate(inflater, R.layout.ij4, container, false)
    }


    companion object {
        /**
         * Callable from Java as a static method; unknown indexes become NORMAL.
         */
        @JvmStatic
        fun indexToSpeed(index: Int): CameraMode {
            return when (index) {
                0 -> CameraMode.LAPSE
                1 -> CameraMode.FAST
                2 -> CameraMode.NORMAL
                3 -> CameraMode.SLOW
                4 -> CameraMode.EPIC
                else -> CameraMode.NORMAL
            }
        }
    }
}
