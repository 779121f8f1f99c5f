/*
 * Property reference whose get casts its argument to InboxSkylightListState and returns
 * getRefreshState(), declared to the base class as returning an Async.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class RefreshStateAccessorAltB extends PropertyReference {
   public static final RefreshStateAccessorAltB instance = new RefreshStateAccessorAltB();

   public RefreshStateAccessorAltB() {
      super(InboxSkylightListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((InboxSkylightListState)state).getRefreshState();
   }
}
