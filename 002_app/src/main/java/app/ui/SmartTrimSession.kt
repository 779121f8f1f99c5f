/*
 * Holds the state of one smart-trim editing session. This covers the editor context, the kept
 * segments, a seek helper, the player listener and a frame interpolator whose messages go to
 * SmartTrimMessageHandler. The panel creates it in onCreate, fills its fields while applying a
 * trim and calls release when closing. The listener and handler receive this during construction,
 * before later fields exist. Their constructors must therefore only store the reference.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLENode
import com.ss.android.ugc.gamora.editorpro.capabilities.video.smarttrim.SmartTrimViewModel
import com.ss.ugc.android.editor.components.base.FrameInterpolator
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import kotlin.Pair

internal class SmartTrimSession(context: EditorContext) {
    val lazyMode: Int = FeatureFlags9.initMode

    val editorContext = context
    val segments = ArrayList<Pair<Long, Long>>()
    val clipList = ArrayList<TrimClip>()

    val seeker = PlayerSeekHelper(context)
    val playerListener = SmartTrimPlayerListener(this)

    val defaultPx: Int = AppContextInitializer.dpToPx(15.0f)
    val frameInterpolator: FrameInterpolator

    init {
        frameInterpolator = FrameInterpolator(SmartTrimMessageHandler(this))
    }

    /**
     * Starts true; applySmartTrim sets it false before trimming.
     */
    var finished: Boolean = true

    var panelCallback: PanelCallback6? = null
    var clonedNode: NLENode? = null

    /**
     * Stays -1 when no slot was selected.
     */
    var originalSlotIndex: Int = -1
    var frameIntervalMs: Float = FrameRateDefaults.defaultIntervalMs

    private var viewModel: SmartTrimViewModel? = null

    /**
     * lazyMode is read once, so the lookup path is fixed for this session's lifetime.
     */
    private val lazyViewModel: LazyValue<SmartTrimViewModel>? = if (lazyMode < 0) {
        LazyFactory.create<SmartTrimViewModel> {
            ViewModelStore2.get(SmartTrimViewModel::class.java) as SmartTrimViewModel
        }
    } else null

    fun getViewModel(): SmartTrimViewModel {
        return if (lazyMode < 0) {
            lazyViewModel!!.getValue()
        } else {
            var vm = viewModel
            if (vm == null) {
                vm = ViewModelStore2.get(SmartTrimViewModel::class.java) as SmartTrimViewModel
                viewModel = vm
            }
            vm
        }
    }

    /**
     * Stops the interpolator and clears every editor listener. It also removes the video output
     * listener and the LiveDataBus observer added in the panel's onCreate.
     */
    fun release() {
        val listener = playerListener
        listener.session.frameInterpolator.stop()
        listener.session.editorContext.getEditor().clearListeners()
        listener.session.editorContext.getPlayer().removeVideoOutputListener(listener)
        LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java).removeObserver(listener)
    }
}
