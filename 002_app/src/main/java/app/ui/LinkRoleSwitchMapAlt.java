package app.ui;

/**
 * Second switch table mapping LinkRole ordinals to case labels
 */
public final class LinkRoleSwitchMapAlt {

    public static final int[] $SwitchMap$app$ui$LinkRole;

    static {
        // Same mapping as LinkRoleSwitchMap: ANCHOR maps to 1, GUEST maps to 2, and any unset
        // entry stays 0.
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
