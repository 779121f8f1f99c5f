/*
 * Finds the ability host for the playback tool's fragment and caches it in the tool's hostRef as a
 * weak reference.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class FragmentComponentProvider extends _02pH implements Function0<AbilityHost> {
    public final PlaybackAgentToolImpl tool;

    @Override
    public final AbilityHost invoke() {
        Fragment cur = this.tool.fragmentRef.get();
        // With the fragment gone, the last cached host is returned, which is null once the weak
        // reference has been cleared.
        if (cur == null) {
            return (AbilityHost) this.tool.hostRef.get();
        }
        AbilityHost newHost = BundleUtils.findHost(cur);
        // Overwritten on every lookup, even with null.
        this.tool.hostRef = new WeakReference<>(newHost);
        return newHost;
    }

    public FragmentComponentProvider(PlaybackAgentToolImpl playbackAgentToolImpl) {
        this.tool = playbackAgentToolImpl;
        super(0);
    }
}
