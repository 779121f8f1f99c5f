/*
 * Defines the sending-side bubble cell for quick live video messages. The cell builds a send slot
 * assem around QuickLiveReactionVideoSendAssem. On each slot bind, that assem attaches the
 * skeleton assem registered under KsdViewId, and it works out the long-press action items from the
 * message's status. Each view create and item bind is timed around the superclass call, and the
 * elapsed milliseconds are reported to PerfTracker.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol

import android.view.View
import android.view.ViewGroup
import app.ui.ActionEntry
import app.ui.ChatMessage2
import app.ui.DismissReason4
import app.ui.KsdViewId
import app.ui.MessageUtils
import app.ui.MessageWrapper4
import app.ui.PerfTracker
import app.ui.QuickLiveVideoItem
import app.ui.SkeletonSlotAssem
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemSend

/**
 * 发送侧快视频气泡 cell
 */
class QuickLiveVideoSendPowerCell :
    IMSkeletonLayoutPowerCell<QuickLiveVideoItem, QuickLiveVideoItem>() {

    override fun createAssemAttached2Cell(): ReusedUISlotAssem<*> {
        return object : IMSkeletonLayoutReusedUISlotAssemSend(QuickLiveReactionVideoSendAssem::class) {
            override fun onSlotBind() {
                super.onSlotBind()
                // The lookup can return null or an assem of another type; attaching happens only
                // when it is a SkeletonSlotAssem.
                val assem = getAssemblerBridge()?.getAssem(KsdViewId)
                if (assem is SkeletonSlotAssem) {
                    attachAssem(KsdViewId)
                    // The attach call on the found assem goes through postAction rather than
                    // running inline in onSlotBind.
                    postAction { assem.attach(this) }
                }
            }

            /**
             * The ability flag is true only when the message reports success and also passes
             * MessageUtils.checkMessage, so a failed or rejected message gets the reduced item
             * set.
             */
            override fun queryItems(bag: ChatMessage2): List<ActionEntry<DismissReason4>> =
                queryAbilityItems(
                    bag,
                    (bag.isSuccessStatus && MessageUtils.checkMessage(bag))
                )
        }
    }

    override fun onBindItemView(u: QuickLiveVideoItem) {
        // Wall-clock milliseconds are taken before and after the super call. Both onBindItemView
        // overloads report under the same metric name, so their samples are mixed together.
        val currentTimeMillis = System.currentTimeMillis()
        super.onBindItemView(u)
        PerfTracker.report("im_power_cell_on_bind_item_view", System.currentTimeMillis() - currentTimeMillis)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // The create path is timed the same way, under its own metric name.
        val currentTimeMillis = System.currentTimeMillis()
        val view = super.onCreateItemView(parent)
        PerfTracker.report("im_power_cell_on_create_item_view", System.currentTimeMillis() - currentTimeMillis)
        return view
    }

    override fun onBindItemView(it: MessageWrapper4) {
        val currentTimeMillis = System.currentTimeMillis()
        super.onBindItemView(it)
        PerfTracker.report("im_power_cell_on_bind_item_view", System.currentTimeMillis() - currentTimeMillis)
    }
}
