/*
 * Builds an ordinal-to-case table for IMRecordPageEnum once, at class load. PLAYGROUND maps to 1
 * and every other constant stays 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMRecordPageEnum;

// Maps enum ordinals to the case indices used by switch statements.
public final class RecordPageSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$im$creative$common$api$model$data$IMRecordPageEnum;

    static {
        int[] map = new int[IMRecordPageEnum.values().length];
        // NoSuchFieldError is ignored so the table still loads if the constant is absent at run
        // time; that entry then stays 0.
        try {
            map[IMRecordPageEnum.PLAYGROUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$im$creative$common$api$model$data$IMRecordPageEnum = map;
    }
}
