/*
 * Creates the thought panel fragment in one of three modes and records the mode name under "mode"
 * in the arguments bundle. Creation panels take a uid and options, consumption-others panels take
 * the thought and user as parcelables, and consumption-self panels take entry values. Every mode
 * also writes in_aggregate_flow. Nothing is parsed here; the bundle only carries the values.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;
import com.ss.android.ugc.aweme.social.thought.ui.SocialThoughtPanelFragment;

public final class ThoughtPanelFactory {
    /**
     * Bits 2, 4 and 8 of defaultsMask reset hasBack, prefillText and inAggregateFlow
     * to their defaults.
     */
    public static SocialThoughtPanelFragment newCreationPanel(String uid, boolean hasBack,
            String prefillText, boolean inAggregateFlow, int defaultsMask) {
        String pageId = SocialThoughtPanelFragment._pnsPageId;
        // Trace: a mask of 6 (2 | 4) forces hasBack to false and prefill to null, while
        // inAggregateFlow keeps its passed value. Bit 1 is never checked.
        boolean resolvedHasBack = (defaultsMask & 2) != 0 ? false : hasBack;
        String resolvedPrefillText = (defaultsMask & 4) != 0 ? null : prefillText;
        boolean resolvedInAggregateFlow = (defaultsMask & 8) != 0 ? false : inAggregateFlow;

        SocialThoughtPanelFragment panel = new SocialThoughtPanelFragment();
        Bundle bundle = new Bundle();
        ViewUtils.putString("mode", "CREATION", bundle);
        ViewUtils.putString("uid", uid, bundle);
        bundle.putBoolean("has_back", resolvedHasBack);
        bundle.putBoolean("in_aggregate_flow", resolvedInAggregateFlow);
        // Prefill is stored only when non-empty, so for null or "" the key is absent.
        if (resolvedPrefillText != null && resolvedPrefillText.length() != 0) {
            ViewUtils.putString("prefill_text", resolvedPrefillText, bundle);
        }
        panel.setArguments(bundle);
        return panel;
    }

    public static SocialThoughtPanelFragment newConsumptionOthersPanel(ThoughtInfo thoughtInfo,
            User user, boolean isFromAggregated, boolean inAggregateFlow) {
        SocialThoughtPanelFragment panel = new SocialThoughtPanelFragment();
        Bundle bundle = new Bundle();
        ViewUtils.putString("mode", "CONSUMPTION_OTHERS", bundle);
        // ViewUtils.putParcelable takes the bundle first, whereas putString takes it last.
        ViewUtils.putParcelable(bundle, "thought_info", thoughtInfo);
        ViewUtils.putParcelable(bundle, "user", user);
        // Booleans go straight into the bundle, with no helper.
        bundle.putBoolean("is_from_aggregated", isFromAggregated);
        bundle.putBoolean("in_aggregate_flow", inAggregateFlow);
        panel.setArguments(bundle);
        return panel;
    }

    public static SocialThoughtPanelFragment newConsumptionSelfPanel(String enterFrom, String enterMethod,
            boolean inAggregateFlow) {
        SocialThoughtPanelFragment panel = new SocialThoughtPanelFragment();
        Bundle bundle = new Bundle();
        ViewUtils.putString("mode", "CONSUMPTION_SELF", bundle);
        ViewUtils.putString("enter_from", enterFrom, bundle);
        ViewUtils.putString("enter_method", enterMethod, bundle);
        bundle.putBoolean("in_aggregate_flow", inAggregateFlow);
        panel.setArguments(bundle);
        return panel;
    }
}
