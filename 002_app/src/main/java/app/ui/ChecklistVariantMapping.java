/*
 * Fills a table indexed by ChecklistVariant ordinal: ERROR gets 1, SUCCESS 2 and NONE 3, and any
 * other constant stays 0.
 */
package app.ui;

public final class ChecklistVariantMapping {
    // Maps ChecklistVariant ordinals to switch case indices
    public static final int[] CHECKLIST_VARIANT_MAPPING;

    static {
        int[] iArr = new int[ChecklistVariant.values().length];
        // A NoSuchFieldError for an absent constant is caught, leaving its entry 0 while the
        // remaining entries still get filled.
        try {
            iArr[ChecklistVariant.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ChecklistVariant.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ChecklistVariant.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        CHECKLIST_VARIANT_MAPPING = iArr;
    }
}
