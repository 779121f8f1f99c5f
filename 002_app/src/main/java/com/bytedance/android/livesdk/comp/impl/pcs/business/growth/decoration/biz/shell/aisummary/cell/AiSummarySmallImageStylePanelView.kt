/*
 * Shows a list cell with up to three AI summary cards in small image style, and switches between
 * loading and result views as LoadingEvent3 items are bound. When usageOptEnabled is off, binding
 * only fills the slots from the first three items. When it is on, the first LOADING bind that has
 * no items and known room info dispatches one LoadIntent through the shared view model. Two
 * seconds later, fallback items are filled in if the latest bound state is still loading with no
 * items. Slots are built in onCreateItemView, and a show event is sent on every attach for each
 * slot that holds an item.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.cell

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.ActionButton2
import app.ui.ActionClickListener
import app.ui.AiSummaryItem
import app.ui.AttrResolver
import app.ui.AvatarImageView4
import app.ui.BoardEventReporter
import app.ui.BoardLoadParams
import app.ui.CaptionLoadingPanel
import app.ui.DensityUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.LinkStatusProvider
import app.ui.ListItem2
import app.ui.ListUtils3
import app.ui.LoadIntent
import app.ui.LoadingEvent3
import app.ui.LoadingState22
import app.ui.MaskImageView
import app.ui.PanelModeProvider
import app.ui.ResourceUtils
import app.ui.RetryClickListener
import app.ui.RtlUtils
import app.ui.ServiceLocator7
import app.ui.ShowReportIntent
import app.ui.ShowReportParams
import app.ui.SummarySlot
import app.ui.TuxIconParams
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.vm.AiSummaryViewModel
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.components.richtext.RichTextPreviewView
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAISummaryBoardSetting
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class AiSummarySmallImageStylePanelView : PowerCell<ListItem2>() {

    var slotOne: SummarySlot? = null
    var slotTwo: SummarySlot? = null
    var slotThree: SummarySlot? = null
    var footerView: View? = null
    /**
     * Latest bound event; the delayed fallback coroutine reads this field when it fires, so it
     * sees any state bound after it was launched.
     */
    var currentState: LoadingEvent3? = null
    var loadingView: CaptionLoadingPanel? = null
    var emptyView: View? = null
    /**
     * Kept from the last event that carried room info; events without it leave the stored value in
     * place.
     */
    var roomInfo: BoardLoadParams? = null
    /**
     * Limits the LoadIntent to one dispatch per cell; nothing in this class sets it back to false.
     */
    var hasRequested = false
    val viewModel: AiSummaryViewModel =
        ServiceLocator7.getService(IBroadcastService::class.java).createViewModel(AiSummaryViewModel::class.java)
    /**
     * Read once when the cell is constructed; it picks both the layout and which branch of
     * onBindItemView runs.
     */
    val usageOptEnabled = LiveAISummaryBoardSetting.aiSummaryUsageOpt()

    init {
        // This is a shared field, and the text style cell sets it to "design_1", so the cell
        // constructed last decides its value.
        BoardEventReporter.designVariant = "design_2"
    }

    /**
     * Calls clear on all three slots before binding, so a shorter list, for example two items,
     * leaves the third slot cleared instead of showing a stale summary.
     */
    fun bindItems(it: List<AiSummaryItem>) {
        slotOne?.clear()
        slotTwo?.clear()
        slotThree?.clear()
        val s1 = ListUtils3.getOrNull(0, it)
        if (s1 != null) bindSlot(slotOne, s1, 0)
        val s2 = ListUtils3.getOrNull(1, it)
        if (s2 != null) bindSlot(slotTwo, s2, 1)
        val s3 = ListUtils3.getOrNull(2, it)
        if (s3 != null) bindSlot(slotThree, s3, 2)
    }

    fun bindSlot(slot: SummarySlot?, summary: AiSummaryItem, slotIndex: Int) {
        slot?.bind(lifecycleScope, viewModel, summary, false, slotIndex, false)
    }

    /**
     * Looks up each child view inside the given container, so the three slots can reuse one child
     * layout under different container ids.
     */
    fun createSlot(containerId: Int, rootView: View): SummarySlot {
        val container = rootView.findViewById<View>(containerId)
        val avatar = container.findViewById<AvatarImageView4>(R.id.spk)
        val name = container.findViewById<AvatarImageView4>(R.id.sr3)
        val image = container.findViewById<MaskImageView>(R.id.v4q)
        val text = container.findViewById<RichTextPreviewView>(R.id.st7)
        var icon: TuxIconView? = null
        var useButton: ActionButton2? = null
        // The icon and use button are only looked up on the usage-opt layout; otherwise the slot
        // gets null for both.
        if (usageOptEnabled) {
            icon = container.findViewById(R.id.p_z)
            useButton = container.findViewById(R.id.use_button)
            // Outside preview mode the icon is hidden. In preview it gets a 14dp pen icon over a
            // 36dp background whose 36dp corner radius makes it fully round, mirrored for
            // right-to-left layouts where needed.
            if (PanelModeProvider.currentMode() != LinkStatusProvider.PREVIEW) {
                ViewUtils.gone(icon)
            } else {
                val drawable = TuxIconParams()
                    .apply {
                        width = DensityUtils.toPx(DpConverter.dp(14))
                        height = DensityUtils.toPx(DpConverter.dp(14))
                        tintResource = R.raw.icon_pen
                    }
                    .create(container.context)
                    .let {
                        RtlUtils.mirrorIfNeeded(
                            it,
                            GradientDrawableBuilder()
                                .apply {
                                    width = DensityUtils.toPx(DpConverter.dp(36))
                                    height = DensityUtils.toPx(DpConverter.dp(36))
                                    colorAttr = R.attr.f2h
                                    cornerRadius = DensityUtils.toPx(DpConverter.dp(36)).toFloat()
                                }
                                .build(container.context)
                        )
                    }
                icon?.setImageDrawable(drawable)
            }
            // The throttled click listener is attached in every mode, as long as the button
            // exists.
            useButton?.setOnThrottledClick(ActionClickListener())
        }
        return SummarySlot(
            container,
            avatar,
            name,
            image,
            text,
            icon,
            useButton,
        )
    }

    /**
     * Only slots that currently hold an item report anything; this cell always sends an empty
     * anchor id and the "small" display size.
     */
    fun reportShow(slot: SummarySlot?, slotIndex: Int) {
        slot?.item?.let {
            viewModel.dispatch(
                ShowReportIntent(
                    ShowReportParams(
                        summary = it,
                        event = "show",
                        anchorId = "",
                        eventVariant = "design_2",
                        displaySize = "small",
                        slotIndex = slotIndex,
                    )
                )
            )
        }
    }

    /**
     * Gives the card a fixed 154:220 aspect ratio and returns the height, or 0 with no change when
     * the card is null or the width is not positive. Width 308 gives (308 × 220 / 154) = 440.
     * Layout params are only reassigned when the size actually differs, which avoids needless
     * layout passes on repeated calls.
     */
    fun applyStyle(cardWidth: Int, card: View?): Int {
        val view = card ?: return 0
        val width = cardWidth
        if (width <= 0) return 0
        val height = (width * 220f / 154f).toInt()
        val params = view.layoutParams
        if (params != null && (params.width != width || params.height != height)) {
            params.width = width
            params.height = height
            ViewUtils4.setLayoutParams(view, params)
        }
        return height
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // The same two-setting condition is checked again below, so card sizing only happens on
        // the g6_ layout.
        val layout = if (usageOptEnabled && !LiveAISummaryBoardSetting.previewKeepOldStyle()) {
            R.layout.g6_
        } else {
            R.layout.g69
        }
        val view = inflateItemView(parent, layout)
        val title = view.findViewById<TextView>(R.id.k0z)
        // Outside preview, the title colour is resolved from an attribute under a themed context;
        // if resolution yields null, the colour is left as inflated.
        if (title != null && PanelModeProvider.currentMode() != LinkStatusProvider.PREVIEW) {
            AttrResolver.resolveColor(
                R.attr.c89,
                ContextThemeWrapper(view.context, R.style.z6)
            )?.let { title.setTextColor(it) }
        }
        slotOne = createSlot(R.id.loq, view)
        slotTwo = createSlot(R.id.lqg, view)
        slotThree = createSlot(R.id.lr1, view)
        loadingView = view.findViewById(R.id.od2)
        emptyView = view.findViewById(R.id.lrv)
        if (usageOptEnabled && !LiveAISummaryBoardSetting.previewKeepOldStyle() && emptyView != null) {
            // The card width is min(itemWidth / 2.5, 300dp). For example, a 1080px screen at
            // density 3 gives 1080 − 84 = 996, so 996 / 2.5 = 398. Since 300dp is 900px, the card
            // is 398px wide and 568px high.
            val itemWidth = (ResourceUtils.screenWidth() - DensityUtils.toPx(DpConverter.dp(28)))
            if (itemWidth > 0) {
                val cardWidth = min(
                    (itemWidth / 2.5f).toInt(),
                    DensityUtils.toPx(DpConverter.dp(300)),
                )
                applyStyle(cardWidth, slotOne?.view)
                applyStyle(cardWidth, slotTwo?.view)
                // All three cards share one width, so the third card's height also serves as the
                // height of the f5_ view.
                val height = applyStyle(cardWidth, slotThree?.view)
                view.findViewById<View>(R.id.f5_)?.let {
                    it.layoutParams?.height = height
                }
            }
        }
        // The footer, when present, gets a retry listener that holds this cell.
        footerView = view.findViewById<View?>(R.id.i4w)?.apply {
            ViewUtils4.setOnClickListener(RetryClickListener(this@AiSummarySmallImageStylePanelView), this)
        }
        return view
    }

    /**
     * This runs on every attach, so a cell that is detached and reattached reports its shows
     * again.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        reportShow(slotOne, 0)
        reportShow(slotTwo, 1)
        reportShow(slotThree, 2)
    }

    override fun onBindItemView(item: ListItem2) {
        // Any other ListItem2 type fails this cast with a ClassCastException.
        item as LoadingEvent3
        currentState = item
        // On the legacy path, items are bound directly, with no loading view, empty view, request
        // or fallback.
        if (!usageOptEnabled) {
            slotOne?.clear()
            slotTwo?.clear()
            slotThree?.clear()
            val s1 = ListUtils3.getOrNull(0, item.items)
            if (s1 != null) bindSlot(slotOne, s1, 0)
            val s2 = ListUtils3.getOrNull(1, item.items)
            if (s2 != null) bindSlot(slotTwo, s2, 1)
            val s3 = ListUtils3.getOrNull(2, item.items)
            if (s3 != null) bindSlot(slotThree, s3, 2)
            return
        }
        val room = item.roomInfo
        if (room != null) {
            roomInfo = room
        }
        // This block runs at most once: only for a LOADING event with no items, when no request
        // has been sent yet and room info is known. The preview flag picks PREVIEW or BROADCAST
        // mode for the request.
        if (item.state == LoadingState22.LOADING && item.items.isEmpty() && !hasRequested && roomInfo != null) {
            hasRequested = true
            loadingView?.let { ViewUtils.show(it) }
            loadingView?.start()
            emptyView?.let { ViewUtils.hide(it) }
            roomInfo?.let { params ->
                val mode = if (params.isPreview) {
                    LinkStatusProvider.PREVIEW
                } else {
                    LinkStatusProvider.BROADCAST
                }
                viewModel.dispatch(
                    LoadIntent(
                        mode = mode,
                        phaseId = 1,
                        roomId = params.roomId,
                        scene = params.scene,
                        triggerSource = 0,
                    )
                )
            }
            // Without a lifecycle owner no fallback timer starts. If a SUCCESS with items is bound
            // within the two seconds, the timer's check fails and the fallback is skipped.
            getCurrentLifecycleOwner()?.let { owner ->
                owner.lifecycleScope.launch {
                    delay(2.seconds)
                    if (currentState?.state == LoadingState22.LOADING && currentState?.items.isNullOrEmpty()) {
                        bindItems(currentState?.fallbackItems.orEmpty())
                    }
                }
            }
            // Returning here keeps the when block below from handling this first loading event a
            // second time.
            return
        }
        // The three terminal states hide the loader, show emptyView and bind the items. When the
        // list is empty they bind fallbackItems instead, so a FAIL with no items still shows the
        // fallback summaries.
        when (item.state) {
            LoadingState22.LOADING -> {
                loadingView?.let { ViewUtils.show(it) }
                loadingView?.start()
                emptyView?.let { ViewUtils.hide(it) }
            }
            LoadingState22.SUCCESS,
            LoadingState22.EMPTY,
            LoadingState22.FAIL -> {
                loadingView?.let { ViewUtils.hide(it) }
                emptyView?.let { ViewUtils.show(it) }
                bindItems(item.items.takeIf { it.isNotEmpty() } ?: item.fallbackItems)
            }
        }
    }
}
