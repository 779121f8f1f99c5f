/*
 * Bundles two captured values and an integer index into one-argument callbacks for recording,
 * editing, sticker, flash and voice-change screens. Each constructor stores the index and places
 * its two arguments into capturedFirst and capturedSecond. For a few index values, a constructor
 * swaps which argument goes into which field. The static methods in the companion take an instance
 * plus the call argument and cast the captured values back to concrete types. They then build and
 * initialize a UI component, copy a state object, register edit-slot components, or react to a
 * click or event. Component factories read the clock before construction and pass that timestamp
 * to afterInit once the component exists.
 */
package kotlin.jvm.internal

import adapters.IndexedObserver
import android.graphics.RectF
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.audioedit.voicechange.vcstream.svc.SVCTask
import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.gamora.recorder.frontflash.adjustment.FrontFlashAdjustmentCoordinator
import common.AddYoursSettings
import common.AddYoursSticker
import common.BottomBarApi
import common.BottomBarComponent
import common.BottomBarState
import common.CaptionApi
import common.CaptionComponent
import common.CaptionState
import common.CollectionHelpers
import common.ComponentParams
import common.ComponentScope
import common.DescriptionApi
import common.DescriptionComponent
import common.DescriptionState
import common.DraftDialog
import common.EditModelChecks
import common.EditSlotHost
import common.EditorPanel
import common.EventTracker
import common.ExtraSlotApi
import common.ExtraSlotComponent
import common.ExtraSlotState
import common.FlashAdjustmentApi
import common.FlashController
import common.FragmentHost
import common.ImageCanvas
import common.InstanceHolder
import common.LambdaBase
import common.ListAdapterHost
import common.ListItem
import app.ui.LoadMode
import common.MediaItem
import common.MediaLoader
import common.Navigator
import common.PageAction
import common.PageState
import common.PanelMode
import common.PanelSource
import common.PanelUiState
import common.PermissionPromptScene
import common.PreviewApi
import common.PreviewComponent
import common.PreviewState
import common.PromptEventLogger
import common.PromptPreferences
import common.RecordBottomBarComponent
import common.RecordFilterComponent
import common.RecordHost
import common.RecordMusicComponent
import common.RecordSideBarComponent
import common.RecordSpeedComponent
import common.RecordTimerComponent
import common.RecordTopBarComponent
import common.SlotLogger
import common.SpeedOption
import common.SpeedPanelApi
import common.StateCell
import common.StickerEditScene
import common.StickerGesture
import common.StickerHandle
import common.StickerLayer
import common.StickerPanel
import common.StickerTrayApi
import common.StickerType
import common.StickerView
import common.StringBuilderPool
import common.SvcTaskScheduler
import common.TitleApi
import common.TitleComponent
import common.TitleLayout
import common.TitleState
import common.ToolAction
import common.ToolConfig
import common.ToolState
import common.ToolbarApi
import common.ToolbarComponent
import common.ToolbarItem
import common.ToolbarState
import app.ui.TopBarApi
import common.TopBarComponent
import common.TopBarHost
import common.TopBarOptions
import common.TopBarState
import common.TransitionNode
import app.ui.VcEvent
import common.ViewScope
import app.ui.VisibilityState
import common.VoiceEffect
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R
import sticker.StickerItem

// Merged one-argument lambda: the static bodies below each read the two captured values.
open class AwS401S0200000_36_I1 : LambdaBase, Function1<Any?, Any?> {

    /**
     * Set once by every constructor; apart from choosing field order in three of the constructors,
     * the shown code only stores it.
     */
    @JvmField
    val dispatchIndex: Int

    /**
     * Holds one of the two constructor arguments. Which one depends on the constructor and, for
     * three constructors, on dispatchIndex. Each static body casts it to the type it expects.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * The other constructor argument. A static body whose cast does not match what was stored here
     * throws, so callers must pair each index with the right constructor argument order.
     */
    @JvmField
    var capturedSecond: Any? = null

    /**
     * Every method here takes the lambda instance and the single call argument and returns a value
     * of type Any?. Handlers that only cause side effects return Unit.
     */
    companion object {
        /**
         * Handles the allow click on a permission prompt. It flags the scene, logs the click only
         * when the scene has an edit model, marks the prompt as shown, and then runs the captured
         * callback.
         */
        @JvmStatic
        fun onAllowClicked(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val scene = lambda.capturedFirst as PermissionPromptScene
            // Set before logging and before the callback, so code run by the callback already sees
            // allowClicked as true.
            scene.allowClicked = true
            val editModel = scene.editModel
            // With no edit model there is nothing to log against, so the click event is skipped,
            // but the prompt is still marked shown and the callback still runs.
            if (editModel != null) {
                val currentScene = lambda.capturedFirst as PermissionPromptScene
                val eventContext = currentScene.getEventContext()
                PromptEventLogger.logClick(editModel, eventContext, "click_allow")
            }
            // Marked shown before the callback is invoked, so the preference is already recorded
            // whatever the callback does next.
            PromptPreferences.markShown()
            (lambda.capturedSecond as Function0<*>).invoke()
            return Unit
        }

        /**
         * Returns a copy of the incoming panel state with the captured mode and source. The null
         * and the trailing 5 are passed through to copyDefault as they stand.
         */
        @JvmStatic
        fun copyPanelState(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            return PanelUiState.copyDefault(
                arg as PanelUiState?,
                lambda.capturedFirst as PanelMode?,
                null,
                lambda.capturedSecond as PanelSource?,
                5
            )
        }

        /**
         * Builds the record top bar for the captured host. Unlike the side bar, timer, filter,
         * speed and music factories, it attaches the component to ComponentScope before afterInit.
         */
        @JvmStatic
        fun createRecordTopBar(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val params = arg as ComponentParams?
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = RecordTopBarComponent(lambda.capturedSecond as RecordHost?, params)
            // Attachment happens between construction and afterInit, so the component is already
            // attached when its init completes.
            ComponentScope.attach(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        /**
         * Same sequence as createRecordTopBar, including the ComponentScope.attach call before
         * afterInit, but for the bottom bar.
         */
        @JvmStatic
        fun createRecordBottomBar(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val params = arg as ComponentParams?
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = RecordBottomBarComponent(lambda.capturedSecond as RecordHost?, params)
            ComponentScope.attach(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        /**
         * Builds the side bar without a ComponentScope.attach call. It only constructs the
         * component and runs afterInit with the timestamp taken before construction.
         */
        @JvmStatic
        fun createRecordSideBar(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val params = arg as ComponentParams?
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = RecordSideBarComponent(lambda.capturedSecond as RecordHost?, params)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        /**
         * Copies the tool state. The tool id and enabled flag come from the captured config, and
         * the action comes from capturedSecond. The null, false and 234 arguments go to
         * copyDefault unchanged.
         */
        @JvmStatic
        fun copyToolState(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val state = arg as ToolState?
            val config = lambda.capturedFirst as ToolConfig
            val enabled = config.enabled
            return ToolState.copyDefault(
                state,
                config.toolId,
                null,
                lambda.capturedSecond as ToolAction?,
                enabled,
                null,
                false,
                false,
                234
            )
        }

        /**
         * Same construct-then-afterInit sequence as the side bar, for the timer component, with no
         * ComponentScope attach.
         */
        @JvmStatic
        fun createRecordTimer(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val params = arg as ComponentParams?
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = RecordTimerComponent(lambda.capturedSecond as RecordHost?, params)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        /**
         * Same sequence for the filter component, with the timestamp read before the constructor.
         */
        @JvmStatic
        fun createRecordFilter(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val params = arg as ComponentParams?
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = RecordFilterComponent(lambda.capturedSecond as RecordHost?, params)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        /**
         * Same sequence for the speed component.
         */
        @JvmStatic
        fun createRecordSpeed(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val params = arg as ComponentParams?
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = RecordSpeedComponent(lambda.capturedSecond as RecordHost?, params)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        /**
         * Reacts to a chosen sticker model. If the scene's sticker model is not from following an
         * Add Yours entry, it removes the ADD_YOURS sticker with the model's id. Otherwise it
         * either applies the model directly or updates the tray's existing Add Yours sticker.
         */
        @JvmStatic
        fun onAddYoursStickerSelected(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val model = arg as StickerModel?
            if ((lambda.capturedFirst as StickerEditScene).shortVideoContext.creativeModel.stickerModel.isFromFollowAddYours) {
                // With the tray flow off, the scene applies the model itself and the tray is not
                // consulted.
                if (!AddYoursSettings.useTrayFlow) {
                    (lambda.capturedFirst as StickerEditScene).applySticker(model)
                } else {
                    val tray = lambda.capturedSecond as StickerTrayApi
                    val type = StickerType.ADD_YOURS
                    // Only the first ADD_YOURS sticker in the tray is considered. An empty tray,
                    // or a first entry that is not an AddYoursSticker, leaves everything
                    // unchanged.
                    val first = CollectionHelpers.firstOrNull(tray.getStickers(type))
                    val sticker = first as? AddYoursSticker
                    if (sticker != null) {
                        // The topic text is read here, before updateSticker, and handed to the
                        // update callback together with the scene and the sticker, using index 0.
                        val topicText = sticker.getInfo().topicText
                        (lambda.capturedSecond as StickerTrayApi).updateSticker(
                            type,
                            sticker,
                            AwS101S1200000_36_I1(lambda.capturedFirst as StickerEditScene?, sticker, topicText, 0)
                        )
                    }
                }
            } else {
                (lambda.capturedSecond as StickerTrayApi).removeSticker(StickerType.ADD_YOURS, model!!.id)
            }
            // Reached on all branches. Note that the removal branch forces the model non-null and
            // throws if the argument was null.
            return Unit
        }

        /**
         * Same construct-then-afterInit sequence as the other record factories, for the music
         * component.
         */
        @JvmStatic
        fun createRecordMusic(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val params = arg as ComponentParams?
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = RecordMusicComponent(lambda.capturedSecond as RecordHost?, params)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        /**
         * Builds the title component for the captured edit-slot host and runs afterInit with the
         * pre-construction timestamp.
         */
        @JvmStatic
        fun createTitleComponent(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val params = arg as ComponentParams?
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = TitleComponent(lambda.capturedSecond as EditSlotHost?, params)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        /**
         * Builds the edit bottom bar for the captured edit-slot host, using the same timing
         * sequence as createTitleComponent.
         */
        @JvmStatic
        fun createBottomBarComponent(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val params = arg as ComponentParams?
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = BottomBarComponent(lambda.capturedSecond as EditSlotHost?, params)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        /**
         * Registers the edit-page slot components in a fixed order: preview, title, top bar,
         * toolbar, then the extra slot, caption, description and bottom bar. The extra slot is
         * registered only when the captured edit model supports it. All registrations use
         * immediate loading. The top bar and toolbar start shown, and the rest start hidden.
         */
        @JvmStatic
        fun registerSlotComponents(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val scope = arg as ComponentScope
            val hide = VisibilityState.HIDE
            val host = lambda.capturedSecond as EditSlotHost?
            val mode = LoadMode.IMMEDIATE
            // Every registration is preceded by one log line naming the component class and its
            // API class. The builder is taken from the pool and released back when the string is
            // produced.
            SlotLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                .append(PreviewComponent::class.java.name).append(" api ").append(PreviewApi::class.java.name)))
            // Each registration gets its own fresh InstanceHolder, handed to the factory lambda
            // together with the scope and host.
            val previewHolder = InstanceHolder()
            scope.registrar.register(scope.owner, mode, null, PreviewApi::class.java, PreviewComponent::class.java,
                PreviewState::class.java, R.id.z7s, hide,
                AwS388S0200000_23_I1(previewHolder, scope, host, 207))

            val titleHost = lambda.capturedSecond as EditSlotHost?
            SlotLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                .append(TitleComponent::class.java.name).append(" api ").append(TitleApi::class.java.name)))
            val titleHolder = InstanceHolder()
            scope.registrar.register(scope.owner, mode, null, TitleApi::class.java, TitleComponent::class.java,
                TitleState::class.java, R.id.eg1, hide,
                AwS401S0200000_36_I1(titleHolder, scope, titleHost, 91))

            // The top bar is one of only two slots registered with SHOW; the toolbar below reuses
            // this same value.
            val topBarHost = lambda.capturedSecond as EditSlotHost?
            val show = VisibilityState.SHOW
            SlotLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                .append(TopBarComponent::class.java.name).append(" api ").append(TopBarApi::class.java.name)))
            val topBarHolder = InstanceHolder()
            scope.registrar.register(scope.owner, mode, null, TopBarApi::class.java, TopBarComponent::class.java,
                TopBarState::class.java, R.id.yvj, show,
                AwS388S0200000_23_I1(topBarHolder, scope, topBarHost, 208))

            val toolbarHost = lambda.capturedSecond as EditSlotHost?
            SlotLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                .append(ToolbarComponent::class.java.name).append(" api ").append(ToolbarApi::class.java.name)))
            val toolbarHolder = InstanceHolder()
            scope.registrar.register(scope.owner, mode, null, ToolbarApi::class.java, ToolbarComponent::class.java,
                ToolbarState::class.java, R.id.j69, show,
                AwS399S0200000_34_I1(toolbarHolder, scope, toolbarHost, 53))

            // When supportsExtraSlot returns false, the extra slot is skipped entirely, and
            // caption is the first of the slots that share R.id.dqr.
            if (EditModelChecks.supportsExtraSlot(lambda.capturedFirst as VideoPublishEditModel?)) {
                val extraHost = lambda.capturedSecond as EditSlotHost?
                val extraModel = lambda.capturedFirst as VideoPublishEditModel?
                SlotLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                    .append(ExtraSlotComponent::class.java.name).append(" api ").append(ExtraSlotApi::class.java.name)))
                val extraHolder = InstanceHolder()
                scope.registrar.register(scope.owner, mode, null, ExtraSlotApi::class.java, ExtraSlotComponent::class.java,
                    ExtraSlotState::class.java, R.id.dqr, hide,
                    AwS227S0300000_36_I1(extraHolder, scope, extraHost, extraModel, 15))
            }

            val captionHost = lambda.capturedSecond as EditSlotHost?
            val captionModel = lambda.capturedFirst as VideoPublishEditModel?
            SlotLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                .append(CaptionComponent::class.java.name).append(" api ").append(CaptionApi::class.java.name)))
            val captionHolder = InstanceHolder()
            // Caption uses the same container id as the extra slot and description, so up to three
            // slots share one view container.
            scope.registrar.register(scope.owner, mode, null, CaptionApi::class.java, CaptionComponent::class.java,
                CaptionState::class.java, R.id.dqr, hide,
                AwS227S0300000_36_I1(captionHolder, scope, captionHost, captionModel, 16))

            val descriptionModel = lambda.capturedFirst as VideoPublishEditModel?
            val descriptionHost = lambda.capturedSecond as EditSlotHost?
            SlotLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                .append(DescriptionComponent::class.java.name).append(" api ").append(DescriptionApi::class.java.name)))
            val descriptionHolder = InstanceHolder()
            // The factory here receives the model before the host, the reverse of the caption and
            // extra-slot factories, which pass the host before the model.
            scope.registrar.register(scope.owner, mode, null, DescriptionApi::class.java, DescriptionComponent::class.java,
                DescriptionState::class.java, R.id.dqr, hide,
                AwS227S0300000_36_I1(descriptionHolder, scope, descriptionModel, descriptionHost, 17))

            val bottomBarHost = lambda.capturedSecond as EditSlotHost?
            SlotLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                .append(BottomBarComponent::class.java.name).append(" api ").append(BottomBarApi::class.java.name)))
            val bottomBarHolder = InstanceHolder()
            scope.registrar.register(scope.owner, mode, null, BottomBarApi::class.java, BottomBarComponent::class.java,
                BottomBarState::class.java, R.id.jb2, hide,
                AwS401S0200000_36_I1(bottomBarHolder, scope, bottomBarHost, 92))
            // Registration only declares the slots; no component is constructed inside this
            // method.
            return Unit
        }

        /**
         * Builds the editor top bar. It sets options to false, false before afterInit, so the init
         * step runs with those options already in place.
         */
        @JvmStatic
        fun createTopBarComponent(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val params = arg as ComponentParams?
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = TopBarComponent(lambda.capturedSecond as TopBarHost?, params, false)
            component.setOptions(TopBarOptions(false, false))
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        /**
         * Reports a save_draft click with the dialog's event parameters, then runs the captured
         * callback.
         */
        @JvmStatic
        fun onSaveDraft(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            EventTracker.reportClick((lambda.capturedFirst as DraftDialog).eventParams, "save_draft")
            (lambda.capturedSecond as Function0<*>).invoke()
            return Unit
        }

        /**
         * Reports the same save_draft event name and runs the captured callback in the same order
         * as onSaveDraft.
         */
        @JvmStatic
        fun onSaveDraftConfirmed(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            EventTracker.reportClick((lambda.capturedFirst as DraftDialog).eventParams, "save_draft")
            (lambda.capturedSecond as Function0<*>).invoke()
            return Unit
        }

        /**
         * Observes the flash controller's flash state on behalf of the captured lifecycle owner.
         * It uses an IndexedObserver bound to the front-flash coordinator with index 216.
         */
        @JvmStatic
        fun observeFlashState(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            (arg as FlashController).getFlashState()
                .observe(lambda.capturedFirst as LifecycleOwner?,
                    IndexedObserver(lambda.capturedSecond as FrontFlashAdjustmentCoordinator?, 216))
            return Unit
        }

        /**
         * Connects a flash adjustment API to the coordinator, but only while the captured owner's
         * lifecycle has not reached DESTROYED. Once it is destroyed, nothing is registered.
         */
        @JvmStatic
        fun bindFlashAdjustment(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val api = arg as FlashAdjustmentApi
            if ((lambda.capturedFirst as LifecycleOwner).lifecycle.currentState != Lifecycle.State.DESTROYED) {
                // The coordinator's listener is added first. Then a HostObserver holding both the
                // API and the coordinator is added to the owner's lifecycle.
                api.addListener((lambda.capturedSecond as FrontFlashAdjustmentCoordinator).adjustmentListener)
                (lambda.capturedFirst as LifecycleOwner).lifecycle
                    .addObserver(FrontFlashAdjustmentCoordinator.HostObserver(api,
                        lambda.capturedSecond as FrontFlashAdjustmentCoordinator))
            }
            return Unit
        }

        /**
         * Settles a voice-change task from a stream event. Finish and the four failure names
         * complete the task through SvcTaskScheduler. Any other event name returns without
         * completing it.
         */
        @JvmStatic
        fun onVcEvent(lambda: AwS401S0200000_36_I1, arg: Any?): Any? {
            val event = arg as VcEvent
            when (event.name) {
                "EVENT_VC_FINISHED" -> {
                    val session = (lambda.capturedFirst as SVCTask).taskState.session
                    // A finished event with an invalid session still completes the task, but as
                    // failed, and the effect type is not written.
                    if (!session.isValid()) {
                        val task = lambda.capturedFirst as SVCTask
                        task.succeeded = false
                        SvcTaskScheduler.complete(task)
                        return Unit
                    }
                    // The effect type is written into the session before the task is marked
                    // succeeded and completed.
                    session.effectType = (lambda.capturedSecond as VoiceEffect).type.value()
                    val task = lambda.capturedFirst as SVCTask
                    task.succeeded = true
                    SvcTaskScheduler.complete(task)
                    return Unit
                }
                "EVENT_SERVER_FAILED", "EVENT_VC_WEBSOCKET_CONNECT_FAILED", "EVENT_VC_FAILED", "EVENT_SDK_FAILED" -> {
                }
                else -> return Unit
            }
            // Failure events reach this check. For example, EVENT_VC_FAILED with code 40000010
            // sets the effect type, sets degraded to true, marks the task succeeded and completes
            // it. The same event with any other code completes it as failed.
            if (event.code == 40000010) {
                val session = (lambda.capturedFirst as SVCTask).taskState.session
                val effect = lambda.capturedSecond as VoiceEffect
                session.effectType = effect.type.value()
                session.degraded = true
                val task = lambda.capturedFirst as SVCTask
                task.succeeded = true
                SvcTaskScheduler.complete(task)
            } else {
                val task = lambda.capturedFirst as SVCTask
                task.succeeded = false
                SvcTaskScheduler.complete(task)
            }
            return Unit
        }
    }

    /**
     * Sticker layer and gesture pairing. For example, index 122 stores the layer in capturedFirst
     * and the gesture in capturedSecond, while index 124 stores the gesture first and the layer
     * second.
     */
    constructor(layer: StickerLayer?, gesture: StickerGesture?, i: Int) : super(1) {
        dispatchIndex = i
        when (i) {
            122, 123, 128, 129, 131, 133, 142, 145, 148 -> {
                capturedFirst = layer
                capturedSecond = gesture
            }
            else -> {
                capturedFirst = gesture
                capturedSecond = layer
            }
        }
    }

    /**
     * Only indices 183 and 184 keep the view scope first. Every other index stores the panel first
     * and the view scope second.
     */
    constructor(viewScope: ViewScope?, panel: EditorPanel?, i: Int) : super(1) {
        dispatchIndex = i
        when (i) {
            183, 184 -> {
                capturedFirst = viewScope
                capturedSecond = panel
            }
            else -> {
                capturedFirst = panel
                capturedSecond = viewScope
            }
        }
    }

    /**
     * Indices 143 and 144 store the canvas first and the rect second. Every other index stores the
     * rect first.
     */
    constructor(rect: RectF?, canvas: ImageCanvas?, i: Int) : super(1) {
        dispatchIndex = i
        when (i) {
            143, 144 -> {
                capturedFirst = canvas
                capturedSecond = rect
            }
            else -> {
                capturedFirst = rect
                capturedSecond = canvas
            }
        }
    }

    /**
     * Both state cells are stored in argument order regardless of the index.
     */
    constructor(first: StateCell?, second: StateCell?, i: Int) : super(1) {
        dispatchIndex = i
        capturedFirst = first
        capturedSecond = second
    }

    /**
     * Always stores the bundle first and the host second, the reverse of the parameter order, so
     * bodies built on this constructor read the host from capturedSecond.
     */
    constructor(host: FragmentHost?, bundle: Bundle?, i: Int) : super(1) {
        dispatchIndex = i
        capturedFirst = bundle
        capturedSecond = host
    }

    /**
     * Stores the navigator first and the bundle second for every index, unlike the FragmentHost
     * constructor.
     */
    constructor(navigator: Navigator?, bundle: Bundle?, i: Int) : super(1) {
        dispatchIndex = i
        capturedFirst = navigator
        capturedSecond = bundle
    }

    /**
     * Stores the adapter host first and the list item second.
     */
    constructor(adapterHost: ListAdapterHost?, item: ListItem?, i: Int) : super(1) {
        dispatchIndex = i
        capturedFirst = adapterHost
        capturedSecond = item
    }

    /**
     * Stores the from node first and the to node second.
     */
    constructor(from: TransitionNode?, to: TransitionNode?, i: Int) : super(1) {
        dispatchIndex = i
        capturedFirst = from
        capturedSecond = to
    }

    /**
     * Stores the title layout first and the expanded title module second.
     */
    constructor(titleLayout: TitleLayout?, module: ExpandedTitleModule?, i: Int) : super(1) {
        dispatchIndex = i
        capturedFirst = titleLayout
        capturedSecond = module
    }

    /**
     * Stores the speed panel first and the speed option second.
     */
    constructor(speedPanel: SpeedPanelApi?, option: SpeedOption?, i: Int) : super(1) {
        dispatchIndex = i
        capturedFirst = speedPanel
        capturedSecond = option
    }

    /**
     * Stores the page state first and the page action second.
     */
    constructor(pageState: PageState?, pageAction: PageAction?, i: Int) : super(1) {
        dispatchIndex = i
        capturedFirst = pageState
        capturedSecond = pageAction
    }

    /**
     * Matches copyPanelState, which reads the mode from capturedFirst and the source from
     * capturedSecond.
     */
    constructor(mode: PanelMode?, source: PanelSource?, i: Int) : super(1) {
        dispatchIndex = i
        capturedFirst = mode
        capturedSecond = source
    }

    /**
     * Stores the loader first and the media item second.
     */
    constructor(loader: MediaLoader?, item: MediaItem?, i: Int) : super(1) {
        dispatchIndex = i
        capturedFirst = loader
        capturedSecond = item
    }

    /**
     * Stores the toolbar item first and the view scope second, the reverse of the EditorPanel
     * constructor's default order.
     */
    constructor(toolbarItem: ToolbarItem?, viewScope: ViewScope?, i: Int) : super(1) {
        dispatchIndex = i
        capturedFirst = toolbarItem
        capturedSecond = viewScope
    }

    /**
     * Stores the sticker panel first and the sticker type second.
     */
    constructor(panel: StickerPanel?, type: StickerType?, i: Int) : super(1) {
        dispatchIndex = i
        capturedFirst = panel
        capturedSecond = type
    }

    /**
     * Stores the sticker handle first and the sticker item second.
     */
    constructor(handle: StickerHandle?, item: StickerItem?, i: Int) : super(1) {
        dispatchIndex = i
        capturedFirst = handle
        capturedSecond = item
    }

    /**
     * Stores the sticker view first and the motion event second.
     */
    constructor(view: StickerView?, event: MotionEvent?, i: Int) : super(1) {
        dispatchIndex = i
        capturedFirst = view
        capturedSecond = event
    }

    /**
     * Stores the sticker view first and the sticker item second, in the same positions as the
     * MotionEvent overload.
     */
    constructor(view: StickerView?, item: StickerItem?, i: Int) : super(1) {
        dispatchIndex = i
        capturedFirst = view
        capturedSecond = item
    }
}
