/*
 * When the class loads, builds an array once that maps each CheckoutAction ordinal to a switch
 * case number from 1 to 4. Ordinals with no entry keep 0.
 */
package app.ui;

/**
 * Checkout Action Map.
 * <p>
 * CheckoutAction 序号到 switch 分支编号的映射表。
 */
public final class CheckoutActionMap {
    public static final int[] $SwitchMap$app$ui$CheckoutOperation;

    static {
        CheckoutOperation.values();
        // Sized by the CheckoutAction value count, so every ordinal is a valid index.
        int[] mapping = new int[CheckoutAction.values().length];
        try {
            // Each entry has its own try, so a NoSuchFieldError for one constant still leaves the
            // others filled.
            mapping[CheckoutAction.CREATE_CHECKOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutAction.UPDATE_CHECKOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutAction.COMPLETE_CHECKOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutAction.DOWNGRADE_CHECKOUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CheckoutOperation = mapping;
    }
}
