/*
 * Maps the ordinals of EntryType and ApplyResult2 to 1-based switch case numbers. Only SEARCH is
 * listed, so other EntryType constants stay 0 and match no case.
 */
package app.ui;

/**
 * Switch lookup tables that map enum ordinals to case indices.
 */
public final class SearchApplySwitchMaps {

    public static final int[] $SwitchMap$app$ui$EntryType = new int[EntryType.values().length];
    public static final int[] $SwitchMap$app$ui$ApplyResult2 = new int[ApplyResult2.values().length];

    static {
        $SwitchMap$app$ui$EntryType[EntryType.SEARCH.ordinal()] = 1;

        $SwitchMap$app$ui$ApplyResult2[ApplyResult2.CAN_APPLY.ordinal()] = 1;
        $SwitchMap$app$ui$ApplyResult2[ApplyResult2.CANNOT_APPLY.ordinal()] = 2;
    }
}
