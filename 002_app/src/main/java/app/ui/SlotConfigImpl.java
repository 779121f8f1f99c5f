/*
 * Slot provider whose config is built on demand. getConfig runs the stored builder function on a
 * new LabelCallbacks and returns it, or returns null when no function was given. createAssem takes
 * the slot assem class from SearchComponents.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlotConfigImpl implements SlotProvider {
    public final Function1<LabelCallbacks, Unit> configBuilder;

    @Override
    public final AddYoursDetailParams getConfig() {
        Function1<LabelCallbacks, Unit> function = configBuilder;
        if (function != null) {
            LabelCallbacks labelCallbacks = new LabelCallbacks(null);
            // A new LabelCallbacks is created on every call, so each caller gets its own object.
            function.invoke(labelCallbacks);
            return labelCallbacks;
        }
        return null;
    }

    public SlotConfigImpl(Function1<? super LabelCallbacks, Unit> function1) {
        this.configBuilder = (Function1<LabelCallbacks, Unit>) function1;
    }

    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> createAssem() {
        return SearchComponents.getInstance().getSlotAssem();
    }
}
