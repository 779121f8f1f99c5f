/*
 * Shows one page of emoji detail items inside a pager, backed by a fragment-scoped
 * BulletinEmojiDetailListViewModel. The view model is created through a factory that is built once
 * and cached in factoryCache. onCreate reads the pager's parcelable page data and copies its cache
 * flag into the view model. When the page becomes selected, onPageSelected drops items whose user
 * the repository already lists under the item's key, and it replaces the list in both the view
 * model and its state only when something was removed.
 */
package com.ss.android.ugc.aweme.inbox.bulletin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.AbilityHost
import app.ui.ActivityAbility
import app.ui.ActivityBinder
import app.ui.ActivityVMScope
import app.ui.BulletinEmojiDetailItem
import app.ui.BulletinEmojiDetailListState
import app.ui.DefaultViewModelArgs
import app.ui.FragmentTaskLauncher
import app.ui.FragmentVMScope
import app.ui.HierarchyVMLazies
import app.ui.HierarchyVMScope
import app.ui.LifecycleProducer
import app.ui.PagerContext
import app.ui.PagerPageListener
import app.ui.ParentLifecycleProducer
import app.ui.ParentStoreOwnerProducer
import app.ui.SavedStateProducer
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.StateRestorePolicy
import app.ui.StoreOwnerProducer
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelProducers
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinEmojiDetailFragmentData
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiDetailListViewModel
import com.ss.android.ugc.aweme.profile.model.User
import online.lihon.tiktok.R

class BulletinEmojiDetailListFragment : BaseFragment(), PagerPageListener, ScopeProvider {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArZic5JSM2HELIOSPCwiZw0mJCkpPSY9DSgjIyYXLTEtICMfITY4Dz0yLygpJzs="
    }

    /**
     * Filled on the first getDefaultViewModelProviderFactory call and returned on later calls.
     */
    var factoryCache: ViewModelFactoryCache? = null

    var pagerContext: PagerContext? = null

    var abilityHost: AbilityHost? = null

    /**
     * The scope is fixed to FragmentVMScope, so only the final branch builds the lazy, and the
     * view model is tied to this fragment's store and lifecycle; the key is the class's qualified
     * name.
     */
    private val vm: BulletinEmojiDetailListViewModel by run {
        val scope: Any = FragmentVMScope
        val vmClass = BulletinEmojiDetailListViewModel::class
        val keyFactory = { vmClass.java.name }
        val restorePolicy = StateRestorePolicy.DEFAULT
        val lazy: AssemVMLazy<BulletinEmojiDetailListViewModel> = if (scope == ActivityVMScope) {
            AssemVMLazy(
                ViewModelProducers.classProducer(this, vmClass), keyFactory, DefaultViewModelArgs(),
                ParentStoreOwnerProducer(this, true), ParentLifecycleProducer(this, true),
                { requireActivity() }, restorePolicy, StoreOwnerProducer(this, true),
                LifecycleProducer(this, true), SavedStateProducer(this, true)
            )
        } else if (scope is HierarchyVMScope) {
            // Hierarchy scopes would go through a separate factory with no parent producers.
            HierarchyVMLazies.create(
                this, scope, ViewModelProducers.classProducer(this, vmClass), keyFactory,
                { this }, restorePolicy, null, null, null
            )
        } else {
            // Any scope that matches no branch is rejected here.
            if (scope != FragmentVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                ViewModelProducers.classProducer(this, vmClass), keyFactory, DefaultViewModelArgs(),
                ViewModelProducers.fragmentStoreOwner(this), ViewModelProducers.fragmentLifecycleOwner(this),
                { this }, restorePolicy, StoreOwnerProducer(this, false), LifecycleProducer(this, false),
                SavedStateProducer(this, false)
            )
        }
        lazy
    }

    override fun onPageUnselected() {
    }

    override fun checkParentScope() {
        // Requires BulletinFragmentScope as the parent scope, matching getParentScopes.
        ScopeChecker.checkParentScopes(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Called on every invocation, even when a cached factory is returned below.
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val cached = factoryCache
        // The unlocked read serves the common case, and the second read under the lock makes sure
        // only one factory is created when two callers race.
        if (cached != null) {
            return cached
        }
        synchronized(this) {
            val cachedInLock = factoryCache
            if (cachedInLock != null) {
                return cachedInLock
            }
            // Pairs the view model class with a creator lambda, and the default factory is passed
            // along with them.
            val entries = arrayOf<Any>(
                BulletinEmojiDetailListViewModel::class.java,
                { BulletinEmojiDetailListViewModel() }
            )
            val created = ViewModelFactoryCache(entries, defaultFactory)
            factoryCache = created
            return created
        }
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(BulletinFragmentScope::class.java)
        return list
    }

    override fun onPageReselected() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        systemUiConfiguration { }
        activityConfiguration { }
        super.onCreate(savedInstanceState)
        systemUiConfiguration { }
        activityConfiguration { }

        // Null when arguments are missing or hold no data under this key, and then useCacheData
        // keeps the view model's own value.
        val fragmentData = arguments?.getParcelable<BulletinEmojiDetailFragmentData>("power_viewpager_default_key")
        FragmentTaskLauncher.launch(this) {
        }
        if (fragmentData != null) {
            // Reading vm here creates the view model during onCreate.
            vm.useCacheData = fragmentData.useCacheData
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.a71, container, false) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val hostActivity = activity
                ActivityBinder.bind(hostActivity as? ActivityAbility)
            }
        }
        return view
    }

    /**
     * Example: items A(key k, uid 1) and B(key k, uid 2) with users {k: [uid 1]} give [B]; the
     * sizes 2 and 1 differ, so the view model is updated, while equal sizes leave the state
     * untouched.
     */
    override fun onPageSelected(position: Int) {
        val viewModel = vm
        val state = viewModel.currentState as BulletinEmojiDetailListState
        val items = state.listState.list
        if (items != null) {
            // The loop runs over a copy, so replacing the list below does not affect the
            // iteration.
            val snapshot = ArrayList<Any?>(items)
            val usersByKey: Map<String, List<User>> = viewModel.repository.users()
            val filtered = ArrayList<BulletinEmojiDetailItem>()
            // Drop items whose user is already listed under the item's key
            for (item in snapshot) {
                // Every element must be a BulletinEmojiDetailItem, or this cast throws.
                val detailItem = item as BulletinEmojiDetailItem
                val users = usersByKey[detailItem.ownerKey]
                // An item is skipped only when its key has a user list that contains a user with
                // the same uid; a missing key keeps the item.
                if (users != null && users.any { it.uid == detailItem.user.uid }) {
                    continue
                }
                filtered.add(detailItem)
            }
            if (snapshot.size != filtered.size) {
                // The filtered list is applied through listSetItems and also copied into the
                // state's listState.
                viewModel.listSetItems(filtered)
                viewModel.setState {
                    copy(listState = listState.copy(list = filtered))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTaskLauncher.launch(this) {
        }
    }
}
