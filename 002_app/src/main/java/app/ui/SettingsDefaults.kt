/*
 * Holds a default number map and copies it into a HashMap on first access.
 */
package app.ui

object SettingsDefaults {

    val defaults: Map<String, Number> = MapUtils2.createMap()

    val valuesLazy: Lazy<Map<String, Number>> = lazy { HashMap(defaults) }
}
