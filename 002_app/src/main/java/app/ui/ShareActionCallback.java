/*
 * Callback for sharing an Aweme from an activity, either through a ShareChannel with two strings
 * or with four extra strings.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface ShareActionCallback {
    void onShare(Activity activity, Aweme aweme, ShareChannel shareChannel, String str, String str2);

    void onShareExtra(Activity activity, Aweme aweme, String str, String str2, String str3, String str4);
}
