/*
 * Routes a debounced click to one of four dialog or sheet actions, picked by the integer type
 * given at construction. The single context object is cast to the host class that the picked
 * action expects, so the type and the context must be paired correctly or the cast throws
 * ClassCastException. Any type outside 0 to 3 falls through to the superclass's onDebouncedClick.
 */
package app.listeners;

import app.ui.DebouncedClickListener2;
import app.ui.DialogController4;
import app.ui.DialogHost5;
import app.ui.EditBioHost;
import app.ui.PanelHost2;
import app.ui.SheetController2;
import app.ui.SheetHost;

import android.view.View;

public class DialogClickListener extends DebouncedClickListener2 {
    /**
     * Its class depends on type: DialogHost5 for 0, EditBioHost for 1, PanelHost2 for 2 and
     * SheetHost for 3.
     */
    public Object context;
    public final int type;

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.context = obj;
    }

    /**
     * Confirms through the host's controller; when that controller is null the click does nothing.
     */
    public static final void onDialogConfirmClick(DialogClickListener listener, View view) {
        DialogController4 controller = ((DialogHost5) listener.context).controller;
        if (controller != null) {
            controller.confirm();
        }
    }

    public static final void onGuideShowClick(DialogClickListener listener, View view) {
        ((EditBioHost) listener.context).showGuide();
    }

    /**
     * Closes the panel's sheet with dismiss(true), skipping the call when no sheet is set.
     */
    public static final void onSheetCloseClick(DialogClickListener listener, View view) {
        SheetController2 controller = ((PanelHost2) listener.context).sheet;
        if (controller != null) {
            controller.dismiss(true);
        }
    }

    public static final void onSheetConfirmClick(DialogClickListener listener, View view) {
        ((SheetHost) listener.context).sheet.dismiss(true);
    }

    @Override
    public final void onDebouncedClick(View v) {
        // Each case returns after its handler, so exactly one action runs per click.
        switch (type) {
            case 0:
                onDialogConfirmClick(this, v);
                return;
            case 1:
                onGuideShowClick(this, v);
                return;
            case 2:
                onSheetCloseClick(this, v);
                return;
            case 3:
                onSheetConfirmClick(this, v);
                return;
            default:
                super.onDebouncedClick(v);
                return;
        }
    }
}
