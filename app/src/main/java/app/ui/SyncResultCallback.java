/*
 * Lets a caller wait on the latch for one result; a failure still releases the waiter but leaves
 * result untouched.
 */
package app.ui;

import java.util.concurrent.CountDownLatch;

public final class SyncResultCallback implements ResultCallback6 {
   public LocationResult result;
   public final CountDownLatch latch = new CountDownLatch(1);

   public final void onResult(int code, LocationResult locationResult) {
      if (code == 0) {
         this.result = locationResult;
      }

      this.latch.countDown();
   }
}
