/*
 * Decides which login rows a settings group shows and creates a view model for each row that needs
 * one. defaultState combines the entry keys, an account gate and multi-account support into a list
 * of LoginEntry values and two flags. createCellVM maps each entry to a cell view model scoped to
 * the fragment.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseGroupSettingsVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.login.cell.LogoutVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.login.cell.SwitchAccountVM
import lambdas.FragmentLambda
import lambdas.KClassLambda
import app.ui.AccountSettingsGate
import shared.AssemVMArgs
import app.ui.AssemVMFactory
import app.ui.EntryMapper
import app.ui.GroupEntriesOverride
import shared.LoginEntry
import shared.LoginGroupState
import shared.LogoutDefaults
import shared.ServiceLocator
import app.ui.SettingEntry
import shared.SwitchAccountDefaults
import app.ui.ViewState

class LoginGroupVM : BaseGroupSettingsVM() {
    @JvmField
    val entryKeys: List<String> = ComplianceServiceProvider.settingsService().loginEntryKeys()

    override fun defaultState(): ViewState {
        val showLogout = entryKeys.find { it == "switch_account" } == null && AccountSettingsGate.isEnabled()
        // Switch account also needs multi-account login enabled on the account service, beyond the
        // gate shared with logout.
        val showSwitchAccount = entryKeys.find { it == "logout" } == null &&
            AccountSettingsGate.isEnabled() &&
            ServiceLocator.accountService().isEnableMultiAccountLogin()
        // With the override set, every LoginEntry is listed whatever the two flags say, but the
        // flags still reach the state unchanged.
        val entries = if (GroupEntriesOverride.useAllEntries) {
            LoginEntry.entries
        } else {
            // The header always comes first, then switch account, then logout. For example,
            // showSwitchAccount false and showLogout true give [SECTION_HEADER, LOGOUT] before
            // normalizing and mapping.
            buildList {
                add(LoginEntry.SECTION_HEADER)
                if (showSwitchAccount) add(LoginEntry.SWITCH_ACCOUNT)
                if (showLogout) add(LoginEntry.LOGOUT)
            }.let { EntryMapper.mapEntries(EntryMapper.normalizeEntries(it)) }
        }
        return LoginGroupState(entries, showLogout, showSwitchAccount)
    }

    override fun createCellVM(fragment: Fragment, im: SettingEntry): BaseCellSettingsVM? =
        when (im as LoginEntry) {
            // The header row gets no view model of its own.
            LoginEntry.SECTION_HEADER -> null
            LoginEntry.SWITCH_ACCOUNT -> {
                val viewModelClass = SwitchAccountVM::class
                // The delegate is local, so reading it on return resolves the view model at once
                // through the fragment's store, owner and host producers.
                val switchAccountVM: SwitchAccountVM by AssemVMLazy(
                    AssemVMFactory.storeProducer(fragment, viewModelClass),
                    KClassLambda(viewModelClass, 83),
                    AssemVMArgs(),
                    AssemVMFactory.ownerProducer(fragment),
                    AssemVMFactory.hostProducer(fragment),
                    FragmentLambda(fragment, 877),
                    SwitchAccountDefaults
                )
                switchAccountVM
            }
            LoginEntry.LOGOUT -> {
                val viewModelClass = LogoutVM::class
                val logoutVM: LogoutVM by AssemVMLazy(
                    AssemVMFactory.storeProducer(fragment, viewModelClass),
                    KClassLambda(viewModelClass, 84),
                    AssemVMArgs(),
                    AssemVMFactory.ownerProducer(fragment),
                    AssemVMFactory.hostProducer(fragment),
                    FragmentLambda(fragment, 878),
                    LogoutDefaults
                )
                logoutVM
            }
        }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
