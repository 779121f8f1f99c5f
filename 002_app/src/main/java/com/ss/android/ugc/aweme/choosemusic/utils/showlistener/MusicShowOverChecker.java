/*
 * Times how long one music item stays visible and logs a "show_music_over" event with that
 * duration, the item's fields and page info once it stops showing. Subclasses supply isVisible,
 * onStart and onOver. setShowing records the start time when the item becomes visible and logs
 * when it stops. refresh polls isVisible until the over flag is set. startListen calls onStart,
 * then forces a final hide on pause, stop or destroy. Once over is true, neither refresh nor the
 * lifecycle observer does anything more.
 */
package com.ss.android.ugc.aweme.choosemusic.utils.showlistener;

import app.ui.EventTracker2;
import app.ui.ParamBuilder;
import app.ui.CommonParamsProvider;
import app.ui.MusicEventParams;

import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Reports "show_music_over" with the display duration once a shown music item is no longer visible.
public abstract class MusicShowOverChecker {
   /**
    * When true, hiding still logs the event but leaves over unset and skips onOver, so later
    * refresh calls can start and log new showing periods.
    */
   public final boolean silent;
   public final String musicName;
   public final String aiRecommendTag;
   public final long musicId;
   public final Integer commercialOrder;
   public final MusicEventParams pageInfo;
   /**
    * elapsedRealtime value taken at the last change to showing; it is read only when showing turns
    * false.
    */
   public long startTime;
   public boolean showing;
   public boolean over;

   public MusicShowOverChecker(long musicId, String musicName, String aiRecommendTag, Integer commercialOrder, boolean silent, MusicEventParams pageInfo) {
      this.musicId = musicId;
      this.musicName = musicName;
      this.aiRecommendTag = aiRecommendTag;
      this.commercialOrder = commercialOrder;
      this.silent = silent;
      this.pageInfo = pageInfo;
   }

   // Default-argument constructor: bit 0x20 of the mask leaves pageInfo null.
   public MusicShowOverChecker(long musicId, String musicName, String aiRecommendTag, Integer commercialOrder, MusicEventParams pageInfo, int mask) {
      // Only bit 0x20 is tested: mask 0x20 or 0x21 gives a null pageInfo, and mask 0 keeps it.
      // silent is always false on this path.
      this(musicId, musicName, aiRecommendTag, commercialOrder, false, (mask & 0x20) != 0 ? (MusicEventParams)null : pageInfo);
   }

   public abstract boolean isVisible();

   public abstract void onStart();

   public abstract void onOver();

   public final void setShowing(boolean nowShowing) {
      // Only a real change acts, so repeated calls with the same value log nothing. Example: shown
      // at 1000 ms and hidden at 3500 ms gives display_duration 2500.
      if (this.showing != nowShowing) {
         long time;
         if (nowShowing) {
            time = SystemClock.elapsedRealtime();
            this.startTime = time;
         } else {
            // elapsedRealtime is monotonic, so wall-clock changes while showing cannot skew the
            // duration.
            time = SystemClock.elapsedRealtime() - this.startTime;
            long id = this.musicId;
            String name = this.musicName;
            Integer order = this.commercialOrder;
            ParamBuilder builder = new ParamBuilder();
            builder.putLong(time, "display_duration");
            builder.putLong(id, "music_id");
            builder.putString("music_name", name);
            builder.putInteger(order, "commercial_music_order");
            builder.putString("ai_recommend_tag", this.aiRecommendTag);
            builder.putAll((new CommonParamsProvider()).collect("page", "commercial_music_suggestion_id", "is_commercial"));
            MusicEventParams params = this.pageInfo;
            // tab_name and page_name are added only when pageInfo and that field are both
            // non-null.
            if (params != null && params.tabName != null) {
               builder.put("tab_name", params.tabName);
            }

            params = this.pageInfo;
            if (params != null && params.pageName != null) {
               builder.put("page_name", params.pageName);
            }
            EventTracker2.logEvent("show_music_over", builder.values);
            if (!this.silent) {
               this.over = true;
               this.onOver();
            }
         }

         // Updated only after any logging, so the branch above still sees the previous state.
         this.showing = nowShowing;
      }
   }

   public final void refresh() {
      if (!this.over) {
         // Becoming visible starts timing and becoming invisible logs, until over stops all
         // further polling.
         this.setShowing(this.isVisible());
      }
   }

   public final void startListen(LifecycleOwner owner) {
      // onStart runs before the observer is added, so it precedes any lifecycle-driven end.
      this.onStart();
      owner.getLifecycle().addObserver(new LifecycleEventObserver() {
         @Override
         public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (!MusicShowOverChecker.this.over) {
               switch(event) {
               case ON_DESTROY:
               case ON_PAUSE:
               case ON_STOP:
                  // Logs only if the item is currently showing. over is then set whatever silent
                  // is, which ends all tracking on the first pause, stop or destroy.
                  MusicShowOverChecker.this.setShowing(false);
                  MusicShowOverChecker.this.over = true;
                  MusicShowOverChecker.this.onOver();
                  break;
               default:
               }

            }
         }
      });
   }
}
