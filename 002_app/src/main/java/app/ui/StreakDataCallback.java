/*
 * Single-method callback that receives changed StreakData together with a source string.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

public interface StreakDataCallback {
    void onStreakDataChanged(final StreakData streakData, final String source);
}
