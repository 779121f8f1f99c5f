/*
 * Bridges UI callbacks to the screen or view objects that handle them: each companion helper takes
 * an AwS598S0100000_33_I1, casts its target field to the one type that helper expects, and then
 * forwards the call, reports an event, loads an image or updates state on that object. Both
 * callback arguments arrive untyped and are cast inside each helper to an index, view, flag,
 * string or holder, so a caller must pass them in the order the helper reads them. The target must
 * be set before any helper runs; a target of the wrong type fails at the first cast. No helper
 * keeps state of its own; all of them return Unit.
 */
package kotlin.jvm.internal

import android.content.Context
import android.view.View
import app.AbilityLocator
import app.ui.ChildCountUtils
import app.ui.ConversationDrawerView
import app.ui.ConversationItem3
import app.ui.CoverBinder
import app.DensityUtils
import app.ui.DpConverter
import app.DrawerItem3
import app.EventReporter10
import app.ImageLoadTarget
import app.LambdaBase
import app.LazyValue
import app.ListItem
import app.ui.ListUtils3
import app.MapUtils2
import app.MixPicCellItem
import app.ui.ParamsResolver
import app.ui.PeekOffset
import app.StateUpdater2
import app.ui.TakoCardTracker
import app.TakoReporter
import app.TakoToastUtils
import app.TemplateResult
import app.ValueHolder
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.mixpic.defaultlist.TakoDefaultImageItemCell
import com.ss.android.ugc.aweme.tako.botpage.components.video.singlevideo.TakoSingleVideoAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.videocitation.VideoCitationAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.videogeneration.TakoVideoGenerationCoverAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.videolist.TakoVideoListAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo
import com.ss.android.ugc.aweme.tako.detail.keyframe.ui.TakoDetailKeyFrameBottomAssemAssem
import com.ss.android.ugc.aweme.tako.menuwindow.MenuItemAssem
import com.ss.android.ugc.aweme.tako.multiconversation.TakoSubConversationItemAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.TakoTemplateActivity
import com.ss.android.ugc.aweme.tako.multipletemplate.album.TakoMediaChooseAlbumAssem

/**
 * A two-argument function object whose only state is the target it acts on; the companion helpers
 * receive the instance itself and read target from it.
 */
open class AwS598S0100000_33_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {

    /**
     * The receiver object for the helpers. It is typed Any? and is cast on every access, so one
     * instance serves callbacks for many unrelated screen types.
     */
    @JvmField
    var target: Any? = null

    /**
     * Each helper is a static entry point with the same shape: the function instance, then two
     * untyped arguments.
     */
    companion object {

        /**
         * Reads the cell's item twice, once to get the picture entry and once to get the click
         * callback, and passes that entry to the callback. A null item, picture entry or callback
         * means nothing happens. The two arguments are ignored.
         */
        @JvmStatic
        fun onMixPicItemClick(dispatchingFunction: AwS598S0100000_33_I1, view: Any?, state: Any?): Any? = run {
            ((dispatchingFunction.target as TakoDefaultImageItemCell).item as MixPicCellItem?)?.mixPicItem?.let { item ->
                ((dispatchingFunction.target as TakoDefaultImageItemCell).item as MixPicCellItem?)?.onClick?.invoke(item)
            }
            Unit
        }

        @JvmStatic
        fun showSingleVideoCard(dispatchingFunction: AwS598S0100000_33_I1, state1: Any?, view: Any?): Any? = run {
            // The first argument is the card's position in the video list, and the second is the
            // view that was shown.
            val index = (state1 as Number).toInt()
            val bindView = view as View
            // Nothing is reported or bound when the provider, its list or the list itself is
            // absent or empty. A null provider gives null here, which is not true, so the card is
            // skipped.
            if (((dispatchingFunction.target as TakoSingleVideoAssem).indexProvider?.videoList?.isNotEmpty() == true)) {
                TakoCardTracker.reportCardShow(bindView, ((dispatchingFunction.target as TakoSingleVideoAssem).indexProvider)?.videoList?.let { ListProtector.get(it, index) }?.awemeId, (dispatchingFunction.target as TakoSingleVideoAssem).awemeIndexPairs, null, AbilityLocator.hostOf(dispatchingFunction.target as TakoSingleVideoAssem), ((dispatchingFunction.target as TakoSingleVideoAssem).indexProvider)?.videoList, null, false, null, null, null, false, null)
                // Binds the cover for the same index after the show event. When the card message
                // has no uuid, an empty string is passed instead of null.
                CoverBinder.bindCover(AbilityLocator.hostOf(dispatchingFunction.target as TakoSingleVideoAssem), index, ((dispatchingFunction.target as TakoSingleVideoAssem).indexProvider)?.videoList?.let { ListProtector.get(it, index) }, (dispatchingFunction.target as TakoSingleVideoAssem).cardAbility?.message?.uuid ?: "", null)
            }
            Unit
        }

        @JvmStatic
        fun showVideoCitationCard(dispatchingFunction: AwS598S0100000_33_I1, state: Any?, view: Any?): Any? = run {
            // Works like the single-video card, but takes the aweme from getOrNull on the same
            // index and passes it to the show report. The id comes from ListProtector.get.
            val index = (state as Number).toInt()
            val bindView = view as View
            // The card is reported only when the video list is present and non-empty.
            if ((dispatchingFunction.target as VideoCitationAssem).indexProvider?.videoList?.isNotEmpty() == true) {
                TakoCardTracker.reportCardShow(bindView, ((dispatchingFunction.target as VideoCitationAssem).indexProvider)?.videoList?.let { ListProtector.get(it, index) }?.awemeId, (dispatchingFunction.target as VideoCitationAssem).awemeIndexPairs, ((dispatchingFunction.target as VideoCitationAssem).indexProvider)?.videoList?.let { ListUtils3.getOrNull(index, it) as TakoVideoItem? }?.aweme, AbilityLocator.hostOf(dispatchingFunction.target as VideoCitationAssem), ((dispatchingFunction.target as VideoCitationAssem).indexProvider)?.videoList, null, false, null, null, null, false, null)
            }
            Unit
        }

        @JvmStatic
        fun reportVideoGenerationExposure(dispatchingFunction: AwS598S0100000_33_I1, state: Any?, view: Any?): Any? {
            // A null preview ability still counts as not dismissed, because null != true, so
            // exposure is reported unless the flag is explicitly true.
            if ((dispatchingFunction.target as TakoVideoGenerationCoverAssem).previewAbility?.isDismissed != true) {
                // Reporting also needs a TakoCardAbility found on the target's host and a message
                // on it; if either is missing, nothing is sent.
                AbilityLocator.find(AbilityLocator.hostOf(dispatchingFunction.target as TakoVideoGenerationCoverAssem), TakoCardAbility::class.java, null)?.message?.let { message ->
                    val params = mutableMapOf<String, Any?>()
                    ((dispatchingFunction.target as TakoVideoGenerationCoverAssem).contextAbility)?.loadFlow?.value?.let { loadFlow ->
                        params["enter_from"] = loadFlow.enterFrom
                        params["enter_method"] = loadFlow.enterMethod
                        params["process_id"] = loadFlow.processId
                        // Session and chat ids fall back to empty strings, while process ids are
                        // stored as they are, null included.
                        params["tako_session_id"] = loadFlow.sessionId ?: ""
                        params["tako_chat_id"] = loadFlow.chatId ?: ""
                        params["sub_process_id"] = loadFlow.subProcessId
                        params["bot_id"] = loadFlow.botId.toString()
                        params["message_id"] = message.uuid
                        params["source"] = "exposed_button"
                        params["situation"] = "video_generation"
                    }
                    // Sent even when there is no load-flow value, in which case the map is empty
                    // and none of the keys above are present.
                    TakoReporter.reportCardExposure(params)
                }
            }
            return Unit
        }

        @JvmStatic
        fun showVideoListCard(dispatchingFunction: AwS598S0100000_33_I1, state1: Any?, view: Any?): Any? = run {
            // Unlike the other card helpers, this one reports even for an empty list. The video id
            // and aweme are then null, because getOrNull returns null for a missing index.
            val index = (state1 as Number).toInt()
            val bindView = view as View
            val videoId = (dispatchingFunction.target as TakoVideoListAssem).indexProvider?.videoList?.let { ListUtils3.getOrNull(index, it) as TakoVideoItem? }?.awemeId
            val message = (dispatchingFunction.target as TakoVideoListAssem).cardAbility?.message
            val processId = (dispatchingFunction.target as TakoVideoListAssem).contextAbility?.commonParams?.get("process_id")
            // The trace id combines the context's process_id, the message uuid and the video id,
            // any of which may be null.
            val traceId = TakoReporter.buildTraceId(processId, message?.uuid, videoId)
            // The jump-source token is created from the shown view's page and a parameter bag.
            // That bag carries the trace id only when one was built.
            val btmToken = BtmSDK.createJumpSourceBtmToken(
                "c71203.d33851",
                PageFinder.via(bindView),
                BcmParams().apply {
                    // A null trace id leaves the bag empty instead of storing a null value.
                    traceId?.let { traceId ->
                        put("tikbot_trace_id", traceId)
                    }
                }
            )
            // Extra parameters are strings: the card index and the word position are added only
            // when the stats hold them, while the style is always added.
            val extraReportParams = mutableMapOf<String, String>()
            (dispatchingFunction.target as TakoVideoListAssem).indexProvider?.cardStats?.takoIndex?.let {
                extraReportParams["tako_index"] = it.toString()
            }
            (dispatchingFunction.target as TakoVideoListAssem).indexProvider?.cardStats?.takoWordsPos?.let {
                extraReportParams["tako_words_pos"] = it.toString()
            }
            extraReportParams["tako_style"] = "strong"
            // Unlike the other card reports, this call passes both the extra parameters and the
            // jump token built above.
            TakoCardTracker.reportCardShow(bindView, videoId, (dispatchingFunction.target as TakoVideoListAssem).awemeIndexPairs, ((dispatchingFunction.target as TakoVideoListAssem).indexProvider)?.videoList?.let { ListUtils3.getOrNull(index, it) as TakoVideoItem? }?.aweme, AbilityLocator.hostOf(dispatchingFunction.target as TakoVideoListAssem), ((dispatchingFunction.target as TakoVideoListAssem).indexProvider)?.videoList, extraReportParams, false, btmToken, null, null, false, null)
            Unit
        }

        @JvmStatic
        fun loadBackgroundImage(dispatchingFunction: AwS598S0100000_33_I1, state1: Any?, image: Any?): Any? {
            // Both arguments are cast to non-null types, so a null flag or URL throws instead of
            // being skipped.
            val state = state1 as Boolean
            val imageUrl = image as String
            run {
                if (state) {
                    // Loads only when the flag is true and the URL is non-empty. For example, true
                    // with an empty string does nothing, and false with any URL does nothing.
                    if (imageUrl.length > 0) {
                        (dispatchingFunction.target as ImageLoadTarget).let { binding ->
                            ChildCountUtils.loadImage(binding, imageUrl, AwS517S0100000_14_I1(binding, 324))
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun loadForegroundImage(dispatchingFunction: AwS598S0100000_33_I1, state2: Any?, image: Any?): Any? {
            // Same rules as the background loader; only the number passed to AwS517S0100000_14_I1
            // differs, 325 here against 324 there.
            val state = state2 as Boolean
            val imageUrl = image as String
            run {
                if (state) {
                    if (imageUrl.length > 0) {
                        (dispatchingFunction.target as ImageLoadTarget).let { binding ->
                            ChildCountUtils.loadImage(binding, imageUrl, AwS517S0100000_14_I1(binding, 325))
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun onTakePhotoClick(dispatchingFunction: AwS598S0100000_33_I1, view: Any?, state: Any?): Any? = run {
            (dispatchingFunction.target as EcTakePhotoActivity).photoController.takePhoto((dispatchingFunction.target as EcTakePhotoActivity), true)
            Unit
        }

        @JvmStatic
        fun reportKeyFrameCardShow(dispatchingFunction: AwS598S0100000_33_I1, state1: Any?, view: Any?): Any? = run {
            // Missing onboarding fields are sent as empty strings, except the chat id, which is
            // passed through and may be null. The aweme id comes from the params holder cast to
            // VideoItemParams.
            TakoReporter.reportKeyFrameShow(
                "tikbot_keyframe_card_show",
                (dispatchingFunction.target as TakoDetailKeyFrameBottomAssemAssem).onboardingInfo?.enterFrom ?: "",
                (dispatchingFunction.target as TakoDetailKeyFrameBottomAssemAssem).onboardingInfo?.enterMethod ?: "",
                (dispatchingFunction.target as TakoDetailKeyFrameBottomAssemAssem).onboardingInfo?.processId ?: "",
                ((dispatchingFunction.target as TakoDetailKeyFrameBottomAssemAssem).detailData)?.uuid ?: "",
                ((dispatchingFunction.target as TakoDetailKeyFrameBottomAssemAssem).paramsHolder?.params as VideoItemParams).aweme.aid ?: "",
                (dispatchingFunction.target as TakoDetailKeyFrameBottomAssemAssem).onboardingInfo?.sessionId ?: "",
                (dispatchingFunction.target as TakoDetailKeyFrameBottomAssemAssem).onboardingInfo?.chatId,
                EventReporter10.current()
            )
            Unit
        }

        @JvmStatic
        fun onMenuItemSelected(dispatchingFunction: AwS598S0100000_33_I1, state: Any?, view: Any?): Any? = run {
            (dispatchingFunction.target as MenuItemAssem).itemModel?.let { model ->
                model.onClick?.invoke(model)
            }
            Unit
        }

        @JvmStatic
        fun setGroupExpandedCallback(dispatchingFunction: AwS598S0100000_33_I1, state1: Any?, state2: Any?): Any? = run {
            // The first argument is the group's drawer item and the second is the new expanded
            // flag.
            val groupHolder = state1 as DrawerItem3
            val expanded = state2 as Boolean
            (dispatchingFunction.target as ConversationDrawerView).setGroupExpanded(groupHolder, expanded)
            Unit
        }

        @JvmStatic
        fun onHistoryItemClickCallback(dispatchingFunction: AwS598S0100000_33_I1, state: Any?, info: Any?): Any? = run {
            // The arguments must come in this order, context first and then the conversation, or
            // the casts fail.
            val context = state as Context
            val conversationInfo = info as ConversationInfo
            (dispatchingFunction.target as ConversationDrawerView).onHistoryItemClick(context, conversationInfo)
            Unit
        }

        @JvmStatic
        fun onGroupExpandToggled(dispatchingFunction: AwS598S0100000_33_I1, h: Any?, state: Any?): Any? = run {
            // Does the same forwarding as setGroupExpandedCallback, with the same argument order.
            val groupHolder = h as DrawerItem3
            val expanded = state as Boolean
            (dispatchingFunction.target as ConversationDrawerView).setGroupExpanded(groupHolder, expanded)
            Unit
        }

        @JvmStatic
        fun onSubConversationClick(dispatchingFunction: AwS598S0100000_33_I1, view: Any?, state: Any?): Any? = run {
            (dispatchingFunction.target as TakoSubConversationItemAssem).conversationItem?.let { item ->
                item.onClick?.invoke((ParamsResolver.resolve(dispatchingFunction.target as TakoSubConversationItemAssem) as ConversationItem3).conversation)
            }
            Unit
        }

        @JvmStatic
        fun updateHeaderHeight(dispatchingFunction: AwS598S0100000_33_I1, reserve: Any?, height: Any?): Any? {
            (height as PeekOffset?)
                ?.let { offset ->
                    val length = offset.value
                    // A null offset, or a value of zero or below, leaves the background as it is.
                    // For 300 the height becomes 300 plus the pixel value got by passing 12
                    // through DpConverter.toPx and then DensityUtils.toPx.
                    if (length > 0) {
                        (dispatchingFunction.target as TakoTemplateActivity).backgroundImage?.let { bgView ->
                            bgView.layoutParams?.let { params ->
                                params.height = length + DensityUtils.toPx(DpConverter.toPx(12))
                            }
                            // Asks for a layout pass even when the view has no layout params to
                            // change.
                            bgView.requestLayout()
                        }
                    }
                }
            return Unit
        }

        @JvmStatic
        fun finishWithState(dispatchingFunction: AwS598S0100000_33_I1, view: Any?, value: Any?): Any? {
            ((value as ValueHolder?)?.value as TemplateResult?)
                ?.let { result ->
                    (((dispatchingFunction.target as TakoTemplateActivity).viewModel as LazyValue).value as AssemViewModel<StateUpdater2>).setState(AwS567S0100000_33_I1(result, 827))
                    (dispatchingFunction.target as TakoTemplateActivity).finish()
                }
            return Unit
        }

        @JvmStatic
        fun finishWithStateOrToast(dispatchingFunction: AwS598S0100000_33_I1, view: Any?, value1: Any?): Any? {
            ((value1 as ValueHolder?)?.value as TemplateResult?)
                ?.let { result ->
                    val business = (((dispatchingFunction.target as TakoTemplateActivity).viewModel as LazyValue).value as AssemViewModel<StateUpdater2>).getState_2() as StateUpdater2
                    // If not blocked, this matches finishWithState, but the state update is built
                    // with 825 instead of 827.
                    if (!business.blocked) {
                        (((dispatchingFunction.target as TakoTemplateActivity).viewModel as LazyValue).value as AssemViewModel<StateUpdater2>).setState(AwS567S0100000_33_I1(result, 825))
                        (dispatchingFunction.target as TakoTemplateActivity).finish()
                    } else {
                        // If blocked, the activity stays open and a toast with the tip is shown
                        // under the header view, tagged with the entry and session parameters. A
                        // null tip shows nothing.
                        business.blockedTip?.let { message ->
                            TakoToastUtils.showToast(
                                dispatchingFunction.target as TakoTemplateActivity,
                                (dispatchingFunction.target as TakoTemplateActivity).headerView,
                                MapUtils2.mapOfPairs(
                                    "enter_from" to (dispatchingFunction.target as TakoTemplateActivity).enterFrom,
                                    "enter_method" to (dispatchingFunction.target as TakoTemplateActivity).enterMethod,
                                    "process_id" to (dispatchingFunction.target as TakoTemplateActivity).extraParams?.get("process_id"),
                                    "tako_session_id" to (dispatchingFunction.target as TakoTemplateActivity).extraParams?.get("tako_session_id"),
                                    "tako_chat_id" to (dispatchingFunction.target as TakoTemplateActivity).extraParams?.get("tako_chat_id")
                                ),
                                message
                            )
                        }
                    }
                }
            return Unit
        }

        @JvmStatic
        fun updateAlbumState(dispatchingFunction: AwS598S0100000_33_I1, state: Any?, items: Any?): Any? {
            (items as Collection<ListItem>?)?.let { items ->
                (dispatchingFunction.target as TakoMediaChooseAlbumAssem).recyclerView?.state?.submitItems(items, null)
            }
            return Unit
        }
    }
}
