/*
 * Contract for building a label CharSequence from a context, a session and an extra string.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public interface BlinkTextBuilder {
    CharSequence buildText(Context context, SessionInfo sessionInfo, String mobExtra);
}
