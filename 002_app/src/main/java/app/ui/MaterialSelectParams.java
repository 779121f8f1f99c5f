/*
 * Holds the options for selecting a material. A bit mask swaps chosen arguments for defaults, and
 * isLocked is always false.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectMethodType;

public final class MaterialSelectParams {
    public final boolean isSilent;
    public final String name;
    public final MixEditingMaterialType materialType;
    public final boolean visible;
    public final SelectMethodType selectMethod;
    public final boolean isLocked;

    // Each set bit of defaultMask replaces the matching parameter by its default value.
    public MaterialSelectParams(boolean silent, String name, MixEditingMaterialType mixEditingMaterialType, boolean visible, SelectMethodType selectMethodType, int defaultMask) {
        // Each bit is tested on its own, so any mix of defaults and passed values is possible.
        mixEditingMaterialType = (defaultMask & 8) != 0 ? MixEditingMaterialType.UNKNOWN_TYPE : mixEditingMaterialType;
        selectMethodType = (defaultMask & 0x20) != 0 ? SelectMethodType.UNSELECT : selectMethodType;
        silent = (defaultMask & 1) != 0 ? false : silent;
        name = (defaultMask & 2) != 0 ? "" : name;
        visible = (defaultMask & 0x10) != 0 ? true : visible;
        this.isSilent = silent;
        this.name = name;
        this.materialType = mixEditingMaterialType;
        this.visible = visible;
        this.selectMethod = selectMethodType;
        this.isLocked = false;
    }

    /**
     * Mask 127 sets every bit the constructor tests (1, 2, 8, 0x10, 0x20). All arguments are
     * replaced: silent false, name "", type UNKNOWN_TYPE, visible true, selectMethod UNSELECT. The
     * nulls passed here are therefore never stored.
     */
    public MaterialSelectParams() {
        this(false, null, null, false, null, 127);
    }
}
