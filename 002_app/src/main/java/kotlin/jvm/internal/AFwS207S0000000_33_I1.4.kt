package kotlin.jvm.internal

import X._02qW
import android.content.Context
import android.widget.ImageView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselInfoStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.tako.botpage.toptitle.TopTitleAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.model.TakoSettingsEnterParams
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoMediaChooseView
import com.ss.android.ugc.aweme.tako.router.model.TakoInteractGuideData
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import app.ui.ActionDispatcher
import app.ui.ActionFlags
import app.ui.ActionState
import app.ui.AnimationStateHolder
import app.ui.BotOnBoardingHandler
import app.ui.BotPageStore
import app.ui.BoundHolder
import ui.ChatPanelItem
import app.ui.ChatSession3
import app.ui.ChatState2
import ui.ComponentBuilder
import ui.CopyListHelper
import ui.DimenUtils
import app.ui.DpConverter
import ui.FlaggedTextState
import ui.InputMode
import ui.InputModeState
import ui.LambdaBase
import app.ui.MediaState4
import app.ui.MissingServiceException
import ui.ScaleState
import app.ui.ServiceLocator13
import ui.SkillMode
import app.ui.SugItem2
import app.ui.TakoFlagEquals1
import app.ui.ValueHolder5

open class AFwS207S0000000_33_I1 : LambdaBase(), Function1<Any?, Any?> {

    companion object {
        @JvmStatic
        fun `invoke$26`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            val context: Context? = arg as Context?
            val view = SmartImageView(context)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            view.setPlaceholderImage(null)
            return view
        }

        @JvmStatic
        fun `invoke$260`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return (arg as Message).msgType == -6000
        }

        @JvmStatic
        fun `invoke$261`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            val handler = arg as BotOnBoardingHandler
            val botId = handler.botId
            BotPageStore.handleBotId(botId)
            return Unit
        }

        @JvmStatic
        fun `invoke$262`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$263`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg is SugItem2
        }

        @JvmStatic
        fun `invoke$264`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            val it: TakoMixFeed = arg as TakoMixFeed
            it.msgExt.put("regen_recovery_pending", "true")
            return Unit
        }

        @JvmStatic
        fun `invoke$265`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            val state = arg as FlaggedTextState
            val firstText = state.firstText
            val secondText = state.secondText
            return FlaggedTextState(false, firstText, secondText)
        }

        @JvmStatic
        fun `invoke$266`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            val builder: ComponentBuilder<Unit, Unit> = arg as ComponentBuilder<Unit, Unit>
            builder.componentClass = _02qW.LIZ(TakoMediaChooseView::class.java)
            builder.containerId = online.lihon.tiktok.R.id.r7b
            builder.putArgument(true, "isBlockCollapse")
            builder.putArgument(true, "isBlockCameraBtn")
            builder.putArgument(true, "isBlockSkeletonItem")
            builder.putArgument(true, "isFromCameraActivity")
            builder.putArgument(DimenUtils.toDimen(DpConverter.dpToPx(0)), "galleryTopHeadingHeightExpanded")
            builder.putArgument(true, "useInnerBottomActionBar")
            builder.putArgument(true, "enableGalleryOverlay")
            builder.putArgument(true, "hideWhenClickOverLay")
            builder.putArgument(true, "disableAutoRequestPermission")
            return Unit
        }

        @JvmStatic
        fun `invoke$267`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            CopyListHelper.notifyListeners(arg as CopyOnWriteArrayList<Any?>?)
            return Unit
        }

        @JvmStatic
        fun `invoke$268`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            CopyListHelper.notifyListeners(arg as CopyOnWriteArrayList<Any?>?)
            return Unit
        }

        @JvmStatic
        fun `invoke$269`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            CopyListHelper.clearListeners(arg as CopyOnWriteArrayList<Any?>?)
            return Unit
        }

        @JvmStatic
        fun `invoke$27`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            (arg as JSONObject).put("button_name", "add")
            return Unit
        }

        @JvmStatic
        fun `invoke$270`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$271`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$272`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$273`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$274`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg is ChatPanelItem
        }

        @JvmStatic
        fun `invoke$275`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg is ChatPanelItem
        }

        @JvmStatic
        fun `invoke$276`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            (arg as AnimationStateHolder).setLoading(false)
            return Unit
        }

        @JvmStatic
        fun `invoke$277`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$278`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$279`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$28`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            (arg as JSONObject).put("button_name", "change")
            return Unit
        }

        @JvmStatic
        fun `invoke$280`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$281`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return LinkedHashMap<Any?, Any?>()
        }

        @JvmStatic
        fun `invoke$282`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$283`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$284`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$285`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$286`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return 0L
        }

        @JvmStatic
        fun `invoke$287`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return null
        }

        @JvmStatic
        fun `invoke$288`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return false
        }

        @JvmStatic
        fun `invoke$289`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$29`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            (arg as JSONObject).put("button_name", "change")
            return Unit
        }

        @JvmStatic
        fun `invoke$290`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$291`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return null
        }

        @JvmStatic
        fun `invoke$292`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return null
        }

        @JvmStatic
        fun `invoke$293`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$294`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return false
        }

        @JvmStatic
        fun `invoke$295`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            (arg as ActionDispatcher).configure(AFwS158S0000000_33_I1.`get$arr$`(281) as Function1<ActionState, Unit>?)
            return Unit
        }

        @JvmStatic
        fun `invoke$296`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$297`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$298`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$299`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            // The mask 65279 leaves every field but the ninth at its current value
            return MediaState4.copyWith(
                arg as MediaState4?,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                false,
                ValueHolder5(true),
                null,
                null,
                null,
                null,
                0,
                null,
                65279)
        }

        @JvmStatic
        fun `invoke$3`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return (arg as BoundHolder).current().value
        }

        @JvmStatic
        fun `invoke$30`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            (arg as JSONObject).put("button_name", "add")
            return Unit
        }

        @JvmStatic
        fun `invoke$300`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return 0L
        }

        @JvmStatic
        fun `invoke$301`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return false
        }

        @JvmStatic
        fun `invoke$302`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return false
        }

        @JvmStatic
        fun `invoke$303`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$304`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$305`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$306`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            val builder: ComponentBuilder<Unit, Unit> = arg as ComponentBuilder<Unit, Unit>
            builder.componentClass = _02qW.LIZ(TopTitleAssem::class.java)
            builder.containerId = online.lihon.tiktok.R.id.z8c
            return Unit
        }

        @JvmStatic
        fun `invoke$307`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            // The mask 29 leaves every field but the second at its current value
            return ScaleState.copyWith(arg as ScaleState?, false, true, 0.0f, 0, 0, 29)
        }

        @JvmStatic
        fun `invoke$308`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            val state: ActionState = arg as ActionState
            val flags: ActionFlags = ActionFlags(false, 3)
            flags.enabled = true
            flags.attrRes = online.lihon.tiktok.R.attr.zr
            state.flags = flags
            return Unit
        }

        @JvmStatic
        fun `invoke$309`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            val data: TakoInteractGuideData? = arg as TakoInteractGuideData?
            if (TakoFlagEquals1.isEnabled()) {
                data!!.setInputSkillLabel(SkillMode.TASK)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$31`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$310`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            (arg as ChatSession3).updateGuideData(`get$arr$`(309) as Function1<TakoInteractGuideData, Unit>?)
            return Unit
        }

        @JvmStatic
        fun `invoke$311`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return 0L
        }

        @JvmStatic
        fun `invoke$312`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return null
        }

        @JvmStatic
        fun `invoke$313`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$314`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            (arg as ActionDispatcher).configure(AFwS158S0000000_33_I1.`get$arr$`(312) as Function1<ActionState, Unit>?)
            return Unit
        }

        @JvmStatic
        fun `invoke$315`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            (arg as ActionDispatcher).configure(AFwS158S0000000_33_I1.`get$arr$`(313) as Function1<ActionState, Unit>?)
            return Unit
        }

        @JvmStatic
        fun `invoke$316`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$317`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$318`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return null
        }

        @JvmStatic
        fun `invoke$319`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return null
        }

        @JvmStatic
        fun `invoke$32`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            val found = (arg as ServiceLocator13).lookup(Aweme::class.java)
            if (found == null) {
                throw MissingServiceException(Aweme::class.java)
            }
            val awemeRawAd: AwemeRawAd? = (found as Aweme).awemeRawAd
            val photoCarouselInfo: PhotoCarouselInfoStruct? = awemeRawAd?.photoCarouselInfo
            val carouselFormatType: Int? = photoCarouselInfo?.carouselFormatType
            return carouselFormatType ?: 0
        }

        @JvmStatic
        fun `invoke$320`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return null
        }

        @JvmStatic
        fun `invoke$321`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return null
        }

        @JvmStatic
        fun `invoke$322`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return null
        }

        @JvmStatic
        fun `invoke$323`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            (arg as ActionDispatcher).configure(AFwS158S0000000_33_I1.`get$arr$`(318) as Function1<ActionState, Unit>?)
            return Unit
        }

        @JvmStatic
        fun `invoke$324`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            (arg as ActionDispatcher).configure(AFwS158S0000000_33_I1.`get$arr$`(319) as Function1<ActionState, Unit>?)
            return Unit
        }

        @JvmStatic
        fun `invoke$325`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            val state: ActionState = arg as ActionState
            val flags: ActionFlags = ActionFlags(false, 3)
            flags.enabled = true
            flags.attrRes = online.lihon.tiktok.R.attr.zr
            state.flags = flags
            return Unit
        }

        @JvmStatic
        fun `invoke$326`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ChatState2(0)
        }

        @JvmStatic
        fun `invoke$327`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            (arg as ActionDispatcher).configure(AFwS158S0000000_33_I1.`get$arr$`(320) as Function1<ActionState, Unit>?)
            return Unit
        }

        @JvmStatic
        fun `invoke$328`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return 0L
        }

        @JvmStatic
        fun `invoke$329`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return 0
        }

        @JvmStatic
        fun `invoke$33`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            val found = (arg as ServiceLocator13).lookup(InputModeState::class.java)
            if (found == null) {
                throw MissingServiceException(InputModeState::class.java)
            }
            if ((found as InputModeState).isManual) {
                return InputMode.MANUAL
            }
            return InputMode.AUTO
        }

        @JvmStatic
        fun `invoke$330`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$331`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$332`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$333`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            (arg as ActionDispatcher).configure(AFwS158S0000000_33_I1.`get$arr$`(324) as Function1<ActionState, Unit>?)
            return Unit
        }

        @JvmStatic
        fun `invoke$334`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            (arg as ActionDispatcher).configure(AFwS158S0000000_33_I1.`get$arr$`(325) as Function1<ActionState, Unit>?)
            return Unit
        }

        @JvmStatic
        fun `invoke$335`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$336`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$337`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$338`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$339`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return TakoSettingsEnterParams("", "", "", "", "", 1, "", 1, "")
        }

        @JvmStatic
        fun `invoke$34`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            val found = (arg as ServiceLocator13).lookup(Aweme::class.java)
            if (found == null) {
                throw MissingServiceException(Aweme::class.java)
            }
            val photoModeImageInfo: PhotoModeImageInfo? = (found as Aweme).photoModeImageInfo
            val imageList: List<PhotoModeImageUrlModel>? = photoModeImageInfo?.imageList
            return imageList?.size ?: 0
        }

        @JvmStatic
        fun `invoke$340`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$341`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$342`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$343`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$344`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$345`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            (arg as ActionDispatcher).configure(AFwS158S0000000_33_I1.`get$arr$`(327) as Function1<ActionState, Unit>?)
            return Unit
        }

        @JvmStatic
        fun `invoke$346`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$347`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$348`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun `invoke$349`(self: AFwS207S0000000_33_I1?, arg: Any?): Any? {
            return ""
        }
    }
}
