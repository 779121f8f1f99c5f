/*
 * On any state event, reads the view model's current state, extracts its items and renders them.
 * The event itself is ignored, so each event re-renders from the latest state rather than from
 * event data.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddedSongsStateObserver extends Lambda implements Function1<StateEvent, Unit> {
   public final AddedSongsListAssem assem;

   public AddedSongsStateObserver(AddedSongsListAssem assem) {
      super(1);
      this.assem = assem;
   }

   @Override
   public final Unit invoke(StateEvent event) {
      AddedSongsState state = (AddedSongsState) ((AssemViewModel) this.assem.getViewModel()).getState();
      this.assem.renderItems(ListExtractor.getItems(state));
      return Unit.INSTANCE;
   }
}
