/*
 * Maps each DirType ordinal to a case number from 1 to 5 for switch statements. Each slot is
 * filled in its own try, so a missing constant leaves its slot 0. The block also touches OpenMode.
 */
package app.ui;

public final class DirTypeSwitchMap {

    public static final int[] $SwitchMap$app$ui$DirType;

    static {
        int[] mapping = new int[DirType.values().length];
        try {
            mapping[DirType.USER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DirType.TEMP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DirType.PKG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DirType.PLUGIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DirType.ARCH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$DirType = mapping;
        // Calling values() makes OpenMode initialize together with this class.
        OpenMode.values();
    }
}
