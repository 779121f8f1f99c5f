/*
 * Variant of the toolbar component that carries no state. Its popup factory yields Unit, its view
 * factory yields a DeleteCameoAction, and visibility requests are ignored.
 */
package app.ui;

import be.BaseComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyChildSceneComponent extends BaseComponent<ToolbarComponentApi, ToolbarViewerProvider, Unit, DeleteCameoAction> implements ToolbarComponentApi, DiContainerOwner {
   public final ParentScene parentScene;
   public final DiContainer diContainer;
   public final CreatorPanelBuilder panelBuilder;

   public EmptyChildSceneComponent(ParentScene parentScene, DiContainer diContainer, CreatorPanelBuilder panelBuilder) {
      super(parentScene);
      this.parentScene = parentScene;
      this.diContainer = diContainer;
      this.panelBuilder = panelBuilder;
   }

   public ToolbarComponentApi getSelf() {
      return this;
   }

   /**
    * The Unit state type means the popup factory carries no data; a new EmptyAction is created on
    * every call.
    */
   public Function0<Unit> getPopupFactory() {
      return new EmptyAction();
   }

   @Override
   public Function0<DeleteCameoAction> getViewFactory() {
      // The view factory is bound to this component and created anew on each call.
      return new DeleteCameoActionProvider(this);
   }

   /**
    * Does nothing, so toolbar visibility cannot be changed through this component.
    */
   @Override
   public void setToolbarVisible(boolean isVisible) {
   }

   public DiContainer getDiContainer() {
      return this.diContainer;
   }

   public final ParentScene getParentScene() {
      return this.parentScene;
   }

   public ApiComponent getApiComponent() {
      return (ApiComponent) this.getSelf();
   }
}
