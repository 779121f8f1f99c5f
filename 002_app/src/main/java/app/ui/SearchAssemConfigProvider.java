/*
 * Slot provider for search. It takes the slot assem class from the search registry and builds a
 * SearchSlotConfig by running the stored block on a fresh config.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchAssemConfigProvider implements SlotProvider {
    public final Function1<SearchSlotConfig, Unit> function;

    public SearchAssemConfigProvider(Function1<? super SearchSlotConfig, Unit> function) {
        this.function = (Function1<SearchSlotConfig, Unit>) function;
    }

    @Override
    public AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> createAssem() {
        return SearchComponentRegistry.getInstance().getSearchSlotAssemClass();
    }

    @Override
    public AddYoursDetailParams getConfig() {
        Function1<SearchSlotConfig, Unit> block = this.function;
        // With a null block no config is built and getConfig returns null.
        if (block != null) {
            SearchSlotConfig config = new SearchSlotConfig(null);
            // The block fills the config in place, and that same object is returned.
            block.invoke(config);
            return config;
        }
        return null;
    }
}
