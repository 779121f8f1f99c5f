/*
 * Read access to a PlayTogetherMessage together with its title and content text.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PlayTogetherMessage;

public interface PlayTogetherMessageHolder {
    String getContent();

    PlayTogetherMessage getMessage();

    String getTitle();
}
