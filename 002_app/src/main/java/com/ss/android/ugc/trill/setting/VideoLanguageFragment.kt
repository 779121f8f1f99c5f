/*
 * Sets up the video-language settings screen. onCreateView inflates the layout and registers this
 * fragment as lifecycle, view-model-store and saved-state owner on the root view. onViewCreated
 * then wires the nav bar action, the accessory title and prompt accessory, and a list backed by a
 * LanguageAdapter. View references are looked up once, cached in the nullable fields and dropped
 * in onDestroyView.
 */
package com.ss.android.ugc.trill.setting

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AccessoryHolder
import app.ui.LanguageAdapter
import app.ui.NavActionsBuilder
import app.ui.NavActionBuilder
import app.ui.PromptCellAccessory
import app.ui.ViewUtils
import callbacks.AccessoryListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

import kotlin.jvm.internal.AwS517S0100000_14_I1

import online.lihon.tiktok.R

class VideoLanguageFragment : AmeBaseFragment() {
    @JvmField
    var navBar: TuxNavBar? = null
    @JvmField
    var accessoryHolder: AccessoryHolder? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var adapter: LanguageAdapter? = null
    @JvmField
    var activity: VideoLanguageActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View? = ViewUtils.inflate(inflater, R.layout.cb5, container, false)
        // Attach the view-tree owners; failures here must not break the page.
        runCatching {
            // A null inflation result skips owner registration and is returned as is.
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(getActivity() as? ActivityHost)
            }
        }
        return view
    }

    /**
     * Only the view references are cleared, so a recreated view is looked up fresh; the adapter
     * field survives and is replaced on the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        navBar = null
        accessoryHolder = null
        recyclerView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are looked up on first use and cached until onDestroyView.
        val bar = navBar ?: this.view?.findViewById<TuxNavBar>(R.id.z9g).also { navBar = it }
        val actions = NavActionsBuilder()
        NavActionBuilder.addAction(actions, getString(2131860669), AwS517S0100000_14_I1(this, 466))
        // The action list is fully built before it is handed to the bar.
        bar!!.setNavActions(actions)
        val holder = accessoryHolder
            ?: this.view?.findViewById<AccessoryHolder>(R.id.afy).also { accessoryHolder = it }
        holder!!.title = getString(2131825339)
        val list = recyclerView
            ?: this.view?.findViewById<RecyclerView>(R.id.ahq).also { recyclerView = it }
        // The layout manager is set before the adapter is attached.
        list!!.layoutManager = WrapLinearLayoutManager(context)
        adapter = LanguageAdapter(requireActivity())
        // Reads the field cached at the previous lookup, so no second findViewById runs here.
        val listView = recyclerView
            ?: this.view?.findViewById<RecyclerView>(R.id.ahq).also { recyclerView = it }
        listView!!.adapter = adapter
        // With no attached context the prompt accessory is not installed, while the title set
        // above remains.
        context?.let {
            val accessoryView = accessoryHolder
                ?: this.view?.findViewById<AccessoryHolder>(R.id.afy).also { accessoryHolder = it }
            val accessory = PromptCellAccessory(it, null)
            accessory.setListener(AccessoryListener(this, 148))
            accessoryView!!.setAccessory(accessory)
        }
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZjE+ICM/ZjYpHELIOSPTs6JiJiHyY3LSoAKCE0PSQrLAkhKSIhLCEn"
    }
}
