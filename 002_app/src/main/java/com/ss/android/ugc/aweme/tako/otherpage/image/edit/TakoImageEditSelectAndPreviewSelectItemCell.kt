/*
 * Binds one slot of an image picker strip: an empty slot shows an add button, and a filled slot
 * shows its image inside a frame whose border marks selection. Each bind compares the new item
 * with previousItem, so the image is reloaded only when its uri changes and the border is rebuilt
 * only when the selected flag changes. onItemViewCreated must run first, because it looks up the
 * views and attaches the two click handlers. Each handler picks an item from the cell's list of
 * ImageSelectItem entries and passes it to selectImageItem.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.edit

import app.ui.CardNavigator
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import common.ImageSelectItem
import app.ui.ListItem2
import common.NightMode
import app.ui.TuxIconParams
import common.ViewUtils
import common.hide
import common.show

import android.view.View
import android.widget.FrameLayout

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView

import online.lihon.tiktok.R

class TakoImageEditSelectAndPreviewSelectItemCell : PowerCell() {

    /**
     * Last item bound to this cell, or null before the first bind. Because the selected comparison
     * against null always differs, the first filled bind always draws the border.
     */
    var previousItem: ImageSelectItem? = null
    var addIcon: TuxIconView? = null
    var frameLayout: FrameLayout? = null
    var imageView: SmartImageView? = null
    var borderView: View? = null

    override val layoutId: Int
        get() = R.layout.fu2

    override fun onBindItemView(item: ListItem2) {
        val imageSelectItem = item as ImageSelectItem
        val image = imageSelectItem.image
        // A null image marks an empty slot, so only the add icon is shown; previousItem is still
        // updated at the end of the method.
        if (image == null) {
            addIcon?.show()
            frameLayout?.hide()
        } else {
            if (previousItem?.image?.uri != image.uri) {
                imageView?.let { view ->
                    CardNavigator.loadImage(view, imageSelectItem.image)
                }
            }
            // Selected items get a 1.7 dp stroke. Unselected items get a 0.5 dp stroke and a fill
            // that changes in night mode. Both use a 6 dp corner.
            if (previousItem?.selected != imageSelectItem.selected) {
                val selected = imageSelectItem.selected
                borderView?.let { view ->
                    borderView?.context?.let { context ->
                        view.background = if (selected) {
                            GradientDrawableBuilder()
                                .apply {
                                    cornerRadius = DpConverter.dp(6)
                                    colorAttr = R.attr.v1
                                    strokeWidth = DimenUtils.getPx(DpConverter.dp(1.7f))
                                    strokeColorAttr = R.attr.a0r
                                }.build(context)
                        } else {
                            GradientDrawableBuilder()
                                .apply {
                                    cornerRadius = DpConverter.dp(6)
                                    colorAttr = if (NightMode.isNightMode()) {
                                        R.attr.a0p
                                    } else {
                                        R.attr.v1
                                    }
                                    strokeWidth = DimenUtils.getPx(DpConverter.dp(0.5f))
                                    strokeColorAttr = R.attr.a0p
                                }.build(context)
                        }
                    }
                }
            }
            addIcon?.hide()
            frameLayout?.show()
        }
        // Recorded after both branches, including empty slots, so the next bind compares against
        // this item.
        previousItem = imageSelectItem
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        addIcon = itemView.findViewById<TuxIconView>(R.id.yf9).apply {
            setTuxIcon(TuxIconParams().apply {
                iconRes = R.raw.icon_plus
                width = DimenUtils.getPx(DpConverter.dp(19))
                height = DimenUtils.getPx(DpConverter.dp(19))
                tintColorAttr = R.attr.a2d
            })
            context.let { ctx ->
                background = GradientDrawableBuilder()
                    .apply {
                        cornerRadius = DpConverter.dp(9.6f)
                        colorAttr = R.attr.a0q
                    }
                    .build(ctx)
            }
            ViewUtils.setIconClickListener(this) {
                // Only ImageSelectItem entries are kept, which the casts in the lambdas below rely
                // on.
                val items = currentList.filter {
                    it is ImageSelectItem
                }
                val last = items.run {
                    // indexOfLast returns -1 when nothing is selected, so the first item is
                    // picked; otherwise the item just after the last selected one is picked. For
                    // example, with four items and items 0 and 1 selected, index is 1 and item 2
                    // is used. If item 3 is selected, getOrNull(4) is null and the error toast is
                    // shown instead.
                    val index = indexOfLast { item ->
                        (item as ImageSelectItem).selected
                    }
                    if (index < size) {
                        getOrNull(index + 1)
                    } else {
                        null
                    }
                }
                if (last == null) {
                    CardNavigator.showToast(FToast.ERROR, "超过图片数量限制", withSystemContext())
                } else {
                    selectImageItem(items, last)
                }
            }
        }
        frameLayout = itemView.findViewById<FrameLayout?>(R.id.yfa)?.apply {
            ViewUtils.setFrameClickListener(this) {
                val items = currentList.filter {
                    it is ImageSelectItem
                }
                // A tap on the frame passes the first selected item, not this cell's own item. If
                // none is selected, an error toast is shown.
                val last = items.firstOrNull {
                    (it as ImageSelectItem).selected
                }
                if (last == null) {
                    CardNavigator.showToast(FToast.ERROR, "图片数量不够", withSystemContext())
                } else {
                    selectImageItem(items, last)
                }
            }
        }
        imageView = itemView.findViewById(R.id.yfb)
        borderView = itemView.findViewById(R.id.yf_)
    }
}
