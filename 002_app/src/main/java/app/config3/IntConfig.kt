/*
 * Reads the folder-lock expire setting on the first call, then returns the cached number.
 */
package app.config3

object IntConfig {

    val lazyValue: Lazy<Int> = lazy { SettingsReader.read<Int>(AppConfig.GET_FOLDER_LOCK_EXPIRE_TIME) }

    fun getIntValue(): Int {
        return lazyValue.value
    }
}
