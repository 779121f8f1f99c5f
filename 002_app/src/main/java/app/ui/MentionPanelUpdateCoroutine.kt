/*
 * Passes the uids of the given conversation references to the delegate's active status presenter,
 * when one exists, between trace markers.
 */
package app.ui

class MentionPanelUpdateCoroutine(
    val delegate: MentionPanelDelegate,
    val list: List<ConversationRef>,
) {

    fun run() {
        TraceLogger.begin("MentionPanelViewDelegate@dcd0.registerObserver\$1\$1\$1\$2\$1\$1")
        val presenter = delegate.activeStatusHandler
        if (presenter != null) {
            presenter.setItems(CollectionHelper.transform(list) { it.uid })
        }
        TraceLogger.end("MentionPanelViewDelegate@dcd0.registerObserver\$1\$1\$1\$2\$1\$1")
    }
}
