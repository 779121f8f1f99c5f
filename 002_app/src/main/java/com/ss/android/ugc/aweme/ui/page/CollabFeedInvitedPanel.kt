/*
 * Shows the collab feed invitation panel as a fragment whose nav bar has a close icon, a title
 * from a string resource and no divider. Its view is taken from the preloader or inflated, then
 * given view-tree lifecycle, ViewModelStore and saved-state owners. In onViewCreated the fragment
 * arguments are turned into a CollabFeedInvitedInitInfo. That object is stored in the lazily
 * created view model's featureEnabledCache, and components are mounted afterwards.
 */
package com.ss.android.ugc.aweme.ui.page

import X.ActivityBinder
import X.CollabFeedInvitedInitInfo
import X.ComponentMounter
import X.FragmentLifecycleProducer
import X.FragmentOwnerProducer
import X.FragmentStoreProducer
import X.HostActivity
import X.HostOwnerProvider
import X.NavActionsBuilder
import X.NavBarProvider
import X.NavIconAction
import X.NavTitle
import X.PageViewModelLazy
import X.ViewModelInitializer
import X.ViewModelOwnerProvider
import X.ViewPreloader
import X.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.vm.feed.CollabFeedInvitedContainerViewModel
import online.lihon.tiktok.R

class CollabFeedInvitedPanel : BaseFragment(), NavBarProvider {
    companion object {
        const val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjAlZzHELIOS8yLyBiCiA/JCQuDyo2LAwiPyYnLSEcKCE2JA=="
    }

    /**
     * Created on first access, which happens in onViewCreated only when arguments are present.
     */
    val viewModel: CollabFeedInvitedContainerViewModel by PageViewModelLazy(
        CollabFeedInvitedContainerViewModel::class,
        { CollabFeedInvitedContainerViewModel::class.java.name },
        ViewModelInitializer(),
        ViewModelOwnerProvider.ofFragment(this),
        HostOwnerProvider.of(this),
        { it },
        FragmentOwnerProducer(this, false),
        FragmentStoreProducer(this, true),
        FragmentLifecycleProducer(this)
    )

    override val panelConfig: NavActionsBuilder
        get() = NavActionsBuilder().apply {

            val closeAction = NavIconAction()
            closeAction.defaultStyle = true
            closeAction.applyDefaultStyle()
            closeAction.iconResRes = R.raw.icon_x_mark_small
            // Closing finishes the whole hosting activity, not only this panel; nothing happens
            // when the fragment is detached.
            closeAction.navClick = {
                activity?.finish()
            }

            navActions(closeAction)

            val title = NavTitle()
            // Fragment.getString goes through requireContext, so reading panelConfig while
            // detached throws.
            title.content = getString(2131829268)
            navTitle = title
            isHideDivider = true
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerPnsPage {
            arrayOf(it == Lifecycle.Event.ON_DESTROY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Reuse a preloaded view when one is available, otherwise inflate
        val currentActivity = activity
        var view: View? = if (currentActivity != null) {
            ViewPreloader.getView(R.layout.collab_feed_invited_panel, currentActivity, container, false)
        } else {
            null
        }
        if (view == null) {
            view = ViewUtils.inflate(inflater, R.layout.collab_feed_invited_panel, container, false)
        }

        // Failures while attaching the owners are swallowed and the view is still returned.
        runCatching {
            if (view != null) {

                val personalViewModelStoreOwner = this@CollabFeedInvitedPanel

                ViewTreeLifecycleOwner.set(view, this@CollabFeedInvitedPanel.viewLifecycleOwner)

                ViewTreeViewModelStoreOwner.set(view, personalViewModelStoreOwner)

                view.setTag(
                    R.id.view_tree_saved_state_registry_owner,
                    personalViewModelStoreOwner
                )

                ActivityBinder.bind(this@CollabFeedInvitedPanel.activity as? HostActivity)
            }
        }

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the block is skipped, so featureEnabledCache is not assigned and the
        // view model is not touched.
        val bundle = arguments

        bundle?.run {
            // The aweme is cast from the serializable under bundle_aweme and is null when the key
            // is missing. Missing strings become empty: arguments holding only enter_from = feed
            // give {enter_from=feed, user_type=, scene=}.
            viewModel.featureEnabledCache = (CollabFeedInvitedInitInfo(
                getSerializable("bundle_aweme") as Aweme?,
                mapOf(
                    "enter_from" to (bundle.getString("enter_from") ?: ""),
                    "user_type" to (bundle.getString("user_type") ?: ""),
                    "scene" to (bundle.getString("scene") ?: ""),
                )
            ))
        }


        // Components are mounted after the cache assignment, and are mounted even when no
        // arguments were given.
        ComponentMounter.mount(this) { }
    }


}
