/*
 * Runs a sheet-hosted fragment that shows a tabbed playlist. onCreateView inflates the layout and
 * registers the fragment as lifecycle, ViewModel-store and saved-state owner on the root view.
 * onViewCreated then gets the KaraokeViewModel from the data channel, links the WaveTabLayout to a
 * ViewPager2 through TabPagerMediator, and starts an init coroutine on lifecycleScope. currentPage
 * is read only while the pager is set up, so it must be assigned before the view is created to
 * choose the opening tab.
 */
package com.bytedance.android.live.effect.karaoke.view.playlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.CoroutineLauncher
import app.ui.DataChannelProvider
import app.ui.KaraokeUtils
import app.ui.PageChangeListener3
import app.ui.PlayListInitViewModelSuspend
import app.ui.PlaylistPagerAdapter
import app.ui.PlaylistTabListener
import app.ui.PlaylistTabSelectListener
import app.ui.SheetHost
import app.ui.SheetTheme
import app.ui.TabPagerMediator
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.WaveTabLayout
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel
import com.bytedance.android.livesdk.ui.BaseFragment
import kotlin.jvm.internal.AwS562S0100000_28_I1
import online.lihon.tiktok.R

class KaraokePlayListFragment : BaseFragment(), SheetHost {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiLCk1LSY4ZyQyOiQjIiHELIOSp9PiwpPmEjJCQ1JSYgPGsHKD0yJy4pGSMyMQklOjsVOiQrJCo9PA=="
    }

    /**
     * Index of the page shown first; it is used only once, with animation off, so changing it
     * later does not move the pager.
     */
    @JvmField
    var currentPage: Int = 0

    @JvmField
    var viewModel: KaraokeViewModel? = null
    lateinit var tabLayout: WaveTabLayout
    lateinit var viewPager: ViewPager2

    @JvmField
    var pageCallback: PageChangeListener3? = null
    lateinit var hintView: View

    override fun getThemeOverlay(context: Context): Int = SheetTheme.getOverlay()

    override fun isLight(context: Context): Boolean = throw NullPointerException()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The result is cast with as?, so a result that is not a View becomes null; the owner
        // setup is then skipped and no view is returned.
        val view = ViewUtils.inflate(inflater, R.layout.h4r, container, false) as? View
        // Attach the view tree owners; failures here are ignored
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                // These owners let lifecycle- and ViewModel-aware code inside this view tree find
                // the fragment by walking up from any child view.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the tab listener is built, because PlaylistTabListener receives
        // viewModel when it is constructed; the value may be null.
        viewModel = KaraokeUtils.getViewModel(DataChannelProvider.of(this))

        tabLayout = view.findViewById(R.id.y45)
        viewPager = view.findViewById(R.id.viewpager)
        hintView = view.findViewById(R.id.bs7)
        // Taps on the hint view are throttled to one per 500 ms.
        ViewUtils4.setThrottledClick(500L, hintView, AwS562S0100000_28_I1(this, 783))

        // Keeps up to two pages on each side of the current one created, so nearby tabs do not
        // rebuild when the user swipes.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = PlaylistPagerAdapter(this)
        viewPager.setCurrentItem(currentPage, false)

        tabLayout.addTabListener(PlaylistTabListener(DataChannelProvider.of(this), viewModel))

        // Attached only after the adapter and starting item are set, so tab selection and pager
        // position are linked from the chosen start page.
        TabPagerMediator(
            tabLayout, viewPager, true,
            PlaylistTabSelectListener(this)
        ).attach()

        // Bound to the fragment's lifecycleScope, so the init work is cancelled when the fragment
        // is destroyed.
        CoroutineLauncher.launch(
            lifecycleScope, null, null,
            PlayListInitViewModelSuspend(this, null),
            3
        )
    }
}
