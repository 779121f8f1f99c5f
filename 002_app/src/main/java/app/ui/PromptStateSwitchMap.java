/*
 * Static lookup table that turns AiThemeCardStatus constants into switch case numbers.
 */
package app.ui;

// Maps AiThemeCardStatus ordinals to switch case indices.
public final class PromptStateSwitchMap {
    /**
     * GENERATING gives 1, REVIEWING 2, FAILED 3, READY 4 and APPLIED 5. Any other status maps to
     * 0, and a constant absent at run time is skipped by its catch.
     */
    public static final int[] $SwitchMap$app$ui$AiThemeCardStatus;

    static {
        int[] iArr = new int[AiThemeCardStatus.values().length];
        try {
            iArr[AiThemeCardStatus.GENERATING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AiThemeCardStatus.REVIEWING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AiThemeCardStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AiThemeCardStatus.READY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AiThemeCardStatus.APPLIED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AiThemeCardStatus = iArr;
    }
}
