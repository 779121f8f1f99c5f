/*
 * Keeps a list of result observers and forwards each activity result to every registered observer
 * in the order they were added. Adding, removing and dispatching all synchronize on this object,
 * so another thread cannot change the list while a dispatch is running.
 */
package app.ui;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActivityResultDispatcher3 implements ResultListenerRegistry {
   /**
    * Duplicates are allowed, so an observer added twice is called twice per result, and
    * removeListener drops only the first matching entry.
    */
   public final List<ResultObserver> listeners = new ArrayList<>();

   @Override
   public final synchronized void removeListener(ResultObserver listener) {
      this.listeners.remove(listener);
   }

   @Override
   public final synchronized void addListener(ResultObserver listener) {
      this.listeners.add(listener);
   }

   @Override
   public final synchronized void onActivityResult(int requestCode, int resultCode, Intent data) {
      List<ResultObserver> registered = this.listeners;
      Iterator<ResultObserver> iterator = registered.iterator();

      while(true) {
         if(!iterator.hasNext()) {
            return;
         }

         ResultObserver listener = iterator.next();
         listener.onActivityResult(requestCode, resultCode, data);
      }
   }
}
