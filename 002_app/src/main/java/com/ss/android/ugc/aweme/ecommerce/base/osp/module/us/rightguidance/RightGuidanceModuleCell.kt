/*
 * Binds a RightGuidanceItem's module into a card with an optional rich-text title and body, a
 * themed background and a click action. Dark mode selects which background colour string is used,
 * and an unparsable or missing colour falls back to a theme attribute. Whether a title exists sets
 * the bottom padding and the title's size and margins. The module type is mapped to a tip-type
 * string that is used by impression logging, click logging and the tips-URL stream on the view
 * model.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.rightguidance

import app.ui.AttrResolver
import app.ui.CrashLogger
import app.ui.DarkModeChecker
import app.ui.DensityUtils
import app.ui.ImpressionConfig
import app.ui.ImpressionHelper
import app.ui.ListItem
import app.ui.PreloadHelper
import app.ui.RichTextBuilder
import app.ui.RightGuidanceItem
import app.ui.RightGuidanceType
import app.ui.UsOspEventUtils
import app.ui.ViewUtils
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import online.lihon.tiktok.R

class RightGuidanceModuleCell : ECPowerCell() {

    private val viewModel: OrderSubmitAssemViewModel by assemViewModel()

    private val contentView: Lazy<TuxTextView> = lazy { itemView.findViewById<TuxTextView>(R.id.us_right_guidance_content) }
    private val titleView: Lazy<TuxTextView> = lazy { itemView.findViewById<TuxTextView>(R.id.us_right_guidance_title) }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBindItemView(item: ListItem) {
        // Throws if the item is not a RightGuidanceItem.
        item as RightGuidanceItem
        val module = item.module
        // With no module the whole cell is hidden and nothing else is rebound, so earlier text and
        // listeners stay on the hidden view.
        if (module == null) {
            ViewUtils.setVisibility(View.GONE, this@RightGuidanceModuleCell.itemView)
            return
        }
        ViewUtils.setVisibility(View.VISIBLE, this@RightGuidanceModuleCell.itemView)
        val context = this@RightGuidanceModuleCell.itemView.context

        // In dark mode only backgroundDarkColor is used, with no fallback to backgroundColor if it
        // is null.
        val colorString = if (DarkModeChecker.isDarkMode(context)) {
            module.backgroundDarkColor
        } else {
            module.backgroundColor
        }
        colorString?.let {
            // Color.parseColor throws IllegalArgumentException on an unrecognised string, which is
            // logged and replaced by the theme colour.
            try {
                itemView.setBackgroundColor(Color.parseColor(it))
            } catch (e: Exception) {
                CrashLogger.log(e)
                AttrResolver.resolveColor(R.attr.a0b, context)?.let { backgroundColor ->
                    itemView.setBackgroundColor(backgroundColor)
                }
            }
        } ?: run {
            // A null colour string gets the same theme fallback as an unparsable one.
            AttrResolver.resolveColor(R.attr.a0b, context)?.let { backgroundColor ->
                itemView.setBackgroundColor(backgroundColor)
            }
        }

        // Captured before binding so it can drive the padding and title layout below.
        val hasTitle = module.title != null
        module.title?.let {
            titleView.value.setText(
                RichTextBuilder(
                    titleView.value,
                    "right_guidance_module"
                ).apply {
                    render(
                        it
                    )
                }.text
            )
            ViewUtils.setTextVisibility(titleView.value, View.VISIBLE)
        } ?: ViewUtils.setTextVisibility(titleView.value, View.GONE)
        // Example: with a title, the bottom padding and the title's top, start and end margins are
        // all 16dp; without one, the padding is 12dp and the title has zero height and zero
        // margins.
        val marginBig = DensityUtils.dp(16.0)
        val marginSmall = DensityUtils.dp(12.0)
        itemView.run {
            this.setPaddingRelative(
                this.paddingStart,
                this.paddingTop,
                this.paddingEnd,
                if (hasTitle) marginBig else marginSmall
            )
        }
        (titleView.value.layoutParams as ConstraintLayout.LayoutParams).let {
            // A height of 0 collapses the title, so the content's 12dp top margin alone separates
            // it from the card edge.
            it.height = if (hasTitle) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            it.topMargin = if (hasTitle) marginBig else 0
            it.marginStart = if (hasTitle) marginBig else 0
            it.marginEnd = if (hasTitle) marginBig else 0
            it.bottomMargin = 0
            ViewUtils.applyLayoutParams(titleView.value, it)
        }
        (contentView.value.layoutParams as ConstraintLayout.LayoutParams).let {
            it.marginStart = marginBig
            it.marginEnd = marginBig
            it.topMargin = marginSmall
            it.bottomMargin = 0
            ViewUtils.applyLayoutParams(contentView.value, it)
        }
        // Types other than ADDRESS and PAYMENT get an empty tip type.
        val monitorDetailStr = if (module.type == RightGuidanceType.ADDRESS.value) {
            "data_privacy"
        } else if (module.type == RightGuidanceType.PAYMENT.value) {
            "secure_payment"
        } else {
            ""
        }

        module.content?.let {
            contentView.value.setText(
                RichTextBuilder(
                    contentView.value,
                    "right_guidance_module"
                ).apply {
                    render(
                        it
                    )
                }.text
            )
            ViewUtils.setTextVisibility(contentView.value, View.VISIBLE)
        } ?: ViewUtils.setTextVisibility(contentView.value, View.GONE)

        // Impression tracking is bound only once per cell
        if (!hasBindAnim) {
            hasBindAnim = true
            // The lambdas capture monitorDetailStr from the first bind, so later binds with a
            // different module type still report the first type on impression.
            ImpressionHelper.bind(
                this@RightGuidanceModuleCell.itemView,
                ImpressionConfig(),
                {
                    UsOspEventUtils.onEvent(
                        "trust_tips_show",
                        mapOf("system_tip_type" to monitorDetailStr)
                    )
                },
                { monitorDetailStr }
            )
        }

        // Re-set on every bind, so each click uses the current module and tip type.
        ViewUtils.bindClickListener({
            val jumpUrl = module.jumpUrl
            // With a jump URL the click opens it through the router and logs the click. Without
            // one, the tip type is emitted on tipsUrlLD for other code to handle.
            if (jumpUrl != null) {
                viewModel.openRouter(itemView.context, jumpUrl, "")
                UsOspEventUtils.onEvent(
                    "order_form_trust_tips_char_link_click",
                    mapOf("system_tip_type" to monitorDetailStr)
                )
            } else {
                viewModel.tipsUrlLD.emitSafe(monitorDetailStr)
            }
        }, this@RightGuidanceModuleCell.itemView)
    }

    override fun onCreateItemView(container: ViewGroup): View {
        // Inflated without being attached to the container, so the caller adds the returned view.
        return PreloadHelper.inflate(
            container.context,
            R.layout.aw1,
            container,
            false
        )
    }
}
