@file:Suppress("UNCHECKED_CAST")

package kotlin.jvm.internal

import X._0jbK
import Y.ACListenerS121S0200000_40_I1
import Y.ACListenerS167S0100000_40_I1
import Y.ARunnableS136S0100000_40_I1
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.RemoteException
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import app.ui.AccountServiceHolder
import app.ui.Ad4adUtils
import app.ui.AdExtraParams
import app.ui.AdSessionStore
import app.ui.AdTrackHolder
import app.ui.AidParser
import app.ui.AiAgentBannerView
import app.ui.AiAgentTextBanner
import app.ui.AttrColors
import app.ui.AutoPostRow
import app.ui.AwemeAdUtils
import app.ui.AwemeAdUtils2
import app.ui.AwemeContextHolder
import app.ui.AwemeLogHelper
import app.ui.AwemeTrackUtils
import app.ui.BannerHintsPresenter
import app.ui.BattleEventReporter
import app.ui.BridgeModel
import app.ui.CapsuleChecker
import app.ui.CapsuleClickEvent
import app.ui.CapsuleListener
import app.ui.CapsuleModel
import app.ui.CellData
import app.ui.CellMeta
import app.ui.CellOwner
import app.ui.ClassRef
import app.ui.ClassRefImpl
import app.ui.ClassRefs
import app.ui.ClickDebouncer
import app.ui.ClickParamKey
import app.ui.CommonTrackHelper
import app.ui.ComponentRegistry
import app.ui.DebugLogger
import app.ui.DelayedPoster
import app.ui.DensityUtils
import app.ui.DialogBuilder4
import app.ui.DimensionUtils
import app.ui.DownloadFailure
import app.ui.DrawableUtils
import app.ui.DurationRecord
import app.ui.EditSessionEngine
import app.ui.EventLogger4
import app.ui.EventScope
import app.ui.FeatureComponent
import app.ui.FeatureFlags2
import app.ui.FeedClickKeys
import app.ui.FeedShowKeys
import app.ui.FieldInfo
import app.ui.FieldTable
import app.ui.FlowScope
import app.ui.FlowWrapper
import app.ui.FollowState
import app.ui.FollowState2
import app.ui.FollowStateChange
import app.ui.GestureCallback
import app.ui.GestureTracker
import app.ui.GradientDrawableBuilder
import app.ui.HangoutTracker
import app.ui.IntParser
import app.ui.JsonDecoder
import app.ui.LambdaBase
import app.ui.LiveLogger
import app.ui.LiveReplySettingState
import app.ui.LoadListener
import app.ui.MapCameraController
import app.ui.MapHandle
import app.ui.MapViewConfig
import app.ui.MatchState2
import app.ui.MeasurementTracker
import app.ui.MusicCellItem
import app.ui.NestedTypeProvider
import app.ui.NoWhenBranchError
import app.ui.NodeTask
import app.ui.NumberStrings
import app.ui.ParamBuilder2
import app.ui.ParamValueParser
import app.ui.ProcessorMarker
import app.ui.ProgressPresenter
import app.ui.RandomMatchRequest
import app.ui.RawAdChecker
import app.ui.RelationLog
import app.ui.ReplayActivityRow
import app.ui.ReplaySwitchRow
import app.ui.ReplyEditEvent
import app.ui.ReplyItem
import app.ui.RerankScene
import app.ui.ResourceKeys
import app.ui.ResourceUtils
import app.ui.ResultMap
import app.ui.RewardAdController
import app.ui.RewardAdData
import app.ui.RewardAdView
import app.ui.ScopedKeys
import app.ui.ServiceLocator
import app.ui.ShopInfoRole
import app.ui.ShowParams
import app.ui.StateScope
import app.ui.StateSelector
import app.ui.StickerItem3
import app.ui.StickerLoadListener
import app.ui.SuccessResult
import app.ui.SwipeCallback
import app.ui.SymphonyState
import app.ui.SymphonyStateHolder
import app.ui.SymphonyStates
import app.ui.TextCapsuleItem
import app.ui.TouchForwarder
import app.ui.TrackKeys2
import app.ui.TrackingContext
import app.ui.TuxIconParams
import app.ui.ViewState
import app.ui.VoiceDetectHandler
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragmentV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchGuestViewModel
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsTab
import com.bytedance.android.livesdk.chatroom.model.InboxSubInfo
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.SymphonyEngine
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.ugc.aweme.commercialize.intelligence.IAdReRankServiceManagerService
import com.google.android.gms.maps.model.MapStyleOptions
import com.ss.android.ugc.aweme.commercialize.ba.impl.service.BAAnchorServiceImpl
import com.ss.android.ugc.aweme.commercialize.video.IVideoPlayTaskManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleV2VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleV3VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleVO
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityAuthorizedData
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel
import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellCompose
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import com.ss.android.ugc.aweme.services.audio.IVoiceDetectorService
import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.BackgroundVideoStickerPresenter
import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.DiyPropVideoStickerHandler
import com.ss.android.ugc.aweme.ui.RewardAdContainer
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * Several one-argument lambdas merged into one class; [tag] selects the body that [invoke] runs,
 * [first] and [second] hold the captured values.
 */
open class AwS405S0200000_40_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    val tag: Int

    @JvmField
    var first: Any?

    @JvmField
    var second: Any?

    companion object {
        @JvmStatic
        fun onRandomMatchActionClick(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val state = (lambda.first as RandomMatchGuestViewModel).matchState.value
            if (state != null) {
                val status = state.status
                if (status != null) {
                    val action: String
                    when (status) {
                        MatchState2.IDLE, MatchState2.FAIL -> {
                            action = if (status == MatchState2.IDLE) "start" else "try_again"
                            (lambda.first as RandomMatchGuestViewModel).startMatch(
                                RandomMatchRequest.create((lambda.second as RandomMatchFragmentV2).getOpenSource()),
                                (lambda.second as RandomMatchFragmentV2).getPanelType(),
                                (lambda.second as RandomMatchFragmentV2).currentTab
                            )
                        }
                        MatchState2.MATCHING -> {
                            (lambda.first as RandomMatchGuestViewModel).cancelMatch(1)
                            action = "cancel"
                        }
                        MatchState2.SUCCESS -> {
                            BattleEventReporter.reportJoin("randmatch")
                            (lambda.first as RandomMatchGuestViewModel).joinMatch()
                            action = "join"
                        }
                        else -> throw NoWhenBranchError()
                    }
                    HangoutTracker.track(
                        (lambda.second as RandomMatchFragmentV2).buildTrackSource(lambda.first as RandomMatchGuestViewModel),
                        action,
                        "click",
                        (lambda.second as RandomMatchFragmentV2).getPanelType().type
                    )
                }
            }
            return Unit
        }

        @JvmStatic
        fun onRandomMatchBackClick(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val fragment = lambda.first as RandomMatchFragmentV2
            fragment.pendingFlag = "click_previous"
            val function = fragment.previousCallback
            function?.invoke()
            HangoutTracker.track(
                fragment.buildTrackSource(lambda.second as RandomMatchGuestViewModel),
                "back",
                "click",
                fragment.getPanelType().type
            )
            fragment.close(1)
            return Unit
        }

        @JvmStatic
        fun onRandomMatchCloseClick(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val fragment = lambda.first as RandomMatchFragmentV2
            fragment.pendingFlag = "click_close"
            val function = fragment.closeCallback
            function?.invoke()
            HangoutTracker.track(
                fragment.buildTrackSource(lambda.second as RandomMatchGuestViewModel),
                "opy_out",
                "click",
                fragment.getPanelType().type
            )
            fragment.close(1)
            return Unit
        }

        @JvmStatic
        fun onRandomMatchOptOutClick(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val fragment = lambda.first as RandomMatchFragmentV2
            fragment.pendingFlag = "click_close"
            val function = fragment.closeCallback
            function?.invoke()
            HangoutTracker.track(
                fragment.buildTrackSource(lambda.second as RandomMatchGuestViewModel),
                "opy_out",
                "click",
                fragment.getPanelType().type
            )
            fragment.close(1)
            return Unit
        }

        @JvmStatic
        fun wrapEventUnary4(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function1<Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapUnary(ScopedKeys.of(EventScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapEventUnary5(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function1<Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapUnary(ScopedKeys.of(EventScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapStateUnary6(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function1<Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapUnary(ScopedKeys.of(StateScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapStateUnary7(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function1<Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapUnary(ScopedKeys.of(StateScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapStateUnary8(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function1<Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapUnary(ScopedKeys.of(StateScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapStateUnary9(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function1<Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapUnary(ScopedKeys.of(StateScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapStateBinary10(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function2<Any?, Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapBinary(ScopedKeys.of(StateScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapStateUnary11(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function1<Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapUnary(ScopedKeys.of(StateScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapStateUnary12(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function1<Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapUnary(ScopedKeys.of(StateScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapStateUnary13(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function1<Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapUnary(ScopedKeys.of(StateScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun fillLoadErrorParams(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val builder = arg as ParamBuilder2
            builder.withParam(ResourceKeys.entryKey, (lambda.first as Map.Entry<*, *>).key)
            builder.withParam(ResourceKeys.costKey, 0L)
            val error = lambda.second as Throwable?
            builder.withParam(ResourceKeys.errorKey, error?.message)
            return Unit
        }

        @JvmStatic
        fun onCapsuleTextClick(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val text = arg as String
            if (!CapsuleChecker.isBlocked(lambda.first as CapsuleModel)) {
                if (FeatureFlags2.isEnabled()) {
                    val tagEnabled = FeatureFlags2.isTagEnabled("ai_agent_banner")
                    if (DebugLogger.isDebug() || tagEnabled) {
                        DebugLogger.log(3, "ai_agent_banner", "onCapsuleClick: click on text, text -> $text", tagEnabled)
                    }
                } else {
                    EventLogger4.log("ai_agent_banner", "onCapsuleClick: click on text, text -> $text")
                }
                val basicClickParams = (lambda.first as CapsuleModel).getBasicClickParams()
                val listener = lambda.second as CapsuleListener?
                basicClickParams[ClickParamKey.clickedText] = text
                listener?.onCapsuleClick(CapsuleClickEvent(text, basicClickParams))
            }
            return Unit
        }

        @JvmStatic
        fun fillCapsuleParams(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val builder = arg as ParamBuilder2
            val items = lambda.first as List<*>
            val texts = items.map { item -> (item as? TextCapsuleItem)?.text }
            builder.withParam(TrackKeys2.contentKey, texts.joinToString())
            builder.withParam(
                TrackKeys2.allShownKey,
                if ((lambda.second as CapsuleModel).isItemShown(items.size - 1)) "1" else "0"
            )
            builder.withParam(TrackKeys2.styleKey, "capsule")
            return Unit
        }

        @JvmStatic
        fun fillV2FollowParams17(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val params = arg as LaneParams
            val module = lambda.first as USSESSellerModuleVO
            params.plusAssign("button_name", "shop_follow_icon")
            params.plusAssign("module_name", "shop_info")
            params.plusAssign("with_coupon", if (module.followVoucher != null) 1 else 0)
            params.plusAssign("seller_follow_status", module.user.followStatus)
            params.plusAssign("to_user_id", module.user.uid)
            params.plusAssign("author_id", (lambda.second as USSESSellerModuleV2VH).getPdpViewModel().getTrackParam("author_id"))
            return Unit
        }

        @JvmStatic
        fun fillV3ShopParams(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val params = arg as LaneParams
            (lambda.first as USSESSellerModuleV3VH).fillLaneParams(params)
            val map = (lambda.first as USSESSellerModuleV3VH).getPdpViewModel().trackParamStore.getParams("c2857.d0")
            if (map != null) {
                params.withParamsGroup(map)
            }
            params.put("source_previous_page", "product_detail")
            params.put("is_live", if ((lambda.second as USSESSellerModuleVO).liveInfo != null) 1 else 0)
            return Unit
        }

        @JvmStatic
        fun fillV3FollowParams19(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val params = arg as LaneParams
            val module = lambda.first as USSESSellerModuleVO
            params.plusAssign("button_name", "shop_follow_icon")
            params.plusAssign("module_name", "shop_info")
            params.plusAssign("with_coupon", if (module.followVoucher != null) 1 else 0)
            params.plusAssign("seller_follow_status", module.user.followStatus)
            params.plusAssign("to_user_id", module.user.uid)
            params.plusAssign("author_id", (lambda.second as USSESSellerModuleV3VH).getPdpViewModel().getTrackParam("author_id"))
            return Unit
        }

        @JvmStatic
        fun fillFollowParams20(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val params = arg as LaneParams
            val module = lambda.first as USSESSellerModuleVO
            params.plusAssign("button_name", "shop_follow_icon")
            params.plusAssign("module_name", "shop_info")
            params.plusAssign("with_coupon", if (module.followVoucher != null) 1 else 0)
            params.plusAssign("seller_follow_status", module.user.followStatus)
            params.plusAssign("to_user_id", module.user.uid)
            params.plusAssign("author_id", (lambda.second as USSESSellerModuleVH).getPdpViewModel().getTrackParam("author_id"))
            return Unit
        }

        @JvmStatic
        fun logFollowStateChange(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val previous = (arg as FollowStateChange).state
            val logger = RelationLog.instance
            val author = (lambda.first as Aweme).author
            val nickname = author?.nickname ?: "null"
            logger.d(
                "VideoRelationBtnVMV2",
                "Aweme author: $nickname Previous state: $previous, Current State: ${lambda.second as FollowState}"
            )
            val current = lambda.second as FollowState
            return FollowStateChange(current, previous)
        }

        @JvmStatic
        fun onBackgroundVideoFailed(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val failure = arg as DownloadFailure
            val listener = lambda.first as LoadListener?
            listener?.onFailed()
            val presenter = lambda.second as BackgroundVideoStickerPresenter
            val function = presenter.onErrorCallback
            function?.invoke(presenter.context, failure.errorCode)
            return Unit
        }

        @JvmStatic
        fun onDiyPropVideoFailed(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val failure = arg as DownloadFailure
            val listener = lambda.first as LoadListener?
            listener?.onFailed()
            val handler = lambda.second as DiyPropVideoStickerHandler
            handler.onErrorCallback.invoke(handler.context, failure.errorCode)
            return Unit
        }

        @JvmStatic
        fun createRewardAdController(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val data = arg as RewardAdData
            val container = lambda.first as RewardAdContainer
            val context = container.context
            var view: View? = container.rewardView
            if (view == null) {
                val root = container.view
                view = root?.findViewById<View>(R.id.uks)
                container.rewardView = view as RewardAdView?
            }
            val rewardView = view as RewardAdView?
            val config = container.getAdConfig()
            val manager = lambda.second as IVideoPlayTaskManager
            container.adController = RewardAdController(context, data, rewardView, config, manager)
            return Unit
        }

        @JvmStatic
        fun submitEditModel(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val task = arg as NodeTask
            val model = lambda.second as NLEModel
            val service: IVoiceDetectorService? = pluggableSpi(IVoiceDetectorService::class.java)
            service?.addHandler(VoiceDetectHandler())
            ServiceLocator.instance().initDownloadableModel()
            task.submit(NLEModel.dynamicCast(model.deepClone(false)), AFwS166S0000000_40_I1.`get$arr$`(458))
            return Unit
        }

        @JvmStatic
        fun buildReplaySwitchState(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val state = arg as ViewState
            val info = (lambda.first as AnchorReplaySettingsTab).info
            return ViewState.copyWith(
                state, info != null && info.switch_ == 1L, null,
                ACListenerS167S0100000_40_I1(lambda.second as ReplaySwitchRow, 49), true, null, false, false, false, false,
                null, false, 131058
            )
        }

        @JvmStatic
        fun buildAutoPostState(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val state = arg as ViewState
            val info = (lambda.first as AnchorReplaySettingsTab).info
            return ViewState.copyWith(
                state, info != null && info.switch_ == 1L, null,
                ACListenerS167S0100000_40_I1(lambda.second as AutoPostRow, 42), true, null, false, false, false, false,
                null, false, 131058
            )
        }

        @JvmStatic
        fun buildInboxHintState(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val state = arg as ViewState
            val row = lambda.first as ReplayActivityRow
            val schema = (lambda.second as InboxSubInfo).schema
            val context = row.context
            val linkText = ResourceUtils.getString(2131854817)
            val fullText = ResourceUtils.getFormattedString(2131854816, linkText)
            val start = fullText.indexOf(linkText)
            val builder = SpannableStringBuilder(fullText)
            val clickSpan = ClickDebouncer(context, schema)
            val clickEnd = linkText.length + start
            try {
                builder.setSpan(clickSpan, start, clickEnd, 33)
            } catch (e: Throwable) {
                // a span that cannot be set is left out
            }
            val colorSpan = ForegroundColorSpan(AttrColors.resolve(R.attr.uq))
            val colorEnd = linkText.length + start
            try {
                builder.setSpan(colorSpan, start, colorEnd, 33)
            } catch (e: Throwable) {
                // a span that cannot be set is left out
            }
            return ViewState.copyWith(state, false, null, null, false, null, false, false, false, false, builder, false, 95231)
        }

        @JvmStatic
        fun fillBannerContentParams(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val builder = arg as ParamBuilder2
            builder.withParam(TrackKeys2.contentKey, (lambda.first as BannerHintsPresenter).content)
            builder.withParam(TrackKeys2.styleKey, "bar")
            (lambda.second as (Any?) -> Any?).invoke(builder)
            return Unit
        }

        @JvmStatic
        fun bindBannerClick(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            (arg as StandardFeedBottomBannerConfig.ActionBuilder)
                .setBannerClick(ACListenerS121S0200000_40_I1(lambda.first as ProgressPresenter, lambda.second as BannerHintsPresenter, 2))
            return Unit
        }

        @JvmStatic
        fun fillQuestionParams(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val builder = arg as ParamBuilder2
            builder.withParam(TrackKeys2.contentKey, (lambda.first as AiAgentBannerView).getQuestionContent())
            builder.withParam(TrackKeys2.styleKey, "bar")
            (lambda.second as (Any?) -> Any?).invoke(builder)
            return Unit
        }

        @JvmStatic
        fun fillTextBannerParams(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val builder = arg as ParamBuilder2
            val startTvFromXml = (lambda.first as AiAgentTextBanner).getStartTvFromXml()
            val startText = startTvFromXml?.text
            val endTvFromXml = (lambda.first as AiAgentTextBanner).getEndTvFromXml()
            val endText = endTvFromXml?.text
            builder.withParam(TrackKeys2.contentKey, arrayOf<CharSequence?>(startText, endText).joinToString())
            (lambda.second as (Any?) -> Any?).invoke(builder)
            return Unit
        }

        @JvmStatic
        fun appendCommonParams33(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            CommonTrackHelper.appendBaseParams(arg as ParamBuilder2, lambda.second as MeasurementTracker)
            return Unit
        }

        @JvmStatic
        fun appendCommonParams34(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            CommonTrackHelper.appendBaseParams(arg as ParamBuilder2, lambda.second as MeasurementTracker)
            return Unit
        }

        @JvmStatic
        fun appendSearchParams(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val builder = arg as ParamBuilder2
            CommonTrackHelper.appendBaseParams(builder, lambda.second as MeasurementTracker)
            val params = (lambda.second as MeasurementTracker).params
            builder.withParam(ResultMap.searchTypeKey, "general_search")
            val firstValue = params[SearchParamKeys.first.name]
            builder.withParam(ResultMap.firstSearchKey, firstValue as? String)
            val secondValue = params[SearchParamKeys.second.name]
            builder.withParam(ResultMap.secondSearchKey, secondValue as? String)
            val thirdValue = params[SearchParamKeys.third.name]
            builder.withParam(ResultMap.thirdSearchKey, thirdValue as? String)
            val fourthValue = params[SearchParamKeys.fourth.name]
            builder.withParam(ResultMap.fourthSearchKey, fourthValue as? String)
            return Unit
        }

        @JvmStatic
        fun appendCommonParams36(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            CommonTrackHelper.appendBaseParams(arg as ParamBuilder2, lambda.second as MeasurementTracker)
            return Unit
        }

        @JvmStatic
        fun appendCommonParams37(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            CommonTrackHelper.appendBaseParams(arg as ParamBuilder2, lambda.second as MeasurementTracker)
            return Unit
        }

        @JvmStatic
        fun appendCommonParams38(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            CommonTrackHelper.appendBaseParams(arg as ParamBuilder2, lambda.second as MeasurementTracker)
            return Unit
        }

        @JvmStatic
        fun fillDurationParams(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val builder = arg as ParamBuilder2
            val record = lambda.first as FollowState2
            builder.withParam(StateSelector.primaryKey, record.primaryValue)
            builder.withParam(StateSelector.primaryAliasKey, record.primaryValue)
            builder.withParam(StateSelector.secondaryKey, record.secondaryValue)
            builder.withParam(StateSelector.extraKey, record.extraValue)
            val duration = lambda.second as DurationRecord
            builder.withParam(StateSelector.durationKey, duration.endTime - duration.startTime)
            return Unit
        }

        @JvmStatic
        fun fillFeedShowParams(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val builder = arg as ParamBuilder2
            AdTrackHolder.appendBaseParams(builder, lambda.second as MeasurementTracker)
            val reshow = (lambda.second as MeasurementTracker).extras["is_reshow"]
            builder.withParam(FeedShowKeys.isReshowKey, (reshow as? Int)?.toLong())
            builder.withParam(FeedShowKeys.trackContextKey, TrackingContext.current())
            return Unit
        }

        @JvmStatic
        fun appendAdParams41(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            AdTrackHolder.appendBaseParams(arg as ParamBuilder2, lambda.second as MeasurementTracker)
            return Unit
        }

        @JvmStatic
        fun fillAdEventParams(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val builder = arg as ParamBuilder2
            val measurement = lambda.second as MeasurementTracker
            AdTrackHolder.appendBaseParams(builder, measurement)

            val aweme = measurement.aweme
            val studyId = aweme?.commerceVideoAuthInfo?.studyId
            val studyNumber = if (studyId != null) IntParser.parseOrNull(studyId) else null
            builder.withParam(AwemeAdUtils2.studyIdKey, studyNumber?.toLong())
            builder.withParam(AwemeAdUtils2.groupIdKey, aweme.aid)
            builder.withParam(AwemeAdUtils2.awemeTrackKey, AwemeTrackUtils.keyOf(aweme))
            builder.withParam(AwemeAdUtils2.contentTypeKey, if (aweme.isLive()) "live" else "video")
            val aid = aweme.aid
            if (aid != null && AwemeContextHolder.serviceLazy.value.containsAweme(aid)) {
                val contextService = AwemeContextHolder.serviceLazy
                val previous = contextService.value.getPreviousAweme()
                if (previous != null) {
                    builder.withParam(AwemeAdUtils2.prevGroupIdKey, previous.aid)
                    builder.withParam(AwemeAdUtils2.prevTrackKey, AwemeTrackUtils.keyOf(aweme))
                    builder.withParam(AwemeAdUtils2.prevContentTypeKey, if (previous.isLive()) "live" else "video")
                }
                val next = contextService.value.getNextAweme()
                if (next != null) {
                    builder.withParam(AwemeAdUtils2.nextGroupIdKey, next.aid)
                    builder.withParam(AwemeAdUtils2.nextTrackKey, AwemeTrackUtils.keyOf(aweme))
                    builder.withParam(AwemeAdUtils2.nextContentTypeKey, if (!next.isLive()) "video" else "live")
                }
            }

            val adAweme = measurement.aweme
            if (Ad4adUtils.isAd4ad(adAweme)) {
                builder.withParam(AwemeAdUtils2.groupIdKey, adAweme.aid)
                val author = adAweme.author
                builder.withParam(AwemeAdUtils2.authorIdKey, author?.uid)
                val model = Ad4adUtils.getModel(adAweme)
                builder.withParam(AwemeAdUtils2.promoteUserTypeKey, model?.getPromoteUserType(adAweme)?.toLong())
                builder.withParam(
                    AwemeAdUtils2.accountTypeKey,
                    AccountServiceHolder.accountService.value.curUser.accountType.toLong()
                )
            }

            val incentiveAweme = measurement.aweme
            val rawAd = AwemeAdUtils.getRawAd(incentiveAweme)
            if (rawAd != null && rawAd.incentiveInfo != null) {
                val currentRawAd = AwemeAdUtils.getRawAd(incentiveAweme)
                builder.withParam(AwemeAdUtils2.incentiveInfoKey, currentRawAd?.incentiveInfo)
            }

            val sessionAweme = measurement.aweme
            val awemeRawAd = sessionAweme.awemeRawAd
            if (awemeRawAd != null && RawAdChecker.isEligible(awemeRawAd)) {
                builder.withParam(AwemeAdUtils2.adSessionKey, AdSessionStore.getInstance().sessionValue())
            }

            val extraAweme = measurement.aweme
            AdExtraParams()
            val extras = AdExtraParams.collect(extraAweme)
            if (extras != null) {
                // each value is read under its key's name; some are passed through the value parser first
                builder.withParam(AwemeAdUtils2.adExtraKey1, extras[AwemeAdUtils2.adExtraKey1.name])
                val value2 = extras[AwemeAdUtils2.adExtraKey2.name] as String?
                builder.withParam(AwemeAdUtils2.adExtraKey2, if (value2 != null) ParamValueParser.parse(value2) else null)
                val value3 = extras[AwemeAdUtils2.adExtraKey3.name] as String?
                builder.withParam(AwemeAdUtils2.adExtraKey3, if (value3 != null) ParamValueParser.parse(value3) else null)
                builder.withParam(AwemeAdUtils2.adExtraKey4, extras[AwemeAdUtils2.adExtraKey4.name])
                val value5 = extras[AwemeAdUtils2.adExtraKey5.name] as String?
                builder.withParam(AwemeAdUtils2.adExtraKey5, if (value5 != null) ParamValueParser.parse(value5) else null)
                val value6 = extras[AwemeAdUtils2.adExtraKey6.name] as String?
                builder.withParam(AwemeAdUtils2.adExtraKey6, if (value6 != null) ParamValueParser.parse(value6) else null)
                builder.withParam(AwemeAdUtils2.adExtraKey7, extras[AwemeAdUtils2.adExtraKey7.name])
                builder.withParam(AwemeAdUtils2.adExtraKey8, extras[AwemeAdUtils2.adExtraKey8.name])
                val value9 = extras[AwemeAdUtils2.adExtraKey9.name] as String?
                builder.withParam(AwemeAdUtils2.adExtraKey9, if (value9 != null) ParamValueParser.parse(value9) else null)
                val value10 = extras[AwemeAdUtils2.adExtraKey10.name] as String?
                builder.withParam(AwemeAdUtils2.adExtraKey10, if (value10 != null) ParamValueParser.parse(value10) else null)
                builder.withParam(AwemeAdUtils2.adExtraKey11, extras[AwemeAdUtils2.adExtraKey11.name])
                builder.withParam(AwemeAdUtils2.adExtraKey12, extras[AwemeAdUtils2.adExtraKey12.name])
                val value13 = extras[AwemeAdUtils2.adExtraKey13.name] as String?
                builder.withParam(AwemeAdUtils2.adExtraKey13, if (value13 != null) ParamValueParser.parse(value13) else null)
                val value14 = extras[AwemeAdUtils2.adExtraKey14.name] as String?
                builder.withParam(AwemeAdUtils2.adExtraKey14, if (value14 != null) ParamValueParser.parse(value14) else null)
                val value15 = extras[AwemeAdUtils2.adExtraKey15.name] as String?
                builder.withParam(AwemeAdUtils2.adExtraKey15, if (value15 != null) ParamValueParser.parse(value15) else null)
                val value16 = extras[AwemeAdUtils2.adExtraKey16.name] as String?
                builder.withParam(AwemeAdUtils2.adExtraKey16, if (value16 != null) ParamValueParser.parse(value16) else null)
                builder.withParam(AwemeAdUtils2.adExtraKey17, extras[AwemeAdUtils2.adExtraKey17.name])
                builder.withParam(AwemeAdUtils2.adExtraKey18, extras[AwemeAdUtils2.adExtraKey18.name])
                val value19 = extras[AwemeAdUtils2.adExtraKey19.name] as String?
                builder.withParam(AwemeAdUtils2.adExtraKey19, if (value19 != null) ParamValueParser.parse(value19) else null)
                val value20 = extras[AwemeAdUtils2.adExtraKey20.name] as String?
                builder.withParam(AwemeAdUtils2.adExtraKey20, if (value20 != null) ParamValueParser.parse(value20) else null)
                val value21 = extras[AwemeAdUtils2.adExtraKey21.name] as String?
                builder.withParam(AwemeAdUtils2.adExtraKey21, if (value21 != null) ParamValueParser.parse(value21) else null)
                builder.withParam(AwemeAdUtils2.adExtraKey22, extras[AwemeAdUtils2.adExtraKey22.name])
                builder.withParam(AwemeAdUtils2.adExtraKey23, extras[AwemeAdUtils2.adExtraKey23.name])
                builder.withParam(AwemeAdUtils2.adExtraKey24, extras[AwemeAdUtils2.adExtraKey24.name])
            }

            val pageFrom = measurement.extras["page_from"]
            if ("homepage_hot" == (pageFrom as? String)) {
                val component = ComponentRegistry.instance.find(76) as FeatureComponent?
                val enabled = component?.isEnabled() ?: false
                builder.withParam(AwemeAdUtils2.hotComponentKey, if (enabled) "1" else "0")
            }
            val from = measurement.extras["from"]
            builder.withParam(AwemeAdUtils2.fromKey, from as? String)
            val pageFromValue = measurement.extras["page_from"]
            builder.withParam(AwemeAdUtils2.pageFromKey, pageFromValue as? String)
            val reshow = measurement.extras["is_reshow"]
            builder.withParam(AwemeAdUtils2.isReshowKey, (reshow as? Int)?.toLong())
            val aidText = measurement.aweme.aid
            var aidNumber: Long? = null
            if (aidText != null) {
                val parsed = AidParser.parse(aidText)
                if (parsed != null) {
                    aidNumber = parsed.toLong()
                }
            }
            builder.withParam(AwemeAdUtils2.aidNumberKey, aidNumber)
            val rerankService = ServiceManager.get().getService(IAdReRankServiceManagerService::class.java)
            val scene = RerankScene.FEED
            builder.withParam(AwemeAdUtils2.rerankInfoKey, rerankService.getManager(scene).getRerankInfo())
            builder.withParam(
                AwemeAdUtils2.rerankStateKey,
                ServiceManager.get().getService(IAdReRankServiceManagerService::class.java).getManager(scene).getRerankState()
            )
            return Unit
        }

        @JvmStatic
        fun fillFeedClickParams(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val builder = arg as ParamBuilder2
            AdTrackHolder.appendBaseParams(builder, lambda.second as MeasurementTracker)
            val reshow = (lambda.second as MeasurementTracker).extras["is_reshow"]
            builder.withParam(FeedClickKeys.isReshowKey, (reshow as? Int)?.toLong())
            return Unit
        }

        @JvmStatic
        fun fillAccountParams(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val builder = arg as ParamBuilder2
            AdTrackHolder.appendBaseParams(builder, lambda.second as MeasurementTracker)
            builder.withParam(AwemeLogHelper.accountKey, NumberStrings.parse(AccountServiceHolder.currentId().toString()))
            return Unit
        }

        @JvmStatic
        fun appendAdParams45(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            AdTrackHolder.appendBaseParams(arg as ParamBuilder2, lambda.second as MeasurementTracker)
            return Unit
        }

        @JvmStatic
        fun bumpReplyEdit(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val state = arg as LiveReplySettingState
            val item = lambda.first as ReplyItem
            (lambda.second as LiveReplySettingViewModel).editCount += 1L
            val event = ReplyEditEvent(item)
            return LiveReplySettingState.copyWith(state, null, null, null, null, null, null, null, SuccessResult(event), 255)
        }

        @JvmStatic
        fun wrapEventBinary47(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function2<Any?, Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapBinary(ScopedKeys.of(EventScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapEventBinary48(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function2<Any?, Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapBinary(ScopedKeys.of(EventScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapEventBinary49(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function2<Any?, Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapBinary(ScopedKeys.of(EventScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapEventBinary50(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function2<Any?, Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapBinary(ScopedKeys.of(EventScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapEventBinary51(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function2<Any?, Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapBinary(ScopedKeys.of(EventScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapEventBinary52(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function2<Any?, Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapBinary(ScopedKeys.of(EventScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapEventBinary53(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function2<Any?, Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapBinary(ScopedKeys.of(EventScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapEventBinary54(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function2<Any?, Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapBinary(ScopedKeys.of(EventScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapEventBinary55(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function2<Any?, Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapBinary(ScopedKeys.of(EventScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapEventBinary56(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function2<Any?, Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapBinary(ScopedKeys.of(EventScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapEventBinary57(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function2<Any?, Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapBinary(ScopedKeys.of(EventScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapEventBinary58(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function2<Any?, Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapBinary(ScopedKeys.of(EventScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun wrapEventBinary59(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val function = (lambda.first as (Any?) -> Any?).invoke(arg) as Function2<Any?, Any?, Any?>?
            if (function != null) {
                return FlowWrapper.wrapBinary(ScopedKeys.of(EventScope::class.java, lambda.second as FlowScope), function)
            }
            return null
        }

        @JvmStatic
        fun onGestureTouch(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val event = arg as MotionEvent
            val consumed = (lambda.first as GestureTracker).onTouch(event)
            val tracker = lambda.first as GestureTracker
            if (tracker.tracking && !tracker.finished) {
                tracker.dispatchResult(consumed, lambda.second as GestureCallback)
            }
            return false
        }

        @JvmStatic
        fun modifySymphonyState(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val engine = arg as SymphonyEngine
            LiveLogger.log("SymphonyEngineInstance", "modifyState, state=${lambda.first as SymphonyState}")
            val result = engine.modifyState(SymphonyStates.toEngineState(lambda.first as SymphonyState))
            if (ShowParams.isSuccess(result.code)) {
                val rootFlow = result.rootFlow
                (lambda.second as SymphonyStateHolder).rootFlow = rootFlow
                LiveLogger.log("SymphonyEngineInstance", "modifyState, success, newRootFlow=${result.rootFlow}")
                return rootFlow
            }
            LiveLogger.log("SymphonyEngineInstance", "modifyState, error=${result.code}")
            return null
        }

        @JvmStatic
        fun createStickerItem(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val data = arg as CellData
            return StickerItem3(lambda.first as CellOwner, data as? CellMeta, lambda.second as List<Nothing>)
        }

        @JvmStatic
        fun confirmMusicCellAction(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            (lambda.first as MusicCellCompose).getListViewModel().confirmAction(lambda.second as MusicCellItem)
            return Unit
        }

        @JvmStatic
        fun showMusicCellDialog(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val dialog = arg as DialogBuilder4
            dialog.setPositive(2131838859, AwS405S0200000_40_I1(lambda.first as MusicCellCompose, lambda.second as MusicCellItem, 63))
            dialog.setNegative(2131838858, null)
            return Unit
        }

        @JvmStatic
        fun launchAnchorPage65(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            BAAnchorServiceImpl.launchAnchorPage(lambda.second as Context)
            return Unit
        }

        @JvmStatic
        fun launchAnchorPage66(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            BAAnchorServiceImpl.launchAnchorPage(lambda.second as Context)
            return Unit
        }

        @JvmStatic
        fun launchAnchorPage67(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            BAAnchorServiceImpl.launchAnchorPage(lambda.second as Context)
            return Unit
        }

        @JvmStatic
        fun launchAnchorPage68(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            BAAnchorServiceImpl.launchAnchorPage(lambda.second as Context)
            return Unit
        }

        @JvmStatic
        fun decodeNested(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val decoder = lambda.first as JsonDecoder
            val provider = lambda.second as NestedTypeProvider?
            return decoder.decodeNested(provider?.nestedClassType(), arg as JSONObject)
        }

        @JvmStatic
        fun decodeByClass(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            return (lambda.first as JsonDecoder).decode(ClassRefs.toJavaClass(lambda.second as ClassRef), arg as JSONObject)
        }

        @JvmStatic
        fun decodeEntry(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val model = lambda.first as BridgeModel
            val field = (lambda.second as Map.Entry<*, *>).value as FieldInfo
            return ProcessorMarker.decodeWith(arg as JSONObject, model.adapters[ClassRefs.toJavaClass(field.type)], model)
        }

        @JvmStatic
        fun convertField(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val pair = arg as Pair<*, *>
            val field = (lambda.first as FieldTable).fields[pair.first]
            val value = pair.second
            return ProcessorMarker.convert(lambda.second as BridgeModel, field, value)
        }

        @JvmStatic
        fun confirmOriginMusicAction(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            (lambda.first as OriginMusicListViewModel).confirmAction(lambda.second as MusicCellItem)
            return Unit
        }

        @JvmStatic
        fun showOriginMusicDialog(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val dialog = arg as DialogBuilder4
            dialog.setPositive(2131838859, AwS405S0200000_40_I1(lambda.first as OriginMusicListViewModel, lambda.second as MusicCellItem, 73))
            dialog.setNegative(2131838858, null)
            return Unit
        }

        @JvmStatic
        fun updateFollowButton(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val button = arg as ShopInfoRole
            val holder = lambda.first as USSESSellerModuleVH
            val module = lambda.second as USSESSellerModuleVO
            val drawable: LayerDrawable?
            if (module.followVoucher != null) {
                val iconParams = TuxIconParams()
                iconParams.width = DensityUtils.round(DimensionUtils.dpToPx(14))
                iconParams.height = DensityUtils.round(DimensionUtils.dpToPx(14))
                iconParams.iconRes = R.raw.icon_coupon_label_fill
                iconParams.tintColor = holder.getThemeColors().iconColor()
                val icon = iconParams.build(holder.itemView.context)
                val background = GradientDrawableBuilder()
                background.width = DensityUtils.round(DimensionUtils.dpToPx(22))
                background.height = DensityUtils.round(DimensionUtils.dpToPx(22))
                background.color = holder.getThemeColors().iconBackgroundColor()
                background.cornerRadius = DimensionUtils.dpToPx(50)
                drawable = DrawableUtils.layer(icon, background.build(holder.itemView.context))
            } else {
                drawable = null
            }
            button.setButtonEndIconDrawable(drawable)
            button.setTextColorRes((lambda.first as USSESSellerModuleVH).getThemeColors().textColorRes())
            return Unit
        }

        @JvmStatic
        fun fillV2ShopParams(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val params = arg as LaneParams
            (lambda.first as USSESSellerModuleV2VH).fillLaneParams(params)
            val map = (lambda.first as USSESSellerModuleV2VH).getPdpViewModel().trackParamStore.getParams("c2857.d0")
            if (map != null) {
                params.withParamsGroup(map)
            }
            params.put("source_previous_page", "product_detail")
            params.put("is_live", if ((lambda.second as USSESSellerModuleVO).liveInfo != null) 1 else 0)
            return Unit
        }

        @JvmStatic
        fun fillFollowParams77(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val params = arg as LaneParams
            val module = lambda.first as USSESSellerModuleVO
            params.plusAssign("button_name", "shop_follow_icon")
            params.plusAssign("module_name", "shop_info")
            params.plusAssign("with_coupon", if (module.followVoucher != null) 1 else 0)
            params.plusAssign("seller_follow_status", module.user.followStatus)
            params.plusAssign("to_user_id", module.user.uid)
            params.plusAssign("author_id", (lambda.second as USSESSellerModuleVH).getPdpViewModel().getTrackParam("author_id"))
            return Unit
        }

        @JvmStatic
        fun openStoreIdentity(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val schema = (lambda.first as StoreIdentityAuthorizedData).schema
            if (schema != null) {
                (lambda.second as USSESSellerModuleV3VH).openSchema(schema, "c2857.d98326")
            }
            return Unit
        }

        @JvmStatic
        fun updateV2FollowButton(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val button = arg as ShopInfoRole
            val holder = lambda.first as USSESSellerModuleV2VH
            val module = lambda.second as USSESSellerModuleVO
            val drawable: LayerDrawable?
            if (module.followVoucher != null) {
                val iconParams = TuxIconParams()
                iconParams.width = DensityUtils.round(DimensionUtils.dpToPx(14))
                iconParams.height = DensityUtils.round(DimensionUtils.dpToPx(14))
                iconParams.iconRes = R.raw.icon_coupon_label_fill
                iconParams.tintColor = holder.getThemeColors().iconColor()
                val icon = iconParams.build(holder.itemView.context)
                val background = GradientDrawableBuilder()
                background.width = DensityUtils.round(DimensionUtils.dpToPx(22))
                background.height = DensityUtils.round(DimensionUtils.dpToPx(22))
                background.color = holder.getThemeColors().iconBackgroundColor()
                background.cornerRadius = DimensionUtils.dpToPx(50)
                drawable = DrawableUtils.layer(icon, background.build(holder.itemView.context))
            } else {
                drawable = null
            }
            button.setButtonEndIconDrawable(drawable)
            button.setTextColorRes((lambda.first as USSESSellerModuleV2VH).getThemeColors().textColorRes())
            return Unit
        }

        @JvmStatic
        fun fillV2FollowParams80(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val params = arg as LaneParams
            val module = lambda.first as USSESSellerModuleVO
            params.plusAssign("button_name", "shop_follow_icon")
            params.plusAssign("module_name", "shop_info")
            params.plusAssign("with_coupon", if (module.followVoucher != null) 1 else 0)
            params.plusAssign("seller_follow_status", module.user.followStatus)
            params.plusAssign("to_user_id", module.user.uid)
            params.plusAssign("author_id", (lambda.second as USSESSellerModuleV2VH).getPdpViewModel().getTrackParam("author_id"))
            return Unit
        }

        @JvmStatic
        fun fillV3FollowParams81(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val params = arg as LaneParams
            val module = lambda.first as USSESSellerModuleVO
            params.plusAssign("button_name", "shop_follow_icon")
            params.plusAssign("module_name", "shop_info")
            params.plusAssign("with_coupon", if (module.followVoucher != null) 1 else 0)
            params.plusAssign("seller_follow_status", module.user.followStatus)
            params.plusAssign("to_user_id", module.user.uid)
            params.plusAssign("author_id", (lambda.second as USSESSellerModuleV3VH).getPdpViewModel().getTrackParam("author_id"))
            return Unit
        }

        @JvmStatic
        fun configureMap(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val map = arg as MapCameraController
            val config = lambda.first as MapViewConfig
            val style = config.options.mapStyle
            if (style != null && !TextUtils.isEmpty(style)) {
                val options = MapStyleOptions(style)
                try {
                    map.delegate.setMapStyle(options)
                } catch (e: RemoteException) {
                    throw _0jbK(e)
                }
            }
            try {
                map.delegate.applyCameraDefaults()
            } catch (e: RemoteException) {
                throw _0jbK(e)
            }
            val uiSettings = map.uiSettings()
            try {
                uiSettings.delegate.applyGestureDefaults()
            } catch (e: RemoteException) {
                throw _0jbK(e)
            }
            val controlSettings = map.uiSettings()
            try {
                controlSettings.delegate.applyControlDefaults()
            } catch (e: RemoteException) {
                throw _0jbK(e)
            }
            val buildingsEnabled = config.options.buildingsEnabled
            if (buildingsEnabled != null) {
                val toggleSettings = map.uiSettings()
                try {
                    toggleSettings.delegate.setUiToggle(buildingsEnabled)
                } catch (e: RemoteException) {
                    throw _0jbK(e)
                }
            }
            val extraFlag = config.options.extraFlag
            try {
                map.delegate.setMapToggle(extraFlag)
            } catch (e: RemoteException) {
                throw _0jbK(e)
            }
            (lambda.second as (Any?) -> Any?).invoke(MapHandle(map))
            return Unit
        }

        @JvmStatic
        fun forwardTouch(lambda: AwS405S0200000_40_I1, arg: Any?): Any? {
            val event = arg as MotionEvent
            val enabled = (lambda.first as Function0<*>).invoke() as Boolean
            var handled = false
            if (enabled) {
                val forwarder = lambda.second as TouchForwarder
                val actionMasked = event.actionMasked
                if (actionMasked != MotionEvent.ACTION_DOWN) {
                    if (actionMasked != MotionEvent.ACTION_UP) {
                        if (actionMasked == MotionEvent.ACTION_MOVE) {
                            if (forwarder.dispatching) {
                                forwarder.eventSink.invoke(event)
                                handled = true
                                return handled
                            }
                            if (Math.abs(event.x - forwarder.downX) > forwarder.touchSlop) {
                                forwarder.cancelPending()
                            }
                            return handled
                        }
                        if (actionMasked != MotionEvent.ACTION_CANCEL) {
                            if (actionMasked != MotionEvent.ACTION_POINTER_DOWN && actionMasked != MotionEvent.ACTION_POINTER_UP ||
                                !forwarder.dispatching
                            ) {
                                return handled
                            }
                            forwarder.eventSink.invoke(event)
                            handled = true
                            return handled
                        }
                    }
                    // up or cancel
                    if (forwarder.dispatching) {
                        forwarder.eventSink.invoke(event)
                        forwarder.dispatching = false
                        handled = true
                    } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                        val downEvent = forwarder.downEvent
                        if (downEvent != null && event.eventTime - forwarder.downTime < forwarder.timeout) {
                            val pending = forwarder.pendingRunnable
                            if (pending != null) {
                                forwarder.handler.removeCallbacks(pending)
                            }
                            forwarder.pendingRunnable = null
                            forwarder.eventSink.invoke(downEvent)
                            forwarder.eventSink.invoke(event)
                        }
                        val storedEvent = forwarder.downEvent
                        storedEvent?.recycle()
                        forwarder.downEvent = null
                        handled = true
                    }
                } else {
                    val oldEvent = forwarder.downEvent
                    oldEvent?.recycle()
                    val copy = MotionEvent.obtain(event)
                    forwarder.downTime = copy.downTime
                    forwarder.downEvent = copy
                    forwarder.downX = event.x
                    forwarder.dispatching = false
                    val pending = forwarder.pendingRunnable
                    if (pending != null) {
                        forwarder.handler.removeCallbacks(pending)
                    }
                    val runnable = ARunnableS136S0100000_40_I1(forwarder, 140)
                    forwarder.pendingRunnable = runnable
                    DelayedPoster.postDelayed(forwarder.timeout, forwarder.handler, runnable)
                    handled = true
                }
            }
            return handled
        }
    }

    constructor(vh: USSESSellerModuleV2VH, vo: USSESSellerModuleVO, tag: Int) : super(1) {
        this.tag = tag
        when (tag) {
            17, 80 -> {
                first = vo
                second = vh
            }
            else -> {
                first = vh
                second = vo
            }
        }
    }

    constructor(vh: USSESSellerModuleVH, vo: USSESSellerModuleVO, tag: Int) : super(1) {
        this.tag = tag
        when (tag) {
            20, 77 -> {
                first = vo
                second = vh
            }
            else -> {
                first = vh
                second = vo
            }
        }
    }

    constructor(vh: USSESSellerModuleV3VH, vo: USSESSellerModuleVO, tag: Int) : super(1) {
        this.tag = tag
        if (tag != 18) {
            first = vo
            second = vh
        } else {
            first = vh
            second = vo
        }
    }

    constructor(fragment: RandomMatchFragmentV2, model: RandomMatchGuestViewModel, tag: Int) : super(1) {
        this.tag = tag
        if (tag != 0) {
            first = fragment
            second = model
        } else {
            first = model
            second = fragment
        }
    }

    constructor(owner: CellOwner, list: List<*>, tag: Int) : super(1) {
        this.tag = tag
        first = owner
        second = list
    }

    constructor(table: FieldTable, model: BridgeModel, tag: Int) : super(1) {
        this.tag = tag
        first = table
        second = model
    }

    constructor(model: BridgeModel, entry: Map.Entry<*, *>, tag: Int) : super(1) {
        this.tag = tag
        first = model
        second = entry
    }

    constructor(listener: StickerLoadListener, presenter: BackgroundVideoStickerPresenter, tag: Int) : super(1) {
        this.tag = tag
        first = listener
        second = presenter
    }

    constructor(listener: StickerLoadListener, handler: DiyPropVideoStickerHandler, tag: Int) : super(1) {
        this.tag = tag
        first = listener
        second = handler
    }

    constructor(item: ReplyItem, model: LiveReplySettingViewModel, tag: Int) : super(1) {
        this.tag = tag
        first = item
        second = model
    }

    constructor(row: ReplayActivityRow, info: InboxSubInfo, tag: Int) : super(1) {
        this.tag = tag
        first = row
        second = info
    }

    constructor(tracker: GestureTracker, callback: SwipeCallback, tag: Int) : super(1) {
        this.tag = tag
        first = tracker
        second = callback
    }

    constructor(banner: AiAgentBannerView, function: Function1<*, *>, tag: Int) : super(1) {
        this.tag = tag
        first = banner
        second = function
    }

    constructor(banner: AiAgentTextBanner, function: Function1<*, *>, tag: Int) : super(1) {
        this.tag = tag
        first = banner
        second = function
    }

    constructor(model: CapsuleModel, listener: CapsuleListener?, tag: Int) : super(1) {
        this.tag = tag
        first = model
        second = listener
    }

    constructor(presenter: BannerHintsPresenter, function: Function1<*, *>, tag: Int) : super(1) {
        this.tag = tag
        first = presenter
        second = function
    }

    constructor(progress: ProgressPresenter, presenter: BannerHintsPresenter, tag: Int) : super(1) {
        this.tag = tag
        first = progress
        second = presenter
    }

    constructor(record: FollowState2, duration: DurationRecord, tag: Int) : super(1) {
        this.tag = tag
        first = record
        second = duration
    }

    constructor(engine: EditSessionEngine, model: NLEModel, tag: Int) : super(1) {
        this.tag = tag
        first = engine
        second = model
    }

    constructor(config: MapViewConfig, function: Function1<*, *>, tag: Int) : super(1) {
        this.tag = tag
        first = config
        second = function
    }

    constructor(decoder: JsonDecoder, classRef: ClassRefImpl, tag: Int) : super(1) {
        this.tag = tag
        first = decoder
        second = classRef
    }

    constructor(decoder: JsonDecoder, provider: NestedTypeProvider?, tag: Int) : super(1) {
        this.tag = tag
        first = decoder
        second = provider
    }

    constructor(holder: AdTrackHolder, measurement: MeasurementTracker, tag: Int) : super(1) {
        this.tag = tag
        first = holder
        second = measurement
    }

    constructor(helper: CommonTrackHelper, measurement: MeasurementTracker, tag: Int) : super(1) {
        this.tag = tag
        first = helper
        second = measurement
    }

    constructor(state: SymphonyState, holder: SymphonyStateHolder, tag: Int) : super(1) {
        this.tag = tag
        first = state
        second = holder
    }

    constructor(tab: AnchorReplaySettingsTab, row: ReplaySwitchRow, tag: Int) : super(1) {
        this.tag = tag
        first = tab
        second = row
    }

    constructor(tab: AnchorReplaySettingsTab, row: AutoPostRow, tag: Int) : super(1) {
        this.tag = tag
        first = tab
        second = row
    }

    constructor(impl: BAAnchorServiceImpl, context: Context, tag: Int) : super(1) {
        this.tag = tag
        first = impl
        second = context
    }

    constructor(data: StoreIdentityAuthorizedData, vh: USSESSellerModuleV3VH, tag: Int) : super(1) {
        this.tag = tag
        first = data
        second = vh
    }

    constructor(aweme: Aweme, state: FollowState, tag: Int) : super(1) {
        this.tag = tag
        first = aweme
        second = state
    }

    constructor(compose: MusicCellCompose, item: MusicCellItem, tag: Int) : super(1) {
        this.tag = tag
        first = compose
        second = item
    }

    constructor(model: OriginMusicListViewModel, item: MusicCellItem, tag: Int) : super(1) {
        this.tag = tag
        first = model
        second = item
    }

    constructor(container: RewardAdContainer, manager: IVideoPlayTaskManager, tag: Int) : super(1) {
        this.tag = tag
        first = container
        second = manager
    }

    constructor(list: List<*>, model: CapsuleModel, tag: Int) : super(1) {
        this.tag = tag
        first = list
        second = model
    }

    constructor(entry: Map.Entry<*, *>, error: Throwable?, tag: Int) : super(1) {
        this.tag = tag
        first = entry
        second = error
    }

    constructor(function: Function1<*, *>, scope: FlowScope, tag: Int) : super(1) {
        this.tag = tag
        first = function
        second = scope
    }

    constructor(enabledCheck: AwS521S0100000_18_I1, forwarder: TouchForwarder, tag: Int) : super(1) {
        this.tag = tag
        first = enabledCheck
        second = forwarder
    }

    final override fun invoke(arg: Any?): Any? {
        return when (tag) {
            0 -> onRandomMatchActionClick(this, arg)
            1 -> onRandomMatchBackClick(this, arg)
            2 -> onRandomMatchCloseClick(this, arg)
            3 -> onRandomMatchOptOutClick(this, arg)
            4 -> wrapEventUnary4(this, arg)
            5 -> wrapEventUnary5(this, arg)
            6 -> wrapStateUnary6(this, arg)
            7 -> wrapStateUnary7(this, arg)
            8 -> wrapStateUnary8(this, arg)
            9 -> wrapStateUnary9(this, arg)
            10 -> wrapStateBinary10(this, arg)
            11 -> wrapStateUnary11(this, arg)
            12 -> wrapStateUnary12(this, arg)
            13 -> wrapStateUnary13(this, arg)
            14 -> fillLoadErrorParams(this, arg)
            15 -> onCapsuleTextClick(this, arg)
            16 -> fillCapsuleParams(this, arg)
            17 -> fillV2FollowParams17(this, arg)
            18 -> fillV3ShopParams(this, arg)
            19 -> fillV3FollowParams19(this, arg)
            20 -> fillFollowParams20(this, arg)
            21 -> logFollowStateChange(this, arg)
            22 -> onBackgroundVideoFailed(this, arg)
            23 -> onDiyPropVideoFailed(this, arg)
            24 -> createRewardAdController(this, arg)
            25 -> submitEditModel(this, arg)
            26 -> buildReplaySwitchState(this, arg)
            27 -> buildAutoPostState(this, arg)
            28 -> buildInboxHintState(this, arg)
            29 -> fillBannerContentParams(this, arg)
            30 -> bindBannerClick(this, arg)
            31 -> fillQuestionParams(this, arg)
            32 -> fillTextBannerParams(this, arg)
            33 -> appendCommonParams33(this, arg)
            34 -> appendCommonParams34(this, arg)
            35 -> appendSearchParams(this, arg)
            36 -> appendCommonParams36(this, arg)
            37 -> appendCommonParams37(this, arg)
            38 -> appendCommonParams38(this, arg)
            39 -> fillDurationParams(this, arg)
            40 -> fillFeedShowParams(this, arg)
            41 -> appendAdParams41(this, arg)
            42 -> fillAdEventParams(this, arg)
            43 -> fillFeedClickParams(this, arg)
            44 -> fillAccountParams(this, arg)
            45 -> appendAdParams45(this, arg)
            46 -> bumpReplyEdit(this, arg)
            47 -> wrapEventBinary47(this, arg)
            48 -> wrapEventBinary48(this, arg)
            49 -> wrapEventBinary49(this, arg)
            50 -> wrapEventBinary50(this, arg)
            51 -> wrapEventBinary51(this, arg)
            52 -> wrapEventBinary52(this, arg)
            53 -> wrapEventBinary53(this, arg)
            54 -> wrapEventBinary54(this, arg)
            55 -> wrapEventBinary55(this, arg)
            56 -> wrapEventBinary56(this, arg)
            57 -> wrapEventBinary57(this, arg)
            58 -> wrapEventBinary58(this, arg)
            59 -> wrapEventBinary59(this, arg)
            60 -> onGestureTouch(this, arg)
            61 -> modifySymphonyState(this, arg)
            62 -> createStickerItem(this, arg)
            63 -> confirmMusicCellAction(this, arg)
            64 -> showMusicCellDialog(this, arg)
            65 -> launchAnchorPage65(this, arg)
            66 -> launchAnchorPage66(this, arg)
            67 -> launchAnchorPage67(this, arg)
            68 -> launchAnchorPage68(this, arg)
            69 -> decodeNested(this, arg)
            70 -> decodeByClass(this, arg)
            71 -> decodeEntry(this, arg)
            72 -> convertField(this, arg)
            73 -> confirmOriginMusicAction(this, arg)
            74 -> showOriginMusicDialog(this, arg)
            75 -> updateFollowButton(this, arg)
            76 -> fillV2ShopParams(this, arg)
            77 -> fillFollowParams77(this, arg)
            78 -> openStoreIdentity(this, arg)
            79 -> updateV2FollowButton(this, arg)
            80 -> fillV2FollowParams80(this, arg)
            81 -> fillV3FollowParams81(this, arg)
            82 -> configureMap(this, arg)
            83 -> forwardTouch(this, arg)
            else -> null
        }
    }
}
