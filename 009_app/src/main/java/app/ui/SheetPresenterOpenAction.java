/*
 * Navigates the sticker sheet presenter through FragmentNavigator to the NavigationTarget
 * destination when run.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetPresenterOpenAction extends Lambda implements Function0<Unit> {
    public final StickerSheetContext $sheetPresenter;

    public SheetPresenterOpenAction(StickerSheetContext StickerSheetContext) {
        super(0);
        this.$sheetPresenter = StickerSheetContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String pageId = TuxSheet._pnsPageId;
        // NavigationTarget.INSTANCE is a singleton, so every run passes the same target object.
        FragmentNavigator.navigate(this.$sheetPresenter, NavigationTarget.INSTANCE);
        return Unit.INSTANCE;
    }
}
