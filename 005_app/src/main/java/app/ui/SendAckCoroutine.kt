/*
 * Forwards prefetch acknowledgment fields to NetworkClient.sendAck, passing entityId as entityInfo
 * and status as isPreloadSuccess.
 */
package app.ui

private suspend fun VisualSearchPrefetcher.senAck(
  ackParams: PrefetchAckParams
) {
  NetworkClient.sendAck(
    searchId = ackParams.searchId,
    sessionId = ackParams.sessionId,
    requestId = ackParams.requestId,
    imageUri = ackParams.imageUri,
    entityInfo = ackParams.entityId,
    isPreloadSuccess = ackParams.status
  )
}
