/*
 * Simulates touch gestures on a sticker by building MotionEvents at the centre of the model's view
 * rect and feeding them to a lazily created BaseTouchView. setModel must be called first, because
 * without a model the down and up dispatches return early. A tap sends down, then up, then a
 * single-tap confirmation that reuses the up event. A long press instead launches a coroutine on
 * the IO dispatcher under a new job.
 */
package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlinx.coroutines.JobSupport

class StickerTouchEmulator(lifecycle: AbilityProvider4) : TouchEventHandler {
    var model: StickerModel? = null
        private set

    /**
     * The view is created on the first access of baseTouchView, so constructing the emulator does
     * no view work.
     */
    private val baseTouchViewDelegate: LazyValue<*> =
        LazyFactory.create(AwS526S0100000_23_I1(lifecycle, 1578))
    private val baseTouchView: BaseTouchView
        get() = baseTouchViewDelegate.value as BaseTouchView

    override fun setModel(model: StickerModel): StickerTouchEmulator {
        this.model = model
        return this
    }

    fun dispatchDown() {
        val stickerModel = model ?: return
        val viewRect = stickerModel.getBaseModel().getViewRect()
        // Action 0 is ACTION_DOWN. The down time and event time are both the current milliseconds.
        val motionEvent = MotionEvent.obtain(
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            0,
            viewRect.centerX(),
            viewRect.centerY(),
            0
        )
        baseTouchView.onDown(motionEvent)
    }

    /**
     * Returns the up event so a tap can reuse it, or null when there is no model.
     */
    fun dispatchUp(): MotionEvent? {
        val stickerModel = model ?: return null
        val viewRect = stickerModel.getBaseModel().getViewRect()
        val motionEvent = MotionEvent.obtain(
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            1,
            viewRect.centerX(),
            viewRect.centerY(),
            0
        )
        baseTouchView.onUp(motionEvent)
        return motionEvent
    }

    fun onAction(action: TouchAction) {
        when (action) {
            TouchAction.TAP -> {
                dispatchDown()
                dispatchUp()?.let { motionEvent ->
                    baseTouchView.onSingleTapConfirmed(motionEvent)
                }
            }

            StickerTapAction.LONG_PRESS -> {
                val job: JobSupport = JobFactory.create()
                // The scope pairs the IO dispatcher with the fresh job.
                val coroutineScope = CoroutineScopeFactory.create(IoDispatcher.instance.plus(job))
                CoroutineLauncher.launch(coroutineScope, null, null, StickerTouchCoroutine(this, null), 3)
                job.LIZ(null)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
