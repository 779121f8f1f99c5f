/*
 * Hosts the playlist choose panel. It inflates the panel layout, sets the view tree owners on its
 * root and seeds the shared PlaylistChoosePanelViewModel with a listener and the initially
 * selected playlist. The view model delegate picks its lazy according to the scope, here the fixed
 * FragmentScope, which is also the scope the panel's slots use. dataHolder must be assigned before
 * onViewCreated to become the view model's playlistListener. Work that needs the started state is
 * deferred through FragmentLaunchers.launchWhenStarted.
 */
package com.ss.android.ugc.aweme.mix.choose

import adapters.CapturedLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActivityScope
import app.ui.AssemVMFactory
import app.ui.ChooseDataHolder
import app.ui.FragmentArgsAcceptor
import app.ui.FragmentArgumentsProvider
import app.ui.FragmentHostProvider
import app.ui.FragmentLaunchers
import app.ui.FragmentLifecycleOwnerProvider
import app.ui.FragmentScope
import app.ui.FragmentStoreOwnerProvider
import app.ui.FragmentSupervisorProvider
import app.ui.HierarchyScope
import app.ui.HierarchyVMLazies
import app.ui.StateHolderFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import kotlin.jvm.internal.AwS549S0100000_15_I1
import online.lihon.tiktok.R

class PlaylistChoosePanelFragment : Fragment() {

    /**
     * Activity scope builds an AssemVMLazy whose providers are created with true, and a hierarchy
     * scope goes through HierarchyVMLazies. Fragment scope uses the fragment's own store and
     * lifecycle owners. Any other scope throws IllegalArgumentException.
     */
    private val viewModel: PlaylistChoosePanelViewModel by run {
        val scope: Any = FragmentScope.INSTANCE
        val kClass = PlaylistChoosePanelViewModel::class
        val keyFactory = CapturedLambda(kClass, 279)
        val argsAcceptor = FragmentArgsAcceptor.INSTANCE
        if (scope == ActivityScope.INSTANCE) {
            AssemVMLazy(
                AssemVMFactory.keyOf(this, kClass),
                keyFactory,
                StateHolderFactory(),
                FragmentStoreOwnerProvider(this, true),
                FragmentLifecycleOwnerProvider(this, true),
                CapturedLambda(this, 280),
                argsAcceptor,
                FragmentHostProvider(this, true),
                FragmentArgumentsProvider(this, true),
                FragmentSupervisorProvider(this, true)
            )
        } else if (scope is HierarchyScope) {
            val ownerProvider = CapturedLambda(this, 281)
            HierarchyVMLazies.create(
                this,
                scope,
                AssemVMFactory.keyOf(this, kClass),
                keyFactory,
                ownerProvider,
                argsAcceptor,
                null,
                null,
                null
            )
        } else {
            if (scope != FragmentScope.INSTANCE) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMFactory.keyOf(this, kClass),
                keyFactory,
                StateHolderFactory(),
                AssemVMFactory.storeOwnerOf(this),
                AssemVMFactory.lifecycleOwnerOf(this),
                CapturedLambda(this, 282),
                argsAcceptor,
                FragmentHostProvider(this, false),
                FragmentArgumentsProvider(this, false),
                FragmentSupervisorProvider(this, false)
            )
        }
    }

    /**
     * Assigned by whoever opens the panel; when it is null, the view model's playlistListener is
     * left unchanged.
     */
    var dataHolder: ChooseDataHolder? = null

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiglMWEwICHELIOSojOip9GCktMCM6OzEPISA8OyAcKCE2JAM+KCg+LSs4"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null or non-View inflate result makes onCreateView return null.
        val view = ViewUtils.inflate(inflater, R.layout.e2q, container, false) as? View
        // runCatching swallows any failure while setting the owners, so the inflated view is still
        // returned.
        runCatching {
            if (view != null) {
                // Sets the lifecycle, view model store and saved state owners on the root so that
                // views under it can look them up through the view tree.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so dataHolder has to be set before the view is created for
        // the listener to be wired.
        dataHolder?.let {
            viewModel.playlistListener = it
        }
        // A playlist id passed in the arguments preselects that playlist by copying it into the
        // view model state.
        arguments?.getString("key_selected_playlist_id", null)?.let {
            viewModel.setState { copy(selectedPlaylistId = it) }
        }

        FragmentLaunchers.launchWhenStarted(this, false, null, AwS549S0100000_15_I1(this, 376), 3)
    }


}
