/*
 * Fetches the clear-mode panel component from the playback tool's ability host, which
 * getOrCreateHost obtains through a FragmentComponentProvider.
 */
package app.ui;

import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl;
import com.ss.android.ugc.feed.platform.panel.clearmode.IClearModePanelComponent;

import kotlin.jvm.functions.Function0;

public final class ClearModePanelProvider extends _02pH implements Function0<IClearModePanelComponent> {
    public final PlaybackAgentToolImpl tool;

    @Override
    public final IClearModePanelComponent invoke() {
        PlaybackAgentToolImpl owner = this.tool;
        AbilityHost host = owner.getOrCreateHost(new FragmentComponentProvider(owner));
        // No host yields null, and a host without the component also yields null, because locate's
        // null passes through the cast.
        if (host != null) {
            return (IClearModePanelComponent) AbilityLocator.locate(host, IClearModePanelComponent.class, null);
        }
        return null;
    }

    public ClearModePanelProvider(PlaybackAgentToolImpl playbackAgentToolImpl) {
        this.tool = playbackAgentToolImpl;
        super(0);
    }
}
