/*
 * Registered data holder keeping a set of long ids, which notifies every listener after each add
 * or remove. Listeners are handed the live set itself, and they are notified even when the call
 * left the set unchanged.
 */
package com.bytedance.android.live.liveinteract.linkroom.dataholder;

import app.ui.DataHolderAnnotation;
import app.ui.DataHolderBase;
import app.ui.UserIdListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

@DataHolderAnnotation(
   name = "LINK_CONTROL_DATA_HOLDER"
)
public final class LinkControlDataHolder extends DataHolderBase {
   public boolean initialized;
   /**
    * A copy-on-write list lets notification loops run while listeners register or unregister on
    * other paths.
    */
   public final CopyOnWriteArrayList<UserIdListener> listeners = new CopyOnWriteArrayList();
   public final HashSet<Long> userIds = new HashSet();

   public final boolean addUser(long roomId) {
      // Adding a duplicate id returns false but still triggers notification.
      boolean storedUser = this.userIds.add(roomId);
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ((UserIdListener)iterator.next()).onUsersChanged(this.userIds);
      }

      return storedUser;
   }

   public final boolean containsUser(long roomId) {
      return this.userIds.contains(roomId);
   }

   public final void removeUser(long roomId) {
      // Removing an id that is absent leaves the set as is but still notifies.
      this.userIds.remove(roomId);
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ((UserIdListener)iterator.next()).onUsersChanged(this.userIds);
      }

   }
}
