/*
 * Maps SkillMode ordinals to case numbers: HOMEWORK gives 1, EDIT_IMAGE gives 2 and IMAGE_TO_VIDEO
 * gives 3. Any other mode, NONE included, reads 0. A constant missing at runtime leaves only its
 * own entry unset.
 */
package app.ui;

/** Switch-case table for SkillMode. */
public final class ModeSwitchMapB {
    public static final int[] $SwitchMap$app$ui$SkillMode;

    static {
        int[] cases = new int[SkillMode.values().length];
        try {
            cases[SkillMode.HOMEWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SkillMode.EDIT_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SkillMode.IMAGE_TO_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SkillMode = cases;
    }
}
