/*
 * Stores each recommended mention-and-prompt value, null included, on the logic component's
 * recommendPrompt field, then refreshes the recommend strip.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.creative.model.mention.RecommendMentionAndPrompt;

public final class RecommendPromptObserver2<T> implements Observer<RecommendMentionAndPrompt> {
    public final AICreationInputLogicComponent component;

    public RecommendPromptObserver2(AICreationInputLogicComponent aICreationInputLogicComponent) {
        this.component = aICreationInputLogicComponent;
    }

    @Override
    public final void onChanged(RecommendMentionAndPrompt recommendMentionAndPrompt) {
        RecommendMentionAndPrompt recommendMentionAndPrompt2 = recommendMentionAndPrompt;
        AICreationInputLogicComponent aICreationInputLogicComponent = this.component;
        // Written before the refresh, so anything the refresh reads from recommendPrompt is
        // already the new value.
        aICreationInputLogicComponent.recommendPrompt = recommendMentionAndPrompt2;
        aICreationInputLogicComponent.refreshRecommendStrip();
    }
}
