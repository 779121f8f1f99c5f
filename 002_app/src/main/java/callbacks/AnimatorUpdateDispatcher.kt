/*
 * Routes each frame of a ValueAnimator to one of many views or controllers, picked by an integer
 * index fixed when the listener is built. On every frame the animator calls onAnimationUpdate,
 * which casts the stored target to the type that index expects. It then copies the animated value,
 * or the animator's fraction, into alpha, scale, translation, scroll position, layout size, colour
 * or progress fields, usually followed by a redraw or a layout request. Many indices share an
 * identical body, so one target type can be driven under more than one index. Two branches also
 * run recording logic that keeps a seek bar in step with playback, stops at an existing segment or
 * at the full duration, and shows or hides a delete control.
 */
package callbacks

import android.animation.ValueAnimator
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule
import com.ss.android.ugc.aweme.story.feed.guidecard.component.StoryGuidePhotoAnimComponent
import app.ui.AdapterHelper
import app.ui.AlphaAnimator3
import app.ui.AnimCompletable
import common.AnimHelper
import common.ArcView
import app.ui.ArticleStickerView2
import common.AudioRecordController
import app.ui.AudioRecordEditScene
import app.ui.CallbackHolder11
import app.ui.CaptionGuide
import common.CollageLayoutController
import app.ui.ColorInterpolator
import common.CountdownProgressView
import common.CurveHandleView
import common.DrawableHolder
import app.ui.EditPreviewStickerScene
import common.ExpandCard
import common.FadeImageView
import common.FadeImageView2
import common.FadeImageView3
import app.ui.FadeView2
import common.IconAnimView
import common.OffsetView
import common.PageVisibility
import app.ui.PanelSlideAnimator
import common.ProgressArcView
import common.ProgressiveTextView
import common.PulseView
import app.ui.RecordButton
import common.RecordCameoAction
import common.RecordControlEnum
import common.RecordTimerView
import common.RingProgressView
import app.ui.ScaleAnimator
import common.ScrollContainer
import common.SlideDirection
import common.SlidePresenter
import common.SurveyProgressBar
import app.ui.TabContainer
import app.ui.TabLayoutHost
import app.ui.TransitionRecord2
import common.ViewPagerHolder
import common.ViewUtils
import common.ViewUtils2
import config.DmConfig

/**
 * Animator update listener shared by many animations; [taskIndex] selects what the update drives on [target].
 */
open class AnimatorUpdateDispatcher(
    @JvmField var target: Any?,
    @JvmField val taskIndex: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Dispatches on taskIndex only. Target is never checked before it is cast, so the object
     * passed to the constructor must match the type each branch casts to, or a ClassCastException
     * is thrown on the first frame. The same holds for animatedValue: most branches cast it
     * straight to Float or Int, so the animator must be built with the matching value type.
     * Branches 23, 51 and 59 test the type instead and do nothing on a mismatch. Any index outside
     * 0–72 reaches the else branch, and the frame is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (taskIndex) {
            // Cases 0 and 1 have the same body. The animated Int becomes the drawable's alpha, so
            // values should fall in Drawable's 0–255 range. A null drawable makes the frame a
            // no-op.
            0 -> {
                val drawable = (target as DrawableHolder).drawable
                if (drawable != null) {
                    drawable.alpha = valueAnimator.animatedValue as Int
                }
            }
            1 -> {
                val drawable2 = (target as DrawableHolder).drawable
                if (drawable2 != null) {
                    drawable2.alpha = valueAnimator.animatedValue as Int
                }
            }
            // The same fraction goes to four places in order: the step view, the host's progress
            // view, the progress fraction with the true flag, and updateProgress. When
            // progressHost is null, applyStep receives null for the second call.
            2 -> {
                val floatValue = valueAnimator.animatedValue as Float
                val surveyProgressBar = target as SurveyProgressBar
                surveyProgressBar.applyStep(surveyProgressBar.stepView, floatValue)
                val progressHost = surveyProgressBar.progressHost
                surveyProgressBar.applyStep(progressHost?.progressView(), floatValue)
                surveyProgressBar.setProgressFraction(floatValue, true)
                surveyProgressBar.updateProgress(floatValue)
            }
            3 -> {
                // Nothing happens while no slide listener is set.
                val slideListener = (target as SlidePresenter).slideListener
                if (slideListener != null) {
                    val floatValue2 = valueAnimator.animatedValue as Float
                    // The direction is chosen from the value alone. Anything below 1e-05 counts as
                    // LEFT, so 0.0 reports LEFT while 0.5 or 1.0 report RIGHT. The listener gets
                    // both the raw value and that direction.
                    val direction = if ((valueAnimator.animatedValue as Float) < 1e-05f) SlideDirection.LEFT else SlideDirection.RIGHT
                    slideListener.onSlide(floatValue2, direction)
                }
            }
            // This is a horizontal scroll only: the Int value is the x offset and y is pinned to
            // 0.
            4 -> (target as TabContainer).scrollTo(valueAnimator.animatedValue as Int, 0)
            5 -> {
                // An Int value of 1 means visible. Every other value, including 0 and 2, means
                // hidden.
                val visible = (valueAnimator.animatedValue as Int) == 1
                val alphaAnimator = target as AlphaAnimator3
                // A redraw is triggered only when the state changes, so an animator that repeats
                // the same 0/1 value costs one invalidate per flip, not one per frame.
                if (alphaAnimator.visibleFlag != visible) {
                    alphaAnimator.visibleFlag = visible
                    alphaAnimator.invalidate()
                }
            }
            // The Float goes straight into alphaFraction, then invalidate schedules a redraw.
            6 -> {
                (target as AlphaAnimator3).alphaFraction = valueAnimator.animatedValue as Float
                (target as AlphaAnimator3).invalidate()
            }
            // Cases 7 and 8 are identical: the Float value becomes the pulse scale and the view is
            // redrawn.
            7 -> {
                (target as PulseView).scale = valueAnimator.animatedValue as Float
                (target as PulseView).invalidate()
            }
            8 -> {
                (target as PulseView).scale = valueAnimator.animatedValue as Float
                (target as PulseView).invalidate()
            }
            // Cases 9 and 13 share this body: the Float value is applied as the target view's Y
            // translation through ViewUtils.
            9 -> ViewUtils.setTranslationYOf((target as TransitionRecord2).targetView, valueAnimator.animatedValue as Float)
            // Progress is set from the Float value, then refresh is called.
            10 -> {
                (target as RingProgressView).progress = valueAnimator.animatedValue as Float
                (target as RingProgressView).refresh()
            }
            11 -> {
                // Pulse within each second: fade in over the first 300 ms, then out over the remaining 700 ms
                val parseInt = CastIntegerProtector.parseInt(valueAnimator.animatedValue.toString()) % 1000 * 1.0f
                // Worked numbers: value 1150 leaves 150 after % 1000, giving 150 / 300 × 0.7 + 0.3
                // = 0.65. Value 1450 leaves 450, giving 1 − 150 / 700 × 0.7 = 0.85. The curve runs
                // 0.3 → 1.0 → 0.3, so the caption never drops below 0.3 alpha.
                ViewUtils.setAlphaOf(
                    if (parseInt < 300.0f) parseInt / 300 * 0.7f + 0.3f else 1.0f - (parseInt - 300) / 700 * 0.7f,
                    (target as CaptionGuide).captionView,
                )
            }
            // Two inputs are used here. The animated value is treated as the pager height. The
            // animated fraction drives vertical travel independently of the value range.
            12 -> {
                val floatValue3 = valueAnimator.animatedValue as Float
                val animatedFraction = valueAnimator.animatedFraction
                val viewPagerHolder = target as ViewPagerHolder
                val baseWidth = viewPagerHolder.baseWidth
                // The height available for the vertical move excludes the status bar height from
                // DmConfig.
                val baseHeight = viewPagerHolder.baseHeight - DmConfig.instance.statusBarHeight()
                // Width follows the animated height at a fixed 0.5625 ratio: a value of 1600 makes
                // the pager 900 wide and 1600 tall.
                val width = 0.5625f * floatValue3
                // Centres the pager horizontally: with baseWidth 1080 and width 900, translationX
                // is (1080 − 900) / 2 = 90.
                val translationX = (baseWidth - width) / 2
                // The pager moves down in step with the fraction. Halfway through, with baseHeight
                // 2000 and a status bar of 100, translationY is 1900 × 0.5 = 950.
                val translationY = baseHeight * animatedFraction
                val pager = viewPagerHolder.pager
                // A null pager skips the whole frame, including both translations.
                if (pager != null) {
                    val layoutParams = pager.layoutParams
                    layoutParams.width = width.toInt()
                    layoutParams.height = floatValue3.toInt()
                    // The mutated params are passed back through ViewUtils.setPagerLayoutParams
                    // before either translation is set.
                    ViewUtils.setPagerLayoutParams(pager, layoutParams)
                    // ViewUtils2.checkView is called before each direct translation write on the
                    // pager.
                    ViewUtils2.checkView(pager)
                    pager.translationX = translationX
                    ViewUtils2.checkView(pager)
                    pager.translationY = translationY
                }
            }
            13 -> ViewUtils.setTranslationYOf((target as TransitionRecord2).targetView, valueAnimator.animatedValue as Float)
            // The Float value is applied as scale through ViewUtils.setScaleOf.
            14 -> ViewUtils.setScaleOf((target as CallbackHolder11).view, valueAnimator.animatedValue as Float)
            15 -> {
                val callbackHolder = target as CallbackHolder11
                // The callback, if any, sees the stored offset and the raw animated value before
                // the view moves. The view is then offset by value plus offset: value 12 with
                // offset 30 places it at 42.
                callbackHolder.callback?.invoke(callbackHolder.offset, valueAnimator.animatedValue)
                ViewUtils.setOffsetOf(callbackHolder.view, (valueAnimator.animatedValue as Float) + callbackHolder.offset)
            }
            // Cases 16 and 17 are the same: scale comes from the Float value, then the view is
            // redrawn.
            16 -> {
                (target as ProgressArcView).scale = valueAnimator.animatedValue as Float
                (target as ProgressArcView).invalidate()
            }
            17 -> {
                (target as ProgressArcView).scale = valueAnimator.animatedValue as Float
                (target as ProgressArcView).invalidate()
            }
            // Cases 18 and 19 are identical and scale the icon uniformly, setting X and Y from the
            // same value.
            18 -> {
                val floatValue4 = valueAnimator.animatedValue as Float
                ViewUtils.setImageScaleX((target as FadeImageView2).icon, floatValue4)
                ViewUtils.setImageScaleY((target as FadeImageView2).icon, floatValue4)
            }
            19 -> {
                val floatValue5 = valueAnimator.animatedValue as Float
                ViewUtils.setImageScaleX((target as FadeImageView2).icon, floatValue5)
                ViewUtils.setImageScaleY((target as FadeImageView2).icon, floatValue5)
            }
            20 -> {
                // Runs on each frame while audio progresses, and everything depends on
                // recordingState. A null state ends the frame at once with nothing updated.
                val audioRecordController = target as AudioRecordController
                val recordingState = audioRecordController.recordingState ?: return
                // Publishes the current position, as a Long, to the duration LiveData.
                audioRecordController.durationLiveData.value = recordingState.currentPosition.toLong()
                // This is the fraction of the track covered: position 1500 of duration 6000 gives
                // 0.25. A recordingState.duration of 0 makes this Float division give Infinity or
                // NaN rather than throw.
                val currentPosition = recordingState.currentPosition.toFloat() / recordingState.duration
                audioRecordController.seekBar.updateProgress(currentPosition)
                if (audioRecordController.recording) {
                    // Asks the seek bar whether the playhead has run into a stored segment
                    // relative to lastPoint. A result of -1 means none was found.
                    val segmentEnd = audioRecordController.seekBar.findSegmentEnd(recordingState.currentPosition, audioRecordController.lastPoint)
                    audioRecordController.seekBar.refreshSegments()
                    // When no segment is hit, the open segment's end (lastPoint.y) follows the
                    // playhead. If lastPoint is null, the ?. skips the write and only the refresh
                    // runs.
                    if (segmentEnd == -1) {
                        audioRecordController.lastPoint?.y = recordingState.currentPosition
                        audioRecordController.seekBar.refreshSegments()
                    } else {
                        // When a segment is hit, the open segment is clamped to it and recording
                        // is toggled at that position. The call carries the button-animation-end
                        // action, user-operation visibility and false as the last flag.
                        audioRecordController.lastPoint?.y = segmentEnd
                        audioRecordController.seekBar.refreshSegments()
                        audioRecordController.toggleRecording(
                            segmentEnd,
                            RecordControlEnum.instance.build(RecordCameoAction.STOP_AUDIO_RECORD_BTN_ANIM_END, PageVisibility.USER_OPERATION),
                            false,
                        )
                    }
                } else {
                    // While not recording no segment is open, so lastPoint is dropped.
                    audioRecordController.lastPoint = null
                }
                // The end check reads the controller's own duration field, not
                // recordingState.duration.
                if (recordingState.currentPosition >= audioRecordController.duration) {
                    // If playback reached the end without recording, the progress animator is
                    // cancelled, the button and seek bar are reset to 0, and the seek bar's stack
                    // is copied into recorderParam.
                    if (!audioRecordController.recording) {
                        audioRecordController.progressAnimator.cancel()
                        audioRecordController.recordButton.animateProgress(0.0f, true)
                        audioRecordController.seekBar.updateProgress(0.0f)
                        audioRecordController.recorderParam.mStack = audioRecordController.seekBar.stack
                        // The delete view's visibility follows whether any segment is stored: an
                        // empty stack passes 8 and a non-empty one passes 0. Both paths return, so
                        // the stop call below is skipped.
                        if (audioRecordController.recorderParam.mStack.isEmpty()) {
                            ViewUtils.setViewVisibility(8, audioRecordController.deleteView)
                            return
                        }
                        ViewUtils.setViewVisibility(0, audioRecordController.deleteView)
                        return
                    }
                    // If still recording at the end, recording is stopped with -1 as the position,
                    // the duration-end action and true as the last flag.
                    audioRecordController.toggleRecording(
                        -1,
                        RecordControlEnum.instance.build(RecordCameoAction.STOP_AUDIO_DURATION_END, PageVisibility.USER_OPERATION),
                        true,
                    )
                }
            }
            21 -> {
                // Uses the animator's fraction rather than its value, so any value type works
                // here.
                val animatedFraction2 = valueAnimator.animatedFraction
                val expandCard = target as ExpandCard
                // The branch is picked by the expanded flag as it stands when the frame arrives.
                // The flag flips only on the final frame.
                if (!expandCard.expanded) {
                    ViewUtils.applyAlpha(expandCard.arrowView, 1.0f - animatedFraction2)
                    val layoutParams2 = expandCard.layoutParams
                    // Width runs from expandedWidth at fraction 0 down to collapsedWidth at 1.
                    // With collapsedWidth 100 and expandedWidth 300, fraction 0.25 gives 100 + 200
                    // × 0.75 = 250.
                    layoutParams2.width = (expandCard.collapsedWidth + (expandCard.expandedWidth - expandCard.collapsedWidth) * (1 - animatedFraction2)).toInt()
                    ViewUtils2.checkView(expandCard)
                    expandCard.layoutParams = layoutParams2
                    // Here the colours are passed to ColorInterpolator as endColor then
                    // startColor, the reverse of the other branch.
                    expandCard.setCardBackgroundColor(ColorInterpolator.interpolate(animatedFraction2, expandCard.endColor, expandCard.startColor))
                    // Only a frame whose fraction is exactly 1.0f flips expanded, swaps the
                    // drawable and posts RunnableDispatcher 83 with a 50 ms delay. A run that
                    // stops before reaching 1.0f leaves the flag unchanged.
                    if (animatedFraction2 == 1.0f) {
                        expandCard.expanded = true
                        expandCard.imageView.setImageDrawable(expandCard.expandedDrawable)
                        HandlerHook.viewPostDelay(expandCard, RunnableDispatcher(expandCard, 83), 50L)
                    }
                } else {
                    // This is the mirror image. The arrow's alpha rises with the fraction, and
                    // width grows from collapsedWidth at 0 to expandedWidth at 1: fraction 0.25
                    // with the numbers above gives 150. The colour runs from startColor to
                    // endColor.
                    ViewUtils.applyAlpha(expandCard.arrowView, animatedFraction2)
                    val layoutParams3 = expandCard.layoutParams
                    layoutParams3.width = (expandCard.collapsedWidth + (expandCard.expandedWidth - expandCard.collapsedWidth) * animatedFraction2).toInt()
                    ViewUtils2.checkView(expandCard)
                    expandCard.layoutParams = layoutParams3
                    expandCard.setCardBackgroundColor(ColorInterpolator.interpolate(animatedFraction2, expandCard.startColor, expandCard.endColor))
                    // The same exact-1.0f rule applies. Here the flag returns to false, the
                    // collapsed drawable is shown and RunnableDispatcher 84 is posted after 50 ms.
                    if (animatedFraction2 == 1.0f) {
                        expandCard.expanded = false
                        expandCard.imageView.setImageDrawable(expandCard.collapsedDrawable)
                        HandlerHook.viewPostDelay(expandCard, RunnableDispatcher(expandCard, 84), 50L)
                    }
                }
            }
            // The Int value is the horizontal scroll position, and y stays 0.
            22 -> (target as ScrollContainer).scrollTo(valueAnimator.animatedValue as Int, 0)
            23 -> {
                val animatedValue = valueAnimator.animatedValue
                // Non-Float values are ignored rather than cast.
                if (animatedValue is Float) {
                    val floatValue6 = animatedValue
                    // photoView() is called once per axis and each result is null-checked, so a
                    // missing photo view skips that axis only.
                    val photoView = (target as StoryGuidePhotoAnimComponent).photoView()
                    if (photoView != null) {
                        ViewUtils.setSmartImageScaleX(photoView, floatValue6)
                    }
                    val photoView2 = (target as StoryGuidePhotoAnimComponent).photoView()
                    if (photoView2 != null) {
                        ViewUtils.setSmartImageScaleY(photoView2, floatValue6)
                    }
                }
            }
            // The whole frame is delegated to AnimHelper.handleUpdate, with the helper and the
            // animator.
            24 -> AnimHelper.handleUpdate(target as AnimHelper, valueAnimator)
            // Cases 25, 26 and 27 share this body: the offset comes from the Float value, then the
            // panel view is redrawn.
            25 -> {
                (target as PanelSlideAnimator).currentOffset = valueAnimator.animatedValue as Float
                (target as PanelSlideAnimator).panelView.invalidate()
            }
            26 -> {
                (target as PanelSlideAnimator).currentOffset = valueAnimator.animatedValue as Float
                (target as PanelSlideAnimator).panelView.invalidate()
            }
            27 -> {
                (target as PanelSlideAnimator).currentOffset = valueAnimator.animatedValue as Float
                (target as PanelSlideAnimator).panelView.invalidate()
            }
            // Sets alpha only and leaves the offset unchanged.
            28 -> ViewUtils.setViewAlpha((target as PanelSlideAnimator).panelView, valueAnimator.animatedValue as Float)
            // Fades the panel while interpolating its offset, both driven by the same value.
            29 -> {
                val floatValue7 = valueAnimator.animatedValue as Float
                val panelSlideAnimator = target as PanelSlideAnimator
                val panelView = panelSlideAnimator.panelView
                ViewUtils.setViewAlpha(panelView, floatValue7)
                val from: Float
                val to: Float
                if (panelSlideAnimator.reversed) {
                    // Reversed: the offset moves from endOffset at value 0 to peekOffset at value
                    // 1.
                    from = panelSlideAnimator.endOffset * (1 - floatValue7)
                    to = panelSlideAnimator.peekOffset
                } else {
                    // Forward: the offset moves from direction at value 0 to startOffset at value
                    // 1. With direction 200, startOffset 0 and value 0.25, currentOffset is 200 ×
                    // 0.75 + 0 = 150.
                    from = panelSlideAnimator.direction * (1 - floatValue7)
                    to = panelSlideAnimator.startOffset
                }
                // from already carries the (1 − value) weight, so this sum is a linear blend of
                // the two ends.
                panelSlideAnimator.currentOffset = from + floatValue7 * to
                panelView.invalidate()
            }
            // Sets a plain View's alpha from the Float value; cases 60 and 511's branch do the
            // same.
            30 -> ViewUtils.setViewAlpha(target as View, valueAnimator.animatedValue as Float)
            // Scales a 0–1 Float to the Paint's 0–255 alpha and truncates it: 0.5 gives 127.
            31 -> {
                (target as CurveHandleView).curvePaint.alpha = ((valueAnimator.animatedValue as Float) * 255).toInt()
                (target as CurveHandleView).invalidate()
            }
            // Cases 32 and 33 are identical: uniform icon scale.
            32 -> {
                val floatValue8 = valueAnimator.animatedValue as Float
                ViewUtils.setImageScaleX((target as FadeImageView).icon, floatValue8)
                ViewUtils.setImageScaleY((target as FadeImageView).icon, floatValue8)
            }
            33 -> {
                val floatValue9 = valueAnimator.animatedValue as Float
                ViewUtils.setImageScaleX((target as FadeImageView).icon, floatValue9)
                ViewUtils.setImageScaleY((target as FadeImageView).icon, floatValue9)
            }
            // Cases 34 and 35 are identical: arc scale from the value, then a redraw.
            34 -> {
                (target as ArcView).scale = valueAnimator.animatedValue as Float
                (target as ArcView).invalidate()
            }
            35 -> {
                (target as ArcView).scale = valueAnimator.animatedValue as Float
                (target as ArcView).invalidate()
            }
            // Cases 36 and 38 are identical.
            36 -> {
                val floatValue10 = valueAnimator.animatedValue as Float
                ViewUtils.setIconScaleX((target as IconAnimView).primaryIcon, floatValue10)
                ViewUtils.setIconScaleY((target as IconAnimView).primaryIcon, floatValue10)
                val secondaryIcon = (target as IconAnimView).secondaryIcon
                // The two icons' scales always sum to 1.72. Value 1.0 scales the primary to 1.0
                // and the secondary to 0.72; value 0.72 swaps them.
                val secondaryScale = 1.72f - floatValue10
                ViewUtils.setIconScaleX(secondaryIcon, secondaryScale)
                ViewUtils.setIconScaleY((target as IconAnimView).secondaryIcon, secondaryScale)
            }
            // Cases 37 and 39 are identical and cross-fade the icons. The primary takes the value
            // as alpha and the secondary takes 1 minus it, so 0.3 gives 0.3 and 0.7.
            37 -> {
                val floatValue11 = valueAnimator.animatedValue as Float
                ViewUtils.setIconAlpha((target as IconAnimView).primaryIcon, floatValue11)
                ViewUtils.setIconAlpha((target as IconAnimView).secondaryIcon, 1 - floatValue11)
            }
            38 -> {
                val floatValue12 = valueAnimator.animatedValue as Float
                ViewUtils.setIconScaleX((target as IconAnimView).primaryIcon, floatValue12)
                ViewUtils.setIconScaleY((target as IconAnimView).primaryIcon, floatValue12)
                val secondaryIcon = (target as IconAnimView).secondaryIcon
                val secondaryScale = 1.72f - floatValue12
                ViewUtils.setIconScaleX(secondaryIcon, secondaryScale)
                ViewUtils.setIconScaleY((target as IconAnimView).secondaryIcon, secondaryScale)
            }
            39 -> {
                val floatValue13 = valueAnimator.animatedValue as Float
                ViewUtils.setIconAlpha((target as IconAnimView).primaryIcon, floatValue13)
                ViewUtils.setIconAlpha((target as IconAnimView).secondaryIcon, 1 - floatValue13)
            }
            40 -> {
                val recordButton = target as RecordButton
                // The radius is a multiple of defaultInnerRadius, so value 1.0 restores the
                // default and 0.5 halves it.
                recordButton.innerRadius = recordButton.defaultInnerRadius * (valueAnimator.animatedValue as Float)
                (target as RecordButton).invalidate()
            }
            // contentAlpha is always updated, but the view's own alpha follows only when
            // fadeEnabled is set. A layout pass is requested on every frame either way.
            41 -> {
                val floatValue14 = valueAnimator.animatedValue as Float
                val fadeView2 = target as FadeView2
                fadeView2.contentAlpha = floatValue14
                if (fadeView2.fadeEnabled) {
                    val view = target as FadeView2
                    ViewUtils2.checkView(view)
                    view.alpha = floatValue14
                }
                (target as FadeView2).requestLayout()
            }
            // Uses the same 1-means-true rule as case 5, applied to the flipped flag, and redraws
            // only on a change.
            42 -> {
                val z = (valueAnimator.animatedValue as Int) == 1
                val scaleAnimator = target as ScaleAnimator
                if (scaleAnimator.flipped != z) {
                    scaleAnimator.flipped = z
                    scaleAnimator.invalidate()
                }
            }
            // cardState takes the Float value, then the view is redrawn.
            43 -> {
                (target as ScaleAnimator).cardState = valueAnimator.animatedValue as Float
                (target as ScaleAnimator).invalidate()
            }
            // The whole progress is handled by the collage controller's applyProgress.
            44 -> (target as CollageLayoutController).applyProgress(valueAnimator.animatedValue as Float)
            // Cases 45 and 46 are identical: uniform icon scale.
            45 -> {
                val floatValue15 = valueAnimator.animatedValue as Float
                ViewUtils.setImageScaleX((target as FadeImageView3).icon, floatValue15)
                ViewUtils.setImageScaleY((target as FadeImageView3).icon, floatValue15)
            }
            46 -> {
                val floatValue16 = valueAnimator.animatedValue as Float
                ViewUtils.setImageScaleX((target as FadeImageView3).icon, floatValue16)
                ViewUtils.setImageScaleY((target as FadeImageView3).icon, floatValue16)
            }
            // This mirrors case 20 for this scene, with three differences. The seek bar progress
            // goes through HandlerHook.viewPost inside a FloatRunnableDispatcher instead of a
            // direct call. The segment search is done inline. Different stop actions are recorded.
            47 -> {
                val audioRecordEditScene = target as AudioRecordEditScene
                // A null recording state ends the frame with nothing changed.
                val recordingState = audioRecordEditScene.recordingState ?: return
                audioRecordEditScene.durationLiveData.value = recordingState.currentPosition.toLong()
                // Computes the same fraction as case 20: position over recordingState.duration,
                // with the same Infinity/NaN result when that duration is 0.
                val currentPosition = recordingState.currentPosition.toFloat() / recordingState.duration
                val ftcSeekBar = audioRecordEditScene.ftcSeekBar
                HandlerHook.viewPost(ftcSeekBar, FloatRunnableDispatcher(ftcSeekBar, currentPosition, 3))
                if (audioRecordEditScene.recording) {
                    val ftcSeekBar1 = audioRecordEditScene.ftcSeekBar
                    val position = recordingState.currentPosition
                    val lastPoint = audioRecordEditScene.lastPoint
                    // The search starts at the open segment's start (lastPoint.x), or at the
                    // playhead when no segment is open.
                    val start = if (lastPoint != null) lastPoint.x else position
                    // Find a recorded segment that the current position has run into
                    var segmentEnd = -1
                    // Takes the first stored segment, in stack order, whose start lies between the
                    // search start and the playhead while the playhead is still inside it. The
                    // open segment itself is excluded. Example: lastPoint starting at 1000,
                    // playhead 2500 and a stored segment 2000–4000 give 2000.
                    for (next in ftcSeekBar1.segmentParam.mStack) {
                        val x = next.x
                        if (start <= x && x <= position && position <= next.y && next != lastPoint) {
                            // The value kept is the found segment's start (x), which becomes where
                            // the open segment ends.
                            segmentEnd = next.x
                            break
                        }
                    }
                    audioRecordEditScene.ftcSeekBar.redrawSegments()
                    // A result of -1 means no overlap, so the open segment's end simply tracks the
                    // playhead.
                    if (segmentEnd == -1) {
                        audioRecordEditScene.lastPoint?.y = recordingState.currentPosition
                        audioRecordEditScene.ftcSeekBar.redrawSegments()
                    } else {
                        // When an overlap is found, the open segment is cut at the other segment's
                        // start and recording is toggled there, with false as the last flag.
                        audioRecordEditScene.lastPoint?.y = segmentEnd
                        audioRecordEditScene.ftcSeekBar.redrawSegments()
                        audioRecordEditScene.toggleRecording(
                            segmentEnd,
                            RecordControlEnum.instance.build(RecordCameoAction.STOP_AUDIO_FTC_RECORD_BTN_ANIM_END, PageVisibility.USER_OPERATION),
                            false,
                        )
                    }
                } else {
                    // Not recording, so no segment is open.
                    audioRecordEditScene.lastPoint = null
                }
                // The end check reads the scene's own duration field.
                if (recordingState.currentPosition >= audioRecordEditScene.duration) {
                    // Performs the same end-of-playback reset as case 20, except the seek bar's
                    // reset to 0 is also posted through a FloatRunnableDispatcher.
                    if (!audioRecordEditScene.recording) {
                        audioRecordEditScene.progressAnimator.cancel()
                        audioRecordEditScene.recordButton.animateProgress(0.0f, true)
                        val ftcSeekBar2 = audioRecordEditScene.ftcSeekBar
                        HandlerHook.viewPost(ftcSeekBar2, FloatRunnableDispatcher(ftcSeekBar2, 0.0f, 3))
                        audioRecordEditScene.recorderParam.mStack = audioRecordEditScene.ftcSeekBar.stack
                        // An empty stack passes 8 to the delete view and a non-empty one passes 0.
                        // Both return before the stop call.
                        if (audioRecordEditScene.recorderParam.mStack.isEmpty()) {
                            ViewUtils.setViewVisibility(8, audioRecordEditScene.deleteView)
                            return
                        }
                        ViewUtils.setViewVisibility(0, audioRecordEditScene.deleteView)
                        return
                    }
                    // If recording is still active at the end, it is stopped with -1 and the
                    // duration-end action, with true as the last flag.
                    audioRecordEditScene.toggleRecording(
                        -1,
                        RecordControlEnum.instance.build(RecordCameoAction.STOP_AUDIO_FTC_DURATION_END, PageVisibility.USER_OPERATION),
                        true,
                    )
                }
            }
            // Cases 48 and 49 drive the inner and outer progress of the same timer view, each from
            // its own animator.
            48 -> {
                val recordTimerView = target as RecordTimerView
                recordTimerView.innerProgress = valueAnimator.animatedValue as Float
                recordTimerView.invalidate()
            }
            49 -> {
                val recordTimerView = target as RecordTimerView
                recordTimerView.outerProgress = valueAnimator.animatedValue as Float
                recordTimerView.invalidate()
            }
            // Expects an integer count. Above 5000 it fades out; at or below 5000 it pulses every
            // 1000 units like case 11.
            50 -> {
                val countdownProgressView = target as CountdownProgressView
                try {
                    val parseInt2 = CastIntegerProtector.parseInt(valueAnimator.animatedValue.toString())
                    // Only the position inside the current 1000-unit window matters: 5250 gives
                    // 250.
                    val f = (parseInt2 % 1000).toFloat()
                    val d: Double
                    if (parseInt2 > 5000) {
                        // Past 5000, alpha falls linearly from 1: 5250 gives 1 − 250 / 500 = 0.5,
                        // and 5500 gives 0.
                        d = (1.0f - f / 500.0f).toDouble()
                        // The finish callback fires only on a frame whose value is exactly 5500. A
                        // run whose frames skip that value never calls onCountdownFinished.
                        if (parseInt2 == 5500) {
                            countdownProgressView.onCountdownFinished(true)
                        }
                    } else {
                        // This is the same 0.3 → 1.0 → 0.3 pulse as case 11, computed in Double:
                        // 2150 gives 150 / 300 × 0.7 + 0.3 = 0.65.
                        d = if (f < 300.0f) f / 300.0f * 0.7 + 0.3 else 1.0 - (f - 300.0f) / 700.0f * 0.7
                    }
                    // The catch below wraps onCountdownFinished and setViewAlpha as well as the
                    // parse, so their exceptions are swallowed too.
                    ViewUtils.setViewAlpha(countdownProgressView.countdownView, d.toFloat())
                } catch (unused: Exception) {
                    // values that are not whole numbers are skipped
                }
            }
            // Only Int values change the sticker view's height; other types are ignored.
            51 -> {
                val animatedValue2 = valueAnimator.animatedValue
                if (animatedValue2 is Int) {
                    val intValue = animatedValue2
                    val stickerView = (target as ArticleStickerView2).stickerView
                    val layoutParams4 = stickerView.layoutParams
                    // Params are written back only when the height differs, so repeated equal
                    // values trigger no setViewLayoutParams call.
                    if (layoutParams4.height != intValue) {
                        layoutParams4.height = intValue
                        ViewUtils.setViewLayoutParams(stickerView, layoutParams4)
                    }
                }
            }
            // Cases 52 and 53 treat target as a one-argument function, pass it the raw animated
            // value and discard its return value.
            52 -> (target as (Any?) -> Any?).invoke(valueAnimator.animatedValue)
            53 -> (target as (Any?) -> Any?).invoke(valueAnimator.animatedValue)
            // Slides the tab indicator linearly from startX to endX: value 0.5 with startX 0 and
            // endX 200 gives 100.
            54 -> {
                val floatValue17 = valueAnimator.animatedValue as Float
                val tabLayoutHost = target as TabLayoutHost
                val startX = tabLayoutHost.startX
                ViewUtils.setTranslationXOf(tabLayoutHost.tabView, startX + (tabLayoutHost.endX - startX) * floatValue17)
                // The selected text colour is applied only on a frame whose value is exactly 1.0f.
                // If selectedIndex is out of range, getChildAt returns null and applyTextColor
                // receives null.
                if (floatValue17 == 1.0f) {
                    val host = target as TabLayoutHost
                    val childAt = host.container.getChildAt((target as TabLayoutHost).selectedIndex)
                    host.applyTextColor((target as TabLayoutHost).itemTextSelectColor, childAt)
                }
            }
            // Scrolls horizontally by the Int value, with y fixed at 0.
            55 -> (target as AdapterHelper).scrollTo(valueAnimator.animatedValue as Int, 0)
            // The Int value is used directly as an ARGB background colour, so the animator must
            // produce colour ints.
            56 -> (target as View).setBackgroundColor(valueAnimator.animatedValue as Int)
            // Sets the alpha of the record's target view; case 61 is identical.
            57 -> ViewUtils.setViewAlpha((target as TransitionRecord2).targetView, valueAnimator.animatedValue as Float)
            58 -> {
                valueAnimator.animatedValue as Float
                val progressiveTextView = target as ProgressiveTextView
                // The holder is refreshed from the view's own progressValue, not from the animated
                // value. The Float cast above still runs and throws on a non-Float value.
                progressiveTextView.progressHolder.update(progressiveTextView.progressValue)
            }
            59 -> {
                val animatedValue3 = valueAnimator.animatedValue
                if (animatedValue3 is Float) {
                    // The translation is the negated value, so 40 moves the view up by 40.
                    ViewUtils.setTranslationYOf((target as OffsetView).offsetView, -animatedValue3)
                }
            }
            // Identical to case 30.
            60 -> ViewUtils.setViewAlpha(target as View, valueAnimator.animatedValue as Float)
            61 -> ViewUtils.setViewAlpha((target as TransitionRecord2).targetView, valueAnimator.animatedValue as Float)
            // Cases 62 and 63 both set the target view's colour from the Int value.
            62 -> ViewUtils.setColorOf((target as TransitionRecord2).targetView, valueAnimator.animatedValue as Int)
            63 -> ViewUtils.setColorOf((target as TransitionRecord2).targetView, valueAnimator.animatedValue as Int)
            // Cases 64 and 65 do the same on a plain View target.
            64 -> ViewUtils.setColorOf(target as View, valueAnimator.animatedValue as Int)
            65 -> ViewUtils.setColorOf(target as View, valueAnimator.animatedValue as Int)
            // Sets the alpha of the original image only.
            66 -> {
                val floatValue19 = valueAnimator.animatedValue as Float
                ViewUtils.setSmartImageAlpha((target as EditPreviewStickerScene).originalImage, floatValue19)
            }
            67 -> {
                val floatValue20 = valueAnimator.animatedValue as Float
                // Cases 67 and 68 are identical. Value 0 leaves scale and alpha at 1, and value 1
                // gives scale 0.75 and alpha 0.4, both falling linearly.
                val scale = -0.25f * floatValue20 + 1.0f
                val alpha = floatValue20 * -0.6f + 1.0f
                ViewUtils.setSmartImageScaleX((target as EditPreviewStickerScene).originalImage, scale)
                ViewUtils.setSmartImageScaleY((target as EditPreviewStickerScene).originalImage, scale)
                ViewUtils.setSmartImageAlpha((target as EditPreviewStickerScene).originalImage, alpha)
            }
            68 -> {
                val floatValue21 = valueAnimator.animatedValue as Float
                val scale = -0.25f * floatValue21 + 1.0f
                val alpha = floatValue21 * -0.6f + 1.0f
                ViewUtils.setSmartImageScaleX((target as EditPreviewStickerScene).originalImage, scale)
                ViewUtils.setSmartImageScaleY((target as EditPreviewStickerScene).originalImage, scale)
                ViewUtils.setSmartImageAlpha((target as EditPreviewStickerScene).originalImage, alpha)
            }
            // Applies a uniform scale to the image container.
            69 -> {
                val floatValue22 = valueAnimator.animatedValue as Float
                ViewUtils.setLayoutScaleX((target as EditPreviewStickerScene).imageContainer, floatValue22)
                ViewUtils.setLayoutScaleY((target as EditPreviewStickerScene).imageContainer, floatValue22)
            }
            // setValue is followed by invalidate.
            70 -> {
                (target as AnimCompletable).setValue(valueAnimator.animatedValue as Float)
                (target as AnimCompletable).invalidate()
            }
            // Cases 71 and 72 are identical.
            71 -> {
                val titleView = (target as ExpandedTitleModule).titleView
                // The title's Y is the animated value plus the content layout's current height:
                // value −20 with height 300 places it at 280. If height holds a LayoutParams
                // constant such as MATCH_PARENT (-1), that constant is added as-is.
                ViewUtils.setTextViewY(
                    (valueAnimator.animatedValue as Float) + (target as ExpandedTitleModule).contentLayout.layoutParams.height,
                    titleView,
                )
            }
            72 -> {
                val titleView = (target as ExpandedTitleModule).titleView
                ViewUtils.setTextViewY(
                    (valueAnimator.animatedValue as Float) + (target as ExpandedTitleModule).contentLayout.layoutParams.height,
                    titleView,
                )
            }
            else -> return
        }
    }
}
