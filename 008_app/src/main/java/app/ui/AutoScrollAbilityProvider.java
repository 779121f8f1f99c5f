/*
 * Returns the auto-scroll ability for the playback tool's fragment and attaches the component when
 * it is missing. invoke asks the tool for a host through getOrCreateHost, passing a
 * FragmentComponentProvider, and looks the ability up there. On a miss it attaches
 * AutoScrollComponent to the live fragment, finds the host again, caches it in the tool's hostRef
 * and retries the lookup once.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl;
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent;
import com.ss.android.ugc.feed.platform.panel.autoscroll.IAutoAScrollAbility;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class AutoScrollAbilityProvider extends _02pH implements Function0<IAutoAScrollAbility> {
    public final PlaybackAgentToolImpl tool;

    @Override
    public final IAutoAScrollAbility invoke() {
        Ability2 ability;
        PlaybackAgentToolImpl owner = this.tool;
        AbilityHost host = owner.getOrCreateHost(new FragmentComponentProvider(owner));
        if (host != null && (ability = AbilityLocator.locate(host, IAutoAScrollAbility.class, null)) != null) {
            return (IAutoAScrollAbility) ability;
        }
        // A cleared fragment reference leaves nothing to attach to, so the method falls through to
        // null.
        Fragment cur = (Fragment) this.tool.fragmentRef.get();
        if (cur != null) {
            // Attach the auto-scroll component, then look the ability up again on the refreshed host
            BundleUtils.attachComponent(cur, (_02qa) _02qW.LIZ(AutoScrollComponent.class));
            AbilityHost newHost = BundleUtils.findHost(cur);
            // The fresh host replaces the cached weak reference even when it is null, so other
            // providers that read hostRef see the same host.
            this.tool.hostRef = new WeakReference<>(newHost);
            if (newHost != null) {
                return (IAutoAScrollAbility) AbilityLocator.locate(newHost, IAutoAScrollAbility.class, null);
            }
        }
        return null;
    }

    public AutoScrollAbilityProvider(PlaybackAgentToolImpl playbackAgentToolImpl) {
        this.tool = playbackAgentToolImpl;
        super(0);
    }
}
