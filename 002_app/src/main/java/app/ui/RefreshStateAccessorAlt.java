/*
 * Reads refreshState from an InboxSkylightListState through its getter; the base class receives
 * the property name and a signature whose return type is Async.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class RefreshStateAccessorAlt extends PropertyReference {
   public static final RefreshStateAccessorAlt instance = new RefreshStateAccessorAlt();

   public RefreshStateAccessorAlt() {
      super(InboxSkylightListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((InboxSkylightListState)state).getRefreshState();
   }
}
