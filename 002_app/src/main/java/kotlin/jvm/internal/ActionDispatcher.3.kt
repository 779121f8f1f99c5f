/*
 * Holds one-argument callbacks as static companion functions, each taking the dispatcher instance
 * and one untyped argument, casting that argument to the type it expects and returning a value or
 * Unit. They fall into a few groups. View factories take a Context and return a configured view.
 * State reducers return a copy of an immutable state with one field replaced. Selectors and
 * predicates read a key or flag from a list item, and event handlers report errors, show toasts or
 * forward data to the link session. No state is shared between the functions, and an argument of
 * the wrong type fails at its cast with a ClassCastException.
 */
package kotlin.jvm.internal

import X._01Me
import X._01g8
import X._02Fj
import app.ui.ActionBuilder
import app.ui.ActiveFriendCandidate
import app.ui.AdjustablePlayer
import app.ui.AnimationLogger
import app.ui.AnimationUtil
import app.ui.AppContext
import app.ui.AvatarView3
import app.ui.ChainBuilder
import app.ui.ColorResources
import app.ui.ColorValue
import app.ui.ComponentBuilder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ErrorReporter16
import app.ui.FlagHelper
import app.ui.FriendSourceType
import app.ui.InviteEvent3
import app.ui.ItemState2
import app.ui.LambdaBase
import app.ui.LayoutWindow
import app.ui.LoadState
import app.ui.LoadStatus
import app.ui.LoadingIndicator
import app.ui.LoadingView3
import app.ui.ModelCopier2
import app.ui.PairState
import app.ui.PreviewLog
import app.ui.ProgressView
import app.ui.RangeHelper
import app.ui.ResourceUtils
import app.ui.RevenueShareMessage
import app.ui.RingView
import app.ui.ServiceLocator18
import app.ui.SharedBgState
import app.ui.ShareConfigProvider
import app.ui.SlotKey
import app.ui.SlotPlaceholder
import app.ui.SlotPlaceholder2
import app.ui.SlotTypes
import app.ui.StateCopier
import app.ui.ToastUtils
import app.ui.UnknownStateException
import app.ui.ValueHolder5
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.WrappedSlot
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse
import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchItemAssem
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.UserState
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import java.util.LinkedHashMap
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Implements Function1 over Any? so both argument and result are untyped; all behaviour shown
 * lives in the companion functions, which receive the instance as their first parameter but never
 * read it.
 */
open class ActionDispatcher : LambdaBase(), Function1<Any?, Any?> {

    companion object {
        @JvmStatic
        fun invoke340(i: ActionDispatcher, o: Any?): Any? {
            // Builds the avatar with a null attribute set and binds a fixed drawable; the trailing
            // integer arguments to the constructor and to bind are passed as given.
            val avatarView = AvatarView3(o as Context, null, 6, 0)
            AvatarView3.bind(avatarView, online.lihon.tiktok.R.drawable.a74, false, null, null, false, false, null, null, false, null, 990)
            return avatarView
        }

        @JvmStatic
        fun invoke341(i: ActionDispatcher, o: Any?): Any? {
            // Accepts any argument, including null, and does nothing, so it can stand where a
            // callback is required but no reaction is wanted.
            return Unit
        }

        @JvmStatic
        fun invoke342(i: ActionDispatcher, o: Any?): Any? {
            // Resolves a string resource by its raw id from the given Context; invoke343 does the
            // same with the neighbouring id.
            return (o as Context).getString(2131825447)
        }

        @JvmStatic
        fun invoke343(i: ActionDispatcher, o: Any?): Any? {
            return (o as Context).getString(2131825448)
        }

        @JvmStatic
        fun invoke344(i: ActionDispatcher, o: Any?): Any? {
            (o as ComponentBuilder).component = MatchItemAssem::class
            // Mutates the builder in place and returns Unit, so the caller keeps using the same
            // builder; invoke350 is identical apart from the view id.
            o.viewId = online.lihon.tiktok.R.id.n06
            return Unit
        }

        @JvmStatic
        fun invoke345(i: ActionDispatcher, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke346(i: ActionDispatcher, o: Any?): Any? {
            // Passes only allowedFavoritePlayer to copy, so every other field keeps whatever copy
            // gives it by default.
            return (o as StateCopier).copy(allowedFavoritePlayer = ValueHolder5(true))
        }

        @JvmStatic
        fun invoke347(i: ActionDispatcher, o: Any?): Any? {
            // Clears second by storing a holder that wraps null, not a bare null, so readers still
            // get a ValueHolder5 and must check its content.
            return (o as PairState).copy(second = ValueHolder5(null))
        }

        @JvmStatic
        fun invoke348(i: ActionDispatcher, o: Any?): Any? {
            // Mirror of invoke347 for the first component.
            return (o as PairState).copy(first = ValueHolder5(null))
        }

        @JvmStatic
        fun invoke349(i: ActionDispatcher, o: Any?): Any? {
            // Same pattern: waitingListStartTime becomes a holder wrapping null.
            return (o as ModelCopier2).copy(waitingListStartTime = ValueHolder5(null))
        }

        @JvmStatic
        fun invoke35(i: ActionDispatcher, o: Any?): Any? {
            // Writes the Boolean argument into the live flag; a null argument fails at the cast
            // instead of clearing the flag.
            FlagHelper.setFlag(AppContext.get().liveFlag, o as Boolean)
            return Unit
        }

        @JvmStatic
        fun invoke350(i: ActionDispatcher, o: Any?): Any? {
            (o as ComponentBuilder).component = MatchItemAssem::class
            o.viewId = online.lihon.tiktok.R.id.n05
            return Unit
        }

        @JvmStatic
        fun invoke351(i: ActionDispatcher, o: Any?): Any? {
            val revenueShareMessage = o as RevenueShareMessage
            AnimationLogger.log("receive revenueShare $revenueShareMessage")
            // When linkSession() returns null the event is skipped silently and the message is
            // only logged.
            ServiceLocator18.instance().linkSession()?.sendLinkEvent(
                "revenueOn",
                LinkedHashMap<String, String>().apply {
                    // "on" is "1" only when switchState is exactly 1; any other value, such as 0
                    // or 2, sends "0".
                    put("on", if (revenueShareMessage.switchState == 1) "1" else "0")
                    put("v", revenueShareMessage.value.toString())
                    // ratio is added only when hasRatio is set, so receivers of "revenueOn" must
                    // treat that key as optional; LinkedHashMap keeps the order on, v, ratio.
                    if (revenueShareMessage.hasRatio) {
                        put("ratio", revenueShareMessage.ratio.toString())
                    }
                },
                true
            )
            return Unit
        }

        @JvmStatic
        fun invoke352(i: ActionDispatcher, o: Any?): Any? {
            // Predicate half of a pair with invoke353: this tests for a view, and invoke353
            // returns it, possibly null.
            return (o as LayoutWindow).view() != null
        }

        @JvmStatic
        fun invoke353(i: ActionDispatcher, o: Any?): Any? {
            return (o as LayoutWindow).view()
        }

        @JvmStatic
        fun invoke354(i: ActionDispatcher, o: Any?): Any? {
            (o as ActionBuilder).setMode(1)
            return Unit
        }

        @JvmStatic
        fun invoke355(i: ActionDispatcher, o: Any?): Any? {
            (o as ActionBuilder).setMode(1)
            return Unit
        }

        @JvmStatic
        fun invoke356(i: ActionDispatcher, o: Any?): Any? {
            // Uses uid as the item key; invoke358 is the same selector.
            return (o as ActiveFriendCandidate).uid
        }

        @JvmStatic
        fun invoke357(i: ActionDispatcher, o: Any?): Any? {
            // Returns true for users that are not blocked, so as a filter it keeps only unblocked
            // users.
            return ((o as IMUser).isBlock()).not()
        }

        @JvmStatic
        fun invoke358(i: ActionDispatcher, o: Any?): Any? {
            return (o as ActiveFriendCandidate).uid
        }

        @JvmStatic
        fun invoke359(i: ActionDispatcher, o: Any?): Any? {
            val inviteEvent = o as InviteEvent3
            // Only failed invites reach the error reporter; invoke38 handles the opposite case by
            // toasting on success.
            if (!inviteEvent.success) {
                ErrorReporter16.report(ResourceUtils.context(), inviteEvent.errorMessage)
            }
            return Unit
        }

        @JvmStatic
        fun invoke36(i: ActionDispatcher, o: Any?): Any? {
            (o as Number).toInt()
            return Unit
        }

        @JvmStatic
        fun invoke360(i: ActionDispatcher, o: Any?): Any? {
            // Returns null whatever the argument; invoke370, invoke391, invoke396 and invoke404
            // through invoke408 behave the same.
            return null as Any?
        }

        @JvmStatic
        fun invoke361(i: ActionDispatcher, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke362(i: ActionDispatcher, o: Any?): Any? {
            val pair = o as Pair<*, *>
            // Both lookups use safe calls, so with no session or no controller the pair is dropped
            // without error.
            ServiceLocator18.instance().linkSession()?.linkMicController()?.handlePair(pair)
            return Unit
        }

        @JvmStatic
        fun invoke363(i: ActionDispatcher, o: Any?): Any? {
            // invoke364 also moves the state to LOADING.
            return (o as LoadState).copy(status = LoadStatus.LOADING)
        }

        @JvmStatic
        fun invoke364(i: ActionDispatcher, o: Any?): Any? {
            return (o as LoadState).copy(status = LoadStatus.LOADING)
        }

        @JvmStatic
        fun invoke365(i: ActionDispatcher, o: Any?): Any? {
            // invoke366 through invoke368 make the same BASE_PAGE transition.
            return (o as LoadState).copy(status = LoadStatus.BASE_PAGE)
        }

        @JvmStatic
        fun invoke366(i: ActionDispatcher, o: Any?): Any? {
            return (o as LoadState).copy(status = LoadStatus.BASE_PAGE)
        }

        @JvmStatic
        fun invoke367(i: ActionDispatcher, o: Any?): Any? {
            return (o as LoadState).copy(status = LoadStatus.BASE_PAGE)
        }

        @JvmStatic
        fun invoke368(i: ActionDispatcher, o: Any?): Any? {
            return (o as LoadState).copy(status = LoadStatus.BASE_PAGE)
        }

        @JvmStatic
        fun invoke369(i: ActionDispatcher, o: Any?): Any? {
            // Reads the flag directly; it is not null-checked beyond the cast.
            return (o as LinkPlayerInfo).isLastMeetGiftScoreThresholdApplier
        }

        @JvmStatic
        fun invoke37(i: ActionDispatcher, o: Any?): Any? {
            val userState = o as UserState
            // Joins both fields into one key, e.g. linkMicId 12 with videoMuted true gives
            // "12:true", so the key changes whenever either field changes.
            return "${userState.linkMicId}:${userState.videoMuted}"
        }

        @JvmStatic
        fun invoke370(i: ActionDispatcher, o: Any?): Any? {
            return null as Any?
        }

        @JvmStatic
        fun invoke371(i: ActionDispatcher, o: Any?): Any? {
            (o as Number).toLong()
            return Unit
        }

        @JvmStatic
        fun invoke372(i: ActionDispatcher, o: Any?): Any? {
            (o as Number).toLong()
            return Unit
        }

        @JvmStatic
        fun invoke373(i: ActionDispatcher, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke374(i: ActionDispatcher, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke375(i: ActionDispatcher, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke376(i: ActionDispatcher, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke377(i: ActionDispatcher, o: Any?): Any? {
            (o as ActionBuilder).setVisible(false)
            return Unit
        }

        @JvmStatic
        fun invoke378(i: ActionDispatcher, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke379(i: ActionDispatcher, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke38(i: ActionDispatcher, o: Any?): Any? {
            // A failed event shows nothing here; errors are reported by invoke359.
            if ((o as InviteEvent3).success) {
                ToastUtils.showText(2131844062)
            }
            return Unit
        }

        @JvmStatic
        fun invoke380(i: ActionDispatcher, o: Any?): Any? {
            (o as Number).toInt()
            return Unit
        }

        @JvmStatic
        fun invoke381(i: ActionDispatcher, o: Any?): Any? {
            (o as Boolean)
            return Unit
        }

        @JvmStatic
        fun invoke382(i: ActionDispatcher, o: Any?): Any? {
            val drawScope = o as _02Fj
            // The colour value is passed as given; the first stop applies alpha 0.08 to it and the
            // gradient fades to transparent.
            val darkBackground = ColorResources.fromLong(4281096392L)
            val colors = listOf(
                ColorValue(ColorValue.withAlpha(darkBackground, 0.08f)),
                ColorValue(ColorValue.TRANSPARENT)
            )
            // Radial gradient centred on the middle of the bottom edge, with the height as radius.
            val halfWidth = Float.fromBits((drawScope.LIZIZ() shr 32).toInt()) / 2
            // LIZIZ() packs two Float bit patterns into one Long, width in the high 32 bits and
            // height in the low 32, e.g. a 200 by 80 size gives halfWidth 100 and height 80.
            val height = Float.fromBits((drawScope.LIZIZ() and 0xffffffffL).toInt())
            // The centre is packed back the same way, halfWidth high and height low, and the
            // height is read again as the radius; the trailing 8 is passed as given.
            val gradientBrush = _01Me.LJI(
                colors,
                (halfWidth.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                Float.fromBits((drawScope.LIZIZ() and 0xffffffffL).toInt()),
                8
            )
            // Draws the brush over the scope; the zero offsets and sizes and the final 126 are
            // passed unchanged to drawBrush.
            AnimationUtil.drawBrush(drawScope, gradientBrush, 0L, 0L, 0.0f, null, 0, 126)
            return Unit
        }

        @JvmStatic
        fun invoke383(i: ActionDispatcher, o: Any?): Any? {
            (o as Number).toInt()
            return Unit
        }

        @JvmStatic
        fun invoke384(i: ActionDispatcher, o: Any?): Any? {
            (o as Boolean)
            return Unit
        }

        @JvmStatic
        fun invoke385(i: ActionDispatcher, o: Any?): Any? {
            (o as Boolean)
            return Unit
        }

        @JvmStatic
        fun invoke386(i: ActionDispatcher, o: Any?): Any? {
            // Type test only: true for ItemState2 instances, false for anything else, including
            // null.
            return o is ItemState2
        }

        @JvmStatic
        fun invoke387(i: ActionDispatcher, o: Any?): Any? {
            // A 33dp square ring with a 2.5dp stroke; applyDefaults runs before the layout params
            // are set.
            val ringView = RingView(o as Context, null, 6)
            val params = FrameLayout.LayoutParams(
                DimenUtils.toPx(DpConverter.convert(33)),
                DimenUtils.toPx(DpConverter.convert(33))
            )
            ViewUtils2.applyDefaults(ringView)
            ringView.setLayoutParams(params)
            ringView.setRingWidth(DpConverter.convert(2.5))
            return ringView
        }

        @JvmStatic
        fun invoke388(i: ActionDispatcher, o: Any?): Any? {
            (o as Number).toLong()
            return Unit
        }

        @JvmStatic
        fun invoke389(i: ActionDispatcher, o: Any?): Any? {
            val ringView = RingView(o as Context, null, 6)
            // With sharing enabled the ring is 24dp (22 plus 2) square, otherwise 33dp; the stroke
            // is 2.5dp either way.
            val params = if (ShareConfigProvider.isEnabled()) {
                FrameLayout.LayoutParams(
                    DimenUtils.toPx(DpConverter.convert(22 + 2)),
                    DimenUtils.toPx(DpConverter.convert(22 + 2))
                )
            } else {
                FrameLayout.LayoutParams(
                    DimenUtils.toPx(DpConverter.convert(33)),
                    DimenUtils.toPx(DpConverter.convert(33))
                )
            }
            ViewUtils2.applyDefaults(ringView)
            ringView.setLayoutParams(params)
            ringView.setRingWidth(DpConverter.convert(2.5))
            return ringView
        }

        @JvmStatic
        fun invoke39(i: ActionDispatcher, o: Any?): Any? {
            // Only positive ids pass, so 0 and negative ids are treated as no user.
            return (o as User).id > 0L
        }

        @JvmStatic
        fun invoke390(i: ActionDispatcher, o: Any?): Any? {
            return LoadingIndicator(o as Context, null, 6)
        }

        @JvmStatic
        fun invoke391(i: ActionDispatcher, o: Any?): Any? {
            return null as Any?
        }

        @JvmStatic
        fun invoke392(i: ActionDispatcher, o: Any?): Any? {
            // The Context is wrapped by ViewUtils.wrap before the layout is inflated, with no
            // parent and false passed through.
            return ViewUtils.inflate(ViewUtils.wrap(o as Context), online.lihon.tiktok.R.layout.flh, null, false)
        }

        @JvmStatic
        fun invoke393(i: ActionDispatcher, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke394(i: ActionDispatcher, o: Any?): Any? {
            // Returns the enum constant's name, e.g. for use as a string key or log value.
            return (o as FriendSourceType).name
        }

        @JvmStatic
        fun invoke395(i: ActionDispatcher, o: Any?): Any? {
            // Visibility 0 is View.VISIBLE, so the loading view is shown as soon as it is created.
            return LoadingView3(o as Context, null).apply { ViewUtils.setVisibility(this, 0) }
        }

        @JvmStatic
        fun invoke396(i: ActionDispatcher, o: Any?): Any? {
            return null as Any?
        }

        @JvmStatic
        fun invoke397(i: ActionDispatcher, o: Any?): Any? {
            // Each call returns a new placeholder, so no instance is shared between slots;
            // invoke398 does the same for the second placeholder type.
            return SlotPlaceholder()
        }

        @JvmStatic
        fun invoke398(i: ActionDispatcher, o: Any?): Any? {
            return SlotPlaceholder2()
        }

        @JvmStatic
        fun invoke399(i: ActionDispatcher, o: Any?): Any? {
            // Key selector for slots.
            return (o as SlotKey).key
        }

        @JvmStatic
        fun invoke4(i: ActionDispatcher, o: Any?): Any? {
            // Rebuilds the state keeping only flags; the other fields are reset to null, two empty
            // strings and false.
            return SharedBgState.create(
                (o as SharedBgState).flags,
                null,
                "",
                "",
                false
            )
        }

        @JvmStatic
        fun invoke40(i: ActionDispatcher, o: Any?): Any? {
            return (o as User).id
        }

        @JvmStatic
        fun invoke400(i: ActionDispatcher, o: Any?): Any? {
            val slotKey = o as SlotKey
            val slot = SlotTypes.default
            // For a WrappedSlot the result is the wrapped value's class, or the wrapper's own
            // class when the value is null; any other SlotKey throws UnknownStateException.
            return when (slotKey) {
                is WrappedSlot -> slotKey.value?.javaClass ?: slotKey.javaClass
                else -> throw UnknownStateException()
            }
        }

        @JvmStatic
        fun invoke401(i: ActionDispatcher, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke402(i: ActionDispatcher, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke403(i: ActionDispatcher, o: Any?): Any? {
            val reservedUser = o as ListByTypeResponse.ReservedUser
            // Uses the user id when a user is present, otherwise the entry's hashCode; the first
            // is a Long and the second an Int, so keys from the two cases never compare equal to
            // each other.
            return reservedUser.user?.id ?: reservedUser.hashCode()
        }

        @JvmStatic
        fun invoke404(i: ActionDispatcher, o: Any?): Any? {
            return null as Any?
        }

        @JvmStatic
        fun invoke405(i: ActionDispatcher, o: Any?): Any? {
            // Bare view factories: invoke405 and invoke409 construct their views with the Context
            // alone.
            return ProgressView(o as Context)
        }

        @JvmStatic
        fun invoke406(i: ActionDispatcher, o: Any?): Any? {
            return null as Any?
        }

        @JvmStatic
        fun invoke407(i: ActionDispatcher, o: Any?): Any? {
            return null as Any?
        }

        @JvmStatic
        fun invoke408(i: ActionDispatcher, o: Any?): Any? {
            return null as Any?
        }

        @JvmStatic
        fun invoke409(i: ActionDispatcher, o: Any?): Any? {
            return SmartImageView(o as Context)
        }

        @JvmStatic
        fun invoke41(i: ActionDispatcher, o: Any?): Any? {
            // Logs every change of the shortcut panel channel before any checks, so the log
            // appears even when nothing is sent.
            val it = (o as Number).toInt()
            ChainBuilder.log("MultiGuestLayoutRender", "ShortCutPanelShowChannel change event it=$it")

            val controller = ServiceLocator18.instance().linkSession()?.linkMicController()
            // Only an AdjustablePlayer controller with range info that has elements is examined;
            // an empty element list leaves hasRange false and sends nothing.
            if (controller is AdjustablePlayer) {
                val elements = controller.rangeInfo()?.content?.elements
                if (elements != null) {
                    var hasRange = false
                    // The loop does not stop at the first match; the result is simply whether any
                    // element identity is a range.
                    for (element in elements) {
                        if (RangeHelper.isRange(element.identity)) {
                            hasRange = true
                        }
                    }
                    if (hasRange) {
                        // The controller is looked up again before sending, and the log goes out
                        // only if it is still an AdjustablePlayer.
                        val currentController = ServiceLocator18.instance().linkSession()?.linkMicController()
                        if (currentController is AdjustablePlayer) {
                            currentController.sendLog(
                                PreviewLog(
                                    "shortCutPanelShow",
                                    "${System.currentTimeMillis()}"
                                )
                            )
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke410(i: ActionDispatcher, o: Any?): Any? {
            return (o as Context).let { context ->
                _01g8(context).also {
                    // A hardware layer is set before the view is returned, so it is drawn through
                    // an offscreen GPU texture.
                    it.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                }
            }
        }

    }
}
