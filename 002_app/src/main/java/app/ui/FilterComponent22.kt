/*
 * A filter component that resolves FilterPanelApi from its injection container and returns its own
 * FilterApiComponent as its API. On create it schedules a reset of the pre-init filter fetcher on
 * the host view, then passes empty blocks to whenReady for FilterPanelApi and FilterApi.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.filter.FilterBean
import online.lihon.tiktok.R

class FilterComponent(
    hostx: ModelSpec,
    private val diContainer: InjectionExtrasApi
) : BaseComponent(),
    DiContainerOwner {

    /**
     * This assignment compiles only because ModelSpec is a HostFragment, so the constructor
     * argument is stored under that narrower view.
     */
    private val host: HostFragment = hostx
    private val viewId: Int = R.id.tzs

    /**
     * Created once per component and handed out by getApiComponent.
     */
    private val apiComponent = FilterApiComponent()
    private val filterState = FilterIndicatorScene()
    private var selectedFilter: Pair<FilterBean, FilterSelection>? = null

    private var isFilterApplied = false

    init {
        // The returned delegate is not kept.
        provideLazy(diContainer, FilterPanelApi::class.java, null)
    }

    override fun getApiComponent(): ApiComponent = apiComponent

    override fun getDiContainer(): InjectionExtrasApi = diContainer

    override fun onCreate() {
        super.onCreate()
        // The clear is passed to HandlerHook.viewPost as a Runnable against the host's view rather
        // than done inline, and it needs host.mView at that point.
        HandlerHook.viewPost(host.mView, Runnable {
            filterState.mPreInitFilterFetcher = null
        })
        whenReady(this, FilterPanelApi::class.java) { }
        whenReady(this, FilterApi::class.java) { }
    }
}
