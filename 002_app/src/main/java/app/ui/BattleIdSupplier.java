/*
 * Returns the current battle id from IInteractService, looked up through ServiceLocator7 on every
 * invoke and turned into text with String.valueOf.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;

import kotlin.jvm.functions.Function0;

public final class BattleIdSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return String.valueOf(ServiceLocator7.getService(IInteractService.class).getBattleId());
    }
}
