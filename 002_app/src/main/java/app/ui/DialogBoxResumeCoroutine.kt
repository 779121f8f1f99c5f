package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.utils.OpenDialogBoxUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Coroutine started on resume: after a short delay the dialog box is opened unless it is already showing. */
internal fun dialogBoxResumeCoroutine(util: OpenDialogBoxUtil): suspend CoroutineScope.() -> Unit = {
    loadChain("OpenDialogBoxUtil@be49.onResume\$1")
    delay(1500L)
    if (!util.dialogHost.isShowing) {
        // Reached only if no dialog became visible during the 1.5 second delay.
        util.openDialogBox()
    }
    endChain("OpenDialogBoxUtil@be49.onResume\$1")
}
