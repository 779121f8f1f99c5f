/*
 * Turns an effect extra name into an EffectSdkExtra and, if one loads, hands it to
 * ComponentAttachContinuation on the main thread. A null or empty name, or a null parse result,
 * returns early after closing the trace section.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.data.EffectSdkExtra
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parses EffectSdkExtra from the given string and, if present,
 * attaches the photo picker component on the main thread.
 */
internal suspend fun CheckAndAddComponentContinuation(extraName: String?, manager: CameraFragmentArgs, layout: FrameLayout) {
    TraceLogger.beginSection("EffectComponentManager@3783.checkAndAddComponent\$1")

    if (extraName.isNullOrEmpty()) {
        TraceLogger.endSection("EffectComponentManager@3783.checkAndAddComponent\$1")
        return
    }

    val extra: EffectSdkExtra? = EffectSdkExtraParser.loadExtra(extraName)
    if (extra == null) {
        TraceLogger.endSection("EffectComponentManager@3783.checkAndAddComponent\$1")
        return
    }

    // The attach step works with the FrameLayout, so it runs on Dispatchers.Main and is awaited
    // before the section closes.
    withContext(Dispatchers.Main) {
        ComponentAttachContinuation(manager, extra, layout)
    }

    TraceLogger.endSection("EffectComponentManager@3783.checkAndAddComponent\$1")
}
