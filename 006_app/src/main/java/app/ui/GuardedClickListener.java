/*
 * On a debounced click, sends a CLICK cameo-picker action only while the current view state is
 * unlocked; clicks while locked are dropped.
 */
package app.ui;

import android.view.View;

public final class GuardedClickListener extends DebouncedClickListener2 {
   public final ButtonPresenter presenter;

   public GuardedClickListener(ButtonPresenter presenter) {
      this.presenter = presenter;
   }

   public final void onDebouncedClick(View view) {
      ViewStateMachine stateMachine = (ViewStateMachine)this.presenter;
      // The current state must be a ViewStateHolder, or the cast throws.
      if(!((ViewStateHolder)stateMachine.getViewState().state).locked) {
         ((ActionHandler)stateMachine.getActionHandler()).onAction.invoke(new ClickOnCameoPickerItem(ItemActionType.CLICK));
      }

   }
}
