/*
 * Load-more footer for the choice list that switches between a loading spinner and a retry icon
 * and forwards taps on the icon to the base retry(). Both views are found in onItemViewCreated and
 * cleared in onDestroy.
 */
package com.ss.android.ugc.aweme.texttoimage.choose

import android.view.View
import android.view.ViewGroup
import app.ui.LayoutUtils
import app.ui.ViewUtils
import app.ui.hideView
import app.ui.show
import com.bytedance.ies.powerlist.footer.PowerLoadingCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.status.loading.TuxSpinner
import online.lihon.tiktok.R

class Text2ImageChooseFooter : PowerLoadingCell() {
    var loadingSpinner: TuxSpinner? = null
    var retryIcon: TuxIconView? = null

    override fun onDestroy() {
        super.onDestroy()
        loadingSpinner.hideView()
        retryIcon = null
        loadingSpinner = null
    }

    /**
     * Shows the spinner and hides the retry icon; LIZJ does the reverse.
     */
    override fun b6() {
        retryIcon.hideView()
        loadingSpinner.show()
    }

    override fun a6() {
        LayoutUtils.resetStatus(0, 0, itemView)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return inflateItemView(parent, R.layout.aem)
    }

    override fun LIZJ() {
        retryIcon.show()
        loadingSpinner.hideView()
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        retryIcon = itemView.findViewById(R.id.oa2)
        loadingSpinner = itemView.findViewById(R.id.oa8)
        // No click listener is attached when oa2 is not found in the layout.
        retryIcon?.let { icon ->
            ViewUtils.bindOnClick(icon, View.OnClickListener {
                retry()
            })
        }
    }
}
