/*
 * Shows the regions passed in the arguments as a list, either read-only or editable, under a nav
 * bar with a close icon and a title. onViewCreated reads the arguments and builds the nav actions.
 * It then styles the status text for read-only mode, or makes it open history otherwise, sets up
 * the RegionListAdapter and starts a region fetch in GeoFencingCache. On destroy, unless submitted
 * is set, the adapter's current regions and selectedIndex go to callback, and then the shared
 * cache state is cleared.
 */
package com.ss.android.ugc.aweme.geofencing.ui

import app.ui.ActivityHostBinder
import app.ui.ArrayUtils2
import app.ui.ColorResolver
import app.ui.GeoFencingCache
import app.ui.GeoFencingCallback
import app.ui.HistoryCache
import app.ui.HistoryClickListener
import app.ui.HostActivity
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.RegionListAdapter
import app.ui.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion
import java.io.Serializable
import kotlin.jvm.internal.AwS535S0100000_32_I1
import online.lihon.tiktok.R

class GeoFencingStatusFragment : Fragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiIpJik2JiHELIOSYlJyh9PSxiDio8DiAiKiY9LxY4KDsmOwM+KCg+LSs4"
    }

    @JvmField
    var navBar: TuxNavBar? = null
    @JvmField
    var statusText: TuxTextView? = null
    @JvmField
    var hintText: TuxTextView? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var adapter: RegionListAdapter? = null

    /**
     * Receives the regions from onDestroy when the screen was left without submitting.
     */
    @JvmField
    var callback: GeoFencingCallback? = null
    @JvmField
    var navActions: NavActions? = null
    /**
     * When true, onDestroy skips reporting regions to callback.
     */
    @JvmField
    var submitted = false
    /**
     * Passed as the first argument of onRegionsSelected; it starts at -1.
     */
    @JvmField
    var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = ViewUtils.inflate(inflater, R.layout.c_x, container, false) as? View
        runCatching {
            if (inflate != null) {
                ViewTreeLifecycleOwner.set(inflate, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(inflate, this)
                inflate.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? HostActivity)
            }
        }
        return inflate
    }

    /**
     * Reporting happens before super.onDestroy. The adapter's !! assumes onViewCreated ran
     * whenever a callback is set.
     */
    override fun onDestroy() {
        if (!submitted) {
            val currentCallback = callback
            if (currentCallback != null) {
                val regions = adapter!!.copyRegions()
                currentCallback.onRegionsSelected(selectedIndex, regions)
            }
        }
        super.onDestroy()
        // Dropping the cached history entries makes the selection screen request them from the API
        // again the next time it opens.
        GeoFencingCache.cacheDisposables.value.clear()
        HistoryCache.entries = null
    }

    /**
     * Only the view references are cleared; adapter and navActions stay until the fragment itself
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        navBar = null
        statusText = null
        hintText = null
        recyclerView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same rule as the selection screen: anything other than a TranslatedRegion array gives an
        // empty list.
        val extraRegionList: Serializable? = getArguments()?.getSerializable("extra.region.list")
        val regions: List<TranslatedRegion>
        if (extraRegionList is Array<*> && extraRegionList.isArrayOf<TranslatedRegion>()) {
            @Suppress("UNCHECKED_CAST")
            regions = ArrayUtils2.toList(extraRegionList as Array<TranslatedRegion>) ?: emptyList()
        } else {
            regions = emptyList()
        }

        // Defaults to false, so the editable layout is used unless the argument is set.
        val readOnly = getArguments()?.getBoolean("extra.read_only") ?: false

        val actions = NavActions()
        navActions = actions
        // The close action is reset before it is configured, then given its icon, enabled and
        // given a click handler bound to this fragment.
        val action = NavBarIconConfig()
        action.reset()
        action.iconRes = R.raw.icon_x_mark
        action.enabled = true
        action.onClick(AwS535S0100000_32_I1(this, 389))
        actions.setActions(arrayOf<NavAction>(action))

        val title = NavBarItemModel()
        title.title = getString(2131846309)
        actions.title = title

        // The nav bar is looked up only if it is not cached, before each of its two uses.
        if (navBar == null) {
            navBar = getView()?.findViewById(R.id.prm)
        }
        navBar!!.setNavActions(navActions)

        if (navBar == null) {
            navBar = getView()?.findViewById(R.id.prm)
        }
        navBar!!.LJIIZILJ(true)

        // Read-only mode recolours the status text from a theme attribute and sets fixed strings
        // on it and on hintText; the hint view is touched only in this branch.
        if (readOnly) {
            getStatusText()!!.setTextColor(
                ColorResolver.resolve(R.attr.a2a, this.requireActivity())
            )
            getStatusText()!!.setText(2131851608)
            if (hintText == null) {
                hintText = getView()?.findViewById(R.id.jab)
            }
            hintText!!.setText(2131851601)
        } else {
            // In editable mode a tap on the status text goes to HistoryClickListener, with the
            // entry source defaulting to "video_post_page".
            val enterFrom = getArguments()?.getString("enter_from") ?: "video_post_page"
            val statusView = getStatusText()
            ViewUtils.bindClickListener(HistoryClickListener(enterFrom, this), statusView)
        }

        adapter = RegionListAdapter(requireActivity(), regions, readOnly)
        if (recyclerView == null) {
            recyclerView = getView()?.findViewById(R.id.jap)
        }
        val rv = recyclerView!!
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(requireContext())
        // Calls fetchRegions with null callbacks; the selection screen's loadHistory uses the
        // cached regions whenever that cache is non-empty.
        GeoFencingCache.fetchRegions(null, null)
    }

    /**
     * Caches the status view on first lookup and returns null while no view exists.
     */
    fun getStatusText(): TuxTextView? {
        if (this.statusText == null) {
            this.statusText = getView()?.findViewById(R.id.ja_)
        }
        return statusText
    }
}
