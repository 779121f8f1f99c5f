/*
 * Coordinates the built-in downgrade strategies. applyStrategies registers them, resolves them
 * against the fetched config through StrategyLoader, and applies tiers for the current LoadMonitor
 * level. It then collects the high_load monitor flow on a single-threaded worker scope. Each
 * strategy's tier is chosen from the level and recorded in appliedTiers, and apply is called only
 * when that tier changes. MAIN strategies are sent to the main scope.
 */
package app.ui

import X._03RD
import X._03Sq
import com.ss.android.agilelogger.ALog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object StrategyManager {
    private const val TAG = "LoadScene.Strategy"

    private val strategies = CopyOnWriteArrayList<StrategyItem>()
    /**
     * Keyed by strategyId, so a resolved item with a repeated id replaces the earlier one.
     */
    private val resolved = ConcurrentHashMap<String, ResolvedStrategy>()
    /**
     * Holds the last tier applied for each strategyId, so repeated levels skip apply.
     */
    private val appliedTiers = ConcurrentHashMap<String, String>()
    private val tierLock = Any()

    @Volatile
    private var started = false

    private val mainScope = CoroutineScope(
        _03RD.LIZ() + AppDispatchers.mainDispatcher() + CoroutineName(TAG),
    )
    /**
     * Parallelism is limited to 1, so flow updates and WORKER applies run one at a time.
     */
    private val workerScope = CoroutineScope(
        _03RD.LIZ() + _03Sq.LIZ.limitedParallelism(1) + CoroutineName(TAG),
    )

    private fun registerBuiltIn() {
        register(FeedInteractAnimStrategy)
        register(FeedPlayAnimStrategy)
        register(AvatarBorderStrategy)
        register(GradualMaskStrategy)
        register(LoadingBarStrategy)
        register(ClearModeAnimStrategy)
        register(ShareGuideStrategy)
        register(SpeedLockStrategy)
        register(SeekPreviewStrategy)
    }

    /**
     * Synchronized together with the started flag, so only the first successful caller registers
     * and resolves; later calls return at once.
     */
    @Synchronized
    fun applyStrategies() {
        if (started) return
        registerBuiltIn()

        val items = strategies
        // With nothing registered, started stays false and a later call tries again.
        if (items.isEmpty()) return

        started = true

        val resolvedItems = StrategyLoader.resolveStrategies(
            StrategyConfigHolder.config.value,
            items,
        )
        resolvedItems.forEach { item ->
            resolved[item.strategy.strategyId] = item
        }

        if (resolved.isEmpty()) return

        val monitorState = LoadMonitor.currentState()
        // A null monitor state counts as NORMAL.
        val level = monitorState?.level ?: LevelKey.NORMAL
        resolved.values.forEach { item ->
            applyStrategy(item, level)
        }

        workerScope.launch {
            val monitorValue = LiveRegistry.stateFlow("high_load").monitorValueFlow
            monitorValue.collect { value ->
                val stateValue = value?.asState()
                val currentLevel = stateValue?.level ?: LevelKey.NORMAL
                resolved.values.forEach { item ->
                    applyStrategy(item, currentLevel)
                }
            }
        }
    }

    /**
     * Calls made after applyStrategies has started are logged and dropped, since resolution has
     * already happened.
     */
    fun register(item: StrategyItem) {
        if (started) {
            ALog.i(TAG, "register after start ignored: ${item.strategyId}")
            return
        }

        strategies.addIfAbsent(item)
    }

    /**
     * Picks the tier for the level and applies it only on change. Example: with tiers
     * MODERATE→LOW_FREQ and SEVERE→DISABLE at level MODERATE (and SEVERE ordered above MODERATE),
     * only the MODERATE entry passes the filter, so LOW_FREQ wins. If no entry passes, the first
     * entry of states is used, which is ON in every strategy here.
     */
    private fun applyStrategy(item: ResolvedStrategy, level: LevelKey) {
        val strategy = item.strategy
        val default = strategy.states.firstOrNull() ?: return
        val tiers = item.tiers
        if (tiers.isEmpty()) return

        // Highest configured tier whose level does not exceed the current one.
        val target = tiers.entries
            .asSequence()
            .filter { it.key <= level }
            .sortedBy { it.key }
            .lastOrNull()
            ?.value
            ?: default

        // The check and the put share tierLock, so two concurrent levels cannot both see the old
        // tier. The return leaves applyStrategy when the tier is unchanged.
        val decision = synchronized(tierLock) {
            if (appliedTiers[strategy.strategyId] == target) return
            val previous = appliedTiers.put(strategy.strategyId, target)
            StrategyDecision(
                strategyId = strategy.strategyId,
                fromTier = previous,
                toTier = target,
                level = level,
            )
        }
        ALog.i(TAG, "tier ${strategy.strategyId}: ${decision.fromTier}->$target by high_load/$level")

        when (strategy.trigger) {
            ExecutionThread.MAIN -> {
                mainScope.launch {
                    applySafely(strategy, decision)
                }
            }
            // WORKER strategies run inline on the calling thread: the worker scope for flow
            // updates, and the applyStrategies caller for the first pass.
            ExecutionThread.WORKER -> {
                applySafely(strategy, decision)
            }
        }
    }

    /**
     * Logs any exception from apply, so a failing strategy does not stop the others or end the
     * flow collection.
     */
    private fun applySafely(item: StrategyItem, decision: StrategyDecision) {
        runCatching {
            item.apply(decision)
        }.onFailure { error ->
            ALog.e(TAG, error)
        }
    }
}
