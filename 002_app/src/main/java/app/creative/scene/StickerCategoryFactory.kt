package app.creative.scene

import androidx.lifecycle.LifecycleOwner
import app.ui.AbTestGate2
import app.ui.AbTestGate3
import app.ui.BaseMediaScene
import app.ui.ChooseMediaRouteTargetB
import app.ui.ChooseMediaRouteTargetC
import app.ui.DiContainer
import app.ui.EffectEventListener
import app.ui.EffectPluginChecker
import app.ui.EffectService2
import app.ui.FavoriteStickerCategory
import app.ui.FeatureFlags89
import app.ui.HostActivity
import app.ui.PanelStateWrapper
import app.ui.ProviderBase
import app.ui.SceneHost
import app.ui.SearchDataSource
import app.ui.SearchStickerConfig
import app.ui.SearchStickerFactory
import app.ui.StickerBinder
import app.ui.StickerCategoryMap
import app.ui.StickerFilterHolder
import app.ui.StickerIdsProvider
import app.ui.SurfaceSizeAdapterProxy
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS416S0200000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import panel.core.StickerApiComponent

open class StickerCategoryFactory(arg1: Any?, arg2: Any?, id: Int) : ProviderBase() {
    @JvmField var arg1: Any? = arg1
    @JvmField var arg2: Any? = arg2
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
            else -> super.create(container)
        }
    }

    companion object {
        @JvmStatic fun provide0(factory: StickerCategoryFactory, container: DiContainer): Any? {
            val map2 = StickerCategoryMap(AFwS185S0000000_20_I1.`get$arr$`(140))
            val favorite2 = FavoriteStickerCategory(container.get(LifecycleOwner::class.java, null), container.get(ChooseMediaRouteTargetC::class.java, null), container.get(StickerApiComponent::class.java, null).panelPresenter(), container.get(ChooseMediaRouteTargetB::class.java, null))
            map2.put("sticker_category:favorite", favorite2)
            if (FeatureFlags89.isEnabled() && !AbTestGate3.isEnabled()) {
                map2.put("sticker_category:search", SearchStickerFactory(container.get(HostActivity::class.java, null), container.get(SearchDataSource::class.java, null), SearchStickerConfig(container.get(StickerApiComponent::class.java, null).panelPresenter(), container.get(StickerApiComponent::class.java, null).pageParams(), container.get(EffectEventListener::class.java, null), StickerFilterHolder(), StickerIdsProvider(container.get(EffectService2::class.java, null)), container.get(PanelStateWrapper::class.java, null).panelState, container), container.get(PanelStateWrapper::class.java, null), AwS523S0100000_20_I1(container, 230), factory.arg2 as SceneHost, FeatureFlags89.variant()))
            }
            if (AbTestGate2.isEnabled() || EffectPluginChecker.checkPluginInstalled()) {
                StickerBinder.bind(map2, container)
            }
            return map2
        }

        @JvmStatic fun provide1(factory: StickerCategoryFactory, container: DiContainer): Any? {
            return SurfaceSizeAdapterProxy(container, AwS416S0200000_20_I1(factory.arg1 as BaseMediaScene, factory.arg2 as SceneHost, 31))
        }

        @JvmStatic fun provide2(factory: StickerCategoryFactory, container: DiContainer): Any? {
            return SurfaceSizeAdapterProxy(container, AwS416S0200000_20_I1(factory.arg1 as BaseMediaScene, factory.arg2 as SceneHost, 32))
        }

        @JvmStatic fun provide3(factory: StickerCategoryFactory, container: DiContainer): Any? {
            val map1 = StickerCategoryMap(AFwS185S0000000_20_I1.`get$arr$`(91))
            val favorite1 = FavoriteStickerCategory(container.get(LifecycleOwner::class.java, null), container.get(ChooseMediaRouteTargetC::class.java, null), container.get(StickerApiComponent::class.java, null).panelPresenter(), container.get(ChooseMediaRouteTargetB::class.java, null))
            map1.put("sticker_category:favorite", favorite1)
            if (FeatureFlags89.isEnabled() && !AbTestGate3.isEnabled()) {
                map1.put("sticker_category:search", SearchStickerFactory(container.get(HostActivity::class.java, null), container.get(SearchDataSource::class.java, null), SearchStickerConfig(container.get(StickerApiComponent::class.java, null).panelPresenter(), container.get(StickerApiComponent::class.java, null).pageParams(), container.get(EffectEventListener::class.java, null), StickerFilterHolder(), StickerIdsProvider(container.get(EffectService2::class.java, null)), container.get(PanelStateWrapper::class.java, null).panelState, container), container.get(PanelStateWrapper::class.java, null), AwS523S0100000_20_I1(container, 147), factory.arg2 as SceneHost, FeatureFlags89.variant()))
            }
            if (AbTestGate2.isEnabled() || EffectPluginChecker.checkPluginInstalled()) {
                StickerBinder.bind(map1, container)
            }
            return map1
        }

        @JvmStatic fun provide4(factory: StickerCategoryFactory, container: DiContainer): Any? {
            val map3 = StickerCategoryMap(AFwS185S0000000_20_I1.`get$arr$`(369))
            val favorite3 = FavoriteStickerCategory(container.get(LifecycleOwner::class.java, null), container.get(ChooseMediaRouteTargetC::class.java, null), container.get(StickerApiComponent::class.java, null).panelPresenter(), container.get(ChooseMediaRouteTargetB::class.java, null))
            map3.put("sticker_category:favorite", favorite3)
            if (FeatureFlags89.isEnabled() && !AbTestGate3.isEnabled()) {
                map3.put("sticker_category:search", SearchStickerFactory(container.get(HostActivity::class.java, null), container.get(SearchDataSource::class.java, null), SearchStickerConfig(container.get(StickerApiComponent::class.java, null).panelPresenter(), container.get(StickerApiComponent::class.java, null).pageParams(), container.get(EffectEventListener::class.java, null), StickerFilterHolder(), StickerIdsProvider(container.get(EffectService2::class.java, null)), container.get(PanelStateWrapper::class.java, null).panelState, container), container.get(PanelStateWrapper::class.java, null), AwS523S0100000_20_I1(container, 764), factory.arg2 as SceneHost, FeatureFlags89.variant()))
            }
            if (AbTestGate2.isEnabled() || EffectPluginChecker.checkPluginInstalled()) {
                StickerBinder.bind(map3, container)
            }
            return map3
        }

        @JvmStatic fun provide5(factory: StickerCategoryFactory, container: DiContainer): Any? {
            return SurfaceSizeAdapterProxy(container, AwS416S0200000_20_I1(factory.arg1 as BaseMediaScene, factory.arg2 as SceneHost, 116))
        }
    }
}
