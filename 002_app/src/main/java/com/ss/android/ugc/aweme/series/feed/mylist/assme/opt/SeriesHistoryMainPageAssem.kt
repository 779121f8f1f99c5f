/*
 * Builds the series history screen: a nav bar with a back action and title, a two-chip filter bar
 * and a ViewPager2 whose pages come from HistoryPagerAdapter. The starting tab is read from the
 * "history_list_key" hierarchy data and applied to both the chips and the pager. Page swipes are
 * handed to HistoryPageCallback and chip taps to HistoryChipSelectedListener, each given this
 * assem. When the assem is destroyed, the SERIES_MYLIST entry in AwemeCache is cleared.
 */
package com.ss.android.ugc.aweme.series.feed.mylist.assme.opt

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import X.AssemActivities
import X.AssemLifecycles
import X.AssemOwners
import X.AssemScope
import X.AssemViewModelLazy
import X.AwemeCache
import X.CacheKey
import X.ChipItem
import X.ChipSelectStyle
import X.ChipsView
import X.HierarchyDataDelegate
import X.HierarchyDataKey
import X.HierarchyScope
import X.HistoryChipSelectedListener
import X.HistoryListHierarchyData
import X.HistoryPageCallback
import X.HistoryPagerAdapter
import X.NavIconAction
import X.NavTitle
import X.SelectVariant
import X.ViewModelFactoryProducer
import X.WidthRule
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.series.feed.model.MyListSceneEnum
import online.lihon.tiktok.R

class SeriesHistoryMainPageAssem : UIContentAssem() {

    var navBar: TuxNavBar? = null
    var filterBar: ChipsView? = null
    var viewPager: ViewPager2? = null

    /**
     * The view model key is the bare class name, which is the same key and HierarchyScope
     * arguments the sub-page assem uses for its mainViewModelDelegate.
     */
    val viewModelDelegate = AssemViewModelLazy(
        SeriesHistoryMainPageViewModel::class,
        { SeriesHistoryMainPageViewModel::class.java.name },
        ViewModelFactoryProducer(),
        AssemOwners.viewModelStoreOwner(this),
        AssemLifecycles.owner(this),
        { it },
        { this@SeriesHistoryMainPageAssem },
        HierarchyScope(this, true, true),
        AssemScope(this)
    )

    /**
     * Both titles are cached on first read, and they are read only inside the context != null
     * branch below; a null context at first read would cache an empty string for the life of the
     * assem.
     */
    val historyChipTitle by lazy { context?.getString(R.string.k5s).orEmpty() }
    val favoriteChipTitle by lazy { context?.getString(R.string.cd7).orEmpty() }

    /**
     * The value can be null when nothing was stored under the key, and onViewCreated then falls
     * back to scene "1".
     */
    val historyListState = HierarchyDataDelegate<HistoryListHierarchyData>(
        checkSupervisorPrepared(),
        HierarchyDataKey(this, HistoryListHierarchyData::class.java, "history_list_key")
    )

    override fun onDestroy() {
        super.onDestroy()
        AwemeCache.clear(CacheKey.SERIES_MYLIST)
    }

    companion object {

        /**
         * The when is an expression over the enum with no else branch, so a new MyListSceneEnum
         * constant stops this from compiling until it gets a key.
         */
        @JvmStatic
        fun sceneToKey(mlse: MyListSceneEnum): String = when (mlse) {
            MyListSceneEnum.MY_LIST_SCENE_COLLECTION_HISTORY -> "history"
            MyListSceneEnum.MY_LIST_SCENE_COLLECTION_FAVOURITE -> "favorite"
            MyListSceneEnum.MY_LIST_SCENE_COLLECTION_PURCHASED -> "purchased"
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        viewPager = contentView.findViewById(R.id.k9g)
        // The callback is registered before the adapter exists, so it is in place for the page
        // selection made by setCurrentItem at the end of onViewCreated.
        viewPager?.registerOnPageChangeCallback(HistoryPageCallback(this))

        navBar = contentView.findViewById(R.id.k9c)
        navBar?.apply {
            val backAction = NavIconAction()
            backAction.applyDefault()
            backAction.iconRes = R.raw.icon_chevron_left_ltr
            backAction.autoMirrored = true
            backAction.setOnClick {
                // The back icon goes through the activity's OnBackPressedDispatcher; if no
                // activity is found, the click does nothing.
                AssemActivities.findActivity(this@SeriesHistoryMainPageAssem)?.onBackPressedDispatcher?.onBackPressed()
            }
            setStartAction(backAction)

            setHasDivider(false)

            val navTitle = NavTitle()
            navTitle.title = context?.getString(R.string.kg9) ?: ""
            setNavTitle(navTitle)
        }

        filterBar = contentView.findViewById<ChipsView>(R.id.k99).apply {
            variant = SelectVariant.CAPSULE

            horizontalMargin = 8

            widthRule = WidthRule(0, 0, 7)

            font = 52
        }

        // Tabs are matched by the scene value stored in the hierarchy data; only the first two scenes have a tab.
        val scene = historyListState.value?.scene ?: "1"
        // indexOfFirst returns -1 when no scene's value matches; only indices 0 and 1 map to a
        // tab, so a match at index 2 or no match at all selects tab 0.
        val sceneIndex = MyListSceneEnum.VALUES.indexOfFirst { it.value == scene }
        val selectedTab = if (sceneIndex >= 0 && sceneIndex < 2) sceneIndex else 0

        // Without a context the filter bar gets no chips and no listener, but the pager below is
        // still set up.
        if (context != null) {
            filterBar?.chips = listOf(
                ChipItem(historyChipTitle, null, 14),
                ChipItem(favoriteChipTitle, null, 14)
            )

            // The chip is selected before the listener is attached, so this initial selection
            // cannot reach HistoryChipSelectedListener.
            filterBar?.select(selectedTab, true, ChipSelectStyle.DEFAULT)

            filterBar?.setOnSelectedChangeListener(HistoryChipSelectedListener(this))
        }

        // The adapter needs the host activity; if none is found, the pager is left without an
        // adapter and no page is selected.
        AssemActivities.findActivity(this)?.let { activity ->
            viewPager?.let { viewPager ->
                viewPager.offscreenPageLimit = 1
                viewPager.adapter = HistoryPagerAdapter(activity)
                // The same selectedTab index used for the chip is used here, so the chip and the
                // page start out matching.
                viewPager.setCurrentItem(selectedTab)
            }
        }
    }
}
