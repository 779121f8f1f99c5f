/*
 * Builds the area above the SKU panel: a cut-price header for panel type 17, a footer container
 * for every other type, and a round close button created in code for both. initViews looks up
 * these views, and the view-model handlers in bindEvents use null-safe calls, so they do nothing
 * to views that initViews has not found. Show, close and refresh events from the panel view model
 * change visibility or invalidate editExitApi. The lifecycle callbacks stop, pause, resume and
 * release bannerView and pricePoller. onResume also sets editExitApi's visibility from the view
 * model state.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBaseWidget
import app.ui.BannerView3
import app.ui.ContextProvider2
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.PlaybackController3
import app.ui.SkuPanelTopCloseEvent
import app.ui.SkuPanelTopRefreshEvent
import app.ui.SkuPanelTopShowEvent
import common.ViewUtils
import online.lihon.tiktok.R

class SeaSkuPanelTopOutsideWidget(val panelType: Int) : SkuPanelBaseWidget() {
    companion object {

        /**
         * Computed once for the class as 12dp plus 28dp, so 40dp converted to pixels and rounded.
         */
        val barHeight = DimenUtils.roundToPx(DpConverter.dpToPx(12 + 28))

        val contentMargin = DimenUtils.roundToPx(DpConverter.dpToPx(12))

        val tinySpacing = DimenUtils.roundToPx(DpConverter.dpToPx(11))

        val mediumSpacing = DimenUtils.roundToPx(DpConverter.dpToPx(16))

        /** 图标内边距 **/
        val iconPadding = DimenUtils.roundToPx(DpConverter.dpToPx(4))

        /** 关闭图标大小**/
        val closeIconSize = DimenUtils.roundToPx(DpConverter.dpToPx(28))

        /**
         * Used for both the bottom margin and the end margin of the close icon in initViews.
         */
        val closeButtonMargin = DimenUtils.roundToPx(DpConverter.dpToPx(12))
    }

    var cutPriceLayout: ConstraintLayout? = null
    var cutPriceImage: SmartImageView? = null
    var cutPriceTitle: TuxTextView? = null
    var cutPriceSubTitle: TuxTextView? = null
    val layoutResId = R.layout.ayt
    var closeContainer: FrameLayout? = null
    var footerContainer: FrameLayout? = null
    var pricePoller: PlaybackController3? = null
    var bannerView: BannerView3? = null
    var closeIcon: TuxIconView? = null

    var cachedLayoutFlag: Int = 0
    var lastMeasuredHeight: Int = 0

    override fun bindEvents() {
        // Type 17 uses the cut-price header.
        if (panelType == 17) {
            // Only type 17 listens for the show event. initViews never sets footerContainer for
            // type 17, so showing reveals only cutPriceLayout.
            viewModel.observeProperty({
                cutPriceLayout?.isVisible = true
                footerContainer?.isVisible = true
            }, SkuPanelTopShowEvent)
        } else {
            // Other types listen only for close. cutPriceLayout stays null for them, so this hides
            // only footerContainer.
            viewModel.observeProperty({
                cutPriceLayout?.isVisible = false
                footerContainer?.isVisible = false
            }, SkuPanelTopCloseEvent)
        }
        viewModel.observeProperty({
            editExitApi?.invalidate()
        }, SkuPanelTopRefreshEvent)
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun initViews() {
        if (panelType == 17) {
            cutPriceLayout = findViewById(R.id.fq9)
            // Swallows clicks on the cut-price area.
            ViewUtils.setOnClick(View.OnClickListener { }, cutPriceLayout)
            cutPriceImage = findViewById(R.id.lsv)
            cutPriceTitle = findViewById(R.id.tvCutPriceTitle)
            cutPriceSubTitle = findViewById(R.id.tvCutPriceSubTitle)
        } else {
            footerContainer =
                findViewById(R.id.wmn)
        }

        // Clicking editExitApi hides editExitApi itself. onResume can make it visible again from
        // the state.
        editExitApi?.let {
            ViewUtils.setOnClick(View.OnClickListener {
                editExitApi?.isVisible = false
            }, it)
        }

        closeContainer =
            findViewById(
                R.id.zkk,
            )
        // Creation is skipped when an icon already exists, so a repeated initViews does not add a
        // second button.
        if (closeIcon == null) {
            val closeIcon = createCloseIcon()
            closeIcon.apply {
                ViewUtils.setOnClick(View.OnClickListener {
                    closeContainer?.isVisible = false
                }, closeIcon)
                // The local closeIcon shadows the field, so the qualified receiver is needed to
                // store the icon in the field.
                this@SeaSkuPanelTopOutsideWidget.closeIcon = this
            }
            // Without a container the field is reset to null. A later initViews call then builds
            // the icon again instead of treating it as attached.
            val container = closeContainer ?: run {
                this.closeIcon = null
                return
            }
            // The icon is a 28dp square anchored to the bottom-end corner and inset 12dp from both
            // edges.
            val layoutParams = FrameLayout.LayoutParams(closeIconSize, closeIconSize).apply {
                this.bottomMargin = closeButtonMargin
                this.marginEnd = closeButtonMargin
                gravity = Gravity.BOTTOM or Gravity.END
            }
            container.addView(closeIcon, layoutParams)
        }
    }

    /**
     * 创建关闭按钮
     */
    private fun createCloseIcon(): TuxIconView {
        val closeIconContext = ContextProvider2.contextOf(this)
        return TuxIconView(closeIconContext).apply {
            setIconRes(R.raw.icon_x_mark_small)
            setTintColorRes(R.attr.a00)
            setPadding(iconPadding)
            val bg = GradientDrawableBuilder().apply {
                color = R.attr.zz
                // The 200dp radius is far larger than the 28dp icon.
                cornerRadius = DpConverter.dpToPx(100 * 2)
            }.build(context)
            background = bg
        }
    }

    override fun onDestroy() {
        this.isDestroyed = true
        bannerView?.stop(false)
        // pricePoller is cleared after release, so the null-safe calls in onPause and onResume
        // skip it afterwards.
        pricePoller?.release()
        pricePoller = null
    }

    override fun onPause() {
        bannerView?.stop(true)
        pricePoller?.let {
            it.pause()
        }
    }

    override fun onResume() {
        // The state is read again on every resume, so editExitApi's visibility follows the view
        // model even after a click hid it.
        withState(viewModel) { state ->
            editExitApi?.isVisible = state.editExitApi
        }
        pricePoller?.resume()
    }
}
