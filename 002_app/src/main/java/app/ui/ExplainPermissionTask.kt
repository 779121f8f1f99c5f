/*
 * Runnable that builds a PermissionExplainView, registers it on the popup manager, pushes its
 * anchor below the status bar and attaches its root to the view's container.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.awemepushlib.manager.PushPermissionPopupManager
import online.lihon.tiktok.R

class ExplainPermissionTask(
    val popupManager: PushPermissionPopupManager,
    val activity: Activity
) : Runnable {

    fun showExplainView() {
        val explainView = PermissionExplainView(activity)
        popupManager.explainView = explainView
        val anchor = explainView.root.findViewById<View>(R.id.or0)
        val params = anchor.layoutParams as ViewGroup.MarginLayoutParams
        // Status bar height plus 2.5% of screen height, truncated; e.g. 80 + 2400 × 0.025 = 140
        // px.
        params.topMargin =
            (ScreenUtils.getStatusBarHeight(activity) + ScreenUtils.getScreenHeight(activity) * 0.025).toInt()
        ViewUtils.applyLayoutParams(anchor, params)
        val container = explainView.container
        if (container != null) {
            // Detaching first matters because ViewGroup.addView throws if the child already has a
            // parent.
            ViewUtils.removeFromParent(explainView.root, container)
        }
        explainView.container?.addView(explainView.root)
        explainView.isShowing = true
    }

    override fun run() {
        TraceLogger.begin("PushPermissionPopupManager@8bac.showExplainBeforePermission$1")
        try {
            showExplainView()
        } catch (e: Throwable) {
            // Errors CrashGuard accepts are swallowed and the trace end still runs; any other
            // error is rethrown.
            if (!CrashGuard.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("PushPermissionPopupManager@8bac.showExplainBeforePermission$1")
    }
}
