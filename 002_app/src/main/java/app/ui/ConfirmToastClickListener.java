/*
 * Records click action 3 in LiveModeManager and then passes "confirm_toast" to its toast-action
 * handler, so the field is already set when that handler runs.
 */
package app.ui;

import android.view.View;

public final class ConfirmToastClickListener implements View.OnClickListener {
   public static final ConfirmToastClickListener INSTANCE = new ConfirmToastClickListener();

   @Override
   public final void onClick(View view) {
      LiveModeManager.clickAction = 3;
      LiveModeManager.INSTANCE.getClass();
      LiveModeManager.handleToastAction("confirm_toast");
   }
}
