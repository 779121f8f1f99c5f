package app.ui

import com.ss.android.ugc.aweme.utils.ActivityStack

/**
 * Warns that a POST request for the main frame is handed over to TTNet.
 */
object TopActivityRequestNotifier : Runnable {
    /**
     * A throwable from building or showing the dialog is swallowed if ExceptionFilter calls it
     * ignorable and rethrown otherwise.
     */
    override fun run() =
        try {
            val diB =
                DialogBuilder3(ActivityStack.getTopActivity())
                    .setMessage("A 'POST' webView request for mainFrame is delegated to TTNet, please ask in 'Example Hybrid Support' group")
            // No buttons are added.
            DialogHelper6.setActions(diB) {
            }
            DialogShower(diB).show()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
        }
}
