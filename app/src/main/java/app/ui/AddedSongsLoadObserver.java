/*
 * Runs when a platform value is observed. If the view model's state holds items, it queues an
 * AddedSongsListUpdater through withState to refresh each card for the platforms; otherwise it
 * shows the empty state. The platform value itself is never read, so only the current items decide
 * the branch.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.music.model.DspPlatform;
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem;
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddedSongsLoadObserver extends Lambda implements Function2<UIAssem, ValueHolder<? extends DspPlatform>, Unit> {
   public final AddedSongsListAssem assem;

   public AddedSongsLoadObserver(AddedSongsListAssem assem) {
      super(2);
      this.assem = assem;
   }

   @Override
   public final Unit invoke(UIAssem owner, ValueHolder<? extends DspPlatform> platform) {
      AddedSongsState state = (AddedSongsState) ((AssemViewModel) this.assem.getViewModel()).getState();
      List items = ListExtractor.getItems(state);
      // Null and empty item lists both lead to the empty state.
      if (items != null && !items.isEmpty()) {
         AddedSongsListViewModel model = this.assem.getViewModel();
         ((AssemViewModel) model).withState(new AddedSongsListUpdater(model));
      } else {
         this.assem.showEmptyState();
      }
      return Unit.INSTANCE;
   }
}
