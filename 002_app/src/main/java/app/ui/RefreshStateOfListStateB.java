/*
 * Unbound reference to refreshState of PoiListState; get casts its argument, so other types throw
 * ClassCastException, then reads via ListStateAccessors.
 */
package app.ui;

public final class RefreshStateOfListStateB extends UnboundPropertyRef {
   public static final RefreshStateOfListStateB INSTANCE = new RefreshStateOfListStateB();

   public RefreshStateOfListStateB() {
      super(PoiListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateAccessors.refreshState((PoiListState)state);
   }
}
