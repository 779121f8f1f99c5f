/*
 * Returns the CallStateFlow reached through the StickerFontProvider's context, not through a
 * diContainer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScheduleProvider2 extends Lambda implements Function0<CallStateFlow> {
    public final StickerFontProvider holder;

    public ScheduleProvider2(StickerFontProvider stickerFontProvider) {
        super(0);
        this.holder = stickerFontProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CallStateFlow invoke() {
        return this.holder.context.getCallStateFlow();
    }
}
