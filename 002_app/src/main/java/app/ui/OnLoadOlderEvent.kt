/*
 * A chat event that carries the messages from an older-messages load, with a LoadResult6 outcome
 * in place of a flag.
 */
package app.ui

data class OnLoadOlderEvent(
        val list: List<ChatMessage>,
        val result: LoadResult6
) : ChatEvent {
    override fun getName(): String {
        return "OnLoadOlderEvent"
    }

    companion object {
        const val VERSION = 0
    }
}
