/*
 * Holds one filter row's views plus the bean and download state last bound to it. Clicks report
 * that pair to the listener, and resetDownloadIcon stops any spin before showing the placeholder.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.filter.FilterBean
import online.lihon.tiktok.R

class FilterViewHolder(
    root: View,
    val config: FilterPanelConfig,
    val clickListener: Function2<FilterBean, FilterDownloadState, Unit>
) : RecyclerView.ViewHolder(root) {
    var boundBean: FilterBean? = null
    var boundState: FilterDownloadState = FilterDownloadState.FILTER_STATE_UNKNOWN
    val iconView: ImageView = root.findViewById(R.id.m3p)
    val filterView: FilterItemView = root.findViewById(R.id.lp8)
    var spinAnimator: ObjectAnimator? = null

    init {
        ViewUtils.bindClickListener({
            // Clicks that arrive before the first bind are ignored.
            val currentBean = boundBean ?: return@bindClickListener
            clickListener.invoke(currentBean, boundState)
        }, root)
    }

    fun resetDownloadIcon() {
        spinAnimator?.let {
            if (it.isRunning) it.cancel()
        }
        // The icon is made fully transparent here.
        ViewUtils.setAlpha(iconView, 0.0f)
        val iconRes = config.placeholderResId
        iconView.setImageResource(if (iconRes != 0) iconRes else R.drawable.aam)
    }
}
