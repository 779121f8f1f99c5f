/*
 * On a non-event fragment change away from a non-empty fragment, reads the current page name on
 * the calling thread. It then hands that name to the drop-frame monitor task on its own executor.
 */
package app.ui

import com.ss.android.ugc.aweme.diagnosis.DiagnosisDropFrameMonitorTask

object FragmentChangeListener2 : FragmentChangeListener {
    override fun onFragmentChange(fromFragment: String, toFragment: String, isEvent: Boolean) {
        if (!isEvent && fromFragment != "") {
            val mainThread = EventLogger2.currentPageName()
            PerfReportHelper.executeOn(
                DiagnosisDropFrameMonitorTask.Companion.executor(),
                Runnable { DiagnosisDropFrameMonitorTask.Companion.onPageChanged(mainThread) },
            )
        }
    }
}
