/*
 * Stores each recommended mention-and-prompt on the scene and then refreshes its capsule alpha, in
 * that order, so the refresh runs after the field holds the new value.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.creative.model.mention.RecommendMentionAndPrompt;

public final class RecommendPromptObserver<T> implements Observer {
    public final MentionInputScene owner;

    public final void onChanged(Object obj) {
        owner.recommendPrompt = (RecommendMentionAndPrompt) obj;
        owner.updateCapsuleAlpha();
    }

    public RecommendPromptObserver(MentionInputScene mentionInputScene) {
        this.owner = mentionInputScene;
    }
}
