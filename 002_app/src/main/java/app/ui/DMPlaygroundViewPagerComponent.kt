package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import Y.SelectionCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.AwS517S0100000_14_I1
import online.lihon.tiktok.R

/**
 * DM playground view-pager component.
 */
class DMPlaygroundViewPagerComponent(
    private val componentId: String,
    private val visible: Boolean,
    viewModel: SceneHost,
    diContainer: DiContainer,
    private val animated: Boolean,
) : UiComponent(), DmPagerApi, DmPagerCallback {

    fun asApiComponent(): DMPlaygroundViewPagerComponent {
        return this
    }

    override fun getApiComponent(): ApiComponent {
        asApiComponent()
        return this
    }

    // region -- state

    /** A negative value makes the content component come from the lazy factory. */
    private var pageIndex: Int = FeatureFlags52.value

    var viewPager: ViewPager? = null
        private set

    private val mutableStateFlow: MutableStateFlow2<PageState> = StateFlowFactory.create(PageStateDefaults.initial)
    private val readOnlyStateFlow: StateFlow2<PageState> = FlowKt2.readOnly(mutableStateFlow)

    override val stateSlice: StateFlow2<PageState>
        get() = readOnlyStateFlow

    // endregion

    // region -- view-layer components

    /** Content component, created on first use when the lazy factory is not in use. */
    private var hContentComponent: ComponentState2? = null
    /** Lazy factory for the content component, set only when pageIndex is negative. */
    private var reporterContentLazy: LazyValue<ComponentState2>? =
        if (pageIndex < 0) LazyFactory.of(AwS517S0100000_14_I1(this, 293)) else null

    // endregion

    // region -- injected services

    private val viewPagerHost: SceneHost = viewModel

    // Record adapter API resolved from the DI container.
    private val recordAdapterApi: RecordAdapterApi by DiProvider.inject(
        diContainer,
        RecordAdapterApi::class.java,
        null,
    )

    override val diContainer: DiContainer = diContainer

    // endregion

    override fun onCreate() {
        super.onCreate()

        viewPagerHost.add(
            R.id.sni,
            getContentView(),
            "DMPlayroundViewPagerComponent",
        )
        // 8 is View.GONE. It hides the docker bar's upload view when one is provided.
        getUploadView()?.setUploadVisibility(8)

        // The pager may be null. In that case no listener or adapter is attached, and the
        // collector receives null.
        val pager = viewPagerHost.findViewById(R.id.gd6) as ViewPager?
        val childCount = pager?.childCount
        pager?.addOnPageChangeListener(PageChangeListener(this))
        // The adapter count is fixed at the pager's current child count, so children added later
        // are never paged.
        if (childCount != null) {
            val adapter = ChildCountPagerAdapter(childCount)
            pager?.setAdapter(adapter)
        }

        // The initial selection is page 0 with false. onPageSelected always sends true, so the two
        // cases stay distinguishable.
        mutableStateFlow.setValue(PageSelection(0, false))
        // collect page state into the pager while the lifecycle is alive
        val lifecycleOwner = lifecycleScope
        // lifecycleScope cancels the collection when the lifecycle is destroyed.
        lifecycleOwner.launch {
            stateSlice.collect(
                SelectionCollector(pager, this@DMPlaygroundViewPagerComponent, 16),
            )
        }
    }

    override fun hide() {
        viewPagerHost.hide(getContentView())
    }

    override fun onPageSelected(position: Int) {
        mutableStateFlow.setValue(PageSelection(position, true))
    }

    fun onViewReady(view: View) {}

    fun notifyDataSetChanged() {}

    // region -- helpers

    private fun getUploadView(): AlbumDockerBarApi? {
        val recordAdapterComp = recordAdapterApi
        val holder = recordAdapterComp.dockerBarProvider()
        return holder.get() as AlbumDockerBarApi?
    }

    private fun getContentView(): ComponentState2 {
        // reporterContentLazy is set at construction exactly when pageIndex is negative, and
        // pageIndex is not reassigned here.
        if (pageIndex < 0) {
            val lazyRef = reporterContentLazy!!
            return lazyRef.value
        }
        // The component is created once and reused, so add and hide act on the same instance.
        var idx0 = hContentComponent
        if (idx0 == null) {
            idx0 = ComponentState2(visible, viewPagerHost, animated)
            hContentComponent = idx0
        }
        return idx0
    }

    // endregion

    companion object
}
