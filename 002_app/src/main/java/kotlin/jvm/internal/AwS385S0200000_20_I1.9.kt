/*
 * Holds the static bodies behind a two-slot function object: each body takes the instance and one
 * argument, casts the captured slots l0 and l1 to the types it expects, and acts on the argument.
 * Most bodies are component factories that take a start time, build a component from a DiContainer
 * and a scene, attach it to the registry and then call afterInit. Others fill in popups, image
 * options or activity providers, forward to captured functions, or format a failure message. The
 * longest body binds a whole set of record page api types to implementation classes in one
 * registry scope. Side-effect bodies return Unit, and factories return the new component.
 */
package kotlin.jvm.internal

import android.net.Uri
import android.os.SystemClock
import android.view.View
import app.ui.ActivityRequester
import app.ui.AlbumDockerBarApi
import app.ui.Asserts4
import app.ui.BaseComponent
import app.ui.BeautyControlApi
import app.ui.BinderAssemImpl
import app.ui.BinderAssemType
import app.ui.BottomTabEvents
import app.ui.BottomTabHost
import app.ui.CameraGestureController
import app.ui.CardBinding2
import app.ui.ClassWrapper
import app.ui.ComponentBinder
import app.ui.ComponentRegistry2
import app.ui.DensityUtils3
import app.ui.DeviceCapability4
import app.ui.DiContainer
import app.ui.EffectInfoApi
import app.ui.EffectLabelStore
import app.ui.FTCEditCornerComponent
import app.ui.FeedStateHolder2
import app.ui.FilterComponent
import app.ui.FilterComponentType
import app.ui.FilterPanelComponent
import app.ui.FilterPanelHost
import app.ui.FilterSwipeScene
import app.ui.FtcToolbarScene
import app.ui.GesturePresenterHost
import app.ui.IconLoader
import app.ui.ImageOptions
import app.ui.JediView
import app.ui.LambdaBase
import app.ui.LayoutTask
import app.ui.LazyStrategyMapper
import app.ui.LoadMode
import app.ui.Logger2
import app.ui.MaterialModel
import app.ui.MaterialModelImpl
import app.ui.ObservedState
import app.ui.PanelConfig5
import app.ui.PanelExtraConfig
import app.ui.PanelStateWrapper
import app.ui.PlaybackHost2
import app.ui.PopupBuilder
import app.ui.ProcessorBinder
import app.ui.ProgressAssemApi
import app.ui.ProgressAssemImpl
import app.ui.PublishContainerComponent
import app.ui.RecordComponent2
import app.ui.RecordComponentApi
import app.ui.RecordConfig2
import app.ui.RecordGestureController
import app.ui.RecordPresenter
import app.ui.RecordPresenter2
import app.ui.RecordSession2
import app.ui.RecordSpeedController
import app.ui.SceneHelper
import app.ui.SceneHost
import app.ui.StateSelector
import app.ui.StickerActionCallback
import app.ui.StickerApiHolder
import app.ui.StickerAssemImpl
import app.ui.StickerAssemType
import app.ui.StringBuilderUtils
import app.ui.TabAssemImpl
import app.ui.TabAssemType
import app.ui.TemplateRepository
import app.ui.TemplateRepositoryImpl
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel
import com.ss.android.ugc.aweme.poi.detail.chartv3.horizontallist.PoiDetailChartsV3PageCardReusedAssem
import com.ss.android.ugc.aweme.shortvideo.component.RecordPageComponent
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.aweme.shortvideo.component.privacy.ContentReuseComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.PrivacyCheckComponent
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCBaseCameraScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.shortvideo.ui.component.RecordCameraComponent
import com.ss.android.ugc.aweme.sticker.RecordStickerPanelComponent
import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.creative.scene.SceneDispatchLambda
import app.creative.scene.StickerSearchFactory
import org.json.JSONObject

/**
 * Function object whose behaviour comes from the companion bodies below. Every body reads only the
 * untyped slots l0 and l1, so an instance works only with a body that expects exactly the objects
 * stored in it.
 */
open class AwS385S0200000_20_I1 : LambdaBase, Function1<Any?, Any?> {

    /**
     * First captured value. Bodies cast it to different types (EffectLabelStore, View, Uri,
     * SceneHost, Function1, Function2 and others), and a mismatch fails with ClassCastException at
     * the cast.
     */
    @JvmField
    var l0: Any? = null

    /**
     * Second captured value, cast per body the same way as l0; some bodies never read it, and some
     * factories read only this slot.
     */
    @JvmField
    var l1: Any? = null

    companion object {

        // Adds the effect's features (parsed once from server_extra and cached by effect id) to the event params.
        @JvmStatic
        fun `invoke$370`(lambda: AwS385S0200000_20_I1, param: Any?): Any? {
            // The argument must be a JSONObject. It is changed in place, so the caller sees both
            // added keys after the call.
            val json = param as JSONObject
            // Set before the effect is checked, so even a null effect produces use_effect = 1 in
            // the params.
            json.put("use_effect", 1)
            val store = lambda.l0 as EffectLabelStore
            val effect = lambda.l1 as Effect?
            val label: Any?
            if (effect == null) {
                // A null effect gets a fresh empty object that is not cached, because there is no
                // id to key it by.
                label = JSONObject()
            } else {
                // The cache lives on the store, so results are shared across every call that
                // captures the same store. Stored values are never null, so a null lookup means
                // the id has not been seen yet.
                val cache = store.effectLabelCache
                val effectId = effect.effect_id
                var cached: Any? = cache[effectId]
                if (cached == null) {
                    val serverExtra = effect.server_extra
                    // Null or blank server_extra skips parsing entirely. Text that is not valid
                    // JSON makes the constructor throw; runCatching turns that into an empty
                    // object. Parsed JSON without an effect_features object also yields an empty
                    // object, for example server_extra of {} becomes {}.
                    cached = if (!serverExtra.isNullOrBlank()) {
                        runCatching { JSONObject(requireNotNull(effect.server_extra)) }
                            .getOrDefault(JSONObject())
                            .optJSONObject("effect_features") ?: JSONObject()
                    } else {
                        JSONObject()
                    }
                    // Empty results are cached too, so a blank or unparseable server_extra is
                    // examined only once per effect id.
                    cache.put(effectId, cached)
                }
                label = cached
            }
            // The label for a known id is the cached instance itself, so every event for that
            // effect gets the same object.
            json.put("effect_label", label)
            return Unit
        }

        @JvmStatic
        fun `invoke$371`(lambda: AwS385S0200000_20_I1, param: Any?): Any? {
            // Factory body: the argument is the DI container passed to the component constructor.
            val diContainer = param as DiContainer
            // The time is read before construction and handed to afterInit only after attach, so
            // the value afterInit receives comes before both steps.
            val t0 = SystemClock.uptimeMillis()
            // Uses only l1. A null promptText makes both the camera model and creativeInfo
            // arguments null through the safe calls.
            val ctx = (lambda.l1 as AIGCBaseCameraScene).promptText
            val x: BaseComponent<*> = RecordCameraComponent(diContainer, ctx?.cameraComponentModel,
                ctx?.creativeInfo, null, false)
            // Attach comes before afterInit, the same order every factory in this object uses.
            ComponentRegistry2.attach(x)
            x.afterInit(t0)
            return x
        }

        @JvmStatic
        fun `invoke$372`(lambda: AwS385S0200000_20_I1, param: Any?): Any? {
            // The argument is the popup being built. It is configured in place and Unit is
            // returned.
            val popup = param as PopupBuilder
            // The factory must be set before applyStyle and bind run on the same builder.
            popup.factory = AwS523S0100000_20_I1(lambda.l0 as PoiDetailChartsV3PageCardReusedAssem, 804)
            PopupBuilder.applyStyle(popup, false, false, 0.0f, 0, null, null, null, 124)
            // The bound content captures both the card assem from l0 and the card binding from l1.
            popup.bind(AwS451S0200000_25_I1(lambda.l0 as PoiDetailChartsV3PageCardReusedAssem, lambda.l1 as CardBinding2, 45))
            return Unit
        }

        @JvmStatic
        fun `invoke$373`(lambda: AwS385S0200000_20_I1, param: Any?): Any? {
            (lambda.l0 as Function2<Any?, Any?, Any?>).invoke(lambda.l1 as JediView, param)
            return Unit
        }

        @JvmStatic
        fun `invoke$374`(lambda: AwS385S0200000_20_I1, param: Any?): Any? {
            val diContainer = param as DiContainer
            val t0 = SystemClock.uptimeMillis()
            // Builds the content reuse component for the publish container scene held in l1.
            val x: BaseComponent<*> = ContentReuseComponent(diContainer, lambda.l1 as VideoPublishContainerScene)
            ComponentRegistry2.attach(x)
            x.afterInit(t0)
            return x
        }

        @JvmStatic
        fun `invoke$375`(lambda: AwS385S0200000_20_I1, param: Any?): Any? {
            val diContainer = param as DiContainer
            val t0 = SystemClock.uptimeMillis()
            // Same factory sequence as the one above, this time building the privacy check
            // component for the same scene type.
            val x: BaseComponent<*> = PrivacyCheckComponent(diContainer, lambda.l1 as VideoPublishContainerScene)
            ComponentRegistry2.attach(x)
            x.afterInit(t0)
            return x
        }

        @JvmStatic
        fun `invoke$376`(lambda: AwS385S0200000_20_I1, param: Any?): Any? {
            val diContainer = param as DiContainer
            val t0 = SystemClock.uptimeMillis()
            // Third factory for the publish container scene. All three build their component only
            // from the container and l1.
            val x: BaseComponent<*> = PublishContainerComponent(diContainer, lambda.l1 as VideoPublishContainerScene)
            ComponentRegistry2.attach(x)
            x.afterInit(t0)
            return x
        }

        @JvmStatic
        fun `invoke$377`(lambda: AwS385S0200000_20_I1, param: Any?): Any? {
            // The argument is the image options, edited in place. l0 must be a View whose context
            // is used for the dp conversion.
            val options = param as ImageOptions
            options.needResize = true
            // Width and height are both 52 dp converted to pixels. toInt truncates, so a converted
            // value of 136.5 becomes 136.
            options.width = DensityUtils3.dp2px(52.0f, (lambda.l0 as View).context).toInt()
            options.height = DensityUtils3.dp2px(52.0f, (lambda.l0 as View).context).toInt()
            options.placeholderRes = online.lihon.tiktok.R.drawable.aas
            options.autoPlayAnimation = true
            options.useLocalCache = true
            // Lets the caller adjust the options further.
            val modifier = (lambda.l1 as IconLoader).config.imageOptionsModifier
            // The modifier runs after every field above is set, so it can override any of them. A
            // null modifier leaves the values as set here.
            modifier?.invoke(options)
            return Unit
        }

        @JvmStatic
        fun `invoke$378`(lambda: AwS385S0200000_20_I1, param: Any?): Any? {
            val diContainer = param as DiContainer
            val t0 = SystemClock.uptimeMillis()
            val x: BaseComponent<*> = FTCEditCornerComponent(diContainer, lambda.l1 as SceneHost)
            ComponentRegistry2.attach(x)
            x.afterInit(t0)
            return x
        }

        @JvmStatic
        fun `invoke$379`(lambda: AwS385S0200000_20_I1, param: Any?): Any? {
            // Builds text of the form onFailed url=<uri>, throwable=<throwable> from l0 and l1,
            // using their string forms.
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onFailed url=").append(lambda.l0 as Uri).append(", throwable=")
                .append(lambda.l1 as Throwable).append('}'))
            return Unit
        }

        @JvmStatic
        fun `invoke$38`(lambda: AwS385S0200000_20_I1, param: Any?): Any? {
            // l0 maps the argument to another function or to null, and that result decides the
            // outcome.
            val next = (lambda.l0 as Function1<Any?, Any?>).invoke(param) as Function1<*, *>?
            if (next != null) {
                // The state selector in l1 is wrapped with the ObservedState class and bound to
                // the returned function. That binding is the result.
                return ProcessorBinder.bind(ClassWrapper.wrap(ObservedState::class.java, lambda.l1 as StateSelector), next)
            }
            return null
        }

        @JvmStatic
        fun `invoke$380`(lambda: AwS385S0200000_20_I1, param: Any?): Any? {
            // The argument receives four provider registrations, each with null as the second
            // argument.
            val requester = param as ActivityRequester
            // The first two providers wrap captured objects (a playback host from l0 and a scene
            // host from l1). The two StickerSearchFactory providers below capture no state from
            // this instance.
            requester.provide(PlaybackHost2::class.java, null, SceneDispatchLambda(lambda.l0 as PlaybackHost2, 47))
            requester.provide(PanelStateWrapper::class.java, null, SceneDispatchLambda(lambda.l1 as SceneHost, 48))
            requester.provide(PanelConfig5::class.java, null, StickerSearchFactory(30))
            requester.provide(PanelExtraConfig::class.java, null, StickerSearchFactory(31))
            return Unit
        }

        // Registers the record page components with their api types.
        @JvmStatic
        fun `invoke$381`(lambda: AwS385S0200000_20_I1, param: Any?): Any? {
            // The argument is the registry. Its registrar and scope are used for every
            // registration below, so all bindings land in that one scope.
            val iq = param as ComponentRegistry2
            val host = lambda.l0 as SceneHost
            // Immediate loading applies to every registration here except the EffectInfoViewModel
            // one.
            val aLoadMode = LoadMode.IMMEDIATE
            // Each registration is preceded by a log line reading register component
            // <implementation class> api <api class>.
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(GesturePresenterHost::class.java.name).append(" api ")
                .append(CameraGestureController::class.java.name)))
            val aBinder = ComponentBinder()
            // register takes the scope, load mode, null, api class, implementation class and
            // factory. Each factory captures its own new ComponentBinder, the registry and the
            // host, so no binder is shared between registrations.
            iq.registrar.register(iq.scope, aLoadMode, null, CameraGestureController::class.java, GesturePresenterHost::class.java, AwS385S0200000_20_I1(aBinder, iq, host, 392))
            // l0 is read again before each registration. Nothing in this method assigns it, so
            // each read yields the same host.
            val host1 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(BinderAssemImpl::class.java.name).append(" api ")
                .append(BinderAssemType::class.java.name)))
            val aBinder1 = ComponentBinder()
            iq.registrar.register(iq.scope, aLoadMode, null, BinderAssemType::class.java, BinderAssemImpl::class.java, AwS385S0200000_20_I1(aBinder1, iq, host1, 394))
            val host2 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(RecordGestureController::class.java.name).append(" api ")
                .append(BeautyControlApi::class.java.name)))
            val aBinder2 = ComponentBinder()
            // Some registrations use a different function class for their factory but still
            // capture binder, registry and host.
            iq.registrar.register(iq.scope, aLoadMode, null, BeautyControlApi::class.java, RecordGestureController::class.java, AwS401S0200000_36_I1(aBinder2, iq, host2, 215))
            val host3 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(StickerAssemImpl::class.java.name).append(" api ")
                .append(StickerAssemType::class.java.name)))
            val aBinder3 = ComponentBinder()
            iq.registrar.register(iq.scope, aLoadMode, null, StickerAssemType::class.java, StickerAssemImpl::class.java, AwS385S0200000_20_I1(aBinder3, iq, host3, 395))
            val host4 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(RecordPresenter::class.java.name).append(" api ")
                .append(RecordConfig2::class.java.name)))
            val aBinder4 = ComponentBinder()
            iq.registrar.register(iq.scope, aLoadMode, null, RecordConfig2::class.java, RecordPresenter::class.java, AwS385S0200000_20_I1(aBinder4, iq, host4, 396))
            val host5 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(FtcToolbarScene::class.java.name).append(" api ")
                .append(RecordSession2::class.java.name)))
            val aBinder5 = ComponentBinder()
            iq.registrar.register(iq.scope, aLoadMode, null, RecordSession2::class.java, FtcToolbarScene::class.java, AwS401S0200000_36_I1(aBinder5, iq, host5, 216))
            val host6 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(RecordSpeedController::class.java.name).append(" api ")
                .append(FeedStateHolder2::class.java.name)))
            val aBinder6 = ComponentBinder()
            iq.registrar.register(iq.scope, aLoadMode, null, FeedStateHolder2::class.java, RecordSpeedController::class.java, AwS385S0200000_20_I1(aBinder6, iq, host6, 397))
            val host7 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(RecordStickerPanelComponent::class.java.name).append(" api ")
                .append(RecordStickerPanelViewModel::class.java.name)))
            val aBinder7 = ComponentBinder()
            // The api and implementation order follows the same positions: view model as api,
            // panel component as implementation.
            iq.registrar.register(iq.scope, aLoadMode, null, RecordStickerPanelViewModel::class.java, RecordStickerPanelComponent::class.java,
                AwS385S0200000_20_I1(aBinder7, iq, host7, 382))
            val host8 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(RecordComponent2::class.java.name).append(" api ")
                .append(RecordComponentApi::class.java.name)))
            val aBinder8 = ComponentBinder()
            iq.registrar.register(iq.scope, aLoadMode, null, RecordComponentApi::class.java, RecordComponent2::class.java, AwS385S0200000_20_I1(aBinder8, iq, host8, 383))
            val host9 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(LayoutTask::class.java.name).append(" api ")
                .append(AlbumDockerBarApi::class.java.name)))
            val aBinder9 = ComponentBinder()
            iq.registrar.register(iq.scope, aLoadMode, null, AlbumDockerBarApi::class.java, LayoutTask::class.java, AwS385S0200000_20_I1(aBinder9, iq, host9, 384))
            val host10 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(BottomTabHost::class.java.name).append(" api ")
                .append(BottomTabEvents::class.java.name)))
            val aBinder10 = ComponentBinder()
            iq.registrar.register(iq.scope, aLoadMode, null, BottomTabEvents::class.java, BottomTabHost::class.java, AwS385S0200000_20_I1(aBinder10, iq, host10, 385))
            val host11 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(FilterPanelComponent::class.java.name).append(" api ")
                .append(FilterPanelViewModel::class.java.name)))
            val aBinder11 = ComponentBinder()
            // The filter panel view model is registered here as an api, separately from the filter
            // component registration further down.
            iq.registrar.register(iq.scope, aLoadMode, null, FilterPanelViewModel::class.java, FilterPanelComponent::class.java,
                AwS385S0200000_20_I1(aBinder11, iq, host11, 386))
            val host12 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(FilterSwipeScene::class.java.name).append(" api ")
                .append(FilterPanelHost::class.java.name)))
            val aBinder12 = ComponentBinder()
            iq.registrar.register(iq.scope, aLoadMode, null, FilterPanelHost::class.java, FilterSwipeScene::class.java, AwS385S0200000_20_I1(aBinder12, iq, host12, 387))
            val host13 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(RecordPresenter2::class.java.name).append(" api ")
                .append(SceneHelper::class.java.name)))
            val aBinder13 = ComponentBinder()
            iq.registrar.register(iq.scope, aLoadMode, null, SceneHelper::class.java, RecordPresenter2::class.java, AwS385S0200000_20_I1(aBinder13, iq, host13, 388))
            val host14 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(TabAssemImpl::class.java.name).append(" api ")
                .append(TabAssemType::class.java.name)))
            val aBinder14 = ComponentBinder()
            iq.registrar.register(iq.scope, aLoadMode, null, TabAssemType::class.java, TabAssemImpl::class.java, AwS385S0200000_20_I1(aBinder14, iq, host14, 389))
            val host15 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(RecordPageComponent::class.java.name).append(" api ")
                .append(ShortVideoComponentApi::class.java.name)))
            val aBinder15 = ComponentBinder()
            iq.registrar.register(iq.scope, aLoadMode, null, ShortVideoComponentApi::class.java, RecordPageComponent::class.java,
                AwS385S0200000_20_I1(aBinder15, iq, host15, 390))
            // The filter component factory captures only its binder and the registry, with no
            // host.
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(FilterComponent::class.java.name).append(" api ")
                .append(FilterComponentType::class.java.name)))
            val aBinder16 = ComponentBinder()
            iq.registrar.register(iq.scope, aLoadMode, null, FilterComponentType::class.java, FilterComponent::class.java, AwS554S0100000_20_I1(aBinder16, iq, 839))
            // The load mode for the next registration comes from a config-driven mapping rather
            // than being fixed.
            val lazyLoadMode = LazyStrategyMapper.toLoadMode(Asserts4.getConfig())
            val host16 = lambda.l0 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(EffectInfoApi::class.java.name).append(" api ")
                .append(EffectInfoViewModel::class.java.name)))
            val aBinder17 = ComponentBinder()
            // The only registration that uses the mapped load mode; all later ones go back to
            // immediate loading.
            iq.registrar.register(iq.scope, lazyLoadMode, null, EffectInfoViewModel::class.java, EffectInfoApi::class.java,
                AwS385S0200000_20_I1(aBinder17, iq, host16, 391))
            val host17 = lambda.l0 as SceneHost
            // The template repository is the only registration whose factory also captures l1,
            // besides the host from l0.
            val captured = lambda.l1 as SceneHost
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(TemplateRepositoryImpl::class.java.name).append(" api ")
                .append(TemplateRepository::class.java.name)))
            val aBinder18 = ComponentBinder()
            val registrar = iq.registrar
            val scope = iq.scope
            val templateFactory = AwS211S0300000_20_I1(aBinder18, iq, host17, captured, 40)
            // Registered through local copies of the registrar and scope, which are the same
            // registry fields the other calls use.
            registrar.register(scope, aLoadMode, null, TemplateRepository::class.java, TemplateRepositoryImpl::class.java, templateFactory)
            // The instance is kept for the progress check further down, while the material check
            // uses a static call.
            val capability = DeviceCapability4.INSTANCE
            // MaterialModel is bound only when material is enabled. Otherwise this scope has no
            // binding for that api.
            if (DeviceCapability4.isMaterialEnabled()) {
                Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(MaterialModelImpl::class.java.name)
                    .append(" api ").append(MaterialModel::class.java.name)))
                val aBinder19 = ComponentBinder()
                iq.registrar.register(iq.scope, aLoadMode, null, MaterialModel::class.java, MaterialModelImpl::class.java, AwS554S0100000_20_I1(aBinder19, iq, 840))
            }
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(StickerApiHolder::class.java.name).append(" api ")
                .append(StickerActionCallback::class.java.name)))
            val aBinder20 = ComponentBinder()
            // The sticker action callback is registered on every call, whatever the capability
            // checks return.
            iq.registrar.register(iq.scope, aLoadMode, null, StickerActionCallback::class.java, StickerApiHolder::class.java, AwS554S0100000_20_I1(aBinder20, iq, 841))
            // The progress assem is the last registration and happens only when progress is
            // enabled.
            if (capability.isProgressEnabled()) {
                val host18 = lambda.l0 as SceneHost
                Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(ProgressAssemImpl::class.java.name)
                    .append(" api ").append(ProgressAssemApi::class.java.name)))
                val aBinder21 = ComponentBinder()
                iq.registrar.register(iq.scope, aLoadMode, null, ProgressAssemApi::class.java, ProgressAssemImpl::class.java, AwS385S0200000_20_I1(aBinder21, iq, host18, 393))
            }
            // Registration is done through side effects on the registry, so the body returns Unit.
            return Unit
        }
    }
}
