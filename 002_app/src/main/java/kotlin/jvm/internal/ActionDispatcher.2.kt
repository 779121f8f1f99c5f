/*
 * Holds a set of static one-argument functions, each taking a dispatcher instance and an untyped
 * receiver and returning an untyped result, so that each can stand behind the Function1 contract.
 * None of them reads the instance argument or shares any state, so they can be called in any order
 * and any number of times. Each casts the receiver to the type it expects, and a wrong type fails
 * at once with ClassCastException. Most return a changed copy of an immutable state object, build
 * a view from a Context, read one field, or return a fixed value.
 */
package kotlin.jvm.internal

import app.ui.AssemBinder
import app.ui.AutocutSuggestionItem
import app.ui.ActionBuilder
import app.ui.AvatarRequest
import app.ui.AvatarState
import app.CallbackHost
import app.ClassReferences
import app.ui.ColorResources
import app.ColorValue
import app.ui.ComposeState
import app.ui.DensityScope
import app.ui.DialogHost
import app.ui.DialogMessenger
import app.DisplayUtils
import app.ui.DrawScope2
import app.ui.EmptyExtras
import app.ui.ErrorHandlers3
import app.ui.ErrorLogger2
import app.ui.ExtraData2
import app.ui.FaqDetailState
import app.ui.FlowDistributor
import app.GradientFactory
import app.ui.InboxFriendItem
import app.InputMode
import app.ui.InviteEvent3
import app.LambdaBase
import app.ui.ListHolder11
import app.ui.ListUtils
import app.ui.LoadState45
import app.ui.LoadingState2
import app.AnimationView
import app.MugshotStage
import app.ui.PageEvent3
import app.ui.ResultData
import app.ui.ResultHolder8
import app.ui.SharedBgState
import app.ui.ShareState2
import app.ui.SpacingDecoration10
import app.ui.SpanSizeLookup3
import app.StringBuilderUtils
import app.ui.ActionState3
import app.ui.ToastUtils
import app.ui.ValueHolder5
import app.ui.VerificationType3
import android.content.Context
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.tako.aivideo.detail.alphaplayer.TakoAlphaPlayerAssem
import com.ss.android.ugc.aweme.templateselect.Template

/**
 * Every function in the companion takes the dispatcher explicitly as instance, but none of them
 * uses it, so a result depends only on the receiver.
 */
open class ActionDispatcher : LambdaBase, Function1<Any?, Any?> {
    companion object {
        /**
         * Stops the animation on the given view as a side effect and returns Unit rather than the
         * view.
         */
        @JvmStatic
        fun invoke178(instance: ActionDispatcher, receiver: Any?): Any? {
            (receiver as AnimationView).cancelAnimation()
            return Unit
        }
        @JvmStatic
        fun invoke179(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as DensityScope
            return Unit
        }
        /**
         * Returns the empty string whatever the receiver is, even null, because no cast is made.
         */
        @JvmStatic
        fun invoke18(instance: ActionDispatcher, receiver: Any?): Any? {
            return ""
        }
        @JvmStatic
        fun invoke180(instance: ActionDispatcher, receiver: Any?): Any? {
            val flag = receiver as Boolean
            return Unit
        }
        /**
         * Builds a FrameLayout with clipping turned off for both the children and the padding, so
         * child views can draw outside the layout's bounds and over its padding area.
         */
        @JvmStatic
        fun invoke181(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as Context
            return FrameLayout(it).apply {
                clipChildren = false
                setClipToPadding(false)
            }
        }
        @JvmStatic
        fun invoke182(instance: ActionDispatcher, receiver: Any?): Any? {
            return Unit
        }
        @JvmStatic
        fun invoke183(instance: ActionDispatcher, receiver: Any?): Any? {
            return Unit
        }
        /**
         * This and the Boolean-taking functions that follow cast the receiver and return a fixed
         * value (null, false, 0 or the empty string) whatever the flag holds; a null or
         * non-Boolean receiver throws instead.
         */
        @JvmStatic
        fun invoke184(instance: ActionDispatcher, receiver: Any?): Any? {
            val areViewsAvailable = receiver as Boolean
            return null
        }
        @JvmStatic
        fun invoke185(instance: ActionDispatcher, receiver: Any?): Any? {
            val areViewsAvailable = receiver as Boolean
            return null
        }
        @JvmStatic
        fun invoke186(instance: ActionDispatcher, receiver: Any?): Any? {
            val areViewsAvailable = receiver as Boolean
            return null
        }
        @JvmStatic
        fun invoke187(instance: ActionDispatcher, receiver: Any?): Any? {
            val areViewsAvailable = receiver as Boolean
            return null
        }
        @JvmStatic
        fun invoke188(instance: ActionDispatcher, receiver: Any?): Any? {
            val loaded = receiver as Boolean
            return ""
        }
        @JvmStatic
        fun invoke189(instance: ActionDispatcher, receiver: Any?): Any? {
            val loaded = receiver as Boolean
            return ""
        }
        /**
         * Returns the empty string for any receiver, because no cast is made.
         */
        @JvmStatic
        fun invoke19(instance: ActionDispatcher, receiver: Any?): Any? {
            return ""
        }
        @JvmStatic
        fun invoke190(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as Boolean
            return null
        }
        @JvmStatic
        fun invoke191(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as Boolean
            return null
        }
        @JvmStatic
        fun invoke192(instance: ActionDispatcher, receiver: Any?): Any? {
            val flag = receiver as Boolean
            return null
        }
        @JvmStatic
        fun invoke193(instance: ActionDispatcher, receiver: Any?): Any? {
            val flag = receiver as Boolean
            return null
        }
        @JvmStatic
        fun invoke194(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as Boolean
            return null
        }
        @JvmStatic
        fun invoke195(instance: ActionDispatcher, receiver: Any?): Any? {
            val flag = receiver as Boolean
            return false
        }
        @JvmStatic
        fun invoke196(instance: ActionDispatcher, receiver: Any?): Any? {
            val flag = receiver as Boolean
            return false
        }
        @JvmStatic
        fun invoke197(instance: ActionDispatcher, receiver: Any?): Any? {
            val flag = receiver as Boolean
            return 0
        }
        @JvmStatic
        fun invoke198(instance: ActionDispatcher, receiver: Any?): Any? {
            val flag = receiver as Boolean
            return null
        }
        @JvmStatic
        fun invoke199(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as Boolean
            return null
        }
        /**
         * Rebuilds the background state keeping only its type; every other constructor argument is
         * reset to null, empty strings or false, whatever the old state held.
         */
        @JvmStatic
        fun invoke2(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as SharedBgState
            return SharedBgState.create(it.type, null, "", "", false)
        }
        @JvmStatic
        fun invoke20(instance: ActionDispatcher, receiver: Any?): Any? {
            return Unit
        }
        /**
         * Moves the request to the detecting stage through copy, leaving the original request
         * unchanged.
         */
        @JvmStatic
        fun invoke200(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as AvatarRequest).copy(mugshotStage = MugshotStage.MUGSHOT_DETECTING)
        }
        /**
         * Steps back by copying the current stage's lastStage into a new request, so calling it
         * repeatedly follows that chain one stage at a time.
         */
        @JvmStatic
        fun invoke201(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as AvatarRequest
            return it.copy(mugshotStage = it.mugshotStage.lastStage)
        }
        /**
         * Marks the mugshot as taken in a fresh copy of the request.
         */
        @JvmStatic
        fun invoke202(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as AvatarRequest).copy(mugshotStage = MugshotStage.MUGSHOT_TAKEN)
        }
        @JvmStatic
        fun invoke203(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as Boolean
            return null
        }
        @JvmStatic
        fun invoke204(instance: ActionDispatcher, receiver: Any?): Any? {
            val flag = receiver as Boolean
            return null
        }
        @JvmStatic
        fun invoke205(instance: ActionDispatcher, receiver: Any?): Any? {
            val loaded = receiver as Boolean
            return null
        }
        @JvmStatic
        fun invoke206(instance: ActionDispatcher, receiver: Any?): Any? {
            val isGranted = receiver as Boolean
            return null
        }
        @JvmStatic
        fun invoke207(instance: ActionDispatcher, receiver: Any?): Any? {
            val isGranted = receiver as Boolean
            return null
        }
        /**
         * Identity function that returns the receiver unchanged, including null.
         */
        @JvmStatic
        fun invoke208(instance: ActionDispatcher, receiver: Any?): Any? {
            return receiver
        }
        /**
         * Identity function, identical in behavior to invoke208.
         */
        @JvmStatic
        fun invoke209(instance: ActionDispatcher, receiver: Any?): Any? {
            return receiver
        }
        @JvmStatic
        fun invoke21(instance: ActionDispatcher, receiver: Any?): Any? {
            return Unit
        }
        /**
         * Sets the binder's assembly class in place to the reference built from
         * TakoAlphaPlayerAssem and returns Unit, not the binder.
         */
        @JvmStatic
        fun invoke210(instance: ActionDispatcher, receiver: Any?): Any? {
            (receiver as AssemBinder).assemClass = ClassReferences.of(TakoAlphaPlayerAssem::class.java)
            return Unit
        }
        /**
         * Switches the compose state to plain text mode through copy; this and the next two differ
         * only in the mode they set.
         */
        @JvmStatic
        fun invoke211(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as ComposeState).copy(mode = InputMode.TEXT)
        }
        @JvmStatic
        fun invoke212(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as ComposeState).copy(mode = InputMode.VOICE)
        }
        @JvmStatic
        fun invoke213(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as ComposeState).copy(mode = InputMode.TEXT_INPUTTING)
        }
        /**
         * Registers the callback that CallbackDispatcherB.getArr returns for index 371 on the
         * host; every call adds it again.
         */
        @JvmStatic
        fun invoke214(instance: ActionDispatcher, receiver: Any?): Any? {
            (receiver as CallbackHost).addCallback(CallbackDispatcherB.getArr(371))
            return Unit
        }
        /**
         * Sets mode 1 on the builder in place and returns Unit.
         */
        @JvmStatic
        fun invoke215(instance: ActionDispatcher, receiver: Any?): Any? {
            (receiver as ActionBuilder).setMode(1)
            return Unit
        }
        /**
         * Creates a new image view bound to the given Context on every call; no view is reused.
         */
        @JvmStatic
        fun invoke216(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as Context
            return SmartImageView(it)
        }
        @JvmStatic
        fun invoke217(instance: ActionDispatcher, receiver: Any?): Any? {
            return Unit
        }
        /**
         * Reads the template's name, so it can serve as a selector over templates.
         */
        @JvmStatic
        fun invoke218(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as Template).name
        }
        /**
         * Resets both the image and the animation load state to 0 in one copy, so observers never
         * see only one of them reset.
         */
        @JvmStatic
        fun invoke219(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as AvatarState).copy(imageLoadState = 0, animLoadState = 0)
        }
        @JvmStatic
        fun invoke22(instance: ActionDispatcher, receiver: Any?): Any? {
            return Unit
        }
        /**
         * Sets audioProgress to 1; invoke222, invoke223 and invoke224 give the same result for the
         * same input.
         */
        @JvmStatic
        fun invoke220(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as FaqDetailState).copy(audioProgress = 1)
        }
        /**
         * Sets audioProgress back to 0, the only function here that lowers it.
         */
        @JvmStatic
        fun invoke221(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as FaqDetailState).copy(audioProgress = 0)
        }
        @JvmStatic
        fun invoke222(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as FaqDetailState).copy(audioProgress = 1)
        }
        @JvmStatic
        fun invoke223(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as FaqDetailState).copy(audioProgress = 1)
        }
        @JvmStatic
        fun invoke224(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as FaqDetailState).copy(audioProgress = 1)
        }
        /**
         * Sets only imageLoadState to 2 and keeps animLoadState as it was; invoke230 behaves the
         * same.
         */
        @JvmStatic
        fun invoke225(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as AvatarState).copy(imageLoadState = 2)
        }
        @JvmStatic
        fun invoke226(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as AvatarState).copy(imageLoadState = 0, animLoadState = 0)
        }
        /**
         * Sets both load states to 3 together; invoke229 gives the same result.
         */
        @JvmStatic
        fun invoke227(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as AvatarState).copy(imageLoadState = 3, animLoadState = 3)
        }
        /**
         * Sets only animLoadState to 2 and keeps the image state; invoke231 behaves the same.
         */
        @JvmStatic
        fun invoke228(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as AvatarState).copy(animLoadState = 2)
        }
        @JvmStatic
        fun invoke229(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as AvatarState).copy(imageLoadState = 3, animLoadState = 3)
        }
        @JvmStatic
        fun invoke23(instance: ActionDispatcher, receiver: Any?): Any? {
            return ""
        }
        @JvmStatic
        fun invoke230(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as AvatarState).copy(imageLoadState = 2)
        }
        @JvmStatic
        fun invoke231(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as AvatarState).copy(animLoadState = 2)
        }
        /**
         * Replaces the translate action's loading state with a newly constructed default
         * LoadingState2 and keeps all other fields.
         */
        @JvmStatic
        fun invoke232(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as ExtraData2).copy(translateActionLoadingState = LoadingState2())
        }
        /**
         * Requires a Number receiver, otherwise the cast throws, and returns Unit whatever the
         * value.
         */
        @JvmStatic
        fun invoke233(instance: ActionDispatcher, receiver: Any?): Any? {
            val tag = receiver as Number
            tag.toLong()
            return Unit
        }
        /**
         * Builds a two-column grid list with item spacing of 12 dp converted to pixels; for
         * example, at a density of 2.0 that is 24 px, and toInt truncates any fraction.
         */
        @JvmStatic
        fun invoke234(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as Context
            // The label lets the span lookup below receive the RecyclerView itself; a bare this
            // inside the inner apply would mean the GridLayoutManager.
            return RecyclerView(it).apply recyclerView@{
                addItemDecoration(SpacingDecoration10(DisplayUtils.dpToPx(12.0f, it).toInt()))
                layoutManager = GridLayoutManager(it, 2).apply {
                    spanSizeLookup = SpanSizeLookup3(this@recyclerView)
                }
            }
        }
        /**
         * Logs the throwable under the tag StateApi and returns Unit, so the failure is recorded
         * rather than passed on.
         */
        @JvmStatic
        fun invoke235(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as Throwable
            val map: Map<String, Any?> = EmptyExtras.values
            ErrorLogger2.log("StateApi", it)
            return Unit
        }
        @JvmStatic
        fun invoke236(instance: ActionDispatcher, receiver: Any?): Any? {
            return Unit
        }
        /**
         * Delegates to LoadState45.copyWith with false, returning the copy it builds from the
         * given state.
         */
        @JvmStatic
        fun invoke237(instance: ActionDispatcher, receiver: Any?): Any? {
            return LoadState45.copyWith(receiver as LoadState45, false)
        }
        /**
         * Creates a new navigation bar from the Context; invoke239 does exactly the same.
         */
        @JvmStatic
        fun invoke238(instance: ActionDispatcher, receiver: Any?): Any? {
            return TuxNavBar(receiver as Context)
        }
        @JvmStatic
        fun invoke239(instance: ActionDispatcher, receiver: Any?): Any? {
            return TuxNavBar(receiver as Context)
        }
        @JvmStatic
        fun invoke24(instance: ActionDispatcher, receiver: Any?): Any? {
            return ""
        }
        /**
         * Clears the friends list by putting a newly constructed ListHolder11 in place of the old
         * one.
         */
        @JvmStatic
        fun invoke240(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as FlowDistributor).copy(friendsItems = ListHolder11())
        }
        /**
         * Puts a newly constructed default loading state in place of the user-info loading state.
         */
        @JvmStatic
        fun invoke241(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as FlowDistributor).copy(userInfoLoadingState = LoadingState2())
        }
        /**
         * Converts any Number to Int using Kotlin's rules: 3.9 gives 3, and the Long 4294967297
         * keeps only its low 32 bits and gives 1; invoke243 is the same.
         */
        @JvmStatic
        fun invoke242(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as Number).toInt()
        }
        @JvmStatic
        fun invoke243(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as Number).toInt()
        }
        /**
         * Joins source, id, type and extra with colons into one key, so source "a", id 5, type 1
         * and extra "x" give "a:5:1:x". The builder from obtain is passed back to release, which
         * returns the result.
         */
        @JvmStatic
        fun invoke244(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as AutocutSuggestionItem
            return StringBuilderUtils.release(StringBuilderUtils.obtain().append(it.source).append(':').append(it.id).append(':').append(it.type).append(':').append(it.extra))
        }
        /**
         * Creates an animation view with layer type 2 and attaches the shared
         * ErrorHandlers3.instance, so every view built here reports failures to that same handler.
         */
        @JvmStatic
        fun invoke245(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as Context
            return AnimationView(it).apply {
                setLayerType(2, null)
                setFailureListener(ErrorHandlers3.instance)
            }
        }
        /**
         * Identity function; invoke247 and invoke248 also return their receiver unchanged.
         */
        @JvmStatic
        fun invoke246(instance: ActionDispatcher, receiver: Any?): Any? {
            return receiver
        }
        @JvmStatic
        fun invoke247(instance: ActionDispatcher, receiver: Any?): Any? {
            return receiver
        }
        @JvmStatic
        fun invoke248(instance: ActionDispatcher, receiver: Any?): Any? {
            return receiver
        }
        /**
         * Reads the uid of the user inside an inbox friend item, which suits keying or matching
         * friends.
         */
        @JvmStatic
        fun invoke249(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as InboxFriendItem).user.getUid()
        }
        @JvmStatic
        fun invoke25(instance: ActionDispatcher, receiver: Any?): Any? {
            return Unit
        }
        /**
         * This and the next few Boolean functions only check the argument type and return Unit;
         * the flag's value has no effect.
         */
        @JvmStatic
        fun invoke250(instance: ActionDispatcher, receiver: Any?): Any? {
            val shouldShowProgress = receiver as Boolean
            return Unit
        }
        @JvmStatic
        fun invoke251(instance: ActionDispatcher, receiver: Any?): Any? {
            val showPage = receiver as Boolean
            return Unit
        }
        @JvmStatic
        fun invoke252(instance: ActionDispatcher, receiver: Any?): Any? {
            val showPage = receiver as Boolean
            return Unit
        }
        @JvmStatic
        fun invoke253(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as Boolean
            return Unit
        }
        /**
         * Needs a Number, otherwise the cast throws; the value itself does not change the Unit
         * result.
         */
        @JvmStatic
        fun invoke254(instance: ActionDispatcher, receiver: Any?): Any? {
            (receiver as Number).toLong()
            return Unit
        }
        /**
         * Dismisses the dialog held by the host through DialogMessenger and returns Unit.
         */
        @JvmStatic
        fun invoke255(instance: ActionDispatcher, receiver: Any?): Any? {
            DialogMessenger.dismiss(receiver as DialogHost)
            return Unit
        }
        /**
         * Starts playback on the animation view; it is the counterpart of invoke178, which cancels
         * it.
         */
        @JvmStatic
        fun invoke256(instance: ActionDispatcher, receiver: Any?): Any? {
            (receiver as AnimationView).playAnimation()
            return Unit
        }
        /**
         * Turns on the share loading flag in a copy and leaves every other field as it was.
         */
        @JvmStatic
        fun invoke257(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as ShareState2).copy(showLoading = true)
        }
        /**
         * Shows the same toast whether the flag is true or false; only a null or non-Boolean
         * receiver stops it, by throwing.
         */
        @JvmStatic
        fun invoke258(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as Boolean
            ToastUtils.show(2131856427)
            return Unit
        }
        /**
         * Draws a two-color linear gradient from the origin to the right edge at y = 0. For
         * example, if the high word of packedSize holds the bits of 300.0f, the end offset becomes
         * those bits shifted back into the high word with a zero low word, that is (300, 0).
         */
        @JvmStatic
        fun invoke259(instance: ActionDispatcher, receiver: Any?): Any? {
            // The 0xFFFFFFFF mask keeps a sign-extended low word from spilling into the width
            // bits; because 0.0f has all-zero bits, the low word stays 0.
            val scope = receiver as DrawScope2
            // The gradient end point packs the width bits in the high 32 bits and y = 0 in the low 32 bits.
            return scope.onDraw(CallbackDispatcher2(GradientFactory.linearGradient(ListUtils.listOf(arrayOf(ColorValue(ColorResources.fromArgb(4285564595L)), ColorValue(ColorResources.fromArgb(4284043126L)))), 0L, java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((scope.packedSize() shr 32).toInt())).toLong() shl 32 or (0xFFFFFFFFL and java.lang.Float.floatToRawIntBits(0.0f).toLong()), 8), 719))
        }
        /**
         * Requires a Number and returns Unit, whatever the value.
         */
        @JvmStatic
        fun invoke26(instance: ActionDispatcher, receiver: Any?): Any? {
            val lastShowTime = receiver as Number
            lastShowTime.toLong()
            return Unit
        }
        /**
         * Steps the request back to the current stage's lastStage, the same as invoke201.
         */
        @JvmStatic
        fun invoke260(instance: ActionDispatcher, receiver: Any?): Any? {
            val it = receiver as AvatarRequest
            return it.copy(mugshotStage = it.mugshotStage.lastStage)
        }
        /**
         * The safe call and the comparison with true map a null model to false, so only a model
         * with isStoryPublish set gives true.
         */
        @JvmStatic
        fun invoke261(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as PublishModel?)?.isStoryPublish == true
        }
        /**
         * Moves to the detecting stage, the same as invoke200.
         */
        @JvmStatic
        fun invoke262(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as AvatarRequest).copy(mugshotStage = MugshotStage.MUGSHOT_DETECTING)
        }
        /**
         * Resets the request to the INITIAL stage, whatever stage it was in.
         */
        @JvmStatic
        fun invoke263(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as AvatarRequest).copy(mugshotStage = MugshotStage.INITIAL)
        }
        /**
         * Sets the email field to a holder with a fixed resource id and emits the done event as a
         * holder of Unit, both in a single copy.
         */
        @JvmStatic
        fun invoke264(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as ActionState3).copy(email = ValueHolder5(2131829342), doneEvent = ValueHolder5(Unit))
        }
        /**
         * Always returns null, and makes no cast.
         */
        @JvmStatic
        fun invoke265(instance: ActionDispatcher, receiver: Any?): Any? {
            return null
        }
        /**
         * Unwraps the value stored in the result holder.
         */
        @JvmStatic
        fun invoke266(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as ResultHolder8).value
        }
        /**
         * Changes the page event and the focused verification type together in one copy, so
         * observers see both changes at the same moment.
         */
        @JvmStatic
        fun invoke267(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as ActionState3).copy(pageEvent = PageEvent3.CHECK_EMAIL, isFocusedVerificationType = VerificationType3.CHECK_PHONE)
        }
        @JvmStatic
        fun invoke268(instance: ActionDispatcher, receiver: Any?): Any? {
            val sent = receiver as Boolean
            return Unit
        }
        /**
         * This and the next two read one field each (status, message, data) from a result.
         */
        @JvmStatic
        fun invoke269(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as ResultData).status
        }
        /**
         * Always returns true, and makes no cast.
         */
        @JvmStatic
        fun invoke27(instance: ActionDispatcher, receiver: Any?): Any? {
            return true
        }
        @JvmStatic
        fun invoke270(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as ResultData).message
        }
        @JvmStatic
        fun invoke271(instance: ActionDispatcher, receiver: Any?): Any? {
            return (receiver as ResultData).data
        }
        /**
         * Shows the toast only when the event's shouldNotify is set; otherwise it does nothing and
         * still returns Unit.
         */
        @JvmStatic
        fun invoke272(instance: ActionDispatcher, receiver: Any?): Any? {
            if ((receiver as InviteEvent3).shouldNotify) {
                ToastUtils.show(2131844062)
            }
            return Unit
        }
    }
}
