/*
 * Renders one selectable text option card. Binding picks a title or built purchase-method text,
 * sets the container insets by whether a subtext exists, and chooses the background and text
 * colors from the selected and enabled flags. Clicks and bindings are reported to the item's
 * selection listener, which receives the cell itself. The promo tag is bound after the padding is
 * set, so it gets the container's final top and right padding. The disabled look is applied at the
 * end of a bind when the cell is disabled, and whenever the activity-scoped view model emits the
 * subscribed event.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.view

import app.ui.OspEventType
import app.ui.OspTextSpecModel
import app.ui.SalePropTagHelper
import app.ui.ScreenUtils
import app.ui.TextBuilder
import app.ui.ViewInflater
import app.ui.applyInsets
import app.ui.applyRadius
import app.ui.dp
import app.ui.dpToPx
import app.ui.resolveColorAttr
import app.ui.roundToPx
import app.ui.selectSubscribe
import app.ui.setSafeClickListener
import app.ui.updateVisibility
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import online.lihon.tiktok.R

class OspTextSpecCell : ECPowerCell<OspTextSpecModel>() {
	/**
	 * Scoped to the activity, so every cell shares this view model and reacts to the same events.
	 */
	private val viewModel by assemVMActivity<OrderSubmitAssemViewModel>(init = {})

	override fun onCreateItemView(parent: ViewGroup): View =
		ViewInflater.inflate(parent.context, R.layout.aqk, parent, false)

	override fun getLayoutId(): Int = R.layout.aqk

	override fun onCreate() {
		super.onCreate()
		// Each emitted event dims this cell, whatever the event's content.
		selectSubscribe(viewModel, OspEventType) { event ->
			applyDisabledStyle()
		}
	}

	override fun onBindItemView(item: OspTextSpecModel) {
		super.onBindItemView(item)
		val tvSpuPrice = itemView.findViewById<TuxTextView>(R.id.cok)
		val tvSpuTag = itemView.findViewById<TuxTextView>(R.id.coj)
		val tvSpuPromote = itemView.findViewById<TuxTextView>(R.id.kaq)

		val llContainer = itemView.findViewById<View>(R.id.wxx)

		val selectionListener = item.selectionListener
		// The lambda captures this item, so a rebind replaces the listener with one for the new
		// item.
		itemView.setSafeClickListener {
			selectionListener?.onItemClick(this@OspTextSpecCell, item)
		}
		selectionListener?.onItemBound(layoutPosition, this)

		tvSpuPrice.run {
			minWidth = dp(16).roundToPx()
			minHeight = dp(16).roundToPx()
			// When purchaseMethodSpec is present it takes priority; the title is shown only when
			// it is null.
			item.purchaseMethodSpec?.let {
				val sb = TextBuilder(tvSpuPrice, "combined_sku_purchase_method_view")
				sb.append(it)
				text = sb.content
			} ?: run {
				text = item.title
			}

			// With a subtext the card gets 12dp sides and 8dp top with 6dp bottom; without one, it
			// gets 8dp on every side.
			if(item.subText != null) {
				tvSpuTag.updateVisibility(View.VISIBLE)
				tvSpuTag.text = item.subText
				llContainer.applyInsets(left = dp(12).roundToPx(), right = dp(12).roundToPx(), top = dp(8).roundToPx(), bottom = dp(6).roundToPx())
				tvSpuPrice.setTuxFont(71)
			} else {
				llContainer.applyInsets(left = dp(8).roundToPx(), right = dp(8).roundToPx(), top = dp(8).roundToPx(), bottom = dp(8).roundToPx())
				tvSpuPrice.setTuxFont(71)
			}
		}

		llContainer.applyRadius(dpToPx(12))
		// Four backgrounds cover the selected and enabled combinations; for example, selected but
		// disabled gives b63.
		val shapeRes = when {
			item.selected && item.enabled -> R.drawable.b65
			item.selected -> R.drawable.b63
			item.enabled -> R.drawable.b64
			else -> R.drawable.b62
		}
		llContainer.setBackgroundResource(shapeRes)

		// Clearing all flags stops a reused view from keeping a strike-through from its previous
		// item.
		tvSpuPrice.paint.flags = 0 // reset paint

		when {
			// state: selected
			// container: b65 / b63
			item.selected -> {
				when {
					// price color: a2a
					item.enabled -> {
						resolveColorAttr(R.attr.a2a, itemView.context)?.let { color ->
							tvSpuPrice.setTextColor(color)
							tvSpuTag.setTextColor(color)
						}
						tvSpuTag.setTuxFont(72)
					}

					// price color: a2b
					else -> {
						resolveColorAttr(R.attr.a2b, itemView.context)?.let { color ->
							tvSpuPrice.setTextColor(color)
							tvSpuTag.setTextColor(color)
						}
						// Assigning flags replaces every paint flag, including the anti-alias bit,
						// so anti-aliasing is turned back on afterwards.
						tvSpuPrice.paint.run {
							flags = Paint.STRIKE_THRU_TEXT_FLAG // strike through
							isAntiAlias = true
						} // anti alias
						tvSpuTag.setTuxFont(71)
					}
				}
			}

			// state: unselected
			// container: b64, b62
			else -> {
				when {
					// price color: a2a
					item.enabled -> {
						resolveColorAttr(R.attr.a2a, itemView.context)?.let { color ->
							tvSpuPrice.setTextColor(color)
							tvSpuTag.setTextColor(color)
						}
					}

					// price color: a2d
					else -> {
						resolveColorAttr(R.attr.a2d, itemView.context)?.let { color ->
							tvSpuPrice.setTextColor(color)
							tvSpuTag.setTextColor(color)
						}
						tvSpuPrice.paint.run {
							flags = Paint.STRIKE_THRU_TEXT_FLAG // strike through
							isAntiAlias = true
						} // anti alias
					}
				}
				tvSpuTag.setTuxFont(71)
			}
		}

		// screen width minus two pairs of 16dp insets
		val totalMaxWidth = ScreenUtils.getScreenWidth() - dp(16).roundToPx() * 2 - dp(16).roundToPx() * 2
		// For example, a 1080px screen at density 3 gives 1080 − 96 − 96 = 888px; the guard skips
		// the limit when no positive width remains.
		if (totalMaxWidth > 0) tvSpuPrice.setMaxWidth(totalMaxWidth)

		SalePropTagHelper.bindTag(
			itemView.context,
			tvSpuPromote,
			item.tag,
			llContainer.getPaddingTop(),
			llContainer.getPaddingRight(),
			dpToPx(8),
			dpToPx(4)
		)

		// Applied last, so the disabled style overrides the colors and click handler set above.
		if (disabled) {
			applyDisabledStyle()
		}
	}

	// Recolors the texts, fades the container background to a third of its alpha and resets the click handler.
	fun applyDisabledStyle() {
		// Any failure, such as a missing view or a null background, is swallowed, so dimming never
		// throws.
		try {
			val tvSpuPrice = itemView.findViewById<TuxTextView>(R.id.cok)
			val tvSpuTag = itemView.findViewById<TuxTextView>(R.id.coj)
			val tvSpuPromote = itemView.findViewById<TuxTextView>(R.id.kaq)

			tvSpuPrice.setTextColorRes(R.attr.a2i)
			tvSpuTag.setTextColorRes(R.attr.a2i)
			tvSpuPromote.setTextColorRes(R.attr.a2i)

			val llContainer = itemView.findViewById<FrameLayout>(R.id.wxx)

			// The alpha is read before mutate, and mutate keeps the change from reaching other
			// views that share the drawable's state; for example, 255 becomes 85.
			val alpha = llContainer.background.alpha
			val mutable = llContainer.background.mutate()
			mutable.alpha = alpha / 3

			// An empty listener stops clicks from reaching the selection listener.
			itemView.setSafeClickListener { }

		} catch (_: Throwable) {
		}
	}
}
