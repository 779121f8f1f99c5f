/*
 * Declares a mention-state component. It exposes mention items and the search, pending, result and
 * edit states as LiveData, plus a synchronous snapshot. Its mutations attach, insert, replace,
 * check or remove mentions.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.List;

import kotlin.Pair;

public interface MentionStateHolder extends ApiComponent {
   LiveData<List<MentionDataItem>> getMentionItems();

   List<Pair<MentionDataItem, MentionDataItem>> getMentionPairs();

   MentionSnapshot getCurrentState();

   LiveData<UploadState> getSearchState();

   LiveData<InputAttachments> getPendingState();

   LiveData<InputState> getResultState();

   LiveData<UploadState> getEditState();

   void attachMention(CameoState cameoState, MentionDataItem mentionDataItem);

   void updateMentionsChecked(boolean enabled, List<MentionDataItem> mentions);

   void replaceMentions(List<MentionDataItem> mentions, boolean checked);

   void insertMention(int index, MentionDataItem mention);

   void removeMentions(List<MentionDataItem> mentions);
}
