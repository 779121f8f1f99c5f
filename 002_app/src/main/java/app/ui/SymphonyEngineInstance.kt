/*
 * Wraps one SymphonyEngine and routes each engine call through safeInvoke. safeInvoke creates the
 * engine on demand, runs the call only when enableProvider reports true, and otherwise, or on any
 * thrown error, returns a caller-supplied default. initEngine builds the engine, first from init
 * and again whenever a call with useCurrent true finds it null. Edit-flow results come back
 * wrapped in EditFlow and state results in StateHolder. flowState holds the session that other
 * code reads and replaces, such as ModifyTaskStateFunction.
 */
package app.ui

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.SymphonyEngine
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.SymphonyEngineConfig

class SymphonyEngineInstance(
    private val enableProvider: () -> Boolean
) {
    companion object {
        private val defaultConfigProvider: Lazy<DefaultConfig?> = lazy { DefaultConfigFactory.create() }
        private const val TAG = "SymphonyEngineInstance"

        internal var lastInitTimeMs: Long = 0L
            private set

        /**
         * Builds a parallel state through the given instance's safeInvoke; when the engine is off,
         * absent or throws, the null is returned unwrapped.
         */
        internal fun newParallelState(
            symphonyEngineInstance: SymphonyEngineInstance, jsonParams: String
        ): StateHolder? {
            val state = symphonyEngineInstance.safeInvoke(
                true,
                null,
                "newParallelState",
                ParallelStateLambda(jsonParams, null, null, null),
            )
            return if (state != null) StateHolder(state) else null
        }
    }

    /**
     * Replaced on each initEngine call, so a disabled provider or a creation failure sets it to
     * null.
     */
    private var engine: SymphonyEngine? = null

    val featureVersion = FeatureVersion.advancedRelease

    /**
     * Built only when featureVersion is negative; other versions convert the default config
     * instead.
     */
    private val lazyConfig: Lazy<SymphonyEngineConfig?>? = if (featureVersion < 0) {
        lazy { SymphonyEngineConfigFactory.create() }
    } else {
        null
    }

    var flowState: EditSessionEngine? = null

    /**
     * Caches the converted default config so later initEngine calls reuse it.
     */
    private var config: SymphonyEngineConfig? = null

    init {
        // Runs during construction, so enableProvider is already called before the constructor
        // returns.
        initEngine(true)
    }

    fun destroy() {
        // Passes useCurrent false so a missing engine is not created just to be destroyed.
        safeInvoke(false, null, "destroy", SymphonyEngine::destroy)
    }

    fun appendState(previousId: Long, state: StateHolder): EditFlow? {
        // Read before safeInvoke, so an exception from getOrThrow reaches the caller instead of
        // becoming null.
        val stateData = state.getOrThrow
        return safeInvoke<EditSessionEngine?>(
            true,
            null,
            "appendState"
        ) { this.appendState(previousId, stateData) }?.let { EditFlow(it) }
    }

    fun endEdit() {
        safeInvoke(true, null, "endEdit", SymphonyEngine::endEdit)
    }

    /**
     * Reads only the cached flowState and never touches the engine.
     */
    fun currentFlow(): EditFlow? = flowState?.let { EditFlow(it) }

    /**
     * Returns an empty string when the engine is unavailable or throws.
     */
    fun exportFlow(flowHolder: EditFlow): String =
        safeInvoke(true, "", "exportFlow") { this.exportFlow(flowHolder) }

    fun initEngine(isSync: Boolean) {
        DebugLogger2.log(TAG, "innerInit")
        engine = runCatching {
            if (enableProvider()) {
                val startTimestamp = System.currentTimeMillis()
                // A null config for the chosen version fails the non-null assertion; runCatching
                // then logs the error and leaves engine null.
                val result = SymphonyEngineFactory.create(
                    when (featureVersion) {
                        in Long.MIN_VALUE until 0L -> {
                            lazyConfig?.value
                        }

                        else -> {
                            // Converts the default config once and stores it in the field; this
                            // local shadows that field.
                            val config = config ?: SymphonyEngineConfig.convert(
                                defaultConfigProvider.value
                            ).also { config = it }

                            config
                        }
                    }!!
                )
                val endTimestamp = System.currentTimeMillis()
                LiveLogger.logWithFlags(
                    12,
                    LogTags.create(276, TAG),
                    "createSymphonyEngine result=$result, timeConsume=${endTimestamp - startTimestamp}",
                    null,
                    null
                )
                result
            } else {
                null.also {
                    LiveLogger.log(LogTags.create(279, TAG), "createSymphonyEngine defaultResult=$it", null, null)
                }
            }
        }.onFailure { error ->
            LiveLogger.log(LogTags.create(283, TAG), "createSymphonyEngine error=${error.message}", null, null)
        }.getOrNull()

        // If engine is still null and isSync is true, this call re-enters initEngine with false,
        // which gives one retry; the nested call passes false, so no further retry follows. The
        // version value is discarded.
        getVersionCode(isSync)
    }

    fun insertState(previousId: List<Long>, nextId: Long, state: StateHolder): EditFlow? =
        safeInvoke(
            true,
            null,
            "insertState",
            InsertStateLambda(previousId, nextId, state.getOrThrow, this)
        )?.let { EditFlow(it) }

    /**
     * Unlike appendState and insertState, getOrThrow runs inside the block here, so its failure
     * becomes null.
     */
    fun modifyState(previousId: StateHolder): EditFlow? = safeInvoke<EditSessionEngine?>(
        true,
        null,
        "modifyState"
    ) { this.modifyState(previousId.getOrThrow) }?.let { EditFlow(it) }

    /**
     * With useCurrent false, a missing engine yields 0 instead of triggering initEngine.
     */
    fun getVersionCode(useCurrent: Boolean): Long = safeInvoke(
        useCurrent,
        0L,
        "getVersionCode",
        SymphonyEngine::getVersionCode
    )

    fun recoverFlow(flowHolder: String): EditFlow? =
        safeInvoke<EditSessionEngine?>(true, null, "recoverFlow") { this.recoverFlow(flowHolder) }
            ?.let { EditFlow(it) }

    fun removeState(stateId: Long): EditFlow? =
        safeInvoke<EditSessionEngine?>(true, null, "removeState") { this.removeState(stateId) }
            ?.let { EditFlow(it) }

    fun startEdit(stateId: String): EditFlow? =
        safeInvoke<EditSessionEngine?>(true, null, "startEdit") { this.startEdit(stateId) }
            ?.let { EditFlow(it) }

    fun newTaskState(
        stateId: Long,
        previousId: Long,
        name: String,
        type: String,
        jsonParams: String,
        extra: String
    ): StateHolder? {
        // A null from safeInvoke, meaning disabled, absent or failed, gives null rather than an
        // empty holder.
        val state = safeInvoke(
            true,
            null,
            "newTaskState",
            TaskStateLambda(stateId, previousId, name, type, jsonParams, extra)
        )
        return if (state != null) StateHolder(state) else null
    }

    // Runs the block on the engine when it exists and is enabled; otherwise, or on error, returns the default
    private fun <T> safeInvoke(
        useCurrent: Boolean,
        defaultResultParam: T,
        function: String,
        block: SymphonyEngine.() -> T
    ): T = runCatching {
        // Rebuilds a missing engine first; because this runs inside runCatching, an error here
        // also ends in the default.
        if (engine == null && useCurrent) initEngine(false)
        val instance = engine
        // Checked on every call, so turning the provider off later makes calls return the default
        // even while an engine exists.
        val isEnable = enableProvider()
        if (isEnable && instance != null) {
            val startTimestamp = System.currentTimeMillis()
            (instance.run(block)).also {
                val endTimestamp = System.currentTimeMillis()
                LiveLogger.logWithFlags(
                    12,
                    LogTags.create(256, TAG),
                    "safeSymphonyEngineInvokeForReal function=$function, result=$it, timeConsume=${endTimestamp - startTimestamp}",
                    null,
                    null
                )
            }
        } else {
            defaultResultParam.also {
                LiveLogger.log(
                    LogTags.create(259, TAG),
                    "safeSymphonyEngineInvoke function=$function, defaultResult=$it, localInstance=$instance, isSymphonyEngineEnable=${isEnable}",
                    null,
                    null
                )
            }
        }
    }.onFailure { error ->
        LiveLogger.log(
            LogTags.create(263, TAG),
            "safeSymphonyEngineInvoke function=$function, error=${error.message}",
            null,
            null
        )
    }.getOrDefault(defaultResultParam)
}
