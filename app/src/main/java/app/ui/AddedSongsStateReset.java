/*
 * State reducer that returns a new AddedSongsState with a fresh Unit holder and the incoming
 * listParams carried over unchanged.
 */
package app.ui;

import com.bytedance.ext_power_list.ListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddedSongsStateReset extends Lambda implements Function1<AddedSongsState, AddedSongsState> {
   public AddedSongsStateReset() {
      super(1);
   }

   @Override
   public final AddedSongsState invoke(AddedSongsState state) {
      // A new holder is made on each call, so the result never shares the previous holder.
      ValueHolder holder = new ValueHolder(Unit.INSTANCE);
      ListState<ListItem> listParams = state.listParams;
      return new AddedSongsState(holder, listParams);
   }
}
