/*
 * Holds one AddYoursServiceImpl, created on first access of lazyInstance.
 */
package app.ui

object AddYoursConstants {
    val lazyInstance by lazy {
        AddYoursServiceImpl()
    }
}
