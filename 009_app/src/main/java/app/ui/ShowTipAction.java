/*
 * Shows a toast anchored to the cell's item view, with a fixed string resource as its text. A new
 * toast is built every time this runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.ManageAISelfCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowTipAction extends LambdaBase implements Function0<Unit> {
  public final ManageAISelfCell cell;
  public ShowTipAction(ManageAISelfCell cell) { super(0); this.cell = cell; }
  @Override public final Object invoke() {
    ToastBuilder toast = new ToastBuilder(this.cell.itemView);
    toast.setText(2131836600);
    toast.show();
    return Unit.INSTANCE;
  }
}
