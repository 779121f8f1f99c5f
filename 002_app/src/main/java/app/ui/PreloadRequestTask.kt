/*
 * Builds and sends a prefetch request when invoked. It copies the non-null params into a body,
 * gathers the route URI's query parameters, and lets the cache fill the request from both using
 * the preload rules. It then sends a GET or POST through the mix API. The result arrives later
 * through a callback that holds the cache, cache key, onResult and preload data, so invoke returns
 * before any response.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.RouteIntent
import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.mix.api.MixApi
import com.ss.android.ugc.aweme.ecommerce.mix.base.InterfacePreloadData
import kotlin.jvm.internal.AwS50S1300000_27_I1

class PreloadRequestTask(
    val params: Map<String, String?>?,
    val preloadCache: PreloadCache,
    val preloadData: InterfacePreloadData,
    val routeIntent: RouteIntent,
    val cacheKey: String,
    val onResult: (String, n_2) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val body = n_2()
        // A null params map adds nothing, so the body stays empty until the prefetch fill.
        params?.forEach { (key, value) ->
            if (value != null) {
                body.putProperty(value, key)
            }
        }

        // This shadows the constructor's params; from here on, params means the URI query values
        // by name, in insertion order.
        val params = LinkedHashMap<String, String>()
        routeIntent.uri?.let { uri ->
            UriProtector.getQueryParameterNames(uri)
                ?.forEach { name ->
                    params[name] = routeIntent.getQueryValue(name)
                }
        }

        // This runs only after both the body and the query map are built, so the rules see
        // everything gathered so far.
        preloadCache.fillPrefetchParams(body, preloadData.rules, params)

        // Method type 1 sends a GET. Type 0 and every other value both POST the same body, and
        // differ only in the tag passed to the callback (5 or 7).
        when (preloadData.methodType) {
            0 -> {
                val callback = AwS50S1300000_27_I1(
                    preloadCache,
                    cacheKey,
                    onResult,
                    preloadData,
                    5
                )
                RetrofitFactory.instance()
                    .create(MixApi::class.java)
                    .doPostRequest(preloadData.path, body)
                    .enqueue(JsonPostCallback(callback))
            }

            1 -> {
                val queryParams = LinkedHashMap<String, String>()
                // The prepared body is turned into the string query map for the GET; any key whose
                // lookup yields null is left out.
                body.LJJIJIIJIL().forEach { key ->
                    body.LJJIIJZLJL(key)?.let { value ->
                        queryParams[key] = value.LJIJJLI()
                    }
                }
                val callback = AwS50S1300000_27_I1(
                    preloadCache,
                    cacheKey,
                    onResult,
                    preloadData,
                    6
                )
                RetrofitFactory.instance()
                    .create(MixApi::class.java)
                    .doGetRequest(preloadData.path, queryParams)
                    .enqueue(JsonGetCallback(callback))
            }

            else -> {
                val callback = AwS50S1300000_27_I1(
                    preloadCache,
                    cacheKey,
                    onResult,
                    preloadData,
                    7
                )
                RetrofitFactory.instance()
                    .create(MixApi::class.java)
                    .doPostRequest(preloadData.path, body)
                    .enqueue(JsonPostCallback(callback))
            }
        }
    }
}
