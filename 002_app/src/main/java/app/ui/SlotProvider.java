/*
 * Slot component that can also supply the assem class used to build its UI slot.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

public interface SlotProvider extends SlotComponent {
    AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> createAssem();
}
