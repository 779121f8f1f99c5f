/*
 * Runnable that, inside a trace section, fetches from AuthorRelationTracker the LiveData bound to
 * the assem's Lifecycle and subscribes an AuthorRelationObserver. It passes the assem as
 * LifecycleOwner, so updates arrive only while that owner is active.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;

public final class AuthorInfoRelationLiveDataTask implements Runnable {
   public final VideoAuthorInfoRelationAssem assem;

   @Override
   public final void run() {
      TraceLogger.beginSection("VideoAuthorInfoRelationAssem@40b3.onViewCreated$8");

      try {
         AuthorRelationTracker tracker = AuthorRelationTracker.instance;
         Lifecycle lifecycle = assem.getLifecycle();

         LiveData relationLiveData = tracker.getRelationLiveData(lifecycle);

         // A null LiveData leaves the assem unsubscribed, and only the tracing happens.
         if (relationLiveData != null) {
            relationLiveData.observe(
               assem,
               new AuthorRelationObserver(assem)
            );
         }
      } catch (Throwable t) {
         // Ignorable throwables are swallowed and tracing ends normally; all others are rethrown.
         if (!ExceptionFilter.isIgnorable(t)) {
            throw t;
         }
      }

      TraceLogger.endSection("VideoAuthorInfoRelationAssem@40b3.onViewCreated$8");
   }

   public AuthorInfoRelationLiveDataTask(VideoAuthorInfoRelationAssem assem) {
      this.assem = assem;
   }
}
