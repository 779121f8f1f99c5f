/*
 * Ordinal table for ProposalType switches. SET maps to 1 and PROPOSE to 2; any other constant maps
 * to 0.
 */
package app.ui;

// enum ordinal → switch 分支编号映射
public final class ProposalActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$ProposalType;

    static {
        int[] iArr = new int[ProposalType.values().length];
        try {
            iArr[ProposalType.SET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProposalType.PROPOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ProposalType = iArr;
    }
}
