/*
 * Turns a topic checkbox change into a view model selection. Checking selects this topic and
 * tracks the choice, while unchecking selects an empty SpaceTopicContent rather than null.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent;

public final class TopicCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TopicHolder holder;
    public final SpaceTopicContent content;
    public final PollModel pollModel;

    public TopicCheckedListener(TopicHolder holder, SpaceTopicContent content, PollModel pollModel) {
        this.holder = holder;
        this.content = content;
        this.pollModel = pollModel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            holder.viewModel.selectTopic(content);
            // The category text comes from the draft's topicCategory, which the TopicSelection
            // constructor fills with a new SpaceTopicCategory.
            SpaceTopicTracker.INSTANCE.track("choose_topic", pollModel.draft.topicCategory.topicCategoryText, pollModel.text);
        } else {
            holder.viewModel.selectTopic(new SpaceTopicContent());
        }
    }
}
