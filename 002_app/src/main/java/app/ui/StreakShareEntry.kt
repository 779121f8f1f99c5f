/*
 * Immutable holder for a share panel entry's texts, click action and tag; visible is fixed at
 * true.
 */
package app.ui

class StreakShareEntry(
    @JvmField val text: CharSequence,
    @JvmField val subtitle: String,
    @JvmField val onClick: () -> Unit,
    @JvmField val sourceTag: String?,
    @JvmField val buttonText: String,
) {
    @JvmField
    val visible: Boolean = true
}
