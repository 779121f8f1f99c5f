/*
 * Runs block only when this Interaction's awemeId equals the given id.
 */
package app.ui

import com.ss.android.ugc.now.interaction.api.Interaction

inline fun Interaction.runIfAwemeIdMatches(
    awemeId: String,
    block: () -> Unit
) {
    if (this.awemeId == awemeId)
        block.invoke()
}
