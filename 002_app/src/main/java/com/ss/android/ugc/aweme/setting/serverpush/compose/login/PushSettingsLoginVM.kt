/*
 * Backs a push notification settings screen, holding ActionState3 as its state and changing it
 * through setState or the conditional updateState helper. loadSettings zips a local source, a
 * cached source and a service source through SettingsCombiner into the categories shown on screen,
 * while onEvent sends each UI event to the matching update. Switch and option changes are written
 * to PushOptionStore, reflected in state and uploaded from background work whose results come back
 * on the main thread. Each subscription is passed to disposeOnClear. The companion object turns
 * PushSettingDynamicUI categories into row states, choosing the row type from each item's
 * actionType.
 */
package com.ss.android.ugc.aweme.setting.serverpush.compose.login

import android.os.Build
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.setting.serverpush.IPushSettingService
import com.ss.android.ugc.aweme.setting.serverpush.model.PushCategory
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettingDynamicUI
import java.util.concurrent.ConcurrentHashMap
import X.ActionState3
import X.ActionType7
import X.ActiveItemExtra
import X.ActiveItemState
import X.ActiveStatusFlag
import X.AppContextHolder3
import X.AuthorUtils
import X.CachedSettingsFallback
import X.CachedSettingsMapper
import X.CachedSettingsRequest
import X.CategoryState
import X.DeviceUtils2
import X.EmailPushItem
import X.EventTracker2
import X.FeatureFlags52
import X.FooterHolder2
import X.IgnoreErrorConsumer
import X.IgnoreResultConsumer
import X.IoScheduler
import X.LocalSettingsFallback
import X.LocalSettingsMapper
import X.LocalSettingsRequest
import X.NotificationPermissionUtils
import X.Observable2
import X.OptionChangeRequest
import X.OptionItemState
import X.PageHideEvent
import X.PageIndexEvent
import X.PageShowEvent
import X.ParamBuilder
import X.PushBatchChangeConsumer
import X.PushFeatureFlags
import X.PushItemSourceEvent
import X.PushItemUtils
import X.PushOffDialogPrefs
import X.PushOffReasonsRequest
import X.PushOptionStore
import X.PushPermissionUtils
import X.PushRow
import X.PushSettingItem
import X.PushSettingSubItem
import X.PushSettingsDefault
import X.PushSettingsEvent
import X.PushStatusEvent
import X.PushSubPageSelectedEvent
import X.PushSwitchEvent
import X.PushUtils
import X.RefreshEvent4
import X.ReloadEvent
import X.ReloadFinallyAction
import X.ReloadRequest
import X.ResetEvent2
import X.SchedulerProvider
import X.SettingsCombiner
import X.StringResolver2
import X.SubPageState
import X.VoiceCallOptionRequest
import java.util.HashSet

/**
 * Screen state starts as ActionState3(0). The fields below only feed the push-off reasons flow in
 * onPushSwitchChanged.
 */
class PushSettingsLoginVM : AssemViewModel<ActionState3>() {

    /**
     * Used when versionCode is zero or more. It is created on first need in onPushSwitchChanged
     * and reused after that.
     */
    var pushOffDialogPrefs: PushOffDialogPrefs? = null

    val versionCode: Int = FeatureFlags52.VERSION_CODE

    /**
     * Built only when versionCode is negative, otherwise null. onPushSwitchChanged reads it with
     * !! under the same versionCode < 0 test, so the two tests must stay identical or that read
     * throws.
     */
    val lazyPushOffDialogPrefs: Lazy<PushOffDialogPrefs>? =
        if (versionCode < 0) lazy {
            PushOffDialogPrefs()
        } else null

    /**
     * Holds the label of the switch whose turn-off started the most recent push-off reasons
     * request.
     */
    var pendingSelections: String = ""

    val pendingSelectionsMap: ConcurrentHashMap<String, HashSet<String>> = ConcurrentHashMap()

    override fun defaultState() = ActionState3(0)

    /**
     * Applies the reducer only when refresh is true or condition accepts the current state. With
     * the defaults, refresh false and condition always true, it always applies.
     * onPushSwitchChanged passes a condition so that writing a status the label already has is
     * skipped.
     */
    fun updateState(
        refresh: Boolean = false,
        condition: (ActionState3) -> Boolean = { true },
        reducer: ActionState3.() -> ActionState3,
    ) {
        withState { state ->
            if (refresh || condition(state)) {
                setState(reducer)
            }
        }
    }

    /**
     * Status 1 means on, and any other value is reported as off. For a local switch turned off by
     * a non-admin, it may first fetch reasons for a dialog. It then reports analytics, stores the
     * status, updates pushStatus and uploads the change.
     */
    fun onPushSwitchChanged(
        status: Int,
        label: String,
        extraOnBoardingScene: String,
        isServerPush: Boolean,
    ) {
        // The reasons flow needs four things: a local switch, status exactly 0, a non-admin user,
        // and the remote boolean setting, which defaults to false when absent.
        if (!isServerPush && status == 0 && !AuthorUtils.isAdmin()) {
            if (SettingsManager.getInstance().getBoolean("show_feedback_dlg_4_push_off_reasons", false)) {
                // Uses the lazy instance or the cached field under the same versionCode split as
                // the field declarations.
                val prefs = if (versionCode < 0) {
                    lazyPushOffDialogPrefs!!.value
                } else {
                    pushOffDialogPrefs ?: run {
                        PushOffDialogPrefs().also {
                            pushOffDialogPrefs = it
                        }
                    }
                }
                // Throttled by a stored next-show time in epoch milliseconds. A missing key reads
                // as 0, so the first check always passes.
                if (System.currentTimeMillis() >= prefs.sharedPreferences.getLong("key_next_push_off_dialog_showtime", 0L)) {
                    pendingSelections = label
                    // Fetched reasons go into pushOffReasons. On failure that field is set to null
                    // so the dialog has no stale reasons, and ResetEvent2 clears it the same way.
                    disposeOnClear(
                        Observable2.fromCallable(PushOffReasonsRequest)
                            .subscribeOn(SchedulerProvider.io())
                            .observeOn(IoScheduler.mainThread())
                            .subscribe({ reasons ->
                                setState { copy(pushOffReasons = reasons) }
                            }, {
                                setState { copy(pushOffReasons = null) }
                            })
                    )
                }
            }
        }

        // Message text only; it is built here but not logged.
        " onPushSwitchStatus $label, status: $status...."
        // Local switches report through PushSettingsLogger. Server push switches send a tracker
        // event named by scene: "in_app_push_setting" gives inner_notification_switch, and any
        // other scene gives notification_switch.
        if (!isServerPush) {
            PushSettingsLogger.reportSwitchStatus(status, label)
        } else {
            val position =
                if (status == 1) "on" else "off"
            val pushType =
                if (extraOnBoardingScene == "in_app_push_setting") "inner_notification_switch" else "notification_switch"
            val params = ParamBuilder()
            params.appendParam("label", label)
            params.appendParam("to_status", position)
            EventTracker2.sendEvent(pushType, params.params)
        }

        // Stored locally before the state update and the upload, so code that reads
        // PushOptionStore sees the new value at once.
        PushOptionStore.setStatus(status, label)
        val statusMap = mapOf(label to status)
        // The condition is true only if some label's value differs from state. For example,
        // pushStatus with label→1 and status 1 skips the write. The map + replaces the existing
        // key.
        updateState(
            condition = { state ->
                statusMap.any { (key, value) -> state.pushStatus[key] != value }
            },
            reducer = {
                copy(pushStatus = pushStatus + statusMap)
            },
        )

        // The upload runs whether or not the state write was skipped.
        reportPushStatus(status, label)
    }

    /**
     * Uploads the status on the io scheduler and ignores a success result. A failure is stored in
     * error. PageIndexEvent calls this directly, without writing to the store or to pushStatus.
     */
    fun reportPushStatus(status: Int, label: String) {
        disposeOnClear(
            Observable2.fromCallable { PushOptionStore.uploadStatus(label, status) }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(IoScheduler.mainThread())
                .subscribe(IgnoreResultConsumer, {
                    setState { copy(error = it) }
                })
        )
    }

    /**
     * Sets loading and clears any old error before building sources, so the screen shows progress
     * from the start.
     */
    fun loadSettings() {
        setState {
            copy(loading = true, error = null)
        }

        // The local and cached sources each use onErrorReturn with a fallback, so a failure in
        // either still produces a value and does not fail the zip.
        val sourceDataObservable = Observable2.fromCallable(LocalSettingsRequest)
            .map(LocalSettingsMapper)
            .onErrorReturn(LocalSettingsFallback)
        val serviceDataCache = Observable2.fromCallable(CachedSettingsRequest)
            .map(CachedSettingsMapper)
            .onErrorReturn(CachedSettingsFallback)
        // When complianceIntercept is true, the push setting service builds quiet mode and then
        // topics mode, using createTopicsMode(null) on error. Otherwise a fixed
        // PushSettingsDefault(0, 0) is used and the service is not called.
        val serviceDataObservable = if (DeviceUtils2.complianceIntercept()) {
            val pushSettingService = pluggableSpi(IPushSettingService::class.java)
            Observable2.fromCallable { pushSettingService.createQuietMode() }
                .map { pushSettingService.createTopicsMode(it) }
                .onErrorReturn { pushSettingService.createTopicsMode(null) }
        } else {
            Observable2.just(PushSettingsDefault(0, 0))
        }

        // zip waits for one value from each of the three sources and hands them to
        // SettingsCombiner, which also gets this view model. The combined categories replace the
        // old ones and clear loading and error.
        disposeOnClear(
            Observable2.zip(sourceDataObservable, serviceDataCache, serviceDataObservable, SettingsCombiner(this))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(IoScheduler.mainThread())
                .subscribe({ categories ->
                    setState { copy(loading = false, categories = categories, error = null) }
                }, {
                    // Only loading and error change on failure, so the categories from an earlier
                    // load stay in state.
                    setState { copy(loading = false, error = it) }
                })
        )
    }

    /**
     * Sends each PushSettingsEvent to the matching update. The object-like events in the last five
     * branches only touch state or start a reload.
     */
    fun onEvent(event: PushSettingsEvent) {
        when (event) {
            is PushSwitchEvent -> {
                val context = event.context
                val itemState = event.itemState
                val isServerPush = event.isServerPush
                val scene = event.scene
                val extra = itemState.extra
                // Only items whose extra is an ActiveItemExtra are toggled. Any other extra makes
                // the event do nothing.
                if (extra is ActiveItemExtra) {
                    val label = extra.itemId
                    // Flips the current value: checked gives 0 (off) and unchecked gives 1 (on).
                    val newStatus = if (!extra.isChecked()) 1 else 0
                    // System-channel items need ensurePermission to succeed first, and other items
                    // skip that check. If permission is refused, nothing below runs.
                    if (!itemState.pushItem.isSystemChannel() || PushPermissionUtils.ensurePermission(context, "click_push_switch")) {
                        PushFeatureFlags.setSwitchOn(label, newStatus != 0)
                        // On API 26 and above, a system channel that is disabled at the OS level
                        // opens the channel settings. It returns after the feature flag is set but
                        // before the extra, state and onPushSwitchChanged are updated.
                        if (Build.VERSION.SDK_INT >= 26 && itemState.pushItem.isSystemChannel() && !PushPermissionUtils.isChannelEnabled(label)) {
                            PushPermissionUtils.openChannelSettings(context, label)
                            return
                        }
                        // The item's extra is changed in place, alongside the state copy below.
                        extra.switchOn = newStatus != 0
                        "itemId: ${itemState.pushItem.itemId}, item.isChecked is ${extra.isChecked()}, set to: ${newStatus != 0}"
                        val checked = newStatus != 0
                        // Forced with refresh = true. Label equals extra.itemId, so the
                        // conditional update inside onPushSwitchChanged then finds the same value
                        // and skips a second write.
                        updateState(refresh = true) {
                            copy(pushStatus = pushStatus + (extra.itemId to if (checked) 1 else 0))
                        }
                        onPushSwitchChanged(newStatus, label, scene, isServerPush)
                    }
                }
            }
            is PushStatusEvent -> {
                // Comes with an explicit status, so unlike PushSwitchEvent there is no toggle,
                // permission check or channel redirect.
                val label = event.label
                val status = event.status
                val isServerPush = event.isServerPush
                onPushSwitchChanged(status, label, event.scene, isServerPush)
            }
            is PageIndexEvent -> {
                val label = event.label
                // Only uploads. PushOptionStore and pushStatus are left unchanged.
                reportPushStatus(event.status, label)
            }
            is PushSubPageSelectedEvent -> {
                val item = event.item
                val option = event.option
                val refresh = event.refresh
                "onPushOptionChanged() - $option"
                // The two voice-call item ids use VoiceCallOptionRequest. Every other item sends a
                // comma-joined string to OptionChangeRequest.
                if (item.itemId != "im_voice_call_push" && item.itemId != "in_app_im_voice_call_push") {
                    val builder = StringBuilder()
                    builder.append(item.itemId)
                    builder.append(",")
                    builder.append(option.fieldValue)
                    val selectField = item.selectField
                    // The select part is added only for a non-empty selectField, and a null
                    // selectFieldValue is written as 0. For example, item "a", fieldValue 2,
                    // selectField "b" and a null select value give "a,2,b,0". With no selectField
                    // the string is "a,2".
                    if (selectField != null && selectField.length != 0) {
                        builder.append(",")
                        builder.append(item.selectField)
                        builder.append(",")
                        builder.append(option.selectFieldValue ?: 0)
                    }
                    "updateOptionChange($builder)"
                    val request = builder.toString()
                    // Success goes to PushBatchChangeConsumer with the item, this view model and
                    // the refresh flag. Errors go to IgnoreErrorConsumer, so a failed change
                    // leaves state as it was.
                    disposeOnClear(
                        Observable2.fromCallable(OptionChangeRequest(request))
                            .subscribeOn(SchedulerProvider.io())
                            .observeOn(IoScheduler.mainThread())
                            .subscribe(PushBatchChangeConsumer(item, this, refresh), IgnoreErrorConsumer)
                    )
                    // Returns so the voice-call request below runs only for the two voice-call
                    // ids.
                    return
                }
                // For voice-call items, the store and selectedOptions are updated only after the
                // request succeeds. A failure sets error.
                val fieldValue = option.fieldValue
                disposeOnClear(
                    Observable2.fromCallable(VoiceCallOptionRequest(item, fieldValue))
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(IoScheduler.mainThread())
                        .subscribe({
                            PushOptionStore.setStatus(fieldValue, item.itemId)
                            updateState(refresh = true) {
                                copy(selectedOptions = selectedOptions + (item.itemId to option))
                            }
                        }, {
                            setState { copy(error = it) }
                        })
                )
            }
            is PushItemSourceEvent -> {
                "onBatchChangeSuccess() - '${event.item.itemId}' select '${event.selected}'"
                // Records the selected option for the item directly, with refresh forcing the
                // write.
                updateState(refresh = true) {
                    copy(selectedOptions = selectedOptions + (event.item.itemId to event.selected))
                }
            }
            ReloadEvent -> {
                // Shows loading while ReloadRequest runs on the io scheduler. On success a full
                // loadSettings starts. doFinally runs ReloadFinallyAction after either outcome.
                setState { copy(loading = true) }
                disposeOnClear(
                    Observable2.fromCallable(ReloadRequest)
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(IoScheduler.mainThread())
                        .doFinally(ReloadFinallyAction(this))
                        .subscribe({
                            loadSettings()
                        }, {
                            setState { copy(error = it) }
                        })
                )
            }
            // pageVisible is true between PageShowEvent and PageHideEvent.
            PageShowEvent -> setState {
                copy(pageVisible = true)
            }
            PageHideEvent -> setState {
                copy(pageVisible = false)
            }
            ResetEvent2 -> setState {
                copy(pushOffReasons = null)
            }
            // Sets the loadSettings flag in state. It does not call loadSettings directly.
            RefreshEvent4 -> setState {
                copy(loadSettings = true)
            }
        }
    }

    companion object {

        /**
         * Appends " · " and a resolved string to the title only when the friends_only_push flag is
         * on, the category has visible items and friendsOnlyStatus is 1. Otherwise it returns the
         * plain category title.
         */
        @JvmStatic
        fun categoryTitle(friendsOnlyStatus: Int, category: PushCategory): String {
            if (PushFeatureFlags.isSwitchOn("friends_only_push") && category.hasVisibleItems && friendsOnlyStatus == 1) {
                val suffix = " \u00b7 ${StringResolver2.getString(2131859738)}"
                return "${category.categoryTitle}$suffix"
            }
            return category.categoryTitle
        }

        /**
         * Maps each category to a CategoryState: hidden items are filtered out, one row is built
         * per remaining item by actionType, then the title and tips are set.
         */
        @JvmStatic
        fun buildCategoryStates(ui: PushSettingDynamicUI, editable: Boolean, scene: String): List<CategoryState> {
            return ui.categoryList.map { category ->
                val visibleItems = category.itemList.filter { item ->
                    if (item.itemId == "im_activity_status_push") {
                        val imPrivacySettings = IMProxy.get().imPrivacySettings
                        "createViewsFromSettings(IM_ACTIVE_STATUS_PUSH) - is U16: ${!imPrivacySettings.isOver16()}, EXP showActivityStatus: ${ActiveStatusFlag.showActivityStatus()}"
                        imPrivacySettings.isOver16() && ActiveStatusFlag.showActivityStatus()
                    } else {
                        true
                    }
                }
                // subtitle stays empty except for actionType 8 and 10, where it is filled from the
                // matching option's title.
                val rows = visibleItems.map { item ->
                    var subtitle = ""
                    when (item.actionType) {
                        // Type 1 and the else branch both build ActiveItemState with checked from
                        // a fresh ActiveItemExtra. Type 1 takes enabled from
                        // PushUtils.isEnabled(item, false, 6), and the else branch from
                        // isItemEnabled.
                        1 -> {
                            val extra = ActiveItemExtra(item.itemId)
                            val itemId = item.itemId
                            val checked = extra.isChecked()
                            val title = item.display.title
                            val icon = PushItemUtils.iconOf(item)
                            val description = item.display.description
                            val enabled = PushUtils.isEnabled(item, false, 6)
                            val switchOn = PushFeatureFlags.isItemSwitchOn(item)
                            ActiveItemState(icon, item, extra, scene, itemId, title, description, checked, editable, switchOn, enabled)
                        }
                        // Types 2 and 3 pass the item's switch value. Types 4 and 5 pass true in
                        // that position.
                        2 -> {
                            val itemId = item.itemId
                            val title = item.display.title
                            val icon = PushItemUtils.iconOf(item)
                            val switchOn = PushFeatureFlags.isItemSwitchOn(item)
                            val description = item.display.description
                            val enabled = PushItemUtils.isItemEnabled(item)
                            SubPageState(icon, ActionType7.NORMAL, item, null, null, itemId, title, description, true,
                                false, switchOn, false, enabled)
                        }
                        3 -> {
                            val itemId = item.itemId
                            val title = item.display.title
                            val icon = PushItemUtils.iconOf(item)
                            val description = item.display.description
                            val enabled = PushItemUtils.isItemEnabled(item)
                            val switchOn = PushFeatureFlags.isItemSwitchOn(item)
                            OptionItemState(icon, ActionType7.NORMAL, item, null, null, itemId, title, description, true,
                                false, switchOn, false, enabled)
                        }
                        4 -> {
                            val itemId = item.itemId
                            val title = item.display.title
                            val icon = PushItemUtils.iconOf(item)
                            val description = item.display.description
                            val enabled = PushItemUtils.isItemEnabled(item)
                            FooterHolder2(icon, ActionType7.NORMAL, item, null, null, itemId, title, description, true,
                                false, true, false, enabled)
                        }
                        5 -> {
                            val itemId = item.itemId
                            val title = item.display.title
                            val icon = PushItemUtils.iconOf(item)
                            val description = item.display.description
                            val enabled = PushItemUtils.isItemEnabled(item)
                            EmailPushItem(icon, ActionType7.NORMAL, item, null, null, itemId, title, description, true,
                                false, true, false, enabled)
                        }
                        // Type 6 passes a hint string, and in the switch position it passes
                        // notificationsOff, which is true when app notifications are disabled.
                        // enabled is always true.
                        6 -> {
                            val itemId = item.itemId
                            val title = item.display.title
                            val hint = AppContextHolder3.getContext().getString(2131849338)
                            val icon = PushItemUtils.iconOf(item)
                            val description = item.display.description
                            val notificationsOff = !NotificationPermissionUtils.isEnabled(AppContextHolder3.getContext())
                            PushSettingSubItem(icon, ActionType7.NORMAL, item, null, hint, itemId, title, description, true,
                                false, notificationsOff, false, true)
                        }
                        // Types 7 and 9 both build PushSettingItem and are enabled only when both
                        // checks pass. Type 7 reads the switch through isItemSwitchOn(item) with
                        // false and 3215. Type 9 uses isSwitchOn(itemId) with true and 3207.
                        7 -> {
                            val itemId = item.itemId
                            val title = item.display.title
                            val icon = PushItemUtils.iconOf(item)
                            val description = item.display.description
                            val enabled = PushItemUtils.isItemEnabled(item) && PushUtils.isEnabled(item, false, 6)
                            val switchOn = PushFeatureFlags.isItemSwitchOn(item)
                            PushSettingItem(false, itemId, title, icon, item, switchOn, description, enabled, 3215)
                        }
                        8 -> {
                            val itemId = item.itemId
                            val title = item.display.title
                            val icon = PushItemUtils.iconOf(item)
                            val description = item.display.description
                            val selectField = item.selectField
                            val options = item.selectSubPage?.options
                            // Needs a select field and a non-empty option list, otherwise the
                            // subtitle stays empty. The first option that matches wins. For
                            // example, with status 2 and selectStatus 1, option (2, null) matches,
                            // while (2, 3) and (1, null) do not.
                            if (selectField != null && options != null && !options.isEmpty()) {
                                val status = PushOptionStore.getStatus(itemId)
                                val selectStatus = PushOptionStore.getStatus(selectField)
                                // An option matches when its field value equals the stored status and,
                                // if it has a select field value, that value equals the stored select status.
                                val selected = options.firstOrNull { option ->
                                    val selectFieldValue = option.selectFieldValue
                                    status == option.fieldValue && (selectFieldValue == null || selectStatus == selectFieldValue)
                                }
                                // With no matching option the subtitle stays empty.
                                if (selected == null) {
                                    "$itemId-$selectField($status, $selectStatus): Nothing selected!!!"
                                } else {
                                    "$itemId-$selectField($status, $selectStatus): ${selected.title}"
                                    subtitle = selected.title
                                }
                            }
                            val enabled = PushItemUtils.isItemEnabled(item)
                            val switchOn = PushFeatureFlags.isItemSwitchOn(item)
                            PushRow(icon, item, subtitle, itemId, title, description, switchOn, enabled)
                        }
                        9 -> {
                            val itemId = item.itemId
                            val title = item.display.title
                            val icon = PushItemUtils.iconOf(item)
                            val description = item.display.description
                            val enabled = PushItemUtils.isItemEnabled(item) && PushUtils.isEnabled(item, false, 6)
                            val switchOn = PushFeatureFlags.isSwitchOn(item.itemId)
                            PushSettingItem(true, itemId, title, icon, item, switchOn, description, enabled, 3207)
                        }
                        10 -> {
                            val options = PushPermissionUtils.getOptions(AppContextHolder3.getContext())
                            val status = PushOptionStore.getStatus(item.itemId)
                            // A stored status of -1 or 0 leaves the subtitle empty. Otherwise it
                            // takes the title of the option whose fieldValue equals status. If
                            // none does, it takes the first option's title, for example status 3
                            // with options 1 and 2 shows option 1. An empty list leaves the
                            // subtitle empty.
                            if (status != -1 && status != 0) {
                                val selectedTitle = options.firstOrNull { it.fieldValue == status }?.title
                                if (selectedTitle != null) {
                                    subtitle = selectedTitle
                                } else {
                                    val first = options.firstOrNull()
                                    if (first != null) {
                                        subtitle = first.title
                                    }
                                }
                            }
                            val itemId = item.itemId
                            val title = item.display.title
                            val icon = PushItemUtils.iconOf(item)
                            val description = item.display.description
                            val enabled = PushItemUtils.isItemEnabled(item)
                            val switchOn = PushFeatureFlags.isItemSwitchOn(item)
                            PushRow(icon, item, subtitle, itemId, title, description, switchOn, enabled)
                        }
                        else -> {
                            // Any actionType outside 1 to 10 is shown as an active item switch.
                            val extra = ActiveItemExtra(item.itemId)
                            val itemId = item.itemId
                            val checked = extra.isChecked()
                            val title = item.display.title
                            val icon = PushItemUtils.iconOf(item)
                            val description = item.display.description
                            val enabled = PushItemUtils.isItemEnabled(item)
                            val switchOn = PushFeatureFlags.isItemSwitchOn(item)
                            ActiveItemState(icon, item, extra, scene, itemId, title, description, checked, editable, switchOn, enabled)
                        }
                    }
                }
                // Must run before categoryTitle below, which reads hasVisibleItems. It is only
                // ever set to true here, so an empty category keeps whatever value it already had.
                if (!rows.isEmpty()) {
                    category.hasVisibleItems = true
                }
                // The last argument shows the tips only when the tip text is non-empty.
                val categoryTips = category.categoryTips
                CategoryState(
                    categoryTitle(PushOptionStore.getStatus("friends_only_push"), category),
                    rows,
                    category,
                    categoryTips,
                    categoryTips.length > 0,
                )
            }
        }
    }
}
