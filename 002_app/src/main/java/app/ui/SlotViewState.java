/*
 * Mutable slot description that AssemblyCellBinder fills in. order and extraLabel start at 0 and
 * scope at DEFAULT.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

public final class SlotViewState {
    public View view;
    /**
     * AssemblyCellBinder may overwrite this with null when there is no cell holder.
     */
    public Integer order = 0;
    public String label;
    public Integer extraLabel = 0;
    public ReusedUISlotAssem<? extends ChatContentType> slotAssem;
    public int viewId;
    public ComponentMode scope = ComponentMode.DEFAULT;

    public SlotViewState() {
    }
}
