/*
 * Builds the top group of the settings list and supplies one cell view model for each of its
 * entries. defaultState chooses the entries and wraps them in a ListSettingsState after passing
 * them through NativeSettings.include. When GroupEntriesOverride is on, it uses every
 * ContentSettingsSection value; otherwise it builds a gate-filtered list and runs it through
 * EntryMapper. createCellVM maps each section to its own cell VM class, created through
 * AssemVMLazy and scoped to the fragment. The header and NativeSettings entries get no cell VM,
 * and lifecycle events are ignored.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.top

import app.ui.AccountServiceHolder
import app.ui.AccountSettingsGate
import app.ui.ActivityCenterCellParams
import app.ui.AnalyticsDisabledGate
import app.ui.AnalyticsEnabledGate
import app.ui.AssemViewModelFactory
import app.ui.ContentPreferenceGate
import app.ui.ContentSettingsSection
import app.ui.EmptyCallback
import app.ui.EntryMapper
import app.ui.GroupEntriesOverride
import app.ui.ListSettingsState
import app.ui.LiveCellParams
import app.ui.LiveFeatureGate
import app.ui.LogConfig
import app.ui.ManagePostsCellParams
import app.ui.ManagePostsGate
import app.ui.NotificationCellParams
import app.ui.ScreenTimeCellParams
import app.ui.SettingEntry
import app.ui.StringBuilderUtils
import app.ui.UserInfoProvider
import app.ui.ViewState
import app.ui.ContentPreferenceCellParams
import app.ui.FamilyPairingCellParams

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseGroupSettingsVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.ActivityCenterVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.ContentPreferenceVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.FamilyPairingVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.LiveVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.NotificationVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.ScreenTimeVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.top.cell.ManagePostsVM

import lordenex.luna.NativeSettings

/**
 * Holds no fields; the group's only state is the ViewState that defaultState builds.
 */
class TopGroupVM : BaseGroupSettingsVM() {

    /**
     * Returns the cell VM for one entry, or null for a NativeSettings entry or the section header.
     * Any other entry must be a ContentSettingsSection, because otherwise the cast below throws
     * ClassCastException. Each branch declares a local property delegated to AssemVMLazy. The
     * delegate gets the fragment's class, store-owner and host producers, is keyed by the VM class
     * name and receives that section's cell params object. The delegate is read when the variable
     * is returned.
     */
    override fun createCellVM(
        fragment: Fragment,
        im: SettingEntry,
    ): BaseCellSettingsVM? {
        // NativeSettings 的条目不在这里创建 cell VM
        if (NativeSettings.isEntry(im)) {
            return null
        }
        return when (im as ContentSettingsSection) {
            // The ANALYTICS_CENTER section is served by ActivityCenterVM.
            ContentSettingsSection.ANALYTICS_CENTER -> {
                val vmClass = ActivityCenterVM::class
                val activityCenterVM: ActivityCenterVM by AssemVMLazy(
                    AssemViewModelFactory.classProducer(fragment, vmClass),
                    { vmClass.java.name },
                    EmptyCallback(),
                    AssemViewModelFactory.storeOwnerProducer(fragment),
                    AssemViewModelFactory.hostProducer(fragment),
                    { fragment },
                    ActivityCenterCellParams,
                )
                activityCenterVM
            }
            ContentSettingsSection.MANAGE_POSTS -> {
                val vmClass = ManagePostsVM::class
                val managePostsVM: ManagePostsVM by AssemVMLazy(
                    AssemViewModelFactory.classProducer(fragment, vmClass),
                    { vmClass.java.name },
                    EmptyCallback(),
                    AssemViewModelFactory.storeOwnerProducer(fragment),
                    AssemViewModelFactory.hostProducer(fragment),
                    { fragment },
                    ManagePostsCellParams,
                )
                managePostsVM
            }
            ContentSettingsSection.NOTIFICATION_SETTINGS -> {
                val vmClass = NotificationVM::class
                val notificationVM: NotificationVM by AssemVMLazy(
                    AssemViewModelFactory.classProducer(fragment, vmClass),
                    { vmClass.java.name },
                    EmptyCallback(),
                    AssemViewModelFactory.storeOwnerProducer(fragment),
                    AssemViewModelFactory.hostProducer(fragment),
                    { fragment },
                    NotificationCellParams,
                )
                val logLevel = LogConfig.level
                // Building the log message reads the delegate, so NotificationVM is already
                // resolved before it is returned.
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder().append("getCellVM NotificationVM ").append(notificationVM),
                )
                notificationVM
            }
            ContentSettingsSection.CONTENT_PREFERENCE -> {
                val vmClass = ContentPreferenceVM::class
                val contentPreferenceVM: ContentPreferenceVM by AssemVMLazy(
                    AssemViewModelFactory.classProducer(fragment, vmClass),
                    { vmClass.java.name },
                    EmptyCallback(),
                    AssemViewModelFactory.storeOwnerProducer(fragment),
                    AssemViewModelFactory.hostProducer(fragment),
                    { fragment },
                    ContentPreferenceCellParams,
                )
                contentPreferenceVM
            }
            ContentSettingsSection.LIVE_SETTINGS -> {
                val vmClass = LiveVM::class
                val liveVM: LiveVM by AssemVMLazy(
                    AssemViewModelFactory.classProducer(fragment, vmClass),
                    { vmClass.java.name },
                    EmptyCallback(),
                    AssemViewModelFactory.storeOwnerProducer(fragment),
                    AssemViewModelFactory.hostProducer(fragment),
                    { fragment },
                    LiveCellParams,
                )
                liveVM
            }
            ContentSettingsSection.SCREEN_TIME -> {
                val vmClass = ScreenTimeVM::class
                val screenTimeVM: ScreenTimeVM by AssemVMLazy(
                    AssemViewModelFactory.classProducer(fragment, vmClass),
                    { vmClass.java.name },
                    EmptyCallback(),
                    AssemViewModelFactory.storeOwnerProducer(fragment),
                    AssemViewModelFactory.hostProducer(fragment),
                    { fragment },
                    ScreenTimeCellParams,
                )
                screenTimeVM
            }
            ContentSettingsSection.FAMILY_PAIRING -> {
                val vmClass = FamilyPairingVM::class
                val familyPairingVM: FamilyPairingVM by AssemVMLazy(
                    AssemViewModelFactory.classProducer(fragment, vmClass),
                    { vmClass.java.name },
                    EmptyCallback(),
                    AssemViewModelFactory.storeOwnerProducer(fragment),
                    AssemViewModelFactory.hostProducer(fragment),
                    { fragment },
                    FamilyPairingCellParams,
                )
                familyPairingVM
            }
            // The header gets null, the same result as NativeSettings entries.
            ContentSettingsSection.SECTION_HEADER -> null
        }
    }

    /**
     * Lifecycle events do not change this group's state.
     */
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // do nothing
    }

    /**
     * The order of the add calls below is the order of the list handed to EntryMapper, except that
     * SECTION_HEADER goes to the front. Example: with only LiveFeatureGate on and
     * show_unlogin_push_setting_page false, LIVE_SETTINGS is added. hasMoreVisible is then true,
     * but NOTIFICATION_SETTINGS also needs that setting or AccountSettingsGate, and the other
     * cells need ContentPreferenceGate. The list is therefore [SECTION_HEADER, LIVE_SETTINGS].
     */
    override fun defaultState(): ViewState {
        val entries =
            if (GroupEntriesOverride.enabled) {
                // The override path takes every section, header included, and skips all gates and
                // EntryMapper.
                ContentSettingsSection.entries
            } else {
                EntryMapper.map(
                    buildList {
                        // ANALYTICS_CENTER needs all four conditions: the content preference and
                        // account settings gates on, AnalyticsDisabledGate off and
                        // AnalyticsEnabledGate on.
                        if (ContentPreferenceGate.isEnabled() && !AnalyticsDisabledGate.enabled) {
                            if (AccountSettingsGate.isEnabled() &&
                                AnalyticsEnabledGate.enabled
                            ) {
                                add(ContentSettingsSection.ANALYTICS_CENTER)
                            }
                        }

                        // MANAGE_POSTS needs both its own gate and the account settings gate.
                        if (ManagePostsGate.isEnabled() && AccountSettingsGate.isEnabled()) {
                            add(ContentSettingsSection.MANAGE_POSTS)
                        }

                        // 内容偏好管理Group开关打开
                        if (ContentPreferenceGate.isEnabled() ) {
                            add(ContentSettingsSection.CONTENT_PREFERENCE)
                        }

                        // 直播开关打开
                        if (LiveFeatureGate.isEnabled()) {
                            add(ContentSettingsSection.LIVE_SETTINGS)
                        }
                        // hasMoreVisible tests ContentPreferenceGate.value == 1 rather than
                        // isEnabled(), or the live gate. It only affects NOTIFICATION_SETTINGS
                        // below.
                        val hasMoreVisible =
                            ContentPreferenceGate.value == 1 ||
                                LiveFeatureGate.isEnabled()

                        // NOTIFICATION_SETTINGS needs hasMoreVisible plus either the
                        // show_unlogin_push_setting_page setting or the account settings gate. A
                        // settings read that throws counts as false, so only the account gate can
                        // then let it through.
                        if (try {
                                SettingsManager.instance.getValue("show_unlogin_push_setting_page", false)
                            } catch (ignored: Exception) {
                                false
                            } ||
                            AccountSettingsGate.isEnabled()
                        ) {
                            if (hasMoreVisible) {
                                add(ContentSettingsSection.NOTIFICATION_SETTINGS)
                            }
                        }

                        // Takes currentLoginState() from the account service; a null service or
                        // any exception gives false.
                        val isTeenModeON =
                            try {
                                pluggableSpi(IAccountUserService::class.java)?.currentLoginState() ?: false
                            } catch (ignored: Exception) {
                                false
                            }
                        // 内容偏好管理Group开关打开 且 未开启青少年模式
                        if (ContentPreferenceGate.isEnabled()) {
                            // FAMILY_PAIRING is shown to logged-in users, or to others when
                            // show_family_pairing_for_not_login_user is true, and only while
                            // isTeenModeON is false. An exception while reading the setting hides
                            // it.
                            val isLogin = (AccountServiceHolder.userService as UserInfoProvider).isLogin()
                            // 登录用户 或 未登录用户+开关打开
                            val visible = try {
                                (isLogin ||
                                    SettingsManager.instance.getValue("show_family_pairing_for_not_login_user", false))
                                    && !isTeenModeON
                            } catch (e: Exception) {
                                false
                            }
                            if (visible) {
                                add(ContentSettingsSection.FAMILY_PAIRING)
                            }
                        }

                        // SCREEN_TIME is the last cell added and needs both the content preference
                        // and account settings gates.
                        if (ContentPreferenceGate.isEnabled() && AccountSettingsGate.isEnabled()) {
                            add(ContentSettingsSection.SCREEN_TIME)
                        }

                        // The header is inserted at index 0 only when at least one cell was added,
                        // so an empty group yields an empty list rather than a lone header.
                        if (isNotEmpty()) {
                            add(0, ContentSettingsSection.SECTION_HEADER)
                        }
                    },
                )
            }
        // Both paths go through NativeSettings.include before becoming the state. Entries that
        // NativeSettings.isEntry recognises then get no cell VM in createCellVM.
        return ListSettingsState(NativeSettings.include(entries))
    }
}
