/*
 * Groups host, common and aspect field names, with each set defaulting to empty.
 */
package app.ui

data class TaskFields @JvmOverloads constructor(
    val host: Set<String> = emptySet(),
    val common: Set<String> = emptySet(),
    val aspect: Set<String> = emptySet()
) {
    @Suppress("unused")
    companion object {
        const val ZERO = 0x0
    }
}
