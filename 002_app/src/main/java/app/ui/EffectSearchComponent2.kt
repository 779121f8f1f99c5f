/*
 * Drives an effect search panel: it opens and closes the panel by posting state copies, keeps one
 * InputFlagStore that every config it builds shares, and sends focus changes to registered
 * visibility listeners. Callers register callbacks first, then call initialize to open; dismiss or
 * clearFocus closes it. Back presses go to the can-back callbacks before an open panel is closed,
 * and callbacks added through setOnBack run when the component is destroyed.
 */
package app.ui

import be.BaseComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class EffectSearchComponent2(
    reportEvent: SceneHost,
    override val diContainer: DiContainer,
    panelId: Int,
    panelConfig: PanelConfig13,
    val publishEditModel: VideoPublishEditModel
) : BaseComponent(reportEvent), DiContainerOwner, EditEffectSearchContract {
    private var listener: SearchListener? = null
    private val host: EditEffectSearchContract = this
    fun getHost(): EditEffectSearchContract = host
    /**
     * 状态提供器
     */
    private val stateProvider: () -> EffectSearchPanelState = {
        panelConfig.createPanelState(panelId, this)
    }

    /**
     * Each call builds a fresh config, but its flag provider returns the component's own
     * flagState, so all configs read and write the same store.
     */
    private val configProvider: () -> EffectSearchPanelConfig = {
        EffectSearchPanelConfig(flagStateProvider = { getFlagState() })
    }

    private val flagState = InputFlagStore()
    private val logger: SearchSessionApi
    override fun getSearchSession(): SearchSessionApi = logger
    private val visibilityListeners: MutableList<(Boolean, Int) -> Unit>
    private val dismissCallbacks: MutableList<() -> Unit>
    private val backPressCallbacks: MutableList<() -> Boolean>

    init {
        logger = SearchSessionLogger()
        visibilityListeners = mutableListOf()
        dismissCallbacks = mutableListOf()
        backPressCallbacks = mutableListOf()
    }

    override fun setItemListener(listener: SearchListener) {
        this.listener = listener
    }

    override fun getStateProvider(): () -> EffectSearchPanelState {
        return stateProvider
    }

    /**
     * Opens the panel, sets flag mode 3 and tells visibility listeners (true, 0) before logging
     * the enter event with the page's enterFrom and timestamp.
     */
    override fun initialize() {
        post { copy(isOpen = true) }
        getFlagState().setMode(3)
        show()
        updateFocus(true, 0)
        val report = EffectReport
        val enterFrom = getPageAdapter().enterFrom
        val timestamp = getPageAdapter().timestamp.toString()
        val model = publishEditModel
        report.reportEvent(
            model,
            enterFrom,
            "enter",
            timestamp
        )
    }

    /**
     * Undoes initialize: closed state, listeners told (false, 0), flag mode 0, then a session
     * start with an empty query.
     */
    override fun dismiss() {
        post { copy(isOpen = false) }
        updateFocus(false, 0)
        getFlagState().setMode(0)
        getSearchSession().start("", 2)
    }

    override val isPanelOpen: Boolean
        get() = state.isOpen

    override fun observeRefine(): ValueHolder3<Boolean> {
        return select(RefineFlagProperty)
    }

    override fun getFlagState(): InputFlagStore {
        return flagState
    }

    override fun getConfigProvider(): () -> EffectSearchPanelConfig {
        return configProvider
    }

    override fun setOnBack(callback: () -> Unit) {
        dismissCallbacks.add(callback)
    }

    override fun setCanBack(listener: () -> Boolean) {
        backPressCallbacks.add(listener)
    }

    override fun setOnSearch(source: SearchSource2) {
        // Only the source is replaced; the timestamp and enterFrom of the current enter info are
        // kept.
        post { copy(enterInfo = getPageAdapter().copy(source = source)) }
    }

    override fun getPageAdapter(): EffectSearchEnterInfo = select(EnterInfoProperty).getValue()
    override fun setOnPageChanged(callback: (Boolean, Int) -> Unit) {
        visibilityListeners.add(callback)
    }

    /**
     * Removal matches by instance, so only the exact lambda passed to setCanBack is taken out.
     */
    override fun setOnCancel(callback: () -> Boolean) {
        backPressCallbacks.remove(callback)
    }

    override fun getApiComponent(): ApiComponent {
        return host
    }

    override fun hideKeyboard() {
        post { copy(keyboardVisible = false) }
    }

    override fun setQueryText(query: String?) {
        post { copy(query = query) }
    }

    override fun resetSugSessionId() {
        post { copy(sugSessionId = null) }
    }

    override fun onBackPressed(): Boolean {
        // The newest callbacks are asked first, and the first one returning true stops the check
        // and consumes the press.
        if (backPressCallbacks.asReversed().any { it() }) {
            return true
        }
        // If no callback consumes it, an open panel is closed through clearFocus; a closed one
        // lets the press through.
        if (state.isOpen) {
            clearFocus()
            return true
        }
        return false
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each callback runs inside runCatching, so one that throws does not stop the rest, and
        // its error is dropped.
        for (function0 in dismissCallbacks) {
            runCatching {
                function0.invoke()
            }
        }
    }

    override fun updateFocus(focus: Boolean, source: Int) {
        // Listeners run in registration order, each isolated by runCatching.
        visibilityListeners.forEach {
            runCatching {
                it.invoke(focus, source)
            }
        }
    }

    override fun clearFocus() {
        dismiss()
    }

    override fun reportSugItemEvent(event: SugItemEvent) {
        postTask({ event.report(it) })
    }

}
