/*
 * Supplies the slot view that sits above the comment input and keeps its two lines of text in step
 * with the keyboard view model. The layout is chosen from the reply style config when the view is
 * inflated. onViewCreated then finds both text views and subscribes them to the title and content
 * fields of KeyboardStateV2, so later state changes rewrite the text. Title updates arrive on the
 * main dispatcher.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import android.content.Context
import android.view.View
import app.ui.AbilityLocator
import app.ui.ContextSourceDelegate
import app.ui.DispatcherProvider
import app.ui.KeyboardContextFlags
import app.ui.ReplyConfigHolder
import app.ui.ThemeFlags
import app.ui.subscribe
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

/**
 * 单行区域中输入框上方的视图组件
 */
class SingleLineAreaAboveInputAssem : UISlotAssem() {

    private val contextSource by ContextSourceDelegate()
    private val viewModel by viewModel<KeyboardVMV2>()

    // 上方第一行文字View
    var primaryTextView: TuxTextView? = null

    // 上方第二行文字View
    var secondaryTextView: TuxTextView? = null

    /**
     * Returns the layout to inflate: a replyInfoStyle of exactly 2 picks a4r, and any other value
     * picks a4q.
     */
    override fun ur(): Int {
        // 根据回复样式Flag  分别显示不同布局
        return if (ReplyConfigHolder.configLazy.value.replyInfoStyle == 2)
            R.layout.a4r
        else
            R.layout.a4q
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        primaryTextView = view.findViewById(R.id.u_3)
        secondaryTextView = view.findViewById(R.id.u_4)
        // 订阅键盘状态, 刷新上方文字
        subscribe(viewModel, KeyboardStateV2::aboveInputReplyStyle) { }
        // If findViewById returned null, the ?. call skips the update and nothing fails.
        subscribe(viewModel, KeyboardStateV2::aboveInputTitle, DispatcherProvider.mainDispatcher()) { title ->
            primaryTextView?.text = title
        }
        subscribe(viewModel, KeyboardStateV2::aboveInputContent) { content ->
            secondaryTextView?.text = content
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.locate(this)
    }

    /**
     * Returns the context of the view from LJJIZ() only when both ThemeFlags and
     * KeyboardContextFlags are on. Otherwise it still runs the superclass version, ignores that
     * result and returns the given context unchanged.
     */
    override fun vr(dependency: Context): Context {
        if (ThemeFlags.isEnabled && KeyboardContextFlags.isEnabled) {
            return LJJIZ().getContext()
        }

        super.vr(dependency)
        return dependency
    }
}
