/*
 * Gift bar actions where the primary, secondary and index actions all do nothing.
 */
package app.ui

class DefaultGiftActions : GiftBarActions {
    val secondary: () -> Unit = {}
    val primary: () -> Unit = {}

    override fun primaryAction(): () -> Unit = primary
    override fun indexAction(): (Int) -> Unit = { _ -> }
    override fun secondaryAction(): () -> Unit = secondary
}
