/*
 * Builds a settings screen that lists topics in a RecyclerView under a nav bar with a close button
 * and a save button. The topics come from an ExploreManageTabAbility found in the fragment's
 * ability scope. They are copied into a mutable list and handed to TopicAdapter along with a weak
 * reference to the fragment. onCreateView inflates the layout and registers lifecycle, view-model
 * and saved-state owners on the root view, and onViewCreated then fills the nav bar and sets up
 * the list. The recyclerView and navBar lazies read `view`, so each must first be accessed after
 * onCreateView has returned, or it caches null for the fragment's lifetime.
 */
package com.ss.android.ugc.aweme.explore.topic

import X.AbilityLocator
import X.ActivityHost
import X.ActivityHostBinder
import X.AttrResolver
import X.BackgroundBuilder
import X.ButtonStyle4
import X.DimensionUtils
import X.FeatureFlags9
import X.FragmentUtils
import X.LayoutInflaterProxy
import X.NavAction
import X.NavActionItem
import X.NavActions
import X.NavBarItemModel
import X.SpacingDecoration
import X.TopicAdapter
import X.TopicTouchCallback
import X._01cs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.explore.ability.ExploreManageTabAbility
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

class ExploreTopicManagementFragment : BaseFragment() {

    /**
     * Cache for getAbility, used only when initMode is not negative; it stays null until a lookup
     * finds an ability.
     */
    @JvmField
    var ability: ExploreManageTabAbility? = null

    @JvmField
    var adapter: TopicAdapter? = null

    var isRefreshing: Boolean = false
    var lastUpdateTime: Long? = null

    // A negative mode reads through the lazy delegates, otherwise values are cached on first access
    val initMode = FeatureFlags9.mode

    /**
     * Non-null exactly when initMode is negative, which is the same condition under which
     * getAbility dereferences it with !!, so the two must change together.
     */
    val abilityLazy: Lazy<ExploreManageTabAbility?>? = if (initMode < 0) lazy {
        AbilityLocator.find(FragmentUtils.abilityScope(this, null), ExploreManageTabAbility::class.java, null)
    } else null

    /**
     * The lookup result is cached on first access, so reading this before the view exists pins it
     * to null.
     */
    val recyclerView: RecyclerView? by lazy {
        view?.findViewById<RecyclerView>(R.id.explore_topic_management_list)
    }

    /**
     * toMutableList gives the adapter its own list, so reordering rows does not touch the
     * ability's list; a missing ability or topic list yields an empty adapter.
     */
    val adapterLazy: Lazy<TopicAdapter>? = if (initMode < 0) lazy {
        TopicAdapter(
            getAbility()?.topicList()?.toMutableList() ?: mutableListOf(),
            WeakReference(this)
        )
    } else null

    val navBar: TuxNavBar? by lazy {
        view?.findViewById<TuxNavBar>(R.id.nav_bar)
    }

    /**
     * Set as the tag of the save action in onViewCreated.
     */
    val endButtonTag = "END_BUTTON_TAG"

    var selectedIndex = -1
    var lastSelectedIndex = -1

    /**
     * In cached mode the adapter is built on the first call and stored in `adapter`, so every
     * later call returns that same instance holding the topic list as it was at that moment.
     */
    fun getAdapter(): TopicAdapter {
        if (initMode < 0) return adapterLazy!!.value
        return adapter ?: TopicAdapter(
            getAbility()?.topicList()?.toMutableList() ?: mutableListOf(),
            WeakReference(this)
        ).also { adapter = it }
    }

    /**
     * When the locator returns null nothing is cached, so each later call repeats the lookup until
     * one succeeds.
     */
    fun getAbility(): ExploreManageTabAbility? {
        if (initMode < 0) return abilityLazy!!.value
        return ability ?: AbilityLocator.find(
            FragmentUtils.abilityScope(this, null),
            ExploreManageTabAbility::class.java,
            null
        ).also { ability = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = LayoutInflaterProxy.inflate(
            inflater,
            R.layout.c7u,
            container,
            false
        )
        // Any exception from registering the owners is swallowed, so the inflated view is still
        // returned.
        runCatching {
            view?.apply {
                // Registering the owners on the root lets descendant views find them through the
                // ViewTree lookups.
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@ExploreTopicManagementFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@ExploreTopicManagementFragment)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navActions = NavActions()
        val closeAction = NavActionItem()
        // orEmpty falls back to an empty label when the fragment has no context.
        closeAction.text = context?.getString(R.string.mobile_entry_fyp_close_text).orEmpty()
        closeAction.style = ButtonStyle4.SECONDARY
        closeAction.onClick {
            activity?.finish()
        }
        navActions.addStartActions(arrayOf<NavAction>(closeAction))
        val title = NavBarItemModel()
        title.text = context?.getString(R.string.mobile_entry_setting_topics_category_text).orEmpty()
        navActions.title = title
        val saveAction = NavActionItem()
        saveAction.text = context?.getString(R.string.mobile_entry_save).orEmpty()
        saveAction.style = ButtonStyle4.PRIMARY
        saveAction.tag = endButtonTag
        // The save button starts disabled.
        saveAction.enabled = false
        saveAction.onClick {
            activity?.finish()
        }
        navActions.addEndActions(arrayOf<NavAction>(saveAction))
        navBar?.setNavActions(navActions)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified call is needed because inside apply a bare getAdapter() would resolve
            // to RecyclerView's own getter.
            adapter = this@ExploreTopicManagementFragment.getAdapter()
            background = BackgroundBuilder().apply {
                cornerRadius = DimensionUtils.dp(16)
                // A colour of 0 is fully transparent ARGB, so only the 16dp corner shape matters,
                // and the outline on the next line follows it.
                color = 0
            }.build(context)
            outlineProvider = ViewOutlineProvider.BACKGROUND
            _01cs(TopicTouchCallback(this@ExploreTopicManagementFragment)).LJ(this)
            itemAnimator?.LJJIFFI(0L)
            addItemDecoration(
                SpacingDecoration(
                    DimensionUtils.dpOf(16),
                    AttrResolver.resolve(R.attr.a0b, context) ?: 0
                )
            )
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiA0OSM8OiBiPSHELIOSAjISZiDDcjJCo+LBs8OCwvBC49KSIpJCo9PAM+KCg+LSs4"
    }
}
