/*
 * Calls the editor state's onReload on click, just as RetryClickListener3 does; the controller
 * must be a BaseEditFragment.
 */
package app.ui;

import android.view.View;

public final class RefreshClickListener3 extends ClickAction {
  public final AIStyleController controller;

  public RefreshClickListener3(AIStyleController aIStyleController) {
    this.controller = aIStyleController;
  }

  @Override
  public final void onClick(View view) {
    ((EffectEditorState) ((BaseEditFragment) this.controller)
        .getEditorState()).onReload.invoke();
  }
}
