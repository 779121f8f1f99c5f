package app.ui

import X._0687
import X._0AxP
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.AFwS194S0000000_25_I1

class DynamicImageListener(
    val requestId: Int,
    val holder: DynamicImageHolder
) : _0687() {
    override fun Go(uri: Uri?, view: View?, throwable: Throwable?) {
        "dynamic onFailed: $uri, err=${throwable?.message}"
        if (requestId == holder.latestId) {
            holder.failed = true
            holder.handleDynamicFailure(requestId)
            if (holder.ready && holder.failed) {
                holder.onReady?.invoke()
                holder.onReady = null
            }
        }
    }

    override fun lp(uri: Uri?, view: View?, imageInfo: _0AxP?, animatable: Animatable?) {
        if (requestId != holder.latestId) {
            return
        }
        LocationDialogTracker.tracker.track("location_sdk_new_dialog", AFwS194S0000000_25_I1.`get$arr$`(636))
        "onDynamicReady: start animation, animatable=${animatable != null}"
        holder.animatable = animatable
        ViewUtils.setVisibility(4, holder.viewId)
        if (animatable != null && !animatable.isRunning) {
            animatable.start()
        }
    }

    override fun Qj(uri: Uri?, view: View?) {
        SystemClock.elapsedRealtime()
    }
}
