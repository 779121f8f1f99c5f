/*
 * Fills in a DialogBuilder4 with a confirm button that runs DeleteStickerAction for the given cell
 * and a cancel button that has no action. Each button is labelled by a string resource.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.ManageAISelfCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteConfirmDialogBuilder extends LambdaBase implements Function1<DialogBuilder4, Unit> {
  public final ManageAISelfCell cell;
  public DeleteConfirmDialogBuilder(ManageAISelfCell cell) { super(1); this.cell = cell; }
  @Override public final Object invoke(Object p1) {
  DialogBuilder4 dialog = (DialogBuilder4) p1;
    dialog.setConfirmButton(2131831493, new DeleteStickerAction(this.cell));
    dialog.setCancelButton(2131828683, null);
    return Unit.INSTANCE;
  }
}
