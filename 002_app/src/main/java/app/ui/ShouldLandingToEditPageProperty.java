/*
 * Property reference to FunctionHolder's shouldLandingToEditPage; the descriptor names its JVM
 * getter, and get returns the stored function from the cast receiver.
 */
package app.ui;

public final class ShouldLandingToEditPageProperty extends PropertyReference {
   public static final ShouldLandingToEditPageProperty INSTANCE = new ShouldLandingToEditPageProperty();

   public ShouldLandingToEditPageProperty() {
      super(FunctionHolder.class, "shouldLandingToEditPage", "getShouldLandingToEditPage()Lkotlin/jvm/functions/Function1;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((FunctionHolder)receiver).shouldLandingToEditPage;
   }
}
