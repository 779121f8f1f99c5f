/*
 * Runs the caller's dismiss callback first. Then, unless DialogTracker logging is turned off, it
 * logs the dismissal with the tracker's params and a lifecycle scope built from the tracker's
 * owner.
 */
package app.ui

import android.content.DialogInterface
import dialog.DialogTracker
import kotlin.Unit
import kotlin.jvm.functions.Function0

class DismissTrackingListener(
    private val onDismissCallback: Function0<Unit>,
    private val tracker: DialogTracker,
    ) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback()
        if (!DialogTracker.loggingDisabled) {
            EditLogger.logDismiss(
                LifecycleScopeFactory.create(tracker.owner),
                tracker.params,
                "other",
                24
            )
        }
    }
}
