/*
 * Kotlin property reference to FunctionHolder's forceStartSaaWithSingleTop; the descriptor string
 * names the JVM getter returning a Function1, and get returns the field after casting the
 * receiver.
 */
package app.ui;

public final class ForceStartSaaWithSingleTopProperty extends PropertyReference {
   public static final ForceStartSaaWithSingleTopProperty INSTANCE = new ForceStartSaaWithSingleTopProperty();

   public ForceStartSaaWithSingleTopProperty() {
      super(FunctionHolder.class, "forceStartSaaWithSingleTop", "getForceStartSaaWithSingleTop()Lkotlin/jvm/functions/Function1;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((FunctionHolder)receiver).forceStartSaaWithSingleTop;
   }
}
