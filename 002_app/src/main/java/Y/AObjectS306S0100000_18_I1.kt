/*
 * Implements one Function1 whose behaviour is picked by the integer kind fixed at construction.
 * invoke casts the captured target and the incoming argument to the types that kind expects, then
 * runs a short callback. The callbacks copy state-holder values into layer scale, alpha, rotation
 * or translation, write into mutable state, place or draw items on a canvas, and react to events
 * for guest media, preview and popup-loader objects. target is the only state and never changes
 * after construction. A target or argument of the wrong type fails at its first cast with
 * ClassCastException, and an unknown kind returns null.
 */
package Y

import android.app.Activity
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.ActionBuilder
import app.ui.AdEventParams
import app.ui.AnimatedView
import app.ui.AnimationConfig3
import app.ui.AppContextHolder6
import app.ui.BannerItem3
import app.ui.BannerStateHolder
import app.ui.BitmapImage
import app.ui.CanvasDrawer
import app.ui.ChatEvent2
import app.ui.ClipActionSpec
import app.ui.ClipListSpec
import app.ui.ComposableLambda
import app.ui.ContentLoadError
import app.ui.DensityScope2
import app.ui.DimenUtils
import app.ui.DisposeDispatcher
import app.ui.Dp
import app.ui.DrawHelper
import app.ui.DrawInvalidator
import app.ui.DrawItem
import app.ui.DrawScope
import app.ui.DraweeHierarchy
import app.ui.Emitter3
import app.ui.EventReporter
import app.ui.FlagHolder12
import app.ui.FooterContent
import app.ui.FrameUtils
import app.ui.Function3
import app.ui.ImageRequestBuilder
import app.ui.IntegerChecker
import app.ui.KeyframeConfig
import app.ui.LayoutResult
import app.ui.LazyListScope
import app.ui.LinkLayoutInfo
import app.ui.LinkStateEvent
import app.ui.ListRenderer
import app.ui.ListSectionState
import app.ui.ListUtils3
import app.ui.LoadFailureReason
import app.ui.Logger13
import app.ui.MutableState
import app.ui.MuteAudioSource
import app.ui.NullableRequest
import app.ui.ObjectRef
import app.ui.OnceTrigger
import app.ui.PackedOffset
import app.ui.PackedSize
import app.ui.PackedSizeUtils
import app.ui.PanelDimens
import app.ui.PanelModel
import app.ui.PasskeyAction
import app.ui.PopupContentLoader
import app.ui.ProgressSource
import app.ui.ReadyPreviewState
import app.ui.ResizeOptions
import app.ui.ResponseChecker
import app.ui.RoundingParams
import app.ui.ScaleNode
import app.ui.SchemeUrl
import app.ui.StateCell
import app.ui.StateToggle
import app.ui.StoreNode
import app.ui.StoreState
import app.ui.StringBuilderUtils
import app.ui.Subscriber
import app.ui.TextDrawing
import app.ui.TextMetricsHolder
import app.ui.ViewParents
import app.ui.ViewUtils
import com.bytedance.android.live.liveinteract.gamelink.fragment.GameLinkMediaManageFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.GuestMediaManageFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.MultiGuestPreviewFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv2.common.AbsMultiGuestNewPreviewViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteAudioEvent
import com.bytedance.router.SmartRouter
import kotlin.jvm.internal.AwS383S0200000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1

/**
 * target is whatever the chosen kind casts it to, such as a state holder, a fragment, a loader or
 * a list. kind selects the branch inside invoke. Neither value is checked when the object is
 * built, so a mismatch only shows up when invoke runs.
 */
class AObjectS306S0100000_18_I1(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Returns Unit for side-effect branches, a Boolean for the predicate kinds, a newly built
     * object for the factory kinds, and null for kinds 16, 53 and 65 and for any kind not listed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Several groups of kinds run identical code: 4–9, 17–19 and 22; 10–12; 13–15; 20–21; 31
        // and 39; 36 and 40; 47–48; 82–83; and 84–85.
        return when (kind) {
            0 -> {
                (target as MutableState<Any?>).value = FrameUtils.convert(arg as AdEventParams)
                Unit
            }
            1 -> {
                ((target as ValueHolder<*>).value as Function1<Any?, Any?>).invoke(arg)
                Unit
            }
            // Returns a new DisposeDispatcher around the target. The second constructor argument
            // differs per branch and is passed through unchanged.
            2 -> DisposeDispatcher(target as OnceTrigger, 0)
            3 -> DisposeDispatcher(target as StoreState, 1)
            4 -> {
                // Uniform scale: the holder's value must be a Number, and the same float goes to
                // both axes. For example, a holder value of 0.8 gives scaleX = scaleY = 0.8f, and
                // an Int 1 becomes 1.0f.
                val holder = target as ValueHolder<*>
                (arg as ActionBuilder).apply {
                    setScaleX((holder.value as Number).toFloat())
                    setScaleY((holder.value as Number).toFloat())
                }
                Unit
            }
            5 -> {
                val holder = target as ValueHolder<*>
                (arg as ActionBuilder).apply {
                    setScaleX((holder.value as Number).toFloat())
                    setScaleY((holder.value as Number).toFloat())
                }
                Unit
            }
            6 -> {
                val holder = target as ValueHolder<*>
                (arg as ActionBuilder).apply {
                    setScaleX((holder.value as Number).toFloat())
                    setScaleY((holder.value as Number).toFloat())
                }
                Unit
            }
            7 -> {
                val holder = target as ValueHolder<*>
                (arg as ActionBuilder).apply {
                    setScaleX((holder.value as Number).toFloat())
                    setScaleY((holder.value as Number).toFloat())
                }
                Unit
            }
            8 -> {
                val holder = target as ValueHolder<*>
                (arg as ActionBuilder).apply {
                    setScaleX((holder.value as Number).toFloat())
                    setScaleY((holder.value as Number).toFloat())
                }
                Unit
            }
            9 -> {
                val holder = target as ValueHolder<*>
                (arg as ActionBuilder).apply {
                    setScaleX((holder.value as Number).toFloat())
                    setScaleY((holder.value as Number).toFloat())
                }
                Unit
            }
            // True only when the map lookup yields exactly true. A missing key (null) or a stored
            // false both give false.
            10 -> (target as ClipListSpec<Any?, Any?>).get(arg) == true
            11 -> (target as ClipListSpec<Any?, Any?>).get(arg) == true
            12 -> (target as ClipListSpec<Any?, Any?>).get(arg) == true
            13 -> {
                val clipListSpec = target as ClipListSpec<Any?, Any?>
                // A missing key counts as false, so the first call for a key stores true. The
                // second call reads true and stores false, and so on.
                clipListSpec.put(arg, clipListSpec.get(arg) != true)
                Unit
            }
            14 -> {
                val clipListSpec = target as ClipListSpec<Any?, Any?>
                clipListSpec.put(arg, clipListSpec.get(arg) != true)
                Unit
            }
            15 -> {
                val clipListSpec = target as ClipListSpec<Any?, Any?>
                clipListSpec.put(arg, clipListSpec.get(arg) != true)
                Unit
            }
            16 -> {
                val emitter = target as Emitter3<Boolean>
                // Only a true argument emits true and then completes the emitter. A false argument
                // leaves the emitter open with nothing emitted.
                if (arg as Boolean) {
                    emitter.onNext(true)
                    emitter.onComplete()
                }
                null
            }
            17 -> {
                val holder = target as ValueHolder<*>
                (arg as ActionBuilder).apply {
                    setScaleX((holder.value as Number).toFloat())
                    setScaleY((holder.value as Number).toFloat())
                }
                Unit
            }
            18 -> {
                val holder = target as ValueHolder<*>
                (arg as ActionBuilder).apply {
                    setScaleX((holder.value as Number).toFloat())
                    setScaleY((holder.value as Number).toFloat())
                }
                Unit
            }
            19 -> {
                val holder = target as ValueHolder<*>
                (arg as ActionBuilder).apply {
                    setScaleX((holder.value as Number).toFloat())
                    setScaleY((holder.value as Number).toFloat())
                }
                Unit
            }
            20 -> {
                val expected = target as Function3
                val request = arg as NullableRequest
                // A request matches when it has no owner, or when its owner is this exact
                // instance. The comparison is by identity (===), so an equal but distinct owner
                // does not match.
                request.owner() == null || request.owner() === expected
            }
            21 -> {
                val expected = target as Function3
                val request = arg as NullableRequest
                request.owner() == null || request.owner() === expected
            }
            22 -> {
                val holder = target as ValueHolder<*>
                (arg as ActionBuilder).apply {
                    setScaleX((holder.value as Number).toFloat())
                    setScaleY((holder.value as Number).toFloat())
                }
                Unit
            }
            23 -> {
                (target as MutableState<Any?>).value = arg
                Unit
            }
            24 -> {
                (target as MutableState<Any?>).value = arg as Boolean
                Unit
            }
            25 -> {
                val prevState = target as ObjectRef<*>
                val drawScope = arg as DrawScope
                // With no previous layout result nothing is drawn. The element is read once here,
                // so a later change to the ref does not affect this draw.
                val prev = prevState.element as LayoutResult?
                if (prev != null) {
                    // The packed size holds width in the high 32 bits and height in the low 32
                    // bits. The draw size's halves are float bits, while the layout's halves are
                    // read as plain Ints. Example: a 300f×120f scope and a 200×80 layout give
                    // half-differences of 50 and 20, so the layout is drawn at (50, 20), centred.
                    val widthDiff = Float.fromBits((drawScope.size() shr 32).toInt()) - (prev.packedSize shr 32).toInt()
                    val divisor = 2f
                    val halfHeightDiff =
                        (Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) - (prev.packedSize and 0xffffffffL).toInt()) / divisor
                    val halfWidthBits = (widthDiff / divisor).toRawBits().toLong()

                    // top-left offset packed as (x << 32 | y)
                    TextDrawing.drawLayoutResult(
                        drawScope,
                        prev,
                        0L,
                        (halfHeightDiff.toRawBits().toLong() and 0xffffffffL) or (halfWidthBits shl 32),
                        250
                    )
                }
                Unit
            }
            26 -> {
                (target as MutableState<Any?>).value = arg as Float
                Unit
            }
            27 -> {
                val parameter = target as PasskeyAction
                val imageRequestBuilder = arg as ImageRequestBuilder
                // 9205357640488583168L packs two NaN floats, i.e. an unspecified size
                if (!PackedSizeUtils.isSame(parameter.targetSize, 9205357640488583168L)) {
                    // Each float half of targetSize is rounded by DimenUtils.round. With an
                    // unspecified size the builder's existing resizeOptions are left untouched.
                    imageRequestBuilder.resizeOptions = ResizeOptions(
                        DimenUtils.round(Float.fromBits((parameter.targetSize shr 32).toInt())),
                        DimenUtils.round(Float.fromBits((parameter.targetSize and 0xffffffffL).toInt()))
                    )
                }
                Unit
            }
            28 -> {
                (target as MutableState<Any?>).value = arg as Boolean
                Unit
            }
            29 -> {
                val block = target as Function0<*>
                // The argument must be a Boolean but its value is not read. The block runs for
                // true and for false alike.
                arg as Boolean
                block.invoke()
                Unit
            }
            30 -> {
                val action = target as PasskeyAction
                val hierarchy = arg as DraweeHierarchy
                // Rounding is applied only when the action is circular. Otherwise the hierarchy
                // keeps whatever rounding it already had.
                if (action.circular) {
                    hierarchy.setRoundingParams(RoundingParams().apply { roundAsCircle = true })
                }
                Unit
            }
            31 -> {
                val floatVal = target as ValueHolder<*>
                val view = arg as AnimatedView
                val degrees = (floatVal.value as Number).toFloat()
                val pivot = view.center()
                val context = view.contentDrawContext()
                val previousSize = context.size()
                // Saves the canvas before rotating around the view's centre by the holder's
                // degrees. The finally block restores the canvas and the recorded draw size even
                // if drawContent throws, so the rotation never carries into later drawing.
                context.canvas().save()
                try {
                    context.transform.rotate(degrees, pivot)
                    view.drawContent()
                } finally {
                    context.canvas().restore()
                    context.setSize(previousSize)
                }
                Unit
            }
            32 -> {
                (target as TextMetricsHolder).storedValue = (arg as LayoutResult).layoutInput.layoutValue
                Unit
            }
            33 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            34 -> {
                (target as MutableState<Any?>).value = arg
                Unit
            }
            35 -> {
                val floatState = target as ValueHolder<*>
                (arg as ActionBuilder).apply {
                    // The same value goes to both X and Y, so the layer moves diagonally by equal
                    // amounts on both axes.
                    setTranslationX((floatState.value as Number).toFloat())
                    setTranslationY((floatState.value as Number).toFloat())
                }
                Unit
            }
            36 -> {
                val density = target as DensityScope2
                arg as Float
                // The Float argument is cast but ignored. The result is always the fixed panel
                // spacing converted with toPx, whatever value was passed.
                density.toPx(PanelDimens.SPACING)
            }
            37 -> {
                val drawList = target as List<DrawItem>
                val scope = arg as CanvasDrawer

                // acc is a running sum. Each item is placed at x = 0 and y = the total height of
                // the items before it. Example: heights 10, 20 and 30 give y = 0, 10 and 30.
                var acc = 0
                for (item in drawList) {
                    CanvasDrawer.placeAt(scope, item, 0, acc)
                    // This branch stacks by the item's height field, whereas kind 38 uses
                    // measuredHeight(). The two kinds can therefore lay out the same list
                    // differently if those values differ.
                    acc += item.height
                }
                Unit
            }
            38 -> {
                val drawList = target as List<*>
                val scope = arg as CanvasDrawer

                // For each index, the offset is rebuilt from the start by summing measuredHeight()
                // over ListUtils3.take(drawList, index). The first item therefore gets 0, and work
                // grows with the square of the list length.
                drawList.forEachIndexed { index, item ->
                    val drawItem = item as DrawItem
                    // each item goes below all items before it
                    var offset = 0
                    for (previous in ListUtils3.take(drawList, index)) {
                        offset += (previous as DrawItem).measuredHeight()
                    }
                    CanvasDrawer.placeAt(scope, drawItem, 0, offset)
                }
                Unit
            }
            39 -> {
                val floatState = target as ValueHolder<*>
                val view = arg as AnimatedView
                val degrees = (floatState.value as Number).toFloat()
                val pivot = view.center()
                val context = view.contentDrawContext()
                val previousSize = context.size()
                context.canvas().save()
                try {
                    context.transform.rotate(degrees, pivot)
                    view.drawContent()
                } finally {
                    context.canvas().restore()
                    context.setSize(previousSize)
                }
                Unit
            }
            40 -> {
                val density = target as DensityScope2
                arg as Float
                density.toPx(PanelDimens.SPACING)
            }
            41 -> {
                val it = arg as Subscriber
                // Registers three callbacks on the subscriber, each wrapping the same fragment.
                // The numeric arguments select behaviour inside those wrappers and are passed
                // through unchanged.
                it.onCreateFinished(AwS552S0100000_18_I1(target as MultiGuestCreateAvatarFragment, 917))
                it.onBindSuccess(AwS552S0100000_18_I1(target as MultiGuestCreateAvatarFragment, 918))
                it.onFetchPreview(AwS583S0100000_18_I1(target as MultiGuestCreateAvatarFragment, 241))
                Unit
            }
            42 -> {
                val currentOffset = target as ProgressSource<*>
                // Packs the rounded current value as x in the high 32 bits and zero as y. A
                // current value that rounds to 12 gives the offset (12, 0).
                PackedOffset(
                    (DimenUtils.round((currentOffset.currentValue() as Number).toFloat()).toLong() shl 32) or
                        (0L and 0xffffffffL)
                )
            }
            43 -> {
                val density = target as DensityScope2
                (arg as KeyframeConfig).apply {
                    // Keyframes every 72 ms over 504 ms alternate +8, −8, +5, −5, +2, −2 through
                    // density.toPx, then settle at 0. The result is a side-to-side shake whose
                    // amplitude shrinks and ends at rest.
                    durationMillis = 504
                    at(72, density.toPx(8f))
                    at(144, density.toPx(-8f))
                    at(216, density.toPx(5f))
                    at(288, density.toPx(-5f))
                    at(360, density.toPx(2f))
                    at(432, density.toPx(-2f))
                    at(504, 0.0f)
                }
                Unit
            }
            44 -> {
                val node = target as ScaleNode
                // The argument's current value must be a Number. The node is invalidated right
                // after each new scale so its next draw uses the updated value.
                node.scale = ((arg as ProgressSource<*>).currentValue() as Number).toFloat()
                DrawInvalidator.invalidate(node)
                Unit
            }
            45 -> {
                (target as StateCell<Any?>).value = arg
                Unit
            }
            46 -> {
                (target as ClipActionSpec).updateWidth(((arg as PackedSize).packedValue shr 32).toInt())
                Unit
            }
            47 -> {
                val floatState = target as ProgressSource<*>
                (arg as ActionBuilder).setRotation((floatState.currentValue() as Number).toFloat())
                Unit
            }
            48 -> {
                val floatState = target as ProgressSource<*>
                (arg as ActionBuilder).setRotation((floatState.currentValue() as Number).toFloat())
                Unit
            }
            49 -> {
                val state = target as MutableState<Any?>
                val packed = (arg as PackedSize).packedValue
                // Wraps the same packed bits in a new PackedSize, so the state holds a new wrapper
                // with identical width and height.
                state.value = PackedSize(packed)
                Unit
            }
            50 -> {
                val floatState = target as ProgressSource<*>
                (arg as ActionBuilder).setAlpha((floatState.currentValue() as Number).toFloat())
                Unit
            }
            51 -> {
                val state = (target as GuestMediaManageFragment).previewState
                // Acts only when the fragment's preview state is ReadyPreviewState; any other
                // state is ignored. The handler receives the state, not the fragment.
                if (state is ReadyPreviewState) {
                    AbsMultiGuestNewPreviewViewModel.handleState(state)
                }
                Unit
            }
            52 -> {
                val fragment = target as GuestMediaManageFragment
                // Runs only while video is shown and the render view is a SurfaceView. A view
                // parented somewhere other than the video container is detached, given full-size
                // zero-margin FrameLayout params and added to the container. Otherwise, its
                // existing FrameLayout params are reset to full size.
                if (fragment.videoShown) {
                    val renderView = fragment.renderView
                    if (renderView != null && renderView is SurfaceView) {
                        val view: View = renderView
                        if (view.parent != null && view.parent !== fragment.videoContainer) {
                            ViewParents.detach(view)
                            // −1 is ViewGroup.LayoutParams.MATCH_PARENT, so the surface fills the
                            // container in both directions.
                            val params: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(-1, -1)
                            params.setMargins(0, 0, 0, 0)
                            ViewUtils.applyLayoutParams(fragment.renderView as SurfaceView, params)
                            fragment.videoContainer.addView(view)
                        } else {
                            // This path also covers a view with no parent. Only its layout params
                            // are adjusted, and params that are not FrameLayout.LayoutParams are
                            // left alone.
                            val layoutParams = (fragment.renderView as View).layoutParams
                            if (layoutParams != null && layoutParams is FrameLayout.LayoutParams) {
                                layoutParams.setMargins(0, 0, 0, 0)
                                layoutParams.width = -1
                                layoutParams.height = -1
                                ViewUtils.applyLayoutParams(fragment.renderView as SurfaceView, layoutParams)
                            }
                        }
                    }
                }
                Unit
            }
            53 -> {
                (target as GuestMediaManageFragment).switchState = arg as Boolean?
                null
            }
            54 -> {
                val fragment = target as GuestMediaManageFragment
                val event = arg as LinkStateEvent
                // Only this exact close reason clears canOpenMic. Any other reason leaves the flag
                // as it was, and nothing here ever sets it back to true.
                if ("business_mute_guest_close_by_host" == event.reason) {
                    fragment.canOpenMic = false
                }
                Unit
            }
            55 -> {
                val fragment = target as GuestMediaManageFragment
                val arg1 = arg as Int?
                if (IntegerChecker.isOn(arg1)) {
                    val dialog = fragment.confirmDialog
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss()
                    }
                } else {
                    ViewUtils.applyAlpha(fragment.contentView, 1.0f)
                }
                Unit
            }
            56 -> {
                val fragment = target as GuestMediaManageFragment
                val event = arg as MuteAudioSource
                val micView = fragment.micView
                if (micView != null) {
                    // Logs and updates only when the mic view exists. With no mic view, the event
                    // is dropped without a log line.
                    Logger13.info(
                        "GuestMediaManageFragment",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("set micView enable=").append(event.enabled))
                    )
                    micView.setAudioEnabled(event.enabled)
                }
                Unit
            }
            57 -> {
                val volume = arg as Int
                (target as GuestMediaManageFragment).micView?.setVolumeLevel(volume)
                Unit
            }
            58 -> {
                (target as GuestMediaManageFragment).refreshLayout("LinkReceiveEnlargeMessageEvent")
                Unit
            }
            59 -> {
                (target as GuestMediaManageFragment).refreshLayout("ZoomedPositionsUpdateEvent")
                Unit
            }
            60 -> {
                (target as GuestMediaManageFragment).layoutInfo = arg as LinkLayoutInfo?
                Unit
            }
            61 -> {
                val fragment = target as GuestMediaManageFragment
                val event = arg as ChatEvent2

                // Needs a mic view. When ResponseChecker accepts the scene, an allowed state
                // restores the enabled flag from the latest mute event in the data center (no
                // event leaves it as is), and a disallowed state turns audio off. Clickability
                // follows audioAllowed in every case, even for scenes the checker rejects.
                fragment.micView?.let {
                    if (ResponseChecker.accepts(event.scene)) {
                        if (event.audioAllowed) {
                            val mute = fragment.dataCenter.latestOf(MultiLiveGuestMuteAudioEvent::class.java) as MuteAudioSource?
                            if (mute != null) {
                                it.setAudioEnabled(mute.enabled)
                            }
                        } else {
                            it.setAudioEnabled(false)
                        }
                    }
                    it.setAudioClickable(event.audioAllowed)
                }
                Unit
            }
            62 -> {
                (target as MultiGuestPreviewFragment).showPreview(false)
                (target as MultiGuestPreviewFragment).close("business_unknown")
                Unit
            }
            63 -> {
                target as GuestMediaManageFragment
                Unit
            }
            // Returns whatever handleDismiss returns, unlike most branches, which return Unit.
            64 -> MultiGuestPreviewFragment.handleDismiss(target as MultiGuestPreviewFragment)
            65 -> {
                val enabled = arg as Boolean
                (target as GuestMediaManageFragment).actionButton.setEnabled(enabled)
                null
            }
            66 -> {
                val target1 = target as GameLinkMediaManageFragment
                val event = arg as MuteAudioSource
                // Same flow as kind 56 for the game-link fragment. It also tells the mic
                // presenter, when there is one, whether the mic was enabled or disabled.
                val micView = target1.linkMicView
                if (micView != null) {
                    Logger13.info(
                        "GameLinkMediaManageFragment",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("set micView enable=").append(event.enabled))
                    )
                    micView.setAudioEnabled(event.enabled)
                    target1.micPresenter?.let { presenter ->
                        if (event.enabled) {
                            presenter.onMicEnabled()
                        } else {
                            presenter.onMicDisabled()
                        }
                    }
                }
                Unit
            }
            67 -> {
                val volume = arg as Int
                (target as GameLinkMediaManageFragment).linkMicView?.setVolumeLevel(volume)
                Unit
            }
            // Reads the state's current value at call time, which may be null, and builds a new
            // DisposeDispatcher from it.
            68 -> DisposeDispatcher((target as MutableState<Any?>).value as PanelModel?, 15)
            69 -> {
                (target as StateToggle).setEnabledState(false)
                Unit
            }
            70 -> {
                val loader = target as PopupContentLoader
                val reason = arg as ContentLoadError
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("content load failed popupType=").append(loader.popupType)
                        .append(" reason=").append(reason)
                )
                // Maps each content error one-to-one onto the listener's failure reason. The when
                // has no else branch, so it covers exactly these two error values.
                loader.listener.onFailed(
                    when (reason) {
                        ContentLoadError.PARSE_FAILED -> LoadFailureReason.PARSE_FAILED
                        ContentLoadError.RESOURCE_LOAD_FAILED -> LoadFailureReason.RESOURCE_LOAD_FAILED
                    }
                )
                // finish runs only while the loader's state is not yet dismissed. By contrast, the
                // success path in kind 71 always calls finish.
                if (!loader.state.dismissed) {
                    loader.finish()
                }
                Unit
            }
            71 -> {
                val loader = target as PopupContentLoader
                // The argument must be a Map with String keys. It is handed to the listener before
                // finish is called.
                loader.listener.onLoaded(arg as Map<String, Any?>)
                loader.finish()
                Unit
            }
            72 -> {
                val holder = target as FlagHolder12
                (arg as ActionBuilder).apply {
                    // Alpha equals progress, and scale maps progress from 0..1 onto 0.5..1. For
                    // example, progress 0 gives alpha 0 and scale 0.5, progress 0.5 gives 0.75,
                    // and progress 1 gives 1.
                    setAlpha((holder.progress.currentValue() as Number).toFloat())
                    setScaleX((holder.progress.currentValue() as Number).toFloat() * 0.5f + 0.5f)
                    setScaleY((holder.progress.currentValue() as Number).toFloat() * 0.5f + 0.5f)
                }
                Unit
            }
            73 -> {
                val it = target as DrawItem
                val scope = arg as CanvasDrawer
                // Places the item at the origin with zero depth. The argument is the drawer and
                // the target is the item.
                scope.placeWithDepth(it, 0, 0, 0.0f)
                Unit
            }
            74 -> {
                val holder = target as ValueHolder<*>
                (arg as ActionBuilder).setAlpha((holder.value as Number).toFloat())
                Unit
            }
            75 -> {
                val pixelOffset = target as ValueHolder<*>
                val density = arg as DensityScope2
                // x is zero and y is density.roundToPx of the Dp's raw value, packed in the low 32
                // bits, so the offset is vertical only.
                PackedOffset(
                    (0L shl 32) or
                        (density.roundToPx((pixelOffset.value as Dp).rawValue).toLong() and 0xffffffffL)
                )
            }
            76 -> {
                val currentAvatar = target as AnimationConfig3
                // Draws the config at zero offset and zero size arguments. The trailing numbers
                // are passed to DrawHelper unchanged.
                DrawHelper.drawConfigWithDefaults(arg as DrawScope, currentAvatar, 0L, 0L, 0.0f, null, 0, 126)
                Unit
            }
            77 -> {
                val callback = target as Function1<Boolean, Any?>?
                val value = arg as Boolean
                // A null callback is allowed and makes this branch a no-op. The argument must
                // still be a non-null Boolean.
                callback?.invoke(value)
                Unit
            }
            78 -> {
                val holder = target as BannerStateHolder
                val clickItem = arg as BannerItem3
                val schema = clickItem.schema
                // Null or blank schemas are ignored. Without event data for the clicked item,
                // nothing is reported and no navigation happens. Otherwise the click is reported
                // first, then a route is opened from the schema's url on the current activity when
                // that url is non-empty.
                if (!schema.isNullOrBlank()) {
                    val eventData = holder.eventDataFor(clickItem)
                    if (eventData != null) {
                        val params: Map<String, Any?> = eventData.toParams()
                        EventReporter.report("livesdk_toplive_module_click", params)
                        val url: String? = SchemeUrl(schema).url
                        val currentActivity: Activity? = AppContextHolder6.instance.getCurrentActivity()
                        if (!TextUtils.isEmpty(url)) {
                            try {
                                SmartRouter.buildRoute(currentActivity, url).open()
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                Unit
            }
            79 -> {
                val sectionState = target as ListSectionState
                val scope = arg as LazyListScope
                // One lazy item is emitted per section entry, using key and content-type factories
                // built over the same list, followed by a single footer. An empty section
                // therefore shows only the footer.
                val list = sectionState.section.items
                val keyProvider = AObjectS108S0000000_18_I1(13)
                val size = list.size
                val keyFactory = AwS383S0200000_18_I1(keyProvider, list, 207)
                val typeFactory = AwS552S0100000_18_I1(list, 1098)
                val renderer = ListRenderer(list, sectionState, 11)
                scope.items(size, keyFactory, typeFactory, ComposableLambda(true, -1091073711, renderer))
                scope.item(null, null, FooterContent.CONTENT)
                Unit
            }
            80 -> {
                val canvasBitmap = target as BitmapImage
                val drawScope = arg as DrawScope
                val imageWidth = canvasBitmap.width.toFloat()
                val imageHeight = canvasBitmap.height.toFloat()
                // Nothing is drawn when the image width, image height or draw height is zero or
                // negative. This also keeps the division by imageHeight below from using zero.
                if (!(imageWidth <= 0.0f) && !(imageHeight <= 0.0f) &&
                    !(Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) <= 0.0f)
                ) {
                    val tileHeight = DimenUtils.round(Float.fromBits((drawScope.size() and 0xffffffffL).toInt()))
                    val totalWidth = DimenUtils.round(Float.fromBits((drawScope.size() shr 32).toInt()))
                    // Tiles keep the image's aspect ratio at the full draw height. Example: a
                    // 200×100 image in a 300×50 scope gives 100×50 tiles at x = 0, 100 and 200.
                    val tileWidth =
                        DimenUtils.round(imageWidth * (Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) / imageHeight))
                    if (tileWidth > 0 && tileHeight > 0) {
                        // tiles the bitmap horizontally, mirroring every second tile
                        var mirrored = 0
                        var left = 0
                        while (left < totalWidth) {
                            val right = left + tileWidth
                            // After the first tile, the clip starts one pixel left of the tile's
                            // edge, overlapping its neighbour by one pixel. The right edge is
                            // capped at the total width, so the last tile may be cut short.
                            val clipLeft = if (left == 0) 0.0f else (left - 1).toFloat()
                            val clipRight = (if (right > totalWidth) totalWidth else right).toFloat()
                            val clipBottom = tileHeight.toFloat()
                            val context = drawScope.drawContext()
                            val previousSize = context.size()
                            context.canvas().save()
                            try {
                                context.transform.clipRect(clipLeft, 0.0f, clipRight, clipBottom, 1)
                                val dstOffset = (left.toLong() shl 32) or (0L and 0xffffffffL)
                                // Both halves of the destination size are packed as integers:
                                // width in the high 32 bits and height in the low 32 bits.
                                val dstSize = (tileWidth.toLong() shl 32) or (tileHeight.toLong() and 0xffffffffL)
                                if (mirrored == 0) {
                                    DrawHelper.drawImageRegion(drawScope, canvasBitmap, 0L, 0L, dstOffset, dstSize, 0.0f, null, 0, 486)
                                } else {
                                    // The flip pivot is the tile's centre. Scaling x by −1 around
                                    // it mirrors the image inside the same tile bounds, so no
                                    // extra offset is needed.
                                    val flipPivot = (((left + right) / 2.0f).toRawBits().toLong() shl 32) or
                                        ((clipBottom / 2.0f).toRawBits().toLong() and 0xffffffffL)
                                    val flipContext = drawScope.drawContext()
                                    val flipSize = flipContext.size()
                                    flipContext.canvas().save()
                                    try {
                                        flipContext.transform.scale(-1.0f, 1.0f, flipPivot)
                                        DrawHelper.drawImageRegion(drawScope, canvasBitmap, 0L, 0L, dstOffset, dstSize, 0.0f, null, 0, 486)
                                    } finally {
                                        flipContext.canvas().restore()
                                        flipContext.setSize(flipSize)
                                    }
                                }
                            } finally {
                                context.canvas().restore()
                                context.setSize(previousSize)
                            }
                            // Flips between 0 and 1 per tile. In the 300-wide example, the tiles
                            // at 0 and 200 are drawn normally and the one at 100 is mirrored.
                            mirrored = mirrored xor 1
                            left = right
                        }
                    }
                }
                Unit
            }
            81 -> {
                val node = target as StoreNode
                (node.owner.handler as Function2<Any?, Any?, Any?>).invoke(node, arg)
                Unit
            }
            82 -> {
                val it = target as DrawItem
                // Places the item at the origin. Kinds 82 and 83 are identical.
                CanvasDrawer.placeAt(arg as CanvasDrawer, it, 0, 0)
                Unit
            }
            83 -> {
                val it = target as DrawItem
                CanvasDrawer.placeAt(arg as CanvasDrawer, it, 0, 0)
                Unit
            }
            84 -> {
                val offsetState = target as ProgressSource<*>
                (arg as ActionBuilder).apply {
                    // Uniform scale from the progress value. Y is set before X, but both receive
                    // the same number.
                    setScaleY((offsetState.currentValue() as Number).toFloat())
                    setScaleX((offsetState.currentValue() as Number).toFloat())
                }
                Unit
            }
            85 -> {
                val offsetState = target as ProgressSource<*>
                (arg as ActionBuilder).apply {
                    setScaleY((offsetState.currentValue() as Number).toFloat())
                    setScaleX((offsetState.currentValue() as Number).toFloat())
                }
                Unit
            }
            else -> null
        }
    }
}
