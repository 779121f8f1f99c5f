/*
 * Builds the support section of the settings screen. defaultState decides which
 * SupportSettingsSection entries appear and in what order, and createCellVM turns each entry into
 * the view model for its row. Most entries depend on remote flags, an experiment, compliance
 * service checks or the build channel, all read each time the default state is built. Every row
 * view model comes from AssemVMLazy scoped to the fragment and keyed by its class name.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AboutCellFactory
import app.ui.AccountDeletionCellFactory
import app.ui.AccountSettingsGate
import app.ui.ActivityRegistry
import app.ui.AppContextHolder3
import app.ui.AssemViewModelFactory
import app.ui.BetaCellFactory
import app.ui.EntryMapper
import app.ui.FeedbackCellFactory
import app.ui.FragmentVMHelper
import app.ui.GroupEntriesOverride
import app.ui.ListFactory
import app.ui.OpenDebugCellFactory
import app.ui.PolicyUpdateCellFactory
import app.ui.PrivacyCenterCellFactory
import app.ui.PrivacyCenterGate
import app.ui.PrivacyCheckupCellFactory
import app.ui.SettingEntry
import app.ui.SettingsManager2
import app.ui.SupportCellFactory
import app.ui.SupportGroupViewState
import app.ui.SupportSettingsSection
import app.ui.ViewState
import app.ui.WhatsNewCellFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.setting.experiment.BetaAppExperiment
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseGroupSettingsVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.AboutCellVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.AccountDeletionVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.BetaCellVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.FeedbackCellVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.OpenDebugCellVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.PolicyUpdateVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.PrivacyCenterVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.PrivacyCheckupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.SupportCellVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.WhatsNewCellVM

class SupportGroupVM : BaseGroupSettingsVM() {

    /**
     * The entry must be a SupportSettingsSection, since the cast throws for any other
     * SettingEntry. The when is exhaustive over that enum, so a new section will not compile until
     * it gets a branch here. The header row has no view model and yields null.
     */
    override fun createCellVM(fragment: Fragment, im: SettingEntry): BaseCellSettingsVM? {

        return when (im as SupportSettingsSection) {
            SupportSettingsSection.SECTION_HEADER -> null
            SupportSettingsSection.ABOUT -> {
                val vmClass = AboutCellVM::class
                // The delegate is read on the next line, so the view model is resolved right away
                // rather than on later use. The key lambda returns the class name, so each cell
                // class has one key in the fragment's store.
                val aboutVM: AboutCellVM by AssemVMLazy(
                    FragmentVMHelper.scopeFor(fragment, vmClass),
                    { vmClass.java.name },
                    AssemViewModelFactory(),
                    FragmentVMHelper.hostFor(fragment),
                    FragmentVMHelper.storeFor(fragment),
                    { fragment },
                    AboutCellFactory
                )
                aboutVM
            }
            SupportSettingsSection.BASE_SETTINGS -> {
                // BASE_SETTINGS is the beta entry, hence BetaCellVM; defaultState lists it only
                // under the beta experiment.
                val vmClass = BetaCellVM::class
                val baseSettingsVM: BetaCellVM by AssemVMLazy(
                    FragmentVMHelper.scopeFor(fragment, vmClass),
                    { vmClass.java.name },
                    AssemViewModelFactory(),
                    FragmentVMHelper.hostFor(fragment),
                    FragmentVMHelper.storeFor(fragment),
                    { fragment },
                    BetaCellFactory
                )
                baseSettingsVM
            }
            SupportSettingsSection.FEEDBACK -> {
                // Same pattern as ABOUT with only the class and factory changed; a new branch must
                // change both together, since the key is taken from vmClass.
                val vmClass = FeedbackCellVM::class
                val feedbackVM: FeedbackCellVM by AssemVMLazy(
                    FragmentVMHelper.scopeFor(fragment, vmClass),
                    { vmClass.java.name },
                    AssemViewModelFactory(),
                    FragmentVMHelper.hostFor(fragment),
                    FragmentVMHelper.storeFor(fragment),
                    { fragment },
                    FeedbackCellFactory
                )
                feedbackVM
            }
            SupportSettingsSection.PRIVACY_CENTER -> {
                val vmClass = PrivacyCenterVM::class
                val privacyCenterVM: PrivacyCenterVM by AssemVMLazy(
                    FragmentVMHelper.scopeFor(fragment, vmClass),
                    { vmClass.java.name },
                    AssemViewModelFactory(),
                    FragmentVMHelper.hostFor(fragment),
                    FragmentVMHelper.storeFor(fragment),
                    { fragment },
                    PrivacyCenterCellFactory
                )
                privacyCenterVM
            }
            SupportSettingsSection.PRIVACY_CHECKUP -> {
                // This branch is reached only if PRIVACY_CENTER is also listed, or if the override
                // lists every section.
                val vmClass = PrivacyCheckupVM::class
                val privacyCheckupVM: PrivacyCheckupVM by AssemVMLazy(
                    FragmentVMHelper.scopeFor(fragment, vmClass),
                    { vmClass.java.name },
                    AssemViewModelFactory(),
                    FragmentVMHelper.hostFor(fragment),
                    FragmentVMHelper.storeFor(fragment),
                    { fragment },
                    PrivacyCheckupCellFactory
                )
                privacyCheckupVM
            }
            SupportSettingsSection.OPEN_DEBUG -> {
                val vmClass = OpenDebugCellVM::class
                val openDebugVM: OpenDebugCellVM by AssemVMLazy(
                    FragmentVMHelper.scopeFor(fragment, vmClass),
                    { vmClass.java.name },
                    AssemViewModelFactory(),
                    FragmentVMHelper.hostFor(fragment),
                    FragmentVMHelper.storeFor(fragment),
                    { fragment },
                    OpenDebugCellFactory
                )
                openDebugVM
            }
            // SUPPORT stands in for the privacy center row and is listed only when
            // PrivacyCenterGate is off.
            SupportSettingsSection.SUPPORT -> {
                val vmClass = SupportCellVM::class
                val supportVM: SupportCellVM by AssemVMLazy(
                    FragmentVMHelper.scopeFor(fragment, vmClass),
                    { vmClass.java.name },
                    AssemViewModelFactory(),
                    FragmentVMHelper.hostFor(fragment),
                    FragmentVMHelper.storeFor(fragment),
                    { fragment },
                    SupportCellFactory
                )
                supportVM
            }
            // Reached only on the local_test channel, or when the override lists every section.
            SupportSettingsSection.WHATS_NEW -> {
                val vmClass = WhatsNewCellVM::class
                val whatsNewVM: WhatsNewCellVM by AssemVMLazy(
                    FragmentVMHelper.scopeFor(fragment, vmClass),
                    { vmClass.java.name },
                    AssemViewModelFactory(),
                    FragmentVMHelper.hostFor(fragment),
                    FragmentVMHelper.storeFor(fragment),
                    { fragment },
                    WhatsNewCellFactory
                )
                whatsNewVM
            }
            SupportSettingsSection.ACCOUNT_DELETION -> {
                val vmClass = AccountDeletionVM::class
                val accountDeletionVM: AccountDeletionVM by AssemVMLazy(
                    FragmentVMHelper.scopeFor(fragment, vmClass),
                    { vmClass.java.name },
                    AssemViewModelFactory(),
                    FragmentVMHelper.hostFor(fragment),
                    FragmentVMHelper.storeFor(fragment),
                    { fragment },
                    AccountDeletionCellFactory
                )
                accountDeletionVM
            }
            SupportSettingsSection.POLICY_UPDATE -> {
                val vmClass = PolicyUpdateVM::class
                val policyUpdateVM: PolicyUpdateVM by AssemVMLazy(
                    FragmentVMHelper.scopeFor(fragment, vmClass),
                    { vmClass.java.name },
                    AssemViewModelFactory(),
                    FragmentVMHelper.hostFor(fragment),
                    FragmentVMHelper.storeFor(fragment),
                    { fragment },
                    PolicyUpdateCellFactory
                )
                policyUpdateVM
            }
        }
    }

    /**
     * With the override on, every section is listed in enum order, with no gates and without the
     * filter and map passes. Otherwise entries are added in a fixed order, each gate checked now,
     * then built, filtered and mapped. Example: privacy center and checkup on, policy flag, beta
     * and deletion off, not local_test gives header, about, feedback, privacy center, privacy
     * checkup.
     */
    override fun defaultState(): ViewState {

        val im: List<SettingEntry> = if (GroupEntriesOverride.enabled) {
            SupportSettingsSection.entries
        } else {
            ListFactory.createListBuilder().apply {

                add(SupportSettingsSection.SECTION_HEADER)

                add(SupportSettingsSection.ABOUT)

                // Needs both the remote flag, which defaults to true, and AccountSettingsGate not
                // asking to hide account settings.
                if (SettingsManager2.instance().getBooleanValue(31744, "policy_update_entrance_enable", true, false) &&
                    !AccountSettingsGate.shouldHide()
                ) {
                    add(SupportSettingsSection.POLICY_UPDATE)
                }

                if (BetaAppExperiment.isEnabled()) {
                    // A missing pref reads as -1, below any non-negative version code, so then
                    // only forceShowEntry can show it. Example: stored 350 and installed 340 shows
                    // the entry; stored 340 and installed 340 does not.
                    val betaVersionCode = BetaAppExperiment.prefs
                        .getInt(BetaAppExperiment.betaVersionKey, -1)
                        .toLong()
                    // Show the beta entry only when a newer beta exists or it is forced on
                    if (betaVersionCode > AppContextHolder3.getVersionCode() || BetaAppExperiment.forceShowEntry) {
                        add(SupportSettingsSection.BASE_SETTINGS)
                    }
                }

                add(SupportSettingsSection.FEEDBACK)

                // Read once so both checks below see the same value, which means exactly one of
                // PRIVACY_CENTER and SUPPORT is added.
                val enabled = PrivacyCenterGate.enabled
                if (enabled) {
                    add(SupportSettingsSection.PRIVACY_CENTER)

                    // Nested so the checkup row never appears without the privacy center row.
                    if (ComplianceServiceProvider.getService().isPrivacyCheckupEnabled()) {
                        add(SupportSettingsSection.PRIVACY_CHECKUP)
                    }
                }

                if (!enabled) {
                    add(SupportSettingsSection.SUPPORT)
                }

                // Account deletion is gated only by the compliance service, independent of the
                // privacy center choice above.
                if (ComplianceServiceProvider.getService().isAccountDeletionEnabled()) {
                    add(SupportSettingsSection.ACCOUNT_DELETION)
                }

                // Both must hold: a local_test build and a registry that can open the what's new
                // tag.
                if (isLocalTest && ActivityRegistry.instance.isAvailable(SupportSettingsSection.WHATS_NEW.tag)) {
                    add(SupportSettingsSection.WHATS_NEW)
                }

            }.let {
                // The shown list is whatever filterEntries and then mapEntries return from the
                // built list, not necessarily the list assembled above.
                ListFactory.build(it)
            }.run {
                EntryMapper.filterEntries(this)
            }.run {
                EntryMapper.mapEntries(this)
            }
        }

        return SupportGroupViewState(
            list = im
        )
    }

    /**
     * Returns Unit for every event, so the group itself keeps no lifecycle-bound state.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) = Unit

    /**
     * Computed once at construction from the build channel; it gates only the WHATS_NEW row.
     */
    val isLocalTest: Boolean = AppContextHolder3.channel == "local_test"
}
