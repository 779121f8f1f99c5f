/*
 * Helpers for series category data: a string extra read that turns any exception into null, and a
 * parser that maps text codes to SeriesCategory.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.feed.model.SeriesCategory;

public final class SeriesCategoryParser2 {

    /**
     * A null intent also ends in null, because the NullPointerException is caught.
     */
    public static String getStringExtraSafely(Intent intent, String key) {
        try {
            return intent.getStringExtra(key);
        } catch (Exception unused) {
            return null;
        }
    }

    public static SeriesCategory parseCategory(String value) {
        if (value != null) {
            // The hash picks a candidate and equals confirms it. "0" and "DEFAULT" give DEFAULT,
            // "1" and "MINI_DRAMA" give MINI_DRAMA, and anything else gives null.
            int hashCode = value.hashCode();
            if (hashCode != 48) {
                if (hashCode != 49) {
                    if (hashCode != -2032180703) {
                        if (hashCode == 601760863 && value.equals("MINI_DRAMA")) {
                            return SeriesCategory.MINI_DRAMA;
                        }
                    } else if (value.equals("DEFAULT")) {
                        return SeriesCategory.DEFAULT;
                    }
                } else if (value.equals("1")) {
                    return SeriesCategory.MINI_DRAMA;
                }
            } else if (value.equals("0")) {
                return SeriesCategory.DEFAULT;
            }
            return null;
        }
        return null;
    }
}
