/*
 * Title-bar component attached to a parent scene. It supplies the title-bar state and view
 * factories to BaseComponent, exposes its DI container, and turns visibility requests into a
 * dispatched action.
 */
package app.ui;

import be.BaseComponent;

import kotlin.jvm.functions.Function0;

public final class ApiComponentScene extends BaseComponent<TitleBarComponentApi, TitleBarComponentProvider, TitleBarState, TitleBarView> implements TitleBarComponentApi, DiContainerOwner {
   public final DiContainer diContainer;
   public ParentScene parentScene;
   public final TopBarBuilder factory;

   public ApiComponentScene(ParentScene parentScene, DiContainer diContainer, TopBarBuilder factory) {
      super(parentScene);
      this.parentScene = parentScene;
      this.diContainer = diContainer;
      this.factory = factory;
   }

   public DiContainer getDiContainer() {
      return this.diContainer;
   }

   public TitleBarComponentApi getSelf() {
      return this;
   }

   /**
    * Returns a new factory on every call, each bound to this component.
    */
   public Function0<TitleBarState> getPopupFactory() {
      return new TitleBarStateFactory(this);
   }

   @Override
   public Function0<TitleBarView> getViewFactory() {
      return new TitleBarViewFactory(this);
   }

   /**
    * Visibility is not applied to a view directly; it is sent as a TitleBarVisibilityAction
    * through dispatch.
    */
   @Override
   public void setTopBarVisible(boolean isVisible) {
      ((BaseEditPresenter) this).dispatch(new TitleBarVisibilityAction(isVisible));
   }

   public ApiComponent getApiComponent() {
      return (ApiComponent) this.getSelf();
   }
}
