/*
 * Bridges a collected-music page task back into a suspended coroutine. On success it resumes with
 * the task's page, and caches that page when cursor is 0. A null result resumes with null. On
 * failure it resumes with the cached list or with null, depending on the manager's cacheFallback
 * flag. Each path resumes the continuation exactly once, and the caller never receives an
 * exception, only data or null.
 */
package app.ui;

import android.content.SharedPreferences;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.music.model.CollectedMusicList;

import kotlin.Unit;

public final class LoadCollectedMusicContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
   public final Continuation<CollectedMusicList> continuation;
   public final int cursor;
   public final CollectMusicManager manager;

   public LoadCollectedMusicContinuation(int cursor, CollectMusicManager manager, CancellableContinuation<? super CollectedMusicList> continuation) {
      this.continuation = (Continuation)continuation;
      this.cursor = cursor;
      this.manager = manager;
   }

   public final Object then(TaskExecutor task) {
      TraceLogger.begin("CollectMusicManager@f40.loadCollectedMusicList$2$1");
      Object result;
      // A faulted or unfinished task is treated as failure.
      if(task.isFaulted() || !task.isCompleted()) {
         if(this.manager.cacheFallback) {
            CollectedMusicList cached = CollectMusicManager.loadCachedMusicList();
            if(cached != null) {
               // hasMore is forced to false on the cached copy, so the caller gets no further page
               // from it.
               cached.setHasMore(false);
            }

            Continuation<CollectedMusicList> target = this.continuation;
            Result2.constructor_impl(cached);
            target.resumeWith(cached);
         } else {
            Continuation<CollectedMusicList> target = this.continuation;
            Result2.constructor_impl(null);
            target.resumeWith(null);
         }
      } else if(task.getResult() != null) {
         Continuation<CollectedMusicList> target = this.continuation;
         Object collected = task.getResult();
         Result2.constructor_impl(collected);
         ((Continuation)target).resumeWith(collected);
         // Only the first page is written to the local cache
         if(this.cursor == 0) {
            // For example, cursor 0 overwrites the collect_music_list entry, while a later page
            // such as cursor 20 is only returned.
            Object firstPage = task.getResult();
            MusicPreferences store = MusicPreferences.INSTANCE;
            String json = GsonProtectorUtils.toJson(MusicGson.GSON, firstPage);
            SharedPreferences.Editor editor = store.sharedPreferences.edit();
            editor.putString("collect_music_list", json);
            editor.commit();
         }
      } else {
         // A finished task with a null result resumes with null, like a failure without fallback.
         Continuation<CollectedMusicList> target = this.continuation;
         Result2.constructor_impl(null);
         target.resumeWith(null);
      }

      result = Unit.INSTANCE;
      TraceLogger.end("CollectMusicManager@f40.loadCollectedMusicList$2$1");
      return result;
   }
}
