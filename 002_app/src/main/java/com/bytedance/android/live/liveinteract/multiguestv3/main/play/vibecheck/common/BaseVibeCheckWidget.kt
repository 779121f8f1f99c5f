/*
 * Runs a live-room vibe-check play as a widget, feeding status changes, UI effects and room events
 * into two panels: a result bottom sheet and a hybrid vote page. In onCreate the subclass
 * initWidget runs first, then the view model gets a registered VibeCheckService and a state
 * listener, its core model is loaded, and both its status LiveData and its uiEffects flow are
 * observed. handleState reacts to each status step. It closes panels, reports play start or end,
 * sends a JSON snapshot to the tracker, and uses isVibeStarted to fire onVibeStarted and
 * onVibeEnded once per run. onDestroy clears the core model and UI state and closes both panels.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.gift.GiftDialogDismissEvent
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.PlayJSBEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.VibeCheckService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckResultSheetDialog
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.ui.AbilityEvent
import support.AbilityRegistry
import support.ChannelIdProvider
import support.CurrentUserProvider
import app.ui.DialogUtil
import app.ui.ForwardEvent
import support.LinkMicPlay
import support.Logger
import support.MutableStateHolder
import app.ui.PlayRecordHolder
import support.PlayStateTracker
import support.PlaybookManager
import support.ResetReason
import support.ResourceUtils
import app.ui.RoomPlayManagers
import app.ui.ScopedLinkInjector
import support.SendToAnchorEvent
import support.SendToBothEvent
import support.ServiceLocator
import app.ui.SettingReporter
import app.ui.UiEvent
import support.VibeCheckBridgeProvider
import support.VibeCheckPlayers
import support.VibeCheckStatus
import app.ui.VibeCheckStatusProvider
import support.VibeCheckUiState
import app.ui.ViewStateReducer

abstract class BaseVibeCheckWidget<VM : BaseVibeCheckViewModel> : LiveWidget(), LinkMicPlay {

    var viewModel: VM? = null
    var resultPanel: VibeCheckResultSheetDialog? = null
    var votePanel: SparkContext? = null
    var isPanelVisible: Boolean = false
    /**
     * When true, the result sheet's dismiss listener skips viewModel.reset(). dismissSheets and
     * that listener both clear the flag.
     */
    var isPanelPending: Boolean = false

    /**
     * Makes onVibeStarted fire once per run, and lets onVibeEnded fire only after a start was
     * seen.
     */
    @Volatile
    var isVibeStarted: Boolean = false

    /**
     * Started at the end of onCreate, paused and resumed with the widget, and stopped in
     * onDestroy.
     */
    val stateTracker = PlayStateTracker("vibing")
    val vibeStateObserver = Observer<VibeCheckStatus?> { handleState(it) }

    /**
     * Called in onCreate before viewModel is read, so a subclass that leaves viewModel null gets
     * none of the view-model wiring.
     */
    abstract fun initWidget()
    abstract fun getLogTag(): String
    abstract fun shouldSkipReporting(): Boolean

    final override fun getPageTag(): String = "vibing"

    open fun setFromPage(page: String) {
        SettingReporter.fromPage = page
    }

    /**
     * A failure while closing the vote page is logged and swallowed, so votePanel is still set to
     * null afterwards.
     */
    open fun dismissSheets() {
        Logger.info(getLogTag(), "dismissAllSheets")
        isPanelVisible = false
        isPanelPending = false
        resultPanel?.close(1)
        resultPanel = null
        votePanel?.let {
            Logger.info(getLogTag(), "closeVotePanel")
            runCatching {
                val panel = it.container
                panel?.close()
            }.onFailure { error -> Logger.error(getLogTag(), "closeVotePanel error", error) }
            votePanel = null
        }
    }

    /**
     * Returns early unless there is a snapshot with a positive playId. If opening fails, the error
     * is logged and votePanel keeps its previous value.
     */
    fun openVotePanel() {
        val vm = viewModel
        val snapshot = vm?.getSnapshot()
        val playId = snapshot?.playId ?: 0L
        if (snapshot == null || playId <= 0) {
            Logger.warn(getLogTag(), "openVotePanel skipped: playId=$playId")
            return
        }
        val channelId = ChannelIdProvider.getChannelId()
        // Prefers the chatting show config and falls back to the waiting-pair one. When both are
        // null, is_gift_voting and is_suggested_layout are both sent as "0".
        val showConfig = snapshot.latestViewModel?.chattingViewData?.commonData?.showConfig
            ?: snapshot.latestViewModel?.waitingPairViewData?.showConfig

        runCatching {
            val url = UriProtector.parse(VOTE_PANEL_URL).buildUpon().apply {
                appendQueryParameter("play_id", playId.toString())
                appendQueryParameter("channel_id", channelId.toString())
                appendQueryParameter("from_page", SettingReporter.fromPage)
                appendQueryParameter("session_id", snapshot.currentPlayRoundId.toString())
                appendQueryParameter("is_gift_voting", if (showConfig != null && showConfig.giftVoteEnabled) "1" else "0")
                appendQueryParameter("is_suggested_layout", if (showConfig == null || !showConfig.autoLayoutEnabled) "0" else "1")
                appendQueryParameter("panel_layout_type", PlaybookManager.get().getDataSource().getPanelLayoutType().toString())
            }.build().toString()
            Logger.info(getLogTag(), "openVotePanel url=$url")
            // Uses the application context from ResourceUtils when the widget has no context.
            votePanel = (ServiceLocator.get(IHybridContainerService::class.java)
                .openSparkPage(context ?: ResourceUtils.getContext(), url, null))
        }.onFailure { Logger.error(getLogTag(), "openVotePanel error", it) }
    }

    open fun handleUiEffect(effect: UiEvent) {
        Logger.info(getLogTag(), "handleUiEffect=$effect")
        // For ForwardEvent, only index 1 in the player list maps to send_to_guest2. Index 0 and a
        // user not found (-1) both map to send_to_guest1. For example, players [A, B] and a
        // forward to B gives send_to_guest2. SendToBothEvent submits the whole list, but only when
        // it is not empty.
        when (effect) {
            SendToAnchorEvent -> {
                SettingReporter.report("vibe_check_settled", "send_to_anchor", "click")
                dataChannel?.get(RoomChannel::class.java)?.owner?.let { submitVibeUsers(listOf(it)) }
            }
            is ForwardEvent -> {
                val users = viewModel?.stateFlow?.value?.players?.list ?: emptyList()
                val targetId = effect.user.id
                val position = users.indexOfFirst { it.id == targetId }
                val eventName = if (position == 1) "send_to_guest2" else "send_to_guest1"
                SettingReporter.report("vibe_check_settled", eventName, "click")
                submitVibeUsers(listOf(effect.user))
            }
            SendToBothEvent -> {
                SettingReporter.report("vibe_check_settled", "send_to_both", "click")
                viewModel?.stateFlow?.value?.players?.list?.takeIf { it.isNotEmpty() }?.let(::submitVibeUsers)
            }
        }
    }

    open fun handleState(status: VibeCheckStatus?) {
        Logger.info(getLogTag(), "onStateChanged status=${status?.status}")
        // A null status counts as step 0. Steps 0, 1 and 6 close both panels, while steps 2 and 3
        // close only the result sheet.
        val step = status?.status ?: 0
        when (step) {
            0, 1, 6 -> dismissSheets()
            2, 3 -> resultPanel?.close(1)
        }

        // Every step other than 0, 1 and 6 counts as active and reports START. START or END is
        // sent again on every status update, even when the step repeats.
        val currentSent = step != 0 && step != 1 && step != 6
        if (currentSent) {
            AbilityRegistry.currentController()?.onPlayEvent(AbilityEvent.START, "vibing")
            PlayRecordHolder.current()?.start("vibing")
        } else {
            AbilityRegistry.currentController()?.onPlayEvent(AbilityEvent.END, "vibing")
            PlayRecordHolder.current()?.end("vibing")
        }

        val channelId = ChannelIdProvider.getChannelId()
        val playId = viewModel?.getSnapshot()?.playId ?: 0L

        // The event name carries the step, so step 3 sends "stateChanged_3" with status 1 in its
        // data.
        stateTracker.send("stateChanged_$step", JSONObject().apply {
            put("bannerType", "vibe_check_show")
            put("data", JSONObject().apply {
                put("status", if (currentSent) 1 else 0)
                put("step", step)
                put("channel_id", channelId)
                put("play_id", playId)
            })
        })

        if (viewModel?.getSnapshot()?.playStatus == 1) {
            stateTracker.markStatus("statusObserver")
        }

        // Step 3 starts the vibe; steps 0, 1, 5 and 6 end a started one.
        when (step) {
            0, 1, 5, 6 -> {}
            3 -> {
                if (!isVibeStarted) {
                    isVibeStarted = true
                    onVibeStarted()
                }
                // Returning here keeps a start from falling through to the end logic. The else
                // branch makes steps such as 2 and 4 return without touching the flag.
                return
            }
            else -> return
        }

        if (!isVibeStarted) return
        // The flag is cleared before the hook runs, so a repeated end step reports only once.
        isVibeStarted = false

        val latestViewModel = viewModel?.getSnapshot()?.latestViewModel
        // Step 6 reads its reason from the finished view data, while steps 0, 1 and 5 read it from
        // the announcing-result data. A null or unknown code becomes "manually_end"; for example,
        // code 4 becomes "vibing_guest_end".
        val reason = when (step) {
            6 -> latestViewModel?.finishedViewData?.transitionReason
            else -> latestViewModel?.announcingResultViewData?.transitionReason
        }
        val reasonValue = when (reason) {
            1 -> "normal_match_end"
            2 -> "normal_pass_end"
            3 -> "manually_end"
            4 -> "vibing_guest_end"
            5 -> "live_end"
            else -> "manually_end"
        }
        onVibeEnded(reasonValue)
    }

    fun submitVibeUsers(users: List<User>) {
        // Records whether the result sheet was showing at the moment the users were submitted.
        isPanelVisible = resultPanel?.isVisible == true
        viewModel?.submitUsers(users)
    }

    open fun onVibeStarted() {}
    open fun onVibeEnded(reason: String) {}

    final override fun end() {
        viewModel?.end()
    }

    /**
     * Returns false when the bridge provider gives null.
     */
    final override fun isRunning(): Boolean = VibeCheckBridgeProvider.get()?.isRunning == true

    override fun onCreate() {
        Logger.info(getLogTag(), "onCreate")
        super.onCreate()
        // Managers are created before initWidget, so the subclass can rely on them during its own
        // setup.
        RoomPlayManagers.create(dataChannel, shouldSkipReporting())
        initWidget()

        viewModel?.apply {
            Logger.info("BaseVibeCheckViewModel", "onInit")
            Logger.info("VibeCheckService", "VibeCheckService create")
            ScopedLinkInjector.instance.register(VibeCheckService(this), null)
            val coreModel = getCoreModel()
            Logger.info("BaseVibeCheckModel", "addStateListener")
            // The state listener is attached before load() is called on the core model.
            coreModel.stateListeners.add(stateListener)
            getCoreModel().load()
            stateLive.observe(this@BaseVibeCheckWidget, vibeStateObserver)
            // The collection runs in lifecycleScope, so it is cancelled when the widget's
            // lifecycle is destroyed.
            lifecycleScope.launch {
                uiEffects.collect { effect ->
                    handleUiEffect(effect)
                }
            }
        }

        AbilityRegistry.currentObserver()?.register(this)
        // A JSB play event opens the vote page, and a click on the entry shows the result sheet
        // with reporting. Dismissing the gift dialog closes the sheet, and so does the gift dialog
        // becoming visible; it becoming hidden does nothing.
        dataChannel?.observe(this, PlayJSBEvent::class.java) {
            openVotePanel()
        }
        dataChannel?.observe(this, VibeCheckEntryClickEvent::class.java) {
            showResultPanel(now = true)
        }
        dataChannel?.observe(this, GiftDialogDismissEvent::class.java) {
            resultPanel?.let {
                it.close(1)
                resultPanel = null
            }
        }
        dataChannel?.observe(this, GiftDialogVisibilityChannel::class.java) { visible ->
            if (visible) {
                resultPanel?.let {
                    it.close(1)
                    resultPanel = null
                }
            }
        }
        stateTracker.apply {
            // The unchecked cast lets one status-provider type accept widgets of any view-model
            // subtype.
            this.listener = VibeCheckStatusProvider(
                this@BaseVibeCheckWidget as BaseVibeCheckWidget<BaseVibeCheckViewModel>
            )
            start()
        }
    }

    override fun onDestroy() {
        Logger.info(getLogTag(), "onDestroy")
        super.onDestroy()
        stateTracker.stop()
        SettingReporter.fromPage = ""

        // Resets the core model state to null and sets the UI state to the reduced initial state
        // with status 0. This happens before dismissSheets closes the panels.
        viewModel?.apply {
            Logger.info("BaseVibeCheckViewModel", "clearCache")
            val coreModel = getCoreModel()
            Logger.info("BaseVibeCheckModel", "clearCache")
            coreModel.setState(null, ResetReason())
            cacheReset = false
            stateHolder.value = ViewStateReducer.reduce(VibeCheckUiState(0), null)
        }

        dismissSheets()
        AbilityRegistry.currentObserver()?.unregister(this)
    }

    final override fun onPause() {
        super.onPause()
        stateTracker.pause()
    }

    final override fun onResume() {
        super.onResume()
        stateTracker.resume()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    fun showResultPanel(now: Boolean) {
        Logger.info(getLogTag(), "onResultPanelShow")
        // A sheet that is already showing is kept. Otherwise a new dialog replaces resultPanel,
        // even if an old one was hidden.
        if (resultPanel?.isVisible == true) return

        resultPanel = VibeCheckResultSheetDialog().apply {
            (stateFlow as MutableStateHolder<VibeCheckPlayers>).value = VibeCheckPlayers(0)
            DialogUtil.show(
                this,
                this@BaseVibeCheckWidget.dataChannel?.get(FragmentManagerKey::class.java),
                "VibeCheckResultSheetDialog"
            )
            dismissListener = { _ ->
                if (!isPanelPending) {
                    viewModel?.reset()
                }
                isPanelVisible = false
                isPanelPending = false
            }
        }

        if (now) {
            SettingReporter.markSettled("vibe_check_settled")
            // Returning here skips only the show reports; the sheet has already been opened above.
            if (shouldSkipReporting()) return

            val players = viewModel?.stateFlow?.value?.players?.list ?: emptyList()
            val currentUserId = CurrentUserProvider.getUserId()
            // If the current user is among the players, send_to_anchor is reported; otherwise
            // send_to_both is reported.
            val isAnchor = players.any { it.id == currentUserId }

            if (isAnchor) {
                SettingReporter.report("vibe_check_settled", "send_to_anchor", "show")
            } else {
                SettingReporter.report("vibe_check_settled", "send_to_both", "show")
            }

            // The current user's own entry is skipped. Index 0 reports send_to_guest1 and any
            // other index reports send_to_guest2. For example, with players [A, B] and A as the
            // current user, this gives send_to_anchor, then send_to_guest2 for B.
            players.forEachIndexed { index, user ->
                if (user.id == currentUserId) return@forEachIndexed
                val eventName = if (index == 0) "send_to_guest1" else "send_to_guest2"
                SettingReporter.report("vibe_check_settled", eventName, "show")
            }
        }
    }

    private companion object {
        /**
         * Parsed through UriProtector in openVotePanel, which then appends the play and layout
         * query parameters.
         */
        const val VOTE_PANEL_URL: String = "aweme://roma_redirect/?spark_page=vibe_check_show_vote_panel"
    }
}
