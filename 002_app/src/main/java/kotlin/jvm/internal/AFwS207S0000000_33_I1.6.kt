package kotlin.jvm.internal

import app.ui.ActionBarItemModel
import app.ui.ActionContext4
import app.ui.ActionDispatcher
import app.ui.AdLoadState
import app.ui.AnchorPlayer
import app.ui.AwemeHolder
import app.ui.BotPageStore
import app.ui.BoundHolder
import app.ui.CardLayout3
import app.ui.CardType9
import app.ui.ChatPageState
import app.ui.CollectionsUtil
import app.ui.ErrorResult
import app.ui.IABLoadingFormatHelper
import app.ui.ImageUrlList
import app.ui.ItemProvider
import app.ui.LambdaBase
import app.ui.ListAppender
import app.ui.ListSequence2
import app.ui.ListUtils3
import app.ui.LoadableUiState
import app.ui.LoadingState2
import app.ui.LogStageValue
import app.ui.MappedSequence
import app.ui.MediaSelectionState2
import app.ui.MissingServiceException
import app.ui.ParamBuilder2
import app.ui.ParamKeys
import app.ui.ParamValueProvider
import app.ui.PermissionState5
import app.ui.SequenceUtils
import app.ui.ServiceLocator13
import app.ui.ServiceLocator3
import app.ui.StringBuilderUtils
import app.ui.UserService2
import app.ui.ValueHolder5
import com.ss.android.ugc.aweme.commercialize.model.AdBottomContainerInfoStruct
import com.ss.android.ugc.aweme.commercialize.model.AdDescriptiveCTAStruct
import com.ss.android.ugc.aweme.commercialize.model.AdTopContainerInfoStruct
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleModel
import com.ss.android.ugc.aweme.commercialize.model.IABLoadingFormatModel
import com.ss.android.ugc.aweme.component.nativeendlayercomponent.model.NativeEndLayerDataModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixBrandPic
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixPicItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import kotlin.jvm.functions.Function1
import kotlin.text.MatchResult

open class AFwS207S0000000_33_I1 : LambdaBase(), Function1<Any?, Any?> {

    companion object {
        @JvmStatic
        fun `invoke$458`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return ChatPageState.copyOf(
                    receiver as ChatPageState,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    true,
                    0L,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    false,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    -1025
            )
        }
        @JvmStatic
        fun `invoke$459`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return ChatPageState.copyOf(
                    receiver as ChatPageState,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    0L,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    false,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    -5
            )
        }
        @JvmStatic
        fun `invoke$46`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            fun block() {
                var dispatcher = receiver as ActionDispatcher
                dispatcher.register(AFwS158S0000000_33_I1.`get$arr$`(46))
                dispatcher.register(AFwS158S0000000_33_I1.`get$arr$`(47))
            }

            return block()
        }

        @JvmStatic
        fun `invoke$460`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return ChatPageState.copyOf(
                    receiver as ChatPageState,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    0L,
                    false,
                    null,
                    null,
                    null,
                    ErrorResult(Throwable()),
                    null,
                    false,
                    null,
                    false,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    -262145
            )
        }

        @JvmStatic
        fun `invoke$461`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return ChatPageState.copyOf(
                    receiver as ChatPageState,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    0L,
                    false,
                    null,
                    null,
                    null,
                    LoadingState2(),
                    null,
                    false,
                    null,
                    false,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    -262145
            )
        }

        @JvmStatic
        fun `invoke$462`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return ChatPageState.copyOf(
                    receiver as ChatPageState,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    0L,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    false,
                    ValueHolder5(Unit),
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    -8388609
            )
        }
        @JvmStatic
        fun `invoke$463`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return ChatPageState.copyOf(
                    receiver as ChatPageState,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    0L,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    false,
                    null,
                    0L,
                    null,
                    ValueHolder5(Unit),
                    null,
                    null,
                    null,
                    null,
                    null,
                    -67108865
            )
        }

        @JvmStatic
        fun `invoke$464`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return ChatPageState.copyOf(
                    receiver as ChatPageState,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    0L,
                    true,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    false,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    -4097
            )
        }

        @JvmStatic
        fun `invoke$465`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            fun block() {
                var builder = receiver as ParamBuilder2
                var adOrderId = ParamValueProvider.currentValue()
                if (adOrderId != null) {
                    builder.withParam(ParamKeys.PARAM_KEY, adOrderId)
                }
            }
            return block()
        }
        @JvmStatic
        fun `invoke$466`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return (receiver as ActionContext4).getAweme()
        }

        @JvmStatic
        fun `invoke$467`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return (receiver as ActionContext4).getContext()
        }

        @JvmStatic
        fun `invoke$468`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return (receiver as ActionContext4).getAweme()
        }

        @JvmStatic
        fun `invoke$469`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return (receiver as ActionContext4).getContext()
        }
        @JvmStatic
        fun `invoke$47`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            fun block() {
                var dispatcher = receiver as ActionDispatcher
                dispatcher.register(AFwS158S0000000_33_I1.`get$arr$`(49))
                dispatcher.register(AFwS158S0000000_33_I1.`get$arr$`(50))
            }

            return block()
        }
        @JvmStatic
        fun `invoke$470`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            fun block() {
                var type = (receiver as ActionBarItemModel).itemType
                if (type == 6) {
                    var count = BotPageStore.videoGenerationAnimationShowTimes() + 1
                    BotPageStore.storage().storeInt(
                            StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder().append("tako_key_video_generation_animation_show_time_").append(
                                            (ServiceLocator3.userService() as UserService2).getCurUserId()
                                    )
                            ),
                            count
                    )
                }
                else if (type == 4) {
                    var count = BotPageStore.createImageAnimationShowTimes() + 1
                    BotPageStore.storage().storeInt(
                            StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder().append("tako_key_create_image_animation_show_time_").append(
                                            (ServiceLocator3.userService() as UserService2).getCurUserId()
                                    )
                            ),
                            count
                    )
                }
            }

            return block()
        }

        @JvmStatic
        fun `invoke$471`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            fun block(receiver: MediaSelectionState2): Any? {
                return MediaSelectionState2.copyOf(
                        receiver,
                        null,
                        null,
                        null,
                        null,
                        ValueHolder5(true),
                        null,
                        191
                )
            }

            return block(receiver as MediaSelectionState2)
        }
        @JvmStatic
        fun `invoke$472`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            fun block(receiver: MediaSelectionState2): Any? {
                return MediaSelectionState2.copyOf(
                        receiver,
                        null,
                        null,
                        null,
                        PermissionState5.FULL_GRANTED,
                        null,
                        null,
                        239
                )
            }

            return block(receiver as MediaSelectionState2)
        }
        @JvmStatic
        fun `invoke$473`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$474`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return Unit
        }
        @JvmStatic
        fun `invoke$475`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            var value = (receiver as Map.Entry<*, *>).value as TakoPlaceholderSource?
            return (value != null
                    && value.sourceType != null
                    && value.sourceType == 3)
        }
        @JvmStatic
        fun `invoke$476`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            val value = (receiver as Map.Entry<*, *>).value
            return value
        }
        @JvmStatic
        fun `invoke$477`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return (receiver as TakoMixPicItem).type == 4
        }

        @JvmStatic
        fun `invoke$478`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            var brandPic: TakoMixBrandPic? = (receiver as TakoMixPicItem).brandPic
            var urlList = brandPic?.image?.urlList ?: emptyList()
            return ImageUrlList(urlList)
        }

        // Brand pictures of the source, each mapped to its image URL list
        @JvmStatic
        fun `invoke$479`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            var picList: List<TakoMixPicItem>? = (receiver as TakoPlaceholderSource?)?.picList
            if (picList != null) {
                var filtered = CollectionsUtil.filter(ListSequence2(picList), `get$arr$`(477))
                var mapper = `get$arr$`(478)
                return MappedSequence(filtered, mapper)
            }
            return SequenceUtils.empty()
        }
        @JvmStatic
        fun `invoke$48`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            var player = (receiver as ServiceLocator13).resolve(AnchorPlayer::class.java)
                    ?: throw MissingServiceException(AnchorPlayer::class.java)
            var holder = (player as ItemProvider).currentItem() as AwemeHolder?
            return holder?.getAweme()?.getAwemeRawAd()?.getSearchAdExtraParams()?.get("bsh_card_area")
        }

        @JvmStatic
        fun `invoke$480`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            fun block(it: Boolean) {
                return Unit
            }

            return block((receiver as Boolean))
        }
        @JvmStatic
        fun `invoke$481`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return "0"
        }

        @JvmStatic
        fun `invoke$482`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return ((receiver as ServiceLocator13).resolve(AnoleComponentModel::class.java)
                    ?: throw MissingServiceException(AnoleComponentModel::class.java))
                    .getID()
        }

        @JvmStatic
        fun `invoke$483`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return ((receiver as ServiceLocator13).resolve(AnoleComponentModel::class.java)
                    ?: throw MissingServiceException(AnoleComponentModel::class.java))
                    .type
        }

        @JvmStatic
        fun `invoke$484`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            var model = (receiver as ServiceLocator13).resolve(NativeEndLayerDataModel::class.java)
            var realShowType =
                    if (model != null && model.realShowType != null) model.realShowType else "previous"
            return realShowType
        }

        @JvmStatic
        fun `invoke$485`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return 0
        }
        @JvmStatic
        fun `invoke$486`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            var locator = receiver as ServiceLocator13
            var status = "fail"
            var adWebUIUtils: IAdWebUIUtils? = pluggableSpi(IAdWebUIUtils::class.java)
            if (adWebUIUtils != null) {
                var rawAd = locator.resolve(AwemeRawAd::class.java)
                        ?: throw MissingServiceException(AwemeRawAd::class.java)
                if (adWebUIUtils.isRawAdWebEnabled(rawAd))
                    status = "success"
            }
            return status
        }

        @JvmStatic
        fun `invoke$487`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            var locator = receiver as ServiceLocator13
            var status = "fail"
            var adWebUIUtils: IAdWebUIUtils? = pluggableSpi(IAdWebUIUtils::class.java)
            if (adWebUIUtils != null && adWebUIUtils.isAwemeLandingPage(locator.resolve(Aweme::class.java)))
                status = "success"
            return status
        }

        @JvmStatic
        fun `invoke$488`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            var rawAd = (receiver as ServiceLocator13).resolve(AwemeRawAd::class.java)
                    ?: throw MissingServiceException(AwemeRawAd::class.java)
            var model: IABLoadingFormatModel? = IABLoadingFormatHelper.getModel(rawAd)
            var geckoChannel = model?.getGeckoChannel()
            var channel: Any? = null
            if (geckoChannel !== null)
                channel = ListUtils3.firstElement(geckoChannel)
            return channel
        }

        @JvmStatic
        fun `invoke$489`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            var anoleModel: AnoleModel? = ((receiver as ServiceLocator13).resolve(AwemeRawAd::class.java)
                    ?: throw MissingServiceException(AwemeRawAd::class.java)).getAnoleModel()
            return anoleModel?.templateID
        }
        @JvmStatic
        fun `invoke$49`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return ((receiver as ServiceLocator13).resolve(AnchorPlayer::class.java)
                    ?: throw MissingServiceException(AnchorPlayer::class.java)).currentState()
        }

        @JvmStatic
        fun `invoke$490`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            fun block(copy: BaseImage) {
                copy.setUploadStatus(4)
                return Unit
            }

            return block(receiver as BaseImage)
        }
        @JvmStatic
        fun `invoke$491`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            fun block(copy: BaseImage) {
                copy.setUploadStatus(4)
                return Unit
            }

            return block(receiver as BaseImage)
        }
        @JvmStatic
        fun `invoke$492`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            fun block(copy: BaseImage) {
                copy.setUploadStatus(4)
                return Unit
            }

            return block(receiver as BaseImage)
        }
        @JvmStatic
        fun `invoke$493`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return (receiver as MatchResult).value
        }

        @JvmStatic
        fun `invoke$494`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return (receiver as MatchResult).value
        }

        @JvmStatic
        fun `invoke$495`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            fun block(receiver: LoadableUiState): Any? {
                return LoadableUiState.withState(receiver, LoadingState2())
            }

            return block(receiver as LoadableUiState)
        }
        @JvmStatic
        fun `invoke$496`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return Unit
        }
        @JvmStatic
        fun `invoke$497`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return Unit
        }
        @JvmStatic
        fun `invoke$498`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return 1
        }
        @JvmStatic
        fun `invoke$499`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            var adLoadState: AdLoadState = (receiver as ServiceLocator13).resolve(AdLoadState::class.java)
                    ?: throw MissingServiceException(AdLoadState::class.java)
            var foldState: String
            if (adLoadState.hasTopCard == false && adLoadState.hasBottomCard == false)
                foldState = "unfold"
            else
                foldState = "fold"
            return foldState
        }
        @JvmStatic
        fun `invoke$5`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return (receiver as BoundHolder).state().value
        }

        @JvmStatic
        fun `invoke$50`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            return ((receiver as ServiceLocator13).resolve(AnchorPlayer::class.java)
                    ?: throw MissingServiceException(AnchorPlayer::class.java))
                    .getCurrentPosition()
        }

        @JvmStatic
        fun `invoke$500`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            fun block(value: CardType9): CardType9 {
                return value
            }

            var adLoadState: AdLoadState = (receiver as ServiceLocator13).resolve(AdLoadState::class.java)
                    ?: throw MissingServiceException(AdLoadState::class.java)
            var cardType: CardType9
            if (adLoadState.hasTopCard) {
                if (adLoadState.hasBottomCard)
                    cardType = CardType9.DESCRIPTIVE_CARD
                else
                    cardType = CardType9.TOP_CARD
            } else if (adLoadState.hasBottomCard)
                cardType = CardType9.BOTTOM_CARD
            else
                cardType = CardType9.EMPTY
            return block(cardType)
        }
        @JvmStatic
        fun `invoke$501`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            var locator = (receiver as ServiceLocator13)
            var adLoadState: AdLoadState = locator.resolve(AdLoadState::class.java)
                    ?: throw MissingServiceException(AdLoadState::class.java)
            var aweme: Aweme = locator.resolve(Aweme::class.java)
                    ?: throw MissingServiceException(Aweme::class.java)
            var descriptiveCta: AdDescriptiveCTAStruct? = aweme.getAwemeRawAd()?.getAdDescriptiveCTA()
            var list = ArrayList<String>()
            if (adLoadState.hasTopCard) {
                var leftContainer: AdTopContainerInfoStruct? = descriptiveCta?.getLeftContainer()
                var elementSequence = leftContainer?.getElementSequence()
                ListAppender.addAllNotNull(list, elementSequence)
            }
            if (adLoadState.hasBottomCard) {
                var bottomContainer: AdBottomContainerInfoStruct? = descriptiveCta?.getBottomContainer()
                var elementSequence2 = bottomContainer?.getElementSequence()
                ListAppender.addAllNotNull(list, elementSequence2)
            }
            var joinToString = list.joinToString(",")
            return joinToString
        }

        @JvmStatic
        fun `invoke$502`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            fun block(value: CardLayout3): CardLayout3 {
                return value
            }

            var adLoadState: AdLoadState =
                    (receiver as ServiceLocator13).resolve(AdLoadState::class.java)
                            ?: throw MissingServiceException(AdLoadState::class.java)
            var cardLayout: CardLayout3
            if (adLoadState.hasBottomCard)
                cardLayout = CardLayout3.TOP_BOTTOM_CARD
            else
                cardLayout = CardLayout3.TOP_CARD
            return block(cardLayout)
        }
        @JvmStatic
        fun `invoke$503`(delegate: AFwS207S0000000_33_I1, receiver: Any?): Any? {
            fun block(value: LogStageValue): LogStageValue {
                return value
            }

            var adLoadState: AdLoadState =
                    (receiver as ServiceLocator13).resolve(AdLoadState::class.java)
                            ?: throw MissingServiceException(AdLoadState::class.java)
            var stage: LogStageValue
            if (adLoadState.isManual)
                stage = LogStageValue.MANUAL
            else
                stage = LogStageValue.AUTO
            return block(stage)
        }
    }

}
