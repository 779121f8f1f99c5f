/*
 * Declares the callbacks and state that MentionTracker and InsertChipAction use from the mention
 * suggestion panel: query notices, the current surface and the set of mentioned user ids.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;

import java.util.List;
import java.util.Set;

/**
 * Panel contract required by {@link MentionTracker}.
 */
public interface MentionPanelHost {

        int getMentionStart();

        boolean isPanelVisible();

        void dismissPanel();

        List<String> getMentionedUsers();

        void setPendingMentions(Set<String> userIds);

        void setMentionedUsers(List<String> userIds);

        void insertCandidate(MentionCandidate2 candidate);

        void onQueryChanged(String query);

        /**
         * InsertChipAction uses this to pick the LUI or COMPOSER mention scene.
         */
        ComposerSurface getSurface();

        void clearSuggestions();

        /**
         * Called by updateMentionQuery with the text between the @ and the cursor.
         */
        void onMentionQuery(String query);

        /**
         * Receives the ids of every mention span in the editor, without duplicates and in text
         * order.
         */
        void setMentionedUserSet(Set<String> userIds);

        CanvasEntrance getEntrance();

        boolean isEnabled();

        void onMentionDismissed(String query);

        int getSelectionCount();

        void resetQuery();

        void addMention(String userId);

        void removeMention(String userId);

        ImageResource fetchSuggestions(String query);

        void onMentionSelected(String userId);

        String getQuery();

        List<AiCanvasInput> getInputs();

        void setInputs(List<? extends AiCanvasInput> inputs);

        void selectCandidate(MentionCandidate2 candidate);
}
