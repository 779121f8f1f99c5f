/*
 * Dispatches observed value changes to whatever component is held in target, with one static
 * handler per observed source. Each handler casts target and the incoming value to the types it
 * expects. It then drives recording state, offline effect actions, sticker bar visibility, camera
 * binding or panels. The handlers keep no state of their own; all state lives on the target, such
 * as the AIGCOfflineEffectHandler pendingAction that one handler sets from a record event and
 * another consumes and clears. target must be assigned before any handler runs, and a handler
 * whose cast does not fit the target's type fails at its first line.
 */
package observer

import android.view.View
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.DiyPropParser
import app.ui.AIGCOfflineEffectHandler
import common.ActionController
import common.ActionEvent
import common.ActionHandler
import app.ui.AigcIdleState
import app.ui.AigcRecordingComponent
import app.ui.AigcRecordingController
import app.ui.AigcState
import app.ui.BottomTabHost
import app.ui.CameraBinder
import app.ui.CameraModel
import app.ui.ClipListState
import common.CountdownState
import app.ui.DisplayController
import app.ui.EditorTabType
import common.EffectAction
import common.EffectApplier
import app.ui.EffectExtraParser
import common.EffectHolder
import app.ui.EffectReportUtils
import common.EffectValidator
import common.FilterEvent
import common.FilterModel
import app.ui.FragmentTransactionHelper
import app.ui.GenerationState
import common.IdleEvent
import app.ui.IoScheduler
import common.MapUtils
import common.MathUtils
import common.OfflineEffectUtils
import common.OfflineItem
import common.OfflineLogger
import app.ui.PermissionPresenter
import common.PreviewState
import common.ReadyState
import common.ResetEvent
import app.ui.SceneHost
import app.ui.ScopedOwner
import common.StickerBarHelper
import app.ui.StickerBarScene
import app.ui.StickerSaveParams
import common.StringBuilderUtils
import common.StringChecks
import common.TimeSpeedTracker
import app.ui.ValueObserver
import common.ViewUtils
import app.ui.VisibilityFlags
import kotlin.jvm.internal.AwS416S0200000_20_I1
import online.lihon.tiktok.R
import status.CertHolder

// Routes observed value changes to the recording, sticker bar, camera and scope components held in its target.
class TargetObserver : ValueObserver {
    /**
     * Receiver for every handler below. Its expected type differs per handler, so a null or
     * mismatched value makes the handler's cast throw.
     */
    @JvmField
    var target: Any? = null

    /**
     * Handlers are static and take the observer as a parameter, so they read target from the
     * passed instance.
     */
    companion object {
        @JvmStatic
        fun `onChanged$423`(observer: TargetObserver, value: Any?) {
            val s = value as AigcState?
            val ctrl = observer.target as AigcRecordingController
            when (s) {
                is CountdownState -> {
                    // Long.MAX_VALUE lifts the duration cap while the AI flow runs. The ReadyState
                    // branch below restores ctrl.maxDurationMs, so nothing else shown here brings
                    // the cap back.
                    ctrl.shortVideoContext.setMaxDuration(Long.MAX_VALUE)
                    ctrl.onComplete.invoke()
                    ctrl.startEffectRecording()
                    ctrl.createAiTask()
                    ctrl.onStateEvent.invoke(IdleEvent.instance)
                }
                is PreviewState -> {
                    // Only a cancellable preview on an unlocked context rolls back. A cancel event
                    // with code 3 is sent only while recording is on and processing is off; after
                    // that, the last fragment is dropped and onPrepare runs.
                    if (s.canCancel && !ctrl.shortVideoContext.isLocked()) {
                        val ec = ctrl.recordController
                        if (ec.isRecording().value as Boolean && !(ec.isProcessing().value as Boolean)) {
                            val p = StickerSaveParams("aigc_generation_canceled")
                            p.code = 3
                            ec.sendEvent(p)
                        }
                        ctrl.deleteLastFragment()
                        ctrl.onPrepare.invoke()
                    }
                    // Reporting is independent of the rollback above. It runs for any PreviewState
                    // that has a cancelFrom source, even when canCancel is false, but it needs a
                    // current effect to build the report.
                    val source = s.cancelFrom
                    if (source != null) {
                        val ef = ctrl.currentEffect
                        if (ef != null) {
                            val ec2 = ctrl.shortVideoContext
                            EffectReportUtils.report("ai_task_cancel", EffectReportUtils.getReport(ec2, ef), MapUtils.mapOf(Pair("cancel_from", source)))
                        }
                    }
                }
                is GenerationState -> { }
                else -> {
                    // This is an identity check against the shared idle instance, not a type
                    // check. From idle, an active unprocessed recording is ended through
                    // launchWithCallback with a record event built from false. Recording is
                    // toggled when canRecord is true, and onFlush runs before the last fragment is
                    // deleted.
                    if (s == AigcIdleState.instance) {
                        val r = ctrl.recordController
                        if (r.isRecording().value as Boolean && !(r.isProcessing().value as Boolean)) {
                            val ev = AigcRecordingController.createRecordEvent(false)
                            ctrl.launchWithCallback(AwS416S0200000_20_I1(ctrl, ev, 72))
                        }
                        // Comparing with true makes a null canRecord value count as false.
                        if (r.canRecord().value == true) {
                            r.toggleRecord(true, true, true)
                        }
                        ctrl.onFlush.invoke()
                        ctrl.deleteLastFragment()
                    } else if (s is ReadyState) {
                        ctrl.recordController.resetRecordState()
                        ctrl.shortVideoContext.setMaxDuration(ctrl.maxDurationMs)
                        val ef = ctrl.currentEffect
                        if (ef != null) {
                            val ec = ctrl.shortVideoContext
                            // Elapsed time since recordStartTime. For example, a start at 10_000
                            // ms and a current time of 14_500 ms reports 4_500.
                            val dur = System.currentTimeMillis() - ctrl.recordStartTime
                            EffectReportUtils.reportDuration(EffectReportUtils.getReport(ec, ef), dur)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun `onChanged$424`(observer: TargetObserver, value: Any?) {
            // A null controller is ignored. Otherwise it is given the repository first and then
            // observes that same repository.
            val v = value as DisplayController?
            if (v != null) {
                val p0 = observer.target as AIGCOfflineEffectHandler
                v.setRepository(p0.aimeRepository)
                v.observeRepository(p0.aimeRepository)
            }
        }

        @JvmStatic
        fun `onChanged$425`(observer: TargetObserver, value: Any?) {
            val v = value as OfflineItem?
            if (v != null) {
                val p1 = observer.target as AIGCOfflineEffectHandler
                p1.handleOfflineItem(v)
            }
        }

        @JvmStatic
        fun `onChanged$426`(observer: TargetObserver, value: Any?) {
            val v = value as AigcState?
            if (v is CountdownState) {
                val p2 = observer.target as AigcRecordingComponent
                if (!v.isActive) {
                    p2.hideIndicator()
                }
            } else {
                val p3 = observer.target as AigcRecordingComponent
                p3.showIndicator()
            }
        }

        @JvmStatic
        fun `onChanged$427`(observer: TargetObserver, value: Any?) {
            val s0 = value as String?
            if (StringChecks.isValid(s0)) {
                val p4 = observer.target as AIGCOfflineEffectHandler
                p4.imgKeyReady = true
                val ctrl = p4.effectController
                if (ctrl != null) {
                    val effect = p4.effect
                    // k stays empty when there is no effect, when there is no pl object, or when
                    // parsing throws. getResourceType then receives the empty string together with
                    // s0.
                    var k: String = ""
                    if (effect != null) {
                        try {
                            val extra = EffectExtraParser.extractJson(effect)
                            val pl = extra?.optJSONObject("pl")
                            // optString yields an empty string for a missing key, and the elvis
                            // covers a null pl.
                            k = pl?.optString("imgK") ?: ""
                        } catch (e: Exception) {
                            OfflineLogger.log("aigc_offline_effect_handler",
                                StringBuilderUtils.release(StringBuilderUtils.acquire().append("failed parseImgK: ").append(e)))
                            k = ""
                        }
                    }
                    ctrl.getResourceType(k, s0)
                }
            }
        }

        @JvmStatic
        fun `onChanged$428`(observer: TargetObserver, value: Any?) {
            val params = value as StickerSaveParams?
            val p5 = observer.target as AIGCOfflineEffectHandler
            val ef = p5.effect
            // A pending action is chosen only when all of these hold: the effect is offline-ready,
            // the event is not tagged aigc_generation or v2v_short_press_skip, and no offline
            // generation is running. A null anywhere in the chain to the generating flag counts as
            // not generating.
            if (ef != null && OfflineEffectUtils.isOfflineEffectReady(ef)) {
                if (params != null && params.tag != "aigc_generation" && params.tag != "v2v_short_press_skip") {
                    if (p5.shortVideoContext?.creativeModel?.aigcOfflineModel?.isOfflineAIGCEffectGenerating != true) {
                        val code = params.code
                        if (code == 3 || code == 5 || code == 4 || code == 2 || code == 0 || code == 7) {
                            // Code 4 maps to GO_NEXT, while codes 3, 5, 2, 0 and 7 map to STOP.
                            // Any other code leaves pendingAction unchanged. The duration-limit
                            // event built in onChanged$430 carries code 4.
                            p5.pendingAction = if (params.code == 4) EffectAction.GO_NEXT else EffectAction.STOP
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun `onChanged$429`(observer: TargetObserver, value: Any?) {
            val p6 = observer.target as AIGCOfflineEffectHandler
            val pa = p6.pendingAction
            if (pa != null) {
                // pendingAction is cleared before handling, so each stored action runs once. An
                // action that handleAction itself stores survives for a later notification.
                p6.pendingAction = null
                p6.handleAction(pa)
            }
        }

        @JvmStatic
        fun `onChanged$43`(observer: TargetObserver, value: Any?) {
            val v = value as EffectHolder?
            val p7 = observer.target as PermissionPresenter
            p7.setEffectHolder(v)
        }

        @JvmStatic
        fun `onChanged$430`(observer: TargetObserver, value: Any?) {
            val v = value as ClipListState?
            val p8 = observer.target as AIGCOfflineEffectHandler
            // pendingTimestamp acts as the duration threshold. With a limit of 15_000 and a clip
            // list duration of 15_000 or more while recording, a code 4 event is sent.
            val lim = p8.pendingTimestamp
            if (lim != null) {
                val ec0 = p8.recordController
                if (ec0 != null) {
                    val recording = ec0.isRecording()
                    // Comparing with true treats a null recording value as not recording.
                    if (recording != null && recording.value == true && v!!.duration >= lim) {
                        val ec1 = p8.recordController
                        if (ec1 != null) {
                            val p9 = StickerSaveParams("v2v_duration_limit")
                            p9.code = 4
                            ec1.sendEvent(p9)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun `onChanged$431`(observer: TargetObserver, value: Any?) {
            val p10 = observer.target as AigcRecordingController
            // The request flag is cleared on every notification. The deletion bookkeeping runs
            // only while deleteLastPending is true, and that flag is reset as the final step.
            p10.isDeleteRequested = false
            if (p10.deleteLastPending.value as Boolean) {
                TimeSpeedTracker.reset()
                val scm = p10.shortVideoContext
                val list = scm.cameraComponentModel.fragments
                // The last remaining fragment becomes the context's last fragment, or null when no
                // fragments are left.
                scm.setLastFragment(if (list.isEmpty()) null else list.last() as TimeSpeedModelExtension)
                p10.recordController.notifyRecordEvent(StickerSaveParams("delete last fragment"))
                p10.deleteLastPending.value = false
            }
        }

        @JvmStatic
        fun `onChanged$432`(observer: TargetObserver, value: Any?) {
            val p11 = observer.target as AigcRecordingController
            p11.onStateEvent.invoke(ResetEvent.instance)
        }

        @JvmStatic
        fun `onChanged$433`(observer: TargetObserver, value: Any?) {
            val v = value as CertHolder
            // A CertHolder that is not ready opens the filter panel and posts a FilterEvent; a
            // ready one changes nothing.
            if (!v.isReady) {
                val p12 = observer.target as FilterModel
                p12.panelState.visible = true
                p12.eventSink.post(FilterEvent())
            }
        }

        @JvmStatic
        fun `onChanged$434`(observer: TargetObserver, value: Any?) {
            val v = value as Boolean
            // Only a false value rebinds, using the camera that cameraHolder holds at that moment.
            if (!v) {
                val p13 = observer.target as CameraBinder
                val cr = p13.cameraHolder.getCamera()
                p13.bindCamera(cr)
            }
        }

        @JvmStatic
        fun `onChanged$435`(observer: TargetObserver, value: Any?) {
            val sbs = observer.target as StickerBarScene
            val layout = sbs.getStickerBar().barLayout
            if (layout != null) {
                // Hides the bar layout when it exists; onChanged$444 does exactly the same.
                ViewUtils.setLayoutVisibility(View.GONE, layout)
            }
        }

        @JvmStatic
        fun `onChanged$436`(observer: TargetObserver, value: Any?) {
            val sbs = observer.target as StickerBarScene
            sbs.updateStickerBarVisibility()
        }

        @JvmStatic
        fun `onChanged$437`(observer: TargetObserver, value: Any?) {
            val s0 = value as Float?
            val p14 = observer.target as StickerBarScene
            // A null value is treated as fully opaque. After clamping there are three cases. A
            // value of 0 or less hides both views and resets their alpha to 1, so the next reveal
            // does not start transparent. A value of 1 or more on a visible bar only restores
            // alpha 1. Anything else unhides the bar and applies the alpha, including 1 or more
            // while the bar is hidden. For example, -0.2 clamps to 0 and hides; 0.4 shows both
            // views at 0.4; 1.3 on a hidden bar clamps to 1 and shows them at 1.
            val a = s0 ?: 1.0f
            val hostBar = p14.getStickerBar()
            val alpha = MathUtils.clamp(a, 0.0f, 1.0f)
            if (alpha <= 0.0f) {
                hostBar.isHidden = true
                val pv = hostBar.primaryView
                pv?.let { ViewUtils.applyVisibility(View.GONE, it) }
                val sv = hostBar.secondaryView
                sv?.let { ViewUtils.applyVisibility(View.GONE, it) }
                val pv2 = hostBar.primaryView
                pv2?.let { ViewUtils.setAlpha(it, 1.0f) }
                val sv2 = hostBar.secondaryView
                sv2?.let { ViewUtils.setAlpha(it, 1.0f) }
            } else if (!hostBar.isHidden && alpha >= 1.0f) {
                val pv = hostBar.primaryView
                pv?.let { ViewUtils.setAlpha(it, 1.0f) }
                val sv = hostBar.secondaryView
                sv?.let { ViewUtils.setAlpha(it, 1.0f) }
            } else {
                hostBar.isHidden = false
                val pv = hostBar.primaryView
                pv?.let { ViewUtils.applyVisibility(View.VISIBLE, it) }
                val pv2 = hostBar.primaryView
                pv2?.let { ViewUtils.setAlpha(it, alpha) }
                val sv = hostBar.secondaryView
                sv?.let { ViewUtils.applyVisibility(View.VISIBLE, it) }
                val sv2 = hostBar.secondaryView
                sv2?.let { ViewUtils.setAlpha(it, alpha) }
            }
        }

        @JvmStatic
        fun `onChanged$438`(observer: TargetObserver, value: Any?) {
            val v = value as Boolean
            // Only a true value refreshes the sticker bar visibility.
            if (v) {
                val sbs = observer.target as StickerBarScene
                sbs.updateStickerBarVisibility()
            }
        }

        @JvmStatic
        fun `onChanged$439`(observer: TargetObserver, value: Any?) {
            val sbs = observer.target as StickerBarScene
            sbs.updateStickerBarVisibility()
        }

        @JvmStatic
        fun `onChanged$44`(observer: TargetObserver, value: Any?) {
            val v = value as Boolean
            if (v) {
                val p15 = observer.target as SceneHost
                // true attaches the scene tagged FTCRecordBottomTabScene to the host, and false
                // detaches it.
                FragmentTransactionHelper.attach(p15, "FTCRecordBottomTabScene")
            } else {
                val p16 = observer.target as SceneHost
                FragmentTransactionHelper.detach(p16, "FTCRecordBottomTabScene")
            }
        }

        @JvmStatic
        fun `onChanged$440`(observer: TargetObserver, value: Any?) {
            val sbs = observer.target as StickerBarScene
            sbs.updateStickerBarVisibility()
        }

        @JvmStatic
        fun `onChanged$441`(observer: TargetObserver, value: Any?) {
            val sbs = observer.target as StickerBarScene
            sbs.updateStickerBarVisibility()
        }

        @JvmStatic
        fun `onChanged$442`(observer: TargetObserver, value: Any?) {
            val sbs = observer.target as StickerBarScene
            sbs.updateStickerBarVisibility()
        }

        @JvmStatic
        fun `onChanged$443`(observer: TargetObserver, value: Any?) {
            val sbs = observer.target as StickerBarScene
            sbs.updateStickerBarVisibility()
            val spc = sbs.getStickerComponent()
            // Bar state is recomputed only when the sticker component exists and has no applied
            // effect. canRecord and isSplitShooting are read before refresh runs, so
            // updateBarState receives the values from before the refresh. Either value is null
            // when its component is absent.
            if (spc != null && !EffectApplier.isEffectApplied(spc)) {
                val hostBar = sbs.getStickerBar()
                val rc0 = sbs.getRecordApiComponent()
                val can = rc0?.canRecord()?.value
                val ss = sbs.getSplitShootApiComponent()
                val split = ss?.isSplitShooting()
                val ss0 = sbs.getSplitShootApiComponent()
                ss0?.refresh()
                hostBar.updateBarState(can, split)
            }
        }

        @JvmStatic
        fun `onChanged$444`(observer: TargetObserver, value: Any?) {
            val sbs = observer.target as StickerBarScene
            val layout = sbs.getStickerBar().barLayout
            if (layout != null) {
                ViewUtils.setLayoutVisibility(View.GONE, layout)
            }
        }

        @JvmStatic
        fun `onChanged$445`(observer: TargetObserver, value: Any?) {
            val v = value as Boolean
            val sbs = observer.target as StickerBarScene
            // true refreshes visibility, binds the bar layout to the view found by id inside
            // hostView, and shows the primary view. false brings the scene's view to the front,
            // recomputes bar state the same way as onChanged$443, and hides the primary view.
            if (v) {
                sbs.updateStickerBarVisibility()
                val hostBar = sbs.getStickerBar()
                StickerBarHelper.bind(hostBar.barLayout, hostBar.hostView.findViewById<View>(R.id.n51))
                val pv = sbs.getStickerBar().primaryView
                pv?.let { ViewUtils.applyVisibility(View.VISIBLE, it) }
            } else {
                val mv = sbs.sceneManager.findViewById<View>(sbs.sceneId)
                mv?.bringToFront()
                val hostBar = sbs.getStickerBar()
                val rc = sbs.getRecordApiComponent()
                val can = rc?.canRecord()?.value
                val ss = sbs.getSplitShootApiComponent()
                val split = ss?.isSplitShooting()
                val ss0 = sbs.getSplitShootApiComponent()
                ss0?.refresh()
                hostBar.updateBarState(can, split)
                val pv = sbs.getStickerBar().primaryView
                pv?.let { ViewUtils.applyVisibility(View.GONE, it) }
            }
        }

        @JvmStatic
        fun `onChanged$446`(observer: TargetObserver, value: Any?) {
            val p17 = observer.target as ScopedOwner
            p17.panel.hide()
        }

        @JvmStatic
        fun `onChanged$447`(observer: TargetObserver, value: Any?) {
            val p18 = observer.target as ScopedOwner
            val holder = p18.stickerHolder
            val ef = EffectApplier.extractEffect(holder)
            if (ef != null) {
                // The panel is shown only for a DIY prop with non-empty text. Any other extracted
                // effect hides it, and a null effect leaves the panel as it is.
                if (DiyPropParser.isDiyProp(ef) && DiyPropParser.getDiyText(ef).length > 0) {
                    p18.panel.show()
                } else {
                    p18.panel.hide()
                }
            }
        }

        @JvmStatic
        fun `onChanged$448`(observer: TargetObserver, value: Any?) {
            val p19 = observer.target as ScopedOwner
            // Makes the same decision as onChanged$447, but is skipped entirely while suppressed
            // is true.
            if (!p19.suppressed) {
                val holder = p19.stickerHolder
                val ef = EffectApplier.extractEffect(holder)
                if (ef != null) {
                    if (DiyPropParser.isDiyProp(ef) && DiyPropParser.getDiyText(ef).length > 0) {
                        p19.panel.show()
                    } else {
                        p19.panel.hide()
                    }
                }
            }
        }

        @JvmStatic
        fun `onChanged$449`(observer: TargetObserver, value: Any?) {
            val p20 = observer.target as ScopedOwner
            val panel = p20.stickerHolder.getPanel()
            // Subscribes only when both the panel and its visibility flow exist. observeOn
            // delivers items on the IO scheduler, and every notification here adds another
            // subscription.
            if (panel != null) {
                val flow = panel.visibilityFlow()
                if (flow != null) {
                    flow.observeOn(IoScheduler.io()).subscribe(ObserverDispatcher(p20, 77))
                }
            }
        }

        @JvmStatic
        fun `onChanged$45`(observer: TargetObserver, value: Any?) {
            val v = value as VisibilityFlags
            val host = observer.target as BottomTabHost
            val flag = v.isVisible
            // Hiding is unconditional. Showing is skipped only when isEnabled is false and the
            // context either has a non-zero duration or is in retake or editor-pro record mode.
            // For example, visible and disabled with duration 0 and neither mode still shows the
            // tab, while the same flags with duration 3_000 leave the tab as it is.
            if (flag) {
                val sc0 = host.getShortVideoContext()
                val notLocked = sc0.getDuration() == 0L
                if (!v.isEnabled && (!notLocked || (host.getShortVideoContext().cameraComponentModel.isRetakeMode || host.getShortVideoContext().cameraComponentModel.isEditorProRecordMode))) {
                    Unit
                } else {
                    host.showBottomTab(true)
                }
            } else {
                host.showBottomTab(false)
            }
        }

        @JvmStatic
        fun `onChanged$450`(observer: TargetObserver, value: Any?) {
            val tag = value as ActionEvent?
            val p = observer.target as ScopedOwner
            // Opens the panel with an empty string, but only on the record tab and only when the
            // event tag matches RECORD_NOW.
            if (p.isRecordTab && tag!!.tag == EditorTabType.RECORD_NOW.tag) {
                p.stickerHolder.showPanel(true, "")
            }
        }

        @JvmStatic
        fun `onChanged$451`(observer: TargetObserver, value: Any?) {
            val evt = value as ActionEvent?
            if (evt?.payload != EditorTabType.RECORD_LIGHTENING_TEXT.tag) {
                val p21 = observer.target as ActionHandler
                val h = p21.getStickerApiComponent().effectHolder()
                val v = h.current().flow().value as Effect?
                if ((evt != null && (evt.type == 1 || evt.type == 2 || evt.type == 3)) || v == null || !EffectValidator.isValid(v)) {
                    p21.text = evt?.payload?.toString()
                }
            }
        }

        @JvmStatic
        fun `onChanged$452`(observer: TargetObserver, value: Any?) {
            val p22 = observer.target as ActionController
            // proceed runs only if canProceed returns true at the moment of this notification.
            if (p22.canProceed.invoke()) {
                p22.proceed.invoke()
            }
        }

        @JvmStatic
        fun `onChanged$453`(observer: TargetObserver, value: Any?) {
            val ok = value as Boolean?
            if (ok != null && ok) {
                val p23 = observer.target as CameraModel
                p23.startCamera()
            }
        }

        @JvmStatic
        fun `onChanged$454`(observer: TargetObserver, value: Any?) {
            val effect = value as Effect?
            val p24 = observer.target as CameraModel
            // The effect is forwarded unchanged, null included.
            p24.applyEffect(effect)
        }
    }
}
