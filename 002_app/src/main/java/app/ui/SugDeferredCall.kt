/*
 * Runs the raw suggestion lookup by passing the keyword and the request's scene to the engine's
 * sugFn.
 */
package app.ui

class SugDeferredCall
constructor(
  private val engine: GroupMixSearchEngine,
  private val request: GroupMixSearchRequest,
  private val keyword: String
){
  suspend fun invoke(): Any {
    return engine.sugFn.invoke(keyword, request.scene)
  }
}
