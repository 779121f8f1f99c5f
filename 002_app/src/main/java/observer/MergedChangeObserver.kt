/*
 * Turns values pushed to a single observer type into many different reactions on recording-screen
 * components. Each instance holds an integer kind and a target object. Each companion function
 * takes an observer and the emitted value, casts the target to the component type it expects,
 * casts the value, and then calls into that component, its view models or its video context's
 * creative model. Some functions share state through the target: handleEffectClick and
 * createDelayedPropClickView hand off through propClickViewHandled, and appendCountDownData,
 * deleteLastSegmentData and clearCountDownData grow, trim and drop the same count-down lists. A
 * function paired with a target of another type throws on its first cast.
 */
package observer

import android.os.SystemClock
import com.bytedance.creativex.recorder.beauty.BeautyComponent
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.shortvideo.ui.component.RecordComponent
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity
import com.ss.android.ugc.gamora.recorder.sticker.StickerModule
import holder.CertHolder
import kotlin.jvm.internal.AwS416S0200000_20_I1
import shared.AppServices
import shared.AsyncGestureFlag
import shared.CameraSwitchEvent
import shared.ContentComponent
import shared.CountDownEvent
import app.ui.EffectClickInfo
import shared.EffectResult
import shared.EffectSuccess
import shared.EventLogger
import app.ui.FilterChangeEvent
import app.ui.FilterComponent
import app.ui.FilterLookup
import shared.FullWidthFlag
import shared.GestureEvent
import shared.GestureType
import shared.ListUtils
import shared.ModeOptionChecks
import shared.MuteAction
import shared.PanelState
import shared.PanelStateComponent
import shared.PropClickGateFlag
import shared.RecordSessionHelper
import shared.RecordStateComponent
import shared.RecorderLog
import shared.ScaleComponent
import shared.ScaleEvent
import shared.ScaleReporter
import shared.ScaleState
import shared.SelectionComponent
import shared.SelectionDisabledFlag
import shared.SelectionEvent
import shared.ShootComponent
import app.ui.ShortVideoUtils
import shared.StatusEvent
import shared.StickerChangeEvent
import shared.StickerFlag
import shared.StickerState
import shared.StickerStoreHelper
import shared.StitchAudioComponent
import shared.StringBuilderUtils
import shared.SwitchComponent
import shared.TabPanelComponent
import shared.TaskScheduler
import app.ui.ToastMaker
import app.ui.ValueObserver

/**
 * One observer class shared by many change callbacks: [kind] selects the callback
 * and [target] is the component that callback acts on.
 */
class MergedChangeObserver : ValueObserver<Any?> {
    /**
     * Set once by every constructor; none of the companion functions reads it.
     */
    @JvmField
    val kind: Int

    /**
     * Typed Any? so that one class can hold any component type. Every companion function casts it
     * again on each access, so assigning a target of a different type makes the next call throw
     * ClassCastException.
     */
    @JvmField
    var target: Any?

    constructor(target: TTEPEffectPreviewActivity, kind: Int) {
        this.kind = kind
        // Every kind stores the activity unchanged. Kinds 4 and 6 take the same assignment as all
        // other kinds.
        when (kind) {
            4, 6 -> this.target = target
            else -> this.target = target
        }
    }

    constructor(target: StickerModule, kind: Int) {
        this.kind = kind
        // 5 - kind is non-zero for every kind except 5. Both branches store the module, so kind 5
        // and kind 7 end up with the same target.
        if (5 - kind != 0) {
            this.target = target
        } else {
            this.target = target
        }
    }

    /**
     * Accepts any target without checking its type. A mismatch with the function later applied
     * only shows up when that function casts.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    companion object {
        /**
         * The value must be a non-null Boolean, because a null value fails the cast. Only true
         * refreshes the panel view model with the component's current panel state.
         */
        @JvmStatic
        fun refreshPanelWhenTrue(observer: MergedChangeObserver, value: Any?) {
            if (value as Boolean) {
                (observer.target as PanelStateComponent).panelViewModel()
                    .refresh((observer.target as PanelStateComponent).panelState())
            }
        }

        /**
         * Ignores the value, so every emission, null included, triggers a refresh with the current
         * panel state.
         */
        @JvmStatic
        fun refreshPanel(observer: MergedChangeObserver, value: Any?) {
            (observer.target as PanelStateComponent).panelViewModel()
                .refresh((observer.target as PanelStateComponent).panelState())
        }

        @JvmStatic
        fun applyBuiltInFilterIntensity10(observer: MergedChangeObserver, value: Any?) {
            val event = value as FilterChangeEvent
            // Only filters whose source type is build_in are handled. The first filter in the
            // repository list (index 0) gets intensity 0.35, and any other index result gets 0.0.
            // For example, a filter found at index 2 sets 0.0.
            if (event.source.type == "build_in") {
                val filterList = event.source.repository.filterList()
                val intensity = if (FilterLookup.indexOfFilter(event.filter, filterList) == 0) 0.35f else 0.0f
                BeautyComponent.getCameraApiComponent(observer.target as BeautyComponent).setFilterIntensity(intensity)
            }
        }

        @JvmStatic
        fun reportScaleEnd(observer: MergedChangeObserver, value: Any?) {
            // Intermediate scale states are ignored. A report is sent only when the state equals
            // SCALE_END.
            if ((value as ScaleEvent).state == ScaleState.SCALE_END) {
                val shortVideoContext = (observer.target as ScaleComponent).shortVideoContext
                ScaleReporter.report(shortVideoContext)
            }
        }

        @JvmStatic
        fun publishModeActive(observer: MergedChangeObserver, value: Any?) {
            // Pushes ModeOptionChecks.isActive(value) for every emitted value, with no filtering.
            val subject = (observer.target as RecordStateComponent).modeActiveSubject
            subject.onNext(ModeOptionChecks.isActive(value))
        }

        @JvmStatic
        fun publishCountIsZero(observer: MergedChangeObserver, value: Any?) {
            // Emits true only for a non-null 0. For example, null gives false, 3 gives false and 0
            // gives true.
            val count = value as Int?
            (observer.target as RecordStateComponent).countIsZeroSubject.onNext(count != null && count == 0)
        }

        @JvmStatic
        fun resetMuteWhenNoSegments(observer: MergedChangeObserver, value: Any?) {
            // The value is unused. MuteAction(3) is dispatched only when no segments are recorded
            // and the context is in stitch mode, and both conditions must hold.
            if ((observer.target as StitchAudioComponent).videoContext.recordedSegments().isEmpty()
                && (observer.target as StitchAudioComponent).videoContext.isStitchMode()
            ) {
                (observer.target as StitchAudioComponent).muteViewModel().dispatch(MuteAction(3))
            }
        }

        @JvmStatic
        fun applyMuteAction(observer: MergedChangeObserver, value: Any?) {
            // Outside stitch mode nothing happens, even for a null action. In stitch mode the !!
            // on the next line throws for a null action.
            val action = value as MuteAction?
            if ((observer.target as StitchAudioComponent).videoContext.isStitchMode()) {
                val type = action!!.type
                // Type 1 unmutes and type 2 mutes. Each one updates the camera model, updates
                // stitch params when present and shows a toast. Any other type changes nothing.
                if (type == 1) {
                    val context = (observer.target as StitchAudioComponent).videoContext
                    context.cameraComponentModel.isMuted = false
                    val stitchParams = context.stitchContext.stitchParams
                    // The camera model flag is written before this check, so a missing stitch
                    // params object still leaves the model's mute state updated.
                    if (stitchParams != null) {
                        stitchParams.setMuted(false)
                    }
                    val activity = (observer.target as StitchAudioComponent).activity
                    ToastMaker.makeText(2131847211, 1, activity).show()
                    return
                }
                if (type == 2) {
                    val context = (observer.target as StitchAudioComponent).videoContext
                    context.cameraComponentModel.isMuted = true
                    val stitchParams = context.stitchContext.stitchParams
                    if (stitchParams != null) {
                        stitchParams.setMuted(true)
                    }
                    val activity = (observer.target as StitchAudioComponent).activity
                    ToastMaker.makeText(2131830423, 1, activity).show()
                }
            }
        }

        @JvmStatic
        fun updateSelectionState(observer: MergedChangeObserver, value: Any?) {
            val payload = (value as SelectionEvent).payload
            // Payloads that are not strings leave the selection untouched.
            if (payload is String) {
                val component = observer.target as SelectionComponent
                // With SelectionDisabledFlag off, the selected state mirrors whether the payload
                // id is in selectedIds. With the flag on, the component is always marked
                // unselected.
                if (!(SelectionDisabledFlag.enabled.value as Boolean)) {
                    component.updateSelected(component.selectedIds.contains(payload))
                    return
                }
                component.updateSelected(false)
            }
        }

        @JvmStatic
        fun applyPendingContent(observer: MergedChangeObserver, value: Any?) {
            // Only a true value acts. A missing pending item, content or handler each ends the
            // call without effect.
            if (value as Boolean) {
                val item = (observer.target as ContentComponent).pendingItem()
                if (item != null) {
                    val content = item.content
                    if (content != null) {
                        val handler = (observer.target as ContentComponent).contentHandler()
                        if (handler != null) {
                            handler.handle(content)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun syncSwitchState(observer: MergedChangeObserver, value: Any?) {
            // A pending reset is consumed by the first true value. A false value updates the
            // switch only when no reset is pending, and null matches neither branch. For example,
            // pendingReset true with value false does nothing and keeps the reset pending.
            val enabled = value as Boolean?
            if ((observer.target as SwitchComponent).pendingReset && enabled == true) {
                val component = observer.target as SwitchComponent
                // The flag is cleared before reset() runs, so reset() sees no pending reset.
                component.pendingReset = false
                component.reset()
            }
            // This is checked after the first block, so a true value that just consumed the reset
            // cannot reach update(), because enabled is not false.
            if (!(observer.target as SwitchComponent).pendingReset && enabled == false) {
                (observer.target as SwitchComponent).update(enabled)
            }
        }

        /**
         * Passes the event to the shoot component unchanged, including null.
         */
        @JvmStatic
        fun forwardShootFilter108(observer: MergedChangeObserver, value: Any?) {
            val event = value as FilterChangeEvent?
            (observer.target as ShootComponent).onFilterChanged(event)
        }

        /**
         * Same forwarding as forwardShootFilter108.
         */
        @JvmStatic
        fun forwardShootFilter109(observer: MergedChangeObserver, value: Any?) {
            val event = value as FilterChangeEvent?
            (observer.target as ShootComponent).onFilterChanged(event)
        }

        /**
         * Same intensity rule as applyBuiltInFilterIntensity10: 0.35 for the first list entry, 0.0
         * otherwise.
         */
        @JvmStatic
        fun applyBuiltInFilterIntensity11(observer: MergedChangeObserver, value: Any?) {
            val event = value as FilterChangeEvent
            if (event.source.type == "build_in") {
                val filterList = event.source.repository.filterList()
                val intensity = if (FilterLookup.indexOfFilter(event.filter, filterList) == 0) 0.35f else 0.0f
                BeautyComponent.getCameraApiComponent(observer.target as BeautyComponent).setFilterIntensity(intensity)
            }
        }

        @JvmStatic
        fun markResultReceived(observer: MergedChangeObserver, value: Any?) {
            val holder = value as CertHolder?
            (observer.target as ShootComponent).resultReceived = true
            // resultReceived is already set before this line, so a null holder still marks the
            // result received before the !! throws. Only holders not yet handled request a
            // refresh.
            if (!holder!!.handled) {
                (observer.target as ShootComponent).needsRefresh = true
            }
        }

        @JvmStatic
        fun removeLastPicSource(observer: MergedChangeObserver, value: Any?) {
            // Drops the most recent picture-to-video source when the list is non-empty. For
            // example, with size 3, index 2 is removed.
            if ((observer.target as ShootComponent).shortVideoContext.pic2VideoSourceList.size > 0) {
                ListProtector.remove(
                    (observer.target as ShootComponent).shortVideoContext.pic2VideoSourceList,
                    (observer.target as ShootComponent).shortVideoContext.pic2VideoSourceList.size - 1
                )
            }
            // Runs whether or not a source was removed.
            AppServices.instance().mediaServices().albumService
                .tryPreloadMediaAfterAlbumPermissionGranted((observer.target as ShootComponent).activity)
            // With no video segments left, the session helper is told the segments are cleared and
            // the record state refresh is skipped. Otherwise the record state is refreshed.
            if ((observer.target as ShootComponent).shortVideoContext.cameraComponentModel.videoSegments().isEmpty()) {
                RecordSessionHelper.onSegmentsCleared()
                return
            }
            (observer.target as ShootComponent).refreshRecordState()
        }

        @JvmStatic
        fun refreshOnStatusChange(observer: MergedChangeObserver, value: Any?) {
            // Every status except 1 refreshes the record state.
            if ((value as StatusEvent).status != 1) {
                (observer.target as ShootComponent).refreshRecordState()
            }
        }

        @JvmStatic
        fun toggleStickerFlag113(observer: MergedChangeObserver, value: Any?) {
            // A null value is ignored. If any link of the sticker API, data manager, repository or
            // store chain is null, nothing changes.
            val enabled = value as Boolean?
            if (enabled != null) {
                val component = observer.target as ShootComponent
                if (enabled) {
                    val store = component.stickerApiComponent?.dataManager()?.stickerRepository?.store()
                    if (store != null) {
                        val flag = StickerFlag
                        val editor = store.edit()
                        // The flag is written through an editor and only takes effect when
                        // commit() runs.
                        editor.put(flag)
                        editor.commit()
                    }
                } else {
                    val store = component.stickerApiComponent?.dataManager()?.stickerRepository?.store()
                    if (store != null) {
                        // The false case removes the same StickerFlag that the true case adds.
                        StickerStoreHelper.removeFlag(store, StickerFlag)
                        return
                    }
                }
            }
        }

        /**
         * Same logic as toggleStickerFlag113.
         */
        @JvmStatic
        fun toggleStickerFlag114(observer: MergedChangeObserver, value: Any?) {
            val enabled = value as Boolean?
            if (enabled != null) {
                val component = observer.target as ShootComponent
                if (enabled) {
                    val store = component.stickerApiComponent?.dataManager()?.stickerRepository?.store()
                    if (store != null) {
                        val flag = StickerFlag
                        val editor = store.edit()
                        editor.put(flag)
                        editor.commit()
                    }
                } else {
                    val store = component.stickerApiComponent?.dataManager()?.stickerRepository?.store()
                    if (store != null) {
                        StickerStoreHelper.removeFlag(store, StickerFlag)
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun applyStickerState(observer: MergedChangeObserver, value: Any?) {
            // A null state is skipped rather than forwarded.
            val state = value as StickerState?
            if (state != null) {
                (observer.target as ShootComponent).applyStickerState(state)
            }
        }

        @JvmStatic
        fun notifyStickerApi(observer: MergedChangeObserver, value: Any?) {
            // The value is ignored. The notification is sent only when the sticker API component
            // exists.
            val stickerApiComponent = (observer.target as ShootComponent).stickerApiComponent
            if (stickerApiComponent != null) {
                stickerApiComponent.notifyStickerChanged()
            }
        }

        /**
         * Forwards the event to the filter component, null included.
         */
        @JvmStatic
        fun forwardFilter117(observer: MergedChangeObserver, value: Any?) {
            val event = value as FilterChangeEvent?
            (observer.target as FilterComponent).onFilterChanged(event)
        }

        /**
         * Same forwarding as forwardFilter117.
         */
        @JvmStatic
        fun forwardFilter118(observer: MergedChangeObserver, value: Any?) {
            val event = value as FilterChangeEvent?
            (observer.target as FilterComponent).onFilterChanged(event)
        }

        /**
         * Resets recording, then drops the last entry of each count-down and record-type list that
         * exists. This undoes the entries appendCountDownData adds for one event. For example,
         * modes [a, b, c] become [a, b]. Null lists are left null.
         */
        @JvmStatic
        fun deleteLastSegmentData(observer: MergedChangeObserver, value: Any?) {
            (observer.target as RecordComponent).resetRecording()
            val creativeModel = (observer.target as RecordComponent).videoContext.creativeModel
            val countDownModes = creativeModel.countDownModel.countDownModes
            if (countDownModes != null) {
                ListUtils.removeLastItem(countDownModes)
            }
            val recordingLimitList = creativeModel.countDownModel.recordingLimitList
            if (recordingLimitList != null) {
                ListUtils.removeLastItem(recordingLimitList)
            }
            val recordTypeList = creativeModel.recordData.recordTypeList
            if (recordTypeList != null) {
                ListUtils.removeLastItem(recordTypeList)
            }
        }

        @JvmStatic
        fun selectPendingTab(observer: MergedChangeObserver, value: Any?) {
            // Acts only on a non-null true value.
            val visible = value as Boolean?
            if (visible != null && visible) {
                val interceptor = (observer.target as TabPanelComponent).interceptor
                // An interceptor that returns true blocks the selection, and no interceptor means
                // no blocking.
                if (interceptor == null || !(interceptor.invoke() as Boolean)) {
                    val state = (observer.target as TabPanelComponent).panelState.value as PanelState?
                    if (state != null) {
                        val loader = state.loader
                        // While the panel state's loader is loading, the pending selection is kept
                        // for a later call rather than applied.
                        if (loader != null && loader.isLoading()) {
                            return
                        }
                    }
                    val component = observer.target as TabPanelComponent
                    val pair = component.pendingSelection
                    if (pair != null) {
                        component.select(pair)
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun handleEffectClick(observer: MergedChangeObserver, value: Any?) {
            // The view is marked handled first. Every path that exits early leaves it true, and
            // only the deferred full-width carousel path below sets it back to false.
            val info = value as EffectClickInfo?
            (observer.target as RecordComponent).propClickViewHandled = true
            // With the gate on, a null info exits before touching pendingEffect, and a click that
            // did not come from an entry clears pendingEffect.
            if (PropClickGateFlag.enabled.value as Boolean) {
                if (info == null) {
                    return
                }
                if (!info.fromEntry) {
                    (observer.target as RecordComponent).pendingEffect = null
                }
            }
            if (info == null) {
                return
            }
            val effect = info.effect
            if (effect != null) {
                // The view is created immediately unless all four conditions hold: the full-width
                // flag is on, the click came from an entry, the entry source is
                // full_width_scroll_carousel, and the effect id is one of the context's carousel
                // ids.
                if (!(FullWidthFlag.enabled.value as Boolean) || !info.fromEntry
                    || info.entrySource != "full_width_scroll_carousel"
                    || !ShortVideoUtils.carouselEffectIds((observer.target as RecordComponent).videoContext)
                        .contains(effect.effectId)
                ) {
                    val component = observer.target as RecordComponent
                    component.createPropClickView(effect, component.stickerApiComponent)
                    return
                }
                // In the deferred case the view is not built here. propClickViewHandled goes back
                // to false so that createDelayedPropClickView builds it when the next sticker
                // change event arrives.
                EventLogger.info(
                    RecorderLog.channel, "FwhcEntryPropApplyReporting",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("Delay createPropClickView until stickerChangeEvent: effectId=")
                            .append(effect.effectId).append(", time: ").append(SystemClock.elapsedRealtime())
                    )
                )
                (observer.target as RecordComponent).propClickViewHandled = false
            }
        }

        @JvmStatic
        fun createDelayedPropClickView(observer: MergedChangeObserver, value: Any?) {
            // Acts only after handleEffectClick left propClickViewHandled false, and only for a
            // non-null event with an effect. This function does not change the flag, which is set
            // again only by handleEffectClick.
            val event = value as StickerChangeEvent?
            if (!(observer.target as RecordComponent).propClickViewHandled && event != null) {
                val effect = event.effect
                if (effect != null) {
                    EventLogger.info(
                        RecorderLog.channel, "FwhcEntryPropApplyReporting",
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain()
                                .append("Create delayed PropClickUserView from stickerChangeEvent: effectId=")
                                .append(effect.effectId).append(", time: ").append(SystemClock.elapsedRealtime())
                        )
                    )
                    val component = observer.target as RecordComponent
                    component.createPropClickView(effect, component.stickerApiComponent)
                }
            }
        }

        @JvmStatic
        fun handleEffectResult(observer: MergedChangeObserver, value: Any?) {
            // Only an EffectSuccess is forwarded. Other results and null are ignored.
            val result = value as EffectResult?
            if (result is EffectSuccess) {
                (observer.target as RecordComponent).onEffectResolved(result.value)
            }
        }

        @JvmStatic
        fun forwardStickerState(observer: MergedChangeObserver, value: Any?) {
            val state = value as StickerState?
            (observer.target as RecordComponent).onStickerStateChanged(state)
        }

        @JvmStatic
        fun handleCameraSwitched(observer: MergedChangeObserver, value: Any?) {
            // The value must be a non-null Boolean, and only true acts.
            if (value as Boolean) {
                val cameraType = (observer.target as RecordComponent).cameraApiComponent.cameraType
                val defaultFacing = false
                // Camera type 2 stores position 1. Every other type stores position 0.
                if (cameraType == 2) {
                    AppServices.instance().cameraSettings().setCameraPosition(1)
                } else {
                    AppServices.instance().cameraSettings().setCameraPosition(0)
                }
                // The live service receives true only when lensFacing() returns 1. Any other
                // result sends false.
                val frontFacing =
                    if ((observer.target as RecordComponent).cameraApiComponent.lensFacing() == 1) true else defaultFacing
                ServiceManager.get().getService(ILiveOuterService::class.java).cameraStateSync().syncFacing(frontFacing)
                (observer.target as RecordComponent).onCameraSwitched()
            }
        }

        @JvmStatic
        fun onCameraSwitchEvent(observer: MergedChangeObserver, value: Any?) {
            // A shoot_icon trigger is reported as proactive and any other trigger as auto_flip.
            // For example, a trigger of double_tap reports auto_flip. The enter method is derived
            // from the same trigger.
            val event = value as CameraSwitchEvent
            (observer.target as RecordComponent)
                .reportCameraSwitch(
                    event.switchTime, event.fromCamera, event.toCamera,
                    if (event.trigger == "shoot_icon") "proactive" else "auto_flip",
                    (observer.target as RecordComponent).enterMethodFor(event.trigger)
                )
        }

        @JvmStatic
        fun clearCountDownData(observer: MergedChangeObserver, value: Any?) {
            // The lists are set to null rather than emptied, so the next appendCountDownData call
            // creates new ones.
            val creativeModel = (observer.target as RecordComponent).videoContext.creativeModel
            val countDownModel = creativeModel.countDownModel
            countDownModel.countDownModes = null
            countDownModel.recordingLimitList = null
            creativeModel.recordData.recordTypeList = null
        }

        @JvmStatic
        fun initRecordTimeIfUnset(observer: MergedChangeObserver, value: Any?) {
            val component = observer.target as RecordComponent
            // Runs only while firstRecordTime is zero or negative, so later calls keep the first
            // recorded time.
            if (component.firstRecordTime <= 0L) {
                component.updateRecordTime(System.currentTimeMillis())
            }
        }

        @JvmStatic
        fun appendCountDownData(observer: MergedChangeObserver, value: Any?) {
            val event = value as CountDownEvent
            val component = observer.target as RecordComponent
            val context = component.videoContext
            val countDownModel = context.creativeModel.countDownModel
            // A new list is started when none exists or when the context has no segments. This
            // drops stale entries. For example, existing modes [a] with 0 segments become [mode].
            if (countDownModel.countDownModes == null || ShortVideoUtils.segmentCount(context) == 0) {
                countDownModel.countDownModes = ArrayList()
            }
            val countDownModes = countDownModel.countDownModes
            if (countDownModes != null) {
                countDownModes.add(event.mode)
            }
            // Same rule for the limit list, so both lists restart together at zero segments.
            if (countDownModel.recordingLimitList == null || ShortVideoUtils.segmentCount(component.videoContext) == 0) {
                countDownModel.recordingLimitList = ArrayList()
            }
            val recordingLimitList = countDownModel.recordingLimitList
            if (recordingLimitList != null) {
                // The limit is narrowed with toInt() before it is stored.
                recordingLimitList.add(event.limit.toInt())
            }
        }

        /**
         * The value is ignored. The two currentTimeMillis calls are separate, so lastRecordTime
         * and the time passed to updateRecordTime can differ by a few milliseconds.
         */
        @JvmStatic
        fun resumeRecordTime(observer: MergedChangeObserver, value: Any?) {
            (observer.target as RecordComponent).lastRecordTime = System.currentTimeMillis()
            (observer.target as RecordComponent).updateRecordTime(System.currentTimeMillis())
            (observer.target as RecordComponent).onRecordResumed()
        }

        @JvmStatic
        fun showPanelUnlessIntercepted(observer: MergedChangeObserver, value: Any?) {
            val interceptor = (observer.target as TabPanelComponent).interceptor
            // A missing interceptor lets the panel show. An interceptor returning true suppresses
            // it.
            if (interceptor != null && interceptor.invoke() as Boolean) {
                return
            }
            (observer.target as TabPanelComponent).show(true)
        }

        @JvmStatic
        fun dispatchGesture(observer: MergedChangeObserver, value: Any?) {
            val event = value as GestureEvent
            // Press gestures pass only when pressAllowed is set. Every other gesture type always
            // passes.
            if ((observer.target as RecordComponent).pressAllowed || event.type != GestureType.PRESS) {
                // With AsyncGestureFlag off, the gesture is handled synchronously on the calling
                // thread.
                if (!(AsyncGestureFlag.enabled.value as Boolean)) {
                    (observer.target as RecordComponent).handleGesture(event)
                    return
                }
                // With the flag on, the component and event are wrapped in AwS416S0200000_20_I1
                // and posted through TaskScheduler, so handling happens after this call returns.
                TaskScheduler.post(AwS416S0200000_20_I1(observer.target as RecordComponent, event, 26))
            }
        }

        /**
         * Ignores the value and refreshes the record button on every emission.
         */
        @JvmStatic
        fun onRecordButtonUpdate(observer: MergedChangeObserver, value: Any?) {
            (observer.target as RecordComponent).updateRecordButton()
        }

        /**
         * Forwards the action as it is, null included. Unlike applyMuteAction, no stitch-mode
         * check applies.
         */
        @JvmStatic
        fun forwardMuteAction(observer: MergedChangeObserver, value: Any?) {
            val action = value as MuteAction?
            (observer.target as RecordComponent).onMuteAction(action)
        }

        /**
         * Ignores the value and resyncs the shoot state on every emission.
         */
        @JvmStatic
        fun onShootStateSync(observer: MergedChangeObserver, value: Any?) {
            (observer.target as RecordComponent).syncShootState()
        }
    }
}
