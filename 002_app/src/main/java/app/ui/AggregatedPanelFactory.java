/*
 * Builds an aggregated thoughts panel fragment and stores the four entry values as strings in its
 * arguments bundle.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.social.thought.ui.aggregated.SocialThoughtAggregatedPanelFragment;

public final class AggregatedPanelFactory {
    public static SocialThoughtAggregatedPanelFragment createAggregatedPanel(String enterFrom,
            String enterMethod, String fromThoughtId, String position) {
        SocialThoughtAggregatedPanelFragment aggregatedPanel = new SocialThoughtAggregatedPanelFragment();
        Bundle bundle = new Bundle();
        ViewUtils.putString("enter_from", enterFrom, bundle);
        ViewUtils.putString("enter_method", enterMethod, bundle);
        ViewUtils.putString("from_thought_id", fromThoughtId, bundle);
        ViewUtils.putString("position", position, bundle);
        // Arguments must be attached before the fragment is added to a FragmentManager.
        aggregatedPanel.setArguments(bundle);
        return aggregatedPanel;
    }
}
