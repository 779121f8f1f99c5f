/*
 * Callback contract that receives an Aweme together with an int array.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeStatsCallback {
    void onAwemeStats(Aweme aweme, int[] ints);
}
