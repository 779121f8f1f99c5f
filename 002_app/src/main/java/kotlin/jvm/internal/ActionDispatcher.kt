/*
 * Holds a set of one-argument callbacks, each a static invokeN handler that takes an untyped p1
 * and returns either a value or Unit. Each handler first casts p1 to the type it expects. It then
 * builds a view, derives a state object with one field reset, forwards a callback fetched by index
 * from another table to an ActionBuilder, or writes a global setting. Callbacks taken from
 * CallbackDispatcherB, ArrayLookupA, ArrayLookupB, ConstantTable and TransitionLambdas are looked
 * up by integer slot at call time and passed on unchanged. Apart from those global settings and
 * the shared arr, the handlers keep no state, so they can be called in any order.
 */
package kotlin.jvm.internal

import X.ActionBuilder
import X.ActionState3
import X.AnimationSpecs
import X.AnimationUtil
import X.AnimatorPair
import X.AssemBinder
import X.AvatarImageView
import X.AvatarUserItem
import X.CanvasScope
import X.ClassReferences
import X.ColorValue
import X.ContentItem
import X.DiContainer
import X.EaseOutInterpolator
import X.FlagState
import X.GradientBuilder
import X.InnerState
import X.InputState
import X.ItemConfig
import X.ItemHolderState
import X.ItemPair
import X.KeyframeFactory
import X.LambdaBase
import X.ListItemState
import X.LoadingView
import X.LottieFailureLogger
import X.LottieLoadingLogger
import X.LottieView
import X.MatchGuideConfig
import X.OffsetScope
import X.PageEvent
import X.PageEvent3
import X.PageType
import X.ReferralCellState
import X.ReferralDelegateA
import X.ReferralDelegateB
import X.ReferralState
import X.SettingEntry
import X.SwitchItem
import X.ToggleItem
import X.ValueHolderA
import X.ValueHolderB
import X.VerificationType3
import X.ViewUtils
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.experiment.ConnectNowAssetConfig
import com.ss.android.ugc.aweme.music.assem.report.ReportMusicPlayAssem
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import java.util.concurrent.atomic.AtomicReferenceArray
import online.lihon.tiktok.R

/**
 * Stores an integer switchId in a public field. It passes arity 1 to LambdaBase and implements
 * Function1, so an instance can be used wherever a one-argument function is expected.
 */
public open class ActionDispatcher(@JvmField public val switchId: Int) : LambdaBase(1), Function1<Any?, Any?> {

    public companion object {
        /**
         * Holds 483 slots that start out null and can be read and written atomically from any
         * thread.
         */
        @JvmField
        public val arr: AtomicReferenceArray<Any?> = AtomicReferenceArray(483)

        /**
         * Returns a new FlagState(false) on every call, whatever p1 is.
         */
        @JvmStatic
        fun invoke0(`t`: ActionDispatcher?, p1: Any?): Any? {
            return FlagState(false)
        }

        @JvmStatic
        fun invoke1(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Keeps only the id of the incoming state and resets every other field. For example, a
            // state with id 7 yields InputState.create(7, null, "", "", false).
            val state = p1 as InputState
            return InputState.create(state.id, null, "", "", false)
        }

        @JvmStatic
        fun invoke10(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Both offsets go through toPx first, so the shift is in the scope's converted units.
            // Y moves by +2 and X by -1, and the negation is applied after conversion.
            val scope = p1 as OffsetScope
            scope.setOffsetY(scope.toPx(2))
            scope.setOffsetX(-scope.toPx(1))
            return Unit
        }

        @JvmStatic
        fun invoke100(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke101(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Builds an event for the confirm page type and ignores p1.
            val type = PageType.CONFIRM_PAGE
            return PageEvent(type)
        }

        @JvmStatic
        fun invoke102(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke103(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke104(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Enter and exit animations come from TransitionLambdas slots 234 and 235 and are
            // returned together as one AnimatorPair.
            val enter = KeyframeFactory.enterTransitionFrom(TransitionLambdas.getArr(234))
            val exit = KeyframeFactory.exitTransitionFrom(TransitionLambdas.getArr(235))
            return AnimatorPair(enter, exit)
        }

        /**
         * Forwards the CallbackDispatcherB callback at slot 15 to the builder. invoke106 and
         * invoke107 follow the same pattern with slots 39 and 40.
         */
        @JvmStatic
        fun invoke105(`t`: ActionDispatcher?, p1: Any?): Any? {
            (p1 as ActionBuilder).dispatch(CallbackDispatcherB.getArr(15))
            return Unit
        }

        @JvmStatic
        fun invoke106(`t`: ActionDispatcher?, p1: Any?): Any? {
            (p1 as ActionBuilder).dispatch(CallbackDispatcherB.getArr(39))
            return Unit
        }

        @JvmStatic
        fun invoke107(`t`: ActionDispatcher?, p1: Any?): Any? {
            (p1 as ActionBuilder).dispatch(CallbackDispatcherB.getArr(40))
            return Unit
        }

        @JvmStatic
        fun invoke108(`t`: ActionDispatcher?, p1: Any?): Any? {
            // p1 must be a Context. The view is built with a null second argument and the value 6
            // passed as written.
            return LoadingView(p1 as Context, null, 6)
        }

        @JvmStatic
        fun invoke109(`t`: ActionDispatcher?, p1: Any?): Any? {

            // Unwraps the held value. invoke110 does the same for ValueHolderB.
            return (p1 as ValueHolderA).value
        }

        @JvmStatic
        fun invoke11(`t`: ActionDispatcher?, p1: Any?): Any? {

            (p1 as GradientBuilder).apply {
                // width is set before the stops because their positions are derived from it. With
                // 400, stops land at 0, 200 and 400 with factors 0.875, 1.25 and 1.0.
                width = 400
                addStop(0, 0.875f)
                addStop(width / 2, 1.25f)
                addStop(width, 1.0f)
            }
            return Unit
        }

        @JvmStatic
        fun invoke110(`t`: ActionDispatcher?, p1: Any?): Any? {

            return (p1 as ValueHolderB).value
        }

        @JvmStatic
        fun invoke111(`t`: ActionDispatcher?, p1: Any?): Any? {
            (p1 as ActionBuilder).dispatch(CallbackDispatcherB.getArr(111))
            return Unit
        }

        @JvmStatic
        fun invoke112(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Dispatches twice, in this order: CallbackDispatcherB slot 110 first, then
            // ArrayLookupA slot 346.
            p1 as ActionBuilder
            p1.dispatch(CallbackDispatcherB.getArr(110))
            p1.dispatch(ArrayLookupA.getArr(346))
            return Unit
        }

        @JvmStatic
        fun invoke113(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke114(`t`: ActionDispatcher?, p1: Any?): Any? {
            // The cast checks only that p1 is a Boolean, and the handler then returns Unit.
            p1 as Boolean
            return Unit
        }

        @JvmStatic
        fun invoke115(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke116(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke117(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke118(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke119(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke12(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Writes p1 into the shared MatchGuideConfig.config, so every reader of that config
            // sees the new enabled value. A non-Boolean p1 throws here before anything is written.
            MatchGuideConfig.config.setEnabled(p1 as Boolean)
            return Unit
        }

        @JvmStatic
        fun invoke120(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke121(`t`: ActionDispatcher?, p1: Any?): Any? {
            (p1 as Number).toInt()
            return Unit
        }

        @JvmStatic
        fun invoke122(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke123(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke124(`t`: ActionDispatcher?, p1: Any?): Any? {

            return Unit
        }

        @JvmStatic
        fun invoke125(`t`: ActionDispatcher?, p1: Any?): Any? {
            (p1 as Number).toInt()
            return Unit
        }

        @JvmStatic
        fun invoke126(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Builds an image view for the Context passed as p1.
            return SmartImageView(p1 as Context)
        }

        @JvmStatic
        fun invoke127(`t`: ActionDispatcher?, p1: Any?): Any? {
            return null
        }

        @JvmStatic
        fun invoke128(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Persists p1 under the key "setting" through the SettingEntry singleton. The cast
            // runs first, so a non-Boolean argument leaves the stored value unchanged.
            SettingEntry.getInstance().putBoolean("setting", p1 as Boolean)
            return Unit
        }

        @JvmStatic
        fun invoke129(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke13(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke130(`t`: ActionDispatcher?, p1: Any?): Any? {
            // invoke130 through invoke134 return their argument as is.
            return p1
        }

        @JvmStatic
        fun invoke131(`t`: ActionDispatcher?, p1: Any?): Any? {
            return p1
        }

        @JvmStatic
        fun invoke132(`t`: ActionDispatcher?, p1: Any?): Any? {
            return p1
        }

        @JvmStatic
        fun invoke133(`t`: ActionDispatcher?, p1: Any?): Any? {
            return p1
        }

        @JvmStatic
        fun invoke134(`t`: ActionDispatcher?, p1: Any?): Any? {
            return p1
        }

        @JvmStatic
        fun invoke135(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Points the binder's featureEnabledCache at the ClassReferences entry for
            // ReportMusicPlayAssem. invoke136 performs exactly the same assignment.
            p1 as AssemBinder
            p1.featureEnabledCache = ClassReferences.getOrCreate(ReportMusicPlayAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun invoke136(`t`: ActionDispatcher?, p1: Any?): Any? {
            p1 as AssemBinder
            p1.featureEnabledCache = ClassReferences.getOrCreate(ReportMusicPlayAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun invoke137(`t`: ActionDispatcher?, p1: Any?): Any? {
            (p1 as ActionBuilder).dispatch(CallbackDispatcherB.getArr(185))
            return Unit
        }

        @JvmStatic
        fun invoke138(`t`: ActionDispatcher?, p1: Any?): Any? {

            // Returns a collapsed variant of the referral state. invoke139 returns the expanded
            // one with isExpanded true.
            return (p1 as ReferralState).copy(isExpanded = false)
        }

        @JvmStatic
        fun invoke139(`t`: ActionDispatcher?, p1: Any?): Any? {

            return (p1 as ReferralState).copy(isExpanded = true)
        }

        @JvmStatic
        fun invoke14(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke140(`t`: ActionDispatcher?, p1: Any?): Any? {
            return p1
        }

        @JvmStatic
        fun invoke141(`t`: ActionDispatcher?, p1: Any?): Any? {

            // Reads the uid of the user carried by an avatar item.
            return (p1 as AvatarUserItem).user.uid
        }

        @JvmStatic
        fun invoke142(`t`: ActionDispatcher?, p1: Any?): Any? {
            (p1 as LottieView).apply {
                // Configures an existing view: it loads the animation from the configured URL,
                // renders on a hardware layer, and loops forever by restarting from the first
                // frame. Playback starts here, and failures are routed to LottieFailureLogger.
                setAnimationFromUrl(ConnectNowAssetConfig.get().cdnConfig.loadBallsLottie)
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                setRepeatCount(ValueAnimator.INFINITE)
                setRepeatMode(ValueAnimator.RESTART)
                playAnimation()
                setFailureListener(LottieFailureLogger.INSTANCE)
            }
            return Unit
        }

        @JvmStatic
        fun invoke143(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Creates a new view with the same looping setup as invoke142 but never calls
            // playAnimation, so the caller must start it. Failures go to LottieLoadingLogger.
            return LottieView(p1 as Context).apply {
                setAnimationFromUrl(ConnectNowAssetConfig.get().cdnConfig.findingFriendsLottie)
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                setRepeatCount(ValueAnimator.INFINITE)
                setRepeatMode(ValueAnimator.RESTART)
                setFailureListener(LottieLoadingLogger.INSTANCE)
            }
        }

        @JvmStatic
        fun invoke144(`t`: ActionDispatcher?, p1: Any?): Any? {
            p1 as ActionBuilder
            // Forwards CallbackDispatcherB slot 350. invoke145 uses slot 351 and invoke147 uses
            // slot 352.
            p1.dispatch(CallbackDispatcherB.getArr(350))
            return Unit
        }

        @JvmStatic
        fun invoke145(`t`: ActionDispatcher?, p1: Any?): Any? {
            p1 as ActionBuilder
            p1.dispatch(CallbackDispatcherB.getArr(351))
            return Unit
        }

        @JvmStatic
        fun invoke146(`t`: ActionDispatcher?, p1: Any?): Any? {
            p1 as ActionBuilder
            // Takes its callback from ArrayLookupB slot 249 instead of CallbackDispatcherB.
            p1.dispatch(ArrayLookupB.getArr(249))
            return Unit
        }

        @JvmStatic
        fun invoke147(`t`: ActionDispatcher?, p1: Any?): Any? {
            (p1 as ActionBuilder).dispatch(CallbackDispatcherB.getArr(352))
            return Unit
        }

        @JvmStatic
        fun invoke148(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Clears the pending page event to NONE. invoke149 does the same for the verification
            // field.
            return (p1 as ActionState3)
                .copy(pageEvent = PageEvent3.NONE)
        }

        @JvmStatic
        fun invoke149(`t`: ActionDispatcher?, p1: Any?): Any? {
            return (p1 as ActionState3).copy(verification = VerificationType3.NONE)
        }

        @JvmStatic
        fun invoke15(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke150(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Produces the cell state with its expanded flag set to false.
            return ReferralCellState.withExpanded(p1 as ReferralCellState, false)
        }

        @JvmStatic
        fun invoke151(`t`: ActionDispatcher?, p1: Any?): Any? {
            val config = p1 as ItemConfig
            // Rebuilds the config with every field copied except the first constructor argument,
            // which is replaced by the fixed value 2131839086. The arguments are positional, so
            // their order must match the ItemConfig constructor.
            return ItemConfig(
                2131839086,
                config.eventHandler,
                config.title,
                config.iconId,
                config.titleText,
                config.subtitle,
                config.subtitleText,
                config.linkHandler,
                config.linkUrl
            )
        }

        @JvmStatic
        fun invoke152(`t`: ActionDispatcher?, p1: Any?): Any? {
            val state = p1 as ListItemState
            // Replaces only the leading inner state with InnerState(null, false) and copies the
            // remaining eight fields across in constructor order.
            return ListItemState(
                InnerState(null, false),
                state.eventHandler,
                state.title,
                state.iconId,
                state.titleText,
                state.subtitle,
                state.subtitleText,
                state.linkHandler,
                state.linkUrl
            )
        }

        @JvmStatic
        fun invoke153(`t`: ActionDispatcher?, p1: Any?): Any? {

            // Returns a fresh, default ItemHolderState and ignores p1.
            return ItemHolderState()
        }

        @JvmStatic
        fun invoke154(`t`: ActionDispatcher?, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke155(`t`: ActionDispatcher?, p1: Any?): Any? {
            val item = p1 as ToggleItem
            // Copies every field of the toggle item and passes false as the last constructor
            // argument. The field order here differs from ItemConfig and must follow the
            // ToggleItem constructor.
            return ToggleItem(
                item.title,
                item.subtitle,
                item.iconId,
                item.titleText,
                item.subtitleText,
                item.linkUrl,
                item.eventHandler,
                item.linkHandler,
                false
            )
        }

        @JvmStatic
        fun invoke156(`t`: ActionDispatcher?, p1: Any?): Any? {
            val item = p1 as SwitchItem
            // Same rebuild as invoke155, applied to SwitchItem with false as the last argument.
            return SwitchItem(
                item.title,
                item.subtitle,
                item.iconId,
                item.titleText,
                item.subtitleText,
                item.linkUrl,
                item.eventHandler,
                item.linkHandler,
                false
            )
        }

        @JvmStatic
        fun invoke157(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Reads the key of the pair's first element. The cast throws if that element is not a
            // ContentItem. invoke158 reads contentType the same way.
            return ((p1 as ItemPair).first as ContentItem)
                .key
        }

        @JvmStatic
        fun invoke158(`t`: ActionDispatcher?, p1: Any?): Any? {
            return ((p1 as ItemPair).first as ContentItem)
                .contentType
        }

        @JvmStatic
        fun invoke159(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Accepts only a Boolean and returns null. invoke160 and invoke165 through invoke168
            // behave the same.
            p1 as Boolean
            return null
        }

        @JvmStatic
        fun invoke16(`t`: ActionDispatcher?, p1: Any?): Any? {

            return p1
        }

        @JvmStatic
        fun invoke160(`t`: ActionDispatcher?, p1: Any?): Any? {
            p1 as Boolean
            return null
        }

        @JvmStatic
        fun invoke161(`t`: ActionDispatcher?, p1: Any?): Any? {
            p1 as ActionBuilder
            // Forwards ConstantTable slot 516 to the builder.
            p1.dispatch(ConstantTable.getArr(516))
            return Unit
        }

        @JvmStatic
        fun invoke162(`t`: ActionDispatcher?, p1: Any?): Any? {
            p1 as CanvasScope
            // Draws a layer over the full canvas size, starting at offset 0L, in ColorValue.base
            // blended at 0.84. The remaining arguments are passed through as written.
            AnimationUtil.drawLayer(
                p1,
                ColorValue.blend(ColorValue.base, 0.84f),
                0L,
                p1.canvasSize(),
                0.0f,
                null,
                null,
                0,
                120
            )
            return Unit
        }

        @JvmStatic
        fun invoke163(`t`: ActionDispatcher?, p1: Any?): Any? {
            return LottieView(p1 as Context).apply {
                // Layout params are applied before playAnimation, so the looping animation starts
                // already sized to match its parent in both dimensions.
                setAnimation(R.raw.tux_lottie_tux_gestures_only_tt_tap)
                setRepeatCount(ValueAnimator.INFINITE)
                ViewUtils.applyLayoutParams(this, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
                playAnimation()
            }
        }

        @JvmStatic
        fun invoke164(`t`: ActionDispatcher?, p1: Any?): Any? {
            p1 as LottieView
            // Stops the animation on the view passed in. p1 must be a LottieView.
            p1.cancelAnimation()
            return Unit
        }

        @JvmStatic
        fun invoke165(`t`: ActionDispatcher?, p1: Any?): Any? {
            p1 as Boolean
            return null
        }

        @JvmStatic
        fun invoke166(`t`: ActionDispatcher?, p1: Any?): Any? {
            p1 as Boolean
            return null
        }

        @JvmStatic
        fun invoke167(`t`: ActionDispatcher?, p1: Any?): Any? {
            p1 as Boolean
            return null
        }

        @JvmStatic
        fun invoke168(`t`: ActionDispatcher?, p1: Any?): Any? {
            p1 as Boolean
            return null
        }

        @JvmStatic
        fun invoke169(`t`: ActionDispatcher?, p1: Any?): Any? {

            // Returns the media key of the resource, which a caller can use as an identity for the
            // item.
            return (p1 as SocMediaResource).getMediaKey()
        }

        @JvmStatic
        fun invoke17(`t`: ActionDispatcher?, p1: Any?): Any? {

            return p1
        }

        @JvmStatic
        fun invoke170(`t`: ActionDispatcher?, p1: Any?): Any? {

            // Returns the constant label "Media" for any input.
            return "Media"
        }

        @JvmStatic
        fun invoke171(`t`: ActionDispatcher?, p1: Any?): Any? {
            p1 as VideoView
            // Starts playback only when the video is not already playing, so repeated calls do not
            // restart it. invoke173 repeats this logic.
            if (!p1.isPlaying) {
                p1.start()
            }
            return Unit
        }

        @JvmStatic
        fun invoke172(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Builds an avatar image view for the Context passed as p1.
            return AvatarImageView(p1 as Context)
        }

        @JvmStatic
        fun invoke173(`t`: ActionDispatcher?, p1: Any?): Any? {
            p1 as VideoView
            if (!p1.isPlaying) {
                p1.start()
            }
            return Unit
        }

        @JvmStatic
        fun invoke174(`t`: ActionDispatcher?, p1: Any?): Any? {

            // Builds a referral delegate from the DI container. invoke175 does the same for
            // ReferralDelegateB.
            return ReferralDelegateA(p1 as DiContainer)
        }

        @JvmStatic
        fun invoke175(`t`: ActionDispatcher?, p1: Any?): Any? {

            return ReferralDelegateB(p1 as DiContainer)
        }

        @JvmStatic
        fun invoke176(`t`: ActionDispatcher?, p1: Any?): Any? {
            // Enter and exit share the same easing, the same timed spec and the same 0.0f start
            // value, so the two transitions mirror each other.
            val easing = EaseOutInterpolator.EASE_OUT
            val enter = KeyframeFactory.enterTransition(0.0f, AnimationSpecs.timed(200, 0, easing, 2))
            val exit = KeyframeFactory.exitTransition(0.0f, AnimationSpecs.timed(200, 0, easing, 2))
            return AnimatorPair(enter, exit)
        }

        @JvmStatic
        fun invoke177(`t`: ActionDispatcher?, p1: Any?): Any? {
            return LottieView(p1 as Context).apply {
                // Same setup as invoke163, which matches the parent in both dimensions, loops
                // forever and plays at once, but with a different raw animation.
                setAnimation(R.raw.tux_lottie_common_social_storyreveal_dualcam)
                setRepeatCount(ValueAnimator.INFINITE)
                ViewUtils.applyLayoutParams(this, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
                playAnimation()
            }
        }
    }
}
