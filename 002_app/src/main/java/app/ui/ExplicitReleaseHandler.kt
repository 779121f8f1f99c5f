/*
 * Acts as a visitor over the cache pool's entries, registered by
 * SparkPreViewManager.addReleaseFilter. It only acts on entries keyed by a PreViewInput of its own
 * biz whose probe key passes the filter. It asks the pool to release such a task explicitly and,
 * if that succeeds, posts the task's view to TaskExecutor.
 */
package app.ui

import Y.ARunnableS118S0100000_22_I1

class ExplicitReleaseHandler(
    val bizName: String,
    val filter: (RequestUrls) -> Boolean
) : Function2<CacheProbe, CacheTask, kotlin.Unit> {

    override fun invoke(t: CacheProbe, t2: CacheTask) {
        val cacheSpec = t.key
        if (cacheSpec is PreViewInput && cacheSpec.bizName == bizName && filter(cacheSpec.probeKey)) {
            val pool = SparkPreViewManager.cache.pool
            // A view is posted only when the pool actually released the task; a refused release
            // leaves it untouched.
            if (pool.releaseTask(t, t2, ReleaseStrategy.EXPLICIT_RELEASE)) {
                // A FetchTask keeps its view in its operation's result, while a PrefetchResult
                // keeps it in its own result. Other task types are released without posting
                // anything.
                when (t2) {
                    is FetchTask -> {
                        val g = (t2 as FetchTask).operation
                        if (g is PreViewOperation) {
                            val r = g as PreViewOperation
                            val result = r.result
                            val view = result?.view
                            if (view != null) {
                                TaskExecutor.post(ARunnableS118S0100000_22_I1(view, 160))
                            }
                        }
                    }
                    is PrefetchResult<*> -> {
                        val g = (t2 as PrefetchResult<*>).result
                        if (g is PreViewResult) {
                            val r2 = g as PreViewResult
                            val view = r2.view
                            if (view != null) {
                                TaskExecutor.post(ARunnableS118S0100000_22_I1(view, 161))
                            }
                        }
                    }
                }
            }
        }
    }
}
