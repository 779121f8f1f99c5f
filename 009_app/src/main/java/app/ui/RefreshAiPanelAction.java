/*
 * Refreshes the sticker panel's view model. It first selects the item of type 7 if the panel has
 * one, and then resets the stickers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.ManageAISelfCell;
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAiPanelAction extends LambdaBase implements Function0<Unit> {
  public final ManageAISelfCell cell;
  public RefreshAiPanelAction(ManageAISelfCell cell) { super(0); this.cell = cell; }
  @Override public final Object invoke() {
    int index = ((StickerPanelAssemViewModel) this.cell.viewModelLazy.getValue())
            .indexOfItemType(7);
    // A negative index means no item of that type exists, so the selection is left unchanged, but
    // the sticker reset below still runs either way.
    if (index > -1) {
      ((StickerPanelAssemViewModel) this.cell.viewModelLazy.getValue()).setSelectedIndex(index);
    }
    StickerPanelAssemViewModel.resetStickers((StickerPanelAssemViewModel) this.cell.viewModelLazy.getValue());
    return Unit.INSTANCE;
  }
}
