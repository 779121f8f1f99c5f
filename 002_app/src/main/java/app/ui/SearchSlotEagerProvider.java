/*
 * Slot provider that runs its config builder once, in the constructor, on a new
 * SearchCallbackConfig. Every getConfig call returns that same instance, so a change made to it by
 * one caller is seen by all. createAssem gets the callback slot assem from SearchSlotRegistry.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchSlotEagerProvider implements SlotProvider {

    public final Function1<SearchCallbackConfig, Unit> configBuilder;
    public final SearchCallbackConfig config;

    public SearchSlotEagerProvider(Function1<? super SearchCallbackConfig, Unit> configBuilder) {
        this.configBuilder = (Function1<SearchCallbackConfig, Unit>) configBuilder;

        final SearchCallbackConfig config = new SearchCallbackConfig(null);
        configBuilder.invoke(config);
        this.config = config;
    }

    @Override
    public AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> createAssem() {
        return SearchSlotRegistry.getInstance().getCallbackSlotAssem();
    }

    @Override
    public AddYoursDetailParams getConfig() {
        return config;
    }
}
