/*
 * Holds a wallpaper selection and an edit state, both read-only, with value equality over the two
 * fields.
 */
package app.ui

class WallpaperUiState constructor(
    val selection: WallpaperSelection = DefaultWallpaperSelection,
    val editState: ContentState10 = ContentStates.named("default")
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WallpaperUiState) {
            return false
        }
        if (this.selection != other.selection) {
            return false
        }
        return this.editState == other.editState
    }
    override fun hashCode(): Int {
        // Combines the two field hashes from the same fields that equals compares, so equal states
        // hash alike.
        return this.selection.hashCode() * 31 + this.editState.hashCode()
    }
    override fun toString(): String {
        return "WallpaperUiState(selection=${this.selection}, editState=${this.editState})"
    }
}
