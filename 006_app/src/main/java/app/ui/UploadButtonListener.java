/*
 * On a debounced click, sends an UPLOAD media-action-bar action to the presenter's handler; unlike
 * the guarded listener, it does not check for a lock.
 */
package app.ui;

import android.view.View;

public final class UploadButtonListener extends DebouncedClickListener2 {
   public final ButtonPresenter presenter;

   public UploadButtonListener(ButtonPresenter presenter) {
      this.presenter = presenter;
   }

   public final void onDebouncedClick(View view) {
      ((ActionHandler)((ViewStateMachine)this.presenter).getActionHandler()).onAction.invoke(new ClickOnMediaActionBar(MediaActionType.UPLOAD));
   }
}
