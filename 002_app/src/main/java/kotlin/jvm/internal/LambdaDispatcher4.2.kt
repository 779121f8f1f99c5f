/*
 * Static single-argument callbacks that each cast an untyped argument to the type they expect and
 * then return a derived value, the argument itself, an updated copy, a constant, or Unit after
 * setting fields. The main groups are lookups on a ServiceLocator13 that turn a missing service
 * into MissingServiceException, image requests tagged with a StickerSpace, builders given an assem
 * class and container id, and state objects copied with one or two fields changed. No body reads
 * the dispatcher parameter or any shared field, so the methods are independent and can be called
 * in any order. A wrong argument type fails at the cast.
 */
package kotlin.jvm.internal

import app.ui.ActionDispatcher
import app.ui.AdSourceInfo
import app.ui.AutoRotationState
import app.ui.BagLookup
import app.ui.BindingParams
import app.ui.BottomSheetConfig
import app.ui.CallbackConfig
import app.ui.CallbackSource
import app.ui.CommentEventTracker
import common.ComponentBuilder
import app.ui.DefaultBinding
import app.ui.DefaultMode
import common.ErrorResult
import app.ui.EventSender4
import app.ui.FlagConfig
import app.ui.IconBehavior
import app.ui.IconConfig3
import app.ui.IdleStatus
import app.ui.ActiveState
import app.ui.ImRuntimeBridge
import app.ui.ImageLoader5
import app.ui.ImageRequest2
import app.ui.InputAreaBuilder
import common.LambdaBase
import app.ui.ListState20
import app.ui.ListUtils3
import app.ui.LogMetadata
import app.ui.AdFeatureKeys
import app.ui.LynxSchemaCodes
import app.ui.MissingServiceException
import app.ui.ParamBuilder2
import app.ui.PostButtonBuilder
import common.KClassLookup
import common.ResultHolder
import common.RouteArgument
import app.ui.ServiceLocator13
import app.ui.SlotConfig4
import app.ui.StateFlags2
import app.ui.StickerSpace
import common.SuccessResult
import app.ui.ToggleState8
import common.ChatMessage2
import app.ui.VisualPoetMessageHelper
import android.content.Context
import android.widget.FrameLayout
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.IMAiGroupShotConfig
import com.ss.android.ugc.aweme.cct.AdCCTLogModel
import com.ss.android.ugc.aweme.comment.audio.ui.recorder.CommentAudioRecordAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentGiftPanelAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentGiftSelectAssem
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.plus.assem.CommentPlusPanelAssem
import com.ss.android.ugc.aweme.commerce.IBEInfo
import com.ss.android.ugc.aweme.ecommerce.base.review.lynx.ReviewState
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tools.chat.message.cell.reusableslot.ImagesContentSlotAssem
import com.ss.android.ugc.tools.chat.message.cell.reusableslot.SendMessageStatusSlotAssem
import com.ss.android.ugc.tools.chat.message.cell.reusableslot.TextContentSlotAssem
import com.ss.android.ugc.tools.data.CallbackAction
import com.ss.android.ugc.tools.data.RawIcon
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Open Function1 whose callback bodies live as static companion methods that take the dispatcher
 * instance as an explicit first parameter beside the argument.
 */
open class LambdaDispatcher4 : LambdaBase(), Function1<Any?, Any?> {

    companion object {
        @JvmStatic
        fun invoke551(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            try {
                val o1 = (o as ServiceLocator13).getService(IBEInfo::class.java)
                if (o1 == null) {
                    throw MissingServiceException(IBEInfo::class.java)
                }
                return (o1 as IBEInfo).propId
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        @JvmStatic
        fun invoke552(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            try {
                val o1 = (o as ServiceLocator13).getService(AdSourceInfo::class.java)
                if (o1 == null) {
                    throw MissingServiceException(AdSourceInfo::class.java)
                }
                return (o1 as AdSourceInfo).source
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        @JvmStatic
        fun invoke553(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            try {
                val o1 = (o as ServiceLocator13).getService(IBEInfo::class.java)
                if (o1 == null) {
                    throw MissingServiceException(IBEInfo::class.java)
                }
                return (o1 as IBEInfo).lynxSchema
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        @JvmStatic
        fun invoke554(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            try {
                val ei = o as ServiceLocator13
                // The code table is read before the service lookup, but the lookup can still
                // throw; the table is only used once an IBEInfo is in hand.
                val map: HashMap<String, Int> = LynxSchemaCodes.schemaCodes
                val o1 = ei.getService(IBEInfo::class.java)
                if (o1 == null) {
                    throw MissingServiceException(IBEInfo::class.java)
                }
                // The schema string is the key. A schema absent from schemaCodes gives null, which
                // the next line turns into 0, so a caller always gets an Int.
                val integer = map[(o1 as IBEInfo).lynxSchema]
                return if (integer != null) integer else 0
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        /**
         * Ignores its argument and returns Unit, for callers that need a callback with no effect.
         */
        @JvmStatic
        fun invoke555(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return Unit
        }

        /**
         * Passes the request to ImageLoader5 with STABLE_STICKER and returns the same request
         * object, so a caller can use it in a chain. Several methods below have this exact body.
         */
        @JvmStatic
        fun invoke556(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            val ue = o as ImageRequest2
            ImageLoader5.applySpace(ue, StickerSpace.STABLE_STICKER)
            return ue
        }

        @JvmStatic
        fun invoke557(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke558(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            val ue = o as ImageRequest2
            ImageLoader5.applySpace(ue, StickerSpace.STABLE_STICKER)
            return ue
        }

        @JvmStatic
        fun invoke559(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            val ue = o as ImageRequest2
            ImageLoader5.applySpace(ue, StickerSpace.DEFAULT)
            // Unlike its neighbours, this one applies StickerSpace.DEFAULT instead of
            // STABLE_STICKER.
            return ue
        }

        @JvmStatic
        fun invoke56(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // The cast is nullable, so a null argument is accepted. Only a ToggleState8 gets
            // enabled set to false; any other RouteArgument, or null, passes through untouched,
            // and Unit is returned either way.
            val arg = o as RouteArgument?
            if (arg is ToggleState8) {
                arg.enabled = false
            }
            return Unit
        }

        @JvmStatic
        fun invoke560(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            val ue = o as ImageRequest2
            ImageLoader5.applySpace(ue, StickerSpace.STABLE_STICKER)
            return ue
        }

        @JvmStatic
        fun invoke561(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            val ue = o as ImageRequest2
            ImageLoader5.applySpace(ue, StickerSpace.STABLE_STICKER)
            return ue
        }

        @JvmStatic
        fun invoke562(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            val ue = o as ImageRequest2
            ImageLoader5.applySpace(ue, StickerSpace.STABLE_STICKER)
            return ue
        }

        @JvmStatic
        fun invoke563(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            val ue = o as ImageRequest2
            ImageLoader5.applySpace(ue, StickerSpace.STABLE_STICKER)
            return ue
        }

        /**
         * Records the "lcp_start_time_ms" mark on the sender and returns Unit. invoke57 and
         * invoke58 do the same.
         */
        @JvmStatic
        fun invoke564(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            (o as EventSender4).mark("lcp_start_time_ms")
            return Unit
        }

        @JvmStatic
        fun invoke565(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Returns the Boolean from VisualPoetMessageHelper.isQuotaMessage for the given
            // message.
            return VisualPoetMessageHelper.isQuotaMessage(o as ChatMessage2)
        }

        /**
         * Returns refer from the AdCCTLogModel service, throwing MissingServiceException when the
         * locator has no such model.
         */
        @JvmStatic
        fun invoke566(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            try {
                val o1 = (o as ServiceLocator13).getService(AdCCTLogModel::class.java)
                if (o1 == null) {
                    throw MissingServiceException(AdCCTLogModel::class.java)
                }
                return (o1 as AdCCTLogModel).refer
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        @JvmStatic
        fun invoke567(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            try {
                val o1 = (o as ServiceLocator13).getService(AdCCTLogModel::class.java)
                if (o1 == null) {
                    throw MissingServiceException(AdCCTLogModel::class.java)
                }
                val sessionId = (o1 as AdCCTLogModel).sessionId
                // A null sessionId becomes the string "0". For example, a model with no session
                // yields "0", and one with "abc" yields "abc".
                return sessionId ?: "0"
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        @JvmStatic
        fun invoke568(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            try {
                val o1 = (o as ServiceLocator13).getService(AdCCTLogModel::class.java)
                if (o1 == null) {
                    throw MissingServiceException(AdCCTLogModel::class.java)
                }
                // The Boolean flag is returned as an Int: true gives 1 and false gives 0.
                return if ((o1 as AdCCTLogModel).isFromJSB) 1 else 0
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        @JvmStatic
        fun invoke569(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke57(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            (o as EventSender4).mark("lcp_start_time_ms")
            return Unit
        }

        @JvmStatic
        fun invoke570(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Sets AdFeatureKeys.paramKey to "custom_tab" on the builder. It works by side effect
            // and returns Unit.
            val bd = o as ParamBuilder2
            bd.withParam(AdFeatureKeys.paramKey, "custom_tab")
            return Unit
        }

        @JvmStatic
        fun invoke571(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            val bag = o as ChatMessage2
            val keva: Keva = VisualPoetMessageHelper.readTimeRepo
            // The result is true exactly when BagLookup.find returns a non-null value for the
            // message.
            return BagLookup.find(bag) != null
        }

        @JvmStatic
        fun invoke572(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // The !! makes a null argument throw NullPointerException. Otherwise the runtime class
            // name is returned, for example "java.lang.String" for a String argument.
            return o!!.javaClass.name
        }

        @JvmStatic
        fun invoke573(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return Unit
        }

        /**
         * Returns true whatever it is given; invoke575 below returns false the same way.
         */
        @JvmStatic
        fun invoke574(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return true
        }

        @JvmStatic
        fun invoke575(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return false
        }

        @JvmStatic
        fun invoke576(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke577(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Binds the text content slot assem to its container id. The two methods that follow
            // do the same for the images slot and the send-status slot, each with its own
            // container.
            val dpw = o as SlotConfig4
            dpw.assemClass = KClassLookup.classOf(TextContentSlotAssem::class.java)
            dpw.containerId = online.lihon.tiktok.R.id.yss
            return Unit
        }

        @JvmStatic
        fun invoke578(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            val dpw = o as SlotConfig4
            dpw.assemClass = KClassLookup.classOf(ImagesContentSlotAssem::class.java)
            dpw.containerId = online.lihon.tiktok.R.id.r9g
            return Unit
        }

        @JvmStatic
        fun invoke579(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            val dpw = o as SlotConfig4
            dpw.assemClass = KClassLookup.classOf(SendMessageStatusSlotAssem::class.java)
            dpw.containerId = online.lihon.tiktok.R.id.pce
            return Unit
        }

        @JvmStatic
        fun invoke58(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            (o as EventSender4).mark("lcp_start_time_ms")
            return Unit
        }

        @JvmStatic
        fun invoke59(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Sets up the bottom sheet with no margin, with drag and mask both disabled, and with
            // show and hide callbacks taken from getArr with indices 2 and 58.
            val dc = o as BottomSheetConfig
            dc.setMargin(0)
            dc.disableDrag()
            dc.disableMask()
            dc.setOnShow(ArrayGetterFunctionsB.getArr(2))
            dc.setOnHide(getArr(58))
            return Unit
        }

        @JvmStatic
        fun invoke6(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            val state = o as ReviewState
            // Builds an ErrorResult wrapping a Throwable with message "LYNX_ERROR". The copy call
            // passes every other ReviewState field back unchanged and replaces only the fifth
            // argument with this result.
            val ik = ErrorResult<Unit>(Throwable("LYNX_ERROR"))
            return state.copy(state.productId, state.sellerId, state.data, state.dataFetchStatus, ik, state.networkState)
        }

        @JvmStatic
        fun invoke60(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Sets animated to false and persistent to true on the flags object, then returns
            // Unit.
            val u = o as StateFlags2
            u.animated = false
            u.persistent = true
            return Unit
        }

        @JvmStatic
        fun invoke61(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            val d = o as AutoRotationState
            // Inverts enabled, so true becomes false and false becomes true. The remaining
            // arguments, including the trailing 131070, are passed to copyWith as given.
            return AutoRotationState.copyWith(d, !d.enabled, null, null, false, null, false, false, false, false, null, false, 131070)
        }

        @JvmStatic
        fun invoke62(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Returns a copy of the list state with ActiveState as its status. invoke63 differs
            // only in using IdleStatus and passing 14 instead of 6 as the last argument.
            return ListState20.copyWith(o as ListState20, ActiveState.INSTANCE, false, null, 0, 6)
        }

        @JvmStatic
        fun invoke63(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return ListState20.copyWith(o as ListState20, IdleStatus.INSTANCE, false, null, 0, 14)
        }

        /**
         * Identity callback that returns its argument unchanged. invoke65 through invoke70,
         * invoke81 through invoke83, and invoke89 through invoke91 behave the same.
         */
        @JvmStatic
        fun invoke64(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke65(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke66(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke67(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke68(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke69(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke7(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            val state = o as ReviewState
            // Counterpart of invoke6. The fifth ReviewState argument becomes a SuccessResult
            // holding Unit, and all other fields are copied across.
            val pk = SuccessResult<Unit>(Unit)
            return state.copy(state.productId, state.sellerId, state.data, state.dataFetchStatus, pk, state.networkState)
        }

        @JvmStatic
        fun invoke70(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke71(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Collects user ids from a contact list. A user adds its uid, and a conversation adds
            // all of its member ids. Null elements, other contact types, a null uid and a null
            // member list are skipped.
            val list = o as List<*>
            // LinkedHashSet drops duplicates but keeps first-seen order. For example, a user "a"
            // followed by a conversation with members ["a","b"] gives ["a","b"].
            val set = LinkedHashSet<String>()
            list.iterator().forEach { arg ->
                val contact = arg as IMContact?
                when (contact) {
                    is IMUser -> contact.getUid()?.let { set.add(it) }
                    is IMConversation -> contact.getMemberIdList()?.let { list2 -> set.addAll(list2) }
                }
            }
            return IMAiGroupShotConfig.ContactSelectConfig.ContactData.UserIds(ListUtils3.toList(set))
        }

        @JvmStatic
        fun invoke72(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Constant NoAction contact data that ignores the argument. invoke73 and invoke80
            // likewise return CustomTopAction.None.
            return IMAiGroupShotConfig.ContactSelectConfig.ContactData.NoAction
        }

        @JvmStatic
        fun invoke73(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return IMAiGroupShotConfig.ContactSelectConfig.CustomTopAction.None
        }

        @JvmStatic
        fun invoke74(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Maps each contact to one id. A conversation gives its conversation id, and a user
            // gives its uid passed through ImRuntimeBridge.getNativeString. Null results and other
            // types are skipped.
            val list = o as List<*>
            // Unlike invoke71, an ArrayList is used here, so duplicates are kept. For example, two
            // users with the same uid yield that id twice, in list order.
            val list2 = ArrayList<String>()
            list.iterator().forEach { arg ->
                (arg as IMContact?).let { contact ->
                    when (contact) {
                        is IMConversation -> contact.getConversationId()
                        is IMUser -> ImRuntimeBridge.getNativeString(contact.getUid())
                        else -> null
                    }
                }?.let { list2.add(it) }
            }
            return IMAiGroupShotConfig.ContactSelectConfig.ContactData.ConversationIds(list2)
        }

        /**
         * Sends the action returned by ArrayGetterFunctionsA.getArr(83) through the dispatcher and
         * returns Unit.
         */
        @JvmStatic
        fun invoke75(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            (o as ActionDispatcher).dispatch(ArrayGetterFunctionsA.getArr(83))
            return Unit
        }

        @JvmStatic
        fun invoke76(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // invoke76 and invoke79 share this exact argument list, and invoke77 and invoke78
            // share another. The two lists differ only in the trailing number passed to copyWith.
            return BindingParams.copyWith(o as BindingParams, null, null, false, null, null, false, null, false, false, null, false, false, 16777183)
        }

        @JvmStatic
        fun invoke77(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return BindingParams.copyWith(o as BindingParams, null, null, false, null, null, false, null, false, false, null, false, false, 16777199)
        }

        @JvmStatic
        fun invoke78(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return BindingParams.copyWith(o as BindingParams, null, null, false, null, null, false, null, false, false, null, false, false, 16777199)
        }

        @JvmStatic
        fun invoke79(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return BindingParams.copyWith(o as BindingParams, null, null, false, null, null, false, null, false, false, null, false, false, 16777183)
        }

        @JvmStatic
        fun invoke8(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            try {
                // Reads itemIndex from the LogMetadata service. A missing service throws, as in
                // the other lookups.
                val o1 = (o as ServiceLocator13).getService(LogMetadata::class.java)
                if (o1 == null) {
                    throw MissingServiceException(LogMetadata::class.java)
                }
                val integer = (o1 as LogMetadata).itemIndex
                // A present Int index is widened to Long, for example 3 becomes 3L. A null index
                // gives a null result, not 0.
                if (integer != null) {
                    return integer.toLong()
                }
                return null
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        @JvmStatic
        fun invoke80(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return IMAiGroupShotConfig.ContactSelectConfig.CustomTopAction.None
        }

        @JvmStatic
        fun invoke81(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke82(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke83(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke84(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Clicking collapses and closing uses the close-icon behaviour. The icon is a RawIcon
            // built from a light and a dark fill bitmap.
            val ku = o as IconConfig3
            ku.clickBehavior = IconBehavior.COLLAPSE
            ku.closeBehavior = IconBehavior.CLOSE_ICON
            ku.icon = RawIcon(
                online.lihon.tiktok.R.raw.icon_bitmap_ai_imagine_light_fill,
                online.lihon.tiktok.R.raw.icon_bitmap_ai_imagine_dark_fill)
            return Unit
        }

        /**
         * Disables the input area on the builder and returns Unit.
         */
        @JvmStatic
        fun invoke85(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            (o as InputAreaBuilder).enabled = false
            return Unit
        }

        /**
         * Sets the post button's icon to the icon_tick raw resource.
         */
        @JvmStatic
        fun invoke86(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            (o as PostButtonBuilder).iconRes = online.lihon.tiktok.R.raw.icon_tick
            return Unit
        }

        @JvmStatic
        fun invoke87(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Hides the flag and makes it non-clickable, then returns Unit.
            val b = o as FlagConfig
            b.visible = false
            b.clickable = false
            return Unit
        }

        @JvmStatic
        fun invoke88(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            val ku = o as CallbackConfig
            // Assigns a CallbackAction built from the activity callback source, the code 104, and
            // a null third argument.
            val mf = CallbackSource.ACTIVITY_CALLBACK
            ku.action = CallbackAction(mf, 104, null)
            return Unit
        }

        @JvmStatic
        fun invoke89(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke9(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            try {
                val o1 = (o as ServiceLocator13).getService(LogMetadata::class.java)
                if (o1 == null) {
                    throw MissingServiceException(LogMetadata::class.java)
                }
                // Same as invoke8, but reads pageIndex; a null pageIndex also comes back as null.
                val integer = (o1 as LogMetadata).pageIndex
                if (integer != null) {
                    return integer.toLong()
                }
                return null
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        @JvmStatic
        fun invoke90(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke91(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke92(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Each ComponentBuilder method sets assemClass, containerId and DefaultMode. These
            // three assignments are independent, so their order differs between methods without
            // effect. This one wires the gift-select assem.
            val m = o as ComponentBuilder
            m.assemClass = KClassLookup.classOf(CommentGiftSelectAssem::class.java)
            m.containerId = online.lihon.tiktok.R.id.zi2
            m.mode = DefaultMode.INSTANCE
            return Unit
        }

        @JvmStatic
        fun invoke93(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            (o as ResultHolder).binding = DefaultBinding()
            return Unit
        }

        @JvmStatic
        fun invoke94(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Puts the gift panel assem into its own container in DefaultMode.
            val m = o as ComponentBuilder
            m.containerId = online.lihon.tiktok.R.id.jfa
            m.assemClass = KClassLookup.classOf(CommentGiftPanelAssem::class.java)
            m.mode = DefaultMode.INSTANCE
            return Unit
        }

        @JvmStatic
        fun invoke95(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Puts the comment plus panel assem into its container in DefaultMode.
            val m = o as ComponentBuilder
            m.containerId = online.lihon.tiktok.R.id.rpc
            m.assemClass = KClassLookup.classOf(CommentPlusPanelAssem::class.java)
            m.mode = DefaultMode.INSTANCE
            return Unit
        }

        @JvmStatic
        fun invoke96(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Places the audio record assem in voice_record_panel_container.
            val m = o as ComponentBuilder
            m.assemClass = KClassLookup.classOf(CommentAudioRecordAssem::class.java)
            m.containerId = online.lihon.tiktok.R.id.voice_record_panel_container
            m.mode = DefaultMode.INSTANCE
            return Unit
        }

        @JvmStatic
        fun invoke97(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Ignores its argument and triggers a report through the shared CommentEventTracker
            // instance.
            CommentEventTracker.instance.report()
            return Unit
        }

        @JvmStatic
        fun invoke98(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Returns the comment's cid. The argument must be a Comment, or the cast throws.
            val cid = (o as Comment).cid
            return cid
        }

        @JvmStatic
        fun invoke99(dispatcher: LambdaDispatcher4?, o: Any?): Any? {
            // Creates a new FrameLayout for the given Context on each call. The argument must be
            // an Android Context.
            val context = o as Context
            return FrameLayout(context)
        }
    }
}
