/*
 * Shows a room's moderator list and the controls around it. onCreateView picks a layout from the
 * "entrance" argument and a link-mic setting. onViewCreated then wires the clicks, builds a
 * ModeratorAdapter, gives the status container its empty, retry and loading views, and calls
 * fetchModerators, which shows loading and passes moderatorListener to the user-manage service.
 * The current list is read from the DataChannel under ModeratorListChannel, and onEvent writes it
 * back after a ModeratorChangeEvent. View references are cached by getter methods and cleared in
 * onDestroyView, so every getter looks its view up again after the view is recreated.
 */
package com.bytedance.android.livesdk.moderator

import app.ui.ActivityBinder
import common.ActivityHost
import common.ClipOutlineProvider
import app.ui.CreativeToolHolder
import app.ui.DataChannelProvider
import common.DialogBuilder
import app.ui.DrawableBuilder
import app.ui.EventBuilder3
import app.ui.EventFactory
import app.ui.FeatureFlags10
import common.ItemContainerBuilder
import app.ui.ItemContainerView
import app.ui.LoadingView3
import common.ModeratorAdapter
import app.ui.ModeratorChangeEvent
import app.ui.ModeratorInfo
import app.ui.ModeratorItemDecoration
import common.ModeratorListener
import common.ResourceUtils
import app.ui.ServiceLocator7
import common.StatusModel
import common.StatusView
import common.StyledTextView
import app.ui.ToastUtils
import common.ViewUtils
import common.ViewUtils2
import app.ui.ViewUtils4
import app.ui.AppConfig3
import app.ui.BroadcastDialogPage
import common.ColorUtils3
import common.EventBus7

import callbacks.ClickAction
import Y.CallbackDispatcher5

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.chatroom.ui.SSLinearLayoutManager
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicAdminAuthorizationLinkOptSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS520S0100000_17_I1

import online.lihon.tiktok.R

class ModeratorListFragment : BaseFragment() {

    companion object {

        @JvmField
        val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9JSHELIOSooLD0yPCo+ZwI8LCA+KDs8OgklOjsVOiQrJCo9PA=="
    }

    /**
     * Like the other view fields, this is a cache filled on first lookup through findViewById on
     * getView(). It is null before the view exists and after onDestroyView.
     */
    @JvmField
    var statusView: ItemContainerView? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var bottomLayout: FrameLayout? = null
    @JvmField
    var multiGuestLayout: FrameLayout? = null
    @JvmField
    var titleView: StyledTextView? = null
    @JvmField
    var emptyLayout: FrameLayout? = null
    @JvmField
    var tipView: View? = null
    @JvmField
    var firstActionView: View? = null
    @JvmField
    var secondActionView: View? = null
    @JvmField
    var thirdActionView: View? = null

    /**
     * Set in onViewCreated from the arguments. It is null when the argument is missing or is not a
     * String, which sends every check to its default branch.
     */
    @JvmField
    var entrance: String? = null

    @JvmField
    var moderatorAdapter: ModeratorAdapter? = null

    /**
     * Used as the upper bound in the title. onViewCreated first shows "(0/30)" on the multi-guest
     * panel.
     */
    @JvmField
    var maxModeratorCount: Int = 30

    /**
     * Evaluated on first access to value, then reused; callers convert it to Long for the fetch
     * and for the adapter.
     */
    @JvmField
    val roomId: Lazy<Number> = lazy(AwS520S0100000_17_I1(this, 323) as () -> Number)

    @JvmField
    val anchorMode: Lazy<Boolean> = lazy(AwS520S0100000_17_I1(this, 322) as () -> Boolean)

    /**
     * Built with this fragment and handed to fetchModeratorList as the callback for that request.
     */
    @JvmField
    val moderatorListener: ModeratorListener = ModeratorListener(this)

    val isAnchorMode: Boolean
        get() = anchorMode.value

    /**
     * Returns the channel's list when both the channel and the value exist. Otherwise it returns a
     * fresh empty ArrayList, so edits to that fallback never reach the channel.
     */
    val moderatorList: List<ModeratorInfo?>
        get() {
            val dc: DataChannel? = DataChannelProvider.getDataChannel(this)
            if (dc != null) {
                val dcList: List<ModeratorInfo?>? =
                    dc.get(ModeratorListChannel::class.java) as List<ModeratorInfo?>?
                if (dcList != null) return dcList
            }
            return ArrayList()
        }

    /**
     * The cached views belong to the destroyed hierarchy; nulling them makes each getter look its
     * view up again in the next view instead of returning a stale one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.statusView = null
        this.recyclerView = null
        this.bottomLayout = null
        this.multiGuestLayout = null
        this.titleView = null
        this.emptyLayout = null
        this.tipView = null
        this.firstActionView = null
        this.secondActionView = null
        this.thirdActionView = null
    }

    /**
     * If the FeatureFlags10 check throws, it counts as unavailable, and a toast is shown instead
     * of a request.
     */
    fun fetchModerators() {
        getContext()
        val available: Boolean = try {
            FeatureFlags10.INSTANCE.isAvailable()
        } catch (e: Exception) {
            false
        }

        if (available) {
            // Loading is shown before the request so the container has a state until the listener
            // responds; the !! throws if the view or the status container is absent.
            getStatusView()!!.showLoading()
            ServiceLocator7.getService(
                IUserManageService::class.java
            ).fetchModeratorList(
                this.moderatorListener,
                this.roomId.value.toLong()
            )
            return
        }
        ToastUtils.show(2131844391, this.getContext())
    }

    /**
     * The tip can appear only for the multi-guest entrance with the authorization setting enabled.
     * The loop stops at the first moderator whose permissionMap is null, lacks key 8, or maps 8 to
     * something other than 1, and takes the stored flag. Example: maps {8:1} then {8:0} stop at
     * the second, so the tip follows the flag; all {8:1} leaves it hidden.
     */
    fun updateTipVisibility(moderatorList: List<ModeratorInfo?>) {
        var canShowGroup: Boolean = entrance == "multi_guest_panel"
        canShowGroup = canShowGroup && LinkMicAdminAuthorizationLinkOptSetting.enable()
        var showTipView = false
        // The tip is shown while the flag is set and some moderator lacks permission 8.
        if (canShowGroup && !moderatorList.isEmpty()) {
            for (moderator: ModeratorInfo? in moderatorList) {
                val it: Map<Int, Int>? = moderator!!.permissionMap
                if (it != null) {
                    val groupModeConfig: Int? = it.get(8)
                    if (groupModeConfig != null && groupModeConfig == 1) {
                        continue
                    }
                }
                showTipView = AppConfig3.moderatorTipFlag.get()
                break
            }
        }
        // The tip view is looked up lazily; if the layout has no such view, visibility is left
        // untouched.
        var it: View? = tipView
        if (it == null) {
            val view: View? = getView()
            it = view?.findViewById(R.id.oo4)
            this.tipView = it
            if (it != null) {
                ViewUtils.setVisibility(if (showTipView) 0 else 8, it)
            }
        } else {
            ViewUtils.setVisibility(if (showTipView) 0 else 8, it)
        }
        // Clearing the flag after showing means the next call reads false and hides the tip.
        if (showTipView) {
            AppConfig3.moderatorTipFlag.set(false)
        }
    }

    /**
     * On the multi-guest panel with the setting enabled, the "%s(%d/%d)" format with curCount 3
     * and maxCount 30 gives the title string followed by "(3/30)". Otherwise only the plain title
     * resource is set.
     */
    fun updateTitle(curCount: Int, maxCount: Int) {
        var it: View? = titleView
        if (it == null) {
            val view: View? = getView()
            it = view?.findViewById(R.id.utw)
            this.titleView = it as StyledTextView?
        }
        val titleView = it as TextView
        if (entrance == "multi_guest_panel" && LinkMicAdminAuthorizationLinkOptSetting.enable()) {
            titleView.setText(
                ViewUtils.format(
                    "%s(%d/%d)",
                    *arrayOf<Any?>(
                        ResourceUtils.getString(2131844122),
                        curCount,
                        maxCount
                    )
                )
            )
        } else {
            titleView.setText(2131844122)
        }
    }

    /**
     * Puts MANAGE_MODERATOR into BroadcastDialogPageChannel, after calling next() on it, when a
     * channel exists, then logs the click. Note that addParam takes the value before the key.
     */
    fun openAddModerator(click: Boolean) {
        val dc: DataChannel? = DataChannelProvider.getDataChannel(this)
        if (dc != null) {
            val page = BroadcastDialogPage.MANAGE_MODERATOR
            page.next()
            dc.put(
                BroadcastDialogPageChannel::class.java,
                page
            )
        }
        val builder: EventBuilder3 = EventFactory.create("livesdk_add_moderator_click")
        builder.withDataChannel(DataChannelProvider.getDataChannel(this))
        builder.addParam(
            if (click) "add_icon" else "add_button",
            "click_position"
        )
        builder.send()
    }

    /**
     * Logged only in anchor mode; the event_page parameter is added only for the multi-guest
     * entrance.
     */
    fun reportPageShow(moderatorCount: Int) {
        if (isAnchorMode) {
            val builder: EventBuilder3 = EventFactory.create("livesdk_moderator_page_show")
            builder.withDataChannel(DataChannelProvider.getDataChannel(this))
            builder.addParam(moderatorCount, "moderator_number")
            if (entrance == "multi_guest_panel") {
                builder.addParam("multi_guest_panel", "event_page")
            }
            builder.send()
        }
    }

    /**
     * These getters return null when the view has not been created yet or the id is not in the
     * inflated layout.
     */
    fun getRecyclerView(): RecyclerView? {
        var it: View? = recyclerView
        if (it == null) {
            val view: View? = getView()
            it = view?.findViewById(R.id.utt)
            this.recyclerView = it as RecyclerView?
        }
        return it as RecyclerView?
    }

    fun getStatusView(): ItemContainerView? {
        var it: View? = statusView
        if (it == null) {
            val view: View? = getView()
            it = view?.findViewById(R.id.utv)
            this.statusView = it as ItemContainerView?
        }
        return it as ItemContainerView?
    }

    fun getBottomLayout(): FrameLayout? {
        var it: View? = bottomLayout
        if (it == null) {
            val view: View? = getView()
            it = view?.findViewById(R.id.utx)
            this.bottomLayout = it as FrameLayout?
        }
        return it as FrameLayout?
    }

    fun getEmptyLayout(): FrameLayout? {
        var it: View? = emptyLayout
        if (it == null) {
            val view: View? = getView()
            it = view?.findViewById(R.id.ct5)
            this.emptyLayout = it as FrameLayout?
        }
        return it as FrameLayout?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The entrance field is not set until onViewCreated, so the argument is read here
        // directly; a failed read yields null and the default layout gfy.
        val entranceArg: Any? = runCatching {
            getArguments()?.get("entrance")
        }.getOrNull()
        val moderatorLayout = ViewUtils.inflate(
            inflater,
            (
                if ((entranceArg as? String) == "multi_guest_panel" && LinkMicAdminAuthorizationLinkOptSetting.enable()) {
                    R.layout.gg0
                } else {
                    R.layout.gfy
                }
            ),
            container,
            false
        )
        val view: View? =
            moderatorLayout as? View
        // Registers this fragment as the lifecycle, ViewModel-store and saved-state owner on the
        // view tree, so views inside the inflated layout can find them; any failure is swallowed
        // by runCatching.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(
                    view,
                    this.getViewLifecycleOwner()
                )
                ViewTreeViewModelStoreOwner.set(
                    view,
                    this
                )
                view.setTag(
                    R.id.view_tree_saved_state_registry_owner,
                    this
                )
                // The safe cast hands null to bind when the activity is not an ActivityHost.
                ActivityBinder.bind(this.getActivity() as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var clipCorners = false
        super.onViewCreated(view, savedInstanceState)
        val entranceValue: Any? = runCatching {
            getArguments()?.get("entrance")
        }.getOrNull()
        // entrance is set before anything else here because every following branch reads it.
        entrance = entranceValue as? String
        if (entrance == "multi_guest_panel") {
            val optEnabled: Boolean = LinkMicAdminAuthorizationLinkOptSetting.enable()
            if (optEnabled) {
                clipCorners = optEnabled
            }
        }
        // Corners are clipped with a 26dp radius, rounded to whole pixels, only on the multi-guest
        // panel with the setting enabled.
        if (clipCorners) {
            view.setOutlineProvider(
                ClipOutlineProvider(
                    ResourceUtils.dpToPx(26.0f).toInt().toFloat()
                )
            )
            view.setClipToOutline(true)
        }
        // The bottom area is hidden for the shop-bag entrance; otherwise it gets a click action
        // whose code depends on whether the entrance is the multi-guest panel.
        if (entrance == "ecommerce_shop_bag") {
            ViewUtils4.hide(getBottomLayout())
        } else if (entrance == "multi_guest_panel") {
            ViewUtils.setOnClick(
                getBottomLayout(),
                ClickAction(this, 192)
            )
        } else {
            ViewUtils.setOnClick(
                getBottomLayout(),
                ClickAction(this, 193)
            )
        }
        // The multi-guest area is shown and made clickable only in anchor mode.
        if (isAnchorMode) {
            var it: View? = multiGuestLayout
            if (it == null) {
                val view: View? = getView()
                it = view?.findViewById(R.id.cwx)
                this.multiGuestLayout = it as FrameLayout?
            }
            ViewUtils4.show(it)
            var mit: View? = multiGuestLayout
            if (mit == null) {
                val view2: View? = getView()
                mit = view2?.findViewById(R.id.cwx)
                this.multiGuestLayout = mit as FrameLayout?
            }
            ViewUtils.setOnClick(
                mit as FrameLayout?,
                ClickAction(this, 194)
            )
        }
        // Each of the three action views gets its click action only if it is found in the layout.
        var cit: View? = firstActionView
        if (cit == null) {
            val view3: View? = getView()
            cit = view3?.findViewById(R.id.oo3)
            this.firstActionView = cit
        }
        cit?.let {
            ViewUtils.bindClickListener(
                ClickAction(this, 195),
                it
            )
        }
        var cit2: View? = secondActionView
        if (cit2 == null) {
            val view4: View? = getView()
            cit2 = view4?.findViewById(R.id.op0)
            this.secondActionView = cit2
        }
        cit2?.let {
            ViewUtils.bindClickListener(
                ClickAction(this, 196),
                it
            )
        }
        var cit3: View? = thirdActionView
        if (cit3 == null) {
            val view5: View? = getView()
            cit3 = view5?.findViewById(R.id.ag4)
            this.thirdActionView = cit3
        }
        cit3?.let {
            ViewUtils.bindClickListener(
                ClickAction(this, 197),
                it
            )
        }

        val channel: DataChannel? = DataChannelProvider.getDataChannel(this)
        // The adapter is built and attached before fetchModerators starts the request; its last
        // argument marks the multi-guest entrance.
        moderatorAdapter = ModeratorAdapter(
            this.roomId.value.toLong(),
            channel,
            "moderator_panel",
            this.isAnchorMode,
            entrance == "multi_guest_panel"
        )
        val recyclerView: RecyclerView = this.getRecyclerView()!!
        val layoutManager = SSLinearLayoutManager(
            recyclerView.getContext(),
            1
        )
        recyclerView.setLayoutManager(layoutManager)
        if (entrance == "multi_guest_panel") {
            val decorationEnabled: Boolean = LinkMicAdminAuthorizationLinkOptSetting.enable()
            // Checking the decoration count keeps a second ModeratorItemDecoration from being
            // stacked on the same RecyclerView.
            if (decorationEnabled && recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(ModeratorItemDecoration())
            }
        }
        recyclerView.setAdapter(moderatorAdapter)

        this.fetchModerators()

        // Sent on every onViewCreated, so a recreated view logs the list again.
        val reportEvent: EventBuilder3 = EventFactory.create("livesdk_anchor_admin_list_show")
        reportEvent.withCommonParams()
        reportEvent.send()

        // Falls back to the activity; if both are null, the status container never gets its
        // builder and the empty, retry and loading views are not set.
        var statusContext: Context? =
            CreativeToolHolder.findContext(this, false)
        if (statusContext == null) {
            statusContext = getActivity()
        }
        if (statusContext != null) {
            ViewUtils.setState(getStatusView(), 0)
            val retryView: View = ViewUtils.inflateLayout(
                R.layout.g6p,
                ViewUtils.inflaterFrom(statusContext),
                null
            )
            // Tapping the retry view dispatches ClickAction 325 on this fragment.
            ViewUtils.bindClickListener(
                ClickAction(this, 325),
                retryView
            )

            var content: FrameLayout
            // Other entrances get a DialogBuilder empty view; its add button appears only in
            // anchor mode when ViewUtils4.isRestricted returns false for the channel.
            if (entrance != "multi_guest_panel") {
                val dialogView = DialogBuilder(statusContext)
                content = dialogView
                dialogView.setIcon(
                    ColorUtils3.resolveAttribute(
                        R.attr.e20,
                        statusContext
                    )
                )
                dialogView.setTitle(this.getString(2131854275))
                dialogView.setDescription(this.getString(2131845168))
                if (isAnchorMode && !ViewUtils4.isRestricted(DataChannelProvider.getDataChannel(this))) {
                    dialogView.setButton(
                        this.getString(2131845164),
                        AwS520S0100000_17_I1(this, 645)
                    )
                }
                val layoutParams = FrameLayout.LayoutParams(-1, -1)
                ViewUtils2.prepare(content)
                content.setLayoutParams(layoutParams)
            } else {
                // The multi-guest panel instead uses a StatusView with style 2, the nn drawable
                // and the same title and description strings.
                val emptyStatusView = StatusView(statusContext, null, 6)
                content = emptyStatusView
                val status = StatusModel()
                val drawableBuilder = DrawableBuilder()
                drawableBuilder.resId = R.drawable.nn
                val emptyIcon: Drawable = drawableBuilder.build(statusContext)
                status.style = 2
                status.icon = emptyIcon
                status.description = this.getString(2131845168)
                status.title = this.getString(2131854275)
                emptyStatusView.setStatus(status)
                ViewUtils.applyLayoutParams(
                    emptyStatusView,
                    FrameLayout.LayoutParams(-1, -1)
                )
            }
            val statusView: ItemContainerView? = this.getStatusView()
            // The builder hands the container its empty, retry and loading views; the !! throws if
            // the status view is not in the layout.
            val containerBuilder = ItemContainerBuilder.create(statusContext)
            containerBuilder.emptyView = content
            containerBuilder.retryView = retryView
            containerBuilder.loadingView = LoadingView3(statusContext, null)
            statusView!!.setBuilder(containerBuilder)
        }

        // The title starts at zero of maxModeratorCount until a count is passed in through
        // updateTitle.
        this.updateTitle(0, this.maxModeratorCount)

        // The ModeratorChangeEvent subscription is registered through autoDispose, and each event
        // goes to a CallbackDispatcher5 built with this fragment and 71.
        autoDispose(
            EventBus7.getInstance().toObservable(
                ModeratorChangeEvent::class.java
            ).subscribe(
                CallbackDispatcher5(
                    this,
                    71
                )
            )
        )
    }

    /**
     * Returns the superclass inflater unchanged; the getActivity() result is not used.
     */
    public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        getActivity()
        return layoutInflater
    }

    /**
     * A null event is ignored. Every entry whose userId matches the event is dropped, and a copy
     * is written back to the channel: ids [1,2,3] with event 2 become [1,3]. A null entry in the
     * list throws on the !!.
     */
    fun onEvent(event: ModeratorChangeEvent?) {
        event ?: return
        val moderatorList: List<ModeratorInfo?> = this.moderatorList
        val filterList: ArrayList<ModeratorInfo> = ArrayList()
        for (elem: ModeratorInfo? in moderatorList) {
            val it: ModeratorInfo? = elem
            if (it!!.userId != event.userId) {
                filterList.add(it)
            }
        }
        val dataChannel: DataChannel? = DataChannelProvider.getDataChannel(this)
        if (dataChannel != null) {
            dataChannel.put(
                ModeratorListChannel::class.java,
                ArrayList<ModeratorInfo>(filterList)
            )
        }
        // The channel is updated even for a consumed event, but the adapter changes only when the
        // event is unconsumed and mStatusViewValid is true.
        if (mStatusViewValid && !event.consumed) {
            moderatorAdapter!!.removeUser(event.userId)
            // Once the last row is removed, the list is hidden and the container switches to its
            // empty view.
            if (moderatorAdapter!!.getItemCount() == 0) {
                val recyclerView: RecyclerView? = this.getRecyclerView()
                val statusView: ItemContainerView? = this.getStatusView()
                ViewUtils4.hide(recyclerView)
                statusView!!.showEmpty()
            }
        }
    }
}
