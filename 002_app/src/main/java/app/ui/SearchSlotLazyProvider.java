/*
 * Slot provider that keeps its builder and applies it only when getConfig is called, each time to
 * a new NimbleConfig2, so two calls return two distinct objects. createAssem returns the nimble
 * slot assem from SearchSlotRegistry.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchSlotLazyProvider implements SlotProvider {

    public final Function1<NimbleConfig2, Unit> configBuilder;

    public SearchSlotLazyProvider(Function1<? super NimbleConfig2, Unit> configBuilder) {
        this.configBuilder = (Function1<NimbleConfig2, Unit>) configBuilder;
    }

    @Override
    public AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> createAssem() {
        return SearchSlotRegistry.getInstance().getNimbleSlotAssem();
    }

    // Builds a fresh config on every call.
    @Override
    public AddYoursDetailParams getConfig() {
        final Function1<NimbleConfig2, Unit> builder = configBuilder;
        // A null builder gives a null config rather than a default one.
        if (builder != null) {
            final NimbleConfig2 config = new NimbleConfig2(0);
            builder.invoke(config);
            return config;
        } else {
            return null;
        }
    }
}
