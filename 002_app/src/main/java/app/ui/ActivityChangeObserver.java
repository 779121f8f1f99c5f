/*
 * Reacts to a content change by raising the LiveModeManager.changed and LiveModeToastLogger.shown
 * flags, then reapplying the mode to the current top activity if there is one. onChange runs on
 * the handler given to the constructor.
 */
package app.ui;

import android.app.Activity;
import android.database.ContentObserver;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class ActivityChangeObserver extends ContentObserver {
   public ActivityChangeObserver(BPEAHandler handler) {
      super(handler);
   }

   @Override
   public final void onChange(boolean selfChange) {
      super.onChange(selfChange);
      LiveModeManager.changed = true;
      LiveModeToastLogger.shown = true;
      LiveModeManager.INSTANCE.getClass();
      Activity activity = LiveModeManager.getTopActivity();
      if (activity != null) {
         LiveModeManager.applyMode(activity);
      }
   }
}
