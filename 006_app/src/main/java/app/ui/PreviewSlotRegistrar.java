/*
 * Registers the UI component of the preview slot. It creates a child ComponentRegistry3 named
 * "preview" that shares the parent's MapRegistry and logs the registration. It then records
 * InputBoxLayoutComponent as implementing AIRemixPlayerView, with PreviewSlotApi as the slot API,
 * immediate loading and shown visibility.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.AICreationScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewSlotRegistrar extends Lambda implements Function2<ComponentRegistry2, SceneHost, Unit> {
   public final AICreationScene $scene;

   public PreviewSlotRegistrar(AICreationScene scene) {
      super(2);
      this.$scene = scene;
   }

   @Override
   public final Unit invoke(ComponentRegistry2 registry, SceneHost host) {
      // The registry must be a ComponentRegistry3, since its MapRegistry is needed; any other type
      // throws ClassCastException.
      ComponentRegistry3 parentRegistry = (ComponentRegistry3) registry;
      AICreationScene scene = this.$scene;
      MapRegistry mapRegistry;
      // The child registry is built on the very MapRegistry object used for registration below.
      // Its name "preview" must equal the slot key passed to registerSlotUIComponent and used in
      // PreviewSlotFactory.
      ComponentRegistry3 slotRegistry = new ComponentRegistry3(mapRegistry = parentRegistry.$mapRegistry, "preview");
      Logger.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("register slotUIComponent ").append(InputBoxLayoutComponent.class.getName()).append(" api ").append(AIRemixPlayerView.class.getName())));
      Class<AIRemixPlayerView> apiClass = AIRemixPlayerView.class;
      Class<InputBoxLayoutComponent> componentClass = InputBoxLayoutComponent.class;
      Class<PreviewSlotApi> slotApiClass = PreviewSlotApi.class;
      VisibilityState visibility = VisibilityState.SHOW;
      ComponentBinder $this$componentBinder$iv = new ComponentBinder();
      // 2131387546 is the id PreviewSlotFactory gives this slot. PreviewSlotInitializer receives
      // the child registry rather than the parent, along with the scene and host.
      mapRegistry.registerSlotUIComponent("preview", LoadMode.IMMEDIATE, null, apiClass, componentClass, slotApiClass, 2131387546, visibility, new PreviewSlotInitializer($this$componentBinder$iv, slotRegistry, scene, host));
      return Unit.INSTANCE;
   }
}
