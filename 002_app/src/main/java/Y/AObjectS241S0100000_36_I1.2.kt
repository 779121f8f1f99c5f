/*
 * Static change handlers react to observed values by updating a UI component held in the shared
 * host field. That component can be a toolbar scene, a sticker edit scene or presenter, an
 * add-yours presenter, a text panel scene or a capture component. Each handler takes the observer
 * and the raw value and casts host to one specific component type. host must therefore hold that
 * component before the matching handler runs, or the cast throws. Most handlers also cast the
 * value to the shape they expect, so a wrong shape fails at once. Apart from host, the handlers
 * keep no state of their own and only write fields and call methods on the component.
 */
package Y

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.component.BackHandler
import core.AddYoursStickerPresenter
import app.ui.AddYoursStickerPresenter2
import core.AigcPanelPresenter
import core.CaptionState
import app.ui.ChainHandlerD
import core.CoroutineLauncher
import app.ui.DefaultDispatcher
import core.DelayedRunner
import app.ui.DurationChangedEvent
import app.ui.EditExitComponent
import core.EditPresenterHost
import core.EditToolbarViewModel
import app.ui.ExposureCounter
import core.FeatureFlagGate
import core.GuideAnimationTask
import core.IdAssemImpl
import app.ui.JediEvent
import core.ListUtils
import app.ui.MusicResultHolder
import core.PanelState
import core.PanelType
import core.PanelVisibility
import app.ui.PovSelection
import app.ui.PovTitleInfo
import core.ReportEvent
import core.ReportStage
import core.ResourcePickerScene
import app.ui.ResourceSelection
import app.ui.RtlUtils
import core.SlotFadeEvent
import core.SlotKeys
import app.ui.SlotLayout
import app.ui.StickerEditScene
import core.StickerHost
import core.StickerItemInfo
import core.StickerState
import core.TextChangeEvent
import app.ui.TextEditPanelScene
import core.TextGuideFlag
import core.TextPanelActions
import core.TimingReporter
import app.ui.ToolbarScene
import app.ui.ToolbarSizes
import app.ui.ValueObserver
import core.ValueTriple
import core.ViewUtils
import core.VisibilityState
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

/**
 * Observer callbacks merged into one class; each handler casts [host] to the component it serves.
 */
open class AObjectS241S0100000_36_I1 : ValueObserver {
    /**
     * Component that every handler reads; its runtime type must match the cast in whichever
     * handler is called, and a null host throws at that cast instead of being skipped.
     */
    @JvmField
    var host: Any? = null

    companion object {
        @JvmStatic
        fun `onChanged$171`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            // The value must be a Pair of two Booleans. It is cast before the early returns, so a
            // wrong shape throws even when the handler would otherwise do nothing.
            val pair = value as Pair<*, *>
            // Nothing changes when the feature gate is on, and the next check also returns when
            // the session was entered from DM.
            if (FeatureFlagGate.isEnabled()) return
            val scene = observer.host as ToolbarScene
            if (scene.shortVideoContext.creativeModel.initialModel.dmCameraModel.enterFromDM) return

            val enter = pair.first as Boolean
            val punt = pair.second as Boolean

            // Cancels any running guide animation before a new one is launched and stored in
            // animationJob, so the old job is told to stop first.
            scene.animationJob?.cancel(null)

            scene.isShowGuideTextBox = true
            // The punt flag from the pair becomes the second field of the TextGuideFlag, after the
            // guide box is marked as shown.
            scene.toolbarView.setShowingTextGuideFlag(TextGuideFlag(true, punt))

            val list = scene.presenter().stickerList
            if (list != null) {
                // Copies every SLIDE entry with saturation set to true and keeps other entries as
                // they are. For example, [SLIDE, X] becomes [SLIDE(saturation=true), X]. A null
                // list skips the update.
                val mapped = list.map mapped@{ cfg ->
                    if (cfg.type == PanelType.SLIDE) {
                        return@mapped cfg.copy(saturation = true)
                    }
                    cfg
                }
                scene.presenter().updateStickers(mapped, false, null)
            }

            // Runs GuideAnimationTask on the scene's lifecycle scope with DefaultDispatcher. It
            // keeps the Job in animationJob so the next call can cancel it, and attaches a
            // completion callback built from the scene.
            CoroutineLauncher.launch(
                scene.lifecycleScope,
                DefaultDispatcher.dispatcher,
                null,
                GuideAnimationTask(scene, enter, null),
                2
            ).also { scene.animationJob = it }
                .invokeOnCompletion(AwS570S0100000_36_I1(scene, 496))
        }

        @JvmStatic
        fun `onChanged$172`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val enable = value as Boolean
            val tb = (observer.host as ToolbarScene).toolbarView
            tb.setEnableFadingEdge(enable)
        }

        @JvmStatic
        fun `onChanged$173`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            // Any non-null value triggers the relayout, and the value itself is never read. In
            // compact mode nothing is changed.
            if (value != null) {
                val t = observer.host as ToolbarScene
                if (!t.compactMode) {
                    // The offset is stored on the scene before the margin update, because that
                    // update reads keyboardTopOffset back from the scene.
                    t.keyboardTopOffset = t.computeTopMargin()
                    val v = observer.host as ToolbarScene
                    RtlUtils.updateMargins(
                        v.mView,
                        null,
                        v.keyboardTopOffset,
                        null,
                        null,
                        29
                    )
                    val toolbar = observer.host as ToolbarScene
                    val toolbarView0 = toolbar.toolbarView
                    val maxH = toolbar.computeMaxHeight()
                    // The height limit is recomputed after the top margin changes, so each offset
                    // change also refreshes the toolbar's maximum height.
                    toolbarView0.setMaxHeight(maxH)
                }
            }
        }

        @JvmStatic
        fun `onChanged$174`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val keyboardShown = value as Boolean
            val tb = observer.host as ToolbarScene
            if (tb.compactMode) return
            // While the keyboard is shown, the exposure count is added to the base height; for
            // example, base 48 and count 2 give 50. Otherwise the spacing is the base height
            // alone.
            tb.bottomSpacing = if (keyboardShown) {
                ToolbarSizes.baseHeight + ExposureCounter.count()
            } else {
                ToolbarSizes.baseHeight
            }
            val tb1 = observer.host as ToolbarScene
            // Only the bottom position receives the new spacing; the other margin arguments are
            // passed as null.
            RtlUtils.updateMargins(
                tb1.mView,
                null,
                null,
                null,
                tb1.bottomSpacing,
                23
            )
            val tb2 = observer.host as ToolbarScene
            val toolbarView0 = tb2.toolbarView
            val maxH = tb2.computeMaxHeight()
            // As in the top-offset handler, the maximum height is recomputed after the bottom
            // spacing changes.
            toolbarView0.setMaxHeight(maxH)
        }

        @JvmStatic
        fun `onChanged$175`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val fade = value as SlotFadeEvent
            val scene = observer.host as ToolbarScene
            val mContainer = scene.mView.parent
            // The fade is applied only when the scene view's parent is a ViewGroup and the event's
            // slot key resolves to an existing slot. Otherwise the event is dropped with no
            // effect.
            if (mContainer is ViewGroup) {
                val slot = scene.getSlotByKey(SlotKeys.resolve(fade.slotKey))
                if (slot != null) {
                    scene.slotPanel().updateFade(mContainer, slot, fade)
                }
            }
        }

        @JvmStatic
        fun `onChanged$176`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            // All three ValueTriple entries must be Booleans; they are passed to updateVisibility
            // in the same order.
            val triple = value as ValueTriple
            (observer.host as ToolbarScene).slotPanel().updateVisibility(
                triple.first as Boolean,
                triple.second as Boolean,
                triple.third as Boolean
            )
        }

        @JvmStatic
        fun `onChanged$177`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val visible = value as Boolean
            (observer.host as ToolbarScene).setGuideVisible(visible)
        }

        @JvmStatic
        fun `onChanged$178`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val pair = value as Pair<*, *>
            val panel = (observer.host as ToolbarScene).slotPanel()
            val first = pair.first as PanelState
            val second = pair.second as Boolean
            // The pair must hold a PanelState followed by a Boolean. Both go to
            // SlotLayout.applyState together with the slot panel.
            SlotLayout.applyState(panel, first, second, 28)
        }

        @JvmStatic
        fun `onChanged$179`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val show = value as Boolean
            // true shows the text guide and false hides it; the early return makes sure only one
            // of the two calls runs.
            if (show) {
                val toolbarView0 = (observer.host as ToolbarScene).toolbarView
                toolbarView0.showTextGuide()
                return
            }
            val toolbarView0 = (observer.host as ToolbarScene).toolbarView
            toolbarView0.hideTextGuide()
        }

        @JvmStatic
        fun `onChanged$18`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            // The value is never read. In retake mode the badge state is set to 1 before the
            // timing check.
            if ((observer.host as IdAssemImpl).shortVideoContext.cameraComponentModel.isRetakeMode) {
                (observer.host as IdAssemImpl).setBadgeState(1)
            }
            // The capture-start timing is reported only when the duration is at most isRefine. For
            // example, 15000 against 15000 reports, while 15001 does not.
            if ((observer.host as IdAssemImpl).shortVideoContext.durationMs() <= (observer.host as IdAssemImpl).isRefine) {
                TimingReporter.report(ReportEvent.TT_15S_CAPTURE_START, ReportStage.BEGIN)
            }
            val captureView = (observer.host as IdAssemImpl).aimeRepository.captureView
            // This visibility call runs in every case, whatever the two checks above decided.
            ViewUtils.setVisibility(0, captureView)
        }

        @JvmStatic
        fun `onChanged$180`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            // A null caption state gives a null panel, which clears metrics. The spinner is
            // attached only when a panel was actually found.
            val editor = value as CaptionState?
            val tabView = editor?.textPresenter()
            (observer.host as EditExitComponent).metrics = tabView?.getTextStickerPanel()
            val nav = observer.host as EditExitComponent
            val navComponent = nav.metrics
            if (navComponent != null) {
                val spinner = nav.getSpinnerHelper()
                navComponent.attachSpinner(spinner)
            }
        }

        @JvmStatic
        fun `onChanged$181`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val presenter = observer.host as AddYoursStickerPresenter
            // The flag is set before the loading state is dismissed; the observed value is
            // ignored.
            presenter.hasAddYoursSticker = true
            presenter.getLoadingState().dismiss("Exiting", false)
        }

        @JvmStatic
        fun `onChanged$182`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val canceled = value as Boolean
            // On cancel, only the loading state is dismissed and no sticker work is scheduled.
            if (canceled) {
                (observer.host as AddYoursStickerPresenter).getLoadingState().dismiss("Exiting", false)
                return
            }
            val presenter = observer.host as AddYoursStickerPresenter
            val model = presenter.addYoursSticker
            // Otherwise, when a sticker model is present, work built from the presenter and model
            // is posted to run after 300 ms. A null model does nothing.
            if (model != null) {
                DelayedRunner.postDelayed(300L, AwS432S0200000_36_I1(presenter, model, 62))
            }
        }

        @JvmStatic
        fun `onChanged$183`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val presenter = observer.host as AddYoursStickerPresenter
            // Every change rebuilds the sticker list from the edit context's sticker model and
            // passes it to filterStickers.
            val models = ListUtils.toStickerList(presenter.getEditContext().creativeModel.stickerModel)
            presenter.filterStickers(models)
        }

        @JvmStatic
        fun `onChanged$184`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val presenter = observer.host as AddYoursStickerPresenter2
            // Follows the same pattern as the AddYoursStickerPresenter handlers above, but uses
            // the recommend dialog of AddYoursStickerPresenter2.
            presenter.hasAddYoursSticker = true
            presenter.getAddYoursRecommend().dismiss("Exiting", false)
        }

        @JvmStatic
        fun `onChanged$185`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val canceled = value as Boolean
            // A canceled value only dismisses the recommend dialog; otherwise a non-null model
            // schedules delayed work after 300 ms, as above.
            if (canceled) {
                (observer.host as AddYoursStickerPresenter2).getAddYoursRecommend().dismiss("Exiting", false)
                return
            }
            val presenter = observer.host as AddYoursStickerPresenter2
            val model = presenter.addYoursSticker
            if (model != null) {
                DelayedRunner.postDelayed(300L, AwS432S0200000_36_I1(presenter, model, 64))
            }
        }

        @JvmStatic
        fun `onChanged$186`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val vm = value as EditToolbarViewModel?
            if (vm == null) return
            val live = vm.getIntLiveData()
            if (live != null) {
                val scene = observer.host as StickerEditScene
                live.observe(scene, AObserverS224S0100000_36_I1(scene, 94))
            }
        }

        @JvmStatic
        fun `onChanged$187`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val engine = (observer.host as StickerEditScene).stickerEngine
            // The value is never read; every change clears the sticker engine's overlay.
            engine.overlay().clearOverlay()
        }

        @JvmStatic
        fun `onChanged$188`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val px = value as Int
            val container = (observer.host as StickerEditScene).stickerContainer
            // The pixel Int goes in the second position of updateLayout, and the other offsets are
            // 0.
            RtlUtils.updateLayout(
                container,
                0,
                px,
                0,
                0,
                false,
                16
            )
        }

        @JvmStatic
        fun `onChanged$189`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val paddingTop = value as Int
            val container = (observer.host as StickerEditScene).stickerContainer
            // This is the same updateLayout call as the handler above, with the Int read as a top
            // padding.
            RtlUtils.updateLayout(
                container,
                0,
                paddingTop,
                0,
                0,
                false,
                16
            )
        }

        @JvmStatic
        fun `onChanged$19`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            // The event's duration is passed on to syncEndTimes.
            val event = value as DurationChangedEvent
            (observer.host as IdAssemImpl).syncEndTimes(event.duration)
        }

        @JvmStatic
        fun `onChanged$190`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val flag = value as Boolean
            // Only a true value re-sends the current info sticker model to the sticker view. A
            // false value, or a null sticker view, does nothing.
            if (flag) {
                val presenter = (observer.host as EditPresenterHost).editPresenter()
                val model = (observer.host as EditPresenterHost).editPresenter().stickerItem.infoStickerModel
                val player = presenter.stickerView
                player?.updateSticker(model, false)
            }
        }

        @JvmStatic
        fun `onChanged$191`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val presenter = (observer.host as EditPresenterHost).editPresenter()
            val view = presenter.clickTarget
            // Simulates a tap on the presenter's click target, so any click listener set on that
            // view runs.
            view.performClick()
        }

        @JvmStatic
        fun `onChanged$192`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val presenter = (observer.host as EditPresenterHost).editPresenter()
            presenter.refresh()
        }

        @JvmStatic
        fun `onChanged$193`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val pair = value as Pair<*, *>
            val presenter = (observer.host as EditPresenterHost).editPresenter()
            // The pair is read as (maxDuration, currentPosition), and both must be Ints.
            val maxDuration = pair.first as Int
            val currentPosition = pair.second as Int
            val player = presenter.stickerView
            val stickerTrack = player?.stickerTrack
            if (stickerTrack != null) {
                // Stickers starting after the new end are removed, the rest are trimmed to it
                val list = ArrayList<StickerItemInfo>()
                val items = stickerTrack.items
                // For example, with currentPosition 5000, a sticker from 6000 to 8000 is removed
                // and one from 3000 to 7000 is trimmed to 3000–5000. One from 1000 to 4000 is left
                // alone. A small-window or music-share sticker is always trimmed to end at 5000,
                // even when it starts later.
                items.forEach { item ->
                    if (item.model.isNowSmallWindowSticker || item.model.isMusicShareToStorySticker) {
                        val start = item.model.startTime
                        stickerTrack.trimSticker(item, start, currentPosition)
                        return@forEach
                    }
                    val pos = item.model.startTime
                    if (pos > currentPosition) {
                        list.add(item)
                        return@forEach
                    }
                    if (item.model.endTime > currentPosition) {
                        stickerTrack.trimSticker(item, pos, currentPosition)
                    }
                }
                list.forEach { removed ->
                    stickerTrack.removeSticker(removed)
                }
            }
            if (!presenter.isCutMode) {
                val mediaList = presenter.mediaList
                // Outside cut mode, the duration is written only when there is exactly one media
                // item and its duration differs from maxDuration. Lists with zero or several items
                // are left as they are.
                if (mediaList != null && mediaList.size == 1) {
                    val dur = ListProtector.get(presenter.mediaList, 0).duration
                    if (dur != maxDuration.toLong()) {
                        ListProtector.get(presenter.mediaList, 0).duration = maxDuration.toLong()
                    }
                }
            } else {
                // In cut mode, maxDuration goes to both the cut view model and the cut editor, and
                // each is updated only if it is present.
                val cutVm = presenter.cutViewModel
                if (cutVm != null) {
                    cutVm.cutDuration = maxDuration
                }
                val cutter = presenter.cutEditor
                if (cutter != null) {
                    cutter.setCutDuration(maxDuration)
                }
            }
        }

        @JvmStatic
        fun `onChanged$194`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val presenter = (observer.host as EditPresenterHost).editPresenter()
            // Switches the presenter into small-window mode; the observed value is ignored.
            presenter.isSmallWindow = true
        }

        @JvmStatic
        fun `onChanged$195`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val pair = value as Pair<*, *>
            val editPresenter = (observer.host as EditPresenterHost).editPresenter()
            val stickerView = editPresenter.stickerView
            // The pair is read as (target translationY, duration in milliseconds), and either
            // element may be any Number. The animation starts right away from the view's current
            // translation.
            val target = (pair.first as Number).toFloat()
            val duration2 = (pair.second as Number).toLong()
            val animator = stickerView.animate()
            val move = animator.translationY(
                target
            )
            val timed = move.setDuration(
                duration2
            )
            timed.start()
        }

        @JvmStatic
        fun `onChanged$196`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val triple = value as ValueTriple
            val editPresenter = (observer.host as EditPresenterHost).editPresenter()
            val stickerView = editPresenter.stickerView
            // Each triple value is any Number converted to Float. The second and third values
            // become the X and Y scale.
            val first = (triple.first as Number).toFloat()
            val second = (triple.second as Number).toFloat()
            val third = (triple.third as Number).toFloat()
            // With the pivot at the top-left corner, scaling grows right and down from the view's
            // origin instead of its center.
            stickerView.pivotX = 0.0f
            stickerView.pivotY = 0.0f
            ViewUtils.setTranslationX(stickerView, first)
            ViewUtils.setTranslationY(stickerView, first)
            ViewUtils.setScaleX(stickerView, second)
            ViewUtils.setScaleY(stickerView, third)
        }

        @JvmStatic
        fun `onChanged$197`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val presenter = observer.host as StickerHost
            // The panel is visible only while a current sticker exists; the observed value is
            // ignored.
            presenter.setPanelVisible(presenter.currentSticker() != null)
        }

        @JvmStatic
        fun `onChanged$198`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            // Unwraps the JediEvent and then the MusicResultHolder. A null at any step, or a
            // holder without music, clears the music instead of applying it.
            val wrapper = value as JediEvent?
            val holder = wrapper?.value as MusicResultHolder?
            val music = holder?.music
            if (music != null) {
                (observer.host as StickerHost).applyMusic(music)
                return
            }
            (observer.host as StickerHost).clearMusic(null)
        }

        @JvmStatic
        fun `onChanged$199`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val presenter = observer.host as StickerHost
            // Applies the same visibility rule as the handler two above.
            presenter.setPanelVisible(presenter.currentSticker() != null)
        }

        @JvmStatic
        fun `onChanged$2`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            // Reacts only to the PHOTO value, compared by identity. The current page of the camera
            // spec is dispatched, and a null spec, page list or current page skips the dispatch.
            if (value === BackHandler.PHOTO) {
                (observer.host as ChainHandlerD).getCameraSpec()?.getPages()?.current()?.let { ratio ->
                    val cam = observer.host as ChainHandlerD
                    cam.dispatch(AwS401S0200000_36_I1(ratio, cam, 4))
                }
            }
        }

        @JvmStatic
        fun `onChanged$20`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            (observer.host as IdAssemImpl).setDisplayMode(4)
            (observer.host as IdAssemImpl).setControlsVisibility(4)
        }

        @JvmStatic
        fun `onChanged$200`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            // The selection is wrapped in a state update for the panel presenter, and the title
            // handler below does the same with PovTitleInfo.
            val selectionInfo = value as PovSelection
            (observer.host as AigcPanelPresenter).setState(AwS570S0100000_36_I1(selectionInfo, 580))
        }

        @JvmStatic
        fun `onChanged$201`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val info = value as PovTitleInfo
            (observer.host as AigcPanelPresenter).setState(AwS570S0100000_36_I1(info, 581))
        }

        @JvmStatic
        fun `onChanged$202`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val pair = value as Pair<*, *>
            // The pair is read as (ResourceSelection, Boolean). The first element is cast and
            // forwarded only when the second is true.
            val selected = pair.second as Boolean
            if (selected) {
                (observer.host as ResourcePickerScene).onSelected(pair.first as ResourceSelection)
            }
        }

        @JvmStatic
        fun `onChanged$203`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            val event = value as TextChangeEvent?
            if (event != null) {
                val silent = event.silent
                val action = ((observer.host as TextEditPanelScene).panelActions() as TextPanelActions).onTextAction
                val key = event.key
                val refine = (observer.host as TextEditPanelScene).creativeComponent?.focusState()?.current()
                // For any non-null event, the text action callback runs with the event key and the
                // current focus visibility. That visibility is null when the creative component or
                // its focus chain is missing.
                action.invoke(key, refine?.visibility)
                // A silent event stops after the callback. Otherwise a known key re-applies the
                // matching parameter from the current StickerState, and unknown keys fall through
                // with no effect.
                if (!silent) {
                    when (event.key) {
                        "text_color" -> {
                            (observer.host as TextEditPanelScene).textEditor()
                                .applyColor(((observer.host as TextEditPanelScene).textState().value as StickerState).textParams)
                            return
                        }
                        "text_style" -> {
                            (observer.host as TextEditPanelScene).textEditor()
                                .applyStyle(((observer.host as TextEditPanelScene).textState().value as StickerState).textParams)
                            return
                        }
                        "text_alignment" -> {
                            (observer.host as TextEditPanelScene).textEditor()
                                .applyAlignment(((observer.host as TextEditPanelScene).textState().value as StickerState).textParams)
                            return
                        }
                        "text_font" -> {
                            (observer.host as TextEditPanelScene).textEditor()
                                .applyFont(((observer.host as TextEditPanelScene).textState().value as StickerState).textParams)
                            return
                        }
                        "text_motion" -> {
                            // Motion is re-applied without passing the current text parameters,
                            // unlike the other keys.
                            val editor = (observer.host as TextEditPanelScene).textEditor()
                            val state = (observer.host as TextEditPanelScene).textState().value as StickerState
                            editor.applyMotion()
                            return
                        }
                        else -> {}
                    }
                }
            }
        }

        @JvmStatic
        fun `onChanged$204`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            // Acts only when the value is HIDE and the text state is currently VISIBLE, and then
            // replays the text_color action. Because && short-circuits, the StickerState cast runs
            // only when the value is HIDE.
            if (value === VisibilityState.HIDE &&
                ((observer.host as TextEditPanelScene).textState().value as StickerState).visibility === PanelVisibility.VISIBLE
            ) {
                val action = ((observer.host as TextEditPanelScene).panelActions() as TextPanelActions).onTextAction
                val refine = (observer.host as TextEditPanelScene).creativeComponent?.focusState()?.current()
                action.invoke("text_color", refine?.visibility)
            }
        }
    }
}
