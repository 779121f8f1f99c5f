/*
 * Turns the auto-scroll slot into a labelled switch. The whole slot view serves as the auto-scroll
 * view, and a click anywhere on it is forwarded to the switch. Each toggle attempt reports the
 * turn-on event through reportAutoScrollShow before the switch changes. The switch's checked state
 * is synced from the auto-scroll ability's state.
 */
package com.ss.android.ugc.feed.platform.panel.autoscroll

import android.view.View
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R
import app.ui.AutoScrollAbilityRegistry
import app.ui.AutoScrollState
import shared.ClickStatus
import shared.RelationButtonBinder
import app.ui.ServiceHub
import app.ui.SwitchView
import app.ui.ThemeHolder2
import shared.ViewUtils

class AutoScrollSwitchAssem : AutoScrollAssemBase() {
    /**
     * Null until onViewCreated runs; every use is null-safe, so earlier calls do nothing.
     */
    private var switchView: SwitchView? = null

    override fun getAutoScrollView(): View = getSlotView()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val titleText = view.findViewById<TuxTextView>(R.id.bim)
        switchView = view.findViewById<SwitchView>(R.id.bik)
        val styleLazy = ThemeHolder2.relationViewModel
        RelationButtonBinder.applyStyle(switchView, styleLazy.value)
        RelationButtonBinder.applyStyle(view, styleLazy.value)
        ServiceHub.INSTANCE.feedServices().uiServices().switchStyler().bindSwitch(switchView, titleText)
        setComponentClickStatusExperimental(view, ClickStatus.POSITIVE)

        // 点击自身切换
        ViewUtils.setOnClickListener(View.OnClickListener {
            switchView?.performClick()
        }, view)
        // Runs on each toggle attempt; the interceptor reports the event and returns false.
        switchView?.setInterceptToggleListener {
            reportAutoScrollShow()
            false
        }
    }

    /**
     * Both branches amount to setChecked(checked).
     */
    override fun setCheckedState(checked: Boolean) {
        if (checked) {
            switchView?.setChecked(true)
            return
        }
        switchView?.setChecked(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.bbz
    }

    override fun syncSwitchState() {
        // On only when the ability found reports START; no ability found means off.
        val isOn = AutoScrollAbilityRegistry.findAbility(null)?.autoScrollState ==
            AutoScrollState.AUTO_SCROLL_STATE_START
        switchView?.setChecked(isOn)
    }

    override fun onBind(item: Any?) {
        // Recomputes visibility with the current configuration for the newly bound item, then
        // re-lays out the switch.
        updateVisibility(null, null)
        switchView?.requestLayout()
    }
}
