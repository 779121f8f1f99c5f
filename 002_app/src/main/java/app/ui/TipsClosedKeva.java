/*
 * Exposes one shared Keva repository named tips_closed_keva, opened at class initialization.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class TipsClosedKeva {
    public static final Keva keva;

    static {
        Object previous = TipsClosedKeva.keva;
        keva = Keva.getRepo("tips_closed_keva");
    }
}
