/*
 * After a 300 ms pause, publishes the content's media ids as the title list.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun clipRailTitlesUpdate(content: AutoPickContent, titlesState: MutableState<List<String>>) {
    delay(300)
    val titles = content.media.map { it.id }
    titlesState.value = titles
}
