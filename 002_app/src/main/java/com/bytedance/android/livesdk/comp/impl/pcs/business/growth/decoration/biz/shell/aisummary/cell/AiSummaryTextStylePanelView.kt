/*
 * Shows a list cell in text style with up to three AI summary slots, filled from TextStyleState
 * items. initSlots finds the slot views and wires the footer. It can hide the optional sections,
 * and it may show a headline image that is tied to one room through a stored room id. Each bound
 * slot keeps its summary in the view tag; on attach, show events are reported from those tags
 * unless the current style is 3 or 4.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.cell

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.AiSummaryEffect
import app.ui.AiSummaryIntent
import app.ui.AiSummaryItem
import app.ui.AiSummaryState
import app.ui.BoardEventReporter
import app.ui.DefaultValues2
import app.ui.FooterClickListener
import app.ui.ImageLoader2
import app.ui.ImageUrlBuilder
import app.ui.ItemClickListener
import app.ui.ListUtils3
import app.ui.RoomDataKey
import app.ui.ServiceLocator7
import app.ui.ShowReportIntent
import app.ui.ShowReportParams
import app.ui.StyledTextView
import app.ui.TextStyleState
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.vm.AiSummaryViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAISummaryBoardSetting
import com.bytedance.android.livesdk.mvi.core.MviViewModel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import online.lihon.tiktok.R

class AiSummaryTextStylePanelView : PowerCell<TextStyleState>() {
    var slotOne: View? = null
    var slotTwo: View? = null
    var slotThree: View? = null
    var footerView: View? = null
    var headlineImage: ImageView? = null
    var currentItem: TextStyleState? = null
    /**
     * Set by initSlots and read on attach to decide whether show events are reported.
     */
    var currentStyle: Int? = null

    val viewModel: MviViewModel<AiSummaryState, AiSummaryIntent, AiSummaryEffect> =
        ServiceLocator7.getService(IBroadcastService::class.java).createViewModel(AiSummaryViewModel::class.java)

    init {
        BoardEventReporter.designVariant = "design_1"
    }

    /**
     * The summary stored in the tag is what reportShow reads later; the click listener gets the
     * summary, the slot view and its index.
     */
    fun bindSlot(slot: View?, summary: AiSummaryItem, slotIndex: Int) {
        ViewUtils.show(slot)
        if (slot != null) {
            slot.findViewById<TextView>(R.id.za6)?.text = summary.text
            slot.findViewById<StyledTextView>(R.id.use_button)?.let {
                ViewUtils4.setOnClickListenerSafely(it, ItemClickListener(this, summary, slot, slotIndex))
            }
            slot.tag = summary
        }
    }

    /**
     * When needInit is false, the lba section, footer and headline are hidden, though the headline
     * block below can show the headline again.
     */
    fun initSlots(style: Int, view: View, needInit: Boolean) {
        currentStyle = style
        slotOne = view.findViewById(R.id.loq)
        slotTwo = view.findViewById(R.id.lqg)
        slotThree = view.findViewById(R.id.lr1)
        footerView = view.findViewById(R.id.i4w)
        headlineImage = view.findViewById(R.id.cq9)
        if (!needInit) {
            ViewUtils.gone(view.findViewById<View>(R.id.lba))
            ViewUtils.gone(footerView)
            headlineImage?.let { ViewUtils.gone(it) }
        }
        // The headline image shows while no room, or the current room, is recorded as having shown it
        val roomId = (DataChannelGlobal.instance.get(RoomDataKey::class.java) as Room?)?.id
        // After the image is shown, the current room id is stored. A stored 0 lets the first room
        // show it and claim it, and any room with a different id no longer sees it.
        if (LiveAISummaryBoardSetting.broadcastDialogStyle() == 2 && style != 4) {
            DefaultValues2.headlineShownRoomId.apply {
                if (get() == 0L || get() == roomId) {
                    headlineImage?.let {
                        ViewUtils.show(it)
                        ImageLoader2.loadImage(
                            it,
                            ImageUrlBuilder.buildUrl(
                                "tiktok_live_broadcast_demand_13",
                                "live_ai_summary_broadcast_headline.png",
                            ),
                            ImageView.ScaleType.FIT_CENTER,
                            null,
                        )
                    }
                    set(roomId)
                }
            }
        }
        // The footer listener is attached whether or not the footer was hidden above.
        footerView?.let {
            ViewUtils4.setOnClickListener(FooterClickListener(this@AiSummaryTextStylePanelView), it)
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = ViewUtils4.inflate(ViewUtils4.getLayoutInflater(parent.context), R.layout.g6d, parent, false)
        // Style 0 with needInit true hides nothing, and style 0 passes the reporting check on
        // attach.
        initSlots(0, view, true)
        return view
    }

    /**
     * All slots are hidden first, then only those with a matching item are shown again, so two
     * items leave the third slot hidden.
     */
    override fun onBindItemView(item: TextStyleState) {
        super.onBindItemView(item)
        currentItem = item
        ViewUtils.gone(slotOne)
        ViewUtils.gone(slotTwo)
        ViewUtils.gone(slotThree)
        ListUtils3.getOrNull(0, item.items)?.also { bindSlot(slotOne, it, 0) }
        ListUtils3.getOrNull(1, item.items)?.also { bindSlot(slotTwo, it, 1) }
        ListUtils3.getOrNull(2, item.items)?.also { bindSlot(slotThree, it, 2) }
    }

    /**
     * Reports only when the tag holds an AiSummaryItem, which bindSlot puts there; this cell sends
     * an empty display size.
     */
    fun reportShow(slotIndex: Int, view: View?) {
        (view?.tag as? AiSummaryItem)?.let {
            viewModel.dispatch(
                ShowReportIntent(
                    ShowReportParams(
                        summary = it,
                        event = "show",
                        anchorId = "",
                        eventVariant = "design_1",
                        displaySize = "",
                        slotIndex = slotIndex,
                    )
                )
            )
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Styles 3 and 4 send no show events; a cell created through onCreateItemView has style 0
        // until initSlots is called again.
        if (currentStyle != 3 && currentStyle != 4) {
            reportShow(0, slotOne)
            reportShow(1, slotTwo)
            reportShow(2, slotThree)
        }
    }
}
