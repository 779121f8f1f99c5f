/*
 * Picks and publishes the one top notice shown above the chat session list. processNoticeQueue
 * walks pendingNoticeList from nextNoticeIndex, turning each notice code into a TopNoticeType
 * through resolveNoticeType, and stops at the first non-empty type. resolveNoticeType applies
 * several gates: the injected filter, blocked users, a stored show-count and time limit, push
 * permission checks and an AI group shot check. Any gate that fails yields EmptyTopNoticeView, so
 * the queue moves on. dismissNotice reports the action and advances the queue, while the
 * companion's refreshTopNotice launches either a forced debug task or a push status update task in
 * viewModelScope, which onCleared cancels.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.AccountService2
import app.ui.ActiveStatusManager
import app.ui.ActivityStatusHandler
import app.ui.AiGroupShotChecker
import app.ui.AiGroupShotPopupTask
import app.ui.AppDispatchers
import app.ui.CopyLinkContext
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DebugAiGroupShotBannerCoroutine
import app.ui.DmPushPromptSwitch
import app.ui.IMProxyHolder
import app.ui.IoDispatcher
import app.ui.JobFactory
import app.ui.NavigationEvent
import app.ui.NoticeActionCallback
import app.ui.NoticeActionCallbackImpl
import app.ui.NoticeActionTask
import app.ui.NoticeRefresher
import app.ui.NoticeRefresherImpl
import app.ui.NoticeTypeHandler
import app.ui.NotificationPermissionChecker2
import app.ui.PendingNoticeLazyInit
import app.ui.PermissionNoticeStore
import app.ui.PopupNoticeConfig
import app.ui.PrivacyLazyInit
import app.ui.PushStatus
import app.ui.PushStatusCodeProvider
import app.ui.PushStatusUpdateTask
import app.ui.RemindUsersAnalyticsProvider
import app.ui.StreakPetInviteTask
import app.ui.ToastBuilder
import app.ui.TopNoticeType
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.common.model.IMFromMessageTips
import com.ss.android.ugc.aweme.im.common.model.IMNoticeMsgStruct
import com.ss.android.ugc.aweme.im.saas.host.api.feature.privacy.PrivacySettingsFeature
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * noticeFilter gets the notice code and a callback wrapping this model; a true result ends
 * resolution with a settings or permission sheet type. debugDialogProvider is called only by
 * refreshTopNotice's forced paths, and a null result skips the debug toast.
 */
class SessionListTopNoticeViewModel(
    private val noticeFilter: (String, NoticeActionCallback) -> Boolean,
    private val onPopupDismissed: () -> Unit,
    private val unreadCountListener: (Int) -> Unit,
    private val debugDialogProvider: () -> ToastBuilder?,
) : ViewModel() {
    /**
     * Each listener property is optional; when one is null, the matching event is dropped without
     * error.
     */
    var visibilityListener: ((show: Boolean, forceImmediate: Boolean) -> Unit)? = null
    var pushStatusListener: ((status: Int) -> Unit)? = null
    var onNoticeSelected: ((notice: IMNoticeMsgStruct?) -> Unit)? = null
    var aiGroupShotListener: ((shown: Boolean) -> Unit)? = null
    var onNoticeEmpty: (() -> Unit)? = null
    var noticeShownListener: ((notice: IMNoticeMsgStruct?) -> Unit)? = null

    /**
     * Read once at construction, and the lazy holders below are created only if this is negative
     * at that moment.
     */
    var initMode: Int = FeatureFlags51.initMode

    private val _navigationEvents = MutableLiveData<NavigationEvent<Unit>>()
    val navigationEvents: MutableLiveData<NavigationEvent<Unit>> = _navigationEvents
    val pendingNotices = MutableLiveData<Any>()
    /**
     * processNoticeQueue reads this list starting at nextNoticeIndex; nothing here resets the
     * index when the list is replaced.
     */
    var pendingNoticeList: List<IMNoticeMsgStruct> = mutableListOf<IMNoticeMsgStruct>()
    /**
     * Filled on first use as a LinkedHashSet when initMode is not negative; otherwise
     * getShownNoticeCodes returns the lazy holder's set instead.
     */
    private var shownNoticeCodes: MutableSet<String>? = null
    private val shownNoticeCodesLazy: Lazy<MutableSet<String>>? = if (initMode < 0) lazy(PendingNoticeLazyInit()) else null
    private var privacySettings: PrivacySettingsFeature? = null
    private val privacySettingsLazy: Lazy<PrivacySettingsFeature>? = if (initMode < 0) lazy(PrivacyLazyInit()) else null
    @Volatile
    var isProcessing: Boolean = false
    /**
     * Index of the next unread entry in pendingNoticeList, advanced inside processNoticeQueue's
     * synchronized block.
     */
    var nextNoticeIndex: Int = 0

    private val _currentNoticeType = MutableLiveData<TopNoticeType>()
    val currentNoticeType: MutableLiveData<TopNoticeType> = _currentNoticeType

    private val enterFrom = "notification_page"
    private val eventSender = AccountService2.eventParams()
    private val permissionNoticeStore = PermissionNoticeStore.get()

    /**
     * Main-dispatcher scope with its own job; every task launched by this model and its companion
     * runs here and stops when onCleared cancels it.
     */
    internal val viewModelScope = CoroutineScopeFactory.create(AppDispatchers.Main + JobFactory.create())

    internal val backgroundContext = IoDispatcher.IO

    private val inboxListener = ActiveStatusManager.get().inboxActiveStatus()

    private val noticeRefresher: NoticeRefresher = NoticeRefresherImpl()

    private val activityStatusHandler = ActivityStatusHandler(CoroutineExceptionHandler.Key)

    /**
     * Cancels the scope first, then calls removeShownCode on the privacy settings for each shown
     * code before emptying the set.
     */
    override fun onCleared() {
        super.onCleared()
        CoroutineScopeFactory.cancel(viewModelScope, null)
        getShownNoticeCodes()?.forEach { code ->
            getPrivacySettings().removeShownCode(code)
        }
        getShownNoticeCodes()?.clear()
    }

    private val noticeTypeHandler = NoticeTypeHandler(CoroutineExceptionHandler.Key)

    /**
     * Worked example: with entries [A, B, C], where A resolves to EmptyTopNoticeView and B to
     * RECOMMEND_CREATE_GROUP_BANNER, the index moves 0→1 on A, which hides the view and keeps
     * looping. B moves it to 2, is passed to onNoticeSelected, and breaks the loop, so the next
     * call starts at C.
     */
    fun processNoticeQueue() {
        synchronized(this) {
            if (nextNoticeIndex < pendingNoticeList.size) {
                while (nextNoticeIndex < pendingNoticeList.size) {
                    // Post-increment means the entry is consumed even when it resolves to an empty
                    // type.
                    val notice = pendingNoticeList.getOrNull(nextNoticeIndex++)

                    val type = resolveNoticeType(notice?.noticeCode)

                    StringBuilder().append("process result: ").append(type).toString()
                    _currentNoticeType.value = type

                    // resolveNoticeType only reports true for the AI group shot type, so every
                    // other type clears that state here.
                    if (type != TopNoticeType.DM_TRY_AI_GROUP_SHOT) {
                        aiGroupShotListener?.invoke(false)
                    }

                    onNoticeSelected?.invoke(
                        when (type) {
                            TopNoticeType.RECOMMEND_CREATE_GROUP_BANNER -> notice
                            else -> null
                        },
                    )
                    // Called for every processed entry, including ones that resolved to
                    // EmptyTopNoticeView.
                    noticeShownListener?.invoke(notice)

                    when (type) {
                        // These three types hide the top view immediately, empty hides it without
                        // forcing, and any other type shows it.
                        TopNoticeType.TURN_ON_NOTIFICATION_VIEW_V2,TopNoticeType.DM_BA_MSG_TONE_ALERT_BANNER,TopNoticeType.DM_TRY_AI_GROUP_SHOT -> updateVisibility(show = false, forceImmediate = true)
                        TopNoticeType.EmptyTopNoticeView -> updateVisibility(show = false, forceImmediate = false)
                        else -> updateVisibility(show = true, forceImmediate = false)
                    }
                    if (type != TopNoticeType.EmptyTopNoticeView) {
                        break
                    }
                }
                // Returning here means that when every remaining entry resolves empty,
                // onNoticeEmpty is not called until a later call finds the index already at the
                // end.
                return
            }
            _currentNoticeType.value = TopNoticeType.EmptyTopNoticeView
            updateVisibility(false, false)
            onNoticeEmpty?.invoke()
        }
    }

    /**
     * Set by refreshTopNotice and forwarded to pushStatusListener when
     * TURN_ON_NOTIFICATION_VIEW_V2 resolves.
     */
    var pushStatusValue: Int? = null
    /**
     * Gates run in order and the first failing one returns EmptyTopNoticeView. A null code returns
     * empty, and a true filter result returns a sheet type at once.
     */
    fun resolveNoticeType(noticeCode: String?): TopNoticeType {
        StringBuilder().append("process with notice code ").append(noticeCode).toString()
        if (noticeCode == null) return TopNoticeType.EmptyTopNoticeView
        if (noticeFilter(noticeCode, NoticeActionCallbackImpl(this))) {
            return when {
                noticeCode == TopNoticeType.UPDATES_TO_DIRECT_MESSAGE_SETTINGS.noticeCode -> TopNoticeType.UPDATES_TO_DIRECT_MESSAGE_SETTINGS
                else -> TopNoticeType.PERMISSION_UPDATED_SHEET
            }
        }

        // For banner codes, a user listed in blockedUserIds gets nothing. Otherwise a remind-users
        // event is tracked, with enter_from "inbox_banner" only for the three permission notices.
        if (isBannerNotice(noticeCode)) {
            if (AccountService2.current().curUserId in blockedUserIds) {
                return TopNoticeType.EmptyTopNoticeView
            }
            val enterFrom =
                if (isPermissionNotice(noticeCode)) "inbox_banner" else "notification_page"
            val inboxTop = "inbox_top"
            RemindUsersAnalyticsProvider.provide()
                ?.track(enterFrom, inboxTop, AccountService2.eventParams())
        }

        // Refreshing and marking the inbox active is a side effect only; resolution still
        // continues with the lookup below.
        if (noticeCode == "inbox_activity_status") {
            noticeRefresher.refresh()
            inboxListener?.setActive(true)
        }

        // A code that matches no entry's noticeCode becomes EmptyTopNoticeView.
        val highPriorityType = TopNoticeType.entries.find { it.noticeCode == noticeCode } ?: TopNoticeType.EmptyTopNoticeView

        // Worked example: with a count of 2 and a last show 25 hours ago, the notice is allowed
        // and the count becomes 3. On every later call the count check returns empty.
        val type = if (highPriorityType == TopNoticeType.PermissionUpdatedNoticeView) {
            // Check if we should show permission updated notice
            val showCount = permissionNoticeStore.keva.getInt("permission_updated_notice_show_count", 0)
            val lastShowTime = permissionNoticeStore.keva.getLong("permission_updated_notice_last_show", 0L)

            when {
                // Don't show once it has been shown 3 times
                showCount >= 3 -> TopNoticeType.EmptyTopNoticeView

                // Don't show if last shown within 24 hours (86400000 ms = 24 hours)
                lastShowTime >= System.currentTimeMillis() - 86400000 -> TopNoticeType.EmptyTopNoticeView

                // Otherwise allow showing
                else -> {
                    // Update show count and last show time
                    permissionNoticeStore.keva.edit().apply {
                        // Count and time are written as two separate edits, each committed on its
                        // own.
                        putInt("permission_updated_notice_show_count", showCount + 1)
                    }.commit()
                    permissionNoticeStore.keva.edit().apply {
                        putLong("permission_updated_notice_last_show", System.currentTimeMillis())
                    }.commit()
                    highPriorityType
                }
            }
        } else highPriorityType

        if (type == TopNoticeType.TURN_ON_NOTIFICATION_VIEW_V2) {
            // Both the compatibility switch and the notification permission check must pass, or
            // the prompt resolves empty.
            val showPushPrompt =
                DmPushPromptSwitch.isDmPushPromptCompatible() && NotificationPermissionChecker2.check()
            if (!showPushPrompt) {
                return TopNoticeType.EmptyTopNoticeView
            }

            // Forwarded only once refreshTopNotice has stored a status.
            pushStatusValue?.let {
                pushStatusListener?.invoke(it)
            }
        }
        if (type == TopNoticeType.DM_TRY_AI_GROUP_SHOT) {
            if (AiGroupShotChecker.instance.isEnabled()) {
                aiGroupShotListener?.invoke(true)
            } else {
                return TopNoticeType.EmptyTopNoticeView
            }
        }

        // The show event is sent only for types that survived every gate.
        if (type != TopNoticeType.EmptyTopNoticeView) {
            trackNoticeEvent("notification_setting_alert_show")
        }
        return type
    }

    /**
     * Returns without sending unless the current type's config is a PopupNoticeConfig with a
     * non-null popUpType.
     */
    fun trackNoticeEvent(eventName: String) {
        val config = currentNoticeType.value?.config
        if (config !is PopupNoticeConfig) {
            return
        }
        val popUpType = config.popUpType ?: return
        eventSender.sendEvent(
            eventName,
            mapOf(
                "enter_from" to enterFrom,
                "inbox_mode" to CopyLinkContext.instance.currentInboxMode().mobValue,
                "pop_up_type" to popUpType,
            ),
        )
    }

    fun updateVisibility(show: Boolean, forceImmediate: Boolean) {
        visibilityListener?.invoke(show, forceImmediate)
    }

    /**
     * Action 1 is reported and the close event tracked before advancing, so both still see the
     * dismissed notice's type in currentNoticeType.
     */
    fun dismissNotice(actionType: String?) {
        // Use current notice code
        sendNoticeAction(
            action = 1,
            noticeCode = _currentNoticeType.value?.noticeCode,
            actionCode = actionType,
            remark = "",
        )

        // Track dismiss event
        trackNoticeEvent("notification_setting_alert_close")

        // Move to next notice after dismiss
        processNoticeQueue()
    }

    /**
     * A null or blank code drops the action; otherwise NoticeActionTask runs in viewModelScope
     * with noticeTypeHandler as its handler.
     */
    fun sendNoticeAction(
        action: Int,
        noticeCode: String?,
        actionCode: String?,
        remark: String,
    ) {
        if (noticeCode.isNullOrBlank()) {
            return
        }

        CoroutineLauncher.launch(viewModelScope, noticeTypeHandler) {
            NoticeActionTask(action, noticeCode, actionCode, remark)()
        }
    }

    /**
     * The null-check-then-store pattern creates the set once and returns the same instance on
     * every later call.
     */
    fun getShownNoticeCodes(): MutableSet<String>? {
        // A negative init mode means the value comes from the lazy holder
        if (initMode < 0) {
            return shownNoticeCodesLazy!!.value
        }
        var codes = shownNoticeCodes
        if (codes == null) {
            codes = LinkedHashSet()
            shownNoticeCodes = codes
        }
        return codes
    }

    /**
     * Caches the first imPrivacySettings value read from IMProxyHolder, so later changes to the
     * holder are not seen here.
     */
    fun getPrivacySettings(): PrivacySettingsFeature {
        // A negative init mode means the value comes from the lazy holder
        if (initMode < 0) {
            return privacySettingsLazy!!.value
        }
        var settings = privacySettings
        if (settings == null) {
            settings = IMProxyHolder.get().imPrivacySettings
            privacySettings = settings
        }
        return settings
    }

    companion object {
        @JvmField
        val blockedUserIds: List<String> = mutableListOf<String>()

        @JvmStatic
        fun isPermissionNotice(noticeCode: String?): Boolean {
            return noticeCode in listOf(
                TopNoticeType.DM_TURN_ON_PERMISSION_FRIENDS_REVAMP.noticeCode,
                TopNoticeType.DM_TURN_ON_PERMISSION_CREATOR_REVAMP.noticeCode,
                TopNoticeType.DM_TURN_ON_PERMISSION_CREATOR_OTHERS_ONLY.noticeCode,
            )
        }

        @JvmStatic
        fun isBannerNotice(noticeCode: String?): Boolean {
            return noticeCode in listOf(
                TopNoticeType.DM_TRY_AI_GROUP_SHOT.noticeCode,
                TopNoticeType.DM_BA_MSG_TONE_ALERT_BANNER.noticeCode,
                TopNoticeType.DM_TURN_ON_PERMISSION_FRIENDS_REVAMP.noticeCode,
                TopNoticeType.DM_TURN_ON_PERMISSION_CREATOR_REVAMP.noticeCode,
                TopNoticeType.DM_TURN_ON_PERMISSION_CREATOR_OTHERS_ONLY.noticeCode,
            )
        }

        /**
         * The three forced debug settings are checked in order, and the first one set launches its
         * task and returns, skipping the push status update. The debug toasts last 10, 5 and 2
         * seconds.
         */
        @JvmStatic
        fun refreshTopNotice(
            view: SessionListTopNoticeViewModel,
            curShownNoticeSize: Int,
            statusValue: Int,
            aid: Int,
        ) {
            // Per-user repo named from the current user id; it is only checked for the permission
            // sheet key below.
            val repo = Keva.getRepo(StringBuilder().append("activity_status_").append(
                    AccountService2.current().curUserId,
                ).toString(),
            )
            if (AccountService2.imSettings().isAiGroupShotBannerForced) {
                view.debugDialogProvider.invoke()?.run {
                    show(
                        "Override inbox notice: Show AI Group Shot Top Banner (try_aigroupshot_banner)" +
                            "\n(Wait for a few seconds, there is inbox lag)" +
                            "\n\nTo disable: Debug page -> Kit -> Inbox AI Group Shot Top Banner Force Show",
                    )
                    this@run.duration(10_000L)
                    display()
                }
                CoroutineLauncher.launch(view.viewModelScope) {
                    DebugAiGroupShotBannerCoroutine(view)()
                }
                return
            }
            if (AccountService2.imSettings().isAiGroupShotPopupForced) {
                view.debugDialogProvider.invoke()?.run {
                    show(
                        "Override inbox notice: Show AI Group Shot Bottom Banner (try_aigroupshot_popup)" +
                            "\n\nTo disable: Debug page -> Kit -> Inbox AI Group Shot Bottom Popup Force Show",
                    )
                    this@run.duration(5_000L)
                    display()
                }
                // Unlike the other forced paths, this task is launched with the Main dispatcher
                // passed explicitly.
                CoroutineLauncher.launch(view.viewModelScope, AppDispatchers.Main) {
                    AiGroupShotPopupTask(view)()
                }
                return
            }
            if (AccountService2.imSettings().isStreakPetInviteForced) {
                view.debugDialogProvider.invoke()?.run {
                    show(
                        "Override inbox notice: Show Streak Pet Invite Banner (streak_pet_invite_banner)" +
                            "\n(Wait for a few seconds, there is inbox lag)" +
                            "\n\nTo disable: Debug page -> Kit -> Inbox Streak Pet Invite Banner Force Show",
                    )
                    this@run.duration(2_000L)
                    display()
                }
                // The notice is built locally rather than taken from pendingNoticeList and handed
                // straight to StreakPetInviteTask.
                val mockNotice = IMNoticeMsgStruct(
                    1,
                    "streak_pet_invite_banner",
                    IMFromMessageTips(
                        "You have friends to start a streak with! Tap to invite them.",
                        null,
                        mapOf(
                            "is_common_dm_banner" to "1",
                            "jump_url" to "aweme://im/streak/share_panel?enter_from=streak_pet_invite_banner",
                            "button_title" to "Invite",
                            "icon_name" to "fire",
                            "when_click_dismiss" to "1",
                            "enable_local_frequency_control_record" to "0",
                            "avatar_url" to "https://sf-teko-source.tiktokcdn.com/obj/tiktok-teko-internal-sg/7/teko/resource/mt_dm_streak_common_resource/dm_streak_pet/streak_pet_group_hatching_banner_icon.png",
                        ),
                    ),
                    null,
                )
                CoroutineLauncher.launch(view.viewModelScope) {
                    StreakPetInviteTask(view, mockNotice)()
                }
                return
            }
            // Status value 2 maps to push being on
            val enabled = statusValue == 2
            // Stored so a later TURN_ON_NOTIFICATION_VIEW_V2 resolution can pass it to
            // pushStatusListener.
            view.pushStatusValue = statusValue
            val pushStatus = if (enabled) PushStatus.PUSH_STATUS_ON else PushStatus.PUSH_STATUS_OFF
            // Only the presence of the key matters, not its stored value.
            val permissionSheetShown = repo.contains("has_permission_sheet_shown")
            val statusCode = PushStatusCodeProvider.code()
            // Runs with activityStatusHandler, receiving the computed status, the caller's
            // shown-notice count, the status code, the sheet flag and aid.
            CoroutineLauncher.launch(view.viewModelScope, view.activityStatusHandler) {
                PushStatusUpdateTask(
                    view,
                    pushStatus,
                    curShownNoticeSize,
                    statusCode,
                    permissionSheetShown,
                    aid,
                )()
            }
        }
    }
}
