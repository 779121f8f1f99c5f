/*
 * Starts loading one image request. When isAlive is true it goes straight to
 * MemoryPrefetcher.prefetchToMemory. Otherwise it opens a data source through NeuApi and attaches
 * it to the request. It then schedules a 5000 ms task and subscribes a DiskPrefetchSubscriber;
 * both are built with the same callback made from a shared AtomicBoolean and a PrefetchCompletion.
 */
package app.ui

import android.content.Context
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS440S0200000_13_I1
import kotlin.jvm.internal.AwS577S0100000_12_I1
import lambdas.PrefetchRunnable

class PrefetchStarter(
    private val context: Context,
    private val params: ImageRequest4,
    private val request: DataSourceListener,
    private val onReady: () -> Unit,
    private val onFallback: () -> Unit,
    private val onComplete: (Boolean, Throwable?) -> Unit
) : Function1<Boolean, Unit> {

    override fun invoke(isAlive: Boolean) {
        // A finished request is reported as failed before any data source is opened.
        if (request.finished) {
            onComplete(false, null)
            return
        }
        if (isAlive) {
            MemoryPrefetcher.prefetchToMemory(params, context, onReady, request, AwS577S0100000_12_I1(onComplete, 18))
            return
        }

        val completion = PrefetchCompletion(context, params, request, onFallback, onReady, onComplete)
        val api = NeuApi.get()
        val dataSource = api.openDataSource(params, context)
        request.onDataSource(dataSource)
        val timedOut = AtomicBoolean(false)
        val timeoutCallback = AwS440S0200000_13_I1(timedOut, completion, 12)
        val future = BGTDefaultExecutorEx.scheduledExecutor().schedule(
            PrefetchRunnable(timeoutCallback, dataSource, 70),
            5000L,
            TimeUnit.MILLISECONDS
        )

        dataSource.subscribe(DiskPrefetchSubscriber(future, timeoutCallback), MemoryPrefetcher.executor)
    }
}
