/*
 * Routes one three-argument callback shape to several unrelated UI owners. Each instance holds one
 * owner in target and an integer kind, and invoke sends the three untyped arguments to the handler
 * that kind selects. The constructors only fix the static type of target and nothing ties a
 * constructor to a kind, so a caller must pair each owner with a kind whose handler casts target
 * to that same type, or the cast throws ClassCastException. Handlers cast their arguments back,
 * update the owner's views or state, and return Unit, except invokeCallback, which returns false.
 * Kinds outside 0 to 9 return null without touching target.
 */
package kotlin.jvm.internal

import Y.ActionConsumer5
import Y.DispatchConsumer3
import app.ui.BillingInfo
import app.ui.ColorPickerLogger
import app.ui.ColorSelectedEvent
import app.ui.ColorState
import app.ui.ColorStateEmpty
import app.ui.ColorStateReady
import app.ui.ContentRefresher
import app.ui.EmoteGridViewHolder
import app.ui.EmoteViewHolder
import app.ui.EmptyObserver
import app.ui.EventBus7
import app.ui.GiftColorBanner
import app.ui.GiftColorItem
import app.ui.GiftColorSelectorView
import app.ui.GiftColorUtils
import app.ui.LambdaBase
import app.ui.LiveUtils
import app.ui.ProductIdResolver
import app.ui.ProductKey
import app.ui.RetrofitProvider
import app.ui.SeriesVipSubscriptionState
import app.ui.TriFunction
import app.ui.ViewUtils
import app.ui.ViewerWishesData
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.live.walletclean.presentation.assem.bottom.view.BaseWalletBottomFixedSlotAssem
import com.bytedance.android.livesdk.gift.viewerwishes.api.ViewerWishesApi
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus
import com.bytedance.android.livesdk.viewer_picks.model.DeleteOrderParams
import com.bytedance.android.livesdk.viewerwishestmp.queue.ViewerWishesQueuePage
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.model.VipSubscriptionDetailResponse
import com.ss.android.ugc.aweme.series.vip.fragment.SeriesVipSubscriptionFragment

class AwS617S0100000_22_I1 private constructor(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : LambdaBase(3), TriFunction<Any?, Any?, Any?, Any?> {

    constructor(banner: GiftColorBanner, kind: Int) : this(banner as Any?, kind)

    constructor(selector: GiftColorSelectorView, kind: Int) : this(selector as Any?, kind)

    constructor(holder: EmoteViewHolder, kind: Int) : this(holder as Any?, kind)

    constructor(holder: EmoteGridViewHolder, kind: Int) : this(holder as Any?, kind)

    constructor(refresher: ContentRefresher, kind: Int) : this(refresher as Any?, kind)

    constructor(assem: BaseWalletBottomFixedSlotAssem, kind: Int) : this(assem as Any?, kind)

    constructor(page: ViewerWishesQueuePage, kind: Int) : this(page as Any?, kind)

    constructor(fragment: SeriesVipSubscriptionFragment, kind: Int) : this(fragment as Any?, kind)

    /**
     * The callback may be null; kind 7 then does nothing and still returns false.
     */
    constructor(callback: Function0<*>?, kind: Int) : this(callback as Any?, kind)

    /**
     * Each branch reads only the arguments it needs, so unused ones may hold anything; kind 8, for
     * example, ignores all three.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> updateSlotVisibility(p1, p2, p3)
        1 -> updateSlotState(p1, p2, p3)
        2 -> recordColorSelection(p1, p2, p3)
        3 -> deleteViewerWish(p1, p2, p3)
        4 -> applySeriesOffers(p1, p2, p3)
        5 -> renderEmote(p1, p2, p3)
        6 -> renderEmoteHolder(p1, p2, p3)
        7 -> invokeCallback(p1, p2, p3)
        8 -> flushQueue(p1, p2, p3)
        9 -> forwardSelection(p1, p2, p3)
        else -> null
    }

    /**
     * p2 maps slot types to states and p3 holds the slot types that may show. A slot with no entry
     * counts as ColorStateEmpty. Example: events {A: Ready(d)} with triggers {A} and slotType A
     * renders d and passes 0 to setVisibility; the same events with empty triggers pass 8.
     */
    private fun updateSlotVisibility(p1: Any?, p2: Any?, p3: Any?): Any = run {
        val events = p2 as Map<*, *>
        val triggers = p3 as Set<*>
        (target as BaseWalletBottomFixedSlotAssem).apply {
            val st = events[slotType] as ColorState? ?: ColorStateEmpty.INSTANCE
            if (triggers.contains(slotType) && st is ColorStateReady) {
                render(st.data)
                ViewUtils.setVisibility(0, slotView)
            } else {
                ViewUtils.setVisibility(8, slotView)
            }
        }
        Unit
    }

    private fun updateSlotState(p1: Any?, p2: Any?, p3: Any?): Any = run {
        val events = p2 as Map<*, *>
        val triggers = p3 as Set<*>
        (target as BaseWalletBottomFixedSlotAssem).apply {
            val st = events[slotType] as ColorState? ?: ColorStateEmpty.INSTANCE
            // Unlike kind 0, the show decision comes from isVisibleFor. The owner hears about it
            // before onConfirm, which runs only when the slot is shown and its state is ready.
            val shouldShow = isVisibleFor(st, triggers)
            onVisibilityChanged(shouldShow)
            if (shouldShow && st is ColorStateReady) {
                onConfirm(st.data)
            }
        }
        Unit
    }

    private fun recordColorSelection(p1: Any?, p2: Any?, p3: Any?): Any = run {
        val wrapper = p1 as GiftColorItem
        val cap = p2 as Boolean
        val pos = (p3 as Number).toInt()
        (target as GiftColorBanner).colorSelection.selectedColorId = wrapper.colorInfo.colorId.toLong()
        EventBus7.getDefault().post(
            ColorSelectedEvent(wrapper.colorInfo.colorId, cap)
        )

        val banner = target as GiftColorBanner
        // The description is built from the banner's gift color list and its current color, read
        // after the selected id has already been set.
        ColorPickerLogger.logSelect(
            pos,
            GiftColorUtils.describeColor(
                wrapper.colorInfo,
                GiftColorUtils.getColorList(banner.gift),
                banner.colorSelection.currentColor
            ),
            wrapper.giftId,
            wrapper.colorInfo.colorId
        )
        Unit
    }

    private fun deleteViewerWish(p1: Any?, p2: Any?, p3: Any?): Any = run {
        // All three ids arrive as numbers and are widened to Long for the request.
        val orderId = (p1 as Number).toLong()
        val listenerId = (p2 as Number).toLong()
        val pickId = (p3 as Number).toLong()
        // queueData is released before the repository check, so it is released even when there is
        // no repository and nothing is sent.
        LiveUtils.release((target as ViewerWishesQueuePage).queueData)
        val mgr = target as ViewerWishesQueuePage
        val repo = mgr.repository ?: return@run Unit

        // Both callbacks are created before the request; onFail is handed to both subscribers.
        val onSuccess = AwS556S0100000_22_I1(mgr, 455)
        val onFail = AwS525S0100000_22_I1(mgr, 549)

        val req = DeleteOrderParams()
        val dc = repo.dataChannel
        // viewerPicksId falls back to 0L when the data channel, its status, or the nested picks or
        // info is missing.
        val id = if (dc != null) {
            val status = dc.get(ViewerWishesStatus::class.java)
            (status as ViewerWishesData?)?.picks?.info?.viewerPicksId ?: 0L
        } else {
            0L
        }
        req.viewerPicksId = id
        req.viewerPicksOrderId = orderId
        req.viewerPicksOrdererId = listenerId
        req.giftPickId = pickId

        // The delete call's results go to DispatchConsumer3 together with the repository and both
        // callbacks, and errors go to ActionConsumer5 with onFail.
        RetrofitProvider.get()
            .create(ViewerWishesApi::class.java)
            .deleteViewerWishesListOrder(req)
            .compose(EmptyObserver())
            .subscribe(
                DispatchConsumer3(repo, onFail, onSuccess, 15),
                ActionConsumer5(onFail, 143)
            )
        Unit
    }

    private fun applySeriesOffers(p1: Any?, p2: Any?, p3: Any?): Any = run {
        // A null detail does nothing.
        val detail = p2 as VipSubscriptionDetailResponse?
        detail?.let { resp ->
            val visible = resp.subsOptions.filter {
                it.price?.basePlanId.orEmpty().isNotEmpty()
            }
            if (visible.isNotEmpty()) {
                val st = (target as SeriesVipSubscriptionFragment).seriesViewModel.state as SeriesVipSubscriptionState
                val base = st.basePrices
                val upgrade = st.upgradePrices
                // Details are fetched when any checked option has no resolvable product id or
                // lacks base or upgrade prices in the view-model state. Example: one option
                // resolves to x with a base price but an empty upgrade entry, so a fetch starts.
                // The fetch then covers all subsOptions, filtered or not.
                if (visible.any { opt ->
                        val pid = opt.price?.let { ProductIdResolver.resolve(it) }
                        pid == null ||
                                base[pid].orEmpty().isEmpty() ||
                                upgrade[pid].orEmpty().isEmpty()
                    }) {
                    val host = target as SeriesVipSubscriptionFragment
                    // A negative pageType uses the default billing LiveData value; otherwise the
                    // cached navigator is used, or it is looked up through ILiveOuterService and
                    // stored. If that lookup yields null, null is stored and the lookup runs again
                    // next time.
                    val bill = if (host.pageType < 0) host.defaultBillingInfo.value as BillingInfo?
                    else {
                        host.navigator ?: run {
                            val live = pluggableSpi(ILiveOuterService::class.java) as ILiveOuterService?
                            val openApi = live?.getHostServices()?.getBillingInfo()
                            host.navigator = openApi
                            openApi
                        }
                    }
                    ProductIdResolver.fetchProductDetails(
                        bill,
                        ProductKey.current(),
                        resp.subsOptions,
                        AwS556S0100000_22_I1(host, 474)
                    )
                }
            }
        }
        Unit
    }

    /**
     * The image is set before the show is tracked, with extra and pos passed through unchanged.
     */
    private fun renderEmote(p1: Any?, p2: Any?, p3: Any?): Any = run {
        val emote = p1 as EmoteModel
        val extra = p2 as String
        val pos = (p3 as Number).toInt()
        (target as EmoteViewHolder).emoteImage.setImageDrawable(emote.emoteResource)
        (target as EmoteViewHolder).trackEmoteShow(emote, extra, pos)
        Unit
    }

    /**
     * Same steps as kind 5, but on the grid holder type.
     */
    private fun renderEmoteHolder(p1: Any?, p2: Any?, p3: Any?): Any = run {
        val emote = p1 as EmoteModel
        val extra = p2 as String
        val pos = (p3 as Number).toInt()
        (target as EmoteGridViewHolder).emoteImage.setImageDrawable(emote.emoteResource)
        (target as EmoteGridViewHolder).trackEmoteShow(emote, extra, pos)
        Unit
    }

    private fun invokeCallback(p1: Any?, p2: Any?, p3: Any?): Any = run {
        (target as Function0<*>?)?.invoke()
        // This kind returns false instead of Unit.
        false
    }

    private fun flushQueue(p1: Any?, p2: Any?, p3: Any?): Any = run {
        (target as ContentRefresher).refresh()
        Unit
    }

    private fun forwardSelection(p1: Any?, p2: Any?, p3: Any?): Any = run {
        val flag = p2 as Boolean
        val pos = (p3 as Number).toInt()
        // p1 is forwarded as is, without a cast; when no listener is set, the selection is
        // dropped.
        val cb = (target as GiftColorSelectorView).selectListener
        cb?.invoke(p1, flag, pos)
        Unit
    }
}
