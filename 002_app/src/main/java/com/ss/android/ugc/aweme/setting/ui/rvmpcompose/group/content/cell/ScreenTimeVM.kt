/*
 * Supplies the screen-time cell's toolbar state and a click handler that logs an entry event and
 * then opens two compliance screens. The toggle value comes from a pluggable protection service,
 * which is looked up again on every defaultState call.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.teenmode.IProtectionService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import kotlin.jvm.internal.AwS583S0100000_18_I1
import app.ui.ContextUtils
import shared.EventTracker
import app.ui.IconRegistry
import app.ui.ParamBuilder
import shared.ScreenTimeOpenAction
import app.ui.ToolbarState
import app.ui.ViewState

class ScreenTimeVM : BaseCellSettingsVM() {
    override fun defaultState(): ViewState {
        val protection = pluggableSpi(IProtectionService::class.java)
        // A missing service counts as disabled, so isTeenMode is false when pluggableSpi returns
        // null.
        val isTeenMode = protection != null && protection.isEnabled()
        // ToolbarState takes nine positional arguments, three of them null here, so keep their
        // order when editing.
        return ToolbarState(
            isTeenMode,
            ScreenTimeOpenAction(this),
            IconRegistry.screenTimeIcon,
            2131861030,
            null,
            IconRegistry.hourglass,
            null,
            AwS583S0100000_18_I1(this, 194),
            null
        )
    }

    fun openTeenProtection(context: Context, enterFrom: String?) {
        val builder = ParamBuilder()
        builder.appendParam("enter_method", "click_button")
        builder.appendParam("enter_from", enterFrom)
        EventTracker.logEvent("enter_teen_protection", builder.paramMap)
        // The teen mode settings open first and the wellbeing screen second, on the same click.
        ComplianceServiceProvider.teenModeService().openTeenModeSettings()
        // A null enterFrom falls back to "snp_enter_wellbeing" here, while the logged event keeps
        // the null value.
        ComplianceServiceProvider.wellbeingService()
            .openWellbeing(ContextUtils.activityOf(context), enterFrom ?: "snp_enter_wellbeing")
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
