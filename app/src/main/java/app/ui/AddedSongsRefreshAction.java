/*
 * Click handler that launches a RefreshSongsBlock coroutine for the assem's view model; the
 * clicked view and its text are not used.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem;
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddedSongsRefreshAction extends Lambda implements Function2<View, String, Unit> {
   public final AddedSongsListAssem assem;

   public AddedSongsRefreshAction(AddedSongsListAssem assem) {
      super(2);
      this.assem = assem;
   }

   @Override
   public final Unit invoke(View view, String text) {
      AddedSongsListViewModel model = this.assem.getViewModel();
      // The coroutine runs in the view model's scope, so that scope owns it, not the clicked view.
      CoroutineBuilders.launch(((AssemViewModel) model).getAssemVMScope(), null, null, new RefreshSongsBlock(model, null), 3);
      return Unit.INSTANCE;
   }
}
