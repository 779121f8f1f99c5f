/*
 * Decides, by the user's role in the current room, how a play rule starts, launches, stops and
 * cleans up, and leaves hooks such as onEnterPlaybook, onStartEntity, onInit and parseUIConfig for
 * subclasses to fill. The host and guest flags are set once at construction from the room held in
 * the global data channel. Host paths pass a feature switch, isAllowed and shouldPlay before
 * handing off to enterWithCallbacks; a failure goes to closeEntity or to a callback result. Shared
 * state lives in the subclass's PlayEntityConfig (running, ready, UI and load states) and in two
 * lifecycle registries that are driven on the main thread. Listener sets are copy-on-write, so a
 * loop over one is not disturbed by an add or clear from another thread, and destroy empties them
 * before reset.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.livesdk.condition.Condition
import com.bytedance.android.livesdk.condition.PlayCondition
import com.bytedance.android.livesdk.entity.PlayRule
import com.bytedance.android.livesdk.interaction.playentity.DrawGuessEntity
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMultiGuestFeatureSupportTechSwitchSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.util.closeEntity
import com.bytedance.android.livesdk.util.enterWithCallbacks
import com.bytedance.android.livesdk.util.findContext
import com.bytedance.android.livesdk.util.resolveState
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import webcast.data.multi_guest_play.Playbook

abstract class BasePlayEntity : PlayRule {
    // A negative value makes the holders and registries come from lazy delegates
    private val sdkFlags: Int = LazyInitSwitch.mode
    /**
     * Each holder and registry has a Lazy, used when sdkFlags is negative, and a nullable field,
     * filled on first use otherwise; the getters below choose the path with the same test, so the
     * !! on a Lazy is only reached when it was built.
     */
    private val stateHolderLazy: Lazy<PlaybookSessionHolder>?
    private var stateHolder: PlaybookSessionHolder? = null
    private val sessionLifecycleLazy: Lazy<LifecycleRegistry>?
    private var sessionLifecycle: LifecycleRegistry? = null
    private val lifecycleHolderLazy: Lazy<PlaybookLifecycleHolder>?
    private var lifecycleHolder: PlaybookLifecycleHolder? = null
    private val lifecycleLazy: Lazy<LifecycleRegistry>?
    private var lifecycle: LifecycleRegistry? = null
    private var hideSettingTimeoutRunnable: ShowSettingPageTimeOutRunnable? = null
    /**
     * Gets display updates from showDisplayInfo; entries are added through setRoomInfo.
     */
    private val stateListeners = CopyOnWriteArraySet<PlayElement>()
    private val visibilityListeners = CopyOnWriteArraySet<PlaybookVisibilityListener>()
    /**
     * Told of every real uiState change by updateState; entries are added through
     * setEventCallback.
     */
    private val stateChangeListeners = CopyOnWriteArraySet<PlayStateChangeListener>()
    /**
     * Called by onRuleChanged to open a setting sheet; the weak reference it returns is kept in
     * settingSheetRef so cleanup can close the sheet.
     */
    private var loadListener: ((SettingSheetHost?, CoHostSession, Long?, (Context) -> Unit) -> WeakReference<LiveSheetFragment>?)? =
        null
    /**
     * cleanup runs these once and then clears them; clearCache and destroy clear them without
     * running them.
     */
    private val cleanupListeners = CopyOnWriteArraySet<PlaybookCleanupListener>()
    private var conditionProvider: ((Condition, LifecycleOwner, CoHostSession) -> PlayCondition)? = null
    /**
     * Added by setStateListener and dropped by reset.
     */
    private val readyListeners = CopyOnWriteArraySet<PlaybookReadyListener>()

    @JvmField
    var dataChannel: DataChannel? = null
    /**
     * Held weakly so the entity does not keep the context alive; onRuleEnded and onRuleChanged
     * check it for null before launching.
     */
    private var contextRef: WeakReference<Context>? = null
    private var playbook: Playbook? = null
    private var settingSheetRef: WeakReference<LiveSheetFragment>? = null
    private var timingListener: PlaybookTimingListener? = null

    /**
     * The value "editor" makes isAllowed use isAllowedInEditor; any other value uses
     * isAllowedDefault.
     */
    @Volatile
    @JvmField
    var entryMode: String = "unknown"

    @Volatile
    private var sourceTag: String = ""

    /**
     * Time of the last launch that got past the debounce, in epoch milliseconds.
     */
    private var lastClickTime: Long = 0

    @JvmField
    val isHost: Boolean

    @JvmField
    val isGuest: Boolean

    @JvmField
    val isFeatureEnabled: Boolean

    init {
        val global = DataChannelGlobal.LLJJIJI
        val room = global.Rk0(RoomDataKey::class.java) as Room?
        isHost = room != null && UserService.getInstance().user().getCurrentUserId() == room.ownerUserId
        val room2 = global.Rk0(RoomDataKey::class.java) as Room?
        isGuest = room2?.ownerUserId != null && !isHost
        // Read once here; startRule uses it for users who are neither host nor guest.
        isFeatureEnabled = LiveUtils.isFeatureEnabled()
        // When sdkFlags is zero or more these stay null and the getters cache into the plain
        // fields instead.
        stateHolderLazy = if (sdkFlags < 0) lazy { PlaybookSessionHolder() } else null
        sessionLifecycleLazy = if (sdkFlags < 0) lazy { getSessionHolder().lifecycleRegistry } else null
        lifecycleHolderLazy = if (sdkFlags < 0) lazy { PlaybookLifecycleHolder() } else null
        lifecycleLazy = if (sdkFlags < 0) lazy { getLifecycleHolder().lifecycleRegistry } else null
    }

    override fun isRuleReady(
        coHostSession: CoHostSession?,
        forCheck: Boolean,
    ): Boolean {
        // By default only a DrawGuessEntity counts as ready; subclasses may override.
        return this is DrawGuessEntity
    }

    final override fun startRule(
        coHostSession: CoHostSession,
        startCallback: PlayElement?,
        lifecycleOwner: LifecycleOwner?,
        name: String?,
        playbookId: Long?,
        extraInfo: String?,
        key: String,
    ) {
        // The host path needs a lifecycle owner that yields a context; without either, the entity
        // is closed.
        if (this.isHost) {
            if (lifecycleOwner != null) {
                val context: Context? = lifecycleOwner.findContext()
                if (context != null) {
                    // With the multi-guest switch off, the entity is closed rather than shown a
                    // toast.
                    if (!LinkMicMultiGuestFeatureSupportTechSwitchSetting.isEnable()) {
                        this.closeEntity(coHostSession, startCallback)
                        return
                    }
                    // A tag that is not allowed only shows a toast; the entity is not closed and
                    // startCallback is not called.
                    if (!isAllowed(coHostSession.playEntityTag)) {
                        showNotSupportedToast(context)
                        return
                    }
                    if (!shouldPlay(coHostSession, startCallback, true)) {
                        this.closeEntity(coHostSession, startCallback)
                        return
                    }
                    // PlaybookEntryAction carries every start argument for the entry step; if
                    // entry fails, startCallback gets onEntryFailed.
                    this.enterWithCallbacks(
                        coHostSession,
                        startCallback,
                        PlaybookEntryAction(
                            startCallback,
                            this,
                            coHostSession,
                            lifecycleOwner,
                            name,
                            playbookId,
                            extraInfo,
                            key
                        ),
                        { startCallback?.onEntryFailed() },
                        false
                    )
                    return
                }
            }
            this.closeEntity(coHostSession, startCallback)
            return
        }
        // Guests go to onEnterPlaybook, and an empty key becomes "playbook_entity"; users who are
        // neither host nor guest only reach onEnterLegacy when the feature flag is set, otherwise
        // nothing happens.
        if (this.isGuest) {
            onEnterPlaybook(
                coHostSession,
                startCallback,
                lifecycleOwner,
                key.ifEmpty { "playbook_entity" }
            )
            return
        }
        if (this.isFeatureEnabled) {
            onEnterLegacy(
                coHostSession,
                startCallback,
                lifecycleOwner,
                key.ifEmpty { "playbook_entity" }
            )
        }
    }

    open fun onPlaybookEntry(
        coHostSession: CoHostSession?,
        playElement: PlayElement?,
        lifecycleOwner: LifecycleOwner?,
        source: String?,
        playbookId: Long?,
        playbookName: String?,
        key: String?,
    ) {
    }

    open fun onEnterPlaybook(
        coHostSession: CoHostSession?,
        startCallback: PlayElement?,
        lifecycleOwner: LifecycleOwner?,
        key: String?,
    ) {
    }

    open fun onEnterLegacy(
        coHostSession: CoHostSession?,
        notifyReadyListener: PlayElement?,
        lifecycleOwner: LifecycleOwner?,
        key: String?,
    ) {
    }

    final override fun bindRuleTrigger(
        session: CoHostSession,
        callback: ComposeActionCallback,
    ) {
        // Posted to the main thread, with the session holder as the lifecycle owner passed to
        // observeLifecycle.
        LiveUtils.runOnMain {
            observeLifecycle(session, callback, getSessionHolder())
        }
    }

    final override fun onRuleEnded(coHostSession: CoHostSession) {
        // A ready rule with a live context launches through the "decoration" entry point; if the
        // context has been collected, the session lifecycle is resumed and the error is logged.
        if (isRuleReady(coHostSession, false)) {
            val context: Context? = contextRef?.get()
            if (context != null) {
                PlayLogger.log(
                    "devTest",
                    "directStart, name=" + getEntityConfig().name
                )
                launch(
                    coHostSession,
                    "decoration",
                    BannerParams(null, null, 7),
                    DecorationResultCallback(this),
                    context
                )
                return
            }
            resume()
            PlayLogger.log("PlaybookDecoration", "decoration error, context=null")
            return
        }
        // Otherwise the runningState write is posted to the main thread; started is false here, so
        // the value written is 0.
        val started = false
        LiveUtils.runOnMain {
            getEntityConfig().runningState = if (started) 1 else 0
        }
    }

    override fun onDisplayRequest(stateData: DisplayRequest?) {
    }

    final override fun onRuleChanged(coHostSession: CoHostSession) {
        // Subclasses can return true from isBlocked to ignore rule changes entirely.
        if (isBlocked()) {
            return
        }
        // For an "auto" trigger, a ready rule launches through "autoStart" and a rule that is not
        // ready stops the session lifecycle.
        val readyToEdit = coHostSession.triggerType == "auto"
        if (readyToEdit) {
            if (isRuleReady(coHostSession, false)) {
                val context: Context? = contextRef?.get()
                if (context != null) {
                    launch(
                        coHostSession,
                        "autoStart",
                        BannerParams(null, null, 7),
                        AutoStartResultCallback(this, coHostSession),
                        context
                    )
                    return
                }
                // A lost context is reported and nothing is launched.
                DebugReporter.reportError(
                    LogTag.of(192, getEntityConfig().name),
                    "directStart error, context=null",
                    null,
                    null
                )
                return
            }
            stop()
            return
        }
        // For any other trigger, a ready rule opens the setting sheet; returning from it runs
        // onReturnToSetting. With no loadListener set, settingSheetRef becomes null.
        if (isRuleReady(coHostSession, false)) {
            this.settingSheetRef = this.loadListener?.invoke(
                null,
                coHostSession,
                null
            ) {
                onReturnToSetting(coHostSession)
            }
            return
        }
        // The timing listener gets the session and start time before startRule runs, so its timing
        // starts here; it is also passed on as the start callback.
        timingListener?.setSession(WeakReference(coHostSession))
        timingListener?.setStartTime(System.currentTimeMillis())
        val lifecycleOwner = getSessionHolder()
        // Uses the playbook from the last non-null applyPlaybook, or a null id if none was
        // applied.
        val current = playbook
        startRule(
            coHostSession = coHostSession,
            startCallback = timingListener,
            lifecycleOwner = lifecycleOwner,
            name = "playbook",
            playbookId = current?.playbookId,
            extraInfo = "",
            key = "playbook_entity"
        )
    }

    final override fun reset() {
        // Only the entity lifecycle gets ON_STOP here; the session lifecycle is driven by stop and
        // resume.
        getEntityConfig().loadState = LoadState.IDLE
        onStop()
        readyListeners.clear()
        LiveUtils.runOnMain {
            getEntityLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    open fun onReset() {
    }

    final override fun setRenderListener(renderListener: PlaybookStateRemovalListener) {
        stateChangeListeners.remove(renderListener)
    }

    override fun showMessage(message: String?) {
    }

    override fun shouldPlay(
        session: CoHostSession?,
        entityView: PlayElement?,
        isFromRule: Boolean,
    ): Boolean {
        return true
    }

    final override fun applyPlaybook(playbook: Playbook?) {
        // A null playbook is ignored and the previous one is kept.
        if (playbook != null) {
            this.playbook = playbook
        }
    }

    final override fun setResultListener(listener: PlaybookTimingListener?) {
        timingListener = listener
    }

    final override fun pause() {
        // Only clears the running flag; neither lifecycle is touched.
        getEntityConfig().runningState = 0
    }

    override fun checkAvailability(callback: (Boolean, String) -> Unit) {
        // By default it always reports the entity as unavailable.
        callback.invoke(false, "not implemented")
    }

    override fun observeLifecycle(
        playbookTask: CoHostSession?,
        collector: EditListener?,
        lifecycleOwner: LifecycleOwner?,
    ) {
        DebugReporter.report(
            12,
            LogTag.of(67, getEntityConfig().name),
            "readyToEdit, playbookTask=" + playbookTask,
            null,
            null
        )
    }

    final override fun setState(state: PlaybookCleanupListener) {
        cleanupListeners.add(state)
    }

    final override fun setMode(mode: String) {
        entryMode = mode
    }

    final override fun setSourceTag(source: String) {
        sourceTag = source
    }

    final override fun getSourceTag(): String {
        return sourceTag
    }

    open fun onStop() {
    }

    final override fun refresh() {
    }

    final override fun getPlaybook(): Playbook? {
        return playbook
    }

    override fun prefetch() {
    }

    final override fun getDisplayInfo(stateData: DisplayRequest, source: String): EntityDisplayInfo {
        // resolveState turns the request into the state number that parseUIConfig receives.
        return parseUIConfig(stateData, this.resolveState(stateData), source)
    }

    final override fun launch(
        session: CoHostSession,
        entryPoint: String,
        navigation: BannerParams,
        callback: EntryCallback,
        context: Context,
    ) {
        // Only the host can launch.
        if (!isHost) {
            return
        }
        // Ignore repeated launches within 500 ms
        if (System.currentTimeMillis() - lastClickTime < 500L) {
            // For example, with lastClickTime 1000 a call at 1400 is dropped, and a call at 1500
            // proceeds and records 1500.
            return
        }
        // The timestamp is updated before the checks below, so a launch they reject still starts a
        // new 500 ms window.
        lastClickTime = System.currentTimeMillis()
        // Unlike startRule, the tag check only runs while the switch is on, and a blocked tag is
        // reported as onResult(true, false).
        if (LinkMicMultiGuestFeatureSupportTechSwitchSetting.isEnable() && !isAllowed(session.playEntityTag)) {
            callback.onResult(true, false)
            return
        }
        if (!shouldPlay(session, null, true)) {
            callback.onResult(false, false)
            return
        }
        // The last argument is true only for the "decoration" entry point; if entry fails, the
        // callback gets onResult(false, false).
        this.enterWithCallbacks(
            session,
            null,
            StartEntityAction(this, session, entryPoint, navigation, callback, context),
            { callback.onResult(false, false) },
            "decoration" == entryPoint
        )
    }

    open fun onStartEntity(
        session: CoHostSession?,
        aid: String?,
        navigation: BannerParams?,
        callback: EntryCallback?,
        context: Context?,
    ) {
    }

    /**
     * Dispatches on entryMode; the editor branch falls back to isAllowedDefault, which allows
     * every tag unless overridden.
     */
    open fun isAllowed(playEntityGate: String?): Boolean {
        if (entryMode == "editor") {
            return isAllowedInEditor(playEntityGate)
        } else {
            return isAllowedDefault(playEntityGate)
        }
    }

    open fun isAllowedDefault(playEntityGate: String?): Boolean {
        return true
    }

    open fun isAllowedInEditor(playEntityGate: String?): Boolean {
        return isAllowedDefault(playEntityGate)
    }

    open fun showNotSupportedToast(context: Context?) {
        ToastUtils.show(2131856174, context)
    }

    open fun isBlocked(): Boolean {
        return false
    }

    final override fun setContextRef(contextRef: WeakReference<Context>?) {
        this.contextRef = contextRef
    }

    open fun onInit() {
    }

    fun isReady(): Boolean {
        // Ready means readyState equals 1; clearCache sets it back to 0.
        return getEntityConfig().readyState == 1
    }

    final override fun runWithCallback(
        session: CoHostSession?,
        highPriority: Boolean,
        fromEditor: Boolean,
        onComplete: () -> Unit,
    ) {
        // The session and flags are ignored; the only effect is to post onComplete to the main
        // thread.
        LiveUtils.runOnMain {
            onComplete()
        }
    }

    final override fun setRoomInfo(playElement: PlayElement) {
        stateListeners.add(playElement)
    }

    final override fun setLoadListener(listener: SettingSheetLauncher) {
        loadListener = listener
    }

    final override fun setStateListener(listener: PlaybookTaskListener) {
        readyListeners.add(listener)
    }

    final override fun setProgressListener(listener: PlaybookVisibilityListener) {
        visibilityListeners.add(listener)
    }

    final override fun setEventCallback(listener: PlayStateChangeListener) {
        stateChangeListeners.add(listener)
    }

    final override fun getConfig(): PlayEntityConfig {
        return getEntityConfig()
    }

    abstract fun getEntityConfig(): PlayEntityConfig

    fun getLifecycleHolder(): PlaybookLifecycleHolder {
        // Outside lazy mode, the holder is created on the first call and the same instance is
        // returned afterwards.
        if (sdkFlags < 0) {
            return lifecycleHolderLazy!!.value
        }
        var holder = lifecycleHolder
        if (holder == null) {
            holder = PlaybookLifecycleHolder()
            lifecycleHolder = holder
        }
        return holder
    }

    fun getEntityLifecycle(): LifecycleRegistry {
        if (sdkFlags < 0) {
            return lifecycleLazy!!.value
        }
        var registry = lifecycle
        if (registry == null) {
            // The entity lifecycle comes from the lifecycle holder, while getSessionLifecycle uses
            // the session holder, so reset and stop act on two separate registries.
            registry = getLifecycleHolder().lifecycleRegistry
            lifecycle = registry
        }
        return registry
    }

    fun getSessionHolder(): PlaybookSessionHolder {
        if (sdkFlags < 0) {
            return stateHolderLazy!!.value
        }
        var holder = stateHolder
        if (holder == null) {
            holder = PlaybookSessionHolder()
            stateHolder = holder
        }
        return holder
    }

    fun getSessionLifecycle(): LifecycleRegistry {
        if (sdkFlags < 0) {
            return sessionLifecycleLazy!!.value
        }
        var registry = sessionLifecycle
        if (registry == null) {
            registry = getSessionHolder().lifecycleRegistry
            sessionLifecycle = registry
        }
        return registry
    }

    fun showDisplayInfo(displayInfo: EntityDisplayInfo, timestamp: Long) {
        // Runs on the main thread and walks a snapshot of the listeners, so one added during the
        // loop is not called this time.
        LiveUtils.runOnMain {
            for (element in stateListeners) {
                element.onDisplayInfoChanged(displayInfo, timestamp)
            }
        }
    }

    final override fun setStateCallback(callback: ConditionProvider) {
        conditionProvider = callback
    }

    final override fun setDataChannel(dataChannel: DataChannel) {
        this.dataChannel = dataChannel
        // onInit runs after the field is set, so a subclass can read dataChannel there; it runs
        // again on every call.
        onInit()
    }

    open fun parseUIConfig(
        stateData: DisplayRequest,
        state: Int,
        source: String,
    ): EntityDisplayInfo {
        PlayLogger.info(
            getEntityConfig().name,
            "parseUIConfig, stateData=" + stateData
        )
        // The default logs the request and returns the shared default display info.
        return DefaultDisplayInfo.get()
    }

    final override fun getConditionItems(session: CoHostSession): List<ConditionItem> {
        val items = mutableListOf<ConditionItem>()
        // A null conditionJson is parsed as an empty string; if parsing yields null, every
        // configured name gets a placeholder.
        val conditionData = ConditionParser.parse(session.conditionJson.orEmpty())
        val conditionNames = this.getEntityConfig().conditionNames

        // Makes one item per configured name, in config order; a name counts as open only when the
        // parsed data holds a condition with that name, otherwise it gets a placeholder Condition
        // with zeros and nulls.
        for (name in conditionNames) {
            val matched = conditionData?.conditions?.firstOrNull { it.name == name }
            val condition = matched ?: Condition(
                name,
                null,
                null,
                0
            )
            val type = ConditionUtil.getType(name)
            val label = ConditionUtil.getLabel(name)
            val isOpen = matched != null
            // Level choices: guest_count offers 1 to 8, cohost_count offers 2 to 4, and any other
            // name offers 1 to 8.
            val levelList = if (name == "guest_count") listOf<Int>(
                Integer.valueOf(1),
                Integer.valueOf(2),
                Integer.valueOf(3),
                Integer.valueOf(4),
                Integer.valueOf(5),
                Integer.valueOf(6),
                Integer.valueOf(7),
                Integer.valueOf(8)
            ) else (if (name == "cohost_count") listOf<Int>(
                Integer.valueOf(2),
                Integer.valueOf(3),
                Integer.valueOf(4)
            ) else listOf<Int>(
                Integer.valueOf(1),
                Integer.valueOf(2),
                Integer.valueOf(3),
                Integer.valueOf(4),
                Integer.valueOf(5),
                Integer.valueOf(6),
                Integer.valueOf(7),
                Integer.valueOf(8)
            ))
            items.add(ConditionItem(condition, isOpen, type, label, levelList))
        }

        return items
    }

    fun removeShowSettingTimeout() {
        // Does nothing when no runnable is pending; otherwise removes it from the main handler and
        // clears the field, logging only when a log environment exists.
        val runnable = this.hideSettingTimeoutRunnable
        if (runnable != null) {
            if (LogEnv.current() != null) {
                EventLogger.log(
                    LogTag.of(221, "PlayEntity"),
                    "removeShowSettingPageTimeOutRunnable, name=" + getEntityConfig().name
                )
            }
            MainHandler.get()
                .removeCallbacks(runnable)
            this.hideSettingTimeoutRunnable = null
        }
    }

    open fun onReturnToSetting(session: CoHostSession?) {
        // By default, returning from the setting sheet stops the session lifecycle.
        stop()
    }

    final override fun stop() {
        LiveUtils.runOnMain {
            getSessionLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    final override fun resume() {
        LiveUtils.runOnMain {
            getSessionLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    open fun cleanup() {
        // The timeout removal is posted to the main thread, while the cleanup listeners run at
        // once on the caller's thread; the setting sheet is closed only if it is still referenced.
        LiveUtils.runOnMain {
            removeShowSettingTimeout()
        }

        for (listener in cleanupListeners) {
            listener.onCleanup()
        }

        cleanupListeners.clear()
        settingSheetRef?.get()?.close()
    }

    fun updateState(newState: Int) {
        // Repeating the current state does nothing, so listeners only hear real changes; for
        // example, updateState(2) while uiState is 2 returns here.
        if (newState == getEntityConfig().uiState) return
        DebugReporter.report(
            12,
            LogTag.of(165, getEntityConfig().name),
            "update state, newState=$newState",
            null,
            null
        )
        getEntityConfig().uiState = newState

        for (listener in stateChangeListeners) {
            listener.onStateChanged(getEntityConfig().uiState, this)
        }
    }

    final override fun clearCache() {
        // Resets the running and ready flags, runs the onReset hook, and drops the cleanup
        // listeners without calling them.
        getEntityConfig().runningState = 0
        getEntityConfig().readyState = 0

        onReset()

        LiveUtils.runOnMain {
            removeShowSettingTimeout()
        }
        cleanupListeners.clear()
    }

    override fun destroy() {
        DebugReporter.report(
            12,
            LogTag.of(227, getEntityConfig().name),
            "destroy",
            null,
            null
        )
        // The state is set to 0 before the listener sets are cleared, so state listeners still
        // hear the change; reset then stops the entity lifecycle.
        updateState(0)
        stateListeners.clear()
        visibilityListeners.clear()
        stateChangeListeners.clear()
        cleanupListeners.clear()
        LiveUtils.runOnMain {
            removeShowSettingTimeout()
        }
        reset()
    }

    final override fun isRunning(): Boolean {
        // Running means runningState equals 1; pause and clearCache set it to 0.
        return getEntityConfig().runningState == 1
    }
}
