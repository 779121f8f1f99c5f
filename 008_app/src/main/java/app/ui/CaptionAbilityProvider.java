/*
 * Resolves the caption ability for the playback tool and prefers the one registered on the tool's
 * ability host.
 */
package app.ui;

import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl;
import com.ss.android.ugc.aweme.service.CLACaptionAbility;

import kotlin.jvm.functions.Function0;

public final class CaptionAbilityProvider extends _02pH implements Function0<CLACaptionAbility> {
    public final PlaybackAgentToolImpl tool;

    @Override
    public final CLACaptionAbility invoke() {
        Ability2 ability;
        AbilityHost host = this.tool.abilityHost();
        if (host != null && (ability = AbilityLocator.locate(host, CLACaptionAbility.class, null)) != null) {
            return (CLACaptionAbility) ability;
        }
        // Used when there is no host or the host has no caption ability; the result is whatever
        // captionAbilityFallback currently holds.
        return this.tool.captionAbilityFallback.get();
    }

    public CaptionAbilityProvider(PlaybackAgentToolImpl playbackAgentToolImpl) {
        this.tool = playbackAgentToolImpl;
        super(0);
    }
}
