/*
 * Adapts a TuxSheet to SheetDismissCallback by forwarding dismiss to the held sheet.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;

public
final
class TuxSheetDismisser2 implements SheetDismissCallback {


    public final TuxSheet sheet;

    public TuxSheetDismisser2(TuxSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void dismiss() {
        this.sheet.dismiss();
    }
}
