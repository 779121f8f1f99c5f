/*
 * Property reference for InboxSkylightListState.refreshState: get casts the state and returns
 * getRefreshState(), an Async per the signature given to the base class.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class RefreshStateAccessor extends PropertyReference {
   public static final RefreshStateAccessor instance = new RefreshStateAccessor();

   public RefreshStateAccessor() {
      super(InboxSkylightListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((InboxSkylightListState)state).getRefreshState();
   }
}
