package app.ui

/** Picks which strategies of a stage run for one call. */
open class HookChain {
    open fun accepts(strategy: LocationStrategy2): Boolean = true
}

/** The pipeline's stages (before_loc, after_loc, before_upload, after_upload) and their strategies. */
class HookRegistry {
    private val stages = HashMap<String, MutableList<LocationStrategy2>>()

    @Synchronized
    fun register(stage: String, strategy: LocationStrategy2) {
        val list = stages.getOrPut(stage) { ArrayList() }
        list.add(strategy)
        list.sortBy { it.priority() }
    }

    /** Runs the stage's strategies in order; the first non-zero result stops the stage and is returned. */
    fun dispatch(stage: String, context: LocationContext, chain: HookChain): StrategyResult2 {
        val strategies = synchronized(this) { stages[stage]?.toList() ?: emptyList() }
        var result = StrategyResults.pass(context)
        for (strategy in strategies) {
            val ctx = result.locationContext
            if (!chain.accepts(strategy) || !strategy.shouldApply(ctx)) continue
            result = strategy.process(ctx)
            Logger7.d("HookRegistry", "$stage/${strategy.name()}: ${result.code}")
            if (result.code != 0) break
        }
        return result
    }
}
