/*
 * Shows or hides a tip panel from the autoGenTip value in EffectEditV2State. The panel starts
 * hidden after inflation. Each emitted tip is copied into the text view, and the panel becomes
 * visible only for a non-empty string. In the shown code, EffectEditIconV2Assem.applyAutoGenHint
 * writes autoGenTip on the same view model type.
 */
package com.ss.android.ugc.aweme.prop.mobileefffect.edit

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.bind
import app.ui.bindClickListenerIfNotNull
import app.ui.setVisibilityIfNotNull
import app.ui.setVisibilityOf
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class EffectEditIconAutoGenTipAssem : UISlotAssem() {
    override fun ur(): Int {
        return R.layout.r6
    }

    private var tipText: TuxTextView? = null
    private var tipLayout: ConstraintLayout? = null

    /**
     * The property delegates to whatever the factory returns. The factory is keyed by the view
     * model's class name.
     */
    private val vm: EffectEditV2VM by run {
        val vmClass = EffectEditV2VM::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, vmClass),
            AssemConfig,
            AssemLazyConfig.DEFAULT,
            { vmClass.java.name },
            { this },
            null,
            true
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        tipLayout = view.findViewById(R.id.e71)
        // The panel is hidden until the autoGenTip binding below emits. From then on the binding
        // alone controls visibility.
        tipLayout?.let { setVisibilityIfNotNull(View.GONE, it) }
        tipText = view.findViewById(R.id.tv_tip)

        val closeView = view.findViewById<View>(R.id.m04)
        if (closeView != null) {
            bindClickListenerIfNotNull({ }, closeView)
        }

        bind(vm, EffectEditV2State::autoGenTip, AssemScopes.get()) { tip ->
            tipText?.text = tip
            // Both null and "" hide the panel, and any other string shows it. The text is assigned
            // even when the panel ends up hidden.
            tipLayout?.setVisibilityOf(if (tip.isNullOrEmpty()) View.GONE else View.VISIBLE)
        }
    }

}
