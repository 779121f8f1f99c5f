/*
 * Unbound reference to loadMoreState of PoiVideoListState; get casts its argument to that type, so
 * any other type throws ClassCastException, then reads through ListStateAccessors.
 */
package app.ui;

public final class LoadMoreStateOfPagerState extends UnboundPropertyRef {
   public static final LoadMoreStateOfPagerState INSTANCE = new LoadMoreStateOfPagerState();

   public LoadMoreStateOfPagerState() {
      super(PoiVideoListState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateAccessors.loadMoreState((PoiVideoListState)state);
   }
}
