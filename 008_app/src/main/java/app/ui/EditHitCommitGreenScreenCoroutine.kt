/*
 * Commits the chosen green screen sources with their pl data on the caller's dispatcher, then runs
 * finishGreenScreenCommit on the main dispatcher, so finishing starts only after commitSource
 * returns.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTEditHitPanelViewModel
import com.ss.android.ugc.aweme.data.PlDataBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TTEditHitPanelViewModel.commitGreenScreenSource(
    sources: Map<ImageItem2, Int>,
    plData: PlDataBean
) {
    TraceLogger.begin("TTEditHitPanelViewModel@a5bb.commitGreenScreenSource\$1")
    commitSource(sources, plData)
    withContext(Dispatchers.Main) {
        finishGreenScreenCommit()
    }
    TraceLogger.end("TTEditHitPanelViewModel@a5bb.commitGreenScreenSource\$1")
}
