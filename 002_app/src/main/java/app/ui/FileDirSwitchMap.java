/*
 * Maps each FileDirType ordinal to a case number from 1 to 5 for switch statements. Each slot is
 * filled inside its own try, so a constant missing at run time leaves its slot 0.
 */
package app.ui;

public final class FileDirSwitchMap {

    public static final int[] $SwitchMap$app$ui$FileDirType;

    static {
        int[] mapping = new int[FileDirType.values().length];
        try {
            mapping[FileDirType.USER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileDirType.TEMP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileDirType.PKG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileDirType.PLUGIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileDirType.ARCH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FileDirType = mapping;
        // Calling values() makes FileOpenMode initialize together with this class.
        FileOpenMode.values();
    }
}
