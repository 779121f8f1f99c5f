/*
 * Property reference to FunctionHolder's shouldFillNLEDataInSaveDraft, a Function1 by its
 * descriptor; get casts the receiver and returns the field, throwing ClassCastException for other
 * receiver types.
 */
package app.ui;

public final class ShouldFillNLEDataInSaveDraftProperty extends PropertyReference {
   public static final ShouldFillNLEDataInSaveDraftProperty INSTANCE = new ShouldFillNLEDataInSaveDraftProperty();

   public ShouldFillNLEDataInSaveDraftProperty() {
      super(FunctionHolder.class, "shouldFillNLEDataInSaveDraft", "getShouldFillNLEDataInSaveDraft()Lkotlin/jvm/functions/Function1;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((FunctionHolder)receiver).shouldFillNLEDataInSaveDraft;
   }
}
