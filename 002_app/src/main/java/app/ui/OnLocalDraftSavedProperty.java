/*
 * Property reference to FunctionHolder's onLocalDraftSaved; get casts the receiver and returns the
 * stored single-argument function.
 */
package app.ui;

public final class OnLocalDraftSavedProperty extends PropertyReference {
   public static final OnLocalDraftSavedProperty INSTANCE = new OnLocalDraftSavedProperty();

   public OnLocalDraftSavedProperty() {
      super(FunctionHolder.class, "onLocalDraftSaved", "getOnLocalDraftSaved()Lkotlin/jvm/functions/Function1;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((FunctionHolder)receiver).onLocalDraftSaved;
   }
}
