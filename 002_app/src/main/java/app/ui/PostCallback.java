/*
 * Callback that submits a SpacePost together with a text string.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public interface PostCallback {
    void submit(SpacePost post, String text);
}
