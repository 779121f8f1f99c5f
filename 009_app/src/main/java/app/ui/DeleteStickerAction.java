/*
 * Runs when the delete is confirmed. It passes the cell's lifecycle scope and a new
 * DeleteStickerSuspend for that cell to _03XA.LIZLLL, then records a "delete" action for the DM
 * sticker panel tab.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.ManageAISelfCell;

import X._03XA;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteStickerAction extends LambdaBase implements Function1<DialogHolder3, Unit> {
  public final ManageAISelfCell cell;
  public DeleteStickerAction(ManageAISelfCell cell) { super(1); this.cell = cell; }
  @Override public final Object invoke(Object p1) {
    _03XA.LIZLLL(LifecycleOwnerKt.getLifecycleScope(this.cell), null, null, new DeleteStickerSuspend(this.cell, null), 3);
    // The analytics event is recorded whatever the deletion's outcome, since nothing here inspects
    // a result.
    IMStickerApi.instance.getImStickerService().getImStickerAnalytics().trackAction("delete", FavouriteTabType.DM_STICKER_PANEL.getValue(), AccountService2.getAnalyticsUserParam());
    return Unit.INSTANCE;
  }
}
