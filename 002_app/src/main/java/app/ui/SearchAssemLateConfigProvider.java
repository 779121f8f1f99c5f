/*
 * Slot provider that takes the index tag assem class from the search registry. On each getConfig
 * call it builds a new IndexTagState and lets the stored block fill it in.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchAssemLateConfigProvider implements SlotProvider {
    public final Function1<IndexTagState, Unit> function;

    public SearchAssemLateConfigProvider(Function1<? super IndexTagState, Unit> function) {
        this.function = (Function1<IndexTagState, Unit>) function;
    }

    @Override
    public AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> createAssem() {
        return SearchComponentRegistry.getInstance().getIndexTagAssemClass();
    }

    @Override
    public AddYoursDetailParams getConfig() {
        IndexTagState config = new IndexTagState(null);
        // The block runs on every call, so each caller gets a distinct config object.
        this.function.invoke(config);
        return config;
    }
}
