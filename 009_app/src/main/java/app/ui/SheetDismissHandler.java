/*
 * Handles a string result by passing the holder and the sheet to SheetResultHandler.handle; the
 * payload itself is ignored, so any string, or null, triggers the same handling.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetDismissHandler extends LambdaBase implements Function1<String, Unit> {
    public final SheetCallbackHolder holder;
    public final TuxSheet sheet;

    public SheetDismissHandler(SheetCallbackHolder holder, TuxSheet sheet) {
        super(1);
        this.holder = holder;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object payload) {
        SheetResultHandler.handle(holder, sheet);
        return Unit.INSTANCE;
    }
}
