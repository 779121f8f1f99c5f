package app.ui

/** Suspend block of `Fake2RealMsgExtKt.reportIfFirstReceivedRealMessage`: reports a message only the first time it is received. */
internal fun reportIfFirstReceivedRealMessage(
    msgService: ExtensionProperties,
    message: ChatMessage2,
    onFirstReceived: (ChatMessage2) -> Unit,
) {
    TraceLogger.begin("Fake2RealMsgExtKt@862f.reportIfFirstReceivedRealMessage\$2")
    // The flag is stored per message uuid as "1"; any other value counts as unreceived.
    val hasReceived = msgService.getProperty(message.getUuid(), "has_received") == "1"
    if (!hasReceived) {
        onFirstReceived(message)
        // Written only after onFirstReceived returns.
        msgService.setProperty(message.getUuid(), message.getConversationId(), "has_received", "1")
    }
    TraceLogger.end("Fake2RealMsgExtKt@862f.reportIfFirstReceivedRealMessage\$2")
}
