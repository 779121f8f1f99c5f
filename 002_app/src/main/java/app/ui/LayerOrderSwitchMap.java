/*
 * Maps each LayerOrder ordinal to a case number: 1 for LAST_ON_TOP, 2 for FIRST_ON_TOP and 0 for
 * any other constant.
 */
package app.ui;

public final class LayerOrderSwitchMap {
    public static final int[] $SwitchMap$X$LayerOrder;

    static {
        int[] iArr = new int[LayerOrder.values().length];
        try {
            iArr[LayerOrder.LAST_ON_TOP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LayerOrder.FIRST_ON_TOP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$X$LayerOrder = iArr;
    }
}
