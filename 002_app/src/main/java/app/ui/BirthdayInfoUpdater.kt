/*
 * Collects qualifying users from the filtered chat list, hands their uids to the light-interaction
 * platform service and triggers a birthday-info fetch; decorate and decorateItem return null, so
 * it adds no cell data. The filter callback builds the uid list and may launch a fetch without an
 * inbox refresh. A page task, registered on the inbox adapter in init and removed in release,
 * launches a fetch with a refresh when the Recent tab loads. The volatile fetchSkipped flag is
 * cleared only by release; while it is set, fetchBirthdayInfo stops early and isFetchAllowed
 * consults canRefetch.
 */
package app.ui

import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.core.chatlist.api.engine.IChatListEngine
import com.ss.android.ugc.aweme.im.frequencycontrol.api.IFrequencyControlService
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import java.util.concurrent.CopyOnWriteArrayList

class BirthdayInfoUpdater : ChatListProcessor {
    override val tag = "ChatListBirthdayInfoUpdater"
    override val key = "birthday_info_updater"
    override val type = DecoratorStyle.ITEM
    override val isEnabled = true
    /**
     * Volatile because it is written from launched coroutines and read in the filter callback.
     */
    @Volatile
    private var fetchSkipped = false

    override val config by lazy {
        ProcessorConfig(
            tag = tag,
            enableFilterCallback = true,
        )
    }

    override val processors by lazy { emptyList<ChatListProcessorTarget<*>>() }

    /**
     * Copy-on-write, so addItems and clearItems can run while another thread iterates without a
     * ConcurrentModificationException.
     */
    val items by lazy { CopyOnWriteArrayList<ChatItem>() }

    override fun addItems(items: List<ChatItem>) {
        this.items.addAll(items)
    }

    override fun clearItems() {
        items.clear()
    }

    override fun onEnter(session: ChatSession) {
    }

    override fun onWrappersFiltered(session: ChatSession, wrapperList: Collection<ChatWrapper<*>>, reason: String, loadMore: Boolean) {

        val fetchService = fetchService ?: return
        // Skips on an empty list, on DMs turned off, or when the flag is set and the service
        // refuses a refetch; the log records each gate's current value.
        if (wrapperList.isEmpty() || privacyFeature.isDMOff() || !isFetchAllowed()) {
            ChatLog.i {
                "birthdayInfo filter " +
                    "wrapperList size=${wrapperList.size} " +
                    "isDMOff=${privacyFeature.isDMOff()} " +
                    "passProcessorFrequencyControl=${isFetchAllowed()} " +
                    "meetFetchFrequencyControl=${fetchService.hasFetchedFor(AnalyticsParams.accountService().curUserId.orEmpty())} " +
                    "fetchDebounceFrequencyControl.isExit=${frequencyControl.isExit(AnalyticsParams.timeService().serverTimeMills, "")}"
            }
            return
        }
        // A fetch already recorded for the current user id, or an active debounce window, also
        // ends the callback.
        if (fetchService.hasFetchedFor(AnalyticsParams.accountService().curUserId.orEmpty()) || frequencyControl.isExit(AnalyticsParams.timeService().serverTimeMills, "")) {
            ChatLog.i {
                "birthdayInfo filter " +
                    "wrapperList size=${wrapperList.size} " +
                    "isDMOff=${privacyFeature.isDMOff()} " +
                    "passProcessorFrequencyControl=${isFetchAllowed()} " +
                    "meetFetchFrequencyControl=${fetchService.hasFetchedFor(AnalyticsParams.accountService().curUserId.orEmpty())} " +
                    "fetchDebounceFrequencyControl.isExit=${frequencyControl.isExit(AnalyticsParams.timeService().serverTimeMills, "")}"
            }
            return
        }
        val userIds = mutableListOf<String>()
        wrapperList.forEach {
            // At most 25 user ids are collected for one fetch
            if (userIds.size >= 25) {
                // return@forEach only skips this wrapper, so the loop still visits the rest of the
                // list but adds nothing more.
                return@forEach
            }
            if (it.chatType == ChatType.IM) {
                val user = wrapper2User(it)
                // A user qualifies only with followStatus 2, neither block flag set, and either a
                // non-empty canMessageFollowStatusList or shareStatus 1; a null uid adds nothing.
                if (user != null &&
                    user.followStatus == 2 &&
                    !user.isBlocked &&
                    !user.isBlock &&
                    (
                        (user.canMessageFollowStatusList?.isNotEmpty() == true) ||
                            user.shareStatus == 1
                        )
                ) {
                    user.uid?.let {
                        userIds.add(it)
                    }
                }
            }
        }
        ChatLog.i {
            "birthdayInfo targetUidList size=${userIds.size}"
        }
        // Targets are set before the debounce re-check, so the service receives this list, even an
        // empty one, when no fetch follows.
        fetchService.setTargetUids(userIds)

        // If the window opened after the earlier gate, the flag is set, and every later
        // fetchBirthdayInfo call returns early until release.
        if (frequencyControl.isExit(AnalyticsParams.timeService().serverTimeMills, "")) {
            fetchSkipped = true
            return
        }
        if (IChatListEngine.get().chatListItems.isNotEmpty()) {
            // Marked before launching so callbacks arriving while the fetch runs meet the isExit
            // gate; the control's exit rule is one second.
            frequencyControl.exit(
                AnalyticsParams.timeService().serverTimeMills,
                expireTimestamp = AnalyticsParams.timeService().serverTimeMills,
                ""
            )
            ChatCoroutineLauncher.launch(session) {
                // true suppresses the inbox refresh at the end of fetchBirthdayInfo.
                fetchBirthdayInfo(true)
            }
        }
    }

    private fun wrapper2User(wrapper: ChatWrapper<*>): IMUser? {
        return wrapper.extraValue.get(ChatItemExtraKey.IM_USER)?.data as? IMUser
    }

    override fun onReset(session: ChatSession) {
    }

    override fun onDetach() {
    }

    override fun decorateItem(session: ChatSession, wrapper: ChatWrapper<*>, target: ChatListProcessorTarget<*>, value: ExtraValue<*>?): ExtraValue<*>? {
        return null
    }

    override fun decorate(session: ChatSession, wrapper: ChatWrapper<*>, target: ChatListProcessorTarget<*>, value: ExtraValue<*>?): ExtraValue<*>? {
        return null
    }

    override fun onWrappersRemoved(
        session: ChatSession,
        wrapperList: Collection<ChatWrapper<*>>,
        reason: String
    ): Unit = Unit

    override fun onWrappersAdded(
        session: ChatSession,
        wrapperList: Collection<ChatWrapper<*>>
    ): Unit = Unit

    override fun updateChatListItemsIfNeed(
        session: ChatSession,
        wrapperList: Collection<ChatWrapper<*>>,
        keyList: Collection<ChatKey>,
        status: String
    ): Unit = Unit

    override fun onError(session: ChatSession, key: ChatKey?, reason: String?) {
    }

    /**
     * Called with true from the filter callback and with false from updateTask; the flag check
     * follows the log, so skipped calls still log.
     */
    suspend fun fetchBirthdayInfo(isFromEnterChatList: Boolean) {
        val fetchService = fetchService ?: return
        ChatLog.i {
            "trigger fetch isFromEnterChatList=${isFromEnterChatList}"
        }
        if (fetchSkipped) {
            return
        }
        // The flag takes the first element of the service's result for the current server time and
        // user id.
        fetchSkipped = fetchService.fetchBirthday(
            AnalyticsParams.timeService().serverTimeMills,
            AnalyticsParams.accountService().curUserId.orEmpty()
        ).first

        if (!isFromEnterChatList) {
            InboxChatListUtils.sInboxAdapter.refreshInbox()
        }
    }

    override fun init() {
        // release removes this same task instance and clears the flag, so a later init starts
        // without it.
        InboxChatListUtils.sInboxAdapter.appendPages(listOf(updateTask))
    }

    override fun release() {
        InboxChatListUtils.sInboxAdapter.removePages(listOf(updateTask))
        fetchSkipped = false
    }

    // Once a fetch was skipped, fetching is only allowed again when the service permits it
    fun isFetchAllowed(): Boolean {
        if (fetchSkipped) {
            val service = ILightInteractionPlatformService.get()
            if (service == null || !service.canRefetch()) {
                return false
            }
        }
        return true
    }

    /**
     * lazy caches the first lookup, null included, so a service unavailable at first access stays
     * null for this instance.
     */
    val fetchService by lazy {
        ILightInteractionPlatformService.get()
    }

    val privacyFeature by lazy {
        IMProxy.get().imPrivacySettings
    }

    val frequencyControl by lazy {
        // Keyed by the birthday prompt key with KeyType.DID in the cold-start scope, with a count
        // limit of one.
        val config = FrequencyControlConfig(
            key = PromptLimitKey.BIRTHDAY.key,
            frequencyControlKey = FrequencyControlKey(
                null,
                KeyType.DID,
                ChatroomScene.LIGHT_INTERACTION,
                ScopeType.COLD_START,
                1
            ),
            limitStrategy = CountLimitStrategy(
                maxCount = 1
            ),
            exitRule = ExitDurationRule(
                duration = 1L,
                unit = FrequencyTimeUnit.SECOND
            )
        )
        IFrequencyControlService.get().createControl(config)
    }

    /**
     * Runs at LoadIndex.MAX on the session scope with IO_ASYNC; any tab other than Recent, or
     * missing args, launches nothing.
     */
    private val updateTask = ChatListItem {
        LoadTriggerFlag(
            index = LoadIndex.MAX
        )
        TriggerScope(
            session = scope,
            context = IO_ASYNC
        )
        Clean()
        val args = args.get(ConversationFilterExtraKey.ARGS)?.data
        if ((args as? ConversationFilterIdentifier)?.tabType == ConversationListTabType.RECENT) {
            ChatLog.i {
                "birthdayInfo is updating "
            }
            ChatCoroutineLauncher.launch(scope) {
                fetchBirthdayInfo(false)
            }
        }
    }
}
