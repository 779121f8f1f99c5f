/*
 * Calls the engine's relation combiner directly with keyword, current user id and relation scene,
 * with no enabled check or timeout.
 */
package app.ui

class RelationDeferredCall
constructor(
  private val engine: GroupMixSearchEngine,
  private val request: GroupMixSearchRequest,
  private val keyword: String
){
  suspend fun invoke(): Any {
    return engine.relationCombiner.invoke(keyword, request.currentUserId, request.relationScene)
  }
}
