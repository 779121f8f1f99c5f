/*
 * Action that dismisses the captured sheet, casting it to DialogFragment first; a sheet that is
 * not a DialogFragment throws ClassCastException.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetDismissAction extends LambdaBase implements Function0<Unit> {
    public final TuxSheet sheet;

    public SheetDismissAction(TuxSheet sheet) {
        super(0);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        ((DialogFragment) sheet).dismiss();
        return Unit.INSTANCE;
    }
}
