package app.ui;

import android.view.View;

/**
 * On a debounced click, sends an UPLOAD media-action-bar action through an UploadActionHandler.
 * The presenter must also be a ViewStateMachine, and no lock is checked.
 */
public final class UploadClickListener2 extends DebouncedClickListener2 {
   public final UploadPresenter presenter;

   public UploadClickListener2(UploadPresenter presenter) {
      this.presenter = presenter;
   }

   public final void onDebouncedClick(View view) {
      ((UploadActionHandler)((ViewStateMachine)this.presenter).getActionHandler()).onAction.invoke(new ClickOnMediaActionBar(MediaActionType.UPLOAD));
   }
}
