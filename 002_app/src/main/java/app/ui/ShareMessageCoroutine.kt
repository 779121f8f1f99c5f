/*
 * Only records begin and end trace markers for share-message handling and does nothing else.
 */
package app.ui

class ShareMessageCoroutine(private val handler: MessageOperatorHandler) {

    suspend operator fun invoke() {
        TraceLogger.begin("MessageOperatorHandler@3dad.handleShareMessage\$1")
        TraceLogger.end("MessageOperatorHandler@3dad.handleShareMessage\$1")
    }
}
