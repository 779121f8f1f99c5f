/*
 * Guide policy for the AI_CREATE panel type. The type is fixed in the constructor and feature
 * availability comes from GuidePrefs. Every other check answers false.
 */
package app.ui;

import java.util.List;

public final class AiCreateTypePolicy implements GuideTypePolicy {
    public final HostActivity host;
    public final PanelView panelView;
    public final PanelType type;

    public AiCreateTypePolicy(HostActivity host, PanelView panelView) {
        this.host = host;
        this.panelView = panelView;
        this.type = PanelType.AI_CREATE;
    }

    @Override
    public final PanelType getType() {
        return this.type;
    }

    @Override
    public final boolean isEnabled() {
        // Like isMatched, isHandled, canSkip and isRetryable, this returns false whatever the
        // arguments or state are.
        return false;
    }

    @Override
    public final boolean isFeatureOn() {
        // This is the only check here that depends on outside state.
        return GuidePrefs.isAvailable();
    }

    @Override
    public final boolean isMatched(List<String> list) {
        return false;
    }

    @Override
    public final boolean isHandled(TrackEvent trackEvent, List<String> list) {
        return false;
    }

    @Override
    public final boolean canSkip(List<String> list, EditParams editParams) {
        return false;
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }
}
