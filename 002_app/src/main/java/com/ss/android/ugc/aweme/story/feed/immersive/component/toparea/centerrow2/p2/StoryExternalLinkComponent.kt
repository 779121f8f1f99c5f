/*
 * Shows an external-link chip in a story's top area and reports an impression each time it is
 * bound. onViewCreated inflates a separate layout holding two buttons and wraps it in a bottom
 * sheet. onBind reads the link address and title from the item's decoded blob, fills in the title
 * text and icon, and attaches click listeners to the chip and to both sheet buttons. onViewCreated
 * must run before onBind, because the button fields stay null until then.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p2

import android.view.View
import app.ui.ActionButton2
import app.ui.AssemButtonHelper
import app.ui.AwemeBlobReader
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventTracker2
import app.ui.ParamBuilder
import common.SheetBuilder
import app.ui.TuxIconParams
import common.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import listeners.ComponentActionListener
import listeners.ExternalLinkActionListener
import listeners.ExternalLinkListener
import online.lihon.tiktok.R

class StoryExternalLinkComponent : BaseCellSlotComponent<VideoItemParams>() {
    /**
     * These are taken from the sheet layout inflated in onViewCreated, not from contentView, so
     * they are null before that call.
     */
    var linkPrimaryView: ActionButton2? = null
    var linkSecondaryView: ActionButton2? = null
    var bottomSheet: TuxSheet? = null

    override fun initLayout() {
        AssemButtonHelper.bindLayout(this, "story_layout_external_link_view", true) { dataContainerView ->
            super.initLayout()
        }
    }

    override fun bindContent() = Unit

    override fun onBind(viewData: VideoItemParams) {
        // Any exception, such as a failed blob read, is swallowed, so a failure part way through
        // leaves the chip partly bound without listeners.
        try {
            val awemeBlob = AwemeBlobReader.read(viewData.aweme)
            val socialBlob = awemeBlob.socialBlob
            val attributionLinkBlob = socialBlob?.attribution_link_story_anchor_blob
            val linkAddress = attributionLinkBlob?.link_address
            // A missing address is logged as an empty string, while the raw nullable address is
            // what reaches the click listener below.
            val externalLink = linkAddress ?: ""
            EventTracker2.sendEvent("external_open_link", ParamBuilder().apply {
                putEncoded("external_content_link", externalLink)
                putEncoded("event_type", "show")
            }.values)

            // The blob is read a second time for the title. A null title leaves the previous text
            // in place, and an empty one shows "Link", so " Shop " becomes "Shop".
            val linkTitle = AwemeBlobReader.read(viewData.aweme).socialBlob?.attribution_link_story_anchor_blob?.external_title
            linkTitle?.let {
                if (it.isNotEmpty()) {
                    contentView.findViewById<TuxTextView>(R.id.nfx).text = it.trim()
                } else {
                    contentView.findViewById<TuxTextView>(R.id.nfx).text = "Link"
                }
            }

            contentView.findViewById<TuxIconView>(R.id.nfr).run {
                setTuxIcon(TuxIconParams().apply {
                    iconRes = R.raw.icon_color_sticker_link
                    tintColorAttr = R.attr.er
                })
            }

            // The whole chip gets the click listener, and it receives the possibly null address.
            ViewUtils.attachClickListener(ExternalLinkListener(viewData, this, linkAddress, 2), contentView)
            // The buttons are re-wired on every bind, so each listener always refers to the
            // current item.
            linkPrimaryView?.let {
                ViewUtils.setClickListener(it, ExternalLinkActionListener(this, viewData, 108))
            }
            linkSecondaryView?.let {
                ViewUtils.setClickListener(it, ComponentActionListener(this, 164))
            }
        } catch (e: Exception) {
        }
    }

    override fun onPrepare() = Unit

    override fun getLayoutResId(): Int = R.layout.fj2

    override fun shouldShow(viewData: VideoItemParams): Boolean {
        return slotConfig.visible
    }

    companion object {
        @JvmStatic
        fun sendBannerEvent(sceneType: String) {
            EventTracker2.sendEvent("leave_notification_bottom_banner", ParamBuilder().apply {
                putEncoded("event_type", sceneType)
            }.values)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Inflated with no parent, because the sheet hosts this layout instead of the slot.
        val layout = ViewUtils.inflate(context, R.layout.fi3, null)
        linkSecondaryView = layout.findViewById(R.id.d1f)
        linkPrimaryView = layout.findViewById(R.id.cz5)
        // The sheet hosting the two link buttons is built once and reused on every bind.
        bottomSheet = SheetBuilder(false).apply {
            sheet.contentLayout = layout
            setMode(1)
        }.sheet.apply {
            // This caps the sheet at 444 dp, converted to pixels and rounded.
            maxHeight = DimenUtils.roundToInt(DpConverter.dp(444))
            hasBlackScreen = true
        }
    }


}
