/*
 * Shows the same five-choice speed row, but the speed lives in a shared value holder instead of a
 * camera controller. Reads go through speedProvider.current() and speedToIndex, and writes go only
 * to the store. setSpeedIndex never touches the view. The highlighted item is refreshed by the
 * speedProvider observer registered in onActivityCreated, so the row follows every change the
 * provider reports, whatever its source.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.scene.Scene
import recordmode.CameraMode

class SpeedSelectScene(
    private val speedStore: SpeedStoreImpl,
    private val speedProvider: ValueHolder3<CameraMode>,
    private val panelState: EventLiveData2<Tuple4<Int, Int, Int, Int>>,
    private val labelEvent: EventLiveData2<Pair<Int, Int>>,
    private val sliderState: SliderState,
) : Scene(), JediView {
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
     * Clamped to 0 to 4: from FAST (1), an offset of -1 gives 0, and -5 would give -4, which is
     * clamped to 0.
     */
    fun changeSpeedIndex(offset: Int) {
        val index = speedToIndex(speedProvider.current()) + offset
        val maxIndex = speedLabels.keys.size - 1
        // Clamp to the valid index range
        setSpeedIndex(if (index > maxIndex) maxIndex else if (index < 0) 0 else index)
    }

    fun setSpeedIndex(targetIndex: Int) {
        // An unchanged index returns before the store update and the vibration.
        if (targetIndex == speedToIndex(speedProvider.current())) {
            return
        }

        // Matches RecordSpeedScene.indexToSpeed; out-of-range indexes store NORMAL.
        speedStore.updateSpeed(when (targetIndex) {
            4 -> CameraMode.EPIC
            3 -> CameraMode.SLOW
            2 -> CameraMode.NORMAL
            1 -> CameraMode.FAST
            0 -> CameraMode.LAPSE
            else -> CameraMode.NORMAL
        })
        HapticHelper(requireSceneContext()).vibrate(12, 120)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return InflateHelper.inflate(inflater, R.layout.ij4, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Items are added only here, once. Without a slider target the row stays empty, but the
        // observers below are still registered.
        if (sliderState.target != null) {
            (mView as? SpeedSelectView)?.let {
                it.bindSliderState(sliderState)
                speedLabels.keys.sorted().forEach { key ->
                    val label = getString(speedLabels[key]!!)
                    // The selection is read from the provider at build time; later changes arrive
                    // through the speedProvider observer.
                    val isSelect = key == speedToIndex(speedProvider.current())
                    // First and last items use their own end backgrounds
                    val drawable = when {
                        key == 0 -> if (isSelect) R.drawable.acf else R.drawable.acg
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
        // When the row is expanded, offset 8 always lands on index 4 after clamping. When it is
        // collapsed, stage 0 gives +1 and any other stage gives -1. A null fourth value skips the
        // event.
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
                // Only kind 0 is acted on; it enables long press when the second value is nonzero
                // and disables it otherwise.
                0 -> LongPressHelper.instance.setEnabled(it.second != 0)
            }
        }
        // The emitted value is ignored and current() is read again; a mode outside the five passes
        // -1 to updateSelected.
        speedProvider.observe(this) {
            (mView as? SpeedSelectView)?.updateSelected(speedToIndex(speedProvider.current()))
        }
    }

    companion object {
        /**
         * Index 0 is the lapse entry, the first item in the sorted row.
         */
        const val LAPSE_INDEX = 0

        @JvmStatic
        fun speedToIndex(speed: CameraMode): Int {
            return when (speed) {
                CameraMode.FAST -> 1
                CameraMode.NORMAL -> 2
                CameraMode.SLOW -> 3
                CameraMode.EPIC -> 4
                CameraMode.LAPSE -> LAPSE_INDEX
                else -> -1
            }
        }
    }
}
