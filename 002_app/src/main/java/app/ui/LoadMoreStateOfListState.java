/*
 * Unbound reference to the loadMoreState property of PoiListState; get casts whatever state it is
 * handed and reads the value through ListStateAccessors.
 */
package app.ui;

public final class LoadMoreStateOfListState extends UnboundPropertyRef {
   public static final LoadMoreStateOfListState INSTANCE = new LoadMoreStateOfListState();

   public LoadMoreStateOfListState() {
      super(PoiListState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateAccessors.loadMoreState((PoiListState)state);
   }
}
