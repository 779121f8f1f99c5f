/*
 * Property reference to FunctionHolder's skipBackToDraftBox; get casts the receiver to
 * FunctionHolder and returns that field, a Function1 per the descriptor.
 */
package app.ui;

public final class SkipBackToDraftBoxProperty extends PropertyReference {
   public static final SkipBackToDraftBoxProperty INSTANCE = new SkipBackToDraftBoxProperty();

   public SkipBackToDraftBoxProperty() {
      super(FunctionHolder.class, "skipBackToDraftBox", "getSkipBackToDraftBox()Lkotlin/jvm/functions/Function1;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((FunctionHolder)receiver).skipBackToDraftBox;
   }
}
