/*
 * Singleton music request source with three jobs: reading a cached AI music suggestion list from a
 * key-value store, searching one music by id, and starting the panel music-list request. The
 * search bridges a background task into a suspending call. checkCache picks one of two store keys
 * and turns the stored JSON into a SuggestMusicList or null. getAiPanelMusicList logs the network
 * state and returns an observable chain that builds the request.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.s;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam;
import com.ss.android.ugc.aweme.network.spi.INetworkStateService;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList;

import java.lang.reflect.Type;
import java.util.List;

public final class AiMusicManager implements MusicRequest2 {
   public static final AiMusicManager INSTANCE;

   /**
    * Returns null when the cached list is null or empty, so callers must treat null as a cache
    * miss; otherwise list, cursor and hasMore are copied over.
    */
   public static SuggestMusicList checkCache(boolean unlimited) {
      Type type = ((TypeToken)(new SuggestMusicTypeToken())).getType();
      CachedMusicList cached;
      String key;
      // The unlimited flag selects a separate store key, so the two lists are cached
      // independently.
      if(unlimited) {
         key = "unlimited_ai_music_list";
      } else {
         key = "ai_music_list";
      }

      // Fall back to an empty cache entry when the stored JSON cannot be parsed
      try {
         // A missing key falls back to the default string; a parse failure is caught below and
         // yields an empty CachedMusicList(0).
         cached = (CachedMusicList)GsonProtectorUtils.fromJson(GsonHolder2.getInstance().getGson(), ((Keva)MusicCache.keva.getValue()).getString(key, "[]"), type);
      } catch (s e) {
         cached = new CachedMusicList(0);
      }

      SuggestMusicList suggestList = null;
      List cachedList = cached.musicList;
      if(cachedList != null && !cachedList.isEmpty()) {
         StringBuilder builder = StringBuilderUtils.acquire().append("checkCache: return cache list, size=");
         Integer size = null;
         List musicList = cached.musicList;
         if(musicList != null) {
            size = musicList.size();
         }

         Logger41.log("AIChooseMusicManager", StringBuilderUtils.release(builder.append(size)));
         suggestList = new SuggestMusicList();
         // A stored musicType of 2 stays 2; 0, 1, 3 or any other value becomes 3.
         if(cached.musicType == 2) {
            suggestList.musicType = Integer.valueOf(2);
         } else {
            suggestList.musicType = Integer.valueOf(3);
         }

         suggestList.musicList = cached.musicList;
         suggestList.cursor = cached.cursor;
         suggestList.hasMore = cached.hasMore;
      }

      return suggestList;
   }

   @Override
   public final Object searchMusic(String musicId, Continuation<? super MusicModel> continuation) {
      // The continuation is intercepted so that resuming goes through its dispatcher, and
      // initCancellability lets cancellation of the caller reach this suspension.
      CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, CoroutineIntrinsics.intercepted(continuation));
      cancellable.initCancellability();
      MusicResumeCallback callback = new MusicResumeCallback(cancellable);
      // The search runs through TaskExecutor.call; its continuation runs on the default executor
      // and passes the outcome to the callback that wraps the cancellable.
      TaskExecutor.call(new SearchMusicCallable<>(musicId)).continueWith(new SearchMusicContinuation<>(callback), TaskExecutor.defaultExecutor, null);
      // getResult gives the suspended marker while the task has not resumed yet, or the value
      // directly if it already has.
      Object result = cancellable.getResult();
      if(result == CoroutineSingletons.getCoroutineSuspended()) {
         CoroutineDebugProbes.probeCoroutineSuspended(continuation);
      }

      return result;
   }

   /**
    * The request built from panelType, startTime and param is produced inside flatMap over a
    * one-item source, after a log of whether the network is weak.
    */
   public static Observable2 getAiPanelMusicList(int panelType, long startTime, IMusicRequestParam param) {
      StringBuilder builder = StringBuilderUtils.acquire();
      INetworkStateService networkService = (INetworkStateService)ServiceManager.get().getService(INetworkStateService.class);
      Logger41.log("AIChooseMusicManager", StringBuilderUtils.release(builder.append("getAIPanelMusicList start, isWeakNet=").append(networkService.isWeakNetwork())));
      return ((Observable2)Observable2.just("")).flatMap(new PanelMusicListRequest<>(panelType, startTime, param), false);
   }

   static {
      AiMusicManager manager = new AiMusicManager();
      INSTANCE = manager;
   }
}
