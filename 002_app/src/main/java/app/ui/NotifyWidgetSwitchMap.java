/*
 * Lookup table from LiveNotifyWidget ordinals to case numbers: BANNER maps to 1, MID_TOUCH to 2
 * and others to 0. Each entry is guarded so a missing constant leaves its slot at 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.notify.LiveNotifyWidget;

public final class NotifyWidgetSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$live$notify$LiveNotifyWidget;

    static {
        int[] ordinals = new int[LiveNotifyWidget.values().length];
        try {
            ordinals[LiveNotifyWidget.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveNotifyWidget.MID_TOUCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$live$notify$LiveNotifyWidget = ordinals;
    }
}
