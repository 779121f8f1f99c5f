/*
 * Registers the UI component of the title bar slot. It creates a child ComponentRegistry3 named
 * "title_bar" on the parent's MapRegistry and logs the registration. It then records
 * TitleBarSlotComponent as implementing AIRemixMarkerView, with TitleBarSlotApi as the slot API,
 * immediate loading and shown visibility.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.AICreationScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleBarSlotRegistrar extends Lambda implements Function2<ComponentRegistry2, SceneHost, Unit> {
   public final AICreationScene $scene;

   public TitleBarSlotRegistrar(AICreationScene scene) {
      super(2);
      this.$scene = scene;
   }

   @Override
   public final Unit invoke(ComponentRegistry2 registry, SceneHost host) {
      // A registry of any type other than ComponentRegistry3 throws ClassCastException here,
      // because its MapRegistry is required.
      ComponentRegistry3 parentRegistry = (ComponentRegistry3) registry;
      AICreationScene scene = this.$scene;
      MapRegistry mapRegistry;
      // The child registry shares the same MapRegistry object used for registration below. Its
      // name must equal the "title_bar" key passed to registerSlotUIComponent and used by
      // TitleBarSlotFactory.
      ComponentRegistry3 slotRegistry = new ComponentRegistry3(mapRegistry = parentRegistry.$mapRegistry, "title_bar");
      Logger.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("register slotUIComponent ").append(TitleBarSlotComponent.class.getName()).append(" api ").append(AIRemixMarkerView.class.getName())));
      Class<AIRemixMarkerView> apiClass = AIRemixMarkerView.class;
      Class<TitleBarSlotComponent> componentClass = TitleBarSlotComponent.class;
      Class<TitleBarSlotApi> slotApiClass = TitleBarSlotApi.class;
      VisibilityState visibility = VisibilityState.SHOW;
      ComponentBinder $this$componentBinder$iv = new ComponentBinder();
      // 2131396399 is the id TitleBarSlotFactory gives this slot. TitleBarSlotInitializer gets the
      // child registry, not the parent, together with the scene and host.
      mapRegistry.registerSlotUIComponent("title_bar", LoadMode.IMMEDIATE, null, apiClass, componentClass, slotApiClass, 2131396399, visibility, new TitleBarSlotInitializer($this$componentBinder$iv, slotRegistry, scene, host));
      return Unit.INSTANCE;
   }
}
