/*
 * Registers, inside a named trace section, a CollabAnchorObserver on the LiveData that
 * CollabTracker returns for the assem's Lifecycle. The assem is passed as the LifecycleOwner, so
 * LiveData drops the observer when that lifecycle is destroyed.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;

public final class AuthorInfoCollabObserverTask implements Runnable {
   public final VideoAuthorInfoRelationAssem assem;

   @Override
   public final void run() {
      TraceLogger.beginSection("VideoAuthorInfoRelationAssem@40b3.onViewCreated$9");

      try {
         CollabTracker collabTracker = CollabTracker.instance;
         Lifecycle lifecycle = assem.getLifecycle();

         LiveData liveData = collabTracker.getAnchorLiveData(lifecycle);

         if (liveData != null) {
            liveData.observe(
               assem,
               new CollabAnchorObserver(assem)
            );
         }
      } catch (Throwable t) {
         // Throwables that ExceptionFilter deems ignorable are swallowed, and execution continues
         // to endSection; any other is rethrown.
         if (!ExceptionFilter.isIgnorable(t)) {
            throw t;
         }
      }

      TraceLogger.endSection("VideoAuthorInfoRelationAssem@40b3.onViewCreated$9");
   }

   public AuthorInfoCollabObserverTask(VideoAuthorInfoRelationAssem assem) {
      this.assem = assem;
   }
}
