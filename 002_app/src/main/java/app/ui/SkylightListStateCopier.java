/*
 * State reducer that copies an InboxSkylightListState with a new list state and keeps every other
 * field.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

import kotlin.jvm.functions.Function1;

public final class SkylightListStateCopier extends LambdaBase implements Function1 {
   public final ListState3<ListItem2> listState;

   public SkylightListStateCopier(ListState3<ListItem2> listState) {
      super(1);
      this.listState = listState;
   }

   @Override
   public final Object invoke(Object value) {
      InboxSkylightListState state = (InboxSkylightListState) value;
      // Every other argument is taken from the incoming state, so only the list state changes; a
      // selectedCellPosition of 2 stays 2.
      return state.copy(this.listState, state.selectedCellPosition, state.lifecycleFreeScrollPosition, state.itemDeleteEvent, state.onResumeNotRefreshingEvent, state.isListEmpty, state.rerankState);
   }
}
