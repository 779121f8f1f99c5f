/*
 * Unbound reference to the refreshState property of ListStateHolder4; get casts the given state to
 * that class and reads the value through ListStateAccessors.
 */
package app.ui;

public final class RefreshStateOfDetailState extends UnboundPropertyRef {
   public static final RefreshStateOfDetailState INSTANCE = new RefreshStateOfDetailState();

   public RefreshStateOfDetailState() {
      super(ListStateHolder4.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateAccessors.refreshState((ListStateHolder4)state);
   }
}
