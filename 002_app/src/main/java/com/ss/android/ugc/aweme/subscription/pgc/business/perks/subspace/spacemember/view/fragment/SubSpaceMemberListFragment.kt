/*
 * Hosts the member list screen. It sets its title from a formatted sourceId and hides the close
 * button. In onCreate it registers a new SourceCache under "source_default_key" so the view model
 * can find paging state later. onCreateView inflates the layout and attaches lifecycle,
 * view-model-store and saved-state owners to the view tree. onViewCreated gives the view model its
 * scope owner and only then loads SpaceMemberListAssem into the root view. The vm property builds
 * its lazy view-model delegate from a scope value fixed to DefaultScope.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.spacemember.view.fragment

import app.ui.ActivityHostBinder
import app.ui.ActivityScope
import app.ui.AppResources
import app.ui.AssemLoader
import app.ui.AssemViewModelFactory
import app.ui.CountFormatter
import app.ui.DefaultScope
import app.ui.FragmentUtils
import app.ui.HierarchyScope
import app.ui.HierarchyVMLazy
import app.ui.HostActivity
import app.ui.SourceCache
import app.ui.SourceFinder
import app.ui.VMArgumentsHolder
import app.ui.VMContextProducer
import app.ui.VMHostProducer
import app.ui.VMLifecycleOwnerProducer
import app.ui.VMSavedStateProducer
import app.ui.VMStoreOwnerProducer
import app.ui.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.common.fragment.SubSpaceBaseFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.spacemember.view.assem.SpaceMemberListAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.spacemember.vm.SubSpaceMemberVM
import online.lihon.tiktok.R

class SubSpaceMemberListFragment : SubSpaceBaseFragment() {
    /**
     * Count shown in the title; it is formatted through CountFormatter and stays 0 until a caller
     * assigns it.
     */
    var sourceId = 0L

    override fun getTitle(): String? {
        // Uses an empty pattern when the string resource lookup returns null, so the title never
        // formats a null.
        return ViewUtils.format(
            AppResources.getString(2131840725) ?: "",
            CountFormatter.format(sourceId),
        )
    }

    override fun bindCloseButton(imageView: ImageView) {
        // The close button is hidden outright, so this screen offers no close action from the base
        // fragment.
        ViewUtils.updateVisibility(View.GONE, imageView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key and type must match what SubSpaceMemberVM.getSourceCache passes to
        // SourceFinder.find. If they differ, the view model finds no cache, so later pages start
        // from cursor 0 and hasNextPage reports false.
        SourceFinder.register(
            FragmentUtils.ownerOf(this, null),
            SourceCache(),
            SourceCache::class.java,
            "source_default_key",
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Because of the safe cast, an inflate result that is not a View comes back as null and
        // all owner setup is skipped.
        val view = ViewUtils.inflate(inflater, R.layout.fmi, container, false) as? View
        // Attach the view-tree owners so view models can be resolved from the inflated view.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? HostActivity)
            }
        }
        // The view is returned even if the owner setup threw, because runCatching discards the
        // failure.
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the assem loads so the view model's later SourceCache lookups use the same
        // owner that onCreate registered the cache under.
        vm.scopeOwner = FragmentUtils.ownerOf(this, null)
        AssemLoader.loadIntoRootView(this) {
            fragment(SpaceMemberListAssem::class)
        }
    }

    /**
     * The scope is fixed to DefaultScope, and the when compares it against ActivityScope and
     * HierarchyScope in turn. ActivityScope ties the view model to requireActivity, and
     * HierarchyScope hands off to HierarchyVMLazy. DefaultScope builds the view model against this
     * fragment's own store and lifecycle owners.
     */
    private val vm: SubSpaceMemberVM by run {
        val scope: Any = DefaultScope
        val vmClass = SubSpaceMemberVM::class
        val keyFactory = { vmClass.java.name }
        when {
            scope == ActivityScope -> AssemVMLazy(
                AssemViewModelFactory.vmClass(this, vmClass),
                keyFactory,
                VMArgumentsHolder(),
                VMStoreOwnerProducer(this, true),
                VMLifecycleOwnerProducer(this, true),
                { requireActivity() },
                { this },
                VMHostProducer(this, true),
                VMContextProducer(this, true),
                VMSavedStateProducer(this, true),
            )

            scope is HierarchyScope -> HierarchyVMLazy.create(
                this,
                scope,
                AssemViewModelFactory.vmClass(this, vmClass),
                keyFactory,
                { this },
                { this },
                null,
                null,
                null,
            )

            else -> {
                // Because the delegate is created while the fragment is constructed, any
                // unsupported scope throws IllegalArgumentException at that point.
                if (scope != DefaultScope) {
                    throw IllegalArgumentException("Do not support this scope here.")
                }
                AssemVMLazy(
                    AssemViewModelFactory.vmClass(this, vmClass),
                    keyFactory,
                    VMArgumentsHolder(),
                    AssemViewModelFactory.storeOwnerOf(this),
                    AssemViewModelFactory.lifecycleOwnerOf(this),
                    { this },
                    { this },
                    VMHostProducer(this, false),
                    VMContextProducer(this, false),
                    VMSavedStateProducer(this, false),
                )
            }
        }
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY5KzwwOiw8PSY8Jms8Lix9KjA/ICE2OzZiOSohIzZiOjoxHELIOSOzUtKip9OzUtKio+LSguLD19PiwpPmE1OiQrJCo9PGsfPC0AOCQvLAI2JScpOwM6OzEKOy40JSAiPQ=="
    }
}
