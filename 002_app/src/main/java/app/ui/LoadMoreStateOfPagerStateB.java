/*
 * Unbound reference to loadMoreState of PoiVideoListState; get casts the given state to that class
 * and returns ListStateAccessors.loadMoreState for it.
 */
package app.ui;

public final class LoadMoreStateOfPagerStateB extends UnboundPropertyRef {
   public static final LoadMoreStateOfPagerStateB INSTANCE = new LoadMoreStateOfPagerStateB();

   public LoadMoreStateOfPagerStateB() {
      super(PoiVideoListState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateAccessors.loadMoreState((PoiVideoListState)state);
   }
}
