/*
 * Binds one selectable topic row: it shows the topic text and sets a click listener. The row is
 * checked, with its own background, when its id matches the draft's selected topic; later checkbox
 * changes go through TopicCheckedListener to the view model.
 */
package app.ui;

import listeners.TopicClickListener;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent;
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;

import online.lihon.tiktok.R;

public final class TopicHolder extends BaseHolder {
    public final TextView topicText;
    public final CheckableView3 checkBox;
    public final View itemView;
    public final SubSpaceNewPostVM viewModel;

    public TopicHolder(View itemView, SubSpaceNewPostVM viewModel) {
        super(itemView);
        this.itemView = itemView;
        this.viewModel = viewModel;
        this.topicText = itemView.findViewById(R.id.zn1);
        this.checkBox = itemView.findViewById(R.id.dyg);
    }

    @Override
    public void bind(FeedItem9 row, DramaBlockHierarchy model) {
        // bind does nothing unless the row is a TopicRow and the model is a PollModel.
        if (!(row instanceof TopicRow)) return;
        TopicRow topicRow = (TopicRow) row;
        if (topicRow == null) return;
        if (!(model instanceof PollModel)) return;
        PollModel pollModel = (PollModel) model;
        if (pollModel == null) return;

        SpaceTopicContent content = topicRow.content;

        // text
        topicText.setText((CharSequence) content.topicContentText);
        ViewUtils.bindClickListener(new TopicClickListener(this, content, pollModel, 26), itemView);

        // check
        ViewUtils.bindCheckedChange(checkBox, null);
        // The checked listener is set to null before the state is set and the new one is added
        // afterwards, so the setChecked calls below run before this bind's TopicCheckedListener is
        // installed.
        TopicSelection draft = pollModel.draft;
        // No draft, no selected topic or a different id all mean unchecked; for example, a
        // selected id of 5 checks only the row whose content id is 5.
        if (draft == null || draft.selectedContent == null || content.topicContentId != draft.selectedContent.topicContentId) {
            itemView.setBackgroundResource(R.drawable.dgi);
            checkBox.setChecked(false);
        } else {
            itemView.setBackgroundResource(R.drawable.dgj);
            checkBox.setChecked(true);
        }

        ViewUtils.bindCheckedChange(checkBox, new TopicCheckedListener(this, content, pollModel));
    }
}
