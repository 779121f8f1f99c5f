/*
 * Refreshes every song card in the current list for the present platforms, leaving other items and
 * the order unchanged, then writes the new list back to the view model. A null item list does
 * nothing, while an empty list is written back empty.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemSingleListViewModel;
import com.ss.android.ugc.aweme.music.model.DspPlatform;
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicSongModel;
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddedSongsListUpdater extends Lambda implements Function1<AddedSongsState, Unit> {
   public final AddedSongsListViewModel viewModel;

   public AddedSongsListUpdater(AddedSongsListViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke(AddedSongsState state) {
      List items = state.getListState().items;
      if (items != null) {
         // Available and preferred platforms are looked up once per call, not once per card.
         List platforms = MusicLogger.INSTANCE.getAvailablePlatforms(null, null, null, null);
         DspPlatform preferredPlatform = MusicLogger.INSTANCE.getPreferredPlatform(null);
         ArrayList updatedItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
         for (ListItem item : (List<ListItem>) items) {
            // Song cards get their song refreshed for the current platforms
            if (item instanceof DailyPickCardState) {
               DailyPickCardState card = (DailyPickCardState) item;
               MyMusicSongModel song = card.song;
               // The card is rebuilt by withSong around the song that updateSong returns; it keeps
               // its index.
               item = DailyPickCardState.withSong(card, AddedSongsListViewModel.updateSong(song, platforms, preferredPlatform));
            }
            updatedItems.add(item);
         }
         ((AssemSingleListViewModel) this.viewModel).listSetItems(updatedItems);
      }
      return Unit.INSTANCE;
   }
}
