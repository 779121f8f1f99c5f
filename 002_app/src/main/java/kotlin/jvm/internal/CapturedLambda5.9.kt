/*
 * Keeps one captured value in `target` and offers static handlers. Each handler takes the lambda
 * and one argument, casts `target` and the argument to the types it expects, and returns Unit or a
 * newly built value. The largest handler registers the recording scene's components in a registry
 * container, each under an API class with a load mode and a factory lambda. The `create*` handlers
 * build one component from a DependencyScope, add it to ComponentRegistry2 and call its after-init
 * hook with a start time. The rest update effect or UI state, write extras, or copy sticker and
 * filter configs; a `target` or argument of the wrong type makes the `as` casts throw.
 */
package kotlin.jvm.internal

import app.ui.ApiComponent
import app.ui.LoadMode
import app.ui.ComponentBinder
import app.ui.ComponentRegistry2
import app.ui.Logger2
import app.ui.BaseComponent
import app.ui.ComponentRegistry3
import app.ui.StringBuilderUtils
import app.ui.LambdaBase
import app.ui.Result2
import app.ui.ResumableContinuation
import app.ui.EventParams3
import app.ui.EffectIdList
import app.ui.FeatureGate
import app.ui.SharedState
import app.ui.PublishExtras
import app.ui.CameraSwitchApi
import app.ui.CameraViewControlBridge
import app.ui.ComposeListCallbacks
import app.ui.CameraBridgeApi
import app.ui.StickerListState
import app.ui.StickerFinder
import app.ui.EffectState7
import app.ui.FilterMode2
import app.ui.SearchError
import app.ui.FilterStatus
import app.ui.StickerPanelApi
import app.ui.StageComponentE
import app.ui.StageResultE
import app.ui.StageResultB
import app.ui.CameraSwitchPresenter
import app.ui.BeautyApi
import app.ui.StageComponentC
import app.ui.StageResultC
import app.ui.PreviewModel
import app.ui.PreviewState4
import app.ui.FilterPanelState2
import app.ui.TimerApi
import app.ui.TimerComponent
import app.ui.StageComponentB
import app.ui.CountdownModel2
import app.ui.BeautyFilterComponent
import app.ui.RecordAdapterApi
import app.ui.RecordAdapterComponent
import app.ui.BottomTabApi
import app.ui.CameraError
import app.ui.StickerModel2
import app.ui.RecordBottomApiComponent
import app.ui.EditorTabModule
import app.ui.RecordStageComponent
import app.ui.MusicComponent2
import app.ui.CameraSwitchInterface
import app.ui.AiToolsFlag
import app.ui.RecordPreloadComponent
import app.ui.ApiComponentProvider2
import app.ui.CountdownModelImpl
import app.ui.RecordTimerComponent
import app.ui.ResourceProvider
import app.ui.CameraErrorApi
import app.ui.BottomTabComponent
import app.ui.SharedPrefsProvider2
import app.ui.DiContainer
import app.ui.AspectIconProvider
import app.ui.ToolbarFixConfigs
import app.ui.CameraSwitchFeatureComponent
import app.ui.DependencyScope
import android.os.SystemClock
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import beautypanel.BeautyPanelHost
import com.bytedance.creativex.recorder.beauty.BeautyRecorderComponent
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.creative.model.common.UsageStatus
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minidrama.common.preload.CollectionVideo
import com.ss.android.ugc.aweme.shortvideo.component.RecordPageComponent
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.RecordSceneComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.RecordUiComponent
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.StickerCategoryFragment
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewContainer
import com.ss.android.ugc.aweme.theater.model.AITheaterModel
import com.ss.android.ugc.gamora.recorder.sticker.autoflip.IAutoFrontFlipComponentRegister
import com.ss.android.ugc.gamora.recorder.sticker.StickerLogicComponent
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R
import recordcamera.CameraApiComponent

import app.legacy.StickerConfig2

import panel.core.StickerApiComponent

/**
 * Implements Function1 over Any? so it can be passed wherever a one-argument callback is expected.
 * `target` holds the one captured object the handlers read; it starts as null, so a handler that
 * runs before it is set fails at its cast.
 */
open class CapturedLambda5 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun registerSceneComponents(lambda: CapturedLambda5, arg: Any?): Any? {
            // The argument must be a ComponentRegistry3; its `container` and `owner` are passed to
            // every register call below.
            val registry = arg as ComponentRegistry3
            val scene = lambda.target as SocialRecordScene
            // Most registrations use IMMEDIATE; the LAZY mode created below is used for just two
            // of them, BeautyPanelHost and BeautyFilterComponent.
            val immediate = LoadMode.IMMEDIATE
            // Each registration is preceded by a log line of the form "register component
            // <implementation class> api <API class>", built with the pooled builder from
            // StringBuilderUtils and released by `finish`.
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(RecordSceneComponent::class.java.name).append(" api ")
                .append(CameraApiComponent::class.java.name)))
            val binder = ComponentBinder()
            // Register arguments are, in order: owner, load mode, null, API class, implementation
            // class, factory. Factories that need the scene get a CapturedPairLambda holding it;
            // the rest get a CapturedLambda5 with a fresh binder, the registry and an integer
            // passed as is.
            registry.container.register(registry.owner, immediate, null, CameraApiComponent::class.java,
                RecordSceneComponent::class.java, CapturedPairLambda(binder, registry, scene, 247))
            val lazyMode = LoadMode.LAZY
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(BeautyRecorderComponent::class.java.name).append(" api ")
                .append(BeautyPanelHost::class.java.name)))
            val binder1 = ComponentBinder()
            registry.container.register(registry.owner, lazyMode, null, BeautyPanelHost::class.java,
                BeautyRecorderComponent::class.java, CapturedSingleLambda(binder1, registry, 984))
            // `target` is cast again here; it is the same scene object read at the start.
            val scene1 = lambda.target as SocialRecordScene
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(StickerLogicComponent::class.java.name).append(" api ")
                .append(StickerApiComponent::class.java.name)))
            val binder2 = ComponentBinder()
            registry.container.register(registry.owner, immediate, null, StickerApiComponent::class.java,
                StickerLogicComponent::class.java, CapturedPairLambda(binder2, registry, scene1, 250))
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(ResourceProvider::class.java.name).append(" api ")
                .append(ApiComponent::class.java.name)))
            val binder3 = ComponentBinder()
            registry.container.register(registry.owner, immediate, null, ApiComponent::class.java,
                ResourceProvider::class.java, CapturedLambda5(binder3, registry, 652))
            // The timer is registered only when the scene's record config has its features flag
            // on; without it this registry has no TimerComponent provider from this method.
            if ((lambda.target as SocialRecordScene).recordConfig().options.features.isEnabled) {
                Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                    .append(RecordTimerComponent::class.java.name).append(" api ")
                    .append(TimerComponent::class.java.name)))
                val binder4 = ComponentBinder()
                registry.container.register(registry.owner, immediate, null, TimerComponent::class.java,
                    RecordTimerComponent::class.java, CapturedLambda5(binder4, registry, 654))
            }
            // CameraSwitchApi gets a provider only when FeatureGate.isEnabled() is true at
            // registration time; a later change of the gate does not add or remove it.
            if (FeatureGate.isEnabled()) {
                Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                    .append(CameraSwitchFeatureComponent::class.java.name).append(" api ")
                    .append(CameraSwitchApi::class.java.name)))
                // This `binder4` is local to the if block, so it does not clash with the `binder4`
                // declared after the block.
                val binder4 = ComponentBinder()
                registry.container.register(registry.owner, immediate, null, CameraSwitchApi::class.java,
                    CameraSwitchFeatureComponent::class.java, CapturedLambda5(binder4, registry, 655))
            }
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(RecordControlComponent::class.java.name).append(" api ")
                .append(RecordControlApi::class.java.name)))
            val binder4 = ComponentBinder()
            registry.container.register(registry.owner, immediate, null, RecordControlApi::class.java,
                RecordControlComponent::class.java, CapturedLambda5(binder4, registry, 658))
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(RecordStageComponent::class.java.name).append(" api ")
                .append(StageComponentB::class.java.name)))
            val binder5 = ComponentBinder()
            registry.container.register(registry.owner, immediate, null, StageComponentB::class.java,
                RecordStageComponent::class.java, CapturedLambda5(binder5, registry, 659))
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(RecordUiComponent::class.java.name).append(" api ")
                .append(StickerPanelApi::class.java.name)))
            val binder6 = ComponentBinder()
            registry.container.register(registry.owner, immediate, null, StickerPanelApi::class.java,
                RecordUiComponent::class.java, CapturedLambda5(binder6, registry, 660))
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(RecordAdapterComponent::class.java.name).append(" api ")
                .append(StageResultB::class.java.name)))
            val binder7 = ComponentBinder()
            registry.container.register(registry.owner, immediate, null, StageResultB::class.java,
                RecordAdapterComponent::class.java, CapturedLambda5(binder7, registry, 624))
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(StageComponentC::class.java.name).append(" api ")
                .append(StageResultC::class.java.name)))
            val binder8 = ComponentBinder()
            registry.container.register(registry.owner, immediate, null, StageResultC::class.java,
                StageComponentC::class.java, CapturedLambda5(binder8, registry, 626))
            // pluggableSpi returns null when no implementation is available, in which case nothing
            // is attached. When present, it attaches to the same registry at this point in the
            // sequence, between the StageResultC and StageResultE registrations.
            IAutoFrontFlipComponentRegister::class.java.pluggableSpi()?.let { service ->
                service.attach(registry)
            }
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(StageComponentE::class.java.name).append(" api ")
                .append(StageResultE::class.java.name)))
            val binder9 = ComponentBinder()
            registry.container.register(registry.owner, immediate, null, StageResultE::class.java,
                StageComponentE::class.java, CapturedLambda5(binder9, registry, 629))
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(PreviewModel::class.java.name).append(" api ")
                .append(PreviewState4::class.java.name)))
            val binder10 = ComponentBinder()
            registry.container.register(registry.owner, immediate, null, PreviewState4::class.java,
                PreviewModel::class.java, CapturedLambda5(binder10, registry, 632))
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(RecordBottomApiComponent::class.java.name).append(" api ")
                .append(StickerModel2::class.java.name)))
            val binder11 = ComponentBinder()
            registry.container.register(registry.owner, immediate, null, StickerModel2::class.java,
                RecordBottomApiComponent::class.java, CapturedLambda5(binder11, registry, 635))
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(CameraSwitchPresenter::class.java.name).append(" api ")
                .append(CountdownModelImpl::class.java.name)))
            val binder12 = ComponentBinder()
            registry.container.register(registry.owner, immediate, null, CountdownModelImpl::class.java,
                CameraSwitchPresenter::class.java, CapturedLambda5(binder12, registry, 637))
            val scene2 = lambda.target as SocialRecordScene
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(RecordPageComponent::class.java.name).append(" api ")
                .append(ShortVideoComponentApi::class.java.name)))
            val binder13 = ComponentBinder()
            registry.container.register(registry.owner, immediate, null, ShortVideoComponentApi::class.java,
                RecordPageComponent::class.java, CapturedPairLambda(binder13, registry, scene2, 243))
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(CameraViewControlBridge::class.java.name).append(" api ")
                .append(CameraBridgeApi::class.java.name)))
            val binder14 = ComponentBinder()
            registry.container.register(registry.owner, immediate, null, CameraBridgeApi::class.java,
                CameraViewControlBridge::class.java, CapturedLambda5(binder14, registry, 642))
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(RecordAdapterApi::class.java.name).append(" api ")
                .append(BeautyFilterComponent::class.java.name)))
            val binder15 = ComponentBinder()
            // Registered lazily, with BeautyFilterComponent as the API class and RecordAdapterApi
            // as the implementation class.
            registry.container.register(registry.owner, lazyMode, null, BeautyFilterComponent::class.java,
                RecordAdapterApi::class.java, CapturedLambda5(binder15, registry, 644))
            Logger2.log(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register component ")
                .append(CountdownModel2::class.java.name).append(" api ")
                .append(TimerApi::class.java.name)))
            val binder16 = ComponentBinder()
            registry.container.register(registry.owner, immediate, null, TimerApi::class.java,
                CountdownModel2::class.java, CapturedLambda5(binder16, registry, 646))
            // Chooses the SharedState to bind. A negative `delegateIndex` uses the value of
            // `sharedStateLazy`. Otherwise `cameraBridge` is reused, and on first use a new
            // SharedState is created and stored there, so later calls bind the same instance.
            // Binding runs after all registrations above.
            val scene3 = lambda.target as SocialRecordScene
            (if (scene3.delegateIndex < 0) scene3.sharedStateLazy.value as SharedState else (scene3.cameraBridge ?: SharedState().also { shared -> scene3.cameraBridge = shared })).bind(registry, lambda.target as SocialRecordScene)
            // Returns Unit because the Function1 contract needs a value.
            return Unit
        }

        @JvmStatic
        fun createToolbarComponent(lambda: CapturedLambda5, arg: Any?): Any? {
            val scope = arg as DependencyScope
            // The timestamp is taken before construction and handed to afterInit, so any time
            // afterInit measures from it also covers the constructor and the registry call.
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponentProvider2> = RecordPreloadComponent(scope)
            // The component is added to ComponentRegistry2 before its after-init hook runs.
            ComponentRegistry2.register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun createCountdownModel(lambda: CapturedLambda5, arg: Any?): Any? {
            val scope = arg as DependencyScope
            val uptimeMillis = SystemClock.uptimeMillis()
            // Same steps as createToolbarComponent, here building a BottomTabComponent.
            val component: BaseComponent<BottomTabApi> = BottomTabComponent(scope)
            ComponentRegistry2.register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun createRecordBottomComponent(lambda: CapturedLambda5, arg: Any?): Any? {
            val scope = arg as DependencyScope
            val uptimeMillis = SystemClock.uptimeMillis()
            // Same steps, building MusicComponent2 with `false` as its second constructor
            // argument.
            val component: BaseComponent<BeautyApi> = MusicComponent2(scope, false)
            ComponentRegistry2.register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun createCountdownModelImpl(lambda: CapturedLambda5, arg: Any?): Any? {
            val scope = arg as DependencyScope
            val uptimeMillis = SystemClock.uptimeMillis()
            // Same body as createCountdownModel: it also builds and registers a new
            // BottomTabComponent, so each call makes a separate instance.
            val component: BaseComponent<BottomTabApi> = BottomTabComponent(scope)
            ComponentRegistry2.register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun createBeautyFilterComponent(lambda: CapturedLambda5, arg: Any?): Any? {
            val scope = arg as DependencyScope
            val uptimeMillis = SystemClock.uptimeMillis()
            // Same steps, building a CameraError typed as BaseComponent<CameraErrorApi>.
            val component: BaseComponent<CameraErrorApi> = CameraError(scope)
            ComponentRegistry2.register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun updateHasAiTools(lambda: CapturedLambda5, arg: Any?): Any? {
            // The argument must be a non-null Boolean; a null argument makes this cast throw.
            val has = arg as Boolean
            // Once the scene's lifecycle is DESTROYED the whole update is skipped, so neither the
            // flag, the stored preference nor the tab text changes.
            if ((lambda.target as CameraSwitchInterface).scene().lifecycle.currentState != Lifecycle.State.DESTROYED) {
                (lambda.target as CameraSwitchInterface).hasAiTools = has
                // The value is kept in three places: the host's `hasAiTools`, the global
                // AiToolsFlag and the preference stored under "has_ai_tools".
                AiToolsFlag.enabled = has
                SharedPrefsProvider2.get().storeBoolean("has_ai_tools", has)
                val bottomTab = (lambda.target as CameraSwitchInterface).bottomTab()
                // The tag is null when there is no bottom tab or no current item, which makes
                // `isEditorTab` false.
                val tag: String? = bottomTab?.currentBottomTabItem?.tag
                val isEditorTab = tag == "record_mode_editor_tab"
                val host = lambda.target as CameraSwitchInterface
                // A host with an active tab style keeps its current brand text untouched.
                if (!host.hasActiveTabStyle) {
                    // For example, if the current tab is not the editor tab and `canUseAiTools()`
                    // is true, the editor tab shows the brand text with the shared gradient. If
                    // the editor tab itself is current, or AI tools cannot be used, the text is
                    // cleared.
                    if (!isEditorTab && host.canUseAiTools()) {
                        (lambda.target as CameraSwitchInterface).bottomTab()?.showAIBrandTextByTag("record_mode_editor_tab", CameraSwitchInterface.tabGradient)
                    } else {
                        (lambda.target as CameraSwitchInterface).bottomTab()?.clearAIBrandTextByTag("record_mode_editor_tab")
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun logSaveStickerError(lambda: CapturedLambda5, arg: Any?): Any? {
            // A non-null argument is logged under "DiyProp" as the save error code. A null
            // argument skips the log but still resumes the continuation.
            if (arg != null) {
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("DiyProp",
                    StringBuilderUtils.finish(StringBuilderUtils.obtain().append("DiyPropParser#saveSticker errorCode:").append(arg)))
            }
            // The continuation is resumed with the raw argument. An IllegalStateException thrown
            // during the resume is caught and dropped, so the handler still returns Unit.
            try {
                val continuation = lambda.target as ResumableContinuation
                Result2.constructor_impl(arg)
                continuation.resumeWith(arg)
            } catch (e: IllegalStateException) {
            }
            return Unit
        }

        @JvmStatic
        fun updateFilterPanelState(lambda: CapturedLambda5, arg: Any?): Any? =
            FilterPanelState2.copy(arg as FilterPanelState2, false, null, lambda.target as FilterBean, null, 11)

        @JvmStatic
        fun refreshStickerCategory(lambda: CapturedLambda5, arg: Any?): Any? {
            val fragment = lambda.target as StickerCategoryFragment
            // `requireContext()` throws IllegalStateException when the fragment is not attached,
            // so this must run while it is attached.
            fragment.showStickerList(fragment.requireContext())
            return Unit
        }

        @JvmStatic
        fun refreshStickerCategoryRetry(lambda: CapturedLambda5, arg: Any?): Any? {
            val fragment = lambda.target as StickerCategoryFragment
            // Same body as refreshStickerCategory, kept as a separate entry point.
            fragment.showStickerList(fragment.requireContext())
            return Unit
        }

        @JvmStatic
        fun collectAwemeByCollectionId(lambda: CapturedLambda5, arg: Any?): Any? {
            // A null list does nothing.
            val videos = arg as List<CollectionVideo>?
            if (videos != null) {
                val awemeById = lambda.target as ConcurrentHashMap<String, Aweme>
                for (item in videos) {
                    // Items with no video or no aweme are skipped; ConcurrentHashMap rejects null
                    // values, so this check keeps `put` from throwing.
                    val aweme = item.video?.aweme
                    if (aweme != null) {
                        // Keys are the collection id as a string, and a repeated id overwrites.
                        // For example, two items with collectionId 7 leave only the second aweme
                        // under "7".
                        awemeById.put(item.collectionId.toString(), aweme)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun putAiTheaterApplied(lambda: CapturedLambda5, arg: Any?): Any? {
            (arg as EventParams3).put(if ((lambda.target as AITheaterModel).creationModel.generationModel.status != UsageStatus.NOT_APPLY) 1 else 0, "ai_theater_applied")
            return Unit
        }

        @JvmStatic
        fun adjustStickerItemSize(lambda: CapturedLambda5, arg: Any?): Any? {
            var item = arg as StickerConfig2
            // Items that are not adjustable are returned as they came.
            if (item.adjustable) {
                val iconRes = AspectIconProvider.getAspectIcon((lambda.target as EditorTabModule).previewAspect)
                // The icon follows the editor's preview aspect. The third argument is 0 when the
                // edit fix is applied and R.attr.er otherwise; the remaining arguments and the
                // trailing mask go to `copyWith` as written.
                item = StickerConfig2.copyWith(item, iconRes, 0, if (ToolbarFixConfigs.isEditFixApplied()) 0 else R.attr.er, null, 0, false, false, false, false, false, null, null, 0, null, null, null, false, null, false, 0f, null, 268435382)
            }
            return item
        }

        @JvmStatic
        fun tintStickerIcon(lambda: CapturedLambda5, arg: Any?): Any? {
            val item = arg as StickerConfig2
            // Always swaps in the up/down arrow icon with R.attr.er. The pinned argument is forced
            // to true when the DiContainer's `useDefault` is set, and otherwise keeps
            // `item.pinned`.
            return StickerConfig2.copyWith(item, R.raw.icon_arrow_up_arrow_down_fill, 0, R.attr.er, null, 0, false, false, false, if ((lambda.target as DiContainer).useDefault) true else item.pinned, false, null, null, 0, null, null, null, false, null, false, 0f, null, 268434934)
        }

        @JvmStatic
        fun putEcommerceParam(lambda: CapturedLambda5, arg: Any?): Any? {
            // A null string is passed through to putExtra as is under "is_ecommerce".
            val value = arg as String?
            (lambda.target as PublishExtras).putExtra("is_ecommerce", value)
            return Unit
        }

        @JvmStatic
        fun putEcommerceValue(lambda: CapturedLambda5, arg: Any?): Any? {
            (lambda.target as MutableMap<String, Any?>).put("is_ecommerce", arg)
            return Unit
        }

        @JvmStatic
        fun bindComposeCallbacks(lambda: CapturedLambda5, arg: Any?): Any? {
            (arg as EffectState7).composeCallbacks = lambda.target as ComposeListCallbacks
            return Unit
        }

        @JvmStatic
        fun initTrendingFilterState(lambda: CapturedLambda5, arg: Any?): Any? {
            // Switches the state to trending mode and idle status, and wraps the captured list as
            // the search error payload.
            val state = arg as EffectState7
            state.filterMode = FilterMode2.TRENDING
            state.filterStatus = FilterStatus.IDLE
            state.searchError = SearchError(lambda.target as List<*>)
            return Unit
        }

        @JvmStatic
        fun createStickerListState(lambda: CapturedLambda5, arg: Any): Any? {
            // Wraps the captured list in a new StickerListState on each call.
            val stickers = lambda.target as List<*>
            return StickerListState(stickers)
        }

        @JvmStatic
        fun setEffectIdsState(lambda: CapturedLambda5, arg: Any?): Any? {
            // Sets the status to idle and wraps the captured list as the effect ids; mode and
            // search error keep their values.
            val state = arg as EffectState7
            state.filterStatus = FilterStatus.IDLE
            state.effectIds = EffectIdList(lambda.target as List<*>)
            return Unit
        }

        @JvmStatic
        fun setSearchErrorState(lambda: CapturedLambda5, arg: Any?): Any? {
            (arg as EffectState7).searchError = SearchError(lambda.target as List<*>)
            return Unit
        }

        @JvmStatic
        fun resetFilterStateWithList(lambda: CapturedLambda5, arg: Any?): Any? {
            // Same as initTrendingFilterState except that `filterMode` keeps its value.
            val state = arg as EffectState7
            state.filterStatus = FilterStatus.IDLE
            state.searchError = SearchError(lambda.target as List<*>)
            return Unit
        }

        @JvmStatic
        fun resetFilterStateWithListAgain(lambda: CapturedLambda5, arg: Any?): Any? {
            // Same body as resetFilterStateWithList.
            val state = arg as EffectState7
            state.filterStatus = FilterStatus.IDLE
            state.searchError = SearchError(lambda.target as List<*>)
            return Unit
        }

        @JvmStatic
        fun resolveStickerGroupBinder(lambda: CapturedLambda5, arg: Any?): Any? {
            val view = arg as ViewGroup
            val binder = (lambda.target as SearchStickerViewContainer).panel.config.binder
            // A binder from the panel config is tried first. When there is none, or it returns
            // null for this view, StickerFinder.bindGroup handles the view.
            return if (binder != null) {
                binder.invoke(view) ?: StickerFinder.bindGroup(view)
            } else {
                StickerFinder.bindGroup(view)
            }
        }
    }
}
