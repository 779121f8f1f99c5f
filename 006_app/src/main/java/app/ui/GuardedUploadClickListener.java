/*
 * On a debounced click, sends an UPLOAD media-action-bar action only while the view state is
 * unlocked; clicks while locked do nothing.
 */
package app.ui;

import android.view.View;

public final class GuardedUploadClickListener extends DebouncedClickListener2 {
   public final ButtonPresenter presenter;

   public GuardedUploadClickListener(ButtonPresenter presenter) {
      // Passes 500L to the debounced base class, whereas the sibling listeners use its no-argument
      // constructor.
      super(500L);
      this.presenter = presenter;
   }

   public final void onDebouncedClick(View view) {
      ViewStateMachine stateMachine = (ViewStateMachine)this.presenter;
      if(!((ViewStateHolder)stateMachine.getViewState().state).locked) {
         ((ActionHandler)stateMachine.getActionHandler()).onAction.invoke(new ClickOnMediaActionBar(MediaActionType.UPLOAD));
      }

   }
}
