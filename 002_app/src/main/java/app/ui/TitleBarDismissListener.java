/*
 * When the dialog it is registered on is dismissed, sets the given title bar assem's titleBarState
 * field to null, whatever caused the dismissal.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.content.LiveBoardsPageTitleBarAssem;

public final class TitleBarDismissListener implements DialogInterface.OnDismissListener {
    public final LiveBoardsPageTitleBarAssem assem;

    public TitleBarDismissListener(LiveBoardsPageTitleBarAssem assem) {
        this.assem = assem;
    }

    @Override  // android.content.DialogInterface$OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        this.assem.titleBarState = null;
    }
}
