/*
 * Reacts to a song-list event from the assem. When the event carries a non-empty list, it launches
 * a coroutine in the view model's scope that loads those songs for the owner. Null events, null
 * lists and empty lists are all ignored.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicSongModel;
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddedSongsDataLoader extends Lambda implements Function2<UIAssem, ValueHolder<? extends List<? extends MyMusicSongModel>>, Unit> {
   public final AddedSongsListAssem assem;

   public AddedSongsDataLoader(AddedSongsListAssem assem) {
      super(2);
      this.assem = assem;
   }

   @Override
   public final Unit invoke(UIAssem owner, ValueHolder<? extends List<? extends MyMusicSongModel>> event) {
      if (event != null) {
         List songs = (List) event.value;
         if (songs != null && !songs.isEmpty()) {
            CoroutineScope scope = ((AssemViewModel) this.assem.getViewModel()).getAssemVMScope();
            // LoadDispatcher is passed explicitly, and the block receives the owner, the assem and
            // the non-empty song list.
            CoroutineBuilders.launch(scope, LoadDispatcher.INSTANCE, null, new LoadSongsBlock(owner, this.assem, songs, null), 2);
         }
      }
      return Unit.INSTANCE;
   }
}
