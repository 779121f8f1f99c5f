/*
 * Shows a secret-reply tag in a story's top area. A feature flag controls three things: an extra
 * suffix on the label, a trailing icon, and whether tapping the tag does anything. The text and
 * icon are set once at view creation, and the click listener is attached per bound item. The flag
 * is read separately at each point, so creation and binding can see different values if it changes
 * between calls.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p2

import android.view.View
import android.widget.TextView
import app.ui.AssemButtonHelper
import app.ui.FeatureFlags110
import common.StringBuilderUtils
import common.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import listeners.ComponentActionListener
import online.lihon.tiktok.R

class StorySecretReplyTagComponent : BaseCellSlotComponent<VideoItemParams>() {

    override fun initLayout() {
        AssemButtonHelper.bindLayout(this, "story_layout_secret_reply_tag_view", true) { dataContainerView ->
            super.initLayout()
        }
    }

    override fun bindContent() = Unit

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        contentView.findViewById<TextView>(R.id.tv_audience_tag).apply {
            // With the flag on, the label reads "<ixb text> · <ixc text>". With it off, it is the
            // ixb string alone.
            text = context.getString(R.string.ixb).run {
                if (FeatureFlags110.isEnabled()) {
                    // A builder is acquired, filled, and passed to release, whose result becomes
                    // the label text.
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire()
                            .append(this)
                            .append(" · ")
                            .append(context.getString(R.string.ixc))
                    )
                } else {
                    this
                }
            }
        }
        // The icon follows the same flag. GONE rather than INVISIBLE keeps it from taking up
        // space.
        ViewUtils.updateVisibility(
            contentView.findViewById<TuxIconView>(R.id.lw1),
            if (FeatureFlags110.isEnabled()) View.VISIBLE else View.GONE
        )
    }

    override fun onBind(viewData: VideoItemParams) {
        // With the flag off, no listener is attached, so the tag does not react to taps.
        if (!FeatureFlags110.isEnabled()) return

        ViewUtils.attachClickListener(ComponentActionListener(viewData, 165), contentView)
    }

    override fun onPrepare() = Unit

    override fun getLayoutResId(): Int = R.layout.fjy

    override fun shouldShow(viewData: VideoItemParams): Boolean {
        return slotConfig.visible
    }
}
