/*
 * Looks up IRoomFunctionService through ServiceLocator7 on each invoke and returns its draw-guess
 * status widget.
 */
package app.ui;

import com.bytedance.android.live.function.IRoomFunctionService;

import kotlin.jvm.functions.Function0;

public final class RoomFunctionFirstSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceLocator7.getService(IRoomFunctionService.class).getDrawGuessStatusWidget();
    }
}
