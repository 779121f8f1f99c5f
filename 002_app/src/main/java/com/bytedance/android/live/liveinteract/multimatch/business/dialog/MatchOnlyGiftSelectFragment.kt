/*
 * Shows a bottom panel where the host picks a gift for a co-host match, in one of two modes chosen
 * by LiveCoHostSelectGiftPageRefactorEnableSetting. With the setting on, onCreateView returns a
 * ComposeView that onViewCreated fills. With it off, a layout is inflated and its RecyclerView is
 * given a GiftAdapter and preselection. createPanelParams sizes and shapes the panel through
 * isCompactLayout, which reads selfGiftOnly and designatedGiftHolder, so changing those fields
 * changes the panel height and layout on later calls. postStartMatch is a static helper that posts
 * a start_match event built from a PendingMatchInfo.
 */
package com.bytedance.android.live.liveinteract.multimatch.business.dialog

import app.ui.ActivityBinder
import app.ui.ColorUtils
import app.ui.ComposeContentLambda
import app.ui.ComposeHelper
import app.ui.DialogHost
import app.ui.EventScene
import app.ui.EventTracker
import app.ui.GiftAdapter
import app.ui.GiftInviteHelper
import app.ui.GiftModeManager
import app.ui.GiftPanelController
import app.ui.GiftViewHolder
import app.ui.HostActivity
import app.ui.ItemSpacingDecoration
import app.ui.LinkEventDispatcher
import app.ui.LinkStartEvent
import app.ui.LinkStartRequest
import app.ui.LiveLogger
import app.ui.LiveSettings
import app.ui.MatchDataSource
import app.ui.PanelConfig
import app.ui.PendingMatchInfo
import app.ui.PlaybookEntity
import app.ui.ResourceUtils
import app.ui.ServiceLocator
import app.ui.ViewPostUtils
import app.ui.ViewUtils

import app.callbacks.FlashRunnable
import app.callbacks.IconClickListener
import app.callbacks.PostRunnable
import app.callbacks.ScrollListener

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig
import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.coordinator.TriggerCombinedMatchPanelDismissEvent
import com.bytedance.android.live.liveinteract.multimatch.business.dialog.contract.MatchOnlyGiftSelectContract
import com.bytedance.android.livesdk.livesetting.linkmic.EnableSpecificGiftEntranceOptimizeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostSelectGiftPageGridEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostSelectGiftPageRefactorEnableSetting
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1

import online.lihon.tiktok.R

/**
 * 连麦礼物选择面板
 */
class MatchOnlyGiftSelectFragment : MatchOnlyGiftSelectContract.AbsView() {

    /**
     * Fetched once when the fragment is constructed; if it is null, every selection step below
     * becomes a no-op through the safe calls.
     */
    val giftListManager: GiftPanelController? = ServiceLocator.instance().giftPanelController()
    val listStyle: MatchDataSource? = ServiceLocator.instance().matchDataSource()

    var dismissAction: () -> Unit = {}

    /**
     * When it holds a value, its giftId is preselected in list mode, and unless selfGiftOnly is
     * set it rules out compact layout; its callbackDispatcher is told when the panel opens and
     * closes.
     */
    var designatedGiftHolder: PlaybookEntity<DesignatedGiftConfig>? = null
    /**
     * Gift to preselect and scroll to in list mode; null skips both.
     */
    var pendingMatch: PendingMatchInfo? = null
    /**
     * Passed unchanged to panel open and close tracking and to getLinkSession.
     */
    var isGiftPanelFlag: Boolean = false
    var selectedGift: GiftMode? = null

    /**
     * Example: with a ready self gift and no designated gift, isCompactLayout is true, so the
     * height is 481 dp, minHeight is 0 and list layout is off; otherwise the height is 307 dp.
     */
    override fun createPanelParams(): PanelConfig {
        return PanelConfig().apply {
            title = SpannableString.valueOf(ResourceUtils.getString(2131855522))
            heightDp = if (isCompactLayout()) 481 else 307
            isCancelable = true

            // Order matters: hideOnTouchOutside copies cancelOnTouchOutside, so both end up equal
            // to dismissOnTouchOutside.
            cancelOnTouchOutside = dismissOnTouchOutside
            hideOnTouchOutside = cancelOnTouchOutside

            // 24×24 dp header icon whose attribute depends on dark mode; clicks go to
            // IconClickListener bound to this fragment.
            headerView = LiveIconView(requireContext(), null).apply {
                ViewUtils.applyLayoutParams(this, ViewGroup.LayoutParams(ResourceUtils.dpToPx(24f).toInt(), ResourceUtils.dpToPx(24f).toInt()))
                setIcon(ColorUtils.resolveAttr(if (ResourceUtils.isDarkMode()) R.attr.d6p else R.attr.d6d, context))
                ViewUtils.bindClick(this, IconClickListener(this@MatchOnlyGiftSelectFragment))
            }
            applyHeader()
            isListLayout = !LiveCoHostSelectGiftPageGridEnableSetting.isEnable()

            onClose = AwS521S0100000_18_I1(this@MatchOnlyGiftSelectFragment, 331)
            onConfirm = AwS521S0100000_18_I1(this@MatchOnlyGiftSelectFragment, 332)
            // Runs last, so it overrides the grid-setting choice made above and forces grid layout
            // in compact mode.
            if (isCompactLayout()) {
                minHeight = 0
                applyCompact()
                isListLayout = false
            }
        }
    }

    /**
     * Example: selfGiftOnly false, a ready self gift present and designatedGiftHolder set gives
     * false. With selfGiftOnly true, only the ready-gift check counts.
     */
    fun isCompactLayout(): Boolean {
        return if (this.selfGiftOnly) {
            GiftInviteHelper.hasSelfReadyGift()
        } else {
            GiftInviteHelper.hasSelfReadyGift() && designatedGiftHolder == null
        }
    }

    /**
     * Looks up the GiftMode whose giftId matches the pending match and selects it with both flags
     * true. markGiftSelected still runs when no mode matches or giftListManager is null.
     */
    fun selectPendingGift() {
        pendingMatch?.let { info ->
            val manager = giftListManager
            manager?.getGiftModes()?.firstOrNull { it.giftId == info.giftId }?.let { mode ->
                giftListManager?.selectGift(mode, true, true)
            }
            GiftModeManager.markGiftSelected(info.giftId)
        }
    }

    /**
     * Set only in list mode; composeView is set only in compose mode, so each mode sees null for
     * the other's view.
     */
    var recyclerView: RecyclerView? = null
    var giftAdapterHelper: DialogHost? = null
    var composeView: ComposeView? = null
    var dataChannel: DataChannel? = null
    var dismissOnTouchOutside: Boolean = false
    var selfGiftOnly: Boolean = false
    var pendingFlag: Boolean = false

    /**
     * The compose branch returns early, so the dismiss-event subscription, the list setup,
     * diContainer binding and the posted runnable happen only in list mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (LiveCoHostSelectGiftPageRefactorEnableSetting.isEnable()) {
            composeView?.let { target ->
                val content = AwS583S0100000_18_I1(this, 35)
                ComposeHelper.setContent(target, ComposeContentLambda(true, 916338512, content))
            }
            LiveLogger.i("MatchOnlyGiftSelectFragment", "onViewCreated match compose mode")
            EventTracker.trackPanelOpen(dataChannel, "gift_panel", isGiftPanelFlag)
            return
        }
        // When the room reports at most one available gift, callbacks are bound instead of
        // preselecting. Otherwise the designated gift is selected first and the pending gift
        // second, so the pending selection is applied last.
        if (ServiceLocator.liveRoomService().getAvailableGifts(true).size <= 1) {
            GiftModeManager.bindCallbacks(
                AwS552S0100000_18_I1(this, 1097),
                AwS552S0100000_18_I1(this, 1096)
            )
        } else {
            designatedGiftHolder?.takeIf { it.value != null }?.value?.let { data ->
                giftListManager?.getGiftModes()?.firstOrNull { it.giftId == data.giftId }?.let { mode ->
                    giftListManager?.selectGift(mode, false, true)
                }
                GiftModeManager.markGiftSelected(data.giftId)
            }
            selectPendingGift()
        }

        // Subscribes this fragment as owner to combined-match panel dismiss events on the data
        // channel.
        dataChannel?.u53(this, TriggerCombinedMatchPanelDismissEvent::class.java, AwS552S0100000_18_I1(this, 358))
        // If the inflated layout lacks this id, recyclerView stays null and the list steps below
        // do nothing.
        recyclerView = view.findViewById(R.id.jew)
        recyclerView?.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        // Adds 12 dp spacing between rows.
        recyclerView?.addItemDecoration(ItemSpacingDecoration(ResourceUtils.dpToPx(12f).toInt()))
        recyclerView?.adapter = GiftAdapter(AwS552S0100000_18_I1(this, 359))
        EventTracker.trackPanelOpen(dataChannel, "gift_panel", isGiftPanelFlag)

        recyclerView?.addOnScrollListener(ScrollListener(this))
        // The target is the pending gift's index in GiftModeManager.getGifts(), so it matches the
        // right row only when the adapter lists gifts in that same order.
        pendingMatch?.let { match ->
            val index = GiftModeManager.getGifts().indexOfFirst { it.giftId == match.giftId }
            recyclerView?.smoothScrollToPosition(index)
        }
        diContainer?.bind()

        // Runs PostRunnable after the view is attached and laid out.
        ViewPostUtils.post(view, PostRunnable(this))
    }

    /**
     * In list mode this notifies the dispatcher with 0, activates the link session, and records
     * selectedGift as the gift matching the stored selected id (null if none) before inflating. In
     * compose mode a null container gives a null view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val enable = LiveCoHostSelectGiftPageRefactorEnableSetting.isEnable()
        val view: View? = if (!enable) {
            designatedGiftHolder?.callbackDispatcher?.onPanelOpened(0)
            val linkSession = ServiceLocator.linkService().getLinkSession(isGiftPanelFlag)
            selectedGift = GiftModeManager.getGifts().firstOrNull { it.giftId == GiftModeManager.getSelectedGiftId() }
            linkSession?.setActive(true)
            ViewUtils.inflate(inflater, R.layout.gfr, container, false)
        } else {
            val context = container?.context
            if (context != null) {
                ComposeView(context).also { created ->
                    composeView = created
                    // The background is painted only for the non-compact panel.
                    if (!isCompactLayout()) {
                        created.setBackgroundColor(ColorUtils.getColor(R.attr.c8d, this.context))
                    }
                }
            } else {
                null
            }
        }
        // Registers the lifecycle, ViewModel store and saved-state owners on the root view so a
        // ComposeView can compose. Any failure is swallowed, and the view is returned anyway.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    /**
     * state is read before setPanelVisible(false): 1 when the data source reports ready, 2 when it
     * does not or is null. It is then passed to onPanelClosed after super.
     */
    override fun onDestroyView() {
        val dataSource = ServiceLocator.instance().interactDataSource()
        val state = if (dataSource?.isReady() == true) 1 else 2
        ServiceLocator.instance().interactDataSource()?.setPanelVisible(false)
        super.onDestroyView()
        designatedGiftHolder?.callbackDispatcher?.onPanelClosed(state)
        diContainer?.release()
    }

    /**
     * Pairs with the trackPanelOpen calls made in onViewCreated.
     */
    override fun onDetach() {
        EventTracker.trackPanelClose(dataChannel, "gift_panel", isGiftPanelFlag)
        super.onDetach()
    }

    /**
     * Walks adapter positions from the first to the last visible item. Each bound GiftViewHolder
     * whose gift passes the checks gets a FlashRunnable posted on its item view.
     */
    fun playFlashEffects() {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val surfaceOf = layoutManager.findFirstVisibleItemPosition()
        val scope = layoutManager.findLastVisibleItemPosition()

        val fetchList = surfaceOf..scope
        for (i in fetchList) {
            val modeView = recyclerView?.findViewHolderForAdapterPosition(i)
            if (modeView is GiftViewHolder) {
                // A null gift passes the id check but fails the hasFlashEffect check, so it is
                // skipped.
                if ((modeView.gift?.giftId != 0L) && EnableSpecificGiftEntranceOptimizeSetting.getValue() && modeView.gift?.hasFlashEffect == true) {
                    // "0" marks a gift whose flash effect has not been played yet
                    val flashPlayedKey = LiveSettings.giftFlashRecord?.get()?.get(modeView.gift?.giftId.toString())
                    // A missing record returns null and is skipped like any value other than "0".
                    if (flashPlayedKey == "0") {
                        HandlerHook.viewPost(modeView.itemView, FlashRunnable(modeView))
                    }
                }
            }
            if (i == scope) break
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElJC4nHELIOSKy1iKzogISspOjx9LCwtJSA0ZggtPSw7BysgMAg6LjEfLCM2KzEKOy40JSAiPQ=="

        @JvmStatic
        fun postStartMatch(matchInfo: PendingMatchInfo) {
            val event = LinkStartEvent("start_match", null).apply {
                category = matchInfo.category
                scene = EventScene(25)
                request = LinkStartRequest(matchInfo.giftId)
            }
            LinkEventDispatcher.getInstance().post(event)
        }
    }
}
