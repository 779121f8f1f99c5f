/*
 * Binds one image-based spec option in an order-submit SKU picker. onBindItemView casts the list
 * item to SpecItem, loads its image, and sets the title, subtitle and tag. It then picks the
 * background and text styling from the isSelected and canSelect flags. Taps and each bind pass
 * this cell's position to the item's SpecHandler through registerCell. dimViews fades the cell and
 * swaps in a click handler that does nothing; it runs at the end of every bind and on each
 * SpecEvents.dimState emission, in both cases only while shouldDim is true.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.view

import common.AttrResolver
import app.ui.CircleOptions
import common.DensityUtils
import app.ui.DpConverter
import app.ui.ImageDisplayOptions
import common.ImageScaleType
import app.ui.ImageUrlUtils
import common.LineOffsetTextView
import common.ListItem
import common.NumberUtils
import app.ui.PreloadHelper
import app.ui.RtlUtils
import common.SpecEvents
import common.SpecHandler
import common.SpecImageLoader
import common.SpecItem
import common.SpecStyle
import common.ViewUtils
import common.subscribeState

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import online.lihon.tiktok.R

class OspImageSpecCell : ECPowerCell() {
    /**
     * The view model is used only in onCreate, to subscribe to dim-state changes.
     */
    private val viewModel: OrderSubmitAssemViewModel by assemViewModel()

    fun dimViews() {
        try {
            AttrResolver.resolveColor(R.attr.a2i, itemView.context)

            val image = itemView.findViewById<SmartImageView>(R.id.qzt)
            itemView.findViewById<TuxTextView>(R.id.r03).setTextColorRes(R.attr.a2i)
            itemView.findViewById<TuxTextView>(R.id.kaq).setTextColorRes(R.attr.a2i)

            // The wrapper background's alpha is read before it is changed, so the same starting
            // value drives both fades. mutate keeps the change from reaching other views that
            // share the drawable's state. Integer division turns 255 into 85.
            val alpha = itemView.findViewById<FrameLayout>(R.id.qze).run {
                val bgAlpha = background.alpha
                background.mutate().alpha = bgAlpha.div(3)
                bgAlpha
            }
            // The image gets a third of the wrapper's starting background alpha, not a third of
            // its own alpha. This step is skipped when no drawable has loaded yet.
            image.drawable?.mutate()?.alpha = alpha.div(3)
            // Clicks on a dimmed cell do nothing
            ViewUtils.setOnClick({ }, itemView)
        } catch (e: Throwable) {
            // Failures while dimming are ignored
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The emitted value is ignored; each emission checks shouldDim again.
        subscribeState(viewModel, SpecEvents.dimState) { _ ->
            if (shouldDim) dimViews()
        }
    }

    override fun getLayoutId(): Int = R.layout.aql

    /**
     * Inflates the same layout that getLayoutId reports.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return PreloadHelper.inflate(parent.context, R.layout.aql, parent, false)
    }

    override fun onBindItemView(item: ListItem) {
        // An item that is not a SpecItem throws ClassCastException here.
        val specItem: SpecItem = item as SpecItem
        super.onBindItemView(specItem)

        val wrapper: FrameLayout = itemView.findViewById<FrameLayout>(R.id.qze)
        val icon: SmartImageView = itemView.findViewById<SmartImageView>(R.id.qzt)
        val title: TuxTextView = itemView.findViewById<TuxTextView>(R.id.r03)
        val subTitle: LineOffsetTextView = itemView.findViewById<LineOffsetTextView>(R.id.qzl)
        val tag: TuxTextView = itemView.findViewById<TuxTextView>(R.id.kaq)
        val spec: SpecHandler? = specItem.spec

        // The click handler reports bindingAdapterPosition at tap time, while the bind itself
        // registers layoutPosition right away. Both calls are skipped when spec is null.
        ViewUtils.setOnClick({
            spec?.registerCell(bindingAdapterPosition, this)
        }, itemView)
        spec?.registerCell(layoutPosition, this)

        val common: SpecStyle = specItem.common
        val wrapperLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = DensityUtils.dpToPx(12)
        }

        ViewUtils.applyLayoutParams(wrapper, wrapperLayoutParams)
        // The image is center-cropped into a shape with the style's corner radius. A placeholder
        // colour resolved from the theme shows until it loads.
        val request = SpecImageLoader.load(specItem.defaultImage).apply {
            scaleType = ImageScaleType.CENTER_CROP
            displayOptionsExtra = CircleOptions(ImageDisplayOptions().apply {
                cornerRadius = common.cornerRadius
            })
            placeHolderColor = AttrResolver.resolvePlaceholder(R.attr.bv, itemView.context)
        }
        request.into(icon)
        ViewUtils.display(request)

        // 0 and 8 are View.VISIBLE and View.GONE, so the title is hidden when it is null.
        if (specItem.title != null) {
            ViewUtils.setVisibility(0, title)
            title.text = specItem.title
            RtlUtils.setPaddingRelative(
                wrapper,
                NumberUtils.round(DpConverter.convert(8)),
                NumberUtils.round(DpConverter.convert(8)),
                NumberUtils.round(DpConverter.convert(8)),
                NumberUtils.round(DpConverter.convert(8))
            )
        } else {
            ViewUtils.setVisibility(8, title)
            RtlUtils.setPaddingRelative(
                wrapper,
                NumberUtils.round(DpConverter.convert(8)),
                NumberUtils.round(DpConverter.convert(8)),
                NumberUtils.round(DpConverter.convert(8)),
                NumberUtils.round(DpConverter.convert(8))
            )
        }
        // There are four backgrounds, one for each combination of isSelected and canSelect.
        wrapper.setBackgroundResource(when {
            specItem.isSelected -> {
                if (specItem.canSelect)  R.drawable.b65 else R.drawable.b63
            }
            else -> {
                if (specItem.canSelect) R.drawable.b64 else R.drawable.b62
            }
        })

        // A selected option that can be selected gets colour a2a and font 72. Every other case
        // uses font 71: a2b when selected but not selectable, a2a when selectable, a2d when
        // neither. A colour is applied only when its attribute resolves to non-null.
        if (specItem.isSelected) {
            if (specItem.canSelect) {
                AttrResolver.resolveColor(
                    R.attr.a2a,
                    itemView.context
                )?.let { title.setTextColor(it) }
                title.setTuxFont(72)
            } else {
                AttrResolver.resolveColor(
                    R.attr.a2b,
                    itemView.context
                )?.let { title.setTextColor(it) }
                title.setTuxFont(71)
            }
        } else {
            if (specItem.canSelect) {
                AttrResolver.resolveColor(
                    R.attr.a2a,
                    itemView.context
                )?.let { title.setTextColor(it) }
            } else {
                AttrResolver.resolveColor(
                    R.attr.a2d,
                    itemView.context
                )?.let { title.setTextColor(it) }
            }
            title.setTuxFont(71)
        }

        // An option that cannot be selected gets a half-transparent image and shows the subtitle
        // with a 3 dp line offset.
        if (specItem.canSelect) {
            ViewUtils.setAlpha(icon, 1f)
            ViewUtils.setVisibility(8, subTitle)
        } else {
            ViewUtils.setAlpha(icon, 0.5f)
            ViewUtils.setVisibility(0, subTitle)
            subTitle.setLineOffset(DpConverter.convert(3))
        }

        // This runs after the padding is set, so the tag is placed from the wrapper's current top
        // and right padding.
        ImageUrlUtils.bindTag(
            itemView.context,
            tag,
            specItem.salePropTag,
            wrapper.paddingTop,
            wrapper.paddingRight,
            DensityUtils.dpToPx(8),
            DensityUtils.dpToPx(4)
        )

        // This must come last so that dimming overrides the alphas, colours and click handler set
        // above.
        if (shouldDim) dimViews()
    }
}
