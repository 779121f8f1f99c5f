/*
 * Declares a mention panel component: observable mention result and state, a showing flag, showing
 * a list of mention items, selection handling, a count and a listener.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.List;

public interface MentionPanelView extends ApiComponent {
   LiveData<HintState> getMentionResult();

   LiveData<TooltipState2> getMentionState();

   boolean isMentionShowing();

   void onMentionSelected(CameoState state, MentionDataItem item);

   void setMentionCount(int count);

   void setMentionListener(MentionListener listener);

   void showMentions(boolean show, List<MentionDataItem> items);
}
