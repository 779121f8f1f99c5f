/*
 * Maps ElementType ordinals to case numbers for only the trigger-extra kind (1) and the
 * action-duration kind (2). Every other kind stays 0, which matches the default branch.
 */
package app.ui;

// Switch lookup table from ElementType ordinals to case indices.
public final class BehaviourViewTypeOrdinals {
    public static final int[] $SwitchMap$app$ui$ElementType;

    static {
        int[] ordinals = new int[ElementType.values().length];
        try {
            ordinals[ElementType.VIEW_TYPE_TRIGGER_EXTRA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ElementType.VIEW_TYPE_ACTION_EXTRA_DURATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ElementType = ordinals;
    }
}
