/*
 * Builds an anchor card. The card layout is inflated into this LinearLayout only the first time
 * bindAnchor runs. Each bindAnchor call then creates a new action icon row, fills it from the
 * anchor and the optional extra info, and appends it to the inner container.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.multi.ui.AnchorPanelExtraInfo
import online.lihon.tiktok.R

class AnchorCardHolder(context: Context) : LinearLayout(context, null, 0) {

    var contentView: View? = null

    fun bindAnchor(anchorStruct: AnchorCommonStruct,
        extraInfo: AnchorPanelExtraInfo?,
        clickListeners: () -> Unit,
        clickPanel: () -> Unit) {
        if (contentView == null) {
            contentView = ViewUtils.inflateView(R.layout.or, ViewUtils.layoutInflater(context), this)
        }

        contentView?.let {
            // If the container id is absent, the call returns without adding a row. Repeated calls
            // append further rows rather than replacing the earlier one.
            val linearContainer = it.findViewById<ViewGroup>(R.id.b2n) ?: return

            ActionIconViewFactory
                .create(context)
                .also { view ->
                    view.setIcon(anchorStruct.thumbnail ?: FallbackIcons.get(extraInfo?.downgradeIcon))
                    // Extra info takes priority for the subtitle and the title, and the title ends
                    // at an empty string. The icon falls back from the thumbnail to a fallback
                    // icon chosen by downgradeIcon.
                    view.setSubTitle(extraInfo?.subTitle ?: anchorStruct.description)
                    view.setTitle(extraInfo?.title ?: anchorStruct.keyword ?: "")
                    // The text-style button is used only when the flag is exactly true, so a
                    // missing extra info means the image button.
                    view.setTextStyleButton(extraInfo?.useTextStyleButton == true)
                    // A click anywhere on the row runs clickListeners, while a click on the button
                    // alone runs clickPanel.
                    ViewUtils.setClickListener(View.OnClickListener {
                        clickListeners()
                    }, view)
                    view.setButtonIcon(AnchorButtonIcons.getButtonIcon(anchorStruct))
                    view.setButtonOnClickListener {
                        clickPanel()
                    }
                }.also { linearContainer.addView(it) }
        }
    }
}
