/*
 * Restyles the editing layout for panel display and forwards lifecycle events to a sheet style
 * controller. In onViewCreated, the layout is set to wrap its content. A themed color is resolved
 * once and applied to both the layout and the nav bar. The lazily built style config is then
 * passed to the controller. Every view and the controller are nullable, so each step silently does
 * nothing when its target is absent. The onResume and onPause overrides forward to the controller.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.assem

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import kotlin.jvm.internal.AwS524S0100000_21_I1
import online.lihon.tiktok.R
import ui.AttrResolver
import ui.FastLazy
import ui.LazyFactory
import ui.PanelStyleConfig
import app.ui.SheetBehaviorController
import ui.ViewUtils

class EditGroupNamePanelStyleUpdateLogicAssem : UIContentAssem() {

    private val panelLayout: ConstraintLayout? by FastLazy.of(AwS524S0100000_21_I1(this, 85))
    private val headerView by FastLazy.of(AwS524S0100000_21_I1(this, 82))
    private val footerView by FastLazy.of(AwS524S0100000_21_I1(this, 87))
    private val navBar: TuxNavBar? by FastLazy.of(AwS524S0100000_21_I1(this, 86))

    private val styleUpdater: SheetBehaviorController? by LazyFactory.of(AwS524S0100000_21_I1(this, 84))

    private val styleConfig: PanelStyleConfig by LazyFactory.of(AwS524S0100000_21_I1(this, 83))

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Stays null when panelLayout or its context is missing, which also skips the nav bar
        // background below.
        val attrColor = panelLayout?.context?.let { AttrResolver.resolveColor(R.attr.a1z, it) }
        panelLayout?.let { layout ->
            val layoutParams = layout.layoutParams
            // wrap content
            layout.layoutParams.height = -2
            // layoutParams is the same object as layout.layoutParams, so the height change is
            // reapplied through setLayoutParams to make the view lay out again.
            ViewUtils.setLayoutParams(layout, layoutParams)
            if (attrColor != null) layout.setBackgroundColor(attrColor)
        }
        if (attrColor != null) navBar?.setNavBackground(attrColor)

        // If the controller is null, no style is applied and the config is never built.
        styleUpdater?.applyStyle(styleConfig)

    }

    /**
     * Returns false for the onResume emptiness check, paired with the override below.
     */
    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem() = false

    override fun onResume() {
        super.onResume()
        styleUpdater?.onResume()
    }

    /**
     * Returns false for the onPause emptiness check, paired with the override below.
     */
    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem() = false

    override fun onPause() {
        super.onPause()
        styleUpdater?.onPause()
    }

}
