/*
 * Unbound reference to refreshState of ListStateHolder4; get casts its argument, so any other type
 * throws ClassCastException, then reads through ListStateAccessors.
 */
package app.ui;

public final class RefreshStateOfDetailStateB extends UnboundPropertyRef {
   public static final RefreshStateOfDetailStateB INSTANCE = new RefreshStateOfDetailStateB();

   public RefreshStateOfDetailStateB() {
      super(ListStateHolder4.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateAccessors.refreshState((ListStateHolder4)state);
   }
}
