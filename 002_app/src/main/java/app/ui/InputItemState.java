/*
 * Mutable state for one address form item, pairing its InputItemDTO with the current value,
 * autofill result, display flags and ordering data. The full constructor sets every field
 * directly. The masked constructor and copyWith use bit flags: each bit picks, for one field,
 * either a default or a given value, or in copyWith the source item's value.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemDTO;
import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressEditConfig;

import java.util.Map;

public final class InputItemState {

    public InputItemDTO dto;
    public Object value;
    public AutoFillResult autoFillResult;

    public final boolean enabled;
    public final ItemPosition listener;
    public final boolean visible;
    public final boolean showRequiredMark;
    public final Integer inputType;
    public final Integer sortOrder;

    public boolean selected;
    public String label;
    public Integer rank;
    public Integer tag;
    public int position;

    /**
     * Reads the zipcode_input_checkbox_hint entry from the DTO's extra params; a missing map, a
     * missing key or a non-string value gives null. A null dto throws.
     */
    public final String getZipcodeHint() {
        Map<String, String> extras = this.dto.extraParams;
        Object value = extras != null ? extras.get("zipcode_input_checkbox_hint") : null;
        return (value instanceof String) ? (String) value : null;
    }

    /**
     * The mark shows only when both the remote config flag and this item's own flag are true.
     */
    public final boolean getShowRequiredMark() {
        AddressEditConfig config = (AddressEditConfig) AddressEditConstants.configLazy.getValue();
        return config.enableRequiredMark && this.showRequiredMark;
    }

    public InputItemState(InputItemDTO dto, Object value, AutoFillResult autofill, boolean enabled,
                          ItemPosition listener, boolean visible, boolean showMark, boolean selected,
                          Integer inputType, String label, Integer rank, Integer sort, Integer tag, int position) {
        this.dto = dto;
        this.value = value;
        this.autoFillResult = autofill;
        this.enabled = enabled;
        this.listener = listener;
        this.visible = visible;
        this.showRequiredMark = showMark;
        this.selected = selected;
        this.inputType = inputType;
        this.label = label;
        this.rank = rank;
        this.sortOrder = sort;
        this.tag = tag;
        this.position = position;
    }

    /**
     * A set bit swaps its argument for a default: 2 nulls value, 0x10 nulls listener, 0x20 forces
     * visible true, 0x40 turns the mark off, and 0x100 and 0x800 null inputType and sort. enabled
     * is true only when bit 8 is set. selected, label, rank, tag and position are always false,
     * null or 0. Mask 0x22 gives a null value and a visible item.
     */
    public InputItemState(InputItemDTO dto, Object value, ItemPosition listener,
                          boolean visible, boolean showMark, Integer inputType,
                          Integer sort, int mask) {
        this(dto,
             (mask & 2) != 0 ? null : value,
             null,
             (mask & 8) != 0,
             (mask & 0x10) != 0 ? null : listener,
             (mask & 0x20) != 0 ? true : visible,
             (mask & 0x40) != 0 ? false : showMark,
             false,
             (mask & 0x100) != 0 ? null : inputType,
             null,
             null,
             (mask & 0x800) != 0 ? null : sort,
             null,
             0);
    }

    /**
     * Here a set bit keeps the source's field and a clear bit takes the argument. Fields with no
     * argument (visible, mark, selected, inputType, sort, tag, position) fall back to false, null
     * or 0. Mask 0x3FFD copies everything from src except value, which comes from the argument.
     */
    public static InputItemState copyWith(InputItemState src, Object value, AutoFillResult autofill,
                                          boolean enabled, ItemPosition listener, String label,
                                          Integer rank, int mask) {
        // With bit 1 clear the copy gets a null dto, so callers normally set this bit.
        InputItemDTO dto = (mask & 1) != 0 ? src.dto : null;
        Object newValue = (mask & 2) != 0 ? src.value : value;
        AutoFillResult newAuto = (mask & 4) != 0 ? src.autoFillResult : autofill;
        boolean newEnabled = (mask & 8) != 0 ? src.enabled : enabled;
        ItemPosition newListener = (mask & 0x10) != 0 ? src.listener : listener;
        boolean newVisible = (mask & 0x20) != 0 ? src.visible : false;
        boolean newShowMark = (mask & 0x40) != 0 ? src.showRequiredMark : false;
        boolean newSelected = (mask & 0x80) != 0 ? src.selected : false;
        Integer newInputType = (mask & 0x100) != 0 ? src.inputType : null;
        String newLabel = (mask & 0x200) != 0 ? src.label : label;
        Integer newRank = (mask & 0x400) != 0 ? src.rank : rank;
        Integer newSort = (mask & 0x800) != 0 ? src.sortOrder : null;
        Integer newTag = (mask & 0x1000) != 0 ? src.tag : null;
        int newPos = (mask & 0x2000) != 0 ? src.position : 0;

        return new InputItemState(dto, newValue, newAuto, newEnabled, newListener,
                                  newVisible, newShowMark, newSelected, newInputType,
                                  newLabel, newRank, newSort, newTag, newPos);
    }
}
