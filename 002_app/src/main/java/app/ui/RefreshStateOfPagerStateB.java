/*
 * Unbound reference to refreshState of PoiVideoListState; get casts its argument, so any other
 * type throws ClassCastException, then reads through ListStateAccessors.
 */
package app.ui;

public final class RefreshStateOfPagerStateB extends UnboundPropertyRef {
   public static final RefreshStateOfPagerStateB INSTANCE = new RefreshStateOfPagerStateB();

   public RefreshStateOfPagerStateB() {
      super(PoiVideoListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateAccessors.refreshState((PoiVideoListState)state);
   }
}
