/*
 * Reads the "kssage_relation_ab" setting on the first call, then returns that cached value.
 */
package app.config3

object BoolConfig {

    val lazyValue: Lazy<Boolean> = lazy { SettingsReader.read<Boolean>("kssage_relation_ab") }

    fun isBoolEnabled(): Boolean {
        return lazyValue.value
    }
}
