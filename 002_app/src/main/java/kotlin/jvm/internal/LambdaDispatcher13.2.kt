/*
 * Routes single-argument callbacks to one stored object: a LambdaDispatcher13 is a Function1 whose
 * target field holds the receiver, and each static companion handler takes the dispatcher plus one
 * argument, casts target and the argument to the types it expects, and calls into that receiver.
 * The handlers share no state besides target, which must be set before any of them runs. Every
 * handler returns Unit except openEndDrawer (true), the three reference checks (a Boolean) and
 * templateIndex (an index holder or null). They cover a random-match live entry, text and
 * animation controls, banner listener matching, a color and crop tool, a timeline editor, beat
 * picking and toolbar loading states.
 */
package kotlin.jvm.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import app.ui.ActionHolder7
import app.ui.AlignIconUtils
import app.ui.AnimationConfigs
import app.ui.BackPressHandler7
import app.ui.BannerActionListener
import app.ui.BannerComponents
import app.ui.BannerEventListener2
import app.ui.BannerRegistry2
import app.ui.BannerViewListener
import app.ui.BeatController
import app.ui.ChatTab
import app.ui.ColorToolHolderB
import app.ui.DrawerController
import app.ui.EditModelUtils
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.GravityNames
import app.ui.HangoutTracker
import app.ui.ImageEditEvent
import app.InterpolatorFactory
import app.ui.ItemConsumer
import app.LambdaBase
import app.ui.LivePhotoLogger
import app.ui.Logger13
import app.ui.MusicAdapter
import app.ui.RectCalculator
import app.ui.RectUtils2
import app.ui.Releasable5
import app.ui.ScrollContainerHolder
import app.ui.ServiceLocator7
import app.ui.SettingsState4
import app.StringBuilderUtils
import app.ui.TimelineController2
import app.ui.ToolbarPresenter4
import app.ui.ViewAnimator8
import app.ViewUtils
import app.ui.ViewVisibility3
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragmentV2
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.openauthorize.entity.OAuthPage
import com.ss.android.ugc.aweme.story.feed.immersive.panel.ui.ImmersiveGestureMonitor
import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2
import com.ss.android.ugc.aweme.web.jsbridge.OpenAuthPageMethod
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.button.ui.FcpStandardLogicAssem
import com.ss.android.ugc.gamora.editorpro.capabilities.audio.beats.logic.BeatInfo
import java.lang.ref.Reference
import org.json.JSONObject
import tasks.SelectorRunnable

class LambdaDispatcher13 : LambdaBase(), kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Receiver shared by every handler; each casts it to its own expected type, so a target of
     * another type makes that handler throw ClassCastException before doing any work.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Opens live recording from the random-match screen: logs the click, resolves a context
         * and the IHostAction service, builds an openRecord schema and closes the fragment only if
         * the schema was handled.
         */
        @JvmStatic
        fun goLive(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            // Logged before any check, so the click is recorded even when a missing context or
            // service stops the handler below.
            HangoutTracker.logEvent("click", ChatTab.RANDOM_CHAT)
            val fragment = dispatcher.target as RandomMatchFragment
            // The hosting activity is preferred; the fragment's own context is only a fallback,
            // and with neither the handler logs and returns Unit.
            val context: Context? = fragment.activity ?: fragment.context
            if (context == null) {
                Logger13.error("RandomMatchFragment", "goLive: no context")
            } else {
                val action = ServiceLocator7.getService(IHostAction::class.java)
                if (action == null) {
                    Logger13.error("RandomMatchFragment", "goLive: no hostAction")
                } else {
                    // Any Throwable from building the JSON, parsing the URI or handling the schema
                    // is logged and swallowed, so the fragment stays open and Unit is still
                    // returned.
                    try {
                        val params = JSONObject()
                        params.put("request_from", "random_match")
                        val sourceParams = ViewUtils.toJsonString(params)
                        // source_params carries the JSON object {"request_from":"random_match"} as
                        // a string, added as a query parameter after the fixed enter_from and tab
                        // parameters.
                        val schema = UriProtector.parse("sslocal://openRecord?enter_from=direct_shoot&tab=live").buildUpon()
                            .appendQueryParameter("source_params", sourceParams).toString()
                        // handleSchema returning false leaves the fragment open with nothing
                        // logged.
                        if (action.handleSchema(context, schema, Bundle())) {
                            fragment.close(1)
                        }
                    } catch (e: Throwable) {
                        Logger13.errorWithCause("RandomMatchFragment", "goLive error", e)
                    }
                }
            }
            return Unit
        }
        /**
         * The argument must be a String; it goes straight to the controller of the
         * BackPressHandler7 target.
         */
        @JvmStatic
        fun submitText(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            (dispatcher.target as BackPressHandler7).controller.submitText(arg as String)
            return Unit
        }
        /**
         * Same as submitText but calls updateText with a second argument of false.
         */
        @JvmStatic
        fun updateText(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            (dispatcher.target as BackPressHandler7).controller.updateText(arg as String, false)
            return Unit
        }
        /**
         * The argument may be any Number; it is truncated to a Long for the first AnimationConfigs
         * value, alongside a fixed 120L and the standard interpolator, and the controller is
         * refreshed only after the animation starts.
         */
        @JvmStatic
        fun startAnimation(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val millis = (arg as Number).toLong()
            (dispatcher.target as BackPressHandler7).animator.start(AnimationConfigs(millis, 120L, InterpolatorFactory.standard()))
            (dispatcher.target as BackPressHandler7).controller.refresh()
            return Unit
        }
        /**
         * The cast is nullable, so a null target makes this a no-op, while a non-null target of
         * another type still throws.
         */
        @JvmStatic
        fun releaseTarget(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            (dispatcher.target as Releasable5?)?.release()
            return Unit
        }
        /**
         * Forwards the target and the Canvas argument to the static
         * ImmersiveGestureMonitor.onDraw.
         */
        @JvmStatic
        fun drawGestureOverlay(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            ImmersiveGestureMonitor.onDraw(
                dispatcher.target as ImmersiveGestureMonitor,
                arg as Canvas
            )
            return Unit
        }
        /**
         * Opens the drawer at the end gravity of the target page's drawer layout; with no
         * drawerHelper nothing happens, yet true is still returned.
         */
        @JvmStatic
        fun openEndDrawer(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val panelHolder = (dispatcher.target as DrawerController).page.drawerHelper
            if (panelHolder != null) {
                // A layout with no view at that gravity makes this handler throw
                // IllegalArgumentException, with a message built in a pooled StringBuilder that
                // names the gravity.
                val layout = panelHolder.drawerLayout
                // 8388613 is Gravity.END
                val drawerView = layout.LJ(8388613)
                    ?: throw IllegalArgumentException(
                        StringBuilderUtils.release(
                            StringBuilderUtils.acquire().append("No drawer view found with gravity ")
                                .append(GravityNames.gravityToString(8388613))
                        )
                    )
                // Only reached once a view was found; it is passed to LJIILL together with true.
                layout.LJIILL(drawerView, true)
            }
            return true
        }
        /**
         * Binds only when the holder's current adapter is a MusicAdapter; any other adapter, or
         * null, leaves the music view untouched.
         */
        @JvmStatic
        fun bindSelectedMusic(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val anyAdapter = (arg as ScrollContainerHolder).currentAdapter()
            if (anyAdapter is MusicAdapter) {
                val musicView = dispatcher.target as VerticalMusicViewV2
                musicView.bindMusic(anyAdapter, false, false, musicView.musicListState, true)
            }
            return Unit
        }
        /**
         * The target function's result is discarded and Unit is returned instead.
         */
        @JvmStatic
        fun forwardToFunction(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            (dispatcher.target as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(arg)
            return Unit
        }
        /**
         * The argument must be an OAuthPage; it is handed to returnStatus on the auth page method.
         */
        @JvmStatic
        fun returnAuthStatus(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            (dispatcher.target as OpenAuthPageMethod).returnStatus(arg as OAuthPage)
            return Unit
        }
        /**
         * The argument must be a String and is passed to onCancel.
         */
        @JvmStatic
        fun cancelAuth(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            (dispatcher.target as OpenAuthPageMethod).onCancel(arg as String)
            return Unit
        }
        /**
         * Ignores its argument and always selects the RANDOM_CHAT tab.
         */
        @JvmStatic
        fun selectRandomChat(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            (dispatcher.target as RandomMatchFragmentV2).updateTabSelection(ChatTab.RANDOM_CHAT)
            return Unit
        }
        /**
         * Ignores its argument and always selects the DANCE_PARTY tab.
         */
        @JvmStatic
        fun selectDanceParty(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            (dispatcher.target as RandomMatchFragmentV2).updateTabSelection(ChatTab.DANCE_PARTY)
            return Unit
        }
        /**
         * Reads the providers entry keyed by the message id only when the message has a context;
         * Unit is returned in every case.
         */
        @JvmStatic
        fun lookUpBanner(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            if ((dispatcher.target as BannerComponents).msg.context() != null) {
                val components = dispatcher.target as BannerComponents
                val bannerId = components.msg.id()
                BannerRegistry2.providers[bannerId]
            }
            return Unit
        }
        // The following three match a reference that points to the target or has been cleared
        @JvmStatic
        fun isActionListenerOrCleared(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            // True when the referent equals() the BannerActionListener target or the reference is
            // cleared; the target cast runs first, so it must have that type even for a cleared
            // reference.
            val weakRef = arg as Reference<*>
            return weakRef.get() == (dispatcher.target as BannerActionListener) || weakRef.get() == null
        }
        @JvmStatic
        fun isEventListenerOrCleared(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            // Same test against a BannerEventListener2 target.
            val weakRef = arg as Reference<*>
            return weakRef.get() == (dispatcher.target as BannerEventListener2) || weakRef.get() == null
        }
        @JvmStatic
        fun isViewListenerOrCleared(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            // Same test against a BannerViewListener target.
            val weakRef = arg as Reference<*>
            return weakRef.get() == (dispatcher.target as BannerViewListener) || weakRef.get() == null
        }
        /**
         * The consumer is called only when the target has both a template entity and an index
         * holder; otherwise it is never called.
         */
        @JvmStatic
        fun passIndexToConsumer(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val consumer = arg as ItemConsumer
            val templateEntity = (dispatcher.target as FcpStandardLogicAssem).templateEntity
            if (templateEntity == null) {
            } else {
                val indexHolder = templateEntity.indexHolder()
                if (indexHolder == null) {
                    return Unit
                }
                consumer.accept(indexHolder)
            }
            return Unit
        }
        /**
         * Returns the index holder, or null when the template entity is missing or has none.
         */
        @JvmStatic
        fun templateIndex(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            return (dispatcher.target as FcpStandardLogicAssem).templateEntity?.indexHolder()
        }
        /**
         * Acts only when the Boolean argument is true; false returns Unit at once.
         */
        @JvmStatic
        fun onPanelVisibilityChanged(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val isAnim = arg as Boolean
            if (isAnim) {
                val holder = dispatcher.target as ColorToolHolderB
                val isFromCut = (holder.editState().state as SettingsState4).isVideoEdit

                // Outside video editing, the align icon is unhighlighted, the list is shown at
                // full alpha and the reset button is hidden before the animation starts.
                if (!isFromCut) {
                    holder.alignIcon?.let { iconView -> AlignIconUtils.setHighlighted(iconView, false) }
                    holder.recyclerView?.let { rv -> ViewVisibility3.show(rv) }
                    holder.recyclerView?.let { rv -> ViewUtils.applyAlpha(rv, 1.0f) }
                    holder.resetButton?.let { reset -> ViewVisibility3.hide(reset) }
                }

                val isVideo = EditModelUtils.isVideo(holder.editModel())

                // For a video model the crop preview, overlay and crop frame are hidden and
                // isCropShown is cleared, and the video container is animated; otherwise the image
                // container is animated.
                val hideView = if (isVideo) {
                    holder.isCropShown = false
                    ViewVisibility3.hide(holder.previewImage())
                    ViewVisibility3.hide(holder.overlayView.value as View)
                    ViewVisibility3.hide(holder.cropFrame())
                    holder.videoContainer()
                } else {
                    holder.imageContainer.value as View
                }

                val params = holder.animationParams()
                val translationDistance = 0.0f

                // Zero start delay and zero translation; the duration comes from the holder's
                // animation params, and the callback is given isVideo and the holder.
                ViewAnimator8.animateView(
                    hideView,
                    0L,
                    params.duration,
                    translationDistance,
                    InterpolatorFactory.emphasized(),
                    ToolAnimationCallback(isVideo, holder, 0),
                    9
                )
            }
            return Unit
        }
        /**
         * Marks the touch tracker, if any, as touched before the event is applied.
         */
        @JvmStatic
        fun onImageEditEvent(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val event = arg as ImageEditEvent
            val holder = dispatcher.target as ColorToolHolderB

            holder.touchTracker?.touched = true
            holder.applyEvent(event)
            return Unit
        }
        /**
         * Like onImageEditEvent, but the action holder's onChange first receives currentState(),
         * so listeners see the state from before the event is applied.
         */
        @JvmStatic
        fun onImageEditEventWithState(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val event = arg as ImageEditEvent
            val holder = dispatcher.target as ColorToolHolderB

            holder.touchTracker?.touched = true

            val actionHolder = holder.actionHolder()
            // Throws if the action holder is not an ActionHolder7, before onChange or applyEvent
            // runs.
            actionHolder as ActionHolder7
            actionHolder.onChange.invoke((dispatcher.target as ColorToolHolderB).currentState())

            (dispatcher.target as ColorToolHolderB).applyEvent(event)
            return Unit
        }
        /**
         * Delegates directly to onReset; the argument is unused.
         */
        @JvmStatic
        fun onToolReset(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            (dispatcher.target as ColorToolHolderB).onReset()
            return Unit
        }
        /**
         * True means the slider was pressed: onSliderPressed runs and a click_rotation_slider
         * event is logged; false calls onSliderReleased with no event.
         */
        @JvmStatic
        fun onRotationSliderTouched(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val isAnim = arg as Boolean
            val holder = dispatcher.target as ColorToolHolderB

            if (isAnim) {
                holder.onSliderPressed()

                // enter_from is video_edit_page during video editing and picture_crop_page
                // otherwise.
                val source = if ((holder.editState().state as SettingsState4).isVideoEdit) {
                    "video_edit_page"
                } else {
                    "picture_crop_page"
                }

                val params: EventParams3 = LivePhotoLogger.baseParams(holder.editModel())
                params.put("enter_from", source)

                EventTracker2.onEvent("click_rotation_slider", params.values)
            } else {
                (dispatcher.target as ColorToolHolderB).onSliderReleased()
            }
            return Unit
        }
        /**
         * Applies a new rotation to the preview image and then rescales it around the pivot, so
         * the crop frame stays covered by the rotated image.
         */
        @JvmStatic
        fun onRotationChanged(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val progress = (arg as Number).toFloat()

            val holder = dispatcher.target as ColorToolHolderB
            val oldRotation = holder.rotation
            val oldTranslationX = holder.rotationOffset
            // Rotation is stored as the negated slider value.
            holder.rotation = -progress
            val newRotation = holder.rotation
            // The offset cancels out, leaving oldRotation minus newRotation; for example an old
            // rotation of 10 and progress 15 give a new rotation of -15 and a delta of 25 degrees.
            val deltaDegrees = -(newRotation + oldTranslationX - (oldRotation + oldTranslationX))

            // The image matrix is copied, post-rotated about the pivot and assigned back to the
            // preview image.
            val matrix = Matrix(holder.previewImage().imageMatrix)
            matrix.postRotate(deltaDegrees, holder.pivotX(), holder.pivotY())
            holder.previewImage().imageMatrix = matrix

            var scale = 0.0f

            // A zero delta returns before any scaling, so an unchanged slider value leaves the
            // scale as it is.
            if (deltaDegrees == scale) {
                return Unit
            }

            val holderCopy = dispatcher.target as ColorToolHolderB
            val viewRect = RectF(holderCopy.cropFrame().rect)
            val rotatedViewRect = RectUtils2.rotatedCorners(viewRect, holderCopy.rotation)
            val validRect =
                RectCalculator.imageBounds(holderCopy.previewImage(), holderCopy.rotation, holderCopy.pivotX(), holderCopy.pivotY())

            // When RectUtils2.isInside holds, the scale comes from fitScale alone and the corner
            // loop below is skipped.
            if (RectUtils2.isInside(validRect, rotatedViewRect)) {
                scale = RectUtils2.fitScale(rotatedViewRect, validRect, holderCopy.pivotX(), holderCopy.pivotY())
                holderCopy.scaleImage(scale, holderCopy.pivotX(), holderCopy.pivotY())
                return Unit
            }

            val startX = holderCopy.pivotX()
            val startY = holderCopy.pivotY()

            // For each corner lying between the pivot and an edge of validRect on one axis, the
            // ratio of its distance from the pivot to that edge's distance is a candidate, and the
            // largest is kept; with pivot x 100, left edge 20 and corner x 40 the ratio is -60 /
            // -80 = 0.75.
            rotatedViewRect.forEach { corner ->
                if (corner.x > validRect.left && corner.x < startX) {
                    val current = (corner.x - startX) / (validRect.left - startX)
                    scale = Math.max(scale, current)
                }

                if (corner.x < validRect.right && corner.x > startX) {
                    val current = (corner.x - startX) / (validRect.right - startX)
                    scale = Math.max(scale, current)
                }

                if (corner.y > validRect.top && corner.y < startY) {
                    val current = (corner.y - startY) / (validRect.top - startY)
                    scale = Math.max(scale, current)
                }

                if (corner.y < validRect.bottom && corner.y > startY) {
                    val current = (corner.y - startY) / (validRect.bottom - startY)
                    scale = Math.max(scale, current)
                }
            }

            holderCopy.scaleImage(scale * 1.0f, holderCopy.pivotX(), holderCopy.pivotY())
            return Unit
        }
        /**
         * A null slot is ignored; otherwise the slot, its range and its position are bound in that
         * order before the frame track view is handed a SelectorRunnable.
         */
        @JvmStatic
        fun onSlotSelected(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val track = arg as NLETrackSlot?
            if (track == null) {
                return Unit
            }

            val controller = dispatcher.target as TimelineController2
            controller.bindSlot(track)
            controller.bindSlotRange(track)
            controller.bindSlotPosition(track)

            val frameSelect = controller.frameSelectView
            if (frameSelect == null) {
            } else {
                val view = frameSelect.videoFrameTrack
                if (view != null) {
                    // Skipped when there is no frame select view or it has no video frame track.
                    HandlerHook.viewPost(view, SelectorRunnable(controller, 113))
                }
            }
            return Unit
        }
        /**
         * Negative progress is dropped; zero and positive values go to the frame select view when
         * it exists.
         */
        @JvmStatic
        fun onFrameProgress(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val progress = (arg as Number).toFloat()
            if (progress < 0.0f) {
            } else {
                (dispatcher.target as TimelineController2).frameSelectView?.setProgress(progress)
            }
            return Unit
        }
        /**
         * Stops the audio track's fling and resets its scroll state to 0, then notifies the
         * controller; with no host or track, onScrollStopped is not called.
         */
        @JvmStatic
        fun stopAudioScroll(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val audioHost = (dispatcher.target as TimelineController2).audioTrackHost
            val audioView = audioHost?.getAudioTrackFromXml()
            if (audioView == null) {
                return Unit
            }

            audioView.isFlinging = false
            audioView.scrollHandler.removeMessages(1)
            audioView.fling(0)
            audioView.setScrollState(0)

            val controller = dispatcher.target as TimelineController2
            controller.onScrollStopped()
            return Unit
        }
        /**
         * Unlike onSlotSelected, a null argument fails the cast and throws.
         */
        @JvmStatic
        fun onSlotChanged(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val track = arg as NLETrackSlot
            val controller = dispatcher.target as TimelineController2
            // The flags are set before the audio view is checked, so they change even when no
            // audio track exists.
            controller.isSlotChanged = true
            controller.isUserScrolling = false

            val audioHost = controller.audioTrackHost
            val audioView = audioHost?.getAudioTrackFromXml()
            if (audioView != null) {
                audioView.isFlinging = false
                audioView.scrollHandler.removeMessages(1)
                audioView.fling(0)
                audioView.setScrollState(0)
            }

            // Bound after any scrolling is stopped, in the same slot, range, position order as
            // onSlotSelected.
            controller.bindSlot(track)
            controller.bindSlotRange(track)
            controller.bindSlotPosition(track)
            return Unit
        }
        /**
         * The pair's first element must be a BeatInfo; the controller seeks to its timestamp
         * before the listener, if any, receives the whole pair.
         */
        @JvmStatic
        fun onBeatPicked(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val pair = arg as Pair<*, *>
            (dispatcher.target as BeatController).seekTo((pair.first as BeatInfo).timestampInMS, null)
            val listener = (dispatcher.target as BeatController).beatListener
            if (listener == null) {
                return Unit
            }
            listener.onBeatSelected(pair)
            return Unit
        }
        /**
         * True passes 0 for the loading view and 4 for the action button, then starts loading;
         * false passes 8 for the loading view and stops it, leaving the button unchanged.
         */
        @JvmStatic
        fun onLoadingStateChanged(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val enabled = arg as Boolean
            val presenter = dispatcher.target as ToolbarPresenter4
            if (enabled) {
                presenter.loadingView()?.let { ViewUtils.setLoadingVisibility(it, 0) }
                presenter.actionButton()?.let { ViewUtils.setButtonVisibility(it, 4) }
                presenter.loadingView()?.start()
            } else {
                presenter.loadingView()?.let { ViewUtils.setLoadingVisibility(it, 8) }
                presenter.loadingView()?.stop()
            }
            return Unit
        }
        /**
         * True passes 4 for the loading view and 0 for the action button; false passes 8 for the
         * button only; loading is stopped in both cases.
         */
        @JvmStatic
        fun onActionStateChanged(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val enabled = arg as Boolean
            val presenter = dispatcher.target as ToolbarPresenter4
            if (enabled) {
                presenter.loadingView()?.let { ViewUtils.setLoadingVisibility(it, 4) }
                presenter.actionButton()?.let { ViewUtils.setButtonVisibility(it, 0) }
                presenter.loadingView()?.stop()
            } else {
                presenter.actionButton()?.let { ViewUtils.setButtonVisibility(it, 8) }
                presenter.loadingView()?.stop()
            }
            return Unit
        }
        /**
         * The close icon gets 0 when enabled and 4 otherwise; a missing icon is skipped.
         */
        @JvmStatic
        fun onCloseIconStateChanged(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val enabled = arg as Boolean
            val presenter = dispatcher.target as ToolbarPresenter4
            if (enabled) {
                presenter.closeIcon()?.let { ViewUtils.setIconVisibility(it, 0) }
            } else {
                presenter.closeIcon()?.let { ViewUtils.setIconVisibility(it, 4) }
            }
            return Unit
        }
    }
}
