/*
 * Property reference for FriendsV3FeedListState.refreshState. get reads the value through
 * FeedListStateAccessors, and the constructor records the owner class, the property name and the
 * JVM getter signature, which returns an Async.
 */
package app.ui;

public final class RefreshStateProperty4 extends PropertyReference {
   public static final RefreshStateProperty4 INSTANCE = new RefreshStateProperty4();

   public final Object get(Object receiver) {
      return FeedListStateAccessors.getRefreshState((FriendsV3FeedListState)receiver);
   }

   public RefreshStateProperty4() {
      super(FriendsV3FeedListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
