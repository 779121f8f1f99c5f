/*
 * Renders one selectable option as a list cell, showing an image, a title, an optional price and a
 * promotion tag, styled by whether the option is selected and whether it has stock. onBindItemView
 * casts the item, sizes the image and its container from the binding state, loads the image, then
 * picks a background drawable and text styling from four selected/stock cases. onCreate subscribes
 * to the order-submit view model's spec state, so a disabled cell is dimmed again whenever that
 * state changes. applyDimmedAlpha runs after binding and overrides the bound colours, alphas and
 * click listener.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.view

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import common.ActivityScope
import common.AssemConfig
import common.AssemEventBinder
import common.AttrResolver
import common.DefaultScope
import common.DensityUtils
import common.DimenUtils
import common.DimensionUtils
import common.EmptyLazyProvider
import common.FragmentScope
import common.ImageLoader
import common.ImageScaleType
import common.ListItem
import common.OrderSubmitStateProps
import app.ui.OspImageWithTextSpecVO
import common.SalePropTagBinder
import common.ViewInflater
import common.ViewUtils
import online.lihon.tiktok.R

class OspImageWithTextSpecCell : ECPowerCell() {
    // The view model is resolved lazily from the scope it is shared in.
    private val viewModel: OrderSubmitAssemViewModel by run<AssemVMLazy<OrderSubmitAssemViewModel>> {
        // The scope is fixed to ActivityScope, so the first branch builds the lazy; the key
        // factory returns the view model class's name.
        val scope: Any = ActivityScope
        val vmClass = OrderSubmitAssemViewModel::class
        val keyFactory = { vmClass.java.name }
        val stateTransform = { state: Any? -> state }

        if (scope == ActivityScope) {
            AssemVMLazy(
                { vmClass }, keyFactory, { arguments: Any? -> arguments },
                { this }, { this },
                { this }, stateTransform, { this }, null,
                { this })
        } else if (scope is FragmentScope) {
            val ownerProducer = { this }
            val hostProducer = { this }
            val fragmentScope = scope
            val vmClassProducer = { vmClass }
            // The owner is looked up through the fragment scope only once, on first use, and
            // reused by every producer below.
            val scopedOwner = lazy { fragmentScope.findOwner(ownerProducer()) }
            AssemVMLazy(
                vmClassProducer, keyFactory, EmptyLazyProvider(),
                { scopedOwner.value }, { scopedOwner.value },
                hostProducer, stateTransform, { scopedOwner.value }, { scopedOwner.value },
                { scopedOwner.value })
        } else if (scope == AssemConfig) {
            AssemVMLazy(
                { vmClass }, keyFactory, { arguments: Any? -> arguments },
                { this }, { this },
                { this }, stateTransform, { this }, null,
                { this })
        } else if (scope == DefaultScope) {
            AssemVMLazy(
                { vmClass }, keyFactory, { arguments: Any? -> arguments },
                { this }, { this },
                { this }, stateTransform, null, null,
                { this })
        } else {
            // This block runs when the delegate is created, so an unsupported scope throws while
            // the cell is being constructed.
            throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override fun getLayoutId(): Int = R.layout.aqh

    override fun onCreate() {
        super.onCreate()

        // Dimming is applied only while the cell is disabled; an enabled cell ignores these
        // updates.
        AssemEventBinder.selectSubscribe(this, viewModel, OrderSubmitStateProps.specState) { _: Any? ->
            if (isDisabled) {
                applyDimmedAlpha()
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewInflater.inflate(parent.context, R.layout.aqh, parent, false)
    }

    override fun onBindItemView(item: ListItem) {
        // Any other item type throws ClassCastException here, before any view is touched.
        item as OspImageWithTextSpecVO

        super.onBindItemView(item)

        val bottomLayout = itemView.findViewById<View>(R.id.wxx)
        val image = itemView.findViewById<SmartImageView>(R.id.coi)
        val title = itemView.findViewById<TuxTextView>(R.id.cok)
        val price = itemView.findViewById<TuxTextView>(R.id.coj)
        val imageLayout = itemView.findViewById<FrameLayout>(R.id.cog)
        val promotionTag = itemView.findViewById<TuxTextView>(R.id.kaq)
        val listener = item.selectionListener

        // With no selection listener on the item, the click does nothing.
        itemView.setOnClickListener {
            listener?.onItemClick(item, this@OspImageWithTextSpecCell)
        }
        listener?.onItemBound(layoutPosition, this)

        val bindingState = item.bindingState
        ViewUtils.updateMargins(bottomLayout, 0, 0, DensityUtils.dp2px(12), 0)

        val imageSize = bindingState.imageSize()
        // The image keeps the square's height and scales its width by the ratio, e.g. size 80 and
        // radio 0.75 give a 60×80 image.
        val imageWidth = (imageSize * item.image.radio).toInt()

        val imageTmpParams = image.layoutParams
        imageTmpParams.width = imageWidth
        imageTmpParams.height = imageSize
        image.layoutParams = imageTmpParams

        // The container stays square at imageSize on each side, so a narrower image does not
        // change the cell's width.
        val imageLayoutParams = imageLayout.layoutParams
        imageLayoutParams.width = bindingState.imageSize()
        imageLayoutParams.height = bindingState.imageSize()
        imageLayout.layoutParams = imageLayoutParams

        val request = ImageLoader.request(item.image)
        request.scaleType = ImageScaleType.CENTER_CROP
        request.placeholder = ImageLoader.defaultPlaceholder
        request.setTint(AttrResolver.resolveColorOrDefault(R.attr.bv, itemView.context))
        request.into(image)
        request.display()

        title.text = item.title

        // With a price, every margin is 8dp; without one, the fourth margin drops to 6dp. The
        // title font is the same either way.
        if (item.displayPrice != null) {
            price.visibility = View.VISIBLE
            price.text = item.displayPrice
            ViewUtils.applyMargins(bottomLayout, DimensionUtils.toPx(DimenUtils.dp(8)), DimensionUtils.toPx(DimenUtils.dp(8)),
                DimensionUtils.toPx(DimenUtils.dp(8)), DimensionUtils.toPx(DimenUtils.dp(8)))
            title.setTuxFont(91)
        } else {
            ViewUtils.applyMargins(bottomLayout, DimensionUtils.toPx(DimenUtils.dp(8)), DimensionUtils.toPx(DimenUtils.dp(8)),
                DimensionUtils.toPx(DimenUtils.dp(8)), DimensionUtils.toPx(DimenUtils.dp(6)))
            title.setTuxFont(91)
        }

        // Selected cells use b65 or b63 and unselected cells use b64 or b62, depending on stock.
        val res = if (item.isSelect) {
            if (item.hasStock) {
                R.drawable.b65
            } else {
                R.drawable.b63
            }
        } else {
            if (item.hasStock) {
                R.drawable.b64
            } else {
                R.drawable.b62
            }
        }

        bottomLayout.setBackgroundResource(res)

        // Resetting the flags clears any strike-through left from an earlier bind of this view;
        // this also clears anti-aliasing, which is set again only in the out-of-stock branches.
        title.paint.flags = 0

        // A colour is applied only when the attribute resolves; otherwise title and price keep
        // their previous colour.
        if (item.isSelect) {
            if (item.hasStock) {
                AttrResolver.resolveColor(R.attr.a2a, itemView.context)
                    ?.let { title.setTextColor(it); price.setTextColor(it) }
                price.setTuxFont(72)
                image.alpha = 1f
            } else {
                AttrResolver.resolveColor(R.attr.a2b, itemView.context)
                    ?.let { title.setTextColor(it); price.setTextColor(it) }
                price.setTuxFont(71)
                image.alpha = 0.5f

                title.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                title.paint.isAntiAlias = true
            }
        } else {
            if (item.hasStock) {
                AttrResolver.resolveColor(R.attr.a2a, itemView.context)
                    ?.let { title.setTextColor(it); price.setTextColor(it) }
                image.alpha = 1f
            } else {
                AttrResolver.resolveColor(R.attr.a2d, itemView.context)
                    ?.let { title.setTextColor(it); price.setTextColor(it) }
                image.alpha = 0.5f
                title.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                title.paint.isAntiAlias = true
            }
            // Unselected cells always use font 71; only a selected in-stock cell uses 72.
            price.setTuxFont(71)
        }

        // The tag is offset by the bottom layout's top and right padding, plus 8dp and 4dp.
        SalePropTagBinder.bind(itemView.context, promotionTag, item.salePropTag, bottomLayout.paddingTop,
            bottomLayout.paddingRight, DensityUtils.dp2px(8), DensityUtils.dp2px(4))

        // Dimming runs last so that it overrides the colours and alphas set above.
        if (isDisabled) {
            applyDimmedAlpha()
        }
    }

    /**
     * Any exception inside, such as a missing background drawable, is caught and ignored, leaving
     * the cell partly dimmed.
     */
    fun applyDimmedAlpha() {
        runCatching {
            AttrResolver.resolveColor(R.attr.a2i, itemView.context)?.toInt()
            val image = itemView.findViewById<SmartImageView>(R.id.coi)
            itemView.findViewById<TuxTextView>(R.id.cok).setTextColorRes(R.attr.a2i)
            itemView.findViewById<TuxTextView>(R.id.coj).setTextColorRes(R.attr.a2i)
            itemView.findViewById<TuxTextView>(R.id.kaq).setTextColorRes(R.attr.a2i)
            val bottomLayout = itemView.findViewById<FrameLayout>(R.id.wxx)
            // The background's current alpha is read each call, e.g. 255 becomes 85; a second call
            // before a rebind divides again to 28, because a new background is set only in
            // onBindItemView.
            val alpha = bottomLayout.background.alpha
            bottomLayout.background.mutate().alpha = alpha / 3
            // The image takes a third of the background's alpha, not of its own.
            image.drawable?.mutate()?.alpha = alpha / 3

            // Clicks on a disabled cell do nothing.
            itemView.setOnClickListener { }
        }
    }
}
