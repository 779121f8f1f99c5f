/*
 * Maps SkillMode ordinals to case numbers: IMAGE_TO_VIDEO gives 1 and EDIT_IMAGE gives 2. Every
 * other mode reads 0. The numbering is local to this table.
 */
package app.ui;

/** Switch-case table for SkillMode. */
public final class EditModeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$SkillMode;

    static {
        int[] cases = new int[SkillMode.values().length];
        try {
            cases[SkillMode.IMAGE_TO_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SkillMode.EDIT_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SkillMode = cases;
    }
}
