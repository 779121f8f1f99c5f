/*
 * Property reference to FunctionHolder's onLocalDraftRouted, whose descriptor gives a
 * DraftRouteConfig getter rather than a function type; get returns the field from the cast
 * receiver.
 */
package app.ui;

public final class OnLocalDraftRoutedProperty extends PropertyReference {
   public static final OnLocalDraftRoutedProperty INSTANCE = new OnLocalDraftRoutedProperty();

   public OnLocalDraftRoutedProperty() {
      super(FunctionHolder.class, "onLocalDraftRouted", "getOnLocalDraftRouted()Lcom/ss/android/ugc/aweme/aikit/api/camera/ability/DraftRouteConfig;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((FunctionHolder)receiver).onLocalDraftRouted;
   }
}
