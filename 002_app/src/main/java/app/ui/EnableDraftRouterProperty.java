/*
 * Kotlin property reference to FunctionHolder's enableDraftRouter; get casts the receiver and
 * returns that field, throwing ClassCastException for any other receiver type.
 */
package app.ui;

public final class EnableDraftRouterProperty extends PropertyReference {
   public static final EnableDraftRouterProperty INSTANCE = new EnableDraftRouterProperty();

   public EnableDraftRouterProperty() {
      super(FunctionHolder.class, "enableDraftRouter", "getEnableDraftRouter()Lkotlin/jvm/functions/Function1;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((FunctionHolder)receiver).enableDraftRouter;
   }
}
