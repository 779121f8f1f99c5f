package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment

/** Turns taking pictures off or on again. */
class ToggleCaptureRunnable(val fragment: VeritasIDVScanFragment, val disabled: Boolean) : Runnable {
    override fun run() {
        fragment.captureButton?.isEnabled = !disabled
    }
}

/** Leaving the capture page after its session update timed out. */
class ScanTimeoutDialogListener(val fragment: VeritasIDVScanFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        VeritasIDVScanFragment.reportSessionUpdate(fragment, false, "timeout", System.currentTimeMillis() - fragment.sessionRequestStartTime)
        fragment.activity?.finish()
    }
}
