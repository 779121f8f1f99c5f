/*
 * Builds a config object once through lazy and reads its Int value, which throws if the object is
 * not a ConfigValueHolder3.
 */
package app.ui

object ConfigValueHolder2 {
    val configLazy = lazy(DataSourceFactory.ConfigValueHolder())
    fun getConfigValue(): Int {
        return (configLazy.value as ConfigValueHolder3).value
    }
}
