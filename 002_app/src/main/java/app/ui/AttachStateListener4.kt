/*
 * Routes a view's attach and detach callbacks to one of twenty-three pairs of actions, chosen by
 * kind. Each action casts target to the type it expects and works on it. Many pairs hold something
 * only while the view is attached and undo it on detach: an EventBus registration, scroll
 * listeners, LiveData observers, autoplay binding, exposure sessions or visibility managers.
 * Others do work once on attach, such as reporting an impression or a product anchor show, and
 * several remove this listener from a view after running. No state is kept in this class beyond
 * target and kind; every action reads and writes fields of its target object.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.nimblecard.tako.component.video.NimbleVideoListAssem
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter.SearchTakoSugListComponent.ISearchTakoSugListAbility
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.CardCommonAbility
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoCardAbility
import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoCardAssem
import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoSugCell
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.hybrid.SearchAdHybridContentAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.hybrid.logger.BshCardVisibilityManager
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.searchbrand.SearchAdBrandZoneContentAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.tako.SearchTakoSugCardAssem
import com.ss.android.ugc.aweme.tako.autoplay.TakoAutoPlayRegistryAbility
import com.ss.android.ugc.aweme.tako.botpage.components.interaction.TakoNewInteractionAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.doublecolumn.TakoDoubleColumnVideoListAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.singlevideo.TakoSingleVideoAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.videocitation.VideoCitationAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.videoenhancedlist.TakoEnhancedVideoListAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.videogeneration.TakoVideoGenerationCoverAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.videolist.TakoVideoListAssem
import com.ss.android.ugc.aweme.tako.share.panel.TakoLongImageSharePackage
import com.ss.android.ugc.aweme.tako.ui.TakoChatFragment
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

/**
 * Attach-state listener whose behaviour is selected by [kind]; [target] is the object the
 * selected action works on.
 */
class AttachStateListener4(
    var target: Any,
    val kind: Int
) : View.OnAttachStateChangeListener {
    /**
     * Each action receives the listener itself rather than only its target. This lets it read
     * target and, where needed, pass the listener to removeOnAttachStateChangeListener. The View
     * argument is the view whose attach state changed.
     */
    companion object {
        /**
         * Unregisters only when the subscriber is currently registered, so a second detach or a
         * detach without an earlier attach does nothing.
         */
        fun detachedAction0(target: AttachStateListener4, v: View?) {
            val unitServerScene: BusSubscriber = target.target as BusSubscriber
            if (EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().unregister(unitServerScene)
            }
        }

        /**
         * The isRegistered check keeps repeated attaches from registering the same subscriber
         * twice, which EventBus rejects by throwing.
         */
        fun attachedAction0(target: AttachStateListener4, v: View?) {
            val unitServerScene: BusSubscriber = target.target as BusSubscriber
            if (!EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().register(unitServerScene)
            }
        }

        /**
         * Reports an anchor show for the cell's product at most once per product id. The id is
         * checked against reportedIds and added after the report, so re-attaching the view for the
         * same product reports nothing. A null product or a null id skips everything.
         */
        fun attachedAction1(target: AttachStateListener4, v: View?) {
            val viewModel = target.target as ProductCell2
            val item = viewModel.product
            if (item != null) {
                val pid = item.productId()
                if (pid != null) {
                    val cell = target.target as ProductCell2
                    if (!cell.reportedIds.contains(pid)) {
                        val item1 = viewModel.product
                        val item2 = viewModel.searchParams
                        val item3 = viewModel.sessionInfo
                        val item4 = viewModel.sourceInfo
                        val i = viewModel.pageType
                        val item5 = "search_live_single_anchor"
                        // Page parameters are looked up from the cell's pageId each time a report
                        // is made.
                        val bTMPageParams = PageFinder.via(viewModel.pageId)
                        val item6 = viewModel.extras
                        ProductAnchorReporter.reportAnchorShow(
                            item1,
                            item2,
                            item3,
                            item4,
                            item5,
                            i,
                            bTMPageParams,
                            item6
                        )
                        // Recorded only after reportAnchorShow returns, so if the report throws,
                        // the id stays unrecorded and the next attach tries again.
                        viewModel.reportedIds.add(pid)
                    }
                }
            }
        }

        /**
         * Detach does nothing for kind 1. reportedIds is not cleared here, so a product reported
         * once stays suppressed for as long as the cell object lives.
         */
        fun detachedAction1(target: AttachStateListener4, v: View?) {}

        /**
         * Hands the attached view to the tracker; detachedAction2 pairs with this by calling
         * unregisterListeners, which takes no view.
         */
        fun attachedAction2(target: AttachStateListener4, v: View?) {
            (target.target as MessageExposureTracker).registerListeners(v)
        }

        fun detachedAction2(target: AttachStateListener4, v: View?) {
            (target.target as MessageExposureTracker).unregisterListeners()
        }

        /**
         * Same guarded EventBus registration as kind 0, for the video list component.
         */
        fun attachedAction3(target: AttachStateListener4, v: View?) {
            val unitServerScene: NimbleVideoListAssem = target.target as NimbleVideoListAssem
            if (!EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().register(unitServerScene)
            }
        }

        /**
         * Pairs with attachedAction3; a missing registration makes this a no-op.
         */
        fun detachedAction3(target: AttachStateListener4, v: View?) {
            val unitServerScene: NimbleVideoListAssem = target.target as NimbleVideoListAssem
            if (EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().unregister(unitServerScene)
            }
        }

        /**
         * Wiring happens only when the card is also a LifecycleOwner. It adds the card's lifecycle
         * observer, observes the global result LiveData with the card as owner, and adds the
         * card's scroll listener to its list. A null view model or null recycler view skips just
         * that step. Because the card is the LiveData owner, delivery stops once its lifecycle is
         * destroyed.
         */
        fun attachedAction4(target: AttachStateListener4, v: View?) {
            val viewModel = target.target as SearchTakoCardAssem
            if (viewModel is LifecycleOwner) {
                val itemRasterCommodity: LifecycleOwner = viewModel
                itemRasterCommodity.lifecycle.addObserver(viewModel.lifecycleObserver)
                val searchGlobalVM = viewModel.globalViewModel()
                searchGlobalVM?.resultLiveData?.observe(
                    itemRasterCommodity,
                    viewModel.dataObserver
                )
                val recyclerView = viewModel.recyclerView()
                recyclerView?.addOnScrollListener(viewModel.scrollListener)
            }
        }

        /**
         * Removes the scroll listener, the LiveData observer and the lifecycle observer in reverse
         * order of attach. It then hides the status host even when the card is not a
         * LifecycleOwner, so a detached card always ends invisible.
         */
        fun detachedAction4(target: AttachStateListener4, v: View?) {
            val viewModel = target.target as SearchTakoCardAssem
            if (viewModel is LifecycleOwner) {
                val itemRasterCommodity: LifecycleOwner = viewModel
                val recyclerView = viewModel.recyclerView()
                recyclerView?.removeOnScrollListener(viewModel.scrollListener)
                val searchGlobalVM = viewModel.globalViewModel()
                searchGlobalVM?.resultLiveData?.removeObserver(viewModel.dataObserver)
                itemRasterCommodity.lifecycle.removeObserver(viewModel.lifecycleObserver)
            }
            (target.target as SearchTakoCardAssem).statusHost().visibility().setVisible(false)
        }

        fun attachedAction5(target: AttachStateListener4, v: View?) {
            // A null item skips both binds. An item of a type other than SugCellItem fails the
            // cast with ClassCastException.
            val sugItem = (target.target as SearchTakoSugCell).item as SugCellItem?
            if (sugItem != null) {
                (target.target as SearchTakoSugCell).let { cell ->
                    sugItem.also { item ->
                        if (cell.lazyFlag < 0) {
                            // When lazyFlag is negative, the card ability comes from
                            // lazyFirstView. Otherwise the cached takoCardAbility is used; on
                            // first use it is located from the cell's owner and stored. A null
                            // lookup result is stored as null, so the next attach looks it up
                            // again.
                            cell.lazyFirstView.value as SearchTakoCardAbility?
                        } else {
                            cell.takoCardAbility ?: run {
                                AbilityLocator.locate(
                                    CellOwnerResolver.resolveOwner(cell),
                                    SearchTakoCardAbility::class.java,
                                    null
                                ).also { resolved ->
                                    cell.takoCardAbility = resolved
                                }
                            }
                        }?.bind(item)
                    }
                }
                (target.target as SearchTakoSugCell).let { cell ->
                    if (cell.lazyFlag < 0) {
                        // The same selection is made for the sug list ability, using
                        // lazySecondView or the cached sugListAbility. It receives the sug type,
                        // keyword and top flag from the same item the card was bound to.
                        cell.lazySecondView.value as ISearchTakoSugListAbility?
                    } else {
                        cell.sugListAbility ?: run {
                            AbilityLocator.locate(
                                CellOwnerResolver.resolveOwner(cell),
                                ISearchTakoSugListAbility::class.java,
                                null
                            ).also { resolved ->
                                cell.sugListAbility = resolved
                            }
                        }
                    }?.showSugList(
                        sugItem.info.sugType,
                        sugItem.info.keyword,
                        sugItem.info.isTop
                    )
                }
            }
        }

        /**
         * Nothing to undo on detach for kind 5; both abilities stay cached on the cell.
         */
        fun detachedAction5(target: AttachStateListener4, v: View?) {}

        /**
         * Sets up the hybrid ad card on attach. It marks the card attached, prepares and shows the
         * binder, attaches the controller and hooks it to list scrolling, and binds the view. For
         * brand hybrid ads it also creates a visibility manager. Last, it mounts an above-layer
         * slot when the ad's model has one.
         */
        fun attachedAction6(target: AttachStateListener4, v: View?) {
            val viewModel = target.target as SearchAdHybridContentAssem
            viewModel.attached = true
            viewModel.hybridBinder?.onPrepare()
            viewModel.attachCallback?.onViewAttachedToWindow()
            viewModel.hybridBinder?.onShow()
            viewModel.getController().attachController()
            // Removing before adding keeps the controller registered only once on the list, even
            // if the view attaches again without a detach in between.
            viewModel.getTopAbility()?.recyclerView()?.let { rv ->
                rv.removeOnScrollListener(viewModel.getController())
                rv.addOnScrollListener(viewModel.getController())
            }
            // With useRefreshLayout the card refreshes its layout. Otherwise the controller is
            // bound to placeholderView's value, cast to View.
            if (viewModel.useRefreshLayout) {
                viewModel.refreshLayout()
            } else {
                viewModel.getController().bindView(viewModel.placeholderView.value as View)
            }
            // Only brand hybrid ads get a visibility manager. It is built from the card holder's
            // item view and the lifecycle owner found for it, and only while none exists.
            // detachedAction6 releases it. No holder or no owner means no manager.
            if (viewModel.adType == AdCardType.BRAND_HYBRID_AD) {
                AbilityLocator.locate(
                    AbilityLocator.hostOf(viewModel),
                    CardCommonAbility::class.java,
                    null
                )?.getHolder()?.let { vh ->
                    vh.itemView.let { itemView ->
                        LifecycleOwnerFinder.find(itemView)
                    }?.let { owner ->
                        if (viewModel.visibilityManager == null) {
                            viewModel.visibilityManager =
                                BshCardVisibilityManager(
                                    vh.itemView,
                                    owner,
                                    CardVisibilityCallback(
                                        viewModel
                                    )
                                )
                        }
                    }
                }
            }
            // The above layer is mounted only when the aweme's raw ad has an anole model with a
            // non-empty components map. That map must also hold a non-null entry whose slotID is
            // SEARCH_AD_HYBRID_ABOVE_LAYER. The first such entry in map iteration order is used.
            viewModel.aweme?.let { AwemeAdUtils.rawAdOf(it) }?.let { raw ->
                val model = raw.anoleModel
                if (model != null) {
                    val component = model.components?.takeIf {
                        it.isNotEmpty()
                    }?.entries?.firstNotNullOfOrNull {
                        it.value?.takeIf { model ->
                            model.slotID == AnoleSlot.SEARCH_AD_HYBRID_ABOVE_LAYER.value
                        }
                    }
                    if (component != null) {
                        viewModel.anoleHolder = AnoleAdHolder(raw)
                        // The container is found from the host view's root. If stub v_m is there,
                        // it is inflated and the result is used when it is a ViewGroup; otherwise
                        // v_l is looked up. In both branches the container, possibly null, is
                        // mounted under the above-layer slot.
                        var v0: ViewGroup? = null
                        val tmp: ViewStub? =
                            viewModel.getHostView().rootView.findViewById(R.id.v_m)
                        if (tmp == null) {
                            v0 = viewModel.getHostView().rootView.findViewById(R.id.v_l)
                            viewModel.attachCallback?.host()
                                ?.mountSlot(AnoleSlot.SEARCH_AD_HYBRID_ABOVE_LAYER.value, v0)
                        } else {
                            val inflate: View? = ViewUtils.inflateStub(tmp)
                            if (inflate is ViewGroup) {
                                v0 = inflate
                            }
                            viewModel.attachCallback?.host()
                                ?.mountSlot(AnoleSlot.SEARCH_AD_HYBRID_ABOVE_LAYER.value, v0)
                        }
                        v0?.setTag("search_ad_above_anole_full_screen_view_container")
                        // Since let is inline, this return leaves the whole attach action, not
                        // just the lambda. The holder was assigned just above, so it is normally
                        // non-null here.
                        val holder = viewModel.anoleHolder ?: return
                        val callback: () -> Unit = { viewModel.onAboveLayerShown() }
                        if (v0 != null) {
                            val raw1 = holder.rawAd
                            val model1 = raw1.anoleModel
                            // Finds the matching component's type again from the holder's raw ad,
                            // the same raw ad found above, with the same first-match rule.
                            val filterNotNull: String? = if (model1 != null) {
                                model1.components?.takeIf {
                                    it.isNotEmpty()
                                }?.entries?.firstNotNullOfOrNull {
                                    it.value?.takeIf { v1 ->
                                        v1.slotID == AnoleSlot.SEARCH_AD_HYBRID_ABOVE_LAYER.value
                                    }
                                }?.type
                            } else {
                                null
                            }
                            // Any type other than the easter-egg type, including null, clears the
                            // container and ends the action. An easter egg is posted as a mount
                            // task to the current player session, with a callback that calls
                            // onAboveLayerShown. With no current controller or session, nothing is
                            // posted.
                            if (ComponentType3.SEARCH_EASTER_EGG.type != filterNotNull) {
                                ViewUtils.clearContainer(v0, null)
                                return
                            }
                            PlayerHolder.controllerHolder.currentController()?.playerSession()
                                ?.post(EasterEggMountTask(v0, filterNotNull, callback))
                        }
                    }
                }
            }
        }

        /**
         * Reverses the attach wiring. It clears attached, notifies the attach callback, and takes
         * the controller off the list's scroll listeners. For brand hybrid ads it also releases
         * and drops the visibility manager, so the next attach builds a new one. The binder and
         * anole holder are left as they are.
         */
        fun detachedAction6(target: AttachStateListener4, v: View?) {
            val viewModel = target.target as SearchAdHybridContentAssem
            viewModel.attached = false
            viewModel.attachCallback?.onViewDetachedFromWindow()
            viewModel.getTopAbility()?.recyclerView()?.removeOnScrollListener(
                viewModel.getController()
            )
            if (viewModel.adType == AdCardType.BRAND_HYBRID_AD) {
                viewModel.visibilityManager?.release()
                viewModel.visibilityManager = null
            }
        }

        fun attachedAction7(target: AttachStateListener4, v: View?) {
            val viewModel = target.target as SearchAdBrandZoneContentAssem
            // One clock reading sets both attachedAtMillis and visibleSinceMillis, so detach
            // measures the stay and visible durations from the same start.
            val now = System.currentTimeMillis()
            viewModel.attachedAtMillis = now
            viewModel.actionCallback?.onEnter()
            viewModel.updateCard("", true)
            // Same visibility-manager rule as the brand hybrid card: created only when a holder
            // and a lifecycle owner are found and no manager exists yet.
            AbilityLocator.locate(
                AbilityLocator.hostOf(viewModel),
                CardCommonAbility::class.java,
                null
            )?.getHolder()?.let { vh ->
                vh.itemView.let { itemView ->
                    LifecycleOwnerFinder.find(itemView)
                }?.let { owner ->
                    if (viewModel.cardVisibilityManager == null) {
                        val holder = vh.itemView
                        viewModel.cardVisibilityManager =
                            BshCardVisibilityManager(
                                holder,
                                owner,
                                ZoneVisibilityCallback(
                                    viewModel
                                )
                            )
                    }
                }
            }
            // Visible and resume flags are set true on every attach; detach reads resumeFlag to
            // decide which duration to record.
            viewModel.visibleSinceMillis = now
            viewModel.visibleFlag = true
            viewModel.resumeFlag = true
            // The autoplay helper, when present, listens to the top list's scrolls until
            // detachedAction7 removes it.
            viewModel.autoPlayHelper?.let { helper ->
                viewModel.getTopAbility()?.recyclerView()?.addOnScrollListener(
                    helper
                )
            }
        }

        /**
         * Closes the timing started in attachedAction7. For example, attached at 10,000 ms and
         * detached at 13,500 ms gives a dur of 3,500 passed to onExit. A zero attachedAtMillis
         * gives 0 instead of the current epoch time.
         */
        fun detachedAction7(target: AttachStateListener4, v: View?) {
            val viewModel = target.target as SearchAdBrandZoneContentAssem
            val now = System.currentTimeMillis()
            val t0 = viewModel.attachedAtMillis
            val dur = if (t0 > 0L) now - t0 else 0L
            // Reset right after it is read, so a second detach with no attach in between reports
            // 0.
            viewModel.attachedAtMillis = 0L
            viewModel.actionCallback?.onExit(dur)
            viewModel.cardVisibilityManager?.release()
            viewModel.cardVisibilityManager = null
            // visibleSinceMillis gets the same treatment. While resumeFlag is still true, as
            // attach left it, the duration goes to recordAutoPlay. If it was cleared after attach,
            // the duration goes to recordIdle.
            val t2 = viewModel.visibleSinceMillis
            val vis = if (t2 > 0L) now - t2 else 0L
            val cb = viewModel.actionCallback
            if (!viewModel.resumeFlag) {
                cb?.recordIdle(vis)
            } else {
                cb?.recordAutoPlay(vis)
            }
            // Resetting the timestamp and both flags returns the card to its pre-attach state for
            // the next attach.
            viewModel.visibleSinceMillis = 0L
            viewModel.visibleFlag = false
            viewModel.resumeFlag = false
            viewModel.autoPlayHelper?.let { helper ->
                viewModel.getTopAbility()?.recyclerView()?.removeOnScrollListener(
                    helper
                )
            }
        }

        /**
         * Registers scroll listeners for the attached view, then recomputes visibility.
         */
        fun attachedAction8(target: AttachStateListener4, v: View?) {
            (target.target as TakoNewInteractionAssem).registerScrollListeners(v)
            (target.target as TakoNewInteractionAssem).updateVisibility()
        }

        /**
         * Runs cancelPendingShow, then unregisterListeners, then handleVisibility(false) on the
         * same component.
         */
        fun detachedAction8(target: AttachStateListener4, v: View?) {
            (target.target as TakoNewInteractionAssem).cancelPendingShow()
            (target.target as TakoNewInteractionAssem).unregisterListeners()
            (target.target as TakoNewInteractionAssem).handleVisibility(false)
        }

        /**
         * Guarded EventBus registration for the double-column video list, paired with
         * detachedAction9.
         */
        fun attachedAction9(target: AttachStateListener4, v: View?) {
            val unitServerScene: TakoDoubleColumnVideoListAssem = target.target as TakoDoubleColumnVideoListAssem
            if (!EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().register(unitServerScene)
            }
        }

        fun detachedAction9(target: AttachStateListener4, v: View?) {
            val unitServerScene: TakoDoubleColumnVideoListAssem = target.target as TakoDoubleColumnVideoListAssem
            if (EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().unregister(unitServerScene)
            }
        }

        /**
         * Guarded EventBus registration for the single video component, paired with
         * detachedAction10.
         */
        fun attachedAction10(target: AttachStateListener4, v: View?) {
            val unitServerScene: TakoSingleVideoAssem = target.target as TakoSingleVideoAssem
            if (!EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().register(unitServerScene)
            }
        }

        fun detachedAction10(target: AttachStateListener4, v: View?) {
            val unitServerScene: TakoSingleVideoAssem = target.target as TakoSingleVideoAssem
            if (EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().unregister(unitServerScene)
            }
        }

        /**
         * Besides the EventBus registration, binds the view and the component to the host's
         * autoplay registry when autoplay is enabled. The same check guards the unbind on detach,
         * so bind and unbind match as long as isAutoPlayEnabled gives the same answer both times.
         */
        fun attachedAction11(target: AttachStateListener4, v: View?) {
            val unitServerScene: TakoEnhancedVideoListAssem = target.target as TakoEnhancedVideoListAssem
            if (!EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().register(unitServerScene)
            }
            if (TakoEnhancedVideoListAssem.isAutoPlayEnabled()) {
                AbilityLocator.locate(
                    AbilityLocator.hostOf(unitServerScene),
                    TakoAutoPlayRegistryAbility::class.java,
                    null
                )?.bindAutoPlay(
                    v,
                    unitServerScene
                )
            }
        }

        fun detachedAction11(target: AttachStateListener4, v: View?) {
            val unitServerScene: TakoEnhancedVideoListAssem = target.target as TakoEnhancedVideoListAssem
            if (EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().unregister(unitServerScene)
            }
            if (TakoEnhancedVideoListAssem.isAutoPlayEnabled()) {
                AbilityLocator.locate(
                    AbilityLocator.hostOf(unitServerScene),
                    TakoAutoPlayRegistryAbility::class.java,
                    null
                )?.unbindAutoPlay(
                    v,
                    unitServerScene
                )
            }
        }

        /**
         * Guarded EventBus registration for the video list, paired with detachedAction12.
         */
        fun attachedAction12(target: AttachStateListener4, v: View?) {
            val unitServerScene: TakoVideoListAssem = target.target as TakoVideoListAssem
            if (!EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().register(unitServerScene)
            }
        }

        fun detachedAction12(target: AttachStateListener4, v: View?) {
            val unitServerScene: TakoVideoListAssem = target.target as TakoVideoListAssem
            if (EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().unregister(unitServerScene)
            }
        }

        /**
         * Finds the dialog fragment that contains the view. Only when it is a TuxSheet is it
         * stored on the share pipeline for the target package. A missing pipeline or another
         * dialog type changes nothing, and detach leaves the stored sheet in place.
         */
        fun attachedAction13(target: AttachStateListener4, v: View?) {
            val dialog: DialogFragment? = DialogFragmentUtils.findDialogFragment(v)
            val sheet = dialog as? TuxSheet
            if (sheet != null) {
                SharePackagePipelines.getPipeline(target.target as TakoLongImageSharePackage)?.sheet = sheet
            }
        }

        fun detachedAction13(target: AttachStateListener4, v: View?) {}

        /**
         * Guarded EventBus registration for the chat fragment, paired with detachedAction14.
         */
        fun attachedAction14(target: AttachStateListener4, v: View?) {
            val unitServerScene: TakoChatFragment = target.target as TakoChatFragment
            if (!EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().register(unitServerScene)
            }
        }

        fun detachedAction14(target: AttachStateListener4, v: View?) {
            val unitServerScene: TakoChatFragment = target.target as TakoChatFragment
            if (EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().unregister(unitServerScene)
            }
        }

        /**
         * Starts the card exposure session on attach; detach releases it from
         * ExposureSessionRegistry by its session id.
         */
        fun attachedAction15(target: AttachStateListener4, v: View?) {
            (target.target as CardExposureSession).start()
        }

        fun detachedAction15(target: AttachStateListener4, v: View?) {
            val id = (target.target as CardExposureSession).sessionId
            ExposureSessionRegistry.release(id)
        }

        /**
         * Same start-and-release pairing as kind 15, for an item exposure session.
         */
        fun attachedAction16(target: AttachStateListener4, v: View?) {
            (target.target as ItemExposureSession).start()
        }

        fun detachedAction16(target: AttachStateListener4, v: View?) {
            val id = (target.target as ItemExposureSession).sessionId
            ExposureSessionRegistry.release(id)
        }

        /**
         * Here target is the view itself. On its first attach the listener removes itself from
         * that view, then sets ProductJumper.mode to 1. If the listener was added to that same
         * view, later attaches no longer reach it.
         */
        fun attachedAction17(target: AttachStateListener4, v: View?) {
            (target.target as View).removeOnAttachStateChangeListener(target)
            ProductJumper.mode = 1
        }

        fun detachedAction17(target: AttachStateListener4, v: View?) {}

        /**
         * Reports the top sug card impression at most once. It returns early unless the view is
         * attached and shown. compareAndSet lets only the first call that flips the flag from
         * false to true continue. The listener then removes itself from the view, and runCatching
         * swallows any exception from the lookup or the report.
         */
        fun attachedAction18(target: AttachStateListener4, v: View?) {
            if (v == null || !v.isShown || !v.isAttachedToWindow) return
            val flag = (target.target as SearchTakoSugCardAssem).impressionFlag
            if (flag.compareAndSet(
                    false,
                    true
                )
            ) {
                v.removeOnAttachStateChangeListener(target)
                runCatching {
                    (target.target as SearchTakoSugCardAssem).globalSearchInfo2()?.let { searchInfo ->
                        val key = searchInfo.sessionKey
                        // Carried-in data is looked up by session key, search type name and a
                        // fixed doc id. Its placeholder awemes are paired with the key, so the
                        // impression id becomes "top1_sug:" plus the key.
                        val sname = SearchTypeUtils.searchTypeName(searchInfo.searchTypeCode)
                        TakoSearchCarryInRepository.find(
                            key,
                            sname,
                            "default_doc_id"
                        )?.placeholderAwemes?.let { list ->
                            key to list
                        }
                    }?.let { (k, list) ->
                        // Only awemes that carry a video are reported.
                        val awemes = list.filter { it.video != null }
                        // If no aweme has a video, nothing is reported, but the flag stays set and
                        // the listener is already removed, so the impression is not retried.
                        if (awemes.isNotEmpty()) {
                            val data = ImpressionData(
                                StringBuilderUtils.release(
                                    StringBuilderUtils
                                        .obtainBuilder()
                                        .append("top1_sug:")
                                        .append(k)
                                ),
                                ImpressionSource.SEARCH_TOP1_SUG_CARD,
                                awemes
                            )
                            ImpressionReporter.report(data, ImpressionType.IMPRESSION)
                        }
                    }
                }
            }
        }

        fun detachedAction18(target: AttachStateListener4, v: View?) {}

        /**
         * Same once-only impression flow as attachedAction18, for the tako card. It uses that
         * card's own flag, the "top1_tako:" prefix and the top1 tako card source.
         */
        fun attachedAction19(target: AttachStateListener4, v: View?) {
            if (v == null || !v.isShown || !v.isAttachedToWindow) return
            val flag = (target.target as SearchTakoCardAssem).impressionFlag
            if (flag.compareAndSet(
                    false,
                    true
                )
            ) {
                v.removeOnAttachStateChangeListener(target)
                runCatching {
                    (target.target as SearchTakoCardAssem).globalSearchInfo2()?.let { searchInfo ->
                        val key = searchInfo.sessionKey
                        val sname = SearchTypeUtils.searchTypeName(searchInfo.searchTypeCode)
                        TakoSearchCarryInRepository.find(
                            key,
                            sname,
                            "default_doc_id"
                        )?.placeholderAwemes?.let { list ->
                            key to list
                        }
                    }?.let { (k, list) ->
                        // Only awemes that carry a video are reported.
                        val awemes = list.filter { it.video != null }
                        // As with the sug card, an empty filtered list leaves the flag set and
                        // reports nothing.
                        if (awemes.isNotEmpty()) {
                            val data = ImpressionData(
                                StringBuilderUtils.release(
                                    StringBuilderUtils
                                        .obtainBuilder()
                                        .append("top1_tako:")
                                        .append(k)
                                ),
                                ImpressionSource.SEARCH_TOP1_TAKO_CARD,
                                awemes
                            )
                            ImpressionReporter.report(data, ImpressionType.IMPRESSION)
                        }
                    }
                }
            }
        }

        fun detachedAction19(target: AttachStateListener4, v: View?) {}

        /**
         * Resolves the host activity from hostRef's context, finds a lifecycle owner for the view
         * and stores it. Then the listener removes itself from hostRef's view, so it runs once per
         * registration on that view.
         */
        fun attachedAction20(target: AttachStateListener4, v: View?) {
            val viewModel = target.target as SearchAdDelegate
            val activity = viewModel.hostRef.resolveContext()?.let { ContextUtils.findHostActivity(it) }
            viewModel.lifecycleOwner = SAFHelper.findOwner(v, activity)
            // The coroutine runs in the owner's lifecycleScope and is cancelled if that lifecycle
            // is destroyed. With no owner found, nothing is launched.
            viewModel.lifecycleOwner?.lifecycleScope?.launch {
                val flag = viewModel.hostRef.resolveVisibility()
                val playing = FeedPlayerUtils2.isFeedPlaying()
                viewModel.isVisible = flag
                viewModel.isFeedPlaying = playing
                // Visibility and feed playback are stored on the delegate first, then both are
                // passed to the anole delegate together.
                viewModel.anoleDelegate.onFeedPlayStateChanged(flag, playing)
            }
            (target.target as SearchAdDelegate).hostRef.view?.removeOnAttachStateChangeListener(target)
        }

        fun detachedAction20(target: AttachStateListener4, v: View?) {}

        /**
         * Guarded EventBus registration for the video citation component, paired with
         * detachedAction21.
         */
        fun attachedAction21(target: AttachStateListener4, v: View?) {
            val unitServerScene: VideoCitationAssem = target.target as VideoCitationAssem
            if (!EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().register(unitServerScene)
            }
        }

        fun detachedAction21(target: AttachStateListener4, v: View?) {
            val unitServerScene: VideoCitationAssem = target.target as VideoCitationAssem
            if (EventBus.getDefault().isRegistered(unitServerScene)) {
                EventBus.getDefault().unregister(unitServerScene)
            }
        }

        /**
         * Binds autoplay with no enabled check, unlike attachedAction11; detachedAction22 unbinds
         * the same way. A host without the registry ability skips both.
         */
        fun attachedAction22(target: AttachStateListener4, v: View?) {
            val unitServerScene: TakoVideoGenerationCoverAssem = target.target as TakoVideoGenerationCoverAssem
            AbilityLocator.locate(
                AbilityLocator.hostOf(unitServerScene),
                TakoAutoPlayRegistryAbility::class.java,
                null
            )?.bindAutoPlay(
                v,
                unitServerScene
            )
        }

        /**
         * The second cast of target.target yields the same object as unitServerScene.
         */
        fun detachedAction22(target: AttachStateListener4, v: View?) {
            val unitServerScene: TakoVideoGenerationCoverAssem = target.target as TakoVideoGenerationCoverAssem
            AbilityLocator.locate(
                AbilityLocator.hostOf(unitServerScene),
                TakoAutoPlayRegistryAbility::class.java,
                null
            )?.unbindAutoPlay(
                v,
                target.target as TakoVideoGenerationCoverAssem
            )
        }
    }

    /**
     * Dispatches on kind. Each action casts target to its own type, so a kind that doesn't match
     * its target fails with ClassCastException when that action reaches its cast. Kinds outside 0
     * to 22 do nothing.
     */
    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            0 -> attachedAction0(this, v)
            1 -> attachedAction1(this, v)
            2 -> attachedAction2(this, v)
            3 -> attachedAction3(this, v)
            4 -> attachedAction4(this, v)
            5 -> attachedAction5(this, v)
            6 -> attachedAction6(this, v)
            7 -> attachedAction7(this, v)
            8 -> attachedAction8(this, v)
            9 -> attachedAction9(this, v)
            10 -> attachedAction10(this, v)
            11 -> attachedAction11(this, v)
            12 -> attachedAction12(this, v)
            13 -> attachedAction13(this, v)
            14 -> attachedAction14(this, v)
            15 -> attachedAction15(this, v)
            16 -> attachedAction16(this, v)
            17 -> attachedAction17(this, v)
            18 -> attachedAction18(this, v)
            19 -> attachedAction19(this, v)
            20 -> attachedAction20(this, v)
            21 -> attachedAction21(this, v)
            22 -> attachedAction22(this, v)
            else -> return
        }
    }

    /**
     * Uses the same kind numbering as attach. For kinds 1, 5, 13, 17, 18, 19 and 20 the detach
     * action is empty.
     */
    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> detachedAction0(this, v)
            1 -> detachedAction1(this, v)
            2 -> detachedAction2(this, v)
            3 -> detachedAction3(this, v)
            4 -> detachedAction4(this, v)
            5 -> detachedAction5(this, v)
            6 -> detachedAction6(this, v)
            7 -> detachedAction7(this, v)
            8 -> detachedAction8(this, v)
            9 -> detachedAction9(this, v)
            10 -> detachedAction10(this, v)
            11 -> detachedAction11(this, v)
            12 -> detachedAction12(this, v)
            13 -> detachedAction13(this, v)
            14 -> detachedAction14(this, v)
            15 -> detachedAction15(this, v)
            16 -> detachedAction16(this, v)
            17 -> detachedAction17(this, v)
            18 -> detachedAction18(this, v)
            19 -> detachedAction19(this, v)
            20 -> detachedAction20(this, v)
            21 -> detachedAction21(this, v)
            22 -> detachedAction22(this, v)
            else -> return
        }
    }
}
