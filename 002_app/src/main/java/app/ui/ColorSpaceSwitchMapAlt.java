/*
 * Holds the same numbering as ColorSpaceSwitchMap: BT601 full 1, BT601 limited 2, BT709 full 3,
 * BT709 limited 4, and any other ColorSpace 0. Every store catches NoSuchFieldError, so a library
 * lacking one of these constants still loads the class with that slot at 0.
 */
package app.ui;

import com.ss.bytertc.engine.data.ColorSpace;

public final /* synthetic */ class ColorSpaceSwitchMapAlt {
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
