/*
 * Renders one entry of the highlight side bar: an icon whose enabled state and tint follow the
 * item, an optional dot badge, a delayed tooltip popup, and a per-tab loading view that swaps the
 * icon for a spinner or a progress bar. Views are looked up once in onItemViewCreated. A full bind
 * then runs the enable and tint step, the badge, the tooltip and the loading state, in that order.
 * Partial binds use integer keys 1 to 5 of a map payload to pick which steps to redo, including a
 * progress refresh. Progress is read from the view model's progressRequest state, and clicks go to
 * its onSideBarItemClick.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ui

import android.graphics.Color
import android.view.View
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel
import common.AttrResolver
import app.ui.AutoPostGuideManager
import common.ClickUtils
import common.DefaultArgumentsAcceptor
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import common.DotBadgeUtils
import app.ui.DpConverter
import common.HighlightBackListener
import common.HighlightLoadState
import common.HighlightProgressUtils
import common.HighlightSideBarItem
import app.ui.HighlightTab
import common.HostVMScope
import common.LocalVMScope
import common.PopupBuilder
import app.ui.PopupBuilderImpl
import app.ui.PopupDialog
import app.ui.PopupPosition
import app.ui.PopupSizeType
import app.ui.ProgressBarView
import common.SharedVMScope
import app.ui.TipPopupView
import common.UiThreadUtils
import common.ViewBadgeUtils
import common.ViewUtils
import online.lihon.tiktok.R

class LiveHighlightSideBarCell : PowerCell<HighlightSideBarItem>() {

    var progressBar: ProgressBarView? = null
    var spinner: TuxSpinner? = null
    var contentView: View? = null
    /**
     * Last progress parsed from the view model; it falls back to 0f when parseProgress returns
     * null.
     */
    var progressValue = 0f

    /**
     * Lazy, so the lookup runs on first use, which must come after itemView exists.
     */
    val iconView: TuxIconView by lazy {
        itemView.findViewById<TuxIconView>(R.id.wxh)
    }
    var iconResId: Int? = null
    var tooltipPopup: PopupDialog? = null
    /**
     * Dismisses the popup and clears the reference, so the next updateTooltip builds a fresh one.
     * LOADING runs it directly; PROCESSED and NORMAL remove it from the UI-thread queue.
     */
    val hideTooltipRunnable = Runnable {
        tooltipPopup?.dismiss()
        tooltipPopup = null
    }

    override fun getLayoutId(): Int = R.layout.div

    override fun onBindItemView(item: HighlightSideBarItem) {
        iconView.apply {
            // Inside apply, plain this is the icon view, so the label is needed to reach the
            // cell's own field.
            this@LiveHighlightSideBarCell.iconResId = item.iconResId
            setIconRes(item.iconRes)
        }
        val active = item.enabled
        iconView.isEnabled = active
        // Disabled items take the a2i attribute tint instead of er, so the same view shows both
        // states.
        iconView.setTintColorRes(if (active) R.attr.er else R.attr.a2i)
        updateIcon(item)
        updateTooltip()
        updateLoadingState(item)
    }

    override fun onBindItemView(item: HighlightSideBarItem, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            for (p in payloads) {
                // The first map payload flags which parts of the cell need a rebind.
                if (p is Map<*, *>) {
                    // Keys are Ints and only a Boolean true triggers a step, so a missing key or
                    // any other value skips that part of the rebind.
                    if (p[1] == true) {
                        val active = item.enabled
                        iconView.isEnabled = active
                        iconView.setTintColorRes(if (active) R.attr.er else R.attr.a2i)
                    }
                    if (p[2] == true) {
                        updateIcon(item)
                    }
                    if (p[3] == true) {
                        updateTooltip()
                    }
                    if (p[4] == true) {
                        updateLoadingState(item)
                    }
                    // Progress is refreshed only while the bar is visible, which
                    // updateLoadingState arranges for LOADING. For example, a progress string that
                    // parseProgress cannot read sets the bar to 0f.
                    if (p[5] == true && ViewUtils.isVisible(progressBar)) {
                        val progressInfo = vm.getState().progressRequest.get()
                        if (progressInfo != null) {
                            val progress = HighlightProgressUtils.parseProgress(progressInfo.progress)?.toFloat() ?: 0f
                            progressValue = progress
                            progressBar?.setProgress(progress, false)
                        }
                    }
                    // Stops at the first map found, so later payloads and the full bind are both
                    // skipped. Empty payloads, or lists with no map, fall through to the full bind
                    // below.
                    return
                }
            }
        }
        onBindItemView(item)
    }

    fun updateTooltip() {
        val item = getItem()

        // A tooltip needs showTooltip true, enabled true and non-empty text; failing any of these
        // removes the current popup.
        if (item?.showTooltip != true || item.enabled != true || item.tooltipText.isNullOrEmpty()) {
            tooltipPopup?.dismiss()
            tooltipPopup = null
            return
        }

        // Without a context it returns early and leaves any existing popup untouched.
        val context = context ?: return

        val tooltipContentView = TipPopupView(context)

        val tint = AttrResolver.resolveColor(R.attr.us, context) ?: Color.BLACK
        val text = item.tooltipText
        // Reads the text again so the compiler can treat it as non-null inside apply.
        if (text == null) return
        tooltipContentView.apply {
            arrowTintColor = tint
            titleText = text
            subTitleText = null
            setMainText(text)
            setSize(PopupSizeType.LARGE)
            setBorderWidth(0)
            setCustomImage(null)
            // The view must be focusable and focused for the HighlightBackListener key listener to
            // receive key events.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(HighlightBackListener(this@LiveHighlightSideBarCell))
        }

        val builder: PopupBuilder = PopupBuilderImpl(context)
        val config = builder.config
        config.contentView = tooltipContentView
        config.position = PopupPosition.START
        config.instantOnDismiss = false
        builder.setHeaderView(null, false)
        builder.setBackgroundColor(AttrResolver.resolveColor(R.attr.a23, context) ?: Color.WHITE)
        // Anchors the popup to this cell's view, and the START position places it relative to that
        // anchor.
        builder.config.anchorView = itemView
        tooltipPopup = builder.build()

        // Shows the popup after 500 ms. The lambda reads tooltipPopup when it runs, so if
        // hideTooltipRunnable cleared it first, nothing is shown.
        itemView.postDelayed({
            tooltipPopup?.show()
        }, 500)

        // Once the popup is scheduled, a guide flag is posted for the tab type. CAPTION compares
        // the tooltip text with two strings; text matching neither posts nothing.
        when (item.tabType) {
            HighlightTab.REVIVE -> {
                AutoPostGuideManager.reviveGuide.post(true)
            }

            HighlightTab.CAPTION -> {
                val tabName = item.tooltipText.orEmpty()
                val secondCaptionName = context.getString(R.string.aq9)
                if (tabName == context.getString(R.string.chc)) {
                    AutoPostGuideManager.firstCaptionGuide.post(true)
                } else if (tabName == secondCaptionName) {
                    AutoPostGuideManager.secondCaptionGuide.post(true)
                }
            }
            else -> Unit
        }
    }

    fun updateIcon(item: HighlightSideBarItem) {
        // The dot badge is attached to iconView when the item asks for one and removed otherwise,
        // so rebinding is idempotent.
        if (item.showBadge) {
            DotBadgeUtils.addDotBadge(
                    iconView, 0, DimenUtils.toPixelSize(DpConverter.dp(8)), 0, 2,
                    DpConverter.dp(4), DpConverter.dp(4), null, 0, null, null, 960
            )
        } else {
            ViewBadgeUtils.removeBadge(iconView)
        }
    }

    fun updateLoadingState(item: HighlightSideBarItem) {
        // Only these four tab types have loading UI. Every other tab hides the content, progress
        // and spinner views and leaves the icon as set by the bind.
        if (item.tabType == HighlightTab.REVIVE || item.tabType == HighlightTab.MUSIC || item.tabType == HighlightTab.TEXT_STICKER || item.tabType == HighlightTab.CAPTION) {
            // The state comes from getItem(), not from the item parameter, so it reflects the item
            // currently bound to the cell.
            when (getItem()?.loadingState) {
                HighlightLoadState.SPINNER_LOADING -> {
                    ViewUtils.gone(iconView)
                    ViewUtils.gone(contentView)
                    ViewUtils.gone(progressBar)
                    ViewUtils.show(spinner)
                }
                HighlightLoadState.LOADING -> {
                    val progressInfo = vm.getState().progressRequest.get()
                    // With no progress request, LOADING changes no view.
                    if (progressInfo != null) {
                        progressValue = HighlightProgressUtils.parseProgress(progressInfo.progress)?.toFloat() ?: 0f

                        ViewUtils.gone(iconView)
                        ViewUtils.gone(contentView)
                        ViewUtils.show(progressBar)
                        ViewUtils.gone(spinner)
                        // Hides the tooltip at once, so it does not cover the progress bar.
                        hideTooltipRunnable.run()
                    }
                }
                HighlightLoadState.PROCESSED -> {
                    ViewUtils.gone(progressBar)
                    ViewUtils.gone(spinner)
                    ViewUtils.show(iconView)
                    ViewUtils.show(contentView)

                    // Cancels a pending hideTooltipRunnable on the UI thread, so a tooltip shown
                    // after processing is not dismissed late.
                    UiThreadUtils.removeCallbacks(hideTooltipRunnable)
                }
                HighlightLoadState.NORMAL -> {
                    // Unlike PROCESSED, NORMAL keeps contentView hidden and shows only the icon.
                    ViewUtils.gone(contentView)
                    ViewUtils.gone(progressBar)
                    ViewUtils.show(iconView)
                    ViewUtils.gone(spinner)

                    UiThreadUtils.removeCallbacks(hideTooltipRunnable)
                }
                else -> Unit
            }
        } else {
            ViewUtils.gone(contentView)
            ViewUtils.gone(progressBar)
            ViewUtils.gone(spinner)
        }
    }

    /**
     * These fields stay null until this runs; the ViewUtils calls and progressBar?.setProgress
     * receive the nullable references.
     */
    override fun onItemViewCreated() {
        contentView = itemView.findViewById(R.id.sxm)
        progressBar = itemView.findViewById(R.id.oad)
        spinner = itemView.findViewById(R.id.wz_)

        // The item is read at click time, so the click targets the current binding; with no item
        // bound, nothing happens.
        ClickUtils.setOnClick({
            getItem()?.let { item -> vm.onSideBarItemClick(item) }
        }, itemView)
    }

    // Resolves the view model lazily according to the VM scope in use.
    val vm: LiveHighlightViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = LiveHighlightViewModel::class
        val viewModelClassProvider = { viewModelClass }
        val factoryProducer = { null }
        if (scope == DefaultVMScope) {
            AssemVMLazy(
                    { viewModelClass.java.name }, viewModelClassProvider, { it },
                    { this }, { this }, { this }, factoryProducer, { this }, null, { this }
            )
        } else if (scope is HostVMScope) {
            val ownerProducer = { this }
            val hostProducer = { this }
            // The host is created on first access and then shared by every producer in this
            // branch.
            val host = lazy { scope.createHost(ownerProducer) }
            AssemVMLazy(
                    { viewModelClass.java.name }, viewModelClassProvider, DefaultArgumentsAcceptor(),
                    { host.value }, { host.value }, hostProducer, factoryProducer, { host.value }, { host.value }, { host.value }
            )
        } else if (scope == SharedVMScope) {
            AssemVMLazy(
                    { viewModelClass.java.name }, viewModelClassProvider, { it },
                    { this }, { this }, { this }, factoryProducer, { this }, null, { this }
            )
        } else {
            // Any scope other than the four handled ones throws IllegalArgumentException when vm
            // is first resolved.
            if (scope != LocalVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(
                    { viewModelClass.java.name }, viewModelClassProvider, { it },
                    { this }, { this }, { this }, factoryProducer, null, null, { this }
            )
        }
    }
}
