/*
 * Reloads the sticker set content. It asks the repository to refresh favourite stickers and added
 * sticker sets, then refreshes the list through the view-model.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentListAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.viewmodel.StickerSetContentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListReloadAction extends Lambda implements Function0<Unit> {
    public final StickerSetContentListAssem assem;

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        StickerSetContentViewModel viewModel = this.assem.getViewModel();
        // Both repository refreshes are started before manualListRefresh, in this order. The same
        // flags and null argument are passed to each.
        viewModel.getStickerRepository().refreshFavouriteStickers(false, true, null);
        viewModel.getStickerRepository().refreshAddedStickerSets(false, true, null);
        viewModel.manualListRefresh();
        return Unit.INSTANCE;
    }

    public ListReloadAction(StickerSetContentListAssem stickerSetContentListAssem) {
        super(0);
        this.assem = stickerSetContentListAssem;
    }
}
