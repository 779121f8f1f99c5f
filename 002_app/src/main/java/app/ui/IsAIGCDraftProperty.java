/*
 * Property reference to FunctionHolder's isAIGCDraft, whose descriptor names the getter
 * isAIGCDraft; get casts the receiver and returns the field.
 */
package app.ui;

public final class IsAIGCDraftProperty extends PropertyReference {
   public static final IsAIGCDraftProperty INSTANCE = new IsAIGCDraftProperty();

   public IsAIGCDraftProperty() {
      super(FunctionHolder.class, "isAIGCDraft", "isAIGCDraft()Lkotlin/jvm/functions/Function1;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((FunctionHolder)receiver).isAIGCDraft;
   }
}
