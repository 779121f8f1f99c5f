/*
 * Returns the interaction channel id from IInteractService, looked up through ServiceLocator7 on
 * each invoke and converted with String.valueOf.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;

import kotlin.jvm.functions.Function0;

public final class InteractChannelIdSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return String.valueOf(ServiceLocator7.getService(IInteractService.class).getChannelId());
    }
}
