/*
 * Starts the two lookup blocks as async children of the caller's scope and suspends until both
 * have finished.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the relation and suggestion lookups concurrently and pairs their results.
class GroupSearchRelationBlock
constructor(
  private val engine: GroupMixSearchEngine,
  private val request: GroupMixSearchRequest,
  private val keyword: String
){
  // Both children are launched before the first await, so the lookups overlap; await rethrows a
  // child's failure.
  suspend fun invoke(scope: CoroutineScope): Pair<Any, Any> {
    val relationDeferred = scope.async {
RelationDeferredBlock(engine, request, keyword).invoke()}
    val sugDeferred = scope.async {
SugDeferredBlock(engine, request, keyword).invoke()}
    // The order is fixed: relation result first, suggestion result second.
    return Pair(relationDeferred.await(), sugDeferred.await())
  }
}
