/*
 * Shows the same icon-swap hint list, but only when the device reports a network; otherwise it
 * hides the content and shows a fallback layout with a retry text. onCreateView inflates the
 * layout and binds the view-tree owners. onViewCreated looks up the views, wires the retry text to
 * clickRetryToRefresh, then either shows the fallback and returns, or fills the list. The online
 * path and the retry path both load two items from a settings value with a built-in fallback, diff
 * them into one adapter and attach it to the RecyclerView. FeatureFlags.lazyInitMode picks the
 * adapter source, and getNavBarActions supplies one close icon that presses back.
 */
package com.ss.android.ugc.aweme.prop.mobileefffect.hint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityHostBinder
import app.ui.DiffUtilHelper
import app.ui.EdpIconEditHintImgConfigs
import app.ui.FeatureFlags
import app.ui.HintAdapter
import app.ui.HintDiffCallable
import app.ui.HintIconItem
import app.ui.HostActivity
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarProvider
import app.ui.NetworkUtils
import app.ui.ViewUtils
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.effectcreator.experiments.EdpIconEditHintImgConfig
import online.lihon.tiktok.R

class EffectInfoHintFragment : Fragment(), NavBarProvider {


    var titleView: TuxTextView? = null
    var recyclerView: RecyclerView? = null
    var adapter: HintAdapter? = null
    /**
     * Content area; visible when online or after a retry, set to GONE when offline.
     */
    var containerLayout: ConstraintLayout? = null
    /**
     * Fallback area holding the retry text; shown when the network check fails.
     */
    var fallbackLayout: FrameLayout? = null

    // A negative mode takes the adapter from a lazy holder instead of the plain field
    val lazyInitMode = FeatureFlags.lazyInitMode
    /**
     * Null whenever lazyInitMode is zero or more, so every !! on it sits on the negative branch.
     */
    val lazyAdapter: Lazy<HintAdapter>? = if (lazyInitMode < 0) lazy { HintAdapter() } else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The result may be null, which the binding block checks before touching it.
        val view = ViewUtils.inflate(inflater, R.layout.`d8s`, container, false)
        // Binds the view-tree owners; a failure here is ignored
        runCatching {
            if (view != null) {
                // Stores the view lifecycle, the ViewModel store and the saved-state owner on the
                // root view so code inside the view tree can look them up.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.tv_title)
        recyclerView = view.findViewById(R.id.uxi)
        containerLayout = view.findViewById(R.id.e48)
        fallbackLayout = view.findViewById(R.id.io4)

        // The retry text is set up before the network check, so it is ready whenever the fallback
        // is shown; its text is left empty without a context.
        view.findViewById<TextView>(R.id.cxh)?.apply {
            text = this@EffectInfoHintFragment.context?.getString(2131821246) ?: ""
            ViewUtils.setOnClickListener({ clickRetryToRefresh() }, this)
        }

        // Without a context nothing below runs, so both layouts keep their inflated visibility and
        // no adapter is attached.
        context?.let {
            val isNetworkAvailable = NetworkUtils.isNetworkAvailable(it)
            // Offline start: swap to the fallback and return early, so no adapter is created or
            // attached until the retry text is tapped.
            if (isNetworkAvailable.not()) {
                containerLayout?.let { layout -> ViewUtils.setLayoutVisibility(View.GONE, layout) }
                fallbackLayout?.let { layout -> ViewUtils.setViewVisibility(View.VISIBLE, layout) }
                return
            }else{
                containerLayout?.let { layout -> ViewUtils.setLayoutVisibility(View.VISIBLE, layout) }
                fallbackLayout?.let { layout -> ViewUtils.setViewVisibility(View.GONE, layout) }
                // Two items when a context is present, otherwise empty.
                val items = loadHintImageUrlList()
                // Creates the adapter at most once per fragment: the lazy holder in negative mode,
                // otherwise the field, filled on first use.
                val hintAdapter = if (lazyInitMode < 0) lazyAdapter!!.value else adapter ?: HintAdapter().also { created -> adapter = created }
                // The diff is computed from the adapter's current items, then the items are
                // replaced, and only then are the updates dispatched; reversing these steps would
                // notify positions that no longer match.
                val diffResult = DiffUtilHelper.calculateDiff(HintDiffCallable(hintAdapter, items), true)
                (hintAdapter.items as ArrayList<HintIconItem>).clear()
                (hintAdapter.items as ArrayList<HintIconItem>).addAll(items)
                diffResult.dispatchUpdatesTo(hintAdapter)
                titleView?.text = context?.getString(R.string.ame_TiktokTechNonUSSep18_LivestreamOpt_recommended_icon_swap_title_text) ?: ""
                recyclerView?.let { list ->
                    list.adapter = if (lazyInitMode < 0) lazyAdapter!!.value else adapter ?: HintAdapter().also { created -> adapter = created }
                    list.layoutManager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, false)
                }
            }
        }
    }

    /**
     * Runs from the retry text and does not re-check the network: each tap shows the content
     * layout, hides the fallback and reloads the list. After an offline start, the adapter is
     * created here for the first time.
     */
    private fun clickRetryToRefresh() {
        containerLayout?.visibility = View.VISIBLE
        fallbackLayout?.visibility = View.GONE
        val items = loadHintImageUrlList()
        val hintAdapter = if (lazyInitMode < 0) lazyAdapter!!.value else adapter ?: HintAdapter().also { adapter = it }
        // Same diff, replace, then dispatch order as in onViewCreated. For example, after an
        // offline start the old list is empty and the two new items arrive as two insertions.
        val diffResult = DiffUtilHelper.calculateDiff(HintDiffCallable(hintAdapter, items), true)
        (hintAdapter.items as ArrayList<HintIconItem>).clear()
        (hintAdapter.items as ArrayList<HintIconItem>).addAll(items)
        diffResult.dispatchUpdatesTo(hintAdapter)
        titleView?.text = context?.getString(R.string.ame_TiktokTechNonUSSep18_LivestreamOpt_recommended_icon_swap_title_text) ?: ""
        // Attaches the adapter that was just updated.
        recyclerView?.adapter = hintAdapter
    }

    private fun loadHintImageUrlList(): List<HintIconItem> {
        context?.let {
            val configuration = it.resources.configuration
            val femaleText = it.getString(R.string.ame_TiktokTechNonUSSep18_LivestreamOpt_recommended_icon_swap_body_text_female)
            val petText = it.getString(R.string.ame_TiktokTechNonUSSep18_LivestreamOpt_recommended_icon_swap_body_text_pet)
            // Reads the setting as EdpIconEditHintImgConfig, with the built-in CONFIG as the
            // default, and falls back to CONFIG again on a null result.
            val config = SettingsManager.getInstance().getValue("ame_icon_guide_image_urls", EdpIconEditHintImgConfig::class.java, EdpIconEditHintImgConfigs.CONFIG) ?: EdpIconEditHintImgConfigs.CONFIG
            val list = mutableListOf<HintIconItem>()
            // The first item pairs the female and male icons; the second repeats the pet icon in
            // both slots.
            list.add(HintIconItem(config.femaleIcon, config.maleIcon, femaleText))
            list.add(HintIconItem(config.petIcon, config.petIcon, petText))
            return list
        }
        return emptyList()
    }

    /**
     * Builds a one-slot action array holding a close icon whose click presses back.
     */
    override fun getNavBarActions(): NavActions {
        val navActions = NavActions()
        val actions = arrayOfNulls<NavAction>(1)
        val closeIcon = NavBarIconConfig()
        closeIcon.applyDefaults()
        closeIcon.rawIconRes = R.raw.icon_x_mark_small
        closeIcon.mirrorInRtl = true
        closeIcon.setClickAction { activity?.onBackPressed() }
        actions[0] = closeIcon
        navActions.setActions(actions)
        return navActions
    }
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjU+Jj99JSouICM2HELIOSLSMqLyowPGskICEnZgAqLyowPAwiLyAbISs4Dz0yLygpJzs="
    }
}
