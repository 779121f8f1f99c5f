/*
 * Rebuilds the added-songs list from a fresh batch of songs merged with the items already in
 * state. Incoming songs without music are dropped and de-duplicated by music id, turned into list
 * items by the view model, and placed ahead of the existing items. The merged list is filtered
 * down to song cards, de-duplicated again, and given platform headers before being set on the view
 * model, after which the state is reset.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.ext_power_list.AssemSingleListViewModel;
import com.ss.android.ugc.aweme.music.model.DspPlatform;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicSongModel;
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddedSongsListBuilder extends Lambda implements Function1<AddedSongsState, Unit> {
   public final List<MyMusicSongModel> songs;
   public final AddedSongsListViewModel viewModel;

   public AddedSongsListBuilder(List<MyMusicSongModel> songs, AddedSongsListViewModel viewModel) {
      super(1);
      this.songs = songs;
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke(AddedSongsState state) {
      List currentItems = state.getListState().items;
      // A copy is taken so the merge works on its own list; a null item list counts as empty.
      ArrayList existingItems = currentItems != null ? new ArrayList<>(currentItems) : new ArrayList<>();
      MusicLogger logger = MusicLogger.INSTANCE;
      // Platforms and the preferred platform are read once and shared by every toListItem call
      // below.
      List platforms = logger.getAvailablePlatforms(null, null, null, null);
      DspPlatform preferredPlatform = logger.getPreferredPlatform(null);

      // Only songs that carry music, one per music id
      ArrayList<MyMusicSongModel> songsWithMusic = new ArrayList<>();
      for (MyMusicSongModel song : this.songs) {
         if (song.music != null) {
            songsWithMusic.add(song);
         }
      }
      HashSet<Long> seenSongIds = new HashSet<>();
      ArrayList<MyMusicSongModel> distinctSongs = new ArrayList<>();
      for (MyMusicSongModel song : songsWithMusic) {
         Music music = song.music;
         // HashSet.add returns false for an id already seen, so the first song per music id wins;
         // ids 7, 3, 7 keep the first two songs.
         if (seenSongIds.add(music != null ? Long.valueOf(music.getId()) : null)) {
            distinctSongs.add(song);
         }
      }

      AddedSongsListViewModel model = this.viewModel;
      ArrayList newItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(distinctSongs, 10));
      for (MyMusicSongModel song : distinctSongs) {
         newItems.add(model.toListItem(song, platforms, preferredPlatform));
      }

      ArrayList result = new ArrayList<>();
      // New songs go before the existing items; only song cards are kept, one per music id
      List mergedItems = ListUtils.concat(newItems, existingItems);
      ArrayList<DailyPickCardState> cards = new ArrayList<>();
      for (Object item : mergedItems) {
         // Non-card items are dropped here, so the list below holds only cards before headers are
         // added again.
         if (item instanceof DailyPickCardState) {
            cards.add((DailyPickCardState) item);
         }
      }
      HashSet<Long> seenCardIds = new HashSet<>();
      ArrayList<DailyPickCardState> distinctCards = new ArrayList<>();
      for (DailyPickCardState card : cards) {
         Music music = card.song.music;
         // Because new items come first, a new card beats an existing card with the same music id,
         // and the old card is dropped.
         if (seenCardIds.add(music != null ? Long.valueOf(music.getId()) : null)) {
            distinctCards.add(card);
         }
      }

      // A platform header goes before the first card and wherever the platform changes
      if (distinctCards.size() > 1) {
         // With cards A(p1), B(p1), C(p2) the loop yields header p1, A, B, header p2, C.
         Iterator<DailyPickCardState> iterator = distinctCards.iterator();
         if (iterator.hasNext()) {
            ArrayList<Boolean> addResults = new ArrayList<>();
            DailyPickCardState previous = iterator.next();
            while (iterator.hasNext()) {
               DailyPickCardState current = iterator.next();
               // The first card is emitted on the loop's first pass, because the iterator already
               // consumed it as previous.
               if (result.isEmpty()) {
                  DspPlatform firstPlatform = AddedSongsListViewModel.platformOf(previous);
                  result.add(new PlatformHeaderItem(firstPlatform));
                  result.add(previous);
               }
               DspPlatform previousPlatform = AddedSongsListViewModel.platformOf(previous);
               DspPlatform currentPlatform = AddedSongsListViewModel.platformOf(current);
               if (previousPlatform != currentPlatform) {
                  result.add(new PlatformHeaderItem(currentPlatform));
               }
               addResults.add(Boolean.valueOf(result.add(current)));
               previous = current;
            }
         }
      } else if (distinctCards.size() == 1) {
         // A single card lands here since the loop needs two; no cards leave result empty.
         DailyPickCardState card = (DailyPickCardState) ListUtils.first(distinctCards);
         DspPlatform platform = AddedSongsListViewModel.platformOf(card);
         result.add(new PlatformHeaderItem(platform));
         result.add(card);
      }

      ((AssemSingleListViewModel) this.viewModel).listSetItems(result);
      ((AssemViewModel) this.viewModel).setState(new AddedSongsStateReset());
      return Unit.INSTANCE;
   }
}
