/*
 * Renders one square photo in the three-column grid. Each thumbnail is sized to a third of the
 * screen width. Selection shows as a 1.1x scale and a badge with the selection number, and
 * disabled items are drawn at half opacity. Like the horizontal cell, it keeps the load job passed
 * to bindJob and returns it from currentJob. The click handler is attached once in
 * onItemViewCreated, while scale, badge and alpha are set on every bind, because cells are reused
 * across items.
 */
package com.ss.android.ugc.aweme.poi.commonalbum.ui

import shared.CellBindingDelegate
import shared.CellItem
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import shared.LoadJob
import shared.PhotoItem
import shared.PhotoItemBinding
import shared.PropertyHandle
import shared.PropertyHandleImpl
import shared.ScreenUtils
import app.ui.SmartImageBinder
import shared.SmartImageHost
import shared.UnitConverter
import shared.ViewUtils
import android.util.Size
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import handlers.PhotoClickHandler
import kotlin.jvm.internal.AwS562S0100000_28_I1

class LocalServicePhotoCell : PowerCell(), SmartImageHost {
    @JvmField
    var holder: LoadJob? = null

    companion object {
        @JvmField
        val propertyRefs: Array<PropertyHandle<Any>> = arrayOf(
            PropertyHandleImpl(LocalServicePhotoCell::class.java, "viewBinding", "getViewBinding()Lcom/ss/android/ugc/tiktok/poi/databinding/PoiPhotoItemLayoutBinding;", 0)
        )
    }

    @JvmField
    val bindingLazy = CellBindingDelegate<PhotoItemBinding>(AwS562S0100000_28_I1(this, 428))

    override fun bindJob(job: LoadJob?) {
        holder = job
    }

    fun getBinding(): PhotoItemBinding {
        return this.bindingLazy.resolve(this) as PhotoItemBinding
    }

    override fun currentJob(): LoadJob? {
        return holder
    }

    override fun getLayoutId(): Int = online.lihon.tiktok.R.layout.ebn

    override fun onCreateItemView(parent: ViewGroup): View? {
        return super.onCreateItemView(parent)
    }

    override fun onBindItemView(item: CellItem) {
        val data = item as PhotoItem
        super.onBindItemView(data)

        val padding = ScreenUtils.dpToPx(
            1.5f, itemView.context
        )
        // Example: a 1080 px wide screen at density 3 gives a padding of 4.5 px, so (1080 - 9) / 3
        // = 357, and the image is requested at 357 x 357.
        val cellSize = ((ScreenUtils.screenWidth(itemView.context) - 2 * padding) / 3).toInt()
        val size = Size(cellSize, cellSize)

        // When media is null, no image request is made for this bind.
        data.media?.let {
            SmartImageBinder.bind(this, getBinding().albumView, size, it)
        }

        if (data.selected) {
            ViewUtils.applyVisibility(4, getBinding().selectedMark)
            // Selected photos are enlarged by 10%; the else branch resets the scale to 1 so a
            // reused cell does not keep it.
            ViewUtils.setScaleX(getBinding().albumView, 1.1f)
            ViewUtils.setScaleY(getBinding().albumView, 1.1f)
        } else {
            ViewUtils.applyVisibility(4, getBinding().selectedMark)
            ViewUtils.setScaleX(getBinding().albumView, 1f)
            ViewUtils.setScaleY(getBinding().albumView, 1f)
        }

        // The badge shows a number only when the item is selected and its index is positive. For
        // example, index 3 shows "3" on a filled round background, while index 0 or an unselected
        // item gets the empty outlined ring.
        if (data.selected && data.selectIndex > 0) {
            ViewUtils.setVisibilityOf(getBinding().countText, 0)
            getBinding().countText.text = data.selectIndex.toString()
            itemView.context?.let {
                val view = getBinding().countText
                val builder = GradientDrawableBuilder()
                builder.radius = DpConverter.dp(200)
                builder.backgroundAttr = online.lihon.tiktok.R.attr.a0r
                view.background = builder.build(it)
            }
        } else {
            getBinding().countText.text = ""
            itemView.context?.let {
                val view = getBinding().countText
                val builder = GradientDrawableBuilder()
                builder.radius = DpConverter.dp(200)
                builder.backgroundAttr = online.lihon.tiktok.R.attr.a1y
                // The ring variant adds a 1.5 dp stroke, rounded to whole pixels, over a different
                // background attribute.
                builder.strokeWidth = DimenUtils.round(UnitConverter.dpOf(1.5F))
                builder.strokeColorAttr = online.lihon.tiktok.R.attr.a00
                view.background = builder.build(it)
            }
        }

        if (data.disabled) {
            // Disabled items are dimmed to half alpha, and alpha is reset to 1 otherwise because
            // the cell may be reused.
            ViewUtils.setAlpha(itemView, 0.5f)
        } else {
            ViewUtils.setAlpha(itemView, 1f)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val itemView = this.itemView
        if (itemView != null) {
            // The listener is bound once per created view, and the handler receives this cell.
            ViewUtils.bindClickListener(PhotoClickHandler(this, 2, 42), itemView)
        }
    }
}
