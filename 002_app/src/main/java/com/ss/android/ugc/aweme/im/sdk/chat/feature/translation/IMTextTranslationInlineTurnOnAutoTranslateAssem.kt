/*
 * Shows an inline hint in a chat message slot where part of the text is colored and highlighted.
 * onViewCreated finds the text view and, when a wallpaper ability is available, binds its inline
 * styling to that view. onBind builds the text from two string resources and marks the embedded
 * one with spans. The payload overload routes to the same binding.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.translation

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import app.ui.AbilityBinder2
import app.ui.AssemBindable
import app.ui.AttrResolver
import app.ui.DpConverter
import app.ui.HighlightSpan
import app.ui.LazyFactory4
import app.ui.MessageRepository2
import app.ui.SurfaceType
import app.ui.TuxViewUtils
import app.ui.ViewHolder2
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import online.lihon.tiktok.R

/**
 * 文本翻译-自动翻译未开启
 */
class IMTextTranslationInlineTurnOnAutoTranslateAssem :
    ReusedUISlotAssem<IMTextTranslationInlineTurnOnAutoTranslateAssem>(), AssemBindable {

    override fun onViewRecycled() {}

    override fun onUpdate(data: Any?) {}

    override fun getLayoutId(): Int = R.layout.coi

    override fun shouldBind(data: Any?): Boolean {
        return true
    }

    override fun onBind(data: Any?) {
        // The cache is cleared on every bind, before the context check, so this happens even when
        // the method returns early.
        MessageRepository2.instance.messageCache().clear()
        val context = context ?: return
        // If the attribute cannot be resolved, no text is set.
        val color = AttrResolver.resolveAttr(R.attr.a2g, context) ?: return
        val text = context.getString(2131831332)
        // The first string is passed as the format argument, so it normally appears inside the
        // result. Its position is found below.
        val format = context.getString(2131831333, text)
        textView?.let { TuxViewUtils.reset(it) }
        textView?.let { tux ->
            tux.text = (SpannableStringBuilder().also { ssb ->
                ssb.append(format)
                // If text has length 5 and is found at offset 10, the spans cover 10 up to 15,
                // with the end excluded. If it is not found, start is -1 and no span is set.
                val start = format.indexOf(text, 0)
                val end = start + text.length
                if (start != -1) {
                    // 文字颜色
                    try {
                        // Each span is set in its own try block, so a failure in one does not stop
                        // the other or the bind.
                        ssb.setSpan(
                            ForegroundColorSpan(color),
                            start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } catch (_: Throwable) {
                    }
                    try {
                        ssb.setSpan(
                            HighlightSpan(color),
                            start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } catch (_: Throwable) {
                    }
                }
            } as SpannableStringBuilder).let { SpannedString(it) }
        }
    }

    override fun unBind() {}

    override fun onBind(viewHolder: ViewHolder2, payloads: MutableList<Any>) {
        // Payloads are ignored. The holder is passed as data to onBind(Any?), which does not read
        // its argument.
        onBind(viewHolder)
    }

    override fun onViewCreated(view: View) {
        // textView is assigned before the ability check, so it is set even when the method returns
        // early.
        textView = view.findViewById(R.id.kuz)
        // Bind wallpaper styling via IChatWallpaperAbility
        val wallpaperAbility = wallpaperLazy.value ?: run {
            return
        }
        textView?.let { view ->
            AbilityBinder2.bind(view, wallpaperAbility, SurfaceType.INLINE,
                DpConverter.dp(12), 0, 0)
        }
    }

    /**
     * getAbility is called with false as its second argument. The result is read through value in
     * onViewCreated.
     */
    val wallpaperLazy = LazyFactory4.create({
        getAbility(IChatWallpaperAbility::class.java, false)
    })

    var textView: TuxTextView? = null
}
