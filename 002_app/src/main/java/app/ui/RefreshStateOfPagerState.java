/*
 * Unbound reference to the refreshState property of PoiVideoListState; get casts the given state
 * to that class and reads the value through ListStateAccessors.
 */
package app.ui;

public final class RefreshStateOfPagerState extends UnboundPropertyRef {
   public static final RefreshStateOfPagerState INSTANCE = new RefreshStateOfPagerState();

   public RefreshStateOfPagerState() {
      super(PoiVideoListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateAccessors.refreshState((PoiVideoListState)state);
   }
}
