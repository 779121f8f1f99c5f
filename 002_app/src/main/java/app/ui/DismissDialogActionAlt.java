/*
 * Stateless shared action; perform dismisses the passed dialog and does nothing else, so it needs
 * a non-null dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogActionAlt implements DialogAction {
  public static final DismissDialogActionAlt INSTANCE = new DismissDialogActionAlt();

  @Override
  public void perform(LiveDialog liveDialog) {
    liveDialog.dismiss();
  }
}
