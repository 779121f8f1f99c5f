/*
 * Maps a key string, "icon-1" through "icon-7", to a raw resource id.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class IconResolver3 {
    
    public static final int defaultIcon = 0;

    /**
     * Returns a boxed Integer so that null can mean no match. For example, "icon-3" gives
     * R.raw.icon_filter, while "icon-8" or null gives null.
     */
    public static Integer iconForKey(String str) {
        if (str != null) {
            switch (str) {
                case "icon-1":
                    return R.raw.icon_clock;
                case "icon-2":
                    return R.raw.icon_personalization;
                case "icon-3":
                    return R.raw.icon_filter;
                case "icon-4":
                    return R.raw.icon_compass;
                case "icon-5":
                    return R.raw.icon_vertical_bars;
                case "icon-6":
                    return R.raw.icon_horn_ltr;
                case "icon-7":
                    return R.raw.icon_gear;
                default:
                    break;
            }
        }
        return null;
    }
}
