/*
 * Calls the editor state's onReload on click, the same as RefreshClickListener3; the controller
 * must be a BaseEditFragment.
 */
package app.ui;

import android.view.View;

public final class RetryClickListener3 extends ClickAction {
  public final AIStyleController controller;

  public RetryClickListener3(AIStyleController aIStyleController) {
    this.controller = aIStyleController;
  }

  @Override
  public final void onClick(View view) {
    ((EffectEditorState) ((BaseEditFragment) this.controller)
        .getEditorState()).onReload.invoke();
  }
}
