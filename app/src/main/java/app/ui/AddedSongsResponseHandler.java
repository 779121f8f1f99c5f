/*
 * Takes a main-page response, stores its added list on the view model and then triggers a manual
 * list refresh.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemSingleListViewModel;
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicMainPageResponse;
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddedSongsResponseHandler extends Lambda implements Function1<MyMusicMainPageResponse, Unit> {
   public final AddedSongsListAssem assem;

   public AddedSongsResponseHandler(AddedSongsListAssem assem) {
      super(1);
      this.assem = assem;
   }

   @Override
   public final Unit invoke(MyMusicMainPageResponse response) {
      // The assignment comes first, so anything the refresh reads from addedSongs already sees the
      // new list.
      this.assem.getViewModel().addedSongs = response.addedList;
      ((AssemSingleListViewModel) this.assem.getViewModel()).manualListRefresh();
      return Unit.INSTANCE;
   }
}
