/*
 * Binds one interaction item in a two-column grid. Binding fixes the item width, applies the
 * item's background color when it parses, and sets up outline clipping on the content layout. The
 * child layouts are looked up lazily on first access.
 */
package app.ui

import android.graphics.Color
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import online.lihon.tiktok.R
import webcast.api.feed.MGModuleInteraction

internal class MultiTopLiveInteractViewHolder(
    val owner: MultiTopLiveHangoutOwner,
    parent: ViewGroup
) : BaseViewHolder4<MGModuleInteraction>(R.layout.do4, parent) {
    /**
     * The three layouts below are searched inside this one, so accessing any of them resolves it
     * first.
     */
    val contentLayout by LazyFactory.create {
        itemView.findViewById<ConstraintLayout>(R.id.bee)
    }

    val pageLayout by LazyFactory.create {
        contentLayout.findViewById<ConstraintLayout>(R.id.d91)
    }

    val bodyLayout by LazyFactory.create {
        contentLayout.findViewById<ConstraintLayout>(R.id.d8u)
    }

    val shadowLayout by LazyFactory.create {
        contentLayout.findViewById<ConstraintLayout>(R.id.d9j)
    }

    // Two items per row, minus the horizontal paddings
    val itemWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(32.0f).toInt() - ResourceUtils.dp2px(8.0f).toInt()) / 2

    /**
     * With a 1080 px screen at density 3, 32 dp and 8 dp are 96 and 24 px, so the width is (1080 -
     * 96 - 24) / 2 = 480 px.
     */
    override fun bind(data: MGModuleInteraction) {
        itemView.layoutParams.width = itemWidth
        itemView.applyLayoutParams(itemView.layoutParams)
        // A null or unparseable color makes parseColor throw; runCatching turns that into null,
        // and the background keeps its old color, possibly one from an earlier bound item.
        runCatching {
            Color.parseColor(data.backgroundColor)
        }.getOrNull()?.let {
            contentLayout?.setBackgroundColor(it)
        }

        // The first bind on a fresh view installs RoundedOutlineProvider; later binds find
        // clipping already on and switch to ClipOutlineProvider.
        if (!contentLayout.clipToOutline) {
            contentLayout.outlineProvider = RoundedOutlineProvider()
            contentLayout.clipToOutline = true
        } else {
            contentLayout.outlineProvider = ClipOutlineProvider()
            contentLayout.clipToOutline = true
        }
    }
}
