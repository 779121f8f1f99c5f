/*
 * Click handler that builds a dialog on the cell's context, with its title and message taken from
 * string resources. It attaches the confirm and cancel buttons through DeleteConfirmDialogBuilder
 * and then shows the dialog through DialogShower.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.ManageAISelfCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowDeleteDialogAction extends LambdaBase implements Function1<View, Unit> {
  public final ManageAISelfCell cell;
  public ShowDeleteDialogAction(ManageAISelfCell cell) { super(1); this.cell = cell; }
  @Override public final Object invoke(Object p1) {
  ManageAISelfCell owner = this.cell;
	DialogBuilder2 builder = new DialogBuilder2(owner.itemView.getContext());
    ((DialogBuilderBase) builder).setTitle(2131831491);
    ((DialogBuilderBase) builder).setMessage(2131831492);
    // The confirm button captures this cell, so a confirmed delete acts on the sticker this cell
    // manages.
    DialogHelper.applyActions(builder, new DeleteConfirmDialogBuilder(owner));
    ((Dialog2) new DialogShower(builder)).show();
    return Unit.INSTANCE;
  }
}
