/*
 * Dismisses a sheet allowing state loss, so it can run after the host state is saved, and swallows
 * any Throwable thrown by the dismissal.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissSheetAction extends LambdaBase implements Function0<Unit> {
    public final TuxSheet sheet;

    public DismissSheetAction(SyntheticMarker marker, TuxSheet sheet) {
        super(0);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        try {
            sheet.dismissAllowingStateLoss();
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable t) {
            // The failure wrapper is built and dropped; the error is neither logged nor rethrown.
            Result2.constructor_impl(new ResultFailure(t));
        }
        return Unit.INSTANCE;
    }
}
