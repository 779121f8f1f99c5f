/*
 * Provides the slot view below the comment input, a layout that holds three LinearLayout sections.
 * After the view is created it looks up all three sections and registers a relayout of the second
 * through bindLifecycle. In portrait mode it also makes the root view and the third section
 * visible. Portrait is decided from the keyboard model reached through the context source, and a
 * missing source or model counts as portrait.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.ui.AbilityLocator
import app.ui.ContextSourceDelegate
import app.ui.KeyboardContextFlags
import app.ui.ThemeFlags
import app.ui.ViewUtils
import app.ui.bindLifecycle
import com.bytedance.assem.arch.view.UISlotAssem
import online.lihon.tiktok.R

/**
 * 单行区域中输入框下方的组件
 */
class SingleLineAreaBelowInputAssem : UISlotAssem() {

    private val contextSource by ContextSourceDelegate()

    var firstLayout: LinearLayout? = null
    var secondLayout: LinearLayout? = null
    var thirdLayout: LinearLayout? = null

    override fun ur(): Int {
        return R.layout.a4p
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    // 是否是竖屏
    fun isPortraitMode(): Boolean {
        // A null context source or keyboard model falls back to not-landscape, so the method
        // answers true.
        val isLandscape = contextSource?.keyboardModel?.isLandscapeMode() ?: false
        return !isLandscape
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.locate(this)
    }

    // 视图创建完成
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        firstLayout = view.findViewById(R.id.sei)
        secondLayout = view.findViewById(R.id.o0o)
        thirdLayout = view.findViewById(R.id.wgd)
        // Hands bindLifecycle a block that asks the second section for a new layout pass. If that
        // section was not found, the block does nothing.
        bindLifecycle { secondLayout?.requestLayout() }
        // 竖屏时处理根视图和第三个布局
        if(isPortraitMode()) {
            // Visibility 0 is View.VISIBLE. In landscape neither view is touched here, so they
            // keep the visibility the layout gives them.
            ViewUtils.setVisibility(0, LJJIZ())
            ViewUtils.setVisibility(0, thirdLayout)
        }
    }

    /**
     * Same context rule as the view above the input: LJJIZ()'s context when both flags are on,
     * otherwise the given context.
     */
    override fun vr(dependency: Context): Context {
        if (ThemeFlags.isEnabled && KeyboardContextFlags.isEnabled) {
            return LJJIZ().getContext()
        }

        super.vr(dependency)
        return dependency
    }
}
