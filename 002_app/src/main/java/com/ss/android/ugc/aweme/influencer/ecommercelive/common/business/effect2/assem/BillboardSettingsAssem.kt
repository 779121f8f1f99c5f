/*
 * Keeps a switch in sync with the enabled flag of a BillboardGlobalViewModel. In onViewCreated, it
 * seeds the switch from the view model's current state, then attaches a checked-change listener,
 * then subscribes to SettingsEvents for the assem's lifecycle.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem

import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.BillboardGlobalViewModel

import app.ui.AssemLazyConfig
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.ErrorReporter20
import app.ui.LifecycleBinder
import app.ui.SettingsEvents
import app.ui.SettingsViewModelConfig
import app.ui.SwitchView
import app.ui.ToggleChangeListener
import app.ui.ViewUtils

import lambda.SettingsViewModelInitializer

import kotlin.jvm.internal.AwS592S0100000_27_I1

import online.lihon.tiktok.R

class BillboardSettingsAssem : UIContentAssem() {

    val globalViewModel: BillboardGlobalViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, BillboardGlobalViewModel::class),
        AssemLazyConfig.DEFAULT,
        AssemScopes.DEFAULT,
        SettingsViewModelInitializer(BillboardGlobalViewModel::class, 27),
        SettingsViewModelConfig.INSTANCE,
        null,
        true
    )

    // Looked up again on every access until found
    var toggleView: SwitchView? = null
        get() {
            if (field == null) {
                // If rootView is null or the id is absent, the field stays null and the next
                // access retries.
                field = rootView?.findViewById(R.id.zu0)
            }
            return field
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val context = view.context
        ErrorReporter20.report(context ?: this.context, view)

        // The force unwrap throws if the layout has no switch with this id.
        toggleView!!.isChecked = globalViewModel.state.enabled

        // The listener is bound after the initial isChecked assignment, so seeding the switch does
        // not trigger it.
        ViewUtils.bindCheckedChange(toggleView, ToggleChangeListener(this))

        LifecycleBinder.selectSubscribe(this, globalViewModel, SettingsEvents.INSTANCE, null, AwS592S0100000_27_I1(this, 26), 6)
    }

}
