/*
 * Shows a configurable privacy settings page as a fragment. onCreate reads "page_tag" from the
 * arguments and looks up its page config through TPSCRenderManager. If the config is missing, it
 * logs an error, shows a loading dialog and requests the config remotely, and the host activity is
 * finished when that still yields nothing. Once a config exists, a PageController is created and
 * receives the fragment's saved-state and lifecycle callbacks. onViewCreated logs the page enter
 * event, and setupList builds the list adapter from the config's items. buildNavBar supplies the
 * title and a close action.
 */
package com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.account.container

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ConfigLoader
import app.ui.DebugConfigs
import app.ui.EventLogger
import app.ui.EventPoster
import app.ui.FeatureFlags52
import app.ui.GuidePopupEvent
import app.ui.LazyFactory
import app.ui.LoadingDialog3
import app.ui.MapUtils2
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PageController
import app.ui.PageType
import app.ui.PlaceholderItem
import app.ui.PrivacyModuleInitializer
import app.ui.PublishItemContext
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.tpsc.core.render.TPSCRenderManager
import online.lihon.tiktok.R

class PrivacySettingSheetV2 : Fragment(), NavBarProvider {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZjElIjs8I2s8Jzx9ODclPy4wMWs/LDsnISsrHELIOSZzsjOyZiKCwwJzAiPWEwJys4KCY9LTdiGT06PiQvMBw2PDElJygAICApPRlh"
    }

    var pageTag: String? = null
    var pageTagFallback: String? = null

    var recyclerView: RecyclerView? = null

    var pageConfig: GuidePopupEvent? = null
    var pageController: PageController? = null

    /**
     * The level is read once at construction; lazyFirst and lazySecond are created only when it is
     * negative and are null otherwise.
     */
    val featureLevel: Int = FeatureFlags52.level

    val lazyFirst = if (featureLevel < 0) {
        LazyFactory.create { requireContext() }
    } else {
        null
    }

    val lazySecond = if (featureLevel < 0) {
        LazyFactory.create { requireActivity() }
    } else {
        null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments or no page_tag, onCreate returns early, so pageConfig and
        // pageController stay null, every forwarded lifecycle call does nothing and setupList
        // returns without setting an adapter.
        val arguments = arguments ?: return

        val pageTag = arguments.getString("page_tag") ?: return

        pageConfig = TPSCRenderManager.getPageConfig(pageTag)

        // Shared by the local path and the remote success callback so the controller is built the
        // same way, with the same saved state, in both.
        val setupPage = {
            pageController = PageController(this).also { it.onCreate(savedInstanceState) }
        }

        if (pageConfig != null) {
            setupPage()
            return
        }

        EventLogger.logError(
            "pns_tpsc_configurable_exception",
            MapUtils2.mapOf("type" to "config_not_found", "page_tag" to pageTag)
        )
        // With no attached activity, no remote request is made and the page stays without a
        // config.
        val host = activity ?: return
        val dialog = LoadingDialog3(host)
        ViewUtils.showDialog(dialog)
        // Page config is missing locally, fetch it remotely and set the page up once it arrives
        ConfigLoader.loadConfig(
            pageTag,
            "fallback",
            {
                dialog.dismiss()
                // The config is looked up again rather than taken from the callback; if it is
                // still missing, the host activity is finished just as on failure.
                pageConfig = TPSCRenderManager.getPageConfig(pageTag)
                if (pageConfig != null) {
                    setupPage()
                } else {
                    host.finish()
                }
            },
            {
                dialog.dismiss()
                host.finish()
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The controller adds its own state to the same bundle after the fragment's state is
        // written.
        pageController?.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString("page_tag")?.let { pageTag ->
            EventPoster.onPageEnter(
                this,
                "page_pns_tpsc_$pageTag",
                PageType.SUBPAGE,
                null
            )
        }

        setupList(view, savedInstanceState)
    }

    fun obtainRecyclerView(): RecyclerView {
        var list = recyclerView
        if (list == null) {
            // The list is found in the fragment view once and cached; the cast throws if there is
            // no view or no matching child, so this must only run while the view exists.
            list = view?.findViewById(R.id.ngm)
            recyclerView = list
        }
        return list as RecyclerView
    }

    fun setupList(view: View, savedInstanceState: Bundle?) {
        val pageConfig = pageConfig ?: return

        obtainRecyclerView().layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Setting the animator to null turns off item change animations.
        obtainRecyclerView().itemAnimator = null

        obtainRecyclerView().adapter = PrivacyModuleInitializer.renderManager()
            .buildAdapter(
                publishContext = PublishItemContext(
                    context = ContextThemeWrapper(requireContext(), R.style.ac1),
                    lifecycleOwner = activity ?: this,
                    fragment = this,
                    pageConfig = pageConfig.config,
                    extras = arguments
                ),
                items = pageConfig.items
            ).apply {
                // Appended after the configured items, so the placeholder is always the last row.
                items.add(PlaceholderItem())
            }

        pageController?.onViewReady(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The debug layout shows a label naming the config source: "Server" when source is 1,
        // "Local" for any other value or no config.
        val view = if (DebugConfigs.get()?.isOpen() == true) {
            ViewUtils.inflate(
                inflater,
                R.layout.bfz,
            container, false
            ).apply {
                val debugTxt = findViewById<TuxTextView>(R.id.svn)
                ViewUtils.setVisibility(debugTxt, 0)
                debugTxt.text = "TPSC2 SDK (${if (pageConfig?.source == 1) "Server" else "Local"})"
            }
        } else {
            ViewUtils.inflate(
                inflater,
                R.layout.bfy,
            container, false)
        }

        // Any failure while registering the view-tree owners or binding the activity is swallowed,
        // and the view is returned anyway.
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }

        return view
    }

    override fun onDestroy() {
        // The controller is released before the fragment finishes its own teardown.
        pageController?.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache makes obtainRecyclerView look the list up again in the next view
        // instead of holding the destroyed one.
        recyclerView = null
    }

    override fun onPause() {
        // Pause and stop reach the controller before super, while start and resume reach it after
        // super.
        pageController?.onPagePause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        pageController?.onPageResume()
    }

    override fun onStart() {
        super.onStart()
        pageController?.onPageStart()
    }

    override fun onStop() {
        pageController?.onPageStop()
        super.onStop()
    }

    override fun buildNavBar(): NavActionsBuilder {
        // No title is set when there is no config or its text resolves to null.
        val title = pageConfig?.text?.resolve(requireContext())
        val navBar = NavActionsBuilder()
        if (title != null) {
            val navTitle = NavTitle()
            navTitle.text = title
            navBar.title = navTitle
        }
        val closeAction = NavIconAction()
        closeAction.prepare()
        closeAction.icon = R.raw.icon_x_mark_small
        // Closing goes through the back dispatcher, so any registered back callbacks run before
        // the activity handles it.
        closeAction.setOnClick { activity?.onBackPressedDispatcher?.onBackPressed() }
        navBar.setActions(closeAction)
        return navBar
    }
}
