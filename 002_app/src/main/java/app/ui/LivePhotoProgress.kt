/*
 * Carries one progress update for the live photo job; every field may be null.
 */
package app.ui

data class LivePhotoProgress(
    val progress: Int? = null,
    val description: String? = null,
    val remainTime: Long? = null,
    val timeMode: Int? = null,
    val title: String? = null,
    val subtitle: String? = null
)
