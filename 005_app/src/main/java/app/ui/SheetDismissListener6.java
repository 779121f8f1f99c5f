/*
 * Dismiss listener that forwards a dialog's dismissal to SearchInputSheetState.onDismissed, the
 * closing counterpart of the onShown and onInputOpened calls made when the input sheet opens.
 */
package app.ui;

import android.content.DialogInterface;

public final class SheetDismissListener6 implements DialogInterface.OnDismissListener {
    public final LazyValue<SearchInputSheetState> dataHolder;

    @Override
    public final void onDismiss(DialogInterface di) {
        LazyValue<SearchInputSheetState> holder = this.dataHolder;
        SearchInputSheetState state = holder.getValue();
        state.onDismissed();
    }

    public SheetDismissListener6(LazyValue<SearchInputSheetState> dataHolder) {
        this.dataHolder = dataHolder;
    }
}
