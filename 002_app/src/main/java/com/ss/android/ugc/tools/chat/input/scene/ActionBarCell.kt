/*
 * Binds one action bar prompt into a list cell that shows an image and a title, with rounded
 * corners and a selection foreground. onItemViewCreated styles the cell and the image once.
 * onBindItemView then updates the title, image and foreground according to the last payload, so a
 * partial refresh touches only the changed parts. Clicking the cell calls the bound prompt's
 * onSelect.
 */
package com.ss.android.ugc.tools.chat.input.scene

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.ActionBarImageCallback
import app.ui.ActionBarPayload
import app.ui.ActionBarPrompt
import app.ui.AttrResolver
import app.ui.CircleOptions
import app.ui.CornerOutlineProvider
import app.ui.CornerPostprocessor
import app.ui.DpConverter
import app.ui.ImageDisplayOptions
import app.ui.ImageLoader
import app.ui.ImageUrlList
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem2
import app.ui.ListUtils3
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import online.lihon.tiktok.R

class ActionBarCell : PowerCell() {

    /**
     * The views and the selection drawable are looked up lazily, on first access, once itemView
     * exists.
     */
    val imageViewLazy: LazyValue = LazyFactory.lazy { itemView.findViewById<SmartImageView>(R.id.image) }
    val titleViewLazy: LazyValue = LazyFactory.lazy { itemView.findViewById<TextView>(R.id.title) }
    val selectedForegroundLazy: LazyValue = LazyFactory.lazy { ContextCompat.getDrawable(itemView.context, R.drawable.jq5) }

    /**
     * Corner radius shared by the backgrounds, the image outline and the image postprocessor; the
     * backgrounds and the postprocessor convert it through DpConverter, while the outline provider
     * gets it as is.
     */
    val cornerRadius: Int = 16

    val imageView: SmartImageView
        get() = imageViewLazy.getValue() as SmartImageView

    override fun getLayoutId(): Int = R.layout.bhb

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        // 背景色
        val background = itemView

        val integer = AttrResolver.resolveAttr(R.attr.a0q, background.context)

        // An unresolved attribute falls back to color 0.
        applyBackground(integer ?: 0, background)

        // 裁剪
        imageView.outlineProvider  = CornerOutlineProvider(cornerRadius.toFloat())
        imageView.clipToOutline =true

        // 背景色
        val integerImage = AttrResolver.resolveAttr(R.attr.a0q, imageView.context)
        applyBackground(integerImage ?: 0, imageView)
    }

    /**
     * Each call replaces the view's background with a new rounded GradientDrawable of the given
     * color.
     */
    fun applyBackground(color: Int, view: View) {
        val drawable = GradientDrawable().apply {
            setColor(color)
            setCornerRadius(DpConverter.dpToPx(this@ActionBarCell.cornerRadius))
        }
        view.background = drawable
        view.invalidate()
    }

    override fun onBindItemView(e: ListItem2, payloads: List<Any>) {
        val item = e as ActionBarPrompt
        // Without a payload, or when the last payload isn't an ActionBarPayload, all three flags
        // are true, so a full bind updates the title, image and foreground.
        val payload = (ListUtils3.lastOrNull(payloads) as? ActionBarPayload) ?: ActionBarPayload(true, true, true)

        // The listener is set again on every bind, so a recycled cell selects the prompt it now
        // shows.
        ViewUtils.bindClickListener(View.OnClickListener {
            item.prompt.onSelect()
        }, itemView)

        // 文案
        if (payload.titleChanged) {
            (titleViewLazy.getValue() as TextView).text = item.text
        }
        // 图片
        if (payload.imageChanged) {
            val request = ImageLoader.load(ImageUrlList(item.imageUrl))
            val options = ImageDisplayOptions()
            options.postprocessor = CornerPostprocessor(
                DpConverter.dpToPx(cornerRadius),
                DpConverter.dpToPx(cornerRadius),
                DpConverter.dpToPx(cornerRadius),
                DpConverter.dpToPx(cornerRadius)
            )
            request.displayConfig = CircleOptions(options)
            request.circleCrop = true
            request.into(imageView)
            request.setCallback(ActionBarImageCallback(this))
        }

        // 选中效果
        if (payload.foregroundChanged) {
            // Null clears the foreground, so a recycled cell doesn't keep an earlier item's
            // selection.
            itemView.foreground = if (item.selected) selectedForegroundLazy.getValue() as Drawable? else null
        }
    }
}
