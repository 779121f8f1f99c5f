/*
 * Callback bodies that apply value changes from a recording screen to its views: the record
 * button, progress bar, tab bar, upload entrance and sticker panel. Every handler casts the
 * observer's shared `target` field to the type it expects, which is StickerScene,
 * RecordProgressController or ProgressScene, and most also cast the incoming value to an event
 * type. So `target` must be set to a matching object before any handler runs, and the value must
 * match its cast. Several handlers pick between visibility codes 0, 4 and 8, the values of
 * Android's View.VISIBLE, INVISIBLE and GONE.
 */
package Y

import X.AttrResolver
import X.CameraState
import X.CameraStateEvent
import X.EnterFromHelper
import X.EntranceTracker
import X.EntranceType
import X.FeatureSwitch
import X.LayoutHelper
import X.LoadMonitor
import X.LoadStatus
import X.MutableEvent
import X.PanelResource
import X.ProgressUpdateEvent
import X.ProgressVisibilityChange
import X.RecordAnimationEvent
import X.RecordProgressState
import X.RecordResetEvent
import X.SchedulerProvider
import X.ShortVideoContextChecks
import X.StickerComponentApi
import X.StickerPanelHelper
import X.StickerScene
import X.ValueObserver
import X.ValueTriple
import X.ViewHelper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoUtils
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import com.ss.android.ugc.gamora.recorder.progress.ProgressScene
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressController
import kotlin.Pair
import kotlin.jvm.internal.AwS523S0100000_20_I1
import online.lihon.tiktok.R
import panel.core.StickerApiComponent

/**
 * Observer whose only state is an untyped target, and that can be removed from a LiveData, as the
 * panel-info handler does. A null target, or a target of the wrong type for the handler that runs,
 * fails at the cast with an exception.
 */
class ChangeObserver : ValueObserver {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onChanged35(observer: ChangeObserver, value: Any?) {
            // The value must be a non-null CameraStateEvent; any state other than IDLE does
            // nothing, and a scene without a gesture handler has nothing to rebind.
            if ((value as CameraStateEvent).state == CameraState.IDLE) {
                val scene = observer.target as StickerScene
                if (scene.gestureHandler != null) {
                    val stickerApi = scene.stickerApi()
                    // With no sticker API, the effect is null and the rebind below is skipped.
                    val effect = if (stickerApi != null) {
                        stickerApi.selection().currentEffect()
                    } else {
                        null
                    }
                    // Touch-gesture stickers get the gesture handler bound again once the camera is idle.
                    if (effect != null && effect.types != null && effect.types.contains("TouchGes")) {
                        val touchScene = observer.target as StickerScene
                        val handler = touchScene.gestureHandler
                        touchScene.cameraApiComponent.prepareGesture()
                        handler.bind(touchScene.gestureView())
                    }
                }
            }
        }

        @JvmStatic
        fun onChanged350(observer: ChangeObserver, value: Any?) {
            // The value is ignored; a missing overlay or indicator leaves nothing to hide.
            val overlay = (observer.target as RecordProgressController).getProgressScene().progressOverlay
            if (overlay != null) {
                val indicator = overlay.indicator()
                if (indicator != null) {
                    indicator.setShowing(false)
                }
            }
        }

        @JvmStatic
        fun onChanged351(observer: ChangeObserver, value: Any?) {
            val stickerApiComponent: StickerApiComponent? =
                (observer.target as RecordProgressController).stickerApiComponent
            // Any missing link in the chain (component, data manager or event stream) skips the
            // subscription silently.
            if (stickerApiComponent != null) {
                val dataManager = stickerApiComponent.dataManager()
                if (dataManager != null) {
                    val events = dataManager.stickerEvents()
                    if (events != null) {
                        // Events are delivered on SchedulerProvider's scheduler. The subscription
                        // joins the controller's disposables, so it lives until that collection is
                        // disposed. Each call adds one more subscription.
                        val subscription = events.observeOn(SchedulerProvider.scheduler())
                            .subscribe(IndexedConsumer(observer.target as RecordProgressController, 76))
                        (observer.target as RecordProgressController).disposables.add(subscription)
                    }
                }
            }
        }

        @JvmStatic
        fun onChanged352(observer: ChangeObserver, value: Any?) {
            val scene = (observer.target as RecordProgressController).getProgressScene()
            val controller = observer.target as RecordProgressController
            // The reason text and code 3 are unpacked into one RecordResetEvent, which goes to
            // notifyReset and then handleReset on the same dispatcher.
            val pair = Pair("AIGC reset record", 3)
            val first = pair.first
            val intValue = pair.second.toInt()
            val resetEvent = RecordResetEvent(first)
            resetEvent.code = intValue
            scene.recordDispatcher.notifyReset(resetEvent)
            scene.recordDispatcher.handleReset(resetEvent)
            // After the dispatch, the order is: reset the record control, clear the camera
            // workspace timeline, reset the progress scene, clear the recording flag, refresh
            // state, then disable capture when a long press is forcibly cancelled.
            controller.recordControlApi().resetRecord(true, false, true)
            controller.cameraApiComponent.getCameraController().mWorkspace.timeline.reset()
            scene.resetProgress()
            controller.setRecording(false)
            controller.recordControlApi().refreshState(true)
            scene.recordButton.setDisableCaptureOnForcedCancelLongPress(true)
        }

        @JvmStatic
        fun onChanged353(observer: ChangeObserver, value: Any?) {
            // Only true acts; false leaves the entrance, enter-from value and panel untouched.
            if (value as Boolean) {
                EntranceTracker.mark(EntranceType.STICKER_ENTRANCE)
                val recordEffectModel = (observer.target as RecordProgressController)
                    .shortVideoContext.creativeModel.recordEffectModel
                val stickerApiComponent: StickerApiComponent? =
                    (observer.target as RecordProgressController).stickerApiComponent
                // enterFrom is computed and stored before the panel opens. The data manager is
                // null when there is no sticker component, and the flag shows whether the effect
                // search panel is active.
                recordEffectModel.enterFrom = EnterFromHelper.getEnterFrom(
                    stickerApiComponent?.dataManager(),
                    (observer.target as RecordProgressController).shortVideoContext.creativeModel.recordEffectModel.isInEffectSearchPanel
                )
                val stickerApi: StickerComponentApi? =
                    (observer.target as RecordProgressController).stickerApiComponent
                if (stickerApi != null) {
                    stickerApi.openPanel(false, "")
                }
            }
        }

        @JvmStatic
        fun onChanged354(observer: ChangeObserver, value: Any?) {
            val visible = value as Boolean
            val controller = observer.target as RecordProgressController
            // If progress must be hidden for this context, the controller is locked, or it is
            // force-hidden, visibility is not touched at all.
            if (!ShortVideoContextChecks.shouldHideProgress(controller.shortVideoContext)
                && !controller.isLocked()
                && !controller.forceHidden
            ) {
                // Example: visible with 1200 recorded gives 0; visible with nothing recorded gives
                // 8; not visible gives 8.
                if (visible) {
                    if (controller.shortVideoContext.recordedDuration() > 0L) {
                        controller.setProgressVisibility(0)
                    } else {
                        controller.setProgressVisibility(8)
                    }
                } else {
                    controller.setProgressVisibility(8)
                }
                // This runs after the branch above, so in extended mode a hidden state ends at 4
                // rather than 8.
                if (controller.shortVideoContext.isExtendedMode() && !visible) {
                    controller.setProgressVisibility(4)
                }
            }
        }

        @JvmStatic
        fun onChanged355(observer: ChangeObserver, value: Any?) {
            val controller = observer.target as RecordProgressController
            // Image mode skips the whole reset.
            if (!ShortVideoUtils.isImageMode(controller.shortVideoContext)) {
                controller.setRecording(false)
                controller.showProgressBar(true)
                // The progress bar is shown only when not force-hidden and something has been
                // recorded; otherwise its visibility is left as it was.
                if (!controller.forceHidden && controller.shortVideoContext.recordedDuration() > 0L) {
                    controller.setProgressVisibility(0)
                }
            }
        }

        @JvmStatic
        fun onChanged356(observer: ChangeObserver, value: Any?) {
            val visible = value as Boolean
            val controller = observer.target as RecordProgressController
            val planCUIApiComponent = controller.planCUIApiComponent
            // && binds tighter than ||, so this reads: plan C is active, OR (photo MV mode AND
            // opened from a draft AND not template mode). In those cases the upload entrance is
            // forced off; otherwise it follows the value, while the progress bar always follows
            // it.
            if (planCUIApiComponent != null && planCUIApiComponent.isActivated()
                || controller.shortVideoContext.isPhotoMvMode
                && controller.shortVideoContext.mIsFromDraft
                && !ShortVideoUtils.isTemplateMode(controller.shortVideoContext)
            ) {
                controller.updateUploadEntrance(false, false)
            } else {
                controller.updateUploadEntrance(visible, false)
            }
            controller.showProgressBar(visible)
        }

        @JvmStatic
        fun onChanged357(observer: ChangeObserver, value: Any?) {
            // The latency measurement starts under these keys before the action bar is set to 8.
            ServiceManager.get().getService(IExternalService::class.java).provideAVPerformance()
                .start("tool_performance_start_record_latency", "click_record_button")
            (observer.target as RecordProgressController).setActionBarVisibility(8)
        }

        @JvmStatic
        fun onChanged358(observer: ChangeObserver, value: Any?) {
            // A null state is ignored.
            val state = value as RecordProgressState?
            if (state != null) {
                val controller = observer.target as RecordProgressController
                controller.onSegmentsChanged(state)
                // updateProgress is called only when the state carries no speed extension, and it
                // then receives that null extension.
                val extension = state.speedExtension
                if (extension == null) {
                    controller.updateProgress(state.duration, extension)
                }
                if (!ShortVideoUtils.isImageMode(controller.shortVideoContext)) {
                    if (!controller.forceHidden) {
                        // Example: with minDuration 3000 and duration 2500, next stays disabled
                        // unless the context can always proceed, and its visibility becomes 4. At
                        // 3000 or more it is enabled and visible.
                        val reachedMinDuration = state.duration >= controller.minDuration()
                        val nextEnabled = if (!controller.shortVideoContext.canAlwaysProceed()) {
                            reachedMinDuration
                        } else {
                            true
                        }
                        controller.setNextEnabled(nextEnabled)
                        // With no segments and zero duration, progress goes to 4 and the next
                        // button's visibility is left unchanged.
                        if (state.segments.isEmpty() && state.duration == 0L) {
                            controller.setProgressVisibility(4)
                        } else {
                            controller.setNextVisibility(if (reachedMinDuration) 0 else 4)
                            // The recording flag's current value must be a Boolean; progress is
                            // made visible only while it is true.
                            if (controller.recordControlApi().recordingFlag().current() as Boolean) {
                                controller.setProgressVisibility(0)
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onChanged359(observer: ChangeObserver, value: Any?) {
            // In retake mode this forwards code 1; the sibling handlers forward 2 and 0.
            if ((observer.target as RecordProgressController).shortVideoContext.cameraComponentModel.isRetakeMode) {
                (observer.target as RecordProgressController).onRetakeEvent(1)
            }
        }

        @JvmStatic
        fun onChanged36(observer: ChangeObserver, value: Any?) {
            // A null resource gives a null status, which matches neither branch below, so nothing
            // is reported.
            val resource = value as PanelResource?
            var categoryListEmpty = false
            val status: LoadStatus?
            if (resource != null) {
                val model = resource.data as PanelInfoModel?
                if (model != null) {
                    val scene = observer.target as StickerScene
                    val categoryEffectModel = model.categoryEffectModel
                    if (categoryEffectModel != null) {
                        val categoryKey = categoryEffectModel.categoryKey
                        // onCategoryLoaded fires only when the category key is non-null and
                        // non-empty.
                        if (categoryKey != null && categoryKey.length != 0 && categoryEffectModel != null) {
                            scene.onCategoryLoaded()
                        }
                    }
                }
                status = resource.status
            } else {
                status = null
            }
            // On SUCCESS this observer removes itself from the LiveData returned by
            // getPanelInfo(null, false, true, false).
            if (status == LoadStatus.SUCCESS) {
                val repository = (observer.target as StickerScene).panelRepository()
                if (repository != null) {
                    val data: LiveData<*>? = repository.getPanelInfo(null, false, true, false)
                    if (data != null) {
                        data.removeObserver(observer)
                    }
                }
                // With the switch off, the panel is shown at once if the sticker API's ready event
                // currently holds true. Otherwise a pending open action built from the scene is
                // stored on it.
                if (!FeatureSwitch.INSTANCE.isEnabled()) {
                    val stickerApi = (observer.target as StickerScene).stickerApi()
                    val event: LiveEvent<Boolean>? = stickerApi?.readyEvent()
                    if (stickerApi != null && event != null && event.currentValue() == true) {
                        StickerPanelHelper.show((observer.target as StickerScene).panelHost, true)
                    } else {
                        val scene = observer.target as StickerScene
                        scene.pendingOpenAction = AwS523S0100000_20_I1(scene, 59)
                    }
                }
                // resource cannot be null here, because a SUCCESS status is taken only from a
                // non-null resource.
                val model = resource!!.data as PanelInfoModel?
                if (model != null) {
                    val categoryList = model.categoryList
                    if (categoryList != null && categoryList.isEmpty()) {
                        categoryListEmpty = true
                    }
                }
                // Success is reported unless the category list exists and is empty. Example: a
                // null list reports true; an empty list reports false.
                LoadMonitor.INSTANCE.report("prop_category", "", "", !categoryListEmpty)
            } else if (resource?.status == LoadStatus.ERROR) {
                LoadMonitor.INSTANCE.report("prop_category", "", "", false)
            }
        }

        @JvmStatic
        fun onChanged360(observer: ChangeObserver, value: Any?) {
            // The value must be a non-null ProgressUpdateEvent.
            val event = value as ProgressUpdateEvent
            (observer.target as RecordProgressController).updateProgressValue(event.progress)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onChanged361(observer: ChangeObserver, value: Any?) {
            ((observer.target as RecordProgressController).progressChangedEvent as MutableEvent<Any?>).emit(value)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onChanged362(observer: ChangeObserver, value: Any?) {
            ((observer.target as RecordProgressController).segmentChangedEvent as MutableEvent<Any?>).emit(value)
        }

        @JvmStatic
        fun onChanged363(observer: ChangeObserver, value: Any?) {
            (observer.target as RecordProgressController).setProgressVisibility(4)
            (observer.target as RecordProgressController).updateProgress(0L, null)
        }

        @JvmStatic
        fun onChanged364(observer: ChangeObserver, value: Any?) {
            // Does the same reset as onChanged363, but only for true.
            if (value as Boolean) {
                (observer.target as RecordProgressController).setProgressVisibility(4)
                (observer.target as RecordProgressController).updateProgress(0L, null)
            }
        }

        @JvmStatic
        fun onChanged365(observer: ChangeObserver, value: Any?) {
            val controller = observer.target as RecordProgressController
            if (value as Boolean) {
                // On true, the tab bar is shown unless a bottom tab API exists and its current tag
                // equals that string resource. On false it is always hidden.
                if (controller.bottomTabApi() == null
                    || controller.bottomTabApi().currentBottomTag != controller.getHostContext().getString(2131847338)
                ) {
                    controller.setTabBarVisible(true)
                }
                return
            }
            controller.setTabBarVisible(false)
        }

        @JvmStatic
        fun onChanged366(observer: ChangeObserver, value: Any?) {
            val event = value as RecordAnimationEvent
            val scene = (observer.target as RecordProgressController).getProgressScene()
            val animation = event.animation
            // The button is prepared with ViewHelper before the event's animation starts.
            ViewHelper.prepare(scene.recordButton)
            scene.recordButton.startAnimation(animation)
        }

        @JvmStatic
        fun onChanged367(observer: ChangeObserver, value: Any?) {
            (observer.target as RecordProgressController).updateRecordButtonState(value as Boolean)
        }

        @JvmStatic
        fun onChanged368(observer: ChangeObserver, value: Any?) {
            val change = value as ProgressVisibilityChange
            // The skip flag suppresses the update entirely.
            if (!change.skip) {
                (observer.target as RecordProgressController).showProgressBar(change.visible)
            }
        }

        @JvmStatic
        fun onChanged369(observer: ChangeObserver, value: Any?) {
            (observer.target as RecordProgressController).setTabBarVisible(true)
        }

        @JvmStatic
        fun onChanged37(observer: ChangeObserver, value: Any?) {
            if (value as Boolean) {
                // Refresh runs only on true.
                StickerScene.refresh(observer.target as StickerScene)
            }
        }

        @JvmStatic
        fun onChanged370(observer: ChangeObserver, value: Any?) {
            // Code 2 is forwarded only in retake mode.
            if ((observer.target as RecordProgressController).shortVideoContext.cameraComponentModel.isRetakeMode) {
                (observer.target as RecordProgressController).onRetakeEvent(2)
            }
        }

        @JvmStatic
        fun onChanged371(observer: ChangeObserver, value: Any?) {
            // Code 0 is forwarded only in retake mode.
            if ((observer.target as RecordProgressController).shortVideoContext.cameraComponentModel.isRetakeMode) {
                (observer.target as RecordProgressController).onRetakeEvent(0)
            }
        }

        @JvmStatic
        fun onChanged372(observer: ChangeObserver, value: Any?) {
            (observer.target as RecordProgressController).setGestureEnabled(value as Boolean)
        }

        @JvmStatic
        fun onChanged373(observer: ChangeObserver, value: Any?) {
            // Here the target is a ProgressScene, not the controller.
            val scene = observer.target as ProgressScene
            val layoutParams = scene.progressBar.layoutParams as ViewGroup.MarginLayoutParams
            // Push the progress bar below the status bar.
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight(scene.requireSceneContext()) +
                scene.resources.getDimensionPixelSize(R.dimen.agi)
            // Example: a 72 px status bar plus a 24 px dimension gives a 96 px top margin. The
            // mutated params are assigned back after LayoutHelper.beforeLayout, so the view gets
            // the new margin.
            val view = scene.progressBar
            LayoutHelper.beforeLayout(view)
            view.layoutParams = layoutParams
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onChanged374(observer: ChangeObserver, value: Any?) {
            // first holds the segment list and second the time as any Number. The same time drives
            // both the progress bar and the button's recording time. A null pair is ignored.
            val pair = value as Pair<*, *>?
            if (pair != null) {
                val scene = observer.target as ProgressScene
                val progressBar = scene.progressBar
                val first = pair.first as List<Nothing>
                progressBar.setProgress((pair.second as Number).toLong(), first)
                scene.recordButton.setRecordingTime((pair.second as Number).toLong())
            }
        }

        @JvmStatic
        fun onChanged375(observer: ChangeObserver, value: Any?) {
            // A null or non-zero mode takes the themed branch; only 0 takes the other one.
            val mode = value as Int?
            val useThemedColor = !(mode != null && mode == 0)
            val button = (observer.target as RecordProgressController).getProgressScene().recordButton
            // If an attribute does not resolve, the colour stays -1, which as an ARGB int is
            // opaque white.
            var color = -1
            if (useThemedColor) {
                // The themed colour is resolved through a ContextThemeWrapper with R.style.xn. The
                // other branch resolves from the button's own context.
                val resolved = AttrResolver.resolveColor(R.attr.bv, ContextThemeWrapper(button.context, R.style.xn))
                if (resolved != null) {
                    color = resolved
                }
                button.progressColor = color
                button.progressPaint.color = color
            } else {
                val resolved = AttrResolver.resolveColor(R.attr.a01, button.context)
                if (resolved != null) {
                    color = resolved
                }
                button.progressColor = color
                button.progressPaint.color = color
            }
            // Both the stored colour and the paint are updated, then invalidate forces a redraw
            // with them.
            button.invalidate()
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onChanged376(observer: ChangeObserver, value: Any?) {
            // The triple carries the segment list, the time as a Number and an optional speed
            // extension; a null triple is ignored.
            val triple = value as ValueTriple<*, *, *>?
            if (triple != null) {
                val progressBar = (observer.target as ProgressScene).progressBar
                val first = triple.first as List<Nothing>
                val longValue = (triple.second as Number).toLong()
                // The extension is set before setProgress, so the progress call sees it.
                progressBar.speedExtension = triple.third as TimeSpeedModelExtension?
                progressBar.setProgress(longValue, first)
            }
        }

        @JvmStatic
        fun onChanged377(observer: ChangeObserver, value: Any?) {
            val canTouch = value as Boolean
            val scene = observer.target as ProgressScene
            // Outside extended mode the value is ignored and touchability is unchanged.
            if (scene.shortVideoContext.isExtendedMode()) {
                scene.recordButton.setCanTouch(canTouch)
            }
        }
    }
}
