/*
 * Inflates a preloaded layout and binds its TabHost and tab container to view-model state.
 * onActivityCreated styles the TabHost and adds one TabItemView per entry in tabs. It then
 * observes the selectedTab, visible and enabled fields, so state changes move the selection, show
 * or hide the whole view, and enable or disable each tab child. The tabHost field is set only in
 * onActivityCreated, so indexOfTab returns -1 before then; when a visibleState holder is given, it
 * turns TabHost scrolling off while it holds true.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.als.BackHandler2
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadService
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost
import online.lihon.tiktok.R
import tab.TabItemView

class BottomTabScene(
    private val tabs: List<ShootTabItem>,
    private val visibleState: ValueHolder3<Boolean>?
) : BaseFragment2<BottomTabArgs, BottomTabState>() {

    /**
     * Resolved once on first read and cached, including a null result, so it must not be first
     * read before the view exists; here the first read is inside onActivityCreated.
     */
    private val containerLazy = lazy {
        view?.findViewById<ViewGroup>(R.id.tab_container)
    }

    /**
     * The same holder goes to the gesture listener and to presenter().swipeCallback, so both see
     * one value; it starts as false.
     */
    private val swipeEnabled = BackHandler2<Boolean>(false)

    var tabHost: TabHost? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // Inflates through the preload service under the key ShootBottomTabScene without attaching
        // to container; the cast throws if the layout root is not a ViewGroup.
        return ServiceManager.get().getService<ILayoutPreloadService>(ILayoutPreloadService::class.java).loadLayoutFiles(
            "ShootBottomTabScene",
            sceneContext,
            inflater,
            R.layout.widget_rating_with_photos,
            container,
            false
        ) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val tabHost = requireViewById<TabHost>(R.id.tab_host).apply {
            setSelectedTextColor(R.attr.selected_tab_text_color)
            setUnselectedTextColor(R.attr.unselected_tab_text_color)
            setSelectedTextFont(43)
            setUnselectedTextFont(42)
        }
        tabHost.setTabHostGestureListener(
            TabGestureListener(requireSceneContext(), tabHost, swipeEnabled)
        )
        // Maps the selected tab to its TabHost index; a tab with no match gives -1.
        observeState(viewModel(), BottomTabArgs::selectedTab) { selectedTab ->
            tabHost.setSelectedBottomTab(indexOfTab(selectedTab))
        }
        tabHost.setOnIndexChangedListener(
            IndexChangedListener(this)
        )
        this.tabHost = tabHost
        val poiEntrance = requireViewById<ImageView>(R.id.poi_entrance)
        if (FeatureToggles.hidePreview.value as Boolean) {
            ViewHelper.setVisibility(8, poiEntrance)
        }
        presenter().swipeCallback(swipeEnabled)
        // Builds one TabItemView per tab, in list order; when the container or its context is
        // missing, the tab is skipped with no error. label() is read before prepare() runs.
        tabs.forEach { shootTabItem ->
            containerLazy.value?.context?.let { context ->
                TabItemView(context, 0).run {
                    val label = shootTabItem.label()
                    shootTabItem.prepare()
                    setText(label)
                    val textView = textView
                    if (textView is TuxTextView) {
                        textView.setTextSizeDp(16.0f)
                    }
                    isEnabled = true
                    tag = shootTabItem.modeType().tag
                    applyTabStyle()
                    containerLazy.value?.addView(this)
                }
            }
        }
        // INVISIBLE rather than GONE keeps the strip's layout space while it is hidden.
        observeState(viewModel(), BottomTabArgs::visible) { visible ->
            requireView().visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
        // Inverted: scrolling is allowed only while visibleState holds false.
        visibleState?.observe(this) { visible ->
            this.tabHost?.setScrollEnabled(!visible)
        }
        observeState(viewModel(), BottomTabArgs::enabled) { enabled ->
            val container = containerLazy.value ?: return@observeState
            // Applies to every child currently in the container, not only the TabItemViews added
            // above.
            for (index in 0 until container.childCount) {
                container.getChildAt(index)?.isEnabled = enabled
            }
        }
    }

    /**
     * Linear scan comparing tab with each TabHost entry by equals; with three tabs and a match at
     * the second it returns 1, and it returns -1 for no match or when tabHost is still null.
     */
    fun indexOfTab(tab: Any?): Int {
        val tabHost = tabHost
        if (tabHost != null) {
            for (i in 0 until tabHost.tabCount) {
                if (tab == this.tabHost?.getTab(i)) {
                    return i
                }
            }
        }
        return -1
    }
}
