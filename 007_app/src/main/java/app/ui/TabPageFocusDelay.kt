/*
 * Waits 200 ms, then invokes the assem's focus callback if one is set and clears it, so it fires
 * at most once.
 */
package app.ui

import com.ss.android.ugc.aweme.music.mymusic.tab.TabPageAssem
import kotlinx.coroutines.delay

suspend fun TabPageFocusDelay(assem: TabPageAssem) {
    val traceTag = "TabPageAssem@e8f7.onWindowFocusChanged\$1"
    TraceLogger.begin(traceTag)
    delay(200L)
    assem.focusCallback?.invoke()
    assem.focusCallback = null
    TraceLogger.end(traceTag)
}
