/*
 * An Int settings value whose setting key is built lazily and exposed as a static field.
 */
package app.ui

object PoiIntegerSetting : SettingsValue<Int>() {
    @JvmField
    val settingKey: Lazy<String> = lazy { "key" }
}
