package app.ui

import androidx.navigation.fragment.NavHostFragment
import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.hsl.HSLAdjustFragment

// Coroutine body of the HSL cancel action: runs the cancel step, updates navigation and reports the event.
internal suspend fun HSLAdjustFragment.handleCancelClick() {
    TraceLogger.begin("HSLAdjustFragment@cc19.initView\$8\$1")
    // Runs the cancel step first, then the navigation call, then reports the event.
    this.onCancelClicked()
    NavHostFragment.findNavController(this).LJIJ()
    val eventParams = getEventParams(this)
    val extraParams = emptyMap<String, String>()
    // The cancel event is sent with an empty extra map.
    EventTracker.track(eventParams, "filter_adjust_hsl_cancel", extraParams)
    TraceLogger.end("HSLAdjustFragment@cc19.initView\$8\$1")
    return Unit
}
