/*
 * Adapts a response-rewriting function into a Mapper. The listener is notified of each rewritten
 * response before the view model builds the result.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.data.RavenVm

class ComponentsTransform<T, R>(
    transform: (ComponentsResponse) -> ComponentsResponse,
    listener: LoadListener?,
    vm: RavenVm,
    stateProvider: () -> PageState
) : Mapper {

    val transform: (ComponentsResponse) -> ComponentsResponse
    val listener: LoadListener?
    val vm: RavenVm
    val stateProvider: () -> PageState

    init {
        this.transform = transform
        this.listener = listener
        this.vm = vm
        this.stateProvider = stateProvider
    }

    /**
     * A non-ComponentsResponse input fails the cast. stateProvider is read inside the callback, so
     * the page state comes from the moment buildResult invokes it, not from when apply started.
     */
    override fun apply(t: Any?): Any? {
        val response: ComponentsResponse = transform.invoke(t as ComponentsResponse)
        listener?.onResponse(response)
        return vm.buildResult(response, null, listener) {
            vm.updatePageState(stateProvider.invoke())
        }
    }
}
