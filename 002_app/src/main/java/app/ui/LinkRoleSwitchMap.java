package app.ui;

/**
 * Switch table mapping LinkRole ordinals to case labels
 */
public final class LinkRoleSwitchMap {

    public static final int[] $SwitchMap$app$ui$LinkRole;

    static {
        // Sized by the number of enum constants. Unset entries stay 0, which matches no case;
        // ANCHOR maps to 1 and GUEST maps to 2.
        int[] cases = new int[LinkRole.values().length];
        try {
            cases[LinkRole.ANCHOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; entry stays unset
        }
        try {
            cases[LinkRole.GUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; entry stays unset
        }
        $SwitchMap$app$ui$LinkRole = cases;
    }
}
