/*
 * Table from target-page ordinals to switch case numbers: only the creation edit page maps to 1,
 * and every other ordinal stays 0.
 */
package app.ui;

public final class SwitchMapHolder5 {
    public static final int[] $SwitchMap$app$ui$AiLiveTargetPage;

    static {
        int[] map = new int[AiLiveTargetPage.values().length];
        try {
            map[AiLiveTargetPage.CREATION_EDIT_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime: leave it unmapped
        }
        $SwitchMap$app$ui$AiLiveTargetPage = map;
    }
}
