/*
 * Data class that carries a uid string as an exit event.
 */
package app.ui

data class ExitDetail(
    val uid: String
) : ExitEventBase()
