/*
 * Builds a lookup array from each ElementType ordinal to a fixed case number from 1 to 8. A switch
 * can then index it instead of comparing constants. Entries not set stay 0, which matches no case.
 */
package app.ui;

// Switch lookup table from ElementType ordinals to case indices.
public final class BehaviourViewTypeFullOrdinals {
    public static final int[] $SwitchMap$app$ui$ElementType;

    static {
        // The array is sized to the full enum, so every ordinal has a slot even if it has no case
        // number.
        int[] ordinals = new int[ElementType.values().length];
        // Each NoSuchFieldError is swallowed so that a constant missing from the enum at run time
        // only leaves its slot at 0.
        try {
            ordinals[ElementType.VIEW_TYPE_TRIGGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ElementType.VIEW_TYPE_TRIGGER_EXTRA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ElementType.VIEW_TYPE_CONDITION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ElementType.VIEW_TYPE_OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ElementType.VIEW_TYPE_ACTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ElementType.VIEW_TYPE_ACTION_EXTRA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ElementType.VIEW_TYPE_ACTION_EXTRA_TOGGLE_MODE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ElementType.VIEW_TYPE_ACTION_EXTRA_DURATION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ElementType = ordinals;
    }
}
