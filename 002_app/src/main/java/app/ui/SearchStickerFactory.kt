/*
 * Builds the search tab and the search page for the sticker panel's pager. Each page is a
 * SearchStickerFragment wired to the same data source, callback, lazily built view container and
 * LiveData trigger, so all pages share one container instance. The tab shows only an icon and
 * forwards clicks through TabClickListener.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.TabClickListener
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerFragment
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewContainer
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AwS115S0201000_20_I1
import kotlin.jvm.internal.AwS242S0300000_20_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import online.lihon.tiktok.R

class SearchStickerFactory(activity: HostActivity, val containerProvider: SearchDataSource, config: SearchStickerConfig, val panelState: PanelStateWrapper, val callback: ()->Unit, lifecycleOwner: SceneHost, val spanCount: Int) : PageFactory<TabItemView, Fragment> {
    val lifecycleOwner: LifecycleOwner = lifecycleOwner
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so these lazies must be first read from a single
     * thread.
     */
    val viewContainerLazy = lazy(LazyThreadSafetyMode.NONE, AwS517S0100000_14_I1(activity, 598))
    /**
     * One trigger object is handed to every page, so a value set here reaches each fragment that
     * observes it.
     */
    val dataTrigger = MutableLiveData<Unit>()
    val containerLazy = lazy(LazyThreadSafetyMode.NONE, AwS242S0300000_20_I1(activity, this, config, 20))

    override fun getSpanIndices(): List<Int> {
        return ViewFactory7.spanIndices()
    }

    override fun createTabView(host: HostActivity, category: EffectCategoryModel, params: TabParams, config: SearchStickerConfig, onClick: AwS115S0201000_20_I1): TabItemView {
        val tabView = ViewFactory7.createTabView(host,
            config.presenter.getPanelConfig().tabStyle)
        // Hides the text so the tab shows only the image set next.
        tabView.setTextVisibility(false)
        tabView.setImage(R.drawable.c9u)
        ViewUtils.setOnClickListener(tabView, TabClickListener(onClick, this, 27))
        return tabView
    }

    override fun createPage(index: Int, config: SearchStickerConfig, scrollState: EffectListState, recycledViewPool: RecyclerView.RecycledViewPool): PageHolder<Fragment> {
        val fragment = SearchStickerFragment()
        // The fragment gets its index, config, scroll state and view pool first, then the shared
        // collaborators below.
        fragment.initPage(index, config, scrollState, recycledViewPool)
        with(fragment) {
            callback = this@SearchStickerFactory.callback
            viewModel = containerProvider
            // The first page created builds the container, and later pages reuse it. The cast
            // throws ClassCastException if the lazy yields another type.
            container = containerLazy.value as SearchStickerViewContainer
            readyData = dataTrigger
        }
        return fragment
    }

}
