/*
 * Unbound reference to the refreshState property of PoiListState; get casts whatever state it
 * receives and reads the value via ListStateAccessors.
 */
package app.ui;

public final class RefreshStateOfListStateA extends UnboundPropertyRef {
   public static final RefreshStateOfListStateA INSTANCE = new RefreshStateOfListStateA();

   public RefreshStateOfListStateA() {
      super(PoiListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateAccessors.refreshState((PoiListState)state);
   }
}
