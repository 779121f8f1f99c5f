/*
 * Emits one first-screen page state through the load listener's transformPage and hands the result
 * to a first-screen subscriber and two error handlers. All three share the same stateProvider
 * reference. Subscribing is wrapped in a trace section.
 */
package app.ui

import android.os.Looper

class FirstScreenResponseSubmitter<T>(
    val response: PageState,
    val loadListener: LoadListener,
    val requestUrl: String,
    val tree: ValueRef<ComponentTree>,
    val layout: ValueRef<Map<String, List<String>>>,
    val stateProvider: ValueRef<ComponentsResponse>
) : AiContentObservableSource {
    override fun subscribe(emitter: ResponseEmitter) {
        TraceLogger.beginSection("RavenDataProcessor@25d7.submitFirstScreenResponse\$1")
        // Off the main thread the source is moved to the io scheduler first
        val baseObservable = ObservableStream.just(response).let { observable ->
            if (Looper.myLooper() != Looper.getMainLooper()) {
                observable.subscribeOn(IoScheduler.get())
            } else {
                observable
            }
        }
        // Both error handlers require the emitter to be a SubscriptionEmitter; any other emitter
        // type fails the cast with a ClassCastException.
        baseObservable
            .map { page -> loadListener.transformPage(page) }
            .subscribeOn(SchedulerProvider.defaultScheduler)
            .subscribe(
                FirstScreenSubscriber(
                    requestUrl,
                    loadListener,
                    tree,
                    layout,
                    stateProvider
                ),
                FirstScreenErrorHandler(emitter as SubscriptionEmitter, stateProvider),
                SubscribeErrorHandler(stateProvider, emitter as SubscriptionEmitter)
            )
        // The section ends as soon as subscribe returns, whatever work is still pending on other
        // schedulers.
        TraceLogger.endSection("RavenDataProcessor@25d7.submitFirstScreenResponse\$1")
    }
}
