/*
 * Boolean config item that forces false for the ec_search_pdp_guess_use_cache strategy and hands
 * every other strategy to the base class.
 */
package app.ui

object DiskGuessCacheStrategy : BaseBoolConfigItem() {
    const val KEY: String = "enable_disk_guess_cache_strategy"

    override fun key(): String {
        return KEY
    }

    public override fun resolveStrategy(strategy: String?): Boolean? {
        if ("ec_search_pdp_guess_use_cache" == strategy) {
            return false
        }
        return super.resolveStrategy(strategy)
    }
}
