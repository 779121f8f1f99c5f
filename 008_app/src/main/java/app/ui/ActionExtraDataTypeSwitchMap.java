/*
 * Builds a lookup table from ActionExtraDataType ordinals to the case numbers 1 to 3, so switch
 * statements can branch on those constants by index.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.ActionExtraDataType;

public final class ActionExtraDataTypeSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$ies$effectcreator$swig$ActionExtraDataType;

    static {
        // The array is sized to the current constant count, so any constant not listed keeps 0,
        // and a constant absent at run time is skipped through the caught NoSuchFieldError.
        int[] is = new int[ActionExtraDataType.values().length];
        try {
            is[ActionExtraDataType.ActionExtraDataType_TimeInterval.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionExtraDataType.ActionExtraDataType_Duration.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionExtraDataType.ActionExtraDataType_ActionToggleMode.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bytedance$ies$effectcreator$swig$ActionExtraDataType = is;
    }
}
