/*
 * Shows a recommended-product row on a screen, backed by two lazily created view models: one for
 * the product state and one for the place (POI) publish state. onViewCreated finds the cell, sets
 * its icon, makes its container clickable and binds handlers to the load, product-update, click
 * and show events. refreshCell reads the product state and picks one of three layouts:
 * placeholder, chosen product, or expanded product. refreshCell does nothing until onViewCreated
 * has stored the cell.
 */
package com.ss.android.ugc.aweme.poi.content.affiliaterecommend

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import click.CapturedAction
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.poi.videopublish.PoiPublishExtensionVM
import com.ss.android.ugc.aweme.poi.videopublish.PoiPublishState
import kotlin.jvm.internal.AwS590S0100000_25_I1
import lambdas.ViewClickListener
import lambdas.VmFactoryLambda
import online.lihon.tiktok.R
import app.ui.AffiliateRecProductState
import shared.ArgumentsAcceptors
import shared.AssemEventBinder
import app.ui.AssemVMFactory
import shared.ClickEvent
import shared.DefaultOwnership
import app.ui.DimenUtils
import app.ui.DpConverter
import shared.InitialStateFactory
import shared.PoiStateFactory
import shared.ProductUpdateEvent
import shared.RecProductCell
import app.ui.RtlUtils
import shared.ShowEvent
import shared.TouchUtil
import app.ui.TuxIconParams
import shared.ViewUtils
import shared.VmLoadedEvent

class AffiliateRecProductAssem : UIContentAssem() {

	/**
	 * Both view models are built lazily on first access to value; getVm and getPoiId cast that
	 * value to the expected type.
	 */
	val vmLazy: AssemVMLazy = AssemVMFactory.create(this, AssemVMFactory.ownerOf(this, AffiliateRecProductVM::class), DefaultOwnership.INSTANCE, ArgumentsAcceptors.DEFAULT, VmFactoryLambda(AffiliateRecProductVM::class, 82), InitialStateFactory.INSTANCE, null, true)
	val poiVmLazy: AssemVMLazy = AssemVMFactory.create(this, AssemVMFactory.ownerOf(this, PoiPublishExtensionVM::class), DefaultOwnership.INSTANCE, ArgumentsAcceptors.DEFAULT, VmFactoryLambda(PoiPublishExtensionVM::class, 83), PoiStateFactory.INSTANCE, null, true)

	var animator: Animator? = null
	var cell: RecProductCell? = null
	var initialized = false

	/**
	 * Returns null when the publish state has no afPoiData.
	 */
	fun getPoiId(): String? = (poiVmLazy.value.state_2 as PoiPublishState).afPoiData?.poiId

	override fun onViewCreated(view: View) {
		// The inflated view is used directly when it is itself a RecProductCell; otherwise the
		// cell is looked up by id inside it.
		val recCell = view as? RecProductCell ?: view.findViewById<RecProductCell>(R.id.rr5)
		this.cell = recCell
		recCell.setIcon(TuxIconParams().apply {
			iconRes = R.raw.icon_coupon_label
			tintColorAttr = R.attr.a2a
		})
		(recCell.cellContainer as View?)?.let {
			ViewUtils.bindClickListener(CapturedAction(this, 5), it)
		}
		// The publish view model's load event is bound first; the other three bindings use this
		// screen's own product view model.
		AssemEventBinder.bindEvent(this, poiVmLazy.value, VmLoadedEvent.INSTANCE, null, AwS590S0100000_25_I1(this, 42), 6)
		AssemEventBinder.bindEvent(this, getVm(), ProductUpdateEvent.INSTANCE, null, AwS590S0100000_25_I1(this, 43), 6)
		AssemEventBinder.bindEvent(this, getVm(), ClickEvent.INSTANCE, null, AwS590S0100000_25_I1(this, 44), 6)
		AssemEventBinder.bindEvent(this, getVm(), ShowEvent.INSTANCE, null, AwS590S0100000_25_I1(this, 41), 6)
	}

	/**
	 * Throws ClassCastException if the lazy value is not an AffiliateRecProductVM.
	 */
	fun getVm(): AffiliateRecProductVM = vmLazy.value as AffiliateRecProductVM

	fun refreshCell() {
		// Returns without effect before onViewCreated has run.
		val recCell = cell ?: return
		val context = recCell.context
		val state = getVm().state_2 as AffiliateRecProductState
		val title = state.productName

		// Both null and "" count as "no product", so either shows the placeholder.
		if (title.isNullOrEmpty()) {
			// No product chosen yet: placeholder title with an arrow
			recCell.setTitle(context.getString(R.string.c7u))
			recCell.setCustomView(null)
			recCell.showArrow = true
			recCell.cellContainer?.let {
				// Same 16 dp value for both horizontal margins, matching the expanded branch
				// below.
				RtlUtils.setMargins(it, DimenUtils.px(DpConverter.dp(16)), null, DimenUtils.px(DpConverter.dp(16)), null, 26)
			}
		} else if (!state.isExpanded) {
			// Product chosen: show its title with a close icon
			recCell.setTitle(title)

			// A 16 dp icon sits inside a 24 dp box, so the box gives a larger tap area than the
			// glyph itself.
			val closeIconView = TuxIconView(context).apply {
				setTuxIcon(TuxIconParams().apply {
					iconRes = R.raw.icon_x_mark
					iconWidth = DimenUtils.px(DpConverter.dp(16))
					iconHeight = DimenUtils.px(DpConverter.dp(16))
					tintColorAttr = R.attr.a2d
				})
				ViewUtils.setLayoutParams(this, ViewGroup.MarginLayoutParams(DimenUtils.px(DpConverter.dp(24)), DimenUtils.px(DpConverter.dp(24))))
				TouchUtil.setTouchDelegate(this, null)
				ViewUtils.bindOnClick(this, ViewClickListener(this@AffiliateRecProductAssem, 206))
			}

			recCell.setCustomView(closeIconView)
			recCell.cellContainer?.let {
				// The third margin drops from 16 to 8 dp, so the close icon sits nearer the edge
				// than the arrow does in the other two layouts.
				RtlUtils.setMargins(it, DimenUtils.px(DpConverter.dp(16)), null, DimenUtils.px(DpConverter.dp(8)), null, 26)
			}
		} else {
			// Expanded layout: title only, with no arrow and no custom view.
			recCell.setTitle(title)
			recCell.setCustomView(null)
			recCell.showArrow = false
			recCell.cellContainer?.let {
				RtlUtils.setMargins(it, DimenUtils.px(DpConverter.dp(16)), null, DimenUtils.px(DpConverter.dp(16)), null, 26)
			}
		}
	}

	fun setViewHeight(height: Int, view: View) {
		// Changes only the height and keeps every other layout setting; the view must already have
		// layout params.
		val layoutParams = view.layoutParams
		layoutParams.height = height
		ViewUtils.applyLayoutParams(view, layoutParams)
	}
}
