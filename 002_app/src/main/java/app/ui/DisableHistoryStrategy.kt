/*
 * Boolean config item for key disable_history_strategy that reads one settings flag for a single
 * strategy name.
 */
package app.ui

object DisableHistoryStrategy : BaseBoolConfigItem() {
    const val KEY: String = "disable_history_strategy"

    override fun key(): String {
        return KEY
    }

    public override fun resolveStrategy(strategy: String?): Boolean? {
        // Only this exact name reads the setting. Any other name, null included, goes to the base
        // resolution.
        if ("disable_history_from_fashion" == strategy) {
            return SettingsManager.instance().getBoolean(31744, "disable_history_from_fashion", true, false)
        }
        return super.resolveStrategy(strategy)
    }
}
