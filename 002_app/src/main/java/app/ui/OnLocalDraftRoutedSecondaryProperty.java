/*
 * Property reference with the same owner, name, descriptor and field as
 * OnLocalDraftRoutedProperty; get casts the receiver to FunctionHolder and returns
 * onLocalDraftRouted.
 */
package app.ui;

public final class OnLocalDraftRoutedSecondaryProperty extends PropertyReference {
   public static final OnLocalDraftRoutedSecondaryProperty INSTANCE = new OnLocalDraftRoutedSecondaryProperty();

   public OnLocalDraftRoutedSecondaryProperty() {
      super(FunctionHolder.class, "onLocalDraftRouted", "getOnLocalDraftRouted()Lcom/ss/android/ugc/aweme/aikit/api/camera/ability/DraftRouteConfig;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((FunctionHolder)receiver).onLocalDraftRouted;
   }
}
