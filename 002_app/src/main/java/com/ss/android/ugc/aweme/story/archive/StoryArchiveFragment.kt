/*
 * Shows the stories archive screen. It inflates the layout, attaches the view tree's lifecycle and
 * view-model owners, and sets up a nav bar whose back icon finishes the activity. It also passes
 * event-bus AwemeHolder events to a lazily built StoryArchListViewModel. Event-bus registration
 * lasts from onViewCreated to onDestroyView, so events arrive only while a view exists.
 */
package com.ss.android.ugc.aweme.story.archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AlbumPageMarker
import app.ui.AssemContextProvider
import app.ui.AwemeHolder
import app.ui.EventBusRegistry
import app.ui.ExperimentManager
import app.ui.FeedVmFactoryC
import app.ui.FeedVmFactoryD
import app.ui.FragmentBackHandler
import app.ui.LifecycleBinder
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.NewListFactory
import app.ui.Subscribe
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tux.navigation.TuxNavBar
import online.lihon.tiktok.R

@AlbumPageMarker
class StoryArchiveFragment : BaseFragment() {

    /**
     * Route argument enter_from, falling back to the supplied default when absent, so it is never
     * null.
     */
    private val enterFrom: String by RouteArgExtension.optionalArgNotNull(
        this,
        { "" },
        "enter_from",
        String::class.java
    )

    /**
     * Cached on the first onViewCreated lookup and nulled in onDestroyView, so a recreated view is
     * searched again instead of reusing the old bar.
     */
    var navBar: TuxNavBar? = null

    val viewModel: StoryArchListViewModel by ViewModelLazy2(
        StoryArchListViewModel::class,
        { it },
        NewListFactory(),
        ViewModelOwnerProvider.from(this),
        AssemContextProvider.from(this),
        { StoryArchListViewModel::class.java.name },
        FeedVmFactoryC(this, false),
        FeedVmFactoryD(this, true),
        LifecycleBinder(this),
    )

    override fun onDestroyView() {
        EventBusRegistry.unregister(this)
        super.onDestroyView()
        navBar = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports the entry source as a page parameter in onCreate, before any view exists.
        setupPageParams { "enter_from" to enterFrom }
    }

    @Subscribe
    fun onPrivateModelEvent(event: AwemeHolder) {
        val aweme = event.aweme
        // Ignores events with no aweme, with no aid, or whose aweme is a story; only the rest
        // reach the view model.
        if (aweme != null && !aweme.isTikTokStory && aweme.aid != null) {
            viewModel.handlePrivateAweme(aweme.aid)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to a fixed English title when the fragment has no context.
        val navTitle = context?.getString(R.string.jjg) ?: "Stories archive"
        val navBar = navBar ?: this.view?.findViewById<TuxNavBar>(R.id.prm).also {
            this.navBar = it
        }
        val navActions = NavActionsBuilder()
        val backAction = NavIconAction()
        backAction.navBackIconDefaultTransition()
        backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
        backAction.autoMirrored = true
        backAction.onClick { activity?.finish() }
        navActions.addStartActions(backAction)
        val title = NavTitle()
        title.text = navTitle
        navActions.titleAction = title
        // Throws if the inflated layout lacks a TuxNavBar with id prm, since the lookup above
        // would then yield null.
        navBar!!.setNavActions(navActions)
        // The system back press and the back icon both finish the host activity.
        FragmentBackHandler.setup(this) { activity?.finish() }
        EventBusRegistry.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return (ExperimentManager.INSTANCE
            .layoutExperiment()
            .inflateWithoutLifecycleAdapter(container?.context, inflater, R.layout.fi6, container, false) as? View)
            .also {
                // Failures while attaching owners are swallowed, so the inflated view is still
                // returned even if this wiring fails; an inflation result that is not a View makes
                // the method return null.
                runCatching {
                    if (it != null) {
                        ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                        ViewTreeViewModelStoreOwner.set(it, this@StoryArchiveFragment)
                        it.setTag(R.id.view_tree_saved_state_registry_owner, this@StoryArchiveFragment)
                        ActivityBinder.bind(activity as? ActivityHost)
                    }
                }
            }
    }

    companion object {

        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4Jj0qHELIOSZiQ+Kic6PiBiGjs8OjwNOyw7ITMpDz0yLygpJzs="
    }

}
