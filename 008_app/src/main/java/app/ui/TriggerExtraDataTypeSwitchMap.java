/*
 * Maps TriggerExtraDataType ordinals to switch case numbers, Object to 1 and DelayTime to 2.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.TriggerExtraDataType;

public final class TriggerExtraDataTypeSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$ies$effectcreator$swig$TriggerExtraDataType;

    static {
        // The array matches the constant count, so unlisted constants stay 0, and any constant
        // absent at run time is skipped through the caught NoSuchFieldError.
        int[] is = new int[TriggerExtraDataType.values().length];
        try {
            is[TriggerExtraDataType.TriggerExtraDataType_Object.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TriggerExtraDataType.TriggerExtraDataType_DelayTime.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bytedance$ies$effectcreator$swig$TriggerExtraDataType = is;
    }
}
