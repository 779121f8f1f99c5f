/*
 * Observes a lifecycle stream and dismisses a weakly held loading dialog, with its handler bound
 * to the main looper.
 */
package app.ui;

import Y.ActionConsumer5;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.Unit;

public final class DialogDismisser implements LifecycleObserver2 {
   public WeakReference<LoadingDialog3> dialogRef;
   public boolean pending;
   public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

   @Override
   public final void observeLifecycle(ObservableWrapper observable) {
      // Wires the item handler and completion task to this instance; stream errors are swallowed
      // by ErrorIgnorer.
      observable.observe(new ActionConsumer5(this, 125), ErrorIgnorer.INSTANCE, new TaskRunnable2(this, 6));
   }

   /**
    * Dismisses the dialog and clears it through DialogUtils if it is still reachable. Exceptions
    * from either call are caught and dropped. The reference is cleared on every path, so a repeat
    * call does nothing.
    */
   public final void dismissDialog() {
      try {
         Reference reference = this.dialogRef;
         LoadingDialog3 dialog;
         Unit unit;
         if (reference != null && (dialog = (LoadingDialog3)reference.get()) != null) {
            dialog.dismiss();
            DialogUtils.clearDialog(dialog);
            unit = Unit.INSTANCE;
         } else {
            unit = null;
         }

         Result2.constructor_impl(unit);
      } catch (Throwable e) {
         Result2.constructor_impl(new ResultFailure(e));
      }

      this.dialogRef = null;
   }
}
