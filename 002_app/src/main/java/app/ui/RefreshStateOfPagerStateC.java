/*
 * Unbound reference to refreshState of PoiVideoListState, shared through INSTANCE; get casts the
 * state it receives and returns ListStateAccessors.refreshState for it.
 */
package app.ui;

public final class RefreshStateOfPagerStateC extends UnboundPropertyRef {
   public static final RefreshStateOfPagerStateC INSTANCE = new RefreshStateOfPagerStateC();

   public RefreshStateOfPagerStateC() {
      super(PoiVideoListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateAccessors.refreshState((PoiVideoListState)state);
   }
}
