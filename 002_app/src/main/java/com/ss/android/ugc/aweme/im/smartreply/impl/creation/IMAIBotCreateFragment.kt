/*
 * Hosts the smart-reply bot creation screen by inflating its layout and then attaching this
 * fragment as lifecycle, view-model-store and saved-state owner of the inflated view tree. Those
 * owners are set right after inflation, before onViewCreated runs. onViewCreated then reads the
 * enter_method and enter_from arguments, wraps them in IMAIBotCreationHierarchyData and passes
 * that to provideHierarchyData for this fragment through LifecycleBinder.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.FragmentHost
import app.ui.IMAIBotCreationETParam
import app.ui.IMAIBotCreationHierarchyData
import app.ui.ItemDisplayAware
import app.ui.LifecycleBinder
import app.ui.NavBarProvider
import app.ui.PageAnnotation
import app.ui.ViewHooks
import com.bytedance.ies.foundation.fragment.BaseFragment
import online.lihon.tiktok.R

@PageAnnotation
class IMAIBotCreateFragment :
    BaseFragment(),
    ItemDisplayAware,
    FragmentHost,
    NavBarProvider  {
    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZzw+KTc4OyojJDHELIOSxiICIjJGsvOyoyPCwjJ2EaBQQFCyAnCzcpKDs2DjctLiI2JjE="
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupNavBar { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The owner setup runs only when inflation returns a non-null view; a null result is
        // returned unchanged and nothing is bound.
        return ViewHooks.inflate(inflater, R.layout.ck_, container, false)?.also {
            try {
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                // as? yields null when the activity is not an ActivityHost, and that null is what
                // bind receives.
                ActivityBinder.bind(activity as? ActivityHost)
            } catch (e: Throwable) {
                // failures while binding the view tree owners are ignored
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or a missing key both fall back to an empty string, so both
        // fields of the ET param are always non-null.
        val enterMethod = arguments?.getString("enter_method") ?: ""
        val enterFrom = arguments?.getString("enter_from") ?: ""
        val hierarchyData = IMAIBotCreationHierarchyData(IMAIBotCreationETParam(enterMethod, enterFrom))
        // Runs after super.onViewCreated, so the view and its lifecycle owner already exist when
        // the hierarchy data is registered.
        LifecycleBinder.bind(this) {
            provideHierarchyData(this@IMAIBotCreateFragment, hierarchyData)
        }
    }
}
