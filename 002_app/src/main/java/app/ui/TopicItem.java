/*
 * An immutable holder that wraps one TopicContent as an item in the topic list.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TopicContent;

public final class TopicItem {
    public final TopicContent content;

    public TopicItem(TopicContent content) {
        this.content = content;
    }
}
