/*
 * Renders a promotion entrance row for a PromotionEntranceVo from an inflated layout. onBind first
 * hides every direct child of the root, then acts only for style 6. For that style it reveals the
 * banner container, sets the title, and binds a row click that reports to the lazily attached view
 * model. It also adds tracking listeners to tagged views through trackSea and shows one or two
 * button images. The text is re-anchored after the last image in the layout's chain. For any other
 * style every child stays hidden. loadButtonImage and trackSea use the holder's context and the
 * currently bound item.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.promotion

import X.AttrResolver
import X.ClickBinder
import X.ClickOptions
import X.ConstraintSetBuilder
import X.DimenUtils
import X.ImageRoundingOptions
import X.ImageScaleType
import X.PdpExperimentSettings
import X.PdpImageLoader
import X.PdpViewInflater
import X.PromotionEntranceVo
import X.RoundingConfig
import X.ViewProxy
import X.VisibilityHelper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

import online.lihon.tiktok.R

class SeaPdpPromotionEntranceInfoViewHolder(group: ViewGroup) :
    AbsFullSpanVH(
        PdpViewInflater.inflate(
            R.layout.axr,
            group.context,
            group,
            false,
            true,
        ),
    ) {
    /**
     * Taken from itemView so loadButtonImage can resolve theme attributes without a parent
     * reference.
     */
    val context: Context = itemView.context
    /**
     * attachViewModel runs only on the first access to value, which happens at the start of
     * onBind.
     */
    val viewModelLazy: Lazy<SeaPdpViewModel> = lazy { attachViewModel(SeaPdpViewModel::class) }
    /**
     * Set only on style-6 binds; a later bind with another style leaves the old reference here.
     */
    var promotionContainer: View? = null

    override fun onBind(model: Any?) {
        val promotionEntranceVo = model as PromotionEntranceVo
        // Reading value forces the view model to attach during bind, before any click lambda needs
        // it.
        viewModelLazy.value
        (itemView as? ViewGroup)?.apply {
            // Starting from all children GONE means a recycled holder shows nothing left over from
            // an earlier style.
            for (i in 0 until childCount) {
                ViewProxy.setVisibility(View.GONE, getChildAt(i))
            }
        }

        // Style 6 is the promotion banner
        if (promotionEntranceVo.style == 6) {
            VisibilityHelper.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.vsi))
            promotionContainer = itemView.findViewById(R.id.vsi)
            // The Tux font is applied only when the experiment reports Tux V2 as enabled.
            if (PdpExperimentSettings.getSettings().tuxV2Enable()) {
                promotionContainer?.findViewById<TuxTextView>(R.id.vso)?.setTuxFont(62)
            }
            promotionContainer?.let { container ->
                val boundItem = item as PromotionEntranceVo
                val label = if (boundItem.style == 6) "promotion" else "unKnown"
                // The click is bound to the whole itemView, not just the container, so any tap on
                // the row reports the entrance click.
                ClickBinder.bindClick(itemView, ClickOptions(), { }) {
                    viewModelLazy.value.clickPromotionEntrances(label, null)
                }
                val promotionView = container.findViewById<TextView>(R.id.vso)
                promotionView.text = boundItem.bannerInfo?.title
                // Only views carrying a tag get the voucher tracking listener; see trackSea.
                trackSea(container)
                boundItem.bannerInfo?.also { banner ->
                    banner.buttonInfo?.buttonImgList?.apply {
                        (container as? ConstraintLayout)?.also { layout ->
                            val iconMargin =
                                if (size < 2) {
                                    R.id.vsm
                                } else {
                                    R.id.vsn
                                }
                            // Cloning the layout's current constraints before connecting keeps all
                            // other constraints when applyTo writes the set back.
                            ConstraintSetBuilder().let { builder ->
                                builder.cloneFrom(layout)
                                builder.connect(
                                    R.id.vsk,
                                    ConstraintSet.START,
                                    iconMargin,
                                    ConstraintSet.END,
                                )
                                builder.applyTo(layout)
                            }
                        }
                        // vsm is shown for one or more images and vsn only for two or more, so at
                        // most two image slots are ever visible.
                        ViewProxy.setVisibility(
                            if (isNotEmpty()) View.VISIBLE else View.GONE,
                            container.findViewById<View>(R.id.vsm),
                        )
                        ViewProxy.setVisibility(
                            if (size >= 2) View.VISIBLE else View.GONE,
                            container.findViewById<View>(R.id.vsn),
                        )
                        // Only indexes 0 and 1 are loaded; images beyond the second are ignored.
                        if (isNotEmpty()) {
                            loadButtonImage(
                                container.findViewById<View>(R.id.vsm) as SmartImageView,
                                ListProtector.get(this, 0),
                            )
                            if (size >= 2) {
                                loadButtonImage(
                                    container.findViewById<View>(R.id.vsn) as SmartImageView,
                                    ListProtector.get(this, 1),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Builds a center-cropped image request whose placeholder color comes from the theme attribute
     * nv. The corners are rounded to 2dp with a 0.5dp border in that same color. The request
     * targets the view through into and then starts loading with display.
     */
    fun loadButtonImage(
        view: SmartImageView,
        image: Image,
    ) {
        val request = PdpImageLoader.load(image)
        request.scaleType = ImageScaleType.CENTER_CROP
        request.placeholder(AttrResolver.resolveColor(R.attr.nv, context))
        val roundingOptions = ImageRoundingOptions()
        roundingOptions.cornerRadius = DimenUtils.dp(2)
        // If the attribute cannot be resolved the border color falls back to 0, which as an ARGB
        // int is fully transparent.
        val borderColor = AttrResolver.resolveColorOrNull(R.attr.nv, context) ?: 0
        val borderWidth = DimenUtils.dp(0.5f)
        roundingOptions.borderColor = borderColor
        roundingOptions.borderWidth = borderWidth
        request.rounding = RoundingConfig(roundingOptions)
        request.into(view)
        request.display()
    }

    /**
     * Walks the view tree depth-first and sets a voucher tracking click listener on each tagged
     * view. An untagged view returns at once, so none of its descendants are visited, even ones
     * that have tags.
     */
    fun trackSea(view: View) {
        if (view.tag == null) {
            return
        }
        ViewProxy.setOnClickListener(
            View.OnClickListener {
                // The item is read when the click happens, so the event carries the bannerInfo of
                // the item bound at that time.
                VoucherRevampModule.clickVoucherRevampTrackEvent(
                    context,
                    (item as PromotionEntranceVo).bannerInfo,
                )
            },
            view,
        )
        (view as? ViewGroup)?.also { parentView ->
            for (child in parentView.children) {
                trackSea(child)
            }
        }
    }
}
