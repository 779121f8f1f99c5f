/*
 * Runs component registration for an AIGCBaseScene against a single registry. SceneComponent is
 * registered under SceneComponentApi with immediate loading before anything else. The same
 * registry, with the scene as host, then goes to the registrar of each SlotDescriptor in the
 * scene's slots map.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.base.AIGCBaseScene;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registers the scene component, every slot's components and then the scene's own components.
 */
public final class SceneComponentRegistrar extends Lambda implements Function1<ComponentRegistry2, Unit> {
   public final AIGCBaseScene $scene;

   public SceneComponentRegistrar(AIGCBaseScene scene) {
      super(1);
      this.$scene = scene;
   }

   @Override
   public final Unit invoke(ComponentRegistry2 registry) {
      AIGCBaseScene scene = this.$scene;
      Logger.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("register component ").append(SceneComponent.class.getName()).append(" api ").append(SceneComponentApi.class.getName())));
      ComponentBinder $this$componentBinder$iv = new ComponentBinder();
      ((ComponentRegistry3) registry).$mapRegistry.registerComponent(((ComponentRegistry3) registry).$componentDeps, LoadMode.IMMEDIATE, null, SceneComponentApi.class, SceneComponent.class, new ComponentInitializer($this$componentBinder$iv, registry, scene));
      // The cast requires slots to be a LinkedHashMap. Its insertion order fixes the order in
      // which the slot registrars run: slots added as title_bar, preview, input register in that
      // order.
      Iterable $this$forEach$iv = (Iterable)((LinkedHashMap)this.$scene.slots).values();
      AIGCBaseScene this_$iv = this.$scene;
      // Each registrar is a Function2 such as PreviewSlotRegistrar, and the scene itself is passed
      // as its SceneHost argument.
      for (Object element$iv : $this$forEach$iv) {
         ((SlotDescriptor)element$iv).registrar.invoke(registry, this_$iv);
      }

      // The scene's own registrations come only after the scene component and every slot are
      // registered.
      this.$scene.registerComponents(registry);
      return Unit.INSTANCE;
   }
}
