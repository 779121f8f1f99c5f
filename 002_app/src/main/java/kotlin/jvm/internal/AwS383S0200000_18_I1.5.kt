package kotlin.jvm.internal

import app.ui.ValueHolder
import app.ui.OffsetSink
import app.ui.ViewUtils
import app.ui.LayoutDirection
import app.ui.LazyListScope2
import app.ui.DensityScope
import app.ui.MutableState
import app.ui.ComposableLambda
import app.ui.MutableLiveData2
import app.ui.StringBuilderUtils
import app.ui.LambdaBase
import app.ui.FragmentUtils3
import app.ui.ThemeUtils
import app.ui.PopupDialog
import app.ui.ExceptionWrapper
import app.ui.DetailContextProvider
import app.ui.ActionButton2
import app.ui.LoadingState2
import app.ui.TakoPreviewState
import app.ui.MultiGuestUserViewHolder
import app.ui.UserStateFilter
import app.ui.ExtraData2
import app.ui.LinkStateManager
import app.ui.UserStateManager
import app.ui.ItemPager
import app.ui.InputMode
import app.ui.ShootSignal
import app.ui.FrameSample
import app.ui.AvatarRequest
import app.ui.DefaultArrayHolder
import app.ui.GraphJsonParams
import app.ui.ListRenderer
import app.ui.AnalyticsProvider2
import app.ui.ItemList4
import app.ui.OpenTimeProvider
import app.ui.ParentInterceptView
import app.ui.AssemBinder3
import app.ui.ExpressionLogger
import app.ui.ExpressionEvaluator
import listeners.ActionListenerAdapter
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View

import androidx.compose.ui.platform.ComposeView
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.UserState
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.viewmodel.BaseSocialAvatarCreationVM
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2
import com.ss.android.ugc.aweme.tako.aivideo.detail.assem.TakoAIVideoFullscreenTextInputSlotAssem
import com.ss.android.ugc.aweme.tako.aivideo.detail.assem.TakoAIVideoInputAssem
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewFragment
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem
import com.ss.android.ugc.trill.feedback.compose.CSPComposeViewModel
import com.ss.android.ugc.ur.socialavatar.SocialAvatarEffectPopupService
import com.ss.android.vesdk.algorithm.VEBachAlgorithmParam
import com.ss.android.vesdk.algorithm.VEFaceExpressionDetectResult
import online.lihon.tiktok.R

import java.util.Arrays

open class AwS383S0200000_18_I1 : LambdaBase(), Function1<Any?, Any?> {

    @JvmField
    var l0: Any? = null

    @JvmField
    var l1: Any? = null

    companion object {

        @JvmStatic
        fun `invoke$79`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            val frame = it as FrameSample
            if ((DefaultArrayHolder.defaultArrayFlow.value as Number).toInt() != 1) {
                if ((DefaultArrayHolder.defaultArrayFlow.value as Number).toInt() != 2) {
                    val request = `$this`.l1 as AvatarRequest
                    (`$this`.l0 as SocialAvatarCreationViewModelV2).createAvatar(request.creationParams, frame, true)
                    return Unit
                }
            }

            val complexJson = "{\"version\":\"1.0\",\"mode\":2,\"name\":\"AlgorithmGraph_XycsbOBc\",\"model_names\":{\"alg_model\":[\"tt_face\",\"tt_face_attribute_age\",\"tt_face_extra\",\"tt_face_attribute_exp\"]},\"nodes\":[{\"name\":\"blit_0\",\"type\":\"blit\",\"config\":{\"size\":{\"width\":360,\"height\":640},\"keyMaps\":{\"intParam\":{},\"floatParam\":{},\"stringParam\":{},\"pathParam\":{}}}},{\"name\":\"expression_detect_0\",\"type\":\"expression_detect\",\"config\":{\"keyMaps\":{\"intParam\":{\"face_attr_detect_ability\":23,\"face_attr_force_detect\":1},\"floatParam\":{},\"stringParam\":{},\"pathParam\":{}}}},{\"name\":\"face_0\",\"type\":\"face\",\"config\":{\"keyMaps\":{\"intParam\":{\"face_max_num\":10,\"face_fast_mode\":0,\"face_detect_mode\":262144,\"face_detect_ability\":2304},\"floatParam\":{},\"stringParam\":{},\"pathParam\":{}}}}],\"links\":[{\"fromNode\":\"blit_0\",\"fromIndex\":0,\"toNode\":\"expression_detect_0\",\"toIndex\":0},{\"fromNode\":\"blit_0\",\"fromIndex\":0,\"toNode\":\"face_0\",\"toIndex\":0},{\"fromNode\":\"face_0\",\"fromIndex\":0,\"toNode\":\"expression_detect_0\",\"toIndex\":1}]}"
            val algorithmParam: VEBachAlgorithmParam = GraphJsonParams(complexJson).apply {
                bitmap = frame.bitmap
            }
            val faceExpressionResults = TEVideoUtils.scanPicture(algorithmParam)
            val currentFaceExpressionResult = faceExpressionResults?.getOrNull(0)
            val faceExpressionResult = if (currentFaceExpressionResult is VEFaceExpressionDetectResult) currentFaceExpressionResult else null
            val faceAttribute = faceExpressionResult?.faceAttributeInfo?.info?.getOrNull(0)
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("faceAttributeInfo = ")
                    .append(faceAttribute?.expType).append(", ")
                    .append(Arrays.toString(faceAttribute?.expProbs))
            )

            if (faceAttribute == null) {
                val viewModel = `$this`.l0 as BaseSocialAvatarCreationVM
                ShootSignal(0)
                viewModel.resetCapture()
                if ((DefaultArrayHolder.defaultArrayFlow.value as Number).toInt() == 2) {
                    return Unit
                }
            } else {
                val faceExpId = faceAttribute.expType
                val facePitch = faceAttribute.expProbs[faceAttribute.expType]
                val smilePitch = faceAttribute.expProbs[6]
                val isFunnyFace = ExpressionEvaluator.isFunnyFace(facePitch, smilePitch, faceExpId)
                val eventName = "manual_shoot_pre_capture"
                ExpressionLogger.logExpression(
                    faceAttribute.expType,
                    faceAttribute.expProbs,
                    isFunnyFace,
                    eventName
                )
                val isSmile = ExpressionEvaluator.isSmile(faceAttribute.expProbs)
                (DefaultArrayHolder.defaultArrayFlow.value as Number).toInt()
                val socialAvatarEffectPopupService = pluggableSpi(SocialAvatarEffectPopupService::class.java) as SocialAvatarEffectPopupService?
                val isHit = socialAvatarEffectPopupService?.isEnabled() ?: false

                if (isFunnyFace || isSmile || isHit) {
                    val request = `$this`.l1 as AvatarRequest
                    (`$this`.l0 as SocialAvatarCreationViewModelV2).createAvatar(request.creationParams, frame, true)
                } else {
                    val viewModel = `$this`.l0 as BaseSocialAvatarCreationVM
                    ShootSignal(0)
                    viewModel.resetCapture()
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$8`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            if ((`$this`.l0 as MultiGuestUserViewHolder).isCurrentUser()) {
                (`$this`.l1 as (Any?) -> Unit).invoke(it)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$80`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            val xValue = (it as Number).toFloat()
            val layoutDirection = `$this`.l0 as LayoutDirection?
            val offset = if (layoutDirection != LayoutDirection.Ltr) {
                -xValue
            } else {
                xValue
            }
            (`$this`.l1 as (Float) -> Unit).invoke(offset)
            return Unit
        }

        @JvmStatic
        fun `invoke$81`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            AssemBinder3.bind(`$this`.l0 as TakoAIVideoFullscreenTextInputSlotAssem?, it as Assembler, AwS552S0100000_18_I1(`$this`.l1 as ComposeView?, 582))
            return Unit
        }

        @JvmStatic
        fun `invoke$82`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            val mode = it as InputMode
            if (mode == InputMode.VOICE) {
                val popupState = `$this`.l1 as MutableState<PopupDialog?>
                popupState.value?.dismiss()
                popupState.value = null
            }
            val assem = `$this`.l0 as TakoAIVideoInputAssem
            val buttonType = when (mode) {
                InputMode.TEXT -> "input"
                InputMode.VOICE -> "voice"
                InputMode.TEXT_INPUTTING -> return Unit
                InputMode.LOADING -> return Unit
            }
            val activity = FragmentUtils3.findHost(assem)
            if (activity != null) {
                val feedParam = DetailContextProvider.getFeedParam(activity)
                val navArgModel = feedParam.navArgModel
                val aweme = assem.currentAweme()
                val enterFrom = feedParam.eventType ?: ""
                val enterMethod = assem.pageParams().enterMethod()
                val processId = feedParam.processId
                val takoSessionId = navArgModel?.takoSessionId
                val takoVideoSessionId = navArgModel?.takoVideoSessionId
                val videoRank = assem.videoRank()
                val aid = aweme?.aid
                val authorUid = aweme?.authorUid
                val awemeType = aweme?.awemeType?.toString()
                val eventBuilder = AnalyticsProvider2.get()
                val paramMap = mutableMapOf(
                    Pair("enter_from", enterFrom),
                    Pair("enter_method", enterMethod),
                    Pair("process_id", processId),
                    Pair("source", "tako_video"),
                    Pair("button_type", buttonType)
                )
                if (takoSessionId != null && takoSessionId.isNotEmpty()) {
                    paramMap.put("tako_session_id", takoSessionId)
                }
                if (takoVideoSessionId != null && takoVideoSessionId.isNotEmpty()) {
                    paramMap.put("video_session_id", takoVideoSessionId)
                }
                if (videoRank != null) {
                    paramMap.put("video_rank", videoRank.toString())
                }
                if (aid != null && aid.isNotEmpty()) {
                    paramMap.put("group_id", aid)
                }
                if (authorUid != null && authorUid.isNotEmpty()) {
                    paramMap.put("author_id", authorUid)
                }
                if (awemeType != null && awemeType.isNotEmpty()) {
                    paramMap.put("aweme_type", awemeType)
                }
                eventBuilder.logEvent("tikbot_input_button_click", paramMap)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$83`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            val view = (`$this`.l0 as View).findViewById<ComposeView>(R.id.ygv)
            if (view != null) {
                AssemBinder3.bind(`$this`.l1 as TakoMultiImagePreviewFragment?, it as Assembler, AwS552S0100000_18_I1(view, 593))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$84`(`$this`: AwS383S0200000_18_I1, `$this$AndroidView`: Any?): Any? {
            val view = `$this$AndroidView` as OpenTimeProvider
            if (view.getTag() != (`$this`.l0 as TakoContentPreviewItem.Video).video) {
                view.setVideoData((`$this`.l0 as TakoContentPreviewItem.Video).video)
                view.setTag((`$this`.l0 as TakoContentPreviewItem.Video).video)
            }
            view.setVideoLoadingSuppressed(!(`$this`.l1 as TakoPreviewState).isSelected())
            view.setTogglePlayOnClickEnabled((`$this`.l1 as TakoPreviewState).isSelected())
            return Unit
        }

        @JvmStatic
        fun `invoke$85`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            val parentInterceptView = ParentInterceptView(ThemeUtils.themedContext(it as Context, true))
            (`$this`.l0 as MutableState<ParentInterceptView?>).setValue(parentInterceptView)
            parentInterceptView.setOnSeekListener(AwS567S0100000_33_I1(`$this`.l1 as MutableState<*>, 289))
            return parentInterceptView
        }

        @JvmStatic
        fun `invoke$86`(`$this`: AwS383S0200000_18_I1, view: Any?): Any? {
            val parentInterceptView = view as ParentInterceptView
            val duration = (`$this`.l0 as TakoContentPreviewItem.Video).video.duration
            parentInterceptView.setVideoDuration(duration ?: 0L)
            parentInterceptView.setCurrentProgress((`$this`.l1 as MutableState<Number>).value.toFloat())
            return Unit
        }

        @JvmStatic
        fun `invoke$87`(`$this`: AwS383S0200000_18_I1, `$this$LazyColumn`: Any?): Any? {
            val scope = `$this$LazyColumn` as LazyListScope2
            val items = `$this`.l0 as ItemList4
            val keySelector = AFwS182S0000000_18_I1.`get$arr$`(218)
            val onItem = `$this`.l1 as Function1<Any, Unit>
            val contentTypeSelector = AFwS182S0000000_18_I1.`get$arr$`(406)
            val count = items.size
            val key = AwS378S0200000_13_I1(keySelector, items, 106)
            val contentType = AwS378S0200000_13_I1(contentTypeSelector, items, 107)
            val itemContent = ListRenderer(items, onItem, 8)
            scope.items(
                count,
                key,
                null,
                contentType,
                ComposableLambda(true, 699646206, itemContent),
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$88`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            if (ExceptionWrapper.isConnected(`$this`.l0 as Context?)) {
                (`$this`.l1 as CSPComposeViewModel).setState(AFwS182S0000000_18_I1.`get$arr$`(228))
            } else {
                (`$this`.l1 as CSPComposeViewModel).setState(AFwS182S0000000_18_I1.`get$arr$`(229))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$89`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            val state = it as ExtraData2
            if (state.loadState !is LoadingState2) {
                val userState = (`$this`.l0 as UserStateManager).resolveUserState(state)
                if (userState != null) {
                    (`$this`.l0 as UserStateManager).applyUserState(userState, (`$this`.l1 as UserState))
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$9`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            val packed = (it as DensityScope).packedValue
            (`$this`.l0 as OffsetSink).update(0)
            val pager = `$this`.l1 as ItemPager
            val tappedItem = pager.listState.getLayoutInfo().getVisibleItemsInfo().firstOrNull { item ->
                // x coordinate is stored as float bits in the upper 32 bits
                val x = Float.fromBits((packed shr 32).toInt()).toInt()
                item.offset <= x && x <= item.offset + item.size
            }
            if (tappedItem != null) {
                (pager.selectedItem as MutableLiveData2<Any?>).value = tappedItem
                (pager.selectedIndex as MutableLiveData2<Any?>).value = tappedItem.index
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$90`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            val isChecked = it as Boolean
            (`$this`.l1 as MutableState<Boolean>).setValue(isChecked)
            (`$this`.l0 as (Boolean) -> Unit).invoke(isChecked)
            return Unit
        }

        @JvmStatic
        fun `invoke$91`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            val loadingState = `$this`.l0 as MutableState<Boolean>
            val onClick = `$this`.l1 as Function1<View, Unit>
            return ActionButton2(it as Context, null, 6, 0).apply {
                buttonSize = 3
                isLoading = loadingState.value
                ViewUtils.setClickListener(this, ActionListenerAdapter(onClick, 179))
            }
        }

        @JvmStatic
        fun `invoke$92`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            (it as ActionButton2).apply {
                setText((`$this`.l0 as ValueHolder<*>).value as SpannableStringBuilder)
                isLoading = (`$this`.l1 as MutableState<Boolean>).value
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$93`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            val newState = it as ExtraData2
            val oldState = `$this`.l0 as ExtraData2
            val localLinkMicId = (`$this`.l1 as LinkStateManager).linkSession.getSelfInfo()?.linkMicId
            val mergedIds = ArrayList<String?>()

            val currentGuests = newState.userStates.filter {
                !it.linkMicId.isNullOrEmpty()
            }.map { newItem ->
                val oldItem = oldState.userStates.find { it.linkMicId == newItem.linkMicId || it.user == newItem.user } ?: newItem
                mergedIds.add(oldItem.linkMicId)

                if (newItem.linkMicId == localLinkMicId) {
                    val isAudioFixed = newItem.audioMuted == 0 && oldItem.audioMuted != 0
                    val isVideoFixed = newItem.videoMuted == 0 && oldItem.videoMuted != 0
                    if (isAudioFixed) {
                        if (isVideoFixed) {
                            UserState.copyWith(newItem, 0, oldItem.audioMuted, oldItem.videoMuted, 0, 0, 0, 0L, 1951)
                        } else {
                            UserState.copyWith(newItem, 0, oldItem.audioMuted, 0, 0, 0, 0, 0L, 2015)
                        }
                    } else if (isVideoFixed) {
                        UserState.copyWith(newItem, 0, 0, oldItem.videoMuted, 0, 0, 0, 0L, 1983)
                    } else newItem
                } else {
                    val isAudioFixed = oldItem.audioMuted == 0 && newItem.audioMuted != 0
                    val isVideoFixed = oldItem.videoMuted == 0 && newItem.videoMuted != 0
                    if (isAudioFixed) {
                        if (isVideoFixed) {
                            UserState.copyWith(oldItem, 0, newItem.audioMuted, newItem.videoMuted, 0, 0, 0, 0L, 1951)
                        } else {
                            UserState.copyWith(oldItem, 0, newItem.audioMuted, 0, 0, 0, 0, 0L, 2015)
                        }
                    } else if (isVideoFixed) {
                        UserState.copyWith(oldItem, 0, 0, newItem.videoMuted, 0, 0, 0, 0L, 1983)
                    } else oldItem
                }
            }

            val finalList = currentGuests + oldState.userStates.filter { it.linkMicId !in mergedIds }
            return ExtraData2.copyWith(newState, oldState.sequenceId, oldState.layoutState, finalList, null, oldState.linkConfig, oldState.roomConfig, oldState.extraConfig, 8)
        }

        @JvmStatic
        fun `invoke$94`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            val state = it as ExtraData2
            return ExtraData2.copyWith(state, 0L, null, (`$this`.l0 as UserStateFilter).mergeUserStates(4, state.userStates, (`$this`.l1 as Map<String, String?>)), null, null, null, null, 123)
        }

        @JvmStatic
        fun `invoke$95`(`$this`: AwS383S0200000_18_I1, it: Any?): Any? {
            val state = it as ExtraData2
            return ExtraData2.copyWith(state, 0L, null, (`$this`.l0 as UserStateFilter).mergeUserStates(3, state.userStates, (`$this`.l1 as Map<String, String?>)), null, null, null, null, 123)
        }
    }
}
