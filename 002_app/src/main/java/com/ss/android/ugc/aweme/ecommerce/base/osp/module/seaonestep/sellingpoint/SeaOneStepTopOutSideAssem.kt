/*
 * Builds the round close button at the top of the one-step order sheet and decides what closing
 * does. If SKU selection mode is on, closing leaves that mode. Otherwise it goes back when the
 * order state has an address, or else marks the card as returning and navigates the hosting
 * fragment. Two view-model events and the pause, resume and destroy callbacks drive the optional
 * scene controller, which is released and cleared on destroy. The icon and the whole content view
 * both send clicks to the same handler.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.sellingpoint

import android.view.View
import app.ui.ActivityScope
import app.ui.AssemEventBinder
import app.ui.AttrResolver
import app.ui.BackgroundBuilder
import app.ui.ButtonShowEvent
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.FragmentFinder
import app.ui.FragmentNavigator
import app.ui.IconDrawableBuilder
import app.ui.NavigationTarget
import app.ui.RtlUtils
import app.ui.SceneController
import app.ui.SubmitEventOne
import app.ui.SubmitEventTwo
import app.ui.ViewUtils
import app.ui.assemVM
import app.ui.onEvent
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel
import online.lihon.tiktok.R

/**
 * 一步下单页顶部的关闭按钮区域
 */
class SeaOneStepTopOutSideAssem : UIContentAssem() {

    /**
     * Not assigned in this class, and every use goes through a safe call, so nothing happens until
     * another caller sets it.
     */
    var sceneController: SceneController? = null

    var closeIcon: TuxIconView? = null

    val viewModel by assemVM<OrderSubmitAssemViewModel>(ActivityScope)

    private val skuSpecViewModel by assemVM<SeaSkuSpecViewModel>(ActivityScope)

    fun handleClose() {
        // While selection is enabled, a close only refreshes the SKU state with false and the page
        // stays open.
        if (skuSpecViewModel.selectionEnabled) {
            skuSpecViewModel.refreshState(false)
        } else {
            if (viewModel.state.hasAddress) {
                // Returning here skips the card-state change and the navigation, so only the
                // no-address path sets cardState.
                viewModel.backToPrevious()
                return
            }
            viewModel.cardState = "return"
            // If no fragment is found, cardState is still set to "return" but no navigation
            // happens.
            val fragment = FragmentFinder.findFragment(this)
            if (fragment != null) {
                FragmentNavigator.navigate(fragment, NavigationTarget)
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // This local shadows the field; the field is assigned below even when the lookup gives
        // null.
        val closeIcon = contentView.findViewById<TuxIconView>(R.id.e_e)
        if (closeIcon != null) {
            // This is null when the icon has no context, and that null is then passed on as the
            // tint colour.
            val attributeColor = closeIcon.context?.let { context ->
                AttrResolver.resolveAttr(R.attr.a2c, context)
            }
            val closeIconDrawable = IconDrawableBuilder().apply {
                width = DensityUtils.toPx(DimensionUtils.dp(20))
                height = DensityUtils.toPx(DimensionUtils.dp(20))
                iconRes = R.raw.icon_x_mark_small
                tintColor = attributeColor
                tintAttr = R.attr.a03
            }.build(closeIcon.context)

            val closeBG = BackgroundBuilder().apply {
                width = DensityUtils.toPx(DimensionUtils.dp(28))
                height = DensityUtils.toPx(DimensionUtils.dp(28))
                colorAttr = R.attr.zu
                cornerRadius = DimensionUtils.dp(200)
            }.build(closeIcon.context)
            // The 20 dp mark is layered over a 28 dp background whose 200 dp corner radius exceeds
            // half its size, giving a round backdrop.
            val layer = RtlUtils.layer(closeIconDrawable, closeBG)
            closeIcon.setImageDrawable(layer)
            ViewUtils.bindClickListener({ handleClose() }, closeIcon)
            AssemEventBinder.bindBizImmediate(view, ButtonShowEvent()) { }
        }
        this.closeIcon = closeIcon

        // These events resume and pause the controller alongside the lifecycle calls below, so
        // either source can toggle it.
        onEvent(viewModel, SubmitEventOne, null) {
            sceneController?.resume()
        }

        onEvent(viewModel, SubmitEventTwo, null) {
            sceneController?.pause()
        }

        // A click anywhere on the content view also closes, not just a click on the icon.
        ViewUtils.bindClickListener({ handleClose() }, contentView)
    }

    override fun onResume() {
        super.onResume()
        // 页面可见时恢复
        sceneController?.resume()
    }

    override fun onPause() {
        super.onPause()
        // 页面不可见时暂停
        sceneController?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 只在真正销毁时释放资源
        sceneController?.release()
        // Clearing the reference after release turns later resume and pause calls into no-ops.
        sceneController = null
    }
}
