/*
 * Shows a horizontal row of IM contacts in a card so a repost can be shared inside the app, plus a
 * long-press contact panel fetched from ActiveStatusManager. On bind it builds a SharePackage
 * through ShareService, tags its extras with repost ids and types, then asks the internal share
 * API for an adapter and a ContactSelector tied to that panel. Contact taps come back through
 * onContactSelected and onSelectionChanged, which update the selector's list, the view model's
 * hasSelection flag and a delegate listener built from the host fragment. recyclerView is only set
 * in onItemViewCreated, so the adapter is attached only if that ran before onBindItemView.
 */
package com.ss.android.ugc.aweme.upvote.detail.repostshare

import app.ui.AbilityLocator
import app.ui.AccountService2
import app.ui.ActiveStatusManager
import app.ui.ActiveStatusPanel
import app.ui.ActiveStatusRequest
import app.ui.ActiveStatusScene
import app.ui.ActiveStatusScene2
import app.ui.ActivityStatusSource
import app.ui.CheckMarkMode
import app.ui.ComponentOwner
import app.ui.ContactSelector
import app.ui.ContactsUpdate
import app.ui.ContextUtils
import app.ui.DimenUtils
import app.ui.DownloadController
import app.ui.DownloadParams
import app.ui.DpConverter
import app.ui.EmptyShareParams
import app.ui.FeatureFlags17
import app.ui.FeatureFlags52
import app.ui.FragmentFinder
import app.ui.IMarkerLoading
import app.ui.IShareChannelListener
import app.ui.InternalShareServiceFactory
import app.ui.ListUtils4
import app.ui.LoggerHolder2
import app.ui.PanelRefresher
import app.ui.PanelStyle
import app.ui.RepostInternalShareItem
import app.ui.RepostTypes
import app.ui.ShareActionHandler
import app.ui.ShareOptions
import app.ui.SpaceItemDecoration
import app.ui.StringUtils4
import app.ui.UpvoteCache
import app.ui.ViewUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.share.ShareService
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import online.lihon.tiktok.R

class RepostInternalShareCell : PowerCell<RepostInternalShareItem>(), IShareChannelListener, ActivityStatusSource, IRepostInternalShareAbility {
    /**
     * Holds the panel fetched by longPressPanel, but is used only when featureFlag is zero or
     * more.
     */
    private var cachedPanel: ActiveStatusPanel? = null
    private var contactSelector: ContactSelector? = null
    private var delegateListener: IShareChannelListener? = null
    private var sharePackage: SharePackage? = null
    private var shareAdapter: PanelRefresher? = null
    private var recyclerView: RecyclerView? = null
    private var iconView: TuxIconView? = null

    // 小于 0 时面板通过 panelLazy 延迟创建
    private val featureFlag: Int = FeatureFlags52.INSTANCE

    val vm: ShareRepostViewModel by assemViewModel()

    /**
     * Built only when featureFlag is below zero; the getter's !! relies on the same check, so the
     * two conditions must stay the same.
     */
    private val panelLazy: Lazy<ActiveStatusPanel?>? = if (featureFlag < 0) lazy {
        ActiveStatusManager.get().getPanel(ActiveStatusScene.LONG_PRESS_PANEL, false) as ActiveStatusPanel?
    } else null

    private val paramsLazy: Lazy<ShareActionHandler> = lazy {
        ShareActionHandler(this)
    }

    /**
     * Both paths ask for the same LONG_PRESS_PANEL scene. The lazy path keeps its first result
     * even if it is null, while the cachedPanel path asks again on every read until it gets a
     * non-null panel.
     */
    val longPressPanel: ActiveStatusPanel?
        get() {
            if (featureFlag < 0) {
                return panelLazy!!.value
            }
            var panel = cachedPanel
            if (panel == null) {
                panel = ActiveStatusManager.get().getPanel(ActiveStatusScene.LONG_PRESS_PANEL, false) as ActiveStatusPanel?
                cachedPanel = panel
            }
            return panel
        }

    override fun updateTopContacts(list: List<IMContact>) {
        longPressPanel?.submitContacts(ContactsUpdate(list, null))
        // The long-press panel gets the full list, but the inline row is capped at 15; for
        // example, 20 contacts give 20 in the panel and the first 15 in the row.
        val shortList = if (list.size > 15) {
            list.subList(0, 15)
        } else {
            list
        }
        // Before the first bind there is no adapter, so only the panel is updated.
        val adapter = shareAdapter ?: return
        itemView.context
        adapter.bindContacts(this, shortList)
    }

    override fun refreshShareList() {
        shareAdapter?.refresh()
    }

    override fun getContentView(): View? = recyclerView

    override fun onShareError(t: Throwable, list: List<*>) {
    }

    override fun onBindItemView(item: RepostInternalShareItem) {
        super.onBindItemView(item)

        // 创建转发相关的SharePackage
        val shareService: ShareService? = pluggableSpi(ShareService::class.java)
        val sharePackage = shareService?.createRepostPackage(
                itemView.context, item.aweme, item.upvote, vm.featureEnabledCache, vm.diContainer,
                "repost_share_panel"
        )

        // Writes the repost fields into the package extras. repost_uid_str is the comma-joined
        // uids of the cached filtered upvotes for this aweme, skipping users without a uid; uids a
        // and b give "a,b", and a missing cache entry gives an empty string.
        fun getRepostTypeExtraParams() {
            if (sharePackage != null) {
                val extras = sharePackage.extras
                ViewUtils.putString(
                        "repost_uid_str",
                        UpvoteCache.getFilteredUpvotes(item.aweme.aid)?.upvotes?.mapNotNull {
                            it.user?.uid
                        }?.joinToString(",") ?: "",
                        extras
                )

                ViewUtils.putString(
                        "share_repost_type",
                        RepostTypes.resolveShareType(item.reply, item.upvote),
                        extras
                )

                ViewUtils.putString(
                        "repost_type",
                        RepostTypes.resolveRepostType(item.upvote, item.isFusedCell),
                        extras
                )

                // Written only when GROUCHO is on; a null upvote or a non-comment repost both give
                // "video".
                if (FeatureFlags17.GROUCHO) {
                    ViewUtils.putString(
                            "repost_object_type",
                            if (item.upvote?.isCommentRepost() == true) "comment" else "video",
                            extras
                    )
                }
            }
        }

        getRepostTypeExtraParams()
        // Stored after the extras are written, so the panel, delegate and statusPair all see the
        // tagged package.
        this.sharePackage = sharePackage

        // 创建面板
        val shareApi = InternalShareServiceFactory.get().shareApi
        val sp = this.sharePackage
        val panel = longPressPanel
        val panelStyle = PanelStyle().apply {
            // The row height is kept between 56 and 76 dp, and each value is converted to pixels
            // and back.
            minHeight = DimenUtils.toDp(DpConverter.toPx(56))
            maxHeight = DimenUtils.toDp(DpConverter.toPx(76))
            themeAttr = R.attr.a25
        }
        val shareOptions = ShareOptions(
                false,
                DimenUtils.toDp(DpConverter.toPx(76)),
                2,
                true,
                CheckMarkMode.MASK_WITH_CHECK_MARK,
                null
        )
        // The cell itself is passed in several listener and status-source slots, so the API calls
        // back into this class for contact events and active-status requests.
        val (adapter, contactSelector) = shareApi.createPanel(
                sp,
                this,
                false,
                false,
                false,
                this,
                null,
                shareOptions,
                true,
                panelStyle,
                panel,
                this,
                null
        )
        shareAdapter = adapter
        val recyclerView = this.recyclerView
        if (recyclerView != null) {
            // The safe cast leaves the RecyclerView with no adapter if the returned refresher is
            // not a RecyclerView.Adapter.
            recyclerView.adapter = adapter as? RecyclerView.Adapter<*>
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.addItemDecoration(SpaceItemDecoration(0, DimenUtils.toDp(DpConverter.toPx(6)), 0))
        }

        this.contactSelector = contactSelector
        // refresh() runs as soon as the selector exists, before the panel is prepared.
        if (contactSelector != null) {
            contactSelector.refresh()
        }

        val panel2 = longPressPanel
        if (panel2 != null) {
            panel2.prepare()
        }

        // 监听分享面板点击
        val fragment = FragmentFinder.resolve(itemView)
        if (fragment != null) {
            val sp2 = this.sharePackage
            if (sp2 != null) {
                val handler = this.paramsLazy.value
                this.delegateListener = InternalShareServiceFactory.get().shareApi.createDelegate(
                        fragment,
                        sp2,
                        EmptyShareParams,
                        handler,
                        this.contactSelector
                )
            }
        }

        // Each bind starts with no selection shown.
        vm.setStateImmediate { copy(hasSelection = false) }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        recyclerView = itemView.findViewById(R.id.uc9)
        iconView = itemView.findViewById(R.id.uc7)

        // With no item animator, selection updates redraw items without change animations.
        recyclerView?.itemAnimator = null

        val iconView = iconView
        if (iconView != null) {
            // Tapping the icon clears the selection through the view model.
            ViewUtils.setClickListener(View.OnClickListener {
                vm.clearSelection()
            }, iconView)
        }
        val closeView = itemView.findViewById<View>(R.id.ucb)
        ViewUtils.setClickListener(View.OnClickListener {
        }, closeView)

        // Registers this cell as IRepostInternalShareAbility under the fragment's owner, so other
        // components can find it through AbilityLocator.
        FragmentFinder.resolve(itemView)?.let { fragment ->
            AbilityLocator.bind(
                    ComponentOwner.of(fragment, null),
                    this,
                    IRepostInternalShareAbility::class.java,
                    null,
                    null
            )
        }
    }

    override fun onContactClicked(item: IMContact) {
    }

    /**
     * An IMarkerLoading item is the card's IM shortcut. It clears the selection, copies the
     * selector's default message into the extras, opens the share flow with the currently selected
     * contacts, logs a long_press share and returns false. It also returns false early if there is
     * no activity or package.
     */
    override fun onContactSelected(item: IMContact, isSelected: Boolean): Boolean {
        if (item is IMarkerLoading) {
            vm.clearSelection()
            val activity = ContextUtils.getActivity(itemView.context) ?: return false
            val sharePackage = sharePackage ?: return false
            ViewUtils.putString("cancel_toast", "false", sharePackage.extras)
            contactSelector?.let {
                it.getDefaultMessage()?.let { defaultMessage ->
                    if (StringUtils4.isNotEmpty(defaultMessage)) {
                        this.sharePackage?.extras?.let { extras ->
                            ViewUtils.putString("default_edit_text_msg", defaultMessage, extras)
                        }
                    }
                }
            }

            // 点击分享卡片上的IM快捷按钮
            val shareApi = InternalShareServiceFactory.get().shareApi
            val selected = contactSelector?.getSelected()
            FragmentFinder.resolve(itemView)
            shareApi.shareWithOptions(
                    activity,
                    sharePackage,
                    null,
                    selected,
                    false,
                    null,
                    false,
                    null,
                    false,
                    true,
                    null,
                    false,
                    true,
                    null,
                    null
            )
            LoggerHolder2.logger?.logShare(sharePackage, "long_press", AccountService2.getParams())
            return false
        }
        // The delegate can veto a selection before the selector's list is touched.
        val delegateListener = delegateListener
        if (delegateListener != null) {
            val fragment = FragmentFinder.resolve(itemView)
            if (!delegateListener.canSelectContact(item, isSelected, fragment)) {
                return false
            }
        }
        // The selector's list is changed only when it already has items and is not null.
        if (isSelected) {
            val selected = contactSelector?.getSelected()
            if (ListUtils4.hasItems(selected) && selected != null) {
                selected.add(item)
            }
        } else {
            val selected = contactSelector?.getSelected()
            if (ListUtils4.hasItems(selected) && selected != null) {
                selected.remove(item)
            }
        }
        // The flag comes from the selector's list after the change, so removing the last contact
        // sets it to false.
        val hasSelection = contactSelector?.getSelected()?.isNotEmpty() == true
        vm.setStateImmediate { copy(hasSelection = hasSelection) }
        delegateListener?.onContactSelected(item, isSelected)
        return true
    }

    override fun canSelectContact(item: IMContact, isSelected: Boolean, fragment: Fragment?): Boolean {
        // This cell's own check always refuses; real checks go through delegateListener in
        // onContactSelected.
        return false
    }

    /**
     * Active-status lookups from this cell use the SHARE_PANEL scene and the view model's feature
     * cache.
     */
    override fun getActivityStatusParams(): ActiveStatusRequest {
        return ActiveStatusRequest(this).apply {
            scene = ActiveStatusScene2.SHARE_PANEL
            featureEnabledCache = vm.featureEnabledCache
        }
    }

    /**
     * Sets hasSelection to true whatever the lists hold, then forwards the change to the delegate
     * and to the adapter, which redraws the rows of recyclerView.
     */
    override fun onSelectionChanged(selected: List<IMContact>, removed: List<IMContact>) {
        vm.setStateImmediate { copy(hasSelection = true) }
        delegateListener?.onSelectionChanged(selected, removed)
        shareAdapter?.updateSelection(recyclerView, selected)
    }

    /**
     * Reports the item view's current height, which is 0 before layout.
     */
    override fun getHeight(): Long {
        return itemView.height.toLong()
    }

    override fun getLayoutId(): Int = R.layout.ig7

    /**
     * Returns null until a bind has set sharePackage. After that, each read builds a new
     * DownloadController around the package, paired with the one lazily created
     * ShareActionHandler.
     */
    override val statusPair: Pair<DownloadController, ShareActionHandler>?
        get() {
            val sharePackage = sharePackage ?: return null
            val params = DownloadParams()
            params.sharePackage = sharePackage
            return DownloadController(params) to paramsLazy.value
        }
}
