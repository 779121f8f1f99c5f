/*
 * Shows a bot center screen as a fragment. It reads optional route arguments, inflates a layout
 * and attaches view-tree owners, then binds a view model whose status and list-visibility
 * selectors drive a status view and a list view. Loading starts in onViewCreated, only after both
 * subscriptions are registered. A page callback finishes the host activity. Most host hooks for
 * keys, intents, visibility and restore do nothing or return null.
 */
package com.ss.android.ugc.aweme.tako.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AlbumPageMarker
import app.ui.AssemContextProvider
import app.ui.AssemLoader
import app.ui.AssemViewModelFactory
import app.ui.BackNavHelper
import app.ui.BoolFragmentAction
import app.ui.BotCenterListSelector
import app.ui.BotCenterStatusSelector
import app.ui.ChatContentType
import app.ui.FragmentAction
import app.ui.ItemDisplayAware
import app.ui.LayoutInflaterProxy
import app.ui.LifecycleHolder
import app.ui.PageInfoProvider
import app.ui.ReceiverHolder
import app.ui.StatusView
import app.ui.TrueFragmentAction
import app.ui.ViewModelDelegate
import app.ui.registerPageCallback
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.tako.otherpage.botcenter.TakoBotCenterViewModel
import online.lihon.tiktok.R

@AlbumPageMarker
class TakoBotCenterFragment :
    BaseFragment(),
    PageInfoProvider,
    ItemDisplayAware {

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtHELIOSIiB9PSxiHS44JwcjPQw2JjEpOwkhKSIhLCEn"
    }

    /**
     * Each optional route argument resolves to null when its key is missing, through the { null }
     * default supplier.
     */
    private val processId by RouteArgExtension.optionalArg(this, { null }, "process_id", String::class.java)
    private val enterFrom by RouteArgExtension.optionalArg(this, { null }, "enter_from", String::class.java)
    private val enterMethod by RouteArgExtension.optionalArg(this, { null }, "enter_method", String::class.java)
    /**
     * Uses Boolean's boxed Java type, so a missing argument stays null instead of becoming false.
     */
    private val fromSheet by RouteArgExtension.optionalArg(this, { null }, "from_sheet", Boolean::class.javaObjectType)
    private val takoSessionId by RouteArgExtension.optionalArg(this, { null }, "tako_session_id", String::class.java)
    private val takoChatId by RouteArgExtension.optionalArg(this, { null }, "tako_chat_id", String::class.java)

    /**
     * Read only from onViewCreated, by both selector subscriptions and the initial load call.
     */
    private val botCenterViewModel by ViewModelDelegate(
        TakoBotCenterViewModel::class,
        null,
        AssemViewModelFactory(),
        AssemContextProvider.from(this),
        AssemLoader.from(this),
        { it },
        BoolFragmentAction(this, false),
        TrueFragmentAction(this, true),
        FragmentAction(this),
    )

    override fun getUniqueOnlyDefault() = true

    /**
     * Host lifecycle and host receiver are null, while the getActual overrides below return the
     * fragment itself.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ChatContentType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentConfiguration { }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityConfiguration { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the activity's inflater through the proxy and ignores the passed one;
        // requireActivity throws if the fragment is not attached.
        val view: View? = LayoutInflaterProxy.inflate(
            LayoutInflaterProxy.from(requireActivity()),
            R.layout.fvj,
            container,
            false
        )
        // View tree owners are attached best-effort; failures are ignored.
        try {
            // A null view skips owner setup, and null is then returned.
            if (view != null) {
                // Uses viewLifecycleOwner so view-tree observers stop at onDestroyView, while the
                // fragment itself is the ViewModel store and saved-state owner.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                // Sets the saved-state registry owner directly as a view tag.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                // If the activity is not an ActivityHost, bind receives null.
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        } catch (t: Throwable) {
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val statusContent = view.findViewById<View>(R.id.cfb)
        val statusContainer = view.findViewById<StatusView>(R.id.cfa)
        // On each status emission the status view updates itself around the content view, with
        // this fragment as owner.
        selectSubscribe(botCenterViewModel, BotCenterStatusSelector) { status ->
            statusContainer.bindStatus(status, statusContent, this@TakoBotCenterFragment)
        }

        // The safe call does nothing if the fragment is no longer attached when the callback
        // fires.
        registerPageCallback { activity?.finish() }

        val listView = view.findViewById<View>(R.id.b9d)
        // For example, a false emission makes the list GONE so it frees its layout space, and true
        // makes it VISIBLE again.
        selectSubscribe(botCenterViewModel, BotCenterListSelector) { visible ->
            listView.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // Runs on every view creation, so a view rebuilt after a back-stack return starts another
        // initial load.
        botCenterViewModel.loadInitialData()
    }

    /**
     * Page-show handling goes to BackNavHelper, and onPageHide has no matching work.
     */
    override fun onPageShow() {
        BackNavHelper.handlePageShow(this)
    }

    override fun onPageHide() {
    }

    /**
     * Passes host activity results to BackNavHelper with this fragment as target.
     */
    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        BackNavHelper.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun onAttachActivity(activity: Activity) {
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onActivityFinish() {
    }

    /**
     * All three key hooks return null, offering no Boolean result for down, long-press or up
     * events.
     */
    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder = this

    override fun getActualReceiver(): ChatContentType = this

    override fun getActualReceiverHolder(): ReceiverHolder<ChatContentType> = this
}
