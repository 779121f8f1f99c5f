/*
 * Exposes a lazily created ReminderSettings to Java as a static field.
 */
package app.ui

object ReminderConstants {
    @JvmField
    val lazyValue = LazyFactory.create {
        ReminderSettings()
    }
}
