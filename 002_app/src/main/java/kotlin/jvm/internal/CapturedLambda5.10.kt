/*
 * Each static method in the companion takes a CapturedLambda5 and one argument, casts the captured
 * `target` to the type that method needs, and returns a result, Unit, or a boxed Boolean. Most
 * methods are component factories: they cast the argument to a DiContainer, take an uptime
 * timestamp, build a component, register it with ComponentRegistry, and then call afterInit with
 * that timestamp. The other methods map list indexes to stickers and build sticker panels from a
 * ResultBinder. They also write event params, wire sticker listeners and observers, route effect
 * and panel expand events, and lock a caption mention input. A `target` or argument of the wrong
 * runtime type fails with ClassCastException at the first cast in the method that receives it.
 */
package kotlin.jvm.internal

import X.ApiComponent
import X.AudioModelImpl
import X.AudioRecordComponent
import X.BusinessState2
import X.ClearableInput
import X.ComponentRegistry
import X.ConversationTask2
import X.DiContainer
import X.EffectChecker2
import X.EffectEvent
import X.EffectEventWrapper
import X.EffectInitFactory
import X.EffectInitTask
import X.EffectTracker2
import X.EffectTypeChecker
import X.EventParams3
import X.ExperimentManager3
import X.FirstFrameFlag
import X.FirstFrameKind
import X.FirstFrameModel
import X.IndexEncoder
import X.LambdaBase
import X.ListFactory
import X.LiveEventCountdownHandler
import X.LiveEventFactory
import X.LiveTryOnFactory
import X.MediaScanTask
import X.PanelBundle
import X.PanelBundleV2
import X.PanelLayoutComponent
import X.PanelState9
import X.PreviewDowngradeController
import X.PreviewDowngradeFactory
import X.PublishStateComponent
import X.PublishStateSaver
import X.RecordPageComponent
import X.RecordPresenter3
import X.RecordStateModel
import X.ResultBinder
import X.SceneHolder
import X.ScenePropertyComponent
import X.ShortVideoComponent
import X.StatusModel
import X.StickerAccessor
import X.StickerModel2
import X.StickerPanelHost
import X.StickerUtils
import X.StickerViewFactory
import X.StringBuilderUtils
import X.ViewUtils
import Y.CapturedObserver
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.mention.ui.assem.VideoCaptionMentionRecommendListAssem
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import app.legacy.StickerConfig2
import app.listeners.ActionClickListener

/**
 * The only state is `target`. The companion methods receive the instance as an explicit `lambda`
 * parameter instead of using `this`, so one holder type serves many unrelated callbacks.
 */
class CapturedLambda5 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * This field is untyped, and its expected runtime type is set by whichever companion method
     * receives the instance. A holder must only be passed to methods that cast `target` to the
     * same type; for example, a ResultBinder holder passed to invoke690 throws immediately.
     */
    @JvmField
    public var target: Any? = null

    companion object {
        @JvmStatic
        public fun invoke685(lambda: CapturedLambda5, p1: Any?): Any? {
            // The argument must be a Number. A Long or Double is narrowed by toInt before it is
            // used as the item index, so 3.9 selects index 3.
            val index = (p1 as Number).toInt()
            // The binder item at that index must be an Effect. It is converted to a sticker
            // without any null or bounds check here.
            val effect = (lambda.target as ResultBinder).getItemAt(index) as Effect
            return StickerUtils.toSticker(effect)
        }

        @JvmStatic
        public fun invoke686(lambda: CapturedLambda5, p1: Any?): Any? {
            val view = p1 as View
            val binder = lambda.target as ResultBinder
            // The panel factory is picked from binder.kind: 3 builds a live try-on panel, 4 builds
            // a restyled sticker view, and every other value, including 0 or negatives, builds a
            // list.
            val uiState = when (binder.kind) {
                3 -> {
                    val uiState = binder.panelHolder.panelUiState
                    LiveTryOnFactory.createPanel(uiState, view.context)
                }
                4 -> {
                    val uiState = binder.panelHolder.panelUiState
                    // Kind 4 changes the shared panelUiState in place before the factory runs.
                    // Anything else that later reads the same panelHolder sees style 4, corner
                    // radius 12f and 60f minimum sizes.
                    uiState.style = 4
                    uiState.cornerRadius = 12f
                    uiState.minWidth = 60f
                    uiState.minHeight = 60f
                    val sizeLevel = binder.sizeLevel
                    // Icon, text and badge are switched together: all three are on for sizeLevel 1
                    // or 3 and off for any other level. For example, sizeLevel 2 hides all three.
                    uiState.showIcon = sizeLevel == 1 || sizeLevel == 3
                    uiState.showText = sizeLevel == 1 || sizeLevel == 3
                    uiState.showBadge = sizeLevel == 1 || sizeLevel == 3
                    StickerViewFactory.createPanel(uiState, view.context)
                }
                else -> {
                    val uiState = binder.panelHolder.panelUiState
                    ListFactory.createList(uiState, view.context)
                }
            }
            // The factory result is split with component1 and component2 into its FrameLayout and
            // ConversationTask2. The bundle then also carries the binder with its context, params
            // and data source.
            return PanelBundle(
                uiState.component1() as FrameLayout,
                uiState.component2() as ConversationTask2,
                lambda.target as ResultBinder,
                binder.context,
                binder.params,
                binder.dataSource
            )
        }

        @JvmStatic
        public fun invoke687(lambda: CapturedLambda5, p1: Any?): Any? {
            val view = p1 as View
            val binder = lambda.target as ResultBinder
            val uiState = when (binder.kind) {
                3 -> {
                    val uiState = binder.panelHolder.panelUiState
                    LiveTryOnFactory.createPanel(uiState, view.context)
                }
                4 -> {
                    val uiState = binder.panelHolder.panelUiState
                    uiState.style = 4
                    uiState.cornerRadius = 12f
                    uiState.minWidth = 60f
                    uiState.minHeight = 60f
                    val sizeLevel = binder.sizeLevel
                    uiState.showIcon = sizeLevel == 1 || sizeLevel == 3
                    uiState.showText = sizeLevel == 1 || sizeLevel == 3
                    uiState.showBadge = sizeLevel == 1 || sizeLevel == 3
                    StickerViewFactory.createPanel(uiState, view.context)
                }
                else -> {
                    val uiState = binder.panelHolder.panelUiState
                    ListFactory.createList(uiState, view.context)
                }
            }
            // The panel logic is the same as invoke686, and only the wrapper type differs, so both
            // copies of the kind 4 styling must change together.
            return PanelBundleV2(
                uiState.component1() as FrameLayout,
                uiState.component2() as ConversationTask2,
                lambda.target as ResultBinder,
                binder.context,
                binder.params,
                binder.dataSource
            )
        }

        @JvmStatic
        public fun invoke688(lambda: CapturedLambda5, p1: Any?): Any? {
            // The argument must be a String. It is stored on the captured EventParams3 under the
            // is_ecommerce key, and null is rejected by the cast.
            val value = p1 as String
            (lambda.target as EventParams3).put("is_ecommerce", value)
            return Unit
        }

        @JvmStatic
        public fun invoke689(lambda: CapturedLambda5, p1: Any?): Any? {
            // The builder comes from a pool and goes back to it right away, so the assembled text
            // is not returned. A null throwable message is appended as the text null.
            StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("fetch gecko failed:").append((lambda.target as Throwable).message)
            )
            return Unit
        }

        @JvmStatic
        public fun invoke69(lambda: CapturedLambda5, p1: Any?): Any? {
            val assembApi = p1 as ApiComponent
            val stickerPanelApi = assembApi as StickerPanelHost
            // The countdown handler receives the captured audio model and the
            // LiveEventCountDownStickerModel class. It is installed before the observers below, so
            // it is already in place when their first events arrive.
            stickerPanelApi.setStickerListener(
                LiveEventCountdownHandler(
                    lambda.target as AudioModelImpl,
                    LiveEventCountDownStickerModel::class.java
                )
            )
            val api = lambda.target as AudioModelImpl
            // The primary and secondary record control events are each observed with the audio
            // model as the first observe argument. They use separate CapturedObserver instances
            // around the same sticker panel.
            api.recordControlApi.primaryEvent().observe(api, CapturedObserver(stickerPanelApi, 83))
            val api1 = lambda.target as AudioModelImpl
            api1.recordControlApi.secondaryEvent().observe(api1, CapturedObserver(stickerPanelApi, 84))
            return Unit
        }

        @JvmStatic
        public fun invoke690(lambda: CapturedLambda5, p1: Any?): Any? {
            val event = p1 as EffectEvent
            val effectId = event.id
            val tracker = lambda.target as EffectTracker2
            // The pending id is cleared only when it is set and its integer value equals the event
            // id. For example, a pending 42 and an event id of 42 clear it, while an event id of 7
            // leaves it set.
            if (tracker.pendingId != null && effectId == tracker.pendingId?.toInt()) {
                (lambda.target as EffectTracker2).pendingId = null
            }
            (lambda.target as EffectTracker2).trendingSession?.handleAction(EffectEventWrapper(event))
            return Unit
        }

        @JvmStatic
        public fun invoke691(lambda: CapturedLambda5, p1: Any?): Any? {
            val effect = p1 as Effect
            // The provider is a function that is called each time. A null result counts as no
            // checker.
            val factory = (lambda.target as StickerAccessor).checkerProvider
            val checker = factory.invoke()
            if (checker != null) {
                val accessor = checker.value()
                // The result is true only when the effect is valid and the accessor is enabled.
                // Because of short-circuiting, isEnabled is not called for an invalid effect.
                return (EffectChecker2.isValid(effect) && IndexEncoder.isEnabled(accessor)) as Any
            }
            // With no checker, every effect is rejected.
            return java.lang.Boolean.FALSE as Any
        }

        @JvmStatic
        public fun invoke692(lambda: CapturedLambda5, p1: Any?): Any? {
            // True means the panel expanded and false means it collapsed. A non-Boolean argument
            // throws.
            val isExpanded = p1 as Boolean
            val panel = lambda.target as PanelState9
            if (isExpanded) {
                // On expand, the listener is told first, and the current selection is reapplied
                // only when the last effect exists and its type is supported. With a null
                // listener, only the reapply step can run.
                panel.listener?.onExpand(panel.panelType, panel.position)
                val lastPanelData = (lambda.target as PanelState9).lastEffect
                if (lastPanelData != null && EffectTypeChecker.isSupported(lastPanelData)) {
                    (lambda.target as PanelState9).applySelection(panel.selectedItem)
                }
            } else {
                // On collapse, the listener receives the selected item along with the panel type
                // and position, and no selection is reapplied.
                panel.listener?.onCollapse(panel.selectedItem, panel.panelType, panel.position)
            }
            return Unit
        }

        @JvmStatic
        public fun invoke693(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            // The timestamp is taken before the constructor runs, so afterInit gets a start time
            // that includes construction. Every factory method below follows this pattern.
            val sw = SystemClock.uptimeMillis()
            return PreviewDowngradeController(component).also {
                (lambda.target as ComponentRegistry)
                // Registration happens before afterInit, so the component is already known to the
                // registry when its post-initialisation step runs.
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke694(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // Every call builds and registers a new StickerModel2; no existing instance is looked
            // up or reused.
            return StickerModel2(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke695(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // Built from the same DiContainer argument, a PreviewDowngradeFactory is registered
            // and timed exactly like the controller in invoke693.
            return PreviewDowngradeFactory(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke696(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            return BusinessState2(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke697(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // This builds the same type as invoke695. Calling both produces two separate
            // instances, and each is registered on its own.
            return PreviewDowngradeFactory(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke698(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // The media scan task is constructed, registered and then given its start time, the
            // same as the other factories.
            return MediaScanTask(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke699(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // This builds the same type as invoke694, again as a fresh instance on every call.
            return StickerModel2(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke7(lambda: CapturedLambda5, p1: Any?): Any? {
            val model = p1 as StickerConfig2
            // The target may be null. The flag passed to copyWith is true only when the target
            // equals 0, so null or any other number gives false.
            val style = lambda.target as Int?
            return StickerConfig2.copyWith(
                model, 0, 0, 0, null, 0, style != null && style == 0, false, false, false, false, null, null,
                0, null, null, null, false, null, false, 0.0f, null, 268435391
            )
        }

        @JvmStatic
        public fun invoke70(lambda: CapturedLambda5, p1: Any?): Any? {
            val assembApi = p1 as ApiComponent
            val stickerPanelApi = assembApi as StickerPanelHost
            // The work is deferred until the sticker panel reports ready. The panel and the
            // captured audio model are handed to StickerItem8 at that point.
            stickerPanelApi.runWhenReady(
                StickerItem8(stickerPanelApi, lambda.target as AudioModelImpl, 11)
            )
            return Unit
        }

        @JvmStatic
        public fun invoke700(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // This duplicates invoke698 and yields a second, independently registered
            // MediaScanTask.
            return MediaScanTask(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke701(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // This duplicates invoke696 and constructs and registers another BusinessState2.
            return BusinessState2(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke702(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // The effect init factory follows the same order: timestamp first, then construction,
            // registration and afterInit.
            return EffectInitFactory(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke703(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // The live event factory gets the same registration and timing as the other
            // components.
            return LiveEventFactory(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke704(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // This duplicates invoke702, and each call registers its own EffectInitFactory.
            return EffectInitFactory(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke705(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // The scene property component is built from the container and registered before its
            // afterInit call.
            return ScenePropertyComponent(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke706(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // The short video component is created here. invoke707 builds the same type
            // separately.
            return ShortVideoComponent(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke707(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            return ShortVideoComponent(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke708(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // The record presenter is registered and timed in the same way as the other factory
            // results.
            return RecordPresenter3(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke709(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // The effect init task gets the timestamp captured just before its construction.
            return EffectInitTask(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke71(lambda: CapturedLambda5, p1: Any?): Any? {
            val mentionComponent = lambda.target as VideoCaptionMentionRecommendListAssem
            // The state layout is updated before the status view is shown, so the view becomes
            // visible with the new state already set. Visibility 0 is View.VISIBLE.
            mentionComponent.stateLayout().setState(ArrayLookup2.getArray(587))
            ViewUtils.setViewVisibility(mentionComponent.statusView(), 0)
            val rootView = mentionComponent.statusView()
            val status = (lambda.target as VideoCaptionMentionRecommendListAssem).let {
                // A negative cursor index uses the default status. Otherwise a cached status is
                // reused, and if none exists one is created once with the provider's current text,
                // or an empty string when that text is null.
                if (it.cursorIndex < 0) {
                    it.defaultStatus.value as StatusModel
                } else {
                    it.cachedStatus ?: StatusModel().apply {
                        text = ExperimentManager3.instance.provider().currentValue() ?: ""
                        // Caching means the provider is read only on the first non-negative call.
                        // Later calls keep that first text even if the provider's value changes.
                        it.cachedStatus = this
                    }
                }
            }
            rootView.setStatus(status)
            // The input view's value must be a ClearableInput, and its inner edit text is the view
            // that gets locked.
            val editTextView = (mentionComponent.inputView.value as ClearableInput).editTextView
            val mentionApi = lambda.target as VideoCaptionMentionRecommendListAssem
            // Focus is cleared first, and then clicking, the cursor and both kinds of focusability
            // are turned off. The click action is attached last, so the view is fully locked
            // before taps are routed to ActionClickListener.
            editTextView.clearFocus()
            editTextView.isClickable = false
            editTextView.isCursorVisible = false
            editTextView.isFocusable = false
            editTextView.isFocusableInTouchMode = false
            ViewUtils.setClickAction(ActionClickListener(mentionApi, 2), editTextView)
            return Unit
        }

        @JvmStatic
        public fun invoke710(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // The setting must hold a Number. A value of 1 selects the camera first frame, and any
            // other value, such as 0 or 2, selects the UI first frame.
            val kind = if ((FirstFrameFlag.setting.value as Number).toInt() == 1) FirstFrameKind.CAMERA_FIRST_FRAME else FirstFrameKind.UI_FIRST_FRAME
            // The chosen kind is fixed at construction, so changing the setting later has no
            // effect on a model that was already built.
            return FirstFrameModel(component, kind).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke711(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // The panel layout component is registered before afterInit receives the timestamp
            // taken before construction.
            return PanelLayoutComponent(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke712(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // The record state model is built from the container and registered with its
            // construction timestamp.
            return RecordStateModel(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke713(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // The audio record component follows the same sequence of build, register and
            // afterInit.
            return AudioRecordComponent(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke714(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // The record page component is created and registered just like its sibling factories.
            return RecordPageComponent(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke715(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // The scene holder is constructed from the container, registered, and then given its
            // start time.
            return SceneHolder(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke716(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // The publish state saver is registered before afterInit, the same as every other
            // factory here.
            return PublishStateSaver(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }

        @JvmStatic
        public fun invoke717(lambda: CapturedLambda5, p1: Any?): Any? {
            val component = p1 as DiContainer
            val sw = SystemClock.uptimeMillis()
            // The publish state component is the last factory, and it uses the same
            // timestamp-first ordering.
            return PublishStateComponent(component).also {
                (lambda.target as ComponentRegistry)
                ComponentRegistry.register(it)
                it.`afterInit$als_release`(sw)
            }
        }
    }
}
