/*
 * Builds two ordinal-to-case tables. The SkillMode table sets only HOMEWORK to 1. The SubSkillType
 * table sets STYLE_CONVERT to 1, RATIO_SELECT to 2 and AUTO_SEND_PROMPT to 3. Every unlisted
 * constant reads 0. Each entry sits in its own try block, so a constant missing at runtime skips
 * only that entry.
 */
package app.ui;

/** Switch-case tables for SkillMode and SubSkillType. */
public final class HomeworkSwitchMap {
    public static final int[] $SwitchMap$app$ui$SkillMode;
    public static final int[] $SwitchMap$app$ui$SubSkillType;

    static {
        int[] cases = new int[SkillMode.values().length];
        try {
            cases[SkillMode.HOMEWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SkillMode = cases;
        int[] subSkillCases = new int[SubSkillType.values().length];
        try {
            subSkillCases[SubSkillType.STYLE_CONVERT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            subSkillCases[SubSkillType.RATIO_SELECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            subSkillCases[SubSkillType.AUTO_SEND_PROMPT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SubSkillType = subSkillCases;
    }
}
