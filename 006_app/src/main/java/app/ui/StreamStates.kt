/*
 * Maps stream snapshots to StreamState values and collects the texts of a snapshot's displayable
 * items for a given source.
 */
package app.ui

object StreamStates {
    val TERMINAL_STATES: Set<StreamState> = setOf(StreamState.COMPLETE, StreamState.CANCELLED, StreamState.ERROR)

    fun stateOf(snapshot: ChatStreamSnapshot): StreamState = when (snapshot) {
        InitState -> StreamState.INIT
        is StreamingState -> StreamState.STREAMING
        is CompleteState -> StreamState.COMPLETE
        is CancelledState -> StreamState.CANCELLED
        is ErrorState -> StreamState.ERROR
    }

    /**
     * Runs the snapshot's blocks through the grouper with isSending false, then keeps the
     * extracted texts of bodies and plan messages. Video cards and error items yield nothing, and
     * so does any item for which extract returns null.
     */
    fun collectTexts(snapshot: ChatStreamSnapshot, source: String): List<String> {
        val current = snapshot.blocks()
        val messages = StreamBlockGrouper.streamMessages(
            blocks = current,
            state = stateOf(snapshot),
            isSending = false,
        )
        return messages.mapNotNull { item ->
            when (item) {
                is MessageBody -> TextExtractor.extract(source, item.markdown)
                is PlanMessage -> {
                    val formatted = TextExtractor.extract(source, item.text)
                    formatted
                }
                is VideoCard -> null
                is ErrorItem -> null
            }
        }
    }

}
