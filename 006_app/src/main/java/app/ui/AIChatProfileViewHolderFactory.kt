/*
 * Creates AIChatProfileViewHolder rows and implements the bottom-status update they request.
 * updateBottomStatusView reuses the status layout already inside the container, or replaces the
 * container's children with a freshly inflated one. It then bumps a request counter stored as a
 * tag on the container and hands the found child views to renderBottomStatus on an IO coroutine in
 * the caller's scope.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.airemix.api.IAIRemixService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function2

class AIChatProfileViewHolderFactory : BottomStatusViewUpdater {
    companion object {
        @JvmStatic
        fun logDebug(msg: String) {
            // Looks the logger up on every call instead of caching it.
            pluggableSpi<IAIRemixService>()
                ?.getLogger()
                ?.log("AIChatProfileViewHolderFactory", msg)
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the holder's view to the list itself.
     */
    fun createViewHolder(parent: ViewGroup, callback: HostActivity): RecyclerView.ViewHolder =
        AIChatProfileViewHolder(
            view = ViewUtils.inflate(
                ViewUtils.getLayoutInflater(parent.context),
                2063925302,
                parent,
                false
            ),
            callback = callback
        )

    override fun updateBottomStatusView(
        parent: ViewGroup,
        context: Context,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        statusCallback: Function2<*, *, *>
    ) {
        var statusView = parent.findViewById<View>(2063859792)
        // Without the status root, whatever the container holds is removed and the status layout
        // is inflated straight into it before the lookup is repeated.
        if (statusView == null) {
            ViewUtils.removeAllViews(parent)
            ViewUtils.inflate(ViewUtils.getLayoutInflater(context), 2063925301, parent, true)
            statusView = parent.findViewById(2063859792)
        }
        val spinner = statusView.findViewById<TuxSpinner>(2131381561)
        val iconView = statusView.findViewById<TuxIconView>(2063859852)
        val indicatorView = statusView.findViewById<StatusIndicatorView>(2063859851)
        val textView = statusView.findViewById<TuxTextView>(2063859853)

        // Each call bumps the request version stored on the container
        val tag = parent.getTag(R.id.ai_status_layout)
        // An absent or non-Int tag counts as 0: the first call stores 1, the next 2, and after the
        // holder's detach clears the tag the count restarts at 1.
        val requestVersion = 1 + ((tag as? Int) ?: 0)
        parent.setTag(R.id.ai_status_layout, requestVersion)
        logDebug("[ReadDot] updateAIChatProfileBottomStatusView: start requestVersion=$requestVersion")

        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            renderBottomStatus(
                requestVersion,
                parent,
                statusView,
                statusCallback,
                spinner,
                iconView,
                indicatorView,
                textView,
                context
            )
        }
    }
}
