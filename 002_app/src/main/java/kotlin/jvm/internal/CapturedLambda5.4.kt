/*
 * Holds a one-argument function object whose target field carries a captured receiver, plus static
 * handlers that each take that object and one argument, cast both to the types they expect and act
 * on them. Some handlers are factories: they build a component from a DiContainer, pass it the
 * creation start time and return it. Others turn an EffectInfoPanelState plus the view model's
 * creative state into analytics events, or push events onto the view model's events channel. The
 * rest register preview components, fill a ServiceBinding or build a sticker page view. Every
 * handler casts target, so target must already hold the expected type; handlers with no result
 * return Unit to fit Function1<Any?, Any?>.
 */
package kotlin.jvm.internal

import app.ApiComponent
import app.BaseComponent
import app.ui.CameraModel
import app.ui.CameraState2
import app.ui.ComponentBinder
import app.ui.ComponentRegistry2
import app.ComposeListAction
import app.ui.ComposeListCallbacks
import app.CoroutineLauncher
import app.DiContainer
import app.DiContainerAdapter
import app.DiProvider
import app.ui.EditAutoSaveDraftComponent
import app.EffectCategoryUtils
import app.ui.EffectDataProvider2
import app.EffectEvent
import app.EffectFilter
import app.ui.EffectRepository4
import app.ui.EffectSearchPanel
import app.ui.EffectSearchState
import app.ui.EffectListPresenter
import app.ui.EventLogger22
import app.ui.FeatureGate43
import app.FetchEffectCoroutine
import app.ui.GroupConstants
import app.HostActivity
import app.LambdaBase
import app.LazyHolder
import app.ui.LoadMode
import app.Logger2
import app.MapUtils
import app.MapUtils2
import app.ui.MediaLoadInitTask
import app.ui.MediaLoadResult
import app.PanelStateEvent
import app.ui.ParamMap2
import app.ServiceBinding
import app.SettingsManager2
import app.ShootPageComponent
import app.ShootToolbarComponent
import app.StageComponentC
import app.StageComponentE
import app.StateEvent
import app.ui.StickerFinder
import app.StringBuilderUtils
import app.ui.TimelineComponent
import app.ui.RecordAdapterApi
import app.ui.RecordAdapterComponent
import app.UserIdEvent
import app.VideoApi
import app.ViewUtils
import app.ui.BackgroundApi
import app.ui.BackgroundComponent
import app.ui.BeautyApi
import app.ui.AutoCutCallback
import app.StageResultB
import app.StageResultC
import app.StageResultE
import android.os.Bundle
import android.os.SystemClock
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import beauty.BeautyPanelHost
import camera.CameraApiComponent
import com.bytedance.creativex.recorder.beauty.BeautyPanel
import com.ss.android.ugc.aweme.shortvideo.filter.FilterComponent
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.ShortVideoComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.VideoComponent
import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoPanelState
import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.AbstractStickerFragment
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.gamora.recorder.choosemusic.play.MusicPlayComponent
import com.ss.android.ugc.gamora.recorder.sticker.StickerLogicComponent
import panel.core.StickerApiComponent

/**
 * Untyped one-argument function whose only state shown is target; the companion helpers take an
 * instance of it explicitly and read target rather than using this class's own invoke.
 */
open class CapturedLambda5 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Receiver captured for the helpers; it is null until assigned, and because casting null to a
     * non-null type throws, a helper run before assignment fails at its first cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * Each helper follows the same contract: cast arg to the one type it accepts, cast
     * lambda.target to the receiver it needs, then return either a built value or Unit; a wrong
     * type for either throws ClassCastException.
     */
    companion object {
        @JvmStatic
        fun createAutoSaveDraftComponent(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            // Taken before the constructor, so the time handed to afterInit covers construction as
            // well as prepare.
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<AutoCutCallback> = EditAutoSaveDraftComponent(container)
            (lambda.target as ComponentRegistry2).javaClass
            // prepare is called on ComponentRegistry2 itself; the preceding target expression only
            // checks that target is a non-null ComponentRegistry2.
            ComponentRegistry2.prepare(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun createCameraModel(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<CameraState2> = CameraModel(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.prepare(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun dispatchComposeListAction(lambda: CapturedLambda5, arg: Any?): Any? {
            val callbacks = arg as ComposeListCallbacks
            (lambda.target as EffectListPresenter).apiComponent.dispatch(ComposeListAction(callbacks))
            return Unit
        }

        @JvmStatic
        fun buildSearchResultClickBundle(lambda: CapturedLambda5, arg: Any?): Any? {
            val effectSearchState = (lambda.target as EffectSearchPanel).getLogHelper()
            // Reading javaClass does nothing with the class; it makes a null log helper fail here,
            // before any Bundle is built.
            effectSearchState.javaClass
            val bundle = Bundle()
            ViewUtils.putBundleString("search_source", effectSearchState.searchSource, bundle)
            ViewUtils.putBundleString("tab_name", "search", bundle)
            ViewUtils.putBundleString("tab_key", "search", bundle)
            val s = EffectSearchState.currentSearchId()
            // When no search is active the key is still written, with an empty string, so
            // search_id is always present in the Bundle.
            ViewUtils.putBundleString("search_id", s ?: "", bundle)
            val s1 = effectSearchState.searchSource
            // search_method is written only for the two known sources; for example a source of
            // "history" leaves the key absent while "recommend" stores "recommend".
            if (s1 == "search") {
                ViewUtils.putBundleString("search_method", "search", bundle)
            } else if (s1 == "recommend") {
                ViewUtils.putBundleString("search_method", "recommend", bundle)
            }
            // Always set, so whoever reads this Bundle can tell the click came through this path.
            bundle.putBoolean("effect_search_skip_helper_search_result_click", true)
            return bundle
        }

        @JvmStatic
        fun updateSheetOffset(lambda: CapturedLambda5, arg: Any?): Any? {
            val intValue = (arg as Number).toInt()
            (lambda.target as EffectSearchPanel).sheetOffsetData.setOffset(intValue)
            return Unit
        }

        @JvmStatic
        fun saveSearchKeyword(lambda: CapturedLambda5, arg: Any?): Any? {
            val s = arg as String
            (lambda.target as EffectSearchPanel).getLogHelper().javaClass
            EffectSearchState.saveKeyword(s)
            return Unit
        }

        @JvmStatic
        fun findCategoryForModel(lambda: CapturedLambda5, arg: Any?): Any? {
            val model = arg as EffectCategoryModel
            return EffectCategoryUtils.findCategory(lambda.target as EffectDataProvider2, model.key)
        }

        @JvmStatic
        fun logClickPropDiscoverEntrance(lambda: CapturedLambda5, arg: Any?): Any? {
            val state = arg as EffectInfoPanelState
            // Sized to exactly the seven slots filled below; every slot is set before mapOfPairs
            // reads the array.
            val pairs = arrayOfNulls<Pair<String, String>>(7)
            val s = (lambda.target as EffectInfoViewModel).creativeState().creationId()
            pairs[0] = Pair("creation_id", s)
            val shootWay = (lambda.target as EffectInfoViewModel).creativeState().shootWay
            var s1 = ""
            // A missing shoot way is logged as an empty string rather than left out.
            val s2 = shootWay ?: ""
            pairs[1] = Pair("shoot_way", s2)
            pairs[2] = Pair("enter_from", "video_shoot_page")
            pairs[3] = Pair("enter_method", "click_prop_detail_panel")
            val effect = state.getEffect()
            // prop_id falls back to an empty string when either the effect or its id is null.
            if (effect != null) {
                val effectId = effect.effectId
                if (effectId != null) {
                    s1 = effectId
                }
            }
            pairs[4] = Pair("prop_id", s1)
            val s3 = (lambda.target as EffectInfoViewModel).creativeState().shootTabName()
            pairs[5] = Pair("shoot_tab_name", s3)
            val s4 = GroupConstants.groupId()
            // group_id is read from GroupConstants, not from the view model, so it is the same for
            // every panel state.
            pairs[6] = Pair("group_id", s4)
            EventLogger22.logEvent("click_prop_discover_entrance", MapUtils2.mapOfPairs(pairs))
            return Unit
        }

        @JvmStatic
        fun logPropSave(lambda: CapturedLambda5, arg: Any?): Any? {
            val state = arg as EffectInfoPanelState
            val viewModel = lambda.target as EffectInfoViewModel
            // Built up in a ParamMap2 and copied at the end, so the logger receives a separate
            // map.
            val map = ParamMap2<String, String>()
            map.put("creation_id", viewModel.creativeState().creationId())
            val shootWay = viewModel.creativeState().shootWay
            var s = ""
            map.put("shoot_way", shootWay ?: "")
            map.put("enter_from", "video_shoot_page")
            map.put("enter_method", "click_prop_detail_panel")
            val effect = state.getEffect()
            if (effect != null) {
                val effectId = effect.effectId
                if (effectId != null) {
                    s = effectId
                }
            }
            map.put("prop_id", s)
            map.put("shoot_tab_name", viewModel.creativeState().shootTabName())
            map.put("group_id", GroupConstants.groupId())
            map.put(
                "is_downloaded_props_reordered",
                if (viewModel.creativeState().creativeModel.recordEffectModel.isDownloadedPropsReordered) "1" else "0"
            )
            // With the gate off the delivery-source key is absent; with it on, a missing effect or
            // source is logged as "-1", otherwise the source's string form.
            if (FeatureGate43.isEnabled()) {
                val effect1 = state.getEffect()
                val s1 = effect1?.from_source?.toString() ?: "-1"
                map.put("prop_panel_delivery_source", s1)
            }
            EventLogger22.logEvent("prop_save", MapUtils.copy(map))
            return Unit
        }

        // Registers each component class against its API, logging every registration first.
        @JvmStatic
        fun registerPreviewComponents(lambda: CapturedLambda5, arg: Any?): Any? {
            val componentRegistry = arg as ComponentRegistry2
            val activity = lambda.target as TTEPEffectPreviewActivity
            // All fourteen registrations below share this load mode and pass null as the third
            // argument.
            val loadMode = LoadMode.IMMEDIATE
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.builder().append("register component ")
                .append(ShortVideoComponent::class.java.name).append(" api ")
                .append(CameraApiComponent::class.java.name)))
            // Each registration gets its own new ComponentBinder, which goes into that
            // registration's factory together with the registry.
            val binder = ComponentBinder()
            // register takes the owner and load mode, then the API class, then the implementing
            // class, then the factory that creates it.
            componentRegistry.registry.register(componentRegistry.owner, loadMode, null, CameraApiComponent::class.java, ShortVideoComponent::class.java,
                ComponentFactoryLambda(binder, componentRegistry, activity, 12))
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.builder().append("register component ")
                .append(RecordControlComponent::class.java.name).append(" api ")
                .append(RecordControlApi::class.java.name)))
            val binder1 = ComponentBinder()
            componentRegistry.registry.register(componentRegistry.owner, loadMode, null, RecordControlApi::class.java, RecordControlComponent::class.java,
                CapturedLambda5(binder1, componentRegistry, 19))
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.builder().append("register component ")
                .append(ShootPageComponent::class.java.name).append(" api ")
                .append(ApiComponent::class.java.name)))
            val binder2 = ComponentBinder()
            componentRegistry.registry.register(componentRegistry.owner, loadMode, null, ApiComponent::class.java, ShootPageComponent::class.java,
                CapturedLambda5(binder2, componentRegistry, 20))
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.builder().append("register component ")
                .append(FilterComponent::class.java.name).append(" api ")
                .append(TimelineComponent::class.java.name)))
            val binder3 = ComponentBinder()
            componentRegistry.registry.register(componentRegistry.owner, loadMode, null, TimelineComponent::class.java, FilterComponent::class.java,
                CapturedLambda5(binder3, componentRegistry, 22))
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.builder().append("register component ")
                .append(BackgroundComponent::class.java.name).append(" api ")
                .append(BackgroundApi::class.java.name)))
            val binder4 = ComponentBinder()
            componentRegistry.registry.register(componentRegistry.owner, loadMode, null, BackgroundApi::class.java, BackgroundComponent::class.java,
                CapturedLambda5(binder4, componentRegistry, 23))
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.builder().append("register component ")
                .append(BeautyPanel::class.java.name).append(" api ")
                .append(BeautyPanelHost::class.java.name)))
            val binder5 = ComponentBinder()
            // The beauty panel is the one registration whose factory is a BoundLambda2.
            componentRegistry.registry.register(componentRegistry.owner, loadMode, null, BeautyPanelHost::class.java, BeautyPanel::class.java,
                BoundLambda2(binder5, componentRegistry, 29))
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.builder().append("register component ")
                .append(MusicPlayComponent::class.java.name).append(" api ")
                .append(BeautyApi::class.java.name)))
            val binder6 = ComponentBinder()
            componentRegistry.registry.register(componentRegistry.owner, loadMode, null, BeautyApi::class.java, MusicPlayComponent::class.java,
                CapturedLambda5(binder6, componentRegistry, 26))
            // Reads target again for the sticker factory; it is the same object already held in
            // activity.
            val activity1 = lambda.target as TTEPEffectPreviewActivity
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.builder().append("register component ")
                .append(StickerLogicComponent::class.java.name).append(" api ")
                .append(StickerApiComponent::class.java.name)))
            val binder7 = ComponentBinder()
            componentRegistry.registry.register(componentRegistry.owner, loadMode, null, StickerApiComponent::class.java, StickerLogicComponent::class.java,
                ComponentFactoryLambda(binder7, componentRegistry, activity1, 17))
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.builder().append("register component ")
                .append(VideoComponent::class.java.name).append(" api ")
                .append(VideoApi::class.java.name)))
            val binder8 = ComponentBinder()
            componentRegistry.registry.register(componentRegistry.owner, loadMode, null, VideoApi::class.java, VideoComponent::class.java,
                CapturedLambda5(binder8, componentRegistry, 28))
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.builder().append("register component ")
                .append(ShootToolbarComponent::class.java.name).append(" api ")
                .append(StageResultB::class.java.name)))
            val binder9 = ComponentBinder()
            componentRegistry.registry.register(componentRegistry.owner, loadMode, null, StageResultB::class.java, ShootToolbarComponent::class.java,
                CapturedLambda5(binder9, componentRegistry, 13))
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.builder().append("register component ")
                .append(StageComponentC::class.java.name).append(" api ")
                .append(StageResultC::class.java.name)))
            val binder10 = ComponentBinder()
            componentRegistry.registry.register(componentRegistry.owner, loadMode, null, StageResultC::class.java, StageComponentC::class.java,
                CapturedLambda5(binder10, componentRegistry, 15))
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.builder().append("register component ")
                .append(StageComponentE::class.java.name).append(" api ")
                .append(StageResultE::class.java.name)))
            val binder11 = ComponentBinder()
            componentRegistry.registry.register(componentRegistry.owner, loadMode, null, StageResultE::class.java, StageComponentE::class.java,
                CapturedLambda5(binder11, componentRegistry, 16))
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.builder().append("register component ")
                .append(RecordAdapterComponent::class.java.name).append(" api ")
                .append(RecordAdapterApi::class.java.name)))
            val binder12 = ComponentBinder()
            componentRegistry.registry.register(componentRegistry.owner, loadMode, null, RecordAdapterApi::class.java, RecordAdapterComponent::class.java,
                CapturedLambda5(binder12, componentRegistry, 17))
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.builder().append("register component ")
                .append(MediaLoadInitTask::class.java.name).append(" api ")
                .append(MediaLoadResult::class.java.name)))
            val binder13 = ComponentBinder()
            // The media-load registration is the one built with a ChooseMediaLambda.
            componentRegistry.registry.register(componentRegistry.owner, loadMode, null, MediaLoadResult::class.java, MediaLoadInitTask::class.java,
                ChooseMediaLambda(binder13, componentRegistry, 13))
            return Unit
        }

        @JvmStatic
        fun logEnterPropDetailPanel(lambda: CapturedLambda5, arg: Any?): Any? {
            val state = arg as EffectInfoPanelState
            // Five slots, all filled before the array is turned into a map.
            val pairs = arrayOfNulls<Pair<String, String>>(5)
            val s = (lambda.target as EffectInfoViewModel).creativeState().creationId()
            pairs[0] = Pair("creation_id", s)
            val shootWay = (lambda.target as EffectInfoViewModel).creativeState().shootWay
            var s1 = ""
            val s2 = shootWay ?: ""
            pairs[1] = Pair("shoot_way", s2)
            pairs[2] = Pair("enter_from", "video_shoot_page")
            val effect = state.getEffect()
            if (effect != null) {
                val effectId = effect.effectId
                if (effectId != null) {
                    s1 = effectId
                }
            }
            // Empty string when the effect or its id is null, matching the other prop events.
            pairs[3] = Pair("prop_id", s1)
            val s3 = (lambda.target as EffectInfoViewModel).creativeState().shootTabName()
            pairs[4] = Pair("shoot_tab_name", s3)
            EventLogger22.logEvent("enter_prop_detail_panel", MapUtils2.mapOfPairs(pairs))
            return Unit
        }

        @JvmStatic
        fun logClickPropUsername(lambda: CapturedLambda5, arg: Any?): Any? {
            val state = arg as EffectInfoPanelState
            val pairs = arrayOfNulls<Pair<String, String>>(7)
            val s = (lambda.target as EffectInfoViewModel).creativeState().creationId()
            pairs[0] = Pair("creation_id", s)
            val shootWay = (lambda.target as EffectInfoViewModel).creativeState().shootWay
            val s1 = ""
            val s2 = shootWay ?: ""
            pairs[1] = Pair("shoot_way", s2)
            pairs[2] = Pair("enter_from", "video_shoot_page")
            pairs[3] = Pair("enter_method", "click_main_panel")
            val effect = state.getEffect()
            // Null effect or id gives an empty prop_id.
            var effectId = effect?.effectId ?: ""
            pairs[4] = Pair("prop_id", effectId)
            val userId = state.getUserId()
            // A null author id is logged as an empty string.
            val s3 = userId ?: ""
            pairs[5] = Pair("prop_author_id", s3)
            val s4 = (lambda.target as EffectInfoViewModel).creativeState().shootTabName()
            pairs[6] = Pair("shoot_tab_name", s4)
            EventLogger22.logEvent("click_prop_username", MapUtils2.mapOfPairs(pairs))
            // The second event carries only four fields and none of the creative state; its prop
            // and user values are read from the state again.
            val pairs1 = arrayOfNulls<Pair<String, String>>(4)
            pairs1[0] = Pair("enter_from", "video_shoot_page")
            pairs1[1] = Pair("enter_method", "click_prop_detail_panel")
            val effect1 = state.getEffect()
            val effectId1 = effect1?.effectId ?: ""
            pairs1[2] = Pair("prop_id", effectId1)
            val userId1 = state.getUserId()
            // s1 is the empty string, so to_user_id uses the same fallback as prop_author_id.
            val s5 = userId1 ?: s1
            pairs1[3] = Pair("to_user_id", s5)
            EventLogger22.logEvent("enter_personal_detail", MapUtils2.mapOfPairs(pairs1))
            return Unit
        }

        @JvmStatic
        fun launchEffectTask(lambda: CapturedLambda5, arg: Any?): Any? {
            val state = arg as EffectInfoPanelState
            val filter = (lambda.target as EffectInfoViewModel).effectFilter
            // Stays null when the view model has no filter, so the coroutine receives a nullable
            // Boolean rather than a default answer.
            val allowed = if (filter != null) filter.isEffectAllowed(state.getEffect()) else null
            val stickerApi = (lambda.target as EffectInfoViewModel).stickerApi()
            val repositoryFilter: EffectFilter?
            val stickerRepository: EffectRepository4?
            val stickerComponent = stickerApi?.stickerComponent()
            stickerRepository = stickerComponent?.getStickerRepository()
            // The repository filter is used only when the API, its sticker component and its
            // repository are all present; a break anywhere gives null.
            repositoryFilter = if (stickerApi != null && stickerComponent != null && stickerRepository != null) stickerRepository.getEffectFilter() else null
            val effect = state.getEffect()
            // With no effect nothing is launched, and the filter lookups above go unused.
            if (effect != null) {
                val viewModel = lambda.target as EffectInfoViewModel
                // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, FetchEffectCoroutine(viewModel, repositoryFilter, effect, allowed, null), 3)
            }
            return Unit
        }

        @JvmStatic
        fun sendUserIdEvent(lambda: CapturedLambda5, arg: Any?): Any? {
            val state = arg as EffectInfoPanelState
            (lambda.target as EffectInfoViewModel).events.send(UserIdEvent(state.getUserId()))
            return Unit
        }

        @JvmStatic
        fun sendPanelStateEvent(lambda: CapturedLambda5, arg: Any?): Any? {
            val state = arg as EffectInfoPanelState
            (lambda.target as EffectInfoViewModel).events.send(PanelStateEvent(state))
            return Unit
        }

        @JvmStatic
        fun sendEffectEvent(lambda: CapturedLambda5, arg: Any?): Any? {
            val state = arg as EffectInfoPanelState
            (lambda.target as EffectInfoViewModel).events.send(EffectEvent(state.getEffect()))
            return Unit
        }

        @JvmStatic
        fun sendStateEvent(lambda: CapturedLambda5, arg: Any?): Any? {
            val state = arg as EffectInfoPanelState
            (lambda.target as EffectInfoViewModel).events.send(StateEvent(state))
            return Unit
        }

        @JvmStatic
        fun configureServiceBinding(lambda: CapturedLambda5, arg: Any?): Any? {
            val binding = arg as ServiceBinding
            // Looks up HostActivity once, here; the activity factory then holds that result rather
            // than querying the container later.
            val hostActivity = (lambda.target as DiContainer).getService(HostActivity::class.java, null)
            binding.activityFactory = ActivityBoundLambda(hostActivity, 6)
            val container = lambda.target as DiContainer
            // The adapter and the provider both wrap the same container held in target.
            binding.containerAdapter = DiContainerAdapter(container)
            val container1 = lambda.target as DiContainer
            binding.diProvider = DiProvider(container1, FilterLambda(container1, 287))
            // The flag is read from the settings instance when this runs, so later settings
            // changes do not reach an already filled binding.
            binding.openEnterRecord = SettingsManager2.instance().flag(31744, "creative_tools_open_enter_record", true, false)
            // The cast to Boolean? lets a null held value through as null; a value of any other
            // type throws.
            binding.lazyFlag = LazyHolder.flag.value as Boolean?
            return Unit
        }

        // Uses the page's own view factory when configured and it yields a view, else the default one.
        @JvmStatic
        fun createCallbackView(lambda: CapturedLambda5, arg: Any?): Any? {
            val group = arg as ViewGroup
            val o2: Any?
            if ((lambda.target as AbstractStickerFragment).hasConfig()) {
                val function = (lambda.target as AbstractStickerFragment).getPageParams().pageParamsHolder.callback
                if (function != null) {
                    o2 = function.invoke(group)
                    if (o2 != null) {
                        return o2
                    }
                }
            }
            // Default view built from the same ViewGroup the page callback would have received.
            return StickerFinder.createDefaultView(group)
        }

        @JvmStatic
        fun createFallbackCallbackView(lambda: CapturedLambda5, arg: Any?): Any? {
            val group = arg as ViewGroup
            var o2: Any?
            if ((lambda.target as AbstractStickerFragment).hasConfig()) {
                val function = (lambda.target as AbstractStickerFragment).getPageParams().pageParamsHolder.fallbackCallback
                if (function != null) {
                    o2 = function.invoke(group)
                    if (o2 != null) {
                        return o2
                    }
                }
            }
            // The default view here also gets a listener bound to the target fragment, unlike the
            // default in the callback view path.
            o2 = StickerFinder.createDefaultViewWithListener(group, BoundLambda22(lambda.target as AbstractStickerFragment, 54))
            return o2
        }
    }
}
