/*
 * Controls one artist popup that shows a prebuilt TuxSheet and later dismisses it. show() takes
 * the sheet from the SheetBuilder, attaches a SheetCallback bound to this controller, keeps the
 * sheet in a field and shows it under the stored tag. dismiss() works from that field, so it does
 * nothing until show() has run.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.BaseSheet;
import com.bytedance.tux.sheet.sheet.TuxSheet;

import java.util.List;

public final class ArtistSheetController implements IPopupController {
    public final FragmentManager fragmentManager;
    public final SheetBuilder sheetBuilder;
    public TuxSheet sheet;
    public final String tag;
    public final PopupHost owner;

    @Override
    public final PopupType getType() {
        return PopupType.ARTIST;
    }

    @Override
    public final int compareTo(IOrderedPopup it) {
        // The other popup's getOrdinal is called and nothing is taken from it; the result is
        // always 0, so this popup compares equal to every other one.
        it.getOrdinal();
        return 0;
    }

    @Override
    public final List<PopupType> getEmptyItems() {
        return EmptyItemList.INSTANCE;
    }

    @Override
    public final void show() {
        SheetBuilder sheetBuilder = this.sheetBuilder;
        SheetCallback listener = new SheetCallback(this);
        TuxSheet sheet = sheetBuilder.sheet;
        ((BaseSheet) sheet).sheetCallback = listener;
        this.sheet = sheet;
        sheet.show(fragmentManager, tag);
    }

    @Override
    public final void dismiss() {
        try {
            TuxSheet sheet = this.sheet;
            // isAdded() skips a sheet that is not attached to a fragment manager;
            // dismissAllowingStateLoss lets the dismissal go through even after state has been
            // saved.
            if (sheet != null && sheet.isAdded()) {
                DialogFragment dialogFragment = this.sheet;
                if (dialogFragment != null) {
                    dialogFragment.dismissAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            // An exception from dismissing is logged with its text instead of reaching the caller.
            Logger5.error(StringBuilderPool.release(StringBuilderPool.acquire().append("dismissTuxSheet() error ").append(e)));
        }
    }

    @Override
    public final void getOrdinal() {
    }

    public ArtistSheetController(ArtistPopupHost _this, SheetBuilder sheetBuilder, FragmentManager fragmentManager, String str) {
        this.owner = _this;
        this.sheetBuilder = sheetBuilder;
        this.fragmentManager = fragmentManager;
        this.tag = str;
    }
}
