/*
 * Hosts the collaborative edit page as a fragment and publishes itself as ICollabEditPageAbility
 * inside CollabEditPageScope. Its init info comes from a route argument, and its container view
 * model is created lazily. onCreate registers the page and sets the window's soft-input mode.
 * onCreateView takes a preloaded view or inflates one, then attaches view-tree owners.
 * onViewCreated registers the ability, mounts components and copies initInfo.extraInfo into the
 * view model. onDestroy removes the ability registration.
 */
package com.ss.android.ugc.aweme.ui.page

import X.AbilityBinder
import X.AbilityHost
import X.AbilityLoadListener
import X.AbilityRegistry
import X.ActivityBinder
import X.CollabEditPageInitInfo
import X.ComponentMounter
import X.FragmentLifecycleProducer
import X.FragmentOwnerProducer
import X.FragmentStoreProducer
import X.HostActivity
import X.HostOwnerProvider
import X.PageAnnotation
import X.PageViewModelLazy
import X.ScopeChecker
import X.ScopeProvider
import X.ViewModelInitializer
import X.ViewModelOwnerProvider
import X.ViewPreloader
import X.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.ability.ICollabEditPageAbility
import com.ss.android.ugc.aweme.vm.publish.CollabEditPageContainerViewModel
import online.lihon.tiktok.R

@PageAnnotation
class CollabEditPage : BaseFragment(), ICollabEditPageAbility, AbilityHost, ScopeProvider {
    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2HELIOSZjAlZz8yLyBiCiA/JCQuDCs6PBUtLio="
    }

    /**
     * Read from the route argument under this key; when the argument is missing a new default
     * CollabEditPageInitInfo is used, so the property is never null.
     */
    override val initInfo: CollabEditPageInitInfo by RouteArgExtension.optionalArgNotNull(
        this,
        { CollabEditPageInitInfo() },
        "collab_edit_page_init_info",
        CollabEditPageInitInfo::class.java
    )

    /**
     * Resolved lazily on first access, which in this class is the assignment at the end of
     * onViewCreated.
     */
    val viewModel: CollabEditPageContainerViewModel by PageViewModelLazy(
        CollabEditPageContainerViewModel::class,
        { CollabEditPageContainerViewModel::class.java.name },
        ViewModelInitializer(),
        ViewModelOwnerProvider.ofFragment(this),
        HostOwnerProvider.of(this),
        { it },
        FragmentOwnerProducer(this, false),
        FragmentStoreProducer(this, true),
        FragmentLifecycleProducer(this)
    )

    override fun bindAbility(ability: Any, clazz: Class<*>) {
        AbilityBinder.bind(this, ability, clazz)
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(CollabEditPageScope::class.java))
    }

    /**
     * Returns null for every class passed in.
     */
    override fun getAbility(clazz: Class<*>): Any? {
        return null
    }

    override fun getParentScopes(): List<Class<*>> = mutableListOf<Class<*>>(
        CollabEditPageScope::class.java
    )

    override fun getScopes(): List<Class<*>> = mutableListOf<Class<*>>(
        CollabEditPageScope::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback turns each lifecycle event into a one-element array that is true only for
        // ON_DESTROY.
        registerPnsPage {
            arrayOf(it == Lifecycle.Event.ON_DESTROY)
        }

        // With ADJUST_PAN the window is shifted rather than resized when the keyboard opens;
        // nothing is set while the fragment has no activity.
        this.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Reuse a preloaded view when one is available, otherwise inflate
        val currentActivity = activity
        // The preloader is only consulted when an activity is attached; otherwise, or when it has
        // no view, the layout is inflated normally.
        var view: View? = if (currentActivity != null) {
            ViewPreloader.getView(R.layout.collab_edit_page, currentActivity, container, false)
        } else {
            null
        }
        if (view == null) {
            view = ViewUtils.inflate(inflater, R.layout.collab_edit_page, container, false)
        }

        // Any exception thrown while attaching the owners is swallowed, and the view is still
        // returned.
        runCatching {
            if (view != null) {

                val personalViewModelStoreOwner = this@CollabEditPage

                // Setting the view lifecycle owner, and the fragment as ViewModelStore and
                // saved-state owner, lets code inside the layout look these up from the view tree.
                ViewTreeLifecycleOwner.set(view, this@CollabEditPage.viewLifecycleOwner)

                ViewTreeViewModelStoreOwner.set(view, personalViewModelStoreOwner)

                view.setTag(
                    R.id.view_tree_saved_state_registry_owner,
                    personalViewModelStoreOwner
                )

                // The safe cast passes null when the activity is not a HostActivity.
                ActivityBinder.bind(this@CollabEditPage.activity as? HostActivity)
            }
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()

        AbilityRegistry.unregister(this, CollabEditPageScope::class.java, ICollabEditPageAbility::class.java, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Publishes this fragment as the ICollabEditPageAbility within CollabEditPageScope;
        // onDestroy removes the same registration.
        AbilityRegistry.register(
            this,
            CollabEditPageScope::class.java,
            this,
            ICollabEditPageAbility::class.java,
            null,
            null
        )

        ComponentMounter.mount(this) { }

        viewModel.featureEnabledCache = initInfo.extraInfo
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun unbindAbility(ability: Any, clazz: Class<*>) {
        AbilityBinder.unbind(this, ability, clazz)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}
}
