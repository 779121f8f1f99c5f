/*
 * Forwards the keyword and the request's ranking buckets to the engine's operator function and
 * returns its result unchanged.
 */
package app.ui

class GroupSearchRequestBlock
constructor(
  private val engine: GroupMixSearchEngine,
  private val request: GroupMixSearchRequest,
  private val keyword: String
){
  suspend fun invoke(): Any {
    return engine.operatorFn.invoke(keyword, request.rankingBuckets)
  }
}
