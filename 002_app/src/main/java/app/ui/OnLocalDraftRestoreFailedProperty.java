/*
 * Property reference to FunctionHolder's onLocalDraftRestoreFailed, a two-argument function per
 * the descriptor; get casts the receiver to FunctionHolder and returns the field.
 */
package app.ui;

public final class OnLocalDraftRestoreFailedProperty extends PropertyReference {
   public static final OnLocalDraftRestoreFailedProperty INSTANCE = new OnLocalDraftRestoreFailedProperty();

   public OnLocalDraftRestoreFailedProperty() {
      super(FunctionHolder.class, "onLocalDraftRestoreFailed", "getOnLocalDraftRestoreFailed()Lkotlin/jvm/functions/Function2;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((FunctionHolder)receiver).onLocalDraftRestoreFailed;
   }
}
