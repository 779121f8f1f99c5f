/*
 * Holds a one-argument function object that carries a single captured value in target, plus a
 * companion of static bodies that each take such an object and one argument and return a result as
 * Any?. Most bodies follow one path: cast the argument to a DiContainer, read uptime, build a
 * component, report it to the ComponentRegistry2 held in target, then call afterInit with that
 * uptime. registerComponents feeds the registry's componentStore thirteen
 * interface-to-implementation pairs, mostly using new CapturedLambda5 objects as factories. The
 * other bodies copy fields from the target into TraceErrorContext or AIGC model objects, compare
 * or copy mention items, drive playback, configure navigation or dialogs, or convert sizes,
 * returning Unit when there is no value.
 */
package kotlin.jvm.internal

import app.ui.ApiComponent
import app.ui.AICreateTaskInfo
import app.ui.AttrResolver
import app.ui.BackgroundApi
import app.ui.BackgroundComponent
import app.ui.ButtonStyle
import app.ui.ColorCallback
import app.ui.ComponentBinder
import app.ui.ComponentFactoryHelper
import app.ui.ComponentRegistry2
import app.ui.DensityUtils
import app.ui.DialogBuilder
import app.ui.DiContainer
import app.ui.EditLogger
import app.ui.EditPreviewApi
import app.ui.EffectPanelFactory
import app.ui.EffectSession
import app.ui.LambdaBase
import app.ui.LoadMode
import app.ui.Logger
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavButtonAction
import app.ui.NavTitle
import app.ui.PermissionErrorInfo
import app.ui.PreviewModel
import app.ui.PreviewState
import app.ui.RecordAdapterApi
import app.ui.RecordAdapterComponent
import app.ui.RecordComponentApi
import app.ui.ResourceInitTask
import app.ui.ServiceLocator
import app.ui.StageComponentB
import app.ui.StageComponentC
import app.ui.StageComponentE
import app.ui.StageResultB
import app.ui.StageResultC
import app.ui.StageResultE
import app.ui.StickerStateHolder
import app.ui.StoryPublishNetworkComponent
import app.ui.ApiComponentImpl
import app.ui.ThumbnailInitTask
import app.ui.TimelineComponent
import android.content.Context
import android.os.SystemClock
import beauty.BeautyPanelHost
import camera.CameraApiComponent
import com.bytedance.creativex.recorder.beauty.BeautyComponent
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.account.loginapproval.TwoStepPromoteFragment
import com.ss.android.ugc.aweme.aigc.quality.trace.TraceErrorContext
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCGenerationModel
import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCGenerationModel
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.creative.model.mention.MentionResponse
import com.ss.android.ugc.aweme.creative.model.mention.SpecMentionResponse
import com.ss.android.ugc.aweme.ftc.FTCVideoRecordNewActivity
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailAssem
import com.ss.android.ugc.aweme.shortvideo.filter.VideoRecordComponent
import com.ss.android.ugc.aweme.shortvideo.filter.FilterComponent
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControl
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.ui.component.RecordPanelComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.RecordComponent
import com.ss.android.ugc.gamora.recorder.sticker.StickerLogicComponent
import online.lihon.tiktok.R
import panel.core.StickerApiComponent

/**
 * A one-argument function whose static bodies read their captured state only from target; each
 * body casts target to the type it needs, so a mismatched target fails with ClassCastException on
 * first use.
 */
open class CapturedLambda5 : LambdaBase, Function1<Any?, Any?> {
    /**
     * Captured value shared by every body below; only syncPlayback tolerates null, because it
     * casts to a nullable type and uses safe calls, while the rest cast to non-null types.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Uptime is read before the constructor runs, so afterInit receives a value from before
         * construction and registration; the registry is told about the component before afterInit
         * runs, and the component itself becomes the return value.
         */
        @JvmStatic
        fun createStoryPublishComponent(lambda: CapturedLambda5, p1: Any?): Any? {
            val container = p1 as DiContainer
            val s = SystemClock.uptimeMillis()
            val component = StoryPublishNetworkComponent(container)
            (lambda.target as ComponentRegistry2).onComponentCreated(component)
            component.afterInit(s)
            return component
        }

        @JvmStatic
        fun syncPlayback(lambda: CapturedLambda5, p1: Any?): Any? {
            val targetPlay = p1 as Boolean
            (lambda.target as EditPreviewApi?)?.playerData()?.value?.let { player ->
                if (targetPlay) player.play() else player.pause()
            }
            return Unit
        }

        @JvmStatic
        fun invokeCallback(lambda: CapturedLambda5, p1: Any?): Any? {
            // The cast only checks that the argument is a Boolean; its value is ignored, so the
            // captured Function0 runs for both true and false.
            p1 as Boolean
            (lambda.target as Function0<*>).invoke()
            return Unit
        }

        /**
         * Same create, register, afterInit order as createStoryPublishComponent, with
         * StageComponentC built from the container.
         */
        @JvmStatic
        fun createStageComponentC(lambda: CapturedLambda5, p1: Any?): Any? {
            val container = p1 as DiContainer
            val s = SystemClock.uptimeMillis()
            val component = StageComponentC(container)
            (lambda.target as ComponentRegistry2).onComponentCreated(component)
            component.afterInit(s)
            return component
        }

        /**
         * Same pattern as createStageComponentC, building StageComponentE.
         */
        @JvmStatic
        fun createStageComponentE(lambda: CapturedLambda5, p1: Any?): Any? {
            val container = p1 as DiContainer
            val s = SystemClock.uptimeMillis()
            val component = StageComponentE(container)
            (lambda.target as ComponentRegistry2).onComponentCreated(component)
            component.afterInit(s)
            return component
        }

        /**
         * Same pattern, building PreviewModel from the container.
         */
        @JvmStatic
        fun createPreviewComponent(lambda: CapturedLambda5, p1: Any?): Any? {
            val container = p1 as DiContainer
            val s = SystemClock.uptimeMillis()
            val component = PreviewModel(container)
            (lambda.target as ComponentRegistry2).onComponentCreated(component)
            component.afterInit(s)
            return component
        }

        /**
         * The argument is never cast or read, so this factory accepts any value, including null,
         * and builds RecordAdapterComponent with no container.
         */
        @JvmStatic
        fun createRecordAdapterComponent(lambda: CapturedLambda5, p1: Any?): Any? {
            val s = SystemClock.uptimeMillis()
            val component = RecordAdapterComponent()
            (lambda.target as ComponentRegistry2).onComponentCreated(component)
            component.afterInit(s)
            return component
        }

        /**
         * Builds through ComponentFactoryHelper.create with null as the second argument, then
         * registers and initializes the result like the other factories.
         */
        @JvmStatic
        fun createFactoryComponent(lambda: CapturedLambda5, p1: Any?): Any? {
            val container = p1 as DiContainer
            val s = SystemClock.uptimeMillis()
            val component = ComponentFactoryHelper.create(container, null)
            (lambda.target as ComponentRegistry2).onComponentCreated(component)
            component.afterInit(s)
            return component
        }

        @JvmStatic
        fun createApiComponentImpl(lambda: CapturedLambda5, p1: Any?): Any? {
            val container = p1 as DiContainer
            val s = SystemClock.uptimeMillis()
            val component = ApiComponentImpl(container)
            (lambda.target as ComponentRegistry2).onComponentCreated(component)
            component.afterInit(s)
            return component
        }

        /**
         * Builds a VideoRecordComponent, passing the same name string twice, then false and null;
         * register and afterInit follow as usual.
         */
        @JvmStatic
        fun createTimelineComponent(lambda: CapturedLambda5, p1: Any?): Any? {
            val container = p1 as DiContainer
            val s = SystemClock.uptimeMillis()
            val component = VideoRecordComponent(container, "VideoRecordNewActivity", "VideoRecordNewActivity", false, null)
            (lambda.target as ComponentRegistry2).onComponentCreated(component)
            component.afterInit(s)
            return component
        }

        /**
         * Builds BackgroundComponent with false as its second argument, then follows the usual
         * register and afterInit order.
         */
        @JvmStatic
        fun createBackgroundComponent(lambda: CapturedLambda5, p1: Any?): Any? {
            val container = p1 as DiContainer
            val s = SystemClock.uptimeMillis()
            val component = BackgroundComponent(container, false)
            (lambda.target as ComponentRegistry2).onComponentCreated(component)
            component.afterInit(s)
            return component
        }

        @JvmStatic
        fun createStickerPanel(lambda: CapturedLambda5, p1: Any?): Any? {
            val container = p1 as DiContainer
            val s = SystemClock.uptimeMillis()
            // Uptime is taken before this call, so its cost falls inside the interval that
            // afterInit receives.
            ServiceLocator.getInstance().getApplicationService().isDebug()
            // The sticker component comes from EffectPanelFactory, with the key "default", the
            // container, three nulls and 60.
            val component = EffectPanelFactory.createStickerLogicComponent("default", container, null, null, null, 60)
            (lambda.target as ComponentRegistry2).onComponentCreated(component)
            component.afterInit(s)
            return component
        }

        /**
         * Builds the nav bar contents in full before handing them over: one start action, a
         * secondary-style enabled button whose label and click handler both use the captured
         * TwoStepPromoteFragment, and a title read from that fragment's string resources.
         */
        @JvmStatic
        fun setupNavBar(lambda: CapturedLambda5, p1: Any?): Any? {
            val nav = p1 as TuxNavBar
            val navActions = NavActionsBuilder()
            // The start actions array has exactly one slot, and index 0 is filled with the button
            // before the array is passed on.
            val actions = arrayOfNulls<NavAction>(1)
            val button = NavButtonAction()
            button.text = (lambda.target as TwoStepPromoteFragment).getString(R.string.BJE)
            button.enabled = true
            button.style = ButtonStyle.SECONDARY
            button.setOnClick(CapturedActionLambda(lambda.target as TwoStepPromoteFragment, 431))
            actions[0] = button
            navActions.setStartActions(actions)
            val navTitle = NavTitle()
            navTitle.title = (lambda.target as TwoStepPromoteFragment).getString(R.string.dfg)
            navActions.navTitle = navTitle
            // The nav bar receives the builder only after the button and title are set, so it
            // never sees partial contents.
            nav.setNavActions(navActions)
            return Unit
        }

        /**
         * Same pattern, building RecordComponent from the container.
         */
        @JvmStatic
        fun createShortVideoComponent(lambda: CapturedLambda5, p1: Any?): Any? {
            val container = p1 as DiContainer
            val s = SystemClock.uptimeMillis()
            val component = RecordComponent(container)
            (lambda.target as ComponentRegistry2).onComponentCreated(component)
            component.afterInit(s)
            return component
        }

        /**
         * Same pattern, building StageComponentB from the container.
         */
        @JvmStatic
        fun createStageComponentB(lambda: CapturedLambda5, p1: Any?): Any? {
            val container = p1 as DiContainer
            val s = SystemClock.uptimeMillis()
            val component = StageComponentB(container)
            (lambda.target as ComponentRegistry2).onComponentCreated(component)
            component.afterInit(s)
            return component
        }

        /**
         * Registers thirteen components with the argument registry, one after another in the order
         * written, all with LoadMode.IMMEDIATE and null as the third argument; the captured
         * FTCVideoRecordNewActivity is used only by the first factory.
         */
        @JvmStatic
        fun registerComponents(lambda: CapturedLambda5, p1: Any?): Any? {
            val registry = p1 as ComponentRegistry2
            val activity = lambda.target as FTCVideoRecordNewActivity
            // One load mode is shared by every registration below, so changing it here changes all
            // thirteen.
            val loadMode = LoadMode.IMMEDIATE
            Logger.log("register component ${RecordPanelComponent::class.java.name} api ${CameraApiComponent::class.java.name}")
            // Each registration logs the implementation and interface names, makes a fresh
            // ComponentBinder, and passes it to a factory object rather than an instance, so no
            // binder is shared between components.
            val recordPanelBinder = ComponentBinder()
            // RecordPanelComponent is registered under CameraApiComponent with a PairCaptureLambda
            // that also captures the activity; it is the only factory here that receives the
            // activity.
            registry.componentStore.register(registry.owner, loadMode, null, CameraApiComponent::class.java,
                RecordPanelComponent::class.java, PairCaptureLambda(recordPanelBinder, registry, activity, 210))
            Logger.log("register component ${RecordControl::class.java.name} api ${RecordControlApi::class.java.name}")
            val recordControlBinder = ComponentBinder()
            // The CapturedLambda5 factories from here on capture the binder and the registry plus
            // an integer argument, and each registration gets its own integer.
            registry.componentStore.register(registry.owner, loadMode, null, RecordControlApi::class.java,
                RecordControl::class.java, CapturedLambda5(recordControlBinder, registry, 535))
            Logger.log("register component ${ApiComponentImpl::class.java.name} api ${ApiComponent::class.java.name}")
            val apiComponentBinder = ComponentBinder()
            registry.componentStore.register(registry.owner, loadMode, null, ApiComponent::class.java,
                ApiComponentImpl::class.java, CapturedLambda5(apiComponentBinder, registry, 536))
            Logger.log("register component ${FilterComponent::class.java.name} api ${TimelineComponent::class.java.name}")
            val filterBinder = ComponentBinder()
            registry.componentStore.register(registry.owner, loadMode, null, TimelineComponent::class.java,
                FilterComponent::class.java, CapturedLambda5(filterBinder, registry, 537))
            Logger.log("register component ${BackgroundComponent::class.java.name} api ${BackgroundApi::class.java.name}")
            val backgroundBinder = ComponentBinder()
            registry.componentStore.register(registry.owner, loadMode, null, BackgroundApi::class.java,
                BackgroundComponent::class.java, CapturedLambda5(backgroundBinder, registry, 538))
            Logger.log("register component ${BeautyComponent::class.java.name} api ${BeautyPanelHost::class.java.name}")
            val beautyBinder = ComponentBinder()
            // BeautyComponent is registered under BeautyPanelHost through CapturedFactoryLambda
            // rather than CapturedLambda5.
            registry.componentStore.register(registry.owner, loadMode, null, BeautyPanelHost::class.java,
                BeautyComponent::class.java, CapturedFactoryLambda(beautyBinder, registry, 812))
            Logger.log("register component ${StickerLogicComponent::class.java.name} api ${StickerApiComponent::class.java.name}")
            val stickerBinder = ComponentBinder()
            // StickerLogicComponent is registered under StickerApiComponent with a CapturedLambda5
            // factory.
            registry.componentStore.register(registry.owner, loadMode, null, StickerApiComponent::class.java,
                StickerLogicComponent::class.java, CapturedLambda5(stickerBinder, registry, 539))
            Logger.log("register component ${RecordComponent::class.java.name} api ${RecordComponentApi::class.java.name}")
            val recordBinder = ComponentBinder()
            // RecordComponent is registered under RecordComponentApi with a CapturedLambda5
            // factory.
            registry.componentStore.register(registry.owner, loadMode, null, RecordComponentApi::class.java,
                RecordComponent::class.java, CapturedLambda5(recordBinder, registry, 540))
            Logger.log("register component ${StageComponentB::class.java.name} api ${StageResultB::class.java.name}")
            val stageBBinder = ComponentBinder()
            // The three stage components B, C and E are registered under their matching result
            // interfaces, in that order.
            registry.componentStore.register(registry.owner, loadMode, null, StageResultB::class.java,
                StageComponentB::class.java, CapturedLambda5(stageBBinder, registry, 541))
            Logger.log("register component ${StageComponentC::class.java.name} api ${StageResultC::class.java.name}")
            val stageCBinder = ComponentBinder()
            registry.componentStore.register(registry.owner, loadMode, null, StageResultC::class.java,
                StageComponentC::class.java, CapturedLambda5(stageCBinder, registry, 531))
            Logger.log("register component ${StageComponentE::class.java.name} api ${StageResultE::class.java.name}")
            val stageEBinder = ComponentBinder()
            registry.componentStore.register(registry.owner, loadMode, null, StageResultE::class.java,
                StageComponentE::class.java, CapturedLambda5(stageEBinder, registry, 532))
            Logger.log("register component ${PreviewModel::class.java.name} api ${PreviewState::class.java.name}")
            val previewBinder = ComponentBinder()
            // PreviewModel is registered under PreviewState, and RecordAdapterComponent under
            // RecordAdapterApi is last.
            registry.componentStore.register(registry.owner, loadMode, null, PreviewState::class.java,
                PreviewModel::class.java, CapturedLambda5(previewBinder, registry, 533))
            Logger.log("register component ${RecordAdapterComponent::class.java.name} api ${RecordAdapterApi::class.java.name}")
            val recordAdapterBinder = ComponentBinder()
            registry.componentStore.register(registry.owner, loadMode, null, RecordAdapterApi::class.java,
                RecordAdapterComponent::class.java, CapturedLambda5(recordAdapterBinder, registry, 534))
            return Unit
        }

        /**
         * Same create, register, afterInit pattern, building ResourceInitTask from the container.
         */
        @JvmStatic
        fun createResourceComponent(lambda: CapturedLambda5, p1: Any?): Any? {
            val container = p1 as DiContainer
            val s = SystemClock.uptimeMillis()
            val component = ResourceInitTask(container)
            (lambda.target as ComponentRegistry2).onComponentCreated(component)
            component.afterInit(s)
            return component
        }

        /**
         * Same pattern, building EffectSession from the container.
         */
        @JvmStatic
        fun createEffectSession(lambda: CapturedLambda5, p1: Any?): Any? {
            val container = p1 as DiContainer
            val s = SystemClock.uptimeMillis()
            val component = EffectSession(container)
            (lambda.target as ComponentRegistry2).onComponentCreated(component)
            component.afterInit(s)
            return component
        }

        /**
         * Same pattern, building ThumbnailInitTask from the container.
         */
        @JvmStatic
        fun createThumbnailComponent(lambda: CapturedLambda5, p1: Any?): Any? {
            val container = p1 as DiContainer
            val s = SystemClock.uptimeMillis()
            val component = ThumbnailInitTask(container)
            (lambda.target as ComponentRegistry2).onComponentCreated(component)
            component.afterInit(s)
            return component
        }

        /**
         * Resolves the color attribute against the captured scene's context; when resolveColor
         * returns null the callback is skipped, so the block only ever receives a non-null color.
         */
        @JvmStatic
        fun bindAttrColor(lambda: CapturedLambda5, p1: Any?): Any? {
            val block = p1 as ColorCallback
            val color = AttrResolver.resolveColor(R.attr.zz, (lambda.target as ImageEditRootScene).requireSceneContext())
            if (color != null) {
                block.onColor(color)
            }
            return Unit
        }

        @JvmStatic
        fun saveEditModel(lambda: CapturedLambda5, p1: Any?): Any? {
            // Logging happens before openEditPage(false) so the entry records the edit model as it
            // stood before the page opens; the argument is ignored.
            EditLogger.log((lambda.target as ImageEditRootScene).editModel, "save")
            (lambda.target as ImageEditRootScene).openEditPage(false)
            return Unit
        }

        /**
         * A null argument yields 0; otherwise the dp value is converted with the captured Context
         * and truncated toward zero by toInt, so a conversion result of 3.75 becomes 3 and -0.5
         * becomes 0.
         */
        @JvmStatic
        fun toPixelSize(lambda: CapturedLambda5, p1: Any?): Any? {
            return (p1 as Float?)?.let { value ->
                DensityUtils.dpToPx(value, lambda.target as Context).toInt()
            } ?: 0
        }

        /**
         * The argument must be a non-null String, otherwise the cast throws before updateValue is
         * called.
         */
        @JvmStatic
        fun setStickerValue(lambda: CapturedLambda5, p1: Any?): Any? {
            p1 as String
            (lambda.target as StickerStateHolder).updateValue(p1)
            return Unit
        }

        /**
         * Fills the context for the permission check: the code comes straight from the captured
         * PermissionErrorInfo, and the message joins type and message with a colon and space, so
         * type "A" and message "B" give "A: B".
         */
        @JvmStatic
        fun fillFunctionErrorContext(lambda: CapturedLambda5, p1: Any?): Any? {
            val context = p1 as TraceErrorContext
            context.functionName = "checkCreativeModelPermission"
            context.errorCode = (lambda.target as PermissionErrorInfo).code
            context.errorMessage = "${(lambda.target as PermissionErrorInfo).type}: ${(lambda.target as PermissionErrorInfo).message}"
            return Unit
        }

        /**
         * Copies only the error code and message from the captured generation model; functionName
         * is left untouched, unlike the other error fillers here.
         */
        @JvmStatic
        fun fillGenerationError(lambda: CapturedLambda5, p1: Any?): Any? {
            val context = p1 as TraceErrorContext
            context.errorCode = (lambda.target as AIGCGenerationModel).errorCode
            context.errorMessage = (lambda.target as AIGCGenerationModel).errorMsg
            return Unit
        }

        /**
         * Copies progress, description, remaining time and prompt from the captured task info onto
         * the writable model on every call; only the initial remaining time is guarded.
         */
        @JvmStatic
        fun updateTaskProgress(lambda: CapturedLambda5, p1: Any?): Any? {
            p1 as WritableAIGCGenerationModel
            p1.setProgress((lambda.target as AICreateTaskInfo).progress)
            p1.setTaskDesc((lambda.target as AICreateTaskInfo).taskDesc)
            p1.setRemainTime((lambda.target as AICreateTaskInfo).remainTime)
            // The initial remaining time is only recorded once
            if ((lambda.target as AICreateTaskInfo).remainTime > 0L && p1.getInitialRemainTime() < 0L) {
                // With the initial value at -1 and remainTime 30, this records 30; a later update
                // with 20 leaves it at 30, and a remainTime of 0 leaves -1 in place until a
                // positive value arrives.
                p1.setInitialRemainTime((lambda.target as AICreateTaskInfo).remainTime)
            }
            p1.setTaskPrompt((lambda.target as AICreateTaskInfo).taskPrompt)
            return Unit
        }

        /**
         * Returns a boxed Boolean that is true when the argument's uid equals the captured item's
         * uid; == is null-safe, so two null uids also match.
         */
        @JvmStatic
        fun sameUid(lambda: CapturedLambda5, p1: Any?): Any? {
            p1 as MentionDataItem
            return p1.uid == (lambda.target as MentionDataItem).uid
        }

        /**
         * Returns a copy of the captured item in which only relationType is taken from the
         * argument; every other field keeps the captured item's value.
         */
        @JvmStatic
        fun copyMentionItem(lambda: CapturedLambda5, p1: Any?): Any? {
            p1 as MentionDataItem
            return (lambda.target as MentionDataItem).copy(
                relationType = p1.relationType,
            )
        }

        /**
         * Records the cameo mention lookup failure: status code and message go into the code and
         * message fields, and the whole response's toString() goes into the detailed message.
         */
        @JvmStatic
        fun fillSpecMentionError(lambda: CapturedLambda5, p1: Any?): Any? {
            val context = p1 as TraceErrorContext
            context.functionName = "getSpecificCameosMentionData"
            context.errorCode = (lambda.target as SpecMentionResponse).statusCode
            context.errorMessage = (lambda.target as SpecMentionResponse).statusMsg
            context.errorDetailedMessage = (lambda.target as SpecMentionResponse).toString()
            return Unit
        }

        /**
         * Same field mapping as fillSpecMentionError, for a MentionResponse under the name
         * getRecommendMentionList.
         */
        @JvmStatic
        fun fillRecommendMentionError(lambda: CapturedLambda5, p1: Any?): Any? {
            val context = p1 as TraceErrorContext
            context.functionName = "getRecommendMentionList"
            context.errorCode = (lambda.target as MentionResponse).statusCode
            context.errorMessage = (lambda.target as MentionResponse).statusMsg
            context.errorDetailedMessage = (lambda.target as MentionResponse).toString()
            return Unit
        }

        /**
         * Identical to fillRecommendMentionError except for the function name searchMentionList.
         */
        @JvmStatic
        fun fillSearchMentionError(lambda: CapturedLambda5, p1: Any?): Any? {
            val context = p1 as TraceErrorContext
            context.functionName = "searchMentionList"
            context.errorCode = (lambda.target as MentionResponse).statusCode
            context.errorMessage = (lambda.target as MentionResponse).statusMsg
            context.errorDetailedMessage = (lambda.target as MentionResponse).toString()
            return Unit
        }

        /**
         * Adds a primary and a secondary action, each a new CapturedLambda5 that captures the same
         * EffectDraftDetailAssem with its own integer, so the two buttons run different bodies.
         */
        @JvmStatic
        fun configureDraftDialog(lambda: CapturedLambda5, p1: Any?): Any? {
            p1 as DialogBuilder
            p1.addPrimaryAction(R.string.esd, CapturedLambda5(lambda.target as EffectDraftDetailAssem, 558))
            p1.addSecondaryAction(R.string.ese, CapturedLambda5(lambda.target as EffectDraftDetailAssem, 559))
            return Unit
        }

        /**
         * Hands withState a new CapturedLambda5 that captures the view model, then logs the
         * "delete" event; the log call comes after withState returns, and the argument is ignored.
         */
        @JvmStatic
        fun deleteDraft(lambda: CapturedLambda5, p1: Any?): Any? {
            val model = (lambda.target as EffectDraftDetailAssem).viewModel()
            model.withState(CapturedLambda5(model, 561))
            (lambda.target as EffectDraftDetailAssem).logEvent("delete")
            return Unit
        }
    }
}
