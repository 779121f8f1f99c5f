/*
 * Builds the content section of a settings screen: which rows appear and which view model drives
 * each one. The companion's buildEntries checks feature gates, compliance services, login state
 * and stored settings, then returns the surviving items as a ContentSettingsState. defaultState
 * uses that as the group's state, and createCell turns each item into a cell view model scoped to
 * the hosting fragment. On every resume, onStateChanged rebuilds the list from scratch, so a gate
 * that changed while the screen was hidden takes effect when it returns.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content

import app.ui.AccessibilityCellConfig
import app.ui.AccountSettingsGate
import app.ui.ActivityCenterCellConfig
import app.ui.AdsCellConfig
import app.ui.AnalyticsDisabledGate
import app.ui.AnalyticsEnabledGate
import app.ui.AssemFragmentScope
import app.ui.AssemVMFactory
import app.ui.AudienceCellConfig
import app.ui.BackgroundAudioCellConfig
import app.ui.BackgroundAudioGate
import app.ui.CommercialCellConfig
import app.ui.ContactsCellConfig
import app.ui.ContentPreferenceCellConfig
import app.ui.ContentPreferenceGate
import app.ui.ContentSettingsItem
import app.ui.ContentSettingsState
import app.ui.CopyLinkContext
import app.ui.DisplayCellConfig
import app.ui.DspManager
import app.ui.EntryKeyRecorder
import app.ui.EntryMapper
import app.ui.FamilyPairingCellConfig
import app.ui.FavoriteCellProvider
import app.ui.FavoriteFeature
import app.ui.GroupEntriesOverride
import app.ui.JoinAmplifyCellConfig
import app.ui.LanguageCellProvider
import app.ui.LiveCellConfig
import app.ui.LiveFeatureGate
import app.ui.LoopConfig
import app.ui.MusicCellConfig
import app.ui.NotificationCellConfig
import app.ui.PlaybackCellConfig
import app.ui.PlaybackFlags
import app.ui.ScreenTimeCellConfig
import app.ui.ServiceLocator
import app.ui.SettingsItem
import app.ui.ShortcutCellConfig
import app.ui.SwitchInboxCellConfig
import app.ui.UgcPermissionProvider

import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import audience.AudienceGate

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pipfeed.api.IPipFeedService
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseGroupSettingsVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.AccessibilitySettingsVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.ActivityCenterVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.AdsVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.AudienceControlVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.BackgroundAudioVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.CommercialContentVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.ContactsAndLocationVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.ContentPreferenceVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.DisplayVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.FamilyPairingVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.FavoriteCellVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.JoinAmplifyVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.LanguageVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.LiveVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.MusicVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.NotificationVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.PlaybackVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.ScreenTimeVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.ShortcutManagerVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.SwitchInboxModeVM
import com.ss.android.ugc.aweme.spi.ISettingEntryDiff

/**
 * Group view model for the content section. It keeps no fields of its own: its state comes only
 * from buildEntries, and its cells come only from createCell.
 */
class ContentGroupVM : BaseGroupSettingsVM() {
    companion object {
        /**
         * Reads every gate again on each call and holds no cache, so two calls can return
         * different lists if a flag or the login state changed in between. Any exception that is
         * not caught below, for example from the pip feed service lookup, leaves this method and
         * so also leaves defaultState.
         */
        @JvmStatic
        fun buildEntries() =
            ContentSettingsState(
                if (GroupEntriesOverride.entriesOverride) {
                    // With the override on, every ContentSettingsItem is returned as is. That
                    // includes SHORTCUT, which the normal branch never adds. This branch also
                    // skips EntryMapper.mapEntries and finishEntries, because the let below is
                    // attached only to the buildList result.
                    ContentSettingsItem.entries
                } else {
                    // The order of the add calls is the order of the list handed to EntryMapper.
                    // Moving a block changes where its item sits in that list.
                    buildList {
                        // The header is the only item added with no condition before it, so even
                        // when every gate fails the list still holds it along with DISPLAY and
                        // LANGUAGE.
                        add(ContentSettingsItem.SECTION_HEADER)
                        if (AccountSettingsGate.canEditSingleSettings()) {
                            add(ContentSettingsItem.ACCESSIBILITY)
                        }

                        // Both flags are read once here and used only in the analytics decision.
                        // Later checks call ContentPreferenceGate again instead of reusing this
                        // value.
                        val isPreferenceV2Enabled = ContentPreferenceGate.isContentPreferenceV2Enabled()
                        val isAnalyticsEnabled = AnalyticsEnabledGate.isEnabled

                        // The analytics entry needs analytics not to be switched off and single
                        // settings to be editable. Only then is the plugin lookup tried.
                        if (!AnalyticsDisabledGate.isDisabled && AccountSettingsGate.canEditSingleSettings()) {
                            // If no ISettingEntryDiff plugin is found, the call yields null and
                            // the analytics entry is left out whatever the flags say.
                            val entryDiff = pluggableSpi(ISettingEntryDiff::class.java)
                            if (entryDiff != null) {
                                // Runs whenever the plugin exists, before the flags are checked,
                                // so it still happens when the analytics row ends up hidden.
                                entryDiff.checkEntryDiff()
                                // The row is hidden only when both flags are true. Example: V2 on
                                // and analytics on gives false or false, so it is skipped. V2 on
                                // and analytics off gives false or true, so it is added.
                                if (!isPreferenceV2Enabled || !isAnalyticsEnabled) {
                                    add(ContentSettingsItem.ANALYTICS_CENTER)
                                }
                            }
                        }

                        // Needs ads settings enabled, and then either not limited or unlocked.
                        // Example: enabled, limited and unlocked gives true and (false or true),
                        // so it is added. Enabled, limited and not unlocked is left out. The
                        // compliance service is fetched anew for each of the three checks.
                        if (ComplianceServiceProvider.adsComplianceService().isAdsSettingEnabled() && (!ComplianceServiceProvider.adsComplianceService().isAdsSettingLimited() || ComplianceServiceProvider.adsComplianceService().isAdsSettingUnlocked())) {
                            add(ContentSettingsItem.ADS_SETTINGS)
                        }

                        // Shown only to a logged-in user while the audience control UI gate is
                        // open.
                        if (ServiceLocator.userService().isLogin() && AudienceGate.isAudienceControlUiEnabled()) {
                            add(ContentSettingsItem.AUDIENCE_CONTROL)
                        }

                        if (BackgroundAudioGate.isBackgroundAudioEnabled()) {
                            add(ContentSettingsItem.BACKGROUND_AUDIO)
                        }
                        // TextUtils.isEmpty treats both null and "" as empty, so a missing
                        // commercial content URL hides this row.
                        if (!TextUtils.isEmpty(ComplianceServiceProvider.adsComplianceService().getCommercialContentUrl())) {
                            add(ContentSettingsItem.COMMERCIAL_CONTENT)
                        }

                        // The legacy content preference row appears only while V2 is off.
                        // SCREEN_TIME and FAMILY_PAIRING are gated the same way.
                        if (!ContentPreferenceGate.isContentPreferenceV2Enabled()) {
                            add(ContentSettingsItem.CONTENT_PREFERENCE)
                        }

                        // DISPLAY is added unconditionally.
                        add(ContentSettingsItem.DISPLAY)

                        // A failed service lookup or call counts as not in youth mode, so the
                        // family pairing check can still pass.
                        val isYouthMode = try {
                            ServiceManager.get().getService(IAccountUserService::class.java).isYouthMode()
                        } catch (e: Exception) {
                            false
                        }
                        // Family pairing needs three things: V2 off, not youth mode, and either a
                        // logged-in user or the stored switch for logged-out users turned on.
                        // Example: logged out with the switch true and no youth mode adds the row.
                        // Logged in but in youth mode does not.
                        if (!ContentPreferenceGate.isContentPreferenceV2Enabled() &&
                            (ServiceLocator.userService().isLogin() || try {
                                // The default is false, and a thrown exception also gives false,
                                // so logged-out users see the row only when the setting exists and
                                // is true.
                                SettingsManager.getInstance().getBooleanValue("show_family_pairing_for_not_login_user", false)
                            } catch (e: Exception) {
                                false
                            }) &&
                            !isYouthMode
                        ) {
                            add(ContentSettingsItem.FAMILY_PAIRING)
                        }

                        // Both a null permission and one whose desc is empty leave the row out.
                        if (UgcPermissionProvider.getUgcPermission().let { it != null && !TextUtils.isEmpty(it.desc) }) {
                            add(ContentSettingsItem.JOIN_AMPLIFY)
                        }

                        // The language key is recorded on every normal build, just before its
                        // unconditional add, so LANGUAGE is always present in the non-override
                        // list.
                        EntryKeyRecorder.record(ContentSettingsItem.LANGUAGE.key)
                        add(ContentSettingsItem.LANGUAGE)

                        // LIVE_SETTINGS and CONTACTS_AND_LOCATION hang on opposite answers from
                        // this gate. As long as both calls agree, at most one of the two appears.
                        if (!LiveFeatureGate.isLiveFeatureDisabled()) {
                            add(ContentSettingsItem.LIVE_SETTINGS)
                        }

                        // Music settings follow the notice DSP entry flag alone.
                        if (DspManager.isNoticeDspEntryEnable) {
                            add(ContentSettingsItem.MUSIC_SETTINGS)
                        }

                        // Same pattern as the family pairing flag: an absent setting or an
                        // exception reads as false.
                        val showUnloginEntry = try {
                            SettingsManager.getInstance().getBooleanValue("show_unlogin_push_setting_page", false)
                        } catch (e: Exception) {
                            false
                        }
                        // The logged-out push page setting can stand in for single-setting edit
                        // rights.
                        val canShowNotification = showUnloginEntry || AccountSettingsGate.canEditSingleSettings()
                        // Notifications are also withheld when the experiment group equals 1 or
                        // when live features are disabled. Example: group 2 with live enabled is
                        // allowed, while group 1 is blocked whatever the other checks say.
                        val isNotificationAllowed = ContentPreferenceGate.experimentGroup != 1 && !LiveFeatureGate.isLiveFeatureDisabled()
                        // Both conditions are required. Example: edit rights without the unlogin
                        // flag, in group 2 with live enabled, adds the row.
                        if (canShowNotification && isNotificationAllowed) {
                            add(ContentSettingsItem.NOTIFICATION_SETTINGS)
                        }

                        // The key is recorded only when the favorites row is actually added,
                        // unlike LANGUAGE, which is recorded on every build.
                        if (FavoriteFeature.isEnable()) {
                            EntryKeyRecorder.record(ContentSettingsItem.FAVORITE_SETTINGS.key)
                            add(ContentSettingsItem.FAVORITE_SETTINGS)
                        }

                        // Any one of the three switches is enough. The pip feed service is looked
                        // up with no try, so a failure here propagates out of buildEntries, unlike
                        // the guarded youth mode lookup.
                        if (PlaybackFlags.enablePreloadV2 || LoopConfig.isRestartLoopOpt() || ServiceManager.get().getService(IPipFeedService::class.java).isPipFeedEnabled()) {
                            EntryKeyRecorder.record(ContentSettingsItem.PLAYBACK_SETTINGS.key)
                            add(ContentSettingsItem.PLAYBACK_SETTINGS)
                        }

                        // Requires V2 off and single-setting edit rights, the same edit-rights
                        // gate used for ACCESSIBILITY and ANALYTICS_CENTER.
                        if (!ContentPreferenceGate.isContentPreferenceV2Enabled() && AccountSettingsGate.canEditSingleSettings()) {
                            add(ContentSettingsItem.SCREEN_TIME)
                        }

                        // The inbox mode row follows the quick access check on CopyLinkContext.
                        if (CopyLinkContext.isQuickAccessEnabled()) {
                            add(ContentSettingsItem.SWITCH_INBOX_MODE)
                        }

                        // The contacts row is considered only when live features are disabled, and
                        // then also needs the privacy service to allow it.
                        if (LiveFeatureGate.isLiveFeatureDisabled()) {
                            if (ComplianceServiceProvider.privacyService().isContactsAndLocationEnabled()) {
                                add(ContentSettingsItem.CONTACTS_AND_LOCATION)
                            }
                        }
                    }.let { EntryMapper.finishEntries(EntryMapper.mapEntries(it)) }
                },
            )
    }

    /**
     * Each call produces a fresh list rather than a stored one, which is what lets onStateChanged
     * pick up gate changes.
     */
    override fun defaultState(): ContentSettingsState = buildEntries()

    /**
     * Maps one list item to the view model for its row, or null when the row needs none.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun createCell(fragment: Fragment, item: SettingsItem): BaseCellSettingsVM? {
        // The cast throws ClassCastException for any SettingsItem that is not a
        // ContentSettingsItem. Because the when is used as a value, it has to cover every
        // ContentSettingsItem case.
        return when (item as ContentSettingsItem) {
            // The header gets no cell view model, so callers must accept null.
            ContentSettingsItem.SECTION_HEADER -> null
            // Every branch follows the same pattern: an AssemVMLazy delegate whose store, owner
            // and host come from the fragment, keyed by the view model class's Java name and built
            // by a new AssemVMFactory, with the fragment arguments and a per-row config object.
            // Adding a row means adding a branch like this with its own class and config.
            ContentSettingsItem.ACCESSIBILITY -> {
                val viewModelClass = AccessibilitySettingsVM::class
                val accessibilitySettingsVM: AccessibilitySettingsVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    AccessibilityCellConfig,
                )
                // Reading the delegated local is what resolves the view model through AssemVMLazy.
                // Nothing is fetched before this line.
                accessibilitySettingsVM
            }
            // Live row; it is only in the normal list when live features are enabled.
            ContentSettingsItem.LIVE_SETTINGS -> {
                val viewModelClass = LiveVM::class
                val liveSettingsVM: LiveVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    LiveCellConfig,
                )
                liveSettingsVM
            }
            // The ANALYTICS_CENTER item is served by ActivityCenterVM with
            // ActivityCenterCellConfig.
            ContentSettingsItem.ANALYTICS_CENTER -> {
                val viewModelClass = ActivityCenterVM::class
                val activityCenterVM: ActivityCenterVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    ActivityCenterCellConfig,
                )
                activityCenterVM
            }
            ContentSettingsItem.CONTENT_PREFERENCE -> {
                val viewModelClass = ContentPreferenceVM::class
                val contentPreferenceVM: ContentPreferenceVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    ContentPreferenceCellConfig,
                )
                contentPreferenceVM
            }
            ContentSettingsItem.ADS_SETTINGS -> {
                val viewModelClass = AdsVM::class
                val adsSettingsVM: AdsVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    AdsCellConfig,
                )
                adsSettingsVM
            }
            ContentSettingsItem.DISPLAY -> {
                val viewModelClass = DisplayVM::class
                val displayVM: DisplayVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    DisplayCellConfig,
                )
                displayVM
            }
            // Playback row; in the normal list only when one of the three playback switches is on.
            ContentSettingsItem.PLAYBACK_SETTINGS -> {
                val viewModelClass = PlaybackVM::class
                val playbackSettingsVM: PlaybackVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    PlaybackCellConfig,
                )
                playbackSettingsVM
            }
            ContentSettingsItem.SCREEN_TIME -> {
                val viewModelClass = ScreenTimeVM::class
                val screenTimeVM: ScreenTimeVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    ScreenTimeCellConfig,
                )
                screenTimeVM
            }
            ContentSettingsItem.FAMILY_PAIRING -> {
                val viewModelClass = FamilyPairingVM::class
                val familyPairingVM: FamilyPairingVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    FamilyPairingCellConfig,
                )
                familyPairingVM
            }
            // Unlike the other branches, this one passes a lambda returning null instead of the
            // fragment arguments, and uses LanguageCellProvider as its config.
            ContentSettingsItem.LANGUAGE -> {
                val viewModelClass = LanguageVM::class
                val languageVM: LanguageVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { null },
                    LanguageCellProvider,
                )
                languageVM
            }
            // Notification row; it depends on the experiment group and live gate checks in
            // buildEntries.
            ContentSettingsItem.NOTIFICATION_SETTINGS -> {
                val viewModelClass = NotificationVM::class
                val notificationSettingsVM: NotificationVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    NotificationCellConfig,
                )
                notificationSettingsVM
            }
            ContentSettingsItem.AUDIENCE_CONTROL -> {
                val viewModelClass = AudienceControlVM::class
                val audienceControlVM: AudienceControlVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    AudienceCellConfig,
                )
                audienceControlVM
            }
            ContentSettingsItem.MUSIC_SETTINGS -> {
                val viewModelClass = MusicVM::class
                val musicSettingsVM: MusicVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    MusicCellConfig,
                )
                musicSettingsVM
            }
            ContentSettingsItem.BACKGROUND_AUDIO -> {
                val viewModelClass = BackgroundAudioVM::class
                val backgroundAudioVM: BackgroundAudioVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    BackgroundAudioCellConfig,
                )
                backgroundAudioVM
            }
            ContentSettingsItem.COMMERCIAL_CONTENT -> {
                val viewModelClass = CommercialContentVM::class
                val commercialContentVM: CommercialContentVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    CommercialCellConfig,
                )
                commercialContentVM
            }
            // buildEntries never adds SHORTCUT in its normal branch, so this case is reached only
            // when GroupEntriesOverride returns all entries.
            ContentSettingsItem.SHORTCUT -> {
                val viewModelClass = ShortcutManagerVM::class
                val shortcutVM: ShortcutManagerVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    ShortcutCellConfig,
                )
                shortcutVM
            }
            ContentSettingsItem.JOIN_AMPLIFY -> {
                val viewModelClass = JoinAmplifyVM::class
                val joinAmplifyVM: JoinAmplifyVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    JoinAmplifyCellConfig,
                )
                joinAmplifyVM
            }
            // Favorites are configured through FavoriteCellProvider rather than a CellConfig
            // object.
            ContentSettingsItem.FAVORITE_SETTINGS -> {
                val viewModelClass = FavoriteCellVM::class
                val favoriteCellVM: FavoriteCellVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    FavoriteCellProvider,
                )
                favoriteCellVM
            }
            // Inbox mode row; in the normal list only when CopyLinkContext reports quick access
            // enabled.
            ContentSettingsItem.SWITCH_INBOX_MODE -> {
                val viewModelClass = SwitchInboxModeVM::class
                val switchInboxModeVM: SwitchInboxModeVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    SwitchInboxCellConfig,
                )
                switchInboxModeVM
            }
            // Contacts and location row; in the normal list only while live features are disabled.
            ContentSettingsItem.CONTACTS_AND_LOCATION -> {
                val viewModelClass = ContactsAndLocationVM::class
                val contactsAndLocationVM: ContactsAndLocationVM by AssemVMLazy(
                    AssemFragmentScope.storeOf(fragment, viewModelClass),
                    { viewModelClass.java.name },
                    AssemVMFactory(),
                    AssemFragmentScope.ownerOf(fragment),
                    AssemFragmentScope.hostOf(fragment),
                    { fragment.arguments },
                    ContactsCellConfig,
                )
                contactsAndLocationVM
            }
        }
    }

    /**
     * Only ON_RESUME does anything. Every other lifecycle event is ignored and the current list
     * stays as it is.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The reducer ignores the previous state and replaces it with a full rebuild. Rows
                // therefore appear or disappear according to the gates at resume time, and any
                // changes made to the old state are dropped.
                setState {
                    defaultState()
                }
            }
            else -> {}
        }
    }
}
