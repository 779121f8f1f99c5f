/*
 * Shows a friends list in a share panel through a ChatViewState2 adapter, which also receives the
 * two string maps given to the constructor. onViewCreated binds the RecyclerView, attaches an
 * inflated header row and registers view-model observers. It then loads the selected contacts,
 * then any batch contacts. The batch flag always lives in a LazyFactory value. The active-status
 * panel comes from a lazy value or a nullable cache, depending on whether PanelExperiment.value is
 * negative, and is started, stopped and destroyed with the component.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FriendsScrollRunnable
import app.callbacks.PanelObserver2
import app.callbacks.ShareMoreObserver
import app.callbacks.ViewClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.effectshare.`FriendsListComponent$setupRecyclerView$1$1`
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import kotlin.jvm.internal.Intrinsics
import online.lihon.tiktok.R

class FriendsPanelFragment(ke: ChatParams, map: Map<String, String>, map1: Map<String, String>) : BaseSharePanelComponent(ke), ActivityStatusSource {

    var activeStatusPanel: ActiveStatusPanel? = null
    var recyclerView: RecyclerView? = null
    var footerView: View? = null
    /**
     * Removed from the list's callbacks in onDestroy when both it and recyclerView are set.
     */
    var scrollRunnable: FriendsScrollRunnable? = null

    val featureFlag: Int = PanelExperiment.value

    /**
     * Always created regardless of featureFlag, so every read of the batch flag goes through this
     * value and is computed once.
     */
    val batchEnabledLazy: LazyValue<Boolean> = LazyFactory.create {
        getParams().batchShareConfig != null
    }

    /**
     * Exists only when featureFlag is negative; the !! in getActivePanel relies on that.
     */
    val activePanelLazy: LazyValue<ActiveStatusPanel?>? =
        if (featureFlag < 0) LazyFactory.create {
            ActiveStatusManager.getInstance().createPanel(ActiveStatusScene.SEE_MORE_PANEL, false) as ActiveStatusPanel?
        } else null

    /**
     * Built on the first read of adapter; it evaluates the batch flag and asks getActivePanel for
     * CARD_MIDDLE status data, which is null when no panel is returned.
     */
    val adapterLazy: LazyValue<ChatViewState2> = LazyFactory.create {
        ChatViewState2(ke, map, map1, this, batchEnabledLazy.getValue(),
            getActivePanel()?.getActiveStatusDataMap()?.get(ActiveStatusProductStyle.CARD_MIDDLE))
    }

    var ready: Boolean = true

    override fun setHeaderVisible(visible: Boolean) {

    }

    /**
     * Skips the write when the value is unchanged and mirrors any change into the view model's
     * expandedLive.
     */
    override fun setExpanded(expanded: Boolean) {
        adapter.let {
            if (expanded != it.expanded) {
                it.expanded = expanded
                it.viewModel.expandedLive.value = expanded
            }
        }
    }

    /**
     * On the non-lazy path, the manager is asked again on each call until it returns a non-null
     * panel.
     */
    fun getActivePanel(): ActiveStatusPanel? {
        if (featureFlag < 0) {
            return activePanelLazy!!.getValue()
        }
        var panel = activeStatusPanel
        if (panel == null) {
            panel = ActiveStatusManager.getInstance().createPanel(ActiveStatusScene.SEE_MORE_PANEL, false) as ActiveStatusPanel?
            activeStatusPanel = panel
        }
        return panel
    }

    val adapter: ChatViewState2
        get() = adapterLazy.getValue()

    override fun setSharePackage(sharePackage: SharePackage) {
        adapter.sharePackage = sharePackage
    }

    override fun setCompact(compact: Boolean) {

    }

    /**
     * Supplies the MORE_PANEL scene and fixed panel type and entry strings for activity-status
     * requests.
     */
    override fun getActivityStatusParams(): ActiveStatusRequest {
        return ActiveStatusRequest(getFragment()).apply {
            setScene(ActiveStatusScene2.MORE_PANEL)
            panelType = "more_panel"
            enterFrom = "homepage_hot"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getViewModel().refresh()
    }

    /**
     * The teardown order is: hide the keyboard, read the batch flag, clear the click cache,
     * release list bindings, remove the scroll runnable, then destroy the active panel.
     */
    override fun onDestroy() {
        KeyboardUtils.hideKeyboard(rootView)
        // Reading the value here computes it if no earlier call did.
        batchEnabledLazy.getValue()
        ClickDebouncer.cache.clear()
        recyclerView?.let {
            ViewClickBinder.release(it)
        }
        scrollRunnable?.let { runnable ->
            recyclerView?.let { rv ->
                HandlerHook.viewRemoveCallbacks(rv, runnable)
            }
        }
        getActivePanel()?.destroy()
    }

    override fun onStart() {
        getActivePanel()?.start()
    }

    override fun onStop() {
        getActivePanel()?.stop()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        rootView = view
        // A hidden component only hides f0z and returns before the adapter or observers are
        // touched.
        if (isHidden()) {
            rootView?.findViewById<View>(R.id.f0z)?.let {
                ViewVisibility3.hide(it)
            }
            return
        }
        recyclerView = rootView?.findViewById(R.id.f0y)
        recyclerView?.let {
            it.setHasFixedSize(true)
            val context = it.context
            it.layoutManager = `FriendsListComponent$setupRecyclerView$1$1`(this, context)
            it.adapter = adapter
            val context2 = it.context
            it.addOnScrollListener(FriendsScrollListener(context2, it))
        }
        rootView?.findViewById<RefreshLayout>(R.id.f0z)?.let {
            it.setOverScrollMode(OverScrollMode.ONLY_BOTTOM)
        }
        val layoutInflater = ViewUtils.inflaterFrom(getContext())
        val refreshLayout = rootView?.findViewById<ViewGroup>(R.id.f0z)
        // The inflated row becomes the adapter's header; its ojw child serves as footerView.
        val headerView = ViewUtils.inflate(layoutInflater, R.layout.cyt, refreshLayout, false)
        footerView = headerView?.let {
            it.findViewById<TuxTextView>(R.id.tv_item)?.let { textView ->
                StringResolver6.setText(R.string.n48, textView)
            }
            it.findViewById<View>(R.id.ojw)
        }
        footerView?.let {
            // Clicks on the footer view go to a ViewClickListener bound to this component.
            ViewUtils.bindClickListener(ViewClickListener(this, 157), it)
        }
        // A header already held by the adapter is not replaced; the new view goes with it to
        // Intrinsics.LJFF instead.
        if (headerView != null) {
            adapter.let {
                val current = it.headerView
                if (current == null) {
                    it.headerView = headerView
                    it.headerVisible = true
                    it.notifyItemInserted(0)
                } else {
                    Intrinsics.LJFF(current, headerView)
                }
            }
        }
        // Registers contacts, prompt, panel and share observers only, then loads the selected
        // contacts before the batch contacts.
        getViewModel().let {
            it.loader.start()
            it.contactsLive.observe(getFragment(), ShareMoreObserver(this, it, 5))
            it.promptLive.observe(getFragment(), PanelObserver2(this, 47))
            it.panelLive.observe(getFragment(), PanelObserver2(this, 48))
            it.shareLive.observe(getFragment(), PanelObserver2(this, 49))
            val set: Set<IMContact>? = getParams().selectedContacts
            it.loadContacts(
                set?.let { contacts -> ListUtils3.toList(contacts) } ?: emptyList()
            )
            // The batch list is loaded only when a batch config exists, and an absent contacts
            // list becomes empty.
            val value = batchEnabledLazy.getValue()
            if (value) {
                val list = getParams().batchShareConfig?.batchContacts ?: emptyList()
                it.loadContacts(list)
            }
            it.resetLive.value = 0
        }
    }

    /**
     * Only the adapter's flag changes; nothing is pushed to live data.
     */
    override fun setChecked(checked: Boolean) {
        adapter.let {
            if (checked != it.checked) {
                it.checked = checked
            }
        }
    }
}
