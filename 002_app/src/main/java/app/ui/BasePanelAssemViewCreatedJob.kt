/*
 * Re-runs the mix studio guide for every panel state emitted, suspending while it collects.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.assem.BasePanelAssem

suspend fun BasePanelAssem.BasePanelAssemViewCreatedJob(view: View) {
    panelViewModel().panelStateFlow.collect {
        onShowMixStudioGuide(view, it)
    }
}
