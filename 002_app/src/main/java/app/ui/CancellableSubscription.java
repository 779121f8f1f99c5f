/*
 * Lets an emitter cancel in-flight work: cancel disposes the held subscription.
 */
package app.ui;

public final class CancellableSubscription implements Cancellable3 {
   public final Disposable2 disposable;

   public CancellableSubscription(Disposable8 disposable) {
      this.disposable = disposable;
   }

   @Override
   public final void cancel() {
      this.disposable.dispose();
   }
}
