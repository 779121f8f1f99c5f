/*
 * Holds one feature key string inside a Lazy, exposed to Java as a static field.
 */
package app.ui

object PoiLazySetting {
    @JvmField
    val featureKey: Lazy<String> = lazy { "key" }

}
