/*
 * Hands the relation lookup to the engine's awaitWithTimeout together with relationEnabled and the
 * remote timeout.
 */
package app.ui

class RelationDeferredBlock
constructor(
  private val engine: GroupMixSearchEngine,
  private val request: GroupMixSearchRequest,
  private val keyword: String
){
  suspend fun invoke(): Any {
    // The lookup is passed as an unevaluated lambda, so the engine decides whether and when it
    // runs.
    return engine.awaitWithTimeout(request.relationEnabled, request.remoteTimeoutMs, {
  engine.relationCombiner.invoke(keyword, request.currentUserId, request.relationScene)})
  }
}
