/*
 * Records events per case name in an in-memory map and always forwards the request to runStrategy
 * afterwards. The flag value, read once at construction, chooses whether that map lives behind a
 * lazy delegate or in a nullable field created on first access; cacheMap picks between the two.
 */
package app.ui

class StoreEventDataStrategy : BaseStrategy() {

    val flagValue = FeatureFlags52.value
    var cache: MutableMap<String, MutableList<Map<String, Map<String, Any?>>>>? = null
    val lazyCache: Lazy<MutableMap<String, MutableList<Map<String, Map<String, Any?>>>>>? =
        if (flagValue < 0) lazy { mutableMapOf() } else null

    val name: String
        get() = "store_event_data_native_strategy"

    override fun execute(request: StrategyRequest) {
        val caseName = request.params["case_name"] as? String
        if (caseName != null) {
            val clearCache = request.params["clear_cache"] as? String
            // Recording needs both case_name and clear_cache as strings; clear_cache "true" drops
            // the case's earlier events first.
            if (clearCache != null) {
                if (clearCache == "true") {
                    cacheMap().remove(caseName)
                }

                val eventName = request.params["event_name"] as? String
                if (eventName != null) {
                    // The case's list is created here even when event_params turn out missing.
                    val cacheList = cacheMap().getOrPut(caseName) { mutableListOf() }
                    val eventParams = request.params["event_params"] as? Map<String, Any>
                    if (eventParams != null) {
                        val enriched = eventParams.toMutableMap()
                        enriched["timestamp"] = System.currentTimeMillis()
                        // E.g. event_name "click" with params {x=1} appends {click={x=1,
                        // timestamp=now}} to the case list.
                        cacheList.add(mapOf(eventName to enriched))
                        runStrategy(request)
                        return
                    }
                    runStrategy(request)
                    return
                }
                runStrategy(request)
                return
            }
            runStrategy(request)
            return
        }
        runStrategy(request)
    }

    fun cacheMap(): MutableMap<String, MutableList<Map<String, Map<String, Any?>>>> {
        return if (flagValue < 0) {
            lazyCache!!.value
        } else {
            cache ?: mutableMapOf<String, MutableList<Map<String, Map<String, Any?>>>>().also { cache = it }
        }
    }
}
