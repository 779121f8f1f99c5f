/*
 * Renders one thumbnail in a horizontal photo strip: a 64 dp square image when the item carries
 * media, hidden otherwise, plus an action button with a rounded, themed background and a click
 * handler. The cell stores the image load job handed to bindJob and returns it from currentJob, so
 * SmartImageBinder can track the load against this cell. Outline clipping, button styling and the
 * click listener are set once in onItemViewCreated, while onBindItemView runs for each item.
 */
package com.ss.android.ugc.aweme.poi.commonalbum.ui

import shared.AlbumBottomPhotoBinding
import shared.CellBindingDelegate
import shared.CellItem
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import shared.HorizontalPhotoItem
import shared.LoadJob
import shared.PropertyHandle
import shared.PropertyHandleImpl
import shared.RoundOutlineProvider
import app.ui.SmartImageBinder
import shared.SmartImageHost
import shared.ViewUtils
import shared.VisibilityUtils
import android.util.Size
import com.bytedance.ies.powerlist.PowerCell
import kotlin.jvm.internal.AwS562S0100000_28_I1
import listeners.BottomPhotoClickHandler

class LocalServiceHorizontalPhotoCell : PowerCell(), SmartImageHost {
    @JvmField
    var holder: LoadJob? = null

    companion object {
        @JvmField
        val propertyRefs: Array<PropertyHandle<Any>> = arrayOf(
            PropertyHandleImpl(LocalServiceHorizontalPhotoCell::class.java, "viewBinding", "getViewBinding()Lcom/ss/android/ugc/tiktok/poi/databinding/PoiAlbumBottomPhotoLayoutBinding;", 0)
        )
    }

    @JvmField
    val bindingLazy = CellBindingDelegate<AlbumBottomPhotoBinding>(AwS562S0100000_28_I1(this, 426))

    override fun bindJob(job: LoadJob?) {
        holder = job
    }

    fun getBinding(): AlbumBottomPhotoBinding {
        return this.bindingLazy.resolve(this) as AlbumBottomPhotoBinding
    }

    override fun currentJob(): LoadJob? {
        return holder
    }

    override fun getLayoutId(): Int = online.lihon.tiktok.R.layout.e3y

    override fun onBindItemView(item: CellItem) {
        val data = item as HorizontalPhotoItem
        super.onBindItemView(data)
        val media = data.media
        if (media != null) {
            VisibilityUtils.show(getBinding().albumView)
            // 64 dp is converted to pixels and rounded; for example, at a density of 3 the image
            // is requested at 192 x 192.
            val size = DimenUtils.round(DpConverter.dp(64))
            SmartImageBinder.bind(this, getBinding().albumView, Size(size, size), media)
        } else {
            // Hiding the view for items without media stops a reused cell from showing the
            // previous item's thumbnail.
            VisibilityUtils.hide(getBinding().albumView)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        getBinding().run {
            albumView?.let {
                it.apply {
                    // Clipping to the round outline provider trims the image corners.
                    clipToOutline = true
                    outlineProvider = RoundOutlineProvider()
                }
            }

            actionButton?.let { view ->
                val context = view.context
                // Without a context the button keeps its layout background, but the click listener
                // below is still bound.
                if (context != null) {
                    val builder = GradientDrawableBuilder()
                    // A 200 dp radius is larger than the button, so the background is drawn as a
                    // pill or circle.
                    builder.radius = DpConverter.dp(200)
                    builder.backgroundAttr = online.lihon.tiktok.R.attr.zy
                    view.background = builder.build(context)
                }

                ViewUtils.bindClickListener(BottomPhotoClickHandler(this@LocalServiceHorizontalPhotoCell, 15), view)
            }

        }
    }
}
