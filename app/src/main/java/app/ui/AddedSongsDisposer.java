/*
 * Releases the views held by the assem when invoked with no arguments: first the list view, then
 * the empty view and the status view if each was created. The null checks let it run before those
 * optional views exist.
 */
package app.ui;

import android.view.View;

import com.bytedance.ext_power_list.UIListContentAssem;
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddedSongsDisposer extends Lambda implements Function0<Unit> {
   public final AddedSongsListAssem assem;

   public AddedSongsDisposer(AddedSongsListAssem assem) {
      super(0);
      this.assem = assem;
   }

   @Override
   public final Unit invoke() {
      ViewRecycler.releaseList(((UIListContentAssem) this.assem).getListAssem());
      View emptyView = this.assem.emptyView;
      if (emptyView != null) {
         ViewRecycler.releaseView(emptyView);
      }

      StatusView statusView = this.assem.statusView;
      if (statusView != null) {
         statusView.release();
      }
      return Unit.INSTANCE;
   }
}
