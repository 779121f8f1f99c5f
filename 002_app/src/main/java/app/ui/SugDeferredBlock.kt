/*
 * Suggestion counterpart of the relation block: awaitWithTimeout gets sugEnabled, the remote
 * timeout and a lambda that builds a SugDeferredCall.
 */
package app.ui

class SugDeferredBlock
constructor(
  private val engine: GroupMixSearchEngine,
  private val request: GroupMixSearchRequest,
  private val keyword: String
){
  suspend fun invoke(): Any {
    return engine.awaitWithTimeout(request.sugEnabled, request.remoteTimeoutMs, {  
SugDeferredCall(engine, request, keyword).invoke()})
  }
}
