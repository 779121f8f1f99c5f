/*
 * Builds the contact-picking screen for inviting guests from a share package: it inflates a layout
 * and wires a contact list, a search field and a recycler view to a ShareDialogViewModel, then
 * picks the host dialog's soft input mode. onCreateView drives everything through getters that
 * either read a lazy (when dispatchMode is negative) or build an object once and cache it in a
 * nullable field. The data source must exist before the view model, and the view model before the
 * adapter, because each getter calls the one before it. sharePackage must be set before the view
 * is created, since several getters force-unwrap it.
 */
package com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.liveevent

import app.ui.AccountService2
import app.ui.ActiveStatusManager
import app.ui.ActiveStatusPanel
import app.ui.ActiveStatusScene
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.CollectionUtils3
import app.ui.ContactListAdapter
import app.ui.ContactListView
import app.ui.ContactScrollListener
import app.ui.ContentServiceFactory
import app.ui.FeatureFlags52
import app.ui.HeaderFocusListener
import app.ui.IMProxyAccess
import app.ui.InternalShareServiceFactory
import app.ui.ListMode
import app.ui.ListModeNone
import app.ui.PerfTracer
import app.ui.RefreshViewModel
import app.ui.SearchFocusListener
import app.ui.ShareContactsParams
import app.ui.ShareDataSource
import app.ui.ShareInfo
import app.ui.SharePanelCallback
import app.ui.StatusView
import app.ui.StringResources
import app.ui.TimeUtils
import app.ui.TitleTextHolder
import app.ui.TitleTextProvider
import app.ui.ViewUtils
import app.ui.VisibilityAnimator

import callbacks.ClickListener
import callbacks.ModelObserver
import callbacks.PendingRunnable
import callbacks.SelectionObserver
import callbacks.ShareObserver

import android.os.BaseBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.viewmodel.ShareDialogViewModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.sharer.model.SharePackage

import kotlin.jvm.internal.AwS532S0100000_29_I1

import online.lihon.tiktok.R

class LiveEventInviteGuestFragment : Fragment() {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZzw7KTcpOS49LSliICIjJGs/ISHELIOS4hLWs5IGE/ITMpLDk2JjFiBSYlLQA6LCEnASs6IDs2DzApOjsVOiQrJCo9PA=="
    }

    /**
     * Cache for isFriendOnly; null means the package extras have not been read yet.
     */
    @JvmField
    var friendOnly: Boolean? = null
    @JvmField
    var listAdapter: ContactListAdapter? = null
    /**
     * Cache for getFilterScene; when the extra is missing it stays null, so the extras are read
     * again on every later call.
     */
    @JvmField
    var filterScene: String? = null
    /**
     * Filled by getLifecycleOwner with this fragment itself, so the observers registered in
     * onCreateView follow the fragment's lifecycle.
     */
    @JvmField
    var lifecycleOwnerRef: LiveEventInviteGuestFragment? = null
    @JvmField
    var viewModel: ShareDialogViewModel? = null
    /**
     * Cache for the keyboard decision that onCreateView makes when dispatchMode is not negative.
     */
    @JvmField
    var softInputResize: Boolean? = null
    /**
     * Cache for getContactListState; once it is set, later changes to the flags it was built from
     * have no effect.
     */
    @JvmField
    var contactListState: ShareDataSource? = null
    @JvmField
    var userIds: List<Long>? = null
    /**
     * Submitted to the view model before any batch contacts; null submits an empty list.
     */
    @JvmField
    var selectedContacts: Set<IMContact>? = null
    @JvmField
    var hasPendingInvite = false
    @JvmField
    var sharePanelCallback: SharePanelCallback? = null
    @JvmField
    var navVisible = false
    @JvmField
    var sharePackage: SharePackage? = null
    @JvmField
    var shareContent: BaseContent? = null
    @JvmField
    var stateContainer: Map<String, String>? = null
    @JvmField
    var statsParams: Map<String, String>? = null
    @JvmField
    var shareInfo: ShareInfo? = null
    /**
     * When non-null, its batchContacts seed the data source and are submitted to the view model
     * after selectedContacts.
     */
    @JvmField
    var batchContactSource: ShareContactsParams? = null
    @JvmField
    var keyboardShowing = false
    @JvmField
    var packageVisible = false
    @JvmField
    var mobInvited = false
    @JvmField
    var showHeader = false
    @JvmField
    var modelReady = false
    @JvmField
    var headerView: View? = null
    @JvmField
    var loadMoreView: View? = null
    @JvmField
    var contactRecyclerView: RecyclerView? = null
    @JvmField
    var listContainer: ViewGroup? = null
    @JvmField
    var contactListView: ContactListView? = null
    @JvmField
    var statusView: StatusView? = null
    @JvmField
    var shareInfoContainer: ViewGroup? = null
    @JvmField
    var extraString: String? = null
    @JvmField
    var rootInputView: View? = null
    @JvmField
    var pendingRunnable: PendingRunnable? = null

    // Negative mode: values come from the lazies, otherwise they are cached in the fields above
    @JvmField
    val dispatchMode: Int = FeatureFlags52.INIT_MODE
    /**
     * These three flags are passed to ShareDataSource.create; presetOption only counts when the
     * list is not friend-only.
     */
    @JvmField
    var selectionEnabled = true
    @JvmField
    var showTabsEnabled = true
    @JvmField
    var presetOption = true
    /**
     * getViewModel passes true as its third argument only while this stays NONE; the adapter also
     * receives it.
     */
    @JvmField
    var listMode: ListMode = ListModeNone.NONE

    /**
     * Starts the trace under the same tag that onCreateView later attaches to the recycler view.
     */
    init {
        PerfTracer.start("live_event_invite_guest_fragment")
    }

    /**
     * Each lazy of this kind exists only when dispatchMode is negative and is null otherwise; the
     * matching getter force-unwraps it only in that mode, so the lazy and cached-field paths never
     * mix.
     */
    @JvmField
    val softInputResizeLazy: Lazy<Any?>? =
        if (dispatchMode < 0) lazy(AwS532S0100000_29_I1(this, 722)) else null
    /**
     * Cleared after the first layout that has items, so the load duration is logged at most once
     * per fragment instance.
     */
    @JvmField
    var isFirstLayout = true
    /**
     * Evaluated once at construction from batchContactSource. In onCreateView it decides whether
     * the contact list view is hidden and whether batch contacts are submitted.
     */
    @JvmField
    val isBatchMode: Boolean = batchContactSource != null
    @JvmField
    val lifecycleOwnerLazy: Lazy<Any?>? =
        if (dispatchMode < 0) lazy(AwS532S0100000_29_I1(this, 723)) else null
    @JvmField
    val filterSceneLazy: Lazy<Any?>? =
        if (dispatchMode < 0) lazy(AwS532S0100000_29_I1(this, 726)) else null
    @JvmField
    val friendOnlyLazy: Lazy<Any?>? =
        if (dispatchMode < 0) lazy(AwS532S0100000_29_I1(this, 721)) else null
    @JvmField
    val contactListStateLazy: Lazy<Any?>? =
        if (dispatchMode < 0) lazy(AwS532S0100000_29_I1(this, 725)) else null
    @JvmField
    val viewModelLazy: Lazy<Any?>? =
        if (dispatchMode < 0) lazy(AwS532S0100000_29_I1(this, 727)) else null
    /**
     * Created whatever dispatchMode is; onCreateView casts its value to TitleTextHolder and passes
     * it the title.
     */
    @JvmField
    val titleTextLazy: Lazy<Any?> = lazy(TitleTextProvider(this))
    @JvmField
    val contactAdapterLazy: Lazy<Any?>? =
        if (dispatchMode < 0) lazy(AwS532S0100000_29_I1(this, 724)) else null
    /**
     * Fetched from ActiveStatusManager at construction and handed to the adapter built by
     * getContactAdapter.
     */
    @JvmField
    val seeMorePanel: ActiveStatusPanel =
        ActiveStatusManager.get().getStatusPanel(ActiveStatusScene.SEE_MORE_PANEL, false) as ActiveStatusPanel

    /**
     * Returns the inflated view in every case. When IMProxyAccess reports the contact list
     * disabled, the list and status views are hidden and no data source, view model or observer is
     * created, but the soft input mode and view tree owners are still set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ViewUtils.inflate(inflater, R.layout.csx, container, false).also { view ->
            headerView = view.findViewById(R.id.w5n)
            view.findViewById<View>(R.id.okh)
            contactRecyclerView = view.findViewById(R.id.f0y)
            listContainer = view.findViewById(R.id.f0z)
            contactListView = view.findViewById(R.id.ve5)
            statusView = view.findViewById(R.id.x73)
            shareInfoContainer = view.findViewById(R.id.z60)
            contactRecyclerView?.let { PerfTracer.attach(it, "live_event_invite_guest_fragment") }

            val isContactListDisabled = IMProxyAccess.get().isContactListDisabled()
            if (isContactListDisabled) {
                listContainer?.let { ViewUtils.hide(8, it) }
                statusView?.let { ViewUtils.gone(it, 8) }
            } else {
                if (!isBatchMode) {
                    contactListView?.setListViewModel(getViewModel())
                } else {
                    contactListView?.let { listView ->
                        val visibility = listView.visibility
                        // Hides the list view in batch mode and passes the old and new visibility
                        // so the animator can react to the change.
                        listView.visibility = 8
                        VisibilityAnimator.onVisibilityChanged(visibility, 8, listView)
                    }
                }
                contactListView?.setEditClickCallBack(AwS532S0100000_29_I1(this, 1231))
                contactListView?.getSearchEtFromXml()?.onFocusChangeListener = SearchFocusListener(this)
                setupContactListRecyclerView()

                // The prompt row is inflated against listContainer only for its layout params
                // (attach is false) and becomes the adapter header below.
                val promptView = ViewUtils.inflate(
                    ViewUtils.from(context), R.layout.cjq, listContainer, false
                )
                promptView?.findViewById<TextView>(R.id.tv_item)?.let { textView ->
                    StringResources.getString(2131847305)?.let { textView.text = it }
                }
                loadMoreView = promptView?.findViewById(R.id.ojw)
                loadMoreView?.let { ViewUtils.bindClickListener(ClickListener(this, 161), it) }

                // Installs the prompt as header only when the adapter has none, and notifies an
                // insert at position 0 so the existing rows shift down by one.
                val adapter = getContactAdapter()
                val currentHeader = adapter.headerView
                if (currentHeader == null) {
                    adapter.headerView = promptView
                    adapter.hasHeader = true
                    adapter.notifyItemInserted(0)
                } else {
                    currentHeader == promptView
                }

                // The share info view is added only when shareInfo was set before the view was
                // created.
                shareInfo?.let { info ->
                    val infoView = context?.let {
                        InternalShareServiceFactory.get()
                            .viewFactory()
                            .createInfoView(it, null, null, info, false, false)
                    }
                    shareInfoContainer?.addView(infoView)
                }

                val title = context?.getString(2131854053)
                if (title != null) {
                    (titleTextLazy.value as TitleTextHolder?)?.onTextChanged(title)
                }
                headerView?.findViewById<View>(R.id.h3x)
                    ?.onFocusChangeListener = HeaderFocusListener(this)
                // A second card comes from the content service for the share package; it is added
                // only when the returned triple's first value is true, and it is built from the
                // second and third values.
                ContentServiceFactory.get()?.let {
                    val card = it.getShareCard(sharePackage)
                    if (null != card && card.first) {
                        val cardView = context?.let { ct ->
                            InternalShareServiceFactory.get()
                                .viewFactory()
                                .createInfoView(
                                    ct,
                                    card.second, card.third, null, false, false
                                )
                        }
                        shareInfoContainer?.addView(cardView)
                    }
                }

                // The data source starts loading before the observers are attached; the view model
                // fetched next is built around this same data source.
                getContactListState().load()
                val model = getViewModel()
                // Every observer here is bound to getLifecycleOwner, which is the fragment itself.
                model.recentContacts.observe(getLifecycleOwner(), ShareObserver(this, 50))
                model.selectedContacts.observe(getLifecycleOwner(), ShareObserver(this, 51))
                model.limitHint.observe(getLifecycleOwner(), SelectionObserver(this, 96))
                model.titleText.observe(getLifecycleOwner(), ShareObserver(this, 52))
                model.contactsLiveData.observe(getLifecycleOwner(), ShareObserver(this, 53))
                model.hasContacts.observe(getLifecycleOwner(), ShareObserver(this, 54))
                // Submits the preselected contacts first and then, in batch mode, the batch
                // contacts, so both sets reach the view model before refresh is called.
                getViewModel().submitContacts(selectedContacts?.toList() ?: emptyList())
                if (isBatchMode) {
                    getViewModel().submitContacts(batchContactSource?.batchContacts ?: emptyList())
                }
                model.toastLiveData.observe(getLifecycleOwner(), ModelObserver(model, this, 6))
                model.panelType.value = 0
                model.refresh()

                // Built only when both the list view and the status view were found; the boolean
                // tells it whether a filter scene was present in the extras.
                contactListView?.let { listView ->
                    statusView?.let { status ->
                        RefreshViewModel(status, listView, getViewModel(), getFilterScene() != null, getLifecycleOwner())
                    }
                }
            }
            // The window belongs to the parent DialogFragment's dialog; when the parent is not a
            // DialogFragment or has no dialog, the soft input mode is left unchanged.
            val window = (parentFragment as? DialogFragment)?.dialog?.window

            // True only when the package does not ask to hide the keyboard and the share is live.
            // For example, shouldHideKeyboard false with is_share_live true gives true, and either
            // condition failing gives false. The result is cached in softInputResize.
            val showKeyboard = if (dispatchMode < 0) {
                softInputResizeLazy!!.value as Boolean
            } else {
                softInputResize ?: (!sharePackage!!.shouldHideKeyboard() && isShareLive())
                    .also { softInputResize = it }
            }

            if (showKeyboard) {
                // adjustPan with the keyboard shown
                window?.setSoftInputMode(36)
            } else {
                // adjustResize
                window?.setSoftInputMode(16)
            }
            // Registering the view tree owners is wrapped in runCatching, so a failure there is
            // swallowed and the inflated view is still returned.
            runCatching {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
    }

    /**
     * Adds a layout manager that logs how long the list took to show its first items. The start
     * time is parsed from the "enter_method" extra, and logging happens only when that time is
     * positive and earlier than now. For example, a start time 1000 ms ago logs a gapTime of 1000.
     */
    private fun setupContactListRecyclerView() {
        contactRecyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = object : LinearLayoutManager(context) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    // Layouts that run before the adapter has items are ignored, so the measured
                    // time ends at the first non-empty layout.
                    if (CollectionUtils3.isNotEmpty(getContactAdapter().currentItems()) && isFirstLayout) {
                        isFirstLayout = false
                        val enterFrom = sharePackage!!.extras.getString("enter_from")
                        val enterMethod = sharePackage!!.extras.getString(
                            "enter_method", ""
                        )
                        val initStartTime: Long =
                            TimeUtils.parseTimestamp(enterMethod)
                        val gapTime = System.currentTimeMillis() - initStartTime
                        if (initStartTime > 0L && gapTime > 0L) {
                            InternalShareServiceFactory.get()
                                .monitor()
                                .logLoadDuration(gapTime, AccountService2.currentUserId(), enterFrom, enterMethod)
                        }
                    }
                }
            }
            // The adapter is attached after the layout manager, so the first layout pass already
            // goes through the overridden onLayoutCompleted.
            adapter = getContactAdapter()
            addOnScrollListener(ContactScrollListener(this@LiveEventInviteGuestFragment, context))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Hides the keyboard for rootInputView once the view has been torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        KeyboardUtils.hideKeyboard(rootInputView)
    }

    fun getFilterScene(): String? {
        if (dispatchMode < 0) {
            return filterSceneLazy!!.value as String?
        }
        val local: String? = filterScene
        if (local == null) {
            val scene: String? = sharePackage!!.extras.getString("ttn_filter_scene")
            filterScene = scene
            return scene
        }
        return local
    }

    /**
     * Builds the data source from the batch contacts (empty without a batch source) and the flag
     * fields. presetOption is passed as false whenever the list is friend-only, so presetOption
     * true with friend_only true gives false.
     */
    fun getContactListState(): ShareDataSource {
        if (dispatchMode < 0) {
            return contactListStateLazy!!.value as ShareDataSource
        }
        return contactListState ?: ShareDataSource.create(
            batchContactSource?.batchContacts ?: emptyList(),
            selectionEnabled,
            presetOption && !isFriendOnly(),
            showTabsEnabled,
            getFilterScene(),
            isFriendOnly(),
            packageVisible,
            modelReady, isEditable = true, isPreview = false
        ).also {
            contactListState = it
        }
    }

    /**
     * Returns true only when the extra holds Boolean true; a missing key or a value of another
     * type, such as the string "true", gives false.
     */
    fun isShareLive(): Boolean {
        if (sharePackage!!.extras.containsKey("is_share_live")) {
            val extras: BaseBundle = sharePackage!!.extras
            var value: Any? = null
            // A failed read counts as not live
            try {
                value = extras.get("is_share_live")
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
            return value == true
        }
        return false
    }

    /**
     * A missing friend_only extra reads as false, and the result is cached after the first read.
     */
    fun isFriendOnly(): Boolean {
        if (dispatchMode < 0) {
            return friendOnlyLazy!!.value as Boolean
        }
        return friendOnly ?: sharePackage!!.extras.getBoolean("friend_only")
            .also { friendOnly = it }
    }

    /**
     * Built on first use from the share package and getContactListState, so calling this first
     * also creates the data source.
     */
    fun getViewModel(): ShareDialogViewModel {
        if (dispatchMode < 0) {
            return viewModelLazy!!.value as ShareDialogViewModel
        }
        return viewModel ?: ShareDialogViewModel(
            sharePackage, getContactListState(), listMode == ListModeNone.NONE
        ).also {
            viewModel = it
        }
    }

    /**
     * Built on first use from the view model, the batch flag, the lifecycle owner, the panel and
     * the list mode; calling it also creates the view model and data source if they do not exist
     * yet.
     */
    fun getContactAdapter(): ContactListAdapter {
        if (this.dispatchMode < 0) {
            return this.contactAdapterLazy!!.value as ContactListAdapter
        }
        val adapter = this.listAdapter
        if (adapter != null) {
            return adapter
        }
        val model = getViewModel()
        val currentUser: User = AccountService2.userService().currentUser
        IMUser.fromUser(currentUser) ?: IMUser()
        val lifecycleOwner = getLifecycleOwner()
        return ContactListAdapter(
            sharePackage,
            model,
            isBatchMode,
            lifecycleOwner,
            seeMorePanel,
            listMode
        ).also {
            listAdapter = it
        }
    }

    /**
     * Returns this fragment as its own lifecycle owner and stores it on the first call.
     */
    fun getLifecycleOwner(): LifecycleOwner {
        if (dispatchMode < 0) {
            return lifecycleOwnerLazy!!.value as LifecycleOwner
        }
        return lifecycleOwnerRef ?: apply {
            lifecycleOwnerRef = this
        }
    }
}
