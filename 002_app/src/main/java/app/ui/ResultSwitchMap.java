/*
 * Builds two switch lookup tables, one for PrecheckResult and one for PurchaseAction, mapping
 * constant ordinals to case numbers. Each assignment is guarded against a constant missing at run
 * time.
 */
package app.ui;

public final class ResultSwitchMap {
    public static final int[] $SwitchMap$app$ui$PrecheckResult;
    public static final int[] $SwitchMap$app$ui$PurchaseAction;

    static {
        // Only the three mismatch results get numbers 1 to 3. Every other PrecheckResult keeps 0,
        // which matches no numbered case.
        int[] iArr = new int[PrecheckResult.values().length];
        try {
            iArr[PrecheckResult.PRE_CHECK_ACCOUNT_MISMATCH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PrecheckResult.PRE_CHECK_STORE_ACCOUNT_MISMATCH.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PrecheckResult.PRE_CHECK_PAYMENT_METHOD_MISMATCH.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$ui$PrecheckResult = iArr;
        // SUBSCRIBE, CHANGE_PLAN, REACTIVATE and CANCEL are numbered 1 to 4 in that order.
        int[] iArr2 = new int[PurchaseAction.values().length];
        try {
            iArr2[PurchaseAction.SUBSCRIBE.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[PurchaseAction.CHANGE_PLAN.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[PurchaseAction.REACTIVATE.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[PurchaseAction.CANCEL.ordinal()] = 4;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$app$ui$PurchaseAction = iArr2;
    }
}
