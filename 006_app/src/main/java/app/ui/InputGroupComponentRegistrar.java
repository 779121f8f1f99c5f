/*
 * Registers the mention-input UI group of a creation scene. Given a registry and a scene host, it
 * logs the registration and records MentionInputScene as the implementation of AIRemixInputView,
 * with immediate loading and shown visibility. The InputGroupInitializer it hands over captures
 * the binder, registry, scene and host.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.AICreationScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputGroupComponentRegistrar extends Lambda implements Function2<ComponentRegistry2, SceneHost, Unit> {
   public final AICreationScene $scene;

   public InputGroupComponentRegistrar(AICreationScene scene) {
      super(2);
      this.$scene = scene;
   }

   @Override
   public final Unit invoke(ComponentRegistry2 registry, SceneHost host) {
      // The registry must be a ComponentRegistry3, because its map registry and component deps are
      // used below; any other type throws ClassCastException.
      ComponentRegistry3 scopedRegistry = (ComponentRegistry3) registry;
      Logger.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("register uiGroupComponent ").append(MentionInputScene.class.getName()).append(" api ").append(AIRemixInputView.class.getName())));
      AICreationScene scene = this.$scene;
      VisibilityState visibility = VisibilityState.SHOW;
      ComponentBinder $this$componentBinder$iv = new ComponentBinder();
      // The numeric id 2131377499 is the same one InputSlotFactory gives the "input" slot, so keep
      // the two in step.
      scopedRegistry.$mapRegistry.registerUIGroupComponent(scopedRegistry.$componentDeps, LoadMode.IMMEDIATE, null, AIRemixInputView.class, MentionInputScene.class, 2131377499, visibility, new InputGroupInitializer($this$componentBinder$iv, scopedRegistry, scene, host));
      return Unit.INSTANCE;
   }
}
