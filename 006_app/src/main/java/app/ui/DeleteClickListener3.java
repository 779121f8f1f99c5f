/*
 * On a debounced click, sends a DELETE media-action-bar action to the presenter's action handler,
 * without the lock check the guarded listeners make.
 */
package app.ui;

import android.view.View;

public final class DeleteClickListener3 extends DebouncedClickListener2 {
   public final ButtonPresenter presenter;

   public DeleteClickListener3(ButtonPresenter presenter) {
      this.presenter = presenter;
   }

   /**
    * The presenter must also be a ViewStateMachine whose action handler is an ActionHandler, or
    * the casts throw.
    */
   public final void onDebouncedClick(View view) {
      ((ActionHandler)((ViewStateMachine)this.presenter).getActionHandler()).onAction.invoke(new ClickOnMediaActionBar(MediaActionType.DELETE));
   }
}
