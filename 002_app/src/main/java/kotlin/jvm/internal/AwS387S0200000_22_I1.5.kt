package kotlin.jvm.internal

import app.ui.BackpackEntryViewHolder
import app.ui.BooleanUtils
import app.ui.BridgeCallbacks
import app.ui.ClickEvent7
import app.ui.ClickEventReporter
import app.ui.CollectionUtils
import app.ui.CommentReplyItem
import app.ui.CommentReplyPresenter
import app.ui.CustomUrlSource
import app.ui.DeferredValue
import app.ui.DiamondPanelItem
import app.ui.DiamondSource
import app.ui.DialogBuilder4
import app.ui.DialogHolder3
import app.ui.EcTracker
import app.ui.ErrorToastHelper
import app.ui.EventBuilder3
import app.ui.ExposureReporter
import app.ui.FavoriteLimitState
import app.ui.GiftFavoritePanelState
import app.ui.GiftListFetchCallback
import app.ui.IntRef
import app.ui.ItemTransform2
import app.ui.KitView
import app.ui.LambdaBase
import app.ui.LegacySettingsFetchCallback
import app.ui.Logger13
import app.ui.ModelFactory
import app.ui.ObjectRef
import app.ui.PageNavigator2
import app.ui.PayState
import app.ui.RechargeItem2
import app.ui.RechargePanelHeaderParams
import app.ui.ServiceLocator7
import app.ui.ShortTouchManager
import app.ui.ShortTouchModel
import app.ui.ShortTouchState
import app.ui.SubSpaceUtils
import app.ui.TabViewData
import app.ui.UrlBuilderFactory
import app.ui.ViewerWishesSettingPresenter2
import app.ui.WishEventLogger
import app.ui.WishGiftState
import app.ui.WishGiftViewHolder
import app.ui.XBaseModelHandler
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.walletnew.RechargeDialogNew
import com.bytedance.android.live.walletnew.RechargeViewModel
import com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.recharge.RechargeBtnViewModel
import com.bytedance.android.livesdk.livesetting.hybrid.LiveMoveMiddleTouchInitDataEventToRuntimeReadySetting
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastLiveLogOpt
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.JoinDialogProxyViewModel
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.superfan.SuperFansClubJoinDialog
import com.bytedance.android.livesdk.viewer_picks.model.GetSettingsResponse
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.assem.BottomSubscribeComponent
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.fragment.SpaceFeedGuestSettingDialogFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.fragment.SubSpaceDetailDialogFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem
import java.util.ArrayList
import java.util.LinkedList
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import webcast.api.room.UnifyBaseBusinessResponse

open class AwS387S0200000_22_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null
    @JvmField
    var l1: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$89`(lambda: AwS387S0200000_22_I1, settings: Any?): Any? {
            val data = settings as GetSettingsResponse.Data
            val presenter = lambda.l0 as ViewerWishesSettingPresenter2
            val callback = lambda.l1 as LegacySettingsFetchCallback
            presenter.applySettings(data, callback, 0)
            return Unit
        }

        @JvmStatic
        fun `invoke$9`(lambda: AwS387S0200000_22_I1, result: Any?): Any? {
            val kitView = result as KitView
            if (!LiveMoveMiddleTouchInitDataEventToRuntimeReadySetting.INSTANCE.getValue()) {
                MiddleTouchWidget.sendInitData(kitView, lambda.l1 as UnifyBaseBusinessResponse.Data)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$70`(lambda: AwS387S0200000_22_I1, error: Any?): Any? {
            val throwable = error as Throwable
            ErrorToastHelper.showToast((lambda.l0 as SpaceFeedGuestSettingDialogFragment).context, throwable, 2131840499)
            (lambda.l1 as DialogHolder3).getState().update(null)
            return Unit
        }

        @JvmStatic
        fun `invoke$71`(lambda: AwS387S0200000_22_I1, assembler: Any?): Any? {
            val a = assembler as Assembler<SubSpaceDetailDialogFragment>
            a.addAssems(
                lambda.l0 as SubSpaceDetailDialogFragment,
                AwS556S0100000_22_I1(
                    lambda.l1 as View,
                    406
                )
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$72`(lambda: AwS387S0200000_22_I1, state: Any?): Any? {
            return (state as GiftFavoritePanelState).copy(
                lambda.l0 as LinkedList<Any>,
                lambda.l1 as LinkedList<Any>
            )
        }

        @JvmStatic
        fun `invoke$73`(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            return GiftFavoritePanelState(
                lambda.l0 as LinkedList<Any>, lambda.l1 as LinkedList<Any>,
                FavoriteLimitState(false)
            )
        }

        @JvmStatic
        fun `invoke$74`(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            return GiftFavoritePanelState(
                lambda.l0 as LinkedList<Any>, lambda.l1 as LinkedList<Any>,
                FavoriteLimitState(false)
            )
        }

        @JvmStatic
        fun `invoke$75`(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            return GiftFavoritePanelState(
                lambda.l0 as LinkedList<Any>, lambda.l1 as LinkedList<Any>,
                FavoriteLimitState(false)
            )
        }

        @JvmStatic
        fun `invoke$76`(lambda: AwS387S0200000_22_I1, error: Any?): Any? {
            val throwable = error as Throwable
            ErrorToastHelper.showToast(
                (lambda.l0 as CommentReplyPresenter).view.context,
                throwable, 2131840499
            )
            (lambda.l0 as CommentReplyPresenter).onReplyFailed(lambda.l1 as CommentReplyItem)
            return Unit
        }

        @JvmStatic
        fun `invoke$77`(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            val function = lambda.l0 as Function2<Any?, Any?, Any?>
            val fragment = lambda.l1 as Fragment
            return function.invoke(value, fragment.arguments)
        }

        @JvmStatic
        fun `invoke$78`(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            (lambda.l0 as RechargeBtnViewModel).setState(
                AwS556S0100000_22_I1(
                    lambda.l1 as DiamondPanelItem, 451
                )
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$79`(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            return PayState(
                false,
                lambda.l0 as DiamondPanelItem,
                (lambda.l1 as DiamondSource).enabled
            )
        }

        @JvmStatic
        fun `invoke$8`(lambda: AwS387S0200000_22_I1, success: Any?): Any? {
            when (success as Boolean) {
                true -> {
                    val block = lambda.l0 as CompletionBlock
                    BridgeCallbacks.success(
                        block,
                        ModelFactory.create(XBaseModelHandler::class.java, null) as XBaseResultModel
                    )
                }

                false -> BridgeCallbacks.failure(lambda.l0 as CompletionBlock, 0, null, null, 6)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$80`(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            val manager = lambda.l0 as ShortTouchManager
            val model: ShortTouchModel = lambda.l1 as ShortTouchModel
            val touchCard = manager.touchSlot
            if (touchCard != null && touchCard.isActive) {
                model.slotId = touchCard.slotId
                touchCard.models.add(model)
                Logger13.info(
                    "ShortTouchCardShowManager",
                    "show touch: ${model.getLogName()}"
                )
                model.dispatchState(ShortTouchState.CREATE)
                model.dispatchState(ShortTouchState.START)
                model.dispatchState(ShortTouchState.NORMAL)
            }
            (lambda.l0 as ShortTouchManager).refresh()
            return Unit
        }

        @JvmStatic
        fun `invoke$81`(lambda: AwS387S0200000_22_I1, result: Any?): Any? {
            val state: CustomUrlSource? = result as CustomUrlSource?
            val model: RechargeViewModel = (lambda.l0 as RechargeDialogNew).getViewModel()
            val diamonds: List<Diamond>? = state?.getDiamonds((lambda.l1 as CustomUrlSource).getKey())
            var items: ArrayList<RechargeItem2>? = null
            if (diamonds != null) {
                items = ArrayList(CollectionUtils.sizeOrDefault(diamonds, 10))
                for (diamond in diamonds) {
                    items.add(RechargeItem2(diamond.id, diamond))
                }
            }
            val autoSelect = BooleanUtils.isTrue(state?.isAutoSelect())
            return model.updateItems((lambda.l1 as CustomUrlSource).getKey(), items, autoSelect, false)
        }

        @JvmStatic
        fun `invoke$82`(lambda: AwS387S0200000_22_I1, assembler: Any?): Any? {
            val a: Assembler<RechargeDialogNew> = assembler as Assembler<RechargeDialogNew>
            a.addViewModels(
                lambda.l0 as RechargeDialogNew,
                AwS556S0100000_22_I1(lambda.l1 as RechargePanelHeaderParams, 493)
            )
            a.addAssems(lambda.l0 as RechargeDialogNew, AFwS189S0000000_22_I1.`get$arr$`(228))
            return Unit
        }

        @JvmStatic
        fun `invoke$83`(lambda: AwS387S0200000_22_I1, result: Any?): Any? {
            val state: CustomUrlSource? = result as CustomUrlSource?
            val model: RechargeViewModel = (lambda.l0 as RechargeDialogNew).getViewModel()
            val diamonds: List<Diamond>? = state?.getDiamonds((lambda.l1 as CustomUrlSource).getKey())
            var items: ArrayList<RechargeItem2>? = null
            if (diamonds != null) {
                items = ArrayList(CollectionUtils.sizeOrDefault(diamonds, 10))
                for (diamond in diamonds) {
                    items.add(RechargeItem2(diamond.id, diamond))
                }
            }
            val autoSelect = BooleanUtils.isTrue(state?.isAutoSelect())
            return model.updateItems((lambda.l1 as CustomUrlSource).getKey(), items, autoSelect, false)
        }

        @JvmStatic
        fun `invoke$84`(lambda: AwS387S0200000_22_I1, event: Any?): Any? {
            val it = event as ItemTransform2
            if (it.status == 1) {
                PageNavigator2.openDetail(
                    (lambda.l0 as BottomSubscribeComponent).getConfig()?.subscribeInfo,
                    (lambda.l0 as BottomSubscribeComponent).getConfig()?.isSubscribed,
                    (lambda.l0 as BottomSubscribeComponent).getHostContext()
                )
                (lambda.l0 as BottomSubscribeComponent).getConfig()?.onSubscribed?.invoke()
            }
            if ((lambda.l0 as BottomSubscribeComponent).getConfig()?.autoDismiss == true) {
                ((lambda.l1 as ObjectRef<*>).element as Function0<*>?)?.invoke()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$85`(lambda: AwS387S0200000_22_I1, assembler: Any?): Any? {
            val a: Assembler<SuperFansClubJoinDialog> = assembler as Assembler<SuperFansClubJoinDialog>
            a.addLogicAssems(
                lambda.l0 as SuperFansClubJoinDialog,
                AwS556S0100000_22_I1(
                    lambda.l1 as JoinDialogProxyViewModel,
                    501
                )
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$86`(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            val deferred = lambda.l0 as DeferredValue
            val version = (lambda.l1 as IntRef).element
            var callback: Function1<Any?, Any?>? = null
            synchronized(deferred.lock) {
                // A newer request has started; this result is stale.
                if (version != deferred.version) {
                    return Unit
                }
                deferred.pending = false
                deferred.completed = true
                deferred.succeeded = true
                deferred.value = value
                callback = deferred.onSuccess as Function1<Any?, Any?>?
                deferred.onSuccess = null
                deferred.onFailure = null
            }
            callback?.invoke(value)
            return Unit
        }

        @JvmStatic
        fun `invoke$87`(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            val code = (value as Number).toInt()
            val deferred = lambda.l0 as DeferredValue
            val version = (lambda.l1 as IntRef).element
            var callback: Function1<Any?, Any?>? = null
            synchronized(deferred.lock) {
                // A newer request has started; this result is stale.
                if (version != deferred.version) {
                    return Unit
                }
                deferred.pending = false
                deferred.completed = true
                deferred.succeeded = false
                deferred.errorCode = code
                callback = deferred.onFailure as Function1<Any?, Any?>?
                deferred.onSuccess = null
                deferred.onFailure = null
            }
            callback?.invoke(code)
            return Unit
        }

        @JvmStatic
        fun `invoke$88`(lambda: AwS387S0200000_22_I1, pages: Any?): Any? {
            val list = pages as List<*>?
            if (list != null) {
                val presenter = lambda.l1 as ViewerWishesSettingPresenter2
                if (!list.isEmpty()) {
                    presenter.giftList = (ListProtector.get(list, 0) as GiftPage).gifts
                }
            }
            (lambda.l0 as GiftListFetchCallback).onSuccess()
            return Unit
        }

        @JvmStatic
        fun `invoke$90`(lambda: AwS387S0200000_22_I1, error: Any?): Any? {
            val throwable = error as Throwable
            (lambda.l0 as Function0<*>?)?.invoke()
            ErrorToastHelper.showToast((lambda.l1 as SubSpaceFeedAssem).getHostContext(), throwable, 2131840499)
            (lambda.l1 as SubSpaceFeedAssem).refreshLayout?.setRefreshing(false)
            (lambda.l1 as SubSpaceFeedAssem).hideLoading()
            val feedAssem = lambda.l1 as SubSpaceFeedAssem
            if (!feedAssem.hasContent) {
                val errorState = feedAssem.getErrorStateHelper()
                val entranceInfo = (lambda.l1 as SubSpaceFeedAssem).getEntranceInfo()
                errorState.showErrorState(SubSpaceUtils.isTrue(entranceInfo?.isOwner))
                (lambda.l1 as SubSpaceFeedAssem).getFeedViewModel().setState(AFwS189S0000000_22_I1.`get$arr$`(290))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$91`(lambda: AwS387S0200000_22_I1, visible: Any?): Any? {
            if (visible as Boolean) {
                (lambda.l0 as TabViewData).onExposed.invoke()
                val tab = lambda.l0 as TabViewData
                val reporter = ExposureReporter(tab.index, tab.type)
                if (LiveBroadcastLiveLogOpt.INSTANCE.canReport(0.1)) {
                    reporter.invoke()
                }
            }
            (lambda.l1 as BackpackEntryViewHolder).updateTab(lambda.l0 as TabViewData)
            return Unit
        }

        @JvmStatic
        fun `invoke$92`(lambda: AwS387S0200000_22_I1, event: Any?): Any? {
            EcTracker.track(event as EventBuilder3, lambda.l1 as View)
            return Unit
        }

        @JvmStatic
        fun `invoke$93`(lambda: AwS387S0200000_22_I1, view: Any?): Any? {
            (lambda.l0 as WishGiftState).listener?.onItemSelected(
                (lambda.l1 as WishGiftViewHolder).layoutPosition
            )

            val event = ClickEvent7("confirm")
            ClickEventReporter.fillParams(
                event,
                (lambda.l0 as WishGiftState).trackParams, true
            )
            WishEventLogger.logConfirm(event)
            return Unit
        }

        @JvmStatic
        fun `invoke$94`(lambda: AwS387S0200000_22_I1, builder: Any?): Any? {
            val dialogBuilder = builder as DialogBuilder4
            dialogBuilder.positiveButton(
                2131859227,
                AwS387S0200000_22_I1(lambda.l0 as WishGiftState, lambda.l1 as WishGiftViewHolder, 93)
            )
            dialogBuilder.negativeButton(2131859228, AwS556S0100000_22_I1(lambda.l0 as WishGiftState, 521))
            return Unit
        }

        @JvmStatic
        fun `invoke$95`(lambda: AwS387S0200000_22_I1, view: Any?): Any? {
            val context = (lambda.l0 as View).context
            val urlBuilder = UrlBuilderFactory.create("aweme://roma_redirect/?spark_page=viewer_wishes_priority_request_faq")
            urlBuilder.setPosition("bottom")
            val url = urlBuilder.build().toString()
            val service = ServiceLocator7.getService(IHybridContainerService::class.java)
            service?.openUrl(context, url, null)

            val event = ClickEvent7(source = "front_row_wish")
            ClickEventReporter.fillParams(
                event,
                (lambda.l1 as WishGiftState).trackParams, true
            )
            WishEventLogger.logFaqClick(event)
            return Unit
        }
    }
}
