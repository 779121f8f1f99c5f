/*
 * Toolbar component attached to a parent scene. It provides toolbar state and view factories to
 * BaseComponent and holds a panel builder and a DI container. Visibility changes are routed
 * through a dispatched ToolbarVisibilityAction instead of touching a view.
 */
package app.ui;

import be.BaseComponent;

import kotlin.jvm.functions.Function0;

public final class ChildSceneComponent extends BaseComponent<ToolbarComponentApi, ToolbarCreatorProvider, ToolbarState, ToolbarView> implements ToolbarComponentApi, DiContainerOwner {
   public final ParentScene parentScene;
   public final DiContainer diContainer;
   public final CreatorPanelBuilder panelBuilder;

   public ChildSceneComponent(ParentScene parentScene, DiContainer diContainer, CreatorPanelBuilder panelBuilder) {
      super(parentScene);
      this.parentScene = parentScene;
      this.diContainer = diContainer;
      this.panelBuilder = panelBuilder;
   }

   public ToolbarComponentApi getSelf() {
      return this;
   }

   /**
    * A new factory bound to this component is created on every call.
    */
   public Function0<ToolbarState> getPopupFactory() {
      return new ToolbarStateFactory(this);
   }

   @Override
   public Function0<ToolbarView> getViewFactory() {
      return new ToolbarViewFactory(this);
   }

   /**
    * Sends the flag as an action rather than changing the toolbar view directly.
    */
   @Override
   public void setToolbarVisible(boolean isVisible) {
      ((BaseEditPresenter) this).dispatch(new ToolbarVisibilityAction(isVisible));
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
