/*
 * After the base registrations, adds one UI group component and two components to the registry's
 * container, all with immediate loading. Each is logged first, then registered against the
 * registry's owner with its own new CallbackHolder and a callback object built from that holder,
 * the registry, this and a per-registration integer. Once all three are registered, every
 * VideoEditComponentService is notified.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.componentservices.VideoEditComponentService
import kotlin.jvm.internal.AwS385S0200000_20_I1

open class VideoEditGroupComponent(diContainer : DiContainer, showLog : Boolean, final val uiGroup : VideoEditConfig) :
        BaseUiComponent(diContainer, 0, showLog, uiGroup, 2) {

    final override fun registerComponents(registry : ComponentRegistry3) : Unit {
        // Keeps the base class's registrations; this group's registrations are added after them.
        super.registerComponents(registry)
        val visible = VisibilityState.SHOW
        val loadMode = LoadMode.IMMEDIATE
        Logger2.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("register uiGroupComponent ").append(BaseScene::class.java.name)
                .append(" api ").append(EditLayerSceneApi::class.java.name)))
        val holder = CallbackHolder()
        // The group component, unlike the two below, is also given a view id and the SHOW
        // visibility state.
        registry.container.registerUiGroupComponent(registry.owner, loadMode, null, EditLayerSceneApi::class.java, BaseScene::class.java, online.lihon.tiktok.R.id.h6b, visible,
                AwS385S0200000_20_I1(holder, registry, this, 184))
        Logger2.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("register component ").append(MusicStickerPanelScene::class.java.name).append(" api ")
                .append(MaskApi::class.java.name)))
        val holder2 = CallbackHolder()
        registry.container.registerComponent(registry.owner, loadMode, null, MaskApi::class.java, MusicStickerPanelScene::class.java, AwS385S0200000_20_I1(holder2, registry, this, 182))
        Logger2.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("register component ").append(EffectEditorHost::class.java.name).append(" api ")
                .append(ApiComponent::class.java.name)))
        val holder3 = CallbackHolder()
        registry.container.registerComponent(registry.owner, loadMode, null, ApiComponent::class.java, EffectEditorHost::class.java, AwS385S0200000_20_I1(holder3, registry, this, 183))
        // A null service list skips notification. Otherwise each service is called after all three
        // registrations above have been made.
        val services = ServiceManager.get().getServices(VideoEditComponentService::class.java, true)
        if (services != null) {
            for (service in services) {
                getComponentHost()
                getComponentHost()
                service.onComponentsRegistered()
            }
        }
    }
}
