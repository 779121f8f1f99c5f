/*
 * Refreshes the sticker set detail data for the fragment. It obtains the StickerSetDetailViewModel
 * through the fragment's AssemVMLazy and asks its StickerSetHandler to refresh both the added
 * sticker sets and the favourite stickers. It then binds RefreshEvent9 to the fragment through
 * ViewBinder2.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentRefresher extends LambdaBase implements Function0<Unit> {

    public final StickerSetDetailFragment fragment;

    @Override
    public final Object invoke() {
        AssemVMLazy vmLazy = this.fragment.viewModelLazy;
        Object viewModel = vmLazy.get();
        StickerSetDetailViewModel viewModelTyped = (StickerSetDetailViewModel) viewModel;
        StickerSetHandler handler = viewModelTyped.getStickerSetHandler();
        handler.refreshAddedStickerSets(false, true, null);
        // The handler is fetched from the view model again for the second refresh rather than
        // reused.
        StickerSetHandler handler2 = viewModelTyped.getStickerSetHandler();
        handler2.refreshFavouriteStickers(false, true, null);
        String str = TuxSheet._pnsPageId;
        // This binding happens only after both refresh requests have been issued.
        ViewBinder2.bind(this.fragment, RefreshEvent9.INSTANCE);
        return Unit.INSTANCE;
    }

    public FragmentRefresher(StickerSetDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
