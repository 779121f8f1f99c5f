/*
 * After a 100 ms pause, dismisses the optional progress dialog and shows the copy toast on a view.
 * When no view can be found, it returns without a toast.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import kotlinx.coroutines.delay

suspend fun TakoBatchInterceptCoroutine(progressDialog: LoadingDialog3?, anchorView: View?, activity: Activity?, appContext: Context) {
    TraceLogger.beginSection("TakoBatchMessageSharePackage@398c.interceptAsync\$1")
    delay(100L)
    progressDialog?.apply {
        dismiss()
        DialogUtils.onDismiss(this)
    }
    // The passed anchor view is preferred, and the activity window's decor view is used only when
    // no anchor is given.
    val targetView: View? = anchorView ?: activity?.window?.decorView
    if (targetView == null) {
        TraceLogger.endSection("TakoBatchMessageSharePackage@398c.interceptAsync\$1")
        return
    }
    ToastHelper11.show(targetView, appContext.getString(R.string.takometa_user_share_copy_toast), null, null, true, 12)
    TraceLogger.endSection("TakoBatchMessageSharePackage@398c.interceptAsync\$1")
}
