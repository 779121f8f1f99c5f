/*
 * Holds the arguments for applying one material. A bit mask decides two fields, and disabled is
 * always false.
 */
package app.ui;

public final class ApplyParams {
    public final int index;
    public final int count;
    public final int offset;
    public final MixMaterialTask task;
    public final boolean flag;
    public final boolean disabled;
    public final boolean forceFlag;
    public final MaterialItem materialItem;

    // Bits of defaultMask choose the default value for forceFlag and materialItem.
    public ApplyParams(int index, int count, int offset, MixMaterialTask mixMaterialTask, boolean flag, MaterialItem materialItem, int defaultMask) {
        // Both values come from the mask alone. For example, mask 96 has 0x40 set and 0x80 clear,
        // so forceFlag is true and the given item is kept. Any mask with 0x80 set stores null
        // instead.
        boolean forceFlag = (defaultMask & 0x40) != 0;
        MaterialItem item = (defaultMask & 0x80) != 0 ? null : materialItem;
        this.index = index;
        this.count = count;
        this.offset = offset;
        this.task = mixMaterialTask;
        this.flag = flag;
        this.disabled = false;
        this.forceFlag = forceFlag;
        this.materialItem = item;
    }
}
