/*
 * Reads the current skylight list state, builds a list state holding the new items, and pushes it
 * to the SkylightListViewModel through SkylightListStateCopier.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkylightListStateUpdater extends LambdaBase implements Function1 {
   public final List<ListItem2> items;
   public final SkylightListViewModel listViewModel;

   public SkylightListStateUpdater(SkylightListViewModel listViewModel, List items) {
      super(1);
      this.items = items;
      this.listViewModel = listViewModel;
   }

   @Override
   public final Object invoke(Object value) {
      InboxSkylightListState state = (InboxSkylightListState) value;
      ListState3 current = state.getListState();
      // Only the items are replaced; the three null arguments together with mask 7 keep the
      // current values of the other list state fields.
      ListState3 updated = ListState3.of$default(current, null, null, null, this.items, 7);
      this.listViewModel.setState(new SkylightListStateCopier(updated));
      return Unit.INSTANCE;
   }
}
