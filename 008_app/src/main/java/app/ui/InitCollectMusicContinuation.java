/*
 * Handles the result of the first collected-music fetch for CollectMusicManager. On success it
 * records cursor and hasMore. When items exist, it writes the response to preferences, replaces
 * the manager's musicList with converted models and shows them on the panel view; a null or empty
 * result clears the list and shows the empty state instead. On failure it falls back to the cached
 * list shown without paging, or shows the error view when nothing can be loaded.
 */
package app.ui;

import android.content.SharedPreferences;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.music.model.CollectedMusicList;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

public final class InitCollectMusicContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
   public final CollectMusicManager manager;

   public InitCollectMusicContinuation(CollectMusicManager manager) {
      this.manager = manager;
   }

   public final Object then(TaskExecutor task) {
      TraceLogger.begin("CollectMusicManager@f40.initCollectMusicList$1$1");
      Object result;
      if(!task.isFaulted() && task.isCompleted()) {
         if(task.getResult() != null) {
            // cursor and hasMore are stored before items are checked, so even an empty page
            // updates the paging state.
            this.manager.cursor = ((CollectedMusicList)task.getResult()).getCursor();
            this.manager.hasMore = ((CollectedMusicList)task.getResult()).isHasMore();
            List items = ((CollectedMusicList)task.getResult()).getItems();
            if(items != null && items.size() > 0) {
               Object collected = task.getResult();
               MusicPreferences store = MusicPreferences.INSTANCE;
               // The whole response, not the converted models, is serialized under
               // collect_music_list, the same key the page-load continuation writes.
               String json = GsonProtectorUtils.toJson(MusicGson.GSON, collected);
               SharedPreferences.Editor editor = store.sharedPreferences.edit();
               editor.putString("collect_music_list", json);
               // commit writes synchronously on the calling thread, so the cache is on disk before
               // the list is rebuilt.
               editor.commit();
               // Clearing first makes this a replace, not an append; addAll in one call makes the
               // new items appear to readers of the copy-on-write list together.
               this.manager.musicList.clear();
               CopyOnWriteArrayList musicList = this.manager.musicList;
               // Capacity hint only: for a list, collectionSizeOrDefault returns its size, so 10
               // is not used here.
               ArrayList models = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
               for(Music music : (List<Music>)items) {
                  MusicModel model = music.convertToMusicModel();
                  // Each model gets the response's getLogPb value; models rebuilt from cache on
                  // the failure path do not.
                  model.setLogPbOrNot(((CollectedMusicList)task.getResult()).getLogPb());
                  models.add(model);
               }

               musicList.addAll(models);
               CollectMusicManager current = this.manager;
               MusicPanelView panelView = current.panelView;
               // The view is optional; with none attached the data is still stored and the manager
               // is marked initialized.
               if(panelView != null) {
                  CopyOnWriteArrayList<MusicModel> currentList = current.musicList;
                  boolean hasMore = current.hasMore;
                  ((MusicPanelPresenter)panelView).showCollectedMusic(currentList, hasMore);
               }

               MusicPanelView view = this.manager.panelView;
               if(view != null) {
                  ((MusicPanelPresenter)view).host.statusView.reset();
               }

               this.manager.initialized = true;
            } else {
               // A response with a null or empty item list clears earlier entries rather than
               // keeping them on screen.
               this.manager.musicList.clear();
               MusicPanelView panelView = this.manager.panelView;
               if(panelView != null) {
                  ((MusicPanelPresenter)panelView).showEmpty();
               }
            }
         } else {
            this.manager.musicList.clear();
            MusicPanelView panelView = this.manager.panelView;
            if(panelView != null) {
               ((MusicPanelPresenter)panelView).showEmpty();
            }
         }

         // initialized is set for every successful response, empty or not.
         this.manager.initialized = true;
         result = Unit.INSTANCE;
      } else {
         // Failure path: the locally cached first page is tried before showing an error.
         CollectedMusicList cached = CollectMusicManager.loadCachedMusicList();
         result = null;
         if(cached != null) {
            List items = cached.getItems();
            if(items != null) {
               ArrayList models = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
               for(Music music : (List<Music>)items) {
                  models.add(music.convertToMusicModel());
               }

               if(!models.isEmpty()) {
                  this.manager.musicList.clear();
                  this.manager.musicList.addAll(models);
                  CollectMusicManager current = this.manager;
                  MusicPanelView panelView = current.panelView;
                  if(panelView != null) {
                     CopyOnWriteArrayList<MusicModel> currentList = current.musicList;
                     ((MusicPanelPresenter)panelView).showCollectedMusic(currentList, false);
                  }

                  this.manager.initialized = true;
                  result = Unit.INSTANCE;
                  TraceLogger.end("CollectMusicManager@f40.initCollectMusicList$1$1");
                  // Returning early here skips the error view below.
                  return result;
               }
            }
         }

         // Reached when there is no cache or its items convert to nothing; initialized is not set
         // on this path.
         MusicPanelView panelView = this.manager.panelView;
         if(panelView != null) {
            ((MusicPanelPresenter)panelView).showError();
            // result stays null when no view is attached.
            result = Unit.INSTANCE;
         }
      }

      TraceLogger.end("CollectMusicManager@f40.initCollectMusicList$1$1");
      return result;
   }
}
