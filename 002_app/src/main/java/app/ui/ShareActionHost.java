/*
 * Contract for a share host. It exposes an access key, a limit config and a share URL. It opens
 * and dismisses a share sheet for a context, reports share events with messages and an Aweme, and
 * takes event params, a share listener and share results.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface ShareActionHost {
    String getAccessKey();

    ImLimitConfig getLimitConfig();

    String getShareUrl();

    void openShareSheet(Context context, String text, boolean flag);

    void reportShare(String key, ChatMessage2 message, Aweme aweme, Boolean boxedFlag, boolean flag, List<? extends ChatMessage2> messages, boolean secondFlag);

    void setParams(EventParamsMap eventParamsMap);

    void setShareListener(ShareListener shareListener);

    void dismissShareSheet(Context context);

    void onShareResult(String key, String value);

    void startShareFlow(Context context, String first, String second, int index, View view, Bundle bundle);
}
