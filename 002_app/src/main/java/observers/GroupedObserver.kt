/*
 * Pushes observed value changes into the recording UI: a progress component's views and timeline,
 * a panel presenter, a speed setup task and an effect preview activity. Each static handler takes
 * the observer and the new value, casts target to the owner type it expects and casts the value to
 * its payload type, so a mismatch on either cast throws before any view is touched. The handlers
 * share no state of their own. Most progress handlers write layout params, visibility or timeline
 * values, then finish with refresh or ProgressComponent.updateProgress so the component redraws
 * from the new values.
 */
package observers

import android.animation.ValueAnimator
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import camera.CameraMode
import com.ss.android.ugc.aweme.nows.experiment.AIGCPhotoGenerationOptimization
import com.ss.android.ugc.aweme.shortvideo.RetakeVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity
import com.ss.android.ugc.gamora.recorder.progress.ProgressComponent
import com.ss.android.ugc.gamora.recorder.speed.SpeedSetupTask
import config.DmConfig
import shared.CollectionExtKt
import shared.CountDownView
import app.ui.CustomView02
import shared.DimenUtils
import app.ui.DpConverter
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.ExperimentFlagHolder
import app.ui.ExposureCounter
import shared.GestureListener
import app.ui.LayoutConfig4
import app.ui.Logger11
import app.ui.PanelPresenter2
import shared.ProgressEvent
import app.ui.RecordControlApi
import shared.TimelineProgressView
import app.ui.ValueObserver
import shared.ValueTriple
import shared.ViewUtils
import app.ui.VisibilityAnimator

open class GroupedObserver : ValueObserver {

    /**
     * Must be set before any handler runs. Each handler casts it to one concrete owner type, so a
     * null or wrong target throws at the first cast.
     */
    @JvmField
    var target: Any? = null

    // Callbacks receive the observer group and the observed value; target holds the owning component.
    companion object {

        /**
         * The value must be a non-null Int; null or another type throws at the cast, before
         * showCount is reached.
         */
        @JvmStatic
        fun onCountdownTextChanged(observer: GroupedObserver, value: Any?) {
            val count = value as Int
            val countdownText: TextView = (observer.target as ProgressComponent).countdownText
            ViewUtils.showCount(count, countdownText)
        }

        @JvmStatic
        fun onCountDownStopTimeChanged(observer: GroupedObserver, value: Any?) {
            val stopTime = value as Long
            // timelineView is nullable here, so the stop time is simply dropped when there is no
            // view.
            val timelineView: CountDownView? = (observer.target as ProgressComponent).timelineView
            if (timelineView != null) {
                timelineView.setCountDownStopTime(stopTime)
            }
        }

        @JvmStatic
        fun onPanelRefreshRequested(observer: GroupedObserver, value: Any?) {
            // Only true triggers refreshPanel; false does nothing.
            if (value as Boolean) {
                PanelPresenter2.refreshPanel(observer.target as PanelPresenter2)
            }
        }

        @JvmStatic
        fun onIncomingCallChanged(observer: GroupedObserver, value: Any?) {
            // The incoming value is not read. The handler checks inCall on the progress view at
            // the moment of the callback and acts only when it is set.
            val component = observer.target as ProgressComponent
            if (component.progressView.inCall) {
                // The same enter method string goes to the conflicts model and, when present, to
                // the record control API, so both carry the same reason.
                component.recordContext.creativeModel.recordConflictsModel.enterMethodByConflicts = "incoming_call_auto_finish"
                val recordControlApi: RecordControlApi? = component.recordControlApi
                if (recordControlApi != null) {
                    recordControlApi.setEnterMethod("incoming_call_auto_finish")
                }
            }
        }

        @JvmStatic
        fun onBottomMarginChanged(observer: GroupedObserver, value: Any?) {
            val pair = value as Pair<*, *>
            // -1 in the first slot means skip. Any other value, including 0, becomes the bottom
            // margin of both views; for example (120, anything) sets both margins to 120. The
            // second element is never read.
            if ((pair.first as Number).toInt() != -1) {
                val component = observer.target as ProgressComponent
                val layoutParams = component.progressView.layoutParams as FrameLayout.LayoutParams
                layoutParams.bottomMargin = (pair.first as Number).toInt()
                ViewUtils.applyProgressLayoutParams(component.progressView, layoutParams)
                val bottomLayoutParams = component.bottomView.layoutParams as FrameLayout.LayoutParams
                bottomLayoutParams.bottomMargin = (pair.first as Number).toInt()
                ViewUtils.applyLayoutParams(component.bottomView, bottomLayoutParams)
                // refresh runs after both views have their new layout params applied.
                component.refresh()
            }
        }

        @JvmStatic
        fun onLayoutModeChanged(observer: GroupedObserver, value: Any?) {
            val component = observer.target as ProgressComponent
            // Early exit: with the bottom hidden, if both views fit the limit, only refresh runs
            // and the margins stay as they were. The limit is built from 56 on a wide layout or 20
            // otherwise, including when layoutConfig is null, passed through DpConverter.toDp and
            // DimenUtils.toPx.
            if (!component.isBottomShown()) {
                val views = arrayOf<View>(component.progressView, component.bottomView)
                val layoutConfig: LayoutConfig4? = DmConfig.layoutConfig
                if (CollectionExtKt.fitsInArea(views, DimenUtils.toPx(DpConverter.toDp(if (layoutConfig != null && layoutConfig.isWide()) 56 else 20)))) {
                    component.refresh()
                    return
                }
            }
            val bottomMargin: Int
            // With the bottom shown, half the button size is subtracted after adding the converted
            // 91. Example: current 100, converted offset 240, buttonSize 81 gives 100 + 240 - 40 =
            // 300, since the halving is integer division.
            if (component.isBottomShown()) {
                val buttonSize = component.buttonSize()
                bottomMargin = ExposureCounter.current() + DimenUtils.toPx(DpConverter.toDp(91)) - buttonSize / 2
            } else {
                val base = ExposureCounter.current()
                // With the bottom hidden, the experiment flag picks stickerHeight over offsetY
                // before base is added. For example, offsetY 50 and base 100 give 150.
                bottomMargin = (if (ExperimentFlagHolder.isEnabled()) component.stickerHeight() else component.offsetY) + base
            }
            val layoutParams = component.progressView.layoutParams as FrameLayout.LayoutParams
            layoutParams.bottomMargin = bottomMargin
            // Under the same flag, progressView becomes a square of side buttonSize. bottomView
            // keeps its size and takes only the margin.
            if (ExperimentFlagHolder.isEnabled()) {
                layoutParams.width = component.buttonSize()
                layoutParams.height = layoutParams.width
            }
            ViewUtils.applyProgressLayoutParams(component.progressView, layoutParams)
            val bottomLayoutParams = component.bottomView.layoutParams as FrameLayout.LayoutParams
            bottomLayoutParams.bottomMargin = bottomMargin
            ViewUtils.applyLayoutParams(component.bottomView, bottomLayoutParams)
            component.refresh()
        }

        @JvmStatic
        fun onScaleGestureDetectorChanged(observer: GroupedObserver, value: Any?) {
            // A null detector skips the call, leaving the progress view as it was.
            // onGestureListenerChanged and onRetakeContextChanged follow the same null rule.
            val detector = value as ScaleGestureDetector?
            if (detector != null) {
                (observer.target as ProgressComponent).progressView.setScaleGestureDetector(detector)
            }
        }

        @JvmStatic
        fun onGestureListenerChanged(observer: GroupedObserver, value: Any?) {
            val listener = value as GestureListener?
            if (listener != null) {
                (observer.target as ProgressComponent).progressView.setOnGestureListener(listener)
            }
        }

        @JvmStatic
        fun onLibraryClipInserted(observer: GroupedObserver, value: Any?) {
            // clip.first is the segment list and clip.second the duration, converted through
            // Number to Long. That one duration feeds the timeline segments, the recording time
            // and updateProgress.
            val clip = value as ValueTriple?
            if (clip != null) {
                Logger11.log("ANNAK: initObserver -> found a library clip inserted, update the layout and time")
                val component = observer.target as ProgressComponent
                val timelineView: TimelineProgressView = component.timelineView
                val segments = clip.first as List<*>
                timelineView.updateSegments((clip.second as Number).toLong(), segments)
                val progressView: CustomView02 = component.progressView
                // The tick interval is set before invalidate so the requested redraw uses it.
                progressView.setTickInterval(10)
                progressView.invalidate()
                component.progressView.setRecordingTime((clip.second as Number).toLong())
                ProgressComponent.updateProgress(component, (clip.second as Number).toLong())
            }
        }

        /**
         * value as Long throws on null and also on a boxed Int, unlike the Number conversions in
         * the pair and triple handlers. The next two handlers cast the same way.
         */
        @JvmStatic
        fun onMaxDurationChanged(observer: GroupedObserver, value: Any?) {
            (observer.target as ProgressComponent).timelineView.setMaxDuration(value as Long)
        }

        @JvmStatic
        fun onProgressCapDurationChanged(observer: GroupedObserver, value: Any?) {
            (observer.target as ProgressComponent).timelineView.setProgressCapDuration(value as Long)
        }

        @JvmStatic
        fun onNeedDrawAnchorChanged(observer: GroupedObserver, value: Any?) {
            (observer.target as ProgressComponent).timelineView.setNeedDrawAnchor(value as Boolean)
        }

        @JvmStatic
        fun onRetakeContextChanged(observer: GroupedObserver, value: Any?) {
            val context = value as RetakeVideoContext?
            if (context != null) {
                (observer.target as ProgressComponent).timelineView.setRetakeContext(context)
            }
        }

        /**
         * Same behaviour as onPanelRefreshRequested: only true refreshes the presenter.
         */
        @JvmStatic
        fun onPanelRefreshTriggered(observer: GroupedObserver, value: Any?) {
            if (value as Boolean) {
                PanelPresenter2.refreshPanel(observer.target as PanelPresenter2)
            }
        }

        @JvmStatic
        fun onSegmentsChanged(observer: GroupedObserver, value: Any?) {
            // Unlike onLibraryClipInserted, this assigns segments and recordedDuration as
            // properties and invalidates the timeline directly. It does not change the tick
            // interval or call updateProgress.
            val pair = value as Pair<*, *>?
            if (pair != null) {
                val component = observer.target as ProgressComponent
                val timelineView: CountDownView = component.timelineView
                val segments = pair.first as List<*>
                val recordedDuration = (pair.second as Number).toLong()
                timelineView.segments = segments
                timelineView.recordedDuration = recordedDuration
                timelineView.invalidate()
                component.progressView.setRecordingTime((pair.second as Number).toLong())
            }
        }

        @JvmStatic
        fun onClipTripleChanged(observer: GroupedObserver, value: Any?) {
            value as ValueTriple? ?: return
            throw IllegalAccessException("NOT Implement, please tell to BORISL")
        }

        @JvmStatic
        fun onAnimationStateChanged(observer: GroupedObserver, value: Any?) {
            // State 2 sets skipping, starts the timeline animator if one exists, then clears
            // animating. Any other state sets animating true only for 0, so 1, another number or
            // null clears it.
            val state = value as Int?
            val component = observer.target as ProgressComponent
            if (state != null && state == 2) {
                val timelineView: TimelineProgressView = component.timelineView
                timelineView.skipping = true
                val animator: ValueAnimator? = timelineView.animator
                if (animator != null) {
                    animator.start()
                }
                timelineView.setAnimating(false)
                return
            }
            component.timelineView.setAnimating(state != null && state == 0)
        }

        @JvmStatic
        fun onTimelineVisibilityChanged(observer: GroupedObserver, value: Any?) {
            val visible = value as Boolean
            val component = observer.target as ProgressComponent
            val view: View = component.timelineView
            // 0 and 8 are View.VISIBLE and View.GONE. The old visibility is read before the write
            // so VisibilityAnimator receives both the old and new values.
            val newVisibility = if (visible) 0 else 8
            val visibility = view.visibility
            view.visibility = newVisibility
            VisibilityAnimator.animate(visibility, newVisibility, view)
            if (visible) {
                // In stitch mode with a stitch clip, its duration is added to the recorded
                // duration. For example, 3000 recorded plus 2000 stitched gives
                // updateProgress(5000). Otherwise 0 is added.
                var stitchDuration = 0
                if (component.recordContext.isStitchMode()) {
                    val stitchClip: TimeSpeedModelExtension? = component.recordContext.stitchContext.stitchClip
                    if (stitchClip != null) {
                        stitchDuration = stitchClip.duration
                    }
                }
                ProgressComponent.updateProgress(component, (component.recordContext.recordedDuration() + stitchDuration).toLong())
            } else {
                // Hiding the timeline also hides the countdown text. countdownTextEnabled is then
                // set to false unless it already equals false, so a null value is overwritten too.
                ViewUtils.applyVisibility(8, component.countdownText)
                val enabled: Any? = component.countdownTextEnabled.getValue()
                if (enabled != false) {
                    component.countdownTextEnabled.setValue(false)
                    return
                }
            }
        }

        @JvmStatic
        fun onRecordedTimeChanged(observer: GroupedObserver, value: Any?) {
            val recordedTime = value as Long
            val component = observer.target as ProgressComponent
            // hasRecordedTime is false only for exactly 0L and is set before updateProgress runs
            // with the same time.
            component.hasRecordedTime = recordedTime != 0L
            ProgressComponent.updateProgress(component, recordedTime)
        }

        @JvmStatic
        fun onProgressEvent(observer: GroupedObserver, value: Any?) {
            val event = value as ProgressEvent
            val component = observer.target as ProgressComponent
            val view: View = component.progressView
            // Every event makes the progress view visible and animates from its previous
            // visibility, then resets and re-enables it, before the event code is checked.
            val visibility = view.visibility
            view.visibility = 0
            VisibilityAnimator.animate(visibility, 0, view)
            component.progressView.reset()
            component.progressView.isEnabled = true
            // Code 7 shows the completed state on the progress view. Any other code instead makes
            // the timeline visible with the same animation.
            if (event.code == 7) {
                component.progressView.showCompleted()
            } else {
                val layout: FrameLayout = component.timelineView
                val oldVisibility = layout.visibility
                layout.visibility = 0
                VisibilityAnimator.animate(oldVisibility, 0, layout)
            }
            // When the AIGC optimization is enabled, the record button ends up disabled even
            // though the progress view was just enabled above.
            if (AIGCPhotoGenerationOptimization.INSTANCE.isEnabled()) {
                component.setRecordButtonEnabled(false)
            }
        }

        @JvmStatic
        fun onObservedFlagChanged(observer: GroupedObserver, value: Any?) {
            (observer.target as ProgressComponent).observedFlag = value as Boolean
        }

        @JvmStatic
        fun onRecordButtonEnabledChanged(observer: GroupedObserver, value: Any?) {
            (observer.target as ProgressComponent).setRecordButtonEnabled(value as Boolean)
        }

        @JvmStatic
        fun onSpeedPanelVisibilityChanged(observer: GroupedObserver, value: Any?) {
            val speedTask = observer.target as SpeedSetupTask
            // true activates the panel, shows the speed bar (0), unmutes the settings and updates
            // state to true. false mirrors each step with inactive, 8, muted and false, in the
            // same order.
            if (value as Boolean) {
                speedTask.speedPanel().setActive(true)
                speedTask.speedBar.setVisibilityValue(0)
                speedTask.settings().setMuted(false)
                speedTask.updateState(true)
                return
            }
            speedTask.speedPanel().setActive(false)
            speedTask.speedBar.setVisibilityValue(8)
            speedTask.settings().setMuted(true)
            speedTask.updateState(false)
        }

        @JvmStatic
        fun onRefineChanged(observer: GroupedObserver, value: Any?) {
            val refine = value as Boolean
            val speedTask = observer.target as SpeedSetupTask
            // refine is stored before any state update. True updates state only when speedEnabled
            // also holds, while false always updates state to false.
            speedTask.refine = refine
            if (refine) {
                if (speedTask.speedEnabled.getValue()) {
                    speedTask.updateState(true)
                }
                return
            }
            speedTask.updateState(false)
        }

        @JvmStatic
        fun onSpeedModeChosen(observer: GroupedObserver, value: Any?) {
            val activity = observer.target as TTEPEffectPreviewActivity
            // The speed is read even when shootContext is null and no event is sent. Note that
            // putValue receives the draft id before its key name, while putString takes the key
            // first.
            val speed: CameraMode = activity.recorder.getSpeed()
            if (activity.shootContext != null) {
                val eventParams3 = EventParams3()
                eventParams3.putString("creation_id", activity.shootContext.creationId())
                eventParams3.putString("shoot_way", activity.shootContext.shootWay)
                eventParams3.putValue(activity.shootContext.draftId, "draft_id")
                eventParams3.putString("speed_mode", speed.description())
                EventTracker2.sendEvent("choose_speed_mode", eventParams3.params)
            }
        }
    }
}
