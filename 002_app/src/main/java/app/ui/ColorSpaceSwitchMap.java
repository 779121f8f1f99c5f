/*
 * Lookup table that gives the four BT601 and BT709 full-range and limited-range ColorSpace
 * constants the case numbers 1 to 4, with any other constant left at 0. The array length comes
 * from ColorSpace.values() at class load. Each store is wrapped on its own, so a constant missing
 * at run time leaves only its slot at 0.
 */
package app.ui;

import com.ss.bytertc.engine.data.ColorSpace;

public final /* synthetic */ class ColorSpaceSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$ss$bytertc$engine$data$ColorSpace = new int[ColorSpace.values().length];

    static {
        try {
            $SwitchMap$com$ss$bytertc$engine$data$ColorSpace[ColorSpace.BT601_FULL_RANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$bytertc$engine$data$ColorSpace[ColorSpace.BT601_LIMITED_RANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$bytertc$engine$data$ColorSpace[ColorSpace.BT709_FULL_RANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$bytertc$engine$data$ColorSpace[ColorSpace.BT709_LIMITED_RANGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
