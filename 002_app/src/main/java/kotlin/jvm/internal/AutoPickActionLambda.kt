/*
 * Static handlers in the companion act on whatever object is stored in `target`, each casting it
 * to the type it needs: the auto-pick panel, the root scene, a filter widget, an alpha-video data
 * info, a camera controller or an AI theme dialog. The largest handler, `handleRepickResult`,
 * turns an `AutoPickInput` into panel state. It tracks how many covers the first show and a repick
 * are waiting on, and it holds back cover and theme binding while the close animation runs.
 * `startSlideOutAnimation` and `resetSessionState` cover closing the panel and re-entering it.
 * `registerComponents` wires the data components and the UI slots into a registry, choosing one
 * panel implementation by experiment and switch.
 */
package kotlin.jvm.internal

import app.ui.AutoPickInput
import app.ui.AutoPickStatus
import app.ui.AutoPickPanel2
import app.ui.AutoPickRootScene
import app.ui.AutoPickOrchestration
import app.ui.AutoPickApiProvider
import app.ui.AutoPickOutcome
import app.ui.AutoPickRootActions
import app.ui.AutoPickPanelApi
import app.ui.AutoPickPanelExperiment
import app.ui.AlphaVideoApi
import app.ui.AlphaVideoComponent
import app.ui.AlphaVideoScene
import app.ui.AutoPickLogger
import app.ui.AnchorResetEvent
import app.ui.PanelAction2
import app.ui.PanelMode
import app.ui.DiContainer
import app.ui.VisibilityState
import app.ui.LoadMode
import app.ui.InitTiming
import app.ui.ComponentBinder
import app.ui.ComponentRegistry2
import app.ui.Logger2
import app.ui.BaseComponent
import app.ui.LambdaBase
import app.ui.Logger11
import app.ui.ErrorLogger
import app.ui.ScanAnalysisComponent
import app.ui.ScanAnalysisApi
import app.ui.FilterPipelineComponent
import app.ui.FilterPipeline
import app.ui.AlbumDataProvider
import app.ui.AlbumDataProviderApi
import app.ui.CmpSwitch
import app.ui.CmpPanelEntry
import app.ui.CmpAutoPickPanelComponent
import app.ui.CmpAutoPickPanelScene
import app.ui.ClipRailPanelComponent
import app.ui.ClipRailPanelScene
import app.ui.CoverCameraController
import app.ui.ViewUtils
import app.ui.InterpolatorFactory
import app.lambda.AnimatorListenerLambda
import app.lambda.RunnableLambda

import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.View
import android.widget.RadioButton
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.view.panel.AiThemeListDialog
import com.bytedance.android.live.publicscreen.impl.widget.ExtendedScreenFilterWidget
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.lightinteract.api.model.AlphaVideoFileModel
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource
import com.ss.android.ugc.aweme.service.ITemplateDebugService
import kotlin.text.b0
import online.lihon.tiktok.R

// Lambda bodies for the auto-pick panel, alpha video, camera and AI theme actions.
class AutoPickActionLambda : LambdaBase(), Function1<Any?, Any?> {

    /**
     * The object every handler acts on. It must already be set to the exact type that handler
     * casts to, or the cast throws.
     */
    @JvmField var target: Any? = null

    companion object {
        @JvmStatic
        fun handleRepickResult(lambda: AutoPickActionLambda, arg: Any?): Any {
            // The panel mode is rendered for every input, including `ERROR`; all remaining state
            // updates are skipped on error.
            val input = arg as AutoPickInput
            (lambda.target as AutoPickPanel2).renderPanelMode(input)
            if (input.status != AutoPickStatus.ERROR) {
                (lambda.target as AutoPickPanel2).errorRetryInProgress = false
                (lambda.target as AutoPickPanel2).totalCoverCount = input.totalCount
                // Counts the URIs for which `b0.LJJJJIZL` returns false and caps the result at 3,
                // matching the three-slot flag arrays. For example, 5 such URIs give 3, and none
                // gives 0.
                val min = minOf(3, input.coverUris.count { !b0.LJJJJIZL(it) })
                // First-show tracking is armed only once: before content is shown, while not
                // dismissing, when no count has been set yet, and only if there is at least one
                // cover. A zero count leaves it unarmed, so the next input can still arm it.
                if (!(lambda.target as AutoPickPanel2).hasShownContent() && !(lambda.target as AutoPickPanel2).dismissing && (lambda.target as AutoPickPanel2).firstShowCoverCount == 0 && min > 0) {
                    (lambda.target as AutoPickPanel2).firstShowCoverCount = min
                    (lambda.target as AutoPickPanel2).firstShowCoverReadyCount = 0
                    (lambda.target as AutoPickPanel2).firstShowCoverReadyFlags = BooleanArray(3)
                    (lambda.target as AutoPickPanel2).firstShowRevealed = false
                }
                // A token of 0, or one equal to `lastRequestToken`, does not start a new repick.
                // With `lastRequestToken` at 17, token 42 starts one, and a second input with 42
                // falls to the else branch.
                val token = input.token
                // Token passed to cover layout: the new request's token, the still-pending repick
                // token, or 0 once data is ready.
                val coverToken: Long
                if (token != 0L && token != (lambda.target as AutoPickPanel2).lastRequestToken) {
                    (lambda.target as AutoPickPanel2).lastRequestToken = token
                    // Same capped count as `min`, recomputed for the repick bookkeeping and the
                    // log.
                    val min1 = minOf(3, input.coverUris.count { !b0.LJJJJIZL(it) })
                    Logger11.log(AutoPickLogger.INSTANCE, "AutoPickPanelScene", "[Cover] Await repick covers: token=" + token + ", count=" + min1)
                    (lambda.target as AutoPickPanel2).cancelRevealTask()
                    (lambda.target as AutoPickPanel2).repickToken = token
                    (lambda.target as AutoPickPanel2).repickCoverCount = min1
                    (lambda.target as AutoPickPanel2).repickCoverReadyCount = 0
                    (lambda.target as AutoPickPanel2).coverReadyFlags = BooleanArray(3)
                    (lambda.target as AutoPickPanel2).dataReady = min1 == 0
                    // With no covers to wait for, the repick finishes at once. Otherwise the panel
                    // waits for covers, and a task is posted to run after 5000 ms.
                    if ((lambda.target as AutoPickPanel2).dataReady) {
                        (lambda.target as AutoPickPanel2).finishRepick()
                    } else {
                        // The task is stored in `revealTask` so that `cancelRevealTask`, called
                        // above for the next new token, can reach it.
                        val task = RunnableLambda(token, lambda.target as AutoPickPanel2, 1)
                        (lambda.target as AutoPickPanel2).revealTask = task
                        (lambda.target as AutoPickPanel2).rootView?.let { HandlerHook.viewPostDelay(it, task, 5000L) }
                    }
                    // Equal to `token` here, since this branch only runs for the incoming token.
                    coverToken = input.token
                } else {
                    // Late inputs for an unfinished repick keep its token, so cover loads can
                    // still be matched to it; after readiness 0 is used.
                    coverToken = if ((lambda.target as AutoPickPanel2).dataReady) {
                        0L
                    } else {
                        (lambda.target as AutoPickPanel2).repickToken
                    }
                }
                // Binding is deferred while a dismiss is in progress and either the slide-out or
                // the fade-out has not ended. Both must have ended before covers are laid out
                // directly.
                val deferred = (lambda.target as AutoPickPanel2).dismissing && (!(lambda.target as AutoPickPanel2).slideOutEnded || !(lambda.target as AutoPickPanel2).fadeOutEnded)
                if (deferred) {
                    // The latest input overwrites any earlier pending URIs and token, so only the
                    // last deferred result is kept.
                    Logger11.log(AutoPickLogger.INSTANCE, "AutoPickPanelScene", "[Cover] Deferred binding during out-anim, uris=" + input.coverUris.size + ", token=" + coverToken)
                    (lambda.target as AutoPickPanel2).pendingCoverUris = input.coverUris
                    (lambda.target as AutoPickPanel2).pendingCoverToken = coverToken
                } else {
                    (lambda.target as AutoPickPanel2).layoutCoverViews(coverToken, input.coverUris)
                    (lambda.target as AutoPickPanel2).updateCoverSlots(min, input.totalCount)
                }
                // The theme count is shown only outside loading and dismissal, after content has
                // been shown or the first show revealed, and only for a positive total.
                if (!(lambda.target as AutoPickPanel2).dismissing && (lambda.target as AutoPickPanel2).loadState != LoadMode.LOADING && ((lambda.target as AutoPickPanel2).hasShownContent() || (lambda.target as AutoPickPanel2).firstShowRevealed) && input.totalCount > 0) {
                    (lambda.target as AutoPickPanel2).showThemeCount(input.totalCount)
                }
                // The theme text follows the same deferral as the covers, so it is stored as
                // pending rather than written during the out-animation.
                if (deferred) {
                    (lambda.target as AutoPickPanel2).pendingThemeText = input.themeText
                } else {
                    // The debug service hook is called only when the text is bound directly, never
                    // when it is deferred.
                    ITemplateDebugService::class.java.pluggableSpi()?.onThemeTextBound()
                    (lambda.target as AutoPickPanel2).themeTextView?.text = input.themeText
                }
                // llm-first: 收到非空主题文案即提前展示面板
                if (input.status == AutoPickStatus.CONTENT &&
                    !input.themeText.isNullOrEmpty() &&
                    (lambda.target as AutoPickPanel2).loadState == LoadMode.LOADING &&
                    !(lambda.target as AutoPickPanel2).hasShownContent() &&
                    !(lambda.target as AutoPickPanel2).dismissing) {
                    // Reveals the panel while still loading if content arrives with a non-empty
                    // theme text, even when `firstShowCoverReadyCount` is below
                    // `firstShowCoverCount`.
                    Logger11.log(AutoPickLogger.INSTANCE, "AutoPickPanelScene", "[FirstShow] Early reveal: LLM theme ready before all cover decodes (llm-first)")
                    (lambda.target as AutoPickPanel2).traceEvent("first_show_early_reveal_llm", "coverCount=$min coverUris=${input.coverUris.size}")
                    Logger11.log(AutoPickLogger.INSTANCE, "AutoPickTiming", "[panel_first_show_early_reveal_llm] coverCount=$min coverUrisSize=${input.coverUris.size} firstShowCoverReadyCount=${(lambda.target as AutoPickPanel2).firstShowCoverReadyCount} uptimeMs=${SystemClock.uptimeMillis()}")
                    (lambda.target as AutoPickPanel2).revealPanel()
                }
            }
            // Every handler returns `Unit` unless it builds a value, to satisfy the `Function1`
            // return type.
            return Unit
        }

        /**
         * Slides the panel view down by its own height, to hide it at the start of dismissal.
         */
        @JvmStatic
        fun startSlideOutAnimation(lambda: AutoPickActionLambda, arg: Any?): Any {
            val panel = lambda.target as AutoPickPanel2
            val logger = AutoPickLogger.INSTANCE
            Logger11.log(logger, "AutoPickPanelScene", "[AutoPickTrace][CloseAnim] startSlideOutAnimation via dismissEvent")
            // Without a panel view, nothing is animated and only a log line is written.
            val pv = panel.panelView
            if (pv == null) {
                Logger11.log(logger, "AutoPickPanelScene", "[AutoPickTrace][CloseAnim] slide-out skipped: panelRoot is null")
            } else {
                // Any running panel animator is cancelled and cleared first, so two animations
                // never drive the view at once.
                val animator = panel.animator
                animator?.cancel()
                panel.animator = null

                val height = pv.height
                // Uses the laid-out height and falls back to the measured height clamped at 0. For
                // example, a height of 0 with a measured height of 640 animates to 640.
                val distance = if (height > 0) height else pv.measuredHeight.coerceAtLeast(0)
                if (distance > 0) {
                    // Starts from the current translation rather than 0, so a partly moved panel
                    // continues smoothly from where it is.
                    val fromY = pv.translationY
                    Logger11.log(logger, "AutoPickPanelScene", "[AutoPickTrace][CloseAnim] panel slide-out start from=" + fromY + " to=" + distance.toFloat())
                    val animator1 = ObjectAnimator.ofFloat(
                        pv,
                        View.TRANSLATION_Y,
                        *floatArrayOf(pv.translationY, distance.toFloat())
                    )
                    // 200 ms slide with an easing interpolator.
                    animator1.duration = 200L
                    animator1.interpolator = InterpolatorFactory.easeInterpolator()
                    // The listener receives the panel; its code selector 23 is passed as given.
                    animator1.addListener(AnimatorListenerLambda(panel, 23))
                    ViewUtils.startAnimator(animator1)
                    // Kept on the panel so that a later call can cancel it.
                    panel.animator = animator1
                } else {
                    // A zero distance skips the animation and logs both height values.
                    Logger11.log(logger, "AutoPickPanelScene", "[AutoPickTrace][CloseAnim] slide-out skipped: invalid distance=" + distance + ", height=" + pv.height + ", measuredHeight=" + pv.measuredHeight)
                }
            }
            return Unit
        }

        /**
         * Restores the first-show, load and dismiss state to initial values so the panel can be
         * entered again. Repick fields, pending bindings and `dataReady` are left as they are.
         */
        @JvmStatic
        fun resetSessionState(lambda: AutoPickActionLambda, arg: Any?): Any {
            val panel = lambda.target as AutoPickPanel2
            panel.traceEvent("session_reset_for_reentry", "")
            panel.loadState = LoadMode.IDLE
            panel.firstShowRevealed = false
            panel.firstShowCoverCount = 0
            panel.firstShowCoverReadyCount = 0
            panel.firstShowCoverReadyFlags = BooleanArray(3)
            panel.errorRetryInProgress = false
            // With `lastRequestToken` back at 0, the next non-zero token is treated as a new
            // repick.
            panel.lastRequestToken = 0L
            panel.dismissing = false
            return Unit
        }

        @JvmStatic
        fun selectMarkedOption(lambda: AutoPickActionLambda, arg: Any?): Any {
            // Selects the marked viewer option on the insert anchor view. Both lazy values must
            // already hold a View and a RadioButton, or the casts fail.
            val widget = lambda.target as ExtendedScreenFilterWidget
            widget.selectOption(widget.insertAnchor.value as View, widget.markedViewerOption.value as RadioButton, true)
            return Unit
        }

        @JvmStatic
        fun createAutoPickApi(lambda: AutoPickActionLambda, arg: Any?): Any {
            val container = arg as DiContainer
            // Taken before `initComponent`, so the time passed to `afterInit` includes the init
            // call.
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<AutoPickApiProvider> = AutoPickOrchestration(container)
            (lambda.target as ComponentRegistry2).initComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun registerComponents(lambda: AutoPickActionLambda, arg: Any?): Any {
            val componentRegistry = arg as ComponentRegistry2
            val timing = InitTiming.IMMEDIATE
            Logger2.log("register component " + AlbumDataProvider::class.java.name + " api " + AlbumDataProviderApi::class.java.name)
            val binder = ComponentBinder()
            componentRegistry.registry.registerComponent(componentRegistry.owner, timing, null, AlbumDataProviderApi::class.java, AlbumDataProvider::class.java, ComponentFactoryLambda(binder, componentRegistry, 945))
            Logger2.log("register component " + ScanAnalysisComponent::class.java.name + " api " + ScanAnalysisApi::class.java.name)
            val binder1 = ComponentBinder()
            componentRegistry.registry.registerComponent(componentRegistry.owner, timing, null, ScanAnalysisApi::class.java, ScanAnalysisComponent::class.java, ComponentFactoryLambda(binder1, componentRegistry, 946))
            Logger2.log("register component " + FilterPipelineComponent::class.java.name + " api " + FilterPipeline::class.java.name)
            val binder2 = ComponentBinder()
            componentRegistry.registry.registerComponent(componentRegistry.owner, timing, null, FilterPipeline::class.java, FilterPipelineComponent::class.java, ComponentFactoryLambda(binder2, componentRegistry, 947))
            Logger2.log("register component " + AutoPickOrchestration::class.java.name + " api " + AutoPickApiProvider::class.java.name)
            val binder3 = ComponentBinder()
            componentRegistry.registry.registerComponent(componentRegistry.owner, timing, null, AutoPickApiProvider::class.java, AutoPickOrchestration::class.java, AutoPickActionLambda(binder3, componentRegistry, 270))
            // With the experiment off, the legacy panel component is used. With it on, the CMP
            // panel is used if the switch is on and its class loads, otherwise the clip-rail
            // panel.
            if (AutoPickPanelExperiment.isEnabled()) {
                var cmpAvailable = false
                if (CmpSwitch.isEnabled()) {
                    // Loading the class tells whether the CMP module is present
                    val result = runCatching { CmpPanelEntry::class.java }
                    val e = result.exceptionOrNull()
                    if (e != null) {
                        ErrorLogger.log(AutoPickLogger.INSTANCE, "AutoPickRootScene", "CMP module unavailable, fallback to legacy clip-rail panel", e)
                    }
                    cmpAvailable = result.isSuccess
                }
                // All three panel variants register against the same API and container id, and all
                // start hidden. Exactly one of them is registered per call.
                if (cmpAvailable) {
                    val visibility = VisibilityState.HIDE
                    val scene = lambda.target as AutoPickRootScene
                    Logger2.log("register slotUIComponent " + CmpAutoPickPanelComponent::class.java.name + " api " + AutoPickPanelApi::class.java.name)
                    val binder4 = ComponentBinder()
                    componentRegistry.registry.registerSlotComponent(componentRegistry.owner, timing, null, AutoPickPanelApi::class.java, CmpAutoPickPanelComponent::class.java, CmpAutoPickPanelScene::class.java, R.id.bkc, visibility, SlotComponentFactoryLambda(binder4, componentRegistry, scene, 64))
                } else {
                    val visibility = VisibilityState.HIDE
                    val scene = lambda.target as AutoPickRootScene
                    Logger2.log("register slotUIComponent " + ClipRailPanelComponent::class.java.name + " api " + AutoPickPanelApi::class.java.name)
                    val binder4 = ComponentBinder()
                    componentRegistry.registry.registerSlotComponent(componentRegistry.owner, timing, null, AutoPickPanelApi::class.java, ClipRailPanelComponent::class.java, ClipRailPanelScene::class.java, R.id.bkc, visibility, SlotComponentFactoryLambda(binder4, componentRegistry, scene, 65))
                }
            } else {
                val visibility = VisibilityState.HIDE
                val scene = lambda.target as AutoPickRootScene
                Logger2.log("register slotUIComponent " + AutoPickPanelComponent::class.java.name + " api " + AutoPickPanelApi::class.java.name)
                val binder4 = ComponentBinder()
                componentRegistry.registry.registerSlotComponent(componentRegistry.owner, timing, null, AutoPickPanelApi::class.java, AutoPickPanelComponent::class.java, AutoPickPanel2::class.java, R.id.bkc, visibility, SlotComponentFactoryLambda(binder4, componentRegistry, scene, 66))
            }
            // The alpha-video slot is registered on every path, hidden, in its own container.
            val visibility = VisibilityState.HIDE
            val scene = lambda.target as AutoPickRootScene
            Logger2.log("register slotUIComponent " + AlphaVideoComponent::class.java.name + " api " + AlphaVideoApi::class.java.name)
            val binder4 = ComponentBinder()
            componentRegistry.registry.registerSlotComponent(componentRegistry.owner, timing, null, AlphaVideoApi::class.java, AlphaVideoComponent::class.java, AlphaVideoScene::class.java, R.id.bkb, visibility, SlotComponentFactoryLambda(binder4, componentRegistry, scene, 67))
            return Unit
        }

        /**
         * Forwards a panel mode change to the root scene.
         */
        @JvmStatic
        fun applyPanelMode(lambda: AutoPickActionLambda, arg: Any?): Any {
            val mode = arg as PanelMode
            (lambda.target as AutoPickRootScene).onPanelModeChanged(mode)
            return Unit
        }

        @JvmStatic
        fun finishAlphaVideo(lambda: AutoPickActionLambda, arg: Any?): Any {
            val scene = lambda.target as AutoPickRootScene
            val it = scene.alphaVideoSlot
            // If the slot is not ready, `onFinish` is invoked directly with `COMPLETED`, so the
            // flow still ends without playing the video.
            if (it == null) {
                Logger11.log(AutoPickLogger.INSTANCE, "AutoPickRootScene", "[AlphaVideo] slot not ready, fallback finish")
                (scene.getRootActions() as AutoPickRootActions).onFinish.invoke(AutoPickOutcome.COMPLETED)
            } else {
                it.playAlphaVideo((scene.getRootActions() as AutoPickRootActions).onFinish)
            }
            return Unit
        }

        @JvmStatic
        fun toDataSource(lambda: AutoPickActionLambda, arg: Any?): Any {
            val item = arg as AlphaVideoFileModel.Item
            (lambda.target as DataSource.DataInfo).setScaleType(item.align)
            (lambda.target as DataSource.DataInfo).setVersion(item.version)
            (lambda.target as DataSource.DataInfo).setTotalFrame(item.totalFrame)
            (lambda.target as DataSource.DataInfo).setVideoWidth(item.videoWidth)
            (lambda.target as DataSource.DataInfo).setVideoHeight(item.videoHeight)
            (lambda.target as DataSource.DataInfo).setActualWidth(item.actualWidth)
            (lambda.target as DataSource.DataInfo).setActualHeight(item.actualHeight)
            (lambda.target as DataSource.DataInfo).setAlphaArea(item.alphaFrame)
            (lambda.target as DataSource.DataInfo).setRgbArea(item.rgbFrame)
            (lambda.target as DataSource.DataInfo).setMasks(item.masks)
            val source = DataSource()
            // The info is set only as the portrait variant.
            source.setPortraitDataInfo(lambda.target as DataSource.DataInfo)
            return source
        }

        @JvmStatic
        fun onCameraIndexChanged(lambda: AutoPickActionLambda, arg: Any?): Any {
            val intValue = (arg as Number).toInt()
            // The proxy is closed before its index changes and before `openCamera`, so the old
            // camera is released before the new one opens.
            if ((lambda.target as CoverCameraController).getCameraProxy().cameraIndex != intValue) {
                (lambda.target as CoverCameraController).getCameraProxy().close()
                (lambda.target as CoverCameraController).getCameraProxy().cameraIndex = intValue
                (lambda.target as CoverCameraController).openCamera(intValue, findCert("bpea-live_cover_or_profile_reverse_camera", 1476788238))
            }
            return Unit
        }

        @JvmStatic
        fun retryCameraOpen(lambda: AutoPickActionLambda, arg: Any?): Any {
            (lambda.target as CoverCameraController).getCameraProxy().close()
            (lambda.target as CoverCameraController).openCamera((lambda.target as CoverCameraController).getCameraProxy().cameraIndex, findCert("bpea-bpea-live_cover_or_profile_camera_open_retry", 1476788238))
            return Unit
        }

        @JvmStatic
        fun resetTheme(lambda: AutoPickActionLambda, arg: Any?): Any {
            (lambda.target as AiThemeListDialog).getViewModel().dispatch(AnchorResetEvent.INSTANCE)
            return Unit
        }

        @JvmStatic
        fun createTheme(lambda: AutoPickActionLambda, arg: Any?): Any {
            val button = (lambda.target as AiThemeListDialog).primaryButton
            if (button != null && button.isEnabled) {
                // The create params pair supplies the last two event arguments.
                val createParams = (lambda.target as AiThemeListDialog).getViewModel().getCreateParams(null)
                (lambda.target as AiThemeListDialog).sendEvent("create", "", createParams.first, createParams.second)
            }
            (lambda.target as AiThemeListDialog).closePanel()
            (lambda.target as AiThemeListDialog).getViewModel().dispatch(PanelAction2(0))
            return Unit
        }
    }
}
