/*
 * Builds and updates the archive settings page as a list of TopMarginState rows:
 * notifySettingUpdate assembles the pin-to-top row, the repository's two chat archive switches and
 * the bulletin board switches from settingsSnapshot, then publishes them with setState as
 * ArchiveSettingItemsLoaded. A tap on a row goes to performSettingUpdate, which dispatches on the
 * row type to the repository, to CopyLinkContext or to updateBulletinSetting. Each of these entry
 * points first calls checkAccountUnchanged, and results of background calls are checked again, so
 * work begun for one account is dropped once the current uid differs from ownerUid. Rows whose key
 * is in selectedSwitchIds render as updating, and chat setting writes are serialized by
 * settingUpdateChannel.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings

import app.ui.ArchiveConfigProvider
import app.ui.ArchiveSettingItemsLoaded
import app.ui.ArchiveSettingPageState
import app.ui.ArchiveSettingType
import app.ui.ArchiveSettingsRepository
import app.ui.ContactApiProvider
import app.ui.ContactArchiveConfig
import app.ui.CopyLinkContext
import app.ui.CurrentUserProvider
import app.ui.ImEventTracker
import app.ui.SettingKey
import app.ui.StringBuilderUtils
import app.ui.StringResolver2
import app.ui.StringResolver3
import app.ui.TopMarginState
import app.ui.ViewState
import app.ui.AccountService2

import androidx.lifecycle.viewModelScope

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveSettingsSnapshot
import com.ss.android.ugc.aweme.notice.api.services.BulletinAutoArchiveMode

import bulletin.BulletinAutoArchive

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Per-page state lives in instance fields, while the snapshot cache, repository and default config
 * in the companion are shared by every instance in the process.
 */
class ArchiveSettingPageViewModel : AssemViewModel() {

    /**
     * Captured once at construction; checkAccountUnchanged compares it with the uid read at each
     * call.
     */
    val ownerUid: String = CurrentUserProvider.getCurrentUid()

    var lastLoadTime = 0L
    var isLoaded = false
    /**
     * Holds keys built by SettingKey.of(type, switchId); a row whose key is present is built with
     * isUpdating = true. Backing it with ConcurrentHashMap lets entries be added and removed
     * without extra locking.
     */
    val selectedSwitchIds = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    /**
     * Starts from the shared cache entry for this owner; while it is null no bulletin rows are
     * built.
     */
    var settingsSnapshot = snapshotCache[ownerUid]
    /**
     * When equal to "auto_archive_bulletin_boards", the first bulletin row blinks and a refresh
     * may be launched after rendering.
     */
    var focusSettingKey: String? = null
    /**
     * Must be above zero, together with the focus key and a non-empty snapshot, for
     * notifySettingUpdate to launch autoArchiveRefresh.
     */
    var pendingSyncCount: Long = 0L
    /**
     * Keeps at most one refresh running: a new one is launched only when this job is null or no
     * longer active.
     */
    var updateJob: Job? = null
    var isVisible = false
    var enterMethod: String = "setting_page"
    /**
     * A Mutex held across the read, copy and write of repository settings, so two quick toggles
     * cannot copy the same base and overwrite each other's change.
     */
    val settingUpdateChannel = Mutex()

    companion object {
        // Keyed by uid so a snapshot cached for one account is not shown to another.
        val snapshotCache =
            ConcurrentHashMap<String, BulletinArchiveSettingsSnapshot>()

        val settingsRepository = ArchiveSettingsRepository()
        // True for any mode other than OFF; gates bulletin rows, the chat group title and bulletin
        // updates.
        @JvmStatic
        fun isBulletinAutoArchiveEnabled() = BulletinAutoArchive.instance.getAutoArchiveMode() != BulletinAutoArchiveMode.OFF
        // Read once when the companion is initialized; stays null if ContactApiProvider.get()
        // returned null then.
        @JvmStatic
        val defaultArchiveSettings: ContactArchiveConfig? =
            ContactApiProvider.get()?.getArchiveConfig()
    }

    override fun defaultState(): ViewState = ArchiveSettingPageState()

    /**
     * Rebuilds the whole list on each call and does nothing unless the account is unchanged, the
     * data is loaded and the page is visible. Rows are ordered: pin, keep archived, auto-archive
     * inactive, then bulletin rows.
     */
    fun notifySettingUpdate() {
        if (!checkAccountUnchanged("notifySettingUpdate")) {
            return
        }
        if (!isLoaded) return
        if (!isVisible) return

        // The pin row is always present and reads its checked state live from CopyLinkContext.
        val topSetting = TopMarginState(
            type = ArchiveSettingType.PIN_TO_TOP,
            title = StringResolver3.getString(2131830801),
            description = null,
            isChecked = CopyLinkContext.instance.isPinToTop(),
            isUpdating = selectedSwitchIds.contains(
                SettingKey.of(
                    ArchiveSettingType.PIN_TO_TOP,
                    null
                )
            ),
            haveTopPadding = true,
            haveBottomPadding = true
        )

        // Passing false reads without creating settings; when this is null only the pin row and
        // bulletin rows appear.
        val settings = settingsRepository.getSettings(false)

        val iMSettingList =
            mutableListOf(topSetting)

        // Each chat switch is added only when its value is non-null, so a missing field hides just
        // that row.
        settings?.let { it ->
            it.keepConversationsArchived?.let {
                iMSettingList.add(
                    TopMarginState(
                        type = ArchiveSettingType.KEEP_CHATS_ARCHIVED,
                        title = StringResolver3.getString(2131830800),
                        description = StringResolver3.getString(2131830798),
                        isChecked = it,
                        isUpdating = selectedSwitchIds.contains(
                            SettingKey.of(
                                ArchiveSettingType.KEEP_CHATS_ARCHIVED,
                                null
                            )
                        ),
                        haveTopPadding = true,
                        groupTitle = if (isBulletinAutoArchiveEnabled()) {
                            StringResolver3.getString(2131821364)
                        } else {
                            null
                        }
                    )
                )
            }

            it.autoArchiveInactiveConversation?.let {
                // The same value is used as the plural quantity and as the formatted argument, so
                // the plural form matches the displayed number.
                val expirationTimeToAutoArchiveDay =
                    ArchiveConfigProvider.getConfig().expirationTimeToAutoArchiveDay
                iMSettingList.add(
                    TopMarginState(
                        type = ArchiveSettingType.AUTO_ARCHIVE_INACTIVE_CHATS,
                        title = StringResolver3.getString(2131830797),
                        description = StringResolver2.getQuantityString(
                            2131755232,
                            expirationTimeToAutoArchiveDay,
                            expirationTimeToAutoArchiveDay.toString()
                        ),
                        isChecked = it,
                        isUpdating = selectedSwitchIds.contains(
                            SettingKey.of(
                                ArchiveSettingType.AUTO_ARCHIVE_INACTIVE_CHATS,
                                null
                            )
                        ),
                        haveBottomPadding = true
                    )
                )
            }
        }


        // Empty when the feature is off or no snapshot has been loaded yet.
        val bulletinItems: List<TopMarginState> = if (!isBulletinAutoArchiveEnabled()) {
            emptyList()
        } else {


            val snapshot = settingsSnapshot
            if (snapshot == null) {
                emptyList()
            } else {
                // With duplicate group ids, associate keeps the last display name.
                val groupsById = snapshot.groups.associate { it.id to it.displayName }
                // Known groups first, then any group referenced only by items, without duplicates
                val orderedGroupIds = buildList {
                    addAll(snapshot.groups.map { it.id })
                    for (group in snapshot.items.map { it.group }) {
                        if (!contains(group)) {
                            add(group)
                        }
                    }
                }

                // Only the first bulletin item gets highlighted when the page was opened for this setting
                var hasFocusHandled = false
                orderedGroupIds.flatMap { groupId: String ->
                    val groupName = groupsById[groupId]
                    val itemsInGroup = snapshot.items.filter { it.group == groupId }
                    // hasFocusHandled is shared across all groups, so only the first bulletin row
                    // overall blinks, not the first row of each group.
                    itemsInGroup.mapIndexed { index, item ->
                        val isFocus =
                            !hasFocusHandled && focusSettingKey == "auto_archive_bulletin_boards"

                        if (isFocus) {
                            hasFocusHandled = true
                        }

                        val type = ArchiveSettingType.AUTO_ARCHIVE_BULLETIN_BOARDS
                        val rawItemTitle: String = item.name
                        // A blank item name falls back to a resource string instead of showing an
                        // empty title.
                        val safeItemTitle: String =
                            if (rawItemTitle.isBlank()) {
                                StringResolver3.getString(2131821362)
                            } else {
                                rawItemTitle
                            }

                        val rawItemDesc: String = item.description
                        val safeItemDesc: String =
                            if (rawItemDesc.isBlank()) {
                                // Blank descriptions fall back to a plural string built with
                                // quantity 14 and the text "14".
                                StringResolver2.getQuantityString(2131755032, 14, "14")
                            } else {
                                rawItemDesc
                            }

                        val isEnabledItem: Boolean = item.enabled
                        val isUpdatingItem: Boolean =
                            selectedSwitchIds.contains(
                                SettingKey.of(
                                    type,
                                    item.switchId
                                )
                            )
                        // Padding is decided per group: a group with one item gets both top and
                        // bottom padding.
                        val isFirstItem: Boolean = index == 0
                        val isLastItem: Boolean = index == itemsInGroup.size - 1

                        val groupNameRaw: String? = groupName
                        // A missing group and a blank group name both fall back to the same
                        // resource string.
                        val safeGroupTitle: String =
                            if (groupNameRaw != null) {
                                if (groupNameRaw.isBlank()) {
                                    StringResolver3.getString(2131821363)
                                } else {
                                    groupNameRaw
                                }
                            } else {
                                StringResolver3.getString(2131821363)
                            }

                        // groupName carries the raw group id for grouping, while groupTitle
                        // carries the text shown to the user.
                        return@mapIndexed TopMarginState(
                            type = type,
                            title = safeItemTitle,
                            description = safeItemDesc,
                            isChecked = isEnabledItem,
                            isUpdating = isUpdatingItem,
                            haveTopPadding = isFirstItem,
                            haveBottomPadding = isLastItem,
                            groupName = groupId,
                            groupTitle = safeGroupTitle,
                            switchId = item.switchId,
                            pendingTargets = item.pendingTargets,
                            blinkItem = isFocus
                        )
                    }
                }
            }
        }

        iMSettingList.addAll(bulletinItems)

        // The state replaces the previous list rather than patching single rows.
        setState(ArchiveSettingItemsLoaded(iMSettingList))

        // The safe-call chain compares to false, so this holds only when the snapshot exists and
        // has at least one item.
        if (focusSettingKey == "auto_archive_bulletin_boards" &&
            pendingSyncCount > 0 &&
            settingsSnapshot?.items?.isNullOrEmpty() == false
        ) {
            // An active job is left running; otherwise any finished job is cleared and a new one
            // is launched in viewModelScope, which is cancelled when the view model is cleared.
            if (updateJob?.isActive != true) {
                updateJob?.cancel()
                updateJob = viewModelScope.launch {
                    autoArchiveRefresh(this@ArchiveSettingPageViewModel)
                }
            }
        }
    }

    // Results are ignored once the signed-in account differs from the one this page was opened for
    fun checkAccountUnchanged(stage: String): Boolean {
        // Read fresh on each call so a switch of account since construction is noticed.
        val currentUid = CurrentUserProvider.getCurrentUid()
        // A blank owner uid or "-1" is treated as no account and counts as changed.
        val accountChanged =
            ownerUid.isNullOrBlank() || ownerUid == "-1" || currentUid != ownerUid
        // The message records only whether each uid is present, not the uid values, and the caller
        // then drops its result.
        return if (accountChanged) {
            StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("Ignore archive setting result after account change: ")
                    .append("stage=").append(stage)
                    .append(", ownerUidPresent=")
                    .append(!ownerUid.isNullOrBlank())
                    .append(", currentUidPresent=")
                    .append(!currentUid.isNullOrBlank())
            )
            false
        } else {
            true
        }
    }

    /**
     * The row holds the state as displayed, so the requested value is its negation. Returns true
     * only when the change is applied and the account is still the same.
     */
    suspend fun performSettingUpdate(setting: TopMarginState): Boolean {
        if (!checkAccountUnchanged("performSettingUpdate")) {
            return false
        }
        return when (setting.type) {
            ArchiveSettingType.KEEP_CHATS_ARCHIVED, ArchiveSettingType.AUTO_ARCHIVE_INACTIVE_CHATS -> {
                // The lock spans the read, the copy and the remote write so changes apply in
                // order.
                settingUpdateChannel.withLock {
                    val currentSettings =
                        settingsRepository.getSettings(getOrCreate = true)

                    val newSettings = when (setting.type) {
                        ArchiveSettingType.KEEP_CHATS_ARCHIVED ->
                            currentSettings?.copy(
                                keepConversationsArchived = !setting.isChecked,
                                autoArchiveInactiveConversation = currentSettings.autoArchiveInactiveConversation
                            )
                        ArchiveSettingType.AUTO_ARCHIVE_INACTIVE_CHATS ->
                            currentSettings?.copy(
                                keepConversationsArchived = currentSettings.keepConversationsArchived,
                                autoArchiveInactiveConversation = !setting.isChecked
                            )
                        else -> null
                    }

                    // No settings from the repository means nothing is written and the lock is
                    // released with false.
                    newSettings ?: return@withLock false

                    // Derived from the old state: toggling a checked row reports "switch_off".
                    val eventType = if (setting.isChecked) "switch_off" else "switch_on"

                    when (setting.type) {
                        ArchiveSettingType.KEEP_CHATS_ARCHIVED -> {
                            ImEventTracker.sendArchiveSetting("archive_setting_page", eventType, "keep_chats_archived")
                        }
                        ArchiveSettingType.AUTO_ARCHIVE_INACTIVE_CHATS -> {
                            ImEventTracker.sendArchiveSetting("archive_setting_page", eventType, "auto_archive_inactive")
                        }
                        else -> { /* ignore */ }
                    }

                    // The write runs on the IO dispatcher while the lock stays held.
                    val isSuccess = withContext(Dispatchers.IO) {
                        updateSettingsBlock(this@ArchiveSettingPageViewModel, newSettings)
                    }

                    // This return leaves performSettingUpdate directly from inside the inline
                    // withLock block, which still releases the lock.
                    if (!checkAccountUnchanged("chatSettingResult")) {
                        return false
                    }
                    isSuccess
                }
            }

            // Applied locally and synchronously, so it always reports true with no second account
            // check.
            ArchiveSettingType.PIN_TO_TOP -> {
                val isChecked = !setting.isChecked
                CopyLinkContext.instance.setPinToTop(isChecked)
                true
            }

            // Returns false when the feature is turned off between rendering and the tap.
            ArchiveSettingType.AUTO_ARCHIVE_BULLETIN_BOARDS -> {
                if (!isBulletinAutoArchiveEnabled()) {
                    return false
                }
                updateBulletinSetting(setting)
            }
        }


    }

    /**
     * Validates the feature flag, the account and the switch id, sends the tracking event, runs
     * the remote change on IO, checks the account again, and only after success runs the save
     * block on Main.
     */
    suspend fun updateBulletinSetting(setting: TopMarginState): Boolean {
        if (!isBulletinAutoArchiveEnabled()) {
            return false
        }
        if (!checkAccountUnchanged("updateBulletinSetting")) {
            return false
        }
        val switchId = setting.switchId
        // A blank id returns before any event or network work.
        if (switchId.isNullOrBlank()) {
            return false
        }
        // The event is sent before the remote call, so it is recorded even when the call fails.
        val enabled = !setting.isChecked
        (AccountService2.getEventSender()).sendEvent(
            "bulletin_board_auto_archive_switch",
            mapOf(
                Pair("enter_from", "notification_page"),
                Pair("enter_method", enterMethod),
                if (enabled) Pair("status", "on") else Pair("status", "off")
            )
        )
        val result = withContext(Dispatchers.IO) {
            bulletinSettingBlock(this@ArchiveSettingPageViewModel, switchId, enabled)
        }

        // A null result from the IO block counts as failure.
        if (result == null) {
            return false
        }
        val isSuc = result
        // Checked after the network call so a response for the old account is not saved.
        if (!checkAccountUnchanged("bulletinSettingResult")) {
            return false
        }
        if (!isSuc) {
            return false
        }

        // Saving runs on Main, and only after success with the same account, so a failed change
        // leaves local state as it was.
        withContext(Dispatchers.Main) {
            saveBulletinSettingBlock(this@ArchiveSettingPageViewModel, setting, enabled, switchId)
        }

        return true
    }

}
