/*
 * Looks up the title and subtitle text views lazily from the content view. Once the view is
 * created, it lets subclasses fill them through bindTitle and then bindSubtitle.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common

import android.view.View
import app.LazyFactory
import app.LazyValue
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

/**
 * Chat detail page name section with a title and a subtitle text view.
 */
abstract class ChatDetailNameAssem : UISlotAssem() {

    val titleViewLazy: LazyValue<TuxTextView> = LazyFactory.create { contentView.findViewById<TuxTextView>(R.id.tux_text_title) }
    val subtitleViewLazy: LazyValue<TuxTextView> = LazyFactory.create { contentView.findViewById<TuxTextView>(R.id.tux_text_sub_title) }

    /**
     * Resolves on first call from contentView, so call it from bindTitle or later, not before the
     * view is created.
     */
    fun getTitleView(): TuxTextView = titleViewLazy.value

    fun getSubtitleView(): TuxTextView = subtitleViewLazy.value

    abstract fun bindTitle()

    abstract fun bindSubtitle()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Title is bound before subtitle, so a subtitle binder can rely on the title already being
        // set.
        bindTitle()
        bindSubtitle()
    }

    override fun layoutId(): Int = R.layout.crv
}
