/*
 * On a debounced click, sends a ClickOnEmptyAction only while the view state is unlocked. A click
 * while the state is locked is ignored rather than queued.
 */
package app.ui;

import android.view.View;

public final class GuardedEmptyActionListener extends DebouncedClickListener2 {
   public final ButtonPresenter presenter;

   public GuardedEmptyActionListener(ButtonPresenter presenter) {
      this.presenter = presenter;
   }

   public final void onDebouncedClick(View view) {
      ViewStateMachine stateMachine = (ViewStateMachine)this.presenter;
      if(!((ViewStateHolder)stateMachine.getViewState().state).locked) {
         ((ActionHandler)stateMachine.getActionHandler()).onAction.invoke(new ClickOnEmptyAction());
      }

   }
}
