/*
 * Stateless shared action whose perform only dismisses the given dialog, which must be non-null.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogAction4 implements DialogAction {
  public static final DismissDialogAction4 INSTANCE = new DismissDialogAction4();

  @Override
  public void perform(LiveDialog liveDialog) {
    liveDialog.dismiss();
  }
}
