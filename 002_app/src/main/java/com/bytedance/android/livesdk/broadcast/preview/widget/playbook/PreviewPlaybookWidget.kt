/*
 * Provides the go-live preview tool button for playbooks, whose visibility follows
 * PreviewInteractWidget: the button stays shown only after that widget has posted a true
 * PreviewInteractHasEntranceEvent. A tap logs the click and posts MultiGuestShowPlaybookEvent with
 * the go_live source, the same event the playbook banner posts.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.playbook

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AssetDownloader
import app.ui.ChannelLogger
import app.ui.InteractSource
import app.ui.SourceParams
import app.ui.ViewUtils4
import com.bytedance.android.livesdk.broadcast.PreviewInteractHasEntranceEvent
import com.bytedance.android.livesdk.broadcast.interaction.event.MultiGuestShowPlaybookEvent
import com.bytedance.android.livesdk.broadcast.preview.base.PreviewToolWidget
import online.lihon.tiktok.R

open class PreviewPlaybookWidget : PreviewToolWidget() {
    /**
     * Null until the first PreviewInteractHasEntranceEvent arrives; onShow treats null like false
     * and hides the button.
     */
    var playbookAvailable: Boolean? = null

    val textRes = R.string.hxo
    val iconAttr = R.attr.e_e
    val colorAttr = R.attr.cbc

    public override fun updateLayoutForLiveMode() {
        super.updateLayoutForLiveMode()
        if (ViewUtils4.isViewAttached(view)) {
            ChannelLogger.logVisible(dataChannel, "playbook")
        }
    }

    public override fun isPreviewToolEnabled() = checkPreviewEnabled()

    override fun initViews() {
        super.initViews()
        // A non-Boolean value counts as unavailable.
        dataChannel?.observe(this, PreviewInteractHasEntranceEvent::class.java) { available ->
            playbookAvailable = available as? Boolean ?: false
        }
    }

    override fun getTextResId() = textRes
    override fun resolveColorAttr() = colorAttr
    override fun resolveIconAttr() = iconAttr

    override fun onClick(v: View?) {
        ChannelLogger.logClick(dataChannel, "playbook")
        dataChannel?.post(MultiGuestShowPlaybookEvent::class.java, SourceParams("go_live", InteractSource.INTERACT))
    }

    override fun onShow() {
        if (playbookAvailable == true) {
            ChannelLogger.logVisible(dataChannel, "playbook")
            // Sent on every visible onShow, with no once-per-show guard; when the event manager
            // has no template, only the visibility log runs.
            val evt = AssetDownloader.getEventManager()
                .getTemplate("livesdk_anchor_playbook_entrance_show")
            evt?.createRecord(dataChannel)?.run {
                builder.addParam("go_live", "enter_from")
                send()
            }
        } else {
            hide()
        }
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }
}
