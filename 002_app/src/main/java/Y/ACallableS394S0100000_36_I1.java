/*
 * Collects ten editor and player tasks, dispatched by $t, each acting on the object in l0. Task 9
 * decides whether to request recommended hashtags, using state shared in RecommendHashtagUtils:
 * busy flag, cached response, last edit info, request counter, callback and subscription. Two
 * pairs of pin tasks (1 and 8, 0 and 7) set or clear a holder's pinned flag and publish it to its
 * view model, and the clearing ones also seek the editor back to 0. Task 4 configures a media
 * player from stored options and returns a status code. Task 2 decides whether a content-label
 * guide should be shown. The rest return a sticker bitmap or run a wrapped Runnable.
 */
package Y;

import android.graphics.Bitmap;
import android.text.TextUtils;

import X.AddContentLabelComponent;
import X.Disposable3;
import X.FtcPinHolder;
import X.FtcSeekCallback;
import X.HashtagCallback;
import X.HashtagError;
import X.ImageEditCache;
import X.LabelConfig;
import X.LabelStore2;
import X.MusicServiceHolder;
import X.Observable2;
import X.PreviewHost3;
import X.RecommendHashtagUtils;
import X.Result2;
import X.ResultFailure;
import X.SchedulerHolder;
import X.SeekCallback;
import X.StickerEditHolder;
import X.StringUtils4;
import X.TraceLogger;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.mediaplayer.MediaPlayerModule;
import com.ss.android.ugc.gamora.editor.recommendhashtag.EditInfo;
import com.ss.android.ugc.gamora.editor.recommendhashtag.RecommendHashtag;
import com.ss.android.ugc.gamora.editor.recommendhashtag.RecommendHashtagResponse;
import com.ss.android.vesdk.VEEditor;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ACallableS394S0100000_36_I1 implements Callable {
   /**
    * Task selector; 0 to 9 run a body, anything else returns null.
    */
   public final int $t;
   public Object l0;

   public /* synthetic */ ACallableS394S0100000_36_I1(Object obj, int i) {
      this.$t = i;
      this.l0 = obj;
   }

   // Runs the lambda body selected by $t.
   @Override
   public final Object call() {
      switch(this.$t) {
         case 0:
            return call$0(this);
         case 1:
            return call$1(this);
         case 2:
            return call$2(this);
         case 3:
            return call$3(this);
         case 4:
            return call$4(this);
         case 5:
            return call$5(this);
         case 6:
            return call$6(this);
         case 7:
            return call$7(this);
         case 8:
            return call$8(this);
         case 9:
            return call$9(this);
         default:
            return null;
      }
   }

   public static final Object call$9(ACallableS394S0100000_36_I1 $this) {
      TraceLogger.enter("RecommendHashtagUtils@10e4.tryFetchRecommendHashtags$1");
      // Reuse branch: only when not busy and a cached response has at least one item. In that case
      // it fetches if the edit info changed, and otherwise reports error 1007 to the callback
      // without fetching.
      if (!RecommendHashtagUtils.busy) {
         RecommendHashtagResponse response = RecommendHashtagUtils.cachedResponse;
         if (response != null) {
            List<RecommendHashtag> items = response.items;
            if (items != null && !items.isEmpty()) {
               if (!((EditInfo) $this.l0).isEqualWith(RecommendHashtagUtils.lastEditInfo)) {
                  MusicServiceHolder.instance.getMusicService().prepare();
                  // Every fetch pre-increments the shared requestId, so a counter at 4 sends
                  // request 5.
                  RecommendHashtagUtils.fetchHashtags(ImageEditCache.currentKey(), ++RecommendHashtagUtils.requestId, (EditInfo) $this.l0);
                  Unit unit = Unit.INSTANCE;
                  TraceLogger.exit("RecommendHashtagUtils@10e4.tryFetchRecommendHashtags$1");
                  return unit;
               }

               HashtagCallback<RecommendHashtagResponse> callback = RecommendHashtagUtils.responseCallback;
               if (callback != null) {
                  callback.onError(new HashtagError(1007L, "The request condition is not met"));
               }
               Unit unit = Unit.INSTANCE;
               TraceLogger.exit("RecommendHashtagUtils@10e4.tryFetchRecommendHashtags$1");
               return unit;
            }
         }
      }

      // Busy, no cache or an empty cached list all clear the cached response and start a fresh
      // fetch.
      RecommendHashtagUtils.cachedResponse = null;
      MusicServiceHolder.instance.getMusicService().prepare();
      String key = ImageEditCache.currentKey();
      if (StringUtils4.isNotEmpty(key)) {
         RecommendHashtagUtils.fetchHashtags(key, ++RecommendHashtagUtils.requestId, (EditInfo) $this.l0);
      } else {
         MusicServiceHolder.instance.getMusicService().prepare();
         // Without a current key, waits up to 2 seconds on the background scheduler for a key and
         // stores the subscription in RecommendHashtagUtils.disposable. The two handlers, tagged
         // 48 and 49, receive the value or the error. If there is no key observable, it fetches
         // with a null key.
         Observable2 keyObservable = ImageEditCache.observeKey();
         if (keyObservable != null) {
            EditInfo editInfo = (EditInfo) $this.l0;
            RecommendHashtagUtils.disposable = (Disposable3) keyObservable.timeout(2L, TimeUnit.SECONDS, SchedulerHolder.BACKGROUND)
                  .subscribe(new AfS193S0100000_36_I1(editInfo, 48), new AfS193S0100000_36_I1(editInfo, 49));
         } else {
            RecommendHashtagUtils.fetchHashtags(null, ++RecommendHashtagUtils.requestId, (EditInfo) $this.l0);
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.exit("RecommendHashtagUtils@10e4.tryFetchRecommendHashtags$1");
      return unit;
   }

   public static final Object call$8(ACallableS394S0100000_36_I1 $this) {
      TraceLogger.enter("FTCPinHelper@6e9d.startPin$1$onSuccess$1");
      FtcPinHolder holder = (FtcPinHolder) $this.l0;
      // Marks the holder pinned and pushes TRUE to the view model so observers see the new pin
      // state.
      holder.pinned = true;
      holder.viewModel.pinState().setValue(Boolean.TRUE);
      Unit unit = Unit.INSTANCE;
      TraceLogger.exit("FTCPinHelper@6e9d.startPin$1$onSuccess$1");
      return unit;
   }

   public static final Object call$7(ACallableS394S0100000_36_I1 $this) {
      TraceLogger.enter("FTCPinHelper@6e9d.callback$1$1");
      FtcPinHolder holder = (FtcPinHolder) $this.l0;
      // Clears the pinned flag and publishes FALSE before seeking the editor back to time 0 with a
      // callback bound to the same holder.
      holder.pinned = false;
      holder.viewModel.pinState().setValue(Boolean.FALSE);
      holder = (FtcPinHolder) $this.l0;
      holder.editor.seekTo(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, new FtcSeekCallback(holder));
      Unit unit = Unit.INSTANCE;
      TraceLogger.exit("FTCPinHelper@6e9d.callback$1$1");
      return unit;
   }

   public static final Object call$6(ACallableS394S0100000_36_I1 $this) {
      TraceLogger.enter("StickerCompilerManager@f6a9.getCompileStickerTask$1");
      Bitmap bitmap = ((PreviewHost3) $this.l0).getStickerBitmap();
      TraceLogger.exit("StickerCompilerManager@f6a9.getCompileStickerTask$1");
      return bitmap;
   }

   public static final Object call$5(ACallableS394S0100000_36_I1 $this) {
      TraceLogger.enter("FTCEditAudioRecordScene@eb2b.closeWithDelFile$1");
      ((Runnable) $this.l0).run();
      Unit unit = Unit.INSTANCE;
      TraceLogger.exit("FTCEditAudioRecordScene@eb2b.closeWithDelFile$1");
      return unit;
   }

   public static final Object call$4(ACallableS394S0100000_36_I1 $this) {
      // Returns 0 when the module is already started (nothing is changed) or when a path exists
      // and the player was configured. It returns -1 only when not started and the path is empty.
      MediaPlayerModule module = (MediaPlayerModule) $this.l0;
      TraceLogger.enter("MediaPlayerModule@3962.startDirectly$1L");
      String path = module.path;
      boolean started = module.started;
      int result = 0;
      if (!started) {
         if (!TextUtils.isEmpty(path)) {
            module.player.setDataSource(path);
            long endTime = module.options.endTime;
            // An end time of 0 or less leaves the playback range unset.
            if (endTime > 0L) {
               module.player.setRange(0L, endTime);
            }
            module.player.setLoop(module.options.loop);
            module.player.setStartOffset(module.options.startOffset);
            module.player.setVolume(module.options.volume);
         } else {
            result = -1;
         }
      }

      Integer code = result;
      TraceLogger.exit("MediaPlayerModule@3962.startDirectly$1L");
      return code;
   }

   public static final Object call$3(ACallableS394S0100000_36_I1 $this) {
      TraceLogger.enter("EditAudioRecordScene@9075.closeWithDelFile$1");
      ((Runnable) $this.l0).run();
      Unit unit = Unit.INSTANCE;
      TraceLogger.exit("EditAudioRecordScene@9075.closeWithDelFile$1");
      return unit;
   }

   public static final Object call$2(ACallableS394S0100000_36_I1 $this) {
      TraceLogger.enter("AddContentLabelComponent@a79.showGuideIfNeed$1");
      LabelStore2 store = ((AddContentLabelComponent) $this.l0).getLabelStore();
      boolean show = true;
      Object setting;
      try {
         // The settings read is wrapped so that a thrown error becomes a failure value instead of
         // escaping.
         setting = SettingsManager.getIntValue("enable_add_content_labels_entry_highlight", 1);
         Result2.constructor_impl(setting);
      } catch (Throwable e) {
         setting = new ResultFailure(e);
         Result2.constructor_impl(setting);
      }

      // A failed settings lookup falls back to the default value.
      Integer highlight = (Integer) (Result2.isFailure_impl(setting) ? null : setting);
      // The guide shows only when the highlight setting equals 1 and the stored
      // "CACHE_KEY_GUIDE_SHOWN_STATE" flag is false. For example, setting 1 with the flag already
      // true returns false.
      if ((highlight != null ? highlight.intValue() : LabelConfig.defaultEntryHighlight) == 1) {
         Keva keva;
         // A negative storeMode uses the lazily created repo. Otherwise the repo cached on the
         // store is used, and it is created and saved there on first use.
         if (store.storeMode < 0) {
            keva = (Keva) store.kevaLazy.getValue();
         } else {
            keva = store.keva;
            if (keva == null) {
               keva = Keva.getRepo("AddContentLabelComponent");
               store.keva = keva;
            }
         }

         if (keva.getBoolean("CACHE_KEY_GUIDE_SHOWN_STATE", false)) {
            show = false;
         }
      } else {
         show = false;
      }

      Boolean result = show;
      TraceLogger.exit("AddContentLabelComponent@a79.showGuideIfNeed$1");
      return result;
   }

   public static final Object call$1(ACallableS394S0100000_36_I1 $this) {
      TraceLogger.enter("PinHelper@7698.startPin$1$onSuccess$1");
      StickerEditHolder holder = (StickerEditHolder) $this.l0;
      // Marks the sticker holder pinned and publishes TRUE to its view model.
      holder.pinned = true;
      holder.viewModel.pinState().setValue(Boolean.TRUE);
      Unit unit = Unit.INSTANCE;
      TraceLogger.exit("PinHelper@7698.startPin$1$onSuccess$1");
      return unit;
   }

   public static final Object call$0(ACallableS394S0100000_36_I1 $this) {
      TraceLogger.enter("PinHelper@7698.callback$1$1");
      StickerEditHolder holder = (StickerEditHolder) $this.l0;
      // Clears the pin, publishes FALSE, then seeks the editor to 0 with a SeekCallback for the
      // same holder.
      holder.pinned = false;
      holder.viewModel.pinState().setValue(Boolean.FALSE);
      holder = (StickerEditHolder) $this.l0;
      holder.editor.seekTo(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, new SeekCallback(holder));
      Unit unit = Unit.INSTANCE;
      TraceLogger.exit("PinHelper@7698.callback$1$1");
      return unit;
   }
}
