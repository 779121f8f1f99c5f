/*
 * Maps PdpMediaType ordinals to switch case numbers, VIDEO to 1 and IMAGE to 2; other ordinals, or
 * constants missing at run time, stay 0.
 */
package app.ui;

public final class PdpMediaTypeSwitchMap {
    public static final int[] $SwitchMap$X$PdpMediaType;

    static {
        int[] iArr = new int[PdpMediaType.values().length];
        try {
            iArr[PdpMediaType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PdpMediaType.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$PdpMediaType = iArr;
    }
}
