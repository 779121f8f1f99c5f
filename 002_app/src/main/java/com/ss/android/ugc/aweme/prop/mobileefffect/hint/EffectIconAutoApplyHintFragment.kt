/*
 * Shows a hint screen with a title and a vertical list of two icon-swap examples. The first pairs
 * the female and male icons with the female body text, and the second uses the pet icon on both
 * sides with the pet body text. onCreateView inflates the layout and binds the view-tree owners.
 * onViewCreated then wires two back-press views, builds the list from a settings value with a
 * built-in fallback, diffs it into the adapter and attaches that adapter to the RecyclerView.
 * FeatureFlags.lazyInitMode picks the adapter source, and getNavBarActions supplies one close icon
 * that also presses back.
 */
package com.ss.android.ugc.aweme.prop.mobileefffect.hint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import app.ui.HintType
import app.ui.HostActivity
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarProvider
import app.ui.ViewUtils
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.effectcreator.experiments.EdpIconEditHintImgConfig
import online.lihon.tiktok.R

class EffectIconAutoApplyHintFragment : Fragment(), NavBarProvider {

    /**
     * Filled in onViewCreated and null before then, so every use goes through safe access.
     */
    var titleView: TuxTextView? = null
    var recyclerView: RecyclerView? = null
    /**
     * Used only when lazyInitMode is zero or more; it is created on first use and reused
     * afterwards, so the adapter that receives the items is the one attached to the list.
     */
    var adapter: HintAdapter? = null

    // A negative mode takes the adapter from a lazy holder instead of the plain field
    val lazyInitMode = FeatureFlags.lazyInitMode
    /**
     * Null whenever lazyInitMode is zero or more, so the !! reads below run only on the negative
     * branch that created it.
     */
    val lazyAdapter: Lazy<HintAdapter>? = if (lazyInitMode < 0) lazy { HintAdapter() } else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getInt("key_hint_type") ?: HintType.HINT_TYPE_NAME.typeVal
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The result may be null, which the binding block checks before touching it.
        val view = ViewUtils.inflate(inflater, R.layout.`d8q`, container, false)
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView = view.findViewById(R.id.tv_title)
        recyclerView = view.findViewById(R.id.uxi)
        val closeView = view.findViewById<View>(R.id.ctr)
        if (closeView != null) {
            // The close view and the confirm view do the same thing: both press back.
            ViewUtils.setOnClickListener({ activity?.onBackPressed() }, closeView)
        }
        val confirmView = view.findViewById<View>(R.id.d3k)
        if (confirmView != null) {
            ViewUtils.setOnClickListener({ activity?.onBackPressed() }, confirmView)
        }
        // Empty when the fragment has no context, in which case the diff below leaves the adapter
        // empty.
        val items = loadHintImageUrlList()
        // Either branch yields one adapter per fragment: the negative mode reads the lazy holder,
        // and otherwise the field is filled on first use and reused at the attach below.
        val hintAdapter = if (lazyInitMode < 0) lazyAdapter!!.value else adapter ?: HintAdapter().also { adapter = it }
        // The diff is computed against the adapter's current items before they are replaced, and
        // only then dispatched. For example, on first display the old list is empty and the new
        // one has two items, giving two insertions.
        val diffResult = DiffUtilHelper.calculateDiff(HintDiffCallable(hintAdapter, items), true)
        (hintAdapter.items as ArrayList<HintIconItem>).clear()
        (hintAdapter.items as ArrayList<HintIconItem>).addAll(items)
        diffResult.dispatchUpdatesTo(hintAdapter)
        titleView?.text = context?.getString(R.string.ame_TiktokTechNonUSSep18_LivestreamOpt_recommended_icon_swap_title_text) ?: ""
        recyclerView?.let {
            // Uses the same resolution as above, so it attaches the instance that already holds
            // the items rather than a new one.
            it.adapter = if (lazyInitMode < 0) lazyAdapter!!.value else adapter ?: HintAdapter().also { created -> adapter = created }
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
        }
    }

    private fun loadHintImageUrlList(): List<HintIconItem> {
        context?.let {
            val femaleText = it.getString(R.string.ame_TiktokTechNonUSSep18_LivestreamOpt_recommended_icon_swap_body_text_female)
            val petText = it.getString(R.string.ame_TiktokTechNonUSSep18_LivestreamOpt_recommended_icon_swap_body_text_pet)
            // Reads the setting as EdpIconEditHintImgConfig, with the built-in CONFIG as the
            // default, and falls back to CONFIG again if the result is null.
            val config = SettingsManager.getInstance().getValue("ame_icon_guide_image_urls", EdpIconEditHintImgConfig::class.java, EdpIconEditHintImgConfigs.CONFIG) ?: EdpIconEditHintImgConfigs.CONFIG
            val list = mutableListOf<HintIconItem>()
            // Each item takes two icons and a body text; the pet item repeats the same icon in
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

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjU+Jj99JSouICM2LSMqLyHELIOSowPGskICEnZgAqLyowPAwvJiESPTEjCD8jJDwEICEnDjctLiI2JjE="
    }
}
