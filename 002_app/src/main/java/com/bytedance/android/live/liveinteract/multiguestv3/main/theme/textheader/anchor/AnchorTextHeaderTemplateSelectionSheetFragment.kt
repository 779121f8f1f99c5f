/*
 * Shows the anchor a bottom sheet for choosing a text header template. On view creation it logs,
 * loads two bundled preview images, binds three clickable views to separate actions, and records a
 * create-page event under the canvas name for the logger's current panel type. When the panel
 * reaches state 2, it tells the current creation page, if there is one, that the panel closed. The
 * selection callback given to the constructor is kept as a function of (Int, Context).
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor

import app.ui.helpers.AsyncImageView
import app.ui.CreationEntryProvider
import app.ui.helpers.LogEventType
import app.ui.helpers.TextHeaderEventLogger
import app.ui.helpers.TextHeaderUtils
import app.ui.helpers.ViewUtils

import app.ui.callbacks.ClickListenerAction

import android.content.Context
import android.os.Bundle
import android.view.View

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.fragment.BaseTextHeaderSheetFragment
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS461S0200000_35_I1

import online.lihon.tiktok.R

class AnchorTextHeaderTemplateSelectionSheetFragment(channel: DataChannel, onSelected: AwS461S0200000_35_I1) : BaseTextHeaderSheetFragment(channel) {

    /**
     * The constructor argument is assigned straight to this function-typed property, so it must be
     * usable as (Int, Context) -> Unit.
     */
    val onSelected: (Int, Context) -> Unit = onSelected

    override fun layoutId(): Int = R.layout.hvr

    /**
     * Only state 2 reaches the creation page. Every other state is handled by the base class
     * alone.
     */
    override fun onPanelStateChanged(newState: Int) {
        super.onPanelStateChanged(newState)
        if (newState == 2) {
            CreationEntryProvider.getCreationPage()?.onPanelClosed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs before any child view is looked up, because the ids below belong to
        // the layout returned by layoutId.
        super<BaseTextHeaderSheetFragment>.onViewCreated(view, savedInstanceState)
        TextHeaderUtils.logInfo("Initializing TextHeaderTemplateSelectionSheetFragment", "TextHeaderTemplateSelectionSheetFragment", 2)
        // Each image view gets a fixed asset name, and the two calls are independent of each
        // other.
        TextHeaderUtils.loadImage(view.findViewById<AsyncImageView>(R.id.yv6), "ttlive_multi_guest_text_header_template_header_iv.png")
        TextHeaderUtils.loadImage(view.findViewById<AsyncImageView>(R.id.yv9), "ttlive_multi_guest_text_header_template_in_spot_iv.png")
        // Each of the three views gets its own action index, so each tap is handled separately.
        ViewUtils.bindClickListener(ClickListenerAction(this@AnchorTextHeaderTemplateSelectionSheetFragment, 19), view.findViewById<View>(R.id.yv4))
        ViewUtils.bindClickListener(ClickListenerAction(this@AnchorTextHeaderTemplateSelectionSheetFragment, 21), view.findViewById<View>(R.id.yv5))
        ViewUtils.bindClickListener(ClickListenerAction(this@AnchorTextHeaderTemplateSelectionSheetFragment, 22), view.findViewById<View>(R.id.yv8))
        // The event uses the logger's shared panelType, so it is logged under whatever panel type
        // was set before this sheet opened.
        TextHeaderEventLogger.logEvent(MultiCanvasUtils.getCanvasName(TextHeaderEventLogger.panelType), LogEventType.CREATE_PAGE, "")
    }

    public companion object {
        @JvmField
        public val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzs7LSgpZzHELIOSs2MDEkLC43LTdiKCEwICo+Zw49Ky0jOxs2MDEELC43LTcYLCIjJCQ4LBw2JCAvPSY8JhYkLConDjctLiI2JjE="
    }
}
