/*
 * Maps a strategy string to a GuessCacheStrategyEnum for key guess_cache_strategy, with
 * USE_COMMON_CACHE as the fallback.
 */
package app.ui

object GuessCacheStrategy : SearchConfigItem<GuessCacheStrategyEnum?>() {
    const val KEY: String = "guess_cache_strategy"

    override val default: GuessCacheStrategyEnum
        get() = GuessCacheStrategyEnum.USE_COMMON_CACHE

    override fun key(): String {
        return KEY
    }

    public override fun resolveStrategy(strategy: String?): GuessCacheStrategyEnum? {
        for (it in GuessCacheStrategyEnum.entries) {
            if (strategy == it.cacheStrategy) {
                return it
            }
        }
        // This is checked only after no entry's cacheStrategy has matched, so an enum entry that
        // carries the same string would win.
        if ("ec_search_pdp_guess_use_cache" == strategy) {
            return GuessCacheStrategyEnum.BEFORE_SEARCH_NO_CACHE
        }
        return this.default
    }
}
