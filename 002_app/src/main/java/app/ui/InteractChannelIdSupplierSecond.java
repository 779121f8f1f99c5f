/*
 * Behaves exactly like InteractChannelIdSupplier: each invoke looks up IInteractService and
 * returns its channel id as text.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;

import kotlin.jvm.functions.Function0;

public final class InteractChannelIdSupplierSecond implements Function0 {
    @Override
    public final Object invoke() {
        return String.valueOf(ServiceLocator7.getService(IInteractService.class).getChannelId());
    }
}
