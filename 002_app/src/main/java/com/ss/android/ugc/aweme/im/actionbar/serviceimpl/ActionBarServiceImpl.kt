/*
 * Serves action bar strategies for conversations, along with strategy prefetching, readiness
 * checks, resource-load reporting and an auto-retry rate limit. Every call that touches strategy
 * types picks them from ActionBarConfig.isStateTransferEnabled(): either the single ACTION_BAR
 * type, or the pair ACTION_BAR_BASE_STATE and ACTION_BAR_STATE_TRANSFER. A shared companion
 * instance is handed to the strategy platform's initializer callback, and ActionBarServiceManage
 * forwards every call to that same instance. In transfer mode, getActionBarStrategy loads a base
 * state, edits its button list with the matching transfers and sorts the result by priority.
 * Auto-retry limits live in one lazily created FrequencyControl2 shared by all callers.
 */
package com.ss.android.ugc.aweme.im.actionbar.serviceimpl

import app.ui.AccountService2
import app.ui.ActionBarConfig
import common.ActionBarRepository
import common.ActionBarStatus
import app.ui.ActionContext
import app.ui.ConversationMeta
import app.ui.DatabaseOperation
import common.DefaultActionContext
import app.ui.FrequencyControl2
import app.ui.LogMode
import app.ui.PlusPanelBusinessType
import app.ui.ReportDimension
import common.ResultCallback

import com.ss.android.ugc.aweme.im.actionbar.api.service.IActionBarMetaDataService
import com.ss.android.ugc.aweme.im.actionbar.api.service.IActionBarService
import com.ss.android.ugc.aweme.im.strategy.IStrategyPlatformService
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ActionBarStrategyConf
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ActionBarStrategyTransferConf
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService

import java.util.Collections

class ActionBarServiceImpl : IActionBarService, IActionBarMetaDataService {

    companion object {
        val instance: ActionBarServiceImpl = ActionBarServiceImpl()

        init {
            // This runs when the companion is first initialized, after instance is assigned above,
            // so the callback never sees an unset value; if the platform or its initializer is
            // null, no callback is registered.
            IStrategyPlatformService.get()?.getInitializer()?.registerCallback { instance }
        }

        /**
         * This is created on first use by canAutoRetry or recordAutoRetry. If creation yields
         * null, retries are never limited and recording does nothing.
         */
        private val frequencyControl: FrequencyControl2? by lazy { autoRetryActionFrequency() }

        private fun autoRetryActionFrequency(): FrequencyControl2? {
            return FrequencyControl2.create("autoRetryActionBarRequest", "autoRetryActionBar", "")
        }
    }

    /**
     * Holds no state of its own and delegates each IActionBarService call to the shared companion
     * instance, so every ActionBarServiceManage object behaves identically.
     */
    class ActionBarServiceManage : IActionBarService {
        private val delegate = instance
        override suspend fun getActionBarStrategy(
            bt: ConversationMeta,
            bt1: ActionContext,
            z: Boolean
        ): ActionBarStrategyConf? {

            return delegate.getActionBarStrategy(bt, bt1, z)
        }


        override fun canAutoRetry(): Boolean {
            return delegate.canAutoRetry()
        }

        override fun recordAutoRetry() {
            delegate.recordAutoRetry()
        }

        override fun clearResourceRecords() {
            delegate.clearResourceRecords()
        }

        override fun createActionContext(): ActionContext {
            return delegate.createActionContext()
        }

        override fun getActionBarStatus(): ActionBarStatus {
            return delegate.getActionBarStatus()
        }

        override fun reportResourceLoad() {
            delegate.reportResourceLoad()
        }

        override fun isStrategyReady(): Boolean {
            return delegate.isStrategyReady()
        }

        override fun prefetchStrategies(l7d: ResultCallback): Any? {
            return delegate.prefetchStrategies(l7d)
        }
    }

    private val repository = ActionBarRepository

    override fun getActionBarStatus(): ActionBarStatus = repository.getStatus()

    /**
     * For each business type of the current mode, fetches the UID-dimension loader and clears its
     * load start, load end, first-load and record entries under that type's key; a null service or
     * loader skips that type.
     */
    override fun clearResourceRecords() {
        (if (ActionBarConfig.isStateTransferEnabled())
            listOf(PlusPanelBusinessType.ACTION_BAR_BASE_STATE, PlusPanelBusinessType.ACTION_BAR_STATE_TRANSFER)
        else
            Collections.singletonList(PlusPanelBusinessType.ACTION_BAR)).forEach {
            IDMResourceLoadService.get()
                ?.getLoader(ReportDimension.DIMENSION_UID, true)
                ?.apply {
                    clearLoadStart(it.key)
                    clearLoadEnd(it.key)
                    clearFirstLoad(it.key)
                    clearRecord(it.key)
                }
        }
    }

    override suspend fun getActionBarStrategy(
        bt: ConversationMeta,
        bt1: ActionContext,
        z: Boolean
    ): ActionBarStrategyConf? {
        // Returns null when no strategy platform is available, in either mode.
        val strategyService = IStrategyPlatformService.get() ?: return null
        if (!ActionBarConfig.isStateTransferEnabled()) {
            return strategyService.getStrategy(PlusPanelBusinessType.ACTION_BAR,
                conversationMeta = bt,
                extraParams = bt1,
                curUserId = AccountService2.getUserService().curUserId ?: "",
                forceSync = z) as? ActionBarStrategyConf
        } else {
            // If the base state is missing or is not an ActionBarStrategyConf, the whole result is
            // null and the transfers are never fetched.
            val baseState = strategyService.getStrategy(PlusPanelBusinessType.ACTION_BAR_BASE_STATE,
                conversationMeta = bt,
                extraParams = bt1,
                curUserId = AccountService2.getUserService().curUserId ?: "",
                forceSync = z) as? ActionBarStrategyConf ?: return null
            val stateTransfer = strategyService.getStrategyList(PlusPanelBusinessType.ACTION_BAR_STATE_TRANSFER,
                conversationMeta = bt,
                extraParams = bt1,
                curUserId = AccountService2.getUserService().curUserId ?: "",
                forceSync = z)
                .filterIsInstance<ActionBarStrategyTransferConf>()
            // Works on a mutable copy of the base state's buttons, or an empty list when it has
            // none, so baseState itself is left unedited.
            val configList = baseState.actionBarButtonConf?.toMutableList() ?: mutableListOf()
            // Keeps only the first transfer for each action and button
            var transferList = stateTransfer
                .filter { it.baseState?.contains(baseState.configName) == true }
                .mapNotNull { it.transferList }
                .flatten()
                .distinctBy { transfer ->
                    transfer.action?.let { action ->
                        when (DatabaseOperation.map[action] ?: DatabaseOperation.NULL) {
                            // Every transfer with a null or unmapped action gets the same empty
                            // key, so only the first of them survives distinctBy.
                            DatabaseOperation.NULL -> ""
                            // For example, two INSERT transfers with the same action and result
                            // button id "b1" share the key action+"b1", so the second is dropped.
                            DatabaseOperation.INSERT -> "$action${transfer.resultButton?.buttonId}"
                            DatabaseOperation.REPLACE, DatabaseOperation.DELETE -> "$action${transfer.targetButtonId}"
                        }
                    } ?: ""
                }
            // Transfers are applied in list order, so a later DELETE can remove a button inserted
            // earlier. A null action makes the subject null and falls to the else branch.
            transferList.forEach { transfer ->
                when (transfer.action?.let { DatabaseOperation.map[it] ?: DatabaseOperation.NULL }) {
                    DatabaseOperation.INSERT -> {
                        transfer.resultButton?.let {
                            // Appends without checking ids, so an inserted button can duplicate
                            // the buttonId of an existing one.
                            configList.add(it)
                        }
                    }
                    DatabaseOperation.DELETE -> {
                        // Removes every button with the target id; a null target only removes
                        // buttons whose buttonId is also null.
                        configList.removeAll { it.buttonId == transfer.targetButtonId }
                    }
                    DatabaseOperation.REPLACE -> {
                        transfer.resultButton?.let { resultButton ->
                            transfer.targetButtonId?.let { targetButtonId ->
                                if (configList.removeAll { it.buttonId == targetButtonId }) {
                                    // The replacement is added only if at least one button was
                                    // removed, so replacing a button that is absent changes
                                    // nothing.
                                    configList.add(resultButton)

                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
            // sortBy is stable: base [A p2, B p1] plus an inserted C p1 becomes [B, C, A].
            configList.sortBy { it.priority }
            // Keeps every other field of the base state and swaps in only the edited button list.
            return baseState.copy(actionBarButtonConf = configList)
        }
    }

    override fun reportResourceLoad() {
        (if (ActionBarConfig.isStateTransferEnabled())
            listOf(PlusPanelBusinessType.ACTION_BAR_BASE_STATE, PlusPanelBusinessType.ACTION_BAR_STATE_TRANSFER)
        else
            Collections.singletonList(PlusPanelBusinessType.ACTION_BAR)).forEach {
            IDMResourceLoadService.get()
                ?.getLoader(ReportDimension.DIMENSION_UID, true)
                ?.apply {
                    // Start and end are both marked under the type's key, and the end's success
                    // flag is whether the platform currently holds that strategy; with
                    // MODE_FIRST_ONLY as the log mode.
                    markLoadStart(it.key, it.key)
                    markLoadEnd(it.key, it.key, LogMode.MODE_FIRST_ONLY, IStrategyPlatformService.get()?.hasStrategy(it) == true)
                }
        }
    }

    override fun prefetchStrategies(l7d: ResultCallback): Any? {
        // Returns false when there is no platform, and otherwise whatever fetchStrategies returns.
        // COMMON_LIGHT_INTERACTION is fetched in both modes, under the scene name
        // "enter_chat_page".
        val strategyService = IStrategyPlatformService.get() ?: return false
        return if (ActionBarConfig.isStateTransferEnabled()) strategyService.fetchStrategies(
            listOf(
                PlusPanelBusinessType.ACTION_BAR_BASE_STATE,
                PlusPanelBusinessType.ACTION_BAR_STATE_TRANSFER,
                PlusPanelBusinessType.COMMON_LIGHT_INTERACTION
            ),
            AccountService2.getUserService().curUserId ?: "",
            "enter_chat_page",
            l7d
        ) else
            strategyService.fetchStrategies(
                listOf(PlusPanelBusinessType.ACTION_BAR, PlusPanelBusinessType.COMMON_LIGHT_INTERACTION),
                AccountService2.getUserService().curUserId ?: "",
                "enter_chat_page",
                l7d
            )
    }

    override fun createActionContext(): ActionContext = DefaultActionContext()

    override fun recordAutoRetry() {
        // Passes the current server time as both of the first two arguments.
        frequencyControl?.record(AccountService2.getTimeService().getServerTimeMills(),
            AccountService2.getTimeService().getServerTimeMills(),
            "")
    }

    override fun isStrategyReady(): Boolean {
        val strategyService = IStrategyPlatformService.get() ?: return false
        return if (ActionBarConfig.isStateTransferEnabled()) {
            // Transfer mode counts as ready only when both the base state and the transfer
            // strategies are present.
            strategyService.hasStrategy(PlusPanelBusinessType.ACTION_BAR_BASE_STATE) &&
                strategyService.hasStrategy(PlusPanelBusinessType.ACTION_BAR_STATE_TRANSFER)
        } else {
            strategyService.hasStrategy(PlusPanelBusinessType.ACTION_BAR)
        }
    }

    override fun canAutoRetry(): Boolean {
        // Returns true when no frequency control exists or when it reports no limit at the current
        // server time.
        return frequencyControl?.isLimited(AccountService2.getTimeService().getServerTimeMills(), "")?.not()
            ?: true
    }
}
