/*
 * Receives the router's result for a schema opened by ActivityTracker.openSchema: success finishes
 * the scanning activity if it is still alive, failure falls back to the tracker's dialog, and
 * missed, intercepted or action results only run the dismiss callback.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.bytedance.router.AbsOpenResultCallback
import kotlin.jvm.internal.AwS84S1000000_30_I1

class SchemaOpenCallback(
    @JvmField val activity: Activity?,
    @JvmField val tracker: ActivityTracker
) : AbsOpenResultCallback() {

    override fun onSuccess(intent: Intent?) {
        if (tracker.isAlive(activity) && activity != null) {
            activity.finish()
        }
    }

    override fun onFail(url: String?, reason: String?) {
        AwS84S1000000_30_I1(reason, 3)
        // With no title or body, showDialogWithRule ends in the notice dialog.
        tracker.showDialogWithRule(activity, null, null, null)
    }

    override fun onMissed(url: String?) {
        tracker.runDismissCallback()
    }

    override fun onIntercept(url: String?) {
        tracker.runDismissCallback()
    }

    override fun onActionResult(result: Any?) {
        tracker.runDismissCallback()
    }
}
