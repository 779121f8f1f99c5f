/*
 * Runs the message request page: a NavBarUiState holds the request type and the list of tab keys
 * that decide which filtered conversation pages appear. The type comes from the fragment config
 * when the default state is built, and setRequestType can switch it later, which rebuilds the tabs
 * in the same update. onPrepared registers this VM as a conversation listener and, for types other
 * than ALL_RISKY, saves a time, syncs IM, starts the init coroutine and fires refresh listeners.
 * onCleared unregisters it and, for the same types, resets shared session and tab caches. The
 * companion builds the tab keys for both defaultState and setRequestType.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm

import android.os.SystemClock
import app.ui.AllPageTabs
import app.ui.ChatRefreshController
import app.ui.ConfigLazy
import app.ui.ConversationListener
import app.ui.CopyLinkContext
import app.ui.FragmentConfigLoader
import app.ui.IMSmartReplyServiceHolder
import app.ui.ImBizType
import app.ui.ImChannelRegistry
import app.ui.ImChatCleanupCoroutine
import app.ui.ImEventBusConversationListener
import app.ui.ImManagerProvider
import app.ui.InitForNonRiskPageCoroutine
import app.ui.MessageRequestConfig
import app.ui.MessageRequestFilterIdentifier
import app.ui.MessageRequestLogUtils
import app.ui.MessageRequestPageAbility
import app.ui.MessageRequestPageKey
import app.ui.MessageRequestPrepareCoroutine
import app.ui.MessageRequestReporter
import app.ui.MessageRequestSessionState
import app.ui.MessageRequestTab
import app.ui.MessageRequestToggles
import app.ui.MessageRequestType
import app.ui.NavBarUiState
import app.ui.PageKeyType
import app.ui.PriorityScoreUpdater
import app.ui.RefreshRegistry
import app.ui.RequestPreferences
import app.ui.TabCacheCleaner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MessageRequestPageVM(
    val loadingAbility: MessageRequestLoadingAbilityVM,
) : AssemViewModel<NavBarUiState>(), MessageRequestPageAbility, ConversationListener {

    /**
     * Loaded from the fragment config under "message_request_fragment_config"; the value may be
     * null, and defaultState then falls back to ALL_STRANGER.
     */
    val pageConfig = ConfigLazy<MessageRequestConfig>(
        true,
        FragmentConfigLoader(this, MessageRequestConfig::class.java, "message_request_fragment_config"),
    )

    /**
     * Starts false, is set true by showLoading and goes back to false only when setRequestType
     * really changes the type.
     */
    val loadingState = MutableStateFlow(false)

    /**
     * Both fields come from one type, so with no config the state is ALL_STRANGER with tabs from
     * the non-risky branch of buildPageKeyTabs.
     */
    override fun defaultState(): NavBarUiState =
        NavBarUiState(pageConfig.value?.requestType ?: MessageRequestType.ALL_STRANGER, buildPageKeyTabs(pageConfig.value?.requestType ?: MessageRequestType.ALL_STRANGER))

    override fun showLoading() {
        loadingState.value = true
    }

    fun setRequestType(requestType: MessageRequestType) {
        // Returning early on an unchanged type keeps the existing tab keys and their createTime
        // values instead of rebuilding them.
        if (requestType == state.requestType) {
            return
        }
        // Message is built but not written to the log.
        val message = "resetRequestType: ${state.requestType} -> $requestType"
        loadingState.value = false
        // Type and tabs change in one setState, so observers see both together; for example,
        // ALL_STRANGER to ALL_RISKY swaps the tabs for a single RISKY key.
        setState { state.copy(requestType = requestType, pageKeyTabs = buildPageKeyTabs(requestType)) }
    }

    override fun handleAction(action: ChatRefreshController) {
        // Stores the refresh controller in state for the UI to read; clearAction sets it back to
        // null.
        setState { copy(refreshAction = action) }
    }

    override fun clearAction() {
        setState { copy(refreshAction = null) }
    }

    override fun onPrepared() {
        super.onPrepared()
        MessageRequestLogUtils.log(4, "MessageRequestPageVM", "onPrepared, requestType=${state.requestType}, allPageTab=${AllPageTabs.current}, pageKeyTabs=${state.pageKeyTabs.map { it.tabType }}")

        // The VM must be registered on the channel before the handler is set; a missing channel
        // skips both calls.
        ImChannelRegistry[ImBizType.TIKTOK_SOCIAL_IM]?.register(this)
        ImChannelRegistry[ImBizType.TIKTOK_SOCIAL_IM]?.setHandler(ImEventBusConversationListener)
        // The prepare coroutine runs on the IO dispatcher, and only when the toggle allows it, for
        // every request type.
        if (MessageRequestToggles.isEnabledForPrepare(false)) {
            assemVMScope.launch(Dispatchers.IO) {
                MessageRequestPrepareCoroutine(this@MessageRequestPageVM).run()
            }
        }

        // Risky pages skip the time save, sync, init coroutine and refresh listeners; onCleared
        // skips its reset for the same type.
        if (state.requestType != MessageRequestType.ALL_RISKY) {
            if (CopyLinkContext.instance.shouldSaveTime()) {
                RequestPreferences.saveTime(System.currentTimeMillis())
            }
            // With no IM manager the sync is skipped.
            ImManagerProvider.get()?.sync()
            assemVMScope.launch {
                InitForNonRiskPageCoroutine(this@MessageRequestPageVM).run()
            }
            // Listeners are called right after the init coroutine is launched, without waiting for
            // it to finish.
            for (listener in RefreshRegistry.listeners) {
                listener.onRefresh()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        MessageRequestLogUtils.log(4, "MessageRequestPageVM", "onCleared, requestType=${getRequestType()}")

        // Unregistering happens for every request type, before the non-risky teardown.
        ImChannelRegistry[ImBizType.TIKTOK_SOCIAL_IM]?.unregister(this)

        if (getRequestType() != MessageRequestType.ALL_RISKY) {
            ImChannelRegistry[ImBizType.TIKTOK_SOCIAL_IM]?.setHandler(ImEventBusConversationListener)
            if (MessageRequestToggles.isEnabled(false)) {
                // Any running priority job is cancelled before the cleanup starts, and the cleanup
                // runs in PriorityScoreUpdater's scope, not in this VM's.
                PriorityScoreUpdater.job?.cancel(null)
                PriorityScoreUpdater.scope.launch {
                    ImChatCleanupCoroutine().run()
                }
            }
            RequestPreferences.clear(false)
            if (CopyLinkContext.instance.shouldSaveTime()) {
                RequestPreferences.saveTime(System.currentTimeMillis())
            }
            // These are shared singletons, so the next page starts unloaded with an empty token
            // and empty caches, and any other reader sees the reset too.
            MessageRequestSessionState.isLoaded = false
            MessageRequestSessionState.lastToken = ""
            MessageRequestSessionState.itemCache.clear()
            MessageRequestSessionState.pageCache.clear()
            MessageRequestReporter.cache.clear()
            TabCacheCleaner.clear(false)
        }
    }

    /**
     * Reported tab changes are ignored; pageKeyTabs changes only through setRequestType.
     */
    override fun onPageTabsChanged(pageKeyTabs: List<String>) {
    }

    override fun getRequestType(): MessageRequestType = state.requestType
    override fun getPageKeyTabs(): List<MessageRequestPageKey> = state.pageKeyTabs
    /**
     * A risky page has one key and gives false; a non-risky page with AI enabled has at least four
     * keys.
     */
    override fun hasMultiplePages(): Boolean = state.pageKeyTabs.size > 1

    companion object {
        fun createPageKeyTab(tab: MessageRequestTab): MessageRequestPageKey {
            // Every key is stamped with elapsedRealtime, so keys for the same tab built at
            // different times differ in createTime.
            val t = SystemClock.elapsedRealtime()
            return when (tab) {
                // Both ALL variants filter on three groups: business, follower and other.
                MessageRequestTab.ALL, MessageRequestTab.ALL_WITHOUT_STORY_REACTIONS -> {
                    MessageRequestPageKey(
                        filterIdentifier = MessageRequestFilterIdentifier(tab, listOf(listOf(PageKeyType.ALL_BUSINESS), listOf(PageKeyType.ALL_FOLLOWER), listOf(PageKeyType.ALL_OTHER))),
                        tabType = tab,
                        createTime = t,
                    )
                }
                // BUSINESS, CREATOR and NEW_FOLLOWER each pair their own group with ALL_OTHER.
                MessageRequestTab.BUSINESS -> {
                    MessageRequestPageKey(
                        filterIdentifier = MessageRequestFilterIdentifier(tab, listOf(listOf(PageKeyType.ALL_BUSINESS), listOf(PageKeyType.ALL_OTHER))),
                        tabType = tab,
                        createTime = t,
                    )
                }
                MessageRequestTab.CREATOR -> {
                    MessageRequestPageKey(
                        filterIdentifier = MessageRequestFilterIdentifier(tab, listOf(listOf(PageKeyType.ALL_CREATORS), listOf(PageKeyType.ALL_OTHER))),
                        tabType = tab,
                        createTime = t,
                    )
                }
                MessageRequestTab.NEW_FOLLOWER -> {
                    MessageRequestPageKey(
                        filterIdentifier = MessageRequestFilterIdentifier(tab, listOf(listOf(PageKeyType.ALL_FOLLOWER), listOf(PageKeyType.ALL_OTHER))),
                        tabType = tab,
                        createTime = t,
                    )
                }
                // AI_REPLIED builds the same tab-only identifier as the else branch.
                MessageRequestTab.AI_REPLIED -> {
                    MessageRequestPageKey(
                        filterIdentifier = MessageRequestFilterIdentifier(tab),
                        tabType = tab,
                        createTime = t,
                    )
                }
                else -> {
                    MessageRequestPageKey(
                        filterIdentifier = MessageRequestFilterIdentifier(tab),
                        tabType = tab,
                        createTime = t,
                    )
                }
            }
        }

        /**
         * Example: AI enabled, non-empty reply text and isNewFollower true give [current,
         * AI_REPLIED, BUSINESS, CREATOR, NEW_FOLLOWER]; AI disabled gives only [current].
         */
        fun buildPageKeyTabs(requestType: MessageRequestType): List<MessageRequestPageKey> {
            return if (requestType == MessageRequestType.ALL_RISKY) {
                listOf(createPageKeyTab(MessageRequestTab.RISKY))
            } else {
                buildList {
                    // The first tab is whatever AllPageTabs.current holds when the list is built.
                    add(createPageKeyTab(AllPageTabs.current))
                    if (CopyLinkContext.instance.isAiEnabled) {
                        // AI_REPLIED is added only when the smart reply service returns non-empty
                        // text.
                        if (IMSmartReplyServiceHolder.getService().buildReplyText(false).isNotEmpty()) {
                            add(createPageKeyTab(MessageRequestTab.AI_REPLIED))
                        }
                        add(createPageKeyTab(MessageRequestTab.BUSINESS))
                        add(createPageKeyTab(MessageRequestTab.CREATOR))
                        // Exactly one follower tab is added, chosen by the toggle.
                        if (MessageRequestToggles.isNewFollower) {
                            add(createPageKeyTab(MessageRequestTab.NEW_FOLLOWER))
                        } else {
                            add(createPageKeyTab(MessageRequestTab.LONG_TIME_FOLLOWER))
                        }
                    }
                }
            }
        }
    }
}
