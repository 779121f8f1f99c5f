/*
 * Holds the static bodies behind the lambda ids of AwS572S0100000_38_I1: each body reads the
 * captured object from target, casts it and the single argument to the types that id expects, and
 * acts on them. The bodies cover an auto-pick panel on AutocutEntryFragment, touch and drag
 * handling for clip handles, crop and color-tool dialog steps, creator sheet slide offsets, and
 * builder callbacks for feed bottom banners. Several bodies build new instances with other ids, so
 * one callback can nest another; for example, close and button click handlers are wrapped in id 84
 * or 94. All bodies except invoke$82 return Unit.
 */
package kotlin.jvm.internal

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.ui.AutoPickInput
import app.ui.AutoPickStatus
import app.ui.AutocutEntryFragment
import app.ui.ClipHandleView
import app.ui.ColorToolHolder
import app.ui.ContentState9
import app.ui.CropInput
import app.ui.DialogState5
import app.ui.InterpolatorFactory
import app.ui.LambdaBase
import app.ui.LoadingState24
import app.ui.Logger5
import app.ui.MatrixScaleFactory
import app.ui.MobEventLogger2
import app.ui.MultiButtonFactory
import app.ui.ObjectRef
import app.ui.PendingRefresh
import app.ui.RenderCardFunction4
import app.ui.RenderCardFunction5
import app.ui.RenderCardFunction6
import app.ui.RepetitiveVideoBannerComponent
import app.ui.SeekPosition
import app.ui.SegmentView
import app.ui.ToolbarLayoutState
import app.ui.ValueSetter
import app.ui.ViewAnimator8
import app.ui.ViewUtils
import app.ui.ViewVisibility3
import app.callbacks.AnimatorAdapter
import app.callbacks.DelayRunnable126
import app.callbacks.DelayRunnable134
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.bullet.bridge.common.OpenAuthPageMethod
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpCreatorSheetWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.creatorsheet.PdpCreatorSheetWidget
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerTuxUrl
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.style.StandardFeedBottomBannerStyleForm
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.ButtonBanner
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.GuideBanner
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.InfoBanner
import com.ss.android.ugc.aweme.openauthorize.entity.OAuthPage
import kotlin.math.abs

// This file shows part of the class AwS572S0100000_38_I1, the one holding static handlers for its
// lambda ids. Declared in other parts: the constructors taking the captured object and the lambda id,
// and fun invoke(arg: Any?): Any?.
open class AwS572S0100000_38_I1 : LambdaBase, Function1<Any?, Any?> {

    /**
     * Object captured when the lambda is built. Each handler casts it to the type its id needs, so
     * a mismatched capture throws ClassCastException only when the lambda is invoked, not when it
     * is built.
     */
    @JvmField
    var target: Any? = null

    /**
     * Every function here takes the lambda instance and the single invoke argument. They are
     * JvmStatic so they can be called as plain static methods.
     */
    companion object {
        /**
         * Handles an auto-pick result. The result is recorded first. An ERROR status stops there.
         * Otherwise the seek time is stored and a panel state is built and routed: to the job
         * tracker while it runs, else to the holder, else applied directly.
         */
        @JvmStatic
        fun `invoke$67`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val result = arg as AutoPickInput
            val fragment = lambda.target as AutocutEntryFragment
            if (fragment.isActive) {
                fragment.handlePickResult(result)
                // An ERROR result changes no seek position and no panel; nothing beyond
                // handlePickResult runs for it.
                if (result.status != AutoPickStatus.ERROR) {
                    val seekTime = result.seekTime
                    // A seek time of 0 is never stored. For example, results with seek times 0,
                    // 500 and 500 store 500 once and leave it unchanged after that.
                    if (seekTime != 0L && seekTime != fragment.lastSeekPosition) {
                        fragment.lastSeekPosition = seekTime
                    }
                    val state = fragment.buildPanelState(result)
                    if (state is ContentState9) {
                        val jobTracker = fragment.jobTracker
                        // A non-zero startTime means a tracked job is in progress. The state is
                        // parked in pendingState instead of being shown, so the later runnable can
                        // pick it up.
                        if (jobTracker.startTime != 0L) {
                            jobTracker.pendingState = state
                            if (jobTracker.pendingAction != null) {
                                // The state is held back until 2000 ms after startTime. If 500 ms
                                // have elapsed, the delay is 1500 ms. If 2500 ms have elapsed,
                                // remaining is -500 and is clamped to 0, so the post is immediate.
                                val elapsed = SystemClock.uptimeMillis() - jobTracker.startTime
                                val remaining = 2000L - elapsed
                                val delay = if (remaining < 0L) 0L else remaining
                                // Clearing every callback and message on this handler leaves only
                                // one pending runnable. A newer result therefore replaces the
                                // timer set by an earlier one rather than adding a second one.
                                jobTracker.handler.removeCallbacksAndMessages(null)
                                ViewUtils.postDelayed(
                                    delay,
                                    jobTracker.handler,
                                    DelayRunnable134(jobTracker, 61)
                                )
                            }
                        } else if (!fragment.suppressPanel) {
                            val holder = fragment.panelHolder
                            if (holder != null) {
                                val presenceAction = RenderCardFunction4(fragment)
                                holder.showState(
                                    state,
                                    AwS541S0100000_38_I1(fragment, 403),
                                    presenceAction
                                )
                            }
                        } else {
                            // When the panel is suppressed, the state is applied to the fragment
                            // directly instead of going through the holder.
                            fragment.applyPanelState(state)
                        }
                    } else if (state is LoadingState24 && !fragment.suppressPanel) {
                        // A loading state is shown only while no tracked job runs. During a job it
                        // is discarded and not queued, unlike ContentState9.
                        if (fragment.jobTracker.startTime == 0L) {
                            fragment.applyPanelState(state)
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Hides the panel. It stops any running slide, resets the job tracker, cancels auto-hide
         * and tells the holder to hide, then slides the container along translationY. Nothing
         * happens when panelView is null.
         */
        @JvmStatic
        fun `invoke$68`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val fragment = lambda.target as AutocutEntryFragment
            val container = fragment.panelView
            if (container != null) {
                // The previous animator is cancelled before a new one starts, so two animators
                // never drive translationY at once.
                fragment.translateAnimator?.cancel()
                fragment.translateAnimator = null
                fragment.jobTracker.reset()
                fragment.cancelAutoHide()
                fragment.panelHolder?.hidePanel()
                // Slide the panel to the offset computed for it
                val hiddenY = AutocutEntryFragment.measuredHeightOrNull(container)
                // If no offset is available, the teardown above still happens but the container is
                // not moved.
                if (hiddenY != null) {
                    // Starting from the current translationY lets a hide that begins mid-slide
                    // continue from where the view is, without jumping.
                    val animator = ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, container.translationY, hiddenY.toFloat())
                    animator.setDuration(200L)
                    animator.setInterpolator(InterpolatorFactory.defaultInterpolator())
                    animator.addListener(AnimatorAdapter(fragment, 27))
                    ViewUtils.startAnimator(animator)
                    // The animator is kept so that the next call to this handler, or other code
                    // reading translateAnimator, can cancel it.
                    fragment.translateAnimator = animator
                }
            }
            return Unit
        }

        /**
         * Passes the raw argument to the holder as the state to show, with a follow-up lambda (id
         * 136) and a RenderCardFunction5 action. It does nothing without a holder.
         */
        @JvmStatic
        fun `invoke$69`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val fragment = lambda.target as AutocutEntryFragment
            val holder = fragment.panelHolder
            if (holder != null) {
                val presenceAction = RenderCardFunction5(fragment)
                holder.showState(arg, AwS541S0100000_38_I1(fragment, 136), presenceAction)
            }
            return Unit
        }

        /**
         * Gives the interaction builder a button whose handler is a new lambda with id 6,
         * capturing the same RepetitiveVideoBannerComponent.
         */
        @JvmStatic
        fun `invoke$7`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = arg as StandardFeedBottomBannerConfig.InteractionBuilder
            val delegate = lambda.target as RepetitiveVideoBannerComponent
            builder.withButton(AwS572S0100000_38_I1(delegate, 6))
            return Unit
        }

        /**
         * Same as invoke$69, but uses follow-up id 137 and a RenderCardFunction6 action.
         */
        @JvmStatic
        fun `invoke$70`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val controller = lambda.target as AutocutEntryFragment
            val holder = controller.panelHolder
            if (holder != null) {
                val presenceAction = RenderCardFunction6(controller)
                holder.showState(arg, AwS541S0100000_38_I1(controller, 137), presenceAction)
            }
            return Unit
        }

        /**
         * Forwards the argument to the captured one-argument function and discards its result,
         * returning Unit.
         */
        @JvmStatic
        fun `invoke$71`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val fn = lambda.target as Function1<Any?, Any?>
            fn(arg)
            return Unit
        }

        /**
         * Passes the OAuthPage argument to the captured OpenAuthPageMethod through returnStatus.
         */
        @JvmStatic
        fun `invoke$72`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val page = arg as OAuthPage
            val receiver = lambda.target as OpenAuthPageMethod
            receiver.returnStatus(page)
            return Unit
        }

        /**
         * Passes a string argument to onCancel on the captured OpenAuthPageMethod.
         */
        @JvmStatic
        fun `invoke$73`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val msg = arg as String
            val receiver = lambda.target as OpenAuthPageMethod
            receiver.onCancel(msg)
            return Unit
        }

        /**
         * Decides, on a touch event, which clip handle a gesture operates. A null event changes
         * nothing.
         */
        @JvmStatic
        fun `invoke$74`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val events = arg as MotionEvent?
            if (events != null) {
                val view = lambda.target as ClipHandleView
                // A disabled handle never matches, even when the touch point lies inside its
                // rectangle.
                val inLeft = !view.disableLeftHandle && view.leftHandleRect.contains(events.getX(), events.getY())
                val inRight = !view.disableRightHandle && view.rightHandleRect.contains(events.getX(), events.getY())
                // The left handle is tested first. When both rectangles contain the point, the
                // left handle wins.
                if (inLeft) {
                    view.curOperateHandle = SeekPosition.LEFT
                    view.isClipping = true
                } else if (inRight) {
                    view.curOperateHandle = SeekPosition.RIGHT
                    view.isClipping = true
                } else {
                    // A touch outside both handles clears isClipping but leaves curOperateHandle
                    // at its previous value. Later readers therefore also need to check
                    // isClipping.
                    view.isClipping = false
                }
            }
            return Unit
        }

        /**
         * Forwards a horizontal drag distance to the listener, tagged with the active handle, but
         * only while a clip gesture started by invoke$74 is active.
         */
        @JvmStatic
        fun `invoke$75`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val distanceX = (arg as Number).toFloat()
            val segmentView = lambda.target as SegmentView
            if (segmentView.clipView.isClipping) {
                segmentView.audioSelectFrameClipListener?.onDrag(distanceX, segmentView.clipView.curOperateHandle)
            }
            return Unit
        }

        /**
         * Ends a gesture. An active clip commits on the current handle. Otherwise a small movement
         * resets the selection: a distance of -4 or 5 calls onReset, while 6 or 7 does nothing.
         */
        @JvmStatic
        fun `invoke$76`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val distanceX = (arg as Number).toFloat()

            (lambda.target as SegmentView).clipView.scale
            val segmentView = lambda.target as SegmentView
            if (segmentView.clipView.isClipping) {
                segmentView.audioSelectFrameClipListener?.onCommit(segmentView.clipView.curOperateHandle)
            } else if (abs(distanceX) < 6.0f) {
                segmentView.audioSelectFrameClipListener?.onReset()
            }
            return Unit
        }

        /**
         * Toggles the color tool content. A true argument hides the icon and tool list, shows the
         * title, bottom view and divider, and starts an animation. A false argument only makes the
         * icon invisible.
         */
        @JvmStatic
        fun `invoke$77`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val visible = arg as Boolean
            val holder = lambda.target as ColorToolHolder
            if (visible) {
                // The cast assumes stateHolder always carries a DialogState5; any other value
                // throws here.
                val state = holder.stateHolder.value as DialogState5
                if (!state.isFixed) {
                    // The tool list is hidden only when the state is not fixed. Its alpha is reset
                    // to 1 so the list is fully opaque when it is shown again.
                    holder.toolRecycler?.let { ViewVisibility3.gone(it) }
                    holder.toolRecycler?.let { ViewUtils.setViewAlpha(it, 1.0f) }
                }
                holder.iconView?.let { ViewVisibility3.gone(it) }
                // Marks the content as no longer shown before the views change, so state readers
                // see the new value during the animation.
                holder.contentShown = false
                ViewVisibility3.visible(holder.titleView)
                ViewVisibility3.visible(holder.bottomViewLazy.value as View)
                ViewVisibility3.visible(holder.divider)
                // The completion lambda with id 154 is built around the same holder, so it can act
                // on it once the animation runs.
                ViewAnimator8.animateTo(
                    holder.animatedView,
                    0L,
                    holder.animConfig.toValue,
                    0.0f,
                    InterpolatorFactory.emphasizedInterpolator(),
                    AwS541S0100000_38_I1(holder, 154),
                    9,
                )
            } else {
                holder.iconView?.let { ViewVisibility3.invisible(it) }
            }
            return Unit
        }

        /**
         * Applies a crop input to the color tool holder. Mode, position and extra data are copied
         * into the holder first, then applyCrop receives the key and a lambda carrying the matrix,
         * zoom and input. It does nothing when mView is null.
         */
        @JvmStatic
        fun `invoke$78`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val input = arg as CropInput
            val holder = lambda.target as ColorToolHolder
            val state = holder.stateHolder.value as DialogState5
            var currentKey = state.cropKey
            if (holder.mView != null) {
                // Any exception inside the block is caught and logged instead of propagating.
                // Fields set before the failure stay set.
                runCatching {
                    holder.isCropping = false
                    holder.isCropReady = false

                    var hasCurrentKey = true
                    // A null key from state falls back to the input's key and marks it as not
                    // current. A non-null key counts as current only when non-empty, so "" gives
                    // false and "abc" gives true.
                    if (currentKey == null) {
                        currentKey = input.key
                        hasCurrentKey = false
                    } else {
                        hasCurrentKey = !currentKey.isNullOrEmpty()
                    }

                    val mode = MatrixScaleFactory.create(input.mode)
                    val zoom = input.zoom
                    val matrix = input.matrix

                    // The scale controller and the holder fields are updated before applyCrop
                    // runs, so its callback sees the new mode and position.
                    holder.scaleController.setScaleMode(input.mode)
                    holder.cropMode = input.mode
                    holder.cropX = input.x
                    holder.cropY = input.y
                    holder.cropExtra = input.extra

                    holder.applyCrop(currentKey, AwS7S0510000_38_I1(
                        holder, hasCurrentKey, matrix, mode, zoom, input, 0
                    ))
                }.onFailure { err ->
                    Logger5.logError(err, "CropScene updateDataByCropInput")
                }
            }
            return Unit
        }

        /**
         * Logs a crop cancel event using entry data from the current DialogState5, then exits the
         * holder. The event is logged before exit runs.
         */
        @JvmStatic
        fun `invoke$79`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            MobEventLogger2.logEvent(
                MobEventLogger2.instance,
                "crop",
                null,
                "cancel",
                ((lambda.target as ColorToolHolder).stateHolder.value as DialogState5).enterFrom,
                false,
                ((lambda.target as ColorToolHolder).stateHolder.value as DialogState5).enterMethod,
                18
            )
            (lambda.target as ColorToolHolder).exit()
            return Unit
        }

        /**
         * Applies a named banner style to the style builder using the captured Context. The
         * background is then replaced with ColorDrawable(0), a fully transparent color, overriding
         * any background the style set.
         */
        @JvmStatic
        fun `invoke$8`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val styleBuilder = arg as StandardFeedBottomBannerConfig.StyleBuilder
            StandardFeedBottomBannerStyleForm.applyStyle(
                lambda.target as Context,
                "bottom_banner_anole_repetitive_survey",
                styleBuilder,
                null
            )
            styleBuilder.setBackgroundDrawable(ColorDrawable(0))
            return Unit
        }

        /**
         * Handles a sheet slide offset by building an update for the widget. An offset of exactly
         * 1.0 is deferred by 100 ms on the root view; any other value, such as 0.5, runs the
         * update at once.
         */
        @JvmStatic
        fun `invoke$80`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val offset = (arg as Number).toFloat()
            val widget = lambda.target as SeaPdpCreatorSheetWidget
            val update = AwS35S0100001_38_I1(offset, widget, 3)
            if (offset == 1.0f) {
                // If rootView is null at full offset, the update is neither posted nor run.
                widget.rootView?.let { HandlerHook.viewPostDelay(it, DelayRunnable134(update, 72), 100L) }
            } else {
                update.invoke()
            }
            return Unit
        }

        /**
         * Like invoke$80, but when shouldOffsetByHeight is set and the sheet state equals 4, it
         * skips the update and only sets the root view's height to its current height.
         */
        @JvmStatic
        fun `invoke$81`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val offset = (arg as Number).toFloat()
            val widget = lambda.target as PdpCreatorSheetWidget

            if (widget.shouldOffsetByHeight && widget.sheetBehavior.state == 4) {
                val root = widget.rootView
                root?.let { ViewUtils.setViewHeight(it, it.height) }
            } else {
                val update = AwS35S0100001_38_I1(offset, widget, 0)
                // The comparison is exact, so a float such as 0.9999 runs the update immediately
                // rather than deferring it.
                if (offset == 1.0f) {
                    widget.rootView?.let { HandlerHook.viewPostDelay(it, DelayRunnable126(update, 59), 100L) }
                } else {
                    update.invoke()
                }
            }
            return Unit
        }

        /**
         * Returns a new ToolbarLayoutState that copies enabled, text and shortVideoContext from
         * the input. The second field is replaced by a pair of the captured ObjectRef element and
         * false. It is the only handler here with a non-Unit result.
         */
        @JvmStatic
        fun `invoke$82`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val input = arg as ToolbarLayoutState
            val holder = lambda.target as ObjectRef
            val extra = Pair(holder.element, false)
            return ToolbarLayoutState(input.enabled, extra, input.text, input.shortVideoContext)
        }

        /**
         * Stores the integer argument under the icons_layout_height key in the captured reporter's
         * storage.
         */
        @JvmStatic
        fun `invoke$83`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val value = (arg as Number).toInt()
            val reporter = lambda.target as PendingRefresh
            reporter.storage.storeInt("icons_layout_height", value)
            return Unit
        }

        /**
         * Runs the captured no-argument function and ignores its result. invoke$85 uses this id to
         * wrap button click handlers.
         */
        @JvmStatic
        fun `invoke$84`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val fn = lambda.target as Function0<*>
            fn.invoke()
            return Unit
        }

        /**
         * Adds one button to the factory for each captured spec, in list order. A spec's onClick
         * is wrapped with id 84, so it must be a Function0 to run without a cast error. A missing
         * onClick adds the button with no handler.
         */
        @JvmStatic
        fun `invoke$85`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val multiButtonFactory = arg as MultiButtonFactory
            val specs = lambda.target as List<*>
            specs.forEach { rawSpec ->
                val spec = rawSpec as ButtonBanner.ButtonSpec
                val handler = spec.onClick
                multiButtonFactory.addButton(
                    spec.text,
                    if (handler != null) AwS572S0100000_38_I1(handler, 84) else null,
                    spec.dismissOnClick,
                    spec.clickStatus
                )
            }
            return Unit
        }

        /**
         * Sets the icon from the ButtonBanner params, converted through tuxUrlOrNull.
         */
        @JvmStatic
        fun `invoke$86`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = arg as StandardFeedBottomBannerConfig.IconBuilder
            val params = lambda.target as ButtonBanner.Params

            builder.setIconSource(StandardFeedBottomBannerTuxUrl.tuxUrlOrNull(params.icon))
            return Unit
        }

        /**
         * Sets the ButtonBanner title and limits it to a single line.
         */
        @JvmStatic
        fun `invoke$87`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = arg as StandardFeedBottomBannerConfig.TitleBuilder
            val params = lambda.target as ButtonBanner.Params

            builder.setContent(params.title, false)
            builder.setMaxLine(1)
            return Unit
        }

        /**
         * Passes the captured button specs to ButtonBanner.applyButtonSpecs for the interaction
         * builder.
         */
        @JvmStatic
        fun `invoke$88`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = arg as StandardFeedBottomBannerConfig.InteractionBuilder
            val params = lambda.target as List<ButtonBanner.ButtonSpec>

            ButtonBanner.applyButtonSpecs(builder, params)
            return Unit
        }

        /**
         * Sets the banner click. The dismiss-on-click flag is applied only when a click handler
         * exists, so the builder keeps its own flag when bannerClick is null.
         */
        @JvmStatic
        fun `invoke$89`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = arg as StandardFeedBottomBannerConfig.ActionBuilder
            val params = lambda.target as ButtonBanner.Params

            builder.setBannerClick(params.bannerClick)
            if (params.bannerClick != null) {
                builder.setBannerDismissOnClick(params.bannerDismissOnClick)
            }
            return Unit
        }

        /**
         * Attaches the listener argument to the captured animator. A null animator drops the
         * listener.
         */
        @JvmStatic
        fun `invoke$9`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val listener = arg as Animator.AnimatorListener
            val animator = lambda.target as Animator?
            animator?.addListener(listener)
            return Unit
        }

        /**
         * Sets the captured click listener as the banner click, with no dismiss setting.
         */
        @JvmStatic
        fun `invoke$90`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = arg as StandardFeedBottomBannerConfig.ActionBuilder
            val listener = lambda.target as View.OnClickListener

            builder.setBannerClick(listener)
            return Unit
        }

        /**
         * Same as invoke$88: applies the captured specs to the interaction builder.
         */
        @JvmStatic
        fun `invoke$91`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = arg as StandardFeedBottomBannerConfig.InteractionBuilder
            val params = lambda.target as List<ButtonBanner.ButtonSpec>

            ButtonBanner.applyButtonSpecs(builder, params)
            return Unit
        }

        /**
         * Sets the icon from the GuideBanner params through tuxUrlOrNull.
         */
        @JvmStatic
        fun `invoke$92`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = arg as StandardFeedBottomBannerConfig.IconBuilder
            val params = lambda.target as GuideBanner.Params

            builder.setIconSource(StandardFeedBottomBannerTuxUrl.tuxUrlOrNull(params.icon))
            return Unit
        }

        /**
         * Sets a single-line GuideBanner title, then adds the clickable tail text, its action and
         * its dismiss flag.
         */
        @JvmStatic
        fun `invoke$93`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = arg as StandardFeedBottomBannerConfig.TitleBuilder
            val params = lambda.target as GuideBanner.Params

            builder.setContent(params.title, false)
            builder.setMaxLine(1)
            builder.setClickableTail(
                params.clickableTailText,
                params.clickableTailAction,
                params.clickableTailDismissOnClick
            )
            return Unit
        }

        /**
         * Runs the captured no-argument function. invoke$95 uses this id to wrap closeAction.
         */
        @JvmStatic
        fun `invoke$94`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val fn = lambda.target as Function0<*>
            fn.invoke()
            return Unit
        }

        /**
         * Stores a close handler in the setter. A null closeAction stores null, and a present one
         * is wrapped with id 94 so it runs when invoked.
         */
        @JvmStatic
        fun `invoke$95`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val setter = arg as ValueSetter
            val params = lambda.target as GuideBanner.Params
            setter.value = params.closeAction?.let {
                AwS572S0100000_38_I1(it, 94)
            }
            return Unit
        }

        /**
         * Installs a close control backed by id 95 on the same params and makes the banner dismiss
         * on click.
         */
        @JvmStatic
        fun `invoke$96`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = arg as StandardFeedBottomBannerConfig.InteractionBuilder
            val params = lambda.target as GuideBanner.Params

            builder.withClose(AwS572S0100000_38_I1(params, 95))
            builder.setDismissOnClick(true)
            return Unit
        }

        /**
         * Same rule as invoke$89 for GuideBanner params: the dismiss flag is set only when
         * bannerClick is non-null.
         */
        @JvmStatic
        fun `invoke$97`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = arg as StandardFeedBottomBannerConfig.ActionBuilder
            val params = lambda.target as GuideBanner.Params

            builder.setBannerClick(params.bannerClick)
            if (params.bannerClick != null) {
                builder.setBannerDismissOnClick(params.bannerDismissOnClick)
            }
            return Unit
        }

        /**
         * Same as invoke$90: sets the captured listener as the banner click.
         */
        @JvmStatic
        fun `invoke$98`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = arg as StandardFeedBottomBannerConfig.ActionBuilder
            val listener = lambda.target as View.OnClickListener

            builder.setBannerClick(listener)
            return Unit
        }

        /**
         * Sets the icon from the InfoBanner params through tuxUrlOrNull.
         */
        @JvmStatic
        fun `invoke$99`(lambda: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = arg as StandardFeedBottomBannerConfig.IconBuilder
            val params = lambda.target as InfoBanner.Params

            builder.setIconSource(StandardFeedBottomBannerTuxUrl.tuxUrlOrNull(params.icon))
            return Unit
        }
    }
}
