/*
 * Tracks one pending input key. Repeated input posts debounceRunnable on a main-looper handler 50
 * ms later, and that runnable calls the owner's onDebounceTick. Each debounce call decides whether
 * to start, repost or cancel that tick. It also decides which number to return.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

/**
 * Counts repeated inputs and schedules the owner's callback while they keep arriving
 */
class InputDebouncer(private val gestureDetector: InputOwner) {
    val timestamps: MutableMap<String, Long> = mutableMapOf()
    var pendingInput: String? = null
    var pendingState: HapticHelper? = null
    var pendingCount: Int = INITIAL_COUNT
    val handler = BPEAHandler(Looper.getMainLooper())
    val debounceRunnable = Runnable { gestureDetector.onDebounceTick(this) }

    fun debounce(strengthLimit: Int, shouldRecord: String?, isCustomization: Boolean): Int {
        fun isDifferentInput(pendingInput: String?, type: Int, shouldRecord: String?): Boolean {
            // True only when type is below 15 and either nothing is pending with a non-null input,
            // or a different input arrives while one is pending.
            return pendingInput == null && type < 15 && shouldRecord != null || pendingInput != null && shouldRecord != pendingInput && type < 15
        }
        // If it's a different input and below argument limit, store and start debounce
        if (isDifferentInput(pendingInput, strengthLimit, shouldRecord)) {
            pendingInput = shouldRecord
            pendingCount = 1
            ViewUtils.postDelayed(50L, handler, debounceRunnable)
            return 5
        }
        if (isCustomization) {
            if (shouldRecord == pendingInput) {
                // A limit of exactly 15 still reposts. Above 15 the tick is cancelled, but
                // pendingInput is kept.
                if (strengthLimit <= 15) {
                    ViewUtils.postDelayed(50L, handler, debounceRunnable)
                    return strengthLimit
                } else {
                    handler.removeCallbacks(debounceRunnable)
                    return strengthLimit
                }
            }
        } else {
            // Repeated input below argument limit returns the scaled count
            if (strengthLimit < 15) {
                // Returns pendingCount × 5 and leaves the posted tick alone. For example, this
                // gives 5 after a new input has set the count to 1.
                return pendingCount * 5
            }
        }
        // Reached by a customization call with a mismatched input, or a non-customization call at
        // 15 or above. It clears the pending input and its tick.
        pendingInput = null
        handler.removeCallbacks(debounceRunnable)
        return strengthLimit
    }

    companion object {
        const val INITIAL_COUNT: Int = 0
    }
}
