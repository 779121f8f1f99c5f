/*
 * Maps the PodDataType ordinal of SHOP to case 1, and every other type stays 0 for a switch
 * default.
 */
package app.ui;

public final class PodTypeShopSwitchMap {

    public static final int[] $SwitchMap$X$PodDataType;

    static {
        int[] map = new int[PodDataType.values().length];
        try {
            map[PodDataType.SHOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$PodDataType = map;
    }
}
