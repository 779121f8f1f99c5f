/*
 * Scans cache entries and sets the shared flag when a ready PrefetchResult of the same biz matches
 * the spec under the config and accepts the request.
 */
package app.ui

import kotlin.jvm.internal.Ref

class PreloadMatchChecker(
    val matched: Ref.BooleanRef,
    val key: String,
    val spec: PreViewInput,
    val config: CacheConfig,
    val request: CacheProbe
) : Function2<CacheProbe, CacheTask, kotlin.Unit> {

    override fun invoke(t: CacheProbe, t2: CacheTask) {
        val cacheTask = t2
        // Once set, later calls return at once, so the flag only ever goes from false to true.
        if (matched.element) return
        val cacheSpec = t.key
        if (cacheSpec is PreViewInput && cacheSpec.bizName == key) {
            if (spec.match(cacheSpec, config) != null) {
                if (cacheTask is PrefetchResult<*>) {
                    if (cacheTask.isReady() && cacheTask.probe(request)) {
                        matched.element = true
                    }
                }
            }
        }
    }
}
