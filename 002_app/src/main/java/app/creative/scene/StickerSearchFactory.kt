package app.creative.scene

import androidx.lifecycle.LifecycleOwner
import app.ui.ChooseMediaRouteTargetB
import app.ui.ChooseMediaRouteTargetC
import app.ui.DiContainer
import app.ui.EffectService2
import app.ui.EmptyProvider
import app.ui.FavoriteStickerCategory
import app.ui.FeatureFlags91
import app.ui.LiveEntranceTask
import app.ui.ProviderBase
import app.ui.SearchEffectObserverFour
import app.ui.SearchEffectObserverFive
import app.ui.SearchEffectObserverOne
import app.ui.SearchEffectObserverSix
import app.ui.SearchEffectObserverThree
import app.ui.SearchEffectObserverTwo
import app.ui.SimpleProviderA
import app.ui.SimpleProviderB
import app.ui.SimpleProviderC
import app.ui.StickerCategoryMap
import app.ui.StickerIdsProvider
import app.ui.StickerObserverA
import app.ui.StickerObserverB
import app.ui.StickerObserverC
import app.ui.StickerProviderE
import app.ui.StickerProviderF
import app.ui.StickerProviderG
import app.ui.StickerProviderH
import app.ui.StickerProviderI
import app.ui.StickerProviderJ
import app.ui.StickerProviderR
import app.ui.SurfaceSizeAdapterProxy
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewModel
import com.ss.android.ugc.aweme.sticker.view.internal.search.TTSearchStickerViewModel
import com.ss.android.ugc.aweme.tools.AVApi
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import app.observer.ViewModelEventObserver
import panel.core.StickerApiComponent

open class StickerSearchFactory(id: Int) : ProviderBase() {
    @JvmField val id = id

    // Builds the object selected by this factory's id.
    final override fun create(container: DiContainer): Any? {
        return when (this.id) {
            0 -> provide0(this, container)
            1 -> provide1(this, container)
            2 -> provide2(this, container)
            3 -> provide3(this, container)
            4 -> provide4(this, container)
            5 -> provide5(this, container)
            6 -> provide6(this, container)
            7 -> provide7(this, container)
            8 -> provide8(this, container)
            9 -> provide9(this, container)
            10 -> provide10(this, container)
            11 -> provide11(this, container)
            12 -> provide12(this, container)
            13 -> provide13(this, container)
            14 -> provide14(this, container)
            15 -> provide15(this, container)
            16 -> provide16(this, container)
            17 -> provide17(this, container)
            18 -> provide18(this, container)
            19 -> provide19(this, container)
            20 -> provide20(this, container)
            21 -> provide21(this, container)
            22 -> provide22(this, container)
            23 -> provide23(this, container)
            24 -> provide24(this, container)
            25 -> provide25(this, container)
            26 -> provide26(this, container)
            27 -> provide27(this, container)
            28 -> provide28(this, container)
            29 -> provide29(this, container)
            30 -> provide30(this, container)
            31 -> provide31(this, container)
            else -> super.create(container)
        }
    }

    companion object {
        @JvmStatic fun provide0(factory: StickerSearchFactory, container: DiContainer): Any? {
            return EmptyProvider.create()
        }

        @JvmStatic fun provide1(factory: StickerSearchFactory, container: DiContainer): Any? {
            return StickerProviderJ(container)
        }

        @JvmStatic fun provide2(factory: StickerSearchFactory, container: DiContainer): Any? {
            val map = StickerCategoryMap(null)
            val favorite1 = FavoriteStickerCategory(container.get(LifecycleOwner::class.java, null), container.get(ChooseMediaRouteTargetC::class.java, null), container.get(StickerApiComponent::class.java, null).panelPresenter(), container.get(
                ChooseMediaRouteTargetB::class.java,
                null
            ))
            map.put("sticker_category:favorite", favorite1)
            return map
        }

        @JvmStatic fun provide3(factory: StickerSearchFactory, container: DiContainer): Any? {
            return SimpleProviderA()
        }

        @JvmStatic fun provide4(factory: StickerSearchFactory, container: DiContainer): Any? {
            return SimpleProviderB()
        }

        @JvmStatic fun provide5(factory: StickerSearchFactory, container: DiContainer): Any? {
            return SimpleProviderA()
        }

        @JvmStatic fun provide6(factory: StickerSearchFactory, container: DiContainer): Any? {
            return EmptyProvider.create()
        }

        @JvmStatic fun provide7(factory: StickerSearchFactory, container: DiContainer): Any? {
            return EmptyProvider.create()
        }

        @JvmStatic fun provide8(factory: StickerSearchFactory, container: DiContainer): Any? {
            return SimpleProviderC()
        }

        @JvmStatic fun provide9(factory: StickerSearchFactory, container: DiContainer): Any? {
            return LiveEntranceTask(container)
        }

        @JvmStatic fun provide10(factory: StickerSearchFactory, container: DiContainer): Any? {
            return StickerProviderI(container)
        }

        @JvmStatic fun provide11(factory: StickerSearchFactory, container: DiContainer): Any? {
            container.get(StickerApiComponent::class.java, null).panelPresenter().getStickerRepository().state().effectsLiveData().observe(container.get(LifecycleOwner::class.java, null), SearchEffectObserverThree.INSTANCE)
            val model4: SearchStickerViewModel = TTSearchStickerViewModel(container.get(LifecycleOwner::class.java, null), container.get(StickerApiComponent::class.java, null).panelPresenter(), container.get(StickerApiComponent::class.java, null).pageParams(), StickerIdsProvider(container.get(EffectService2::class.java, null)), container)
            model4.effectsLive.observe(container.get(LifecycleOwner::class.java, null), SearchEffectObserverSix.INSTANCE)
            model4.statusLive.observe(container.get(LifecycleOwner::class.java, null), StickerObserverB.INSTANCE)
            model4.host = ServiceManager.get().getService(AVApi::class.java).hostApi()
            container.get(StickerApiComponent::class.java, null).eventBus().observe(container.get(LifecycleOwner::class.java, null), ViewModelEventObserver(model4, 140))
            return model4
        }

        @JvmStatic fun provide12(factory: StickerSearchFactory, container: DiContainer): Any? {
            return SimpleProviderA()
        }

        @JvmStatic fun provide13(factory: StickerSearchFactory, container: DiContainer): Any? {
            return SimpleProviderB()
        }

        @JvmStatic fun provide14(factory: StickerSearchFactory, container: DiContainer): Any? {
            return StickerProviderH(container)
        }

        @JvmStatic fun provide15(factory: StickerSearchFactory, container: DiContainer): Any? {
            container.get(StickerApiComponent::class.java, null).panelPresenter().getStickerRepository().state().effectsLiveData().observe(container.get(LifecycleOwner::class.java, null), SearchEffectObserverTwo.INSTANCE)
            val model3: SearchStickerViewModel = TTSearchStickerViewModel(container.get(LifecycleOwner::class.java, null), container.get(StickerApiComponent::class.java, null).panelPresenter(), container.get(StickerApiComponent::class.java, null).pageParams(), StickerIdsProvider(container.get(EffectService2::class.java, null)), container)
            model3.effectsLive.observe(container.get(LifecycleOwner::class.java, null), SearchEffectObserverFive.INSTANCE)
            model3.statusLive.observe(container.get(LifecycleOwner::class.java, null), StickerObserverC.INSTANCE)
            model3.host = ServiceManager.get().getService(AVApi::class.java).hostApi()
            container.get(StickerApiComponent::class.java, null).eventBus().observe(container.get(LifecycleOwner::class.java, null), ViewModelEventObserver(model3, 174))
            return model3
        }

        @JvmStatic fun provide16(factory: StickerSearchFactory, container: DiContainer): Any? {
            return SimpleProviderB()
        }

        @JvmStatic fun provide17(factory: StickerSearchFactory, container: DiContainer): Any? {
            return EmptyProvider.create()
        }

        @JvmStatic fun provide18(factory: StickerSearchFactory, container: DiContainer): Any? {
            return SimpleProviderA()
        }

        @JvmStatic fun provide19(factory: StickerSearchFactory, container: DiContainer): Any? {
            return StickerProviderR(container)
        }

        @JvmStatic fun provide20(factory: StickerSearchFactory, container: DiContainer): Any? {
            return SurfaceSizeAdapterProxy(container, AFwS141S0000000_20_I1.`get$arr$`(634))
        }

        @JvmStatic fun provide21(factory: StickerSearchFactory, container: DiContainer): Any? {
            return EmptyProvider.create()
        }

        @JvmStatic fun provide22(factory: StickerSearchFactory, container: DiContainer): Any? {
            return StickerProviderF(container)
        }

        @JvmStatic fun provide23(factory: StickerSearchFactory, container: DiContainer): Any? {
            val model7: SearchStickerViewModel = TTSearchStickerViewModel(container.get(LifecycleOwner::class.java, null), container.get(StickerApiComponent::class.java, null).panelPresenter(), container.get(StickerApiComponent::class.java, null).pageParams(), StickerIdsProvider(container.get(EffectService2::class.java, null)), container)
            model7.host = ServiceManager.get().getService(AVApi::class.java).hostApi()
            container.get(StickerApiComponent::class.java, null).eventBus().observe(container.get(LifecycleOwner::class.java, null), ViewModelEventObserver(model7, 90))
            return model7
        }

        @JvmStatic fun provide24(factory: StickerSearchFactory, container: DiContainer): Any? {
            return FeatureFlags91.provider()
        }

        @JvmStatic fun provide25(factory: StickerSearchFactory, container: DiContainer): Any? {
            return SimpleProviderB()
        }

        @JvmStatic fun provide26(factory: StickerSearchFactory, container: DiContainer): Any? {
            return StickerProviderG(container)
        }

        @JvmStatic fun provide27(factory: StickerSearchFactory, container: DiContainer): Any? {
            container.get(StickerApiComponent::class.java, null).panelPresenter().getStickerRepository().state().effectsLiveData().observe(container.get(LifecycleOwner::class.java, null), SearchEffectObserverOne.INSTANCE)
            val model1: SearchStickerViewModel = TTSearchStickerViewModel(container.get(LifecycleOwner::class.java, null), container.get(StickerApiComponent::class.java, null).panelPresenter(), container.get(StickerApiComponent::class.java, null).pageParams(), StickerIdsProvider(container.get(EffectService2::class.java, null)), container)
            model1.effectsLive.observe(container.get(LifecycleOwner::class.java, null), SearchEffectObserverFour.INSTANCE)
            model1.statusLive.observe(container.get(LifecycleOwner::class.java, null), StickerObserverA.INSTANCE)
            model1.host = ServiceManager.get().getService(AVApi::class.java).hostApi()
            container.get(StickerApiComponent::class.java, null).eventBus().observe(container.get(LifecycleOwner::class.java, null), ViewModelEventObserver(model1, 545))
            return model1
        }

        @JvmStatic fun provide28(factory: StickerSearchFactory, container: DiContainer): Any? {
            return SimpleProviderA()
        }

        @JvmStatic fun provide29(factory: StickerSearchFactory, container: DiContainer): Any? {
            return SimpleProviderB()
        }

        @JvmStatic fun provide30(factory: StickerSearchFactory, container: DiContainer): Any? {
            return StickerProviderE(container)
        }

        @JvmStatic fun provide31(factory: StickerSearchFactory, container: DiContainer): Any? {
            val map2 = StickerCategoryMap(null)
            val favorite2 = FavoriteStickerCategory(container.get(LifecycleOwner::class.java, null), container.get(ChooseMediaRouteTargetC::class.java, null), container.get(StickerApiComponent::class.java, null).panelPresenter(), container.get(
                ChooseMediaRouteTargetB::class.java,
                null
            ))
            map2.put("sticker_category:favorite", favorite2)
            return map2
        }
    }
}
