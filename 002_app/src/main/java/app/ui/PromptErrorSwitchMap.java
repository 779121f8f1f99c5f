/*
 * Static lookup tables that turn AiThemeEntrySource and PromptErrorType constants into small case
 * numbers for switch statements.
 */
package app.ui;

// Maps AiThemeEntrySource and PromptErrorType ordinals to switch case indices.
public final class PromptErrorSwitchMap {
    /**
     * Indexed by AiThemeEntrySource ordinal: DESIGN_ENTRY gives 1, ANCHOR_CENTER_REACH gives 2,
     * and any other constant gives 0.
     */
    public static final int[] $SwitchMap$app$ui$AiThemeEntrySource;
    /**
     * Indexed by PromptErrorType ordinal, with values 1 through 7 in the order assigned below; for
     * example PROMPT_REJECTED maps to 3, and any constant not assigned maps to 0.
     */
    public static final int[] $SwitchMap$app$ui$PromptErrorType;

    static {
        int[] iArr = new int[AiThemeEntrySource.values().length];
        try {
            iArr[AiThemeEntrySource.DESIGN_ENTRY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AiThemeEntrySource.ANCHOR_CENTER_REACH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AiThemeEntrySource = iArr;
        int[] iArr2 = new int[PromptErrorType.values().length];
        try {
            iArr2[PromptErrorType.PROMPT_TOO_LONG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[PromptErrorType.PROMPT_SPECIAL_CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[PromptErrorType.PROMPT_REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[PromptErrorType.DAILY_LIMIT_REACHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[PromptErrorType.CONCURRENT_LIMIT_REACHED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[PromptErrorType.FEATURE_UNAVAILABLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[PromptErrorType.EMPTY_PROMPT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PromptErrorType = iArr2;
    }
}
