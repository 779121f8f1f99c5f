/*
 * Builds and runs a contacts list inside a share panel. It wires a RecyclerView to a lazily
 * created ContactsAdapter and adds an inflated header row. It then subscribes the panel to the
 * view model's live data and loads the selected contacts, followed by any batch contacts. The sign
 * of PanelExperiment.value picks how the batch flag and the active-status panel are held: a
 * negative value uses LazyFactory values, and any other value fills nullable fields on first use.
 * The active-status panel follows the component through onStart, onStop and onDestroy.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ContactsScrollRunnable
import app.callbacks.PanelObserver
import app.callbacks.PanelObserver2
import app.callbacks.ShareMoreObserver
import app.callbacks.ViewClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.more.components.`ContactsListComponent$setupRecyclerView$1$1`
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import kotlin.jvm.internal.Intrinsics
import online.lihon.tiktok.R

class ContactsPanelFragment(ke: ChatParams) : BaseSharePanelComponent(ke), ActivityStatusSource {

    /**
     * Used only when featureFlag is zero or above; null means the flag has not been computed yet,
     * and a false result is cached as well.
     */
    var hasBatchCache: Boolean? = null
    /**
     * Filled by getActivePanel on the non-lazy path only.
     */
    var activeStatusPanel: ActiveStatusPanel? = null
    var recyclerView: RecyclerView? = null
    var footerView: View? = null
    var scrollRunnable: ContactsScrollRunnable? = null

    /**
     * Read once when the component is constructed, before the lazy fields below, which test its
     * sign.
     */
    val featureFlag: Int = PanelExperiment.value

    /**
     * Created only when featureFlag is negative, so the !! in hasBatchContacts depends on that
     * same check.
     */
    val batchEnabledLazy: LazyValue<Boolean>? =
        if (featureFlag < 0) LazyFactory.create { getParams().batchShareConfig != null } else null

    val activePanelLazy: LazyValue<ActiveStatusPanel?>? =
        if (featureFlag < 0) LazyFactory.create {
            ActiveStatusManager.getInstance().createPanel(ActiveStatusScene.SEE_MORE_PANEL, false) as ActiveStatusPanel?
        } else null

    /**
     * Built on the first read of adapter, so hasBatchContacts and getActivePanel must be usable by
     * then. The status data passed in is null when no panel is returned or the map has no
     * CARD_MIDDLE entry.
     */
    val adapterLazy: LazyValue<ContactsAdapter> = LazyFactory.create {
        ContactsAdapter(
            ke,
            this,
            hasBatchContacts(),
            getActivePanel()?.getActiveStatusDataMap()?.get(ActiveStatusProductStyle.CARD_MIDDLE)
        )
    }

    var ready: Boolean = true

    override fun setHeaderVisible(visible: Boolean) {

    }

    /**
     * Writes only when the value changes, so repeated calls do not push the same value to
     * expandedLive observers.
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
     * On the non-lazy path, a null result from createPanel leaves the cache empty, so the next
     * call asks the manager again.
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

    val adapter: ContactsAdapter
        get() = adapterLazy.getValue()

    /**
     * Each path evaluates the batch-config check at most once and then returns the stored Boolean.
     */
    fun hasBatchContacts(): Boolean {
        if (featureFlag < 0) {
            return batchEnabledLazy!!.getValue()
        }
        var cached = hasBatchCache
        if (cached == null) {
            cached = getParams().batchShareConfig != null
            hasBatchCache = cached
        }
        return cached
    }

    override fun setSharePackage(sharePackage: SharePackage) {
        adapter.sharePackage = sharePackage
    }

    override fun setCompact(compact: Boolean) {

    }

    /**
     * Describes this panel for activity-status lookups with the MORE_PANEL scene and fixed panel
     * type and entry strings.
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
     * The keyboard is hidden using rootView, then the click state and list bindings are released,
     * then the pending scroll work is removed, and the active panel is destroyed last.
     */
    override fun onDestroy() {
        KeyboardUtils.hideKeyboard(rootView)
        hasBatchContacts()
        ClickDebouncer.cache.clear()
        recyclerView?.let {
            ViewClickBinder.release(it)
        }
        // Removal happens only when both the runnable and the list exist.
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
        // When hidden, only the f0z view is hidden; the adapter is not read here, so it is not
        // created and no observers are registered.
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
            // The layout manager receives this component as well as the list's context.
            it.layoutManager = `ContactsListComponent$setupRecyclerView$1$1`(this, context)
            it.adapter = adapter
            val context2 = it.context
            it.addOnScrollListener(ContactsScrollListener(context2, it))
        }
        // Limits overscroll to the bottom edge of the f0z container.
        rootView?.findViewById<RefreshLayout>(R.id.f0z)?.let {
            it.setOverScrollMode(OverScrollMode.ONLY_BOTTOM)
        }
        val layoutInflater = ViewUtils.inflaterFrom(getContext())
        val refreshLayout = rootView?.findViewById<ViewGroup>(R.id.f0z)
        // The row inflated here becomes the adapter's header; footerView is its ojw child, not a
        // separate inflated view.
        val headerView = ViewUtils.inflate(layoutInflater, R.layout.cyt, refreshLayout, false)
        // footerView stays null when the header fails to inflate or lacks an ojw child; the n48
        // text is set only if tv_item exists.
        footerView = headerView?.let {
            it.findViewById<TuxTextView>(R.id.tv_item)?.let { textView ->
                StringResolver6.setText(R.string.n48, textView)
            }
            it.findViewById<View>(R.id.ojw)
        }
        footerView?.let {
            ViewUtils.bindClickListener(ViewClickListener(this, 106), it)
        }
        // The header is inserted only when the adapter has none, and notifyItemInserted(0) makes
        // the list show it at position 0. If a header already exists, it is kept and passed with
        // the new view to Intrinsics.LJFF.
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
        // The loader starts first, then observers are bound to the fragment's lifecycle, then
        // contacts load, and resetLive is set to 0 last.
        getViewModel().let {
            it.loader.start()
            it.contactsLive.observe(getFragment(), ShareMoreObserver(this, it, 2))
            it.promptLive.observe(getFragment(), PanelObserver(this, 28))
            it.panelLive.observe(getFragment(), PanelObserver2(this, 34))
            it.shareLive.observe(getFragment(), PanelObserver2(this, 35))
            it.visibleLive.observe(getFragment(), PanelObserver2(this, 36))
            it.headerLive.observe(getFragment(), PanelObserver(this, 29))
            // A null selection loads an empty list rather than skipping the call.
            val set: Set<IMContact>? = getParams().selectedContacts
            it.loadContacts(
                set?.let { contacts -> ListUtils3.toList(contacts) } ?: emptyList()
            )
            if (hasBatchContacts()) {
                // A config without batchContacts loads an empty list.
                val batchContacts = getParams().batchShareConfig?.batchContacts ?: emptyList()
                it.loadContacts(batchContacts)
            }
            it.resetLive.value = 0
        }
    }

    /**
     * Unlike setExpanded, no live data is updated here.
     */
    override fun setChecked(checked: Boolean) {
        adapter.let {
            if (checked != it.checked) {
                it.checked = checked
            }
        }
    }
}
