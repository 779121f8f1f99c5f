/*
 * Property reference to FunctionHolder's publishFinishPopTarget; get casts the receiver to
 * FunctionHolder and returns that single-argument function field.
 */
package app.ui;

public final class PublishFinishPopTargetProperty extends PropertyReference {
   public static final PublishFinishPopTargetProperty INSTANCE = new PublishFinishPopTargetProperty();

   public PublishFinishPopTargetProperty() {
      super(FunctionHolder.class, "publishFinishPopTarget", "getPublishFinishPopTarget()Lkotlin/jvm/functions/Function1;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((FunctionHolder)receiver).publishFinishPopTarget;
   }
}
