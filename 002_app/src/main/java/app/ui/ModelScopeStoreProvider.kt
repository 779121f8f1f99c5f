/*
 * Finds per-class model stores in the creation scope's jsProvider map, and creates and registers a
 * store on demand when getOrCreateStore finds none.
 */
package app.ui

class ModelScopeStoreProvider(
    private val scopeProvider: CreationScope,
) : ModelProviderCallback {

    override fun <A: Any> getStore(c: Class<A>): ModelHolder6<A>? {
        return scopeProvider.jsProvider[c] as ModelHolder6<A>?
    }

    override fun <A: Any> getOrCreateStore(c: Class<A>): ModelHolder6<A> {
        return scopeProvider.jsProvider[c]?.let {
            it as ModelHolder6<A>
        } ?: run {
            // A new store's LiveData is observed forever, so each change calls the changedFns
            // entry for its class, if there is one.
            ModelHolder6<A>().also { oh ->
                oh.leafLiveData.observeForever {
                    scopeProvider.changedFns[c]?.invoke(it)
                }
                scopeProvider.jsProvider[c] = oh
            }
        }
    }
}
