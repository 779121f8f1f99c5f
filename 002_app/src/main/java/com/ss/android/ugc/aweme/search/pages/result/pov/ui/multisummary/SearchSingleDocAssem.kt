/*
 * Binds one search document into a reusable card and picks the path from the item's content.
 * Markdown items hide the feed view, attach the markdown content slot and fill it from a coroutine
 * on the main dispatcher. Other items show the feed view and go through bindDoc, which may bind a
 * slot made by the subclass, loads a blurred cover backdrop and a foreground cover, and sets
 * footer and status visibility. Subclasses supply createSlot and may override onBindSlot, while
 * the bind hooks are final. Most views are reached through lazy delegates.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.markdown.SearchMarkDownContentAssem
import app.ui.click.AbS64S0100000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R
import shared.AssemBindable
import shared.AssemCoroutines
import app.ui.BlurPostprocessor
import shared.ClassReference
import shared.ControllerHolder
import app.ui.DocItemData
import app.ui.DpConverter
import app.ui.FeatureEnabledFlag
import shared.ImageLoader
import shared.InitStrategy
import shared.LazyFactory
import shared.LazyValue
import app.ui.MainDispatcher
import shared.MarkdownContentTask
import shared.ScaleType
import shared.SlotBinder
import shared.SlotComponent
import shared.SlotItem
import shared.TouchAreaUtils
import app.ui.UrlModelConverter
import shared.ViewUtils
import shared.ViewVisibility

abstract class SearchSingleDocAssem : ReusedUISlotAssem<SearchSingleDocAssem>(), AssemBindable {
    var slot: SlotComponent? = null
    var imageView: SmartImageView? = null
    var footerView: View? = null
    val lazyMode: Int = InitStrategy.mode
    val feedViewLazy: LazyValue<*> = LazyFactory.create(AwS528S0100000_25_I1(this, 1669))

    // Only used when the init mode is negative; otherwise the slot is cached in a field
    val slotLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AwS528S0100000_25_I1(this, 1670)) else null
    val coverLazy: LazyValue<*> = LazyFactory.create(AwS528S0100000_25_I1(this, 1668))
    val statusLazy: LazyValue<*> = LazyFactory.create(AwS528S0100000_25_I1(this, 1667))
    val placeholderLazy: LazyValue<*> = LazyFactory.create(AwS528S0100000_25_I1(this, 1666))

    /**
     * The slot is bound only when FeatureEnabledFlag is on. In non-lazy mode createSlot runs once
     * and its result is cached in slot, so one assem instance builds at most one slot.
     */
    fun bindDoc(doc: DocItemData) {
        if (FeatureEnabledFlag.isEnabled()) {
            val value: SlotComponent
            if (lazyMode < 0) {
                value = slotLazy!!.value as SlotComponent
            } else {
                var current = slot
                if (current == null) {
                    current = createSlot()
                    slot = current
                }
                value = current
            }
            SlotBinder.bindSlot(this, value.assemClass(), true, AwS528S0100000_25_I1(this, 1665))
        }
        val coverModel = doc.aweme.video?.cover
        // With no cover, the backdrop's controller is set to null, so a reused view does not keep
        // the cover it showed for its last item.
        if (coverModel != null) {
            // Blurred backdrop behind the document preview
            val request = ImageLoader.load(UrlModelConverter.convert(coverModel))
            request.bitmapConfig = Bitmap.Config.ARGB_8888
            // The backdrop is decoded as ARGB_8888 at 358 by 201 before the blur postprocessor
            // runs.
            request.width = 358
            request.height = 201
            request.postprocessor = BlurPostprocessor(25, 3, 0)
            request.into(coverLazy.value as SmartImageView)
            request.display()
        } else {
            (coverLazy.value as ControllerHolder).setController(null)
        }

        imageView?.let { v ->
            if (doc.aweme.isPhotoMode) {
                v.setActualImageScaleType(ScaleType.FOCUS_CROP)
            } else {
                v.setActualImageScaleType(ScaleType.CENTER_INSIDE)
            }

            val imageCover = doc.aweme.video?.cover
            if (imageCover != null) {
                val request = ImageLoader.load(UrlModelConverter.convert(imageCover))
                // The same placeholder drawable is also used as the failure image.
                request.placeholder(placeholderLazy.value as Drawable)
                request.failureImage(placeholderLazy.value as Drawable)
                request.into(v)
                request.display()
            } else {
                v.setController(null)
            }
        }
        footerView?.let { footerView ->
            val isShowable = (slotState?.item as DocItemData).isShowable()
            ViewUtils.setVisibility(if (isShowable) View.VISIBLE else View.GONE, footerView)
        }

        // The status view shows only for photo-mode posts. For example, a video post sets it to
        // GONE.
        ViewUtils.setVisibility(if (!doc.aweme.isPhotoMode) View.GONE else View.VISIBLE, statusLazy.value as View)
    }

    open fun onBindSlot() {
    }

    abstract fun createSlot(): SlotComponent

    final override fun onRecycled() {
    }

    final override fun onPreBind(item: Any?) {
    }

    final override fun canBind(item: Any?): Boolean = true

    /**
     * The payloads are ignored and the whole item is bound again through onBind.
     */
    final override fun onBindPayloads(item: SlotItem, payloads: List<*>) {
        onBind(item)
    }

    final override fun getLayoutId(): Int = R.layout.f9s

    final override fun onBind(item: Any?) {
        val doc = item as DocItemData
        // The markdown branch returns early, so bindDoc, the cover loads and the optional slot
        // never run for markdown items.
        if (doc.isMarkdown()) {
            ViewVisibility.hide(feedViewLazy.value as View)
            SlotBinder.bindSlot(this, ClassReference.of(SearchMarkDownContentAssem::class.java), false, null)
            val task = MarkdownContentTask(this, doc, null)
            AssemCoroutines.launch(this, MainDispatcher.INSTANCE, task)
            return
        }
        ViewVisibility.show(feedViewLazy.value as View)
        bindDoc(doc)
    }

    override fun onViewCreated(view: View) {
        SlotBinder.subscribe(this, null, AwS559S0100000_25_I1(this, 545))
        // The touch area of contentView grows by 8dp converted to pixels before the click listener
        // is attached.
        TouchAreaUtils.expand(contentView, DpConverter.dpToPx(8))
        ViewUtils.setOnClick(AbS64S0100000_25_I1(this, 36, 42), contentView)
    }

    final override fun unBind() {
    }
}
