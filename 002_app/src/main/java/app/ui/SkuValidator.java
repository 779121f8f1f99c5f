/*
 * Turns a possibly null SKU selection into a SkuSelectionSummary. summarize treats a missing
 * selection, option list or selection map as empty. It passes them through filterSelectedOptions
 * to drop choices no longer offered, then derives counts and flags from what remains.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.b0;
import kotlin.text.v;

public final class SkuValidator {
    public static final int INSTANCE = 0;

    public static SkuSelectionSummary summarize(SkuSelection2 selection) {
        List list = selection != null ? selection.skuOptions : null;
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        Map<String, String> selected = selection != null ? selection.selectedSkuOptions : null;
        if (selected == null) {
            selected = MapUtils.emptyMap();
        }
        Map selectedFiltered = filterSelectedOptions(list, selected);
        // True when filtering dropped an entry. For example, 3 selections with 2 still valid gives
        // true.
        boolean selectionChanged = selectedFiltered.size() != selected.size();
        int skuOptionCount = list.size();
        int selectedCount = selectedFiltered.size();
        // Requires at least one option, so an empty option list never counts as fully selected.
        // For example, 2 of 2 gives true.
        boolean allSelected = skuOptionCount > 0 && selectedCount == skuOptionCount;
        String selectedVariantId = selection != null ? selection.selectedVariantId : null;
        boolean hasVariant = selectedVariantId != null && !b0.LJJJJIZL(selectedVariantId);
        // A null selection counts as addable. Only a selection whose availableForSale is false
        // blocks it.
        boolean canAddToCart = !(selection != null && !selection.availableForSale);
        return new SkuSelectionSummary(selectionChanged, selectedCount, skuOptionCount, allSelected, hasVariant, canAddToCart);
    }

    // Keeps only the selections whose value is still offered by the matching option type.
    public static Map filterSelectedOptions(List skuOptions, Map selected) {
        // An empty selection, or an empty option list, returns the input map itself rather than a
        // copy. Entries for options that do not exist are then kept.
        if (selected.isEmpty()) {
            return selected;
        }
        if (skuOptions.isEmpty()) {
            return selected;
        }
        // The result follows option order and holds at most one entry per option type. Selected
        // keys with no matching option, or no matching value via v.LJIJJLI, are left out.
        Map filtered = new LinkedHashMap();
        for (SkuOption option : (List<SkuOption>) skuOptions) {
            String selectedValue = (String) selected.get(option.type);
            if (selectedValue != null) {
                boolean foundMatch = false;
                for (SkuOptionValue value : option.options) {
                    if (v.LJIJJLI(value.value, selectedValue, true)) {
                        foundMatch = true;
                        break;
                    }
                }
                if (foundMatch) {
                    filtered.put(option.type, selectedValue);
                }
            }
        }
        return filtered;
    }
}
