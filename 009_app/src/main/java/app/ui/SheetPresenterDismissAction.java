/*
 * Navigates the sticker sheet presenter through FragmentNavigator to the SendSimilarStickerAction
 * target when run.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetPresenterDismissAction extends Lambda implements Function0<Unit> {
    public final StickerSheetContext $sheetPresenter;

    public SheetPresenterDismissAction(StickerSheetContext StickerSheetContext) {
        super(0);
        this.$sheetPresenter = StickerSheetContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String pageId = TuxSheet._pnsPageId;
        // SendSimilarStickerAction.INSTANCE is a singleton, so every run passes the same target
        // object.
        FragmentNavigator.navigate(this.$sheetPresenter, SendSimilarStickerAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
