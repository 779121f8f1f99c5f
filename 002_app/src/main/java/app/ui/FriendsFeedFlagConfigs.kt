/*
 * Flag setting read lazily once; enabled only when it equals 1.
 */
package app.ui

val flagLazy: Lazy<Any?> = lazy { readSettingValue("flagInt") }

fun isFlagEnabled(): Boolean {
    return (flagLazy.value as Number).toInt() == 1
}
