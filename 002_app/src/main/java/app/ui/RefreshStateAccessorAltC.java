/*
 * Exposes InboxSkylightListState's refreshState as a property reference; get calls
 * getRefreshState() on the cast state, typed as Async by the given signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class RefreshStateAccessorAltC extends PropertyReference {
   public static final RefreshStateAccessorAltC instance = new RefreshStateAccessorAltC();

   public RefreshStateAccessorAltC() {
      super(InboxSkylightListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((InboxSkylightListState)state).getRefreshState();
   }
}
