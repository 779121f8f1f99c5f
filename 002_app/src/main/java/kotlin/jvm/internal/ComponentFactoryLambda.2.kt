/*
 * Registers the recording screen's sticker, effect, carousel, timer and filter components into a
 * component registry, and also handles three other callbacks: binding tab state, rebuilding a
 * sticker item's config state, and toggling a touch interceptor on a list. ComponentFactoryLambda
 * keeps two untyped fields, registry and captured. Each companion method casts them to the types
 * it needs before it uses them. invokeFirst reads feature flags and configuration checks to choose
 * which implementation is registered for each API, and with which load mode and binding. It then
 * hands a fresh ComponentBinder and a factory lambda to each register or registerSlot call,
 * logging the implementation and API class names just before every registration.
 */
package kotlin.jvm.internal

import app.ui.ActionHandler3
import app.ui.ActivityEventType
import app.ui.BottomStickerConfigs
import app.ui.CarouselApiComponent
import app.ui.CarouselMetricApiComponent
import app.ui.CarouselPanelComponent
import app.ui.CarouselPresenter
import app.ui.CarouselPresenterApi
import app.ui.CarouselSubtitleComponent
import app.ui.CircleHost
import app.ui.ColorGradientComponent
import app.ui.ComponentApi
import app.ui.ComponentBinder
import app.ui.ComponentRegistry2
import app.ui.ConfigState2
import app.ui.DebugFlags21
import app.ui.EffectCarouselBottomComponent
import app.ui.EffectComponent
import app.ui.EffectComponentApi
import app.ui.EffectPanelComponent
import app.ui.EffectPanelSlot
import app.ui.EffectSourceApi
import app.ui.EffectSourceComponent
import app.ui.ExperimentCounter
import app.ui.FeatureVariant
import app.ui.FilterComponent2
import app.ui.FilterComponentApi
import app.ui.GuideComponentApi
import app.ui.HideComponentApi
import app.ui.LambdaBase
import app.ui.LoadMode
import app.ui.Logger2
import app.ui.PanelApi
import app.ui.PanelComponentA
import app.ui.PanelComponentB
import app.ui.SceneHost
import app.ui.SlideComponentApi
import app.ui.SlideSlot
import app.ui.SlotBinding
import app.ui.SlotCallbackApi
import app.ui.SlotCallbackComponent
import app.ui.SlotComponent
import app.ui.SlotFlagA
import app.ui.SlotFlagB
import app.ui.SlotFlagC
import app.ui.StickerCarouselComponent
import app.ui.StickerIconFragment
import app.ui.StringBuilderUtils
import app.ui.TabStateSubject
import app.ui.TimerComponent
import app.ui.TimerComponentApi
import app.ui.TouchInterceptor
import app.ui.UpslideGestureComponent
import app.ui.ValueHolder3
import app.ui.ValueRef
import app.ui.VisibilityState
import app.ui.ApiComponent

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.layout.CameraLayoutHost
import com.ss.android.ugc.slideslip.SlideSlipStickerComponent
import com.ss.android.ugc.slideslip.ab.ColorGradientEffectPanelEntrance
import com.ss.android.ugc.slideslip.RecordSlideComponent
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthCarouselBottomComponent
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

import online.lihon.tiktok.R
import slot.FullWidthSlot

/**
 * A one-argument function object whose behaviour sits in the companion methods. Both fields must
 * be set first, because every method casts them with a non-null `as`, and that cast throws on
 * null.
 */
class ComponentFactoryLambda : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Cast to SlideSlipStickerComponent in invokeFirst and invokeSecond, to
     * EffectCarouselBottomComponent in invokeThird, and to CircleHost in invokeFourth, so its
     * runtime type must suit whichever method is called.
     */
    var registry: Any? = null
    /**
     * Cast to SceneHost in invokeFirst, to TabStateSubject in invokeSecond, to Effect in
     * invokeThird, and to TouchInterceptor in invokeFourth.
     */
    var captured: Any? = null
    companion object {
        /**
         * Expects a ComponentRegistry2 and returns Unit once every registration is done.
         * Everything goes into registry2.registry under registry2.scope, and components are
         * registered in the order the calls appear below.
         */
        fun invokeFirst(self: ComponentFactoryLambda, arg: Any?): Any {
            val registry2 = arg as ComponentRegistry2
            val host = self.registry as SlideSlipStickerComponent
            // The metric API component is registered only when SlotFlagA is on, and its factory
            // receives the sticker host in both host positions.
            if (SlotFlagA.flag.value) {
                Logger2.log(
                    StringBuilderUtils.build(
                        StringBuilderUtils.create().append("register component ")
                            .append(CarouselMetricApiComponent::class.java.name)
                            .append(" api ")
                            .append(ComponentApi::class.java.name)
                    )
                )
                registry2.registry.register(
                    registry2.scope, LoadMode.IMMEDIATE, null, ComponentApi::class.java,
                    CarouselMetricApiComponent::class.java,
                    SwitchLambda6(ComponentBinder(), registry2, host, host, 18)
                )
            }
            // The same ValueRef instance goes to whichever panel factory is registered and to the
            // effect factory below, so those registrations share one reference.
            val ref = ValueRef<Any?>()
            // Panel and effect components need both SlotFlagB and an ExperimentCounter count above
            // zero. With a count of zero or less, neither PanelApi nor EffectComponentApi is
            // registered here.
            if (SlotFlagB.flag.value) {
                if (ExperimentCounter.count() > 0) {
                    // SlotFlagC.flag2 picks PanelComponentA over PanelComponentB, so exactly one
                    // implementation is bound to PanelApi.
                    if (SlotFlagC.flag2.value) {
                        Logger2.log(
                            StringBuilderUtils.build(
                                StringBuilderUtils.create().append("register component ")
                                    .append(PanelComponentA::class.java.name)
                                    .append(" api ")
                                    .append(PanelApi::class.java.name)
                            )
                        )
                        registry2.registry.register(
                            registry2.scope, LoadMode.IMMEDIATE, null,
                            PanelApi::class.java, PanelComponentA::class.java,
                            SwitchLambda6(ComponentBinder(), registry2, host, ref, 19)
                        )
                    } else {
                        Logger2.log(
                            StringBuilderUtils.build(
                                StringBuilderUtils.create().append("register component ")
                                    .append(PanelComponentB::class.java.name)
                                    .append(" api ")
                                    .append(PanelApi::class.java.name)
                            )
                        )
                        registry2.registry.register(
                            registry2.scope, LoadMode.IMMEDIATE, null,
                            PanelApi::class.java, PanelComponentB::class.java,
                            SwitchLambda6(ComponentBinder(), registry2, host, ref, 20)
                        )
                    }
                    Logger2.log(
                        StringBuilderUtils.build(
                            StringBuilderUtils.create().append("register component ")
                                .append(EffectComponent::class.java.name)
                                .append(" api ")
                                .append(EffectComponentApi::class.java.name)
                        )
                    )
                    // This factory takes the shared ref before the host, the reverse of the panel
                    // factories' argument order.
                    registry2.registry.register(
                        registry2.scope, LoadMode.IMMEDIATE, null,
                        EffectComponentApi::class.java, EffectComponent::class.java,
                        SwitchLambda6(
                            ComponentBinder(), registry2,
                            ref, self.registry as SlideSlipStickerComponent, 21
                        )
                    )
                }
            }
            // The color gradient component is registered only when its entrance check passes. It
            // uses a different lambda type that receives no host, only the binder and the
            // registry.
            if (ColorGradientEffectPanelEntrance.isEnabled()) {
                Logger2.log(
                    StringBuilderUtils.build(
                        StringBuilderUtils.create().append("register component ")
                            .append(ColorGradientComponent::class.java.name)
                            .append(" api ")
                            .append(ActionHandler3::class.java.name)
                    )
                )
                registry2.registry.register(
                    registry2.scope, LoadMode.IMMEDIATE, null,
                    ActionHandler3::class.java, ColorGradientComponent::class.java,
                    CapturedLambda5(ComponentBinder(), registry2, 481)
                )
            }
            // Taken from the host's DI container with a null qualifier. It is used only when a
            // non-default variant matches below.
            val eventService = (self.registry as SlideSlipStickerComponent).diContainer.getService(ActivityEventType::class.java, null)

            var matched : FeatureVariant? = null
            val opti = DebugFlags21.hcffdOpti
            val variants = FeatureVariant.values()
            val length = variants.size
            var index = 0
            // Find the variant whose value matches the configured one
            while (true) {
                // If no variant's value equals DebugFlags21.variantValue, the loop ends with
                // matched still null.
                if (index >= length) {
                    break
                }

                val candidate = variants[index]
                if (candidate.value == DebugFlags21.variantValue) {
                    matched = candidate
                    break
                }
                ++index
            }

            val pair : Pair<LoadMode, Any?>
            // There are three outcomes. A non-default match gives LAZY plus a back handler built
            // from that variant's value. DEFAULT, or no match at all, gives IMMEDIATE with no
            // binding. For example, if the first variant whose value matches is DEFAULT, the outer
            // else branch runs and picks IMMEDIATE.
            if (matched != FeatureVariant.DEFAULT) {
                if (matched != null) {
                    val backHandler = eventService.createBackHandler(matched.value)
                    val loadMode = LoadMode.LAZY
                    pair = loadMode to backHandler
                } else {
                    val loadMode = LoadMode.IMMEDIATE
                    pair = loadMode to null
                }
            } else {
                val loadMode = LoadMode.IMMEDIATE
                pair = loadMode to null
            }

            // This mode and binding are reused by the effect panel slot and by the subtitle slot
            // in the last branch. The full-width paths use IMMEDIATE or the host's panel state
            // instead.
            val first = pair.first
            // The back handler is treated as a nullable ValueHolder3<Boolean>. It is passed
            // unchanged as the binding argument of the registerSlot calls that use this pair.
            val second = pair.second as ValueHolder3<Boolean>?
            if ((self.registry as SlideSlipStickerComponent).isFullWidthCarouselEnabled()) {
                // The full-width carousel path registers the full-width carousel slot and the slot
                // callback component. The else branch registers the effect source component and
                // the carousel presenter slot instead, so each path registers two entries.
                val immediate = LoadMode.IMMEDIATE
                val immediatePair = immediate to null

                val first2 = immediatePair.first
                // The pair's null is cast to Void? and then to SlotBinding?, so both calls in this
                // branch receive a typed null binding alongside IMMEDIATE.
                val second2 = immediatePair.second as Void?
                val carouselHost = self.captured as SceneHost
                val carouselVisibility = VisibilityState.SHOW
                Logger2.log(
                    StringBuilderUtils.build(
                        StringBuilderUtils.create().append("register slotUIComponent ")
                            .append(FullWidthEffectCarouselComponent::class.java.name)
                            .append(" api ")
                            .append(SlotComponent::class.java.name)
                    )
                )
                // Slot registrations also take a slot class, a view id and an initial visibility
                // before the factory. This slot starts as SHOW.
                registry2.registry.registerSlot(
                    registry2.scope, first2, second2 as SlotBinding?, SlotComponent::class.java,
                    FullWidthEffectCarouselComponent::class.java, FullWidthSlot::class.java, R.id.dgn, carouselVisibility,
                    RegistrationLambda5(ComponentBinder(), registry2, carouselHost, host, host, host, 3)
                )
                Logger2.log(
                    StringBuilderUtils.build(
                        StringBuilderUtils.create().append("register component ")
                            .append(SlotCallbackComponent::class.java.name)
                            .append(" api ")
                            .append(SlotCallbackApi::class.java.name)
                    )
                )
                registry2.registry.register(
                    registry2.scope, first2, second2 as SlotBinding?,
                    SlotCallbackApi::class.java, SlotCallbackComponent::class.java,
                    SwitchLambda6(ComponentBinder(), registry2, host, host, 22)
                )
            } else {
                val sourceHost = self.captured as SceneHost
                val immediate = LoadMode.IMMEDIATE
                Logger2.log(
                    StringBuilderUtils.build(
                        StringBuilderUtils.create().append("register component ")
                            .append(EffectSourceComponent::class.java.name)
                            .append(" api ")
                            .append(EffectSourceApi::class.java.name)
                    )
                )
                // RecordComponentRegistrar receives the scene host first and then the sticker host
                // twice.
                registry2.registry.register(
                    registry2.scope, immediate, null, EffectSourceApi::class.java,
                    EffectSourceComponent::class.java,
                    RecordComponentRegistrar(ComponentBinder(), registry2, sourceHost, host, host, 8)
                )
                val presenterHost = self.captured as SceneHost
                val presenterVisibility = VisibilityState.SHOW
                Logger2.log(
                    StringBuilderUtils.build(
                        StringBuilderUtils.create().append("register slotUIComponent ")
                            .append(CarouselPresenter::class.java.name)
                            .append(" api ")
                            .append(CarouselPresenterApi::class.java.name)
                    )
                )
                // Registered only without the full-width carousel, with CircleHost as its slot
                // class and shown from the start.
                registry2.registry.registerSlot(
                    registry2.scope, immediate, null, CarouselPresenterApi::class.java,
                    CarouselPresenter::class.java, CircleHost::class.java, R.id.dgn, presenterVisibility,
                    RecordComponentRegistrar(ComponentBinder(), registry2, presenterHost, host, host, 9)
                )
            }
            // The effect panel slot is registered in every configuration, using the
            // variant-derived mode and binding. With a non-default variant match, this slot is
            // therefore LAZY and bound to the back handler.
            val sceneHost = self.captured as SceneHost
            val shown = VisibilityState.SHOW
            // The message is built by plain string concatenation rather than StringBuilderUtils,
            // but it has the same shape as the other log lines.
            Logger2.log(
                "register slotUIComponent " +
                        RecordSlideComponent::class.java
                            .name + " api " + EffectPanelComponent::class.java.name
            )
            registry2.registry.registerSlot(
                registry2.scope, first, second, EffectPanelComponent::class.java,
                RecordSlideComponent::class.java, EffectPanelSlot::class.java, R.id.dgn, shown,
                RegistrationLambda5(ComponentBinder(), registry2, sceneHost, host, host, host, 4)
            )
            // The upslide gesture guide is skipped whenever DebugFlags21.disabledFlag is true.
            if (!DebugFlags21.disabledFlag) {
                Logger2.log(
                    StringBuilderUtils.build(
                        StringBuilderUtils.create().append("register component ")
                            .append(UpslideGestureComponent::class.java.name)
                            .append(" api ")
                            .append(GuideComponentApi::class.java.name)
                    )
                )
                registry2.registry.register(
                    registry2.scope, LoadMode.IMMEDIATE, null,
                    GuideComponentApi::class.java, UpslideGestureComponent::class.java,
                    SwitchLambda6(ComponentBinder(), registry2, host, host, 23)
                )
            }
            // Only without the full-width carousel: this carousel panel slot starts as HIDE, the
            // only slot in this method not shown initially.
            if (!(self.registry as SlideSlipStickerComponent).isFullWidthCarouselEnabled()) {
                val hidden = VisibilityState.HIDE
                val panelHost = self.captured as SceneHost
                val panelMode = LoadMode.IMMEDIATE
                Logger2.log(
                    StringBuilderUtils.build(
                        StringBuilderUtils.create().append("register slotUIComponent ")
                            .append(CarouselPanelComponent::class.java.name)
                            .append(" api ")
                            .append(HideComponentApi::class.java.name)
                    )
                )
                registry2.registry.registerSlot(
                    registry2.scope, panelMode, null, HideComponentApi::class.java,
                    CarouselPanelComponent::class.java, StickerIconFragment::class.java, R.id.dgn, hidden,
                    RecordComponentRegistrar(ComponentBinder(), registry2, panelHost, host, host, 10)
                )
            }
            // The timer and filter components are registered unconditionally, both with IMMEDIATE
            // and a null binding.
            val componentMode = LoadMode.IMMEDIATE
            Logger2.log(
                "register component " +
                        TimerComponent::class.java
                            .name + " api " + TimerComponentApi::class.java.name
            )
            registry2.registry.register(
                registry2.scope, componentMode, null, TimerComponentApi::class.java,
                TimerComponent::class.java,
                SwitchLambda6(ComponentBinder(), registry2, host, host, 24)
            )
            Logger2.log(
                StringBuilderUtils.build(
                    StringBuilderUtils.create().append("register component ")
                        .append(FilterComponent2::class.java.name)
                        .append(" api ")
                        .append(FilterComponentApi::class.java.name)
                )
            )
            registry2.registry.register(
                registry2.scope, componentMode, null, FilterComponentApi::class.java,
                FilterComponent2::class.java,
                SwitchLambda6(ComponentBinder(), registry2, host, host, 17)
            )
            // Exactly one bottom component is registered. When both sticker tab checks are off,
            // the sticker carousel component serves CarouselApiComponent. Otherwise the full-width
            // bottom slot is used if the full-width carousel is enabled, or the subtitle slot if
            // it is not.
            if (!BottomStickerConfigs.isStickerTabEnabled() &&
                !BottomStickerConfigs.isEnhancedTabOne()
            ) {
                val host2 = self.registry as SlideSlipStickerComponent
                Logger2.log(
                    StringBuilderUtils.build(
                        StringBuilderUtils.create().append("register component ")
                            .append(StickerCarouselComponent::class.java.name)
                            .append(" api ")
                            .append(CarouselApiComponent::class.java.name)
                    )
                )
                // The sticker host appears three times here: once as host2 and twice as host.
                registry2.registry.register(
                    registry2.scope, componentMode, null, CarouselApiComponent::class.java,
                    StickerCarouselComponent::class.java,
                    RecordComponentRegistrar(ComponentBinder(), registry2, host2, host, host, 7)
                )
            } else if ((self.registry as SlideSlipStickerComponent).isFullWidthCarouselEnabled()) {
                // Mode and binding come from the host's observed panel state pair, not from the
                // variant result.
                val panelState = (self.registry as SlideSlipStickerComponent).observePanelState()
                val first3 = panelState.first; val second3 = panelState.second
                val slideHost = self.captured as SceneHost
                Logger2.log(
                    StringBuilderUtils.build(
                        StringBuilderUtils.create().append("register slotUIComponent ")
                            .append(FullWidthCarouselBottomComponent::class.java.name)
                            .append(" api ")
                            .append(SlideComponentApi::class.java.name)
                    )
                )
                registry2.registry.registerSlot(
                    registry2.scope, first3, second3, SlideComponentApi::class.java,
                    FullWidthCarouselBottomComponent::class.java, SlideSlot::class.java, R.id.dgn, shown,
                    RegistrationLambda5(ComponentBinder(), registry2, slideHost, host, host, host, 5)
                )
            } else {
                val slideHost = self.captured as SceneHost
                Logger2.log(
                    StringBuilderUtils.build(
                        StringBuilderUtils.create().append("register slotUIComponent ")
                            .append(CarouselSubtitleComponent::class.java.name)
                            .append(" api ")
                            .append(SlideComponentApi::class.java.name)
                    )
                )
                // The subtitle slot reuses the variant-derived mode and binding, just like the
                // effect panel slot.
                registry2.registry.registerSlot(
                    registry2.scope, first, second, SlideComponentApi::class.java,
                    CarouselSubtitleComponent::class.java, SlideSlot::class.java, R.id.dgn, shown,
                    RecordComponentRegistrar(ComponentBinder(), registry2, slideHost, host, host, 11)
                )
            }
            return Unit
        }

        /**
         * Expects an ApiComponent that is also a CameraLayoutHost. It asks the sticker host to
         * connect that layout's tab state live data to the captured TabStateSubject.
         */
        fun invokeSecond(self: ComponentFactoryLambda, arg: Any?): Any {
            val layoutHost = arg as ApiComponent as CameraLayoutHost
            (self.registry as SlideSlipStickerComponent)
                .bindTabState(layoutHost.tabStateLiveData(), self.captured as TabStateSubject)
            return Unit
        }

        /**
         * Returns a new ConfigState2 rather than changing the argument. isFavorite comes from the
         * bottom component's check on the captured effect. isSelectable is true only when
         * StickerCarouselComponent.filter returns false for that effect.
         */
        fun invokeThird(self: ComponentFactoryLambda, arg: Any?): Any {
            val state = arg as ConfigState2
            val favorite = (self.registry as EffectCarouselBottomComponent)
                .isFavoriteSticker(self.captured as Effect)
            val effect = self.captured as Effect
            // Only these two fields change; the rest keep the current state's values
            return state.copy(
                isFavorite = favorite,
                isSelectable = !StickerCarouselComponent.filter(effect)
            ) as Any
        }

        /**
         * The two API flags are always set to opposite values, so turning editExitApi on turns
         * aiLivePhotoApi off, and the reverse.
         */
        fun invokeFourth(self: ComponentFactoryLambda, arg: Any?): Any {
            val enabled = arg as Boolean
            (self.registry as CircleHost).exitState().editExitApi = enabled
            (self.registry as CircleHost).livePhotoState().aiLivePhotoApi = !enabled
            // With true the captured interceptor is added to the list's item touch listeners, and
            // with false it is removed. Afterwards the whole adapter is notified of a data change,
            // so the list is refreshed whichever way the flag went.
            if (enabled) {
                (self.registry as CircleHost).recyclerView()
                    .addOnItemTouchListener(self.captured as TouchInterceptor)
            } else {
                (self.registry as CircleHost).recyclerView()
                    .removeOnItemTouchListener(self.captured as TouchInterceptor)
            }
            (self.registry as CircleHost).adapter().notifyDataSetChanged()
            return Unit
        }
    }
}
