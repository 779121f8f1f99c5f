/*
 * Shows a bottom sheet that pages through karaoke song tabs in a ViewPager2, with a tab strip, a
 * loading and error view, a queue button and a mode panel. onViewCreated assigns every lateinit
 * view, builds the PageTabAdapter, links the tab strip to the pager, starts two lifecycle-scoped
 * coroutines and observes MultiGuestKaraokeStatusChannel. refreshTabs stores its index in
 * songCount and then calls the companion helpers, which read dataChannel, songCount and viewModel
 * to show or hide the queue button and the panel. The selected tab is kept across view rebuilds:
 * onDestroyView writes it into the view model's pendingTab, and onViewCreated reads it back.
 */
package com.bytedance.android.live.effect.karaoke.view.library

import Y.ARunnableS124S0100000_28_I1
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ChannelWatcher
import app.ui.CoroutineLauncher
import app.ui.DataChannelProvider
import app.ui.EncodedText
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.KaraokeModes
import app.ui.KaraokePanelState
import app.ui.KaraokeUtils
import app.ui.LibraryStateWatcher
import app.ui.LifecycleWatcher
import app.ui.PageChangeListener3
import app.ui.PageSelectedListener
import app.ui.PageTabAdapter
import app.ui.PropsPanelView
import app.ui.SheetHost
import app.ui.SheetTheme
import app.ui.TabItem
import app.ui.TabPagerMediator
import app.ui.TabSelectedListener
import app.ui.TabTitleBinder
import app.ui.ViewUtils
import app.ui.ViewUtils4

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestKaraokeStatusChannel
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS562S0100000_28_I1

import online.lihon.tiktok.R

/**
 * A sheet fragment whose views are usable only between onViewCreated and onDestroyView.
 */
class KaraokeLibraryFragment : BaseFragment(),
    SheetHost {

    /**
     * The lateinit views below are assigned only in onViewCreated, so reading one earlier throws.
     */
    lateinit var tabLayout: PageChangeListener3
    lateinit var viewPager: ViewPager2
    lateinit var errorView: PropsPanelView
    lateinit var contentHintView: View
    lateinit var queueButton: View
    lateinit var pagerAdapter: PageTabAdapter
    lateinit var panelState: KaraokePanelState
    var viewModel: KaraokeViewModel? = null

    var dataChannel: DataChannel? = null
    /**
     * Holds the index last passed to refreshTabs; the value 3 hides the queue button and can show
     * the panel.
     */
    var songCount: Int = 0

    override fun getThemeOverlay(context: Context): Int {
        return SheetTheme.overlay()
    }
    override fun isLight(context: Context): Boolean {
        throw NullPointerException()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, attributesSet: Bundle?): View? {
        // The root is tagged with lifecycle, ViewModel-store and saved-state owners so code inside
        // the view tree can find this fragment; if binding throws, the inflated view is still
        // returned.
        var rootView: View? = ViewUtils.inflate(inflater, R.layout.h4o, parent, false) as? View
        try {
            if (rootView != null) {
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(
                    R.id.view_tree_saved_state_registry_owner,
                    this
                )
                val activity = activity
                ActivityBinder.bind(activity as? ActivityHost)
            }
            return rootView
        } catch (th: Throwable) {
            return rootView
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        var currentState = viewModel
        if (currentState != null) {
            // The tab is saved only when the view model reports ready, so onViewCreated can
            // restore it through pendingTab.
            val selectedTab: Int = tabLayout.selectedTabPosition
            if (currentState.ready) {
                currentState.pendingTab = selectedTab
            }
        }
    }

    /**
     * Only ever shows views and never hides them: currentTab 1 or songCount 3 shows the panel,
     * currentTab 2 shows the queue button, and any other case (for example currentTab 0 with
     * songCount 0) changes nothing.
     */
    fun updateTabVisibility() {
        val selectedTab = viewModel
        if ((selectedTab == null || selectedTab.currentTab != 1) && songCount != 3) {
            val selectedTab2 = viewModel
            if (selectedTab2 != null && selectedTab2.currentTab == 2) {
                queueButton.let { ViewUtils4.setVisible(it as? View) }
            }
            return
        }
        panelState.let { ViewUtils4.setVisible(it as? View) }
    }

    /**
     * Example: on a non-karaoke channel with index 2, both tabs are listed and the strip and hint
     * are shown; with index 0 or on a karaoke channel, only "Creator sings" remains and the strip
     * and hint are gone.
     */
    fun refreshTabs(index: Int) {
        songCount = index
        // Both helpers read songCount, so it must be set first.
        updateQueueButton(this)
        updateBottomBar(this)
        val channel = dataChannel
        if (!(channel != null && ViewUtils4.isKaraokeChannel(channel)) && index != 0) {
            val adapter = pagerAdapter
            val tabs = listOf(
                TabItem(
                    1,
                    "Creator sings"
                ),
                TabItem(
                    2,
                    "You sing"
                )
            )
            (adapter.songs as ArrayList<TabItem>).clear()
            (adapter.songs as ArrayList<TabItem>).addAll(tabs)
            // The adapter's list is changed in place, so a full refresh is needed for the pager to
            // rebuild its pages.
            adapter.notifyDataSetChanged()
            tabLayout.let { ViewUtils4.setVisible(it as? View) }
            contentHintView.let { ViewUtils4.setVisible(it as? View) }
        } else {
            val adapter2 = pagerAdapter
            val tabs2 = listOf(
                TabItem(
                    1,
                    "Creator sings"
                )
            )
            (adapter2.songs as ArrayList<TabItem>).clear()
            (adapter2.songs as ArrayList<TabItem>).addAll(tabs2)
            adapter2.notifyDataSetChanged()
            tabLayout.let { ViewUtils4.setGone(it as? View) }
            contentHintView.let { ViewUtils4.setGone(it as? View) }
        }
    }

    override fun onHiddenChanged(isHidden: Boolean) {
        var actualHidden = isHidden
        // The hook framework may swallow the call or replace its argument
        val hookResult = HookCallBuilder().dispatch(
            10501, "com/bytedance/android/live/effect/karaoke/view/library/KaraokeLibraryFragment",
            "onHiddenChanged", this, arrayOf<Any?>(actualHidden), "void",
            HookConfig(false, "(Z)V",
                EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYGZ1t7inJsqfsXgzSITI9z3vCBumiQL+4J5trVizthF8DlSGP79AEpVg/rw+PlYKTP915E7xvZEy9AL/UQO3pKBEp3rLsypo=",
                    null)))
        // When intercepted, neither this fragment nor the current page sees the change.
        if (hookResult.intercepted) {
            return
        }
        val hookArgs = hookResult.args
        if (hookArgs != null) {
            val arg = hookArgs[0]
            if (arg != null) {
                // A non-null replacement argument takes the place of the original flag for both
                // super and the child page.
                actualHidden = arg as Boolean
            }
        }
        super.onHiddenChanged(actualHidden)
        // ViewPager2 tags its page fragments with "f" + item id
        val currentFragment = childFragmentManager.findFragmentByTag("f"+pagerAdapter.getItemId(viewPager.currentItem))
        // Only the visible page gets the flag; other pages held offscreen are not told.
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.onHiddenChanged(actualHidden)
        }
    }

    override fun onResume() {
        super.onResume()
        val panel = panelState
        // Without a view model, the panel gets a null item and false for both flags.
        val mediaItem = viewModel?.getMediaInfo()?.mediaItem()
        val isSinging = viewModel?.getMediaInfo()?.isSinging ?: false
        panel.update(mediaItem, isSinging, viewModel?.karaokeState?.isEnabled ?: false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read first because the click, tab and refresh logic below all use dataChannel.
        dataChannel = DataChannelProvider.of(this)
        errorView = view.findViewById(R.id.x50)
        errorView.let {
            it.setHugContent(true)
        }
        viewPager = view.findViewById(R.id.viewpager)
        tabLayout = view.findViewById(R.id.y45)
        contentHintView = view.findViewById(R.id.zj5)
        val queueView = view.findViewById<View>(R.id.view_queue_btn)
        // Taps within 500 ms of the last accepted one are dropped.
        ViewUtils4.setDebouncedClick(500L, queueView, AwS562S0100000_28_I1(this, 757))
        queueButton = queueView
        errorView.let {
            // The sheet starts out loading; LifecycleWatcher handles taps on the error state.
            it.showLoading()
        }
        errorView.let {
            it.setErrorClickListener(LifecycleWatcher(this))
        }
        val panel = view.findViewById<KaraokePanelState>(R.id.f85)
        panel.panelClickListener = AwS562S0100000_28_I1(this, 758)
        panelState = panel
        // Keeps up to two pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 2
        pagerAdapter = PageTabAdapter(this)
        viewPager.adapter = pagerAdapter
        // Posted so it runs after the pager has been attached and laid out.
        HandlerHook.viewPost(viewPager, ARunnableS124S0100000_28_I1(this, 283))
        // Must be set before the tab listeners and the mode panel below read it.
        viewModel = KaraokeUtils.viewModelOf(DataChannelProvider.of(this))
        val state = viewModel
        // Falls back to tab 0 when there is no view model or no saved tab.
        val selectedTab = state?.pendingTab ?: 0
        tabLayout.let { layout ->
            layout.addListener(TabSelectedListener(
            DataChannelProvider.of(this),
            viewModel))
        }
        tabLayout.addListener(PageSelectedListener(selectedTab, this))
        TabPagerMediator(tabLayout, viewPager, true, TabTitleBinder(this)).attach()
        CoroutineLauncher.launch(lifecycleScope, null, null, ChannelWatcher(this, null), 3)
        val modePanel = panelState
        val currentTab: Int? = viewModel?.currentTab
        // The action button is enabled only when KaraokeModes supports the restored mode.
        if (currentTab != null) {
            modePanel.selectedMode = currentTab
            val supported = KaraokeModes.isSupported(currentTab)
            modePanel.selectedModeSupported = supported
            modePanel.actionButton?.isEnabled = supported
        }
        val queueState = viewModel
        // Example: 3 queued plus 2 pending shows 5; without a view model it shows 0.
        panelState.setQueueCount(
            if (queueState != null) queueState.songQueue.queuedCount.toInt() + queueState.songQueue.pendingSongs.size else 0
        )
        // Runs after queueButton and panelState are assigned, since the helpers touch both.
        refreshTabs(viewModel?.getTabIndex() ?: 0)
        CoroutineLauncher.launch(lifecycleScope, null, null, LibraryStateWatcher(this, null), 3)
        val channel = dataChannel
        channel?.observe(this, MultiGuestKaraokeStatusChannel::class.java, AwS562S0100000_28_I1(this, 105))
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiLCk1LSY4ZyQyOiQjHELIOSIip9PiwpPmE/ISc+KD0qZg4tOy48IyAAIC0hKTc1Dz0yLygpJzs="

        @JvmStatic
        fun updateQueueButton(karaokeLibraryFragment: KaraokeLibraryFragment) {
            val channel = karaokeLibraryFragment.dataChannel
            if ((channel != null && ViewUtils4.isKaraokeChannel(channel))
                || karaokeLibraryFragment.songCount == 3
                || (karaokeLibraryFragment.viewModel?.isLoading() == true)) {
                karaokeLibraryFragment.queueButton.let {  ViewUtils4.setGone(it as? View) }
            } else {
                karaokeLibraryFragment.queueButton.let { it.let { ViewUtils4.setVisible(it as? View) } }
            }
        }

        @JvmStatic
        fun updateBottomBar(karaokeLibraryFragment: KaraokeLibraryFragment) {
            val channel = karaokeLibraryFragment.dataChannel
            if ((channel != null && ViewUtils4.isKaraokeChannel(channel))
                || karaokeLibraryFragment.songCount == 3) {
                val model = karaokeLibraryFragment.viewModel
                if (model != null && !model.isLoading()) {
                    karaokeLibraryFragment.panelState.let {  ViewUtils4.setVisible(it as? View) }
                    return
                }
            }
            karaokeLibraryFragment.panelState.let { ViewUtils4.setGone(it as? View) }
        }
    }

}
