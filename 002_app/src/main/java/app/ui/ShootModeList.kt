/*
 * Wraps the configured shoot mode entries with lazy access to the second entry and to the first
 * STORY entry.
 */
package app.ui

class ShootModeList(
    @JvmField val shootModes: List<ShootModeEntry>,
) {
    /**
     * Throws on first access if there are fewer than two entries.
     */
    @JvmField
    val secondEntry = lazy {
        shootModes[1]
    }

    @JvmField
    val storyEntry = lazy {
        shootModes.firstOrNull {
            it.shootMode == ShootModeType.STORY
        }
    }
}
