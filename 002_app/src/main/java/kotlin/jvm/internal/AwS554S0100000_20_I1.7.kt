/*
 * Holds one captured value in target and supplies many static handlers, each taking an
 * AwS554S0100000_20_I1 as i1 and an argument o1, casting target to the type that handler needs and
 * returning either a result or Unit. The handlers fall into a few groups: filter comparators and
 * predicates over FilterBean, Effect and EffectCategoryResponse; factories that build a component
 * from a DiContainer, register it and call afterInit with a start time; updaters that return
 * copies of an EffectState6 or StickerConfig2 with one slot taken from target; and UI actions that
 * launch coroutines, bind callbacks, observe events or expand or dismiss a sheet. target is the
 * only state the handlers share, and it must hold the right type before a handler runs. A value of
 * the wrong type ends in ClassCastException, and a null that meets a !! ends in
 * NullPointerException.
 */
package kotlin.jvm.internal

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import app.legacy.StickerConfig2
import observer.DispatchingObserver
import ui.AiApi
import app.ui.AutoCutCompletionCollector
import app.ui.AutoCutLoadingObserverLambda
import app.ui.AutoCutProgressView
import app.ui.BackHandler2
import ui.BaseComponent
import app.ui.CaptureResult
import ui.CollectionUtils
import app.ui.ComponentRegistry2
import app.ui.ContextFactory
import ui.CoroutineLauncher
import ui.CoverExtractor
import app.ui.CoverType
import app.ui.CreativeReporter
import ui.DiContainer
import app.ui.DraftReporter
import app.ui.EPMoreOptionComponent
import app.ui.EditAutoSaveDraftComponent
import app.ui.EditFilterScene
import app.ui.EditInstanceFactory
import ui.EditPageController
import app.ui.EditToolBarClickCallbacksComponent
import ui.EditorInitResult
import app.ui.EditorInitTask
import app.ui.EditorItem
import app.ui.EditorProSaveAndCancelComponent
import app.ui.EditorUtils
import app.ui.EffectEligibility
import app.ui.EffectFilter3
import app.ui.EffectInitResult
import app.ui.EffectInitTask
import app.ui.EffectState6
import app.ui.EpRecommendApi
import app.ui.EventParams3
import app.ui.ExportApi
import app.ui.ExportComponent2
import app.ui.ExportInitTask
import app.ui.GreenScreenViewModel
import app.ui.InitTask
import ui.LambdaBase
import app.ui.LoadState
import ui.NewEditToolbarScene
import app.ui.ObserverOwner
import app.ui.PairHolder
import app.ui.PlaybackHost
import app.ui.PlayerState10
import app.ui.PublishVMTask
import app.ui.RecorderInitTask
import app.ui.RecorderResult
import app.ui.ResourceInitTask
import app.ui.ResourceResult2
import app.ui.SelectionStateHolder
import ui.SlotValue
import app.ui.SnapshotResult
import ui.ThreeArgCallback
import app.ui.ThumbnailInitTask
import app.ui.ThumbnailResult
import app.ui.ValueHolder5
import app.ui.ViewInitTask
import com.bytedance.tux.sheet.BaseSheet
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.publish.EffectMobilePublishVM
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

open class AwS554S0100000_20_I1 : LambdaBase(), Function1<Any?, Any?> {
    // Captured value the lambda works on.
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Treats target as a map from filter id to a pair of flags. Returns -1 when the pair's
         * first flag is true for o1's id, and 1 in every other case: a missing id, a null pair or
         * a false flag all give 1. Example: with {7 -> (true, false)}, a FilterBean with id 7
         * gives -1 and one with id 8 gives 1. o1 must be a FilterBean.
         */
        @JvmStatic
        fun compareFirstFlag(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val filterBean1 = o1 as FilterBean
            val flagsById = i1.target as Map<*, *>
            val id = filterBean1.getId()
            // The cast is to a nullable Pair, so an absent key yields null here instead of
            // throwing.
            val pair = flagsById[id] as Pair<Boolean, Boolean>?
            val bool = pair?.first
            // Comparing with true sends both null and false to the 1 branch.
            if (bool == true) {
                return -1
            } else {
                return 1
            }
        }

        /**
         * Same lookup as compareFirstFlag but reads the second flag instead. With {7 -> (false,
         * true)} an id of 7 gives -1; with {7 -> (true, false)} it gives 1.
         */
        @JvmStatic
        fun compareSecondFlag(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val filterBean1 = o1 as FilterBean
            val flagsById = i1.target as Map<*, *>
            val id = filterBean1.getId()
            val pair = flagsById[id] as Pair<Boolean, Boolean>?
            val bool = pair?.second
            if (bool == true) {
                return -1
            } else {
                return 1
            }
        }

        /**
         * o1 is ignored. If the scene held in target is null, or its config is null, this throws
         * NullPointerException; otherwise it returns Unit and changes nothing.
         */
        @JvmStatic
        fun clearFilterConfig(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // Only requires the scene's config to be set.
            (i1.target as EditFilterScene?)!!.config!!
            return Unit
        }

        /**
         * Stores the PlaybackHost passed as o1 on the CoverExtractor held in target. A null target
         * throws before the assignment, and a null o1 fails the non-null cast.
         */
        @JvmStatic
        fun setCoverPlayback(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val playbackHost1 = o1 as PlaybackHost
            (i1.target as CoverExtractor?)!!.playbackHost = playbackHost1
            return Unit
        }

        /**
         * Builds a RecorderInitTask from the DiContainer in o1 and returns it. It reads the uptime
         * first, then constructs the component, registers it with the ComponentRegistry2 in
         * target, and finally calls afterInit with that earlier time. The time afterInit receives
         * therefore comes from before both construction and registration.
         */
        @JvmStatic
        fun createRecorderInit(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val diContainer1 = o1 as DiContainer
            // uptimeMillis is read before anything else, so the start time covers construction and
            // registration as well.
            val startMs: Long = SystemClock.uptimeMillis()
            val component: BaseComponent<RecorderResult> = RecorderInitTask(diContainer1)
            val generatedComponent1 = i1.target as ComponentRegistry2?
            generatedComponent1!!.register(component)
            component.afterInit(startMs)
            return component
        }

        /**
         * o1 only has to be a Boolean, and its value is not used. The state comes from two reads
         * of the InitTask in target, which are packed into a PlayerState10 and passed to the
         * EditInstanceFactory object.
         */
        @JvmStatic
        fun saveEditorState(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            o1 as Boolean
            val obj1: EditInstanceFactory = EditInstanceFactory
            val playerState2 = PlayerState10(
                (i1.target as InitTask).playerStateFirst(),
                (i1.target as InitTask).playerStateSecond()
            )
            obj1.updateState(playerState2)
            return Unit
        }

        /**
         * Performs the same steps as saveEditorState, including the Boolean check on o1, so both
         * give the same update for the same target.
         */
        @JvmStatic
        fun saveEditorStateCopy(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            o1 as Boolean
            val obj1: EditInstanceFactory = EditInstanceFactory
            val playerState2 = PlayerState10(
                (i1.target as InitTask).playerStateFirst(),
                (i1.target as InitTask).playerStateSecond()
            )
            obj1.updateState(playerState2)
            return Unit
        }

        /**
         * Follows the same steps as createRecorderInit (time, construct, register, afterInit) for
         * a SelectionStateHolder whose result type is SnapshotResult.
         */
        @JvmStatic
        fun createSelectionState(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val diContainer1 = o1 as DiContainer
            val startMs: Long = SystemClock.uptimeMillis()
            val component: BaseComponent<SnapshotResult> = SelectionStateHolder(diContainer1)
            val generatedComponent1 = i1.target as ComponentRegistry2?
            generatedComponent1!!.register(component)
            component.afterInit(startMs)
            return component
        }

        /**
         * Follows the same steps as createRecorderInit for an EffectInitTask whose result type is
         * EffectInitResult.
         */
        @JvmStatic
        fun createEffectInit(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val diContainer1 = o1 as DiContainer
            val startMs: Long = SystemClock.uptimeMillis()
            val component: BaseComponent<EffectInitResult> = EffectInitTask(diContainer1)
            val generatedComponent1 = i1.target as ComponentRegistry2?
            generatedComponent1!!.register(component)
            component.afterInit(startMs)
            return component
        }

        /**
         * Follows the same steps as createRecorderInit for an InitTask; the component is typed
         * with GreenScreenViewModel as its result.
         */
        @JvmStatic
        fun createInitTask(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val diContainer1 = o1 as DiContainer
            val startMs: Long = SystemClock.uptimeMillis()
            val component: BaseComponent<GreenScreenViewModel> = InitTask(diContainer1)
            val generatedComponent1 = i1.target as ComponentRegistry2?
            generatedComponent1!!.register(component)
            component.afterInit(startMs)
            return component
        }

        /**
         * Returns a copy of the EffectState6 in o1 made by EffectState6.copy. A new ValueHolder5
         * goes in the fourteenth value slot after the state, and the remaining nulls, the 0L and
         * the final integer are passed exactly as written. The state in o1 is passed in and not
         * assigned here.
         */
        @JvmStatic
        fun updateEffectStateHolder(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val effectState1 = o1 as EffectState6
            // target must be a non-null CoverType. The pair's second value is always true,
            // whatever the cover type.
            val valueHolder1 = ValueHolder5(Pair<CoverType, Boolean>(i1.target as CoverType, true))
            return EffectState6.copy(
                effectState1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                valueHolder1,
                2097151
            )
        }

        /**
         * Follows the same steps as createRecorderInit for an EditorInitTask whose result type is
         * EditorInitResult.
         */
        @JvmStatic
        fun createEditorInit(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val diContainer1 = o1 as DiContainer
            val startMs: Long = SystemClock.uptimeMillis()
            val component: BaseComponent<EditorInitResult> = EditorInitTask(diContainer1)
            val generatedComponent1 = i1.target as ComponentRegistry2?
            generatedComponent1!!.register(component)
            component.afterInit(startMs)
            return component
        }

        /**
         * Follows the same steps as createRecorderInit for a ResourceInitTask whose result type is
         * ResourceResult2.
         */
        @JvmStatic
        fun createResourceInit(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val diContainer1 = o1 as DiContainer
            val startMs: Long = SystemClock.uptimeMillis()
            val component: BaseComponent<ResourceResult2> = ResourceInitTask(diContainer1)
            val generatedComponent1 = i1.target as ComponentRegistry2?
            generatedComponent1!!.register(component)
            component.afterInit(startMs)
            return component
        }

        /**
         * Repeats createRecorderInit step for step. Each call constructs and registers a separate
         * RecorderInitTask.
         */
        @JvmStatic
        fun createRecorderInitAgain(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val diContainer1 = o1 as DiContainer
            val startMs: Long = SystemClock.uptimeMillis()
            val component: BaseComponent<RecorderResult> = RecorderInitTask(diContainer1)
            val generatedComponent1 = i1.target as ComponentRegistry2?
            generatedComponent1!!.register(component)
            component.afterInit(startMs)
            return component
        }

        /**
         * Follows the same steps as createRecorderInit for an EditAutoSaveDraftComponent typed
         * with EditPageController as its result.
         */
        @JvmStatic
        fun createEditAutoSave(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val diContainer1 = o1 as DiContainer
            val startMs: Long = SystemClock.uptimeMillis()
            val component: BaseComponent<EditPageController> = EditAutoSaveDraftComponent(diContainer1)
            val generatedComponent1 = i1.target as ComponentRegistry2?
            generatedComponent1!!.register(component)
            component.afterInit(startMs)
            return component
        }

        /**
         * Follows the same steps as createRecorderInit for a ViewInitTask whose result type is
         * CaptureResult.
         */
        @JvmStatic
        fun createCaptureInit(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val diContainer1 = o1 as DiContainer
            val startMs: Long = SystemClock.uptimeMillis()
            val component: BaseComponent<CaptureResult> = ViewInitTask(diContainer1)
            val generatedComponent1 = i1.target as ComponentRegistry2?
            generatedComponent1!!.register(component)
            component.afterInit(startMs)
            return component
        }

        /**
         * Follows the same steps as createRecorderInit for an ExportInitTask, typed here with
         * EpRecommendApi as its result.
         */
        @JvmStatic
        fun createEpRecommendInit(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val diContainer1 = o1 as DiContainer
            val startMs: Long = SystemClock.uptimeMillis()
            val component: BaseComponent<EpRecommendApi> = ExportInitTask(diContainer1)
            val generatedComponent1 = i1.target as ComponentRegistry2?
            generatedComponent1!!.register(component)
            component.afterInit(startMs)
            return component
        }

        /**
         * Follows the same steps as createRecorderInit for a ThumbnailInitTask whose result type
         * is ThumbnailResult.
         */
        @JvmStatic
        fun createThumbnailInit(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val diContainer1 = o1 as DiContainer
            val startMs: Long = SystemClock.uptimeMillis()
            val component: BaseComponent<ThumbnailResult> = ThumbnailInitTask(diContainer1)
            val generatedComponent1 = i1.target as ComponentRegistry2?
            generatedComponent1!!.register(component)
            component.afterInit(startMs)
            return component
        }

        /**
         * Predicate over an EffectCategoryResponse that returns true when the EffectFilter3 in
         * target reports the category as not loaded. The Boolean is returned boxed, since the
         * handler's return type is Any?.
         */
        @JvmStatic
        fun filterNotLoaded(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val categoryResponse = o1 as EffectCategoryResponse
            val effectFilter3 = i1.target as EffectFilter3
            return !effectFilter3.isLoadedCategory(categoryResponse)
        }

        /**
         * Predicate that defers entirely to shouldShowEffect on the EffectFilter3 in target for
         * the Effect passed as o1.
         */
        @JvmStatic
        fun filterShouldShow(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val effect1 = o1 as Effect
            val effectFilter3 = i1.target as EffectFilter3
            return effectFilter3.shouldShowEffect(effect1)
        }

        /**
         * Only default categories can pass. A non-default category returns false without reading
         * target, so target is cast only on the default path. Example: default and not loaded
         * gives true; default and loaded gives false; non-default gives false whatever target
         * holds.
         */
        @JvmStatic
        fun filterDefaultNotLoaded(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val categoryResponse1 = o1 as EffectCategoryResponse
            val isDefault = categoryResponse1.isDefault()
            val result: Boolean
            if (isDefault) {
                val effectFilter3 = i1.target as EffectFilter3
                result = !effectFilter3.isLoadedCategory(categoryResponse1)
            } else {
                result = false
            }
            return result
        }

        /**
         * Returns a copy of the EffectState6 in o1 with the LoadState from target in the ninth
         * value slot after the state. A null target is allowed by the cast and is passed to copy
         * as null.
         */
        @JvmStatic
        fun updateLoadState(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val effectState1 = o1 as EffectState6
            return EffectState6.copy(
                effectState1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                i1.target as LoadState?,
                0L,
                null,
                null,
                null,
                null,
                4161535
            )
        }

        /**
         * Keeps an Effect only when it is a sticker, AR or beauty effect and the filter in target
         * would show it. Because of short-circuiting, the target cast and shouldShowEffect run
         * only after one of the three type checks has passed.
         */
        @JvmStatic
        fun filterEligibleEffect(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val effect1 = o1 as Effect
            return (EffectEligibility.isStickerEffect(effect1)
                    || EffectEligibility.isAREffect(effect1)
                    || EffectEligibility.isBeautyEffect(effect1))
                    && (i1.target as EffectFilter3).shouldShowEffect(effect1)
        }

        /**
         * Keeps an Effect only when it is none of sticker, AR or beauty and the filter in target
         * would show it. This predicate and filterEligibleEffect never both return true for the
         * same effect and filter, and an effect the filter hides fails both.
         */
        @JvmStatic
        fun filterIneligibleEffect(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val effect1 = o1 as Effect
            return !EffectEligibility.isStickerEffect(effect1)
                    && !EffectEligibility.isAREffect(effect1)
                    && !EffectEligibility.isBeautyEffect(effect1)
                    && (i1.target as EffectFilter3).shouldShowEffect(effect1)
        }

        /**
         * Returns a copy of the StickerConfig2 in o1 with the Boolean from target in both the
         * seventh and eighth value slots. target must be a non-null Boolean.
         */
        @JvmStatic
        fun copyStickerNoFlags(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val config1 = o1 as StickerConfig2
            val bool = i1.target as Boolean
            // bool2 holds the same value as bool, so the two slots always receive equal flags.
            val bool2 = bool
            return StickerConfig2.copy(
                config1,
                0,
                0,
                0,
                null,
                0,
                false,
                bool,
                bool2,
                false,
                false,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268435071
            )
        }

        /**
         * Reads the pair inside the PairHolder in target, converts its second element with
         * Number.toInt and passes it as the first value slot of StickerConfig2.copy. The element
         * must be a non-null Number. A Double is truncated toward zero, so 2.9 becomes 2, and a
         * Long outside the Int range keeps only its low bits.
         */
        @JvmStatic
        fun copyStickerIntSecond(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val config1 = o1 as StickerConfig2
            val pair1 = (i1.target as PairHolder?)!!.pair as Pair<*, *>
            val second = (pair1.second as Number).toInt()
            return StickerConfig2.copy(
                config1,
                second,
                0,
                0,
                null,
                0,
                false,
                false,
                false,
                false,
                false,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268435454
            )
        }

        /**
         * Fills the EventParams3 in o1 from the EditToolBarClickCallbacksComponent in target, in a
         * fixed order. First come the creative params from the edit model's creativeModel, then
         * the model params, then the extra model params, and last each extra param of the report
         * model. Whether a repeated key replaces or adds a value is decided by EventParams3 and
         * the helpers, not here.
         */
        @JvmStatic
        fun bindEventParams(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val eventParams1 = o1 as EventParams3
            // A null target throws here, before any parameter has been appended.
            CreativeReporter.appendCreativeParams(
                (i1.target as EditToolBarClickCallbacksComponent?)!!.getEditModel().creativeModel,
                eventParams1
            )
            EditorUtils.appendModelParams(
                (i1.target as EditToolBarClickCallbacksComponent?)!!.getEditModel(),
                eventParams1
            )
            EditorUtils.appendExtraModelParams(
                (i1.target as EditToolBarClickCallbacksComponent?)!!.getEditModel(),
                eventParams1
            )
            val entrySet1 = (i1.target as EditToolBarClickCallbacksComponent?)!!.getReportModel()
                .getExtraParams().entries
            // Entries are appended in the iteration order of the report model's extra-params map,
            // after everything the three helpers added.
            for (entry1 in entrySet1) {
                eventParams1.appendParam(entry1.key, entry1.value)
            }

            return Unit
        }

        /**
         * Works like copyStickerNoFlags, but the target Boolean goes only into the seventh value
         * slot and the eighth receives false.
         */
        @JvmStatic
        fun copyStickerBoolFlag(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val config1 = o1 as StickerConfig2
            val bool = i1.target as Boolean
            return StickerConfig2.copy(
                config1,
                0,
                0,
                0,
                null,
                0,
                false,
                bool,
                false,
                false,
                false,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268435327
            )
        }

        /**
         * Uses the same conversion as copyStickerIntSecond, but the Int goes into the third value
         * slot instead of the first.
         */
        @JvmStatic
        fun copyStickerIntSecond2(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val config1 = o1 as StickerConfig2
            val pair1 = (i1.target as PairHolder?)!!.pair as Pair<*, *>
            val second = (pair1.second as Number).toInt()
            return StickerConfig2.copy(
                config1,
                0,
                0,
                second,
                null,
                0,
                false,
                false,
                false,
                false,
                false,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268435447
            )
        }

        /**
         * Hands the NewEditToolbarScene's lifecycleScope to CoroutineLauncher.launch, together
         * with an AutoCutCompletionCollector built from the AiApi in o1 and the same scene. target
         * must be that scene and o1 an AiApi.
         */
        @JvmStatic
        fun launchAiApiCompletion(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val api1 = o1 as AiApi
            val lifecycleScope = (i1.target as NewEditToolbarScene).lifecycleScope
            CoroutineLauncher.launch(
                lifecycleScope, null, null,
                AutoCutCompletionCollector(api1, i1.target as NewEditToolbarScene, null), 3
            )
            return Unit
        }

        /**
         * Uses the same launch pattern as launchAiApiCompletion, but target is an
         * AutoCutProgressView and the work is an AutoCutLoadingObserverLambda built from the AiApi
         * in o1 and that view.
         */
        @JvmStatic
        fun launchAutoCutLoading(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val api1 = o1 as AiApi
            val lifecycleScope = (i1.target as AutoCutProgressView).lifecycleScope
            CoroutineLauncher.launch(
                lifecycleScope, null, null,
                AutoCutLoadingObserverLambda(api1, i1.target as AutoCutProgressView, null), 3
            )
            return Unit
        }

        /**
         * Returns a copy of the StickerConfig2 in o1 with the target Boolean in the sixth value
         * slot, the slot just before the pair filled by copyStickerNoFlags.
         */
        @JvmStatic
        fun copyStickerFlag(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val config1 = o1 as StickerConfig2
            val bool = i1.target as Boolean
            return StickerConfig2.copy(
                config1,
                0,
                0,
                0,
                null,
                0,
                bool,
                false,
                false,
                false,
                false,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268435391
            )
        }

        /**
         * o1 is ignored. The scope is read through !!, so a null EffectMobilePublishVM throws
         * before launch is called; when the launch is reached, the VM passed to PublishVMTask is
         * known to be non-null.
         */
        @JvmStatic
        fun launchPublishVM(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val scope1 = (i1.target as EffectMobilePublishVM?)!!.assemVMScope
            CoroutineLauncher.launch(
                scope1, null, null,
                PublishVMTask(i1.target as EffectMobilePublishVM?, null), 3
            )
            return Unit
        }

        /**
         * With true, it expands the sheet only when target is a TuxSheet; a null sheet or another
         * kind of BaseSheet does nothing. With false, it dismisses the sheet while allowing state
         * loss, but only when the sheet is non-null, added, and has an activity that is not
         * finishing. Example: false while the activity is finishing leaves the sheet untouched.
         */
        @JvmStatic
        fun dismissSheet(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val bool = o1 as Boolean
            if (bool) {
                val sheet = i1.target as BaseSheet?
                if (sheet is TuxSheet) {
                    sheet.expand()
                }
            } else {
                val sheet = i1.target as BaseSheet?
                if (sheet != null && sheet.isAdded) {
                    val sheet2 = i1.target as BaseSheet?
                    if (sheet2 != null) {
                        val activity = sheet2.activity
                        if (activity != null && !activity.isFinishing) {
                            val sheet3 = i1.target as BaseSheet?
                            sheet3?.dismissAllowingStateLoss()
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Returns a copy of the StickerConfig2 in o1 with the target Boolean in the ninth value
         * slot. The sixth, seventh and eighth slots receive false.
         */
        @JvmStatic
        fun copyStickerFlag2(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val config1 = o1 as StickerConfig2
            val bool = i1.target as Boolean
            return StickerConfig2.copy(
                config1,
                0,
                0,
                0,
                null,
                0,
                false,
                false,
                false,
                bool,
                false,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268434943
            )
        }

        /**
         * Subscribes to the events holder of the BackHandler2 in o1. The lifecycle owner comes
         * from ContextFactory applied to the ObserverOwner in target, and the observer is a
         * DispatchingObserver built on that same owner.
         */
        @JvmStatic
        fun observeBackHandler(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val backHandler1 = o1 as BackHandler2
            val holder1 = backHandler1.getEvents()
            holder1.observe(
                ContextFactory.getLifecycleOwner(i1.target as ObserverOwner?),
                DispatchingObserver(i1.target as ObserverOwner?, 56)
            )
            return Unit
        }

        /**
         * Puts the ImageUrlModel from target, which may be null, into the fourth value slot of the
         * copy.
         */
        @JvmStatic
        fun copyStickerImage(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val config1 = o1 as StickerConfig2
            val model1 = i1.target as ImageUrlModel?
            return StickerConfig2.copy(
                config1,
                0,
                0,
                0,
                model1,
                0,
                false,
                false,
                false,
                false,
                false,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268435439
            )
        }

        /**
         * Wraps the pair's second element in a SlotValue and places it in the twelfth value slot;
         * the element may be of any type and may be null. Unlike the Int variants, no numeric cast
         * is applied, so a non-Number element does not fail here.
         */
        @JvmStatic
        fun copyStickerPair(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val config1 = o1 as StickerConfig2
            val pair1 = (i1.target as PairHolder?)!!.pair as Pair<*, *>
            val it = pair1.second
            val valueHolder1 = SlotValue(it)
            return StickerConfig2.copy(
                config1,
                0,
                0,
                0,
                null,
                0,
                false,
                false,
                false,
                false,
                false,
                null,
                valueHolder1,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268427263
            )
        }

        /**
         * Gives the same result as copyStickerPair for the same target and config.
         */
        @JvmStatic
        fun copyStickerPairAgain(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val config1 = o1 as StickerConfig2
            val pair1 = (i1.target as PairHolder?)!!.pair as Pair<*, *>
            val it = pair1.second
            val valueHolder1 = SlotValue(it)
            return StickerConfig2.copy(
                config1,
                0,
                0,
                0,
                null,
                0,
                false,
                false,
                false,
                false,
                false,
                null,
                valueHolder1,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268427263
            )
        }

        /**
         * Fills the same two slots as copyStickerNoFlags, passing the target Boolean directly into
         * both the seventh and eighth slots.
         */
        @JvmStatic
        fun copyStickerFlags(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val config1 = o1 as StickerConfig2
            val bool = i1.target as Boolean
            return StickerConfig2.copy(
                config1,
                0,
                0,
                0,
                null,
                0,
                false,
                bool,
                bool,
                false,
                false,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268435071
            )
        }

        /**
         * Runs the Function0 held in target and discards its result. o1 is ignored, and any
         * exception thrown by the function propagates to the caller.
         */
        @JvmStatic
        fun invokeFunction0(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val function1 = i1.target as Function0<*>
            function1.invoke()
            return Unit
        }

        /**
         * Reads the pair's second element, converts it with toInt and writes it to the third value
         * slot, exactly as copyStickerIntSecond2 does.
         */
        @JvmStatic
        fun copyStickerIntFirst(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val config1 = o1 as StickerConfig2
            val pair1 = (i1.target as PairHolder?)!!.pair as Pair<*, *>
            val second = (pair1.second as Number).toInt()
            return StickerConfig2.copy(
                config1,
                0,
                0,
                second,
                null,
                0,
                false,
                false,
                false,
                false,
                false,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268435447
            )
        }

        /**
         * Matches copyStickerIntSecond: the converted second element lands in the first value
         * slot.
         */
        @JvmStatic
        fun copyStickerIntSecond3(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val config1 = o1 as StickerConfig2
            val pair1 = (i1.target as PairHolder?)!!.pair as Pair<*, *>
            val second = (pair1.second as Number).toInt()
            return StickerConfig2.copy(
                config1,
                second,
                0,
                0,
                null,
                0,
                false,
                false,
                false,
                false,
                false,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268435454
            )
        }

        /**
         * Picks the copy according to the CoverType in target. EFFECT_ICON_FEMALE passes an empty
         * ValueHolder5 in the twelfth value slot after the state, and EFFECT_ICON_MALE passes one
         * in the eleventh. Every other cover type returns the state from o1 itself, not a copy.
         */
        @JvmStatic
        fun effectStateCoverSwitch(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val effectState1 = o1 as EffectState6
            var effectState2: EffectState6
            // A null target fails this non-null cast before any branch runs.
            when (i1.target as CoverType) {
                CoverType.EFFECT_ICON_FEMALE -> {
                    effectState2 = EffectState6.copy(
                        effectState1,
                        null, null, null, null, null,
                        null, null, null,
                        null,
                        0L,
                        null,
                        ValueHolder5(null), null, null, 3670015
                    )
                }
                CoverType.EFFECT_ICON_MALE -> {
                    effectState2 = EffectState6.copy(
                        effectState1,
                        null, null, null,
                        null, null, null, null,
                        null,
                        null,
                        0L,
                        ValueHolder5(null),
                        null, null, null, 3932159
                    )
                }
                else -> {
                    effectState2 = effectState1
                }
            }
            return effectState2
        }

        /**
         * Gives the same result as copyStickerFlag, with the target Boolean in the sixth value
         * slot.
         */
        @JvmStatic
        fun copyStickerFlag4(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            return StickerConfig2.copy(
                o1 as StickerConfig2,
                0,
                0,
                0,
                null,
                0,
                i1.target as Boolean,
                false,
                false,
                false,
                false,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268435391
            )
        }

        /**
         * Gives the same result as copyStickerFlag2, with the target Boolean in the ninth value
         * slot.
         */
        @JvmStatic
        fun copyStickerFlag5(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            return StickerConfig2.copy(
                o1 as StickerConfig2,
                0,
                0,
                0,
                null,
                0,
                false,
                false,
                false,
                i1.target as Boolean,
                false,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268434943
            )
        }

        /**
         * Calls the ThreeArgCallback in target with null, null and false, and ignores o1.
         */
        @JvmStatic
        fun invokeFunction3False(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            (i1.target as ThreeArgCallback).invoke(null, null, false)
            return Unit
        }

        /**
         * Gives the same result as copyStickerImage, with the possibly null ImageUrlModel from
         * target in the fourth value slot.
         */
        @JvmStatic
        fun copyStickerImage2(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            return StickerConfig2.copy(
                o1 as StickerConfig2,
                0,
                0,
                0,
                i1.target as ImageUrlModel?,
                0,
                false,
                false,
                false,
                false,
                false,
                null,
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268435439
            )
        }

        /**
         * Calls the Function1 in target with false and discards what it returns. The generic cast
         * checks only that target is a Function1, not its parameter type.
         */
        @JvmStatic
        fun invokeFunction1False(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            (i1.target as Function1<Any?, *>).invoke(false)
            return Unit
        }

        /**
         * Makes the same expand-or-dismiss choice as dismissSheet, but reads the sheet from the
         * EPMoreOptionComponent in target. With true, it expands any non-null sheet. With false,
         * it dismisses the sheet while allowing state loss, when the sheet is added and the
         * component's activity is not finishing.
         */
        @JvmStatic
        fun dismissSheetOrFragment(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val bool = o1 as Boolean
            if (bool) {
                val sheet1 = (i1.target as EPMoreOptionComponent).sheet
                sheet1?.expand()
            } else {
                val fragment1 = (i1.target as EPMoreOptionComponent).sheet
                if (fragment1 != null && fragment1.isAdded
                    && !(i1.target as EPMoreOptionComponent).activity.isFinishing
                ) {
                    // The sheet is read again before dismissing; if this read gives null, the safe
                    // call skips the dismissal.
                    val fragment2 = (i1.target as EPMoreOptionComponent).sheet
                    fragment2?.dismissAllowingStateLoss()
                }
            }
            return Unit
        }

        /**
         * Follows the same steps as createRecorderInit for an ExportComponent2 whose result type
         * is ExportApi.
         */
        @JvmStatic
        fun createExportInit(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val diContainer1 = o1 as DiContainer
            val startMs: Long = SystemClock.uptimeMillis()
            val component: BaseComponent<ExportApi> = ExportComponent2(diContainer1)
            val generatedComponent1 = i1.target as ComponentRegistry2?
            generatedComponent1!!.register(component)
            component.afterInit(startMs)
            return component
        }

        /**
         * Maps each EditorItem in the list o1 through DraftReporter.convertItem on its
         * contentPath, keeping list order. It then reports the results with the edit model from
         * target under the scene name editor_pro. An empty list is still reported, as an empty
         * list. An element that is not an EditorItem throws during the loop, before report is
         * called.
         */
        @JvmStatic
        fun saveEditorProDrafts(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val items1 = o1 as List<*>
            val model1 = i1.target as VideoPublishEditModel?
            val scene1 = "editor_pro"
            // The capacity from sizeOrDefault only affects allocation; the list's contents come
            // solely from the loop below.
            val list1 = ArrayList<Any?>(CollectionUtils.sizeOrDefault(items1, 10))
            for (element in items1) {
                val item1 = element as EditorItem
                list1.add(DraftReporter.convertItem(item1.contentPath))
            }
            DraftReporter.report(model1, scene1, list1)
            return Unit
        }

        /**
         * Binds two callbacks on the EditorProSaveAndCancelComponent in target: an
         * AwS416S0200000_20_I1 and an AwS446S0200000_20_I1, each capturing the model from o1 and
         * the component. Nothing is saved by this call itself. A null component throws before
         * either callback is bound.
         */
        @JvmStatic
        fun tryExecuteEditorSave(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val model1 = o1 as VideoPublishEditModel
            val component1 = i1.target as EditorProSaveAndCancelComponent?
            component1!!.bindCallbacks(
                AwS416S0200000_20_I1(model1, component1, 66),
                AwS446S0200000_20_I1(model1, i1.target as EditorProSaveAndCancelComponent?, 7)
            )
            return Unit
        }
    }
}
